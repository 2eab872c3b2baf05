/*
 * The activity keeps its editing state in public fields that its helper classes read and write.
 * CollageView, an inner view, draws from that state inside a drawing area sized to
 * ratioWidth:ratioHeight: the subject goes through contentMatrix and the background pictures
 * through backgroundMatrix. A size change refits both matrices, and a one-finger drag then moves
 * the subject. checkPremium and the companion's save helpers all go through saveEditedImage.
 * Category pages come from loadEffects, which reports to a DataListener on the main thread. The
 * companion holds the one registered editor, which startEditor sets and onDestroy clears, plus
 * thin forwarding helpers.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.syneno.SegmentationResult
import com.syneno.SnapGridCollage.cquick_FilterListAdapter
import com.syneno.SpiralRoot
import com.syneno.canvastext.CustomSnapcialRelativeLayout
import com.syneno.canvastext.TextData
import com.syneno.collagelib.Shape
import com.syneno.collagelib.ShapeLayout
import com.syneno.collagelib.doodle.DoodleView
import com.syneno.db.rooms.CategoryDataTable
import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.util.DataListener
import com.syneno.snapcial.databinding.ActivityBackgroundEffectsBinding
import com.syneno.snapcial.template.viewModel.TemplateEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.result.ActivityResultLauncher
import pelroro.BackgroundEditorListener
import pelroro.SaveCategoriesCoroutine
import pelroro.SpiralCategoryFetcher
import pelroro.setupBackgroundEffectBanner

/**
 * Background editor: the picked photo is cut out and the subject is shown on a colour, gradient,
 * blur, picture or downloaded background, then saved. Members are the ones its helpers use.
 */
class BackgroundEffectEditorActivity : SpiralRoot(), View.OnClickListener {

    /**
     * The JVM name is changed because the property's default getter, getBinding, would clash with
     * the explicit getBinding() below. The binding is inflated on first access, which is the
     * setContentView call in onCreate.
     */
    @get:JvmName("bindingValue")
    val binding: ActivityBackgroundEffectsBinding by lazy { ActivityBackgroundEffectsBinding.inflate(layoutInflater) }

    fun getBinding(): ActivityBackgroundEffectsBinding = binding

    /**
     * This is renamed for the same reason: its default getter would clash with getEffectsBinding()
     * below.
     */
    @get:JvmName("effectsBindingValue")
    val effectsBinding: ActivityBackgroundEffectsBinding get() = binding

    val context: Context get() = this
    /**
     * The listener is built on first access from the binding's stickerContainer, and that same
     * instance is returned afterwards.
     */
    val stickerSelectedListener by lazy { EditorStickerListener(binding.stickerContainer) }
    /** The sticker pager (see BackgroundEditorCallback). */
    var pagerAdapter: com.syneno.snapcial.template.adapter.AssetPagerAdapter? = null

    fun getEffectsBinding(): ActivityBackgroundEffectsBinding = binding

    val host: Context get() = this

    /**
     * ViewModelProvider(this) returns the activity-scoped instance, so it is kept across
     * configuration changes. It is fetched lazily on first use, not during construction.
     */
    val viewModel: TemplateEditorViewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[TemplateEditorViewModel::class.java] }
    val templateViewModel = MutableLiveData<Any>()

    private val filterListAdapter by lazy { cquick_FilterListAdapter(this) }
    fun getFilterAdapter(): cquick_FilterListAdapter = filterListAdapter

    /** Shapes drawn with the collage (none unless a shape is added). */
    private val shapes = ArrayList<Shape>()
    /**
     * The list itself is returned, not a copy, so changes made through it are seen by every other
     * holder of the list.
     */
    fun getShapes(): ArrayList<Shape> = shapes

    var collageView: CollageView? = null
    val currentCollageView: CollageView? get() = collageView
    var previewView: View? = null
    var doodleView: DoodleView? = null
    var doodleDialog: DoodleViewDialogFragment? = null
    var textLayout: CustomSnapcialRelativeLayout? = null
    var progressDialog: com.syneno.snapcial.fragment.LoadingFragmentDialog? = null

    /**
     * The subject's bitmap-to-view transform. fitForeground resets it, and a one-finger drag adds
     * translations to it. The blurred photo is drawn with it too, so the blur stays aligned with
     * the subject.
     */
    var contentMatrix = Matrix()
    /**
     * The transform for both background pictures, backgroundBack and backgroundFront.
     * fitBackground recomputes it whenever the area or the back picture changes.
     */
    var backgroundMatrix = Matrix()

    var sourceBitmap: Bitmap? = null
    var segmentation: SegmentationResult? = null
    /** The cut-out subject as drawn and saved: the filtered copy once a filter ran, else the working copy (EditorLoadingTask). */
    val foregroundBitmap: Bitmap? get() = filteredBitmap ?: workingBitmap
    var backgroundBitmap: Bitmap? = null
    var defaultBitmap: Bitmap? = null
    var workingBitmap: Bitmap? = null
    var exportBitmap: Bitmap? = null
    var filteredBitmap: Bitmap? = null
    var renderedBitmap: Bitmap? = null
    var rewardBitmap: Bitmap? = null
    var cachedBitmap: Bitmap? = null
    var pendingBitmap: Bitmap? = null
    var selectedBitmap: Bitmap? = null
    var shaderBitmap: Bitmap? = null
    /**
     * Priority order: the last render, then the filtered copy, then the working copy. With no
     * render and no filter run, this is workingBitmap.
     */
    val currentBitmap: Bitmap? get() = renderedBitmap ?: foregroundBitmap
    /**
     * addThumbnail is the only place shown that adds to this list, and nothing here removes from
     * it.
     */
    val loadedBitmaps = ArrayList<Bitmap>()

    var imageUri: Uri? = null
    var resultUri: Uri? = null
    var categoryData: CategoryDataTable? = null
    var categoryTable: CategoryDataTable? = null
    var categoryId = ""
    var assetId = ""
    var templateId = ""
    var selectedCategory = ""
    var selectedCategoryId = ""
    var selectedId = ""
    var selectedTextId = ""
    var selectedTextUuid = ""
    var duplicateTextId = ""
    var backImagePath = ""
    var frontImagePath = ""
    val textDataCopies = ArrayList<TextData>()
    val selectedTextData = ArrayList<TextData>()

    /**
     * Together with ratioHeight this sets the aspect of the drawing area; 1:1 gives a square area.
     */
    var ratioWidth = 1.0f
    var ratioHeight = 1.0f
    var exportFlag = false
    var transparentBackground = false
    var watermarkRemoved = false
    var hasPremiumDoodle = false
    var usedPremiumDoodle = false
    var isPremiumFilter = false
    var isFreeFilter = false
    var isFreeLocked = false
    var isPremiumSelected = false
    var isPremiumLocked = false
    var isRewardPremium = false
    var skipBackAd = false
    /** True while a page of background categories is being fetched. */
    var isLoading = false
    var job: kotlinx.coroutines.Job? = null

    /** A picture picked from the photo library becomes the background. */
    val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        BackgroundEditorListener(this, 2).onActivityResult(it)
    }
    val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        BackgroundEditorListener(this, 1).onActivityResult(it)
    }

    /** The store (first filter row); a downloaded filter is selected on return. */
    val storeLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        BackgroundEditorListener(this, 4).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The save views go to onClick (the back dialog's "save" clicks saveButton too).
        for (view in listOf(binding.saveButton, binding.btnSave, binding.doneButton)) view.setOnClickListener(this)
        // The banner setup runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { setupBackgroundEffectBanner() }
    }

    override fun onDestroy() {
        // The reference is cleared only if it still points to this activity, so a newer editor
        // registered through startEditor is not wiped out when an older one is destroyed.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v) {
            // button1 is the plain save shown for non-pro backgrounds, and it takes the same path
            // as the other save buttons.
            binding.saveButton, binding.btnSave, binding.doneButton, binding.button1 -> saveImage(binding)
            // The pro save of a pro background: the paywall (EffectEditorCallback's "purchase").
            binding.button2 -> launchPurchase(javaClass.name, pelroro.BackgroundPurchaseObserver(this, binding, 4))
            binding.imageView1 -> onBackPressed()
            else -> {}
        }
    }

    fun setActionEnabled(view: ImageView, enabled: Boolean) {
        view.isEnabled = enabled
        // A disabled action stays visible but at half opacity.
        view.alpha = if (enabled) 1.0f else 0.5f
    }

    /** The doodle uses premium paints (DoodleView tells). */
    fun updatePremiumState(premium: Boolean) {
        hasPremiumDoodle = premium
    }

    fun updateUndoRedoButtons() {
        // With no doodle view, both buttons keep their current state.
        val doodle = doodleView ?: return
        // Undo is enabled while drawn paths exist, and redo while undone paths exist.
        setActionEnabled(binding.actionUndo, doodle.paints.isNotEmpty())
        setActionEnabled(binding.actionRedo, doodle.undonePaths.isNotEmpty())
    }

    fun hideProgress() {
        binding.progressView.visibility = View.GONE
        binding.loadingView.visibility = View.GONE
    }

    fun logEvent(name: String, screen: SpiralRoot, bundle: Bundle) = logAnalyticsEvent(name, screen, bundle)

    /** The user bought pro: locks and the watermark go away. */
    fun onPurchaseCompleted() {
        refreshPurchaseState()
    }

    /**
     * This can be called repeatedly: it only hides the pro views, clears the premium flags and
     * sets watermarkRemoved.
     */
    fun refreshPurchaseState() {
        binding.actionProVersion.visibility = View.GONE
        binding.filterLockView.visibility = View.GONE
        isPremiumSelected = false
        isRewardPremium = false
        watermarkRemoved = true
    }

    /** After a purchase: the pro offer goes, the plain save and the tool strip come back. */
    fun applyProState(binding: ActivityBackgroundEffectsBinding) {
        // button2 (the pro save) and button1 (the plain save) are swapped here, matching the pair
        // BackgroundLoadedRunnable toggles.
        binding.button2.visibility = View.GONE
        binding.button1.visibility = View.VISIBLE
        binding.constraintLayout2.visibility = View.GONE
        binding.horizontalScrollView.visibility = View.VISIBLE
        binding.actionProVersion.visibility = View.GONE
    }

    /** The save once the watermark rule is settled (EffectEditorResumeCoroutine): the saved picture's uri. */
    suspend fun checkPremium(renderAgain: Boolean): Uri? = saveEditedImage(renderAgain)

    fun launchPurchase(tag: String, listener: (Boolean, String) -> Unit) = showBigPurchaseDialog(tag, listener)

    fun showUpgradeDialog(bitmap: Bitmap?, ratio: String, listener: (String) -> Unit) =
        showUpgradeToProDialog(bitmap, ratio, listener)

    fun saveImage(binding: ActivityBackgroundEffectsBinding) {
        // The save runs in lifecycleScope, so it stops if the activity is destroyed.
        lifecycleScope.launch {
            // Each save starts from a new render of the current choice.
            renderedBitmap = null
            resultUri = RewardBitmapLoader(this@BackgroundEffectEditorActivity, binding, true).load()
            // The loading dialog is dismissed whether or not a uri came back. A null uri opens
            // nothing.
            dismissLoadingDialog()
            if (resultUri != null) openResult()
        }
    }

    /** Renders the picture and saves it to the gallery; the saved file's uri, or null. */
    suspend fun saveEditedImage(renderAgain: Boolean): Uri? {
        // Falls back to the rewarded render. For example, with renderAgain false, renderedBitmap
        // null and rewardBitmap set, the task gets false and saves the rewarded picture.
        if (renderedBitmap == null) renderedBitmap = rewardBitmap
        // A new render is requested when the caller asks for one or when neither bitmap exists.
        val path = BackgroundBitmapSaveTask(this, renderAgain || renderedBitmap == null).save()
        // A null path from the task gives a null uri.
        return path?.let { Uri.parse(it) }
    }

    private fun openResult() {
        // Without a saved uri, nothing is opened.
        val uri = resultUri ?: return
        // The result screen gets the uri as a string under "uri", and "BACKGROUND" under "from".
        startActivityLauncher.launch(
            Intent(this, com.syneno.imagesavelib.LargeImageActivity::class.java)
                .putExtra("uri", uri.toString())
                .putExtra("from", "BACKGROUND")
        )
    }

    /** The picture at [uri] becomes the background. */
    fun loadImage(uri: Uri) {
        // use closes the stream. A missing stream, data BitmapFactory cannot decode (it returns
        // null), or any exception during the read all end in the failure toast, and the background
        // is left as it was.
        val bitmap = try {
            contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: run {
            showLoadFailure(this)
            return
        }
        // The backgroundBack setter refits backgroundMatrix and invalidates the view. If no
        // collage exists yet, the decoded bitmap is dropped.
        collageView?.backgroundBack = bitmap
        collageView?.postInvalidateOnAnimation()
    }

    /** Shows the background categories (from the content server) in the pager; [reload] appends them to it. */
    suspend fun applyBackgroundEffect(binding: ActivityBackgroundEffectsBinding, source: String, reload: Boolean) {
        SaveCategoriesCoroutine(this, binding, source, reload).run()
    }

    /** Shows [text] as a new text view on the picture. */
    fun addText(binding: ActivityBackgroundEffectsBinding, text: TextData) {
        // Without a text layout, the text is silently dropped.
        textLayout?.addTextView(text)
    }

    /**
     * Adds the text editor's result as a new text view: colour and opacity, font, bold/italic/
     * underline, the outline (stroke colour and width, only when [isStroke]) and the shadow (its
     * colour at [shadowOpacity] alpha). Empty text adds nothing.
     */
    fun addStyledText(
        binding: ActivityBackgroundEffectsBinding, text: String?, outlineSize: Float, textColor: Int,
        strokeColor: Int, shadowColor: Int, fontName: String, strokeSize: Float, shadowXSize: Float,
        shadowYSize: Float, shadowRadius: Float, shadowOpacity: Int, opacity: Int,
        isBold: Boolean, isItalic: Boolean, isUnderline: Boolean, isStroke: Boolean
    ) {
        if (text.isNullOrEmpty()) return
        val data = TextData()
        data.text = text
        data.textColor = textColor
        // The colour is stored both on the data and on its fill paint.
        data.fillPaint.color = textColor
        data.opacity = opacity
        // An empty font name keeps TextData's own default font.
        if (fontName.isNotEmpty()) data.fontPath = fontName
        data.bold = isBold
        data.italic = isItalic
        data.underlined = isUnderline
        data.outlinePaint.color = strokeColor
        // A width of 0 turns the outline off when isStroke is false, while the stroke colour set
        // above is still kept.
        data.outlinePaint.strokeWidth = if (isStroke) strokeSize else 0f
        // Alpha comes from shadowOpacity, clamped to 0..255 and shifted into the top byte; red,
        // green and blue come from shadowColor. For example, opacity 128 with colour 0xFF112233
        // gives 0x80112233, and an opacity of 300 is clamped to 255.
        data.fillPaint.setShadowLayer(shadowRadius, shadowXSize, shadowYSize, (shadowOpacity.coerceIn(0, 255) shl 24) or (shadowColor and 0xFFFFFF))
        addText(binding, data)
    }

    /** Fetches the background category list (from [skip]) for [listener]; an empty answer fails. */
    suspend fun loadEffects(listener: DataListener?, skip: Int): String {
        // isLoading stays true only for the fetch itself. The finally block resets it even when
        // the fetch throws, and it is cleared before the listener is called.
        isLoading = true
        val data = try {
            // The network fetch runs on the IO dispatcher. Any exception becomes "", which the
            // check below reports as a failure.
            withContext(Dispatchers.IO) { SpiralCategoryFetcher(skip).fetch() }
        } catch (e: Exception) {
            ""
        } finally {
            isLoading = false
        }
        withContext(Dispatchers.Main) {
            // The listener is always called on the main dispatcher, with onFailure for an empty
            // answer and onSuccess otherwise.
            if (data.isEmpty()) listener?.onFailure() else listener?.onSuccess(data)
        }
        return data
    }

    suspend fun loadPagerData(listener: DataListener?, page: Int) = loadEffects(listener, page)

    /** Fits the subject into the drawing area of the collage. */
    fun fitForeground() {
        // Fits the subject inside the area (contain). Before layout, when the area width is 0, it
        // returns and leaves the matrix untouched. Any drag offset is lost, because the matrix is
        // reset.
        val view = collageView ?: return
        val subject = foregroundBitmap ?: return
        val area = view.drawingArea
        if (area.width() <= 0f) return
        // For example, a 1080x1080 area and a 2000x1000 subject give scale min(0.54, 1.08) = 0.54.
        // The subject becomes 1080x540 and is moved down by (1080-540)/2 = 270.
        val scale = minOf(area.width() / subject.width, area.height() / subject.height)
        contentMatrix.reset()
        contentMatrix.postScale(scale, scale)
        contentMatrix.postTranslate(
            area.left + (area.width() - subject.width * scale) / 2f,
            area.top + (area.height() - subject.height * scale) / 2f
        )
        fitBackground()
    }

    /** Fills the drawing area with the background picture (cover), centred. */
    fun fitBackground() {
        val view = collageView ?: return
        val back = view.backgroundBack ?: return
        val area = view.drawingArea
        if (area.width() <= 0f) return
        // Covers the area instead: for example, a 1080x1080 area and a 1920x1080 picture give
        // scale max(0.5625, 1) = 1. The x offset is (1080-1920)/2 = -420, and onDraw's clip hides
        // the overflow.
        val scale = maxOf(area.width() / back.width, area.height() / back.height)
        backgroundMatrix.reset()
        backgroundMatrix.postScale(scale, scale)
        backgroundMatrix.postTranslate(
            area.left + (area.width() - back.width * scale) / 2f,
            area.top + (area.height() - back.height * scale) / 2f
        )
    }

    /** The collage: background (paint, blur or picture), subject, front picture and shapes. */
    inner class CollageView(context: Context, val screenWidth: Int, val screenHeight: Int) : View(context) {
        var backgroundBack: Bitmap? = null
            set(value) {
                field = value
                fitBackground()
                invalidate()
            }
        /**
         * Drawn above the subject with the same matrix as backgroundBack. Unlike backgroundBack,
         * setting it neither refits nor redraws.
         */
        var backgroundFront: Bitmap? = null
        /** The photo blurred (shrunk and grown back), drawn like the subject under a picture background. */
        var blurBitmap: Bitmap? = backgroundBitmap?.let {
            // Computed once, when the view is built, from the activity's backgroundBitmap at that
            // moment; later changes to backgroundBitmap do not update it. For example, 1600x1200
            // is shrunk to 100x75 and scaled back to 1600x1200 with filtering. Each side is kept
            // at 1 px or more.
            Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(it, maxOf(1, it.width / 16), maxOf(1, it.height / 16), true), it.width, it.height, true)
        }
        /**
         * When no back picture is set, mode 0 fills the area with backgroundPaint. Any other value
         * draws nothing behind the subject.
         */
        var backgroundMode = 0
        /**
         * The area is white until a colour or gradient replaces this paint.
         */
        var backgroundPaint = Paint().apply { color = Color.WHITE }
        val patternPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val identityMatrix = Matrix()
        val f = FloatArray(9)
        val rect = RectF()
        val drawingArea = RectF()
        var offsetX = 0
        var offsetY = 0
        var xscale = 1.0f
        var yscale = 1.0f
        var sizeScale = 1.0f
        var shapesOnTop = false
        var shapeIndex = -1
        /** The colour picker view shown over the collage while picking a colour, if any. */
        var colorPickerView: View? = null
        var colorPick = false
        var textViewActive = false
        var mScaleFactor = 1.0f
        var scaleShape: Shape? = null
        var currentCollageIndex = 0
        var pts: FloatArray? = null
        var sizeMatrix: Matrix? = Matrix()

        fun setActiveTextView(active: Boolean) {
            textViewActive = active
            invalidate()
        }

        /** The editor this view belongs to, and the colour picker's state (ColorSelectionListener). */
        val owner: BackgroundEffectEditorActivity get() = this@BackgroundEffectEditorActivity
        var snapshot: Bitmap? = null
        var inflater: android.view.LayoutInflater? = null
        var colorPickImage: ImageView? = null

        /** Redraws after the background paint (colour or gradient) changed. */
        fun updateBackgroundOverlay() {
            // This forces the paint-fill mode, but a set backgroundBack is still drawn instead of
            // the paint.
            backgroundMode = 0
            invalidate()
        }
        var shapeLayoutList = ArrayList<ShapeLayout>()
        var canvasWidth = screenWidth
            set(value) {
                field = value
                requestLayout()
            }
        /**
         * The pinch detector is given every touch event before the drag handling in onTouchEvent.
         */
        private val scaleDetector = ScaleGestureDetector(context, CollageScaleGestureListener(this@BackgroundEffectEditorActivity, this))
        private var lastX = 0f
        private var lastY = 0f

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // The drawing area keeps the ratio ratioWidth:ratioHeight inside the view.
            val ratio = ratioWidth / ratioHeight
            var areaW = w.toFloat()
            var areaH = areaW / ratio
            if (areaH > h) {
                areaH = h.toFloat()
                areaW = areaH * ratio
            }
            // The offsets are truncated to whole pixels, so the area may sit up to 1 px left of or
            // above true centre.
            offsetX = ((w - areaW) / 2f).toInt()
            offsetY = ((h - areaH) / 2f).toInt()
            drawingArea.set(offsetX.toFloat(), offsetY.toFloat(), offsetX + areaW, offsetY + areaH)
            xscale = areaW / targetSize()
            yscale = areaH / targetSize()
            // Both matrices are refitted for the new area, which also resets any drag of the
            // subject.
            fitForeground()
        }

        /**
         * Before the first layout, when width is 0, the screen width given at construction is used
         * instead.
         */
        private fun targetSize(): Float = if (width > 0) width.toFloat() else screenWidth.toFloat()

        fun drawShapes(canvas: Canvas, shapes: List<Shape>, offsetX: Int, offsetY: Int, scale: Float, matrix: Matrix) {
            // Shapes are drawn in list order, so later shapes cover earlier ones.
            for (shape in shapes) shape.drawOverlay(canvas, false)
        }

        /** Text and stickers on top are drawn by their own views; nothing more to add. */
        fun drawContent(canvas: Canvas) {}

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // save/restore limits the clip to this draw, so nothing outside drawingArea is
            // painted.
            canvas.save()
            canvas.clipRect(drawingArea)
            when {
                // A back picture takes precedence over the paint fill. The blurred photo is drawn
                // under it, which shows through wherever the picture is transparent.
                backgroundBack != null -> {
                    blurBitmap?.let { canvas.drawBitmap(it, contentMatrix, null) }
                    canvas.drawBitmap(backgroundBack!!, backgroundMatrix, patternPaint)
                }
                backgroundMode == 0 -> canvas.drawRect(drawingArea, backgroundPaint)
            }
            // The subject is drawn above any background, and backgroundFront above the subject.
            foregroundBitmap?.let { canvas.drawBitmap(it, contentMatrix, null) }
            backgroundFront?.let { canvas.drawBitmap(it, backgroundMatrix, patternPaint) }
            canvas.restore()
        }

        /** The picture at export size: [height] and [width] are the screen's longer side and width. */
        fun renderBitmap(height: Int, width: Int, exportMode: Boolean): Bitmap? =
            CollageBitmapRenderer(height, this, width, this@BackgroundEffectEditorActivity, exportMode).render()

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // The detector sees every event, including the ones used for dragging.
            scaleDetector.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // When one pointer lifts, tracking continues from a remaining pointer so the
                    // next move does not jump. If index 0 lifts, index 1 is used; otherwise index
                    // 0 is used.
                    val remaining = if (event.actionIndex == 0) 1 else 0
                    lastX = event.getX(remaining)
                    lastY = event.getY(remaining)
                }
                // Dragging happens only with a single finger and no pinch in progress. The
                // finger's movement since the last event is added to contentMatrix.
                MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    contentMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                    invalidate()
                }
            }
            // Returning true keeps the rest of the gesture coming to this view.
            return true
        }
    }

    companion object {
        /**
         * Holds one editor for callers without a reference to it. It is set only by startEditor
         * and cleared in onDestroy.
         */
        private var instance: BackgroundEffectEditorActivity? = null

        fun getInstance(): BackgroundEffectEditorActivity? = instance

        fun addThumbnail(activity: BackgroundEffectEditorActivity, thumb: Bitmap) {
            activity.loadedBitmaps.add(thumb)
        }

        fun refreshLayout(activity: BackgroundEffectEditorActivity) {
            activity.collageView?.requestLayout()
            activity.collageView?.invalidate()
        }

        fun refreshCollage(activity: BackgroundEffectEditorActivity) = refreshLayout(activity)

        fun refreshEffects(activity: BackgroundEffectEditorActivity) = refreshLayout(activity)

        suspend fun executeLoading(activity: BackgroundEffectEditorActivity, listener: DataListener?, page: Int) =
            activity.loadEffects(listener, page)

        suspend fun loadBackgroundEffects(activity: BackgroundEffectEditorActivity, listener: DataListener?, page: Int) =
            activity.loadEffects(listener, page)

        /** [json] is the background category list answer ("" keeps the stored categories). */
        suspend fun loadEffects(activity: BackgroundEffectEditorActivity, binding: ActivityBackgroundEffectsBinding, json: String, reload: Boolean) =
            activity.applyBackgroundEffect(binding, json, reload)

        suspend fun loadBackgroundEffects(activity: BackgroundEffectEditorActivity, binding: ActivityBackgroundEffectsBinding, imagePath: String, reload: Boolean) =
            loadEffects(activity, binding, imagePath, reload)

        suspend fun createResultUri(activity: BackgroundEffectEditorActivity, binding: ActivityBackgroundEffectsBinding, renderAgain: Boolean): Uri? =
            activity.saveEditedImage(renderAgain)

        /**
         * Saves without asking for a new render.
         */
        suspend fun loadEffectUri(activity: BackgroundEffectEditorActivity, binding: ActivityBackgroundEffectsBinding, finishWhenNoUri: Boolean): Uri? =
            activity.saveEditedImage(false)

        suspend fun computeResult(activity: BackgroundEffectEditorActivity, renderAgain: Boolean): Uri? =
            activity.saveEditedImage(renderAgain)

        suspend fun handleRewardResult(activity: BackgroundEffectEditorActivity, rewarded: Boolean): Uri? {
            // A reward removes the watermark before the save. No reward leaves the flag as it was.
            if (rewarded) activity.watermarkRemoved = true
            return activity.saveEditedImage(false)
        }

        suspend fun continueWithoutReward(activity: BackgroundEffectEditorActivity, renderAgain: Boolean): Uri? =
            activity.saveEditedImage(renderAgain)

        fun onResultUriMissing(activity: BackgroundEffectEditorActivity) = showLoadFailure(activity)

        fun showEmptyState(activity: BackgroundEffectEditorActivity) = showLoadFailure(activity)

        /**
         * Every failure path in the companion ends in this same short toast.
         */
        fun showLoadFailure(activity: BackgroundEffectEditorActivity) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }

        fun exitEditor(activity: BackgroundEffectEditorActivity) = activity.finish()

        fun finishBackPress(activity: BackgroundEffectEditorActivity, binding: ActivityBackgroundEffectsBinding) = activity.finish()

        fun startEditor(activity: BackgroundEffectEditorActivity) {
            // Registers this editor as the one getInstance returns, replacing any earlier one.
            instance = activity
        }

        /** The picked photo could not be read. */
        fun initEditor(activity: BackgroundEffectEditorActivity) = showLoadFailure(activity)

        fun setupEditor(activity: BackgroundEffectEditorActivity) = showLoadFailure(activity)

        fun setupEffects(activity: BackgroundEffectEditorActivity, binding: ActivityBackgroundEffectsBinding) {
            // This only makes motionLayout visible and changes nothing else.
            binding.motionLayout.visibility = View.VISIBLE
        }

        fun handleAction(activity: BackgroundEffectEditorActivity) = refreshLayout(activity)
    }
}
