/*
 * Shows a scrollable list of template layouts for the template id passed in the fragment arguments
 * under "id". When the view is created and the adapter is still empty, loadTemplates fetches the
 * first batch and switches between the list, the not-found text and the progress bar. Only after
 * that does the fragment attach a scroll listener that fetches further batches. The adapter,
 * binding and listener are lazy and live as long as the fragment, so a recreated view reuses the
 * same root and items. Item taps go from the adapter callback to onItemSelected, which the host
 * sets.
 */
package com.syneno.snapcial.template.fragment

import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentTemplateLayoutOptionsBinding
import com.syneno.snapcial.template.adapter.TemplateLayoutOptionsAdapter
import com.syneno.snapcial.template.adapter.highlightIds
import pelroro.fetchTemplateList
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.launch

@Suppress("NAME_SHADOWING", "SENSELESS_COMPARISON")
class TemplateLayoutOptionsFragment : Fragment() {

    companion object {
        suspend fun loadTemplates(
            g: FragmentTemplateLayoutOptionsBinding,
            f: TemplateLayoutOptionsFragment
        ) {
            // A missing arguments bundle or "id" key falls back to an empty string; the fetch
            // still runs.
            val templateId = f.arguments?.getString("id") ?: ""
            val list = fetchTemplateList(0, 0, templateId) as ArrayList<TemplateData>

            // An empty result shows the not-found text and never attaches the adapter to the
            // RecyclerView.
            if (list.size > 0) {
                f.adapter.addItems(list)
                g.rcvLayoutOptionTemplate.adapter = f.adapter
                // Scroll to every template that is flagged as highlighted
                list.forEachIndexed { i, tl ->
                    if (highlightIds.getOrDefault(tl.id, false)) {
                        // Each match calls scrollToPosition again, so with several highlighted
                        // items the list ends at the last one in list order.
                        g.rcvLayoutOptionTemplate.scrollToPosition(i)
                    }
                }
                g.rcvLayoutOptionTemplate.visibility = View.VISIBLE
                g.txtNotFound.visibility = View.GONE
                g.progressBar.visibility = View.GONE
            } else {
                g.txtNotFound.visibility = View.VISIBLE
                g.progressBar.visibility = View.GONE
            }
        }
    }

    val adapter: TemplateLayoutOptionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The callback reads onItemSelected at tap time, so the host may assign it after the
        // adapter exists; while it is null, taps are dropped.
        TemplateLayoutOptionsAdapter { id, categoryId, holder ->
            onItemSelected?.invoke(id, categoryId, holder)
        }
    }
    var onItemSelected: ((String, String, TemplateLayoutOptionsHolder) -> Unit)? = null
    /**
     * One instance for the fragment's life, which lets onViewCreated remove it before adding it
     * without stacking duplicates.
     */
    private val scrollListener by lazy(LazyThreadSafetyMode.NONE) {
        TemplateLayoutOptionsScrollListener(this)
    }
    /**
     * Shared with the scroll listener; true while a further batch is being fetched, so scroll
     * events during that fetch start no other.
     */
    var isLoadingMore = false
    /**
     * Inflated once from the activity's inflater; null if first read before an activity is
     * attached, and then onCreateView returns no view.
     */
    val binding: FragmentTemplateLayoutOptionsBinding? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let {
            FragmentTemplateLayoutOptionsBinding.inflate(it)
        }
    }

    
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        lifecycle.addObserver(object : LifecycleObserver {
            @SuppressLint("NotifyDataSetChanged")
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Runs on every resume, unlike the onResume override, which refreshes only when
                // the setting flag is true.
                lifecycleScope.launch {
                    adapter.notifyDataSetChanged()
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // App setting 133 holds a boolean flag
        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                .toBoolean()
        ) {

            try {

                adapter.notifyDataSetChanged()
            } catch (e: java.lang.Exception) {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding?.let {

            viewLifecycleOwner.lifecycleScope.launch {

                if (adapter.itemCount == 0) {
                    // Skipped when the adapter already holds items, as after a view is recreated,
                    // so the kept list is not fetched again.
                    loadTemplates(it, this@TemplateLayoutOptionsFragment)
                }
                // Attached only after loadTemplates returns, so scrolling triggers further fetches
                // once the first batch is in place.
                it.rcvLayoutOptionTemplate.removeOnScrollListener(scrollListener)
                it.rcvLayoutOptionTemplate.addOnScrollListener(scrollListener)
            }
        }
    }
}
