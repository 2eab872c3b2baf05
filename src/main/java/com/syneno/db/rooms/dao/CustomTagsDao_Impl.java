/*
 * Writes CustomTags rows with a hand-written statement that DBUtil.performBlocking runs writable
 * inside a transaction.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.CustomTags;

/**
 * Room DAO for CustomTags: writes one tag row at a time (REPLACE on id).
 */
public final class CustomTagsDao_Impl implements CustomTagsDao {
    public final RoomDatabase database;

    public CustomTagsDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final void insert(CustomTags customTags) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // order is quoted with backticks because ORDER is an SQL keyword, and the four ? slots
            // match the binds below in column order.
            SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `CustomTags` (`id`,`attr`,`ids`,`order`) VALUES (?,?,?,?)");
            try {
                // Bind indexes are 1-based: 1 is id, 2 is attr, 3 is ids and 4 is order.
                statement.bindText(1, customTags.getId());
                statement.bindText(2, customTags.getAttr());
                statement.bindText(3, customTags.getIds());
                statement.bindLong(4, customTags.getOrder());
                statement.step();
            } finally {
                // Closing in finally releases the statement even if a bind or the step throws.
                statement.close();
            }
            return null;
        });
    }
}
