/*
 * Keeps AdsBackupRequest rows in Room. insert and the two deletes run through
 * DBUtil.performBlocking writable and in a transaction, while the count and timestamp reads run
 * read-only outside one. The RoomDatabase and the EntityInsertBinder built with code 1 are the
 * only state the methods share.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.AdsBackupRequest;

import pelroro.RoomQueryFunction;
import pelroro.RoomDispatchLambda;
import pelroro.EntityInsertBinder;
import pelroro.RoomQueryTask;

public final class AdsBackupRequestDao_Impl implements AdsBackupRequestDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public AdsBackupRequestDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(1);
    }

    @Override
    public final void deleteAll() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(1);
        DBUtil.performBlocking(this.database, false, true, databaseQueryFunction);
    }

    @Override
    public final void deleteById(String id) {
        // Only the id and a code reach the task, so deleteById and getCountById differ just in the
        // code (3 versus 4) and in the flags (false, true versus true, false).
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 3);
        DBUtil.performBlocking(this.database, false, true, roomQueryTask);
    }

    @Override
    public final Integer getCountById(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 4);
        return (Integer) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final Long getTimestampById(String id) {
        // A null result passes the Long cast unchanged, and any other non-Long result makes the
        // cast throw ClassCastException.
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 2);
        return (Long) DBUtil.performBlocking(this.database, true, false, roomQueryTask);
    }

    @Override
    public final void insert(AdsBackupRequest adsBackupRequest) {
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(1, this, adsBackupRequest);
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }
}
