/*
 * Handles TagsHomeTable rows through Room's blocking DBUtil.performBlocking. Every call runs
 * inside a transaction, reads included. The three reads are read-only and differ only by the code
 * given to TagsDbQuery. insert and update both go through TagsHomeWriter with this DAO and the
 * row, and differ by the last argument.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.TagsHomeTable;

import java.util.List;

import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.TagsDbQuery;
import pelroro.TagsHomeWriter;

public final class TagsHomeDao_Impl implements TagsHomeDao {
   public final RoomDatabase __db;
   public final EntityInsertBinder __insertAdapterOfTagsHomeTable;
   public final MultiEntityUpdateAdapter __updateAdapterOfTagsHomeTable;

   public TagsHomeDao_Impl(RoomDatabase db) {
      super();
      this.__db = db;
      this.__insertAdapterOfTagsHomeTable = new EntityInsertBinder(22);
      this.__updateAdapterOfTagsHomeTable = new MultiEntityUpdateAdapter(15);
   }

   @Override
   public final void delete() {
      // Uses TagsDbQuery code 1, while TageHomeResTableDao_Impl.delete uses code 0 of the same
      // class.
      DBUtil.performBlocking(this.__db, false, true, new TagsDbQuery(1));
   }

   @Override
   public final List getData() {
      return (List)DBUtil.performBlocking(this.__db, true, true, new TagsDbQuery(3));
   }

   @Override
   public final List getDataTest() {
      // Set up exactly like getData, read-only inside a transaction, but with its own code, 4.
      return (List)DBUtil.performBlocking(this.__db, true, true, new TagsDbQuery(4));
   }

   @Override
   public final List getDiscoverData() {
      return (List)DBUtil.performBlocking(this.__db, true, true, new TagsDbQuery(2));
   }

   @Override
   public final void insert(TagsHomeTable table) {
      DBUtil.performBlocking(this.__db, false, true, new TagsHomeWriter(this, table, 1));
   }

   @Override
   public final void update(TagsHomeTable table) {
      DBUtil.performBlocking(this.__db, false, true, new TagsHomeWriter(this, table, 0));
   }
}
