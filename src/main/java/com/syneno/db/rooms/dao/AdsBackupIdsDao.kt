/*
 * Room access to the ads_backup table: list every row, insert with replace, fetch one row by id,
 * or count rows matching an id.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.AdsBackupIds

@Dao
interface AdsBackupIdsDao {

    @Query("SELECT * from ads_backup")
    fun getAll(): List<AdsBackupIds>

    /**
     * A row that conflicts on a unique key is overwritten rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(adsBackupIds: AdsBackupIds)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from ads_backup where id=:id")
    fun getById(id: String): AdsBackupIds?



    @Query("SELECT count() from ads_backup where id=:id")
    fun getCountById(id: String): Int?

}
