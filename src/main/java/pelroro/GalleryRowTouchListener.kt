/*
 * Handles touches on one gallery grid row, combining a gesture detector with its own down/up
 * tracking. ACTION_DOWN and ACTION_CANCEL clear the adapter's longPressed flag. On ACTION_UP,
 * unless a long press was recorded, the tap goes to the adapter's listener. In collage, scrapbook
 * and template modes a per-image tap count in the shared cache is raised and shown on the row's
 * overlay, or the pick is finished instead when resumeFlag is set; in other modes the overlay is
 * hidden.
 */
package pelroro

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.View.OnTouchListener
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickHolder
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.cache
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.databinding.RowGalleryBinding

/**
 * position is captured at construction and used as the index into galleryAdapter.items on every
 * tap.
 */
class GalleryRowTouchListener(
    val gestureDetector: GestureDetector,
    val galleryAdapter: GalleryPickAdapter,
    val binding: RowGalleryBinding,
    val position: Int,
    val holder: GalleryPickHolder,
) : OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event reaches the gesture detector first, whatever branch handles it afterwards.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                galleryAdapter.longPressed = false
                // Returning true for the down event keeps the rest of the gesture, including
                // ACTION_UP, coming to this listener.
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (!galleryAdapter.longPressed) {
                    val itemView = holder.itemView
                    val sel = selection
                    if (sel == ImageSelection.COLLAGE || selection == ImageSelection.SCRAPBOOK || selection == ImageSelection.TEMPLATE) {
                        selection.name
                        val adapterPos = position
                        val items = galleryAdapter.items
                        val countText = binding.countText
                        // With resumeFlag set, a tap finishes picking and leaves the count
                        // untouched.
                        if (resumeFlag) {
                            galleryAdapter.listener.onPickFinished()
                        } else {
                            binding.countOverlay.visibility = View.VISIBLE
                            val map = cache
                            val tappedItem = items[adapterPos] as GalleryData
                            val key = tappedItem.imageIdList
                            // Each tap on an already counted image raises its count by one
                            if (map.containsKey(key) && map[(items[adapterPos] as GalleryData).imageIdList] != null) {
                                val countedItem = items[adapterPos] as GalleryData
                                val imageIdList = countedItem.imageIdList
                                // For example, the first tap on an image stores 1 and shows "1"; a
                                // second tap reads 1 and stores 2, so the overlay shows "2".
                                val prev = map[imageIdList]!!
                                val intValue = prev as Int
                                map[imageIdList] = intValue + 1
                            } else {
                                val item = items[adapterPos] as GalleryData
                                val imageIdList = item.imageIdList
                                map[imageIdList] = 1
                            }
                            // The text is read back from the cache after the update, so it matches
                            // the stored count.
                            countText.setText(map[(items[adapterPos] as GalleryData).imageIdList].toString())
                            itemView.playSoundEffect(SoundEffectConstants.CLICK)
                            val item = items[adapterPos] as GalleryData
                            galleryAdapter.listener.onItemClick(item, itemView)
                        }
                    } else {
                        // Single-pick modes keep no count, so the overlay is hidden and its text
                        // cleared before the tap is forwarded.
                        binding.countOverlay.visibility = View.GONE
                        binding.countText.setText("")
                        itemView.playSoundEffect(SoundEffectConstants.CLICK)
                        val item = galleryAdapter.items[position] as GalleryData
                        val listener = galleryAdapter.listener
                        listener.onItemClick(item, itemView)
                    }
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                galleryAdapter.longPressed = false
                return true
            }

            else -> {
                // Other actions, such as moves, are consumed without further handling.
                return true
            }
        }
    }
}
