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
import com.syneno.snapcial.store.fragment.StickerPageChangeListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loadStickers(fragment: StickerFragment) {
    // After a 250 ms wait, the binding may be gone. In that case nothing runs and the loading view
    // stays visible.
    delay(250)
    val b = fragment.binding.value ?: return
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
                    set_id(s.id); setTitle(s.title); setThumbnail(s.thumbnail)
                    setPosition(s.position); setCategory(s.category)
                    setImagesData(Gson().fromJson<ArrayList<Data>>(s.imagesList, object : TypeToken<ArrayList<Data>>() {}.type))
                    setEnable(s.enable); set_free(s.free); setDate(s.date); setList_pos(0)
                    setPremium(s.premium)
                }
                stickerItems.add(homeData)
            } catch (e: JsonParseException) { e.printStackTrace() }
              catch (e: NumberFormatException) { e.printStackTrace() }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = StickerSetupLambda(b, fragment, stickerItems, null))
        b.viewPager.a(StickerPageChangeListener(b, fragment, stickerItems))
        b.firstActionButton.setOnClickListener(StickerBindingClickListener(b, fragment, stickerItems, 0))
        b.secondActionButton.setOnClickListener(StickerBindingClickListener(b, fragment, stickerItems))
        b.backButton.setOnClickListener(ClickDispatcher2(fragment, 1))
        b.thirdActionButton.setOnClickListener(StickerBindingClickListener(b, fragment, stickerItems, 2))
    }
    b.loadingView.setVisibility(View.GONE)
}
