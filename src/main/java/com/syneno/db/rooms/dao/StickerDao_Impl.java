/*
 * Reads and inserts Sticker rows through Room's blocking DBUtil.performBlocking. Unlike
 * RainBowDao_Impl and SaveMaterialDao_Impl, both reads here pass true for the transaction flag, so
 * each list or lookup runs read-only inside a transaction. The insert runs as a writable
 * transaction.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Sticker;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.EntityInsertBinder;
import pelroro.RoomLambdaDispatcher;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

public final class StickerDao_Impl implements StickerDao {
   public final RoomDatabase database;
   public final EntityInsertBinder statementFactory;

   public StickerDao_Impl(RoomDatabase database) {
      super();
      this.database = database;
      this.statementFactory = new EntityInsertBinder(20);
      new MultiEntityUpdateAdapter(13);
   }

   @Override
   public final List getData() {
      return (List)DBUtil.performBlocking(this.database, true, true, new RoomQueryFunction(29));
   }

   @Override
   public final Sticker getSticker(String id) {
      // The block's result is cast to Sticker, and a null from the task passes through the cast
      // unchanged.
      return (Sticker)DBUtil.performBlocking(this.database, true, true, new RoomQueryTask(id, 22));
   }

   @Override
   public final void insert(Sticker sticker) {
      DBUtil.performBlocking(this.database, false, true, new RoomLambdaDispatcher(2, this, sticker));
   }
}
