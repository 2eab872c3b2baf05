/*
 * Hides the progress indicator, shows the pager and tab strip, then applies the effect for source
 * with false as the last argument.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity

suspend fun BackgroundEffectEditorActivity.startBackgroundEffects(source: String) {
    binding.progressIndicator1.visibility = View.GONE
    binding.viewPager1.visibility = View.VISIBLE
    binding.tabLayout1.visibility = View.VISIBLE
    applyBackgroundEffect(binding, source, false)
}
