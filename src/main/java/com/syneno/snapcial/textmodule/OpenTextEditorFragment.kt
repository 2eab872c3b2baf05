/*
 * A text editing panel that collects a string plus styling choices (size, font, colors, border,
 * shadow, opacity, bold, italic, underline, strike-through) and reports the whole set through
 * styleCallback whenever one of them changes. Views come from one lazily inflated binding;
 * onViewCreated wires the sliders, buttons, tabs and a text watcher to this fragment, and
 * onDestroyView unregisters them. Text enters through applyTextModel, whose own setText is
 * swallowed once by skipNextTextChange, while close and done raise ignoreTextChange to mute the
 * watcher until the next applyTextModel. The toolbar buttons switch the bottom area between
 * keyboard, font list, color tabs and size options through highlightToolButton and
 * setToolVisibility.
 */
package com.syneno.snapcial.textmodule

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.syneno.SpiralRoot
import com.syneno.canvastext.TextData
import com.syneno.db.rooms.Font
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.util.textColors
import com.syneno.snapcial.databinding.FragmentOpenTextEditorBinding
import com.syneno.snapcial.store.activity.NewStoreActivity
import com.syneno.snapcial.template.custom.KeyboardHeightProvider
import com.syneno.snapcial.template.pojo.LayoutTextModel
import com.syneno.snapcial.textmodule.adapter.FontsAdapter
import com.syneno.snapcial.textmodule.adapter.FontsOpenColorAdapter
import java.io.File
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import pelroro.AdapterItemCallback
import pelroro.EditorEventListener
import pelroro.DeferredActionRunnable
import pelroro.FileExistenceChecker
import pelroro.KeyboardLayoutListener
import pelroro.TaskRunnable

class OpenTextEditorFragment : Fragment(), View.OnClickListener, Slider.OnChangeListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Read from the editor's layout params in onViewCreated, and only on versions below API 30; on
     * newer versions it keeps its last value.
     */
    var layoutHeight: Int = 0
    /**
     * When both are set, applyTextModel loads from textData and ignores layoutModel; layoutModel
     * is used only when textData is null.
     */
    private var textData: TextData? = null
    private var layoutModel: LayoutTextModel? = null

    private var ignoreTextChange = false
    private var skipNextTextChange = false

    /**
     * The four style flags flip in onClick and go unchanged to styleCallback; the matching button
     * shows a selection background while its flag is true.
     */
    private var isBold = false
    private var isItalic = false
    private var isUnderline = false
    private var isStrikeThrough = false
    /**
     * Set by the toolbar branches of onClick so that at most one is true; the keyboard and fonts
     * branches clear both.
     */
    var colorMode = false
    var alignMode = false

    /**
     * Raw slider values as the user last dragged them; only fromUser changes in onValueChange
     * update them, so loading a model leaves them as they were. notifyStyleChanged turns
     * shadowOpacity and opacity into alpha values and passes the others through.
     */
    private var borderWidth = 0f
    private var shadowX = 0f
    private var shadowY = 0f
    private var shadowRadius = 0f
    private var shadowOpacity = 0f
    private var opacity = 0f

    /**
     * Receives the full current style on each notifyStyleChanged; while it is null,
     * notifyStyleChanged does nothing.
     */
    var styleCallback: ((
        text: String,
        textColor: Int?,
        backgroundColor: Int?,
        strokeColor: Int?,
        fontSize: Float,
        fontName: String?,
        strokeWidth: Float?,
        shadowXpx: Float?,
        shadowYpx: Float?,
        shadowBlurPx: Float?,
        shadowAlpha: Int?,
        bgAlpha: Int,
        isBold: Boolean,
        isItalic: Boolean,
        isUnderline: Boolean,
        isStrickthrough: Boolean
    ) -> Unit)? = null

    /**
     * Receives the rounded font size, and only when the user drags the size slider.
     */
    var sizeChangeListener: ((Int) -> Unit)? = null

    val mainHandler = Handler(Looper.getMainLooper())
    val pendingRunnable = DeferredActionRunnable(this, 22)

    /**
     * These start as the resource id R.color.bg_text_minus_1; notifyStyleChanged treats that exact
     * value in textColor or borderColor as no choice and sends defaultColor in its place.
     */
    var defaultColor = R.color.bg_text_minus_1

    /* bg text */
    var textColor = R.color.bg_text_minus_1

    /* stroke color */
    var borderColor = R.color.bg_text_minus_1

    /**
     * Starting size and the value that close and done restore, with the size slider set to match.
     */
    private var fontSize = 100f
    /**
     * An empty name means no font is chosen yet, which lets the first opening of the font list
     * pick a default.
     */
    var fontName = ""
    /**
     * Filled from the font DAO in onViewCreated and again when the store returns; the font list
     * copies it into its adapter the first time it opens.
     */
    private var fonts = ArrayList<Font>()

    /**
     * Built on first use, the first time the color tool opens; NONE locking means it must only be
     * touched on the main thread.
     */
    private val colorAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FontsOpenColorAdapter(textColors, AdapterItemCallback(this, 0))
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is created, as
     * the Activity Result API requires. The callback ignores the result code and reloads each time
     * the store closes.
     */
    private val storeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A font bought or downloaded in the store joins the list.
            fonts = ArrayList(RoomDatabaseGst.getFontDao().getAll())
            // Clearing before adding keeps each font listed once after a reload.
            fontsAdapter.fonts.clear()
            fontsAdapter.fonts.addAll(fonts)
            fontsAdapter.notifyDataSetChanged()
        }

    /**
     * The initializer calls requireContext, so first use must happen while the fragment is
     * attached.
     */
    private val fontsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FontsAdapter(requireContext(), AdapterItemCallback(this, 1))
    }
    /** Set once the editor is laid out (DeferredActionRunnable kind 22). */
    var isReady = false

    /**
     * Inflated once from the host activity's inflater and kept for the fragment's lifetime, so a
     * recreated view reuses the same views. If no activity is attached at first access the null
     * result is cached too, and every method that begins with binding ?: return then does nothing.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        val layoutInflater = activity?.layoutInflater
        layoutInflater?.let { FragmentOpenTextEditorBinding.inflate(it) }
    }
    /**
     * Default synchronized lazy; requireContext means the first keyboard show or hide must happen
     * while attached.
     */
    private val inputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Stores the models before checking binding, so a call made before the view exists is repeated
     * by onViewCreated. With a binding it re-enables the watcher, clicks the keyboard button,
     * applies initialText, then loads text, size and font from textData or else from layoutModel.
     */
    fun applyTextModel(
        data: TextData? = null,
        model: LayoutTextModel? = null
    ) {
        layoutModel = model
        textData = data
        val binding = binding ?: return
        ignoreTextChange = false
        // performClick runs the actionKeyBoard branch of onClick at once: focus, highlight and
        // show the keyboard.
        binding.actionKeyBoard.performClick()

        // This setText happens before skipNextTextChange is raised, so when the watcher is
        // attached it passes through and calls notifyStyleChanged.
        val initial = initialText
        if (initial != null) {
            binding.editText.setText(initial)
            binding.editText.setSelection(initial.length)
        }

        if (textData != null) {

            // Raised just before setText because the watcher runs from inside setText and clears
            // the flag there.
            skipNextTextChange = true

            binding.editText.setText(textData?.text ?: "")
            binding.editText.setSelection(binding.editText.text?.length ?: 0)

            // The slider is capped at 150 but the label and fontSize keep the full value: a
            // textSize of 200 puts the slider at 150 and the label at "200"; a null size falls
            // back to 60. A value set in code is not fromUser, so onValueChange does not update
            // fontSize here.
            binding.sliderTextSize.value = (textData?.textSize ?: 60f).coerceAtMost(150f)
            binding.txtSizeProgress.text = Math.round(textData?.textSize ?: 60f).toString()
            fontSize = textData?.textSize ?: 60f
            fontName = textData?.fontPath ?: ""
        } else if (layoutModel != null) {
            skipNextTextChange = true

            binding.editText.setText(layoutModel?.text ?: "")
            binding.editText.setSelection(binding.editText.text?.length ?: 0)

            binding.sliderTextSize.value = (layoutModel?.fontSize ?: 60f).coerceAtMost(150f)
            binding.txtSizeProgress.text = Math.round(layoutModel?.fontSize ?: 60f).toString()
            fontSize = layoutModel?.fontSize ?: 60f
            fontName = layoutModel?.fontName ?: ""
            layoutModel?.fontName
        }

        // The watcher skipped the load, so the three tool buttons are enabled here from whatever
        // text is now shown.
        binding.actionColor.isEnabled = !binding.editText.text.isNullOrEmpty()
        binding.actionAlign.isEnabled = !binding.editText.text.isNullOrEmpty()
        binding.actionFonts.isEnabled = !binding.editText.text.isNullOrEmpty()
    }

    /**
     * Sends the current text and style to styleCallback and returns early without a binding or a
     * callback. The callback's textColor slot gets defaultColor, its backgroundColor slot gets
     * textColor and its strokeColor slot gets borderColor, an unset value in either being replaced
     * by defaultColor.
     */
    fun notifyStyleChanged() {
        val binding = binding ?: return
        val cb = styleCallback ?: return
        // The two alpha arguments invert a 0 to 100 slider value into 0 to 255: opacity 40 gives
        // 255 minus round(102.0) = 153, opacity 0 gives 255 and 100 gives 0.
        cb(
            binding.editText.text.toString(),

            defaultColor,
            if (textColor == R.color.bg_text_minus_1) defaultColor else textColor,
            if (borderColor == R.color.bg_text_minus_1) defaultColor else borderColor,
            fontSize,
            fontName,
            borderWidth,
            shadowX,
            shadowY,
            if (shadowRadius == 0f) 0f else shadowRadius,
            255 - Math.round(shadowOpacity / 100f * 255f),
            255 - Math.round(opacity / 100f * 255f),
            isBold,
            isItalic,
            isUnderline,
            isStrikeThrough
        )
    }


    /**
     * Shows the tool panel for the tab's position; ignored when the tab or the binding is null.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { binding?.let { setToolVisibility(it, tab.position) } }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Reselection does nothing, so tapping the current tab does not re-show its controls.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Returns the shared binding root instead of inflating from inflater; null when no activity
     * was attached at the first binding access.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding?.root
    }

    /**
     * Redraws the font list when stored setting 133 reads true. parseBoolean gives false for
     * anything but "true" in any letter case, and a missing DAO or value counts as "false".
     */
    override fun onResume() {
        super.onResume()
        if (java.lang.Boolean.parseBoolean(
                RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false"
            )
        ) {
            // Any exception from the redraw is swallowed so resuming always continues.
            try {
                fontsAdapter.notifyDataSetChanged()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Written into the text field both in onViewCreated and at the start of applyTextModel, with
     * the cursor moved to its end.
     */
    var initialText: String? = null
    /**
     * When true, close, done, fonts, color and align hide the keyboard, and done keeps the text
     * instead of clearing it.
     */
    var hideKeyboardOnAction = false
    /**
     * Runs after close, and after done when hideKeyboardOnAction is false, once the text has been
     * cleared.
     */
    var clearCallback: (() -> Unit)? = null
    var hasPendingState = false
    /**
     * Kept so onDestroyView removes the same watcher instance that was added.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Unregisters what onViewCreated added. Because the binding outlives the view, skipping this
     * would add a second copy of each slider, tab and text listener when the view is recreated;
     * click listeners are replaced by setOnClickListener and need no removal.
     */
    override fun onDestroyView() {
        // A replacing editor has already set its own listener on the decor view (it is created
        // before this view is destroyed), so only the last editor clears it.
        if (Build.VERSION.SDK_INT >= 30 && parentFragmentManager.fragments.none { it is OpenTextEditorFragment && it !== this }) {
            activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        }
        binding?.let { b ->
            b.sliderBorder.removeOnChangeListener(this)
            b.sliderShadowX.removeOnChangeListener(this)
            b.sliderShadowY.removeOnChangeListener(this)
            b.sliderShadowRadius.removeOnChangeListener(this)
            b.sliderOpacity.removeOnChangeListener(this)
            b.sliderShadowOpacityRadius.removeOnChangeListener(this)
            b.sliderTextSize.removeOnChangeListener(this)
            b.tabTextOptions.removeOnTabSelectedListener(this)
            textWatcher?.let { b.editText.removeTextChangedListener(it) }
        }
        textWatcher = null
        super.onDestroyView()
    }

    /**
     * Loads fonts, installs keyboard tracking for the running API level, wires every control to
     * this fragment, attaches the text watcher, then applies initialText and any model set
     * earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val database: RoomDatabaseGst? = RoomDatabaseGst.getDatabase()
        fonts = ArrayList(RoomDatabaseGst.getFontDao().getAll())
        val binding = binding ?: return
        // On API 30 and above keyboard changes arrive as window insets on the decor view; below it
        // a KeyboardHeightProvider with a zero-width, full-height content and a transparent
        // background is used, and a KeyboardLayoutListener on that content is given an
        // EditorEventListener.
        if (Build.VERSION.SDK_INT >= 30) {
            val window = activity?.window
            val decor = window?.decorView
            if (decor != null) {
                val winInsetsListener = EditorEventListener(binding, this)
                ViewCompat.setOnApplyWindowInsetsListener(decor, winInsetsListener)
            }

        } else {
            val params = binding.layoutTextEditor.layoutParams as ConstraintLayout.LayoutParams
            // Records the editor height before any keyboard adjustment.
            layoutHeight = params.height
            val context = requireContext()
            val windowManager = requireActivity().windowManager
            val onHeightChangeListener = EditorEventListener(binding, this)
            val keyboardHeightProvider = KeyboardHeightProvider(context)
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val activityRootView = linearLayout
            var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?
            run {
                keyboardLayoutListener = KeyboardLayoutListener(0, windowManager, activityRootView, onHeightChangeListener)
            }
            // The layout listener watches the standalone LinearLayout that becomes the provider's
            // content view, not the fragment's own views.
            activityRootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
            keyboardHeightProvider.contentView = linearLayout
            keyboardHeightProvider.softInputMode = 21
            keyboardHeightProvider.inputMethodMode = 1
            keyboardHeightProvider.width = 0
            keyboardHeightProvider.height = WindowManager.LayoutParams.MATCH_PARENT
            keyboardHeightProvider.setBackgroundDrawable(ColorDrawable(0))
            // Posted to the root view rather than run during onViewCreated.
            binding.root.post(
                TaskRunnable(
                    16,
                    keyboardHeightProvider,
                    binding.root
                )
            )
        }

        // Disabled until the text watcher or applyTextModel sees non-empty text.
        binding.actionColor.isEnabled = false
        binding.actionAlign.isEnabled = false
        binding.actionFonts.isEnabled = false
        // Click listeners make the two containers clickable, so taps on them end in the empty
        // branch of onClick instead of reaching the views behind.
        binding.layoutEditView.setOnClickListener(this)
        binding.layoutTextEditor.setOnClickListener(this)
        binding.actionClose.setOnClickListener(this)
        binding.actionKeyBoard.setOnClickListener(this)
        binding.actionFonts.setOnClickListener(this)
        binding.actionColor.setOnClickListener(this)
        binding.actionDone.setOnClickListener(this)
        binding.actionAlign.setOnClickListener(this)
        binding.actionBold.setOnClickListener(this)
        binding.actionItalic.setOnClickListener(this)
        binding.actionUnderLine.setOnClickListener(this)
        binding.actionStrokeThrough.setOnClickListener(this)
        binding.sliderBorder.addOnChangeListener(this)
        binding.sliderShadowX.addOnChangeListener(this)
        binding.sliderShadowY.addOnChangeListener(this)
        binding.sliderShadowRadius.addOnChangeListener(this)
        binding.sliderOpacity.addOnChangeListener(this)
        binding.sliderShadowOpacityRadius.addOnChangeListener(this)
        binding.sliderTextSize.addOnChangeListener(this)

        // Clicked before the tab listener and the watcher are attached; it focuses the field,
        // shows the keyboard and hides every tool panel.
        binding.actionKeyBoard.performClick()
        binding.tabTextOptions.addOnTabSelectedListener(this)
        binding.ivFontStore.setOnClickListener(this)
        // Color picker changes go to an EditorEventListener, not to this fragment's own listener
        // methods.
        binding.colorBackground.setOnColorChangeListener(
            EditorEventListener(
                binding,
                this
            )
        )

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // ignoreTextChange blocks every update from a close or a done click that applies the
            // text until applyTextModel clears it. skipNextTextChange drops exactly one change: the setText
            // done while loading a model, so that loading does not echo back through
            // styleCallback.
            override fun afterTextChanged(editable: Editable?) {
                if (ignoreTextChange) return
                if (skipNextTextChange) {
                    skipNextTextChange = false
                    return
                }
                // Every user edit reports the full style, then enables or disables the tool
                // buttons by whether any text remains.
                notifyStyleChanged()
                val hasText = !editable.isNullOrEmpty() && editable.length > 0
                val b = binding
                b.actionColor.isEnabled = hasText
                b.actionAlign.isEnabled = hasText
                b.actionFonts.isEnabled = hasText
            }
        }
        binding.editText.addTextChangedListener(watcher)
        textWatcher = watcher

        // Runs after the watcher is attached, so unless ignoreTextChange is still true from an
        // earlier close or done on this fragment, it reports a style change and enables the tools.
        initialText?.let {
            binding.editText.setText(it)
            binding.editText.setSelection(it.length)
        }

        // Reapplies models passed to applyTextModel before the view existed; with neither set
        // nothing is loaded.
        if (layoutModel != null || textData != null) {
            applyTextModel(textData, layoutModel)
        }

    }

    /**
     * Only user drags change state; values set in code by applyTextModel, close or done pass
     * without a report. Each branch stores the raw value and updates its label, then one
     * notifyStyleChanged reports the change.
     */
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val b = binding ?: return
        if (fromUser) {
            when (slider.id) {

                R.id.sliderShadowOpacityRadius -> {
                    shadowOpacity = value
                    b.txtShadowRadiusOpacityProgress.text = Math.round(shadowOpacity).toString()
                }

                R.id.sliderOpacity -> {
                    opacity = value
                    b.txtOpacityProgress.text = Math.round(opacity).toString()
                }

                R.id.sliderShadowRadius -> {
                    shadowRadius = value
                    // The label shows five times the slider value: a radius of 3 displays "15",
                    // while shadowRadius keeps 3.
                    b.txtShadowRadiusProgress.text = Math.round(shadowRadius * 5).toString()

                }

                R.id.sliderShadowY -> {
                    shadowY = value
                    b.txtShadowYProgress.text = Math.round(shadowY).toString()
                }

                R.id.sliderShadowX -> {
                    shadowX = value
                    b.txtShadowXProgress.text = Math.round(shadowX).toString()
                }

                R.id.sliderBorder -> {
                    borderWidth = value
                    // Same scaling plus a percent sign: a border of 4 displays "20%", while
                    // borderWidth keeps 4.
                    b.txtBorderProgress.text = Math.round(borderWidth * 5).toString() + "%"
                }

                else -> {
                    /* slider text size */
                    fontSize = value
                    // Any slider without its own branch lands here, and of the registered ones
                    // only sliderTextSize does. The listener gets the rounded size, so 42.6
                    // arrives as 43.
                    sizeChangeListener?.invoke(Math.round(fontSize))
                    b.txtSizeProgress.text = Math.round(fontSize).toString()
                }
            }
            notifyStyleChanged()
        }
    }

    /**
     * Dispatches every button in the editor and does nothing without a binding.
     */
    override fun onClick(view: View?) {
        val binding = binding ?: return
        when (view?.id) {
            R.id.layoutEditView, R.id.layoutTextEditor -> {
            }

            // Muting first keeps the cleared text from reaching styleCallback; the size reset is
            // set in code, so onValueChange ignores it as well.
            R.id.actionClose -> {
                /* Reset text */
                ignoreTextChange = true
                fontSize = 100f
                binding.sliderTextSize.value = 100f
                binding.txtSizeProgress.text = Math.round(fontSize).toString()
                if (hideKeyboardOnAction) {
                    inputMethodManager.hideSoftInputFromWindow(binding.editText.windowToken, 0)
                }
                binding.editText.setText("")
                clearCallback?.invoke()
            }

            R.id.actionDone -> {
                val text: CharSequence = binding.root.resources.getText(R.string.text_not_empty)

                // isValidated is true when the field is empty, which is the case that shows the
                // warning.
                val isValidated = binding.editText.text.toString().isEmpty()

                if (isValidated) {

                    // A short snackbar anchored to the editor, tinted red, with 14sp white bold
                    // text; ignoreTextChange is left as it was.
                    val snack = Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT)

                    snack.setAnchorView(binding.layoutTextEditor)
                    val value =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                    val baseLayout = snack.view
                    baseLayout.backgroundTintList = value
                    val textView = baseLayout
                        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    textView.textSize = 14f
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_bold)
                    snack.show()
                } else {
                    // The text is applied: later changes stay silent until applyTextModel. After
                    // the empty-text snackbar typing still reaches the text.
                    ignoreTextChange = true
                    // With hideKeyboardOnAction the text stays in the field and only the keyboard
                    // closes; otherwise the field is cleared, the size goes back to 100 and
                    // clearCallback runs, none of it reaching styleCallback.
                    if (hideKeyboardOnAction) {
                        inputMethodManager.hideSoftInputFromWindow(binding.editText.windowToken, 0)
                    } else {
                        binding.editText.setText("")
                        fontSize = 100f
                        binding.sliderTextSize.value = 100f
                        binding.txtSizeProgress.text = Math.round(fontSize).toString()
                        clearCallback?.invoke()
                    }
                }
            }

            // Leaves color and align mode, hides every tool panel through highlightToolButton and
            // shows the keyboard for the focused field.
            R.id.actionKeyBoard -> {

                val binding = binding
                colorMode = false
                alignMode = false
                binding.editText.requestFocus()
                highlightToolButton(binding, R.id.actionKeyBoard)
                inputMethodManager.showSoftInput(binding.editText, 0)
            }

            R.id.actionFonts -> {
                val b = binding
                colorMode = false
                alignMode = false

                if (hideKeyboardOnAction) {
                    inputMethodManager.hideSoftInputFromWindow(b.editText.windowToken, 0)
                }

                highlightToolButton(b, R.id.actionFonts)

                // The adapter is attached and filled only on the first open; later opens only
                // switch panels. The tint comes from the app_icon_tint theme attribute, and the
                // casts require the host activity to be a SpiralRoot.
                if (b.rcvFonts.adapter == null) {
                    b.rcvFonts.adapter = fontsAdapter
                    val adapter1 = fontsAdapter
                    val value = TypedValue()
                    val theme: Resources.Theme = (activity as SpiralRoot).theme
                    theme.resolveAttribute(R.attr.app_icon_tint, value, true)
                    adapter1.tintColor = value.data
                    fontsAdapter.fonts.addAll(fonts)

                    // A default font is picked only when none is set and fonts exist: a non-empty
                    // pendingMessage is looked up by font id, otherwise the first font's file
                    // becomes fontName and its family is marked selected, with no styleCallback
                    // report.
                    if (fontName == "" && fonts.isNotEmpty()) {
                        if ((activity as SpiralRoot).pendingMessage != "") {
                            selectFontByName((activity as SpiralRoot).pendingMessage)
                        } else {
                            fontName = fonts[0].file
                            fontsAdapter.selectionMap[fonts[0].fontFamily] = true
                            fontsAdapter.notifyDataSetChanged()
                        }
                    }
                }
                // The fonts panel replaces every other tool area.
                b.rcvFonts.visibility = View.VISIBLE
                b.rcvColor.visibility = View.GONE
                b.tabTextOptions.visibility = View.GONE
                b.colorBackground.visibility = View.GONE
                b.sliderTextSize.visibility = View.GONE
                b.layoutTextOptions.visibility = View.GONE
                b.iconTextSize.visibility = View.GONE
                b.txtSizeProgress.visibility = View.GONE
                b.nsvShadow.visibility = View.GONE

            }

            // Selects color mode; highlightToolButton also selects the first tab, and the color
            // list and picker are shown here after it because its reset hides them.
            R.id.actionColor -> {
                val b = binding
                colorMode = true
                alignMode = false

                if (hideKeyboardOnAction) {
                    inputMethodManager.hideSoftInputFromWindow(b.editText.windowToken, 0)
                }

                highlightToolButton(b, R.id.actionColor)

                b.rcvFonts.visibility = View.GONE
                b.rcvColor.visibility = View.VISIBLE
                b.tabTextOptions.visibility = View.VISIBLE
                b.colorBackground.visibility = View.VISIBLE
                b.sliderTextSize.visibility = View.GONE
                b.layoutTextOptions.visibility = View.GONE
                b.iconTextSize.visibility = View.GONE
                b.txtSizeProgress.visibility = View.GONE
                b.nsvShadow.visibility = View.GONE

                // Attached once; later opens reuse the same adapter.
                if (b.rcvColor.adapter == null) {
                    b.rcvColor.adapter = colorAdapter
                }

            }

            // Shows the size slider and the option rows; the highlight runs last, and its reset
            // does not touch these views.
            R.id.actionAlign -> {
                val b = binding
                colorMode = false
                alignMode = true

                if (hideKeyboardOnAction) {
                    inputMethodManager.hideSoftInputFromWindow(b.editText.windowToken, 0)
                }

                b.rcvFonts.visibility = View.GONE
                b.rcvColor.visibility = View.GONE
                b.tabTextOptions.visibility = View.GONE
                b.colorBackground.visibility = View.GONE
                b.sliderTextSize.visibility = View.VISIBLE
                b.layoutTextOptions.visibility = View.VISIBLE
                b.iconTextSize.visibility = View.VISIBLE
                b.txtSizeProgress.visibility = View.VISIBLE
                highlightToolButton(b, R.id.actionAlign)
            }

            // Each style toggle flips its flag, shows or removes the selection background
            // (resource 0 removes it) and reports at once.
            R.id.actionBold -> {
                val binding = binding
                if (isBold) {
                    isBold = false
                    binding.actionBold.setBackgroundResource(0)
                } else {
                    isBold = true
                    binding.actionBold.setBackgroundResource(R.drawable.bg_text_select_option)
                }
                notifyStyleChanged()
            }

            R.id.actionItalic -> {
                val binding = binding
                if (isItalic) {
                    isItalic = false
                    binding.actionItalic.setBackgroundResource(0)
                } else {
                    isItalic = true
                    binding.actionItalic.setBackgroundResource(R.drawable.bg_text_select_option)
                }
                notifyStyleChanged()
            }

            R.id.actionUnderLine -> {
                val binding = binding
                if (isUnderline) {
                    isUnderline = false
                    binding.actionUnderLine.setBackgroundResource(0)
                } else {
                    isUnderline = true
                    binding.actionUnderLine.setBackgroundResource(R.drawable.bg_text_select_option)
                }
                notifyStyleChanged()
            }

            R.id.actionStrokeThrough -> {
                val binding = binding
                if (isStrikeThrough) {
                    isStrikeThrough = false
                    binding.actionStrokeThrough.setBackgroundResource(0)
                } else {
                    isStrikeThrough = true
                    binding.actionStrokeThrough.setBackgroundResource(R.drawable.bg_text_select_option)
                }
                notifyStyleChanged()
            }

            // Opens the store on its font page; storeLauncher reloads the font list when it
            // returns.
            R.id.ivFontStore -> {
                storeLauncher.launch(
                    Intent(requireContext(), NewStoreActivity::class.java).putExtra(
                        "is_from_page", "Font"
                    )
                )
            }

        }
    }

    /**
     * Selects the font whose id equals message: all selection marks are cleared, its family is
     * marked, and fontName becomes a path under the app's files directory only if the folder
     * filesDir/id exists, else fontName keeps its value. For id "7" and file "a.ttf" the path is
     * filesDir + "/7/a.ttf". The list scrolls to it and the style is reported; no match changes
     * nothing, and the loop goes on past a match.
     */
    private fun selectFontByName(message: String?) {
        for ((i, font) in fontsAdapter.fonts.withIndex()) {


            if (message == font.id) {
                val mutableMap = fontsAdapter.selectionMap

                // clear the previous selection before marking the matched font
                mutableMap.replaceAll { _, _ -> false }

                fontsAdapter.selectionMap[font.fontFamily] = true
                val parent = requireContext().filesDir
                val separator: String = File.separator
                val directory = (parent.toString() + separator) + font.id
                val isExists = FileExistenceChecker.exists(directory)
                if (isExists) {
                    fontName = directory + separator + font.file
                }
                val binding = binding
                if (binding != null) {
                    binding.rcvFonts.scrollToPosition(i)
                }
                fontsAdapter.notifyDataSetChanged()
                notifyStyleChanged()
            }
        }
    }

    companion object {
        @JvmStatic
        fun setToolVisibility(binding: FragmentOpenTextEditorBinding, selectedPosition: Int) {
            binding.rcvColor.visibility = View.GONE
            binding.colorBackground.visibility = View.GONE
            binding.sliderBorder.visibility = View.GONE
            binding.txtBorderProgress.visibility = View.GONE
            binding.txtBorderName.visibility = View.GONE
            binding.sliderShadowX.visibility = View.GONE
            binding.sliderShadowY.visibility = View.GONE
            binding.sliderShadowRadius.visibility = View.GONE
            binding.iconShadowRadius.visibility = View.GONE
            binding.txtShadowRadiusProgress.visibility = View.GONE
            binding.txtShadowYProgress.visibility = View.GONE
            binding.txtShadowY.visibility = View.GONE
            binding.viewDevinder.visibility = View.GONE
            binding.txtShadowXProgress.visibility = View.GONE
            binding.txtShadowX.visibility = View.GONE
            binding.iconShadowOpacityRadius.visibility = View.GONE
            binding.sliderShadowOpacityRadius.visibility = View.GONE
            binding.txtShadowRadiusOpacityProgress.visibility = View.GONE
            binding.txtOpacity.visibility = View.GONE
            binding.sliderOpacity.visibility = View.GONE
            binding.txtOpacityProgress.visibility = View.GONE
            when (selectedPosition) {
                // First tab: color list and picker only.
                0 -> {
                    binding.rcvColor.visibility = View.VISIBLE
                    binding.colorBackground.visibility = View.VISIBLE
                    binding.nsvShadow.visibility = View.GONE
                }

                // Second tab adds the border slider and its labels to the colors.
                1 -> {
                    binding.rcvColor.visibility = View.VISIBLE
                    binding.colorBackground.visibility = View.VISIBLE
                    binding.sliderBorder.visibility = View.VISIBLE
                    binding.txtBorderProgress.visibility = View.VISIBLE
                    binding.txtBorderName.visibility = View.VISIBLE
                    binding.nsvShadow.visibility = View.GONE
                }

                // Third tab opens the shadow scroll area with offset, radius and shadow-opacity
                // controls beside the colors.
                2 -> {
                    binding.rcvColor.visibility = View.VISIBLE
                    binding.nsvShadow.visibility = View.VISIBLE
                    binding.colorBackground.visibility = View.VISIBLE
                    binding.sliderShadowX.visibility = View.VISIBLE
                    binding.sliderShadowY.visibility = View.VISIBLE
                    binding.sliderShadowRadius.visibility = View.VISIBLE
                    binding.txtShadowYProgress.visibility = View.VISIBLE
                    binding.iconShadowRadius.visibility = View.VISIBLE
                    binding.txtShadowRadiusProgress.visibility = View.VISIBLE
                    binding.txtShadowY.visibility = View.VISIBLE
                    binding.viewDevinder.visibility = View.VISIBLE
                    binding.txtShadowXProgress.visibility = View.VISIBLE
                    binding.txtShadowX.visibility = View.VISIBLE
                    binding.iconShadowOpacityRadius.visibility = View.VISIBLE
                    binding.sliderShadowOpacityRadius.visibility = View.VISIBLE
                    binding.txtShadowRadiusOpacityProgress.visibility = View.VISIBLE
                }

                // Fourth tab shows only opacity; the color list stays hidden.
                3 -> {
                    binding.txtOpacity.visibility = View.VISIBLE
                    binding.sliderOpacity.visibility = View.VISIBLE
                    binding.txtOpacityProgress.visibility = View.VISIBLE
                    binding.nsvShadow.visibility = View.GONE
                }
            }
        }

        @JvmStatic
        fun highlightToolButton(binding: FragmentOpenTextEditorBinding, id: Int) {
            setToolVisibility(binding, -1)
            binding.actionKeyBoard.setBackgroundResource(0)
            binding.actionFonts.setBackgroundResource(0)
            binding.actionColor.setBackgroundResource(0)
            binding.actionAlign.setBackgroundResource(0)
            if (id == R.id.actionKeyBoard) {
                binding.actionKeyBoard.setBackgroundResource(R.drawable.bg_circle_selection)
            } else if (id == R.id.actionFonts) {
                binding.actionFonts.setBackgroundResource(R.drawable.bg_circle_selection)
            } else if (id == R.id.actionColor) {
                binding.tabTextOptions.selectTab(binding.tabTextOptions.getTabAt(0), true)
                binding.actionColor.setBackgroundResource(R.drawable.bg_circle_selection)
            } else if (id == R.id.actionAlign) {
                binding.actionAlign.setBackgroundResource(R.drawable.bg_circle_selection)
            }
        }
    }

}
