/*
 * Shows a full-size dialog that ignores outside touches and back, so it is left through its OK or
 * close buttons. A third button asks the host SpiralRoot to open the big purchase dialog. The
 * window is set up in onCreateView, sized in onStart, and the buttons are wired in onViewCreated.
 */
package com.syneno.snapcial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.syneno.SpiralRoot
import com.syneno.launchWindowTask
import com.syneno.snapcial.databinding.DialogPurchaseRestoreNotMemberBinding

class PurchaseRestoreNotMemberDialog: DialogFragment() {

    private var binding: DialogPurchaseRestoreNotMemberBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent. The dialog already exists at this point, so its window can be
        // configured here.
        binding = DialogPurchaseRestoreNotMemberBinding.inflate(inflater, null, false)

        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The transparent window background means only the inflated layout is drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog?.window?.launchWindowTask()
        dialog?.window?.attributes?.apply {
            gravity = Gravity.FILL_HORIZONTAL
        }
        return binding?.getRoot()
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = this.dialog?.window
        if (window != null) {
            // -1 is MATCH_PARENT in both directions.
            window.setLayout(-1, -1)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.actionOk?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding?.closeDialog?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Passes this class's simple name as the source and ignores both callback values. This
        // dialog is not dismissed here.
        binding?.actionGetPro?.setOnClickListener {
            (activity as? SpiralRoot)?.showBigPurchaseDialog(javaClass.simpleName) { _, _ -> }
        }

    }
}
