/*
 * Routes four unrelated callback interfaces through one class. Each override casts the captured
 * target to the type it expects, so pairing a target with the wrong callback throws
 * ClassCastException only when that callback fires. Only the insets callback reads kind, using it
 * to pick between two screen bindings.
 */
package pelroro

import android.graphics.Bitmap
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.SnapGridCollage.sglib_WBAsyncPostIconListener
import com.syneno.snapcial.activity.SettingActivity
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.databinding.ActivityTemplateSuggestionBinding
import com.syneno.snapcial.databinding.SnpclViewFilterItemBinding
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

// One callback object for many call sites; kind selects the behaviour and target is the captured object.
class ActivityResultListener(private val target: Any?, private val kind: Int) :
	ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy,
	sglib_WBAsyncPostIconListener {

	/**
	 * Re-enables the confirm button whenever the launched activity returns, whatever its result
	 * code.
	 */
	override fun onActivityResult(result: ActivityResult) {
		(target as SettingActivity).binding.confirmButton.isEnabled = true
	}

	override fun postIcon(bitmap: Bitmap?) {
		val binding = target as SnpclViewFilterItemBinding
		// A null or recycled bitmap is ignored, so the item keeps the image it already shows.
		if (bitmap != null && !bitmap.isRecycled) {
			binding.filterImage.setImageBitmap(bitmap)
		}
	}

	override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
		when (kind) {
			3 -> {
				val bind = target as ActivityTemplateBinding
				// The top inset of system bars and cutout taken together, so the padding clears
				// whichever reaches lower.
				val top = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
				bind.appBar.setPadding(0, top, 0, 0)
				bind.promoLayout.setPadding(0, top, 0, 0)
				bind.topFrame.setPadding(0, top, 0, 0)
				// The insets are returned unconsumed, so child views still receive them.
				return compat
			}
			else -> {
				// Every kind other than 3 lands here and expects the suggestion screen's binding.
				val bind = target as ActivityTemplateSuggestionBinding
				val top = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top
				bind.topBar.setPadding(0, top, 0, 0)
				bind.contentView.setPadding(0, top, 0, 0)
				return compat
			}
		}
	}

	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		// position indexes categories directly, so the tab count must not exceed the list size.
		tab.setText((target as TemplateMenuFragment).categories[position].title)
	}

}
