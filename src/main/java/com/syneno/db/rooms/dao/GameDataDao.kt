/*
 * Room access to game_file: list every row and insert one with replace.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.GameData

@Dao
interface GameDataDao {

    @Query("SELECT * from game_file")
    fun getDataTest()
            : List<GameData>

    /**
     * A row conflicting on a unique key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(newAdvertise: GameData)

}
