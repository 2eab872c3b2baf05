/*
 * Binds template thumbnails into tag rows. The card height is sized from each template's ratio
 * string, and the image is loaded from stored setting 5 plus TEMPLATE/ and the template's
 * thumbnail name.
 */
package com.syneno.snapcial.activity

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
import com.syneno.snapcial.databinding.RowViewTagBinding
import com.syneno.snapcial.template.pojo.TemplateData
import kotlin.math.roundToInt

class HomeViewTagTemplate(
    val list: ArrayList<TemplateData>,
    private val itemWidth: Int,
    private val itemHeight: Int,
) : RecyclerView.Adapter<HomeViewHolder>() {

    /**
     * Captured once from the first inflated row and restored on each bind. Without it, a recycled
     * holder last bound as 1:1 would keep the square width.
     */
    private var cardWidth: Int? = null

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {

        val binding = holder.binding
        binding.adsContainer.visibility = View.GONE
        binding.tagView.visibility = View.VISIBLE
        val ratio = list[position].templateJson.ratio
        binding.card.apply {
            cardWidth?.let { layoutParams.width = it }
            // With itemHeight 400, a 9:16 card is 280 high and a 4:5 card is 208. A 1:1 card at
            // itemWidth 200 is 178 square. Any other ratio gets the _150sdp dimension truncated to
            // whole pixels.
            when (ratio) {
                "1:1" -> {
                    layoutParams.height = (itemWidth * 0.89).roundToInt()
                    layoutParams.width = (itemWidth * 0.89).roundToInt()
                }
                "9:16" -> {
                    layoutParams.height = (itemHeight * 0.7).roundToInt()
                }
                "4:5" -> {
                    layoutParams.height = (itemHeight * 0.52).roundToInt()
                }
                else -> {
                    layoutParams.height = binding.tagView.context.resources.getDimension(R.dimen._150sdp).toInt()
                }
            }
        }

        with(holder.itemView.context) {
            // setting 5 holds the base URL of the thumbnails
            Glide.with(this)
                .load(
                    (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "TEMPLATE/" + "${list[position].thumbnail}"
                )
                .placeholder(this.createShimmerDrawable())
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                .into(binding.tagView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val binding = RowViewTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (cardWidth == null) cardWidth = binding.card.layoutParams.width
        return HomeViewHolder(binding)
    }
}
