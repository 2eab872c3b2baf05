package pelroro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syneno.snapcial.snapcialads.adslistener.AdsLoad

/**
 * ViewInflater.inflate(parent, layout, root, attach) inflates a row layout with parent's context.
 * As an AdsLoad it is the banner listener of callers that need no answer.
 */
class ViewInflater : AdsLoad {
    companion object {
        @JvmStatic
        fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
            LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
    }
}
