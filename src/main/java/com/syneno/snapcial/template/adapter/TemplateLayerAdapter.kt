/*
 * Lists the layers of a template, each with a lock marker, a thumbnail or color swatch, and a type
 * title. The caller owns the layers list, and each bind reads the model at that position. A tap on
 * the drag handle hands the row's holder to the TemplateDragStarter given at construction.
 */
package com.syneno.snapcial.template.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.RowTemplateLayersBinding
import com.syneno.snapcial.template.pojo.TemplateLayerModel
import pelroro.TemplateDragStarter

class TemplateLayerAdapter(
    var layers: ArrayList<TemplateLayerModel>,
    val onItemClick: TemplateDragStarter
) : RecyclerView.Adapter<TemplateLayerHolder>() {

    override fun getItemCount() = layers.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateLayerHolder {
        val rowTemplateLayers = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_template_layers, parent, false)

        return TemplateLayerHolder(
            RowTemplateLayersBinding.bind(rowTemplateLayers)
        )
    }

    override fun onBindViewHolder(holder: TemplateLayerHolder, position: Int) {
        holder.binding.apply {
            // INVISIBLE rather than GONE keeps the lock icon's space, so the row layout is the
            // same whether or not the layer is locked.
            rowLock.visibility = if (layers[position].isLock) View.VISIBLE else View.INVISIBLE
            if (layers[position].image != "") {
                // For a background-color layer, the image field holds a color string. Any pending
                // Glide load is cleared first, so it cannot later replace the swatch in a recycled
                // row.
                if (layers[position].isMainBackgroundsColor){
                    Glide.with(rowImg.context).clear(rowImg)
                    rowImg.setImageDrawable(null)
                    rowImg.setBackgroundColor(Color.parseColor(layers[position].image))
                }else {
                    // Images are cached on disk but skip the memory cache, so each bind reloads
                    // from disk. A shimmer drawable shows while the image loads.
                    Glide.with(rowImg.context).load(layers[position].image)
                        .placeholder(instance?.createShimmerDrawable())
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                        )
                        .into(rowImg)
                }
            } else {
                rowImg.setImageResource(0)
            }
            // Flags are tested in this order and the first true one wins. A layer flagged both
            // isTextFrame and isText is titled Text Background, and a layer with no flag set is
            // titled Image.
            rowTitle.text = when {
                layers[position].isTextFrame -> {
                    "Text Background"
                }
                layers[position].isText -> {
                    "Text"
                }
                layers[position].isSticker -> {
                    "Sticker"
                }
                layers[position].isFrame -> {
                    "Frame"
                }
                layers[position].isMainBackgroundsImg -> {
                    "Background"
                }
                layers[position].isMainBackgroundsColor -> {
                    "Background Color"
                }
                else -> {
                    "Image"
                }
            }
            rowDrag.setOnClickListener {
                onItemClick(holder)
            }
        }
    }
}
