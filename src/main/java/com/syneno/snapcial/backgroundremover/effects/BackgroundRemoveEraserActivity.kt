package com.syneno.snapcial.backgroundremover.effects

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.SegmentationResult
import com.syneno.SpiralRoot
import com.syneno.processInBackground
import com.syneno.snapcial.databinding.ActivityBackgroundEraserBinding
import kotlinx.coroutines.launch
import pelroro.BackgroundRemoveEraserClickListener
import pelroro.EraserDialogClickListener
import pelroro.EraserTask
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList

/**
 * Eraser: the subject cut out of the picked picture is shown on a checker pattern; strokes erase
 * (tool 1) or bring back (tool 2) parts of it, a tap with tool 5 erases the touched colour region.
 * Undo and redo replay the strokes. Saving hands the erased picture's path back to the caller.
 */
class BackgroundRemoveEraserActivity : SpiralRoot() {

    @get:JvmName("bindingValue")
    val binding: ActivityBackgroundEraserBinding by lazy { ActivityBackgroundEraserBinding.inflate(layoutInflater) }

    fun getBinding(): ActivityBackgroundEraserBinding = binding

    /** The whole picture, used to bring parts back. */
    var originalBitmap: Bitmap? = null
    var segmentation: SegmentationResult? = null
    var sourceBitmap: Bitmap? = null
    var backgroundBitmap: Bitmap? = null
    /** The cut-out as it was after segmentation (reset goes back to it). */
    var baseBitmap: Bitmap? = null
    /** The cut-out before the present stroke list. */
    var patternBitmap: Bitmap? = null
    /** The cut-out being edited; [drawCanvas] draws into it. */
    var maskBitmap: Bitmap? = null

    val paths = ArrayList<Path>()
    val redoPaths = ArrayList<Path>()
    val regionLists = ArrayList<ArrayList<Point>>()
    val redoRegions = ArrayList<ArrayList<Point>>()
    val strokeTypes = ArrayList<Int>()
    val redoStrokeTypes = ArrayList<Int>()
    val strokeWidths = ArrayList<Int>()
    val redoStrokeWidths = ArrayList<Int>()

    var touchState = 0
    var toolMode = 1
    var brushSize = 40
    var pendingSelection = false
    var isSelecting = false
    var isEditing = false
    var selectX = 0
    var selectY = 0
    private var currentPath: Path? = null
    private var currentRegion = ArrayList<Point>()
    private val viewToBitmap = Matrix()

    /** Shows the cut-out inside the drawing area. */
    private val maskView by lazy {
        android.widget.ImageView(this).also {
            it.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
            binding.drawingView.addView(it, android.widget.LinearLayout.LayoutParams(-1, -1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.undoButton.setOnClickListener(BackgroundRemoveEraserClickListener(this, 0))
        binding.redoButton.setOnClickListener(BackgroundRemoveEraserClickListener(this, 1))
        binding.textView2.setOnClickListener(BackgroundRemoveEraserClickListener(this, 2))
        maskView.setOnTouchListener { _, event -> onDrawingTouch(event) }
        binding.undoButton.isEnabled = false
        binding.redoButton.isEnabled = false
        val picture = readPicture()
        if (picture == null) {
            finish()
            return
        }
        originalBitmap = picture
        binding.segmentProgress.visibility = View.VISIBLE
        lifecycleScope.launch {
            segmentation = processInBackground(picture) ?: SegmentationResult(picture, null)
            EraserTask(this@BackgroundRemoveEraserActivity, 2).run()
        }
    }

    /** "imageFilePath" names a file; otherwise the first of the "photo" list or the "uri". */
    private fun readPicture(): Bitmap? {
        intent.getStringExtra("imageFilePath")?.takeIf { it.isNotEmpty() }?.let { return BitmapFactory.decodeFile(it) }
        val photo = intent.getStringExtra("photo")?.let {
            try {
                Gson().fromJson<ArrayList<String>>(it, object : TypeToken<ArrayList<String>>() {}.type)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
        } ?: intent.getStringExtra("uri") ?: return null
        return try {
            if (photo.startsWith("content:") || photo.startsWith("file:")) {
                contentResolver.openInputStream(Uri.parse(photo))?.use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(photo)
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Starts editing from the segmented cut-out (kept in [baseBitmap]). */
    fun resetBitmaps() {
        val base = baseBitmap ?: return
        patternBitmap = base.copy(Bitmap.Config.ARGB_8888, true)
        maskBitmap = base.copy(Bitmap.Config.ARGB_8888, true)
        drawCanvas = Canvas(maskBitmap!!)
        clearAllHistory()
        showMask()
    }

    private fun showMask() {
        maskView.setImageBitmap(maskBitmap)
        binding.drawingView.invalidate()
    }

    private fun strokePaint(type: Int, width: Int): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = width.toFloat()
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        if (type == 2) {
            originalBitmap?.let { shader = BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        } else {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private fun drawStroke(canvas: Canvas, path: Path, region: ArrayList<Point>, type: Int, width: Int) {
        if (type == 5) {
            val mask = maskBitmap ?: return
            region.firstOrNull()?.let { floodFillSimilar(mask, it, mask.getPixel(it.x, it.y)) }
        } else {
            canvas.drawPath(path, strokePaint(type, width))
        }
    }

    /** Rebuilds the cut-out from [patternBitmap] and replays every stroke. */
    fun redrawAll(fromBase: Boolean) {
        val start = (if (fromBase) baseBitmap else patternBitmap) ?: return
        maskBitmap = start.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(maskBitmap!!)
        drawCanvas = canvas
        for (i in paths.indices) drawStroke(canvas, paths[i], regionLists[i], strokeTypes[i], strokeWidths[i])
        showMask()
    }

    /** The present cut-out becomes the start of a new stroke list. */
    fun backupMask() {
        maskBitmap?.let { patternBitmap = it.copy(Bitmap.Config.ARGB_8888, true) }
        paths.clear()
        regionLists.clear()
        strokeTypes.clear()
        strokeWidths.clear()
        clearRedoHistory()
    }

    fun commitStroke() {
        paths.add(currentPath ?: Path())
        regionLists.add(currentRegion)
        strokeTypes.add(toolMode)
        strokeWidths.add(brushSize)
        currentPath = null
        currentRegion = ArrayList()
        isEditing = true
    }

    fun clearRedoHistory() {
        redoPaths.clear()
        redoRegions.clear()
        redoStrokeTypes.clear()
        redoStrokeWidths.clear()
    }

    fun clearAllHistory() {
        paths.clear()
        regionLists.clear()
        strokeTypes.clear()
        strokeWidths.clear()
        clearRedoHistory()
    }

    fun resetTool() {
        toolMode = 1
        isSelecting = false
        updateToolButtons(1)
    }

    fun updateToolButtons(mode: Int) {
        toolMode = mode
        binding.brushLayout.visibility = if (mode == 5) View.GONE else View.VISIBLE
    }

    /** Makes transparent every pixel joined to [start] whose colour is [color]. */
    fun floodFillSimilar(bitmap: Bitmap, start: Point, color: Int) {
        val w = bitmap.width
        val h = bitmap.height
        if (start.x !in 0 until w || start.y !in 0 until h || Color.alpha(color) == 0) return
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val queue = LinkedList<Int>()
        queue.add(start.y * w + start.x)
        while (queue.isNotEmpty()) {
            val i = queue.removeFirst()
            if (pixels[i] != color) continue
            pixels[i] = Color.TRANSPARENT
            val x = i % w
            if (x > 0) queue.add(i - 1)
            if (x < w - 1) queue.add(i + 1)
            if (i >= w) queue.add(i - w)
            if (i < w * (h - 1)) queue.add(i + w)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        binding.drawingView.postInvalidate()
    }

    /** A square of side 2*[radius] around (x, y) of [bitmap], for the magnifier. */
    fun createMagnifier(bitmap: Bitmap?, startX: Number, startY: Number, radius: Float): Bitmap {
        val side = maxOf(2, (radius * 2).toInt())
        val out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val source = bitmap ?: return out
        val canvas = Canvas(out)
        canvas.drawColor(Color.LTGRAY)
        canvas.drawBitmap(source, radius - startX.toFloat(), radius - startY.toFloat(), null)
        return out
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onDrawingTouch(event: MotionEvent): Boolean {
        val mask = maskBitmap ?: return false
        val canvas = drawCanvas ?: return false
        // View point to bitmap point through the inverse of the image matrix.
        maskView.imageMatrix.invert(viewToBitmap)
        val pt = floatArrayOf(event.x, event.y)
        viewToBitmap.mapPoints(pt)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchState = 1
                if (toolMode == 5) {
                    selectX = pt[0].toInt().coerceIn(0, mask.width - 1)
                    selectY = pt[1].toInt().coerceIn(0, mask.height - 1)
                    currentRegion = arrayListOf(Point(selectX, selectY))
                    pendingSelection = true
                    EraserTask(this, 1).run()
                } else {
                    currentPath = Path().apply { moveTo(pt[0], pt[1]) }
                }
            }
            MotionEvent.ACTION_MOVE -> currentPath?.let {
                it.lineTo(pt[0], pt[1])
                canvas.drawPath(it, strokePaint(toolMode, brushSize))
                binding.imageView.setImageBitmap(createMagnifier(mask, pt[0], pt[1], 80f))
                binding.drawingView.invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchState = 0
                if (currentPath != null) {
                    commitStroke()
                    clearRedoHistory()
                    binding.undoButton.isEnabled = true
                    binding.undoButton.alpha = 1.0f
                    binding.redoButton.isEnabled = false
                    binding.redoButton.alpha = 0.5f
                }
            }
        }
        return true
    }

    fun showExitDialog() {
        if (!isEditing) {
            finish()
            return
        }
        val dialog = Dialog(this)
        val button = android.widget.Button(this).apply { text = getString(android.R.string.ok) }
        button.setOnClickListener(EraserDialogClickListener(dialog, this, 1))
        dialog.setContentView(button)
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showExitDialog()
    }

    /** Writes the edited cut-out to BG_REMOVE/erased.png and hands its path back. */
    @SuppressLint("StaticFieldLeak")
    inner class SaveFileTemp : AsyncTask<Void, Void, String?>() {
        override fun onPreExecute() {
            binding.progressOverlay.visibility = View.VISIBLE
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): String? {
            val bitmap = maskBitmap ?: return null
            val folder = File(filesDir, "BG_REMOVE").apply { mkdirs() }
            val file = File(folder, "erased.png")
            return try {
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                file.absolutePath
            } catch (e: Exception) {
                null
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: String?) {
            binding.progressOverlay.visibility = View.GONE
            if (result != null) {
                setResult(RESULT_OK, Intent().putExtra("ErasedImagePath", result))
            }
            finish()
        }
    }

    companion object {
        var drawCanvas: Canvas? = null
    }
}
