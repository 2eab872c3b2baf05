/*
 * Room access to category_data, grouped by the categoryEdge column: insert with replace, list a
 * whole category, fetch by packageId, page through a category, or draw up to six random rows.
 * getPage skips offset rows and returns at most limit, so offset 20 and limit 10 give up to ten
 * rows after the first twenty.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syneno.db.rooms.CategoryDataTable

@Dao
interface CategoryDataTableDao {

    /**
     * A conflicting row is overwritten by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(catData: CategoryDataTable)

    /**
     * Returns every row whose categoryEdge equals the argument.
     */
    @Query("SELECT * from category_data where categoryEdge=:categoryEdge")
    fun getAllByCategory(categoryEdge: String): List<CategoryDataTable>?

    @Query("SELECT * from category_data where packageId=:pkgId")
    fun getById(pkgId: String): CategoryDataTable?


    @Query("SELECT * from category_data where categoryEdge=:categoryEdge LIMIT :limit OFFSET :offset")
    fun getPage(offset: Int, limit: Int, categoryEdge: String): List<CategoryDataTable>?

    @Query("SELECT * from category_data where categoryEdge=:key ORDER BY RANDOM() LIMIT 6")
    fun getAllByKey(key: String): List<CategoryDataTable>?

    @Query("SELECT * from category_data where packageId=:id")
    fun getData(id: String) : List<CategoryDataTable>


}
