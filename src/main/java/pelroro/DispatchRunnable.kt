/*
 * Runs one of two UI actions picked by kind, and any other kind does nothing. Kind 4 turns a touch
 * event into a transform of the activity's bitmap or alternate matrix, rebuilding it from the
 * view's saved matrix each time, then requests a redraw. Kind 5 connects a template menu's view
 * pager to its adapter and tabs, selects the current category's tab and restores the page saved in
 * a bundle.
 */
package pelroro

import android.graphics.Matrix
import android.os.Bundle
import android.view.MotionEvent

import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.snapcial.backgroundremover.effects.SpiralEffectEditorActivity
import com.syneno.snapcial.databinding.FragmentTemplateMenuBinding
import com.syneno.snapcial.store.currentId
import com.syneno.snapcial.template.menu.adapter.MenuTemplatePagerAdapter
import com.syneno.snapcial.template.menu.fragment.TemplateMenuFragment

/**
 * Runnable that runs one fixed action chosen by kind. The meaning and type of target, firstArg and
 * secondArg depend on kind.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            4 -> {
                val collageView = target as SpiralEffectEditorActivity.CollageView
                val event = firstArg as MotionEvent
                val activity = secondArg as SpiralEffectEditorActivity
                // Modes other than 1 and 2 change no matrix and only reach the redraw below.
                val mode = collageView.touchMode
                // Mode 1 drags the selected matrix, mode 2 scales and rotates it
                if (mode == 1) {
                    val x = event.x
                    val start = collageView.startPoint
                    val dx = x - start.x
                    val dy = event.y - start.y
                    if (collageView.transformAlternate) {
                        if (activity.alternateMatrix == null) {
                            activity.alternateMatrix = Matrix()
                        }
                        // Copying the saved matrix first makes the move absolute. A pointer 30 px
                        // right of startPoint gives a 30 px shift on every run, not one that
                        // grows.
                        activity.alternateMatrix?.set(collageView.savedAlternateMatrix)
                        activity.alternateMatrix?.postTranslate(dx, dy)
                    } else {
                        val matrix = activity.bitmapMatrix
                        // A missing bitmap matrix stays null here, unlike the alternate matrix,
                        // which is created on demand.
                        if (matrix != null) {
                            matrix.set(collageView.savedBitmapMatrix)
                            activity.bitmapMatrix?.postTranslate(dx, dy)
                        }
                    }
                } else if (mode == 2) {
                    val distance = collageView.distanceBetweenPointers(event)
                    if (distance > 10.0f) {
                        // Ratio to the gesture's starting spread, applied about the midpoint. For
                        // example, 150 / 100 gives 1.5, and at 10 px or less no scale is applied.
                        val scale = distance / collageView.startDistance
                        val transformAlternate = collageView.transformAlternate
                        val mid = collageView.midPoint
                        if (transformAlternate) {
                            if (activity.alternateMatrix == null) {
                                activity.alternateMatrix = Matrix()
                            }
                            activity.alternateMatrix?.set(collageView.savedAlternateMatrix)
                            activity.alternateMatrix?.postScale(scale, scale, mid.x, mid.y)
                        } else {
                            val matrix = activity.bitmapMatrix
                            if (matrix != null) {
                                matrix.set(collageView.savedBitmapMatrix)
                                activity.bitmapMatrix?.postScale(scale, scale, mid.x, mid.y)
                            }
                        }
                    }
                    // Rotation needs a previous event, exactly two pointers, a bitmap matrix and a
                    // bitmap. It always goes to bitmapMatrix, even when transformAlternate is set.
                    if (collageView.lastEvent != null && event.pointerCount == 2 && activity.bitmapMatrix != null && collageView.bitmap != null) {
                        collageView.currentAngle = collageView.angleBetweenPointers(event)
                        // Difference from the starting angle, for example 75 − 30 = 45, which
                        // postRotate treats as degrees.
                        val rotation = collageView.currentAngle - collageView.startAngle
                        // Resets to the saved matrix only when no scale was put on bitmapMatrix in
                        // this run, so a scale from this run and the rotation combine.
                        if (collageView.transformAlternate || distance <= 10.0f) {
                            activity.bitmapMatrix?.set(collageView.savedBitmapMatrix)
                        }
                        // Bitmap center in its own pixels, using integer halves: a 101 by 60
                        // bitmap gives 50, 30.
                        val center = collageView.bitmapCenter
                        val centerX = collageView.bitmap?.let { (it.width / 2).toFloat() }
                        center[0] = centerX!!
                        val centerArray = collageView.bitmapCenter
                        val centerY = collageView.bitmap?.let { (it.height / 2).toFloat() }
                        centerArray[1] = centerY!!
                        // Maps that center in place through the current matrix, so the rotation
                        // pivots where the center is drawn.
                        activity.bitmapMatrix?.mapPoints(collageView.bitmapCenter)
                        activity.bitmapMatrix?.let {
                            val mapped = collageView.bitmapCenter
                            it.postRotate(rotation, mapped[0], mapped[1])
                        }
                    }
                }
                // A redraw is requested on every kind 4 run, whatever the mode.
                collageView.postInvalidateOnAnimation()
            }
            5 -> {
                val fragment = target as TemplateMenuFragment
                val activity = fragment.activity
                val binding = firstArg as FragmentTemplateMenuBinding
                // The adapter is set only once, and only while the fragment has an activity.
                if (activity != null && binding.viewPager.adapter == null) {
                    val adapter: MenuTemplatePagerAdapter = fragment.pagerAdapter
                    binding.viewPager.adapter = adapter
                }
                if (fragment.activity != null && fragment.isAdded) {
                    val tabLayout = binding.tabLayout
                    val strategy = TabTitleConfigurator(fragment.categories, 8)
                    val viewPager = binding.viewPager
                    // Attached only when the fragment is added. It fills the tab layout from the
                    // pager's pages.
                    TabLayoutMediator(tabLayout, viewPager, strategy).attach()
                    // Select the tab of the currently chosen category
                    if (currentId.length > 0) {
                        val tabs = binding.tabLayout
                        val tabCount = tabs.tabCount
                        // Tab i is paired with categories[i]. The first id equal to currentId is
                        // selected and the search stops, and an empty currentId skips the search.
                        for (i in 0 until tabCount) {
                            val tab = tabs.getTabAt(i)
                            if (fragment.categories[i].id == currentId) {
                                tab?.select()
                                break
                            }
                        }
                    }
                }
                val savedState = secondArg as Bundle?
                if (savedState != null) {
                    // A missing key gives page 0, and false jumps there without a smooth scroll.
                    // This runs even when the fragment is not added.
                    val position = savedState.getInt("CURRENT_PAGE_POSITION", 0)
                    binding.viewPager.setCurrentItem(position, false)
                }
            }
        }
    }
}
