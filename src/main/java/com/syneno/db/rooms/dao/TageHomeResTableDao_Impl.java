/*
 * Manages TageHomeResTable rows through Room's blocking DBUtil.performBlocking. delete and insert
 * run as writable transactions. Both key lookups pass the key into a RoomQueryTask, but getByKey
 * runs read-only without a transaction, while getData runs read-only inside one.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.TageHomeResTable;

import java.util.List;

import pelroro.EntityInsertBinder;
import pelroro.RoomLambdaDispatcher;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;
import pelroro.TagsDbQuery;

public final class TageHomeResTableDao_Impl implements TageHomeResTableDao {
   public final RoomDatabase database;
   public final EntityInsertBinder statementFactory;

   public TageHomeResTableDao_Impl(RoomDatabase database) {
      super();
      this.database = database;
      this.statementFactory = new EntityInsertBinder(21);
      new MultiEntityUpdateAdapter(14);
   }

   @Override
   public final void delete() {
      // Clearing the table is delegated to a TagsDbQuery, the same class TagsHomeDao_Impl uses for
      // its own delete and reads.
      DBUtil.performBlocking(this.database, false, true, new TagsDbQuery(0));
   }

   @Override
   public final List getByKey(String key) {
      return (List)DBUtil.performBlocking(this.database, true, false, new RoomQueryTask(key, 24));
   }

   @Override
   public final List getData(String key) {
      return (List)DBUtil.performBlocking(this.database, true, true, new RoomQueryTask(key, 25));
   }

   @Override
   public final void insert(TageHomeResTable table) {
      DBUtil.performBlocking(this.database, false, true, new RoomLambdaDispatcher(3, this, table));
   }
}
