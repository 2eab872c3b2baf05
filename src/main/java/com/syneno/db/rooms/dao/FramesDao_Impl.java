/*
 * Stores Frames rows and reads them back. getById goes through RoomQueryTask code 13, getAll maps
 * every row itself from an ordered SELECT, and insert hands the entity to the stored
 * insertionAdapter on the connection. All work runs synchronously in DBUtil.performBlocking:
 * getAll reads without a transaction, getById reads inside one, and insert writes inside one.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.Frames;

import java.util.ArrayList;
import java.util.List;

import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;
import pelroro.RoomQueryTask;

public final class FramesDao_Impl implements FramesDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public FramesDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(11);
        new MultiEntityUpdateAdapter(6);
    }

    @Override
    public final Frames getById(String id) {
        RoomQueryTask roomQueryTask = new RoomQueryTask(id, 13);
        return (Frames) DBUtil.performBlocking(this.database, true, true, roomQueryTask);
    }

    @Override
    public final List<Frames> getAll() {
        return DBUtil.performBlocking(this.database, true, false, connection -> {
            // Rows come back sorted by position, and rows with equal positions have no defined
            // order relative to each other.
            SQLiteStatement statement = connection.prepare("SELECT * FROM Frames ORDER BY position");
            try {
                List<Frames> result = new ArrayList<>();
                // step returns false once the rows run out, so an empty table yields an empty
                // list.
                while (statement.step()) {
                    Frames frames = new Frames();
                    // Columns are found by name on each row, so column order in the table does not
                    // matter, but a missing column makes getColumnIndexOrThrow throw.
                    frames.setId(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")));
                    frames.setTitle(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title")));
                    frames.setThumbnail(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnail")));
                    // position, enable and free are read as long and cast to int, so values
                    // outside the int range wrap around.
                    frames.setPosition((int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position")));
                    frames.setImagesList(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imagesList")));
                    frames.setEnable((int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enable")));
                    frames.setFree((int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "free")));
                    frames.setDate(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date")));
                    frames.setAtHome(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "atHome")));
                    frames.setCategory(statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category")));
                    result.add(frames);
                }
                return result;
            } finally {
                // The statement is closed even when mapping a row throws, and the exception then
                // leaves getAll.
                statement.close();
            }
        });
    }

    @Override
    public final void insert(Frames frames) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertionAdapter.insert(connection, frames);
            return null;
        });
    }
}
