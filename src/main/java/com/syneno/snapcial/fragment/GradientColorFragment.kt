/*
 * Shows a horizontal list of gradient colors in secondRecyclerView, sized by a width taken from
 * the fragment arguments. Picking a color sets SpiralEffectEditorActivity.shouldReloadAds to true
 * and isLocked to false. onViewCreated builds the list and sets loadState to 1. onResume acts only
 * when isLocked is true and loadState is 1: if an adapter is attached, it rebuilds the list and
 * fills colorMap with new random values.
 */
package com.syneno.snapcial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syneno.snapcial.AllLog
import com.syneno.snapcial.backgroundremover.adapter.ColorPhase
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorAdapter
import com.syneno.snapcial.backgroundremover.adapter.GradiantColorListener
import com.syneno.snapcial.backgroundremover.adapter.colorMap
import com.syneno.snapcial.backgroundremover.adapter.generateRandomPosition
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.databinding.FragmentColorBinding

class GradientColorFragment : Fragment() {

    lateinit var binding: FragmentColorBinding
    /**
     * Stays 0 until onViewCreated sets 1, so onResume never rebuilds before the first adapter
     * exists.
     */
    var loadState: Int? = 0
    /**
     * Given to every adapter built here; it is 100 only when there is no arguments bundle, and
     * Bundle.getInt gives 0 when the bundle lacks the "width" key.
     */
    var width: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentColorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (SpiralEffectEditorActivity.isLocked) {
            AllLog.print("locked")
            if (loadState == 1) {
                binding.secondRecyclerView.apply {
                    if (adapter != null) {
                        // The old adapter is detached first, and then a new layout manager and a
                        // new adapter with the same listener are assigned.
                        adapter = null
                        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                        adapter = GradiantColorAdapter(
                            ColorPhase.ALL,
                            this@GradientColorFragment.width,
                            object : GradiantColorListener {
                                override fun onGradiantColorSelected(color: GradiantColor) {
                                    AllLog.print("color: " + color.colors.toString())
                                    SpiralEffectEditorActivity.shouldReloadAds = true
                                    SpiralEffectEditorActivity.isLocked = false
                                }
                            }
                        )
                        // Every existing key of colorMap gets a new list of four values from
                        // generateRandomPosition; no keys are added or removed.
                        colorMap.replaceAll { key, v ->
                            (1..4).map { generateRandomPosition() }
                        }
                    }
                }
            }
        } else {
            AllLog.print("not locked")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the adapter below is built, because that adapter takes this width.
        width = arguments?.getInt("width") ?: 100
        binding.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = GradiantColorAdapter(
                ColorPhase.ALL,
                this@GradientColorFragment.width,
                object : GradiantColorListener {
                    override fun onGradiantColorSelected(color: GradiantColor) {
                        AllLog.print("color: " + color.colors.toString())
                        SpiralEffectEditorActivity.shouldReloadAds = true
                        SpiralEffectEditorActivity.isLocked = false
                    }
                }
            )
        }
        // Marks the list as built, so later resumes may rebuild it.
        loadState = 1
    }
}
