/*
 * RecyclerView adapter whose holders are BgHolder instances, each wrapping an inflated
 * background-list pager binding.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.FragmentBackgroundListPagerBinding

class SpiralVpAdapter() : RecyclerView.Adapter<BgHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgHolder {
            // The inflater comes from the parent's context, so the inflated views take that
            // context's theme.
            return BgHolder(FragmentBackgroundListPagerBinding.inflate(LayoutInflater.from(parent.context),parent))
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: BgHolder, position: Int) {

    }
}
