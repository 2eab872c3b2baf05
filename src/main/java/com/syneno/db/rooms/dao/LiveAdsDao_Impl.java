/*
 * Stores LiveAdsMaster rows and reads them back through pelroro tasks run by
 * DBUtil.performBlocking. insert writes inside a transaction, while the two counts and the two row
 * reads run read-only outside one. The Converters instance is created before the adapters that
 * receive this, so any task given the DAO finds it ready.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Converters;
import com.syneno.db.rooms.LiveAdsMaster;

import pelroro.RoomDispatchLambda;
import pelroro.RoomQueryTask;
import pelroro.RowInsertionAdapter;
import pelroro.RowUpdateAdapter;

public final class LiveAdsDao_Impl implements LiveAdsDao {
    public final RoomDatabase database;

    public final RowInsertionAdapter insertionAdapter;
    public final Converters converters = new Converters();

    public LiveAdsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new RowInsertionAdapter(this, 3);
        new RowUpdateAdapter(this, 2);
    }

    @Override
    public final void insert(LiveAdsMaster liveAdsMaster) {
        // The task gets this DAO, so it can use insertionAdapter, the RowInsertionAdapter built
        // with code 3.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(23, this, liveAdsMaster);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }

    @Override
    public final Integer getCount() {
        // This RoomQueryTask takes only a code and no id, matching getCount's lack of arguments.
        RoomQueryTask roomQueryTask = new RoomQueryTask(17);
        return (Integer) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final Integer getCountById(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 16);
        // A null count passes the Integer cast and reaches the caller as null, and unboxing it
        // there would throw NullPointerException.
        return (Integer) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final LiveAdsMaster getById(String liveAdsId) {
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(22, this, liveAdsId);
        // getById and getData both read the LiveAdsMaster row of the placement name (code 22).
        return (LiveAdsMaster) DBUtil.performBlocking(this.database, true, false, dispatchLambda);
    }

    @Override
    public final LiveAdsMaster getData(String id) {
        // RoomDispatchLambda gets this, so it can reach converters.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(22, this, id);
        return (LiveAdsMaster) DBUtil.performBlocking(this.database, true, false, dispatchLambda);
    }
}
