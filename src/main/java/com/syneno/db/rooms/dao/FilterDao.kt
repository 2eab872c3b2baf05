/*
 * Room access to filters: getData loads every filter row, insertAll adds a list while skipping
 * conflicts, and getById walks the loaded filters' asset lists in memory to find one asset.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.FilterAssets

@Dao
interface FilterDao {

    @Query("SELECT * from filters")
    fun getData() : List<Filter>

    // Searches the assets of every stored filter for the given id
    fun getById(id: String) : FilterAssets? {
        for (filter in getData()) {
            for (asset in filter.filters) {
                // The first asset whose cId matches wins; later duplicates are never reached.
                if (asset.cId == id)
                    return asset
            }
        }
        // Reached when no filter holds an asset with this id, including when the table is empty.
        return null
    }


    /**
     * Rows conflicting on a unique key are skipped, so existing filters are not overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(filter: ArrayList<Filter>)
}
