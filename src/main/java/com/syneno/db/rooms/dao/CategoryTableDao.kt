/*
 * Room access that only inserts category rows.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.syneno.db.rooms.CategoryTable

@Dao
interface CategoryTableDao {

    /**
     * On a conflict the stored row stays and the new one is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(category: CategoryTable)
}
