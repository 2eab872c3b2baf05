package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.model.HomeData
import com.syneno.snapcial.store.fragment.StickerFragment
import com.syneno.snapcial.store.fragment.StickerPageChangeCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loadStickers(fragment: StickerFragment) {
    // After a 250 ms wait, the binding may be gone. In that case nothing runs and the loading view
    // stays visible.
    delay(250)
    val b = fragment.binding ?: return
    val stickerItems = ArrayList<HomeData>()
    val stickers = RoomDatabaseGst.getStickerDao()?.getData()
    // For a null or empty sticker table, no pager or button setup happens. Only the loading view
    // is hidden.
    if (!stickers.isNullOrEmpty()) {
        for (s in stickers) {
            // A sticker whose JSON or number fields fail to parse is skipped, and the rest still
            // load.
            try {
                val homeData = HomeData().apply {
                    _id = s.id; title = s.title; thumbnail = s.thumbnail
                    position = s.position; category = s.category
                    imagesData = Gson().fromJson<ArrayList<Data>>(s.imagesList, object : TypeToken<ArrayList<Data>>() {}.type)
                    enable = s.enable; is_free = s.free; date = s.date; list_pos = 0
                    premium = s.premium
                }
                stickerItems.add(homeData)
            } catch (e: JsonParseException) { e.printStackTrace() }
              catch (e: NumberFormatException) { e.printStackTrace() }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = StickerSetupLambda(b, fragment, stickerItems))
        b.viewPager.registerOnPageChangeCallback(StickerPageChangeCallback(b, fragment, stickerItems))
        b.prevButton.setOnClickListener(StickerPagerClickListener(b, fragment, stickerItems, 0))
        b.nextButton.setOnClickListener(StickerPagerClickListener(b, fragment, stickerItems))
        b.backButton.setOnClickListener(ClickDispatcher2(fragment, 1))
        b.actionButton.setOnClickListener(StickerPagerClickListener(b, fragment, stickerItems, 2))
    }
    b.loadingView.setVisibility(View.GONE)
}
