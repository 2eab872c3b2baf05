/*
 * Writes the StoryMenu table with SQL prepared on the connection that Room passes into each
 * DBUtil.performBlocking block. Both methods run as writable transactions on the calling thread.
 * Each one prepares its statement, steps it once, and closes it in a finally block, so the
 * statement is released even when binding or stepping throws.
 */
package com.syneno.db.rooms.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.syneno.db.rooms.Converters;
import com.syneno.db.rooms.StoryMenu;

/**
 * Room DAO for StoryMenu: clears the table and writes one menu at a time (REPLACE on id).
 */
public final class StoryMenuDao_Impl implements StoryMenuDao {
    public final RoomDatabase database;
    /**
     * This DAO's own converter, which turns the image list into a single text column.
     */
    public final Converters converters = new Converters();

    public StoryMenuDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final void delete() {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM StoryMenu");
            try {
                // One step is enough because a DELETE returns no rows; the block's null return
                // matches the void method.
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }

    @Override
    public final void insert(StoryMenu storyMenu) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // The column order here fixes the bind indexes below: id is 1, position is 6, enable
            // is 7 and image is 8. A new column must be added to both the list and the binds.
            SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `StoryMenu` (`id`,`title`,`thumb`,`keywords`,`version`,`position`,`enable`,`image`) VALUES (?,?,?,?,?,?,?,?)");
            try {
                statement.bindText(1, storyMenu.getId());
                statement.bindText(2, storyMenu.getTitle());
                statement.bindText(3, storyMenu.getThumb());
                statement.bindText(4, storyMenu.getKeywords());
                statement.bindText(5, storyMenu.getVersion());
                statement.bindLong(6, storyMenu.getPosition());
                statement.bindLong(7, storyMenu.getEnable());
                // Copies getImage() into a fresh ArrayList before converting it. A null image list
                // throws NullPointerException from the ArrayList constructor.
                statement.bindText(8, converters.fromArrayList(new java.util.ArrayList<>(storyMenu.getImage())));
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
