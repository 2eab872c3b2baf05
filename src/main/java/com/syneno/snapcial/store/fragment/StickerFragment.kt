/*
 * Hosts the sticker store screen: the view comes from a lazily built FragmentStickerBinding, and
 * once the view exists loadStickers runs in a coroutine.
 */
package com.syneno.snapcial.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syneno.snapcial.databinding.FragmentStickerBinding
import com.syneno.snapcial.store.adapter.ViewStorePagerAdapter
import kotlinx.coroutines.launch
import pelroro.loadStickers

class StickerFragment : Fragment() {
    var pagerAdapter: ViewStorePagerAdapter? = null
    var clickListener: ((Any?) -> Unit)? = null
    /**
     * NONE skips locking, so binding must be read on the main thread only; a null result is cached
     * as well.
     */
    val binding: FragmentStickerBinding? by lazy(mode = LazyThreadSafetyMode.NONE, initializer =
        StickerBindingInitializer(this)
    )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding?.root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the fragment's lifecycleScope rather than viewLifecycleOwner's, so this coroutine
        // lives past a destroyed view until the fragment itself is destroyed.
        lifecycleScope.launch {
            loadStickers(this@StickerFragment)
        }
    }
}
