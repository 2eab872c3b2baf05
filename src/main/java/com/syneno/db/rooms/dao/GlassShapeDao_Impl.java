/*
 * Stores GlassShape rows and lists them in position order. getAll first collects ids with one
 * read-only query and then loads each row through getById, whose RoomQueryTask code 14 runs
 * read-only inside its own transaction. insert writes through the stored insertionAdapter inside a
 * transaction.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.GlassShape;

import java.util.ArrayList;
import java.util.List;

import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

public final class GlassShapeDao_Impl implements GlassShapeDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public GlassShapeDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(13);
        new MultiEntityUpdateAdapter(9);
    }

    @Override
    public final GlassShape getById(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 14);
        return (GlassShape) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final List<GlassShape> getAll() {
        List<String> ids = DBUtil.performBlocking(this.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT id FROM GlassShape ORDER BY position");
            try {
                List<String> found = new ArrayList<>();
                while (statement.step()) found.add(statement.getText(0));
                return found;
            } finally {
                statement.close();
            }
        });
        List<GlassShape> rows = new ArrayList<>();
        // Each id costs a separate performBlocking call, so no single transaction covers the whole
        // list, and the rows keep the position order of the ids.
        for (String id : ids) rows.add(getById(id));
        return rows;
    }

    @Override
    public final void insert(GlassShape glassShape) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertionAdapter.insert(connection, glassShape);
            return null;
        });
    }
}
