/*
 * Hosts an image cropper that loads a picture from either a Gson-encoded gallery extra or a temp
 * file path, then hands load and crop results to callbacks. The crop view's two listeners and the
 * root's window-insets listener each get a new CropActivityCallbacks bound to this activity. A
 * crop started in onCropClick is reported through the crop-complete listener. Ratio buttons go to
 * onCropClick, which fixes the ratio and calls updateRatioSelection to restyle the button row. In
 * onCreate, the "ratio" extra presses a button first, and then the gallery branch replaces that
 * ratio with its x/y extras.
 */
package com.syneno.photoactivity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import com.syneno.SpiralRoot
import com.syneno.applySelectionColor
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivityCropBinding

import java.io.File

import pelroro.CropActivityCallbacks

class CropActivity : SpiralRoot() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from the main
     * thread; setContentView is its first use.
     */
    val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCropBinding.inflate(layoutInflater)
    }

    /**
     * Wrapping here, before onCreate, means every inflation and resource lookup in this activity
     * goes through the returned context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.resetFontScale())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flags hide the status and navigation bars, keep them hidden with sticky immersive
        // mode, and lay content out behind both bars.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(viewBinding.root)

        keepScreenOn()

     ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, CropActivityCallbacks(this))
        enableEdgeToEdge()
        // Android 14 and above take the non-deprecated call. The 0 in both branches means no
        // animation is set for the outgoing side.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.slide_in, 0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.slide_in, 0)

        }



        // configure the crop view
        viewBinding.cropImageView.apply {
            // These defaults set a 1:1 ratio but leave it unfixed, so the user can crop freely
            // until a ratio button or the gallery branch fixes it.
            setOnSetImageUriCompleteListener(CropActivityCallbacks(this@CropActivity))
            setOnCropImageCompleteListener(CropActivityCallbacks(this@CropActivity))
            guidelines = CropImageView.Guidelines.ON_TOUCH
            cropShape = CropImageView.CropShape.RECTANGLE
            setAspectRatio( 1, 1)
            setFixedAspectRatio(false)
            scaleType = CropImageView.ScaleType.CENTER
        }


        // getStringExtra returns null when the extra is missing, and null != "" is true. A missing
        // extra therefore reaches the else branch and presses button11; only an empty string skips
        // this block. Both "1:2" and "9:16" press button12, which onCropClick sets to 9:16.
        if (intent!!.getStringExtra("ratio") != ""){
            val ratio = intent!!.getStringExtra("ratio")
            val binding = viewBinding
            when (ratio) {
                "1:1" -> binding.button11.performClick()
                "2:1" -> binding.button21.performClick()
                "1:2" -> binding.button12.performClick()
                "4:3" -> binding.button43.performClick()
                "3:2" -> binding.button42.performClick()
                "5:7" -> binding.button57.performClick()
                "3:4" -> binding.button34.performClick()
                "9:16" -> binding.button12.performClick()
                "4:5" -> binding.button45.performClick()
                "16:9" -> binding.button169.performClick()
                else ->  binding.button11.performClick()
            }

        }



        // The extra holds JSON that Gson maps onto GalleryData. Only its uri is read here.
        if (intent!!.getStringExtra("gallery") != null){
            val data = Gson().fromJson(intent!!.getStringExtra("gallery"), GalleryData::class.java)

            viewBinding.cropImageView.apply {
                setImageUriAsync(Uri.parse(data.uri))
                cropRect = Rect(100,  100,100, 100)

                // Hiding the footer hides the ratio buttons, so the ratio set below is final. With
                // no "x" or "y" extra, both default to 1, giving 1:1.
                this@CropActivity.findViewById<View>(R.id.layout_footer).visibility = View.GONE

                setAspectRatio(
                    intent!!.getIntExtra("x", 1),
                    intent!!.getIntExtra("y", 1),
                )
                setFixedAspectRatio(true)

            }
        } else {
            // A missing path throws IllegalStateException, which makes this extra required
            // whenever "gallery" is absent.
            val path = intent!!.getStringExtra("snapcial_temp_path")
                ?: error("Required value was null.")
            val imageFile = File(path)
            val imageUri = Uri.fromFile(imageFile)
            viewBinding.cropImageView.apply {
                setImageUriAsync(imageUri)
                cropRect = Rect(100,  100,100, 100)
            }

        }
    }





    /**
     * Dispatches on the view id. Ids that match no branch do nothing.
     */
    fun onCropClick(view: View) {

        when (view.id) {
            R.id.button_cancel_crop_image, R.id.button_back -> {
                // The cancel and back buttons both return RESULT_CANCELED with an empty Intent.
                setResult(RESULT_CANCELED, Intent())
                finish()
            }
            R.id.button_crop_done, R.id.button_crop_image -> {
                // The crop runs asynchronously, and its result arrives at the crop-complete
                // listener set in onCreate, not here.
                viewBinding.cropImageView.croppedImageAsync()

            }
            R.id.button11 -> {
                viewBinding.cropImageView.setAspectRatio(1, 1)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            // Despite its name, button12 sets 9:16.
            R.id.button12 -> {
                viewBinding.cropImageView.setAspectRatio(9, 16)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            R.id.button21 -> {
                viewBinding.cropImageView.setAspectRatio(2, 1)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            R.id.button34 -> {
                viewBinding.cropImageView.setAspectRatio(3, 4)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            R.id.button43 -> {
                viewBinding.cropImageView.setAspectRatio(4, 3)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            // button42 sets 3:2, and updateRatioSelection pairs it with tvCollage32.
            R.id.button42 -> {
                viewBinding.cropImageView.setAspectRatio(3, 2)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            R.id.button45 -> {
                viewBinding.cropImageView.setAspectRatio(4, 5)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            R.id.button57 -> {
                viewBinding.cropImageView.setAspectRatio(5, 7)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
            R.id.button169 -> {
                viewBinding.cropImageView.setAspectRatio(16, 9)
                viewBinding.cropImageView.setFixedAspectRatio(true)
                updateRatioSelection(view.id)
            }
        }
    }

    /**
     * First clears every ratio button and label, then highlights the one matching selectedId. So
     * exactly one button is highlighted when the id matches, and none when it doesn't.
     */
    fun updateRatioSelection(selectedId: Int) {
        val binding = viewBinding

        // Reset background and text color for all ratio buttons
        listOf(
            binding.button11, binding.button21, binding.button12, binding.button42,
            binding.button43, binding.button34, binding.button45, binding.button57, binding.button169
        ).forEach {
            it.setBackgroundColor(ContextCompat.getColor(it.context, android.R.color.transparent))
        }

        listOf(
            binding.tvCollage11, binding.tvCollage21, binding.tvCollage12, binding.tvCollage32,
            binding.tvCollage43, binding.tvCollage34, binding.tvCollage45, binding.tvCollage57, binding.tvCollage169
        ).forEach {
            // The theme attribute is resolved once per label, and its raw data is used as the
            // colour int.
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.tab_selected_text_color, typedValue, true)
            it.setTextColor(typedValue.data)
        }

            // Returns null when no view with this id exists in the layout, and the safe call then
            // skips the highlight.
            val selectedView = findViewById<AppCompatImageView>(selectedId)

            selectedView?.background = ContextCompat.getDrawable(this,R.drawable.ratio)


        // Set selected text color for the corresponding TextView
        when (selectedId) {
            binding.button11.id -> binding.tvCollage11.applySelectionColor()
            binding.button21.id -> binding.tvCollage21.applySelectionColor()
            binding.button12.id -> binding.tvCollage12.applySelectionColor()
            binding.button42.id -> binding.tvCollage32.applySelectionColor()
            binding.button43.id -> binding.tvCollage43.applySelectionColor()
            binding.button34.id -> binding.tvCollage34.applySelectionColor()
            binding.button45.id -> binding.tvCollage45.applySelectionColor()
            binding.button169.id -> binding.tvCollage169.applySelectionColor()
            binding.button57.id -> binding.tvCollage57.applySelectionColor()
        }

        // If a fragment tagged "myStickerFragmentTag" is attached, it is also removed on every
        // ratio change. commit() schedules the removal rather than running it at once.
        val myStickerFragment = supportFragmentManager.findFragmentByTag("myStickerFragmentTag")
        if (myStickerFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(myStickerFragment)
            transaction.commit()
        }
    }

    companion object {
        @JvmField
        val defaultCode: Int = 0
    }

}
