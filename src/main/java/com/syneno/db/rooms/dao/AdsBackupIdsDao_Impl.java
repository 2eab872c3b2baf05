/*
 * Stores and looks up AdsBackupIds rows through Room. Each method packs its arguments into a
 * pelroro task object and runs it with DBUtil.performBlocking on the shared RoomDatabase. The
 * first flag marks the block read-only and the second runs it inside a transaction, so insert
 * writes in a transaction while the reads run read-only without one.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.AdsBackupIds;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.RoomQueryTask;

/**
 * Room DAO for AdsBackupIds. Every method returns the DBUtil.performBlocking result directly, so each call
 * finishes its database work before returning.
 */
public final class AdsBackupIdsDao_Impl implements AdsBackupIdsDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public AdsBackupIdsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(0);
    }

    @Override
    public final void insert(AdsBackupIds adsBackupIds) {
        // The task gets this DAO as well as the entity, which gives it access to the DAO's public
        // insertionAdapter.
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(0, this, adsBackupIds);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }

    @Override
    public final List getAll() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(0);
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final Integer getCountById(String id) {
        // getCountById and getById build the same RoomQueryTask shape with the same id and differ
        // only in the code, 0 here and 1 below.
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 0);
        return (Integer) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final AdsBackupIds getById(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 1);
        return (AdsBackupIds) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }
}
