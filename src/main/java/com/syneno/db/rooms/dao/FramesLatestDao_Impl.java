/*
 * Stores FramesLatest rows and reads them back through pelroro tasks run by
 * DBUtil.performBlocking. insert writes inside a transaction, while getAll and getById read
 * read-only inside one. getAll's query and getById's task both receive this DAO, whose Converters
 * instance is ready before the adapters are built.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Converters;
import com.syneno.db.rooms.FramesLatest;

import java.util.List;

import pelroro.RoomDispatchLambda;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RowInsertionAdapter;
import pelroro.RowUpdateAdapter;
import pelroro.FramesLatestListQuery;

public final class FramesLatestDao_Impl implements FramesLatestDao {
    public final RoomDatabase database;

    public final RowInsertionAdapter insertionAdapter;

    /**
     * Field initializers run before the constructor body, so converters exists by the time
     * RowInsertionAdapter receives this.
     */
    public final Converters converters = new Converters();

    public FramesLatestDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new RowInsertionAdapter(this, 2);
        new MultiEntityUpdateAdapter(7);
        new RowUpdateAdapter(this, 1);
    }

    @Override
    public final void insert(FramesLatest framesLatest) {
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(18, this, framesLatest);
        // insert and getById both use RoomDispatchLambda with this DAO and are told apart by codes
        // 18 and 17.
        DBUtil.performBlocking(this.database, false, true, dispatchLambda);
    }

    @Override
    public final List getAll() {
        // FramesLatestListQuery gets this, so it can reach converters.
        FramesLatestListQuery listQuery = new FramesLatestListQuery(this);
        return (List) DBUtil.performBlocking(this.database, true, true, listQuery);
    }

    @Override
    public final FramesLatest getById(String id) {
        RoomDispatchLambda dispatchLambda = new RoomDispatchLambda(17, this, id);
        // Here RoomDispatchLambda receives the id string rather than an entity; code 17 must yield a
        // FramesLatest.
        return (FramesLatest) DBUtil.performBlocking(this.database, true, true, dispatchLambda);
    }
}
