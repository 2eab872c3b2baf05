package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.viewModel.MainViewModel
import kotlinx.coroutines.launch

suspend fun loadHomePhotoSelection(binding: FragmentHomePhotoSelectionBinding, fragment: HomePhotoSelectionFragment, viewModel: MainViewModel){
    // The observer is launched before loadImages so it sees the load's results, and it stops with
    // the view lifecycle.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        HomePhotoObserver(binding, fragment, viewModel).execute()
    }
    viewModel.loadImages(fragment.requireContext())
}
