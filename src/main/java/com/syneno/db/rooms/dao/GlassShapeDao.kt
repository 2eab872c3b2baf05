package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.GlassShape

@Dao
interface GlassShapeDao {

    /**
     * Reads from the backgrounds table and maps the row to GlassShape.
     */
    @Query("SELECT * from backgrounds where id=:id")
    fun getById(id: String) : GlassShape

    /** Every stored pack in position order; the glass store lists them. */
    @Query("SELECT * FROM GlassShape ORDER BY position")
    fun getAll(): List<GlassShape>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(glassShape: GlassShape)
}
