package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.store.fragment.SpiralFragment
import kotlinx.coroutines.launch

/**
 * Runs setupSpiralView for this fragment in a coroutine on its lifecycleScope, cancelled when that
 * lifecycle is destroyed.
 */
fun SpiralFragment.spiralFragmentLauncher() {
    lifecycleScope.launch {
        setupSpiralView(this@spiralFragmentLauncher)
    }
}
