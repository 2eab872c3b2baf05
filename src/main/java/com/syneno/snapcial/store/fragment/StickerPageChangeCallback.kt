/*
 * Reacts to sticker pager page changes by launching stickerItemUpdateCoroutine with the page list,
 * the selected position and the binding.
 */
package com.syneno.snapcial.store.fragment

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.syneno.model.HomeData
import com.syneno.snapcial.databinding.FragmentStickerBinding
import kotlinx.coroutines.launch
import pelroro.stickerItemUpdateCoroutine

class StickerPageChangeCallback(
    val binding: FragmentStickerBinding,
    val fragment: StickerFragment,
    val pageList: ArrayList<HomeData>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.apply {
            // Each selection starts a new coroutine and none cancels the earlier ones, so quick
            // swipes can overlap.
            lifecycleScope.launch {
                stickerItemUpdateCoroutine(fragment, pageList, position, this@StickerPageChangeCallback.binding)
            }
        }
    }
}
