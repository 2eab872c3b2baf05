/*
 * Stores Doodle rows through Room with one read and one write, both run synchronously by
 * DBUtil.performBlocking on the stored RoomDatabase. The read runs read-only without a
 * transaction, and the write runs writable inside one.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Doodle;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;

/**
 * Room DAO for Doodle. getData reads through RoomQueryFunction code 8; insert writes through
 * RoomDispatchLambda code 13 with flags false then true.
 */
public final class DoodleDao_Impl implements DoodleDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public DoodleDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(8);
    }

    @Override
    public final List getData() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(8);
        // This method neither copies nor inspects the List; it casts the task's result and returns
        // it.
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final void insert(Doodle doodle) {
        // Passing this lets the task reach insertionAdapter, the EntityInsertBinder built with
        // code 8.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(13, this, doodle);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
