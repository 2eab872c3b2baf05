/*
 * Fills the background-downloading list from a JSON string passed in the fragment's data argument.
 * The observer is registered first, then the parsed images are set on the view model's
 * downloadStatus, and each emitted list is copied into the adapter, with null becoming empty.
 */
package pelroro

import com.google.gson.Gson
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentBackgroundDownloadingBinding
import com.syneno.snapcial.fragment.BackgroundDownloadingFragment
import com.syneno.snapcial.fragment.adapter.BackgroundDownloadAdapter
import com.syneno.snapcial.fragment.viewModel.BackgroundDownloadingViewModel

class FragmentDownloadsLoader(
  val fragment: BackgroundDownloadingFragment,
  val binding: FragmentBackgroundDownloadingBinding
) {
  fun run() {
    val jsonData = fragment.arguments?.getString("data") ?: ""
    // A missing or empty data argument leaves the view model, adapter and recycler view untouched.
    if (jsonData.length > 0) {
      (fragment.viewModel as BackgroundDownloadingViewModel).downloadStatus.observe(fragment.viewLifecycleOwner) { list ->  (fragment.adapter as BackgroundDownloadAdapter).list = list.orEmpty().toMutableList() }

      val data = Gson().fromJson(jsonData, HomeData::class.java)
      (fragment.viewModel as BackgroundDownloadingViewModel).downloadStatus.value = data.imagesData

      binding.recyclerView.adapter = fragment.adapter as BackgroundDownloadAdapter

    }
  }
}
