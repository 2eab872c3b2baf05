/*
 * Room access to the backgrounds table: list all rows by position, fetch one by id, and insert
 * with replace.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.Backgrounds

@Dao
interface BackgroundsDao {

    /**
     * Rows come back in ascending position order.
     */
    @Query("SELECT * from backgrounds ORDER BY position")
    fun getData() : List<Backgrounds>


    @Query("SELECT * from backgrounds where id=:id")
    fun getById(id: String) : Backgrounds


    /**
     * A row conflicting on a unique key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(newBackgrounds: Backgrounds)


}
