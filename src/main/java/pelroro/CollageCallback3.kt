/*
 * Callback that performs one action on a CollageActivity, chosen by the mode given at
 * construction: rebuild the collage view from the current collage and border styles, launch the
 * load task, finish the activity, restore the editing screen, or, for any other mode, post a
 * follow-up runnable to the UI thread.
 */
package pelroro

import android.view.View
import com.syneno.canvastext.CanvasTextView
import com.syneno.collagelib.CollageActivity

class CollageCallback3(private val activity: CollageActivity, val mode: Int) : Function0<Unit> {

    override fun invoke() {
        when(mode){
            0 -> {
                activity.collageView = activity.CollageView(activity, activity.collageStyle, activity.borderStyle)
            }
            1 -> {
                activity.launchLoadTask()
            }

            2 -> {
                activity.finish()
            }

            3 -> {
                activity.binding?.frameLayout2?.visibility = View.GONE
                activity.binding?.frameLayout3?.visibility = View.GONE
                // Clearing the filter name here, along with hiding both frames, leaves no filter
                // panel state behind when the editing bars are shown again.
                activity.currentFilterName = ""
                activity.binding?.appBarLayout?.visibility = View.VISIBLE
                activity.binding?.relativeLayout9?.visibility = View.VISIBLE
                activity.textLayout?.textViews?.apply {
                    forEach { _textView ->
                        (_textView as? CanvasTextView)?.run {
                            setTextSelected(false)
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            else -> {
                // Every mode outside 0 to 3 lands here and is handed to a CollageActivityRunnable
                // with mode 1.
                activity.runOnUiThread(CollageActivityRunnable(activity, 1))
            }
        }
    }
}
