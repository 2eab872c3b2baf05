/*
 * Room access that only inserts custom tag rows.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.syneno.db.rooms.CustomTags

@Dao
interface CustomTagsDao {

    /**
     * A conflicting row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(customTags: CustomTags)
}
