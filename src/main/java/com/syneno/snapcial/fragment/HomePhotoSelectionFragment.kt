/*
 * Runs photo picking for the home screen: a gallery pager above a strip of chosen images. Shared
 * state (selectedImages, the top-level selection mode, pageSize and resumeFlag) decides what each
 * tap does. onViewCreated reads the mode from the arguments, starts the gallery load and registers
 * one result launcher per pick source. Taps on the pager's special tiles launch those pickers, and
 * every URI they return is wrapped in a GalleryData and added through onGalleryItemPicked. After
 * each change, updateSelectionUi or addSelectedImage recomputes resumeFlag, the delete button and
 * the title, and collage mode asks for a preview.
 */
package com.syneno.snapcial.fragment

import android.app.Activity
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.appOpenDisabled
import com.syneno.cameraPermissions
import com.syneno.createShimmerDrawable
import com.syneno.customTabOpen
import com.syneno.hasPermissions
import com.syneno.SpiralRoot
import com.syneno.collagelib.Utility
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.AllLog
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.loadFlag
import com.syneno.snapcial.backgroundremover.gallerypicker.pageSize
import com.syneno.snapcial.backgroundremover.gallerypicker.resumeFlag
import com.syneno.snapcial.backgroundremover.gallerypicker.selection
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPagerView
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryPickListener
import com.syneno.snapcial.backgroundremover.gallerypicker.GallerySelectedDelete
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelectedAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.util.tempList
import com.syneno.snapcial.databinding.FragmentHomePhotoSelectionBinding
import com.syneno.snapcial.viewModel.MainViewModel
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.GalleryItemFlyAnimation
import pelroro.PhotoResultTask
import pelroro.PhotoSelectionRemover
import pelroro.galleryResetLambda
import pelroro.loadHomePhotoSelection

/**
 * Hosts the gallery pager and the strip of selected images. Every pick source (gallery tap, photo
 * picker, document picker, camera, Google Photos) ends in onGalleryItemPicked or onImagePicked,
 * and resumeFlag stops new picks once the selection is full.
 */
class HomePhotoSelectionFragment : Fragment() {
    /**
     * Each launcher is assigned in onViewCreated. Until then it is null, and the ?.launch calls on
     * it do nothing.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    var getContentsLauncher: ActivityResultLauncher<String>? = null
    var openDocumentLauncher: ActivityResultLauncher<Intent>? = null
    var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var pickMultipleMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var googlePhotosLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * openCamera sets both of these before the camera starts. The camera writes to cameraImageUri,
     * and saveBitmapToGallery later decodes cameraImageFile.
     */
    var cameraImageUri: Uri? = null
    var cameraImageFile: File? = null
    var pendingSlot: Int = 0
    /**
     * The thumb last tapped in the collage thumb strip, written by the callback of
     * collageThumbsAdapter.
     */
    var selectedCollageThumb: CollageThumb? = null
    /**
     * Receives picks in modes other than collage, scrapbook and template. While this is null,
     * those picks are dropped.
     */
    var onImagePicked: ((GalleryData) -> Unit)? = null

    /**
     * Inflated with no parent from the activity's inflater. The lazy keeps whatever its first
     * access returns, so if that access happens with no activity, the binding stays null and every
     * binding?. call in this class is skipped.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        this.activity?.layoutInflater?.let {
            it.inflate(
                R.layout.fragment_home_photo_selection,
                null,
                false
            )
        }?.let {
            FragmentHomePhotoSelectionBinding.bind(
                it
            )
        }
    }

    /**
     * The entries handed to GalleryPagerView. onViewCreated starts loadHomePhotoSelection only
     * while this list is empty.
     */
    val galleryItems: ArrayList<String> = ArrayList()
    val mainViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * The chosen images, in order. Every add goes to both this list and imageSelectedAdapter, and
     * its size compared with pageSize sets resumeFlag.
     */
    var selectedImages = ArrayList<GalleryData>()
    val collageThumbsAdapter: CollageThumbsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CollageThumbsAdapter(this.activity as SpiralRoot, 0) { _, thumb, _ ->
            selectedCollageThumb = thumb
        }
    }

    /**
     * The delete callback launches PhotoSelectionRemover as the coroutine block on the fragment's
     * lifecycle scope, passing the tapped position. Nothing runs when the binding is null.
     */
    val imageSelectedAdapter: ImageSelectedAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ImageSelectedAdapter(object : GallerySelectedDelete {
            override fun onDeleteSelected(position: Int) {
                binding?.let {
                    lifecycleScope.launch(
                        block = PhotoSelectionRemover(
                            this@HomePhotoSelectionFragment,
                            it,
                            position
                        )
                    )
                }
            }
        })
    }
    val galleryPagerView: GalleryPagerView by lazy(LazyThreadSafetyMode.NONE) {
        GalleryPagerView(
            galleryItems,
            childFragmentManager,
            lifecycle,
            object : GalleryPickListener {
                override fun onItemClick(galleryImage: GalleryData, itemView: View) {
                    // The tile is chosen by its orientationList value. Three drawable ids mark the
                    // photo-picker, camera and Google Photos tiles, and any other value is treated
                    // as an ordinary gallery image.
                    when (galleryImage.orientationList) {
                        R.drawable.ic_pick_visual_media -> {
                            appOpenDisabled = true
                            // resumeFlag is true once selectedImages holds pageSize images, so a
                            // toast is shown instead of a picker.
                            if (resumeFlag) {
                                val activity = activity as HomeActivity
                                activity.showCustomToast(R.string.gallery_no_more)
                            } else {
                                // The system photo picker is used when the device offers it.
                                // Otherwise the older GetMultipleContents or ACTION_OPEN_DOCUMENT
                                // routes are used.
                                val isAvailable =
                                    ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(
                                        requireContext()
                                    )

                                if (isAvailable) {
                                    // Several images are picked at once only when more than one is
                                    // allowed and the mode collects several. For example, pageSize
                                    // 4 in collage mode uses the multi picker, while pageSize 1,
                                    // or the same size in another mode, picks a single image.
                                    if (pageSize > 1 && (selection
                                            == ImageSelection.COLLAGE || selection
                                            == ImageSelection.SCRAPBOOK || selection
                                            == ImageSelection.TEMPLATE)
                                    ) {
                                        pickMultipleMediaLauncher?.launch(
                                            PickVisualMediaRequest(
                                                ActivityResultContracts.PickVisualMedia.ImageOnly
                                            )
                                        )
                                    } else {
                                        pickMediaLauncher?.launch(
                                            PickVisualMediaRequest(
                                                ActivityResultContracts.PickVisualMedia.ImageOnly
                                            )
                                        )
                                    }

                                } else {
                                    if (pageSize > 1 && (selection
                                            == ImageSelection.COLLAGE || selection
                                            == ImageSelection.SCRAPBOOK || selection
                                            == ImageSelection.TEMPLATE)
                                    ) {
                                        // This can return more URIs than there is room for.
                                        // onGalleryItemPicked drops the extras once resumeFlag
                                        // turns true.
                                        getContentsLauncher?.launch("image/*")
                                    } else {
                                        openDocumentLauncher?.launch(
                                            Intent(
                                                Intent.ACTION_OPEN_DOCUMENT
                                            ).apply {
                                                addCategory(Intent.CATEGORY_OPENABLE)
                                                type = "image/*"
                                            }
                                        )
                                    }

                                }
                            }
                        }

                        R.drawable.camera_icon -> {
                            if (resumeFlag) {
                                val activity = activity as SpiralRoot
                                activity.showCustomToast(R.string.gallery_no_more)
                            } else {
                                openCamera()
                            }
                        }

                        R.drawable.ic_google_photo -> {
                            if (resumeFlag) {
                                val activity = activity as SpiralRoot
                                activity.showCustomToast(R.string.gallery_no_more)
                            } else {
                                val isInstalled = customTabOpen
                                var isAppInstalled = false
                                val packageManager = requireContext().packageManager

                                try {
                                    // getPackageInfo throws NameNotFoundException when the Google
                                    // Photos app is absent, which leaves isAppInstalled false.
                                    isAppInstalled =
                                        packageManager.getPackageInfo("com.google.android.apps.photos", 1) != null
                                } catch (e: PackageManager.NameNotFoundException) {
                                }

                                if (isAppInstalled) {
                                    val intent = Intent()
                                    // A generic image PICK intent. It allows several items only in
                                    // collage, scrapbook and template modes.
                                    intent.action = "android.intent.action.PICK"
                                    intent.type = "image/*"
                                    intent.putExtra(
                                        "android.intent.extra.ALLOW_MULTIPLE",
                                        selection == ImageSelection.COLLAGE || selection == ImageSelection.SCRAPBOOK ||
                                                selection == ImageSelection.TEMPLATE
                                    )

                                    val resInfoList =
                                        requireContext().packageManager.queryIntentActivities(
                                            intent,
                                            0
                                        )

                                    // Pins the intent to the first activity resolved from the
                                    // Google Photos package, launches it and returns. If no
                                    // activity matches, nothing is launched and no toast is shown.
                                    for (i in resInfoList.indices) {
                                        if (resInfoList[i] != null && "com.google.android.apps.photos" == resInfoList[i]!!.activityInfo?.packageName) {
                                            val pkg =
                                                resInfoList[i]?.activityInfo?.packageName.toString()
                                            val cls =
                                                resInfoList[i]?.activityInfo?.name.toString()
                                            intent.component = ComponentName(pkg, cls)
                                            googlePhotosLauncher?.launch(intent)
                                            return
                                        }
                                    }
                                } else {
                                    val activity = activity as SpiralRoot
                                    activity.showCustomToast(R.string.app_not)
                                }

                            }
                        }

                        else -> {
                            // An ordinary gallery tile. Multi-image modes animate it into the
                            // strip, and every other mode hands it straight to onImagePicked.
                            if (selection == ImageSelection.COLLAGE || selection == ImageSelection.SCRAPBOOK ||
                                selection == ImageSelection.TEMPLATE
                            ) {
                                if (resumeFlag) {
                                    val activity: SpiralRoot? = activity as? SpiralRoot
                                    activity?.showCustomToast(R.string.gallery_no_more)
                                } else {
                                    // The overlay is shown before the animation starts.
                                    // HandleItemMoveAnimationListener sets it back to GONE when
                                    // the move ends or is cancelled.
                                    binding?.animationOverlay?.visibility = View.VISIBLE
                                    itemView.visibility = View.VISIBLE
                                    // GalleryItemFlyAnimation runs on the view lifecycle scope, so
                                    // it stops when the fragment's view is destroyed.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        GalleryItemFlyAnimation(
                                            this@HomePhotoSelectionFragment,
                                            galleryImage,
                                            itemView
                                        ).start()
                                    }
                                }
                            } else {
                                onImagePicked?.invoke(galleryImage)
                            }
                        }
                    }
                }

                // Grows a full-screen preview of the long-pressed image out of the touch point,
                // drawn in the activity's clViewImage layout.
                override fun onItemLongPress(galleryImage: GalleryData, point: PointF) {
                    val homeActivity = activity as HomeActivity
                    homeActivity.previewStartPoint = point
                    Glide.with(homeActivity)
                        .load(Uri.parse(galleryImage.uri))
                        .placeholder(homeActivity.createShimmerDrawable())
                        .apply(
                            RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                        )
                        .into(homeActivity.binding.ivViewImage)
                    homeActivity.binding.clViewImage.visibility = View.VISIBLE
                    homeActivity.binding.clViewImage.visibility = View.VISIBLE
                    val previewLayout = homeActivity.binding.clViewImage
                    // The preview starts at one tenth scale, fully transparent and centred on the
                    // touch point. For example, a view 600 wide touched at x 100 gets translationX
                    // 100 - 300 = -200.
                    previewLayout.scaleX = 0.1f
                    previewLayout.scaleY = 0.1f
                    previewLayout.alpha = 0.0f
                    previewLayout.translationX = point.x - homeActivity.binding.clViewImage.width / 2
                    previewLayout.translationY = point.y - homeActivity.binding.clViewImage.height / 2
                    // The background colour fade starts only after the move-and-scale animation
                    // ends, through withEndAction.
                    val colorAnimator = ObjectAnimator.ofObject(
                        homeActivity.binding.clViewImage,
                        "backgroundColor",
                        ArgbEvaluator(),
                        homeActivity.previewStartColor,
                        homeActivity.previewEndColor
                    )
                    val scaleAnimator = homeActivity.binding.clViewImage.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1.0f)
                    // The horizontal centre comes from the window metrics of getMetrics, while the
                    // vertical centre below uses the real display size from getRealSize.
                    val metrics = DisplayMetrics()
                    homeActivity.windowManager.defaultDisplay.getMetrics(metrics)
                    val moveAnimator = scaleAnimator.translationX(
                        (metrics.widthPixels / 2).toFloat() - homeActivity.binding.clViewImage.width / 2
                    )
                    val windowManager = homeActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val screenSize = Point()
                    windowManager.defaultDisplay.getRealSize(screenSize)
                    val y = screenSize.y
                    val x = screenSize.x
                    // Center vertically on the longer screen side
                    moveAnimator.translationY(
                        ((if (y <= x) x else y) / 2).toFloat() - homeActivity.binding.clViewImage.height / 2
                    ).withEndAction { colorAnimator.start() }.start()
                }

                // Called by the pager when picking should stop; it shows the same "no more" toast
                // as a full selection.
                override fun onPickFinished() {
                    val activity = activity as SpiralRoot
                    activity.showCustomToast(R.string.gallery_no_more)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily inflated root. A null binding leaves the fragment with no view.
        return binding?.root
    }


    override fun onResume() {
        super.onResume()
        // The thumb list is refreshed only when the stored setting parses as true. A missing value
        // falls back to "false", and any error from the refresh is swallowed.
        if (java.lang.Boolean.parseBoolean(
                RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
            )
        ) {
            try {
                collageThumbsAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setup step here depends on the binding, so with no binding no launcher is
        // registered and no listener is set.
        binding?.let {
            // Consumes clicks so they don't reach the views below
            it.root.setOnClickListener { }

            arguments?.let { bundle ->
                val selectionIndex = bundle.getInt("imageSelection")
                // The argument is an index into ImageSelection.entries. A missing key reads as 0,
                // the first entry, and an index past the end throws.
                selection = ImageSelection.entries.toTypedArray()[selectionIndex]
                updateViewVisibility()
            }


            if (galleryItems.isEmpty()) {
                launchHomeLoader(it, mainViewModel)
            }
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { grants ->
                if (grants.values.all { granted -> granted }) {
                    openCamera()
                }
            }
            cameraLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The overlay covers the screen while the capture is copied to the gallery on
                    // the IO dispatcher, and it is hidden before the result is used.
                    it.animationOverlay.visibility = View.VISIBLE
                    this.lifecycleScope.launch {
                        val uri = withContext(Dispatchers.IO) { saveBitmapToGallery() }
                        it.animationOverlay.visibility = View.GONE
                        // A null URI means the copy failed, and then nothing is added to the
                        // selection.
                        uri?.let { savedUri ->
                            onGalleryItemPicked(
                                this@HomePhotoSelectionFragment,
                                GalleryData().apply { this.uri = savedUri.toString() }
                            )
                        }
                    }
                }
            }
            getContentsLauncher = registerForActivityResult(
                ActivityResultContracts.GetMultipleContents()
            ) { uris: List<Uri> ->
                for (uri in uris) {
                    // Each URI goes through onGalleryItemPicked in order. For example, with
                    // pageSize 3, two images already chosen and three URIs returned, only the
                    // first is added, because the full selection sets resumeFlag.
                    onGalleryItemPicked(this, GalleryData().apply { this.uri = uri.toString() })
                }
            }
            openDocumentLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.data?.let { uri ->
                        onGalleryItemPicked(this, GalleryData().apply { this.uri = uri.toString() })
                    }
                }
            }
            pickMediaLauncher = registerForActivityResult(
                ActivityResultContracts.PickVisualMedia()
            ) { uri: Uri? ->
                if (uri == null) {
                    // A null URI means the picker was closed without a choice.
                    return@registerForActivityResult
                }
                onGalleryItemPicked(this, GalleryData().apply { this.uri = uri.toString() })
            }
            // PickMultipleVisualMedia needs a limit above 1, so this launcher exists only when
            // pageSize > 1. The tap handler uses it only under the same test.
            if (pageSize > 1) {
                // The limit is pageSize, not the room that is left, so surplus URIs are dropped by
                // onGalleryItemPicked.
                pickMultipleMediaLauncher = registerForActivityResult(
                    ActivityResultContracts.PickMultipleVisualMedia(pageSize)
                ) { uris: List<Uri> ->
                    for (uri in uris) {
                        onGalleryItemPicked(
                            this,
                            GalleryData().apply { this.uri = uri.toString() }
                        )
                    }
                }
            }
            googlePhotosLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Several picks arrive as clipData, and a single pick comes as data instead.
                    // Items without a URI are skipped.
                    val clipData = result.data?.clipData
                    if (clipData != null) {
                        val itemCount = clipData.itemCount
                        for (i in 0 until itemCount) {
                            val item = clipData.getItemAt(i)
                            if (item != null) {
                                item.uri?.let { itemUri ->
                                    onGalleryItemPicked(
                                        this,
                                        GalleryData().apply { this.uri = itemUri.toString() }
                                    )
                                }
                            }
                        }
                    } else {
                        result.data?.data?.let { uri ->
                            onGalleryItemPicked(this, GalleryData().apply { this.uri = uri.toString() })
                        }
                    }
                }
            }
            // Clears the selection through resetSelection, which runs galleryResetLambda with the
            // NON mode.
            it.ivDeleteImage.setOnClickListener { resetSelection(this) }
        }
    }

    /**
     * Runs loadHomePhotoSelection in a coroutine on the fragment's lifecycle scope, passing the
     * binding, this fragment and the view model.
     */
    private fun launchHomeLoader(binding: FragmentHomePhotoSelectionBinding, value: MainViewModel) {
        lifecycleScope.launch {
            loadHomePhotoSelection(
                binding,
                this@HomePhotoSelectionFragment,
                value
            )
        }
    }

    /**
     * Sets the starting layout for the mode. Collage shows the prompt and the strip, hides the
     * ratio list, and shows the preview unless loadFlag is set. Template and scrapbook show only
     * the strip. Every other mode hides the strip, the prompt and the preview.
     */
    fun updateViewVisibility() {
        binding?.let { homeLayoutBin ->
            when (selection) {
                ImageSelection.COLLAGE -> {
                    homeLayoutBin.layoutCollagePreview.visibility =
                        if (loadFlag) View.GONE else View.VISIBLE
                    homeLayoutBin.txtSelectImg.visibility = View.VISIBLE
                    homeLayoutBin.selectRatioRecyclerView.visibility = View.GONE
                    homeLayoutBin.imgSelectedRcv.visibility = View.VISIBLE
                }

                ImageSelection.TEMPLATE -> {
                    homeLayoutBin.imgSelectedRcv.visibility = View.VISIBLE
                    homeLayoutBin.txtSelectImg.visibility = View.GONE
                    homeLayoutBin.layoutCollagePreview.visibility = View.GONE
                }

                ImageSelection.SCRAPBOOK -> {
                    homeLayoutBin.imgSelectedRcv.visibility = View.VISIBLE
                    homeLayoutBin.txtSelectImg.visibility = View.GONE
                    homeLayoutBin.layoutCollagePreview.visibility = View.GONE
                }

                else -> {
                    homeLayoutBin.imgSelectedRcv.visibility = View.GONE
                    homeLayoutBin.txtSelectImg.visibility = View.GONE
                    homeLayoutBin.layoutCollagePreview.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Names the capture after the current millis inside filesDir/camera and exposes it through the
     * app's FileProvider authority. That URI goes to the camera as EXTRA_OUTPUT. Without
     * permission it requests the permissions first, and permissionLauncher calls this method again
     * once they are granted.
     */
    fun openCamera() {
        appOpenDisabled = true
        if (hasPermissions(requireContext(), cameraPermissions)) {
            try {
                val time = System.currentTimeMillis().toString() + ".jpg"
                val d = "${requireContext().filesDir}/camera"
                val file = File(d)
                // Creates the camera folder on first use. mkdirs also creates any missing parent
                // folders.
                if (!file.isDirectory && !file.exists()) {
                    file.mkdirs()
                }
                cameraImageFile = File(file, time)
                cameraImageUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.syneno.snapcial.snapcial",
                    cameraImageFile!!
                )
                cameraLauncher?.launch(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                )
            } catch (e: ActivityNotFoundException) {
                // Reached when no activity can handle ACTION_IMAGE_CAPTURE.
                val activity = activity as SpiralRoot
                activity.showCustomToast(R.string.something_went_wrong)
            }
        } else {
            permissionLauncher?.launch(cameraPermissions)
        }
    }

    /**
     * The camera permission was refused for good: opens this app's settings page, then closes the
     * dialog. Nothing happens without an activity.
     */
    fun openAppSettings(dialog: DialogInterface) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse("package:com.syneno.snapcial")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        activity?.apply {
            startActivity(intent)
            dialog.dismiss()
        }
    }

    /**
     * Rebuilds the parts of the UI that depend on the selection. For example, with pageSize 4 and
     * four images chosen, resumeFlag becomes true, the delete button shows, and the title reads
     * "Select 4 to 4 photo". With one image, the delete button is hidden.
     */
    fun updateSelectionUi() {
        resumeFlag = selectedImages.size == pageSize

        binding?.ivDeleteImage?.visibility =
            if (selectedImages.size > 1) View.VISIBLE else View.GONE

        (activity as? HomeActivity)?.binding?.actionBarTitle?.text =
            "Select ${selectedImages.size} to ${pageSize} photo"

        if (selection == ImageSelection.COLLAGE) {

            // In collage mode with images chosen, the ratio list shows when thumbs exist and the
            // prompt shows when they do not. In both cases nothing shows while loadFlag is set.
            if (selectedImages.isNotEmpty()) {

                binding?.selectRatioRecyclerView?.visibility =
                    if (collageThumbsAdapter.thumbs.isNotEmpty()
                        && !loadFlag
                    )
                        View.VISIBLE
                    else
                        View.GONE

                binding?.txtSelectImg?.visibility =
                    if (collageThumbsAdapter.thumbs.size == 0
                        && !loadFlag
                    )
                        View.VISIBLE
                    else
                        View.GONE

            } else {

                // With no images chosen, the ratio list is hidden and only the prompt can show.
                binding?.selectRatioRecyclerView?.visibility = View.GONE

                binding?.txtSelectImg?.visibility =
                    if (!loadFlag)
                        View.VISIBLE
                    else
                        View.GONE
            }

            binding?.layoutCollagePreview?.visibility =
                if (loadFlag)
                    View.GONE
                else
                    View.VISIBLE
        }
    }

    /**
     * Adds one image and refreshes the same UI as updateSelectionUi, inline. Unlike
     * onGalleryItemPicked, it adds without checking resumeFlag, and it attaches the adapter to the
     * strip on first use.
     */
    fun addSelectedImage(item: GalleryData) {
        binding?.let {
            val recyclerView = it.imgSelectedRcv

            // Init adapter once
            if (recyclerView.adapter == null) {
                recyclerView.adapter = imageSelectedAdapter
            }

            selectedImages.add(item)
            imageSelectedAdapter.addItem(item)

            if (selection == ImageSelection.COLLAGE) {
                ensureCollagePreview()
            }

            resumeFlag = selectedImages.size == pageSize

            // Scrolls to the list size, which is one past the last index.
            recyclerView.smoothScrollToPosition(
                selectedImages.size
            )

            // Delete button visibility
            if (selectedImages.size > 1) {
                it.ivDeleteImage.visibility = View.VISIBLE
            } else {
                it.ivDeleteImage.visibility = View.GONE
            }

            (activity as HomeActivity)
                .binding
                .actionBarTitle.text = "Select ${selectedImages.size} to ${pageSize} photo"
        }
    }

    /**
     * Launches PhotoResultTask on the lifecycle scope only while the HomeActivity holds no
     * collagePreview. Repeated calls therefore start the task again until the activity has one.
     */
    fun ensureCollagePreview() {
        binding?.let {
            if ((this.activity as? HomeActivity)?.collagePreview == null) {
                this.lifecycleScope.launch(
                    block = PhotoResultTask(
                        this@HomePhotoSelectionFragment,
                        it
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The shared entry for every pick source. When the selection is full, the item is dropped
         * silently.
         */
        fun onGalleryItemPicked(
            fragment: HomePhotoSelectionFragment,
            item: GalleryData
        ) {
            if (!resumeFlag) {
                fragment.selectedImages.add(item)
                fragment.imageSelectedAdapter.addItem(item)
                fragment.updateSelectionUi()
                fragment.binding?.let {
                    // The scroll is posted, so it runs after the strip has handled the new item.
                    it.imgSelectedRcv.post {
                        fragment.binding?.imgSelectedRcv?.smoothScrollToPosition(
                            fragment.selectedImages.size
                        )
                    }
                }
                if (selection == ImageSelection.COLLAGE) {
                    fragment.ensureCollagePreview()
                }
            }
        }

        fun resetSelection(fragment: HomePhotoSelectionFragment) {
            // This local value hides the shared selection, so the shared mode is not changed here.
            // Only galleryResetLambda receives NON.
            val selection = ImageSelection.NON
            fragment.binding?.let {
                fragment.lifecycleScope.launch {
                    galleryResetLambda(
                        fragment,
                        it,
                        selection
                    )
                }
            }
        }

        /**
         * Copies the captured photo into the shared gallery. It decodes cameraImageFile through
         * Utility, inserts a MediaStore row, and writes a JPEG at quality 100. It returns null
         * when no row was created or the image could not be written.
         */
        fun HomePhotoSelectionFragment.saveBitmapToGallery(): Uri? {
            // Throws IllegalStateException at once if the fragment has no context.
            requireContext()
            var fileOutputStream: OutputStream? = null
            var imageUriFile: Uri? = null

            val opts = Utility.calculateMaxCellCount(1500f, 3)
            var saved = Utility.decodeBitmapFile(opts, cameraImageFile.toString())

            val filename = System.currentTimeMillis().toString() + ".jpg"
            // A relative DCIM/Camera folder. Newer releases use it as RELATIVE_PATH, and older
            // ones place the file under external storage.
            val path = Environment.DIRECTORY_DCIM + "/Camera"

            val contentValues = ContentValues()
            val contentResolver = requireContext().contentResolver

            contentValues.put(MediaStore.Images.Media.TITLE, filename)
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // MediaStore stores DATE_ADDED in seconds and DATE_TAKEN in milliseconds, hence the
            // division here only.
            contentValues.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            val gradientPresets = tempList

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path)
                // IS_PENDING 1 hides the row from other apps until the finally block writes 0.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

            } else {

                val fileDir = Environment.getExternalStorageDirectory().absolutePath + File.separator + path

                val fileDirFile = File(fileDir)
                fileDirFile.mkdirs()
                val imageFile = File(fileDir, filename)
                // Older releases locate the file through the DATA column, and the folder is
                // created first.
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
            }
            try {
                val contentUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                imageUriFile = contentResolver.insert(contentUri, contentValues)
                if (imageUriFile != null) {
                    fileOutputStream = contentResolver.openOutputStream(imageUriFile)
                    if (fileOutputStream != null) {
                        try {
                            saved?.let {
                                // A failed compress or null bitmap throws inside the inner try,
                                // whose catches pass it on as an IOException to the outer catch
                                // that deletes the row.
                                if (!it.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                                    throw IOException("Failed to save bitmap.")
                                }
                            } ?: throw IOException("Decoded bitmap is null.")
                        } catch (e: OutOfMemoryError) {
                            AllLog.e(e.toString())
                            throw IOException(e)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            throw IOException(e)
                        }
                    } else {
                        throw IOException("Failed to get output stream.")
                    }
                } else {
                    throw IOException("Failed to create new MediaStore record.")
                }
            } catch (e: IOException) {
                // A failure from any step deletes the partly written row, so the function returns
                // null.
                if (imageUriFile != null) {
                    contentResolver.delete(imageUriFile, null, null)
                    imageUriFile = null
                }
            } finally {
                // Runs only when a stream was opened. It clears the pending flag, rewrites a kept
                // row with the same values, and then closes the stream.
                if (fileOutputStream != null) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    }
                    if (imageUriFile != null) {
                        contentResolver.update(imageUriFile, contentValues, null, null)
                    }

                    try {
                        contentValues.clear()
                        fileOutputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }

            // Null on failure. Otherwise it is the new content URI, which the camera callback
            // passes to onGalleryItemPicked as a string.
            return imageUriFile
        }

    }

}
