package com.syneno.snapcial.store.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.snapcial.databinding.FragmentDialogUnlockProAssetsBinding
import com.syneno.snapcial.store.openProScreen

/** Tells that a pro pack is locked; a tap on it opens the purchase screen and closes the dialog. */
class LockedDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogUnlockProAssetsBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener {
            requireActivity().openProScreen()
            dismiss()
        }
        return binding.root
    }
}
