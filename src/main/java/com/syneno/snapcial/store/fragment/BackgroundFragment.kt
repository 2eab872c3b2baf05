/*
 * Hosts the background store page: its view comes from a binding inflated through the activity's
 * layout inflater, and once the view exists a coroutine on the lifecycle scope runs
 * loadBackgrounds. pagerAdapter and pageChangeListener are public slots for other code to set.
 */
package com.syneno.snapcial.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.FragmentBackgroundBinding
import com.syneno.snapcial.store.adapter.ViewStorePagerAdapter
import kotlinx.coroutines.launch
import pelroro.loadBackgrounds

class BackgroundFragment : Fragment() {

    /**
     * Built on first use without locking, so read it on the main thread; it is null while the
     * fragment has no activity.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { activity ->
            activity.layoutInflater?.let { layoutInflater ->
                FragmentBackgroundBinding.inflate(
                    layoutInflater
                )
            }
        }
    }

    var pagerAdapter: ViewStorePagerAdapter? = null
    var pageChangeListener: ((Any?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            loadBackgrounds()
        }

    }
}
