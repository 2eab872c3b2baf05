/*
 * Row holder that keeps the inflated background-list pager binding; its root becomes the item
 * view.
 */
package com.syneno.snapcial.backgroundremover.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

class BgHolder(val binding: FragmentBackgroundListPagerBinding) : RecyclerView.ViewHolder(binding.root) {
}
