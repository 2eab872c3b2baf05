package pelroro

import com.syneno.snapcial.backgroundremover.effects.SpiralDataFragment
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller, runs SpiralFragmentPagerUpdater.update for this fragment and binding on the
 * main dispatcher, then returns once the update finishes.
 */
suspend fun SpiralDataFragment.spiralPagerLoadTask(binding : FragmentBackgroundListPagerBinding) {
    withContext(Dispatchers.Main) {
        SpiralFragmentPagerUpdater(this@spiralPagerLoadTask, binding).update()
    }
}
