/*
 * Shows category items as square thumbnails whose badges, selection overlay and image folder
 * depend on each item and on shared settings. onCreateViewHolder sizes each cell from the
 * container width. onBindViewHolder then either hides a footer row or sets every overlay, loads
 * the thumbnail with Glide and attaches a click listener. Badges read app settings on every bind,
 * and the overlay reads the shared downloadedIds map, so changes to either appear only after a row
 * is bound again.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syneno.createShimmerOptions
import com.syneno.isLiveAdsEnabled
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.RowSpiralBinding

/**
 * type picks the thumbnail folder (1, 2, or anything else), and containerWidth sets both the cell
 * size and the shimmer size; both are fixed for the adapter's life.
 */
class SpiralAdapter(
    val type: Int,
    private val containerWidth: Int,
    val spiralList: ArrayList<CategoryDataTable>,
    val listener: SpiralListener
) :
    RecyclerView.Adapter<SpiralHolder>() {
    var selectionEnabled = false
    override fun getItemCount(): Int {
        return spiralList.size
    }

    override fun onBindViewHolder(holder: SpiralHolder, position: Int) {
        val view = holder
        val model = spiralList.get(position)
        val isFooter = (model.id == "footer")
        // A row whose id is "footer" hides every view, root included, and gets no click listener
        // in this branch.
        if (isFooter) {
            view.binding.root.visibility = View.GONE
            view.binding.rowLayoutProgress.visibility = View.GONE
            view.binding.rowLayoutSelection.visibility = View.GONE
            view.binding.rowSpiral.visibility = View.GONE
            view.binding.rowFrontImage.visibility = View.GONE
            view.binding.rowDownloadingAnim.visibility = View.GONE
            view.binding.rowPro.visibility = View.GONE
            view.binding.rowFreemium.visibility = View.GONE
        } else {
            // Each visibility is set again here because holders are recycled, and a holder last
            // bound as a footer would otherwise stay hidden.
            view.binding.root.visibility = View.VISIBLE
            view.binding.rowLayoutProgress.visibility = View.GONE
            view.binding.rowSpiral.visibility = View.VISIBLE
            view.binding.rowFrontImage.visibility = View.VISIBLE

            // A missing DAO or value counts as "false". toBoolean is true only for "true" in any
            // letter case, so any other text keeps the badges on.
            val hidePremium = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
            val hideKey = hidePremium.toBoolean()
            if (!hideKey) {
                val admobPremium = isLiveAdsEnabled("Reward_Premium")
                // The freemium badge shows only for premium items that are not pro, and only while
                // Reward_Premium ads are live. For example, premium 1 with proPremium 1 shows just
                // the pro badge.
                if (model.premium == 1 && model.proPremium != 1) {
                    if (admobPremium) {
                        view.binding.rowFreemium.visibility = View.VISIBLE
                    } else {
                        view.binding.rowFreemium.visibility = View.GONE
                    }
                }
                else{
                    view.binding.rowFreemium.visibility = View.GONE
                }

                if (model.proPremium == 1) {
                    view.binding.rowPro.visibility = View.VISIBLE
                }
                else{
                    view.binding.rowPro.visibility = View.GONE
                }
            }
            else{
                view.binding.rowFreemium.visibility = View.GONE
                view.binding.rowPro.visibility = View.GONE
            }

                // The selection overlay shows only when downloadedIds maps this id to true; an
                // absent id or false hides it.
                if (downloadedIds.containsKey(model.id)) {
                    if (downloadedIds[model.id] == true) {
                        view.binding.rowLayoutSelection.visibility = View.VISIBLE
                    } else {
                        view.binding.rowLayoutSelection.visibility = View.GONE
                    }
                } else {
                    view.binding.rowLayoutSelection.visibility = View.GONE
                }


            // The URL is setting 5, then the type folder, then "/" and the thumb, with no
            // separator added after setting 5. For example, type 2 with thumb a.webp gives the
            // base followed by SPIRAL_BACKGROUND/a.webp.
            Glide.with(view.binding.root.context)
                .applyDefaultRequestOptions(createShimmerOptions(containerWidth/5))
                .load(
                    (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "")
                            +(if (type == 1) "SPIRAL" else if (type == 2) "SPIRAL_BACKGROUND" else "DRIPIMG") + "/" + model.thumb
                )
                .centerCrop()
                .skipMemoryCache(true)
                .into(view.binding.rowSpiral)

            // The click uses the files on disk, or downloads them first (ItemClickListener2 mode 1).
            view.itemView.setOnClickListener(pelroro.ItemClickListener2(this, position, view, view.binding, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpiralHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating against the parent without attaching gives the root LayoutParams, which the
        // size lines below need to be non-null.
        val binding = RowSpiralBinding.inflate(inflater, parent, false)
        val holder = SpiralHolder(binding)
        // Both branches make the cell a square one fifth of containerWidth, so 1080 px gives a 216
        // by 216 cell.
        if(isLarge) {
            holder.binding.root.layoutParams.height = containerWidth/5
            holder.binding.root.layoutParams.width = containerWidth/5
        }
        else{
            holder.binding.root.layoutParams.height = containerWidth/5
            holder.binding.root.layoutParams.width = containerWidth/5
        }
        return holder
    }
}
