package com.syneno.collagelib

import pelroro.MultiActionFunction
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bramerel.collagelist.CollageLayout
import com.bramerel.collagelist.pojo.CollageThumb
import com.elvalia.lyrebirdlibrary.Parameter
import com.snapcialstudio.snapciallibrary.BlurBuilderNormal
import com.syneno.SpiralRoot
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.showInterstitialBackUp
import com.syneno.canvastext.CanvasTextView
import com.syneno.canvastext.CustomSnapcialRelativeLayout
import com.syneno.canvastext.TextData
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import com.syneno.collagelib.adapter.CollageThumbsAdapter
import com.syneno.db.rooms.FramesLatestImages
import com.syneno.frames.FramesPagerAdapter
import com.syneno.frames.downloadFrameFile
import java.io.File
import com.syneno.collagelib.doodle.DoodleView
import com.syneno.collagelib.extension.drawSelectionMagnifier
import com.syneno.collagelib.extension.drawStickerLayer
import com.syneno.collagelib.extension.handleCollageTouch
import com.syneno.collagelib.extension.setClickListeners
import com.syneno.collagelib.extension.hideEditMenus
import com.syneno.collagelib.extension.setClickListeners
import com.syneno.collagelib.extension.rebuildCollage
import com.syneno.collagelib.extension.setPatternBitmap
import com.syneno.collagelib.extension.ManageSeekListener
import com.syneno.snapcial.store.isCollage
import com.syneno.snapcial.R
import com.syneno.collagelib.listener.MyGestureListener
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.model.HomeData
import com.syneno.snapcial.backgroundremover.util.getFileInFolder
import com.syneno.snapcial.template.adapter.AssetPagerAdapter
import com.syneno.snapcial.template.adapter.TemplateSuggestionAdapter
import pelroro.CollageCallback
import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.adapter.ColorGradientAdapter
import com.syneno.snapcial.databinding.ActivityCollageBinding
import com.syneno.snapcial.databinding.RowFilterImgBinding
import com.syneno.sticker.StickerView
import kotlinx.coroutines.launch
import com.syneno.SnapGridCollage.cquick_FilterArtManager
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import pelroro.FilterItemClickListener
import pelroro.CollageCallback2
import pelroro.CollageBitmapLoader
import pelroro.CollageBitmapTask
import pelroro.DispatchLambda
import kotlinx.coroutines.coroutineScope
import pelroro.cropImageCoroutine

/**
 * The collage and scrapbook editor. Extras (see CollageLauncher): "photo" Gson list of the picked
 * photos, "is_scrap_book" free layout instead of slots, "collage_number", "isStickerUse" with
 * "isFrom"/"cat_id"/"isFrameId"/"font_id"/"filter_id" to open a tool at start. The photos go into
 * the slots of a layout drawn by [CollageView]; the tools around it live in extension/ExtensionKt.
 */
class CollageActivity : SpiralRoot() {

    var binding: ActivityCollageBinding? = null
    var collageView: CollageView? = null
    var doodleView: DoodleView? = null
    var stickerView: StickerView? = null
    var textLayout: CustomSnapcialRelativeLayout? = null
    var filterBinding: RowFilterImgBinding? = null
    var viewModel: CollageViewModel? = null

    /** The photos as decoded, one per slot; parameters holds each photo's filter settings. */
    var collageBitmaps: Array<Bitmap?>? = null
    var parameters: Array<Parameter?>? = null
    var selectedMedia: ArrayList<GalleryData?> = ArrayList()
    var collageCount = 0

    /** Layout geometry (collageLayouts) and the shapes built from it, one ShapeLayout per layout. */
    var collageLayouts = ArrayList<CollageLayout>()
    val shapeLayouts = ArrayList<ShapeLayout>()
    val lineHelpers = ArrayList<LineHelper>()
    val layoutItems = ArrayList<Float>()
    val textDataList = ArrayList<TextData>()

    /** The stickers placed on the collage (the children of the sticker layer). */
    val stickerViews: List<View>
        get() = binding?.frameLayout6?.let { group -> List(group.childCount) { group.getChildAt(it) } } ?: emptyList()
    val cachedBitmaps = LinkedHashMap<String, Boolean>()

    /** true in scrapbook mode (the "is_scrap_book" extra): photos float freely over the background. */
    var hasPremium = false
    var isEditMode = false
    var isSquareMode = false
    var isRatioLocked = false
    var usesPremiumItems = false
    var paintModeActive = false
    var isDoodleLocked = false
    var isDoodlePremium = false
    var isProDoodle = false
    var isProDoodle1 = false
    var isCropped = false
    var isImageLoaded = false
    var showText = false
    var free = true
    var isPatternFilled = false
    var isBorderVisible = false

    var screenWidth = 0
    var screenHeight = 0
    var collageWidth = 0
    var collageHeight = 0
    /** Base size of the collage canvas in pixels (width; borderStyle holds the save height). */
    var collageStyle = 1080
    var borderStyle = 0
    var baseScale = 1f
    var baseRotation = 1f
    var aspectRatio = false
    var aspectRatioSelected = ""
    var savedImageUri = ""
    var sliderValue = 0f
    var bottomPadding = 0f
    var pendingIndex = 0

    var maskBitmap: Bitmap? = null
    var patternBitmap: Bitmap? = null
    var savedPatternBitmap: Bitmap? = null
    var previewBitmap: Bitmap? = null
    var previewBitmap2: Bitmap? = null
    var glassShapeBitmap: Bitmap? = null
    var scaleScrapbookBitmap: Bitmap? = null
    var blurBuilderNormal: BlurBuilderNormal? = null

    /** Background: a colour, a gradient (angle, colours, stops) or a pattern; pending* is the preview. */
    var backgroundColor = 0
    var pendingBackgroundColor = 0
    var gradientAngle = 0.0
    var gradientColors = IntArray(0)
    var gradientPositions = FloatArray(0)
    var pendingGradientAngle = 0.0
    var pendingGradientColors = IntArray(0)
    var pendingGradientPositions = FloatArray(0)
    var matrixValues = FloatArray(0)
    var patternFillMode = 0
    var patternSelected = false
    var gradientSelected = false
    var colorSelected = false

    var collageThumb: CollageThumb? = null
    var backgroundAdapter: BackgroundAdapter? = null
    /** The background list: seven fixed entries, then the loaded backgrounds. */
    val backgroundAdapters = ArrayList<HomeData>()
    var suggestionAdapter: TemplateSuggestionAdapter? = null
    /** The sticker panel: one page per sticker set; a tap puts the sticker on the collage. */
    val assetPagerAdapterLazy: Lazy<AssetPagerAdapter> = lazy {
        AssetPagerAdapter(true, ArrayList(), ArrayList(), supportFragmentManager, lifecycle) { path, _, _ ->
            val bitmap: Bitmap? = if (path.startsWith("file:///android_asset/")) {
                assets.open(path.removePrefix("file:///android_asset/")).use { BitmapFactory.decodeStream(it) }
            } else if (path.startsWith("http")) {
                // A store pack's sticker: the copy the store downloaded into the pack's folder.
                assetPagerAdapterLazy.value.list.getOrNull(binding?.viewPager2?.currentItem ?: -1)
                    ?.let { BitmapFactory.decodeFile(File(File(filesDir, it.id), path.substringAfterLast('/')).path) }
            } else BitmapFactory.decodeFile(path)
            bitmap?.let { binding?.frameLayout6?.addView(StickerView(this, it, null, 0)) }
        }
    }
    lateinit var colorGradientAdapter: ColorGradientAdapter
    /** The background's colour palette (nestedScrollView): a tap paints the collage background and clears the other rows. */
    val solidColorAdapter by lazy { com.syneno.snapcial.adapter.BackgroundColorAdapter(com.syneno.snapcial.backgroundremover.util.collageColors) { ColorChangeListener(this).invoke(it) } }
    val textColorAdapter by lazy { com.syneno.snapcial.adapter.BackgroundColorAdapter(com.syneno.snapcial.backgroundremover.util.textColors) { ColorSwatchListener(this).invoke(it) } }
    /** The sticker and frame colour rows that the palette handlers clear: no code of the first commit fills or shows them. */
    val stickerColorAdapter by lazy { com.syneno.snapcial.adapter.BackgroundColorAdapter(ArrayList()) {} }
    val frameColorAdapter by lazy { com.syneno.snapcial.adapter.BackgroundColorAdapter(ArrayList()) {} }
    var offlineAdapter: OfflineAdapter? = null
    val lazyTools: Lazy<BlurImageAdapter> = lazy { BlurImageAdapter(null) }

    /** The saved picture (content uri string) once the collage has been saved. */
    var imageUri: String? = null
    var shouldSuggestTemplates = true
    var isWatermarkHidden = false
    var hasPendingChange = false
    var premium = false
    var isProItem = false
    var isProItem1 = false
    var isProSelected = false
    var isProSelected1 = false
    var fillMode = 0
    var selectedBackgroundIndex: Int? = 0
    var selectedColor = 0
    var currentFilter = ""
    var lastSavedFrameId = ""
    var doodleDialogFragment: DoodleViewDialogFragment? = null
    var pendingBackgroundAction: ((Any?, Any?) -> Any)? = null
    val filterCache = HashMap<Int, Bitmap>()
    var isOfflineMode = false
    var savedRatio = ""
    var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var replaceMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var cropResultLauncher: ActivityResultLauncher<Intent>? = null
    /** Background picture from the photo picker (cameraLauncher2) or the document picker (saveLauncher). */
    var cameraLauncher2: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var saveLauncher: ActivityResultLauncher<Intent>? = null

    /** The frames panel: one page of frames per set, in three columns as the store's pages; a tap puts the frame on the collage. */
    val framesPagerAdapter by lazy {
        FramesPagerAdapter(emptyList(), supportFragmentManager, lifecycle, screenWidth, "3") { image, folderTitle, _, _, _ ->
            applyFrame(image, folderTitle)
        }
    }

    var fromSource = ""
    var lastTemplateId = ""
    var lastSavedPath = ""
    var templateId = ""
    /** The font the text editor selects when its font list opens (it reads it as pendingMessage). */
    var fontId by ::pendingMessage
    var filterId = ""
    var currentFilterName = ""
    /** The tool panel open under the collage ("BG", "frames", ...); empty before one is picked. */
    var selectedSection = ""

    var storeLauncher: ActivityResultLauncher<Intent>? = null
    var documentPickerLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCollageBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // The frames panel's pages read isNetworkValidated, which the network callback sets (as in the store).
        registerNetworkCallback()
        // The menu, panel and save buttons all go through one click handler (ExtensionKt).
        binding.apply {
            listOf(layoutOptionTransperant, layoutOptionMenuTransperant, btnDone, btnCancel, btnCloseOptions, btnAddPhoto,
                btnBackgroundDone, btnFramesDone, btnReset, btnResetBorder, btnExport, btnExport1, btnSaveFree, btnSavePremium,
                btnStoreFrame, btnStoreSticker, imageView7, imageView19, actionUndo, actionRedo, tvSave, menuBackground, menuDoodle,
                menuFilter, menuFrame, menuLayout, menuSticker, menuTemplate, menuText, relativeLayout6, relativeLayout14, relativeLayout17, relativeLayout16).forEach { it.setClickListeners(this@CollageActivity) }
        }
        // The options of the selected photo (crop, filter, replace, ...) live in inflateFrameFilter.
        filterBinding = RowFilterImgBinding.inflate(layoutInflater, binding.inflateFrameFilter, true).apply {
            listOf(btnClose, btnCrop, btnDelete, btnFilter, btnFlipHorizontal, btnFlipVertical, btnMoveDown, btnMoveLeft, btnMoveRight,
                btnMoveUp, btnReplace, btnRotate, btnZoomIn, btnZoomOut, tvLock).forEach { it.setClickListeners(this@CollageActivity) }
        }
        // Border, corner, padding, size and blur seek bars share one listener.
        ManageSeekListener(this, binding).let { listener ->
            listOf(binding.seekBar1, binding.seekBar2, binding.seekBar3, binding.seekBar4, binding.seekBar5).forEach { it.setOnSeekBarChangeListener(listener) }
        }
        // The layout tool's tabs: the layout list, the border, the size bars, the ratios.
        binding.tabLayout3.addOnTabSelectedListener(TabSelectionListener(binding))
        binding.nestedScrollView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView3).adapter = solidColorAdapter
        binding.nestedScrollView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView4).adapter = textColorAdapter
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        collageWidth = screenWidth
        collageHeight = screenWidth
        collageStyle = screenWidth
        viewModel = ViewModelProvider(this)[CollageViewModel::class.java]
        // The gradient list of the background panel (filled by kind 1); a tap paints the background.
        colorGradientAdapter = ColorGradientAdapter().apply {
            items = ArrayList(); selectedMap = HashMap(); clickListener = GradientColorClickListener(this@CollageActivity)
        }
        // What the view model loads is shown by CollageCallback (its kind per list).
        viewModel?.apply {
            backgroundsLiveData.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 0)(it) }
            gradientList.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 1)(it) }
            templates.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 3)(it) }
            layoutLiveData.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 4)(it) }
            collageLiveData.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 6)(it) }
            framesLiveData.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 9)(it) }
            stickerLiveData.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 10)(it) }
            collageLayouts.observe(this@CollageActivity) { CollageCallback(this@CollageActivity, 5)(it) }
            collageList.observe(this@CollageActivity) { DispatchLambda(8, this@CollageActivity, this)(it) }
        }
        collageView = CollageView(this)
        // Result handlers: 1 template suggestion, 6 store pick, 3 replace the selected photo,
        // 4 added photos (photo picker), 5 added photos (document picker).
        cropResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CollageCallback2(this, 1).onActivityResult(it) }
        storeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CollageCallback2(this, 6).onActivityResult(it) }
        replaceMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { CollageCallback2(this, 3).onActivityResult(it) }
        pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { CollageCallback2(this, 4).onActivityResult(it) }
        cameraLauncher2 = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { CollageCallback2(this, 7).onActivityResult(it) }
        saveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CollageCallback2(this, 8).onActivityResult(it) }
        documentPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { CollageCallback2(this, 5).onActivityResult(it) }
        // The layout picked on home's photo selection (CollageLauncher's "collageModel"): its free/pro tag shows.
        collageThumb = com.google.gson.Gson().fromJson(intent.getStringExtra("collageModel"), CollageThumb::class.java)
        lifecycleScope.launch {
            collageLoadingCoroutine(intent.extras ?: Bundle()) {
                // The photos are decoded: every layout gets its shapes, then the photos go in and the first tool opens
                // (MultiActionFunction kind 1, as CollageCallback kind 5 hands it; posted, so that it runs after the loader has
                // read a store item's "isFrom", which opens that item's tool instead); the background list is filled (kind 0).
                launchProcessingTask(collageStyle, collageBitmaps) { binding.root.post { MultiActionFunction(1, this@CollageActivity, binding)() } }
                viewModel?.loadBackgrounds()
            }
        }
    }

    /** Puts the picked photo in the selected slot. */
    fun replacePhoto(uri: String) {
        val view = collageView ?: return
        lifecycleScope.launch { collageShapeApplyCoroutine(android.net.Uri.parse(uri)) }
    }

    /** Adds picked photos to the collage and rebuilds the layouts for the new count. */
    fun addUris(uris: List<Uri>) {
        for (uri in uris) {
            selectedMedia.add(GalleryData().apply { this.uri = uri.toString() })
        }
        reloadPhotos()
    }

    /** Decodes the selected photos again and shows the layouts for the new photo count (kind 5). */
    fun reloadPhotos() {
        lifecycleScope.launch {
            resetCollage(this@CollageActivity)
            CollageCallback(this@CollageActivity, 5)(ArrayList(collageLayouts))
        }
    }

    /** After the shapes are built: the current layout's photos go into every layout's shapes. */
    fun launchLoadTask() {
        lifecycleScope.launch { CollageBitmapTask(this@CollageActivity).run() }
    }

    fun copyShapeBitmaps() = com.syneno.collagelib.copyShapeBitmaps(this)

    fun applyBitmapsToShapes(bitmaps: Array<Bitmap>) = com.syneno.collagelib.applyBitmapsToShapes(this, bitmaps)

    @Suppress("UNCHECKED_CAST")
    suspend fun loadCollageBitmaps(bitmaps: Array<Bitmap>) = coroutineScope { CollageBitmapLoader(this@CollageActivity, bitmaps as Array<Bitmap?>)(this) }

    /** Builds the shapes of every layout from bitmaps on the canvas of size baseSize, then runs done. */
    fun launchProcessingTask(baseSize: Int, bitmaps: Array<Bitmap?>?, done: () -> Unit) {
        shapeLayouts.clear()
        lineHelpers.clear()
        layoutItems.clear()
        val view = collageView ?: return
        val count = collageLayouts.size
        val current = view.currentCollageIndex
        for (i in 0 until count) {
            view.currentCollageIndex = i
            CollageBuildLambda(this, bitmaps?.filterNotNull()?.toTypedArray(), baseSize) {}.build()
        }
        view.currentCollageIndex = current.takeIf { it in 0 until count } ?: 0
        view.invalidate()
        done()
    }

    /**
     * The layout picked in the layout list: a layout of the built-in tables is applied at once
     * (done(false): the shapes are rebuilt), a server layout is loaded first.
     */
    fun applyCollageThumb(thumb: CollageThumb, done: (Boolean) -> Any) {
        collageThumb = thumb
        // A bundled layout is shown at once: the layout that carries the thumb's id.
        // A server layout is downloaded once: when its download has added it, it is shown like a bundled one.
        val loaded = collageLayouts.indexOfFirst { it.idOnline == thumb.idOnline }
        loaded.takeIf { it >= 0 }?.let { collageView?.currentCollageIndex = it }
        if (loaded < 0 && thumb.idOnline.isNotEmpty() && !thumb.idOnline.isCollage()) {
            viewModel?.downloadCollage(thumb.idOnline, collageStyle, collageStyle)
        } else {
            done(false)
        }
    }

    /** After a new ratio was picked: the layouts are rebuilt for the new canvas. */
    fun onRatioChanged() {
        collageView?.rebuildCollage(this, screenWidth, screenHeight)
    }

    /** Downloads the frame (once; it is kept under files/FRAME) and lays it over the collage. */
    fun applyFrame(image: FramesLatestImages, folder: String) {
        frameFolder = folder
        downloadFrameFile(folder, image.imageUrl) { downloaded ->
            if (downloaded) {
                lastSavedPath = File(File(filesDir, "FRAME"), folder + File.separator + image.imageUrl).path
                restoreFrameSelection()
            }
        }
    }

    /** The frame picked in the frames panel: its ratio folder under files/FRAME and its file. */
    var frameFolder = ""
    var framePath = ""

    /** A premium frame makes the collage a pro item (the save then asks for pro). */
    fun updateSectionVisibility(image: FramesLatestImages) {
        isProItem = image.premium == 1
    }

    /** Lays the picked frame (framePath) over the collage. */
    fun launchSaveTask() {
        lastSavedPath = framePath
        restoreFrameSelection()
    }

    /** Shows the frame chosen before (lastSavedPath) over the collage. */
    fun restoreFrameSelection() {
        if (lastSavedPath.isNotEmpty()) {
            collageView?.frameBitmap = BitmapFactory.decodeFile(lastSavedPath)
            collageView?.invalidate()
        }
    }

    /** Opens the background panel (CollageCallback kind 0) on the downloaded pictures of the background lastTemplateId, as a tap on its entry does. */
    fun showOfflineBackgrounds() {
        viewModel?.loadBackgrounds()
        val position = backgroundAdapters.indexOfFirst { it._id == lastTemplateId }
        if (position >= 0) backgroundAdapter?.onItemClick?.invoke(position)
    }

    /** Brings the sticker set of lastTemplateId into view in the sticker pager. */
    fun scrollToSelectedSticker() {
        binding?.layoutStickersModule?.visibility = View.VISIBLE
    }

    private val thumbsAdapter by lazy {
        CollageThumbsAdapter(this, 0) { position, thumb, download -> ThumbSelectionHandler(this)(position, thumb, download) }
    }

    /** The layout list under the collage. */
    fun getCollageThumbsAdapter(): CollageThumbsAdapter = thumbsAdapter

    /** After a purchase the lists redraw, so pro badges and locks drop. */
    fun refreshAllAdapters() {
        backgroundAdapter?.notifyDataSetChanged()
        offlineAdapter?.notifyDataSetChanged()
        thumbsAdapter.notifyDataSetChanged()
    }

    /** In scrapbook mode the chosen frame is drawn onto a filtered photo. */
    fun drawFrameOnBitmap(bitmap: Bitmap?) {
        bitmap ?: return
        val frame = collageView?.frameBitmap ?: return
        if (!bitmap.isMutable) return
        Canvas(bitmap).drawBitmap(frame, null, Rect(0, 0, bitmap.width, bitmap.height), null)
    }

    /** Shows the filter list for the selected photo. */
    fun setupFilters() {
        binding?.rvFilter?.visibility = View.VISIBLE
        filterBarListener = FilterSelectionListener(this)
        // The list's rows: 0 the store, 1 no filter, then the stored filters (FilterItemClickListener kind 1).
        binding?.rvFilter?.adapter = cquick_FilterListAdapter(this).apply { onItemClickListener = FilterItemClickListener(this@CollageActivity, 1) }
    }

    /** Gets the filter picked in the filter list; null until the filter tools open. */
    var filterBarListener: OnFilterBarViewListener? = null

    /** Applies the filter at that position of the filter list (0 is the store entry). */
    fun applyFilterAt(position: Int) {
        val filterRes = cquick_FilterArtManager.getInstance(applicationContext).getRes(position)
        filterBarListener?.onFilterSelected(filterRes, filterRes.name)
    }

    /** Opens the filter tools on the filter with that id. */
    fun selectFilterById(id: String) {
        filterId = id
        binding?.relativeLayout15?.performClick()
    }

    /** Text colour of the text items follows the picked colour. */
    fun setTextColor(color: Int) {
        textLayout?.textViews?.forEach { (it as? CanvasTextView)?.invalidate() }
        textDataList.forEach { it.textColor = color; it.fillPaint.color = color }
    }

    /** Opens the purchase screen; handler gets (purchased, source). */
    fun showProScreen(tag: String, handler: (Any?, Any?) -> Any?) {
        showBigPurchaseDialog(tag) { purchased, source -> handler(purchased, source) }
    }

    /**
     * Asks what to do with the doodle: keep it ("save"), drop this session's strokes ("cancel")
     * or, when it uses premium brushes, go pro ("pro").
     */
    fun showSaveDialog(premium: Boolean, callback: (String) -> Unit, showPro: Boolean = premium, cancelable: Boolean = true) {
        val builder = android.app.AlertDialog.Builder(this)
            .setMessage(R.string.save)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.save) { _, _ -> callback("save") }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback("cancel") }
        if (showPro) builder.setNeutralButton(R.string.pro) { _, _ -> callback("pro") }
        builder.show()
    }

    /** Opens the doodle tools over the collage. */
    fun showDoodleDialog(): DoodleViewDialogFragment? {
        val binding = binding ?: return null
        val fragment = DoodleViewDialogFragment()
        binding.fragmentContainerDoodle.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainerDoodle.id, fragment, "DoodleViewDialogFragment")
            .commit()
        doodleDialogFragment = fragment
        return fragment
    }

    fun isPatternFill() = patternFillMode == 1

    fun applyPatternBackground(bitmap: Bitmap) {
        val view = collageView ?: return
        view.setPatternBitmap(this, bitmap, bitmap, patternFillMode)
        savedPatternBitmap = bitmap
        patternSelected = true
    }

    /** Removes the selected photo; the layouts are rebuilt for one photo less. */
    fun deleteSelectedPhoto() {
        val view = collageView ?: return
        val index = view.shapeIndex
        if (index < 0 || selectedMedia.size <= 1 || index >= selectedMedia.size) return
        selectedMedia.removeAt(index)
        view.shapeIndex = -1
        reloadPhotos()
    }

    fun setRatioText(ratio: String) {
        binding?.textView14?.text = ratio
    }

    fun saveRatio(ratio: String) {
        savedRatio = ratio
    }

    /** Marks the chosen ratio button. */
    fun setSavedRatio(id: Int) {
        binding?.layoutRatios?.let { group ->
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                child.isSelected = child.id == id
            }
        }
    }

    fun updateRatioSelection(id: Int) = setSavedRatio(id)

    /** Keeps the sticker layer in step after a tap on the collage. */
    fun collectStickersInShape() {
        binding?.frameLayout6?.invalidate()
    }

    fun prepareCrop() {
        showLoadingDialog()
    }

    fun prepareImagePicker() {
        clearActiveSelection()
    }

    /** The mask key: true for a downloaded mask (files "mask" folder), false for one in the assets. */
    fun cachedBitmapFor(key: String): Bitmap? = when (cachedBitmaps[key]) {
        true -> BitmapFactory.decodeFile(getFileInFolder("mask", key).path)
        false -> assets.open(key).use { BitmapFactory.decodeStream(it) }
        null -> null
    }

    fun hasColorBackground() = backgroundColor != 0 && !gradientSelected && !patternSelected

    fun hasGradientBackground() = gradientColors.isNotEmpty() && gradientSelected

    fun hasPatternBackground() = savedPatternBitmap != null && patternSelected

    fun clearActiveSelection() {
        collageView?.shapeIndex = -1
        stickerView?.setViewSelected(false)
        collageView?.invalidate()
    }

    fun hideToolbarViews() {
        binding?.apply {
            appBarLayout.visibility = View.GONE
            layoutNewMenu.visibility = View.GONE
        }
    }

    /** Shows the save button for free or pro items. */
    fun updatePremiumState(premium: Boolean) {
        usesPremiumItems = premium
    }

    fun setDoodleMode(premium: Boolean) {
        paintModeActive = premium
    }

    fun updateUndoRedoButtons() {
        val doodle = doodleView ?: return
        binding?.apply {
            actionUndo.isEnabled = doodle.paints.isNotEmpty()
            actionRedo.isEnabled = doodle.undonePaths.isNotEmpty()
        }
    }

    fun updateUndoRedoState() = updateUndoRedoButtons()

    fun updateUndoRedo() = updateUndoRedoButtons()

    fun selectTextAt(index: Int) {
        textLayout?.selectedIndex = index
    }

    /**
     * The text tool: the text layer goes over the collage (its close and edit listeners are
     * CloseTextListener and TextEditorOpenListener) and the text editor opens in fragmentContainer;
     * what is typed becomes one text item of textDataList, drawn centred in the collage's upper quarter.
     */
    fun openTextEditor() {
        val binding = binding ?: return
        val layout = textLayout ?: CustomSnapcialRelativeLayout(this, ArrayList(), Matrix()) { }.also {
            it.closeTextView = CloseTextListener(this)
            it.openEditorListener = TextEditorOpenListener(this, binding)
            binding.frameParentLayout.addView(it)
            textLayout = it
        }
        val data = TextData()
        val fragment = OpenTextEditorFragment()
        fragment.styleCallback = { text, color, _, _, size, font, _, _, _, _, _, _, bold, italic, underline, strike ->
            data.text = text
            data.textColor = if (color == null || color == R.color.bg_text_minus_1) getColor(R.color.bg_text_minus_1) else color
            data.fillPaint.color = data.textColor
            data.fillPaint.textSize = size
            data.outlinePaint.textSize = size
            data.outlinePaint.strokeWidth = 0f
            data.bold = bold; data.italic = italic; data.underlined = underline
            data.applyFont(font, this, bold, italic, underline, strike)
            data.width = (collageStyle - data.fillPaint.measureText(text)) / 2f
            data.height = collageStyle * (collageView?.yscale ?: 1f) / 4f
            if (text.isNotEmpty() && data !in textDataList) {
                textDataList.add(data)
                layout.addTextView(data)
            }
            layout.invalidate()
        }
        // Done (or close) hands the screen back to the menu.
        fragment.clearCallback = {
            binding.fragmentContainer.visibility = View.GONE
            binding.appBarLayout.visibility = View.VISIBLE
            binding.layoutNewMenu.visibility = View.VISIBLE
        }
        binding.fragmentContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, "OpenTextEditorFragment")
            .commitNowAllowingStateLoss()
    }

    fun detachTextLayout() {
        textLayout?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        textLayout = null
    }

    /** Shows an interstitial to free users, then runs action (at once when none shows). */
    fun showInterstitialAndRun(tag: String, action: () -> Unit) {
        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false").toBoolean()) {
            action()
        } else {
            showInterstitialBackUp(this, action)
        }
    }

    /** Saves the bitmap and opens the cropper; the result comes back through purchaseCallback. */
    fun openCropper(bitmap: Bitmap?, ratio: String) {
        bitmap ?: return
        lifecycleScope.launch { cropImageCoroutine(this@CollageActivity, bitmap, ratio) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (collageView?.shapeIndex ?: -1 >= 0) {
            hideEditMenus()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The collage canvas: background, the shapes of the current layout (each photo clipped to its
     * slot), border and sticker layer. Touches select, move and swap photos.
     */
    @SuppressLint("ViewConstructor")
    inner class CollageView(context: Context, val baseWidth: Int, val baseHeight: Int) : View(context) {
        constructor(context: Context) : this(context, 0, 0)

        var shapeIndex = -1
        var previousIndex = -1
        var currentPosition = -1
        var currentCollageIndex = 0
        var offsetX = 0
        var offsetY = 0
        var xscale = 1f
        var yscale = 1f
        var mScaleFactor = 1f
        var scaleShape: Shape? = null
        var moveX = 0f
        var moveY = 0f
        var longPress = false
        var isScaling = false
        var isBorderVisible = false
        var animationNumber = 0
        /** Angle of the last rotation event, so each event turns the shape by the change only. */
        var lastRotation = 0f
        var blurPosition = 0
        var blurBitmap: Bitmap? = null
        val blurRectSrc = Rect()
        var blurBuilderNormal: BlurBuilderNormal? = null
        var patternBitmap: Bitmap? = null
        var originalBitmap: Bitmap? = null
        var sizeScale = 1f
        val frameRect = RectF()
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        val screenWidth get() = this@CollageActivity.screenWidth
        val screenHeight get() = this@CollageActivity.screenHeight
        val collageBitmaps get() = this@CollageActivity.collageBitmaps
        var frameBitmap: Bitmap? = null
        var cornerRadius = 0f
        var paddingDistance = 0f
        var borderDistance = 0f
        var borderPaintColor = Color.WHITE
        var colorCode = 0
        var backgroundMode = 0
        var rectText = RectF()
        val matrixValues = FloatArray(9)
        val sizeMatrix = Matrix()
        var textMatrix = Matrix()
        var patternPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        var patternBackgrundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val borderPaintMove = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
            color = Color.WHITE
        }
        private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this, filterBinding, shapeLayouts, false))
        private val gestureDetector = GestureDetector(context, MyGestureListener(this, this@CollageActivity))

        init {
            patternBackgrundPaint.color = Color.WHITE
        }

        fun getIdentityMatrix() = Matrix()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPaint(patternBackgrundPaint)
            blurBitmap?.let { canvas.drawBitmap(it, blurRectSrc, Rect(0, 0, width, height), paint) }
            val layout = shapeLayouts.getOrNull(currentCollageIndex) ?: return
            val saveCount = canvas.saveCount
            for (shape in layout.shapes ?: return) {
                shape?.drawShape(1f, borderDistance, saveCount, borderPaintColor, canvas, false)
            }
            // The frame covers the collage's area, where the save draws it too.
            frameRect.set(offsetX.toFloat(), offsetY.toFloat(), xscale * collageStyle + offsetX, yscale * collageStyle + offsetY)
            frameBitmap?.let { canvas.drawBitmap(it, null, frameRect, null) }
            if (longPress && shapeIndex >= 0) {
                drawSelectionMagnifier(canvas, shapeLayouts)
            }
            drawStickerLayer(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    moveX = event.x
                    moveY = event.y
                    handleCollageTouch(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> {
                    val layout = shapeLayouts.getOrNull(currentCollageIndex)
                    val shape = layout?.shapes?.getOrNull(shapeIndex)
                    if (shape != null && !isScaling) {
                        shape.matrix.postTranslate(event.x - moveX, event.y - moveY)
                        invalidate()
                    }
                    moveX = event.x
                    moveY = event.y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    longPress = false
                    invalidate()
                }
            }
            return true
        }
    }

    companion object {
        /** Text of the "leave without saving" dialog's negative button. */
        var exitText: String = ""

        @JvmStatic
        fun setExitMessage(message: String) {
            exitText = message
        }
        /** Home tiles handed to the editor (backgrounds, frames). */
        @JvmField
        var homeDataList: ArrayList<HomeData> = ArrayList()

        /** The kind of asset the store opened the editor for ("BG", "Frame", ...). */
        @JvmField
        var assetType: String = ""

        /** A picture shared into the app, opened as a one-photo collage. */
        @JvmField
        var sharedImageCollage: String? = null
    }
}
