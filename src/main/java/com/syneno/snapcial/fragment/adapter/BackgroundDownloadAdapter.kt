/*
 * Shows background images in a RecyclerView grid. Each row is a square image view a quarter of the
 * container width on each side. On bind, Glide loads the image through the app instance from a URL
 * made of settings value 5, the "BACKGROUND/" segment and the item's image_url. A shimmer drawable
 * shows while loading, and the image is cached on disk but not in memory. The adapter keeps the
 * list it is given and reads it by position, so callers change that list and then notify the
 * adapter.
 */
package com.syneno.snapcial.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.snapcial.databinding.RowBackgroundDownloadingBinding
import com.syneno.snapcial.instance
import java.util.ArrayList

class BackgroundDownloadAdapter(var list: MutableList<Data>, val containerWidth: Int) :
    RecyclerView.Adapter<BackgroundDownloadHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BackgroundDownloadHolder, position: Int) {
        val vApp = instance
        if (vApp != null) {
            // If the settings DAO or its value is null, the Elvis fallback adds no prefix. If
            // instance is null, nothing loads, so a recycled row keeps its previous image.
            Glide.with(vApp).load(
                (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "BACKGROUND/" + list[position].image_url
            ).placeholder(instance?.createShimmerDrawable())
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                .into(holder.binding.rowImg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundDownloadHolder {
        val inflate = RowBackgroundDownloadingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Width and height both use integer division of containerWidth, so rows are square; for
        // example 1080 / 4 gives 270 pixels, and 1082 / 4 also gives 270.
        inflate.rowImg.layoutParams.width = this.containerWidth / 4
        inflate.rowImg.layoutParams.height = this.containerWidth / 4
        return BackgroundDownloadHolder(inflate)
    }
}
