/*
 * Binds a list of CollageThumb rows into one of two layouts, chosen once by the constructor's
 * viewType: 0 gives the thumbnail row, any other value gives the icon row with a progress bar.
 * Each bind reads app setting 133 to pick a pro or freemium badge, and uses setting 5 as the
 * prefix for non-asset image URLs loaded through Glide. Callers change thumbs, downloadStates,
 * selectedPosition and progress directly, and none of these fields notifies the adapter on change.
 * Clicks go to AdapterClickListener or ItemClickListener2 with the bind-time position and row.
 */
package com.syneno.collagelib.adapter

import android.graphics.PorterDuff
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.databinding.RecyclerViewItemBinding
import com.syneno.snapcial.databinding.RowCollageThumbBinding
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.store.visibilityFor

import pelroro.AdapterClickListener
import pelroro.CommonUtils2
import pelroro.ItemClickListener2

class CollageThumbsAdapter(
    val activity: AppCompatActivity,
    val viewType: Int,
    val onItemClick: (position: Int, thumb: CollageThumb?, download: Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list, indexed directly by position in every bind.
     */
    var thumbs = ArrayList<CollageThumb>()

    /**
     * Keyed by idOnline; only an entry mapped to true makes an icon row show its progress bar
     * instead of the download icon.
     */
    val downloadStates = HashMap<String, Boolean>()
    /**
     * In the icon layout, the row at this position gets the selected background and every other
     * row gets the update background.
     */
    var selectedPosition = 0
    /**
     * A single progress value shared by every row marked as downloading, so two downloads at once
     * show the same number.
     */
    var progress: Int = 0
    /**
     * Theme attribute resolved lazily on the first icon-row bind and reused afterwards for the
     * icon tint.
     */
    var iconAttrValue: TypedValue? = null
    override fun getItemCount(): Int {
        return thumbs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the adapter's own viewType, qualified with this@ because the parameter of the same
        // name shadows it; the parameter itself is ignored.
        if (this@CollageThumbsAdapter.viewType == 0) {
            val view =   LayoutInflater.from(parent.context).inflate(R.layout.row_collage_thumb, parent, false)
            return CollageThumbsHolder(RowCollageThumbBinding.bind(view))



        }else{
            val view =   LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item, parent, false)
            return CollageHolder(RecyclerViewItemBinding.bind(view))



        }



    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowData = thumbs[position]
        if (holder is CollageThumbsHolder){
            val holder=holder as CollageThumbsHolder

            // String?.toBoolean() is true only for a case-insensitive "true", so a null DAO or a
            // missing value counts as false.
            val isFreemiumEnable = RoomDatabaseGst.getAppSettingsDao()?.getValue(
                133
            ).toBoolean()
            val myBinding: RowCollageThumbBinding = holder.binding
            // With setting 133 not true, a free row shows the freemium badge and a premium,
            // non-free row shows the pro badge, e.g. free=false, premium=true gives pro; when the
            // setting reads true, no badge shows.
            if (!isFreemiumEnable && rowData.free) {
                myBinding.rowPro.visibility = View.GONE
                myBinding.rowFreemium.visibility = View.VISIBLE
            } else {

                val isPro = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                    .toBoolean()
                if (!isPro && rowData.premium) {
                    myBinding.rowPro.visibility = View.VISIBLE
                    myBinding.rowFreemium.visibility = View.GONE
                } else {
                    myBinding.rowPro.visibility = View.GONE
                    myBinding.rowFreemium.visibility = View.GONE
                }
            }
            myBinding.rowDownloadingIcon.visibility = rowData.idOnline.visibilityFor()
            val mActivity=instance

            if(mActivity!=null){
                mActivity.let {
                    // Collage ids load the bundled asset by file URI; other rows load setting 5
                    // (empty if absent), "COLLAGE/" and the thumb name joined by concatThree;
                    // nothing loads when instance is null.
                    Glide.with(mActivity)
                        .load(  if (rowData.idOnline.isCollage()) Uri.parse(
                            "file:///android_asset/" + rowData.thumb
                        ) else CommonUtils2.concatThree(
                            RoomDatabaseGst.getAppSettingsDao()?.getValue(
                                5
                            ) ?: "",
                            "COLLAGE/", rowData.thumb
                        ))
                        .placeholder(mActivity.createShimmerDrawable())

                        .into(myBinding.rowCollageThumb)
                }
            }
            // The listener receives the bind-time position, the literal 3, this adapter and the
            // row.
            myBinding.rowCollageThumb.setOnClickListener(
                AdapterClickListener( position,3, this, rowData)
            )

        }else if (holder is CollageHolder){
            val holder=holder as CollageHolder

            val cardCollage: ImageView?
            val cardDownloading: AppCompatImageView?
            val mBinding: RecyclerViewItemBinding = holder.binding
            cardCollage = mBinding.imageViewCollageIcon
            cardDownloading = mBinding.rowDownloadingIcon
            val pr = mBinding.progressBar

            // Progress shows only for an idOnline mapped to true; any other row gets the download
            // icon from visibilityFor.
            if (downloadStates.containsKey(thumbs[position].idOnline) && downloadStates[thumbs[position].idOnline] == true) {
                pr.setProgress(progress)
                pr.visibility = View.VISIBLE
                cardDownloading.visibility = View.GONE
            } else {
                pr.visibility = View.GONE
                cardDownloading.visibility = thumbs[position].idOnline.visibilityFor()
            }


            // Resolved once against the view's theme; later binds reuse the cached TypedValue.
            if (iconAttrValue == null) {
                iconAttrValue = TypedValue()
                cardCollage.context.theme?.resolveAttribute(R.attr.app_collage_icon, iconAttrValue!!, true)

            }
            if (selectedPosition == position) {
                cardCollage.setBackgroundResource(R.drawable.bg_collage_thumb_selected)
            } else {
                cardCollage.setBackgroundResource(R.drawable.bg_collage_thumb_update)
            }
            val mA=instance
            if(mA!=null) {
                with(cardCollage) {
                    // SRC_ATOP tints the icon's drawn pixels with the attribute color; white is
                    // used only while iconAttrValue is null.
                    setColorFilter(
                        iconAttrValue?.data ?: ContextCompat.getColor(
                            mA,
                            R.color.white
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }

            // Same badge rule as the thumbnail row, with both checks reading setting 133.
            val isFreemiumEnable = RoomDatabaseGst.getAppSettingsDao()?.getValue(
                133
            ).toBoolean()
            if (!isFreemiumEnable && thumbs[position].free) {
                mBinding.rowPro.visibility = View.GONE
                mBinding.rowFreemium.visibility = View.VISIBLE
            } else {

                val isPro = RoomDatabaseGst.getAppSettingsDao()?.getValue(
                    133
                ).toBoolean()
                if (!isPro && thumbs[position].premium) {
                    mBinding.rowPro.visibility = View.VISIBLE
                    mBinding.rowFreemium.visibility = View.GONE
                } else {
                    mBinding.rowPro.visibility = View.GONE
                    mBinding.rowFreemium.visibility = View.GONE
                }
            }

            val mActivity=instance
            if(mActivity!=null){
                mActivity.let {
                    Glide.with(mActivity)
                        .load(  if (thumbs[position].idOnline.isCollage()) Uri.parse(
                            "file:///android_asset/" + thumbs[position].thumb
                        ) else CommonUtils2.concatThree(
                            RoomDatabaseGst.getAppSettingsDao()?.getValue(
                                5
                            ) ?: "",
                            "COLLAGE/", thumbs[position].thumb
                        ))
                        .placeholder(mActivity.createShimmerDrawable())
                        .into(mBinding.imageViewCollageIcon)
                }
            }
            // The listener gets this adapter, the bind-time position, the row, its binding and the
            // literal 0.
            cardCollage.setOnClickListener(
                ItemClickListener2( this, position,thumbs[position],mBinding,0    )


            )
        }








    }
}
