/*
 * Binds TemplateData rows into a RecyclerView list of template thumbnails. Each row takes its
 * background color from the template JSON, gets a height chosen by the aspect ratio, and shows a
 * thumbnail loaded from the remote base URL. A Pro or freemium badge is shown depending on app
 * setting 133 and the item's premium flags. Clicks report the item, its position, the holder and
 * true to onItemClick.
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
import com.intuit.sdp.R
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.RowTemplateListBinding
import com.syneno.snapcial.instance
import com.syneno.snapcial.template.pojo.TemplateData
import kotlin.math.roundToInt

/**
 * parentWidth is used only to size square templates.
 */
class TemplateAdapter(
    var items: ArrayList<TemplateData>,
    val parentWidth: Int,
    val onItemClick: (TemplateData, Int, TemplateHolder, Boolean) -> Unit,
) : RecyclerView.Adapter<TemplateHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TemplateHolder {
        return TemplateHolder(
            RowTemplateListBinding.bind(
                LayoutInflater.from(parent.context).inflate(com.syneno.snapcial.R.layout.row_template_list, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: TemplateHolder, position: Int) {
        holder.binding.apply {
            // Color.parseColor throws IllegalArgumentException if backgroundColor is not a
            // parsable color string.
            rowTemplateLayout.setBackgroundColor(Color.parseColor(this@TemplateAdapter.items[position].templateJson.backgroundColor))

            // Only "1:1" scales with the parent, for example a parentWidth of 1000 gives 480 px;
            // "4:5", "9:16" and any other ratio use fixed sdp dimensions.
            when (this@TemplateAdapter.items[position].templateJson.ratio) {
                "1:1" -> rowTemplateLayout.layoutParams.height =
                    (parentWidth * .480).roundToInt()

                "4:5" -> rowTemplateLayout.layoutParams.height =
                    rowTemplateLayout.context.resources.getDimension(R.dimen._178sdp).toInt()

                "9:16" -> rowTemplateLayout.layoutParams.height =
                    rowTemplateLayout.context.resources.getDimension(R.dimen._253sdp).toInt()

                else -> rowTemplateLayout.layoutParams.height =
                    rowTemplateLayout.context.resources.getDimension(R.dimen._150sdp).toInt()
            }

            // Shows a shimmer placeholder while loading, keeps the file in Glide's disk cache and
            // skips the memory cache.
            rowTemplateImg.apply {
                // Setting 5 holds the base URL of the remote assets
                Glide.with(context)
                    .load(
                        (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "TEMPLATE/" + this@TemplateAdapter.items[position].thumbnail
                    )
                    .placeholder(instance?.createShimmerDrawable())
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                    .into(this)
            }

            // The final true is passed on every click from this adapter.
            rowTemplateImg.setOnClickListener {
                onItemClick(
                    this@TemplateAdapter.items[position],
                    position,
                    holder,
                    true
                )
            }

            // If setting 133 parses as "true", no badge is shown. Otherwise premium == 1 shows the
            // freemium badge, and purchasePremium is checked only when premium is not 1. For
            // example, premium 0 with purchasePremium 1 shows Pro.
            if (RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() != true && this@TemplateAdapter.items[position].premium == 1) {
                rowPro.visibility = View.GONE
                rowFreemium.visibility = View.VISIBLE
            } else {
                if (RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() != true && this@TemplateAdapter.items[position].purchasePremium == 1) {
                    rowPro.visibility = View.VISIBLE
                    rowFreemium.visibility = View.GONE
                } else {
                    rowPro.visibility = View.GONE
                    rowFreemium.visibility = View.GONE
                }
            }
        }
    }
}
