/*
 * Room access to table_ad: read every offline ad, insert a list with replace, and look up the
 * stored path or row count for one adId.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.AdsOffline

@Dao
interface AdsOfflineDao {

    @Query("Select * from table_ad")
    fun getAll(): List<AdsOffline>

    /**
     * All rows of the list go in one call; conflicting rows are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(adList: ArrayList<AdsOffline>)

    /**
     * Null when no row matches the adId.
     */
    @Query("SELECT path from table_ad WHERE adId=:id")
    fun getPath(id: String): String?

    @Query("SELECT count() from table_ad WHERE adId=:id")
    fun getCountById(id: String): Int?
}
