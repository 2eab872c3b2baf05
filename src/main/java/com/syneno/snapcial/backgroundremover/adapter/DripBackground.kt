/*
 * Adapter for a grid of drip backgrounds. At construction it inserts a fixed first entry whose
 * fields hold a drawable resource id shown from local resources, while every other row loads its
 * thumbnail from the settings prefix plus "DRIPBG/". Downloading and selected state live in the
 * file-level maps keyed by item id; binding reads them and ignores both for position 0. Clicks go
 * to DripClickListener with this adapter, the position and the holder.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syneno.db.rooms.DripBackgrounds
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.bumptech.glide.request.RequestOptions
import com.syneno.isLiveAdsEnabled
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.R
import pelroro.DripClickListener

/** Rows of the drip background list whose file is being downloaded, and the chosen row. */
val downloadingIds = HashMap<String, Boolean>()
val selectedIds = HashMap<String, Boolean>()

/**
 * The caller's items list is changed in place: after construction it is one element longer, and
 * adapter position n matches the caller's former index n - 1.
 */
class DripBackground( val size: Int, val items: ArrayList<DripBackgrounds>, val listener: SpiralListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    init {
        val drippping = DripBackgrounds()
        drippping.id= "2131231693"
        drippping.dripImage="2131231693"
        drippping.dripThumb="2131231693"
        drippping.color="2131231693"
        drippping.premium = 0
        drippping.position = 0

        // Building a second adapter on the same list inserts a second fixed entry.
        items.add(0, drippping)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder =  HolderDripBackground(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_spiral,
                parent, false
            )
        )
        // Integer division gives square rows: a size of 1000 makes 200 by 200, and a size under 5
        // makes 0.
        holder.mainLayout.layoutParams.height = size / 5
        holder.mainLayout.layoutParams.width = size / 5
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val vh = holder as HolderDripBackground

        // Holders are recycled, so every bind resets visibility before the per-item checks.
        vh.mainLayout.visibility = View.VISIBLE
        vh.progressLayout.visibility = View.GONE
        vh.spiralImage.visibility = View.VISIBLE


        if (position!=0 && downloadingIds.containsKey(items[position].id) && downloadingIds[items[position].id] == true) {
            vh.downloadingAnim.visibility = View.VISIBLE
        } else {
            vh.downloadingAnim.visibility = View.GONE
        }

        // The pro badge shows only for premium items, and only while the Reward_Premium ad flag is
        // on and the user has the free version; position 0 never shows it.
        if (position!=0 && isLiveAdsEnabled("Reward_Premium") && com.syneno.collagelib.Utility.proVersion.equals(
                SnapcialPro.SNAPCIAL_FREE)) {
            if( items[position].premium == 1) {
                vh.proBadge.setVisibility(View.VISIBLE);
            } else {
                vh.proBadge.setVisibility(View.GONE);
            }
        } else {
            vh.proBadge.setVisibility(View.GONE);
        }

        if (position!=0 && selectedIds.containsKey(items[position].id) && selectedIds[items[position].id] == true) {
            vh.selectionLayout.visibility = View.VISIBLE
        } else {
            vh.selectionLayout.visibility = View.GONE
        }



        // The first item's dripThumb is parsed as a resource id; a non-numeric value would throw
        // NumberFormatException.
        if (position == 0) {
            vh.spiralImage.setImageResource(Integer.parseInt(items[position].dripThumb))
        } else {
            // A null prefix becomes empty, the thumbnail is cached on disk but not in memory, and
            // bg_spiral_holder shows on error.
            Glide.with(vh.itemView.context)
                .load((RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: "") + "DRIPBG/" + items[position].dripThumb)
                .apply(RequestOptions().error(R.drawable.bg_spiral_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                ).into(vh.spiralImage)
        }

            // The listener receives the position and holder as they were at this bind.
            vh.itemView.setOnClickListener(
                DripClickListener(
                    this,
                    position,
                    holder
                )
            )
    }

    override fun getItemCount(): Int {

        return items.size
    }
}
