/*
 * Shows font records as store rows. The state and label logic is the same as for filters, and the
 * thumbnail is loaded from the FONTS path. Elements are cast to Font on bind. downloadFont hides
 * the download card and the ads row and calls installFont with a PurchaseCallbackHandler tied to
 * that row's binding. Unlike the filter flow, it shows no progress views itself.
 */
package com.syneno.snapcial.store.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ItemFontBinding
import com.syneno.snapcial.store.installFont
import com.syneno.snapcial.store.openProScreen
import pelroro.ClickDispatcher
import pelroro.PurchaseCallbackHandler

class FontAdapter(
    val context: Context,
    val fonts: ArrayList<*>,
    val clickListener: (Any?, Any?, Any?) -> Unit
) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    inner class FontViewHolder(val binding: ItemFontBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Only the download card and the ads row are hidden here. Any later row feedback depends on
     * the handler that holds the binding.
     */
    fun downloadFont(
        bindingItem: ItemFontBinding,
        font: Font
    ) {
        bindingItem.cvDownload.visibility = View.GONE
        bindingItem.rowFreemium.visibility = View.GONE
        context.installFont(
            font.id,
            font.file,
            PurchaseCallbackHandler(bindingItem, 6)
        )
    }

    override fun getItemCount(): Int {
        return fonts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        val binding =
            ItemFontBinding.inflate(LayoutInflater.from(context), parent, false)
        return FontViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        // Any element that is not a Font throws ClassCastException here.
        val currentItem = fonts[position] as Font
        // setting 133 holds the purchase flag
        val isAdsFree = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        val isAds = !isAdsFree && currentItem.isFree == 1

        // This reads setting 133 again, the same one used for isAdsFree, so the two flags are
        // always equal. When the value is "true", every font is either Use or Free.
        val isPurchased = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        val isPro = !isPurchased && currentItem.isPremium == 1
        val colorSet= if (isPro){
            ContextCompat.getColor(context, R.color.pro)
        }else{
            ContextCompat.getColor(context, R.color.selection)
        }
        // All three views are reset before one is shown, so a recycled holder keeps none of its
        // earlier state.
        holder.binding.rowPro.visibility = View.GONE
        holder.binding.rowFreemium.visibility = View.GONE
        holder.binding.cvDownload.visibility = View.GONE


        if (isPro) {
            holder.binding.rowPro.visibility = View.VISIBLE
        } else if (isAds) {
            holder.binding.rowFreemium.visibility = View.VISIBLE
        } else {
            holder.binding.cvDownload.visibility = View.VISIBLE
        }

        var buttonText= if (isPro){
            "PRO"
        } else if (isAds) {
            "ADS"
        }else{
            "Free"
        }
        holder.binding.tvButtonText.text = buttonText
        holder.binding.cvDownload.setCardBackgroundColor(colorSet)
        holder.binding.cvDownload.strokeColor = colorSet

        holder.binding.tvButtonText.setTextColor(
            ContextCompat.getColor(
                context,
                if (isPro) R.color.black else R.color.white
            )
        )

        // A saved record for this font id turns the label into "Use", but only when the font is
        // neither PRO nor ADS.
        val currentData = RoomDatabaseGst.getSaveMaterialDao()
            ?.getData(
                currentItem.id
            )
        // This overrides the earlier choice, so an ADS font shows both the freemium row and the
        // card.
        holder.binding.cvDownload.visibility = if (isPro) View.GONE else View.VISIBLE

        // The order is PRO, then ADS, then saved, then Free. For example, an unpurchased premium
        // font that is also saved still reads "PRO".
        buttonText= if (isPro){
            "PRO"
        } else if (isAds) {
            "ADS"
        }else if (currentData != null) {
            "Use"
        } else {
            "Free"
        }
        holder.binding.tvButtonText.text = buttonText




        // setting 5 holds the base address of the asset thumbnails
        Glide.with(context)
            .load("${RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""}FONTS/${currentItem.thumbnail}")
            .placeholder(context.createShimmerDrawable())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
            .into(holder.binding.tvFontFamily)

            holder.binding.rowPro.setOnClickListener { context.openProScreen() }
            // The click handlers are set again on each bind, so they always point at the current
            // font and holder.
            holder.binding.cvDownload.setOnClickListener(ClickDispatcher(5, holder, this, currentItem))
        }
}
