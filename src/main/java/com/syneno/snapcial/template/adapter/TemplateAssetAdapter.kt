/*
 * Lists sticker or template-background assets in a RecyclerView grid. Every cell is sized to one
 * fifth of width. Stickers load into image, and backgrounds load into icon with an overlay
 * container that is shown from the shared assetStates map. assetPath turns each image_url into a
 * loadable path, and a click on either view passes the Data item to onItemClick.
 */
package com.syneno.snapcial.template.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.createShimmerOptions
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowTemplateStickerBinding

/**
 * Shared state at top level, keyed by image_url; only a true value shows the container over a
 * background cell.
 */
val assetStates = HashMap<String,Boolean>()

/**
 * Paths starting with "android_asset" load as given; all others get the base URL (setting 5) plus
 * the folder (STIKKER/ or TEMPLATEBACKGROUND/).
 */
fun assetPath(imageUrl: String, folder: String): String =
    if (imageUrl.startsWith("android_asset") || imageUrl.startsWith("file:")) imageUrl
    else (RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: "") + folder + imageUrl
/**
 * isSticker decides which view is shown and which remote folder is used; width sets cell size.
 */
class TemplateAssetAdapter(
    val isSticker: Boolean,
    val width: Int,
    val onItemClick: (Data) -> Unit,
) : RecyclerView.Adapter<TemplateAssetHolder>() {

    /**
     * Starts empty; the owner assigns or fills it.
     */
    var items = ArrayList<Data>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TemplateAssetHolder {
        return TemplateAssetHolder(
            RowTemplateStickerBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.row_template_sticker, parent, false)
            )
        ).apply {
            binding.apply {
                if (isSticker) {
                    // One fifth of the width, so a width of 1080 gives a 216 px square.
                    image.layoutParams.height = width / 5
                    image.layoutParams.width = width / 5
                } else {
                    icon.layoutParams.height = width / 5
                    icon.layoutParams.width = width / 5

                    container.layoutParams.height = width / 5
                    container.layoutParams.width = width / 5
                }

            }
        }
    }

    override fun onBindViewHolder(holder: TemplateAssetHolder, position: Int) {
        holder.binding.apply {
            if (isSticker) {
                image.visibility = View.VISIBLE
                container.visibility = View.GONE

            } else {

                // A missing key and a false value both hide the container.
                if(assetStates.containsKey(items[position].image_url) && assetStates[items[position].image_url] == true){
                    container.visibility = View.VISIBLE
                }else{
                    container.visibility = View.GONE
                }
                icon.visibility = View.VISIBLE
            }

            // Sticker paths get the "STIKKER/" folder and background paths get
            // "TEMPLATEBACKGROUND/".
            val path = assetPath(items[position].image_url, if (isSticker) "STIKKER/" else "TEMPLATEBACKGROUND/")

            // The shimmer placeholder is sized to the same one-fifth cell.
            Glide.with(image.context)
                .applyDefaultRequestOptions(createShimmerOptions(width / 5))
                .load(path)
                .into(
                    if (isSticker) {
                        image
                    } else {
                        icon
                    }
                )

            image.setOnClickListener {
                onItemClick(items[position])
            }

            icon.setOnClickListener {
                onItemClick(items[position])
            }
        }
    }
}
