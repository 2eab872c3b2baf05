/*
 * Reads Sticker rows, either all of them ordered by position or one by id (null if absent), and
 * inserts rows, replacing any row with the same primary key.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.Sticker

@Dao
interface StickerDao {

    @Query("SELECT * FROM Sticker ORDER BY position")
    fun getData(): List<Sticker>

    @Query("SELECT * FROM Sticker WHERE id=:id")
    fun getSticker(id: String): Sticker?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sticker: Sticker)
}
