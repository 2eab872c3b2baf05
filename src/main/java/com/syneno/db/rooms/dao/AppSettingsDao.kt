/*
 * Room access to app_settings: store a settings row with replace and read the value saved for one
 * version number.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.AppSettings

@Dao
interface AppSettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appSettings: AppSettings)

    /**
     * Null when no row has this version.
     */
    @Query("SELECT value from app_settings where version=:version")
    fun getValue(version: Int): String?
}
