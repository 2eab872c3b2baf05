package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.Frames

/**
 * Reads single rows from the frames table, mapped to Frames.
 */
@Dao
interface FramesDao {

    /** Every frame pack, by ascending position (the old store's frames page). */
    @Query("SELECT * from frames ORDER BY position")
    fun getAll() : List<Frames>

    @Query("SELECT * from frames where id=:id")
    fun getById(id: String) : Frames

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(frames: Frames)
}
