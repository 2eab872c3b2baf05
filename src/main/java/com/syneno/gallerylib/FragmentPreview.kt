/*
 * Shows one image, given as a URI string in the "uri" argument, on a preview page. onCreate reads
 * the argument, onCreateView inflates the binding, and onViewCreated loads the image into it with
 * Glide, so loading depends on both earlier steps.
 */
package com.syneno.gallerylib

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syneno.snapcial.AllLog
import com.syneno.snapcial.databinding.FragmentPreviewBinding

class FragmentPreview : Fragment() {

    private var imageUri = ""
    private lateinit var binding : FragmentPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this page's options menu items hidden.
        setMenuVisibility(false)
        activity
        if (arguments != null) {
            // A missing "uri" key yields the text "null", since toString is called on the nullable
            // result.
            imageUri = arguments?.getString("uri").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreviewBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            binding.layoutImages.visibility = View.VISIBLE
            AllLog.log("FilePath : ${Uri.parse(imageUri)}")

            // Both source and result go to the disk cache, while the memory cache is skipped for
            // this load.
            Glide.with(requireContext())
                .load(Uri.parse(imageUri))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(binding.showImage)
        } catch (e: IllegalStateException) {
            // requireContext throws IllegalStateException when the fragment is not attached; other
            // exceptions are dropped silently.
            e.printStackTrace()
        } catch (e:Exception){

        }
    }

}
