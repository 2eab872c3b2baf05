package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.SaveMaterial

@Dao
interface SaveMaterialDao {

    /**
     * Ids of the saved filter materials.
     */
    @Query("SELECT id FROM SaveMaterial WHERE type='filter'")
    fun getAll(): List<String>

    /**
     * The id itself when the material is saved, else null.
     */
    @Query("SELECT id FROM SaveMaterial where id=:id")
    fun getData(id: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(material: SaveMaterial)
}
