/*
 * Finishes moving a picked image into the selected-images list. If the target row is laid out, the
 * row is hidden and the work passes to PreDrawRunnable on the row's next pre-draw pass. If the row
 * is not laid out, the selection is undone.
 */
package pelroro

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView

import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment
import com.syneno.snapcial.fragment.PreDrawRunnable

class FlyAnimationEndRunnable(
    val recyclerView: RecyclerView,
    val position: Int,
    val container: FrameLayout,
    val imageView: ImageView,
    val placeholderView: View,
    val fragment: HomePhotoSelectionFragment,
    val galleryData: GalleryData,
    val location: IntArray,
    val startX: Int,
    val startY: Int
) : Runnable {

    override fun run() {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)

        // A null holder means the row at position is not laid out. The floating image is removed,
        // the placeholder is shown again and galleryData is dropped from selectedImages, then the
        // removal is notified and the selection UI refreshed.
        if (holder == null) {
            container.removeView(imageView)
            placeholderView.visibility = View.VISIBLE
            fragment.selectedImages.remove(galleryData)
            fragment.imageSelectedAdapter.notifyItemRemoved(position)
            fragment.updateSelectionUi()
        } else {
            val itemView = holder.itemView
            // The row is hidden before the listener is attached; PreDrawRunnable receives this
            // same view twice and runs only once.
            itemView.visibility = View.INVISIBLE

            OneShotPreDrawListener.add(
                itemView,
                PreDrawRunnable(
                    itemView,
                    holder,
                    position,
                    container,
                    imageView,
                    placeholderView,
                    fragment,
                    galleryData,
                    itemView,
                    location,
                    startX,
                    startY,
                    recyclerView
                )
            )
        }
    }
}
