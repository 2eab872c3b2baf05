package com.syneno.snapcial.template

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.syneno.SpiralRoot
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType
import com.syneno.collagelib.RotationGestureDetector
import com.syneno.collagelib.doodle.DoodleView
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.FontsAdapter
import com.syneno.snapcial.backgroundremover.adapter.FontsColorAdapter
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.util.textColors
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.adapter.AssetPagerAdapter
import com.syneno.snapcial.template.adapter.TemplateCategory
import com.syneno.snapcial.template.adapter.TemplateColorAdapter
import com.syneno.snapcial.template.adapter.TemplateLayerAdapter
import com.syneno.snapcial.template.custom.TemplateImageSticker
import com.syneno.snapcial.template.custom.TemplateRatio
import com.syneno.snapcial.template.custom.TemplateTextSticker
import com.syneno.snapcial.template.pojo.DataColor
import com.syneno.snapcial.template.pojo.LayerRestore
import com.syneno.snapcial.template.pojo.LayoutTextModel
import com.syneno.snapcial.template.pojo.StickerModel
import com.syneno.snapcial.template.pojo.TemplateData
import com.syneno.snapcial.template.pojo.TemplateLayerModel
import com.syneno.snapcial.template.viewModel.TemplateEditorViewModel
import com.syneno.snapcial.textmodule.OpenTextEditorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.ActivityResultHandler
import pelroro.ClickDispatcher3
import pelroro.DelayedButtonEnabler
import pelroro.EnableButtonAfterDelay
import pelroro.EnableTemplateButtonCoroutine
import pelroro.EnableTemplateLambda
import pelroro.EraserImageSaver
import pelroro.FilteredShapeCallback
import pelroro.MultiCallback
import pelroro.StickerAddCallback
import pelroro.TemplateBitmapCapture
import pelroro.TemplateBitmapSaver
import pelroro.TemplateCategoryLoader
import pelroro.TemplateButtonEnableCoroutine
import pelroro.TemplateColorListener
import pelroro.TemplateDelayEnableTask
import pelroro.TemplateDelayEnabler
import pelroro.TemplateDragStarter
import pelroro.TemplateEditorCallback2
import pelroro.TemplateEditorCallback
import pelroro.TemplateEditorAction
import pelroro.TemplateEditorEnableCoroutine
import pelroro.TemplateEditorRevealJob
import pelroro.TemplateEnableDelayer
import pelroro.TemplateEnableTask
import pelroro.TemplateEditorInitCoroutine
import pelroro.TemplateItemsUpdatedCoroutine
import pelroro.TextEditorCallback
import pelroro.delayAndLayout
import pelroro.delayedButtonEnable
import pelroro.enableButtonDelay
import pelroro.enableEditorAfterDelay
import pelroro.enableSideContainerAfterDelay
import pelroro.reEnableButtonTask
import pelroro.reEnableEditor
import pelroro.reenableButtonCoroutine
import pelroro.saveTemplate
import pelroro.templateEnableCoroutine
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * The template editor. Extras: "photo" (Gson list of the picked GalleryData, at most five) and
 * "id" (the TemplateData id in the database). The template's layers are built on
 * binding.toolbarPanel by CollageLayoutListener once binding.hintPanel is laid out; the photos go
 * into the image layers, the texts become TemplateTextSticker views and added stickers
 * TemplateImageSticker views. Save goes through saveTemplate (SaveTemplate.kt).
 */
class TemplateEditorActivity : SpiralRoot(), View.OnClickListener, View.OnTouchListener {

    lateinit var binding: ActivityTemplateBinding
    val viewModel: TemplateEditorViewModel by lazy { ViewModelProvider(this)[TemplateEditorViewModel::class.java] }

    /** The opened template, its format and the canvas size in pixels (see CollageLayoutListener). */
    var templateData: TemplateData? = null
    var templateRatio = TemplateRatio.RATIO_ORIGINAL
    var animationMode = 0
    var dragOffsetX = 0
    var baseWidth = 1f
    var baseHeight = 1f
    var canvasWidth = 0
    var canvasHeight = 0
    var absolutePath = ""
    val animationDuration = 300L

    /** Next free view id for the layers (texts, labels, images, frames, borders, stickers). */
    var nextId = 11111

    /** The picked photos, decoded once into bitmapCache (TemplateItemsUpdatedCoroutine). */
    var templateItems = ArrayList<GalleryData>()
    val bitmapCache = ArrayList<Bitmap>()
    val selectedImages = ArrayList<GalleryData>()
    val selectedImagePaths = ArrayList<String>()
    var selectedImageIndex = 0
    var sourceBitmap: Bitmap? = null
    var resultBitmap: Bitmap? = null

    /** Layers in drawing order, and the selection state of each kind of layer by view id. */
    val collageList = ArrayList<TemplateLayerModel>()
    val imageLayerVisibility = LinkedHashMap<Int, Boolean>()
    val addedTextIds = LinkedHashMap<Int, Boolean>()
    val stickerVisibility = LinkedHashMap<Int, Boolean>()
    val stickerModels = ArrayList<StickerModel>()
    val historyList = ArrayList<LayerRestore>()
    val layerHistory = ArrayList<String>()

    /** Touch state of the selected image layer. */
    var currentMatrix = Matrix()
    var imageMatrix = Matrix()
    var startPoint = PointF()
    var lastPoint = PointF()
    var currentScale = 1f
    var pointerAngle = 0f
    var matrixValues: FloatArray? = null
    var selectedIndex = 0
    var activePointerId = 0
    var dragStartX = 0
    var dragStartY = 0
    var lastActionTime = 0L
    val frameDelay = 16
    var gestureDetector: GestureDetector? = null
    var rotationDetector: RotationGestureDetector? = null
    var scaleDetector: ScaleGestureDetector? = null

    /** Editing flags. isDoodleEnabled blocks taps while a panel animates. */
    var isDoodleEnabled = false
    var isDoodleMode = false
    var isDirty = false
    var isEditing = false
    var isAnimating = false
    var isEdited = false
    var isSaved = false
    var isRotating = false
    var isBusy = false
    var isSnapEnabled = false
    var isPreviewMode = false
    var isTemplateReady = false
    var drawPremium = false
    var erasePremium = false

    /** True once the rewarded ad for the watermark was watched: the save then has no watermark. */
    var isMoving = false

    /** Text editor state: font path, text colour and background colour of the next text. */
    var currentFontName = ""
    var currentTextColor = ""
    var currentBackgroundPath = ""

    val disabledIconColor by lazy { ContextCompat.getColor(this, R.color.bg_gray) }
    var doodleView: DoodleView? = null
    var doodleDialog: DoodleViewDialogFragment? = null
    var dialogFragment: DialogFragment? = null

    val isProUser: Boolean
        get() = (RoomDatabaseGst.getAppSettingsDao().getValue(133) ?: "false").toBoolean()

    val categories = lazy { assets.list("fonts") ?: emptyArray() }
    val fontsAdapterMore = lazy { FontsAdapter(categories.value, FontNameClickListenerMore(this)) }
    val fontsColorAdapterMore = lazy { FontsColorAdapter(textColors, FontColorClickListenerMore(this)) }
    // The filter list holds the filters stored when the editor opens (TemplateEditorAction rebuilds the shared list).
    val filterListAdapter by lazy { TemplateEditorAction(this, TemplateEditorAction.KIND_FILTER_ART_MANAGER)(); cquick_FilterListAdapter(this) }
    val gestureHelper = lazy { ItemTouchHelper(LayerTouchCallback(this)) }
    val layerAdapter by lazy { TemplateLayerAdapter(collageList, TemplateDragStarter(this)) }
    val colorAdapter by lazy { TemplateColorAdapter(TemplateColorListener(this)) }
    val stickerPagerAdapter by lazy {
        AssetPagerAdapter(true, ArrayList(), ArrayList(), supportFragmentManager, lifecycle, StickerAddCallback(this))
    }
    val fontPagerAdapter by lazy {
        AssetPagerAdapter(false, ArrayList(), ArrayList(), supportFragmentManager, lifecycle) { path, _, _ ->
            currentBackgroundPath = path
            applyTemplateBackground(binding, path, false)
        }
    }

    /** Filter/sticker store (result: the downloaded item), photo replacement, eraser/editor screens. */
    var galleryLauncher: ActivityResultLauncher<Intent>? = null
    lateinit var photoPickLauncher: ActivityResultLauncher<String>
    lateinit var editorLauncher: ActivityResultLauncher<Intent>
    lateinit var screenLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val storeResult = MultiCallback(12, this, binding)
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { storeResult.onActivityResult(it) }
        photoPickLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { ActivityResultHandler(this, 3).onActivityResult(it) }
        editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(this, 1).onActivityResult(it) }
        screenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultHandler(this, 0).onActivityResult(it) }
        // The layer list: a row's handle starts a drag, a drop restacks the layers.
        binding.rcvLayers.adapter = layerAdapter
        gestureHelper.value.attachToRecyclerView(binding.rcvLayers)
        binding.actionRatioClose.setOnClickListener(ClickDispatcher3(15, this, binding))
        // The template list loads once the setup has given the layout panel its Templates and Sizes tabs.
        lifecycleScope.launch {
            TemplateEditorInitCoroutine(binding, this@TemplateEditorActivity)()
            TemplateCategoryLoader(binding, this@TemplateEditorActivity).load()
        }
    }

    /** Fills the "Templates" tab from the template categories stored in app setting 80. */
    fun loadLayersAsync(binding: ActivityTemplateBinding) {
        isPreviewMode = (RoomDatabaseGst.getAppSettingsDao().getValue(80) ?: "").isNotEmpty()
        if (isPreviewMode) lifecycleScope.launch { TemplateCategoryLoader(binding, this@TemplateEditorActivity).load() }
    }

    override fun onClick(v: View?) {
        when (v) {
            null -> Unit
            binding.tertiaryButton, binding.saveButton -> lifecycleScope.launch { saveTemplate(binding, this@TemplateEditorActivity, true, null) }
            // An ad-locked template unlocks by the rewarded ad (or saves with the watermark); pro content by the purchase.
            binding.primaryButton, binding.premiumButton -> if (templateData?.premium == 1 && !drawPremium && !erasePremium) {
                checkRewardsAds(binding, true, TemplateEditorCallback2(4, this))
            } else showBigPurchaseDialog(javaClass.name) { purchased, _ ->
                if (purchased) refreshPremiumViews()
            }
            // The layout panel's sizes: the canvas takes the chosen format and the template is laid out again in it.
            in sizeButtons -> applyRatio(binding, TemplateRatio.entries[sizeButtons.indexOf(v)])
            // A tool button is disabled, and further taps ignored, until its panel has animated; its helper enables it again.
            else -> if (!isDoodleEnabled && !isBusy) {
                v.isEnabled = false
                if (v == binding.actionContainer || v == binding.infoContainer) isBusy = true else isDoodleEnabled = true
                onToolClick(binding, v)
            }
        }
    }

    private fun onToolClick(binding: ActivityTemplateBinding, v: View) {
        val activity = this
        when (v) {
            // The bottom panels: each closes by its icon, which shows the template's views again.
            binding.playIcon -> { showPanel(binding.gridLayout, false); lifecycleScope.launch { TemplateEnableDelayer(binding, activity) } }
            binding.backIcon -> { showPanel(binding.itemLayout, false); lifecycleScope.launch { TemplateEditorRevealJob(binding, activity).reveal() } }
            binding.shareIcon -> { showPanel(binding.stripLayout, false); lifecycleScope.launch { delayAndLayout(binding) } }
            binding.likeIcon -> { showPanel(binding.emptyLayout, false); lifecycleScope.launch { templateEnableCoroutine(activity, binding) } }
            binding.deleteIcon -> { showPanel(binding.errorLayout, false); lifecycleScope.launch(block = EnableTemplateLambda(binding, activity)) }
            // The options bar: background images and colours, stickers, a new text, the layer list, the template list, filters.
            binding.panelContainer -> { showPanel(binding.gridLayout, binding.gridLayout.height <= 5); lifecycleScope.launch { TemplateEnableTask(binding, activity).enable() } }
            binding.bannerLayout -> { showPanel(binding.itemLayout, binding.itemLayout.height <= 5); lifecycleScope.launch { TemplateDelayEnabler(binding, activity).enable() } }
            binding.headerContainer -> { openTextEditor(binding, false); lifecycleScope.launch { delayedButtonEnable(binding) } }
            binding.dialogLayout -> {
                layerAdapter.notifyDataSetChanged()
                showPanel(binding.emptyLayout, binding.emptyLayout.height <= 5)
                lifecycleScope.launch { enableButtonDelay(binding) }
            }
            binding.stripContainer -> { showPanel(binding.stripLayout, binding.stripLayout.height <= 5); lifecycleScope.launch { enableEditorAfterDelay(binding) } }
            binding.infoContainer -> { showPanel(binding.errorLayout, binding.errorLayout.height <= 5); lifecycleScope.launch { reenableButtonCoroutine(binding, activity) } }
            // The selected text's tools.
            binding.rowContainer -> { openTextEditor(binding, true); lifecycleScope.launch { DelayedButtonEnabler(binding, activity).enableAfterDelay() } }
            binding.gridContainer -> {
                setViewVisibleAnimated(binding.layoutTextEditorColorFonts, binding.layoutTextEditorColorFonts.visibility != View.VISIBLE)
                lifecycleScope.launch { EnableButtonAfterDelay(binding) }
            }
            binding.footerContainer -> { duplicateSelectedText(binding); lifecycleScope.launch(block = EnableTemplateButtonCoroutine(binding, activity)) }
            binding.pauseIcon -> { deleteSelectedText(binding); lifecycleScope.launch { reEnableButtonTask(activity, binding) } }
            // The selected photo's tools.
            binding.actionContainer -> { photoPickLauncher.launch("image/*"); lifecycleScope.launch { reEnableEditor(binding, activity) } }
            binding.contentLayout -> { transformSelectedImage { m, x, y -> m.postScale(-1f, 1f, x, y) }; lifecycleScope.launch { TemplateButtonEnableCoroutine(binding, activity).invokeSuspend() } }
            binding.cardLayout -> { transformSelectedImage { m, x, y -> m.postRotate(90f, x, y) }; lifecycleScope.launch { TemplateDelayEnableTask(binding, activity).run() } }
            binding.sideContainer -> { transformSelectedImage { m, x, y -> m.postScale(1.1f, 1.1f, x, y) }; lifecycleScope.launch { enableSideContainerAfterDelay(binding, activity) } }
            // The selected photo goes to the eraser; its result comes back into the slot (editorLauncher).
            binding.tabContainer -> lifecycleScope.launch { EraserImageSaver(binding, activity).save() }
            binding.bodyContainer -> { transformSelectedImage { m, x, y -> m.postScale(1 / 1.1f, 1 / 1.1f, x, y) }; lifecycleScope.launch(block = TemplateEditorEnableCoroutine(binding, activity)) }
            else -> { v.isEnabled = true; isDoodleEnabled = false }
        }
    }

    /** Opens [panel] (closing any other bottom panel) or closes it, by animating its height. */
    fun showPanel(panel: View, open: Boolean) {
        if (open) listOf(binding.gridLayout, binding.itemLayout, binding.stripLayout, binding.emptyLayout, binding.errorLayout)
            .filter { it != panel && it.height > 5 }.forEach { showPanel(it, false) }
        panel.measure(View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        ValueAnimator.ofInt(panel.height, if (open) panel.measuredHeight else 0).apply {
            duration = animationDuration
            addUpdateListener {
                panel.layoutParams.height = it.animatedValue as Int
                panel.requestLayout()
            }
            start()
        }
    }

    /** The layout panel's size buttons, in TemplateRatio's order. */
    private val sizeButtons get() = listOf(binding.topLayout, binding.bottomLayout, binding.sideLayout, binding.columnContainer, binding.badgeContainer)

    fun applyRatio(binding: ActivityTemplateBinding, ratio: TemplateRatio) {
        val template = templateData ?: return
        templateRatio = ratio
        val params = binding.hintPanel.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = when (ratio) {
            TemplateRatio.RATIO_ORIGINAL -> template.templateJson.ratio
            TemplateRatio.RATIO_1_1 -> "1:1"
            TemplateRatio.RATIO_4_5 -> "4:5"
            TemplateRatio.RATIO_9_16 -> "9:16"
            TemplateRatio.RATIO_16_9 -> "16:9"
        }
        binding.hintPanel.layoutParams = params
        refreshTemplateLayout(binding, false)
        postRatioLayout(binding)
    }

    /** The template list's pager is laid out again once its panel has opened (it was first measured 0 px high); the current size is marked. */
    fun postRatioLayout(binding: ActivityTemplateBinding) {
        binding.subPager.post { binding.subPager.requestLayout() }
        sizeButtons.forEachIndexed { i, size -> size.isSelected = i == templateRatio.ordinal }
    }

    fun deleteSelectedText(binding: ActivityTemplateBinding) {
        val selected = addedTextIds.entries.firstOrNull { it.value }?.key ?: return
        templateData?.templateJson?.layoutText?.firstOrNull { it.idParent == selected }?.isDelete = true
        findViewById<View?>(selected)?.visibility = View.GONE
        addedTextIds[selected] = false
        hideTextEditor(binding)
        isEdited = true
    }

    /** Flips, turns or zooms the selected photo inside its slot, about the slot's centre. */
    private fun transformSelectedImage(change: (Matrix, Float, Float) -> Unit) {
        val layer = templateData?.templateJson?.imageLayers?.getOrNull(findImageLayerIndex()) ?: return
        val view = findViewById<ImageView?>(layer.id) ?: return
        val matrix = Matrix(view.imageMatrix)
        change(matrix, view.width / 2f, view.height / 2f)
        view.imageMatrix = matrix
        isEdited = true
    }

    /** Drags, zooms and turns the selected image layer inside its slot. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        val view = v as? ImageView ?: return true
        if (imageLayerVisibility[view.id] != true) return true
        scaleDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentMatrix.set(view.imageMatrix)
                startPoint.set(event.x, event.y)
                selectedIndex = 1
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                currentScale = getPointerSpacing(event)
                if (currentScale > 10f) {
                    currentMatrix.set(view.imageMatrix)
                    lastPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                    selectedIndex = 2
                }
                pointerAngle = rotation(event)
            }
            MotionEvent.ACTION_MOVE -> if (selectedIndex != 0) {
                imageMatrix.set(currentMatrix)
                if (selectedIndex == 1) {
                    imageMatrix.postTranslate(event.x - startPoint.x, event.y - startPoint.y)
                } else if (selectedIndex == 2 && event.pointerCount == 2) {
                    val scale = getPointerSpacing(event) / currentScale
                    imageMatrix.postScale(scale, scale, lastPoint.x, lastPoint.y)
                    imageMatrix.postRotate(rotation(event) - pointerAngle, lastPoint.x, lastPoint.y)
                }
                view.imageMatrix = imageMatrix
                isEdited = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> selectedIndex = 0
        }
        return true
    }

    private fun rotation(event: MotionEvent): Float {
        if (event.pointerCount < 2) return 0f
        val dx = (event.getX(0) - event.getX(1)).toDouble()
        val dy = (event.getY(0) - event.getY(1)).toDouble()
        return Math.toDegrees(atan2(dy, dx)).toFloat()
    }

    /** The picked photos arrive: decode them, then the template is read from the database. */
    fun setUserImages(images: ArrayList<GalleryData>) {
        templateItems = images
        selectedImages.clear()
        selectedImages.addAll(images)
        selectedImagePaths.clear()
        images.forEach { selectedImagePaths.add(it.uri) }
        lifecycleScope.launch { TemplateItemsUpdatedCoroutine(this@TemplateEditorActivity).run() }
    }

    fun updateTemplates(template: TemplateData, binding: ActivityTemplateBinding) {
        TemplateEditorCallback(this, binding, 6).invoke(template)
    }

    fun updateSelectedImages(stickers: ArrayList<Sticker>, binding: ActivityTemplateBinding) {
        TemplateEditorCallback(this, binding, 7).invoke(stickers)
    }

    fun updateStickers(categories: ArrayList<TemplateCategory>, binding: ActivityTemplateBinding) {
        TemplateEditorCallback(this, binding, 8).invoke(categories)
    }

    fun setProgressVisibility(colors: ArrayList<DataColor>) {
        colorAdapter.items = colors
        colorAdapter.notifyDataSetChanged()
    }

    /** Removes the built layers; the canvas is built again once hintPanel is laid out. */
    fun clearCollage(binding: ActivityTemplateBinding, useAltSizeKeys: Boolean) {
        binding.toolbarPanel.removeAllViews()
        collageList.clear()
        imageLayerVisibility.clear()
        addedTextIds.clear()
        stickerVisibility.clear()
        binding.hintPanel.viewTreeObserver.addOnGlobalLayoutListener(CollageLayoutListener(binding, this, useAltSizeKeys))
        binding.hintPanel.requestLayout()
    }

    fun animateViewSize(view: View, height: Int, width: Int, duration: Long) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        val startW = params.width.coerceAtLeast(0)
        val startH = params.height.coerceAtLeast(0)
        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener {
                val f = it.animatedValue as Float
                params.width = (startW + (width - startW) * f).toInt()
                params.height = (startH + (height - startH) * f).toInt()
                view.layoutParams = params
            }
            start()
        }
    }

    fun removeViewById(binding: ActivityTemplateBinding, id: Int) {
        binding.toolbarPanel.findViewById<View>(id)?.let { binding.toolbarPanel.removeView(it) }
    }

    fun updateRatioIcons(binding: ActivityTemplateBinding, enabled: Boolean) {
        binding.moreIcon.isEnabled = enabled
        binding.starIcon.isEnabled = enabled
        binding.moreIcon.colorFilter = null
        binding.starIcon.colorFilter = null
    }

    fun setToolIconEnabled(icon: AppCompatImageView, enabled: Boolean) {
        icon.isEnabled = enabled
        icon.alpha = if (enabled) 1f else 0.4f
    }

    fun hideStickerEditor(binding: ActivityTemplateBinding) {
        stickerVisibility.keys.forEach { id -> findViewById<TemplateImageSticker?>(id)?.setBorderVisibility(View.INVISIBLE) }
        stickerVisibility.replaceAll { _, _ -> false }
        isDirty = false
    }

    fun hideTextEditor(binding: ActivityTemplateBinding) {
        if (binding.scrollTextEditorLayout.visibility == View.VISIBLE) setViewVisibleAnimated(binding.scrollTextEditorLayout, false)
        if (binding.layoutTextEditorColorFonts.visibility == View.VISIBLE) setViewVisibleAnimated(binding.layoutTextEditorColorFonts, false)
    }

    fun hideImageEditor(binding: ActivityTemplateBinding) {
        imageLayerVisibility.keys.forEach { id -> templateData?.templateJson?.imageLayers?.firstOrNull { it.id == id }?.let { removeViewById(binding, it.idBoarder) } }
        imageLayerVisibility.replaceAll { _, _ -> false }
        if (binding.scrollImageEditorLayout.visibility == View.VISIBLE) setViewVisibleAnimated(binding.scrollImageEditorLayout, false)
    }

    /** Shows the template once the canvas is built, with the save or the pro button. */
    fun layoutTemplateViews(binding: ActivityTemplateBinding, visible: Boolean) {
        setViewVisibleAnimated(binding.mainTemplateLayout, visible)
        refreshPremiumViews()
    }

    /** Undo/redo of the doodle follow its drawn and undone paths. */
    fun updateUndoRedoButtons() {
        val doodle = doodleView ?: return
        setToolIconEnabled(binding.actionUndo, doodle.paints.isNotEmpty())
        setToolIconEnabled(binding.actionRedo, doodle.undonePaths.isNotEmpty())
    }

    /** The doodle uses a pro brush: the save then needs the pro version. */
    fun updatePremiumState(premium: Boolean) {
        drawPremium = premium
        refreshPremiumViews()
    }

    /** After a purchase: no ads and no lock on the save. */
    fun hideAd() {
        binding.adsContainer.visibility = View.GONE
        refreshPremiumViews()
    }

    fun refreshPremiumViews() {
        val data = templateData ?: return
        val locked = !isProUser && (drawPremium || erasePremium || data.premium == 1 || data.purchasePremium == 1)
        binding.tertiaryButton.visibility = if (locked) View.INVISIBLE else View.VISIBLE
        binding.primaryButton.visibility = if (locked) View.VISIBLE else View.GONE
    }

    fun refreshTemplateLayout(binding: ActivityTemplateBinding, useAltSizeKeys: Boolean) {
        clearCollage(binding, useAltSizeKeys)
    }

    /** Sets the background from an image path, or a colour when [path] is "#rrggbb" (empty: the colour picked from the colour list, else the template's own). */
    fun applyTemplateBackground(binding: ActivityTemplateBinding, path: String, restore: Boolean) {
        val template = templateData ?: return
        val bg = findViewById<AppCompatImageView?>(template.templateJson.backgroundId) ?: return
        when {
            path.startsWith("#") -> { bg.setImageDrawable(null); bg.setBackgroundColor(Color.parseColor(path)) }
            path.startsWith("/") -> BitmapFactory.decodeFile(path)?.let { bg.setImageBitmap(it) }
            path.isNotEmpty() -> Glide.with(this).load(if (path.startsWith("android_asset")) "file:///$path" else path).into(bg)
            restore && template.templateJson.backgroundImage.isNotEmpty() ->
                BitmapFactory.decodeFile(template.templateJson.backgroundImage)?.let { bg.setImageBitmap(it) }
            else -> { bg.setImageDrawable(null); bg.setBackgroundColor(Color.parseColor(template.templateJson.bgUserColor.ifEmpty { template.templateJson.backgroundColor.ifEmpty { "#FFFFFF" } })) }
        }
        isEdited = true
    }

    /** Records an edit ({"parameters":n,...}) for the history list. */
    fun pushHistoryState(binding: ActivityTemplateBinding, state: String) {
        layerHistory.add(state)
        isEdited = true
    }

    fun addImageSticker(binding: ActivityTemplateBinding, model: StickerModel) {
        val sticker = TemplateImageSticker(this)
        sticker.id = model.id
        sticker.setImage(model.image)
        sticker.x = model.x
        sticker.y = model.y
        binding.toolbarPanel.addView(sticker, ViewGroup.LayoutParams(model.width.toInt(), model.height.toInt()))
        stickerModels.add(model)
        stickerVisibility[model.id] = false
        collageList.add(TemplateLayerModel(model.id, model.image, isSticker = true))
        pushHistoryState(binding, "{\"parameters\":0}")
    }

    fun addTextSticker(binding: ActivityTemplateBinding, layoutText: LayoutTextModel) {
        val sticker = TemplateTextSticker(this)
        sticker.id = layoutText.idParent
        sticker.x = (binding.toolbarPanel.width - layoutText.width) / 2
        sticker.y = (binding.toolbarPanel.height - layoutText.height) / 2
        binding.toolbarPanel.addView(sticker, ViewGroup.LayoutParams(layoutText.width.toInt(), layoutText.height.toInt()))
        if (layoutText.fontName.isNotEmpty()) sticker.setTypeface(layoutText.fontName)
        sticker.setText(layoutText.text)
        if (layoutText.textColor.isNotEmpty()) sticker.applyColor(tempColor = 0, color = layoutText.textColor)
        sticker.setCallback(TemplateEditorCallback(this, binding, 5))
        sticker.setOnTouchListener(this)
        templateData?.templateJson?.layoutText?.add(layoutText)
        // The new text is the one being edited: the text editor's further changes go to it.
        addedTextIds.replaceAll { _, _ -> false }
        addedTextIds[layoutText.idParent] = true
        collageList.add(TemplateLayerModel(layoutText.idParent, "", isText = true))
    }

    /** Width and height in pixels of [text] drawn at the editor's text size. */
    fun measureTextSize(text: String): Pair<Int, Int> {
        val paint = Paint().apply { textSize = resources.getDimension(com.intuit.sdp.R.dimen._24sdp) }
        val bounds = Rect()
        var width = 0
        val lines = text.split("\n")
        lines.forEach { width = maxOf(width, paint.measureText(it).toInt()) }
        paint.getTextBounds("Ag", 0, 2, bounds)
        return Pair(width + 40, bounds.height() * lines.size + 40)
    }

    /** Opens the text editor for the selected text (edit) or for a new one; its result goes to TextEditorCallback. */
    fun openTextEditor(binding: ActivityTemplateBinding, edit: Boolean) {
        // A new text is added by the editor's first change, so no text stays selected.
        if (!edit) addedTextIds.replaceAll { _, _ -> false }
        val selected = addedTextIds.entries.firstOrNull { it.value }?.key
        val model = if (edit && selected != null) templateData?.templateJson?.layoutText?.firstOrNull { it.idParent == selected } else null
        val fragment = OpenTextEditorFragment()
        val callback = TextEditorCallback(this, binding, 1)
        fragment.styleCallback = { text, color, background, stroke, size, font, strokeWidth, x, y, blur, shadowAlpha, alpha, bold, italic, underline, strike ->
            callback(text, color ?: 0, background ?: 0, stroke ?: 0, size, font ?: currentFontName, strokeWidth ?: 0f, x ?: 0f, y ?: 0f, blur ?: 0f, shadowAlpha ?: 0, alpha, bold, italic, underline, strike)
        }
        // The size slider sets the selected text's box width (percent of the template's width).
        fragment.sizeChangeListener = { TemplateEditorCallback2(1, this)(it) }
        // Done (or close) with the keyboard down ends the edit: the editor goes away (its container, empty, stays for the save screen).
        fragment.clearCallback = {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        binding.fragmentContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, "OpenTextEditorFragment")
            .commitNowAllowingStateLoss()
        // Only once attached: the fragment's binding is read from its activity.
        fragment.applyTextModel(model = model)
    }

    fun duplicateSelectedText(binding: ActivityTemplateBinding) {
        val selected = addedTextIds.entries.firstOrNull { it.value }?.key ?: return
        val source = templateData?.templateJson?.layoutText?.firstOrNull { it.idParent == selected } ?: return
        val copy = source.copy(id = nextId, idParent = nextId + 1, textBgLabel = arrayListOf())
        nextId += 2
        addTextSticker(binding, copy)
    }

    fun loadSelectedImage(uri: Uri) {
        val index = findImageLayerIndex().coerceAtLeast(0)
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        if (index < bitmapCache.size) bitmapCache[index] = bitmap else bitmapCache.add(bitmap)
        val layer = templateData?.templateJson?.imageLayers?.getOrNull(index) ?: return
        findViewById<ImageView?>(layer.id)?.setImageBitmap(bitmap)
        isEdited = true
    }

    /** Index of the selected image layer, -1 when none is selected. */
    fun findImageLayerIndex(): Int {
        val layers = templateData?.templateJson?.imageLayers ?: return -1
        return layers.indexOfFirst { imageLayerVisibility[it.id] == true }
    }

    /** Applies the filter to every photo of the template (no single layer selected). */
    fun applyFilterAccess(filter: instaF_GPUFilterRes, name: String, showProgress: Boolean, position: Int) {
        if (showProgress) binding.progressC.visibility = View.VISIBLE
        applyGpuFilter(filter.filterType, name)
    }

    fun applyGpuFilter(type: GPUFilterType, name: String) {
        bitmapCache.forEachIndexed { index, bitmap ->
            instaF_GPUFilter.applyFilter(this, bitmap, type, name, FilteredShapeCallback(this, index, 2))
        }
    }

    fun bringLayersToFront(layers: ArrayList<TemplateLayerModel>) {
        layers.forEach { findViewById<View?>(it.id)?.bringToFront() }
        binding.toolbarPanel.invalidate()
    }

    fun captureTemplateBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Saves the template: captures the canvas and writes it to the gallery (without watermark for
     * pro users or after the rewarded ad); the callback gets the saved Uri (or null). With
     * [watermark] a free user first chooses in the remove-watermark dialog: the rewarded ad
     * ("Reward_Premium" for an ad-locked template), the purchase, or saving with the watermark.
     */
    fun checkRewardsAds(binding: ActivityTemplateBinding, watermark: Boolean, callback: (Any?) -> Any?) {
        val save: (Bitmap?) -> Unit = { bitmap ->
            lifecycleScope.launch {
                val uri = if (bitmap == null) null else withContext(Dispatchers.IO) { TemplateBitmapSaver(bitmap, this@TemplateEditorActivity).execute() }
                callback(uri)
            }
        }
        if (watermark && !isProUser) {
            val premium = templateData?.premium == 1
            showRemoveWatermarkDialog(premium, "Save Photo", captureTemplateBitmap(binding.templateLayout),
                TemplateRewardsListener(this, save, binding, if (premium) "Reward_Premium" else "Reward_Watermark"))
        } else {
            lifecycleScope.launch { TemplateBitmapCapture(save, this@TemplateEditorActivity, binding).capture() }
        }
    }

    fun openSuggestion(uri: Uri?) = openSuggestion(this, uri)

    fun handleBackPress(binding: ActivityTemplateBinding, saved: Boolean) {
        if (saved) setResult(RESULT_OK)
        finish()
    }

    fun showErrorMessage(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val NO_POSITION = -1

        fun setViewVisibleAnimated(view: View, visible: Boolean) {
            view.animate().cancel()
            if (visible) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(200L).start()
            } else {
                view.visibility = View.GONE
                view.alpha = 1f
            }
        }

        fun isPointInsideView(view: View, x: Float, y: Float): Boolean {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            return x >= location[0] && x <= location[0] + view.width && y >= location[1] && y <= location[1] + view.height
        }

        fun getPointerSpacing(event: MotionEvent): Float {
            if (event.pointerCount < 2) return 0f
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt(x * x + y * y)
        }

        /** The captured canvas as a plain ARGB bitmap (null when there is nothing to save). */
        fun processBitmap(bitmap: Bitmap?, activity: TemplateEditorActivity): Bitmap? {
            if (bitmap == null || bitmap.isRecycled) return null
            return bitmap.copy(Bitmap.Config.ARGB_8888, false)
        }

        /** After a save: the suggestions screen shows the saved picture. */
        fun openSuggestion(activity: TemplateEditorActivity, uri: Uri?) {
            if (uri == null) return
            activity.startActivity(Intent(activity, TemplateSuggestionActivity::class.java).putExtra("uri", uri.toString()))
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }
}
