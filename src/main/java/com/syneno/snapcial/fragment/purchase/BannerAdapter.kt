/*
 * Loads each string in images into the ivHomeBanner image of one RecyclerView row through Glide,
 * treating the string as the load source. onCreateViewHolder inflates ItemBannerImageBinding
 * without attaching it to the parent. onBindViewHolder picks the string at the row's position, and
 * the row count follows the list size, so an empty list shows no rows.
 */
package com.syneno.snapcial.fragment.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.snapcial.databinding.ItemBannerImageBinding
import com.syneno.snapcial.instance

class BannerAdapter(
    private val context: FragmentActivity,
    private val images: ArrayList<String>,
    @JvmField
    var onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<BannerAdapter.ImageViewHolder>() {
    class ImageViewHolder(val binding: ItemBannerImageBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        System.out.println(images)
        // Glide ties the request to the activity's lifecycle and shows the shimmer drawable while
        // loading. DiskCacheStrategy.ALL keeps both the source and the transformed image in the
        // disk cache.
        Glide.with(context)
            .load(images.get(position))
            .placeholder(instance?.createShimmerDrawable())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.binding.ivHomeBanner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ItemBannerImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
