/*
 * Attaches a MyCreationFragmentScrollListener, built from the fragment and its binding, to the
 * RecyclerView so it receives scroll events.
 */
package pelroro

import com.syneno.imagesavelib.MyCreationFragment
import com.syneno.imagesavelib.MyCreationFragmentScrollListener
import com.syneno.snapcial.databinding.FragmentMyCreationBinding

fun setupMyCreationScrollListener(
    binding: FragmentMyCreationBinding,
    fragment: MyCreationFragment,
) {
    binding.recyclerView.addOnScrollListener(MyCreationFragmentScrollListener(fragment, binding))
}
