package com.syneno.snapcial.template.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.Sticker
import com.syneno.snapcial.template.pojo.DataColor
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.template.adapter.TemplateCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.StickerLoader
import pelroro.TemplateBackgroundLoader

class TemplateEditorViewModel : ViewModel() {

    /** The template opened in the editor (TemplateItemsUpdatedCoroutine posts it from the database). */
    val backgrounds = MutableLiveData<TemplateData>()

    val userImages = MutableLiveData<ArrayList<GalleryData>>()

    /** Sticker packs for the sticker pager (StickerLoader). */
    val selectedImages = MutableLiveData<ArrayList<Sticker>>()

    /** Background categories for the background pager (TemplateBackgroundLoader). */
    val stickers = MutableLiveData<ArrayList<TemplateCategory>>()

    /** Background colours for the colour list (TemplateEditorCallback kind 8). */
    val loading = MutableLiveData<ArrayList<DataColor>>()

    // Exposed references to the same live data instances
    val backgroundsExposed: LiveData<TemplateData> = backgrounds

    val userImagesExposed: LiveData<ArrayList<GalleryData>> = userImages

    val selectedImagesExposed: LiveData<ArrayList<Sticker>> = selectedImages

    val stickersExposed: LiveData<ArrayList<TemplateCategory>> = stickers

    val loadingExposed: LiveData<ArrayList<DataColor>> = loading

    /**
     * The cast StickerLoader runs on a fresh IO scope rather than viewModelScope, so clearing this
     * ViewModel does not cancel it.
     */
    fun useBackground() {
        CoroutineScope(Dispatchers.IO).launch { StickerLoader(this@TemplateEditorViewModel).load() }
    }

    /** Drops the picked items (BackgroundEditorAdsJob, when the template list is shown again). */
    fun clearSelection() {
        selectedImages.value?.clear()
    }

    /** Loads the background categories stored by the content sync (app setting 81). */
    fun loadData() {
        CoroutineScope(Dispatchers.IO).launch { TemplateBackgroundLoader(this@TemplateEditorViewModel) }
    }
}
