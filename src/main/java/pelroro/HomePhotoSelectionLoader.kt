package pelroro

import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.viewModel.MainViewModel
import kotlinx.coroutines.launch

suspend fun loadHomePhotoSelection(binding: FragmentHomePhotoSelectionBinding, fragment: HomePhotoSelectionFragment, viewModel: MainViewModel){
    // The observer is launched before loadPhotos so it sees the load's results, and it stops with
    // the view lifecycle.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        observeHomePhotoSelection(binding, fragment, viewModel)
    }
    viewModel.loadPhotos(fragment.requireContext())
}
