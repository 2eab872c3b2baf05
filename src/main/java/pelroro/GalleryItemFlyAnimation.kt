/*
 * Flies a snapshot of a tapped gallery cell into the selected-images strip of
 * HomePhotoSelectionFragment. start copies sourceView into a bitmap and overlays it in the
 * HomeActivity fragment container at the cell's on-screen offset. It then appends the item to the
 * fragment's selection list and adapter, scrolls the strip to it, and posts
 * FlyAnimationEndRunnable with the overlay and positions. If any earlier step fails, such as no
 * container, no snapshot, an unlaid-out view or a failing addView, it calls onGalleryItemPicked
 * instead and makes sourceView visible.
 */
package pelroro

import com.syneno.snapcial.HomeActivity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

class GalleryItemFlyAnimation(
    private val fragment: HomePhotoSelectionFragment,
    private val galleryData: GalleryData,
    private val sourceView: View
) {

    fun start() {
        val root = (fragment.activity as? HomeActivity)?.binding?.fragmentContainer ?: run {
            HomePhotoSelectionFragment.onGalleryItemPicked(fragment, galleryData)
            sourceView.visibility = View.VISIBLE
            return
        }

        val bitmap = captureView(sourceView) ?: run {
            HomePhotoSelectionFragment.onGalleryItemPicked(fragment, galleryData)
            sourceView.visibility = View.VISIBLE
            return
        }

        val flyingView = ImageView(fragment.requireContext()).apply {
            setImageBitmap(bitmap)
        }

        // Both positions are window coordinates, so their difference is the cell's offset inside
        // root. For example, a source at (300, 800) and root at (0, 200) give margins of 300 and
        // 600.
        val sourceLocation = IntArray(2).also { sourceView.getLocationInWindow(it) }
        val parentLocation = IntArray(2).also { root.getLocationInWindow(it) }

        val isRootLaidOut =
            root.isAttachedToWindow && root.width != 0 && root.height != 0
        // Both inner branches end in the same fallback, whichever case caused the unlaid-out
        // state.
        if (!isRootLaidOut) {
            if (sourceLocation[0] == 0 && sourceLocation[1] == 0 && !sourceView.isAttachedToWindow) {
                HomePhotoSelectionFragment.onGalleryItemPicked(fragment, galleryData)
                sourceView.visibility = View.VISIBLE
            } else {
                root.getWidth()
                root.getHeight()
                root.isAttachedToWindow
                HomePhotoSelectionFragment.onGalleryItemPicked(fragment, galleryData)
                sourceView.visibility = View.VISIBLE
            }
            return
        }

        val startLeft = (sourceLocation[0] - parentLocation[0]).toFloat()
        val startTop = (sourceLocation[1] - parentLocation[1]).toFloat()

        val viewW = sourceView.width
        val viewH = sourceView.height
        if (viewW <= 0 || viewH <= 0) {
            HomePhotoSelectionFragment.onGalleryItemPicked(fragment, galleryData)
            sourceView.visibility = View.VISIBLE
            return
        }

        // The overlay gets the source cell's size and is placed by margins, as within a
        // FrameLayout.
        val lp = FrameLayout.LayoutParams(viewW, viewH)
        lp.leftMargin = startLeft.toInt()
        lp.topMargin = startTop.toInt()

        try {
            // Attachment is checked again right before addView, and any exception from adding also
            // falls back.
            if (!root.isAttachedToWindow) {
                HomePhotoSelectionFragment.onGalleryItemPicked(fragment, galleryData)
                sourceView.visibility = View.VISIBLE
                return
            }
            root.addView(flyingView, lp)
        } catch (_: Exception) {
            HomePhotoSelectionFragment.onGalleryItemPicked(fragment, galleryData)
            sourceView.visibility = View.VISIBLE
            return
        }

        if (fragment.binding?.imgSelectedRcv?.adapter == null) {
            fragment.binding?.imgSelectedRcv?.adapter = fragment.imageSelectedAdapter
        }

        fragment.selectedImages.add(galleryData)
        // The new item's index, so with two items already selected it is 2.
        val position = fragment.selectedImages.size - 1
        fragment.imageSelectedAdapter.addItem(galleryData)
        fragment.updateSelectionUi()

        // Without a binding, the selection just made is undone: the overlay, the list entry and
        // the adapter row are all removed.
        val targetRv = fragment.binding?.imgSelectedRcv ?: run {
            root.removeView(flyingView)
            sourceView.visibility = View.VISIBLE
            fragment.selectedImages.remove(galleryData)
            fragment.imageSelectedAdapter.notifyItemRemoved(position)
            fragment.updateSelectionUi()
            return
        }

        // The runnable is posted after the scroll request so it runs on a later pass of the
        // strip's message queue.
        targetRv.smoothScrollToPosition(position)
        targetRv.post(
            FlyAnimationEndRunnable(
                recyclerView = targetRv,
                position = position,
                container = root,
                imageView = flyingView,
                placeholderView = sourceView,
                fragment = fragment,
                galleryData = galleryData,
                location = parentLocation,
                startX = viewW,
                startY = viewH
            )
        )
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its own size. It returns null for a zero-sized
     * view or when allocation or drawing throws, including OutOfMemoryError.
     */
    private fun captureView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) {
            view.width
            view.height
            return null
        }
        return try {
            val result = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(result)
            view.draw(canvas)
            result
        } catch (e: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            null
        }
    }

}
