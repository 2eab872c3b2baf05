/*
 * Runs the doodle tool panel of the editor. It fills three lists (rainbow brushes, text colors and
 * doodle images) and reports the current drawing choice to the host through changeListener.
 * Picking pen or eraser, moving the stroke slider, and setup finding the first rainbow each pass
 * the same seven values, so the host gets the full current state every time. The adapters report
 * back through DoodleViewCallback objects tagged 0, 1 and 2. An unlock overlay opens a purchase
 * dialog, and resetPanels hides that overlay and brings the editor controls back.
 */
package com.syneno.snapcial

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.syneno.SpiralRoot
import com.syneno.collagelib.adapter.DoodlePaintAdapter
import com.syneno.collagelib.adapter.RainbowDoodle
import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isDarkMode
import com.syneno.snapcial.backgroundremover.util.textColors
import com.syneno.snapcial.databinding.FragmentDoodleViewDialogBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.textmodule.adapter.FontsOpenColorAdapter
import pelroro.DoodleViewCallback
import pelroro.PurchaseCallbackHandler

/**
 * Shows the panel as a Fragment and handles clicks on the pen, eraser and unlock views through
 * onClick.
 */
class DoodleViewDialogFragment : Fragment(), View.OnClickListener {
    var fontColorAdapter: FontsOpenColorAdapter? = null
    var rainbowAdapter: RainbowDoodle? = null
    var paintAdapter: DoodlePaintAdapter? = null
    /**
     * canDraw and canErase are set only when the first rainbow is loaded in onViewCreated, and
     * stay false if there is no rainbow.
     */
    var canDraw = false
    var canErase = false
    /**
     * The arguments are, in order: doodle, rainbow, selectedIndex, strokeSize, canDraw, canErase
     * and isPenSelected. Every call site in this class fills them in that same order.
     */
    var changeListener: ((Doodle?, RainBow?, Int?, Float?, Boolean?, Boolean?, Boolean?) -> Unit)? =
        null

    var selectedDoodle: Doodle? = null
    var selectedRainbow: RainBow? = null
    var isPenSelected = false

    /**
     * The first read must happen after the fragment is attached. Kotlin's lazy caches its result,
     * so a null returned before attachment stays null for the whole life of the fragment.
     */
    val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        val layoutInflater = activity?.run { layoutInflater } ?: return@lazy null
       FragmentDoodleViewDialogBinding.inflate(layoutInflater)
    }

    val binding: FragmentDoodleViewDialogBinding? by bindingLazy
    /**
     * -1 means no doodle is selected.
     */
    var selectedIndex = -1
    /**
     * This matches a slider progress of 50, because onProgressChanged divides the progress by 4.
     */
    var strokeSize = 12.5f

    /**
     * Any exception here is swallowed, so this call never fails. The editor panels are touched
     * only when the host is a TemplateEditorActivity.
     */
    fun resetPanels() {
        try {
            binding?.clUnlockAll?.visibility = View.GONE
            paintAdapter?.notifyDataSetChanged()
            if(activity is TemplateEditorActivity) {
                ((activity) as TemplateEditorActivity).binding.unlockPanel.visibility = View.GONE
                ((activity) as TemplateEditorActivity).binding.unlockBanner.visibility = View.GONE
                ((activity) as TemplateEditorActivity).binding.editorControls.visibility = View.VISIBLE

            }

        }catch (e:Exception){

        }
    }

    fun setOverlayVisible(visible: Boolean) {
        binding?.clUnlockAll?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
    /**
     * The selected tool gets the second, accent color and the other tool gets the first, muted
     * color. In dark mode txtDoodle also gets a dark border icon. This needs an attached activity
     * and a non-null binding, or requireActivity or !! throws.
     */
    fun updateIconTints(isPen: Boolean) {
        val act = requireActivity()
        if (isPen) {
            if(act.isDarkMode()){
                binding?.txtDoodle?.setImageResource(R.drawable.icon_border_dark)
                binding!!.ivEraser.setColorFilter(Color.parseColor("#A4A4A4"), PorterDuff.Mode.SRC_ATOP)
                binding!!.ivDrawPen.setColorFilter(Color.parseColor("#FFFEFF"), PorterDuff.Mode.SRC_ATOP)
            }else{
                binding!!.ivEraser.setColorFilter(Color.parseColor("#474747"), PorterDuff.Mode.SRC_ATOP)
                binding!!.ivDrawPen.setColorFilter(Color.parseColor("#6C44FD"), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            if(act.isDarkMode()){
                binding?.txtDoodle?.setImageResource(R.drawable.icon_border_dark)
                binding!!.ivDrawPen.setColorFilter(Color.parseColor("#A4A4A4"), PorterDuff.Mode.SRC_ATOP)
                binding!!.ivEraser.setColorFilter(Color.parseColor("#FFFEFF"), PorterDuff.Mode.SRC_ATOP)
            }else{
                binding!!.ivDrawPen.setColorFilter(Color.parseColor("#474747"), PorterDuff.Mode.SRC_ATOP)
                binding!!.ivEraser.setColorFilter(Color.parseColor("#6C44FD"), PorterDuff.Mode.SRC_ATOP)
            }

        }
    }



    override fun onClick(v: View?) {
        when (v?.id) {
            // Both tool branches send the full state, so the host can switch tools without losing
            // the brush or size.
            R.id.ivEraser -> {
                isPenSelected = false
                updateIconTints(false)
                changeListener?.invoke(
                    selectedDoodle,
                    selectedRainbow,
                    selectedIndex,
                    strokeSize,
                    canDraw,
                    canErase,
                    isPenSelected
                )
            }

            R.id.ivDrawPen -> {
                isPenSelected = true
                updateIconTints(true)
                changeListener?.invoke(
                    selectedDoodle,
                    selectedRainbow,
                    selectedIndex,
                    strokeSize,
                    canDraw,
                    canErase,
                    isPenSelected
                )
            }

            // This assumes the host activity is a SpiralRoot. The cast throws otherwise.
            R.id.clUnlockAll, R.id.actvUnlockAll -> {
                (activity as SpiralRoot).showSmallPurchaseDialog(
                    requireActivity().javaClass.name,
                    PurchaseCallbackHandler(this,2),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's root is used as the view, so the container and the passed inflater are not
        // used.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pen is the default tool, and its tint is applied before any list is filled.
        updateIconTints(true)
        isPenSelected = true
        fontColorAdapter = FontsOpenColorAdapter(textColors, DoodleViewCallback(this, 0))
        val activity = requireActivity()
        // The rainbow DAO must return a list, or the !! below throws.
        val rainBowList = RoomDatabaseGst.getRainBowDao()?.getData()
        rainbowAdapter = RainbowDoodle(
            activity,
            rainBowList!!,
            DoodleViewCallback(this, 1)
        )
        // Only the first rainbow is preselected. If the list is empty, canDraw and canErase stay
        // false and no change is sent.
        val bow = RoomDatabaseGst.getRainBowDao()?.getFirst()
        bow?.let {
            // A missing setting counts as "false"
            canDraw = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                ?: "false").toBoolean() && bow.free == 1
            // Both flags share the same stored setting. canDraw also needs bow.free to be 1, and
            // canErase needs bow.premium to be 1.
            canErase = !(RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
                ?: "false").toBoolean() && bow.premium == 1
            selectedRainbow = bow
            changeListener?.invoke(
                selectedDoodle,
                bow,
                selectedIndex,
                strokeSize,
                canDraw,
                canErase,
                isPenSelected
            )
        }
        binding!!.listDoodleRainbow.adapter = rainbowAdapter
        binding!!.listColorDoodle.adapter = fontColorAdapter
        val context: Context = requireActivity()
        val doodles = RoomDatabaseGst.getDoodleDao()?.getData()

        // Bundled doodles ordered by the number in their file name, followed by the stored ones
        val list = mutableListOf<Doodle>().apply {
            // Assets whose names have no digits before the extension are dropped. For example,
            // "3.png" sorts before "12.png" because the sort uses the number, not the text.
            context.assets.list("doodle")?.let { assetList ->
                assetList.mapNotNull { filename ->
                    val regex = Regex("(\\d+)\\.\\w+$")
                    regex.find(filename)?.let { filename to it.groupValues[1].toInt() }
                }
                    .sortedBy { it.second }
                    .map { it.first } // extract just filenames
                    .forEachIndexed { index, filename ->
                        val assetPath = "doodle/$filename"
                        // The bundled doodles get positions 1, 2, 3 and so on from their sorted
                        // order, ahead of the doodles from the database.
                        add(Doodle("", "", assetPath, "offline", 1, 0, 0, 0, index+1))
                    }
            }
            // A null result from the DAO adds nothing, so the list may hold only bundled doodles.
            addAll(doodles ?: emptyList())
        }


        paintAdapter = DoodlePaintAdapter(list, DoodleViewCallback(this, 2));
        binding!!.rvDoodlePaint.adapter = paintAdapter
        binding?.seekbarDoodle?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // For example, a progress of 30 gives a stroke of 7.5 while the label shows "30".
                // Each change also reports the state, including changes not made by the user.
                strokeSize = progress/4f
                binding?.tvDoodle?.text = "$progress"
                changeListener?.invoke(
                    selectedDoodle,
                    selectedRainbow,
                    selectedIndex,
                    strokeSize,
                    canDraw,
                    canErase,
                    isPenSelected
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // The unlock container and its text view share one handler, so either one opens the
        // purchase dialog.
        binding?.ivEraser?.setOnClickListener(this)
        binding?.ivDrawPen?.setOnClickListener(this)
        binding?.clUnlockAll?.setOnClickListener(this)
        binding?.actvUnlockAll?.setOnClickListener(this)

    }
}
