/*
 * Lists fonts in a RecyclerView and passes a chosen font to the host through itemClickListener,
 * wrapped as a FileInfo. In onViewCreated it shows the progress bar, starts
 * FontsObserveContinuation with this fragment and the binding, then calls fontLoadLambda. The
 * adapter is attached to rvFonts only on ON_RESUME, through an observer added in onCreate. The
 * view model, binding and adapter are lazy fields shared by these steps.
 */
package com.syneno.snapcial.store.fragment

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
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentFont2Binding
import com.syneno.snapcial.store.adapter.FontAdapter
import com.syneno.snapcial.store.viewModel.FontsViewModel
import kotlinx.coroutines.launch
import pelroro.FontsObserveContinuation
import pelroro.fontLoadLambda

class FontFragment : Fragment() {

    /**
     * ViewProvider is keyed to this fragment, so the same FontsViewModel is returned on every
     * access.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[FontsViewModel::class.java] }

    /**
     * The binding is lazy and cached like the other store fragments. It stays null if the activity
     * is missing at first access.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        val view = (activity?.layoutInflater ?: return@lazy null).inflate(R.layout.fragment_font2, null, false)
        FragmentFont2Binding.bind(view)
    }
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // A downloaded font's Use (ClickDispatcher kind 5) hands it back as the store's "Font" item.
        FontAdapter(requireContext(), arrayListOf<Any>(),  clickListener = { font, _, _ ->
            itemClickListener?.invoke(com.syneno.imagesavelib.FileInfo((font as com.syneno.db.rooms.Font).id, 0, 0, 2, null, "Font"))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is on the fragment's own lifecycle, so it runs on every resume and
        // reassigns the same adapter each time.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                binding?.let { binding ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.rvFonts.adapter = adapter
                    }
                }
            }
        })
    }

    var itemClickListener : ((Any?)-> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This coroutine uses the fragment's lifecycleScope rather than the view's, so it is tied
        // to the fragment, not the view.
        lifecycleScope.launch {
            binding?.let { binding ->
                // Show a loading indicator while data is being fetched
                binding.progressBar.visibility = View.VISIBLE
                FontsObserveContinuation(this@FontFragment, binding).observe()

                fontLoadLambda(this@FontFragment)

            }
        }
    }


}
