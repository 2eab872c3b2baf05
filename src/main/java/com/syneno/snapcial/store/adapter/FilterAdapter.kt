/*
 * Binds a fixed list of Filter categories into rows showing a banner image, the category name and
 * the number of filters it holds. The banner loads from the settings value under key 5 plus
 * "FILTER/" plus the banner name. Each row's tap goes to ClickDispatcher with the code 3, the
 * adapter, the filter and the holder.
 */
package com.syneno.snapcial.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.Filter
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.ItemFilterBinding
import pelroro.ClickDispatcher

internal class FilterAdapter(
    val context: Context,
    val filters: List<Filter>,
    val clickListener: (Any?, Any?) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    inner class FilterViewHolder(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * Inflates with the adapter's context rather than the parent's, and with attachToRoot false,
     * so that RecyclerView itself adds the view to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = ItemFilterBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_filter,
                parent,
                false
            )
        )
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {

        val filter = filters[position]

        // The disk cache keeps every fetched banner, but the memory cache is skipped, so each
        // rebind reads the image from disk again.
        Glide.with(context)
            .load(RoomDatabaseGst.getAppSettingsDao()?.getValue(5).orEmpty() + "FILTER/" + filter.banner)
            .placeholder(instance?.createShimmerDrawable())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
            .into(holder.binding.filterImage)

        holder.binding.nameText.text = filter.category
        // The count is the size of the category's inner list, so 12 entries give "12 Filters", and
        // 1 entry gives "1 Filters".
        holder.binding.detailText.text = "${filter.filters.size} Filters"

        // Handling click for filter item
        holder.itemView.setOnClickListener(
            ClickDispatcher(
                3,
                this,
                filter,
                holder
            )
        )
    }
}
