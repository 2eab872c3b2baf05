package com.syneno.snapcial.backgroundremover.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds no views of its own, and construction goes through the protected constructor.
 */
class BgHolder protected constructor() : RecyclerView.ViewHolder(null){
}
