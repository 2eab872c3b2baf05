package pelroro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syneno.SpiralRoot
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.fragment.TemplateBackgroundFragment
import kotlinx.coroutines.launch

internal class TemplateBackgroundClickListener(
    private val fragment: TemplateBackgroundFragment,
    private val binding: FragmentTemplateStickerBinding,
    private val eventType: Int
) : View.OnClickListener {

    /**
     * Event 0 opens the purchase dialog first, and assets load only from the dialog's callback.
     */
    override fun onClick(view: View?) {
        when (eventType) {
            0 -> {
                (fragment.requireActivity() as SpiralRoot).showBigPurchaseDialog(
                    TemplateBackgroundFragment::class.java.name
                ) { purchased, _ ->
                    if (purchased) fragment.lifecycleScope.launch { fragment.loadTemplates() }
                }
            }
            else -> {
                // Without a validated network the click does nothing.
                if ((fragment.activity as SpiralRoot).isNetworkValidated) {
                    // The button is disabled and the progress bar is shown before loading, so
                    // repeated taps cannot start another load.
                    binding.layoutOffline.btnRetry.isEnabled = false
                    binding.layoutOffline.layoutIncludeOffline.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    // The view lifecycle scope cancels the load when the fragment's view is
                    // destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.loadTemplates() }
                }
            }
        }
    }
}
