/*
 * Fills a shared gradient list once with fixed preset gradients and publishes it to the collage
 * view model. Each preset is a GradiantColor with an angle, matching lists of colors and stops,
 * and a thumbnail drawable. After a blank white entry come ten presets at 60 degrees and twelve at
 * 180 degrees, added in thumbnail order 15 through 36. The list is global, so the first call
 * builds it and later calls only publish it again.
 */
package pelroro

import android.graphics.Color
import com.syneno.collagelib.viewModel.CollageViewModel
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor
import com.syneno.snapcial.backgroundremover.adapter.selectionMap
import com.syneno.snapcial.backgroundremover.util.tempList

internal class GradientListLoader(
    private val viewModel: CollageViewModel,
) {
    /**
     * Can be called repeatedly without adding duplicate presets. Every call ends by posting the
     * list, whether or not this call built it.
     */
    fun load() {
        // Emptiness is the only guard. If anything else has already put entries into tempList,
        // none of these presets are added and the list is posted as it is.
        if (tempList.isEmpty()) {
            val selectionMap = selectionMap

            // The blank entry pairs three identical white colors with three stops, so it has no
            // visible color change. Every entry adds as many stops as colors, and a new preset
            // should keep that match.
            val gradient46 = GradiantColor().apply {
                angle = 45
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so one mistyped color code would abort the whole load, and the list would not be
                // posted.
                colors.add(Color.parseColor("#FFFFFF"))
                colors.add(Color.parseColor("#FFFFFF"))
                colors.add(Color.parseColor("#FFFFFF"))
                stops.add(0.0f)
                stops.add(0.55f)
                stops.add(1.0f)
                thumbnail = R.drawable.empty
            }
            tempList.add(gradient46)
            // In the 60-degree run each preset starts with the previous preset's end color:
            // #063A60 to #29BBCF, then #29BBCF to #B062EE, then #B062EE to #FF5B5E, continuing to
            // #ACB4FF to #BCD5EE.
            val gradient52 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#063A60"))
                colors.add(Color.parseColor("#29BBCF"))
                // Stops are fractions from 0 to 1 in increasing order, one per color. The first
                // 60-degree presets use their own inner positions, such as 0.02 and 0.65 here.
                stops.add(0.02f)
                stops.add(0.65f)
                // Thumbnails 15 through 36 map one to one onto presets in the order added, so a
                // new preset needs its own drawable and its place in the sequence.
                thumbnail = R.drawable.color_gradient_thumbnail_15
            }
            tempList.add(gradient52)
            val gradient53 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#29BBCF"))
                colors.add(Color.parseColor("#B062EE"))
                stops.add(0.02f)
                stops.add(0.65f)
                thumbnail = R.drawable.color_gradient_thumbnail_16
            }
            tempList.add(gradient53)
            val gradient54 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#B062EE"))
                colors.add(Color.parseColor("#FF5B5E"))
                stops.add(0.2f)
                stops.add(0.6f)
                thumbnail = R.drawable.color_gradient_thumbnail_17
            }
            tempList.add(gradient54)
            val gradient55 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#FF5B5E"))
                colors.add(Color.parseColor("#FA764D"))
                stops.add(0.3f)
                stops.add(0.8f)
                thumbnail = R.drawable.color_gradient_thumbnail_18
            }
            tempList.add(gradient55)
            val gradient56 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#FA764D"))
                colors.add(Color.parseColor("#F6C84E"))
                stops.add(0.2f)
                stops.add(0.6f)
                thumbnail = R.drawable.color_gradient_thumbnail_19
            }
            tempList.add(gradient56)
            val gradient57 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#F6C84E"))
                colors.add(Color.parseColor("#04C57F"))
                stops.add(0.2f)
                stops.add(0.8f)
                thumbnail = R.drawable.color_gradient_thumbnail_20
            }
            tempList.add(gradient57)
            val gradient58 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#04C57F"))
                colors.add(Color.parseColor("#45A6FF"))
                // From here to the end of the 60-degree run, every preset uses stops 0.0 and 1.0
                // in place of custom inner positions.
                stops.add(0.0f)
                stops.add(1.0f)
                thumbnail = R.drawable.color_gradient_thumbnail_21
            }
            tempList.add(gradient58)
            val gradient59 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#45A6FF"))
                colors.add(Color.parseColor("#FF7092"))
                stops.add(0.0f)
                stops.add(1.0f)
                thumbnail = R.drawable.color_gradient_thumbnail_22
            }
            tempList.add(gradient59)
            val gradient60 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#FF7092"))
                colors.add(Color.parseColor("#ACB4FF"))
                stops.add(0.0f)
                stops.add(1.0f)
                thumbnail = R.drawable.color_gradient_thumbnail_23
            }
            tempList.add(gradient60)
            val gradient61 = GradiantColor().apply {
                angle = 60
                colors.add(Color.parseColor("#ACB4FF"))
                colors.add(Color.parseColor("#BCD5EE"))
                stops.add(0.0f)
                stops.add(1.0f)
                thumbnail = R.drawable.color_gradient_thumbnail_24
            }
            tempList.add(gradient61)
            // The 180-degree run reverses the chaining: each preset ends with the previous one's
            // start color. For example, #3F3F3F to #BCD5EE is followed by #063A60 to #3F3F3F, then
            // #29BBCF to #063A60. All twelve use stops 0.0 and 0.35.
            val gradient62 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#3F3F3F"))
                colors.add(Color.parseColor("#BCD5EE"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_25
            }
            tempList.add(gradient62)
            // The run's start colors walk through the same palette as the 60-degree run, in the
            // same order, beginning at #063A60 here.
            val gradient63 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#063A60"))
                colors.add(Color.parseColor("#3F3F3F"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_26
            }
            tempList.add(gradient63)
            val gradient64 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#29BBCF"))
                colors.add(Color.parseColor("#063A60"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_27
            }
            tempList.add(gradient64)
            val gradient65 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#B062EE"))
                colors.add(Color.parseColor("#29BBCF"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_28
            }
            tempList.add(gradient65)
            val gradient66 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#FF5B5E"))
                colors.add(Color.parseColor("#B062EE"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_29
            }
            tempList.add(gradient66)
            val gradient67 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#FA764D"))
                colors.add(Color.parseColor("#FF5B5E"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_30
            }
            tempList.add(gradient67)
            val gradient68 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#F6C84E"))
                colors.add(Color.parseColor("#FA764D"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_31
            }
            tempList.add(gradient68)
            val gradient69 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#04C57F"))
                colors.add(Color.parseColor("#F6C84E"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_32
            }
            tempList.add(gradient69)
            val gradient70 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#45A6FF"))
                colors.add(Color.parseColor("#04C57F"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_33
            }
            tempList.add(gradient70)
            val gradient71 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#FF7092"))
                colors.add(Color.parseColor("#45A6FF"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_34
            }
            tempList.add(gradient71)
            // #ACB4FF to #FF7092 continues the reversed chain with thumbnail 35.
            val gradient = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#ACB4FF"))
                colors.add(Color.parseColor("#FF7092"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_35
            }
            tempList.add(gradient)
            // The last preset ends on #ACB4FF, the start color of the one before it, and closes
            // the list with thumbnail 36.
            val gradient73 = GradiantColor().apply {
                angle = 180
                colors.add(Color.parseColor("#BCD5EE"))
                colors.add(Color.parseColor("#ACB4FF"))
                stops.add(0.0f)
                stops.add(0.35f)
                thumbnail = R.drawable.color_gradient_thumbnail_36
            }
            tempList.add(gradient73)
        }
        // Posting happens even when nothing was added, so each load sends observers the same list
        // instance again rather than a new copy.
        viewModel.gradientList.postValue(tempList)
    }
}
