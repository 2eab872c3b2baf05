package com.syneno.snapcial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.snapcial.databinding.FragmentDialogIsEmulatorBinding

/**
 * Tells the user that the phone looks like an emulator or a rooted device. The button closes the
 * dialog and runs callback (the splash then finishes).
 */
class DialogIsEmulatorFragment : DialogFragment() {

    var callback: (() -> Unit)? = null

    lateinit var binding: FragmentDialogIsEmulatorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogIsEmulatorBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            dismiss()
            callback?.invoke()
        }
    }
}
