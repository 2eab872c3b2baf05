/*
 * Builds rows from row_home_material_data_list for a RecyclerView. onCreateViewHolder inflates the
 * layout and checks in order that six child views exist. It then wraps them in a
 * RowHomeMaterialDataListBinding and hands only that binding's root view to HomeMaterialHolder.
 */
package com.syneno.snapcial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowHomeMaterialDataListBinding

class HomeMaterialAdapter : RecyclerView.Adapter<HomeMaterialHolder>() {
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: HomeMaterialHolder, position: Int) {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMaterialHolder {
        // Inflating with no parent leaves the root's layout_ attributes unresolved, so the row
        // gets no layout params from its XML root.
        val rowRoot: View = LayoutInflater.from(parent.context).inflate(
            R.layout.row_home_material_data_list, null as ViewGroup?, false
        )
        // Each required child is checked in turn; the id of the first missing one is reported
        var id = R.id.progressBar
        val progressBar: CircularProgressIndicator? =
            rowRoot.findViewById<CircularProgressIndicator>(id)
        if (progressBar != null) {
            id = R.id.rowActionSeeAll
            val button: MaterialButton? = rowRoot.findViewById<MaterialButton>(id)
            if (button != null) {
                id = R.id.rowFreemium
                val linearLayout: LinearLayout? = rowRoot.findViewById<LinearLayout>(id)
                if (linearLayout != null) {
                    id = R.id.rowLayoutPro
                    val proLayout: LinearLayout? = rowRoot.findViewById<LinearLayout>(id)
                    if (proLayout != null) {
                        id = R.id.rowMainUi
                        val cardView: CardView? = rowRoot.findViewById<CardView>(id)
                        if (cardView != null) {
                            id = R.id.rowTagImg
                            val tagImage: AppCompatImageView? = rowRoot.findViewById<AppCompatImageView>(id)
                            if (tagImage != null) {
                                // The root must be a RelativeLayout, or this cast throws
                                // ClassCastException instead of the missing-view error below.
                                val rootLayout = RowHomeMaterialDataListBinding(
                                    rowRoot as RelativeLayout, progressBar, button, linearLayout, proLayout,
                                    cardView, tagImage
                                ).root

                                // Only the root view reaches the holder. The binding object is not
                                // kept, so its child references cannot be reached through
                                // HomeMaterialHolder.
                                return HomeMaterialHolder(rootLayout)
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first missing one. If rowFreemium is
        // absent, the message names rowFreemium even though progressBar and rowActionSeeAll were
        // found.
        throw NullPointerException("Missing required view with ID: " + rowRoot.resources.getResourceName(id))
    }
}
