/*
 * Stores and reads SaveMaterial data through Room's blocking DBUtil.performBlocking, so every
 * method holds the calling thread until the database work finishes. Reads run read-only and
 * outside a transaction, and the insert runs inside a writable one. getData takes an id and
 * returns a single String rather than an entity.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.SaveMaterial;

import java.util.List;

import pelroro.EntityInsertBinder;
import pelroro.RoomLambdaDispatcher;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

public final class SaveMaterialDao_Impl implements SaveMaterialDao {
   public final RoomDatabase database;
   public final EntityInsertBinder statementFactory;

   public SaveMaterialDao_Impl(RoomDatabase database) {
      super();
      this.database = database;
      this.statementFactory = new EntityInsertBinder(19);
      new MultiEntityUpdateAdapter(12);
   }

   @Override
   public final List getAll() {
      return (List)DBUtil.performBlocking(this.database, true, false, new RoomQueryTask(21));
   }

   @Override
   public final String getData(String id) {
      // The id is handed to the task together with its code, and the block's result is cast to
      // String.
      return (String)DBUtil.performBlocking(this.database, true, false, new RoomQueryTask(id, 20));
   }

   @Override
   public final void insert(SaveMaterial material) {
      // Uses RoomLambdaDispatcher code 1. RainBowDao_Impl passes 0 and StickerDao_Impl passes 2 for
      // their inserts.
      DBUtil.performBlocking(this.database, false, true, new RoomLambdaDispatcher(1, this, material));
   }
}
