/*
 * Stores ManageRequest rows and reads one Long per id, both through DBUtil.performBlocking: insert
 * writes inside a transaction and getData reads read-only outside one.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.ManageRequest;

import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.RoomQueryTask;

public final class ManageRequestDao_Impl implements ManageRequestDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public ManageRequestDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(17);
    }

    @Override
    public final Long getData(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 19);
        // A null result passes the Long cast, and callers that unbox it would get
        // NullPointerException.
        return (Long) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final void insert(ManageRequest manageRequest) {
        // The task gets this DAO and with it insertionAdapter, built with code 17.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(26, this, manageRequest);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
