/*
 * Room access to banner_home: read the Home banners in position order, read every banner, insert
 * with replace, and clear the table.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.HomeBanner

@Dao
interface HomeBannerDao {

    /**
     * Only rows whose ruleName is exactly Home are returned, sorted by position.
     */
    @Query("SELECT * from banner_home where ruleName = 'Home' ORDER BY position")
    fun getData()
            : List<HomeBanner>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(homeBannerList: HomeBanner)

    /**
     * Returns every banner whatever its ruleName, in no set order.
     */
    @Query("SELECT * FROM banner_home ")
    fun getAll()
            : List<HomeBanner>


    /**
     * Removes all banners.
     */
    @Query("DELETE FROM banner_home")
    fun deleteAll()

}
