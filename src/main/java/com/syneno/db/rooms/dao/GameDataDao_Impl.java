/*
 * Keeps GameData rows in Room with one write and one read, both run synchronously by
 * DBUtil.performBlocking on the stored RoomDatabase. The write runs writable in a transaction, and
 * the read runs read-only outside one.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.GameData;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;

/**
 * Room DAO for GameData. insert goes through RoomDispatchLambda code 19, and getDataTest reads through
 * RoomQueryFunction code 11.
 */
public final class GameDataDao_Impl implements GameDataDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public GameDataDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(12);
        new MultiEntityUpdateAdapter(8);
    }

    @Override
    public final void insert(GameData gameData) {
        // Passing this gives the task the DAO's insertionAdapter, the EntityInsertBinder built
        // with code 12.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(19, this, gameData);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }

    @Override
    public final List getDataTest() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(11);
        // A null result passes the List cast, while a non-List result throws ClassCastException.
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }
}
