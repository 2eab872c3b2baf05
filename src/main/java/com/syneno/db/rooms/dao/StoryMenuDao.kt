/*
 * Clears the StoryMenu table and inserts rows; calling delete and then insert repopulates it, and
 * a row with the same key is replaced.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.StoryMenu

@Dao
interface StoryMenuDao {

    @Query("DELETE FROM StoryMenu")
    fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(storyMenu: StoryMenu)
}
