/*
 * Tracks LiveAdsLoadedId rows in Room. insert and delete run writable inside a transaction, and
 * getByIds looks up one row by a pair of ids, read-only and without one. Each goes through a
 * pelroro task run synchronously by DBUtil.performBlocking.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.LiveAdsLoadedId;

import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

public final class LiveAdsLoadedIdDao_Impl implements LiveAdsLoadedIdDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public LiveAdsLoadedIdDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(16);
        new MultiEntityUpdateAdapter(11);
    }

    @Override
    public final void delete(String liveAdsId) {
        // delete removes by liveAdsId alone through RoomQueryTask code 18, while getByIds also
        // needs packageId.
        RoomQueryTask roomQueryTask = new RoomQueryTask(liveAdsId, 18);
        DBUtil.performBlocking(this.database, false, true, roomQueryTask);
    }

    @Override
    public final LiveAdsLoadedId getByIds(String liveAdsId, String packageId) {
        // Unlike the other RoomDispatchLambda calls, this one gets two strings and no DAO. Keep liveAdsId
        // before packageId, since swapping them changes the lookup.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(24, liveAdsId, packageId);
        return (LiveAdsLoadedId) DBUtil.performBlocking(this.database, true, false, dispatchLambda);
    }

    @Override
    public final void insert(LiveAdsLoadedId liveAdsLoadedId) {
        // Here the task gets this DAO, unlike in getByIds, so it can use insertionAdapter, the
        // EntityInsertBinder built with code 16.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(25, this, liveAdsLoadedId);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
