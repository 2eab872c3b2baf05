/*
 * Keeps HomeBanner rows in Room. insert and deleteAll run writable inside a transaction, while
 * getAll and getData run read-only outside one, each through a pelroro task handed to
 * DBUtil.performBlocking.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.HomeBanner;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;

public final class HomeBannerDao_Impl implements HomeBannerDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public HomeBannerDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(15);
    }

    @Override
    public final void deleteAll() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(14);
        DBUtil.performBlocking(this.database, false, true, databaseQueryFunction);
    }

    @Override
    public final List getAll() {
        // getAll and getData differ only in their RoomQueryFunction code, 13 here and 12 below.
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(13);
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final List getData() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(12);
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final void insert(HomeBanner homeBanner) {
        // Passing this gives the task the DAO's insertionAdapter, the EntityInsertBinder built
        // with code 15.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(20, this, homeBanner);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
