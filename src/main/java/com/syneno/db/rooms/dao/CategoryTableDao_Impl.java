/*
 * Holds the RoomDatabase and an EntityInsertBinder built with code 6 for a single write path.
 * insert hands the entity and this DAO to a task that DBUtil.performBlocking runs writable inside
 * a transaction, and the call returns only when the write is done.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.CategoryTable;

import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;

/**
 * Room DAO for CategoryTable that only inserts. The write runs through RoomDispatchLambda code 7 with
 * flags false then true.
 */
public final class CategoryTableDao_Impl implements CategoryTableDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public CategoryTableDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(6);
        new MultiEntityUpdateAdapter(3);
    }

    @Override
    public final void insert(CategoryTable categoryTable) {
        // Passing this gives the task access to the DAO's public insertionAdapter.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(7, this, categoryTable);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
