/*
 * Waits briefly, then loads every stored sticker row from the Room database and converts each into
 * a HomeData whose image list is parsed from JSON with Gson. When at least one row exists, it
 * launches the pager setup in the view's lifecycle scope and wires the page-change callback and
 * the buttons, all sharing the same item list. The loading view is hidden in every case once a
 * binding exists.
 */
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
    // After the 250 ms pause, a null binding means the view is gone, so the function returns
    // without touching the UI.
    delay(250)
    val binding = fragment.binding ?: return
    val stickerItems = ArrayList<HomeData>()
    val stickers = RoomDatabaseGst.getStickerDao()?.getData()
    if (!stickers.isNullOrEmpty()) {
        for (sticker in stickers) {
            // A row whose JSON or numbers fail to parse is skipped, and the remaining rows are
            // still shown.
            try {
                val homeData = HomeData().apply {
                    _id = sticker.id; title = sticker.title; thumbnail = sticker.thumbnail
                    position = sticker.position; category = sticker.category
                    imagesData = Gson().fromJson<ArrayList<Data>>(sticker.imagesList, object : TypeToken<ArrayList<Data>>() {}.type)
                    enable = sticker.enable; is_free = sticker.free; date = sticker.date; list_pos = 0
                    premium = sticker.premium
                }
                stickerItems.add(homeData)
            } catch (e: JsonParseException) { e.printStackTrace() }
              catch (e: NumberFormatException) { e.printStackTrace() }
        }
        // The setup runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch(block = StickerSetupLambda(binding, fragment, stickerItems))
        binding.viewPager.registerOnPageChangeCallback(StickerPageChangeCallback(binding, fragment, stickerItems))
        binding.prevButton.setOnClickListener(StickerPagerClickListener(binding, fragment, stickerItems, 0))
        binding.nextButton.setOnClickListener(StickerPagerClickListener(binding, fragment, stickerItems))
        binding.backButton.setOnClickListener(ClickDispatcher2(fragment, 1))
        binding.actionButton.setOnClickListener(StickerPagerClickListener(binding, fragment, stickerItems, 2))
    }
    // This also runs when no stickers exist, leaving the screen with no pager wiring.
    binding.loadingView.setVisibility(View.GONE)
}
