package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Backgrounds;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

/**
 * Room DAO for Backgrounds. Its reads pass true for both DBUtil.performBlocking flags, while insert passes false
 * then true.
 */
public final class BackgroundsDao_Impl implements BackgroundsDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public BackgroundsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(4);
        new MultiEntityUpdateAdapter(1);
    }

    @Override
    public final Backgrounds getById(String id) {
        // Code 8 must yield a Backgrounds and RoomQueryFunction code 4 a List, or the casts
        // throw ClassCastException.
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 8);
        return (Backgrounds) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final List getData() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(4);
        return (List) DBUtil.performBlocking(this.database, true, true, databaseQueryFunction);
    }

    @Override
    public final void insert(Backgrounds backgrounds) {
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(5, this, backgrounds);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
