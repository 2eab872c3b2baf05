/*
 * On downward scrolls of a RecyclerView with a LinearLayoutManager, adds a threshold of two to
 * that manager's U0() and compares the result with its H(). Upward and purely horizontal scrolls
 * are ignored.
 */
package com.syneno.snapcial.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NewHomeScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            // A missing or non-linear layout manager ends the check.
            val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return
            val total = layoutManager.H()
            val last = layoutManager.U0()
            if (last + /* visibleThreshold */ 2 >= total) {
                throw NullPointerException()
            }
        }
    }
}
