/*
 * Wraps the home tag result row binding, using its root as the holder view.
 */
package com.syneno.snapcial.fragment.adapter

import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.databinding.RowHomeTagResBinding

class HomeTagResHolder(val binding: RowHomeTagResBinding) : RecyclerView.ViewHolder(binding.root)
