/*
 * Shows Data items as square thumbnails that Glide loads from sortUrl combined with a path taken
 * from each item. Each cell is sized from itemSize when its holder is created. A progress
 * indicator stays over the cell until Glide reports that the image is ready.
 */
package com.syneno.snapcial.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.syneno.model.Data
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowViewMaterialBinding
import java.util.ArrayList
import pelroro.CommonUtils2

class MaterialAdapter(
    private val itemSize: Int, private val sortUrl: String,
    private val dataList: ArrayList<Data>
) : RecyclerView.Adapter<MaterialHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialHolder {
        val imgDataBinding = RowViewMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = MaterialHolder(imgDataBinding)
        // Each side is a third of itemSize, so an itemSize of 1080 gives 360 by 360 cells, and
        // integer division drops any remainder.
        viewHolder.rowLayout.layoutParams.height = itemSize / 3
        viewHolder.rowLayout.layoutParams.width = itemSize / 3
        return viewHolder
    }

    override fun onBindViewHolder(holder: MaterialHolder, position: Int) {
        // The indicator is shown again on every bind because a recycled holder may still have it
        // hidden from an earlier row.
        holder.progressWave.visibility = View.VISIBLE
        Glide.with(holder.itemView.context).load(
            if (sortUrl.contains("GLASSSTIKER/") || sortUrl.contains("GLASSSHAP/")) {
                CommonUtils2.concatStrings(sortUrl, dataList[position].thumbnail)
            } else {
                CommonUtils2.concatStrings(sortUrl, dataList[position].image_url)
            }
        ).apply(
            RequestOptions().placeholder(R.drawable.ic_loading)
                .priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
        ).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide carry on with its normal failure handling, and the
                // progress indicator stays visible after a failed load.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Hides the indicator, and returning false still lets Glide place the drawable
                // into imgPreview.
                holder.progressWave.visibility = View.GONE
                return false
            }
        }).into(holder.imgPreview)
    }
}
