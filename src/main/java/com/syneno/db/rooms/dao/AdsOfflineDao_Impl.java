/*
 * Keeps AdsOffline rows in Room. insertAll writes a whole list, and getAll, getCountById and
 * getPath read rows back, each through a pelroro task run by DBUtil.performBlocking on the stored
 * RoomDatabase. Writes pass false, true so they run writable in a transaction, and reads pass
 * true, false.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.RoomQueryTask;

public final class AdsOfflineDao_Impl implements AdsOfflineDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public AdsOfflineDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(2);
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        // The whole list goes to a single RoomDispatchLambda, so all elements are written in one
        // DBUtil.performBlocking call.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(2, this, arrayList);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }

    @Override
    public final List getAll() {
        // The untyped List is returned exactly as the task yields it, so callers cast its elements
        // themselves.
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(2);
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final Integer getCountById(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 5);
        return (Integer) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final String getPath(String id) {
        // getPath and getCountById send the same id with codes 6 and 5. The String cast means code
        // 6 must yield a String or null.
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 6);
        return (String) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }
}
