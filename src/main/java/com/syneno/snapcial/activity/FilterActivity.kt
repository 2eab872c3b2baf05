/*
 * applyFilter opens the TuSdk filter editor as a modal screen for one bitmap. It offers a fixed
 * group of named local filters, with online filters, history and result preview all turned off.
 * When the user confirms, the editor is dismissed and the result is handed to the OnFilterApply
 * callback. helperComponent, which is set just before presenting, is the same field the edit
 * callback reads. Errors from the component are swallowed, so the caller then receives no
 * callback.
 */
package com.syneno.snapcial.activity

import android.app.Activity
import android.graphics.Bitmap
import com.syneno.snapcial.backgroundremover.util.isRemoverLocked
import org.lasque.tusdk.TuSdkGeeV1
import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.impl.components.filter.TuEditFilterFragment
import org.lasque.tusdk.impl.components.filter.TuEditFilterOption
import org.lasque.tusdk.modules.components.TuSdkHelperComponent
import org.lasque.tusdk.modules.components.edit.TuEditActionType
import pelroro.FilterEditListener

class FilterActivity : SnapcialFilter() {

    fun applyFilter(activity: Activity,bitmap: Bitmap,filterApply: OnFilterApply) {
        // Component Option
        val option = TuEditFilterOption()
        // Temporary files made by the editor are removed automatically.
        option.setAutoRemoveTemp(true)
        option.setDisplayFiltersSubtitles(true)
        // Only the local filter group below is offered, with no online filters.
        option.setEnableOnlineFilter(false)
        option.setEnableFiltersHistory(false)
        option.setShowResultPreview(false)

        val filters = arrayOf(

         "Nature","Blusher","Jelly","Jam","Ruddy","Sugar", "Powder","Whitening","MagicRed",
                "MagicYellow","MagicBlue","MagicGreen","MagicPurple",

                "SkinNature",
                "SkinPink",
                "SkinJelly",
                "SkinNoir",
                "SkinRuddy",
                "SkinPowder",
                "SkinSugar",


                "Cheerful",
                "Lightup",
                "Relaxed",
                "Rough",
                "Instant"


            )
        // setFilterGroup takes a List, so the array is spread into one, keeping the array's order.
        option.setFilterGroup(listOf(*filters))
        // Get filter fragment
        val fragment = option.fragment()
        // The bitmap is attached before the fragment is presented.
        fragment.setImage(bitmap)
        fragment.delegate = object : TuEditFilterFragment.TuEditFilterFragmentDelegate {
            override fun onTuEditFilterFragmentEdited(
                tuEditFilterFragment: TuEditFilterFragment,
                tuSdkResult: TuSdkResult
            ) {

                // The editor screen starts closing before the result is handled.
                fragment.dismissActivityWithAnim()
                val whether_show_editor = true
                // whether_show_editor is true, so this test is false and the result always goes to
                // the else branch.
                if (!whether_show_editor  && !isRemoverLocked) {
                    val editListener = FilterEditListener(filterApply)

                    val component = TuSdkGeeV1.editMultipleCommponent(
                        helperComponent.activity(), editListener
                    )
                    component.componentOption().editMultipleOption().setSaveToAlbum(false)
                    component.componentOption().editMultipleOption().setSaveToTemp(false)

                    // Make sure the open filter group
                    val editFilterOption = component.componentOption().editFilterOption()
                    editFilterOption.setFilterGroup(listOf(*filters))
                    component.componentOption().editSkinOption().setRetouchSize(0.5f)
                    component.componentOption().editMultipleOption().disableModule(TuEditActionType.TypeSticker)
                    component.componentOption().editMultipleOption().disableModule(TuEditActionType.TypeText)
                    // Open the image editor component
                    component
                        .setImage(tuSdkResult.image)
                        // Auto dismiss interface after the operation is complete
                        .setAutoDismissWhenCompleted(true).showComponent()
                } else {

                    val image = tuSdkResult.image


                    // Bitmap.copy with false gives the caller a new immutable bitmap, separate
                    // from the SDK's result image.
                    filterApply.onFilterApplied(image.copy(image.config, false))


                }

            }

            override fun onTuEditFilterFragmentEditedAsync(
                tuEditFilterFragment: TuEditFilterFragment,
                tuSdkResult: TuSdkResult
            ): Boolean {

                return false
            }

            // The error is ignored, and filterApply is not called.
            override fun onComponentError(
                tuFragment: TuFragment,
                tuSdkResult: TuSdkResult,
                error: Error
            ) {

            }
        }

        // Open the Fragment
       helperComponent = TuSdkHelperComponent(activity)
        // helperComponent is rebuilt on each call from the given activity, so the fragment is
        // presented from that activity.
        helperComponent.presentModalNavigationActivity(fragment, true)
    }
}
