/*
 * Keeps a row's view binding so the adapter can reach its views.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowGalleryBinding

class GalleryPickHolder(val binding: RowGalleryBinding): RecyclerView.ViewHolder(binding.root)
