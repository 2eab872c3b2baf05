/*
 * Pushes one download progress value into a collage row's bar and percent label and records it on
 * the adapter; at exactly 100 it saves the material, clears the downloading flag, hides the label,
 * refreshes the row and fires the adapter's click listener with -1 and true.
 */
package com.syneno.snapcial.store.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.store.saveCollageMaterial

class CollageProgressUpdater(
    private val adapter: CollageAdapter,
    private val progress: Int,
    private val holder: RecyclerView.ViewHolder,
    private val position: Int
) {
    fun update() {
        adapter.downloadProgress = progress
        // Throws ClassCastException unless the holder is a CollageViewHolder.
        var holder = holder as CollageAdapter.CollageViewHolder
        holder.binding.progressBar.progress=progress
        holder.binding.progressText.text = "$progress%"
        if(adapter.downloadProgress==100){
            adapter.collageThumbs[position].idOnline.saveCollageMaterial()
            adapter.downloadingMap[adapter.collageThumbs[position].idOnline]=false
            holder.binding.progressText.text="0%"
            holder.binding.progressText.visibility=View.GONE
            adapter.notifyItemChanged(position)
            adapter.clickListener(adapter.collageThumbs[position].idOnline,position, adapter.collageThumbs[position].imageCount,-1,true)
        }
    }
}
