/*
 * Shows filter asset records as store rows. Each row loads a thumbnail, takes a PRO, ADS, Use or
 * Free state from an app setting, the item's flags and its saved record, and attaches click
 * handlers to the pro row and the download card. List elements are untyped and are cast to
 * FilterAssets on bind. downloadFilter switches a row into its progress state and passes the
 * download to downloadFilterAssets, with a PurchaseCallbackHandler built on that same binding.
 */
package com.syneno.snapcial.store.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.FilterAssets
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.ItemFilterAssetsBinding
import com.syneno.snapcial.store.downloadFilterAssets
import com.syneno.snapcial.store.openProScreen
import pelroro.ClickDispatcher
import pelroro.PurchaseCallbackHandler

class FilterAssetsAdapter(
    val context: Context,
    private val filterAssetsList: ArrayList<*>,
    private val colorCode: String,
    private val textColor: String,
    val clickListener: (Any?, Any?) -> Unit
) : RecyclerView.Adapter<FilterAssetsAdapter.FilterAssetsViewHolder>() {

    inner class FilterAssetsViewHolder(val binding: ItemFilterAssetsBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Hides the download card and the ads row, then shows the progress bar and progress text
     * before the download starts. The handler gets the same binding, so later updates reach this
     * row's views. Nothing here hides the progress views again.
     */
    fun downloadFilter(
        bindingItem: ItemFilterAssetsBinding,
        filterAssets: FilterAssets,

        ) {
        bindingItem.cvDownload.visibility = View.GONE
        bindingItem.rowFreemium.visibility = View.GONE
        bindingItem.prDownloading.visibility = View.VISIBLE
        bindingItem.txtProgressValue.visibility = View.VISIBLE
        context.downloadFilterAssets(
            filterAssets.cId,
            filterAssets.source,
            PurchaseCallbackHandler(bindingItem, 3)
        )
    }

    override fun getItemCount(): Int {
        return filterAssetsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterAssetsViewHolder {
        val binding =
            ItemFilterAssetsBinding.inflate(LayoutInflater.from(context), parent, false)
        return FilterAssetsViewHolder(binding)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FilterAssetsViewHolder, position: Int) {
        // Every element must be a FilterAssets; any other element type throws ClassCastException
        // here.
        val currentItem = filterAssetsList[position] as FilterAssets

        // setting 5 holds the base address of the asset thumbnails
        Glide.with(context)
            .load("${RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""}FILTER/${currentItem.homeThumbnail}")

            .placeholder(instance?.createShimmerDrawable())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .into(holder.binding.ivFilterImage)

        // setting 133 holds the purchase flag
        val isPurchased = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        // Both flags read setting 133, so they are always equal. toBoolean gives true only for
        // "true" in any case. A missing value or a null DAO gives false. When the setting is
        // "true", no row is PRO or ADS.
        val isAdsFree = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false
        val isAds = !isAdsFree && currentItem.free == 1

        // PRO outranks ADS. An unpurchased item with premium 1 and free 1 shows PRO.
        val isPro = !isPurchased && currentItem.premium == 1

        val colorSet= if (isPro){
            ContextCompat.getColor(context, R.color.pro)
        }else{
            ContextCompat.getColor(context, R.color.selection)
        }
        // Rows are recycled, so all three views are hidden first. Without this, a view left
        // visible by an earlier item would stay on screen.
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

        // The pro colour is used only for PRO items. All others get the selection colour on both
        // fill and stroke.
        holder.binding.cvDownload.setCardBackgroundColor(colorSet)
        holder.binding.cvDownload.strokeColor = colorSet

        holder.binding.tvButtonText.setTextColor(
            ContextCompat.getColor(
                context,
                if (isPro) R.color.black else R.color.white
            )
        )

        // Finding a saved record for this cId is what turns a non-PRO, non-ADS label into "Use".
        val currentData = RoomDatabaseGst.getSaveMaterialDao()
            ?.getData(
                currentItem.cId
            )
        // This overrides the card visibility set above. Every non-PRO row shows the card, so an
        // ADS row shows both rowFreemium and the card with the text "ADS".
        holder.binding.cvDownload.visibility = if (isPro) View.GONE else View.VISIBLE

        // Labels are checked in order PRO, ADS, saved, Free. For example, a saved item with free 1
        // and the setting off still reads "ADS".
        buttonText= if (isPro){
            "PRO"
        } else if (isAds){
             "ADS"
        }else if (currentData != null) {
            "Use"
        } else {
            "Free"
        }
        holder.binding.tvButtonText.text = buttonText
        holder.binding.rowPro.setOnClickListener { context.openProScreen() }
        // The listener is replaced on each bind, so it always holds the item now in this row.
        holder.binding.cvDownload.setOnClickListener(ClickDispatcher(4, holder, this, currentItem))
        holder.binding.tvFilterTitle.text = currentItem.title

        // A "#" is added in front of each hex string. "FF0000" becomes "#FF0000". A malformed
        // value makes parseColor throw IllegalArgumentException.
        holder.binding.cvFilterName.setCardBackgroundColor(Color.parseColor("#$colorCode"))
        holder.binding.tvFilterTitle.setTextColor(Color.parseColor("#$textColor"))
    }


}
