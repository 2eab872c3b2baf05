/*
 * Shows sticker assets in a TemplateAssetAdapter sized to the screen width and reports the tapped
 * sticker's asset path to the host through onItemSelected. When its view is created, it first sets
 * the freemium, download and offer layouts from app setting 133. It then hands itself to
 * TemplateStickerSetup inside a coroutine tied to the view lifecycle. loadStickers asks the view
 * model to fetch stickers for the "id" and "imagesList" arguments.
 */
package com.syneno.snapcial.template.fragment

import com.syneno.snapcial.template.adapter.assetPath
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.template.adapter.TemplateAssetAdapter
import com.syneno.snapcial.template.viewModel.TemplateStickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")

class TemplateStickerFragment : Fragment() {

    companion object {

        fun loadStickers(fragment: TemplateStickerFragment) {

            // Read on the calling thread before the IO launch, so the unsynchronized lazy lookup
            // is first run on the caller's thread and not on an IO thread.
            val viewModel = fragment.viewModel
            val id = fragment.arguments?.getString("id") ?: ""
            val imagesList = fragment.arguments?.getString("imagesList") ?: ""

            // A standalone IO scope, not tied to the fragment's lifecycle, so the fetch keeps
            // running if the view goes away.
            CoroutineScope(Dispatchers.IO).launch {

                viewModel.fetchStickers(id, imagesList)
            }
        }

        fun setLayoutBias(view: View, bias: Float) {

            // Only ConstraintLayout params carry a bias, and any other type leaves the view
            // unchanged; assigning the params back makes the view lay out again, and 0.7 puts it
            // 70% of the way across its free horizontal space.
            val params = view.layoutParams as? ConstraintLayout.LayoutParams

            if (params != null) {

                params.horizontalBias = bias
                view.layoutParams = params
            }
        }
    }

    var onItemSelected: ((String, Int, GradiantColor?) -> Unit)? = null

    val binding: FragmentTemplateStickerBinding? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.layoutInflater?.let {
            FragmentTemplateStickerBinding.inflate(it)
        }
    }

    val viewModel: TemplateStickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[TemplateStickerViewModel::class.java]
    }

    val adapter: TemplateAssetAdapter by lazy(LazyThreadSafetyMode.NONE) {

        val displayMetrics = DisplayMetrics()
        // requireActivity throws when the fragment is detached, so the adapter must first be read
        // while attached.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        TemplateAssetAdapter(true, screenWidth) { item ->
            onItemSelected?.invoke(assetPath(item.image_url, "STIKKER/"), 0, null)
        }
    }

    fun updateEntryPassLayout() {

        // App setting 133 holds a boolean flag
        if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                .toBoolean()
        ) {

            try {

                binding?.let {

                    val layoutDownload = it.layoutFreemiumDownload

                    // Applied only when the flag is true; otherwise these layouts keep the
                    // visibility they already had.
                    it.layoutFreemium.visibility = View.GONE
                    layoutDownload.visibility = View.VISIBLE
                    it.layoutOffer.visibility = View.VISIBLE
                    setLayoutBias(layoutDownload, 0.7f)
                }
            } catch (e: Exception) {
                // Do nothing on exception
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Completes before the setup coroutine is launched, so the layout visibility is settled
        // first.
        updateEntryPassLayout()

        viewLifecycleOwner.lifecycleScope.launch {

            pelroro.TemplateStickerSetup(this@TemplateStickerFragment).setup()
        }
    }
}
