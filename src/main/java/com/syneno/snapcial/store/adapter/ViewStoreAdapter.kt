/*
 * Shows a grid of Data images, each loaded from baseUrl + image_url into a fixed-size square cell.
 * Loading goes through Glide with the shared instance as its context, and when instance is null
 * the bind loads nothing. Cell and image sizes come from screenWidth and are applied once per
 * holder at creation.
 */
package com.syneno.snapcial.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.screenWidth
import com.syneno.model.Data
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ItemStoreGridBinding
import com.syneno.snapcial.instance

class ViewStoreAdapter(
    private val items: ArrayList<*>,
    private val baseUrl: String,
) : RecyclerView.Adapter<ViewStoreAdapter.ViewStoreViewHolder>() {

    class ViewStoreViewHolder(val binding: ItemStoreGridBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewStoreViewHolder, position: Int) {
        // With instance null, the view keeps whatever it showed before.
        instance?.let {
            Glide.with(it)
                .load(baseUrl + (items[position] as Data).image_url)
                .placeholder(holder.binding.ivGridImage.context.createShimmerDrawable())
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).optionalCenterCrop())
                .into(holder.binding.ivGridImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewStoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated without a parent and then bound, so the size assignments below act
        // on the root's own layout params.
        val binding = ItemStoreGridBinding.bind(inflater.inflate(R.layout.item_store_grid, null))

        val holder = ViewStoreViewHolder(binding)
        holder.binding.apply {
            // A cell's sides are a third of the screen width and the image's sides a quarter, so 1080
            // gives 360 and 270. Sizes are set once per holder, not on each bind.
            rowLayout.layoutParams.width = screenWidth/3
            rowLayout.layoutParams.height = screenWidth/3
            ivGridImage.layoutParams.width = screenWidth/4
            ivGridImage.layoutParams.height = screenWidth/4
        }
        return holder
    }
}
