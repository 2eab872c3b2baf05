/*
 * Shows a downloads screen whose view is inflated from the hosting activity's inflater rather than
 * the one passed to onCreateView. It hands that binding, with the fragment itself, to
 * FragmentDownloadsLoader inside a coroutine tied to the view lifecycle. The adapter and view
 * model are created lazily on first access.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentBackgroundDownloadingBinding
import com.syneno.snapcial.fragment.adapter.BackgroundDownloadAdapter
import com.syneno.snapcial.fragment.viewModel.BackgroundDownloadingViewModel
import kotlinx.coroutines.launch
import pelroro.FragmentDownloadsLoader

class BackgroundDownloadingFragment : Fragment() {
   /**
    * Null when the fragment has no activity yet. The view is inflated with no parent, so layout
    * params from a container are not applied. The lazy is unsynchronized, so first access must
    * come from the main thread.
    */
   val binding:FragmentBackgroundDownloadingBinding? by lazy(LazyThreadSafetyMode.NONE) {
       activity?.layoutInflater?.inflate(R.layout.fragment_background_downloading,null, false)
          ?.let{
              FragmentBackgroundDownloadingBinding.bind(it)
          }
}
val viewModel: BackgroundDownloadingViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this).get(
        BackgroundDownloadingViewModel::class.java
    )
}
   /**
    * Starts with an empty list and the display width in pixels, e.g. 1080 on a 1080x2340 screen.
    * Needs an attached activity on first access.
    */
   val adapter:BackgroundDownloadAdapter
      by lazy(LazyThreadSafetyMode.NONE) {
          val displayMetrics = DisplayMetrics()
          requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
          val width = displayMetrics.widthPixels
          BackgroundDownloadAdapter(ArrayList(),width)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the binding is null, the fragment shows no view and onViewCreated is not called.
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            binding?.apply {
                // Launched in the view's lifecycle scope, so the loader is cancelled when the view
                // is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(
                    block = { FragmentDownloadsLoader(this@BackgroundDownloadingFragment, this@apply).run() }
                )
                    }


        }

}
