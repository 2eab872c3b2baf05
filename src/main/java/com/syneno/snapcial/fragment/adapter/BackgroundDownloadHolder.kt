/*
 * Holds the background row binding so the adapter can reach the row image view when it binds or
 * sizes it.
 */
package com.syneno.snapcial.fragment.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowBackgroundDownloadingBinding

class BackgroundDownloadHolder(val binding: RowBackgroundDownloadingBinding) :
    RecyclerView.ViewHolder(binding.root)
