/*
 * Holds the collage list for the collage screen: loadCollages reads thumbs from the Room DAO and
 * posts them to collages, which observers receive on the main thread.
 */
package com.syneno.snapcial.store.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.db.rooms.dao.RoomDatabaseGst

class AllCollageModel:ViewModel() {
    val collages=MutableLiveData<ArrayList<CollageThumb>>()
    suspend fun loadCollages() {
        val list=RoomDatabaseGst.getCollageModelDao()?.updateModel()

        collages.postValue(list as ArrayList<CollageThumb>)

    }

}
