/*
 * A full-screen dialog prepared in three steps: onCreateView inflates its layout, onStart sizes
 * the window, and onViewCreated wires the buttons. Each button hands its clicks to a
 * ForceUpdateClickListener built from this fragment and a different number.
 */
package com.syneno.snapcial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.snapcial.databinding.FragmentDialogForcefullyUpdateBinding
import pelroro.ForceUpdateClickListener

/**
 * Shown on the splash when a newer version must be installed (setting 108): update opens the
 * store page and closes the app, later reports to [callback].
 */
class AppForcefullyUpdateFragment : DialogFragment() {
    var callback: ((Int) -> Unit)? = null
    /**
     * The binding is nullable because it is set only in onCreateView; the safe calls below do
     * nothing while it is still null.
     */
    var binding: FragmentDialogForcefullyUpdateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogForcefullyUpdateBinding.inflate(inflater, container, false)
        // Touches outside the dialog no longer close it, but the back key still can, because
        // isCancelable is left unchanged.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the match-parent size is applied again each time the dialog
        // is shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnYes?.setOnClickListener(ForceUpdateClickListener(this, 0))
        binding?.btnNo?.setOnClickListener(ForceUpdateClickListener(this, 1))
    }
}
