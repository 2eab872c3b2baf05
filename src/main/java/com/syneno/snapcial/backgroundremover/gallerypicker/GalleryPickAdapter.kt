/*
 * Adapts a growing list of GalleryData rows to a square thumbnail grid. A row whose uri is
 * "Photos" becomes an icon tile with a click handler. Every other row loads its image through
 * Glide and can show a count badge taken from cache, keyed by imageIdList. The badge appears only
 * in collage, scrapbook or template selection. decrementCount and setSelection change that state
 * and rebind the affected rows. A long press on a thumbnail converts the touch point into
 * parent-chain coordinates and passes it with the row data to the listener.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.graphics.PointF
import android.net.Uri
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowGalleryBinding
import com.syneno.snapcial.instance
import pelroro.AdapterClickListener
import pelroro.GalleryRowTouchListener

class GalleryPickAdapter(private val thumbSize: Int, private val activity: FragmentActivity, val listener: GalleryPickListener): RecyclerView.Adapter<GalleryPickHolder>() {
    /**
     * Positions in this list are adapter positions. Rows are only appended, through addItems.
     */
    val items = ArrayList<GalleryData>()
    /**
     * Set by the long-press handler. Nothing in this class resets it.
     */
    var longPressed = false

    /**
     * Checks every row, since several rows can share an id. A count is lowered only when it is
     * present and non-zero, so it never drops below zero. For example, a count of 2 becomes 1 and
     * the badge rebinds showing "1".
     */
    fun decrementCount(id: Long) {
        for ((i, item) in items.withIndex()) {
            if(item.imageIdList == id) {
                if (cache.containsKey(id) && cache[id] != null && cache[id] != 0) {
                    cache[id] = (cache[id] as Int) - 1
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Only rows with a non-null count are rebound, so their badge visibility follows the new mode.
     */
    fun setSelection(key: ImageSelection) {
        selection = key
        for ((i, item) in items.withIndex()) {
            if (cache.containsKey(item.imageIdList)) {
                val count = cache[item.imageIdList]
                if(count != null) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryPickHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The image, icon layer and selection layer are all sized to a thumbSize square.
        val holder = GalleryPickHolder(RowGalleryBinding.bind(inflater.inflate(R.layout.row_gallery, parent, false)))
        val imageParams = holder.binding.rowImageView.layoutParams
        imageParams.height = thumbSize
        imageParams.width = thumbSize
        val iconListParams = holder.binding.layoutIconList.layoutParams
        iconListParams.height = thumbSize
        iconListParams.width = thumbSize
        val selectionParams = holder.binding.layoutSelection.layoutParams
        selectionParams.height = thumbSize
        selectionParams.width = thumbSize
        return holder
    }

    /**
     * An empty list is ignored. The new rows are reported as inserted at the end.
     */
    fun addItems(listData: ArrayList<GalleryData>, itemRangeStart: Int, itemCount: Int) {
        if (listData.isNotEmpty()) {
            items.addAll(listData)
            // If the list was empty and one item arrives, it is signalled as a change at 0 rather
            // than an insertion.
            if (items.size == 1) {
                notifyItemChanged(0)
            } else {
                // The start is the old size. For example, 10 rows plus 5 new ones gives an insert
                // at 10 with a count of 5.
                notifyItemRangeInserted(items.size - listData.size, listData.size)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GalleryPickHolder, position: Int) {
        // orientationList is used here as a background resource id for the tile icon. The click
        // handler is given code 6.
        if(items[position].uri == "Photos") {
            with(holder.binding) {
                actionIconSrc.setBackgroundResource(items[position].orientationList)
                rowImageView.visibility = View.GONE
                layoutIconList.visibility = View.VISIBLE
                layoutSelection.visibility = View.GONE
                countOverlay.visibility = View.GONE
                holder.itemView.setOnClickListener(AdapterClickListener(holder, this@GalleryPickAdapter, position, 6))
            }
        } else {
            with(holder.binding) {
                rowImageView.visibility = View.VISIBLE
                layoutIconList.visibility = View.GONE
                countOverlay.visibility = View.GONE
                if (selection == ImageSelection.COLLAGE || selection == ImageSelection.SCRAPBOOK || selection == ImageSelection.TEMPLATE) {
                    // The position > 2 check means the first three rows never show a badge, even
                    // when they have a count.
                    if (cache.containsKey(items[position].imageIdList) && cache[items[position].imageIdList] != null && cache[items[position].imageIdList] != 0 && position > 2) {
                        layoutSelection.visibility = View.VISIBLE
                        selectionText.text = cache[items[position].imageIdList].toString()
                    } else {
                        layoutSelection.visibility = View.GONE
                        selectionText.text = ""
                    }
                } else {
                    selectionText.text = ""
                    layoutSelection.visibility = View.GONE
                }

                // The image is decoded at 256×256 whatever thumbSize is, and the resized result is
                // cached on disk while the memory cache is skipped.
                val requestOptions = RequestOptions()
                    .placeholder(R.drawable.ic_gallery_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(256, 256)
                    .skipMemoryCache(true)
                // Loading happens only when instance is non-null. Any exception is swallowed,
                // leaving the row without its thumbnail.
                try {
                    instance?.let {
                        Glide.with(it).load(Uri.parse(items[position].uri)).apply(requestOptions).into(rowImageView)
                    }
                } catch (_: IllegalStateException) {
                } catch (ignored: Exception) {
                }

                // A new detector and listener are made on every bind, and they capture this bind's
                // position.
                val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
                    override fun onLongPress(event: MotionEvent) {
                        super.onLongPress(event)
                        longPressed = true
                        val click = PointF(event.x, event.y)
                        var current: View = rowImageView
                        val root = current.rootView
                        // Translate the touch point into coordinates relative to the root view
                        while (current.parent is View && current.parent != root) {
                            // Each pass adds current's offset within its parent. The view whose
                            // parent is root is not added. For example, a touch at (10,20) in an
                            // image at left 5, top 30 whose parent sits directly under root yields
                            // (15,50).
                            click.y += current.top
                            click.x += current.left
                            current = current.parent as View
                        }
                        val elem = items[position]
                        listener.onItemLongPress(elem, click)
                    }
                }
                val detector = GestureDetector(activity, gestureListener)
                // The touch handler receives the detector together with the adapter, binding, bind
                // position and holder.
                rowImageView.setOnTouchListener(GalleryRowTouchListener(detector, this@GalleryPickAdapter, this, position, holder))
            }
        }
    }
}
