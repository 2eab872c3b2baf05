/*
 * Room access to the rainbow table: read the first row, read all rows, and insert with replace.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.RainBow

@Dao
interface RainBowDao {

    /**
     * Limit 1 keeps only one row; with no ORDER BY, which row comes back is left to SQLite.
     */
    @Query("SELECT * from rainbow limit 1")
    fun getFirst() : RainBow

    @Query("SELECT * from rainbow")
    fun getData()
            : List<RainBow>

    /**
     * A conflicting row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rainBoowTableList: RainBow)
}
