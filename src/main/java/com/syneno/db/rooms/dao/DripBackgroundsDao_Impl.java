/*
 * Clears DripBackgrounds data: delete runs RoomQueryFunction code 9 through
 * DBUtil.performBlocking, writable inside a transaction, and returns after the write.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import pelroro.RoomQueryFunction;
import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;

public final class DripBackgroundsDao_Impl implements DripBackgroundsDao {
    public final RoomDatabase database;

    public DripBackgroundsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        new EntityInsertBinder(9);
        new MultiEntityUpdateAdapter(5);
    }

    @Override
    public final void delete() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(9);
        // The task's result is ignored, because delete returns nothing.
        DBUtil.performBlocking(this.database, false, true, databaseQueryFunction);
    }
}
