package com.syneno.snapcial.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.snapcial.databinding.FragmentPostNotificationsDialogBinding
import pelroro.DialogDismissClickListener

/**
 * Asks the user to turn notifications on (shown by pelroro.PostNotificationLambda). Allow runs
 * [listener] (the POST_NOTIFICATIONS request) and closes; Later runs [onDismiss] and closes.
 */
class PostNotificationsDialog : DialogFragment() {
    var listener: (() -> Any?)? = null
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPostNotificationsDialogBinding.inflate(inflater, container, false)
        binding.actionAllow.setOnClickListener {
            listener?.invoke()
            dismiss()
        }
        binding.actionCancel.setOnClickListener(DialogDismissClickListener(this, 0))
        return binding.root
    }
}
