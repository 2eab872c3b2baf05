/*
 * Stores TemplateData rows one at a time or in bulk and reads them by category id, by image count
 * or by id.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.snapcial.template.pojo.TemplateData

@Dao
interface TemplateDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: TemplateData)

    /**
     * Inserts the whole list in one call; rows whose key already exists are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: ArrayList<TemplateData>)

    @Query("SELECT * FROM TemplateData where categoryId=:id")
    fun getDataList(id: String): List<TemplateData>

    /**
     * The type argument is compared against the imageCount column.
     */
    @Query("SELECT * FROM TemplateData where imageCount=:type")
    fun getByType(type: Int): List<TemplateData>

    @Query("SELECT * FROM TemplateData where id=:id")
    fun getData(id: String): TemplateData?
}
