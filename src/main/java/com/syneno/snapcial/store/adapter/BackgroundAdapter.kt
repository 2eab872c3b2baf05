/*
 * Binds each HomeData background pack to a row showing a poster and up to five preview images,
 * loaded with Glide from the settings value under key 5 plus "BACKGROUND/" plus the file name.
 * Each bind sorts the item into pro, freemium or plain, using its premium and is_free flags and
 * the boolean setting under key 133, and picks the badge row, card colour and button label to
 * match. For a plain item, the label also depends on whether a saved-material record exists for
 * its _id. Taps on the pro row open LockedDialogFragment. Taps on the download card and on the
 * whole row go to BackgroundItemClickListener.
 */
package com.syneno.snapcial.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ItemBackgroundBinding
import pelroro.BackgroundItemClickListener

class BackgroundAdapter(
    val context: Context,
    val items: ArrayList<HomeData>,
    val clickListener: (HomeData, Int, Boolean) -> Unit
) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

    inner class BackgroundViewHolder(val binding: ItemBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val view = ItemBackgroundBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BackgroundViewHolder(view)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {

        val background = items[position]

        val binding = holder.binding

        binding.titleText.setText(background.title)

        Glide.with(context)
            .load(RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty() + "BACKGROUND/" + background.thumbnail)
            .placeholder(context.createShimmerDrawable())
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .centerCrop()
            )
            .into(binding.posterImage)

        val images = listOf(
            binding.background1Image,
            binding.background2Image,
            binding.background3Image,
            binding.background4Image,
            binding.background5Image
        )
        // Caps the loads at the five image slots. For example, 3 imagesData entries fill slots 0
        // to 2, and 8 entries fill all five, ignoring the last 3.
        val imagesLimit = minOf(background.imagesData.size, images.size)
        for (i in 0 until imagesLimit) {
            Glide.with(context)
                .load(RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty() + "BACKGROUND/" + background.imagesData[i].image_url)
                .placeholder(context.createShimmerDrawable())
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .centerCrop()
                )
                .into(images[i])
        }
        // Holders are recycled, so the unused slots must be emptied and their pending Glide
        // requests cancelled. Otherwise a row could keep showing previews from the item it was
        // bound to before.
        for (i in imagesLimit until images.size) {
            Glide.with(context).clear(images[i])
            images[i].setImageDrawable(null)
        }

        binding.posterImage.scaleType = ImageView.ScaleType.CENTER_CROP

        // The setting parses as true only for the text "true" in any letter case, and falls back
        // to "false" when the DAO or value is null. When the setting is true, neither isPro nor
        // isFreemium can hold.
        val isPro =
            !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && background.premium == 1
        // Both flags can be true at once, for example with premium=1 and is_free=1. Each when
        // below checks isPro first, so pro wins.
        val isFreemium =
            !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean() && background.is_free == 1

        val selectionColor =
            ContextCompat.getColor(context, if (isPro) R.color.pro else R.color.selection)

        // All three views are hidden before exactly one is shown, so a recycled row never keeps a
        // badge from its previous item.
        binding.proRow.isVisible = false
        binding.freemiumRow.isVisible = false
        binding.downloadCard.isVisible = false

        when {
            isPro -> binding.proRow.isVisible = true
            isFreemium -> binding.freemiumRow.isVisible = true
            else -> binding.downloadCard.isVisible = true
        }

        binding.buttonText.text = when {
            isPro -> "PRO"
            isFreemium -> "ADS"
            else -> "Free"
        }

        binding.downloadCard.setCardBackgroundColor(selectionColor)
        binding.downloadCard.strokeColor = selectionColor

        binding.buttonText.setTextColor(
            ContextCompat.getColor(
                context,
                if (isPro) R.color.black else R.color.white
            )
        )

        // A non-null result means this item has a saved record, which changes a plain item's label
        // from "Free" to "Use".
        val downloadedData = RoomDatabaseGst.getSaveMaterialDao()?.getData(background._id)

        // This replaces the visibility chosen in the when above, so freemium items show the
        // download card as well. Only pro items hide it.
        binding.downloadCard.isVisible = !isPro

        // Worked case: setting false, premium=0, is_free=0 and no saved record gives "Free", and
        // the same item with a saved record gives "Use".
        binding.buttonText.text = if (isPro) {
            "PRO"
        } else if (isFreemium) {
            "ADS"
        } else {
            if (downloadedData == null) {
                "Free"
            } else {
                "Use"
            }
        }

        // The cast requires the adapter's context to be an AppCompatActivity, because the dialog
        // is shown through its supportFragmentManager.
        binding.proRow.setOnClickListener {
            LockedDialogFragment()
                .show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "tag_locked_dialog"
                )
        }

        binding.downloadCard.setOnClickListener(
            BackgroundItemClickListener(
                holder,
                this,
                background
            )
        )

        binding.root.setOnClickListener(
            BackgroundItemClickListener(
                this,
                background,
                holder
            )
        )

    }

}
