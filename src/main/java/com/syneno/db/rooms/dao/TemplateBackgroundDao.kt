/*
 * Looks up one TemplateBackground by id, null when absent, and inserts backgrounds, replacing any
 * stored row with the same primary key.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.snapcial.template.pojo.TemplateBackground

@Dao
interface TemplateBackgroundDao {

    @Query("SELECT * FROM TemplateBackground where id=:id")
    fun getBackground(id: String): TemplateBackground?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(background: TemplateBackground)
}
