/*
 * Lets the user choose a picture from pages of gallery folders, a camera tile or a Google Photos
 * tile, all handled by one click listener. The chosen GalleryData is turned into JSON and either
 * returned to the caller or passed on to CropActivity. Camera shots are written by the camera app
 * to a private file. That file is then re-encoded into a MediaStore image record, and the record's
 * uri is what gets cropped. The ImageSelection from the launching intent decides whether a tap
 * returns a result or opens cropping, and whether the Photos picker allows several images.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.syneno.SpiralRoot
import com.syneno.cameraPermissions
import com.syneno.collagelib.Utility
import com.syneno.hasPermissions
import com.syneno.photoactivity.CropActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.model.GalleryViewModel
import com.syneno.snapcial.backgroundremover.util.getExternalImageUri
import com.syneno.snapcial.databinding.ActivityGalleryPickerBinding
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.launch
import pelroro.CommonUtils2

class GalleryPickerActivity : SpiralRoot() {
    /**
     * Set just before the camera app starts and read by saveBitmapToGallery in the camera result
     * callback, so it must hold its value between those two calls; it stays null until the camera
     * tile is used.
     */
    var cameraFile: File? = null
    /**
     * FileProvider uri of cameraFile, handed to the camera app as EXTRA_OUTPUT; the camera
     * callback declares its own local value with this name instead of reading this field.
     */
    var cameraUri: Uri? = null
    /**
     * Stays NON until onCreate reads it from the "key" extra. After that it decides how a tapped
     * item is used and whether multiple picks are allowed.
     */
    private var imageSelection: ImageSelection = ImageSelection.NON
    /**
     * Lazy without locking; it is first read in onCreate on the main thread.
     */
    val binding: ActivityGalleryPickerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGalleryPickerBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Written into IS_PENDING after the photo bytes are stored, which clears the pending flag
         * on the record.
         */
        private const val DEFAULT_VALUE = 0
    }

    private val viewModel: GalleryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[GalleryViewModel::class.java]
    }
    /**
     * Folder names filled by the selection observer in onCreate and given to the pager as its
     * folders.
     */
    private val galleryItems = arrayListOf<String>()
    /**
     * Built on first access, which happens at the first selection emission in onCreate.
     */
    private val pagerView by lazy(LazyThreadSafetyMode.NONE) {
        GalleryPagerView(folders = galleryItems,
            manager = supportFragmentManager,
            life = lifecycle,
            listener = object : GalleryPickListener {
                override fun onItemLongPress(data: GalleryData, point: PointF) {
                }

                @SuppressLint("QueryPermissionsNeeded")
                override fun onItemClick(data: GalleryData, item: View) {
                    // The orientationList value marks the tile: the camera icon means the camera
                    // tile, the Google Photos icon means the Photos tile, and any other value is a
                    // real image.
                    if (data.orientationList == R.drawable.camera_icon) {
                        // While resumeFlag is set, the camera is not opened and the
                        // gallery_no_more toast shows instead.
                        if (resumeFlag) {
                            showCustomToast(R.string.gallery_no_more)
                        } else {
                            if (hasPermissions(this@GalleryPickerActivity, cameraPermissions)) {
                                val fileName = "${System.currentTimeMillis()}.jpg"
                                val cameraFolder = "${this@GalleryPickerActivity.filesDir}/camera"
                                // mkdirs creates filesDir/camera on first use; a folder that
                                // already exists is left as it is.
                                val folder = File(cameraFolder).also { it.mkdirs() }
                                cameraFile = File(folder, fileName)
                                // The authority must match a provider declared for this app, and
                                // the file must lie in one of that provider's configured paths, or
                                // getUriForFile throws IllegalArgumentException.
                                val cameraFileUri = FileProvider.getUriForFile(
                                    this@GalleryPickerActivity, "com.syneno.snapcial.snapcial", cameraFile!!
                                )
                                cameraUri = cameraFileUri
                                // With EXTRA_OUTPUT set, the camera app writes the full photo into
                                // cameraFile through this uri. This is why the result callback
                                // reads the file rather than the returned intent.
                                cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri))
                            } else {
                                // Without camera permission, this tap only makes the request (code
                                // 1003); no photo is taken.
                                ActivityCompat.requestPermissions(this@GalleryPickerActivity, cameraPermissions, 1003)
                            }
                        }
                    } else if (data.orientationList == R.drawable.ic_google_photo) {
                        if (resumeFlag) {
                            showCustomToast(R.string.gallery_no_more)
                        } else {
                            val pm = packageManager
                            try {
                                // getPackageInfo throws NameNotFoundException when Photos is not
                                // installed. Both that case and a null result end the click
                                // without any message.
                                if (pm.getPackageInfo("com.google.android.apps.photos", PackageManager.GET_ACTIVITIES) == null) {
                                    return
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                return
                            }

                            val intent = Intent().apply {
                                action = Intent.ACTION_PICK
                                type = "image/*"
                                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, imageSelection == ImageSelection.COLLAGE || imageSelection == ImageSelection.SCRAPBOOK)
                            }
                            val manager = packageManager
                            // Searches the activities that can handle the pick intent for the
                            // first one in the Photos package and makes the intent explicit to it.
                            // If none matches, the loop ends and nothing is launched.
                            val apps = manager.queryIntentActivities(intent, 0)
                            val n = apps.size
                            for (i in 0 until n) {
                                if (apps[i] != null) {
                                    val packageName = apps[i]?.activityInfo?.packageName
                                    if ("com.google.android.apps.photos" == packageName) {
                                        val className = apps[i]?.activityInfo?.name
                                        intent.component = ComponentName(packageName, className.toString())
                                        pickerLauncher.launch(intent)
                                        return
                                    }
                                }
                            }
                        }
                    } else {
                        // In TEMPLATE_REPLACE mode, the tapped item goes back to the caller as
                        // JSON under "data" with RESULT_OK and this screen closes; every other
                        // mode opens cropping.
                        if (imageSelection == ImageSelection.TEMPLATE_REPLACE) {
                            setResult(Activity.RESULT_OK, Intent().putExtra("data", Gson().toJson(data)))
                            finish()
                        } else {
                            openCropActivity(data)
                        }
                    }
                }

                override fun onPickFinished() {
                    showCustomToast(R.string.gallery_no_more)
                }
            })
    }

    fun openCropActivity(data: GalleryData) {
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's caller over to CropActivity, so the
        // crop result goes straight to whoever opened the picker. That is why this activity can
        // finish right after starting it. The x and y extras are copied from the launching intent,
        // each defaulting to 1 when absent.
        with(Intent(this@GalleryPickerActivity, CropActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .putExtra("x", intent.getIntExtra("x", 1))
            .putExtra("y", intent.getIntExtra("y", 1))
            .putExtra("gallery", Gson().toJson(data))) {
            startActivity(this)
        }
        finish()
    }

    /**
     * Registered as a property initializer, so it runs during construction, before the activity
     * starts, as registerForActivityResult requires. Only RESULT_OK leads to saving; a cancelled
     * capture does nothing.
     */
    private val cameraLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val cameraUri = saveBitmapToGallery()
            // Cropping opens only when the save returned a uri with at least one path segment. The
            // let block yields Unit, so the toast after the elvis runs only for a null uri or an
            // empty path.
            cameraUri?.takeIf { it.pathSegments?.isNotEmpty() == true }?.let {
                val data = GalleryData().apply {
                    this.uri = cameraUri.toString()
                }
                openCropActivity(data)
            } ?: Toast.makeText(this@GalleryPickerActivity, "Can't import image from Camera", Toast.LENGTH_SHORT).show()
        }
    }
    private val pickerLauncher = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
    }

    init {
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val dataIntent = result.data
                if (dataIntent != null) {
                    // The picker hands back one uri (data) or several (clipData).
                    val list = ArrayList<Uri>().apply {
                        val clip = dataIntent.clipData
                        if (clip != null) for (i in 0 until clip.itemCount) add(clip.getItemAt(i).uri)
                        else dataIntent.data?.let { add(it) }
                    }
                    // Each uri builds the same crop intent as openCropActivity, using a
                    // GalleryData that holds only the uri string, and finish is called after each
                    // start.
                    if (list.isNotEmpty()) {
                        for (uri in list) {
                            if (uri is Uri) {
                                with(Intent(this@GalleryPickerActivity, CropActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                    .putExtra("x", intent.getIntExtra("x", 1))
                                    .putExtra("y", intent.getIntExtra("y", 1))
                                    .putExtra(
                                        "gallery", Gson().toJson(
                                            GalleryData().apply {
                                                this.uri = uri.toString()
                                            })
                                    )) {
                                    startActivity(this)
                                }
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    // Copies the captured camera photo into DCIM/Camera through MediaStore and returns the new record's uri.
    fun saveBitmapToGallery(): Uri? {
        // Decoding happens outside the try below, so an exception from it propagates to the caller
        // instead of becoming a null uri.
        val bitmap = Utility.decodeBitmapFile(Utility.calculateMaxCellCount(1500f, 3), cameraFile.toString())
        val filename = "${System.currentTimeMillis()}.jpg"
        val path = CommonUtils2.concatStrings(Environment.DIRECTORY_DCIM, "/Camera")
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.TITLE, filename)
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // DATE_ADDED is in seconds, so 1234567 ms becomes 1234; DATE_TAKEN below stays in
            // milliseconds.
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        val galleryUri = getExternalImageUri()

        // The check is strictly greater than Q. On later versions the row gets RELATIVE_PATH and
        // IS_PENDING 1, which hides it until the finally block clears the flag. Q itself and older
        // versions take the else branch and get an absolute DATA path instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            contentValues.apply {
                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.MediaColumns.RELATIVE_PATH, path)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        } else {
            // Builds the absolute folder under the external storage root and creates it if
            // missing, so the DATA path points into a folder that exists.
            val imagesDir = CommonUtils2.concatThree(Environment.getExternalStorageDirectory().absolutePath, File.separator, path)
            val subFolder = File(imagesDir)
            if (!subFolder.exists()) {
                subFolder.mkdirs()
            }
            val file = File(subFolder, filename)
            contentValues.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }

        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val resolver = contentResolver
        var uri: Uri? = null
        var stream: OutputStream? = null
        try {
            // A null row or a null stream is turned into an IOException, so both take the same
            // cleanup path as a failed write.
            uri = resolver.insert(galleryUri, contentValues)
                ?: throw IOException("Failed to create new MediaStore record.")
            stream = resolver.openOutputStream(uri)
                ?: throw IOException("Failed to get output stream.")
            try {
                // JPEG at quality 100. A false result throws an IOException here, which the
                // generic Exception catch below also catches, prints and rethrows wrapped, so it
                // ends in the outer handler.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                    throw IOException("Failed to save bitmap.")
                }
            } catch (out: OutOfMemoryError) {
                // the image is dropped when it does not fit into memory
                throw IOException("Failed to save bitmap.")
            } catch (e: Exception) {
                e.printStackTrace()
                throw IOException("Failed to save bitmap.", e)
            }
        } catch (e: IOException) {
            // Any IOException deletes the half-written row and sets uri to null, so the method
            // returns null and the caller shows its failure toast.
            if (uri != null) {
                resolver.delete(uri, null, null)
                uri = null
            }
        } finally {
            // Cleanup runs only when a stream was opened. On Q and later, IS_PENDING is set to
            // DEFAULT_VALUE. If the row still exists, the whole contentValues set is written again
            // through update. Then the values are cleared and the stream is closed; a failure to
            // close is only printed.
            if (stream != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, DEFAULT_VALUE)
                }
                if (uri != null) {
                    resolver.update(uri, contentValues, null, null)
                }
                try {
                    contentValues.clear()
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return uri
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps newBase with resetFontScale before attaching, so the activity works from the
        // context that call returns.
        super.attachBaseContext(newBase.resetFontScale())
    }

    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content out full screen behind hidden status and navigation bars, with light
        // status bar icons; in sticky immersive mode a swipe shows the bars only briefly.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        keepScreenOn()
        overridePendingTransition(R.anim.slide_in, 0)
        setContentView(binding.root)

        binding.actionClose.setOnClickListener {
            finish()
        }
        // The launching intent must carry an ImageSelection under "key"; if the extra is missing
        // this cast throws, because null cannot be cast to the non-null type.
        imageSelection = intent.extras?.get("key") as ImageSelection
        binding.galleryViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        if (galleryItems.size == 0) {
            viewModel.apply {
                // loadSelection runs in lifecycleScope, which is cancelled when the activity is
                // destroyed. Its result arrives through selectionLiveData, observed with this
                // activity as lifecycle owner, so updates are delivered only while it is at least
                // started.
                lifecycleScope.launch {
                    loadSelection()
                }
                selectionLiveData.observe(this@GalleryPickerActivity) {
                    // The folder names of the picture library ("All" first) become the pager's pages.
                    galleryItems.addAll((it as? List<*>).orEmpty().filterIsInstance<String>())
                    // The first emission creates pagerView through its lazy initializer. The
                    // notify call comes after addAll so the pager rebuilds its pages from the
                    // larger list.
                    pagerView.notifyDataSetChanged()
                }
            }
        }

    }
}
