/*
 * Binds a fixed list of Doodle rows, marking selectedPosition with an overlay and then splitting
 * on source. Rows whose source is "offline" decode their thumbnail synchronously from app assets
 * and hide all badges. Other rows load a remote thumbnail through Glide, look up saved data by id
 * in the save-material DAO, and pick a pro or freemium badge from app setting 133. The saved data,
 * or null, decides the download icon and is handed to ItemClickListener.
 */
package com.syneno.collagelib.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.RowDoodleItemBinding

import pelroro.AdapterClickListener
import pelroro.ItemClickListener

class DoodlePaintAdapter(
    val doodles: List<Doodle>, val onItemSelected: ((doodle: Doodle) -> Unit)
) :
    RecyclerView.Adapter<DoodlePaintAdapter.DoodlePaintHolder>() {
    /**
     * Only the row at this position shows the listItemSelected overlay; the overlay moves only
     * when both the old and the new row are rebound.
     */
    var selectedPosition = 0
    class DoodlePaintHolder(val binding: RowDoodleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return doodles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoodlePaintHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_doodle_item, parent, false)
        return DoodlePaintHolder(RowDoodleItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: DoodlePaintHolder, position: Int) {
        val rowItem = doodles[position]
if(selectedPosition==position){

    holder.binding.listItemSelected.visibility=View.VISIBLE
}else{
    holder.binding.listItemSelected.visibility=View.GONE
}
        // Exact, case-sensitive match on "offline"; every other source, including an empty one,
        // takes the remote path.
        if (rowItem.source == "offline") {
            // Get input stream
            val ims = instance?.getAssets()?.open(rowItem.thumbnail)
            // use closes the asset stream; a null instance leaves ims null and undecodable data
            // makes decodeStream return null, and both cases end in a cleared image.
            val thumbnailBitmap: Bitmap? = ims?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options()) }
            // Cancels any Glide request still tied to this recycled view, so a remote load from an
            // earlier bind cannot overwrite the asset bitmap.
            Glide.with(holder.binding.listItemImage).clear(holder.binding.listItemImage)
            holder.binding.listItemImage.setImageBitmap(thumbnailBitmap)
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.GONE
            holder.binding.rowDownloadingIcon.visibility = View.GONE
            // The listener receives the bind-time position, the literal 4, this adapter and the
            // doodle.
            holder.itemView.setOnClickListener(
                AdapterClickListener( position,4, this, rowItem)
            )


} else {
    val mActivity=instance

    if(mActivity!=null){
        mActivity.let {
            // The URL is setting 5 (empty if missing), then "DOODLE/THUMBNAIL/", then the
            // thumbnail name; results are disk-cached in every form while the memory cache is
            // bypassed.
            Glide.with(mActivity)
                .load(   (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "DOODLE" + "/THUMBNAIL/" + rowItem.thumbnail)
                .placeholder(mActivity.createShimmerDrawable())
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                        .skipMemoryCache(
                            true
                        )
                )
                .into(holder.binding.listItemImage)
        }
    }
    val saveMaterialkDao = RoomDatabaseGst.getSaveMaterialDao()
    val settingdatakDao = RoomDatabaseGst.getAppSettingsDao()
    var data: String? = null
    // An empty id skips the lookup, so data stays null and the download icon shows.
    if (rowItem.id.length > 0) data = saveMaterialkDao?.getData(rowItem.id)
    val isFreemiumEnable: Boolean =
        settingdatakDao?.getValue(133).toBoolean()
    // Premium is checked before free, the reverse of the collage adapter: with setting 133 not
    // true, is_premium 1 shows pro even when is_free is also 1.
    if (!isFreemiumEnable && rowItem.is_premium == 1) {
        holder.binding.rowPro.visibility = View.VISIBLE
        holder.binding.rowFreemium.visibility = View.GONE
    } else {
        val isPro: Boolean =
            settingdatakDao?.getValue(133).toBoolean()
        if (!isPro && rowItem.is_free == 1) {
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.VISIBLE
        } else {
            holder.binding.rowPro.visibility = View.GONE
            holder.binding.rowFreemium.visibility = View.GONE
        }
    }
    if (data == null) {
        holder.binding.rowDownloadingIcon.visibility = View.VISIBLE
    } else {
        holder.binding.rowDownloadingIcon.visibility = View.GONE
    }

    // The listener gets this adapter, the bind-time position, the looked-up data (null when
    // absent), the doodle and the binding.
    holder.itemView.setOnClickListener(
        ItemClickListener(this, position, data, rowItem, holder.binding)
    )

}

    }



}
