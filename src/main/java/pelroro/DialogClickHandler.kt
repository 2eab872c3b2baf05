/*
 * Handles a dialog button press according to the kind chosen at construction, casting target to
 * the screen that kind expects. Kind 0 deletes the selected shape from a CollageActivity. When
 * hasPremium is set, it drops that shape's bitmap and media entry, rebuilds every ShapeLayout for
 * one fewer shape, and carries each surviving shape's matrix to its shifted index. Otherwise it
 * removes the bitmap and clears the layout state. Kind 1 opens the system app-details screen, kind
 * 2 defers to the fragment's openAppSettings, and kind 3 logs analytics and deletes the image
 * shown in a LargeImageActivity. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package pelroro

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import com.bramerel.collagelist.Collage
import com.bramerel.collagelist.CollageLayout
import com.syneno.collagelib.BlurImageAdapter
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.Shape
import com.syneno.collagelib.ShapeLayout
import com.syneno.collagelib.extension.getMinShapeDistance
import com.syneno.collagelib.extension.hideEditMenus
import com.syneno.collagelib.extension.removeBitmapAt
import com.syneno.deleteGalleryImage
import com.syneno.gallerylib.DeleteListener
import com.syneno.gallerylib.Gallery
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.fragment.HomePhotoSelectionFragment

class DialogClickHandler(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface,
        i: Int,
    ) {
        // Kinds other than 0 to 3 fall through with no action, and the dialog is not dismissed for
        // them.
        when (kind) {
            0 -> with(target as CollageActivity) {
                // The dialog is dismissed before any collage work, so it closes even if the
                // deletion below throws.
                di.dismiss()
                collageView?.let { view ->
                    val index = view.shapeIndex
                    // This single value is later passed as both width and height to
                    // Collage.createCollage, so the regenerated layouts are square.
                    val screenSize = collageStyle
                    try {
                        if (hasPremium) {
                            val layouts = shapeLayouts
                            val counts = layoutItems
                            // Only the first ShapeLayout's shapes are read; they supply the
                            // bitmaps and matrices for every regenerated layout.
                            val shapeLayout = layouts.getOrNull(0)
                            val shapes = shapeLayout?.shapes
                            if (shapes != null && index in shapes.indices) {
                                val bitmaps = collageBitmaps
                                if (bitmaps != null) {
                                    // newCount is one less than the bitmap count, e.g. 4 bitmaps
                                    // give 3. With an empty array it is -1, the Array constructors
                                    // below throw, and the catch prints the trace.
                                    val newCount = bitmaps.lastIndex
                                    // Remove cached media selection for this shape.
                                    if (index in selectedMedia.indices) {
                                        // Removing the entry at the same index keeps selectedMedia
                                        // aligned with shape positions after the shift.
                                        selectedMedia.removeAt(index)
                                    }
                                    // Recycle the old bitmaps to prevent memory leaks.
                                    bitmaps.getOrNull(index)?.recycle()
                                    // The deleted shape's bitmap is recycled, but the index
                                    // mapping below never reads that slot again.
                                    shapes.getOrNull(index)?.bitmap?.recycle()
                                    // Build new bitmap array for the remaining shapes
                                    val newBitmaps = Array(newCount) { idx ->
                                        val currentIdx = if (idx < index) idx else idx + 1
                                        // Builds the bitmap array by skipping the deleted slot.
                                        // For example, with index 1 and newCount 3, new slots 0, 1
                                        // and 2 read old shapes 0, 2 and 3. A missing bitmap is
                                        // replaced by a 1x1 ARGB_8888 placeholder, so every Shape
                                        // gets a non-null bitmap.
                                        shapes.getOrNull(currentIdx)?.bitmap
                                            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                                    }
                                    // Update collageBitmaps field with new array
                                    val remainingBitmaps = Array(newCount) { idx ->
                                        val currentIdx = if (idx < index) idx else idx + 1
                                        // This uses the same skip mapping, but over
                                        // collageBitmaps, and may hold nulls where the old array
                                        // had none.
                                        bitmaps.getOrNull(currentIdx)
                                    }
                                    // The activity field and the adapter below receive the same
                                    // shortened array, so both see the same bitmap order.
                                    collageBitmaps = remainingBitmaps

                                    layouts.clear()
                                    // layouts and counts are emptied together, because the loop
                                    // below appends to both in step. Position i in one then
                                    // matches position i in the other.
                                    counts.clear()
                                    (lazyTools.value as BlurImageAdapter).setBitmaps(remainingBitmaps)

                                    // Generate new layouts based on updated shape count.
                                    val collage = Collage.createCollage(newCount, screenSize, screenSize, aspectRatio)
                                    // Each layout of the new collage produces exactly one
                                    // ShapeLayout and one distance entry.
                                    collage.collageLayouts.forEachIndexed { _, item ->
                                        val collageLayout = item as CollageLayout
                                        val baseShapes =
                                            Array<Shape?>(newCount) { currentIndex ->
                                                val maskPair =
                                                    collageLayout.maskPairs?.find { it.shapeIndex == currentIndex }
                                                // When a shape has no mask pair, the name becomes
                                                // empty and maskPath stays null, so cachedBitmapFor
                                                // is not called.
                                                val maskName = maskPair?.maskName.orEmpty()
                                                val maskPath =
                                                    if (maskName.isNotEmpty()) cachedBitmapFor(maskName) else null
                                                Shape(
                                                    collageLayout.shapePoints[currentIndex],
                                                    newBitmaps[currentIndex],
                                                    view.offsetX,
                                                    view.offsetY,
                                                    maskPath,
                                                    hasPremium,
                                                    currentIndex,
                                                    maskBitmap,
                                                    patternBitmap,
                                                    view.screenWidth,
                                                    collageLayout.shapeFlag,
                                                    view.screenWidth,
                                                    view.screenWidth,
                                                )
                                            }

                                        // Map old shape indices to new indices based on deletion
                                        val totalShapes = shapes.size

                                        // Copy the matrix of each remaining shape to its new index
                                        for (oldIdx in 0 until totalShapes) {
                                            // This walks the old shapes, including the deleted
                                            // one, so each survivor's transform follows it to its
                                            // new slot.
                                            val oldShape = shapes[oldIdx]

                                            // Calculate the corresponding new index
                                            val newIdx =
                                                when {
                                                    oldIdx < index -> {
                                                        // Shapes before deleted one keep same index
                                                        oldIdx
                                                    }

                                                    // Continuing the example with index 1 and newCount
                                                    // 3: old 2 maps to 1, and old 3 maps to 2. Any old
                                                    // index whose shifted value reaches newCount maps to
                                                    // -1.
                                                    oldIdx > index -> {
                                                        // Shapes after deleted one shift down by 1
                                                        if (oldIdx - 1 < newCount) oldIdx - 1 else -1
                                                    }

                                                    else -> {
                                                        // This is the shape being deleted - skip
                                                        -1
                                                    }
                                                }

                                            // A newIdx of -1, meaning the deleted or out-of-range
                                            // shape, fails this check, and its matrix is not
                                            // copied.
                                            if (newIdx >= 0 && newIdx < baseShapes.size) {
                                                // The old matrix values are copied into the fresh
                                                // Shape's own matrix rather than sharing the object.
                                                baseShapes[newIdx]?.matrix?.set(oldShape.matrix)
                                            }
                                        }

                                        val updatedLayout = ShapeLayout(baseShapes)

                                        // Apply the layout's preset selected index when it is valid
                                        val oldSelectedIndex = collageLayout.selectedIndex
                                        val newSelectedIndex =
                                            when {
                                                oldSelectedIndex >= 0 && oldSelectedIndex < baseShapes.size -> {
                                                    oldSelectedIndex
                                                }

                                                else -> {
                                                    oldSelectedIndex
                                                }
                                            }
                                        // Only an index inside the new shape count is applied; any
                                        // other value leaves the ShapeLayout's own selectedIndex
                                        // as constructed.
                                        if (newSelectedIndex >= 0 &&
                                            newSelectedIndex < baseShapes.size
                                        ) {
                                            updatedLayout.selectedIndex = newSelectedIndex
                                        }
                                        layouts.add(updatedLayout)
                                        // Every slot of baseShapes was filled by the Array
                                        // initializer, so requireNoNulls passes here.
                                        counts.add(getMinShapeDistance(baseShapes.requireNoNulls()))
                                    }
                                }
                            }
                        } else {
                            // Remove the bitmap of the deleted shape and reset the collage state
                            val newBitmaps = removeBitmapAt(index)
                            // If removeBitmapAt returns null, collageBitmaps becomes null and
                            // collageCount falls back to 0.
                            collageBitmaps = newBitmaps
                            collageCount = newBitmaps?.size ?: 0
                            // Remove cached media selection entry for the deleted shape.
                            if (index in selectedMedia.indices) {
                                selectedMedia.removeAt(index)
                            }
                            // The layout lists are cleared and the collage index is reset to 0, so
                            // nothing keeps indexing the old, longer layout set. The view model
                            // then receives the new count.
                            hasPendingChange = true
                            collageView?.currentCollageIndex = 0
                            shapeLayouts.clear()
                            collageLayouts.clear()
                            lineHelpers.clear()
                            layoutItems.clear()
                            viewModel?.setCollageCount(collageCount)
                        }
                    } catch (e: Exception) {
                        // Any failure during the rebuild is only printed. The hideEditMenus call
                        // below still runs afterward.
                        e.printStackTrace()
                    }
                }
                // This runs even when collageView is null, so the edit menus are hidden in every
                // kind-0 press.
                hideEditMenus()
            }

            1 -> with(target as HomeActivity) {
                val detailsIntent = Intent()
                // These are the plain string forms of the settings action and the default
                // category. The package: URI targets this app's own details page.
                detailsIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                detailsIntent.addCategory("android.intent.category.DEFAULT")
                detailsIntent.data = Uri.parse("package:com.syneno.snapcial")
                // The settings screen starts in a new task, is kept out of history and is excluded
                // from recents.
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                detailsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                startActivity(detailsIntent)
                di.dismiss()
            }

            // Kind 2 leaves both the settings launch and the dismissal of di to the fragment.
            2 -> (target as HomePhotoSelectionFragment).openAppSettings(di)

            3 -> with(target as LargeImageActivity) {
                val bundle = Bundle()
                // The click value "delete" is logged under the SAVE_IMAGE event before the
                // deletion is attempted.
                bundle.putString("click", "delete")
                analyticsBundle = bundle
                logAnalyticsEvent("SAVE_IMAGE", this, analyticsBundle)
                try {
                    // An empty imageList skips deletion entirely, and the dialog is still
                    // dismissed.
                    if (imageList.size > 0) {
                        val currentImage: Gallery? =
                            imageList[binding.viewPager.currentItem]
                        deleteGalleryImage(
                            this,
                            currentImage,
                            DeleteListener(this),
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup or the delete call ends the activity through
                    // finishWithResult instead of leaving it in a partial state.
                    finishWithResult()
                }
                di.dismiss()
            }

        }
    }
}
