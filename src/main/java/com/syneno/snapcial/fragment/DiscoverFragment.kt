/*
 * Sets up the discover screen's tab bar and pager. On view creation it swaps the action bar's up
 * icon for a close icon and routes each tab selection to the pager through a posted
 * PagerSelectTask. It then launches DiscoverTabsSetup with the fragment and binding in the
 * fragment's lifecycle scope. The binding is inflated lazily once and kept for the fragment's
 * lifetime, so later views reuse it.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentDiscoverBinding
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import pelroro.DiscoverTabsSetup
import pelroro.PagerSelectTask

class DiscoverFragment : Fragment(), OnKeyDown{

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let {
            FragmentDiscoverBinding.inflate(it, null, false)
        }
    }

    /**
     * Set after the first onViewCreated so that a recreated view does not add a second tab
     * listener to the same binding.
     */
    private var tabsSetUp = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {

            // A hard cast: the host must be an AppCompatActivity, or this throws
            // ClassCastException.
            val activity = activity as AppCompatActivity
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
            // The binding outlives the view, so its tab listener is added once; the setup reruns
            // for the tag argument a reused fragment is given.
            if (!tabsSetUp) tabLayoutDisCover.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        // Posted to the pager's message queue rather than run inline, so it runs
                        // after the current tab event finishes. It carries the binding, the tab's
                        // position and the value 1.
                        viewPager.post(
                            PagerSelectTask(
                                this@run,
                                tab.position,
                                1
                            )
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            tabsSetUp = true

            binding?.run {
                // This is launched on every onViewCreated, and inside the enclosing binding?.run
                // the binding is non-null when the coroutine is created.
                lifecycleScope.launch {
                    DiscoverTabsSetup(
                        this@DiscoverFragment,
                        binding!!
                    ).run()
                }
            }
        }

    }

}
