/*
 * Room access that reads and writes FramesLatest rows in the frames table: list by position, fetch
 * one by categoryId, and insert with replace.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.FramesLatest

@Dao
interface FramesLatestDao {

    @Query("SELECT * from frames order by position")
    fun getAll() : List<FramesLatest>

    /**
     * Matches on categoryId, not on id, despite the method name.
     */
    @Query("SELECT * from frames where categoryId=:id")
    fun getById(id: String) : FramesLatest

    /**
     * A conflicting row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(newFrames: FramesLatest)
}
