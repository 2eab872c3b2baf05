package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Doodle;

import java.util.List;

import pelroro.DatabaseQueryFunction;
import pelroro.DispatchLambda;
import pelroro.EntityInsertBinder;

/**
 * Room DAO for Doodle. getData reads through DatabaseQueryFunction code 8; insert writes through
 * DispatchLambda code 13 with flags false then true.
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
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(8);
        // Cast to a raw List, so a wrong element type only surfaces when callers use the elements.
        return (List) DBUtil.c(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final void insert(Doodle doodle) {
        DispatchLambda dispatchLambda = new DispatchLambda(13, this, doodle);
        DBUtil.c(this.database, false, true, dispatchLambda);
    }
}
