/*
 * Room access to live_ads_loaded_table: insert with replace, find a row matching either of two
 * ids, and delete rows by liveAdsId.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.LiveAdsLoadedId

@Dao
interface LiveAdsLoadedIdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(closeAds: LiveAdsLoadedId)

    /**
     * A row matches if either id is equal, so when liveAdsId and packageId point to different
     * rows, only one of them is returned.
     */
    @Query("SELECT * FROM live_ads_loaded_table WHERE liveAdsId=:liveAdsId OR packageId=:packageId")
    fun getByIds(liveAdsId: String, packageId: String): LiveAdsLoadedId

    /**
     * Deletes by liveAdsId only; packageId plays no part here.
     */
    @Query("Delete FROM live_ads_loaded_table WHERE liveAdsId=:liveAdsId")
    fun delete(liveAdsId: String)

}
