/*
 * Runs one UI step on a LargeImageActivity, chosen by mode. Modes 0 and 3 repost modes 1 and 2
 * through runOnUiThread. Mode 1 reveals the pro layout, and mode 2 reveals the action layout and
 * may offer a rating. Any other mode loads the saved image into the preview pager.
 */
package pelroro

import android.view.View
import android.view.animation.AnimationUtils
import com.syneno.CommonUtils
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.gallerylib.Gallery
import com.syneno.gallerylib.PreviewAdapter
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.saveAppSetting
import com.syneno.snapcial.R

class LargeImageTask(
    private val activity: LargeImageActivity,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            2 -> {
                activity.binding.actionLayout.visibility = View.VISIBLE
                val anim = AnimationUtils.loadAnimation(activity, R.anim.slide_right_large_src)
                activity.binding.actionLayout.startAnimation(anim)
                // The setting is written as "true" before the dialog opens, so the rate prompt
                // appears at most once while the stored value stays "true"; a missing value reads
                // as "false".
                val flag = RoomDatabaseGst.getAppSettingsDao()?.getValue(46) ?: "false"
                if (!flag.toBoolean()) {
                    saveAppSetting(46, true.toString())
                    CommonUtils.showRateUsDialog(activity)
                }
            }
            3 -> activity.runOnUiThread(LargeImageTask(activity, 2))
            0 -> activity.runOnUiThread(LargeImageTask(activity, 1))
            1 -> {
                val anim = AnimationUtils.loadAnimation(activity, R.anim.slidein_left_pro)
                activity.binding.proLayout.startAnimation(anim)
                val flag = RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
                // Only a stored value of "true", in any letter case, hides the pro layout;
                // anything else, including a missing setting, shows it.
                if (!flag.toBoolean()) {
                    activity.binding.proLayout.visibility = View.VISIBLE
                } else {
                    activity.binding.proLayout.visibility = View.GONE
                }
            }
            else -> {
                try {
                    // Clearing empties the old list for anyone else still holding it, before a
                    // fresh single-item list replaces it.
                    if (activity.imageList != null && activity.imageList?.size != 0) {
                        activity.imageList!!.clear()
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    activity.imageList = ArrayList()
                }
                val gallery = Gallery()
                gallery.uri = activity.savedPath?:""
                activity.imageList = ArrayList()
                activity.imageList?.add(gallery)
                val adapter = PreviewAdapter(activity.supportFragmentManager, activity.imageList!!)
                activity.previewAdapter = adapter
                activity.binding.viewPager.adapter = adapter
            }
        }
    }
}
