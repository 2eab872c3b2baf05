/*
 * Empties, fills and reads TageHomeResTable, whose rows are looked up by exact match on their tags
 * column.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.TageHomeResTable

@Dao
interface TageHomeResTableDao {

    @Query("DELETE FROM TageHomeResTable")
    fun delete()

    /**
     * Caps the result at 15 rows; with no ORDER BY, SQLite picks which of the matching rows are
     * kept.
     */
    @Query("SELECT * FROM TageHomeResTable where tags=:key limit 15")
    fun getByKey(key: String): List<TageHomeResTable>

    @Query("SELECT * FROM TageHomeResTable where tags=:key")
    fun getData(key: String): List<TageHomeResTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(table: TageHomeResTable)
}
