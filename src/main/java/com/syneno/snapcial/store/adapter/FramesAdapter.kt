/*
 * Shows frame sets as cards. Each card holds a title and up to five square preview images from the
 * set. The previews are sized to one sdp dimension, and unused slots are cleared so recycled rows
 * show no stale images. The download card is styled and then hidden. A tap on the row root or a
 * call to onItemClick passes the frame set and a position to clickListener, and its return value
 * is ignored.
 */
package com.syneno.snapcial.store.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.intuit.sdp.R
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.ItemBackgroundBinding

class FramesAdapter(
    private val context: Context,
    private val frames: List<*>,
    private val clickListener: (Any?, Any?) -> Any
    ) : RecyclerView.Adapter<FramesAdapter.FramesViewHolder>() {

        inner class FramesViewHolder(val binding: ItemBackgroundBinding) :
            RecyclerView.ViewHolder(binding.root)

        /** Reports the tapped frame set and its row to the listener. */
        fun onItemClick(frame: FramesLatest, position: Int) {
            /**
             * The listener's return value is discarded.
             */
            clickListener(frame, position)
        }

        override fun getItemCount(): Int {
            return frames.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FramesViewHolder {
            val binding =
                ItemBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FramesViewHolder(binding)
        }

        @SuppressLint("SetTextI18n", "CutPasteId")
        override fun onBindViewHolder(holder: FramesViewHolder, position: Int) {
            val currentItem = frames[position] as FramesLatest
            // R here is the sdp library's R, so both sizes come from the same _70sdp dimension and
            // the previews are square. App resources below need the full package name.
            val size = context.resources.getDimensionPixelSize(R.dimen._70sdp)
            val heightResized = context.resources.getDimensionPixelSize(R.dimen._70sdp)
            holder.binding.run {
                titleText.text = currentItem.title
                // The two lists are index-aligned, so image i sits in card i. Both must keep the
                // same order and length, because the loop resizes them together.
                val previewImages = listOf(
                    background1Image,
                    background2Image,
                    background3Image,
                    background4Image,
                    background5Image
                )
                val previewCards = listOf(
                    cvBackground1,
                    cvBackground2,
                    cvBackground3,
                    cvBackground4,
                    cvBackground5
                )
                // only square frames are shown in the preview
                val filteredList = currentItem.frameImages.filter{ it.ratio == "1:1"}
                // At most five previews are filled. For example, 3 square images fill slots 0 to
                // 2, and slots 3 and 4 go to the clearing loop.
                for (index in 0 until Math.min(filteredList.size, previewImages.size)) {
                    // setting 5 holds the base address of the asset images
                    Glide.with(context)
                        .load("${RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""}FRAME/${filteredList[index].imageUrl}")
                        .placeholder(context.createShimmerDrawable())
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                        .into(previewImages[index])
                    // The image and its card get the same size, so each card wraps its preview.
                    previewImages[index].updateLayoutParams<ViewGroup.LayoutParams> {
                        width = size
                        height = heightResized
                    }
                    previewCards[index].updateLayoutParams<ViewGroup.LayoutParams> {
                        width = size
                        height = heightResized
                    }
                }

                // Glide's pending load is cleared before the drawable is removed. Without this, a
                // load started for an earlier item could finish into this slot. Cleared slots keep
                // whatever layout size they had before.
                for (index in Math.min(filteredList.size, previewImages.size) until previewImages.size) {
                    Glide.with(context).clear(previewImages[index])
                    previewImages[index].setImageDrawable(null)
                }

                posterImage.scaleType = ImageView.ScaleType.CENTER_CROP
                buttonText.text = "Free"
                val colorSet = ContextCompat.getColor(context, com.syneno.snapcial.R.color.selection)
                downloadCard.setCardBackgroundColor(colorSet)
                downloadCard.strokeColor =
                    ContextCompat.getColor(context, com.syneno.snapcial.R.color.selection)
                buttonText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.syneno.snapcial.R.color.white
                    )
                )
                // The card is styled and then hidden, so on this screen the "Free" label and
                // colours never show.
                downloadCard.visibility=View.GONE

                root.setOnClickListener{
                    // The position is read at tap time, not the one captured at bind. It can be
                    // RecyclerView.NO_POSITION (-1) if the row has been removed.
                    clickListener(currentItem, holder.adapterPosition)
                }
            }
        }
    }
