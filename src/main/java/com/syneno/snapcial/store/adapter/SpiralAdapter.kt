/*
 * Binds each category row with its title and up to five preview thumbnails taken from the stored
 * items of that category. Each bind casts the row to CategoryTable and reads that category's
 * stored items from the database. It builds each image URL from the asset base setting, a folder
 * picked by categoryType, and the item's thumb. Slots without an item are cleared, and a row click
 * reports the category and the holder's current position through onItemClick.
 */
package com.syneno.snapcial.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.ItemBackgroundBinding
import com.syneno.snapcial.instance
import kotlin.math.min

class SpiralAdapter(
    private val context: Context,
    private val stickerList: ArrayList<*>,
    val onItemClick: (CategoryTable, Int) -> Unit
) : RecyclerView.Adapter<SpiralAdapter.SpiralViewHolder>() {

    companion object {
        val viewType = 0
    }

    inner class SpiralViewHolder(val binding: ItemBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = stickerList.size

    override fun onBindViewHolder(holder: SpiralViewHolder, position: Int) {
        val binding = holder.binding
        // stickerList is untyped, so every element must be a CategoryTable or this cast throws
        // ClassCastException during bind.
        val categoryTable = stickerList[position] as CategoryTable
        binding.titleText.text = categoryTable.title
        val background: List<AppCompatImageView> = listOf(
            binding.background1Image,
            binding.background2Image,
            binding.background3Image,
            binding.background4Image,
            binding.background5Image
        )
        // The slot count is the smaller of the category's stored item count and the five image
        // views, and a null DAO or result counts as zero. For example, 3 items fill slots 0 to 2
        // and leave 3 and 4 for clearing, while 8 items fill all 5.
        val maxSize = min(RoomDatabaseGst.getCategoryDataTableDao()?.getAllByKey(categoryTable.id)?.size ?: 0, background.size)
        for (i in 0 until maxSize) {
            // The item list is queried again for every slot, and a null DAO, item or thumb gives
            // an empty file name.
            val data = RoomDatabaseGst.getCategoryDataTableDao()?.getAllByKey(categoryTable.id)?.get(i)?.thumb ?: ""
            // For categoryType 1 the URL is base + "SPIRAL/" + thumb. Type 2 uses the
            // SPIRAL_BACKGROUND folder and any other type uses DRIPIMG. Results go to the disk
            // cache, and the memory cache is skipped.
            Glide.with(context)
                .load(
                    // setting 5 holds the base path of the store assets
                    (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") +
                            when (categoryTable.categoryType) {
                                1 -> "SPIRAL"
                                2 -> "SPIRAL_BACKGROUND"
                                else -> "DRIPIMG"
                            } + "/" + data
                )
                .placeholder(instance?.createShimmerDrawable())
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                .into(background[i])
        }
        // Recycled holders still carry the previous row's requests and images, so the unused slots
        // are cancelled and emptied here.
        for (i in maxSize until background.size) {
            Glide.with(context).clear(background[i])
            background[i].setImageDrawable(null)
        }
        binding.downloadCard.visibility = View.GONE
        binding.root.setOnClickListener {
            // adapterPosition is read when the click happens, not captured at bind time, so it
            // follows later moves. RecyclerView gives NO_POSITION (-1) while the holder is
            // detached.
            onItemClick(categoryTable, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpiralViewHolder {
        val binding =
            ItemBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpiralViewHolder(binding)
    }

}
