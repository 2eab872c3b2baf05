/*
 * Builds FragmentStickerBinding by hand from the fragment_sticker layout and serves as the lazy
 * initializer for StickerFragment.binding. invoke inflates the layout with the host activity's
 * inflater and checks a fixed chain of required views, one nested null check at a time. It returns
 * the binding once the last view, vp2Store, is found. The id variable is reassigned before each
 * lookup, so after a failed check it names the missing view for the thrown message; five extra
 * views are fetched only while the binding is built and fail in a different way.
 */
package com.syneno.snapcial.store.fragment

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentStickerBinding
import android.widget.ProgressBar

class StickerBindingInitializer(private val fragment: Fragment) : () -> FragmentStickerBinding? {
    override fun invoke(): FragmentStickerBinding? {
        // Returns null when the fragment is not attached to an activity, before anything is
        // inflated.
        val layoutInflater = fragment?.activity?.layoutInflater ?: return null

        // No parent is given, so the fragment manager attaches the root after onCreateView returns
        // it.
        val rootView = layoutInflater.inflate(R.layout.fragment_sticker, null, false)

        var id = R.id.actionDownload
        // Each typed lookup casts the view it finds; a view of another class at that id makes the
        // assignment throw ClassCastException.
        val actionDownload: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
        val actionNext: AppCompatImageView?
        val actionPrevies: AppCompatImageView?
        val clView: ConstraintLayout?
        val prDownloading: ProgressBar?
        val prDownloading1: RoundCornerProgressBar?
        val progressBar: CircularProgressIndicator?
        val rvSticker: RecyclerView?
        val tbSticker: TabLayout?
        val txtProgressValue: AppCompatTextView?
        val viewActionGoPro: ShimmerFrameLayout?
        val vp2Store: ViewPager2?
        if (actionDownload != null) {
            id = R.id.actionGoPro
            // actionGoPro is local to this branch but is still passed to the binding below.
            val actionGoPro: MaterialButton? = ViewBindings.findChildViewById<MaterialButton>(rootView, id)
            if (actionGoPro != null) {
                id = R.id.actionNext
                actionNext = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
                if (actionNext != null) {
                    id = R.id.actionPrevies
                    actionPrevies = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
                    if (actionPrevies != null) {
                        id = R.id.clView
                        clView = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                        if (clView != null) {
                            id = R.id.layoutButtonsBackground
                            // layoutButtonsBackground must exist for the chain to continue, yet it
                            // is never handed to the binding.
                            val layoutButtonsBackground: ConstraintLayout? = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id)
                            if (layoutButtonsBackground != null) {
                                id = R.id.prDownloading
                                prDownloading = ViewBindings.findChildViewById<ProgressBar>(rootView, id)
                                if (prDownloading != null) {
                                    id = R.id.prDownloading1
                                    // prDownloading1 is a RoundCornerProgressBar, separate from
                                    // the plain ProgressBar prDownloading above; both are
                                    // required.
                                    prDownloading1 = ViewBindings.findChildViewById<RoundCornerProgressBar>(rootView, id)
                                    if (prDownloading1 != null) {
                                        id = R.id.progressBar
                                        progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(rootView, id)
                                        if (progressBar != null) {
                                            id = R.id.rvSticker
                                            rvSticker = ViewBindings.findChildViewById<RecyclerView>(rootView, id)
                                            if (rvSticker != null) {
                                                id = R.id.tbSticker
                                                tbSticker = ViewBindings.findChildViewById<TabLayout>(rootView, id)
                                                if (tbSticker != null) {
                                                    id = R.id.txtProgressValue
                                                    txtProgressValue = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                                                    if (txtProgressValue != null) {
                                                        id = R.id.viewActionGoPro
                                                        viewActionGoPro = ViewBindings.findChildViewById<ShimmerFrameLayout>(rootView, id)
                                                        if (viewActionGoPro != null) {
                                                            id = R.id.vp2Store
                                                            vp2Store = ViewBindings.findChildViewById<ViewPager2>(rootView, id)
                                                            if (vp2Store != null) {
                                                                // The layout root must be a ConstraintLayout or this
                                                                // cast throws ClassCastException.
                                                                return FragmentStickerBinding(rootView as ConstraintLayout, actionDownload, actionGoPro,
                                                                    actionNext, actionPrevies, clView, prDownloading, prDownloading1, progressBar, rvSticker,
                                                                    tbSticker, txtProgressValue, viewActionGoPro, vp2Store,
                                                                    ViewBindings.findChildViewById(rootView, R.id.detailLayout)!!, ViewBindings.findChildViewById(rootView, R.id.listLayout)!!,
                                                                    ViewBindings.findChildViewById(rootView, R.id.detailHeader)!!, ViewBindings.findChildViewById(rootView, R.id.backButton)!!,
                                                                    ViewBindings.findChildViewById(rootView, R.id.loadingView)!!)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to progressBar exists but rvSticker does not, id equals
        // R.id.rvSticker and getResourceName yields package:id/rvSticker for the message.
        val missingViewId = rootView?.resources?.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ${missingViewId}")
    }
}
