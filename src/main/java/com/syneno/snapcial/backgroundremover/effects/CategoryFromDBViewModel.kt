package com.syneno.snapcial.backgroundremover.effects

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The spiral editor's reads and writes of the stored categories: the category's items, the
 * chosen item, and whether the item was saved as used material.
 */
class CategoryFromDBViewModel : ViewModel() {
    val categoryItems = MutableLiveData<List<CategoryDataTable>>()
    val asset = MutableLiveData<CategoryDataTable?>()
    val storedMaterial = MutableLiveData<String?>()

    suspend fun getDb(categoryId: String) = withContext(Dispatchers.IO) {
        categoryItems.postValue(RoomDatabaseGst.getCategoryDataTableDao()?.getAllByCategory(categoryId).orEmpty())
    }

    suspend fun getAssets(assetId: String) = withContext(Dispatchers.IO) {
        asset.postValue(RoomDatabaseGst.getCategoryDataTableDao()?.getById(assetId))
    }

    suspend fun getStorageMain(assetId: String) = withContext(Dispatchers.IO) {
        storedMaterial.postValue(RoomDatabaseGst.getSaveMaterialDao()?.getData(assetId))
    }

    /** Records the item [assetId] of [categoryId] as used material of type "spiral". */
    fun insertStorage(categoryId: String, assetId: String, stickers: ArrayList<Sticker>, imagePath: String) {
        if (assetId.isEmpty()) return
        Thread {
            RoomDatabaseGst.getSaveMaterialDao()?.insert(SaveMaterial().apply {
                id = assetId
                type = "spiral"
            })
        }.start()
    }
}
