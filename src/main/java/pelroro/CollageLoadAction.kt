package pelroro

import com.syneno.snapcial.store.fragment.AllCollageModel
import com.syneno.snapcial.store.fragment.CollageFragment

suspend inline fun collageLoadAction(collageFragment: CollageFragment) {
    // Throws ClassCastException if the fragment's viewModel is not an AllCollageModel.
    val viewModel = collageFragment.viewModel as AllCollageModel
    // Observe before loading so the first result reaches setMainAdapter; the observer ends with
    // the fragment's view.
    viewModel.collages.observe(collageFragment.viewLifecycleOwner,  {
        collageFragment.setMainAdapter()
    })
    val viewModel1 = collageFragment.viewModel as AllCollageModel
    viewModel1.loadCollages()
}
