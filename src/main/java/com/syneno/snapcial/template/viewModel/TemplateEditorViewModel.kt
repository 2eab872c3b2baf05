package com.syneno.snapcial.template.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.Sticker
import com.syneno.model.Data
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.template.adapter.TemplateCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.StickerLoader

class TemplateEditorViewModel : ViewModel() {

    val backgrounds = MutableLiveData<ArrayList<TemplateCategory>>()

    val userImages = MutableLiveData<ArrayList<GalleryData>>()

    val selectedImages = MutableLiveData<ArrayList<Sticker>>()

    val stickers = MutableLiveData<ArrayList<Data>>()

    val loading = MutableLiveData<Any>()

    // Exposed references to the same live data instances
    val backgroundsLiveData = backgrounds

    val userImagesLiveData = userImages

    val selectedImagesExposed = selectedImages

    val stickersLiveData = stickers

    val loadingLiveData = loading

    /**
     * The cast StickerLoader runs on a fresh IO scope rather than viewModelScope, so clearing this
     * ViewModel does not cancel it.
     */
    fun useBackground() {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch { StickerLoader(this@TemplateEditorViewModel).load() }
    }


}
