/*
 * Room access to the aaaCollage table of collage models: blocking insert and lookups by type or
 * id, plus suspend calls to insert one or many rows and to clear rows by type or entirely. Every
 * insert uses REPLACE, so a model conflicting on a unique key overwrites the stored one.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bramerel.collagelist.pojo.CollageModel
import com.bramerel.collagelist.pojo.CollageThumb

@Dao
interface CollageModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(collageModel: CollageModel)

    /**
     * Rows of one type come back sorted by id.
     */
    @Query("SELECT * from aaaCollage where type=:type ORDER BY id")
    fun getAllByType(type: Int): List<CollageModel>

    @Query("SELECT * from aaaCollage where id=:id")
    fun getById(id: String): CollageModel


    /**
     * Suspend form of insert, for use from a coroutine instead of a blocking call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertModel(collageModel: CollageModel)


    @Query("DELETE FROM aaaCollage where type = :type")
    suspend fun deleteByType(type: Int): List<CollageModel>


    /**
     * The whole list is written in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(collageModel: ArrayList<CollageModel>)


    /**
     * Room reports how many rows the delete removed.
     */
    @Query("DELETE FROM aaaCollage")
    suspend fun deleteAll(): Int?


    @Query("SELECT * FROM aaaCollage")
    suspend fun updateModel(): List<CollageThumb>

}
