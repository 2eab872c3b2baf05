/*
 * Room access to drip_backgrounds that only clears the table.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface DripBackgroundsDao {

    @Query("DELETE FROM drip_backgrounds")
    fun delete()

}
