package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.GlassSticker

@Dao
interface GlassStickerDao {

    /**
     * Returns a single row from glass_stickers matched by id.
     */
    @Query("SELECT * from glass_stickers where id=:id")
    fun getById(id: String) : GlassSticker

    /** Every stored pack in position order; the glass store lists them. */
    @Query("SELECT * FROM GlassSticker ORDER BY position")
    fun getAll(): List<GlassSticker>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(glassSticker: GlassSticker)
}
