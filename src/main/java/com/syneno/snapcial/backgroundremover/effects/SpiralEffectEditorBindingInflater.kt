/*
 * Inflates the spiral effects layout and builds an ActivitySpiralEffectsBinding from it by hand.
 * The single invoke method runs straight down. It inflates once, then does one lookup per view ID
 * in a fixed order. Each lookup is followed by a null check that throws NullPointerException
 * naming the missing resource, so the first missing view ends the build. Some IDs are only checked
 * and then dropped, so the layout must still contain them even though the binding never receives
 * them. The included offline layout is wrapped by IncludeOfflineBinding, and the root is cast to
 * ConstraintLayout and passed into the binding's positional constructor.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivitySpiralEffectsBinding
import com.syneno.snapcial.databinding.IncludeOfflineBinding

/**
 * Holds the activity only to reach its layoutInflater. As a Function0 it can be passed wherever a
 * no-argument factory of the binding is expected, and every call inflates a fresh, separate view
 * tree.
 */
class SpiralEffectEditorBindingInflater(val activity: Activity) :
    Function0<ActivitySpiralEffectsBinding> {
    /**
     * Every view in the returned binding comes from one newly inflated tree, and the caller still
     * has to attach the root before anything shows on screen. A failure surfaces as an exception,
     * never as a partly filled binding.
     */
    override fun invoke(): ActivitySpiralEffectsBinding {
        // A null parent with attachToRoot false creates the tree detached, so the root's XML
        // layout params are not resolved against any parent at this point.
        val itemView = activity.layoutInflater.inflate(R.layout.activity_spiral_effects ,null, false)

        // Each ID below goes through the same three steps: search for the view anywhere under
        // itemView, cast it to the expected widget type as a nullable so an absent view stays
        // null, then throw if it is null. The cast runs before the check, so a view that exists
        // but has another class throws ClassCastException instead of the NullPointerException.
        val rId = R.id.actionApply
        val actionApply = ViewBindings.findChildViewById<View>(itemView, rId) as AppCompatTextView?
        if (actionApply == null) {
            // getResourceName gives the package:type/entry form of the ID, so the message names
            // the missing layout ID rather than a raw integer. It is called only on the failure
            // path.
            val resourceName = itemView.resources.getResourceName(rId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // actionBar and actionBarMoreOptions are both RelativeLayout, so swapping them in the
        // constructor call would still compile. Their order there is all that keeps them apart.
        val rId2 = R.id.action_bar
        val actionBar = ViewBindings.findChildViewById<View>(itemView, rId2) as RelativeLayout?
        if (actionBar == null) {
            val resourceName2 = itemView.resources.getResourceName(rId2)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName2))
        }
        val rId3 = R.id.actionBarMoreOptions
        val actionBarMoreOptions = ViewBindings.findChildViewById<View>(itemView, rId3) as RelativeLayout?
        if (actionBarMoreOptions == null) {
            val resourceName3 = itemView.resources.getResourceName(rId3)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName3))
        }
        val rId4 = R.id.actionCancel
        val actionCancel = ViewBindings.findChildViewById<View>(itemView, rId4) as AppCompatTextView?
        if (actionCancel == null) {
            val resourceName4 = itemView.resources.getResourceName(rId4)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName4))
        }
        // actionDone and actionProVersion are cast to MaterialButton, unlike the text-view actions
        // beside them, so the XML widget for these IDs must be a MaterialButton or a subclass.
        val rId5 = R.id.actionDone
        val actionDone = ViewBindings.findChildViewById<View>(itemView, rId5) as MaterialButton?
        if (actionDone == null) {
            val resourceName5 = itemView.resources.getResourceName(rId5)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName5))
        }
        // The AppCompatImageView actions from here down to actionUndo appear in the same order in
        // the constructor call. Since they share one type, that position is the only thing tying
        // each one to its binding field.
        val rId6 = R.id.actionFlip
        val actionFlip = ViewBindings.findChildViewById<View>(itemView, rId6) as AppCompatImageView?
        if (actionFlip == null) {
            val resourceName6 = itemView.resources.getResourceName(rId6)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName6))
        }
        val rId7 = R.id.actionHue
        val actionHue = ViewBindings.findChildViewById<View>(itemView, rId7) as AppCompatImageView?
        if (actionHue == null) {
            val resourceName7 = itemView.resources.getResourceName(rId7)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName7))
        }
        val rId8 = R.id.actionProVersion
        val actionProVersion = ViewBindings.findChildViewById<View>(itemView, rId8) as MaterialButton?
        if (actionProVersion == null) {
            val resourceName8 = itemView.resources.getResourceName(rId8)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName8))
        }
        val rId9 = R.id.actionRedo
        val actionRedo = ViewBindings.findChildViewById<View>(itemView, rId9) as AppCompatImageView?
        if (actionRedo == null) {
            val resourceName9 = itemView.resources.getResourceName(rId9)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName9))
        }
        val rId10 = R.id.actionResetDoodle
        val actionResetDoodle = ViewBindings.findChildViewById<View>(itemView, rId10) as AppCompatImageView?
        if (actionResetDoodle == null) {
            val resourceName10 = itemView.resources.getResourceName(rId10)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName10))
        }
        val rId11 = R.id.actionStickerDone
        val actionStickerDone = ViewBindings.findChildViewById<View>(itemView, rId11) as AppCompatImageView?
        if (actionStickerDone == null) {
            val resourceName11 = itemView.resources.getResourceName(rId11)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName11))
        }
        val rId12 = R.id.actionUndo
        val actionUndo = ViewBindings.findChildViewById<View>(itemView, rId12) as AppCompatImageView?
        if (actionUndo == null) {
            val resourceName12 = itemView.resources.getResourceName(rId12)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName12))
        }
        // adsContainerBanner is cast to LinearLayout. Changing its widget type in XML means
        // changing this cast and the matching constructor argument together.
        val rId13 = R.id.adsContainerBanner
        val adsContainerBanner = ViewBindings.findChildViewById<View>(itemView, rId13) as LinearLayout?
        if (adsContainerBanner == null) {
            val resourceName13 = itemView.resources.getResourceName(rId13)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName13))
        }
        val rId14 = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<View>(itemView, rId14) as AppBarLayout?
        if (appBarLayout == null) {
            val resourceName14 = itemView.resources.getResourceName(rId14)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName14))
        }
        // btnAllText is cast to AppCompatTextView despite its prefix. The cast follows the
        // declared widget type, not the name.
        val rId15 = R.id.btnAllText
        val btnAllText = ViewBindings.findChildViewById<View>(itemView, rId15) as AppCompatTextView?
        if (btnAllText == null) {
            val resourceName15 = itemView.resources.getResourceName(rId15)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName15))
        }
        // The resource ID is collage_main_layout while the local is collageMainLayout. The lookup
        // matches the ID exactly as it is written in the layout.
        val rId16 = R.id.collage_main_layout
        val collageMainLayout = ViewBindings.findChildViewById<View>(itemView, rId16) as RelativeLayout?
        if (collageMainLayout == null) {
            val resourceName16 = itemView.resources.getResourceName(rId16)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName16))
        }
        // doodleContainer and fragmentContainer are both FrameLayout and sit next to each other in
        // the constructor, so only their order separates them.
        val rId17 = R.id.doodleContainer
        val doodleContainer = ViewBindings.findChildViewById<View>(itemView, rId17) as FrameLayout?
        if (doodleContainer == null) {
            val resourceName17 = itemView.resources.getResourceName(rId17)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName17))
        }
        val rId18 = R.id.fragmentContainer
        val fragmentContainer = ViewBindings.findChildViewById<View>(itemView, rId18) as FrameLayout?
        if (fragmentContainer == null) {
            val resourceName18 = itemView.resources.getResourceName(rId18)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName18))
        }
        // ivBack is the only iv-prefixed ID kept for the binding. The iv lookups that follow only
        // prove that those views exist.
        val rId19 = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<View>(itemView, rId19) as ImageView?
        if (ivBack == null) {
            val resourceName19 = itemView.resources.getResourceName(rId19)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName19))
        }
        // From here on, several lookups are checked inline without keeping the result. The layout
        // must contain these IDs with the stated types or the build fails, yet the returned
        // binding gives no access to them.
        val rId20 = R.id.ivDoodle
        if ((ViewBindings.findChildViewById<View>(itemView, rId20) as ImageView?) == null) {
            val resourceName20 = itemView.resources.getResourceName(rId20)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName20))
        }
        val rId21 = R.id.ivSpace
        if ((ViewBindings.findChildViewById<View>(itemView, rId21) as ImageView?) == null) {
            val resourceName21 = itemView.resources.getResourceName(rId21)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName21))
        }
        val rId22 = R.id.ivSpiral
        if ((ViewBindings.findChildViewById<View>(itemView, rId22) as ImageView?) == null) {
            val resourceName22 = itemView.resources.getResourceName(rId22)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName22))
        }
        val rId23 = R.id.ivSticker
        if ((ViewBindings.findChildViewById<View>(itemView, rId23) as ImageView?) == null) {
            val resourceName23 = itemView.resources.getResourceName(rId23)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName23))
        }
        val rId24 = R.id.ivStickerStore
        // This check casts to AppCompatImageView rather than ImageView, so the view under
        // ivStickerStore must be an AppCompatImageView or a subclass.
        if ((ViewBindings.findChildViewById<View>(itemView, rId24) as AppCompatImageView?) == null) {
            val resourceName24 = itemView.resources.getResourceName(rId24)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName24))
        }
        val rId25 = R.id.layoutBottomTools
        val layoutBottomTools = ViewBindings.findChildViewById<View>(itemView, rId25) as LinearLayout?
        if (layoutBottomTools == null) {
            val resourceName25 = itemView.resources.getResourceName(rId25)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName25))
        }
        // layoutFreemium is required but discarded, while layoutHueSettings just after it is kept.
        // Moving an ID between these two groups means editing both the lookup and the constructor
        // call.
        val rId26 = R.id.layoutFreemium
        if ((ViewBindings.findChildViewById<View>(itemView, rId26) as LinearLayout?) == null) {
            val resourceName26 = itemView.resources.getResourceName(rId26)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName26))
        }
        val rId27 = R.id.layoutHueSettings
        val layoutHueSettings = ViewBindings.findChildViewById<View>(itemView, rId27) as LinearLayout?
        if (layoutHueSettings == null) {
            val resourceName27 = itemView.resources.getResourceName(rId27)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName27))
        }
        // layoutMainMain is a ConstraintLayout separate from the root, even though the root is
        // also cast to ConstraintLayout further down.
        val rId28 = R.id.layoutMainMain
        val layoutMainMain = ViewBindings.findChildViewById<View>(itemView, rId28) as ConstraintLayout?
        if (layoutMainMain == null) {
            val resourceName28 = itemView.resources.getResourceName(rId28)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName28))
        }
        val rId29 = R.id.layoutOffline
        // layoutOffline is kept as a plain View with no cast, because it is handed to
        // IncludeOfflineBinding rather than stored directly.
        val findChildViewById: View? = ViewBindings.findChildViewById<View>(itemView, rId29)
        if (findChildViewById == null) {
            val resourceName29 = itemView.resources.getResourceName(rId29)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName29))
        }
        // bind runs only after the null check, so it always gets a non-null include root. Its
        // result goes into the constructor right after layoutMainMain.
        val bind = IncludeOfflineBinding.bind(findChildViewById)
        val rId30 = R.id.layout_option_sub_anim
        // layout_option_sub_anim is written in snake case, unlike its neighbours, and is only
        // checked, not kept.
        if ((ViewBindings.findChildViewById<View>(itemView, rId30) as LinearLayout?) == null) {
            val resourceName30 = itemView.resources.getResourceName(rId30)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName30))
        }
        val rId31 = R.id.layoutOptionTab
        val layoutOptionTab = ViewBindings.findChildViewById<View>(itemView, rId31) as LinearLayout?
        if (layoutOptionTab == null) {
            val resourceName31 = itemView.resources.getResourceName(rId31)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName31))
        }
        // layoutPremium is kept while layoutFreemium above was dropped, so only this one reaches
        // the binding.
        val rId32 = R.id.layoutPremium
        val layoutPremium = ViewBindings.findChildViewById<View>(itemView, rId32) as LinearLayout?
        if (layoutPremium == null) {
            val resourceName32 = itemView.resources.getResourceName(rId32)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName32))
        }
        val rId33 = R.id.layoutPreview
        val layoutPreview = ViewBindings.findChildViewById<View>(itemView, rId33) as RelativeLayout?
        if (layoutPreview == null) {
            val resourceName33 = itemView.resources.getResourceName(rId33)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName33))
        }
        // layoutPreviewClose, layoutSeekHueClose and layoutSeekHueSave are all AppCompatImageView
        // and appear one after another in the constructor. Their relative order is what binds each
        // one to the right field.
        val rId34 = R.id.layoutPreviewClose
        val layoutPreviewClose = ViewBindings.findChildViewById<View>(itemView, rId34) as AppCompatImageView?
        if (layoutPreviewClose == null) {
            val resourceName34 = itemView.resources.getResourceName(rId34)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName34))
        }
        val rId35 = R.id.layoutSeekHueClose
        val layoutSeekHueClose = ViewBindings.findChildViewById<View>(itemView, rId35) as AppCompatImageView?
        if (layoutSeekHueClose == null) {
            val resourceName35 = itemView.resources.getResourceName(rId35)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName35))
        }
        val rId36 = R.id.layoutSeekHueHide
        // layoutSeekHueHide must exist as a RelativeLayout, but it is not passed on.
        if ((ViewBindings.findChildViewById<View>(itemView, rId36) as RelativeLayout?) == null) {
            val resourceName36 = itemView.resources.getResourceName(rId36)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName36))
        }
        val rId37 = R.id.layoutSeekHueSave
        val layoutSeekHueSave = ViewBindings.findChildViewById<View>(itemView, rId37) as AppCompatImageView?
        if (layoutSeekHueSave == null) {
            val resourceName37 = itemView.resources.getResourceName(rId37)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName37))
        }
        // layoutStickersModule is another ConstraintLayout besides layoutMainMain and the root, so
        // these three can be confused in the constructor.
        val rId38 = R.id.layoutStickersModule
        val layoutStickersModule = ViewBindings.findChildViewById<View>(itemView, rId38) as ConstraintLayout?
        if (layoutStickersModule == null) {
            val resourceName38 = itemView.resources.getResourceName(rId38)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName38))
        }
        // The root cast depends only on the inflated root. If the layout's top element is not a
        // ConstraintLayout it throws ClassCastException, and that happens only after every earlier
        // ID has passed. The same reference is passed to the constructor twice: first, and again
        // right after layoutStickersModule.
        val constraintLayout = itemView as ConstraintLayout
        val rId39 = R.id.motionLayout
        val motionLayout = ViewBindings.findChildViewById<View>(itemView, rId39) as MotionLayout?
        if (motionLayout == null) {
            val resourceName39 = itemView.resources.getResourceName(rId39)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName39))
        }
        val rId40 = R.id.progressBarBackground
        // Both progress indicators are CircularProgressIndicator, so progressBarBackground must
        // come before progressBarSticker in the constructor to keep this pairing.
        val progressBarBackground = ViewBindings.findChildViewById<View>(itemView, rId40) as CircularProgressIndicator?
        if (progressBarBackground == null) {
            val resourceName40 = itemView.resources.getResourceName(rId40)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName40))
        }
        val rId41 = R.id.progressBarSticker
        val progressBarSticker = ViewBindings.findChildViewById<View>(itemView, rId41) as CircularProgressIndicator?
        if (progressBarSticker == null) {
            val resourceName41 = itemView.resources.getResourceName(rId41)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName41))
        }
        // rlDoodle and rlSticker are both RelativeLayout and sit next to each other in the
        // constructor, so swapping them would compile silently.
        val rId42 = R.id.rlDoodle
        val rlDoodle = ViewBindings.findChildViewById<View>(itemView, rId42) as RelativeLayout?
        if (rlDoodle == null) {
            val resourceName42 = itemView.resources.getResourceName(rId42)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName42))
        }
        val rId43 = R.id.rlSticker
        val rlSticker = ViewBindings.findChildViewById<View>(itemView, rId43) as RelativeLayout?
        if (rlSticker == null) {
            val resourceName43 = itemView.resources.getResourceName(rId43)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName43))
        }
        val rId44 = R.id.seekHue
        val seekHue = ViewBindings.findChildViewById<View>(itemView, rId44) as AppCompatSeekBar?
        if (seekHue == null) {
            val resourceName44 = itemView.resources.getResourceName(rId44)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName44))
        }
        val rId45 = R.id.status
        // status is only checked here, and its type must be AppCompatTextView.
        if ((ViewBindings.findChildViewById<View>(itemView, rId45) as AppCompatTextView?) == null) {
            val resourceName45 = itemView.resources.getResourceName(rId45)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName45))
        }
        val rId46 = R.id.stickerViewContainer
        // stickerViewContainer is the third FrameLayout kept, after doodleContainer and
        // fragmentContainer. Each of the three is told apart by position alone.
        val stickerViewContainer = ViewBindings.findChildViewById<View>(itemView, rId46) as FrameLayout?
        if (stickerViewContainer == null) {
            val resourceName46 = itemView.resources.getResourceName(rId46)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName46))
        }
        // tabLayoutAssetTitle and tabStickerLayout share the TabLayout type, so their constructor
        // order must match this lookup order.
        val rId47 = R.id.tabLayoutAssetTitle
        val tabLayoutAssetTitle = ViewBindings.findChildViewById<View>(itemView, rId47) as TabLayout?
        if (tabLayoutAssetTitle == null) {
            val resourceName47 = itemView.resources.getResourceName(rId47)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName47))
        }
        val rId48 = R.id.tabStickerLayout
        val tabStickerLayout = ViewBindings.findChildViewById<View>(itemView, rId48) as TabLayout?
        if (tabStickerLayout == null) {
            val resourceName48 = itemView.resources.getResourceName(rId48)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName48))
        }
        // tempAddText and tempSpirallTitle are both RelativeLayout, and tempSeekHueTitle, an
        // AppCompatTextView, sits between them in the constructor.
        val rId49 = R.id.tempAddText
        val tempAddText = ViewBindings.findChildViewById<View>(itemView, rId49) as RelativeLayout?
        if (tempAddText == null) {
            val resourceName49 = itemView.resources.getResourceName(rId49)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName49))
        }
        val rId50 = R.id.tempSeekHueTitle
        val tempSeekHueTitle = ViewBindings.findChildViewById<View>(itemView, rId50) as AppCompatTextView?
        if (tempSeekHueTitle == null) {
            val resourceName50 = itemView.resources.getResourceName(rId50)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName50))
        }
        // tempSpirallTitle has a double l in both the ID and the local, and the lookup matches
        // only that exact spelling.
        val rId51 = R.id.tempSpirallTitle
        val tempSpirallTitle = ViewBindings.findChildViewById<View>(itemView, rId51) as RelativeLayout?
        if (tempSpirallTitle == null) {
            val resourceName51 = itemView.resources.getResourceName(rId51)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName51))
        }
        val rId52 = R.id.tvAddText
        if ((ViewBindings.findChildViewById<View>(itemView, rId52) as AppCompatTextView?) == null) {
            val resourceName52 = itemView.resources.getResourceName(rId52)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName52))
        }
        val rId53 = R.id.tvDoodle
        if ((ViewBindings.findChildViewById<View>(itemView, rId53) as AppCompatTextView?) == null) {
            val resourceName53 = itemView.resources.getResourceName(rId53)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName53))
        }
        val rId54 = R.id.tvSpiral
        if ((ViewBindings.findChildViewById<View>(itemView, rId54) as AppCompatTextView?) == null) {
            val resourceName54 = itemView.resources.getResourceName(rId54)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName54))
        }
        val rId55 = R.id.tvSticker
        if ((ViewBindings.findChildViewById<View>(itemView, rId55) as AppCompatTextView?) == null) {
            val resourceName55 = itemView.resources.getResourceName(rId55)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName55))
        }
        // txtPremium is the last text view kept. tvAddText through tvSticker above were only
        // checked.
        val rId56 = R.id.txtPremium
        val txtPremium = ViewBindings.findChildViewById<View>(itemView, rId56) as AppCompatTextView?
        if (txtPremium == null) {
            val resourceName56 = itemView.resources.getResourceName(rId56)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName56))
        }
        val rId57 = R.id.uiLottie
        // uiLottie must be a LottieAnimationView, so the Lottie library must be present even
        // though the binding does not receive this view.
        if ((ViewBindings.findChildViewById<View>(itemView, rId57) as LottieAnimationView?) == null) {
            val resourceName57 = itemView.resources.getResourceName(rId57)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName57))
        }
        val rId58 = R.id.viewPagerSpiral
        // viewPagerSpiral and vpSticker are both ViewPager2 and end the constructor call in this
        // order.
        val viewPagerSpiral = ViewBindings.findChildViewById<View>(itemView, rId58) as ViewPager2?
        if (viewPagerSpiral == null) {
            val resourceName58 = itemView.resources.getResourceName(rId58)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName58))
        }
        val rId59 = R.id.vpSticker
        val vpSticker = ViewBindings.findChildViewById<View>(itemView, rId59) as ViewPager2?
        if (vpSticker != null) {
            // Arguments are positional, so their order must match the binding's constructor. Many
            // neighbouring arguments share a type, and a swap among them compiles but wires the
            // wrong view to a field. Checked-only views are left out, and bind stands in for the
            // offline include.
            return ActivitySpiralEffectsBinding(
                constraintLayout,
                actionApply,
                actionBar,
                actionBarMoreOptions,
                actionCancel,
                actionDone,
                actionFlip,
                actionHue,
                actionProVersion,
                actionRedo,
                actionResetDoodle,
                actionStickerDone,
                actionUndo,
                adsContainerBanner,
                appBarLayout,
                btnAllText,
                collageMainLayout,
                doodleContainer,
                fragmentContainer,
                ivBack,
                layoutBottomTools,
                layoutHueSettings,
                layoutMainMain,
                bind,
                layoutOptionTab,
                layoutPremium,
                layoutPreview,
                layoutPreviewClose,
                layoutSeekHueClose,
                layoutSeekHueSave,
                layoutStickersModule,
                constraintLayout,
                motionLayout,
                progressBarBackground,
                progressBarSticker,
                rlDoodle,
                rlSticker,
                seekHue,
                stickerViewContainer,
                tabLayoutAssetTitle,
                tabStickerLayout,
                tempAddText,
                tempSeekHueTitle,
                tempSpirallTitle,
                txtPremium,
                viewPagerSpiral,
                vpSticker
            )
        } else {
            // Reached only when vpSticker is missing. By this point every other ID has passed, so
            // the message names vpSticker's resource.
            val resourceName59 = itemView.resources.getResourceName(rId59)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName59))
        }
    }
}
