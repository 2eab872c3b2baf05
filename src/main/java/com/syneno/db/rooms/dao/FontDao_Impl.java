/*
 * Stores and lists Font rows through Room. getAll reads read-only without a transaction via
 * RoomQueryFunction code 10, and insert writes through RoomDispatchLambda code 15 inside a
 * transaction.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Font;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;

public final class FontDao_Impl implements FontDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public FontDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(10);
    }

    @Override
    public final List getAll() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(10);
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final void insert(Font font) {
        // The task gets this DAO, whose insertionAdapter is the EntityInsertBinder built with code
        // 10.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(15, this, font);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
