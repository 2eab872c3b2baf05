/*
 * A RecyclerView adapter that draws one square tile per frame image in a folder and forwards taps
 * to a five-argument click listener. On each bind it reads the premium flag from app settings to
 * choose which badges to show. It takes the download state from the downloadStatus map first, then
 * from files on disk via frameExists. Tile and icon sizes come from imageWidth divided by ratio,
 * and with ratio 5 the first row becomes a reset tile. Thumbnails load through Glide from a base
 * URL held in app settings.
 */
package com.syneno.frames

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syneno.createShimmerDrawable
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowRatioFramesBinding

class FramesAdapter(
    val imageWidth: Int,
    val folderId: String,
    val folderTitle: String,
    private val ratio: Int,
    val clickListener: Function5<@ParameterName(name = "image") FramesLatestImages, @ParameterName(
            name = "folderTitle"
        ) String, @ParameterName(name = "frameName") String, @ParameterName(
            name = "frameId"
        ) String, @ParameterName(name = "fromFrame") Boolean, Unit>
): RecyclerView.Adapter<FramesHolder>() {

    val pendingDownloads = HashMap<Any, Any>()
    /**
     * Keyed by imageUrl; only an entry equal to true shows the progress spinner, and a missing or
     * false entry falls back to the on-disk check.
     */
    val downloadStatus = HashMap<String, Boolean>()

    /**
     * Adapter positions index straight into this list, so it must not change without a matching
     * notify call.
     */
    var items = ArrayList<FramesLatestImages>()
    /**
     * Kept as a string so it can be compared with "5" in the sizing and reset-tile checks.
     */
    private var selectedRatio = ratio.toString()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: FramesHolder,
        position: Int
    ) {
        // Settings key 133 is read again on every bind; a missing DAO or value becomes "false",
        // and parseBoolean is true only for "true", ignoring case.
        val isPremium: Boolean = java.lang.Boolean.parseBoolean(
            RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
        )

        holder.apply {

            // Premium users never see the pro badge; other users see it only when the item's
            // premium field equals 1.
            proBadge.visibility = when (isPremium) {
                true -> View.GONE
                else -> if (items[position].premium == 1) View.VISIBLE else View.GONE
            }

            freemiumBadge.visibility = when (isPremium) {
                true -> View.GONE
                else -> if (isLiveAdsEnabled("Reward_Premium") && items[position].free == 1 && items[position].premium != 1) View.VISIBLE else View.GONE
            }

            if (downloadStatus.containsKey(items[position].imageUrl) && downloadStatus[items[position].imageUrl] == true) {
                downloadProgress.visibility = View.VISIBLE
                downloadingIcon.visibility = View.GONE
            } else {
                // Looks for filesDir/FRAME/<folderTitle>/<imageUrl>. If the file exists, both
                // indicators are hidden; if not, the download icon is shown.
                if (selectionLayout.context.frameExists(
                        folderTitle,
                        items[position].imageUrl
                    )
                ) {

                    downloadProgress.visibility = View.GONE
                    downloadingIcon.visibility = View.GONE

                } else {
                    downloadProgress.visibility = View.GONE
                    downloadingIcon.visibility = View.VISIBLE
                }
            }

            // This check looks under folderId rather than folderTitle, and it controls the whole
            // downloading overlay.
            if (selectionLayout.context.frameExists(
                    folderId,
                    items[position].imageUrl
                )
            ) {
                downloadingLayout.visibility = View.GONE
            } else {
                downloadingLayout.visibility = View.VISIBLE
            }

            if (ratio == 5) {
                frameImage.visibility = View.GONE
            } else {
                frameImage.visibility = View.VISIBLE
            }

            // An ARGB value with zero alpha, which makes the card fully transparent.
            frameCard.setCardBackgroundColor(Color.parseColor("#00000000"))



            // Integer division gives a square cell. For example, imageWidth 600 and ratio 3 give a
            // 200px side. A ratio of 0 would throw ArithmeticException.
            mainLayout.layoutParams.height = imageWidth / ratio

            mainLayout.layoutParams.width = imageWidth / ratio

            // The icons take one fifth of the cell, so 600 / 5 / 3 = 40px. For ratio 5 the
            // layout's own sizes are kept.
            if (selectedRatio != "5") {
                downloadingIcon.layoutParams.height = (imageWidth / 5) / ratio
                downloadingIcon.layoutParams.width = (imageWidth / 5) / ratio
                downloadProgress.layoutParams.height = (imageWidth / 5) / ratio
                downloadProgress.layoutParams.width = (imageWidth / 5) / ratio
            }

            // With ratio 5, position 0 is a reset tile and its item's image is never loaded.
            if (position == 0 && selectedRatio == "5") {
                resetLayout.visibility = View.VISIBLE
                selectionLayout.visibility = View.GONE
            } else {
                resetLayout.visibility = View.GONE
                selectionLayout.visibility = View.VISIBLE
                // The URL is the settings key 5 prefix, then "FRAME/", then imageUrl; if the
                // prefix is missing, only the relative part remains. A shimmer drawable is shown
                // until the image loads.
                Glide.with(mainLayout.context).load(
                    (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "FRAME/" + items[position].imageUrl
                ).placeholder(mainLayout.context.createShimmerDrawable())
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                    )
                    .fitCenter().into(spiralIcon)
            }

            // Listeners are set again on every bind and capture that bind's position. A reset tap
            // sends an empty frameName and passes the ratio as frameId.
            resetLayout.setOnClickListener {
                clickListener.invoke(items[position], folderTitle, "", ratio.toString(), false)
            }

            // Sends the item's imageUrl as frameName and the ratio string as frameId; fromFrame is
            // always false here.
            selectionLayout.setOnClickListener {
                clickListener.invoke(
                    items[position], folderTitle, items[position].imageUrl,
                    ratio.toString(), false
                )
            }
        }


    }

    /**
     * Inflates without attaching to parent, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FramesHolder = FramesHolder(
        RowRatioFramesBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.row_ratio_frames, parent, false)
        )
    )
}
