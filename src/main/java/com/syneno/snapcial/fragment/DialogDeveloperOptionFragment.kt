/*
 * A dialog set up in three steps. onCreateView inflates the layout and makes the dialog
 * non-cancelable. onStart gives the window a transparent background at full width and content
 * height. onViewCreated hands the button to a DialogOptionClickListener built from this fragment
 * and 0.
 */
package com.syneno.snapcial.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.snapcial.databinding.FragmentDialogDeveloperOptionBinding
import pelroro.DialogOptionClickListener

/**
 * Tells the user that developer options are on. The button reports 1 to callback (see
 * DialogOptionClickListener) and closes the dialog.
 */
class DialogDeveloperOptionFragment : DialogFragment() {

    var callback: ((Int) -> Unit)? = null

    /**
     * The binding is lateinit, so reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDialogDeveloperOptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogDeveloperOptionBinding.inflate(inflater, container, false)
        // With isCancelable false, neither the back key nor an outside touch closes the dialog.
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
        binding.button.setOnClickListener(DialogOptionClickListener(this, 0))
    }
}
