/*
 * Fills the view list screen from its fragment arguments: a HomeData JSON string under "data" and
 * a path under "path". When both are present, it creates the adapter and observes the view model's
 * downloading state. It then posts the parsed images data into that state and attaches the adapter
 * to the recycler view.
 */
package pelroro

import com.google.gson.Gson
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentViewListBinding
import com.syneno.snapcial.store.adapter.ViewStoreAdapter
import com.syneno.snapcial.store.fragment.ViewListFragment

class ViewListDataCoroutine(private val fragment: ViewListFragment, private val binding: FragmentViewListBinding) {

    operator fun invoke() {
        val arguments = fragment.arguments
        val json: String = arguments?.getString("data") ?: ""
        val arguments2 = fragment.arguments
        val path: String = arguments2?.getString("path") ?: ""
        // A missing or empty argument leaves the list with no adapter and no observer.
        if (json.length > 0 && path.length > 0) {
            val adapter = ViewStoreAdapter(ArrayList<Any>(), path)
            fragment.adapter = adapter
            val value = fragment.viewModel
            // The observer is tied to the view lifecycle, so it stops when the fragment's view is
            // destroyed.
            value.downloadingState.observe(fragment.getViewLifecycleOwner(), FunctionObserver(17, DescriptorBuilder(fragment, 28)))
            val value2 = fragment.viewModel
            // A null result from fromJson throws a NullPointerException here.
            value2.downloadingState.value = Gson().fromJson(json, HomeData::class.java)!!.imagesData
            binding.recyclerView.adapter = fragment.adapter
        }
    }
}
