/*
 * Shows a full-screen, non-cancelable purchase confirmation whose behaviour hinges on restartMode,
 * which the caller sets before the view is created. onViewCreated reads the flag to label the main
 * button Restart and hide the close button, or to label it Done, and routes both buttons to
 * onCloseClick. In restart mode a click dismisses, starts SplashActivity in a new task, finishes
 * the host activity and ends the process; otherwise it only dismisses.
 */
package com.syneno.snapcial.fragment

import android.content.Intent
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
import com.syneno.snapcial.activity.SplashActivity
import com.syneno.snapcial.databinding.DialogPurchaseSucessBinding
import kotlin.system.exitProcess

class PurchaseSuccessesDialog : DialogFragment() {
    lateinit var binding: DialogPurchaseSucessBinding
    /**
     * Read in onViewCreated and again on each click, so it must be set before the dialog is shown.
     */
    var restartMode = false


    companion object {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogPurchaseSucessBinding.bind(inflater.inflate(R.layout.dialog_purchase_sucess, container, false))

        dialog?.setCanceledOnTouchOutside(false)
        // With outside touches and back presses both ignored, the buttons are the only way to
        // close the dialog.
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.launchWindowTask()
        dialog?.window?.attributes?.gravity = Gravity.FILL_HORIZONTAL

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Applied in onStart so the window fills the screen in both directions.
            dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (restartMode) {
            binding.dialogRestart.text = "Restart"
            binding.closeDialog.visibility = View.GONE
        }else {
            binding.dialogRestart.text = "Done"
        }

        binding.dialogRestart.setOnClickListener { onCloseClick() }
        binding.closeDialog.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        if (restartMode) {
            // Relaunch the app from the splash screen and end the current process
            super.dismiss()
            val intent = Intent(this.context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.startActivity(intent)
            activity?.finish()
            exitProcess(0)
        } else {
            super.dismiss()
        }
    }

}
