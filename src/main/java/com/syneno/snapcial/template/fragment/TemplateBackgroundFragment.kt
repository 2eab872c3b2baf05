/*
 * Shows a grid of template backgrounds and reports which one is picked through selectionCallback.
 * Binding, view model and adapter are built lazily on first use. Each time the fragment resumes,
 * it starts observeTemplateBackground in its lifecycle scope. Once the view exists, it updates the
 * freemium layouts from a stored app setting and launches templateBackgroundBindingCoroutine,
 * which is tied to the view's lifecycle.
 */
package com.syneno.snapcial.template.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.adapter.TemplateAssetAdapter
import com.syneno.snapcial.template.viewModel.TemplateBackgroundViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.template.adapter.assetPath
import pelroro.templateBackgroundBindingCoroutine
import pelroro.observeTemplateBackground
import pelroro.loadTemplateBackground

class TemplateBackgroundFragment : Fragment() {
    /**
     * Receives the asset path of the picked background, followed by 0 and a null gradient.
     */
    var selectionCallback: ((String, Int, GradiantColor?) -> Unit)? = null
    
    val binding: FragmentTemplateStickerBinding? by lazy(LazyThreadSafetyMode.NONE) {
        // Null when the fragment has no activity, and onCreateView then returns no view; the same
        // inflated binding is reused if the view is created again.
        activity?.layoutInflater?.let { FragmentTemplateStickerBinding.inflate(it) }
    }
    
    val viewModel: TemplateBackgroundViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(TemplateBackgroundViewModel::class.java)
    }
    
    val adapter: TemplateAssetAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The screen width in pixels is passed to the adapter; requireActivity throws if this is
        // first read while detached.
        val activity = requireActivity()
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val mScreenWidth = metrics.widthPixels
        TemplateAssetAdapter(false, mScreenWidth) { item ->
            selectionCallback?.invoke(assetPath(item.image_url, "TEMPLATEBACKGROUND/"), 0, null)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer runs on every resume, not only the first, so observation restarts each time
        // the fragment returns to the foreground.
        lifecycle.addObserver(object : LifecycleObserver {
            
            @SuppressLint("NotifyDataSetChanged")
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                lifecycleScope.launch {
                    observeTemplateBackground(this@TemplateBackgroundFragment)
                }
            }
        })
    }
    
    
    suspend fun loadTemplates() {
        // A missing "id" argument becomes an empty string, and loading happens on the IO
        // dispatcher.
        val id: String = arguments?.getString("id") ?: ""
        withContext(Dispatchers.IO) {
            loadTemplateBackground(id, viewModel)
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding?.rootLayout
    }
    
    private fun updateViewVisibility() {
        // Any stored value other than "true" (case ignored), or a missing setting, leaves the
        // layouts as they are in the XML.
        var isInAppPurchase = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?: "false";
        if (isInAppPurchase.toBoolean()) {
            binding?.layoutFreemium?.visibility = View.GONE
            binding?.layoutFreemiumDownload?.visibility = View.VISIBLE
            binding?.layoutOffer?.visibility = View.VISIBLE
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViewVisibility()
        // The viewLifecycleOwner scope cancels this coroutine when the view is destroyed, even if
        // the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            templateBackgroundBindingCoroutine()
        }
    }
}
