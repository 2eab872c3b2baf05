/*
 * Room access to premium_fonts: insert while ignoring conflicts, and list all fonts in positions
 * order.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.Font

@Dao
interface FontDao {
    /**
     * A font conflicting on a unique key leaves the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(font: Font)

    /**
     * Sorted ascending by the positions column.
     */
    @Query("SELECT * from premium_fonts order by positions")
    fun getAll(): List<Font>

}
