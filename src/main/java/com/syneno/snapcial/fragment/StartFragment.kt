/*
 * Shows the start screen. The binding is inflated against the container, and a single
 * CancelExitClickListener, built from this fragment and code 5, is attached to the start button.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syneno.snapcial.databinding.FragmentStartBinding
import pelroro.CancelExitClickListener

class StartFragment : Fragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private var binding: FragmentStartBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToParent set to false gives the root its parent layout
        // params, while the fragment manager still does the attaching.
        return (FragmentStartBinding.inflate(inflater, container, false).also {
            binding = it
        }).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.startButton?.setOnClickListener(CancelExitClickListener(this, 5))
    }
}
