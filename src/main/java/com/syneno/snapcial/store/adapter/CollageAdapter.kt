/*
 * Shows collageThumbs, a mutable list that callers fill, as a mix of header rows and collage
 * thumbnail rows, choosing the row type by each item's idOnline. Collage rows show download
 * progress from downloadingMap and the shared downloadProgress value. They load a thumbnail either
 * from the app assets or from the settings value under key 5 plus "COLLAGE/". The icon tint comes
 * from a theme attribute that is resolved once and cached in iconColorValue, and a freemium or pro
 * badge is chosen from the item's flags and the setting under key 133. Icon taps go to
 * AdapterClickListener with the row position and the code 2.
 */
package com.syneno.snapcial.store.adapter

import android.graphics.PorterDuff
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.SpiralRoot
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.ItemCollageBinding
import com.syneno.snapcial.databinding.ItemHeaderBinding
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.store.visibilityFor
import pelroro.AdapterClickListener

class CollageAdapter(
    val activity: SpiralRoot,
    val clickListener: (Any?, Any?, Any?, Any?, Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_GRID = 0
    }

    val collageThumbs = ArrayList<CollageThumb>()

    inner class CollageViewHolder(val binding: ItemCollageBinding) : RecyclerView.ViewHolder(binding.root)

    inner class HeaderViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return collageThumbs.size
    }

    override fun getItemViewType(position: Int): Int {
        val collageThumb = collageThumbs[position]
        // The match is exact and case-sensitive, so "grid collage" becomes a collage row. Type 0
        // equals VIEW_TYPE_GRID and produces a header, which means a header row's text is always
        // "Grid Collage".
        return if (collageThumb.idOnline.equals("Grid Collage", ignoreCase = false)) 0 else 1
    }

    internal var pendingIndex = 0
    /**
     * The adapter holds a single progress value, so every row marked as downloading shows the same
     * percentage.
     */
    internal var downloadProgress = 0

    /**
     * Keyed by idOnline. Only the value true counts as downloading, so an absent key and a key
     * mapped to false both show the idle state.
     */
    val downloadingMap = HashMap<String, Boolean>()
    internal var iconColorValue: TypedValue? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_GRID) {
            val view = HeaderViewHolder(
                ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            view
        } else {
            val binding = ItemCollageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The margin is set in a posted runnable that runs after inflation returns. The cast
            // requires the icon's layout params to be RelativeLayout.LayoutParams.
            binding.collageIcon.post {

                // Apply a small margin around the collage icon
                val layoutParams = binding.collageIcon.layoutParams as RelativeLayout.LayoutParams
                val margin = activity.resources.getDimensionPixelSize(R.dimen.margin_icon_collage)
                layoutParams.setMargins(margin, margin, margin, margin)
            }
            CollageViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {

                // For setting header text
                holder.binding.root.text = collageThumbs[position].idOnline
            }
            is CollageViewHolder -> {

                // Download status management
                when {
                    // Example: with {"abc": false} in the map, the item "abc" takes the idle
                    // branch, because the key exists but the value is not true.
                    downloadingMap.containsKey(collageThumbs[position].idOnline) && downloadingMap[collageThumbs[position].idOnline] == true -> {
                        holder.binding.progressBar.apply {
                            progress = downloadProgress
                            isVisible = true
                        }
                        holder.binding.progressValueText.apply {
                            isVisible = true
                            text = "$downloadProgress%"
                        }

                        // The download icon is hidden while progress is shown, so the two never
                        // appear together.
                        holder.binding.downloadingIcon.isVisible = false
                    }
                    else -> {
                        holder.binding.progressBar.isVisible = false
                        holder.binding.progressValueText.apply {
                            isVisible = false
                            text = "0%"
                        }
                        holder.binding.downloadingIcon.visibility = collageThumbs[position].idOnline.visibilityFor()
                    }
                }

                holder.binding.collageIcon.setBackgroundResource(R.drawable.bg_collage_thumb_update)

                // When instance is null, no load is started and the icon keeps whatever image it
                // already had.
                instance?.let {
                    Glide.with(it)
                        .run {
                            load(
                                when {
                                    collageThumbs[position].idOnline.isCollage() -> {
                                        Uri.parse("file:///android_asset/${collageThumbs[position].thumb}")
                                    }
                                    else -> {
                                        RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty() + "COLLAGE/" + collageThumbs[position].thumb
                                    }
                                }
                            )
                                .placeholder(it.createShimmerDrawable())
                                .into(holder.binding.collageIcon)
                        }
                }
                // The colour is resolved once, from the theme of the first collage holder bound,
                // and every later row reuses it.
                if (iconColorValue == null) {
                    iconColorValue = TypedValue()
                    holder.binding.collageIcon.context.theme?.resolveAttribute(R.attr.app_collage_icon, iconColorValue!!, true)
                }

                // SRC_ATOP draws the colour only over the image's non-transparent pixels, so the
                // thumbnail's shape keeps its outline.
                instance?.let { context ->
                    holder.binding.collageIcon.setColorFilter(
                        iconColorValue?.data ?: ContextCompat.getColor(
                            context,
                            R.color.white
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }

                // Handling click for collage icon
                holder.binding.collageIcon.setOnClickListener(
                    AdapterClickListener(position, 2, this@CollageAdapter, holder)
                )

                // A row counts as locked when the setting is false and the item's free flag is
                // set. Locked is checked before isPro, so an item with both free and premium shows
                // the freemium badge.
                val locked = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && collageThumbs[position].free
                val isPro = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && collageThumbs[position].premium

                when {
                    locked -> {
                        holder.binding.proRow.isVisible = false
                        holder.binding.freemiumRow.isVisible = true
                    }
                    isPro -> {
                        holder.binding.proRow.isVisible = true
                        holder.binding.freemiumRow.isVisible = false
                    }
                    else -> {
                        holder.binding.proRow.isVisible = false
                        holder.binding.freemiumRow.isVisible = false
                    }
                }
            }
        }
    }
}
