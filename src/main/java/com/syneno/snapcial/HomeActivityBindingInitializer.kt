package com.syneno.snapcial

import android.app.Activity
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
 * Inflates activity_home and binds every required view; each call builds a new view tree and a new
 * binding.
 */
class HomeActivityBindingInitializer(private val activity: Activity) : Function0<ActivityHomeBinding> {
    override fun invoke(): ActivityHomeBinding {
        val layoutInflater = activity.layoutInflater
        // No parent is given, so the tree comes back detached and is not yet in any window.
        val view = layoutInflater.inflate(R.layout.activity_home, null as ViewGroup?, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.actionBackground
        // Each lookup sets id first, so a null result leaves run with id naming the first missing
        // view; later views are not checked.
        run {
            // The cast needs the declared view type; a view of another type throws
            // ClassCastException rather than giving null.
            val actionBackground = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.actionBarTitle
            val actionBarTitle = ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.actionCamera
            val actionCamera = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.actionCollage
            val actionCollage = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.actionDrawer
            val actionDrawer = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.actionFilter
            val actionFilter = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.actionFreestyle
            val actionFreestyle = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.actionMenuMyCreation
            val actionMenuMyCreation = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.actionMyCreation
            val actionMyCreation = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.actionNext
            val actionNext = ViewBindings.a(id, view) as MaterialButton? ?: return@run
            id = R.id.actionPro
            val actionPro = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.actionSnappyInstall
            val actionSnappyInstall = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.actionSpiral
            val actionSpiral = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.actionStore
            val actionStore = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.actionTemplate
            val actionTemplate = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.actionbarHome
            val actionbarHome = ViewBindings.a(id, view) as ConstraintLayout? ?: return@run
            id = R.id.actionbarOptions
            val actionbarOptions = ViewBindings.a(id, view) as ConstraintLayout? ?: return@run
            id = R.id.adsContainerBottom
            val adsContainerBottom = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.appBarLayout
            val appBarLayout = ViewBindings.a(id, view) as AppBarLayout? ?: return@run
            id = R.id.btnRetry
            // Not kept in the binding, but this lookup and the other unassigned ones still make
            // the view required in the layout.
            ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.clViewImage
            val clViewImage = ViewBindings.a(id, view) as ConstraintLayout? ?: return@run
            id = R.id.dotIndicator
            val dotIndicator = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.fragmentContainer
            val fragmentContainer = ViewBindings.a(id, view) as FrameLayout? ?: return@run
            id = R.id.iconCollage
            ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.iconTemplate
            ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.imgHomeAdsIcon
            val imgHomeAdsIcon = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.imgShime
            val imgShime = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.ivNoInterNet
            ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.ivViewImage
            val ivViewImage = ViewBindings.a(id, view) as ShapeableImageView? ?: return@run
            id = R.id.layoutAppLogo
            val layoutAppLogo = ViewBindings.a(id, view) as AppCompatImageView? ?: return@run
            id = R.id.layoutCollage
            ViewBindings.a(id, view) as ConstraintLayout? ?: return@run
            id = R.id.layoutGalleryAdsContainer
            val layoutGalleryAdsContainer = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.layoutIncludeOffline
            val layoutIncludeOffline = ViewBindings.a(id, view) as ConstraintLayout? ?: return@run
            id = R.id.layoutTemplate
            ViewBindings.a(id, view) as ConstraintLayout? ?: return@run
            // The layout root must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException, not the missing-view exception below.
            val root = view as ConstraintLayout
            id = R.id.mainScreenScroll
            val mainScreenScroll = ViewBindings.a(id, view) as NestedScrollView? ?: return@run
            id = R.id.nativeAdContainer
            val nativeAdContainer = ViewBindings.a(id, view) as LinearLayout? ?: return@run
            id = R.id.progress
            val progress = ViewBindings.a(id, view) as CircularProgressIndicator? ?: return@run
            id = R.id.progressBar
            val progressBar = ViewBindings.a(id, view) as CircularProgressIndicator? ?: return@run
            id = R.id.rvNewLayout
            val rvNewLayout = ViewBindings.a(id, view) as RecyclerView? ?: return@run
            id = R.id.tabLayoutDisCover
            val tabLayoutDisCover = ViewBindings.a(id, view) as TabLayout? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.a(id, view) as Toolbar? ?: return@run
            id = R.id.txtContent
            ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.txtHomeAds
            val txtHomeAds = ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.txtMenuCollage
            ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.txtMenuTemplate
            ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.txtSnappyProm
            val txtSnappyProm = ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.txtTitle
            ViewBindings.a(id, view) as AppCompatTextView? ?: return@run
            id = R.id.viewpagerDiscover
            val viewpagerDiscover = ViewBindings.a(id, view) as ViewPager2? ?: return@run
            id = R.id.vp2HomeBanner
            val vp2HomeBanner = ViewBindings.a(id, view) as RecyclerView? ?: return@run
            // Arguments are positional and must follow ActivityHomeBinding's constructor order;
            // root fills both the first slot and the one after layoutIncludeOffline.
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
        // Reached only when a lookup returned null; a missing actionNext gives a full resource
        // name ending in id/actionNext.
        val resourceName = view.resources.getResourceName(
            id
        )
        // Thrown in place of a partial binding, so every looked-up view must exist in the layout.
        throw NullPointerException("Missing required view with ID: ".plus(
            resourceName
        ))
    }
}
