/*
 * Room access to request_manage: store a request record with replace and read the timeStamp saved
 * for one reqId.
 */
package com.syneno.db.rooms.dao

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.ManageRequest

@Keep
@Dao
interface ManageRequestDao {

    /**
     * Null when no row has this reqId.
     */
    @Query("SELECT timeStamp from request_manage where reqId=:id")
    fun getData(id: String) : Long?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(postMaster: ManageRequest)

}
