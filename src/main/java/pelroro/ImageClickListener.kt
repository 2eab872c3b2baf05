package pelroro

import android.view.View
import com.syneno.snapcial.R
import com.syneno.snapcial.fragment.ViewAllMaterialFragment

/** A tap on a row's thumbnail acts as a tap on that row (RowClickListener). */
class ImageClickListener(private val fragment: ViewAllMaterialFragment, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.layoutContainer.getChildAt(position)?.findViewById<View>(R.id.itemLayout)?.performClick()
    }
}
