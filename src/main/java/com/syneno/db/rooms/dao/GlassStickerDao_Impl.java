/*
 * Stores GlassSticker rows and returns them in position order. getAll reads the ids in one
 * read-only query, then fetches each row through getById and RoomQueryTask code 15, each in its
 * own read-only transaction. insert writes through insertionAdapter on the connection inside a
 * transaction.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.GlassSticker;

import java.util.ArrayList;
import java.util.List;

import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

public final class GlassStickerDao_Impl implements GlassStickerDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public GlassStickerDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(14);
        new MultiEntityUpdateAdapter(10);
    }

    @Override
    public final GlassSticker getById(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 15);
        return (GlassSticker) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final List<GlassSticker> getAll() {
        List<String> ids = DBUtil.performBlocking(this.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT id FROM GlassSticker ORDER BY position");
            try {
                List<String> found = new ArrayList<>();
                while (statement.step()) found.add(statement.getText(0));
                return found;
            } finally {
                statement.close();
            }
        });
        List<GlassSticker> rows = new ArrayList<>();
        // There is one performBlocking call per id, so N stickers take N + 1 database calls, and a
        // change made between calls can show up in the result. The order follows the id list.
        for (String id : ids) rows.add(getById(id));
        return rows;
    }

    @Override
    public final void insert(GlassSticker glassSticker) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertionAdapter.insert(connection, glassSticker);
            return null;
        });
    }
}
