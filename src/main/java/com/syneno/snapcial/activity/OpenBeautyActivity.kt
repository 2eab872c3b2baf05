/*
 * Opens a two-stage beauty editor on an image URI taken from the launching intent. onCreate logs
 * an analytics event, then either calls startBeautyEditor at once or waits for the
 * storage-permission result. startBeautyEditor loads the image, shows the SDK's skin-retouch
 * fragment and, when that edit completes, dismisses it and opens the multi-tool editor on the
 * result, whose output goes to EditMultipleCallback. The activity itself only shows a layout of
 * its own, while the SDK screens are presented through helperComponent. resumedOnce closes the
 * activity the second time it resumes.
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

import java.util.Arrays

import org.lasque.tusdk.TuSdkGeeV1
import org.lasque.tusdk.core.TuSdkResult
import org.lasque.tusdk.impl.activity.TuFilterResultFragment
import org.lasque.tusdk.impl.activity.TuFragment
import org.lasque.tusdk.impl.components.filter.TuEditSkinOption
import org.lasque.tusdk.modules.components.TuSdkHelperComponent
import org.lasque.tusdk.modules.components.edit.TuEditActionType

import pelroro.EditMultipleCallback

class OpenBeautyActivity: AppCompatActivity() {
/**
 * Set in startBeautyEditor and read with !! inside the edit-finished callback, so
 * startBeautyEditor must have run before that callback fires.
 */
var helperComponent:TuSdkHelperComponent? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * The first onResume only sets this flag. Any later onResume finishes the activity, so it
     * closes once the user comes back to it after something has been shown over it.
     */
    var resumedOnce = false
    fun startBeautyEditor(){
         // EXTRA_STREAM takes precedence over intent.data. A non-Uri parcelable fails the cast,
         // and if neither is set, the activity finishes.
         val uri: Uri = if(intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)!=null){
            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)  as Uri
        } else {
            intent.data ?: return finish()
        }


        // Created before the delegate below can run, since that delegate dereferences it with !!.
        helperComponent = TuSdkHelperComponent(this)
        val option = TuEditSkinOption()
        // The same 0.5f retouch size is applied again to the multi-tool editor's skin option
        // further down.
        option.setRetouchSize(0.5f)
        // The first argument comes from Utility.calculateMaxCellCount(1500f, 3). The bitmap must
        // be loaded before fragment.setImage further down.
        var data = loadBitmapFromUri(Utility.calculateMaxCellCount(1500f, 3),this,uri)
        option.retouchSize
        // Neither album nor temp saving is enabled, so the edited image reaches this code only
        // through the delegate's TuSdkResult.
        option.setSaveToAlbum(false)
        option.setSaveToTemp(false)
        val fragment = option.fragment()



      // Errors are ignored and the async hook declines. Only the synchronous edited callback
      // continues the flow, by chaining into the multi-tool editor.
      val dele =  object : TuFilterResultFragment.TuFilterResultFragmentDelegate{
            override fun onComponentError(
                tuFragment: TuFragment,
                tuSdkResult: TuSdkResult,
                error: Error
            ) {
            }

            override fun onTuFilterResultFragmentEdited(
                tuFilterResultFragment: TuFilterResultFragment,
                tuSdkResult: TuSdkResult
            ) {
                // The skin fragment is dismissed first, so the multi-tool editor is not stacked on
                // top of it.
                fragment.dismissActivityWithAnim()
                val handler = EditMultipleCallback(this@OpenBeautyActivity)
                val multipleComponent = TuSdkGeeV1.editMultipleCommponent(helperComponent!!.activity(),handler)
                val multipleOption = multipleComponent.componentOption().editMultipleOption()
                multipleOption.setSaveToAlbum(false)
                multipleOption.setSaveToTemp(false)
                // This is the same 25-name filter group that OpenFilterActivity uses. A name
                // change has to be made in both places.
                multipleComponent.componentOption().editFilterOption().setFilterGroup(Arrays.asList("Nature",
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
                    "Instant"))
                multipleComponent.componentOption().editSkinOption().setRetouchSize(0.5f)
                // Sticker and text tools are switched off in the multi-tool editor. Each module
                // needs its own disableModule call.
                multipleComponent.componentOption().editMultipleOption().disableModule(
                    TuEditActionType.TypeSticker)
                multipleComponent.componentOption().editMultipleOption().disableModule(
                    TuEditActionType.TypeText)
                // The editor is given the skin fragment's result image. With auto-dismiss off, the
                // editor stays open when editing completes, and EditMultipleCallback receives the
                // result.
                multipleComponent.setImage(tuSdkResult.image).setAutoDismissWhenCompleted(false).showComponent()
            }

            override fun onTuFilterResultFragmentEditedAsync(
                tuFilterResultFragment: TuFilterResultFragment,
                tuSdkResult: TuSdkResult
            ): Boolean {
                // Returning false leaves all work to onTuFilterResultFragmentEdited above.
                return false
            }

        }

        fragment.setImage(data)
        fragment.setDelegate(dele)
        // The delegate and image have to be set before the fragment is presented.
        helperComponent!!.presentModalNavigationActivity(fragment, true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // The layout is shared with the other launcher activities.
            setContentView(R.layout.activity_open_filter)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The IntentLauncher event carries "beauty" as the name, which tells this entry point
        // apart from "filter" and "glass".
        val bundle = bundleOf("name" to "beauty")
        firebaseAnalytics.logEvent("IntentLauncher", bundle)
        val permssion = storagePermissions

        if (hasPermissions(this, permssion)) {
            startBeautyEditor()

        } else {
            // Request code 103 is not checked in onRequestPermissionsResult, which reacts to any
            // result.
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
        // Only the first permission's result is checked (0 is PackageManager.PERMISSION_GRANTED).
        // On denial the activity shows a toast and stays open until a later resume closes it.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            startBeautyEditor()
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
