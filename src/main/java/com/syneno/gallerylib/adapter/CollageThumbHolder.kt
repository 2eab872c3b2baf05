/*
 * Holds the row binding so the adapter can reach the thumbnail view when binding.
 */
package com.syneno.gallerylib.adapter

import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.databinding.RowCollageThumbBinding

class CollageThumbHolder(val binding: RowCollageThumbBinding) :
    RecyclerView.ViewHolder(binding.root)
