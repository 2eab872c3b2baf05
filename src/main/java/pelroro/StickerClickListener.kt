/*
 * Handles clicks on a sticker store item in one of two modes, fixed by which constructor built the
 * listener. In mode 0, a "Use" label selects the sticker through the adapter. Otherwise the
 * sticker is looked up in the local database, then either fetched through a reward handler or
 * downloaded directly, depending on a stored setting and the sticker's free flag. Mode 1 always
 * selects the sticker with false as the last flag.
 */
package pelroro

import android.view.View

import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.HomeData
import com.syneno.snapcial.store.adapter.StickerAdapter
import com.syneno.snapcial.store.downloadStickers
import com.syneno.snapcial.template.fetchUrlForActivity

/** Click listener for sticker items in the store. */
class StickerClickListener : View.OnClickListener {

    private val mode: Int
    private val adapter: StickerAdapter
    private val homeData: HomeData
    private val holder: StickerAdapter.StickerViewHolder

    /**
     * Only the parameter order tells the constructors apart: holder first gives mode 0.
     */
    constructor(
        holder: StickerAdapter.StickerViewHolder,
        adapter: StickerAdapter,
        homeData: HomeData
    ) {
        this.mode = 0
        this.holder = holder
        this.adapter = adapter
        this.homeData = homeData
    }

    /**
     * Adapter first gives mode 1.
     */
    constructor(
        adapter: StickerAdapter,
        homeData: HomeData,
        holder: StickerAdapter.StickerViewHolder
    ) {
        this.mode = 1
        this.holder = holder
        this.adapter = adapter
        this.homeData = homeData
    }

    override fun onClick(v: View?) {
        with(holder) {
            if (mode == 0) {
                val binding = holder.binding
                if (binding.actionText.text == "Use") {
                    adapter.onStickerSelect(homeData, adapterPosition, true)
                } else {
                    val stickerDao = RoomDatabaseGst.getStickerDao()
                    val sticker = stickerDao?.getSticker(homeData._id)
                    val appSettingsDao = RoomDatabaseGst.getAppSettingsDao()
                    // A missing DAO or value counts as "false", and toBoolean is true only for
                    // "true" in any letter case.
                    val isFreeUser = appSettingsDao?.getValue(133)
                        ?: "false"
                    val isPro = isFreeUser.toBoolean()
                    val context = adapter.context
                    // If the setting is absent and free is 1, the reward path runs; if the setting
                    // is "true", a known sticker downloads directly; if the sticker is not in the
                    // database, the click does nothing.
                    if (!isPro && sticker != null && sticker.free == 1) {
                        val root = context as SpiralRoot
                        val url =
                            RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: ""
                        val absoluteUrl = "${url}STIKKER/${homeData.thumbnail}"
                        fetchUrlForActivity(
                            root,
                            absoluteUrl,
                            AdRewardHandler(adapter, binding, sticker, homeData, 1)
                        )
                    } else if (sticker != null) {
                        // Both indicators are hidden before the download starts, and the
                        // completion lambda receives the binding.
                        binding.downloadButton.visibility = View.GONE
                        binding.statusIcon.visibility = View.GONE
                        context.downloadStickers(
                            sticker,
                            homeData.imagesData,
                            ViewUpdateLambda(7, adapter, binding)
                        )
                    }
                }
            } else {
                adapter.onStickerSelect(homeData, adapterPosition, false)
            }
        }
    }
}
