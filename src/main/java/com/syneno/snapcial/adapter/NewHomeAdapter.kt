/*
 * Inflates row_new_home rows for a RecyclerView after checking that the ivSeeAll, rvTemplate,
 * tabCategory and tvCategoryName children are present. The holder keeps only the root view, so
 * none of those children are stored for later binding.
 */
package com.syneno.snapcial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.R

class NewHomeAdapter: RecyclerView.Adapter<NewHomeAdapter.NewHomeHolder>() {
    inner class NewHomeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewHomeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_new_home, parent, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.ivSeeAll
        // The lookups run in order and stop at the first miss, so only one missing id is reported
        // even when several views are absent.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
            missingId = R.id.rvTemplate
            if (ViewBindings.findChildViewById<RecyclerView>(view, missingId) != null) {
                missingId = R.id.tabCategory
                if (ViewBindings.findChildViewById<TabLayout>(view, missingId) != null) {
                    missingId = R.id.tvCategoryName
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                        // The root must be a RelativeLayout, and any other root type throws
                        // ClassCastException.
                        return NewHomeHolder(view as RelativeLayout)
                    }
                }
            }
        }
        // missingId names the first child that was not found. For example, if ivSeeAll and
        // rvTemplate exist but tabCategory does not, R.id.tabCategory is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: NewHomeHolder, position: Int) {
        throw NullPointerException()
    }

}
