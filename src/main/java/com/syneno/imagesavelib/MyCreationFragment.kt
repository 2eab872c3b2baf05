/*
 * Shows saved pictures in a two-column grid inside a fragment whose view is inflated lazily from
 * the host activity. Each resume launches MyCreationCursorLoader in the lifecycle scope. The
 * public cursor, loadingMore and pageSize fields are shared paging state for the scroll listener
 * and for helpers that receive the fragment.
 */
package com.syneno.imagesavelib

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.syneno.snapcial.adapter.AllSavedImagesAdapter
import com.syneno.snapcial.databinding.FragmentMyCreationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.MyCreationCursorLoader
import pelroro.setupMyCreationScrollListener

class MyCreationFragment : Fragment() {
    /**
     * Built on first access from the activity's layout inflater, not the one passed to
     * onCreateView, and stays null if there is no activity then. NONE skips locking, so only the
     * main thread should touch it.
     */
    val binding: FragmentMyCreationBinding? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let { FragmentMyCreationBinding.inflate(it) }
    }

    public var cursor: Cursor? = null
    /**
     * The scroll listener sets this to true before asking for a page, which blocks further
     * requests until it is set back to false.
     */
    public var loadingMore = false
    public val pageSize = 19

    /**
     * Requires the host activity to be MyPhotos because of the cast. Starts with an empty item
     * list.
     */
    val adapter: AllSavedImagesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val delegate = activity as MyPhotos
        AllSavedImagesAdapter().apply {
            items = arrayListOf()
            activity = delegate
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer fires on every resume, not only the first, so the loader runs again each
        // time the fragment returns to the foreground.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                lifecycleScope.launch {
                    MyCreationCursorLoader(this@MyCreationFragment).load()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // The saved pictures in two columns, the list the scroll listener pages (StaggeredGridLayoutManager).
            it.rcvListPhotos.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            it.rcvListPhotos.adapter = adapter
            CoroutineScope(Dispatchers.Main).launch {
                setupMyCreationScrollListener(it, this@MyCreationFragment)
            }
        }
    }
}
