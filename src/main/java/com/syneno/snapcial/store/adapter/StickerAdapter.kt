/*
 * Binds each HomeData pack as a row with a title, a poster, up to five sticker previews and a
 * badge plus button labelled PRO, ADS, Use or Free. The label comes from settings value 133, the
 * item's premium and is_free flags, and whether a saved-material record exists for item._id. Every
 * view state is reset on each bind, because holders are recycled. Button and row clicks go to
 * StickerClickListener, and the pro row goes to ClickDispatcher2, each built with this adapter.
 */
package com.syneno.snapcial.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ItemStickerBinding
import pelroro.ClickDispatcher2
import pelroro.StickerClickListener
import kotlin.math.min

class StickerAdapter(
    val context: Context,
    val items: List<*>,
    val onStickerSelect: (HomeData, Int, Boolean) -> Unit
) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    companion object {
        val viewType = 0
    }

    inner class StickerViewHolder(val binding: ItemStickerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // items is untyped, so every element must be a HomeData or the cast throws.
        val item = items[position] as HomeData
        val binding = holder.binding
        binding.tvTitle.text = item.title
        // Index 0 is the poster, so imagesData[0] loads into ivPoster and entries 1 to 5 load into
        // the five sticker views.
        val images: List<AppCompatImageView> = listOf(
            binding.ivPoster,
            binding.ivSticker1,
            binding.ivSticker2,
            binding.ivSticker3,
            binding.ivSticker4,
            binding.ivSticker5
        )
        // With 4 image entries, the poster and the first three stickers load, and ivSticker4 and
        // ivSticker5 are cleared below. Unlike SpiralAdapter, the memory cache stays enabled here.
        for (i in 0 until min(item.imagesData.size, images.size)) {
            Glide.with(context)
                .load(
                    // setting 5 holds the base path of the store assets
                    (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "STIKKER/" + item.imagesData
                        ?.get(i)?.image_url
                )
                .placeholder(context.createShimmerDrawable())
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                )
                .into(images[i] as ImageView)
        }
        for (i in min(item.imagesData.size, images.size) until images.size) {
            Glide.with(context).clear(images[i])
            images[i].setImageDrawable(null)
        }
        // The poster's scale type is set on every bind, so a recycled holder always crops the
        // poster to fill.
        binding.ivPoster.scaleType = ImageView.ScaleType.CENTER_CROP
        // setting 133 turns off both the ADS and the PRO badges
        val isAdsEnabled =
            !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false)
                    && item.is_free == 1
        val showPrime =
            !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false)
                    && item.premium == 1
        // The pro colour is used for PRO items and the selection colour for every other item. It
        // tints the download card's fill and stroke.
        val prIndicatorColor =
            if (showPrime) ContextCompat.getColor(
                context,
                com.syneno.snapcial.R.color.pro
            ) else ContextCompat.getColor(
                context,
                com.syneno.snapcial.R.color.selection
            )
        // All three views are hidden before exactly one is shown, so no badge from a previous item
        // survives recycling.
        binding.rowPro.visibility = View.GONE
        binding.rowFreemium.visibility = View.GONE
        binding.cvDownload.visibility = View.GONE
        when {
            showPrime -> {
                binding.rowPro.visibility = View.VISIBLE
            }

            isAdsEnabled -> {
                binding.rowFreemium.visibility = View.VISIBLE
            }

            else -> {
                binding.cvDownload.visibility = View.VISIBLE
            }
        }

        // This first label is replaced at the reassignment below, which also takes the
        // saved-material record into account.
        var isUsePrimeItem: String? = when {
            showPrime -> {
                "PRO"
            }
            isAdsEnabled -> {
                "ADS"
            }
            else -> {
                "Free"
            }
        }
        binding.tvButtonText.text = isUsePrimeItem
        binding.cvDownload.setCardBackgroundColor(prIndicatorColor)
        binding.cvDownload.strokeColor = prIndicatorColor
        binding.tvButtonText.setTextColor(
            if (showPrime) ContextCompat.getColor(
                context,
                com.syneno.snapcial.R.color.black
            ) else ContextCompat.getColor(
                context,
                com.syneno.snapcial.R.color.white
            )
        )
        // A non-null record means the item with this _id is already stored locally.
        var saveMaterialDb = RoomDatabaseGst.getSaveMaterialDao()?.getData(item._id)
        // This overrides the choice above: the card is hidden only for PRO items. So an ADS item
        // (premium 0, is_free 1, setting false) shows both rowFreemium and the card with "ADS".
        binding.cvDownload.visibility = if (showPrime) View.GONE else View.VISIBLE
        // The priority is PRO, then ADS, then Use, then Free. For example, a non-premium item with
        // is_free 0 and a saved record shows "Use", and the same item without a record shows
        // "Free".
        isUsePrimeItem = if (showPrime) "PRO" else if (isAdsEnabled) "ADS" else if (saveMaterialDb != null) "Use" else "Free"
        binding.tvButtonText.text = isUsePrimeItem

        // The listeners are rebuilt on every bind so they capture the current item and holder
        // rather than those of an earlier row.
        binding.cvDownload.setOnClickListener(
            StickerClickListener(
                holder,
                this,
                item
            )
        )
        binding.rowPro.setOnClickListener(
            ClickDispatcher2(
                this, 0
            )
        )
        binding.root.setOnClickListener(
            StickerClickListener(
                this,
                item,
                holder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding =
            ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

}
