/*
 * Builds a set of collage templates that each split a canvas of the given pixel width and height
 * into nine slots, each slot a polygon of PointF corners. Every corner is written as a fraction of
 * the canvas times w or h, so the coordinates are fixed in pixels when the constructor runs.
 * Seventeen point lists of nine polygons each are built in sequence. Each finished list goes to
 * CollageLayoutCopier.addLayout together with collageLayouts, and the list that call returns
 * collects the next template. The fifth template is wrapped in a CollageLayout first so it can
 * carry mask pairs. The last list is wrapped and appended directly.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Holds no state of its own beyond the inherited collageLayouts list, which the constructor fills;
 * all of its work happens in the constructor.
 */
public class Collage9 extends Collage {
    /**
     * Takes the target canvas size in pixels; with width or height of zero every corner on that
     * axis collapses to 0, so every slot becomes degenerate. A different canvas size needs a new
     * instance, because the corners are multiplied out here and are not stored as fractions.
     */
    public Collage9(int width, int height) {
        // The list is created fresh here before any template is built, so each instance starts
        // with an empty catalogue that the addLayout calls and the final add then receive.
        this.collageLayouts = new ArrayList<>();
        new ArrayList<>();
        ArrayList tempCollagesPoints = new ArrayList<>();
        // Converting to float once keeps every multiplication below in float arithmetic; the pixel
        // positions come out fractional rather than truncated, e.g. 0.33333334f * 900 gives about
        // 300.
        float w = width;
        float h = height;
        // Each entry is one slot's polygon, given as fractions of the collage width and height.
        tempCollagesPoints.add(new PointF[]{new PointF(0.0f * w, 0.33333334f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.33333334f * w, 0.0f * h), new PointF(0.33333334f * w, 0.33333334f * h)});
        // First template: a plain 3x3 grid with cuts at one and two thirds of each axis. At
        // 900x1200, slot 0 spans x 0..300 and y 0..400, and this slot spans x 300..600 on the same
        // top row.
        tempCollagesPoints.add(new PointF[]{new PointF(0.33333334f * w, 0.33333334f * h), new PointF(0.6666667f * w, 0.33333334f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.33333334f * w, 0.0f * h)});
        tempCollagesPoints.add(new PointF[]{new PointF(0.6666667f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(0.6666667f * w, 0.33333334f * h)});
        tempCollagesPoints.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.6666667f * h)});
        tempCollagesPoints.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.33333334f * w, 0.6666667f * h), new PointF(0.33333334f * w, 1.0f * h)});
        tempCollagesPoints.add(new PointF[]{new PointF(0.33333334f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.33333334f * w, 1.0f * h)});
        tempCollagesPoints.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h)});
        // Slot 7 is the middle-right cell, and slot 8 on the next line is the center cell, so the
        // cell positions do not follow reading order beyond the top row.
        tempCollagesPoints.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.33333334f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(1.0f * w, 0.6666667f * h)});
        tempCollagesPoints.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.6666667f * h)});
        // The finished first list is passed with collageLayouts, and the list this call returns is
        // the one the second template's polygons are added to; from here on each
        // tempCollagesPointsN holds exactly one template.
        ArrayList tempCollagesPoints2 = CollageLayoutCopier.addLayout(tempCollagesPoints, this.collageLayouts);
        // Second template: a left column (x 0..0.33) and a right column (x 0.66..1), each cut into
        // four rows of a quarter height, with one full-height middle column as slot 8. At 900 wide
        // the left column is 297 px, the middle 297 px and the right 306 px, because 1 - 0.66 =
        // 0.34.
        tempCollagesPoints2.add(new PointF[]{new PointF(0.33f * w, 0.25f * h), new PointF(0.33f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 0.25f * h)});
        tempCollagesPoints2.add(new PointF[]{new PointF(0.33f * w, 0.5f * h), new PointF(0.33f * w, 0.25f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.5f * h)});
        tempCollagesPoints2.add(new PointF[]{new PointF(0.33f * w, 0.75f * h), new PointF(0.33f * w, 0.5f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.75f * h)});
        tempCollagesPoints2.add(new PointF[]{new PointF(0.33f * w, 1.0f * h), new PointF(0.33f * w, 0.75f * h), new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 1.0f * h)});
        // Slots 4 to 7 walk the right column from the bottom row (0.75..1) up to the top row
        // (0..0.25), the reverse of the left column's top-down order.
        tempCollagesPoints2.add(new PointF[]{new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.75f * h), new PointF(0.66f * w, 0.75f * h), new PointF(0.66f * w, 1.0f * h)});
        tempCollagesPoints2.add(new PointF[]{new PointF(1.0f * w, 0.75f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.66f * w, 0.5f * h), new PointF(0.66f * w, 0.75f * h)});
        tempCollagesPoints2.add(new PointF[]{new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 0.25f * h), new PointF(0.66f * w, 0.25f * h), new PointF(0.66f * w, 0.5f * h)});
        tempCollagesPoints2.add(new PointF[]{new PointF(1.0f * w, 0.25f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.66f * w, 0.0f * h), new PointF(0.66f * w, 0.25f * h)});
        // The single middle strip uses the same 0.33 and 0.66 values as the side columns, so its
        // edges line up exactly with theirs and no gap or overlap appears between them.
        tempCollagesPoints2.add(new PointF[]{new PointF(0.66f * w, 1.0f * h), new PointF(0.66f * w, 0.0f * h), new PointF(0.33f * w, 0.0f * h), new PointF(0.33f * w, 1.0f * h)});
        ArrayList tempCollagesPoints3 = CollageLayoutCopier.addLayout(tempCollagesPoints2, this.collageLayouts);
        // Third template: three rows at y 0..0.33, 0.33..0.66 and 0.66..1, each with three cells,
        // but the column cuts differ per row. The top row cuts at x 0.4 and 0.75, the middle row
        // at thirds, and the bottom row at 0.25 and 0.6, giving a staggered brick look.
        tempCollagesPoints3.add(new PointF[]{new PointF(0.4f * w, 0.33f * h), new PointF(0.4f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 0.33f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(0.75f * w, 0.33f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.4f * w, 0.0f * h), new PointF(0.4f * w, 0.33f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(1.0f * w, 0.33f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.75f * w, 0.33f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(0.33f * w, 0.66f * h), new PointF(0.33f * w, 0.33f * h), new PointF(0.0f * w, 0.33f * h), new PointF(0.0f * w, 0.66f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(0.66f * w, 0.66f * h), new PointF(0.66f * w, 0.33f * h), new PointF(0.33f * w, 0.33f * h), new PointF(0.33f * w, 0.66f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(1.0f * w, 0.66f * h), new PointF(1.0f * w, 0.33f * h), new PointF(0.66f * w, 0.33f * h), new PointF(0.66f * w, 0.66f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(0.25f * w, 1.0f * h), new PointF(0.25f * w, 0.66f * h), new PointF(0.0f * w, 0.66f * h), new PointF(0.0f * w, 1.0f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(0.6f * w, 1.0f * h), new PointF(0.6f * w, 0.66f * h), new PointF(0.25f * w, 0.66f * h), new PointF(0.25f * w, 1.0f * h)});
        tempCollagesPoints3.add(new PointF[]{new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.66f * h), new PointF(0.6f * w, 0.66f * h), new PointF(0.6f * w, 1.0f * h)});
        ArrayList tempCollagesPoints4 = CollageLayoutCopier.addLayout(tempCollagesPoints3, this.collageLayouts);
        // Fourth template: one full-width banner across the top 40% of the height, then two rows
        // (y 0.4..0.7 and 0.7..1) of four equal quarter-width cells. At 900x1200 the banner is
        // 900x480 and each small cell 225x360.
        tempCollagesPoints4.add(new PointF[]{new PointF(1.0f * w, 0.4f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 0.4f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(0.25f * w, 0.7f * h), new PointF(0.25f * w, 0.4f * h), new PointF(0.0f * w, 0.4f * h), new PointF(0.0f * w, 0.7f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(0.5f * w, 0.7f * h), new PointF(0.5f * w, 0.4f * h), new PointF(0.25f * w, 0.4f * h), new PointF(0.25f * w, 0.7f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(0.75f * w, 0.7f * h), new PointF(0.75f * w, 0.4f * h), new PointF(0.5f * w, 0.4f * h), new PointF(0.5f * w, 0.7f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(1.0f * w, 0.7f * h), new PointF(1.0f * w, 0.4f * h), new PointF(0.75f * w, 0.4f * h), new PointF(0.75f * w, 0.7f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(0.25f * w, 1.0f * h), new PointF(0.25f * w, 0.7f * h), new PointF(0.0f * w, 0.7f * h), new PointF(0.0f * w, 1.0f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.7f * h), new PointF(0.25f * w, 0.7f * h), new PointF(0.25f * w, 1.0f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(0.75f * w, 1.0f * h), new PointF(0.75f * w, 0.7f * h), new PointF(0.5f * w, 0.7f * h), new PointF(0.5f * w, 1.0f * h)});
        tempCollagesPoints4.add(new PointF[]{new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.7f * h), new PointF(0.75f * w, 0.7f * h), new PointF(0.75f * w, 1.0f * h)});
        ArrayList tempCollagesPoints5 = CollageLayoutCopier.addLayout(tempCollagesPoints4, this.collageLayouts);
        // Fifth template: a 3x3 grid with cuts at 0.33 and 0.66, listed top row left to right,
        // then the middle row right to left, then the bottom row left to right. That order decides
        // which cell each mask number below refers to.
        tempCollagesPoints5.add(new PointF[]{new PointF(0.33f * w, 0.33f * h), new PointF(0.33f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 0.33f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(0.66f * w, 0.33f * h), new PointF(0.66f * w, 0.0f * h), new PointF(0.33f * w, 0.0f * h), new PointF(0.33f * w, 0.33f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(1.0f * w, 0.33f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.66f * w, 0.0f * h), new PointF(0.66f * w, 0.33f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(1.0f * w, 0.66f * h), new PointF(1.0f * w, 0.33f * h), new PointF(0.66f * w, 0.33f * h), new PointF(0.66f * w, 0.66f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(0.66f * w, 0.66f * h), new PointF(0.66f * w, 0.33f * h), new PointF(0.33f * w, 0.33f * h), new PointF(0.33f * w, 0.66f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(0.33f * w, 0.66f * h), new PointF(0.33f * w, 0.33f * h), new PointF(0.0f * w, 0.33f * h), new PointF(0.0f * w, 0.66f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(0.33f * w, 1.0f * h), new PointF(0.33f * w, 0.66f * h), new PointF(0.0f * w, 0.66f * h), new PointF(0.0f * w, 1.0f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(0.66f * w, 1.0f * h), new PointF(0.66f * w, 0.66f * h), new PointF(0.33f * w, 0.66f * h), new PointF(0.33f * w, 1.0f * h)});
        tempCollagesPoints5.add(new PointF[]{new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.66f * h), new PointF(0.66f * w, 0.66f * h), new PointF(0.66f * w, 1.0f * h)});
        // This template is wrapped in a CollageLayout here rather than through addLayout, so that
        // its maskPairs list can be filled before it is handed on.
        CollageLayout cob = new CollageLayout(tempCollagesPoints5);
        // The numbers 0 to 8 line up with the nine polygons of tempCollagesPoints5 in the order
        // they were added. Read that way, mask_9_12 goes to positions 1, 4 and 7, which are the
        // top-middle, center and bottom-middle cells, and mask_9_1 goes to the six cells in the
        // side columns.
        cob.maskPairs.add(new MaskPair(0, R.drawable.mask_9_1));
        cob.maskPairs.add(new MaskPair(1, R.drawable.mask_9_12));
        cob.maskPairs.add(new MaskPair(2, R.drawable.mask_9_1));
        cob.maskPairs.add(new MaskPair(3, R.drawable.mask_9_1));
        cob.maskPairs.add(new MaskPair(4, R.drawable.mask_9_12));
        cob.maskPairs.add(new MaskPair(5, R.drawable.mask_9_1));
        cob.maskPairs.add(new MaskPair(6, R.drawable.mask_9_1));
        cob.maskPairs.add(new MaskPair(7, R.drawable.mask_9_12));
        // Position 8, the bottom-right cell, gets mask_9_1 through CollageMaskAssigner.addMask on
        // the same maskPairs list instead of a direct add, which completes the nine entries.
        CollageMaskAssigner.addMask(8, R.drawable.mask_9_1, cob.maskPairs);
        // This overload takes collageLayouts first and the prepared cob second, unlike the
        // list-first calls elsewhere; the list it returns collects the sixth template.
        ArrayList tempCollagesPoints6 = CollageLayoutCopier.addLayout(this.collageLayouts, cob);
        // Sixth template: two slanted dividers cross the canvas, one through (0.4,0), (0.34,0.33),
        // (0.285,0.64) and (0.22,1), and one through (0.75,0), (0.68,0.42), (0.63,0.72) and
        // (0.58,1). Each column is then cut into three by sloped edges. Neighboring slots reuse
        // the exact same corner points, e.g. (306,396) at 900x1200, so edges meet without gaps.
        tempCollagesPoints6.add(new PointF[]{new PointF(0.34f * w, 0.33f * h), new PointF(0.4f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 0.24f * h)});
        tempCollagesPoints6.add(new PointF[]{new PointF(0.285f * w, 0.64f * h), new PointF(0.34f * w, 0.33f * h), new PointF(0.0f * w, 0.24f * h), new PointF(0.0f * w, 0.57f * h)});
        tempCollagesPoints6.add(new PointF[]{new PointF(0.22f * w, 1.0f * h), new PointF(0.285f * w, 0.64f * h), new PointF(0.0f * w, 0.57f * h), new PointF(0.0f * w, 1.0f * h)});
        // The middle column's cells take their left edge from the first divider and their right
        // edge from the second. Changing any shared point means changing it in every polygon that
        // lists it, or slots will overlap or leave holes.
        tempCollagesPoints6.add(new PointF[]{new PointF(0.68f * w, 0.42f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.4f * w, 0.0f * h), new PointF(0.34f * w, 0.33f * h)});
        tempCollagesPoints6.add(new PointF[]{new PointF(0.63f * w, 0.72f * h), new PointF(0.68f * w, 0.42f * h), new PointF(0.34f * w, 0.33f * h), new PointF(0.285f * w, 0.64f * h)});
        tempCollagesPoints6.add(new PointF[]{new PointF(0.58f * w, 1.0f * h), new PointF(0.63f * w, 0.72f * h), new PointF(0.285f * w, 0.64f * h), new PointF(0.22f * w, 1.0f * h)});
        // The right column ends at x = 1 and is cut at y 0.5 and 0.81 on the outer edge; the inner
        // ends of those cuts are the second divider's bend points at 0.42 and 0.72, so those cuts
        // slope.
        tempCollagesPoints6.add(new PointF[]{new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.68f * w, 0.42f * h)});
        tempCollagesPoints6.add(new PointF[]{new PointF(1.0f * w, 0.81f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.68f * w, 0.42f * h), new PointF(0.63f * w, 0.72f * h)});
        tempCollagesPoints6.add(new PointF[]{new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.81f * h), new PointF(0.63f * w, 0.72f * h), new PointF(0.58f * w, 1.0f * h)});
        ArrayList tempCollagesPoints7 = CollageLayoutCopier.addLayout(tempCollagesPoints6, this.collageLayouts);
        // Seventh template: the top-right and bottom-left quadrants are single large cells. The
        // top-left quadrant is split into four quarter cells of 0.25 each. The bottom-right
        // quadrant has two small cells in its upper half and one half-wide strip across y 0.75..1.
        tempCollagesPoints7.add(new PointF[]{new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.5f * h)});
        tempCollagesPoints7.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 1.0f * h)});
        tempCollagesPoints7.add(new PointF[]{new PointF(0.25f * w, 0.25f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 0.25f * h)});
        tempCollagesPoints7.add(new PointF[]{new PointF(0.5f * w, 0.25f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.25f * h)});
        tempCollagesPoints7.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.25f * h), new PointF(0.25f * w, 0.25f * h), new PointF(0.25f * w, 0.5f * h)});
        tempCollagesPoints7.add(new PointF[]{new PointF(0.25f * w, 0.5f * h), new PointF(0.25f * w, 0.25f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.5f * h)});
        // These two cells and the strip after them share the x = 0.75 and y = 0.75 lines, so
        // together they exactly fill the bottom-right quadrant from (0.5,0.5) to (1,1).
        tempCollagesPoints7.add(new PointF[]{new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.75f * h)});
        tempCollagesPoints7.add(new PointF[]{new PointF(1.0f * w, 0.75f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.75f * w, 0.5f * h), new PointF(0.75f * w, 0.75f * h)});
        tempCollagesPoints7.add(new PointF[]{new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.75f * h), new PointF(0.5f * w, 0.75f * h), new PointF(0.5f * w, 1.0f * h)});
        ArrayList tempCollagesPoints8 = CollageLayoutCopier.addLayout(tempCollagesPoints7, this.collageLayouts);
        // Eighth template: a frame of eight cells around a center square from 0.25 to 0.75 on both
        // axes. The four corners are 0.25 squares, and the four sides are strips half the canvas
        // long. At 900x1200 the top strip spans x 225..675 and y 0..300.
        tempCollagesPoints8.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.25f * h)});
        tempCollagesPoints8.add(new PointF[]{new PointF(0.25f * w, 0.25f * h), new PointF(0.75f * w, 0.25f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h)});
        tempCollagesPoints8.add(new PointF[]{new PointF(0.75f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.25f * h), new PointF(0.75f * w, 0.25f * h)});
        tempCollagesPoints8.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.25f * w, 0.25f * h), new PointF(0.25f * w, 0.75f * h)});
        tempCollagesPoints8.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.75f * h), new PointF(0.25f * w, 0.75f * h), new PointF(0.25f * w, 1.0f * h)});
        tempCollagesPoints8.add(new PointF[]{new PointF(0.25f * w, 0.75f * h), new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 1.0f * h), new PointF(0.25f * w, 1.0f * h)});
        tempCollagesPoints8.add(new PointF[]{new PointF(0.75f * w, 0.75f * h), new PointF(1.0f * w, 0.75f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.75f * w, 1.0f * h)});
        tempCollagesPoints8.add(new PointF[]{new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 0.25f * h), new PointF(1.0f * w, 0.25f * h), new PointF(1.0f * w, 0.75f * h)});
        // Slot 8 is the center square, listed after the right-hand strip in slot 7; both share the
        // x = 0.75 edge from y 0.25 to 0.75.
        tempCollagesPoints8.add(new PointF[]{new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 0.25f * h), new PointF(0.25f * w, 0.25f * h), new PointF(0.25f * w, 0.75f * h)});
        ArrayList tempCollagesPoints9 = CollageLayoutCopier.addLayout(tempCollagesPoints8, this.collageLayouts);
        // Ninth template: three rows of two half-width cells covering y 0..0.75, with rows cut at
        // 0.25 and 0.5, and a bottom row (y 0.75..1) of three equal thirds.
        tempCollagesPoints9.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.25f * h)});
        tempCollagesPoints9.add(new PointF[]{new PointF(0.5f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.25f * h), new PointF(0.5f * w, 0.25f * h)});
        tempCollagesPoints9.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.5f * w, 0.25f * h), new PointF(0.5f * w, 0.5f * h)});
        tempCollagesPoints9.add(new PointF[]{new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.25f * h), new PointF(1.0f * w, 0.25f * h), new PointF(1.0f * w, 0.5f * h)});
        tempCollagesPoints9.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.5f * w, 0.75f * h)});
        tempCollagesPoints9.add(new PointF[]{new PointF(0.5f * w, 0.75f * h), new PointF(0.5f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 0.75f * h)});
        // The bottom row switches from halves to thirds, so its vertical cuts at x 1/3 and 2/3 do
        // not line up with the x 0.5 cut of the rows above.
        tempCollagesPoints9.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.75f * h), new PointF(0.33333334f * w, 0.75f * h), new PointF(0.33333334f * w, 1.0f * h)});
        tempCollagesPoints9.add(new PointF[]{new PointF(0.33333334f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.75f * h), new PointF(0.33333334f * w, 0.75f * h)});
        tempCollagesPoints9.add(new PointF[]{new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.75f * h), new PointF(1.0f * w, 0.75f * h), new PointF(1.0f * w, 1.0f * h)});
        ArrayList tempCollagesPoints10 = CollageLayoutCopier.addLayout(tempCollagesPoints9, this.collageLayouts);
        // Tenth template: a center square from 0.25 to 0.75 is ringed by eight cells in a
        // pinwheel. Each side strip overhangs a neighbor, e.g. the top cell runs x 0.25..0.625 and
        // the top-right cell x 0.625..1. Along the edges, the cuts at 0.375 and 0.625 keep the
        // ring offset rather than symmetric.
        tempCollagesPoints10.add(new PointF[]{new PointF(0.0f * w, 0.375f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.375f * h)});
        tempCollagesPoints10.add(new PointF[]{new PointF(0.0f * w, 0.75f * h), new PointF(0.0f * w, 0.375f * h), new PointF(0.25f * w, 0.375f * h), new PointF(0.25f * w, 0.75f * h)});
        tempCollagesPoints10.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.75f * h), new PointF(0.375f * w, 0.75f * h), new PointF(0.375f * w, 1.0f * h)});
        tempCollagesPoints10.add(new PointF[]{new PointF(0.25f * w, 0.25f * h), new PointF(0.625f * w, 0.25f * h), new PointF(0.625f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h)});
        tempCollagesPoints10.add(new PointF[]{new PointF(0.625f * w, 0.25f * h), new PointF(1.0f * w, 0.25f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.625f * w, 0.0f * h)});
        tempCollagesPoints10.add(new PointF[]{new PointF(0.375f * w, 0.75f * h), new PointF(0.75f * w, 0.75f * h), new PointF(0.75f * w, 1.0f * h), new PointF(0.375f * w, 1.0f * h)});
        // The center square is slot 6 here, not last. The two right-hand cells after it split the
        // x 0.75..1 column at y 0.625.
        tempCollagesPoints10.add(new PointF[]{new PointF(0.25f * w, 0.75f * h), new PointF(0.25f * w, 0.25f * h), new PointF(0.75f * w, 0.25f * h), new PointF(0.75f * w, 0.75f * h)});
        tempCollagesPoints10.add(new PointF[]{new PointF(1.0f * w, 0.25f * h), new PointF(0.75f * w, 0.25f * h), new PointF(0.75f * w, 0.625f * h), new PointF(1.0f * w, 0.625f * h)});
        tempCollagesPoints10.add(new PointF[]{new PointF(0.75f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.625f * h), new PointF(0.75f * w, 0.625f * h)});
        ArrayList tempCollagesPoints11 = CollageLayoutCopier.addLayout(tempCollagesPoints10, this.collageLayouts);
        // Eleventh template: the top third splits into a small left cell (x 0..1/3) and a wide
        // cell (x 1/3..1). Below y 1/3 a tall left strip (x 0..0.25) runs to the bottom, and the
        // remaining area holds two rows of three quarter-width cells. The tall strip's right edge
        // at 0.25 differs from the top-left cell's at 1/3.
        tempCollagesPoints11.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.33333334f * h), new PointF(0.25f * w, 0.33333334f * h), new PointF(0.25f * w, 1.0f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.0f * w, 0.33333334f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.33333334f * w, 0.0f * h), new PointF(0.33333334f * w, 0.33333334f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.33333334f * w, 0.33333334f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.33333334f * w, 0.0f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.25f * w, 0.33333334f * h), new PointF(0.5f * w, 0.33333334f * h), new PointF(0.5f * w, 0.6666667f * h), new PointF(0.25f * w, 0.6666667f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.5f * w, 0.6666667f * h), new PointF(0.5f * w, 0.33333334f * h), new PointF(0.75f * w, 0.33333334f * h), new PointF(0.75f * w, 0.6666667f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.75f * w, 0.6666667f * h), new PointF(0.75f * w, 0.33333334f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(1.0f * w, 0.6666667f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.25f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.6666667f * h), new PointF(0.25f * w, 0.6666667f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(0.75f * w, 1.0f * h), new PointF(0.75f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h)});
        tempCollagesPoints11.add(new PointF[]{new PointF(0.75f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(0.75f * w, 0.6666667f * h)});
        ArrayList tempCollagesPoints12 = CollageLayoutCopier.addLayout(tempCollagesPoints11, this.collageLayouts);
        // Twelfth template: two rows of thirds over y 0..0.5 (rows cut at 0.25), then a large cell
        // covering x 0..2/3 and y 0.5..1, and two stacked cells on the right split at y 0.75.
        tempCollagesPoints12.add(new PointF[]{new PointF(0.0f * w, 0.25f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.33333334f * w, 0.0f * h), new PointF(0.33333334f * w, 0.25f * h)});
        tempCollagesPoints12.add(new PointF[]{new PointF(0.33333334f * w, 0.0f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(0.6666667f * w, 0.25f * h), new PointF(0.33333334f * w, 0.25f * h)});
        tempCollagesPoints12.add(new PointF[]{new PointF(0.6666667f * w, 0.25f * h), new PointF(0.6666667f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.25f * h)});
        tempCollagesPoints12.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.25f * h), new PointF(0.33333334f * w, 0.25f * h), new PointF(0.33333334f * w, 0.5f * h)});
        tempCollagesPoints12.add(new PointF[]{new PointF(0.33333334f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 0.25f * h), new PointF(0.33333334f * w, 0.25f * h)});
        tempCollagesPoints12.add(new PointF[]{new PointF(0.6666667f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 0.25f * h), new PointF(0.6666667f * w, 0.25f * h)});
        // The big lower-left cell spans two thirds of the width and half the height, e.g. 600x600
        // at 900x1200, and its right edge lines up with the 2/3 cut of the rows above.
        tempCollagesPoints12.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 1.0f * h)});
        tempCollagesPoints12.add(new PointF[]{new PointF(1.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 0.75f * h), new PointF(1.0f * w, 0.75f * h)});
        tempCollagesPoints12.add(new PointF[]{new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.75f * h), new PointF(1.0f * w, 0.75f * h), new PointF(1.0f * w, 1.0f * h)});
        ArrayList tempCollagesPoints13 = CollageLayoutCopier.addLayout(tempCollagesPoints12, this.collageLayouts);
        // Thirteenth template: a full-height left strip (x 0..0.2), then top and bottom rows
        // meeting at y 0.5, each cut at x 0.5, 0.59999996 and 0.8. The two narrow middle cells are
        // only a tenth of the width; at 900 wide that is about 90 px.
        tempCollagesPoints13.add(new PointF[]{new PointF(0.0f * w, 0.0f * h), new PointF(0.0f * w, 1.0f * h), new PointF(0.2f * w, 1.0f * h), new PointF(0.2f * w, 0.0f * h)});
        tempCollagesPoints13.add(new PointF[]{new PointF(0.5f * w, 0.0f * h), new PointF(0.2f * w, 0.0f * h), new PointF(0.2f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h)});
        // The same float literal 0.59999996 appears in every polygon that touches this cut, top
        // and bottom. Adjacent slots therefore compute the identical pixel position, and their
        // edges meet exactly.
        tempCollagesPoints13.add(new PointF[]{new PointF(0.59999996f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.59999996f * w, 0.5f * h)});
        tempCollagesPoints13.add(new PointF[]{new PointF(0.8f * w, 0.0f * h), new PointF(0.59999996f * w, 0.0f * h), new PointF(0.59999996f * w, 0.5f * h), new PointF(0.8f * w, 0.5f * h)});
        tempCollagesPoints13.add(new PointF[]{new PointF(0.8f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.8f * w, 0.5f * h)});
        tempCollagesPoints13.add(new PointF[]{new PointF(0.2f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.5f * h), new PointF(0.2f * w, 0.5f * h)});
        tempCollagesPoints13.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(0.59999996f * w, 1.0f * h), new PointF(0.59999996f * w, 0.5f * h), new PointF(0.5f * w, 0.5f * h)});
        tempCollagesPoints13.add(new PointF[]{new PointF(0.59999996f * w, 1.0f * h), new PointF(0.8f * w, 1.0f * h), new PointF(0.8f * w, 0.5f * h), new PointF(0.59999996f * w, 0.5f * h)});
        tempCollagesPoints13.add(new PointF[]{new PointF(0.8f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.8f * w, 0.5f * h)});
        ArrayList tempCollagesPoints14 = CollageLayoutCopier.addLayout(tempCollagesPoints13, this.collageLayouts);
        // Fourteenth template: three rows at thirds of the height, holding four quarter-width
        // cells on top, two halves in the middle and three thirds at the bottom, i.e. 4 + 2 + 3 =
        // 9 slots.
        tempCollagesPoints14.add(new PointF[]{new PointF(0.0f * w, 0.33333334f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.33333334f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.25f * w, 0.33333334f * h), new PointF(0.5f * w, 0.33333334f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.5f * w, 0.33333334f * h), new PointF(0.75f * w, 0.33333334f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.75f * w, 0.33333334f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.75f * w, 0.0f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.33333334f * h), new PointF(0.5f * w, 0.33333334f * h), new PointF(0.5f * w, 0.6666667f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.5f * w, 0.6666667f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(0.5f * w, 0.33333334f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.33333334f * w, 0.6666667f * h), new PointF(0.33333334f * w, 1.0f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.33333334f * w, 1.0f * h), new PointF(0.6666667f * w, 1.0f * h), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.33333334f * w, 0.6666667f * h)});
        tempCollagesPoints14.add(new PointF[]{new PointF(0.6666667f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.6666667f * h)});
        ArrayList tempCollagesPoints15 = CollageLayoutCopier.addLayout(tempCollagesPoints14, this.collageLayouts);
        // Fifteenth template: the same three rows as the previous one, but with the middle and
        // bottom counts swapped: four quarters on top, three thirds in the middle and two halves
        // at the bottom.
        tempCollagesPoints15.add(new PointF[]{new PointF(0.0f * w, 0.33333334f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h), new PointF(0.25f * w, 0.33333334f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.25f * w, 0.33333334f * h), new PointF(0.5f * w, 0.33333334f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.25f * w, 0.0f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.5f * w, 0.33333334f * h), new PointF(0.75f * w, 0.33333334f * h), new PointF(0.75f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.75f * w, 0.33333334f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.75f * w, 0.0f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.0f * w, 0.6666667f * h), new PointF(0.0f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.6666667f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.33333334f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.6666667f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.33333334f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(1.0f * w, 0.33333334f * h), new PointF(0.6666667f * w, 0.33333334f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h), new PointF(0.5f * w, 1.0f * h)});
        tempCollagesPoints15.add(new PointF[]{new PointF(0.5f * w, 1.0f * h), new PointF(1.0f * w, 1.0f * h), new PointF(1.0f * w, 0.6666667f * h), new PointF(0.5f * w, 0.6666667f * h)});
        ArrayList tempCollagesPoints16 = CollageLayoutCopier.addLayout(tempCollagesPoints15, this.collageLayouts);
        // Sixteenth template: an eight-sided center cell surrounded by eight pieces. The corner
        // pieces have five vertices, following the canvas corner and two of the octagon's
        // vertices. The side pieces are four-sided and run from one outer edge to the octagon.
        tempCollagesPoints16.add(new PointF[]{new PointF(0.0f * w, 0.0f * h), new PointF(0.27272728f * w, 0.0f * h), new PointF(0.40413222f * w, 0.27520663f * h), new PointF(0.27355373f * w, 0.40826446f * h), new PointF(0.0f * w, 0.27272728f * h)});
        tempCollagesPoints16.add(new PointF[]{new PointF(0.27272728f * w, 0.0f * h), new PointF(0.72727275f * w, 0.0f * h), new PointF(0.59173554f * w, 0.27355373f * h), new PointF(0.40413222f * w, 0.27520663f * h)});
        // Five-point corner piece for the top-right. Its inner points (0.59173554,0.27355373) and
        // (0.7247934,0.40413222) are octagon vertices and must match the values in the center
        // polygon on the last line exactly.
        tempCollagesPoints16.add(new PointF[]{new PointF(0.72727275f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.27272728f * h), new PointF(0.7247934f * w, 0.40413222f * h), new PointF(0.59173554f * w, 0.27355373f * h)});
        tempCollagesPoints16.add(new PointF[]{new PointF(1.0f * w, 0.27272728f * h), new PointF(1.0f * w, 0.72727275f * h), new PointF(0.7264463f * w, 0.59173554f * h), new PointF(0.7247934f * w, 0.40413222f * h)});
        tempCollagesPoints16.add(new PointF[]{new PointF(0.7264463f * w, 0.59173554f * h), new PointF(1.0f * w, 0.72727275f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.72727275f * w, 1.0f * h), new PointF(0.59586775f * w, 0.7247934f * h)});
        tempCollagesPoints16.add(new PointF[]{new PointF(0.59586775f * w, 0.7247934f * h), new PointF(0.72727275f * w, 1.0f * h), new PointF(0.27272728f * w, 1.0f * h), new PointF(0.40826446f * w, 0.7264463f * h)});
        tempCollagesPoints16.add(new PointF[]{new PointF(0.40826446f * w, 0.7264463f * h), new PointF(0.27272728f * w, 1.0f * h), new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.72727275f * h), new PointF(0.27520663f * w, 0.59586775f * h)});
        tempCollagesPoints16.add(new PointF[]{new PointF(0.0f * w, 0.27272728f * h), new PointF(0.27355373f * w, 0.40826446f * h), new PointF(0.27520663f * w, 0.59586775f * h), new PointF(0.0f * w, 0.72727275f * h)});
        // The center polygon lists all eight octagon vertices in order around the shape, each
        // copied verbatim from the surrounding pieces. At 900x1200 the first one lands near (246,
        // 490).
        tempCollagesPoints16.add(new PointF[]{new PointF(0.27355373f * w, 0.40826446f * h), new PointF(0.40413222f * w, 0.27520663f * h), new PointF(0.59173554f * w, 0.27355373f * h), new PointF(0.7247934f * w, 0.40413222f * h), new PointF(0.7264463f * w, 0.59173554f * h), new PointF(0.59586775f * w, 0.7247934f * h), new PointF(0.40826446f * w, 0.7264463f * h), new PointF(0.27520663f * w, 0.59586775f * h)});
        ArrayList tempCollagesPoints17 = CollageLayoutCopier.addLayout(tempCollagesPoints16, this.collageLayouts);
        // Seventeenth template: a center square from 1/3 to 2/3 on each axis, listed first. The
        // eight surrounding pieces each join one outer corner of the canvas to the matching corner
        // of the square with a slanted edge.
        tempCollagesPoints17.add(new PointF[]{new PointF(0.33333334f * w, 0.33333334f * h), new PointF(0.6666667f * w, 0.33333334f * h), new PointF(0.6666667f * w, 0.6666667f * h), new PointF(0.33333334f * w, 0.6666667f * h)});
        // This top-left piece runs from the canvas corner (0,0) along the top edge to x 0.5, drops
        // to the square's top edge, and returns along the diagonal from (1/3,1/3) to (0,0). The
        // next piece mirrors it from (0.5,0) to (1,0).
        tempCollagesPoints17.add(new PointF[]{new PointF(0.0f * w, 0.0f * h), new PointF(0.5f * w, 0.0f * h), new PointF(0.5f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.33333334f * h)});
        tempCollagesPoints17.add(new PointF[]{new PointF(0.5f * w, 0.0f * h), new PointF(1.0f * w, 0.0f * h), new PointF(0.6666667f * w, 0.33333334f * h), new PointF(0.5f * w, 0.33333334f * h)});
        tempCollagesPoints17.add(new PointF[]{new PointF(1.0f * w, 0.0f * h), new PointF(1.0f * w, 0.5f * h), new PointF(0.6666667f * w, 0.5f * h), new PointF(0.6666667f * w, 0.33333334f * h)});
        tempCollagesPoints17.add(new PointF[]{new PointF(0.6666667f * w, 0.5f * h), new PointF(1.0f * w, 0.5f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.6666667f * w, 0.6666667f * h)});
        tempCollagesPoints17.add(new PointF[]{new PointF(0.6666667f * w, 0.6666667f * h), new PointF(1.0f * w, 1.0f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.5f * w, 0.6666667f * h)});
        tempCollagesPoints17.add(new PointF[]{new PointF(0.5f * w, 0.6666667f * h), new PointF(0.5f * w, 1.0f * h), new PointF(0.0f * w, 1.0f * h), new PointF(0.33333334f * w, 0.6666667f * h)});
        tempCollagesPoints17.add(new PointF[]{new PointF(0.0f * w, 1.0f * h), new PointF(0.0f * w, 0.5f * h), new PointF(0.33333334f * w, 0.5f * h), new PointF(0.33333334f * w, 0.6666667f * h)});
        tempCollagesPoints17.add(new PointF[]{new PointF(0.0f * w, 0.5f * h), new PointF(0.0f * w, 0.0f * h), new PointF(0.33333334f * w, 0.33333334f * h), new PointF(0.33333334f * w, 0.5f * h)});
        // The last list is not passed to addLayout, since no further template follows. It is
        // wrapped in a CollageLayout and appended to collageLayouts here, so it ends up as the
        // final entry added by this constructor.
        this.collageLayouts.add(new CollageLayout(tempCollagesPoints17));
    }
}
