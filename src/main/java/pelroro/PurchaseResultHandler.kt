/*
 * Acts as a two-argument callback for CollageActivity, with caseIndex, fixed at construction,
 * choosing the behaviour. Every case but 4 reads p1 as the purchase outcome; on success it logs an
 * analytics event and refreshes the activity's adapters, and on failure it does nothing. Case 2
 * also triggers a save click, and case 9 starts a save-and-share task. Case 4 instead takes an
 * image path, swaps it into the current collage cell and always closes the loading dialog. Each
 * case casts p2 to a String key that none reads, and each returns Unit.
 */
package pelroro

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.event.trackHomeMenuClick
import kotlinx.coroutines.launch

class PurchaseResultHandler(
    private val activity: CollageActivity,
    private val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_back_doodle_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }

            1 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_back_save_photo_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }

            2 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_save_purchase_success")
                    activity.refreshAllAdapters()
                    // Setting 133 is read as text. A missing DAO or value falls back to "false",
                    // and toBoolean treats anything but "true" (any case) as false.
                    val areAdsHidden = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                        ?: "false"
                    // textView2 is clicked when ads are hidden, relativeLayout4 is absent, or it
                    // is not VISIBLE; only a visible relativeLayout4 with ads showing gets the
                    // click.
                    if (areAdsHidden.toBoolean() || activity.binding?.relativeLayout4 == null || activity.binding?.relativeLayout4?.visibility != View.VISIBLE) {
                        activity.binding?.textView2?.performClick()
                    } else {
                        activity.binding?.relativeLayout4?.performClick()
                    }
                }
                Unit
            }

            3 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_save_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }

            4 -> {
                val uri = p1 as String
                val key = p2 as String
                if (uri.isNotEmpty()) {
                    val maxSize = Utility.calculateMaxCellCount(1500f, 1)
                    try {
                        val bitmap = Utility.decodeBitmapFile(maxSize, uri)
                        // A missing collageView or shapeIndex yields -1, which skips the update
                        // but still reaches the dismissal below.
                        val currentIndex = activity.collageView?.shapeIndex ?: -1
                        if (currentIndex >= 0) {
                            // The decoded bitmap goes into collageBitmaps and into the shape at
                            // the same index in each layout, so every layout shows the new image.
                            activity.collageBitmaps?.set(currentIndex, bitmap)
                            activity.shapeLayouts.forEach { layout ->
                                layout.shapes[currentIndex].setBitmap(bitmap, false)
                            }
                            // ActivityActionRunnable case 0 runs on the main thread 1000 ms later.
                            Handler(Looper.getMainLooper()).postDelayed(
                                ActivityActionRunnable(activity, 0),
                                1000
                            )
                        }
                    } catch (e: NullPointerException) {
                        // Only a NullPointerException from decoding or the cell update is caught;
                        // it is logged and reported by toast.
                        e.printStackTrace()
                        Toast.makeText(activity, "Could not load the selected image", Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs on every path through case 4, including an empty uri.
                activity.dismissLoadingDialog()
                Unit
            }

            5 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_layout_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }

            6 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_layout_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }

            7 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_frame_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }

            8 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_doodle_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }

            9 -> {
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_save_purchase_success")
                    activity.refreshAllAdapters()
                    // lifecycleScope ties the save-and-share coroutine to the activity's
                    // lifecycle, so it is cancelled once the activity is destroyed.
                    activity.lifecycleScope.launch {
                        SaveAndShareTask(activity).run()
                    }
                }
                Unit
            }

            else -> {
                // Any caseIndex not listed above behaves like case 8.
                val isPurchased = p1 as Boolean
                val key = p2 as String
                if (isPurchased) {
                    trackHomeMenuClick(activity, "collage_doodle_purchase_success")
                    activity.refreshAllAdapters()
                }
                Unit
            }
        }
    }
}
