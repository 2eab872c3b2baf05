/*
 * Room access to the doodles table: insert with replace and list all rows.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.Doodle

@Dao
interface DoodleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(doodles: Doodle)


    /**
     * Rows are returned in ascending position order.
     */
    @Query("SELECT * from doodles order by position")
    fun getData(): List<Doodle>


}
