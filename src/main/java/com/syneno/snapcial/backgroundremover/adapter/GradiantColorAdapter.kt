/*
 * Builds a fixed set of gradient presets, lists one slice of them as tappable thumbnails and
 * reports the tapped preset to a listener. The constructor clears the tempList imported from util
 * and refills it with 37 GradiantColor entries. It then fills items either from
 * buildGradientColors for phase ONE or with twelve consecutive presets for phases TWO to FOUR.
 * Binding shows each preset's thumbnail and checks colorMap, keyed by thumbnail resource id, to
 * decide whether the row gets a tick. A tap rewrites colorMap to hold only that row, calls the
 * listener and rebinds every row, and onCreateViewHolder sizes each row's selection frame from
 * itemSize.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.snapcial.R
import com.syneno.snapcial.backgroundremover.util.tempList
import com.syneno.snapcial.databinding.RowColorBinding

/**
 * phase picks which presets appear, and a null phase matches none of the checks, so items stays
 * empty. itemSize is read only in onCreateViewHolder, where an eighth of it becomes the side of
 * each row's selection frame.
 */
class GradiantColorAdapter(
    val phase: ColorPhase?,
    val itemSize: Int,

    val listener: GradiantColorListener?,
) : RecyclerView.Adapter<GradiantColorHolder>() {

    /**
     * Starts empty and is filled once in init. For phase ONE it is replaced by the list
     * buildGradientColors returns instead of being appended to. getItemCount and binding read it
     * by position.
     */
    var items = ArrayList<GradiantColor>()

    /**
     * All of the adapter's setup happens here, once per construction; nothing else in this adapter
     * writes to tempList or items afterwards.
     */
    init {
        // tempList is a top-level value imported from util, so it outlives this adapter. Clearing
        // it drops an earlier instance's 37 presets. Without this, the list would grow by 37 on
        // every construction, and the fixed index ranges below would pick up the older copies
        // instead of the ones added now.
        if (tempList.size > 0) {
            tempList.clear()
        }
        // Index 0 is the only preset with three colors and three stops, thumbnail R.drawable.empty
        // and angle 45. None of the phase ranges below reaches index 0.
        val gradientColor = GradiantColor()
        val stops = gradientColor.stops
        val colors = gradientColor.colors
        gradientColor.thumbnail = R.drawable.empty
        gradientColor.angle = 45
        // All three entries are the same color. Every other preset pairs two different colors.
        colors.add(Color.parseColor("#FFFFFF"))
        colors.add(Color.parseColor("#FFFFFF"))
        colors.add(Color.parseColor("#FFFFFF"))
        // Stops are added in the same order as colors, so entry i of stops belongs to entry i of
        // colors. Every preset here keeps both lists the same length: 3 in this one, 2 in the
        // rest.
        stops.add(0.0f)
        stops.add(0.55f)
        stops.add(1.0f)
        tempList.add(gradientColor)

        // Presets 1 to 12 each pair one base color with #ffffff at angle 60. Their first colors,
        // in order, form the base palette that presets 13 to 36 reuse.
        val gradientThumbnail1 = GradiantColor()
        gradientThumbnail1.thumbnail = R.drawable.color_gradient_thumbnail_1
        gradientThumbnail1.angle = 60
        gradientThumbnail1.colors.add(Color.parseColor("#BCD5EE"))
        gradientThumbnail1.colors.add(Color.parseColor("#ffffff"))
        // Presets 1 through 16 all use the stop pair 0.02 and 0.65.
        gradientThumbnail1.stops.add(0.02f)
        gradientThumbnail1.stops.add(0.65f)
        // Every tempList.add appends, so a preset's index equals the number in its variable name
        // and in its thumbnail drawable name. Reordering or inserting blocks shifts the slices
        // that phases TWO to FOUR read.
        tempList.add(gradientThumbnail1)

        val gradientThumbnail2 = GradiantColor()
        gradientThumbnail2.thumbnail = R.drawable.color_gradient_thumbnail_2
        gradientThumbnail2.angle = 60
        gradientThumbnail2.colors.add(Color.parseColor("#3F3F3F"))
        gradientThumbnail2.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail2.stops.add(0.02f)
        gradientThumbnail2.stops.add(0.65f)
        tempList.add(gradientThumbnail2)

        val gradientThumbnail3 = GradiantColor()
        gradientThumbnail3.thumbnail = R.drawable.color_gradient_thumbnail_3
        gradientThumbnail3.angle = 60
        gradientThumbnail3.colors.add(Color.parseColor("#063A60"))
        gradientThumbnail3.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail3.stops.add(0.02f)
        gradientThumbnail3.stops.add(0.65f)
        tempList.add(gradientThumbnail3)

        val gradientThumbnail4 = GradiantColor()
        gradientThumbnail4.thumbnail = R.drawable.color_gradient_thumbnail_4
        gradientThumbnail4.angle = 60
        gradientThumbnail4.colors.add(Color.parseColor("#29BBCF"))
        gradientThumbnail4.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail4.stops.add(0.02f)
        gradientThumbnail4.stops.add(0.65f)
        tempList.add(gradientThumbnail4)

        val gradientThumbnail5 = GradiantColor()
        gradientThumbnail5.thumbnail = R.drawable.color_gradient_thumbnail_5
        gradientThumbnail5.angle = 60
        gradientThumbnail5.colors.add(Color.parseColor("#B062EE"))
        gradientThumbnail5.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail5.stops.add(0.02f)
        gradientThumbnail5.stops.add(0.65f)
        tempList.add(gradientThumbnail5)

        val gradientThumbnail6 = GradiantColor()
        gradientThumbnail6.thumbnail = R.drawable.color_gradient_thumbnail_6
        gradientThumbnail6.angle = 60
        gradientThumbnail6.colors.add(Color.parseColor("#FF5B5E"))
        gradientThumbnail6.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail6.stops.add(0.02f)
        gradientThumbnail6.stops.add(0.65f)
        tempList.add(gradientThumbnail6)

        val gradientThumbnail7 = GradiantColor()
        gradientThumbnail7.thumbnail = R.drawable.color_gradient_thumbnail_7
        gradientThumbnail7.angle = 60
        gradientThumbnail7.colors.add(Color.parseColor("#FA764D"))
        gradientThumbnail7.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail7.stops.add(0.02f)
        gradientThumbnail7.stops.add(0.65f)
        tempList.add(gradientThumbnail7)

        val gradientThumbnail8 = GradiantColor()
        gradientThumbnail8.thumbnail = R.drawable.color_gradient_thumbnail_8
        gradientThumbnail8.angle = 60
        gradientThumbnail8.colors.add(Color.parseColor("#F6C84E"))
        gradientThumbnail8.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail8.stops.add(0.02f)
        gradientThumbnail8.stops.add(0.65f)
        tempList.add(gradientThumbnail8)

        val gradientThumbnail9 = GradiantColor()
        gradientThumbnail9.thumbnail = R.drawable.color_gradient_thumbnail_9
        gradientThumbnail9.angle = 60
        gradientThumbnail9.colors.add(Color.parseColor("#04C57F"))
        gradientThumbnail9.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail9.stops.add(0.02f)
        gradientThumbnail9.stops.add(0.65f)
        tempList.add(gradientThumbnail9)

        val gradientThumbnail10 = GradiantColor()
        gradientThumbnail10.thumbnail = R.drawable.color_gradient_thumbnail_10
        gradientThumbnail10.angle = 60
        gradientThumbnail10.colors.add(Color.parseColor("#45A6FF"))
        gradientThumbnail10.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail10.stops.add(0.02f)
        gradientThumbnail10.stops.add(0.65f)
        tempList.add(gradientThumbnail10)

        val gradientThumbnail11 = GradiantColor()
        gradientThumbnail11.thumbnail = R.drawable.color_gradient_thumbnail_11
        gradientThumbnail11.angle = 60
        gradientThumbnail11.colors.add(Color.parseColor("#FF7092"))
        gradientThumbnail11.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail11.stops.add(0.02f)
        gradientThumbnail11.stops.add(0.65f)
        tempList.add(gradientThumbnail11)

        // Index 12 is the last base palette entry and the last item of the 1..12 slice used by
        // phase TWO.
        val gradientThumbnail12 = GradiantColor()
        gradientThumbnail12.thumbnail = R.drawable.color_gradient_thumbnail_12
        gradientThumbnail12.angle = 60
        gradientThumbnail12.colors.add(Color.parseColor("#ACB4FF"))
        gradientThumbnail12.colors.add(Color.parseColor("#ffffff"))
        gradientThumbnail12.stops.add(0.02f)
        gradientThumbnail12.stops.add(0.65f)
        tempList.add(gradientThumbnail12)

        // Presets 13 to 24 blend each base color into the next. For example, 13 runs from preset
        // 1's first color (#BCD5EE) to preset 2's (#3F3F3F), and 14 runs from preset 2's to preset
        // 3's.
        val gradientThumbnail13 = GradiantColor()
        gradientThumbnail13.thumbnail = R.drawable.color_gradient_thumbnail_13
        gradientThumbnail13.angle = 60
        gradientThumbnail13.colors.add(Color.parseColor("#BCD5EE"))
        gradientThumbnail13.colors.add(Color.parseColor("#3F3F3F"))
        gradientThumbnail13.stops.add(0.02f)
        gradientThumbnail13.stops.add(0.65f)
        tempList.add(gradientThumbnail13)

        val gradientThumbnail14 = GradiantColor()
        gradientThumbnail14.thumbnail = R.drawable.color_gradient_thumbnail_14
        gradientThumbnail14.angle = 60
        gradientThumbnail14.colors.add(Color.parseColor("#3F3F3F"))
        gradientThumbnail14.colors.add(Color.parseColor("#063A60"))
        gradientThumbnail14.stops.add(0.02f)
        gradientThumbnail14.stops.add(0.65f)
        tempList.add(gradientThumbnail14)

        val gradientThumbnail15 = GradiantColor()
        gradientThumbnail15.thumbnail = R.drawable.color_gradient_thumbnail_15
        gradientThumbnail15.angle = 60
        gradientThumbnail15.colors.add(Color.parseColor("#063A60"))
        gradientThumbnail15.colors.add(Color.parseColor("#29BBCF"))
        gradientThumbnail15.stops.add(0.02f)
        gradientThumbnail15.stops.add(0.65f)
        tempList.add(gradientThumbnail15)

        val gradientThumbnail16 = GradiantColor()
        gradientThumbnail16.thumbnail = R.drawable.color_gradient_thumbnail_16
        gradientThumbnail16.angle = 60
        gradientThumbnail16.colors.add(Color.parseColor("#29BBCF"))
        gradientThumbnail16.colors.add(Color.parseColor("#B062EE"))
        gradientThumbnail16.stops.add(0.02f)
        gradientThumbnail16.stops.add(0.65f)
        tempList.add(gradientThumbnail16)

        // The stop pairs vary from here: 0.2/0.6 for 17 and 19, 0.3/0.8 for 18, 0.2/0.8 for 20,
        // and 0.0/1.0 for 21 to 24.
        val gradientThumbnail17 = GradiantColor()
        gradientThumbnail17.thumbnail = R.drawable.color_gradient_thumbnail_17
        gradientThumbnail17.angle = 60
        gradientThumbnail17.colors.add(Color.parseColor("#B062EE"))
        gradientThumbnail17.colors.add(Color.parseColor("#FF5B5E"))
        gradientThumbnail17.stops.add(0.2f)
        gradientThumbnail17.stops.add(0.6f)
        tempList.add(gradientThumbnail17)

        val gradientThumbnail18 = GradiantColor()
        gradientThumbnail18.thumbnail = R.drawable.color_gradient_thumbnail_18
        gradientThumbnail18.angle = 60
        gradientThumbnail18.colors.add(Color.parseColor("#FF5B5E"))
        gradientThumbnail18.colors.add(Color.parseColor("#FA764D"))
        gradientThumbnail18.stops.add(0.3f)
        gradientThumbnail18.stops.add(0.8f)
        tempList.add(gradientThumbnail18)

        val gradientThumbnail19 = GradiantColor()
        gradientThumbnail19.thumbnail = R.drawable.color_gradient_thumbnail_19
        gradientThumbnail19.angle = 60
        gradientThumbnail19.colors.add(Color.parseColor("#FA764D"))
        gradientThumbnail19.colors.add(Color.parseColor("#F6C84E"))
        gradientThumbnail19.stops.add(0.2f)
        gradientThumbnail19.stops.add(0.6f)
        tempList.add(gradientThumbnail19)

        val gradientThumbnail20 = GradiantColor()
        gradientThumbnail20.thumbnail = R.drawable.color_gradient_thumbnail_20
        gradientThumbnail20.angle = 60
        gradientThumbnail20.colors.add(Color.parseColor("#F6C84E"))
        gradientThumbnail20.colors.add(Color.parseColor("#04C57F"))
        gradientThumbnail20.stops.add(0.2f)
        gradientThumbnail20.stops.add(0.8f)
        tempList.add(gradientThumbnail20)

        // From 21 to 24 the two stops sit at 0.0 and 1.0, the ends of the range that the other
        // presets' stops fall within.
        val gradientThumbnail21 = GradiantColor()
        gradientThumbnail21.thumbnail = R.drawable.color_gradient_thumbnail_21
        gradientThumbnail21.angle = 60
        gradientThumbnail21.colors.add(Color.parseColor("#04C57F"))
        gradientThumbnail21.colors.add(Color.parseColor("#45A6FF"))
        gradientThumbnail21.stops.add(0.0f)
        gradientThumbnail21.stops.add(1.0f)
        tempList.add(gradientThumbnail21)

        val gradientThumbnail22 = GradiantColor()
        gradientThumbnail22.thumbnail = R.drawable.color_gradient_thumbnail_22
        gradientThumbnail22.angle = 60
        gradientThumbnail22.colors.add(Color.parseColor("#45A6FF"))
        gradientThumbnail22.colors.add(Color.parseColor("#FF7092"))
        gradientThumbnail22.stops.add(0.0f)
        gradientThumbnail22.stops.add(1.0f)
        tempList.add(gradientThumbnail22)

        val gradientThumbnail23 = GradiantColor()
        gradientThumbnail23.thumbnail = R.drawable.color_gradient_thumbnail_23
        gradientThumbnail23.angle = 60
        gradientThumbnail23.colors.add(Color.parseColor("#FF7092"))
        gradientThumbnail23.colors.add(Color.parseColor("#ACB4FF"))
        gradientThumbnail23.stops.add(0.0f)
        gradientThumbnail23.stops.add(1.0f)
        tempList.add(gradientThumbnail23)

        // Index 24 closes the chain by wrapping around. It runs from preset 12's first color
        // (#ACB4FF) back to preset 1's (#BCD5EE), so the twelve forward blends form a cycle.
        val gradientThumbnail24 = GradiantColor()
        gradientThumbnail24.thumbnail = R.drawable.color_gradient_thumbnail_24
        gradientThumbnail24.angle = 60
        gradientThumbnail24.colors.add(Color.parseColor("#ACB4FF"))
        gradientThumbnail24.colors.add(Color.parseColor("#BCD5EE"))
        gradientThumbnail24.stops.add(0.0f)
        gradientThumbnail24.stops.add(1.0f)
        tempList.add(gradientThumbnail24)

        // Presets 25 to 36 are presets 13 to 24 with their two colors swapped, preset k+12
        // reversing preset k. For example, 25 runs #3F3F3F to #BCD5EE, the reverse of 13. All of
        // them use angle 180 and stops 0.0 and 0.35.
        val gradientThumbnail25 = GradiantColor()
        gradientThumbnail25.thumbnail = R.drawable.color_gradient_thumbnail_25
        gradientThumbnail25.angle = 180
        gradientThumbnail25.colors.add(Color.parseColor("#3F3F3F"))
        gradientThumbnail25.colors.add(Color.parseColor("#BCD5EE"))
        gradientThumbnail25.stops.add(0.0f)
        gradientThumbnail25.stops.add(0.35f)
        tempList.add(gradientThumbnail25)

        val gradientThumbnail26 = GradiantColor()
        gradientThumbnail26.thumbnail = R.drawable.color_gradient_thumbnail_26
        gradientThumbnail26.angle = 180
        gradientThumbnail26.colors.add(Color.parseColor("#063A60"))
        gradientThumbnail26.colors.add(Color.parseColor("#3F3F3F"))
        gradientThumbnail26.stops.add(0.0f)
        gradientThumbnail26.stops.add(0.35f)
        tempList.add(gradientThumbnail26)

        val gradientThumbnail27 = GradiantColor()
        gradientThumbnail27.thumbnail = R.drawable.color_gradient_thumbnail_27
        gradientThumbnail27.angle = 180
        gradientThumbnail27.colors.add(Color.parseColor("#29BBCF"))
        gradientThumbnail27.colors.add(Color.parseColor("#063A60"))
        gradientThumbnail27.stops.add(0.0f)
        gradientThumbnail27.stops.add(0.35f)
        tempList.add(gradientThumbnail27)

        val gradientThumbnail28 = GradiantColor()
        gradientThumbnail28.thumbnail = R.drawable.color_gradient_thumbnail_28
        gradientThumbnail28.angle = 180
        gradientThumbnail28.colors.add(Color.parseColor("#B062EE"))
        gradientThumbnail28.colors.add(Color.parseColor("#29BBCF"))
        gradientThumbnail28.stops.add(0.0f)
        gradientThumbnail28.stops.add(0.35f)
        tempList.add(gradientThumbnail28)

        val gradientThumbnail29 = GradiantColor()
        gradientThumbnail29.thumbnail = R.drawable.color_gradient_thumbnail_29
        gradientThumbnail29.angle = 180
        gradientThumbnail29.colors.add(Color.parseColor("#FF5B5E"))
        gradientThumbnail29.colors.add(Color.parseColor("#B062EE"))
        gradientThumbnail29.stops.add(0.0f)
        gradientThumbnail29.stops.add(0.35f)
        tempList.add(gradientThumbnail29)

        val gradientThumbnail30 = GradiantColor()
        gradientThumbnail30.thumbnail = R.drawable.color_gradient_thumbnail_30
        gradientThumbnail30.angle = 180
        gradientThumbnail30.colors.add(Color.parseColor("#FA764D"))
        gradientThumbnail30.colors.add(Color.parseColor("#FF5B5E"))
        gradientThumbnail30.stops.add(0.0f)
        gradientThumbnail30.stops.add(0.35f)
        tempList.add(gradientThumbnail30)

        val gradientThumbnail31 = GradiantColor()
        gradientThumbnail31.thumbnail = R.drawable.color_gradient_thumbnail_31
        gradientThumbnail31.angle = 180
        gradientThumbnail31.colors.add(Color.parseColor("#F6C84E"))
        gradientThumbnail31.colors.add(Color.parseColor("#FA764D"))
        gradientThumbnail31.stops.add(0.0f)
        gradientThumbnail31.stops.add(0.35f)
        tempList.add(gradientThumbnail31)


        val gradientThumbnail32 = GradiantColor()
        gradientThumbnail32.thumbnail = R.drawable.color_gradient_thumbnail_32
        gradientThumbnail32.angle = 180
        gradientThumbnail32.colors.add(Color.parseColor("#04C57F"))
        gradientThumbnail32.colors.add(Color.parseColor("#F6C84E"))
        gradientThumbnail32.stops.add(0.0f)
        gradientThumbnail32.stops.add(0.35f)
        tempList.add(gradientThumbnail32)

        val gradientThumbnail33 = GradiantColor()
        gradientThumbnail33.thumbnail = R.drawable.color_gradient_thumbnail_33
        gradientThumbnail33.angle = 180
        gradientThumbnail33.colors.add(Color.parseColor("#45A6FF"))
        gradientThumbnail33.colors.add(Color.parseColor("#04C57F"))
        gradientThumbnail33.stops.add(0.0f)
        gradientThumbnail33.stops.add(0.35f)
        tempList.add(gradientThumbnail33)

        val gradientThumbnail34 = GradiantColor()
        gradientThumbnail34.thumbnail = R.drawable.color_gradient_thumbnail_34
        gradientThumbnail34.angle = 180
        gradientThumbnail34.colors.add(Color.parseColor("#FF7092"))
        gradientThumbnail34.colors.add(Color.parseColor("#45A6FF"))
        gradientThumbnail34.stops.add(0.0f)
        gradientThumbnail34.stops.add(0.35f)
        tempList.add(gradientThumbnail34)

        val gradientThumbnail35 = GradiantColor()
        gradientThumbnail35.thumbnail = R.drawable.color_gradient_thumbnail_35
        gradientThumbnail35.angle = 180
        gradientThumbnail35.colors.add(Color.parseColor("#ACB4FF"))
        gradientThumbnail35.colors.add(Color.parseColor("#FF7092"))
        gradientThumbnail35.stops.add(0.0f)
        gradientThumbnail35.stops.add(0.35f)
        tempList.add(gradientThumbnail35)

        // Index 36 is the reverse of preset 24, running from preset 1's first color back to preset
        // 12's.
        val gradientThumbnail36 = GradiantColor()
        gradientThumbnail36.thumbnail = R.drawable.color_gradient_thumbnail_36
        gradientThumbnail36.angle = 180
        gradientThumbnail36.colors.add(Color.parseColor("#BCD5EE"))
        gradientThumbnail36.colors.add(Color.parseColor("#ACB4FF"))
        gradientThumbnail36.stops.add(0.0f)
        gradientThumbnail36.stops.add(0.35f)
        // This is the last add, so tempList now holds 37 entries, indices 0 to 36. The FOUR slice
        // 25..36 ends exactly on the last index filled here.
        tempList.add(gradientThumbnail36)

        // Phase ONE takes its items from buildGradientColors instead of tempList.
        if (phase == ColorPhase.ONE)
            items = buildGradientColors()

        // Phases TWO, THREE and FOUR each show their own slice of the presets above
        if (phase == ColorPhase.TWO)
            // Kotlin's 1..12 is inclusive, so this adds twelve presets whose thumbnails run from 1
            // to 12. A range reaching past 36 would read beyond what init added.
            for (i in 1..12) {
                // Every element added above is a GradiantColor, so the cast succeeds for these
                // indices. The same object is shared between tempList and items; it is not
                // duplicated.
                items.add(tempList[i] as GradiantColor)
            }

        if (phase == ColorPhase.THREE)
            // Twelve forward blends, indices 13 to 24.
            for (i in 13..24) {
                items.add(tempList[i] as GradiantColor)
            }
        if (phase == ColorPhase.FOUR)
            // Twelve reversed blends, indices 25 to 36.
            for (i in 25..36) {
                items.add(tempList[i] as GradiantColor)
            }

    }

    /**
     * Zero when phase is null or matches none of the four checks, because items then stays empty.
     */
    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Selection is tracked by thumbnail resource id, not by position or by preset object. colorMap
     * is not a member of this adapter, so a selection stored in it is seen by any other code that
     * reads it.
     */
    override fun onBindViewHolder(holder: GradiantColorHolder, position: Int) {
        // The value must be exactly true; a missing key and a false value both hide the tick.
        if (colorMap.containsKey(items[position].thumbnail) && colorMap[items[position].thumbnail] == true) {
            holder.rightIcon.visibility = View.VISIBLE
        } else {
            holder.rightIcon.visibility = View.GONE
        }
        // Only the thumbnail drawable is shown. The preset's colors, stops and angle are not drawn
        // in this row.
        holder.tint.setImageResource(items[position].thumbnail)

        // The lambda keeps the position from this bind. That position stays correct because items
        // does not change after init, and each tap ends by rebinding every row with fresh
        // listeners.
        holder.itemView.setOnClickListener {
            // Clearing before the put leaves one key in colorMap, so at most one thumbnail shows a
            // tick after a tap.
            colorMap.clear()
            colorMap[items[position].thumbnail] = true
            // For phases TWO to FOUR, the listener receives the same object that sits in tempList,
            // so changes to its colors or stops also change the shared preset.
            listener?.onGradiantColorSelected(items[position])
            // Rebinds every row so the previous tick is hidden and the new one shown. The previous
            // position is not stored, so a narrower notify call could not target that row.
            notifyDataSetChanged()
        }
    }

    /**
     * viewType is not read because every row uses the RowColorBinding layout. itemSize is fixed
     * for the adapter, so all rows get the same frame size.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradiantColorHolder {
        val gradiantColorHolder =
            GradiantColorHolder(
                RowColorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        // The layoutParams fields are changed in place while the holder is still detached, so the
        // first layout pass already measures the new size.
        gradiantColorHolder.apply {
            // Integer division: an itemSize of 800 gives a 100-pixel square frame, and any
            // itemSize below 8 gives 0.
            selection.layoutParams.height = itemSize / 8
            selection.layoutParams.width = itemSize / 8
        }
        return gradiantColorHolder
    }


}
