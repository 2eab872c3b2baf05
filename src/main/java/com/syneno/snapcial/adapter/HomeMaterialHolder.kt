/*
 * Plain ViewHolder wrapping whatever row view HomeMaterialAdapter passes in.
 */
package com.syneno.snapcial.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeMaterialHolder(view: View) : RecyclerView.ViewHolder(view)
