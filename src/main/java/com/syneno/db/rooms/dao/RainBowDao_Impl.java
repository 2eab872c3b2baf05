/*
 * Reads and writes RainBow rows through Room's DBUtil.performBlocking, which runs each call to
 * completion on the calling thread. The insert runs as a writable transaction, and both reads run
 * read-only outside a transaction.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.RainBow;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.EntityInsertBinder;
import pelroro.RoomLambdaDispatcher;

public final class RainBowDao_Impl implements RainBowDao {
   public final RoomDatabase database;
   public final EntityInsertBinder statementFactory;

   public RainBowDao_Impl(RoomDatabase database) {
      super();
      this.database = database;
      this.statementFactory = new EntityInsertBinder(18);
   }

   @Override
   public final void insert(RainBow rainBow) {
      // The dispatcher receives this DAO along with the row to write.
      DBUtil.performBlocking(this.database, false, true, new RoomLambdaDispatcher(0, this, rainBow));
   }

   @Override
   public final List getData() {
      // The block's result comes back untyped and is cast to List as it is.
      return (List)DBUtil.performBlocking(this.database, true, false, new RoomQueryFunction(18));
   }

   @Override
   public final RainBow getFirst() {
      return (RainBow)DBUtil.performBlocking(this.database, true, false, new RoomQueryFunction(19));
   }
}
