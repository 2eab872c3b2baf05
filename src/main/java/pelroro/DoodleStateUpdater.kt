/*
 * Applies a chosen doodle brush to one of four editor screens and updates that screen's doodle
 * controls. The invoke call picks a branch by editorType, casts host to the matching activity,
 * shows the doodle panels, attaches and enables the host's doodleView, and passes it size and
 * color. For a brush-image doodle (type 11) or a rainbow doodle (type 6) it also computes the
 * host's isFreeItem and isPremiumItem flags from app setting 133 and the item's free and premium
 * fields. Those flags live on the host between calls and decide the paint type arguments and
 * whether the plain or the premium done button is shown.
 */
package pelroro

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import com.syneno.SpiralRoot
import com.syneno.collagelib.CollageActivity
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.template.TemplateEditorActivity
import java.io.File
import kotlin.jvm.functions.Function7

/**
 * Implementing Function7 lets an instance be passed wherever a seven-argument callback with these
 * nullable parameter types is expected, and it is called like a function. editorType must match
 * the concrete type of host: 0 needs BackgroundEffectEditorActivity, 1 CollageActivity, 2
 * SpiralEffectEditorActivity and any other value TemplateEditorActivity. On a mismatch the cast in
 * invoke throws ClassCastException.
 */
class DoodleStateUpdater(val host: SpiralRoot,val editorType: Int) : Function7<Doodle?, RainBow?,Int?, Float?, Boolean?, Boolean?, Boolean?, Unit> {
    /**
     * Applies the selected doodle brush to the host editor's doodle view.
     * @param doodle Selected doodle object
     * @param rainBow Rainbow colors, used when the doodle is of the rainbow type
     * @param colorId Brush color
     * @param size Brush size
     * @param isUpdatePaintType whether the selected paint type is applied
     */
    override fun invoke(
        doodle: Doodle?,
        rainBow: RainBow?,
        colorId : Int?,
        size : Float?,
        isOpacity : Boolean?,
        isUpdateSeekbar : Boolean?,
        isUpdatePaintType : Boolean?
    ) {
        // Each branch runs the same steps on a different activity: show the doodle panels, attach
        // the view, set size and color, load a brush image or rainbow colors, record the doodle
        // type on the host, set the paint type, then choose which done button to show.
        when(editorType){
            0 ->{
                (host as BackgroundEffectEditorActivity).apply {
                    // Both done buttons are hidden first, and the last step of this branch makes
                    // exactly one of them visible again.
                    binding.doodleControls.visibility = View.VISIBLE
                    binding.doodleOptions.visibility = View.VISIBLE
                    binding.doodleSettings.visibility = View.VISIBLE
                    binding.premiumDoneView.visibility = View.GONE
                    binding.doneView.visibility = View.GONE
                    doodleView?.drawingEnabled = true
                    // The doodle view is added only while the container is empty, so a repeated
                    // call does not add it a second time. Android throws IllegalStateException
                    // when a view that already has a parent is added to another parent.
                    // bringToFront raises the container above its siblings so strokes draw on top.
                    if (binding.doodleContainer.childCount <= 0) {
                        binding.doodleContainer.addView(doodleView)
                        binding.doodleContainer.bringToFront()
                    }
                    // The !! requires the activity to have an action bar, and this line throws
                    // NullPointerException without one.
                    val actionBar = supportActionBar
                    actionBar!!.setHomeAsUpIndicator(R.drawable.ic_cc_close)


                    // A null size or color falls back to 0f or 0, so setSizeAndColor is always
                    // called.
                    doodleView?.setSizeAndColor(size ?: 0f, colorId ?:0)

                    if (doodle != null) {
                        // type 11 draws with an image brush loaded from the files directory
                        if (doodle.doodleType == 11) {
                            // The brush folder is the app files directory plus the doodle id, for
                            // example <filesDir>/42 for id 42. The image is loaded only when
                            // FileExistenceChecker.exists accepts that folder.
                            val imgPath = filesDir.toString() + File.separator + doodle.id
                            if (FileExistenceChecker.exists(
                                    imgPath
                                )
                            ) {
                                // The image file path is built from the folder, a separator and
                                // doodle.source.
                                val pth = PathUtils.concatThree(
                                    imgPath, File.separator, doodle.source
                                )
                                // when app setting 133 is true, no item is flagged
                                isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.free == 1
                                // Worked example: if setting 133 is missing or its DAO is null,
                                // the elvis yields "false", toBoolean gives false and the negation
                                // gives true, so doodle.premium == 1 makes isPremiumItem true.
                                // With a stored "true" in any letter case, the result is false
                                // whatever doodle.premium holds.
                                isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.premium == 1
                                // decodeFile returns null when the file cannot be decoded. In that
                                // case the null check skips setBrushBitmap, but the flags set
                                // above keep their new values.
                                val btp = BitmapFactory.decodeFile(pth)
                                if (btp != null) {
                                    // The two int arguments repeat the flags as 1 or 0, free first
                                    // and premium second. Each is 0 whenever setting 133 is true
                                    // or the field is not 1.
                                    doodleView?.setBrushBitmap(
                                        btp,
                                        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                                .toBoolean() || doodle.free != 1
                                        ) 0 else 1,
                                        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                                .toBoolean() || doodle.premium != 1
                                        ) 0 else 1
                                    )

                                }
                            }
                        }

                        // type 6 draws with the rainbow colors
                        if (doodle.doodleType == 6) rainBow?.let {
                            isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.free == 1 || doodleView?.premiums!!

                            isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.premium == 1 || doodleView?.premiums!!

                            // Color.parseColor throws IllegalArgumentException for any string it
                            // cannot parse, so innerCode, middleCode and outerCode must each be a
                            // valid color string such as "#RRGGBB".
                            doodleView?.setColors(
                                Color.parseColor(it.innerCode),
                                Color.parseColor(it.middleCode),
                                Color.parseColor(it.outerCode),
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.free != 1
                                ) 0 else 1,
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.premium != 1
                                ) 0 else 1
                            )
                        }
                        // The host keeps the chosen type in selectedDoodleType, which the paint
                        // type call below reads. When doodle is null this line is not reached, and
                        // the field keeps its earlier value.
                        selectedDoodleType = doodle?.doodleType ?: -1
                    }

                    // A null isUpdatePaintType counts as false, because only an exact true takes
                    // this path.
                    if (isUpdatePaintType == true) {

                        // If no type 11 or type 6 item set the flags during this call, they keep
                        // whatever values the host already held.
                        doodleView?.setPaintType(
                            selectedDoodleType, if (isPremiumItem) 1 else 0,
                            if (isFreeItem) 1 else 0
                        )
                    } else {
                        // Otherwise both flags copy doodleView.premiums, and the paint type is
                        // forced to 12 with zero free and premium arguments, whatever doodle was
                        // chosen. For example, a type 6 call with isUpdatePaintType false still
                        // ends as setPaintType(12, 0, 0). If doodleView is null, the flags are
                        // left unchanged.
                        doodleView?.apply {
                            isPremiumItem = premiums
                            isFreeItem = premiums
                        }
                        doodleView?.setPaintType(12, 0, 0)
                    }

                    // If either flag is set, the premium done button replaces the plain one. Only
                    // one of the two is visible after this step.
                    if (isFreeItem || isPremiumItem) {
                        binding.doneView.visibility = View.GONE
                        binding.premiumDoneView.visibility = View.VISIBLE
                    } else {
                        binding.doneView.visibility = View.VISIBLE
                        binding.premiumDoneView.visibility = View.GONE

                    }
                }
            }

            // This branch works on a nullable binding, so all its view changes are skipped when
            // binding is null. It also hides the collage's other tabs and panels while the doodle
            // panels are shown.
            1 ->{
                (host as CollageActivity).apply {
                    binding?.apply {

                        constraintLayout6.visibility = View.VISIBLE
                        doodleControls.visibility = View.VISIBLE
                        doodleOptions.visibility = View.VISIBLE
                        doodleSettings.visibility = View.VISIBLE
                        tabLayout3.visibility = View.GONE
                        constraintLayout1.visibility = View.GONE
                        imageView19.visibility = View.GONE
                        editorOptions.visibility = View.GONE
                        editorMenu.visibility = View.GONE
                        editorTools.visibility = View.GONE
                        // drawingEnabled is set inside the binding block, so it is also skipped
                        // when binding is null.
                        doodleView?.drawingEnabled = true
                        relativeLayout4.visibility = View.GONE
                        relativeLayout5.visibility = View.GONE
                        textView2.visibility = View.VISIBLE

                        // As in the other branches, the view is added to frameLayout1 only while
                        // that frame is empty.
                        if (frameLayout1.childCount <= 0) {
                            frameLayout1.addView(doodleView)
                            frameLayout1.bringToFront()
                        }
                    }

                    val actionBar = supportActionBar
                    // Unlike branch 0 and the template branch, this branch accepts a missing
                    // action bar.
                    actionBar?.setHomeAsUpIndicator(R.drawable.ic_cc_close)

                    // Here size and colorId must not be null. The !! operators throw
                    // NullPointerException instead of falling back to 0f and 0 as the other
                    // branches do.
                    doodleView?.setSizeAndColor(size!!, colorId!!)

                    if (doodle != null) {
                        if (doodle.doodleType == 11) {
                            // The folder is resolved through applicationContext, whose files
                            // directory is the app's private files directory, as for the activity.
                            val imgPath = applicationContext.filesDir.toString() + File.separator + doodle.id
                            if (FileExistenceChecker.exists(
                                    imgPath
                                )
                            ) {
                                val pth = PathUtils.concatThree(
                                    imgPath, File.separator, doodle.source
                                )
                                isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.free == 1
                                isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.premium == 1
                                // Only NullPointerException is caught here. Any other exception
                                // thrown while decoding or inside setBrushBitmap still propagates
                                // to the caller.
                                try {
                                    doodleView?.setBrushBitmap(
                                        BitmapFactory.decodeFile(pth),
                                        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                                .toBoolean() || doodle.free != 1
                                        ) 0 else 1,
                                        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                                .toBoolean() || doodle.premium != 1
                                        ) 0 else 1
                                    )

                                } catch (e: NullPointerException) {
                                    // a brush image that cannot be decoded is skipped
                                }
                            }
                        }
                        if (doodle.doodleType == 6) rainBow?.let {
                            isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.free == 1 || (doodleView != null && doodleView!!.premiums)

                            isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.premium == 1 || (doodleView != null && doodleView!!.premiums)

                            doodleView?.setColors(
                                Color.parseColor(it.innerCode),
                                Color.parseColor(it.middleCode),
                                Color.parseColor(it.outerCode),
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.free != 1
                                ) 0 else 1,
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.premium != 1
                                ) 0 else 1
                            )
                        }
                        // The collage host stores the doodle type in collageType, which is the
                        // value passed to setPaintType below.
                        collageType = doodle?.doodleType ?: -1
                    }



                    if (isUpdatePaintType == true) {
                        doodleView?.setPaintType(
                            collageType, if (isPremiumItem) 1 else 0,
                            if (isFreeItem) 1 else 0
                        )
                    } else {
                        // When no paint type update is requested, both flags mirror
                        // doodleView.premiums, and both become false when doodleView is null.
                        isPremiumItem = doodleView != null && doodleView!!.premiums
                        isFreeItem = doodleView != null && doodleView!!.premiums
                        doodleView?.setPaintType(12, 0, 0)
                    }

                    if (isFreeItem || isPremiumItem) {
                        // The collage screen uses relativeLayout4 as its premium control and
                        // textView2 as the plain one, and always toggles them as a pair.
                        binding?.relativeLayout4?.visibility = View.VISIBLE
                        binding?.textView2?.visibility = View.GONE
                    } else {
                        binding?.textView2?.visibility = View.VISIBLE
                        binding?.relativeLayout4?.visibility = View.GONE
                    }
                }
            }
            // The spiral branch follows branch 0 but leaves the action bar indicator unchanged.
            2 ->{
                (host as SpiralEffectEditorActivity).apply {

                    binding.doodleControls.visibility = View.VISIBLE
                    binding.doodleOptions.visibility = View.VISIBLE
                    binding.doodleSettings.visibility = View.VISIBLE
                    binding.premiumDoneView.visibility = View.GONE
                    binding.doneView.visibility = View.GONE
                    doodleView?.drawingEnabled = true
                    if (binding.doodleContainer.childCount <= 0) {
                        binding.doodleContainer.addView(doodleView)
                        binding.doodleContainer.bringToFront()
                    }
                    doodleView?.setSizeAndColor(size  ?: 0f,colorId  ?: 0)

                    if (doodle != null) {
                        if (doodle.doodleType == 11) {
                            val imgPath = filesDir.toString() + File.separator + doodle.id
                            if (FileExistenceChecker.exists(
                                    imgPath
                                )
                            ) {
                                val pth = PathUtils.concatThree(
                                    imgPath, File.separator, doodle.source
                                )
                                isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.free == 1
                                isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.premium == 1
                                val btp = BitmapFactory.decodeFile(pth)
                                // As in branch 0, a null bitmap skips setBrushBitmap, but the
                                // flags have already been updated.
                                if (btp != null) doodleView?.setBrushBitmap(
                                    btp,
                                    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                            .toBoolean() || doodle.free != 1
                                    ) 0 else 1,
                                    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                            .toBoolean() || doodle.premium != 1
                                    ) 0 else 1
                                )
                            }
                        }
                        if (doodle?.doodleType == 6) rainBow?.let {
                            isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.free == 1 || doodleView?.premiums!!

                            isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.premium == 1 || doodleView?.premiums!!

                            doodleView?.setColors(Color.parseColor(it.innerCode),Color.parseColor(it.middleCode),Color.parseColor(it.outerCode),
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.free != 1
                                ) 0 else 1,
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.premium != 1
                                ) 0 else 1
                            )
                        }
                        // The spiral host stores the doodle type in touchPoints, which feeds the
                        // setPaintType call below.
                        touchPoints = doodle?.doodleType ?: -1
                    }

                    if (isUpdatePaintType == true) {
                        doodleView?.setPaintType(
                            touchPoints,
                            if (isPremiumItem) 1 else 0,
                            if (isFreeItem) 1 else 0
                        )
                    } else {
                        doodleView?.apply {
                            isPremiumItem = premiums
                            isFreeItem = premiums
                        }
                        // Paint type 12 with two zero flags is the fallback used in every branch
                        // when no paint type update is requested.
                        doodleView?.setPaintType(
                            12,
                            0,
                            0
                        )
                    }

                    if (isFreeItem || isPremiumItem) {
                        binding.doneView.visibility = View.GONE
                        binding.premiumDoneView.visibility = View.VISIBLE
                    } else {
                        binding.doneView.visibility = View.VISIBLE
                        binding.premiumDoneView.visibility = View.GONE

                    }
                }
            }
            else ->{
                (host as TemplateEditorActivity).apply {
                    // The template branch shows only doodleControls, hides editorOptions and
                    // leaves doodleOptions and doodleSettings as they are.
                    binding.doodleControls.visibility = View.VISIBLE
                    binding.premiumDoneView.visibility = View.GONE
                    binding.editorOptions.visibility = View.GONE

                    doodleView?.drawingEnabled = true

                    // The view is attached only while the container is empty, so it is never added
                    // twice.
                    if (binding.doodleContainer.childCount <= 0) {
                        binding.doodleContainer.addView(doodleView)
                        binding.doodleContainer.bringToFront()
                    }
                    val actionBar = supportActionBar
                    // As in branch 0, the !! throws NullPointerException if the activity has no
                    // action bar.
                    actionBar!!.setHomeAsUpIndicator(R.drawable.ic_cc_close)

                    doodleView?.setSizeAndColor(size ?: 0f, colorId ?: 0)

                    if (doodle != null) {
                        if (doodle.doodleType == 11) {
                            val imgPath = filesDir.toString() + File.separator + doodle.id
                            if (FileExistenceChecker.exists(
                                    imgPath
                                )
                            ) {
                                val pth = PathUtils.concatThree(
                                    imgPath, File.separator, doodle.source
                                )
                                // Because && binds tighter than ||, a true doodleView.premiums
                                // sets the flag even when setting 133 is true or the field is not
                                // 1.
                                isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.free == 1 || doodleView?.premiums!!
                                isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                    .toBoolean() && doodle.premium == 1 || doodleView?.premiums!!
                                val btp = BitmapFactory.decodeFile(pth)
                                if (btp != null) doodleView?.setBrushBitmap(
                                    btp,
                                    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                            .toBoolean() || doodle.free != 1
                                    ) 0 else 1,
                                    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                            .toBoolean() || doodle.premium != 1
                                    ) 0 else 1
                                )
                            }
                        }
                        // Unlike the other branches, the rainbow flags here do not take
                        // doodleView.premiums into account.
                        if (doodle.doodleType == 6) rainBow?.let {
                            isPremiumItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.free == 1

                            isFreeItem = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                .toBoolean() && it.premium == 1

                            doodleView?.setColors(Color.parseColor(it.innerCode),Color.parseColor(it.middleCode),Color.parseColor(it.outerCode),
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.free != 1
                                ) 0 else 1,
                                if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                                        .toBoolean() || it.premium != 1
                                ) 0 else 1
                            )
                        }
                        // Inside this null check doodle is smart-cast, so appType takes the type
                        // directly without a -1 fallback.
                        appType = doodle.doodleType
                    }

                    if (isUpdatePaintType == true) {
                        doodleView?.setPaintType(
                            appType, if (isPremiumItem) 1 else 0,
                            if (isFreeItem) 1 else 0
                        )
                    } else {
                        // The fallback paint type is the same as in the other branches.
                        doodleView?.setPaintType(12, 0, 0)
                    }


                    // These assignments run after the paint type call on both paths. When the view
                    // exists, the done button choice below depends only on doodleView.premiums,
                    // and flags computed for type 11 or 6 reach only setPaintType.
                    doodleView?.apply {
                        isPremiumItem = premiums
                        isFreeItem = premiums
                    }

                    if (isFreeItem || isPremiumItem) {
                        // INVISIBLE keeps the plain done button's layout space, unlike the GONE
                        // used in the other branches, so nearby views do not shift when the
                        // premium button appears.
                        binding.doneView.visibility = View.INVISIBLE
                        binding.premiumDoneView.visibility = View.VISIBLE
                    } else {
                        binding.doneView.visibility = View.VISIBLE
                        binding.premiumDoneView.visibility = View.GONE
                    }

                }
            }
        }
    }

}
