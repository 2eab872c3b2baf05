package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.Frames;

import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

/**
 * Exposes only getById. The constructor keeps no reference to the binder and adapter it creates.
 */
public final class FramesDao_Impl implements FramesDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public FramesDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(11);
        new MultiEntityUpdateAdapter(6);
    }

    @Override
    public final Frames getById(String str) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(str, 13);
        // Code 13 must yield a Frames, or the cast throws ClassCastException.
        return (Frames) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final void insert(Frames frames) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertionAdapter.insert(connection, frames);
            return null;
        });
    }
}
