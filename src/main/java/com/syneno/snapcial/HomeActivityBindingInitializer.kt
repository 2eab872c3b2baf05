/*
 * Builds the home screen's view binding by inflating the activity_home layout and resolving each
 * required child view by id in a fixed order. As a Function0, it can be handed to anything that
 * takes a no-argument factory, and each invoke inflates a fresh view tree. The lookups run inside
 * an inline run block. The first missing view breaks out of that block, and the id variable,
 * updated before every lookup, then names that view in the thrown exception.
 */
package com.syneno.snapcial

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.databinding.ActivityHomeBinding

/**
 * Keeps only the Activity, which supplies the layout inflater; nothing is inflated until invoke is
 * called.
 */
class HomeActivityBindingInitializer(private val activity: Activity) : Function0<ActivityHomeBinding> {
    override fun invoke(): ActivityHomeBinding {
        // Uses the activity's own inflater, so the inflated views are created with the activity as
        // their context and pick up its theme.
        val layoutInflater = activity.layoutInflater
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // container and is not attached anywhere by this method.
        val view = layoutInflater.inflate(R.layout.activity_home, null as ViewGroup?, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.actionBackground
        // run is inline, so the plain return at the end of this block leaves invoke with the
        // binding. Every return@run only leaves the block and falls through to the throw below.
        run {
            // findChildViewById returns null when no descendant has the id, which takes the
            // return@run path. A view of the wrong class instead makes the as-cast throw
            // ClassCastException, which nothing here catches.
            val actionBackground = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.actionBarTitle
            // Lookups stop at the first missing view, so when several views are absent only the
            // earliest one in this order is reported.
            val actionBarTitle = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.actionCamera
            val actionCamera = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.actionCollage
            val actionCollage = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.actionDrawer
            val actionDrawer = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.actionFilter
            val actionFilter = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.actionFreestyle
            val actionFreestyle = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.actionMenuMyCreation
            val actionMenuMyCreation = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.actionMyCreation
            val actionMyCreation = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.actionNext
            val actionNext = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = R.id.actionPro
            val actionPro = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.actionSnappyInstall
            val actionSnappyInstall = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.actionSpiral
            val actionSpiral = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.actionStore
            val actionStore = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.actionTemplate
            val actionTemplate = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.actionbarHome
            val actionbarHome = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.actionbarOptions
            val actionbarOptions = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.adsContainerBottom
            val adsContainerBottom = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.appBarLayout
            val appBarLayout = ViewBindings.findChildViewById<View>(view, id) as AppBarLayout? ?: return@run
            id = R.id.btnRetry
            // The result is discarded, but the lookup still makes btnRetry required: if it is
            // absent, invoke fails here just as it does for the views that are kept.
            ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.clViewImage
            val clViewImage = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.dotIndicator
            val dotIndicator = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.fragmentContainer
            val fragmentContainer = ViewBindings.findChildViewById<View>(view, id) as FrameLayout? ?: return@run
            id = R.id.iconCollage
            ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.iconTemplate
            ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.imgHomeAdsIcon
            val imgHomeAdsIcon = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.imgShime
            val imgShime = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivNoInterNet
            ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.ivViewImage
            val ivViewImage = ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView? ?: return@run
            id = R.id.layoutAppLogo
            val layoutAppLogo = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = R.id.layoutCollage
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.layoutGalleryAdsContainer
            val layoutGalleryAdsContainer = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.layoutIncludeOffline
            val layoutIncludeOffline = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.layoutTemplate
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            // The inflated root is not looked up by id. If the layout root is not a
            // ConstraintLayout, this cast throws ClassCastException rather than the missing-view
            // error, and it leaves id unchanged.
            val root = view as ConstraintLayout
            id = R.id.mainScreenScroll
            val mainScreenScroll = ViewBindings.findChildViewById<View>(view, id) as NestedScrollView? ?: return@run
            id = R.id.nativeAdContainer
            val nativeAdContainer = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.progress
            val progress = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator? ?: return@run
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator? ?: return@run
            id = R.id.rvNewLayout
            val rvNewLayout = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run
            id = R.id.tabLayoutDisCover
            val tabLayoutDisCover = ViewBindings.findChildViewById<View>(view, id) as TabLayout? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@run
            id = R.id.txtContent
            ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.txtHomeAds
            val txtHomeAds = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.txtMenuCollage
            ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.txtMenuTemplate
            ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.txtSnappyProm
            val txtSnappyProm = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.txtTitle
            ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = R.id.viewpagerDiscover
            val viewpagerDiscover = ViewBindings.findChildViewById<View>(view, id) as ViewPager2? ?: return@run
            id = R.id.vp2HomeBanner
            val vp2HomeBanner = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run
            // Arguments are positional, so their order must match the binding's constructor; root
            // is passed twice, first and again after layoutIncludeOffline.
            return ActivityHomeBinding(
                root,
                actionBackground, actionBarTitle, actionCamera, actionCollage, actionDrawer,
                actionFilter, actionFreestyle, actionMenuMyCreation, actionMyCreation,
                actionNext, actionPro, actionSnappyInstall, actionSpiral, actionStore,
                actionTemplate, actionbarHome, actionbarOptions, adsContainerBottom,
                appBarLayout, clViewImage, dotIndicator, fragmentContainer,
                imgHomeAdsIcon, imgShime, ivViewImage, layoutAppLogo, layoutGalleryAdsContainer,
                layoutIncludeOffline, root, mainScreenScroll, nativeAdContainer,
                progress, progressBar, rvNewLayout, tabLayoutDisCover,
                toolbar, txtHomeAds, txtSnappyProm, viewpagerDiscover, vp2HomeBanner
            )
        }
        // Reached only when a lookup broke out of run. getResourceName yields the full
        // package:type/entry name, so a missing actionCamera gives a name ending in
        // id/actionCamera.
        val resourceName = view.resources.getResourceName(
            id
        )
        // Thrown as an unchecked NullPointerException; no binding is returned and nothing in this
        // method catches it.
        throw NullPointerException("Missing required view with ID: ".plus(
            resourceName
        ))
    }
}
