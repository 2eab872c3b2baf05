/*
 * Opens a two-stage filter editor on an image URI taken from the launching intent. onCreate logs
 * an analytics event, then either calls startFilterEditor at once or waits for the
 * storage-permission result. startFilterEditor configures the SDK's filter fragment with a fixed
 * 25-name filter group, loads the image, presents the fragment, and, when the edit completes,
 * dismisses it and opens the multi-tool editor on the result with EditMultipleResultHandler. The
 * multi-tool editor reuses the same filter array. resumedOnce finishes the activity on its second
 * resume.
 */
package com.syneno.snapcial.activity

import androidx.core.os.bundleOf
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.hasPermissions
import com.syneno.storagePermissions
import com.syneno.collagelib.Utility
import com.syneno.snapcial.backgroundremover.gallerypicker.loadBitmapFromUri
import com.syneno.snapcial.R

import org.lasque.tusdk.TuSdkGeeV1
import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.impl.components.filter.TuEditFilterFragment
import org.lasque.tusdk.impl.components.filter.TuEditFilterOption
import org.lasque.tusdk.modules.components.TuSdkHelperComponent
import org.lasque.tusdk.modules.components.edit.TuEditActionType

import pelroro.EditMultipleResultHandler

class OpenFilterActivity: AppCompatActivity() {
lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned only in startFilterEditor, just before the fragment is presented. The edit callback
     * reads it with ?. so a null value is passed on rather than thrown.
     */
    var helperComponent:TuSdkHelperComponent? = null
    /**
     * The first onResume sets the flag and any later onResume finishes the activity.
     */
    var resumedOnce = false

    fun startFilterEditor(){
        var uri: Uri? = null
        if(intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) != null){
            // EXTRA_STREAM wins over intent.data. A parcelable that is not a Uri fails this cast.
            uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)  as Uri
        } else{
            // Any exception from reading intent.data is swallowed, leaving uri null.
            try {
                uri = intent.data
            } catch (e:Exception){
            }
        }
        val editFilterOption = TuEditFilterOption()
        // Temp files are removed automatically. Online filters, filter history and the result
        // preview are all switched off for this fragment.
        editFilterOption.setAutoRemoveTemp(true)
        editFilterOption.setDisplayFiltersSubtitles(true)
        editFilterOption.setEnableOnlineFilter(false)
        editFilterOption.setEnableFiltersHistory(false)
        editFilterOption.setShowResultPreview(false)
        val arrayOfFilterGroup = arrayOf("Nature",
            "Blusher",
            "Jelly",
            "Jam",
            "Ruddy",
            "Sugar",
            "Powder",
            "Whitening",
            "MagicRed",
            "MagicYellow",
            "MagicBlue",
            "MagicGreen",
            "MagicPurple",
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
            "Instant")
        // Spread into a List for the fragment. The same array is spread again for the multi-tool
        // editor, so both editors offer identical filters.
        val list = listOf(*arrayOfFilterGroup)
        editFilterOption.setFilterGroup(list)
        // With no URI the method returns without finishing, so the activity stays on its own
        // layout until a later resume closes it.
        if (uri == null)
            return

        val editFilterFragment = editFilterOption.fragment()
        // The first argument comes from Utility.calculateMaxCellCount(1500f, 3). The image is set
        // before the fragment is presented.
        val data = loadBitmapFromUri(Utility.calculateMaxCellCount(1500f, 3),this,uri)
        editFilterFragment.setImage(data)

            val dele = object :  TuEditFilterFragment.TuEditFilterFragmentDelegate{
                override fun onComponentError(
                    tuFragment: TuFragment,
                    tuSdkResult: TuSdkResult,
                    error: Error
                ) {
                }

                override fun onTuEditFilterFragmentEdited(
                    tuEditFilterFragment: TuEditFilterFragment,
                    tuSdkResult: TuSdkResult
                ) {
                    // The filter fragment is dismissed before the multi-tool editor opens on its
                    // output.
                    editFilterFragment.dismissActivityWithAnim()
                    // The handler is given this activity and the value 3.
                    val resultHandler = EditMultipleResultHandler(this@OpenFilterActivity,3)
                    // helperComponent is set on the lines further down, before presenting, so it
                    // is non-null whenever this callback runs after a successful presentation.
                    val multipleComponent = TuSdkGeeV1.editMultipleCommponent(helperComponent?.activity(), resultHandler)

                    val multipleOption = multipleComponent.componentOption().editMultipleOption()
                    multipleOption.setSaveToAlbum(false)
                    multipleOption.setSaveToTemp(false)
                    multipleComponent.componentOption().editFilterOption().setFilterGroup(listOf(*arrayOfFilterGroup))
                    multipleComponent.componentOption().editSkinOption().setRetouchSize(0.5f)
                    // Sticker and text modules are disabled one call each, and the retouch size
                    // matches OpenBeautyActivity.
                    multipleComponent.componentOption().editMultipleOption().disableModule(TuEditActionType.TypeSticker)
                    multipleComponent.componentOption().editMultipleOption().disableModule(TuEditActionType.TypeText)
                    // With auto-dismiss off, the editor stays open after completion, and results
                    // reach EditMultipleResultHandler.
                    multipleComponent.setImage(tuSdkResult.image).setAutoDismissWhenCompleted(false).showComponent()
                }

                override fun onTuEditFilterFragmentEditedAsync(
                    tuEditFilterFragment: TuEditFilterFragment,
                    tuSdkResult: TuSdkResult
                ): Boolean {
                    // Returning false leaves the follow-up to the synchronous
                    // onTuEditFilterFragmentEdited.
                    return false
                }

            }

            editFilterFragment.setDelegate(dele)
        // Created only once a URI exists, so an empty launch never sets helperComponent.
        helperComponent = TuSdkHelperComponent(this)
        helperComponent!!.presentModalNavigationActivity(editFilterFragment, true)

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_filter)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bundle = bundleOf("name" to "filter")
        firebaseAnalytics.logEvent("IntentLauncher", bundle)
        val permssion = storagePermissions

        if (hasPermissions(this, permssion)) {
            startFilterEditor()

        } else {
            // Request code 103 is not checked when the result arrives.
            ActivityCompat.requestPermissions(this, permssion,
                103
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission's result is read (0 means granted). A denial shows a toast
        // unless the activity is already finishing.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            startFilterEditor()
        } else if (!isFinishing){
            Toast.makeText(
                this,
                "Permission denied to read your External storage",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumedOnce){
            finish()
        }
        else{
            resumedOnce = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
