/*
 * This screen lets the user type lines of text, place each one as a text sticker on a square
 * canvas the width of the screen, pick a font for the selected sticker from a horizontal list, and
 * save the result as a 512x512 PNG. Two lists, textList and fontList, hold one entry per sticker
 * at the same index, and a sticker is matched to its entry by comparing the sticker's text with
 * the list values. When the caller passes earlier lists in the intent, onCreate rebuilds those
 * stickers; otherwise the text field gets focus and the keyboard opens. SaveCustomSticker, run
 * with a target path, copies two layout layers on the UI thread, blends and writes them in the
 * background, then finishes with a result holding the path and both lists.
 */
package com.syneno.snapcial.glasseffects

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.text.Layout
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syneno.canvastext.FontCache
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.ActivityGlassCustomTextStickersBinding
import com.syneno.snapcial.stickerasset.BitmapStickerIcon
import com.syneno.snapcial.stickerasset.DeleteIconEvent
import com.syneno.snapcial.stickerasset.Sticker
import com.syneno.snapcial.stickerasset.StickerView
import com.syneno.snapcial.stickerasset.TextSticker
import com.syneno.snapcial.stickerasset.ZoomIconEvent

import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import pelroro.GlassTextClickListener
import pelroro.TextStickerEditorListener

/**
 * Screen state lives in plain fields that the listener callbacks, applyText and the save task all
 * read and write, so every call must happen on the UI thread except doInBackground, which only
 * touches the two bitmaps copied in onPreExecute.
 */
class GlassCustomTextStickerActivity : AppCompatActivity() {

    lateinit var binding: ActivityGlassCustomTextStickersBinding
    private var screenWidth = 0
    /**
     * Parallel to fontList: every add or remove must touch both lists at the same index, because
     * code elsewhere reads fontList[i] for each index of textList.
     */
    private var textList: ArrayList<String> = ArrayList()
    /**
     * Holds font names passed to FontCache.loadTypeface, or the literal string "null" for stickers
     * added through applyText before a font was chosen.
     */
    private var fontList: ArrayList<String> = ArrayList()
    /**
     * The most recent font picked in the list, and null until one is picked. applyText applies it
     * to any sticker it edits.
     */
    private var typeface: Typeface? = null
    /**
     * Index into textList of the sticker being edited, or -1 for none. It is found by a text match
     * that does not stop early, so with duplicate texts the last match wins, e.g. ["Hi","Yo","Hi"]
     * gives 2 for a sticker reading "Hi".
     */
    var editingIndex: Int = -1
    /**
     * Read from the "position" extra and sent back in the result only when it is not -1.
     */
    private var initialPosition: Int = -1

    var stickerView: StickerView? = null
    /**
     * Set by every sticker listener callback; while it is not null, applyText edits this sticker
     * instead of adding a new one.
     */
    var selectedSticker: Sticker? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // The cutout mode is set on the window attributes before super.onCreate so the content can
        // extend into a short-edge display cutout.
        val lp: WindowManager.LayoutParams = window.attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        super.onCreate(savedInstanceState)

        binding = ActivityGlassCustomTextStickersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras are read only when "textFonts" is present, and "textData" is then
        // force-unwrapped, so a caller that sends one list must send both, with equal lengths.
        if (intent.getStringArrayListExtra("textFonts") != null) {
            textList = intent.getStringArrayListExtra("textData")!!
            fontList = intent.getStringArrayListExtra("textFonts")!!
            initialPosition = intent.getIntExtra("position", -1)
        }

        // Both layers are made square at the screen width, e.g. a 1080 px wide screen gives
        // 1080x1080 views; the save task later scales them to 512x512.
        val dm = DisplayMetrics()
        getWindowManager().getDefaultDisplay().getMetrics(dm)
        screenWidth = dm.widthPixels
        binding.stickerLayout.layoutParams.height = screenWidth
        binding.stickerLayout.layoutParams.width = screenWidth
        binding.stickerLayoutView.layoutParams.height = screenWidth
        binding.stickerLayoutView.layoutParams.width = screenWidth

        binding.closeActivity.setOnClickListener(GlassTextClickListener(this, 0))
        binding.saveCustomGlassSticker.setOnClickListener(GlassTextClickListener(this, 1))
        binding.previewTextSticker.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Applies the picked font to the selected text sticker and writes the font name into
        // fontList for every textList entry that equals the sticker's text, so duplicate texts
        // share one font.
        val onClickFontStyle: OnClickFontStyle = object : OnClickFontStyle {

            override fun onFontSelected(typeface: Typeface?, fontsName: String) {

                this@GlassCustomTextStickerActivity.typeface = typeface

                val tempSticker = selectedSticker
                if (tempSticker is TextSticker) {
                    val sticker = tempSticker as TextSticker
                    sticker.setTypeface(typeface)

                    stickerView?.replace(tempSticker)
                    stickerView?.invalidate()

                    for (i in textList.indices) {
                        if ((tempSticker as TextSticker).text.equals(textList[i])) {
                            fontList[i] = fontsName
                        }
                    }
                    for (str in fontList) {
                    }
                }
            }
        }

        val fontAdapter = FontsAdapter(this@GlassCustomTextStickerActivity, onClickFontStyle)
        binding.previewTextSticker.adapter = fontAdapter
        binding.glassMyText.setOnEditorActionListener(TextStickerEditorListener(this@GlassCustomTextStickerActivity))
        binding.addText.setOnClickListener(GlassTextClickListener(this, 2))

        // Restore path: the input is hidden, the font list and add button are shown, and one
        // sticker is rebuilt per saved entry in black, using the saved font name.
        if (textList.size > 0) {
            binding.glassMyTextLayout.setVisibility(View.GONE)
            binding.previewTextSticker.setVisibility(View.VISIBLE)
            binding.addText.setVisibility(View.VISIBLE)

            // initStickerView is only called when the view is still null, so no more than one
            // StickerView is ever added to the layout.
            if (stickerView == null) {
                initStickerView()
            }
            for (i in textList.indices) {
                stickerView?.let {
                    val stext = TextSticker(
                        this@GlassCustomTextStickerActivity,
                        screenWidth
                    )
                    stext.setTextAlign(Layout.Alignment.ALIGN_NORMAL)
                    stext.text = textList[i]
                    stext.setTextColor(Color.BLACK)
                    stext.resizeText()
                    stext.setTypeface(FontCache.loadTypeface(this@GlassCustomTextStickerActivity, fontList[i]))
                    it.addSticker(stext)
                }
            }

        } else {
            binding.glassMyText.requestFocus()
            showKeyboard()
        }
    }

    /**
     * Back closes the text input and returns to the font list when the input is open; otherwise it
     * finishes without setting a result, which Android reports to the caller as RESULT_CANCELED.
     * It returns true in both cases, so the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if ((event != null) && (event.keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.glassMyTextLayout.visibility == View.VISIBLE) {
                binding.glassMyTextLayout.visibility = View.GONE
                binding.previewTextSticker.visibility = View.VISIBLE
                binding.addText.visibility = View.VISIBLE
                hideKeyboard()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun hideKeyboard() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.glassMyText.windowToken, 0)
    }

    /**
     * Builds the single StickerView at screenWidth square, attaches the delete and zoom icons and
     * the operation listener, and adds it to stickerLayoutView, the layer that the save task
     * captures as the sticker image.
     */
    fun initStickerView() {

        val layoutParams = FrameLayout.LayoutParams(screenWidth, screenWidth)
        stickerView = StickerView(this)
        stickerView?.isLocked = false
        stickerView?.invalidate()
        stickerView?.setBackgroundBorderVisibility(false, false)
        stickerView?.setBackgroundTransparent(false)

        val deleteIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(this, R.drawable.ic_glass_shape),
            0
        )
        deleteIcon.iconEvent = DeleteIconEvent()
        val zoomIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(this, R.drawable.ic_glass_scale),
            3
        )
        zoomIcon.iconEvent = ZoomIconEvent()
        stickerView?.setIcons(listOf(deleteIcon, zoomIcon))

        // Every callback stores the affected sticker in selectedSticker, so any touch, drag, zoom
        // or flip makes that sticker the target of later font picks and text edits.
        stickerView?.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                selectedSticker = sticker
            }

            override fun onStickerTouched(sticker: TextSticker?) {
                selectedSticker = sticker
            }

            override fun onStickerZoomed(sticker: Sticker) {
                selectedSticker = sticker
            }

            override fun onStickerFlipped(sticker: Sticker) {
                selectedSticker = sticker
            }

            override fun onStickerDragged(sticker: Sticker) {
                selectedSticker = sticker
            }

            // Finds the deleted sticker's entry by text, removes it from both lists so they stay
            // aligned, then resets editingIndex.
            override fun onStickerDeleted(sticker: Sticker) {
                selectedSticker = sticker
                if (sticker is TextSticker) {
                    if (textList.size > 0) {
                        for (i in textList.indices) {
                            if ((selectedSticker as TextSticker).text.equals(textList[i])) {
                                editingIndex = i
                            }
                        }
                    }
                    textList.removeAt(editingIndex)
                    fontList.removeAt(editingIndex)
                    editingIndex = -1
                }
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
                selectedSticker = sticker

            }

            // Selecting a text sticker finds its list index, loads its text into the input, swaps
            // the font list and add button for the input, and opens the keyboard; applyText later
            // writes the edit back.
            override fun onStickerSelected(sticker: Sticker) {
                selectedSticker = sticker
                if (sticker is TextSticker) {
                    if (textList.size > 0) {
                        for (i in textList.indices) {
                            if ((selectedSticker as TextSticker).text.equals(textList[i])) {
                                editingIndex = i
                            }
                        }
                    }
                    binding.glassMyText.requestFocus()
                    val textContent: String? = (selectedSticker as TextSticker).text
                    binding.glassMyText.setText(textContent)
                    binding.glassMyTextLayout.visibility = View.VISIBLE
                    binding.previewTextSticker.visibility = View.GONE
                    binding.addText.visibility = View.GONE
                    showKeyboard()
                }
            }
        })
        stickerView?.layoutParams = layoutParams
        binding.stickerLayoutView.addView(stickerView)
    }

    /**
     * Hides the keyboard for the given view and ignores an empty field. A selected text sticker is
     * updated in place; with no selection, a new entry and sticker are added. Both paths finish by
     * showing the font list again.
     */
    fun applyText(view: View?) {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        if (!binding.glassMyText.text.toString().equals("")) {
            if (stickerView == null) {
                initStickerView()
            }
            if (selectedSticker != null) {
                val tempSticker = selectedSticker
                if (tempSticker is TextSticker) {
                    val sticker = tempSticker as TextSticker
                    if (editingIndex != -1) {
                        // The list is updated before the sticker so that the result sent on save
                        // holds the edited text; editingIndex is cleared so the next edit must
                        // find its index again.
                        textList[editingIndex] = binding.glassMyText.text.toString()
                        editingIndex = -1
                    }
                    sticker.setText(binding.glassMyText.text.toString())
                    // Applies the activity's typeface, which is null unless a font was picked in
                    // this session.
                    sticker.setTypeface(typeface)
                    sticker.resizeText()
                    stickerView!!.replace(tempSticker)
                    stickerView!!.invalidate()

                }

            } else {
                textList.add(binding.glassMyText.text.toString())
                // The placeholder keeps fontList the same length as textList until a font is
                // chosen for this sticker.
                fontList.add("null")
                stickerView?.let {
                    val sticker = TextSticker(
                        this@GlassCustomTextStickerActivity,
                        screenWidth
                    )
                    sticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL)
                    sticker.text = binding.glassMyText.text.toString()
                    // New stickers use the selection color, while stickers restored in onCreate
                    // are black.
                    sticker.setTextColor(resources.getColor(R.color.selection))
                    sticker.resizeText()
                    it.addSticker(sticker)
                }
            }

            binding.glassMyTextLayout.visibility = View.GONE
            binding.previewTextSticker.visibility = View.VISIBLE
            binding.addText.visibility = View.VISIBLE
            for (str in textList) {

            }
        }
    }

    /**
     * toggleSoftInput with SHOW_FORCED shows the keyboard even when the input does not have focus
     * yet.
     */
    fun showKeyboard() {
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    @SuppressLint("StaticFieldLeak")
    inner class SaveCustomSticker : AsyncTask<String, Any?, String>() {
        private var stickerCapture: Bitmap? = null
        private var maskCapture: Bitmap? = null

        /**
         * Copies both layers on the UI thread before the background work starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            try {
                // The drawing cache is copied with createBitmap before it is disabled, so the copy
                // stays valid after the cache is released.
                binding.stickerLayoutView.setDrawingCacheEnabled(true)
                stickerCapture = Bitmap.createBitmap(binding.stickerLayoutView.getDrawingCache())
                binding.stickerLayoutView.setDrawingCacheEnabled(false)

                binding.stickerLayout.setDrawingCacheEnabled(true)
                maskCapture = Bitmap.createBitmap(binding.stickerLayout.getDrawingCache())
                binding.stickerLayout.setDrawingCacheEnabled(false)
            } catch (err: OutOfMemoryError) {
                err.printStackTrace()
                System.gc()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun doInBackground(vararg params: String): String {
            var path = ""
            // THREAD_PRIORITY_BACKGROUND (10) plus THREAD_PRIORITY_MORE_FAVORABLE (-1) gives
            // priority 9, slightly above normal background work.
            android.os.Process.setThreadPriority(
                android.os.Process.THREAD_PRIORITY_BACKGROUND + android.os.Process.THREAD_PRIORITY_MORE_FAVORABLE
            )
            try {
                // params[0] is the output file path; its parent folders are created before
                // anything is written.
                File(params[0]).parentFile.mkdirs()
                // The sticker layer was copied on the UI thread in onPreExecute.
                var croppedImage: Bitmap = stickerCapture!!
                // Both layers are scaled to the same 512x512 size so the mask lines up with the
                // sticker image pixel for pixel, e.g. 1080 px shrinks by about 0.474.
                croppedImage = Bitmap.createScaledBitmap(croppedImage, 512, 512, true)

                val glassMask: Bitmap =
                    Bitmap.createScaledBitmap(maskCapture!!, 512, 512, true)

                val canvas = Canvas(croppedImage)
                val paint: Paint = Paint()
                paint.setAntiAlias(true)
                // With XOR, pixels that are opaque in both layers become transparent, and pixels
                // that are opaque in only one layer are kept.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)

                // combine the sticker layer with the layout layer using XOR
                canvas.drawBitmap(glassMask, 0F, 0F, paint)
                val ostream = FileOutputStream(params[0])
                // PNG is lossless, so the quality value 100 does not change the output.
                croppedImage.compress(Bitmap.CompressFormat.PNG, 100, ostream)
                ostream.flush()
                ostream.close()
                croppedImage.recycle()
                path = params[0]
            } catch (err: OutOfMemoryError) {
                err.printStackTrace()
                System.gc()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The path stays empty unless the file was written in full, and onPostExecute treats
            // an empty string as failure.
            return path
        }

        /**
         * On success the result holds the path, the texts under "textData" and the fonts under
         * "textDataFont", plus "position" when a position was received.
         */
        override fun onPostExecute(result: String) {
            super.onPostExecute(result)
            if (result != "") {
                val mIntent = Intent()
                mIntent.putExtra("path", result)
                mIntent.putStringArrayListExtra("textData", textList)
                mIntent.putStringArrayListExtra("textDataFont", fontList)
                if (initialPosition != -1) {
                    mIntent.putExtra("position", initialPosition)
                }
                setResult(RESULT_OK, mIntent)
                finish()

            } else {
                // On failure the result is RESULT_CANCELED with an empty "path" extra.
                setResult(RESULT_CANCELED, Intent().putExtra("path", result))
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
