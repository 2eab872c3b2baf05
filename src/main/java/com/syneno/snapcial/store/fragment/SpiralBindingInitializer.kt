/*
 * Builds FragmentSpiralBinding by hand from the fragment_spiral layout and serves as the lazy
 * initializer for SpiralFragment.binding. invoke inflates the layout with the host activity's
 * inflater, then checks each required child in a fixed order, each lookup nested inside the
 * previous null check, and returns the binding only when all of them are found. The shared id
 * variable holds the id of the lookup being tried, so when a view is missing the thrown message
 * names that view.
 */
package com.syneno.snapcial.store.fragment

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentSpiralBinding

class SpiralBindingInitializer(private val fragment: Fragment) : () -> FragmentSpiralBinding? {
    override fun invoke(): FragmentSpiralBinding? {
        // With no activity there is no inflater, so null is returned instead of a binding and
        // nothing is inflated.
        val layoutInflater = fragment?.activity?.layoutInflater ?: return null

        // No parent is given, so the fragment manager attaches this root after onCreateView
        // returns it.
        val rootView = layoutInflater.inflate(R.layout.fragment_spiral, null, false)

        var id = R.id.actionNext
        val actionNext: AppCompatImageView? = ViewBindings.findChildViewById(rootView, id)
        val actionPrevies: AppCompatImageView?
        val clView: ConstraintLayout?
        val ivBack: AppCompatImageView?
        val rvSpiral: RecyclerView?
        val tvTitle: AppCompatTextView?
        val vp2Store: ViewPager2?
        if (actionNext != null) {
            id = R.id.actionPrevies
            actionPrevies = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (actionPrevies != null) {
                id = R.id.clToolbar
                // clToolbar must exist for the chain to continue, but it is not passed into the
                // binding.
                val clToolbar: ConstraintLayout? = ViewBindings.findChildViewById(rootView, id)
                if (clToolbar != null) {
                    id = R.id.clView
                    clView = ViewBindings.findChildViewById(rootView, id)
                    if (clView != null) {
                        id = R.id.ivBack
                        ivBack = ViewBindings.findChildViewById(rootView, id)
                        if (ivBack != null) {
                            id = R.id.rvSpiral
                            rvSpiral = ViewBindings.findChildViewById(rootView, id)
                            if (rvSpiral != null) {
                                id = R.id.tvTitle
                                tvTitle = ViewBindings.findChildViewById(rootView, id)
                                if (tvTitle != null) {
                                    id = R.id.vp2Store
                                    vp2Store = ViewBindings.findChildViewById(rootView, id)
                                    if (vp2Store != null) {
                                        // The layout root must be a ConstraintLayout or this cast
                                        // throws ClassCastException.
                                        return FragmentSpiralBinding(rootView as ConstraintLayout, actionNext, actionPrevies, clView, ivBack, rvSpiral, tvTitle, vp2Store)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if clView is missing, id still equals R.id.clView here and the message shows
        // its full resource name in the package:id/clView form.
        val missingViewId = rootView?.resources?.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ${missingViewId}")
    }
}
