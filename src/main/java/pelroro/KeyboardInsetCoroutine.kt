/*
 * Unless the fragment has pending state, resizes the editor panel to the anchor view height plus
 * topOffset, taking off a 60dp toolbar when setting 133 is false. It also reschedules the
 * fragment's pending runnable for 500 ms later. In both cases it then highlights the selection
 * background and clears the bold and italic tab backgrounds.
 */
package pelroro

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentOpenTextEditorBinding
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import kotlinx.coroutines.CoroutineScope

class KeyboardInsetCoroutine(
	private val fragment: OpenTextEditorFragment,
	private val binding: FragmentOpenTextEditorBinding,
	private val topOffset: Int
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (!fragment.hasPendingState) {
			val layoutParams = binding.panel.layoutParams as ConstraintLayout.LayoutParams
			// 60dp converted to pixels; at a density of 2.0 this is 120px.
			val toolbarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, fragment.resources.displayMetrics)
			val availableHeight = binding.anchorView.height + topOffset
			// App setting 133 is stored as a "true"/"false" string; a missing value counts as false.
			layoutParams.height = availableHeight - (if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?.toBoolean() ?: false)) toolbarHeight.toInt() else 0)
			// Removing the runnable first keeps only one delayed run queued when this is invoked
			// repeatedly.
			fragment.mainHandler.removeCallbacks(fragment.pendingRunnable)
			fragment.mainHandler.postDelayed(fragment.pendingRunnable, 500L)
			binding.panel.layoutParams = layoutParams
		}
		binding.selectedBackground.setBackgroundResource(R.drawable.bg_circle_selection)
		binding.tabBoldView.setBackgroundResource(0)
		binding.tabItalicView.setBackgroundResource(0)
	}
}
