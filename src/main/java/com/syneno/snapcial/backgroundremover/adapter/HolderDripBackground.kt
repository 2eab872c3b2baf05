/*
 * Holds the views of one row_spiral row, looked up once by id when the holder is created, so
 * DripBackground's binding can toggle them without repeated lookups.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.syneno.snapcial.R

class HolderDripBackground(mainView: View) : RecyclerView.ViewHolder(mainView) {
    val spiralImage: AppCompatImageView = mainView.findViewById(R.id.rowSpiral)
    /**
     * Visible only while DripBackground finds the item's id mapped to true in downloadingIds.
     */
    val downloadingAnim: LottieAnimationView = mainView.findViewById(R.id.rowDownloadingAnim)
    val selectionLayout: RelativeLayout = mainView.findViewById(R.id.rowLayoutSelection)
    val proBadge: AppCompatImageView = mainView.findViewById(R.id.rowPro)
    val progressLayout: RelativeLayout = mainView.findViewById(R.id.rowLayoutProgress)
    /**
     * DripBackground sets this layout's height and width to a fifth of its size argument on
     * creation.
     */
    val mainLayout: RelativeLayout = mainView.findViewById(R.id.rowMainLayout)
}
