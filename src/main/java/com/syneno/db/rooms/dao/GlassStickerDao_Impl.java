package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.syneno.db.rooms.GlassSticker;

import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

/**
 * Exposes only getById. The constructor keeps no reference to the binder and adapter it creates.
 */
public final class GlassStickerDao_Impl implements GlassStickerDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public GlassStickerDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(14);
        new MultiEntityUpdateAdapter(10);
    }

    @Override
    public final GlassSticker getById(String str) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(str, 15);
        // Code 15 must yield a GlassSticker, or the cast throws ClassCastException.
        return (GlassSticker) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final void insert(GlassSticker glassSticker) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertionAdapter.insert(connection, glassSticker);
            return null;
        });
    }
}
