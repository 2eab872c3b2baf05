/*
 * Click handler for a background row whose behaviour is fixed by the constructor used. Mode 0
 * forwards rows whose button reads "Use" to the adapter's click listener as selected; otherwise
 * the stored background record picks between fetching the thumbnail URL with an AdRewardHandler
 * and starting a download with a ViewUpdateLambda. Mode 1 just forwards the item with false.
 */
package pelroro

import android.view.View
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.store.adapter.BackgroundAdapter
import com.syneno.snapcial.store.downloadBackgrounds
import com.syneno.snapcial.template.fetchUrlForActivity

class BackgroundItemClickListener private constructor(
    private val holder: BackgroundAdapter.BackgroundViewHolder,
    private val adapter: BackgroundAdapter,
    private val item: HomeData,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Argument order alone picks the mode: holder first gives 0, adapter first gives 1.
     */
    constructor(holder: BackgroundAdapter.BackgroundViewHolder, adapter: BackgroundAdapter, item: HomeData) :
        this(holder, adapter, item, 0)

    constructor(adapter: BackgroundAdapter, item: HomeData, holder: BackgroundAdapter.BackgroundViewHolder) :
        this(holder, adapter, item, 1)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (holder.binding.buttonText.text == "Use") {
                    adapter.clickListener.invoke(item, holder.adapterPosition, true)
                } else {
                    // Retrieve the item
                    val backgroundData = RoomDatabaseGst.getBackgroundsDao()?.getById(item._id)
                    // A missing settings DAO or value reads as false.
                    val shouldShowAd = (RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()
                    val context = adapter.context
                    // The fetch happens only for a stored record with free == 1 while setting 133
                    // is false; e.g. free = 0, or the setting true, falls to the download branch.
                    if (!shouldShowAd && backgroundData != null && backgroundData.free == 1) {
                        fetchUrlForActivity(
                            context as SpiralRoot,
                            "${RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""}BACKGROUND/${item.thumbnail}",
                            AdRewardHandler(adapter, holder.binding, backgroundData, item, 0)
                        )
                    } else {
                        // Without a stored record this click does nothing.
                        backgroundData?.let {
                            // Update UI for freemium rows
                            holder.binding.downloadCard.visibility = View.GONE
                            holder.binding.freemiumRow.visibility = View.GONE

                            // Initiate download
                            context.downloadBackgrounds(it, item.imagesData, ViewUpdateLambda(0, adapter, holder.binding))
                        }
                    }
                }
            }

            else -> {
                adapter.clickListener.invoke(item, holder.adapterPosition, false)
            }
        }
    }
}
