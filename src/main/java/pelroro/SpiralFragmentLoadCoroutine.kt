package pelroro

import com.syneno.snapcial.store.fragment.SpiralFragment

/** Runs the fragment's load step for the given title. */
class SpiralFragmentLoadCoroutine(
    private val fragment: SpiralFragment,
    private val title: String
) {
    suspend fun run() {
        // Any exception from the load step propagates to whoever runs this.
        SpiralFragment.parseCategories(fragment, title, false)
    }
}
