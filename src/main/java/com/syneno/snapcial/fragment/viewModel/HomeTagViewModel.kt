package com.syneno.snapcial.fragment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pelroro.HomeTagItemsFetcher

class HomeTagViewModel : ViewModel() {

    private val tags = MutableLiveData<ArrayList<Item>>()

    fun getTags(): MutableLiveData<ArrayList<Item>> {
        return tags
    }


    /**
     * Suspends until the fetcher finishes on the IO dispatcher. The fetcher takes tagId before
     * subCategoryName, unlike this signature.
     */
    suspend fun loadTags(categoryName: String, subCategoryName: String, tagName: String, tagId: Int) {
        withContext(Dispatchers.IO) {
            HomeTagItemsFetcher(categoryName, tagId, subCategoryName, tagName, this@HomeTagViewModel).run()
        }
    }


}
