/*
 * Room access to the requests_backup table: insert with replace, count or delete rows for one id,
 * clear the table, and read the stored timeStamp for an id.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.AdsBackupRequest

@Dao
interface AdsBackupRequestDao {

    /**
     * A conflicting row is replaced, so inserting again for the same key refreshes its timeStamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(adsBackupRequests: AdsBackupRequest)

    /**
     * Removes every row, not only those for one id.
     */
    @Query("DELETE from requests_backup")
    fun deleteAll()

    @Query("SELECT count() from requests_backup where id=:id")
    fun getCountById(id: String): Int?

    @Query("DELETE from requests_backup where id=:id")
    fun deleteById(id: String)

    /**
     * Null when no row has this id; the caller must handle that case.
     */
    @Query("SELECT timeStamp from requests_backup where id=:id")
    fun getTimestampById(id: String): Long?
}
