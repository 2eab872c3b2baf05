/*
 * Shows template categories as tabs over a pager, with a progress bar and an offline panel that
 * has a retry button. The view binding is inflated lazily from the activity's inflater, so every
 * view access goes through a nullable binding and is skipped when there is none. Loading starts on
 * each resume through TemplateMenuLoader, and retry goes through loadTemplates and
 * TemplateMenuLoadCoroutine; both run in the view lifecycle scope. The pager position is saved
 * under "CURRENT_PAGE_POSITION", and the bundle given to onCreate is passed to the loader.
 */
package com.syneno.snapcial.template.menu.fragment

import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.template.pojo.TemplateModel
import pelroro.CallbackWrapper2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.databinding.FragmentTemplateMenuBinding
import com.syneno.snapcial.template.adapter.TemplateCategory
import com.syneno.snapcial.template.menu.adapter.MenuTemplatePagerAdapter
import com.syneno.snapcial.template.menu.viewModel.TemplateMenuViewModel
import kotlinx.coroutines.launch
import pelroro.ExitClickListener
import pelroro.TemplateMenuLoadCoroutine
import pelroro.TemplateMenuLoader

class TemplateMenuFragment  : Fragment() {

    /**
     * Lazy caches its first result, so if this is first read while no activity is attached it
     * stays null for the fragment's whole life; the same root is also returned by every
     * onCreateView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        getActivity()?.layoutInflater?.let {
            FragmentTemplateMenuBinding.inflate(it, null, false)
        }
    }

    /**
     * Scoped to this fragment, so it survives configuration changes along with the fragment's
     * ViewModelStore.
     */
    val viewModel: TemplateMenuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(TemplateMenuViewModel::class.java)
    }

    var categories = ArrayList<TemplateCategory>()
    /**
     * A template picked on any page goes through CallbackWrapper2 to onTabSelected and
     * onPageChanged; the adapter keeps the categories list it was built with.
     */
    val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { MenuTemplatePagerAdapter(categories, childFragmentManager, this.lifecycle, CallbackWrapper2(this, 1)) }

    /**
     * Both stay null until the host assigns them.
     */
    var onTabSelected: ((id: String, template: TemplateModel?) -> Unit)? = null
    var onPageChanged: ((FileInfo) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fires on every ON_RESUME, not only the first, and always hands the loader the bundle
        // captured in this onCreate call.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                 binding?.let {
                    // At ON_RESUME the view exists, so reading viewLifecycleOwner does not throw
                    // here.
                    viewLifecycleOwner.lifecycleScope.launch {
                        TemplateMenuLoader(this@TemplateMenuFragment, it, savedInstanceState).load()
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.let {
            outState.putInt("CURRENT_PAGE_POSITION", it.vpLayoutOptionTemplate.currentItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         // The root starts disabled, so ExitClickListener does not receive clicks until the root
         // is re-enabled.
         binding?.root?.setOnClickListener(ExitClickListener(0))
         binding?.root?.isEnabled = false

         // Keeps one page on each side of the current one alive.
         binding?.vpLayoutOptionTemplate?.offscreenPageLimit = 1

         // Retry reuses loadTemplates, which returns early if the fragment is detached.
         binding?.layoutOffline?.btnRetry?.setOnClickListener {
            binding?.let { loadTemplates() }
        }
    }

    /**
     * Hides the tabs and the pager as well, so the offline panel is the only content left on
     * screen.
     */
    fun showOfflineState() {
        binding?.let {
            it.progressBar.visibility = View.GONE
            it.layoutOffline.layoutIncludeOffline.visibility = View.VISIBLE
            it.tabLayoutOptionTemplate.visibility = View.GONE
            it.vpLayoutOptionTemplate.visibility = View.GONE
        }
    }

    /**
     * Guards against a detached fragment, where viewLifecycleOwner could be unavailable.
     */
    fun loadTemplates(){
        if(activity == null) return
        binding?.let {
            it.layoutOffline.layoutIncludeOffline.visibility = View.GONE
            it.progressBar.visibility = View.VISIBLE
            viewLifecycleOwner.lifecycleScope.launch { TemplateMenuLoadCoroutine(this@TemplateMenuFragment).invokeSuspend() }
        }
    }
}
