/*
 * Empties, fills, updates and reads TagsHomeTable, returning the same rows in one of two orders:
 * by position or by discoverPosition.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syneno.db.rooms.TagsHomeTable

@Dao
interface TagsHomeDao {

    @Query("DELETE FROM TagsHomeTable")
    fun delete()

    @Query("SELECT * FROM TagsHomeTable ORDER BY position ASC")
    fun getData(): List<TagsHomeTable>

    /**
     * Unordered: rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM TagsHomeTable")
    fun getDataTest(): List<TagsHomeTable>

    @Query("SELECT * FROM TagsHomeTable ORDER BY discoverPosition ASC")
    fun getDiscoverData(): List<TagsHomeTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(table: TagsHomeTable)

    /**
     * Rewrites the stored row that has the same primary key; it changes nothing if no such row
     * exists.
     */
    @Update
    fun update(table: TagsHomeTable)
}
