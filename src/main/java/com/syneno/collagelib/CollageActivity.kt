package com.syneno.collagelib

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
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
import com.syneno.canvastext.CustomSnapcialRelativeLayout
import com.syneno.canvastext.TextData
import com.syneno.collagelib.doodle.DoodleView
import com.syneno.collagelib.extension.drawSelectionMagnifier
import com.syneno.collagelib.extension.drawStickerLayer
import com.syneno.collagelib.extension.handleCollageTouch
import com.syneno.collagelib.extension.hideEditMenus
import com.syneno.collagelib.extension.setClickListeners
import com.syneno.collagelib.listener.MyGestureListener
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.model.HomeData
import com.syneno.snapcial.adapter.ColorGradientAdapter
import com.syneno.snapcial.databinding.ActivityCollageBinding
import com.syneno.snapcial.databinding.RowFilterImgBinding
import com.syneno.sticker.StickerView
import kotlinx.coroutines.launch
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
    val collageLayouts = ArrayList<CollageLayout>()
    val shapeLayouts = ArrayList<ShapeLayout>()
    val lineHelpers = ArrayList<LineHelper>()
    val layoutItems = ArrayList<Float>()
    val textDataList = ArrayList<TextData>()
    val cachedBitmaps = LinkedHashMap<String, Bitmap>()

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

    var screenWidth = 0
    var screenHeight = 0
    var collageWidth = 0
    var collageHeight = 0
    var collageStyle = 1f
    var baseScale = 1f
    var baseRotation = 1f
    var aspectRatio = false
    var sliderValue = 0
    var bottomPadding = 0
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
    var colorGradientAdapter: ColorGradientAdapter? = null
    var offlineAdapter: OfflineAdapter? = null
    val lazyTools: Lazy<BlurImageAdapter> = lazy { BlurImageAdapter(null) }

    var fromSource = ""
    var lastTemplateId = ""
    var lastSavedPath = ""
    var templateId = ""
    var fontId = ""
    var filterId = ""
    var currentFilterName = ""

    var storeLauncher: ActivityResultLauncher<Intent>? = null
    var documentPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCollageBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        collageWidth = screenWidth
        collageHeight = screenWidth
        viewModel = ViewModelProvider(this)[CollageViewModel::class.java]
        collageView = CollageView(this)
        storeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel?.loadBackgrounds()
        }
        documentPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) replacePhoto(uri.toString())
        }
        lifecycleScope.launch {
            collageLoadingCoroutine(intent.extras ?: Bundle()) {
                collageView?.invalidate()
            }
        }
    }

    /** Puts the picked photo in the selected slot. */
    fun replacePhoto(uri: String) {
        val view = collageView ?: return
        lifecycleScope.launch { collageShapeApplyCoroutine(android.net.Uri.parse(uri)) }
    }

    fun cachedBitmapFor(key: String): Bitmap? = cachedBitmaps[key]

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
    inner class CollageView(context: Context) : View(context) {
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
        var blurPosition = 0
        var blurBitmap: Bitmap? = null
        var blurRectSrc: Rect? = null
        var frameBitmap: Bitmap? = null
        var cornerRadius = 0f
        var paddingDistance = 0f
        var borderDistance = 0f
        var borderPaintColor = Color.WHITE
        var colorCode = 0
        var backgroundMode = 0
        var rectText: RectF? = null
        val matrixValues = FloatArray(9)
        val sizeMatrix = Matrix()
        val textMatrix = Matrix()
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

        fun setLongPress(value: Boolean) {
            longPress = value
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPaint(patternBackgrundPaint)
            blurBitmap?.let { canvas.drawBitmap(it, blurRectSrc, Rect(0, 0, width, height), null) }
            val layout = shapeLayouts.getOrNull(currentCollageIndex) ?: return
            val saveCount = canvas.saveCount
            for (shape in layout.shapes ?: return) {
                shape?.drawShape(1f, borderDistance, saveCount, borderPaintColor, canvas, false)
            }
            frameBitmap?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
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
