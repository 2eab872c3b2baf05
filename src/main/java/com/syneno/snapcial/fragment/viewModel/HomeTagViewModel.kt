package com.syneno.snapcial.fragment.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syneno.db.rooms.TageHomeResTable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pelroro.HomeTagItemsFetcher

class HomeTagViewModel : ViewModel() {

    private val tags = MutableLiveData<ArrayList<TageHomeResTable>>()

    fun getTags(): MutableLiveData<ArrayList<TageHomeResTable>> {
        return tags
    }


    /**
     * Suspends until the fetcher finishes on the IO dispatcher. The fetcher takes the item count
     * (skip) second, unlike this signature.
     */
    suspend fun loadTags(tag: String, filter: String, subTag: String, size: Int) {
        withContext(Dispatchers.IO) {
            HomeTagItemsFetcher(tag, size, filter, subTag, this@HomeTagViewModel)()
        }
    }


}
