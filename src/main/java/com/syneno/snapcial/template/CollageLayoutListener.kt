/*
 * Builds the template editor canvas once the hint panel has been laid out. It caches the panel's
 * measured size in app settings, derives scale factors from the template's design size, and adds
 * views for the background, for image layers with optional frames, and for text layers with their
 * label images, all on toolbarPanel. Each added view is also recorded as a TemplateLayerModel in
 * activity.collageList, in the order the views are added. It then wires the canvas click handler
 * and the gesture detectors, and finally rewrites the template's relative asset paths to absolute
 * ones on an IO coroutine. All state is read from and written to the TemplateEditorActivity passed
 * in.
 */
package com.syneno.snapcial.template

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.syneno.saveAppSetting
import com.syneno.collagelib.RotationGestureDetector
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.custom.MaskingShapeableImageView
import com.syneno.snapcial.template.custom.TemplateTextSticker
import com.syneno.snapcial.template.pojo.TemplateLayerModel

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pelroro.ActivityResultHandler
import pelroro.TemplateEditorCallback

/**
 * One-shot layout listener that fills the editor canvas; useAltSizeKeys picks which pair of
 * app-setting keys holds the cached canvas size for most ratios.
 */
class CollageLayoutListener(
    private val binding: ActivityTemplateBinding,
    private val activity: TemplateEditorActivity,
    private val useAltSizeKeys: Boolean,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on the first global layout of hintPanel, when its measured width and height are
     * available to size the canvas.
     */
    override fun onGlobalLayout() {
        // Unregisters before doing any work, so the build runs once; a second pass would add every
        // view again and prefix asset paths a second time.
        binding.hintPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Without template data nothing is built, and the listener has already been removed, so it
        // will not retry.
        val template = activity.templateData ?: return
        // Color.parseColor throws IllegalArgumentException if the template's background color
        // string is not a valid color.
        val bgColor = Color.parseColor(template.templateJson.backgroundColor)
        val root = binding.toolbarPanel
        root.setBackgroundColor(bgColor)
        // the canvas size is measured once per ratio and then read back from the app settings
        when (activity.templateRatio.ordinal) {
            // This ratio stores only the measured height under a single key, then reads that same
            // value back into both animationMode and dragOffsetX.
            1 -> {
                if (useAltSizeKeys) {
                    // A missing DAO or missing value yields 0, which is treated as not yet saved.
                    val savedSize = RoomDatabaseGst.getAppSettingsDao()?.getValue(87)?.toInt() ?: 0
                    if (savedSize == 0) {
                        saveAppSetting(87, binding.hintPanel.measuredHeight.toString())
                    }
                    // animationMode and dragOffsetX hold the target canvas width and height in
                    // pixels, and are used that way below.
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(87)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(87)?.toInt() ?: 0
                } else {
                    val savedSize = RoomDatabaseGst.getAppSettingsDao()?.getValue(86)?.toInt() ?: 0
                    if (savedSize == 0) {
                        saveAppSetting(86, binding.hintPanel.measuredHeight.toString())
                    }
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(86)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(86)?.toInt() ?: 0
                }
            }

            // The first key holds width and the second height; both are written only when the
            // stored width is 0, so later builds reuse the first measurement even if the panel
            // size changes.
            2 -> {
                if (useAltSizeKeys) {
                    val savedWidth = RoomDatabaseGst.getAppSettingsDao()?.getValue(84)?.toInt() ?: 0
                    if (savedWidth == 0) {
                        saveAppSetting(84, binding.hintPanel.measuredWidth.toString())
                        saveAppSetting(85, binding.hintPanel.measuredHeight.toString())
                    }
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(84)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(85)?.toInt() ?: 0
                } else {
                    val savedWidth = RoomDatabaseGst.getAppSettingsDao()?.getValue(82)?.toInt() ?: 0
                    if (savedWidth == 0) {
                        saveAppSetting(82, binding.hintPanel.measuredWidth.toString())
                        saveAppSetting(83, binding.hintPanel.measuredHeight.toString())
                    }
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(82)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(83)?.toInt() ?: 0
                }
            }

            3 -> {
                if (useAltSizeKeys) {
                    val savedWidth = RoomDatabaseGst.getAppSettingsDao()?.getValue(90)?.toInt() ?: 0
                    if (savedWidth == 0) {
                        saveAppSetting(90, binding.hintPanel.measuredWidth.toString())
                        saveAppSetting(91, binding.hintPanel.measuredHeight.toString())
                    }
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(90)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(91)?.toInt() ?: 0
                } else {
                    val savedWidth = RoomDatabaseGst.getAppSettingsDao()?.getValue(88)?.toInt() ?: 0
                    if (savedWidth == 0) {
                        saveAppSetting(88, binding.hintPanel.measuredWidth.toString())
                        saveAppSetting(89, binding.hintPanel.measuredHeight.toString())
                    }
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(88)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(89)?.toInt() ?: 0
                }
            }

            // This ratio ignores useAltSizeKeys and checks the height key rather than the width
            // key before saving both.
            4 -> {
                val savedHeight = RoomDatabaseGst.getAppSettingsDao()?.getValue(98)?.toInt() ?: 0
                if (savedHeight == 0) {
                    saveAppSetting(97, binding.hintPanel.measuredWidth.toString())
                    saveAppSetting(98, binding.hintPanel.measuredHeight.toString())
                }
                activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(97)?.toInt() ?: 0
                activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(98)?.toInt() ?: 0
            }

            else -> {
                // Applies to every ordinal not listed above, including ordinal 0.
                if (useAltSizeKeys) {
                    val savedWidth = RoomDatabaseGst.getAppSettingsDao()?.getValue(95)?.toInt() ?: 0
                    if (savedWidth == 0) {
                        saveAppSetting(95, binding.hintPanel.measuredWidth.toString())
                        saveAppSetting(96, binding.hintPanel.measuredHeight.toString())
                    }
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(95)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(96)?.toInt() ?: 0
                } else {
                    val savedWidth = RoomDatabaseGst.getAppSettingsDao()?.getValue(93)?.toInt() ?: 0
                    if (savedWidth == 0) {
                        saveAppSetting(93, binding.hintPanel.measuredWidth.toString())
                        saveAppSetting(94, binding.hintPanel.measuredHeight.toString())
                    }
                    activity.animationMode = RoomDatabaseGst.getAppSettingsDao()?.getValue(93)?.toInt() ?: 0
                    activity.dragOffsetX = RoomDatabaseGst.getAppSettingsDao()?.getValue(94)?.toInt() ?: 0
                }
            }
        }
        // Scale factors map template design units to pixels, e.g. a saved width of 540 and a
        // template width of 1080 give baseWidth 0.5.
        activity.baseWidth = activity.animationMode.toFloat() / template.templateJson.width
        activity.baseHeight = activity.dragOffsetX.toFloat() / template.templateJson.height
        // Multiplying back gives the saved size again up to rounding, e.g. 1080 × 0.5 = 540.
        activity.canvasWidth = (template.templateJson.width * activity.baseWidth).roundToInt()
        activity.canvasHeight = (template.templateJson.height * activity.baseHeight).roundToInt()
        val imageViewBg =
            AppCompatImageView(activity)
        // The background view takes the template's background id, so it can be found by that id
        // like any other layer.
        imageViewBg.id = template.templateJson.backgroundId
        imageViewBg.scaleType = ImageView.ScaleType.CENTER_CROP
        // Layout params are set after addView because a freshly built view has none until the
        // parent assigns defaults; assigning the fields first would throw a NullPointerException.
        root.addView(imageViewBg)
        imageViewBg.layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        imageViewBg.layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        // An empty image name makes a color-only background. If decoding fails, the view stays
        // blank but the list entry is still added.
        if (template.templateJson.backgroundImage != "") {
            BitmapFactory.decodeFile("${activity.filesDir}/${template.id}/${template.templateJson.backgroundImage}")
                ?.let {
                    imageViewBg.setImageBitmap(it)
                }
            // The entry's value is the full file path of the background image.
            activity.collageList.add(
                TemplateLayerModel(
                    template.templateJson.backgroundId,
                    "${activity.filesDir}/${template.id}/${template.templateJson.backgroundImage}",
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    true
                )
            )
        } else {
            // Here the entry's value is the template's color string rather than a path.
            activity.collageList.add(
                TemplateLayerModel(
                    template.templateJson.backgroundId,
                    template.templateJson.backgroundColor,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    true
                )
            )
        }
        // animateViewSize takes height before width. The same order is used for every layer below.
        activity.animateViewSize(
            root,
            activity.canvasHeight,
            activity.canvasWidth,
            activity.animationDuration
        )
        // add image layers
        template.templateJson.imageLayers.forEachIndexed { ind, imageLayer ->
            if (ind < activity.templateItems.size && ind < activity.bitmapCache.size) {
                // A non-empty mask name gives a masking view loaded from the template folder;
                // otherwise a plain image view is used.
                val iv = if (imageLayer.mask.isNotEmpty()) {
                    MaskingShapeableImageView(
                        activity,
                        "${activity.filesDir}/${template.id}/${imageLayer.mask}"
                    )
                } else {
                    AppCompatImageView(
                        activity
                    )
                }
                // Each image layer starts hidden in the visibility map, keyed by its id.
                activity.imageLayerVisibility[imageLayer.id] = false
                iv.id = imageLayer.id
                if (imageLayer.rotation != 0f) {
                    iv.rotation = imageLayer.rotation
                }
                // MATRIX scale type makes the view draw the bitmap through imageMatrix, which is
                // set below.
                iv.scaleType = ImageView.ScaleType.MATRIX
                // The view starts at 0×0 and reaches its layer size through animateViewSize.
                iv.layoutParams =
                    ViewGroup.LayoutParams(
                        0,
                        0
                    )
                iv.x = imageLayer.x * activity.baseWidth
                iv.y = imageLayer.y * activity.baseHeight
                root.addView(iv)
                // Every templateItems entry used here must be GalleryData, or the cast throws
                // ClassCastException. The entry records the picked image's uri.
                activity.collageList.add(
                    TemplateLayerModel(
                        imageLayer.id,
                        (activity.templateItems[ind] as GalleryData).uri,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        false
                    )
                )
                val bitmap = activity.bitmapCache[ind]
                // The target pixel size is rounded before dividing by the bitmap size. For
                // example, a 400×300 slot and an 800×400 bitmap give scaleX 0.5 and scaleY 0.75.
                val scaleX = (imageLayer.width * activity.baseWidth)
                    .roundToInt() / bitmap.width.toFloat()
                val scaleY = (imageLayer.height * activity.baseHeight)
                    .roundToInt() / bitmap.height.toFloat()
                // currentMatrix is shared on the activity, so it is reset for each layer before
                // the new scale is set.
                activity.currentMatrix.reset()
                // Taking the larger factor fills both sides of the slot. In the example, 0.75
                // turns the bitmap into 600×300, which overflows the width. The matrix only
                // scales, so the overflow extends past the right edge.
                val scaleToFill = maxOf(scaleX, scaleY)
                activity.currentMatrix.setScale(scaleToFill, scaleToFill)
                iv.imageMatrix = activity.currentMatrix
                iv.setImageBitmap(bitmap)
                activity.animateViewSize(
                    iv,
                    (imageLayer.height * activity.baseHeight).roundToInt(),
                    (imageLayer.width * activity.baseWidth).roundToInt(),
                    activity.animationDuration
                )
                // The activity handles touches on the image so the user can move and edit it.
                iv.setOnTouchListener(activity)
                // A frame, when present, becomes a separate RelativeLayout sibling with the frame
                // bitmap as its background.
                if (imageLayer.frame != null) {
                    imageLayer.frame?.let {
                        val frameLayout = RelativeLayout(activity)
                        frameLayout.id = it.id
                        if (it.rotation != 0f) {
                            frameLayout.rotation = it.rotation
                        }
                        frameLayout.layoutParams = ViewGroup.LayoutParams(0, 0)
                        frameLayout.x = it.x * activity.baseWidth
                        frameLayout.y = it.y * activity.baseHeight
                        BitmapFactory.decodeFile("${activity.filesDir}/${template.id}/${it.image}")
                            ?.let { bitmap ->
                                frameLayout.background = BitmapDrawable(activity.resources, bitmap)
                            }
                        // It is added after its image view, so it draws on top of that image.
                        root.addView(frameLayout)
                        activity.animateViewSize(
                            frameLayout,
                            (it.height * activity.baseHeight).roundToInt(),
                            (it.width * activity.baseWidth).roundToInt(),
                            activity.animationDuration
                        )
                        // The frame entry stores the frame image's full path.
                        activity.collageList.add(
                            TemplateLayerModel(
                                it.id,
                                "${activity.filesDir}/${template.id}/${it.image}",
                                false,
                                false,
                                false,
                                true,
                                false,
                                false,
                                false,
                                false
                            )
                        )
                    }
                }
            }
        }
        // add text layers
        template.templateJson.layoutText.forEach { textLayer ->
            if (textLayer.textBgLabel.isNotEmpty()) {
                // Label images are added before their text sticker, so they draw beneath the text.
                textLayer.textBgLabel.forEach { bgLabel ->
                    val imageView = AppCompatImageView(activity)
                    imageView.id = bgLabel.id
                    root.addView(imageView)
                    imageView.x = bgLabel.x * activity.baseWidth
                    imageView.y = bgLabel.y * activity.baseHeight
                    BitmapFactory.decodeFile("${activity.filesDir}/${template.id}/${bgLabel.image}")
                        ?.let {
                            imageView.setImageBitmap(it)
                        }
                    activity.animateViewSize(
                        imageView,
                        (bgLabel.height * activity.baseHeight).roundToInt(),
                        (bgLabel.width * activity.baseWidth).roundToInt(),
                        activity.animationDuration
                    )
                    // Label entries store an empty value.
                    activity.collageList.add(
                        TemplateLayerModel(
                            imageView.id,
                            "",
                            false,
                            true,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false
                        )
                    )
                }
            }
            val rchEditTxt = TemplateTextSticker(activity)
            // Each text layer starts unmarked in addedTextIds, keyed by its parent id.
            activity.addedTextIds[textLayer.idParent] = false
            rchEditTxt.id = textLayer.idParent
            rchEditTxt.layoutParams =
                ViewGroup.LayoutParams(
                    (textLayer.width * activity.baseWidth).roundToInt(),
                    (textLayer.height * activity.baseHeight).roundToInt()
                )
            rchEditTxt.x = textLayer.x * activity.baseWidth
            rchEditTxt.y = textLayer.y * activity.baseHeight
            // A font name starting with fonts/ or with filesDir is passed through as is. Any other
            // non-empty name is resolved inside the template folder. An empty name leaves the
            // default typeface.
            if (textLayer.fontName.startsWith("fonts/")) {
                rchEditTxt.setTypeface(textLayer.fontName)
            } else if (textLayer.fontName.startsWith("${activity.filesDir}")) {
                rchEditTxt.setTypeface(textLayer.fontName)
            } else if (textLayer.fontName != "") {
                activity.currentFontName =
                    "${activity.filesDir}/${template.id}/${textLayer.fontName}"
                // The resolved absolute path is written back into the layer, so later reads of
                // fontName get the full path.
                textLayer.fontName = activity.currentFontName
                rchEditTxt.setTypeface(textLayer.fontName)
            }
            rchEditTxt.setText(textLayer.text)
            // An empty color string leaves the sticker's default color in place.
            if (textLayer.textColor != "") {
                activity.currentTextColor = textLayer.textColor
                rchEditTxt.applyColor(
                    tempColor = 0,
                    color = activity.currentTextColor
                )
            }
            root.addView(rchEditTxt)
            rchEditTxt.setCallback(TemplateEditorCallback(activity, binding, 5))
            // When the sticker has no scale or rotate handle, the ?. calls skip that handle.
            rchEditTxt.scale?.setOnTouchListener(activity)
            rchEditTxt.rotate?.setOnTouchListener(activity)
            rchEditTxt.setOnTouchListener(activity)
            rchEditTxt.applyPreset(4)
            activity.animateViewSize(
                rchEditTxt,
                (textLayer.height * activity.baseHeight).roundToInt(),
                (textLayer.width * activity.baseWidth).roundToInt(),
                activity.animationDuration
            )
            // Text entries store an empty value.
            activity.collageList.add(
                TemplateLayerModel(
                    rchEditTxt.id,
                    "",
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                )
            )
            rchEditTxt.setOnTouchListener(activity)
        }
        // Sticker models are cleared for the newly built canvas.
        if (activity.stickerModels.isNotEmpty())
            activity.stickerModels.clear()
        // A tap on the canvas itself clears all text selections, hides the text editor and
        // selection panel, refreshes the layer list from collageList and toggles the collage
        // panel.
        root.setOnClickListener {
            activity.addedTextIds.replaceAll { _, _ -> false }
            activity.hideTextEditor(binding)
            binding.selectionListerPanel.isVisible = false
            binding.backgroundPanel.backgroundTintList =
                android.content.res.ColorStateList.valueOf(
                    "#555555".toColorInt()
                )
            // The adapter receives the same list object that was filled during this build.
            activity.layerAdapter.layers = activity.collageList
            activity.layerAdapter.notifyDataSetChanged()
            binding.collageViewPanel.isVisible = !binding.collageViewPanel.isVisible
        }
        // The detectors are created after all layer views exist and are stored on the activity.
        val gestureListner = CollageTapListener(activity, binding, template)
        activity.gestureDetector = GestureDetector(activity, gestureListner)
        activity.rotationDetector =
            RotationGestureDetector(
                ActivityResultHandler(activity, 4)
            )
        val scaleListener = CollageScaleListener(activity)
        activity.scaleDetector = ScaleGestureDetector(activity, scaleListener)
        // Rewrites the template's asset names to absolute paths off the main thread. This runs
        // after the views above have already decoded with their own built paths. Because the
        // prefix is prepended unconditionally, it must run only once per template, which the
        // listener removal ensures. An empty background name becomes the bare folder path.
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                activity.absolutePath = "${activity.filesDir}/${template.id}/"
                template.templateJson.backgroundImage = "${activity.absolutePath}${template.templateJson.backgroundImage}"
                // Frame images of every image layer get the prefix, including layers that were
                // skipped above for lacking a picked item.
                for (imageLayer in template.templateJson.imageLayers) {
                    if (imageLayer.frame != null) {
                        imageLayer.frame?.image = "${activity.absolutePath}${imageLayer.frame?.image}"
                    }
                }
                // Label images of every text layer are prefixed the same way.
                for (textLayoutLayer in template.templateJson.layoutText) {
                    for (label in textLayoutLayer.textBgLabel) {
                        label.image = "${activity.absolutePath}${label.image}"
                    }
                }
            }
        }
    }
}
