/*
 * Room access to the CustomAdvertisement table: read all rows, insert with replace, and clear the
 * table.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.CustomAdvertisement

@Dao
interface CustomAdvertisementDao {

    @Query("SELECT * from CustomAdvertisement")
    fun getData() : List<CustomAdvertisement>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(customAdvertisement: CustomAdvertisement)

    /**
     * Deletes every row; there is no filter.
     */
    @Query("DELETE FROM CustomAdvertisement")
    fun delete()
}
