/*
 * Routes a three-argument callback by the kind fixed at construction, casting target and both
 * payload arguments to the types that kind expects. Kind 0 and every kind other than 1 and 2 load
 * an image from the path in p1 into a new StickerView on an editor activity's sticker container.
 * Kind 0 uses BackgroundEffectEditorActivity and those other kinds use SpiralEffectEditorActivity.
 * Kind 1 looks up the token in the saved-material DAO before starting an interstitial ad flow on a
 * CollageActivity. Kind 2 forwards all three arguments to the pager adapter's onSelection. A null
 * target or a payload of the wrong type throws ClassCastException.
 */
package pelroro

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import com.bramerel.collagelist.loadAssetBitmap
import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.template.adapter.LayoutOptionTemplatePagerAdapter
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsHolder
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.template.pojo.TemplateModel
import com.syneno.sticker.StickerView

/**
 * kind never changes after construction, so each instance serves exactly one branch of invoke.
 */
class ActionHandler(
    private val target: Any?, private val kind: Int
) : Function3<String, Any?, Any?, Unit> {
    override fun invoke(p1: String, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val index = p2 as Int?
                val model = p3 as GradiantColor?
                val activity = target as BackgroundEffectEditorActivity
                // Any other exception while building or adding the sticker is printed and
                // swallowed, so the collage lookup below still runs.
                try {
                    // The check is case-sensitive: a path containing android_asset goes through
                    // loadAssetBitmap, and anything else, such as a path on storage, is decoded
                    // from disk.
                    val bitmap: Bitmap? = if (p1.contains("android_asset", false)) {
                        try {
                            activity.loadAssetBitmap(p1)
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        try {
                            BitmapFactory.decodeFile(p1)
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val view = StickerView(activity.context, bitmap, null, 0)
                    view.setStickerViewSelectedListener(activity.stickerSelectedListener)
                    activity.binding.stickerContainer.addView(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reading index 0 of an empty layout list throws IndexOutOfBoundsException, which
                // is only printed.
                try {
                    val collageView = activity.collageView
                    if (collageView != null) {
                        val shapeLayoutList = collageView.shapeLayoutList
                        if (shapeLayoutList != null) {
                            val layout = shapeLayoutList[0]
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                return
            }
            1 -> {
                val token = p1
                val data = p2 as TemplateData
                val holder = p3 as TemplateLayoutOptionsHolder
                val activity = target as CollageActivity
                val dao = RoomDatabaseGst.getSaveMaterialDao()
                // A null DAO and a missing record both lead to the failure toast, because the safe
                // call yields null in either case.
                if (dao?.getData(token) != null) {
                    // If instance is null, no ad flow starts and no toast is shown.
                    instance?.runWithInterstitialAds(activity, "Inter_Save", false, PostAdAction(2, activity, token))
                } else {
                    Toast.makeText(activity, "Downloading fail", Toast.LENGTH_SHORT).show()
                }
                return
            }
            2 -> {
                val token = p1
                // p2 must be a non-null String here; anything else throws ClassCastException.
                val model = p2 as String
                val holder = p3 as TemplateLayoutOptionsHolder
                (target as LayoutOptionTemplatePagerAdapter).onSelection.invoke(token, model, holder)
                return
            }
            else -> {
                val index = p2 as Int?
                val model = p3 as GradiantColor?
                val activity = target as SpiralEffectEditorActivity
                // Same loading, out-of-memory and sticker steps as kind 0, applied to
                // SpiralEffectEditorActivity.
                try {
                    val bitmap: Bitmap? = if (p1.contains("android_asset", false)) {
                        try {
                            activity.loadAssetBitmap(p1)
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        try {
                            BitmapFactory.decodeFile(p1)
                        } catch (e: OutOfMemoryError) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val view = StickerView(activity.context, bitmap, null, 0)
                    view.setStickerViewSelectedListener(activity.stickerSelectedListener)
                    activity.binding.stickerContainer.addView(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val collageView = activity.collageView
                    // As in kind 0, an empty layout list throws IndexOutOfBoundsException, which
                    // is printed.
                    val length = collageView!!.shapeLayoutList[0].shapes.size
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
