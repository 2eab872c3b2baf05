/*
 * Receives home tag results for MainActivity and hides the loading indicator in both cases. A
 * loaded tag list is handed to TagsHomeUpdater in a coroutine on the main dispatcher, so the pager
 * setup runs on the UI thread.
 */
package com.syneno.snapcial

import android.view.View
import com.syneno.db.rooms.TagsHomeTable
import com.syneno.snapcial.activity.HomeTagListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeTagCallback(private val activity: MainActivity) : HomeTagListener {
    override fun onTagsLoaded(list: ArrayList<TagsHomeTable>) {
        // The scope is built fresh on each call and has no link to the activity's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            TagsHomeUpdater(activity, list)()
        }
    }

    override fun onTagsCleared() {
        activity.binding.loadingIndicator.visibility = View.GONE
    }
}
