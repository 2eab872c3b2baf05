/*
 * Keeps CustomAdvertisement rows in Room. getData reads them all through RoomQueryFunction code 7,
 * read-only and without a transaction. insert and delete run lambdas on the connection, writable
 * inside a transaction: insert goes through the stored insertionAdapter and delete clears the
 * whole table.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.CustomAdvertisement;

import java.util.List;

import pelroro.RoomQueryFunction;
import pelroro.EntityInsertBinder;
import pelroro.MultiEntityUpdateAdapter;

public final class CustomAdvertisementDao_Impl implements CustomAdvertisementDao {
    public final RoomDatabase database;

    public final EntityInsertBinder insertionAdapter;

    public CustomAdvertisementDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertBinder(7);
        new MultiEntityUpdateAdapter(4);
    }

    @Override
    public final List getData() {
        RoomQueryFunction databaseQueryFunction = new RoomQueryFunction(7);
        return (List) DBUtil.performBlocking(this.database, true, false, databaseQueryFunction);
    }

    @Override
    public final void insert(CustomAdvertisement customAdvertisement) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertionAdapter.insert(connection, customAdvertisement);
            return null;
        });
    }

    @Override
    public final void delete() {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // The DELETE has no WHERE clause, so one step removes every row, and an empty table
            // simply loses nothing.
            SQLiteStatement statement = connection.prepare("DELETE FROM CustomAdvertisement");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
