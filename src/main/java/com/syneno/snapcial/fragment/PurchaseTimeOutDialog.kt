/*
 * Displays a full-screen purchase time-out notice whose close and restart buttons both just
 * dismiss it; nothing else happens on either click.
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
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentDialogPurchaseTimeOutBinding

class PurchaseTimeOutDialog : DialogFragment() {
    /**
     * Assigned in onCreateView and never cleared here, so the safe calls below find it once the
     * view exists.
     */
    var binding: FragmentDialogPurchaseTimeOutBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated with a null parent, so the root layout parameters from the XML are not applied;
        // the window size is set in onStart instead.
        binding = FragmentDialogPurchaseTimeOutBinding.bind(inflater.inflate(R.layout.fragment_dialog_purchase_time_out, null, false))

        // Touches outside are ignored, but setCancelable is not called, so the back key still
        // dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.launchWindowTask()
        dialog?.window?.attributes?.gravity = Gravity.FILL_HORIZONTAL

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeDialog?.setOnClickListener{
            dismiss()
        }

        binding?.dialogRestart?.setOnClickListener { dismiss() }


    }
}
