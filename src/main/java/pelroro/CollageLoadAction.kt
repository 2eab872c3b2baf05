/*
 * Calls setMainAdapter whenever the view model's collages change, scoped to the fragment's view
 * lifecycle, then starts loadCollages.
 */
package pelroro

import com.syneno.snapcial.store.fragment.CollageFragment

suspend inline fun collageLoadAction(collageFragment: CollageFragment) {
    val viewModel = collageFragment.viewModel
    viewModel.collages.observe(collageFragment.viewLifecycleOwner,  {
        collageFragment.setMainAdapter()
    })
    viewModel.loadCollages()
}
