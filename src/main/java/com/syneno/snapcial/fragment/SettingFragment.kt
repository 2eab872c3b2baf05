/*
 * Builds the settings menu. It inflates the menu layout, calls the action bar's t with a back
 * icon, and gives three rows the same background drawable, each tinted in its own color. It then
 * attaches ExitClickListener(0) to two actions and to the root view.
 */
package com.syneno.snapcial.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentSettingMenuBinding
import pelroro.DrawableTintHelper
import pelroro.ExitClickListener

class SettingFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingMenuBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding= FragmentSettingMenuBinding.inflate(inflater , container , false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if the fragment is detached or if its host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.t(R.drawable.ic_back)


        // Each row fetches its own drawable before it is tinted; !! throws if the resource cannot
        // be loaded.
        val drawable = AppCompatResources.getDrawable(requireContext() ,R.drawable.menu_pro_bg)!!
        DrawableTintHelper.setTint(drawable,  Color.parseColor("#FD58AE"))
        binding.layoutRemoveWaterMark.background = drawable

        val drawable1 = AppCompatResources.getDrawable(requireContext() ,R.drawable.menu_pro_bg)!!
        DrawableTintHelper.setTint(drawable1,  Color.parseColor("#35A7FF"))
        binding.layoutDataPolicy.background = drawable1

        val drawable2 = AppCompatResources.getDrawable(requireContext() ,R.drawable.menu_pro_bg)!!
        DrawableTintHelper.setTint(drawable2,  Color.parseColor("#FF9B39"))
        binding.actionLayoutRestore.background = drawable2

        binding.actionLayoutRemoveWaterMark.setOnClickListener(ExitClickListener(0))
        binding.actionLayoutDataPolicy.setOnClickListener(ExitClickListener(0))
        binding.root.setOnClickListener(ExitClickListener(0))


    }
}
