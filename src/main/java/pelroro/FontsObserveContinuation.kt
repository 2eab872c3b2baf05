/*
 * Subscribes a listener to the fonts LiveData of the fragment's FontsViewModel. The subscription
 * is scoped to the fragment's view lifecycle owner, so updates stop once the view is destroyed.
 */
package pelroro

import com.syneno.snapcial.databinding.FragmentFont2Binding
import com.syneno.snapcial.store.fragment.FontFragment
import com.syneno.snapcial.store.viewModel.FontsViewModel

class FontsObserveContinuation(
    private val fragment: FontFragment,
    private val binding: FragmentFont2Binding
) {

    fun observe() {
        val listener = DispatchLambda(16, binding, fragment)
        val observer = FunctionObserver(5, listener)
        (fragment.viewModel as FontsViewModel)
            .fonts
            .observe(fragment.viewLifecycleOwner, observer)
    }
}
