/*
 * Runs a store list screen. The view binding is inflated once, lazily, from the hosting activity's
 * layout inflater and returned as the fragment's root view. Once that view exists,
 * ViewListDataCoroutine is run with the fragment and the binding inside the view lifecycle's
 * coroutine scope, so the work is cancelled when the view is destroyed.
 */
package com.syneno.snapcial.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.FragmentViewListBinding
import com.syneno.snapcial.store.StoreDownloadingViewModel
import com.syneno.snapcial.store.adapter.ViewStoreAdapter
import kotlinx.coroutines.launch
import pelroro.ViewListDataCoroutine

class ViewListFragment : Fragment() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let { FragmentViewListBinding.inflate(it) }
    }

    /**
     * Passing this scopes the view model to the fragment, so it is kept across configuration
     * changes but not shared with the activity.
     */
    val viewModel: StoreDownloadingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this
        )[StoreDownloadingViewModel::class.java]
    }

    var adapter: ViewStoreAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no activity attached the binding is null, no view is created, and onViewCreated
        // does not run.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                ViewListDataCoroutine(this@ViewListFragment, binding)()
            }
        }
    }
}
