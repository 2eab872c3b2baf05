/*
 * Whenever the banner's scroll state changes, stores the first visible position as the activity's
 * current index, which the auto-scroll runnable also advances, and moves the dot indicator there
 * when there are at least two items.
 */
package com.syneno.snapcial

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HomeRecyclerScrollListener(
    private val activity: HomeActivity, private val list: ArrayList<*>
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        activity.currentAdIndex = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (list.size > 1) {
            activity.selectDot(activity.currentAdIndex)
        }
    }
}
