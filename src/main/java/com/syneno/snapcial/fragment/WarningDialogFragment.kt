/*
 * Shows a full-screen confirmation dialog with Yes and No buttons. The "data" argument chooses
 * which text to change. onCreateView prepares the window, with a transparent background and no
 * dismissal on outside touches. onStart then stretches the window to fill the screen. Both buttons
 * pass this fragment to WarningButtonClickListener with different codes.
 */
package com.syneno.snapcial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.launchWindowTask
import com.syneno.snapcial.databinding.FragmentWarningDialogBinding
import pelroro.WarningButtonClickListener

class WarningDialogFragment : DialogFragment() {
    var binding: FragmentWarningDialogBinding? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWarningDialogBinding.inflate(inflater)

        // The dialog can only be closed through its own buttons or by back.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.let { window ->
            window.launchWindowTask()
        }
        dialog?.window?.attributes?.gravity = Gravity.FILL_HORIZONTAL
        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart, once the dialog's window is showing, so the full-screen size holds.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly "other" rewrites the subtitle; any other value, or no argument at all, changes
        // the Yes button text instead.
        if (arguments?.getString("data") == "other") {
            binding?.txtSub?.text = "Your Data will be Lost"
        } else {
            binding?.btnYes?.text = "Yes, Delete all Data"
        }
        // Code 0 marks the No button and code 1 marks Yes; both share one listener class.
        binding?.btnNo?.setOnClickListener(WarningButtonClickListener(this, 0))
        binding?.btnYes?.setOnClickListener(
            WarningButtonClickListener(
                this, 1
            )
        )
    }

}
