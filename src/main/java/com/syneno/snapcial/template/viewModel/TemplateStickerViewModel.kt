package com.syneno.snapcial.template.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data

class TemplateStickerViewModel : ViewModel() {

    /**
     * It holds no value until a list is set, and observers receive the latest list.
     */
    val stickers = MutableLiveData<ArrayList<Data>>()


    /**
     * The pack's images: the local packs ("s1", "s2") hand their list in; a downloaded pack's list
     * is read from the Sticker table.
     */
    fun fetchStickers(id: String, imagesList: String) {
        val json = imagesList.ifEmpty { RoomDatabaseGst.getStickerDao().getSticker(id)?.imagesList ?: "" }
        val list: ArrayList<Data> = if (json.isEmpty()) ArrayList()
        else Gson().fromJson(json, object : TypeToken<ArrayList<Data>>() {}.type) ?: ArrayList()
        stickers.postValue(list)
    }
}
