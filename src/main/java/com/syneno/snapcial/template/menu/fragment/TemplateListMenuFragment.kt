/*
 * Shows one category's templates through TemplateAdapter and fetches them with a fragment-scoped
 * TemplateListMenuViewModel. TemplateListMenuLifecycleObserver starts loading on each resume. Once
 * the view exists, its listeners are bound in a coroutine. TemplateListScrollListener reads
 * isLoading and adapter to decide when to fetch more.
 */
package com.syneno.snapcial.template.menu.fragment

import com.syneno.snapcial.template.pojo.TemplateData
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentTemplateListMenuBinding
import com.syneno.snapcial.template.adapter.TemplateAdapter
import com.syneno.snapcial.template.menu.viewModel.TemplateListMenuViewModel
import com.syneno.snapcial.template.pojo.TemplateModel
import kotlinx.coroutines.launch
import pelroro.bindListenersCoroutine
import pelroro.TemplateAdapterListener

class TemplateListMenuFragment : Fragment() {

    var categoryId = ""


    /**
     * Computed once; a null from a first access while detached stays cached, and NONE means it
     * must be read from one thread only.
     */
    val binding: FragmentTemplateListMenuBinding? by lazy(LazyThreadSafetyMode.NONE) {
        val activity = activity ?: return@lazy null
        val localLayoutInflater = activity.layoutInflater
        val view =
            localLayoutInflater.inflate(R.layout.fragment_template_list_menu, null, false)
        FragmentTemplateListMenuBinding.bind(view)
    }

    var templateModel: TemplateModel? = null
    val viewModel: TemplateListMenuViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        // Scoped to this fragment, so it outlives configuration changes but not the fragment.
        ViewModelProvider(this).get(
            TemplateListMenuViewModel::class.java
        )
    }
    val adapter: TemplateAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Item width is based on the screen width, or 0 when detached
        val widthPixels = activity?.let {
            val metrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        } ?: 0
        TemplateAdapter(
            ArrayList<TemplateData>(),
            widthPixels,
            TemplateAdapterListener(this)
        )
    }
    /**
     * Set by loadTemplates; the scroll listener doesn't page while it is true.
     */
    var isLoading = false

    /** True until the first page of templates arrives (LambdaDispatcher kind 11). */
    var isFirstLoad = true
    /**
     * Set by MenuTemplatePagerAdapter, both on creation and after restore.
     */
    var actionCallback: ((String, TemplateModel?) -> Unit)? = null

    // Loads the first page of templates for the category passed in the "id" argument
    suspend fun loadTemplates() {
        isLoading = true
        viewModel.fetchTemplates(0, arguments?.getString("id") ?: "", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate, so the observer runs on every resume of this fragment.
        lifecycle.addObserver(TemplateListMenuLifecycleObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the cached binding's root; inflater and container are unused.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { bindListenersCoroutine(it, this@TemplateListMenuFragment) }
        }
    }

}
