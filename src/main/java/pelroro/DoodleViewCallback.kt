/*
 * Reacts to a pick in the doodle dialog, with the branch set by the type given to the constructor:
 * 0 for a colour, 1 for a rainbow, any other value for a doodle. Each branch writes the pick and
 * its draw and erase flags into the fragment's fields. The doodle branch also sets the stroke bar
 * minimum and which pickers show. Every branch then passes the fragment's selection, colour,
 * stroke size, flags and pen state to changeListener, which is skipped when that listener is null.
 */
package pelroro

import android.view.View

import com.syneno.db.rooms.Doodle
import com.syneno.db.rooms.RainBow
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.DoodleViewDialogFragment
import com.syneno.snapcial.R

class DoodleViewCallback : (Any?) -> Unit {

    private var type: Int = 0

    private var fragment: DoodleViewDialogFragment? = null

    constructor(fragment: DoodleViewDialogFragment, type: Int) {
        this.type = type
        this.fragment = fragment
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // p1 must be a non-null Int colour resource id; it is resolved against the
                // fragment's resources, and the resulting colour is stored in selectedIndex.
                val colorInt = p1 as Int
                fragment!!.selectedIndex = fragment!!.resources.getColor(colorInt, null)
                // A colour pick always reports both flags as false but leaves the fragment's
                // canDraw and canErase fields as they were.
                fragment!!.changeListener?.invoke(
                    fragment!!.selectedDoodle,
                    fragment!!.selectedRainbow,
                    fragment!!.selectedIndex,
                    fragment!!.strokeSize,
                    false,
                    false,
                    fragment!!.isPenSelected
                )
            }

            1 -> {
                // When the setting is not true, the flags come from the rainbow: for example, free
                // 1 and premium 0 give canDraw true and canErase false. A missing setting or a
                // null DAO counts as false.
                val rain = p1 as RainBow?
                // App setting 133 set to true clears both flags
                fragment!!.canDraw =
                    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                            .toBoolean()
                    ) {
                        false
                    } else{
                        rain!!.free == 1
                    }

                fragment!!.canErase =
                    if ((RoomDatabaseGst.getAppSettingsDao()?.getValue(133) ?: "false")
                            .toBoolean()
                    ) {
                        false
                    } else{
                        rain!!.premium == 1
                    }
                fragment!!.selectedRainbow = rain

                fragment!!.changeListener?.invoke(
                    fragment!!.selectedDoodle,
                    fragment!!.selectedRainbow,
                    fragment!!.selectedIndex,
                    fragment!!.strokeSize,
                    fragment!!.canDraw,
                    fragment!!.canErase,
                    fragment!!.isPenSelected
                )
            }


            else -> {
                // p1 is the chosen doodle or null. With null the block below is skipped, so the
                // stroke bar, containers and flags keep their old state, but the listener still
                // fires.
                fragment!!.selectedDoodle = p1 as Doodle?
                fragment!!.isPenSelected = true
                fragment!!.updateIconTints(true)
                fragment!!.selectedDoodle?.run {
                    // Doodle type 11 raises the stroke bar minimum to 25; every other type uses
                    // 10.
                    if (doodleType == 11)
                        fragment!!.binding!!.strokeSeekBar.min = 25
                    else
                        fragment!!.binding!!.strokeSeekBar.min = 10
                    // Type 6 is tested before the range of 7 and above, so it gets the rainbow
                    // layout and reads its flags from selectedRainbow, which must then be
                    // non-null.
                    if (doodleType == 6) {
                        fragment!!.canDraw =
                            fragment!!.selectedRainbow!!.premium == 1
                        fragment!!.canErase = fragment!!.selectedRainbow!!.free == 1
                        fragment!!.binding!!.colorContainer.visibility = View.INVISIBLE
                        fragment!!.binding!!.rainbowContainer.visibility = View.VISIBLE
                        fragment!!.binding!!.colorPickerButton.visibility = View.GONE
                        fragment!!.binding!!.colorPickerButton.isEnabled = false
                    } else if (doodleType >= 7) {
                        // Types 7 and above, 11 included, take their flags from the doodle itself
                        // and hide both pickers.
                        fragment!!.canDraw = fragment!!.selectedDoodle?.is_premium == 1
                        fragment!!.canErase = fragment!!.selectedDoodle?.is_free == 1
                        fragment!!.binding!!.colorContainer.visibility = View.INVISIBLE
                        fragment!!.binding!!.rainbowContainer.visibility = View.INVISIBLE
                        fragment!!.binding!!.colorPickerButton.visibility = View.GONE
                        fragment!!.binding!!.colorPickerButton.isEnabled = false
                    } else {
                        fragment!!.canDraw = false
                        fragment!!.canErase = false
                        fragment!!.binding!!.colorContainer.visibility = View.VISIBLE
                        fragment!!.binding!!.rainbowContainer.visibility = View.GONE
                        fragment!!.binding!!.colorPickerButton.visibility = View.GONE
                        fragment!!.binding!!.colorPickerButton.isEnabled = true
                    }
                    // Types 4 and 5 are below 6, so they first got the plain colour layout above;
                    // this block then forces colour position 10 and the bg_text_11 colour.
                    if (doodleType == 4 || doodleType == 5) {
                        // Move the colour selection to position 10 when the list is long enough
                        val colorAdapter = fragment!!.fontColorAdapter!!
                        val colors = colorAdapter.colors
                        if (colors.size > 10 && 10 < colors.size) {
                            val previous = colorAdapter.selectedPosition
                            if (10 != previous) {
                                colorAdapter.selectedPosition = 10
                                // Both the old and the new row are refreshed; for example,
                                // previous 3 refreshes rows 3 and 10.
                                colorAdapter.notifyItemChanged(previous)
                                colorAdapter.notifyItemChanged(colorAdapter.selectedPosition)
                            }
                        }
                        fragment!!.selectedIndex =
                            fragment!!.requireContext().resources.getColor(R.color.bg_text_11)
                        fragment!!.canDraw = false
                        fragment!!.canErase = false
                    }
                }
                fragment!!.updateIconTints(true)
                fragment!!.changeListener?.invoke(
                    fragment!!.selectedDoodle,
                    fragment!!.selectedRainbow,
                    fragment!!.selectedIndex,
                    fragment!!.strokeSize,
                    fragment!!.canDraw,
                    fragment!!.canErase,
                    fragment!!.isPenSelected
                )
            }
        }
    }
}
