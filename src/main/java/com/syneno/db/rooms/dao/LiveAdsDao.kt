/*
 * Room access to live_ads_table: insert with replace, fetch one row by liveAdsId or by id, count
 * rows whose checkAds equals a given value, and count all rows.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.LiveAdsMaster

@Dao
interface LiveAdsDao {

    /**
     * A conflicting row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(closeAds: LiveAdsMaster)


    /**
     * Null when no row has this liveAdsId; the count queries below return a number instead.
     */
    @Query("SELECT * FROM live_ads_table WHERE liveAdsId=:liveAdsId")
    fun getById(liveAdsId: String): LiveAdsMaster?

    @Query("SELECT * FROM live_ads_table WHERE id=:id")
    fun getData(id: String): LiveAdsMaster?



    @Query("SELECT count() from live_ads_table where checkAds=:id")
    fun getCountById(id: String): Int?

    @Query("SELECT count() from live_ads_table")
    fun getCount(): Int?


}
