/*
 * Fills a horizontal color picker with a ColorAdapter, first clearing any true entries left in the
 * shared selectionMap. Choosing a color sets SpiralEffectEditorActivity.isLocked and clears its
 * shouldReloadAds flag. On resume, if that flag has been set again and the list was built, the
 * list gets a fresh adapter and selections are cleared once more. Together, the two lifecycle
 * methods and the activity's static flags decide when the picker is reset.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syneno.snapcial.backgroundremover.adapter.ColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.ColorListener
import com.syneno.snapcial.backgroundremover.adapter.selectionMap
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.backgroundremover.util.bgColors
import com.syneno.snapcial.databinding.FragmentColorBinding

class ColorFragment : Fragment() {

    /**
     * Read from arguments in onViewCreated. Stays null without arguments, and is 0 when the bundle
     * lacks the key.
     */
    private var width: Int? = null

    /**
     * Is 0 until onViewCreated finishes, then 1. onResume rebuilds the list only in state 1.
     */
    private var viewState: Int? = 0


    lateinit var binding: FragmentColorBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentColorBinding.inflate(inflater, container)

        return binding.root
    }



    override fun onResume() {

        super.onResume()
        // Each color click clears this flag, so a later resume without the flag being set again
        // leaves the list as it is.
        if (SpiralEffectEditorActivity.shouldReloadAds) {
            if (viewState == 1) {

                if (binding.secondRecyclerView.adapter != null) {
                    binding.secondRecyclerView.adapter = null
                    binding.secondRecyclerView.apply {
                        layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                        adapter = ColorAdapter(
                            doHaveOffline = false,
                            donotWantPremium = false,
                            isBuyProMainItemData = false,
                            colorListener = ColorListener { selectedColor ->
                                SpiralEffectEditorActivity.isLocked = true
                                SpiralEffectEditorActivity.shouldReloadAds = false
                            })
                    }


                    for (i in bgColors.indices) {
                        // Uses the non-short-circuit and, so both checks run. Only keys that are
                        // present and true are reset; absent keys stay absent.
                        if (selectionMap.containsKey(bgColors[i]) and (selectionMap[bgColors[i]] == true))
                            selectionMap[bgColors[i]] = false
                    }
                    // Unlike the loop, this assignment adds the first color's key when it is
                    // missing. It also needs bgColors to be non-empty.
                    selectionMap[bgColors[0]] = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        width = arguments?.getInt("width")

        for (i in bgColors.indices) {
            // Clears selections from earlier uses of the shared map so the new adapter starts with
            // none marked, e.g. {red=true, blue=false} becomes {red=false, blue=false}.
            if (selectionMap.containsKey(bgColors[i]) and (selectionMap[bgColors[i]] == true))
                selectionMap[bgColors[i]] = false
        }
        binding.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = ColorAdapter(
                doHaveOffline = false,
                donotWantPremium = false,
                isBuyProMainItemData = false,
                colorListener = ColorListener { selectedColor ->
                    SpiralEffectEditorActivity.isLocked = true
                    SpiralEffectEditorActivity.shouldReloadAds = false


                })
        }

        // Set last, so that onResume, which runs after onViewCreated, finds a built list.
        viewState = 1

    }


}
