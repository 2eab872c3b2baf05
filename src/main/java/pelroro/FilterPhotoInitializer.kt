/*
 * Sets up the photo filter screen for its activity. After a 100 ms pause it reads app setting 133
 * and loads the banner and two native ads unless that setting is "true". If the intent carries a
 * "photo" extra, it parses it and loads the first entry's bitmap on the IO dispatcher. Only after
 * that load returns does it observe filterLiveData and attach the touch and click listeners.
 */
package pelroro

import com.google.gson.Gson
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.instance
import com.syneno.snapcial.activity.FilterPhotoActivity
import com.syneno.loadEditorBanner
import com.syneno.loadNativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FilterPhotoInitializer(val activity: FilterPhotoActivity) {

    suspend fun initialize() {
        delay(100)
        val dao = RoomDatabaseGst.getAppSettingsDao()
        // A missing DAO or value falls back to "false", so the ads load. toBoolean gives true only
        // for "true" in any letter case.
        if (!(dao?.getValue(133) ?: "false").toBoolean()) {
            activity.loadEditorBanner(activity.binding.adsContainer)

            instance?.loadNativeAd("Native_Back", false)
            instance?.loadNativeAd("Native_Save", false)
        }

        val intent = activity.intent.getStringExtra("photo")
        if (intent != null) {

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GalleryData objects and not raw maps.
            val listType = object :
                com.google.gson.reflect.TypeToken<ArrayList<com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData>>() {}.type
            val galleryData = Gson().fromJson<ArrayList<com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData>>(intent, listType)
            withContext(Dispatchers.IO) {
                // Only the first parsed entry is loaded, so the list must hold at least one item.
                FilterBitmapLoader(activity.viewModel, galleryData[0]).run()
            }
        }
        val binding = activity.binding
        // The observer is tied to the activity's lifecycle, so it stops delivering when the
        // activity is destroyed.
        activity.viewModel.filterLiveData.observe(activity, FunctionObserver(4, FilterPhotoCallback2(activity, binding, 1)))
        binding.imageTouchView.setOnTouchListener(activity)
        binding.backgroundTouchView.setOnTouchListener(activity)
        binding.backButton.setOnClickListener(FilterClickListener(activity, 0))
        binding.selectButton.setOnClickListener(
            FilterBindingClickListener(
                binding, activity
            )
        )
        binding.cancelButton.setOnClickListener(FilterClickListener(activity, 1))
        binding.doneButton.setOnClickListener(FilterClickListener(activity, 2))
        // The done and submit buttons share code 2, so both trigger the same action.
        binding.submitButton.setOnClickListener(FilterClickListener(activity, 2))
        binding.redoButton.setOnClickListener(
            FilterBindingClickListener(
                activity, binding, 1
            )
        )
        binding.undoButton.setOnClickListener(
            FilterBindingClickListener(
                activity, binding, 2
            )
        )
        binding.resetButton.setOnClickListener(FilterClickListener(activity, 3))
        binding.compareButton.setOnClickListener(FilterClickListener(activity, 4))
    }
}
