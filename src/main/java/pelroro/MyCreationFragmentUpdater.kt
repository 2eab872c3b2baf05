/*
 * Hides the fragment's progress indicator and shows its text view, then returns the binding; when
 * the fragment has no binding, it changes nothing and returns null.
 */
package pelroro

import android.view.View
import com.syneno.imagesavelib.MyCreationFragment
import com.syneno.snapcial.databinding.FragmentMyCreationBinding

class MyCreationFragmentUpdater(private val fragment: MyCreationFragment) {
    suspend fun update(): FragmentMyCreationBinding? {
        val binding = fragment.binding

        if (binding != null) {
            binding.progressIndicator.visibility = View.GONE
            binding.textView.visibility = View.VISIBLE
        }
        return binding
    }
}
