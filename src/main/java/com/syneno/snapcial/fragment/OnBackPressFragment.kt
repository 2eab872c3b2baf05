/*
 * Inflates the back-press layout and checks that the buttons actionNo and actionYes, the
 * adsContainer and the txtDialog text are present. If all four are found, the root is returned as
 * a ConstraintLayout; otherwise a NullPointerException names the first missing view.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.syneno.snapcial.R

class OnBackPressFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the root's layout parameters are not applied here, and the view is
        // not attached.
        val view = inflater.inflate(R.layout.fragment_on_back_press, null)
        // every required child view must be present in the inflated layout
        var id = R.id.actionNo
        if (ViewBindings.findChildViewById<MaterialButton>(view, id) != null) {
            id = R.id.actionYes
            if (ViewBindings.findChildViewById<MaterialButton>(view, id) != null) {
                id = R.id.adsContainer
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.txtDialog
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                        return view as ConstraintLayout
                    }
                }
            }
        }
        // id still holds the last ID checked, which is the first one that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
