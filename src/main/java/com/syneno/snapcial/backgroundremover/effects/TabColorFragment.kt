/*
 * Shows four lists of background choices, one of plain colors and three of gradients with
 * different ColorPhase values, and passes each pick to a ColorBackgroundListener set from outside.
 * onCreateView inflates the layout and keeps the binding. onViewCreated reads the argument flags,
 * builds the adapters and wires their callbacks. Each callback clears a shared selection map
 * (colorMap for plain colors, selectionMap for gradients), reports the pick, then refreshes all
 * four lists so they redraw from the shared state. colorListener must be set before a pick for it
 * to be reported; while it is null, picks only refresh the lists.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.ColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.ColorBackgroundListener
import com.syneno.snapcial.backgroundremover.adapter.ColorListener
import com.syneno.snapcial.backgroundremover.adapter.ColorPhase
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorListener
import com.syneno.snapcial.backgroundremover.adapter.colorMap
import com.syneno.snapcial.backgroundremover.adapter.selectionMap
import com.syneno.snapcial.databinding.FragmentTabColorBinding

/**
 * Every callback below refreshes whole lists with notifyDataSetChanged, so this lint check is
 * suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
class TabColorFragment : Fragment() {

    /**
     * These three flags are filled from the arguments in onViewCreated and handed to ColorAdapter;
     * without arguments they keep their false defaults.
     */
    var isWhereFrom = false
    var isTemplate = false
    var isColor = false
    /**
     * Stays null until onCreateView runs; onViewCreated returns early if it is still null.
     */
    var binding: FragmentTabColorBinding? = null
    /**
     * Assigned by the host; while null, selections are not reported anywhere.
     */
    var colorListener: ColorBackgroundListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout_* attributes are not applied against a
        // container; the fragment framework attaches the returned view.
        val inflate = inflater.inflate(R.layout.fragment_tab_color, null, false)
        binding = FragmentTabColorBinding.bind(inflate)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This non-null local copy is captured by all four listeners, so their callbacks use this
        // binding rather than re-reading the property.
        val binding = binding ?: return
        val bundle = arguments
        if (bundle != null) {
            // A missing key reads as 0, so template mode needs an explicit value of 1.
            val int = bundle.getInt("isTemplate")
            if (int == 1) {
                isTemplate = true
            } else {
                // Reached only when not a template, so template mode leaves isWhereFrom false; a
                // missing WhereFrom key reads as 0 and sets it true.
                isWhereFrom = bundle.getInt("WhereFrom") == 0
            }
            // A missing key reads as false.
            isColor = bundle.getBoolean("color")
        }
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val colorAdapter = ColorAdapter(
            isTemplate,
            isWhereFrom,
            isColor,
            object : ColorListener {
                override fun onColorSelected(color: Int) {
                    // Reset the stored selection states before refreshing every list
                    colorMap.replaceAll { _, _ -> false }
                    colorListener?.onColorSelected(color)
                    // All four lists are refreshed, not just the plain-color one, so a mark shown
                    // in a gradient list is also redrawn.
                    binding.fourthList.adapter?.notifyDataSetChanged()
                    binding.secondList.adapter?.notifyDataSetChanged()
                    binding.thirdList.adapter?.notifyDataSetChanged()
                    binding.firstList.adapter?.notifyDataSetChanged()

                }

            }
        )
        binding.fourthList.adapter = colorAdapter

        val displayMetrics2 = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics2)
        // Each gradient adapter receives the screen width in pixels from freshly read metrics;
        // secondList uses ColorPhase.ONE.
        binding.secondList.adapter = GradiantColorAdapter(
            ColorPhase.ONE, displayMetrics2.widthPixels,
            object : GradiantColorListener {
                override fun onGradiantColorSelected(gradiantColor: GradiantColor) {
                    // Gradient picks clear selectionMap instead of colorMap, then report the pick
                    // and refresh every list as the plain-color callback does.
                    selectionMap.replaceAll { _, _ -> false }
                    colorListener?.onGradientSelected(gradiantColor)
                    binding.fourthList.adapter?.notifyDataSetChanged()
                    binding.secondList.adapter?.notifyDataSetChanged()
                    binding.thirdList.adapter?.notifyDataSetChanged()
                    binding.firstList.adapter?.notifyDataSetChanged()
                }

            }
        )
        val displayMetrics3 = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics3)
        // thirdList uses ColorPhase.THREE.
        binding.thirdList.adapter = GradiantColorAdapter(ColorPhase.THREE, displayMetrics3.widthPixels,
            object : GradiantColorListener {
                override fun onGradiantColorSelected(gradiantColor: GradiantColor) {
                    selectionMap.replaceAll { _, _ -> false }
                    colorListener?.onGradientSelected(gradiantColor)
                    binding.fourthList.adapter?.notifyDataSetChanged()
                    binding.secondList.adapter?.notifyDataSetChanged()
                    binding.thirdList.adapter?.notifyDataSetChanged()
                    binding.firstList.adapter?.notifyDataSetChanged()
                }

            }
        )
        val displayMetrics4 = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics4)
        // firstList uses ColorPhase.FOUR, so list names and phase values do not follow the same
        // order.
        binding.firstList.adapter = GradiantColorAdapter(ColorPhase.FOUR, displayMetrics4.widthPixels,
            object : GradiantColorListener {
                override fun onGradiantColorSelected(gradiantColor: GradiantColor) {

                    selectionMap.replaceAll { _, _ -> false }
                    colorListener?.onGradientSelected(gradiantColor)
                    binding.fourthList.adapter?.notifyDataSetChanged()
                    binding.secondList.adapter?.notifyDataSetChanged()
                    binding.thirdList.adapter?.notifyDataSetChanged()
                    binding.firstList.adapter?.notifyDataSetChanged()
                }

            }
        )
    }
}
