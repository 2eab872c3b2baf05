/*
 * Builds a catalogue of eight-cell collage layouts for one canvas size, all inside the
 * constructor. Each cell is four PointF corners whose coordinates are fixed fractions times the
 * canvas width or height, so the points are absolute positions for that size only. Cells are
 * gathered eight at a time in a working list. Each finished group goes with the inherited
 * collageLayouts list to CollageLayoutCopier.addLayout, and the list it returns receives the next
 * group. The last three groups become CollageLayout objects whose maskPairs tie each cell index to
 * a drawable, and the final one is appended to collageLayouts directly.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Keeps no fields of its own. The constructor fills the inherited collageLayouts list once, and
 * since every corner is computed from the width and height passed in, a different canvas size
 * needs a new instance.
 */
public class Collage8 extends Collage {

    /**
     * Width and height arrive as ints and no size is validated. A zero width puts every x
     * coordinate at 0, so all cells collapse to zero width. A zero height does the same to every
     * y.
     */
    public Collage8(int width, int height) {
        // A fresh list replaces whatever collageLayouts referred to before, so anything a
        // superclass constructor placed there is dropped. Every later use of collageLayouts in
        // this constructor refers to this new list.
        collageLayouts = new ArrayList<>();
        // Holds the group being built. It is reassigned from each CollageLayoutCopier.addLayout
        // result rather than cleared here, so groups are separated only at those calls; the
        // constructor itself never empties it.
        ArrayList<PointF[]> cells;
        // Stays unassigned until the first masked group. It is then pointed at each new
        // CollageLayout's maskPairs, so mask.add writes into that layout's own list rather than
        // into a separate one.
        ArrayList<MaskPair> mask;
        new ArrayList();
        // The first group starts from an empty list made here, not from an addLayout result.
        cells = new ArrayList<>();
        // Copying into floats keeps fractional pixels. With width 1000 the column edges used in
        // the first group land at 330, 660 and 1000, which leaves columns of 330, 330 and 340
        // pixels; with width 1080, 0.33f * w gives 356.4 rather than 356.
        float w = width;
        float h = height;
        // First group: a tall cell on the left spanning the top 0.66 of the height, one short cell
        // under it, and two columns of three rows on the right. Corners here go from the largest x
        // and y, to largest x with smallest y, to smallest x and y, to smallest x with largest y.
        // With width 1000 and height 800 this cell is (330,528), (330,0), (0,0), (0,528).
        cells.add(new PointF[]{
                new PointF(w * 0.33f, h * 0.66f),
                new PointF(w * 0.33f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.66f)
        });
        // Shares the edge y = 0.66h with the cell above through the same constant, so the two meet
        // with no gap or overlap. The bottom row is 0.34 of the height, which is 272 pixels at
        // height 800.
        cells.add(new PointF[]{
                new PointF(w * 0.33f, h * 1.0f),
                new PointF(w * 0.33f, h * 0.66f),
                new PointF(w * 0.0f, h * 0.66f),
                new PointF(w * 0.0f, h * 1.0f)});

        // Bottom row, middle column. Together with its neighbours it covers the full width from
        // 0.66h down to h.
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 1.0f),
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.33f, h * 0.66f),
                new PointF(w * 0.33f, h * 1.0f)});
        // The last column runs from 0.66w to w, so with width 1000 it is 340 pixels wide against
        // 330 for the others.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.66f, h * 1.0f)});
        // The right two columns reuse the 0.33 and 0.66 row edges, forming a 2 by 3 block. It is
        // listed bottom row first and then upward, with the middle column before the right column
        // in each row.
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.66f, h * 0.33f),
                new PointF(w * 0.33f, h * 0.33f),
                new PointF(w * 0.33f, h * 0.66f)});

        // Middle band, right column; its left edge matches the right edge of the cell above at
        // 0.66w.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 0.66f, h * 0.33f),
                new PointF(w * 0.66f, h * 0.66f)});
        // Top band of the right block; its lower edge meets the middle band at 0.33h.
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 0.33f),
                new PointF(w * 0.66f, h * 0.0f),
                new PointF(w * 0.33f, h * 0.0f),
                new PointF(w * 0.33f, h * 0.33f)});
        // Last of the eight, the top right cell. Every group in this constructor holds exactly
        // eight corner arrays, which matches the mask indices 0 to 7 set on the masked groups
        // further down.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.66f, h * 0.0f),
                new PointF(w * 0.66f, h * 0.33f)});

        // Closes the first group. The return value replaces cells, and the next eight adds go into
        // whatever list comes back, so moving or removing one of these calls changes which cells
        // end up grouped together.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Second group: a 4 by 2 grid of quarter-width, half-height cells. The top row is listed
        // left to right across x edges 0, 0.25, 0.5, 0.75 and 1. The bottom row is then listed
        // right to left, so indices 3 and 4 are stacked at the right edge.
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.5f)});
        // Second cell of the top row; with width 1000 it spans x 250 to 500.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 0.5f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.5f)});
        // The bottom row begins at the right edge, directly under index 3.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 0.75f, h * 0.5f),
                new PointF(w * 0.75f, h * 1.0f)});
        // Continues the bottom row leftward; index 5 sits under index 2.
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.25f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 1.0f),
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 1.0f)});

        // Closes the second group in the same way as the first.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Third group: two half-width columns by four quarter-height rows. Each row holds a left
        // and a right cell, but the order alternates. It is left then right in the first row,
        // right then left in the second and third, and left then right again in the last.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.25f)});
        // Second row begins on the right side.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.5f)});
        // Second row, left cell; with height 800 each row is 200 pixels tall.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.75f)});
        // Third row, left cell, listed after its right neighbour like the row above.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.75f)});
        // The last row returns to left-then-right order.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.5f, h * 1.0f)});

        // Closes the third group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Fourth group: four quarter-width columns, each cut once at a different height of 0.3,
        // 0.4, 0.5 and 0.6 of the canvas, so the seams step down from left to right. Within each
        // column the order alternates between top cell first and bottom cell first.
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 0.3f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.3f)});
        // 0.30f is the same float value as 0.3f in the cell above, so the two cells meet exactly.
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 1.0f),
                new PointF(w * 0.25f, h * 0.30f),
                new PointF(w * 0.0f, h * 0.30f),
                new PointF(w * 0.0f, h * 1.0f)});
        // The second column is listed bottom first. With its cut at 0.4h and height 800, the lower
        // cell is 480 pixels tall and the upper one 320.
        cells.add(new PointF[]{
                new PointF(w * 0.50f, h * 1.0f),
                new PointF(w * 0.50f, h * 0.4f),
                new PointF(w * 0.25f, h * 0.4f),
                new PointF(w * 0.25f, h * 1.0f)});
        // Upper cell of the second column; it shares the 0.4h edge with the cell before it.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.4f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.4f)});
        // 0.750f equals 0.75f, so this edge lines up with the column's other corner and with the
        // cell below.
        cells.add(new PointF[]{
                new PointF(w * 0.750f, h * 0.5f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.50f, h * 0.0f),
                new PointF(w * 0.50f, h * 0.5f)});
        // Lower cell of the third column, from the 0.5h cut to the bottom.
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.5f),
                new PointF(w * 0.50f, h * 0.5f),
                new PointF(w * 0.50f, h * 1.0f)});
        // The last column is listed bottom first and cut at 0.6h; 0.60f in the next cell is the
        // same value.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.6f),
                new PointF(w * 0.75f, h * 0.6f),
                new PointF(w * 0.75f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.60f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.6f)});

        // Closes the fourth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Fifth group: two full-width rows of half-width cells over the top 0.66 of the height,
        // then a bottom row of four quarter-width cells from 0.66h to h.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.33f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.33f)});
        // Top row, right half; its left edge at 0.5w matches the vertical seam of the row below
        // it.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.33f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 0.5f, h * 0.33f),
                new PointF(w * 0.5f, h * 0.66f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.66f),
                new PointF(w * 0.5f, h * 0.33f),
                new PointF(w * 0.0f, h * 0.33f),
                new PointF(w * 0.0f, h * 0.66f)});
        // The bottom row runs left to right. With width 1000 and height 800 each of its cells is
        // 250 by 272 pixels.
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 1.0f),
                new PointF(w * 0.25f, h * 0.66f),
                new PointF(w * 0.0f, h * 0.66f),
                new PointF(w * 0.0f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.5f, h * 0.66f),
                new PointF(w * 0.25f, h * 0.66f),
                new PointF(w * 0.25f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.66f),
                new PointF(w * 0.5f, h * 0.66f),
                new PointF(w * 0.5f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 0.75f, h * 0.66f),
                new PointF(w * 0.75f, h * 1.0f)});

        // Closes the fifth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Sixth group: top and bottom rows of three cells at the 0.33 and 0.66 column edges, with
        // the middle band split into two halves. The top row runs left to right, the bottom row
        // right to left, and the two middle cells come last.
        cells.add(new PointF[]{
                new PointF(w * 0.33f, h * 0.33f),
                new PointF(w * 0.33f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.33f)});
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 0.33f),
                new PointF(w * 0.66f, h * 0.0f),
                new PointF(w * 0.33f, h * 0.0f),
                new PointF(w * 0.33f, h * 0.33f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.66f, h * 0.0f),
                new PointF(w * 0.66f, h * 0.33f)});
        // The bottom row starts at the right edge and moves left.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.66f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 1.0f),
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.33f, h * 0.66f),
                new PointF(w * 0.33f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33f, h * 1.0f),
                new PointF(w * 0.33f, h * 0.66f),
                new PointF(w * 0.0f, h * 0.66f),
                new PointF(w * 0.0f, h * 1.0f)});
        // The middle band splits at 0.5w rather than at thirds, so its vertical seam lines up with
        // no seam in the rows above or below.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.66f),
                new PointF(w * 0.5f, h * 0.33f),
                new PointF(w * 0.0f, h * 0.33f),
                new PointF(w * 0.0f, h * 0.66f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 0.5f, h * 0.33f),
                new PointF(w * 0.5f, h * 0.66f)});

        // Closes the sixth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Seventh group: a left column of two cells split at half height, beside the same 2 by 3
        // block that formed the right side of the first group, in the same order.
        cells.add(new PointF[]{
                new PointF(w * 0.33f, h * 0.5f),
                new PointF(w * 0.33f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33f, h * 1.0f),
                new PointF(w * 0.33f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 1.0f)});
        // From here the cells match the first group's indices 2 to 7 point for point. Only the
        // left column differs, split at 0.5h instead of 0.66h.
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 1.0f),
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.33f, h * 0.66f),
                new PointF(w * 0.33f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.66f, h * 1.0f)});
        // Middle band of the right block, identical to the first group's index 4.
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 0.66f),
                new PointF(w * 0.66f, h * 0.33f),
                new PointF(w * 0.33f, h * 0.33f),
                new PointF(w * 0.33f, h * 0.66f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.66f),
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 0.66f, h * 0.33f),
                new PointF(w * 0.66f, h * 0.66f)});
        cells.add(new PointF[]{
                new PointF(w * 0.66f, h * 0.33f),
                new PointF(w * 0.66f, h * 0.0f),
                new PointF(w * 0.33f, h * 0.0f),
                new PointF(w * 0.33f, h * 0.33f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.33f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.66f, h * 0.0f),
                new PointF(w * 0.66f, h * 0.33f)});

        // Closes the seventh group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Eighth group: each quadrant is split in two. Top left and bottom right are split into
        // two upright halves, and top right and bottom left into two flat halves. Corners here
        // start from other points than in earlier groups and some run in the other direction, so
        // code reading a cell cannot rely on a fixed starting corner.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f)});
        // Top right quadrant, upper strip; it starts from the top right corner and runs from 0 to
        // 0.25h.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f)});
        // Bottom left quadrant, upper strip, spanning half the width and a quarter of the height.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.5f, h * 1.0f)});
        // Bottom right quadrant, left upright half, from 0.5w to 0.75w.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 0.75f, h * 0.5f)});

        // Closes the eighth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Ninth group: the same shapes as the sixth group, but with edges at 0.33333334 and
        // 0.6666667, the floats nearest one third and two thirds. With width 1000 the columns come
        // out near 333.33 pixels each instead of 330, 330 and 340. The order is top row, then the
        // two middle halves, then the bottom row, each left to right.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 0.33333334f),
                new PointF(w * 0.6666667f, h * 0.33333334f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.33333334f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f)});
        // The middle band again splits at 0.5w, listed left then right.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.5f, h * 0.33333334f),
                new PointF(w * 0.5f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.5f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 1.0f)});
        // Bottom middle cell, whose corners start at its top right rather than its bottom right.
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 1.0f)});

        // Closes the ninth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Tenth group: the left and right columns hold three equal cells each, and the middle
        // column is split once at half height. The left column runs top to bottom, the middle
        // column bottom first, and the right column bottom to top.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.33333334f, h * 0.33333334f),
                new PointF(w * 0.33333334f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 1.0f)});
        // Middle column, lower half; with height 800 it spans y 400 to 800.
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 1.0f),
                new PointF(w * 0.33333334f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.5f)});
        // The right column starts at the bottom and climbs to the top in the next two cells.
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 0.6666667f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 0.6666667f, h * 0.33333334f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 1.0f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.33333334f)});

        // Closes the tenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Eleventh group: three horizontal bands. The top band, from 0 to 0.29166666 of the
        // height, holds two quarter-width cells and one half-width cell. The middle band holds two
        // halves, and the bottom band mirrors the top. The top and bottom bands are equal, since 1
        // - 0.7083333 = 0.2916667, and the middle band is about 0.4167 of the height, or 333
        // pixels at height 800.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.29166666f),
                new PointF(w * 0.25f, h * 0.29166666f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.0f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 0.29166666f),
                new PointF(w * 0.5f, h * 0.29166666f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.29166666f),
                new PointF(w * 1.0f, h * 0.29166666f)});
        // Middle band, left half, from 0.29166666h to 0.7083333h.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.7083333f),
                new PointF(w * 0.5f, h * 0.7083333f),
                new PointF(w * 0.5f, h * 0.29166666f),
                new PointF(w * 0.0f, h * 0.29166666f)});
        // Middle band, right half, sharing both horizontal edges with its left neighbour.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.7083333f),
                new PointF(w * 0.5f, h * 0.29166666f),
                new PointF(w * 1.0f, h * 0.29166666f),
                new PointF(w * 1.0f, h * 0.7083333f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.7083333f),
                new PointF(w * 0.5f, h * 0.7083333f),
                new PointF(w * 0.5f, h * 1.0f)});
        // The bottom band mirrors the top: a half-width cell on the left, then two quarter-width
        // cells on the right.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.7083333f),
                new PointF(w * 0.5f, h * 0.7083333f)});
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.7083333f),
                new PointF(w * 1.0f, h * 0.7083333f),
                new PointF(w * 1.0f, h * 1.0f)});

        // Closes the eleventh group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Twelfth group: four quarter-width columns, each cut at 0.25h or 0.75h. The short cell
        // alternates between the top of the first column, the bottom of the second, the top of the
        // third and the bottom of the fourth. At height 800 each short cell is 200 pixels and each
        // tall one 600.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.25f, h * 1.0f),
                new PointF(w * 0.25f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.25f)});
        // Second column, tall cell first, from the top down to 0.75h.
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 1.0f),
                new PointF(w * 0.25f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.5f, h * 1.0f)});
        // Third column, tall cell first, from 0.25h down to the bottom.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 0.75f, h * 0.75f)});
        // The fourth column's tall cell is listed after its short one.
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.75f)});

        // Closes the twelfth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Thirteenth group: the same eight quarter-by-half rectangles as the second group, but
        // listed column by column. The first two columns go top then bottom and the last two go
        // bottom then top, so a given index points at a different rectangle than in the second
        // group.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.25f, h * 1.0f),
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.25f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.25f, h * 1.0f),
                new PointF(w * 0.25f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 1.0f)});
        // The third column is listed bottom first.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 0.75f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.75f, h * 1.0f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 0.75f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.0f),
                new PointF(w * 0.75f, h * 0.5f)});

        // Closes the thirteenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Fourteenth group: the left 0.5833333 of the width holds one wide cell over the top half
        // and a 2 by 2 grid beneath it, and the remaining right strip is three equal rows.
        // 0.29166666 is half of 0.5833333, so the two lower columns are equal. With width 1200
        // they are 350 pixels each and the right strip is 500.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.5833333f, h * 0.0f),
                new PointF(w * 0.5833333f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.29166666f, h * 0.5f),
                new PointF(w * 0.29166666f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.29166666f, h * 0.75f),
                new PointF(w * 0.29166666f, h * 0.5f),
                new PointF(w * 0.5833333f, h * 0.5f),
                new PointF(w * 0.5833333f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.29166666f, h * 0.75f),
                new PointF(w * 0.29166666f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.29166666f, h * 1.0f),
                new PointF(w * 0.29166666f, h * 0.75f),
                new PointF(w * 0.5833333f, h * 0.75f),
                new PointF(w * 0.5833333f, h * 1.0f)});
        // The right column is in thirds, 300 pixels each at height 900. Its seams at 0.33333334h
        // and 0.6666667h do not line up with the left block's seams at 0.5h and 0.75h.
        cells.add(new PointF[]{
                new PointF(w * 0.5833333f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.5833333f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.5833333f, h * 0.33333334f),
                new PointF(w * 0.5833333f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f)});
        // Bottom right cell, the last of the three right-column rows.
        cells.add(new PointF[]{
                new PointF(w * 0.5833333f, h * 1.0f),
                new PointF(w * 0.5833333f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 1.0f)});

        // Closes the fourteenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Fifteenth group: keeps the fourteenth group's right column of thirds but rearranges the
        // left block. The left block becomes a two-cell top row down to 0.25h, a two-cell middle
        // row down to 0.5833333h, and one wide cell below. The right column's cells are indices 2
        // to 4 here.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.29166666f, h * 0.0f),
                new PointF(w * 0.29166666f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.29166666f, h * 0.25f),
                new PointF(w * 0.29166666f, h * 0.0f),
                new PointF(w * 0.5833333f, h * 0.0f),
                new PointF(w * 0.5833333f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5833333f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.5833333f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.5833333f, h * 0.33333334f),
                new PointF(w * 0.5833333f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5833333f, h * 1.0f),
                new PointF(w * 0.5833333f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 1.0f)});
        // The bottom left cell is 0.5833333 wide and 0.4166667 tall in fractions, and it is listed
        // before the middle row it sits under.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.5833333f),
                new PointF(w * 0.5833333f, h * 0.5833333f),
                new PointF(w * 0.5833333f, h * 1.0f)});
        // Middle row, left cell, from 0.25h to 0.5833333h.
        cells.add(new PointF[]{
                new PointF(w * 0.29166666f, h * 0.25f),
                new PointF(w * 0.29166666f, h * 0.5833333f),
                new PointF(w * 0.0f, h * 0.5833333f),
                new PointF(w * 0.0f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.29166666f, h * 0.5833333f),
                new PointF(w * 0.29166666f, h * 0.25f),
                new PointF(w * 0.5833333f, h * 0.25f),
                new PointF(w * 0.5833333f, h * 0.5833333f)});

        // Closes the fifteenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Sixteenth group: a right column from 0.6666667w holds four quarter-height cells, top to
        // bottom. Beside it, the left block is a two-cell top row at quarter height over two wide
        // cells split at 0.6666667h. The left seams at 0.25 and 0.6666667 differ from the right
        // seams at 0.25, 0.5 and 0.75, so only the 0.25h seam crosses the full width.
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.5f)});
        // Third cell of the right column; its corners start from the bottom left.
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.75f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.75f),
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.75f)});
        // The top row continues right to left, with the middle third first and then the left
        // third.
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.25f)});
        // Bottom wide cell of the left block, two thirds wide and one third tall.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 0.6666667f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.6666667f)});

        // Closes the sixteenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Seventeenth group: the top half is a 3 by 2 grid of third-width, quarter-height cells,
        // listed right to left along the first row and left to right along the second. The bottom
        // half is two cells split at 0.6666667w.
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.5f)});
        // Second row, middle cell, from 0.25h to 0.5h.
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.5f)});
        // Bottom half: a cell two thirds wide, then one a third wide. With width 900 and height
        // 1600 they are 600 by 800 and 300 by 800 pixels.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 1.0f, h * 1.0f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.5f)});

        // Closes the seventeenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Eighteenth group: the same two-column, four-row grid as the third group, listed column
        // by column from the top, so indices 0 to 3 are the left column and 4 to 7 the right.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.5f, h * 1.0f)});
        // The right column starts here at the top.
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 1.0f),
                new PointF(w * 0.5f, h * 0.75f),
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 1.0f, h * 1.0f)});

        // Closes the eighteenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Nineteenth group: the top half is a 2 by 2 grid of half-width cells, followed by a row
        // split at two thirds of the width and a bottom row split at one third. The list
        // interleaves them: the left top cells, the bottom left, the right top cells, the bottom
        // right, then the third row.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 0.5f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.5f)});
        // Bottom row, left cell, only a third wide, listed ahead of the right top cells.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.33333334f, h * 0.75f),
                new PointF(w * 0.33333334f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.5f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5f, h * 0.5f),
                new PointF(w * 0.5f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.5f)});
        // Bottom row, right cell, two thirds wide.
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 1.0f),
                new PointF(w * 0.33333334f, h * 0.75f),
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 1.0f, h * 1.0f)});
        // The third row, split at 0.6666667w, is listed last even though it lies above the bottom
        // row.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.75f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.75f)});

        // Closes the nineteenth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Twentieth group: four quarter-height rows, each split once. The second and fourth rows
        // split at 0.33333334w and the first and third at 0.6666667w, so the seams zigzag down the
        // canvas. The top row comes last in the list.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.33333334f, h * 0.75f),
                new PointF(w * 0.33333334f, h * 1.0f)});
        // Second row, right cell, two thirds wide.
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 0.5f),
                new PointF(w * 0.33333334f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 1.0f),
                new PointF(w * 0.33333334f, h * 0.75f),
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 1.0f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 0.6666667f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.75f),
                new PointF(w * 0.6666667f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.75f)});
        // The top row is listed last, split at 0.6666667w.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.25f)});

        // Closes the twentieth group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Twenty-first group: top and bottom quarter-height rows of three equal cells, with two
        // full-width cells between them from 0.25h to 0.5h and from 0.5h to 0.75h.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 0.25f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.25f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 0.6666667f, h * 0.25f)});
        // Full-width cell; with width 1000 and height 800 it measures 1000 by 200 pixels.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 0.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.25f),
                new PointF(w * 1.0f, h * 0.5f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.5f),
                new PointF(w * 1.0f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.75f),
                new PointF(w * 0.33333334f, h * 0.75f),
                new PointF(w * 0.33333334f, h * 1.0f)});
        // Bottom row, middle cell, whose corners start from its bottom left.
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 0.75f),
                new PointF(w * 0.33333334f, h * 0.75f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 0.75f),
                new PointF(w * 1.0f, h * 0.75f),
                new PointF(w * 1.0f, h * 1.0f)});

        // Closes the twenty-first group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Twenty-second group: a 3 by 3 grid of thirds in which the middle row's right two cells
        // are merged. The top and bottom rows come first, each left to right, then the wide middle
        // cell, and finally the single middle-left cell.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 0.33333334f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.6666667f, h * 0.33333334f)});
        // The bottom row starts at the left edge.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 1.0f)});
        // Wide middle cell, from 0.33333334w to w; with width 900 it is 600 pixels wide.
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.33333334f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 1.0f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.33333334f, h * 0.33333334f),
                new PointF(w * 0.33333334f, h * 0.6666667f)});

        // Closes the twenty-second group.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // Twenty-third group: mirrors the twenty-second by merging the middle row's left two cells
        // instead. The top and bottom rows are identical to that group's, so only indices 6 and 7
        // differ.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.0f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.33333334f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 0.33333334f),
                new PointF(w * 0.33333334f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 0.6666667f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.0f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.6666667f, h * 0.33333334f)});
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 1.0f),
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 1.0f)});
        cells.add(new PointF[]{
                new PointF(w * 0.33333334f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 0.33333334f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 1.0f),
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 1.0f)});
        // Wide middle cell, from the left edge to 0.6666667w.
        cells.add(new PointF[]{
                new PointF(w * 0.0f, h * 0.6666667f),
                new PointF(w * 0.0f, h * 0.33333334f),
                new PointF(w * 0.6666667f, h * 0.33333334f),
                new PointF(w * 0.6666667f, h * 0.6666667f)});
        cells.add(new PointF[]{
                new PointF(w * 0.6666667f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.6666667f),
                new PointF(w * 1.0f, h * 0.33333334f),
                new PointF(w * 0.6666667f, h * 0.33333334f)});

        // Closes the twenty-third group. The list returned here receives the rotated cells and
        // becomes the next CollageLayout.
        cells = CollageLayoutCopier.addLayout(cells,collageLayouts);
        // rotated square cells
        cells.add(new PointF[]{
                new PointF(w * 0.3783435f, h * 0.18900327f),
                new PointF(w * 0.19038811f, h * -0.00040468355f),
                new PointF(w * 0.0009801612f, h * 0.1875507f),
                new PointF(w * 0.18893555f, h * 0.37695864f)});
        // Each rotated cell is a square turned on its corner, with its points near the midpoints
        // of the sides of an upright box, so consecutive corners differ by roughly 0.19 to 0.2 in
        // both x and y. For the list's first rotated cell at width and height 1000, the points are
        // about (378,189), (190,0), (1,188) and (189,377). Values such as -0.00040468355 put that
        // corner just above the canvas.
        cells.add(new PointF[]{
                new PointF(w * 0.4915945f, h * 0.5015483f),
                new PointF(w * 0.29390374f, h * 0.3023297f),
                new PointF(w * 0.09468517f, h * 0.50002044f),
                new PointF(w * 0.29237592f, h * 0.699239f)});
        // This cell and the next share their x values and differ in y by 0.4140625, so they stack
        // in the centre column.
        cells.add(new PointF[]{
                new PointF(w * 0.69862574f, h * 0.2925639f),
                new PointF(w * 0.500935f, h * 0.093345314f),
                new PointF(w * 0.30171642f, h * 0.29103607f),
                new PointF(w * 0.49940717f, h * 0.49025464f)});
        // Lower centre cell; 0.90431714h puts its bottom point about 96 pixels above the edge at
        // height 1000.
        cells.add(new PointF[]{
                new PointF(w * 0.69862574f, h * 0.7066264f),
                new PointF(w * 0.500935f, h * 0.50740784f),
                new PointF(w * 0.30171642f, h * 0.70509857f),
                new PointF(w * 0.49940717f, h * 0.90431714f)});
        // Mirrors the second rotated cell at the same y values, shifted right by about 0.4199 of
        // the width.
        cells.add(new PointF[]{
                new PointF(w * 0.91151637f, h * 0.5015483f),
                new PointF(w * 0.71382564f, h * 0.3023297f),
                new PointF(w * 0.5146071f, h * 0.50002044f),
                new PointF(w * 0.7122978f, h * 0.699239f)});
        // Top right cell; its first corner at 1.001364w reaches 1001.364 at width 1000, just past
        // the right edge.
        cells.add(new PointF[]{
                new PointF(w * 1.001364f, h * 0.19291317f),
                new PointF(w * 0.80952877f, h * -0.00040468355f),
                new PointF(w * 0.6162109f, h * 0.19143061f),
                new PointF(w * 0.80804616f, h * 0.3847485f)});
        // Same x values as the cell above, shifted down by 0.6171875 of the height; 1.001936h puts
        // its last point past the bottom edge.
        cells.add(new PointF[]{
                new PointF(w * 1.001364f, h * 0.8101007f),
                new PointF(w * 0.80952877f, h * 0.61678284f),
                new PointF(w * 0.6162109f, h * 0.8086181f),
                new PointF(w * 0.80804616f, h * 1.001936f)});
        // Bottom left cell; -0.0009766214w puts one corner about 1 pixel left of the canvas at
        // width 1000.
        cells.add(new PointF[]{
                new PointF(w * 0.38417655f, h * 0.8101007f),
                new PointF(w * 0.19234124f, h * 0.61678284f),
                new PointF(w * -0.0009766214f, h * 0.8086181f),
                new PointF(w * 0.19085868f, h * 1.001936f)});


        // Unlike the earlier groups, this one is wrapped in a CollageLayout here, before any
        // addLayout call, so its maskPairs can be filled first.
        CollageLayout collageLayout = new CollageLayout(cells);
        // mask now refers to this layout's own maskPairs list, so every add below changes the
        // layout itself.
        mask = collageLayout.maskPairs;
        // Each MaskPair pairs a cell index with a drawable resource. Indices 0 to 5 all use
        // mask_squre_round_coner_rotate, one per rotated cell.
        mask.add(new MaskPair(0, R.drawable.mask_squre_round_coner_rotate));
        mask.add(new MaskPair(1, R.drawable.mask_squre_round_coner_rotate));
        mask.add(new MaskPair(2, R.drawable.mask_squre_round_coner_rotate));
        mask.add(new MaskPair(3, R.drawable.mask_squre_round_coner_rotate));
        mask.add(new MaskPair(4, R.drawable.mask_squre_round_coner_rotate));
        mask.add(new MaskPair(5, R.drawable.mask_squre_round_coner_rotate));
        // Indices 6 and 7, with the same drawable, go through CollageMaskAssigner.addMaskPairs
        // together with the mask list instead of through direct MaskPair adds.
        CollageMaskAssigner.addMaskPairs(6, R.drawable.mask_squre_round_coner_rotate, mask, 7, R.drawable.mask_squre_round_coner_rotate);

        // This overload takes the finished CollageLayout instead of a cell list, and its return
        // value again becomes the working list for the next group.
        cells = CollageLayoutCopier.addLayout(collageLayouts,collageLayout);
        // Eight cells, each close to a square in fractions, that overlap instead of tiling. The
        // first four step diagonally from top left to bottom right. The first spans 0.011111111 to
        // 0.32430556 on both axes and the second 0.22638889 to 0.5395833 across, so they share x
        // 0.226 to 0.324 and y 0.235 to 0.324.
        cells.add(new PointF[]{
                new PointF(w * 0.32430556f,  h * 0.32430556f),
                new PointF(w * 0.32430556f,  h * 0.011111111f),
                new PointF(w * 0.011111111f,  h * 0.011111111f),
                new PointF(w * 0.011111111f,  h * 0.32430556f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5395833f,  h * 0.54791665f),
                new PointF(w * 0.5395833f,  h * 0.23472223f),
                new PointF(w * 0.22638889f,  h * 0.23472223f),
                new PointF(w * 0.22638889f,  h * 0.54791665f)});
        // Third diagonal cell, 0.3173828 on each side, slightly larger than the first two.
        cells.add(new PointF[]{
                new PointF(w * 0.7626953f,  h * 0.77441406f),
                new PointF(w * 0.7626953f,  h * 0.45703125f),
                new PointF(w * 0.4453125f,  h * 0.45703125f),
                new PointF(w * 0.4453125f,  h * 0.77441406f)});
        // Fourth diagonal cell, reaching 0.99316406w and 0.99121094h, close to the bottom right
        // corner.
        cells.add(new PointF[]{
                new PointF(w * 0.99316406f,  h * 0.99121094f),
                new PointF(w * 0.99316406f,  h * 0.6738281f),
                new PointF(w * 0.67578125f,  h * 0.6738281f),
                new PointF(w * 0.67578125f,  h * 0.99121094f)});
        // The last four cells are 0.32910156 on each side and sit around the diagonal at top
        // centre, right, bottom centre and left. They are square in pixels only when width equals
        // height; at 1000 by 800 this one is 329 by 263.
        cells.add(new PointF[]{
                new PointF(w * 0.75097656f,  h * 0.32910156f),
                new PointF(w * 0.75097656f,  h * 0.0f),
                new PointF(w * 0.421875f,  h * 0.0f),
                new PointF(w * 0.421875f,  h * 0.32910156f)});
        cells.add(new PointF[]{
                new PointF(w * 0.99902344f,  h * 0.5888672f),
                new PointF(w * 0.99902344f,  h * 0.25976562f),
                new PointF(w * 0.6699219f,  h * 0.25976562f),
                new PointF(w * 0.6699219f,  h * 0.5888672f)});
        cells.add(new PointF[]{
                new PointF(w * 0.5751953f,  h * 0.99902344f),
                new PointF(w * 0.5751953f,  h * 0.6699219f),
                new PointF(w * 0.24609375f,  h * 0.6699219f),
                new PointF(w * 0.24609375f,  h * 0.99902344f)});
        // Left cell, flush with the left edge at 0.0f.
        cells.add(new PointF[]{
                new PointF(w * 0.32910156f,  h * 0.75683594f),
                new PointF(w * 0.32910156f,  h * 0.42773438f),
                new PointF(w * 0.0f ,  h * 0.42773438f),
                new PointF(w * 0.0f ,  h * 0.75683594f)});
        // A new CollageLayout replaces the previous one in collageLayout, which was already passed
        // to addLayout above.
        collageLayout = new CollageLayout(cells);
        mask = collageLayout.maskPairs;
        // Indices 0 to 3, the diagonal cells, get mask_circle, and indices 4 to 5 get
        // mask_squre_round_coner_rotate.
        mask.add(new MaskPair(0, R.drawable.mask_circle));
        mask.add(new MaskPair(1, R.drawable.mask_circle));
        mask.add(new MaskPair(2, R.drawable.mask_circle));
        mask.add(new MaskPair(3, R.drawable.mask_circle));
        mask.add(new MaskPair(4, R.drawable.mask_squre_round_coner_rotate));
        mask.add(new MaskPair(5, R.drawable.mask_squre_round_coner_rotate));
        // Indices 6 and 7 again go through CollageMaskAssigner.addMaskPairs, both with
        // mask_squre_round_coner_rotate.
        CollageMaskAssigner.addMaskPairs(6, R.drawable.mask_squre_round_coner_rotate, mask, 7, R.drawable.mask_squre_round_coner_rotate);
        // Passes the circle-masked layout on in the same way and continues with the returned list.
        cells = CollageLayoutCopier.addLayout(collageLayouts,collageLayout);
        // Final group: eight overlapping squares in four rows of one, two, three and two. The top
        // cell is 0.25390625 on each side and centred on x 0.5, since 0.37304688 and 0.6269531 are
        // each about 0.127 from it. The other seven are 0.28125 on each side.
        cells.add(new PointF[]{
                new PointF(w * 0.6269531f,  h * 0.29296875f),
                new PointF(w * 0.6269531f,  h * 0.0390625f),
                new PointF(w * 0.37304688f,  h * 0.0390625f),
                new PointF(w * 0.37304688f,  h * 0.29296875f)});
        // Second row, left cell. Its lower edge at 0.5136719h lies below the third row's top at
        // 0.45507812h, so the rows overlap by about 0.0586 of the height.
        cells.add(new PointF[]{
                new PointF(w * 0.49804688f,  h * 0.5136719f),
                new PointF(w * 0.49804688f,  h * 0.23242188f),
                new PointF(w * 0.21679688f,  h * 0.23242188f),
                new PointF(w * 0.21679688f,  h * 0.5136719f)});
        // Second row, right cell; it starts at 0.5019531w, just right of its neighbour's
        // 0.49804688w.
        cells.add(new PointF[]{
                new PointF(w * 0.7832031f,  h * 0.5136719f),
                new PointF(w * 0.7832031f,  h * 0.23242188f),
                new PointF(w * 0.5019531f,  h * 0.23242188f),
                new PointF(w * 0.5019531f,  h * 0.5136719f)});
        // Third row, left cell. The row's centre cell comes next, but its right cell is listed
        // last, after the bottom row.
        cells.add(new PointF[]{
                new PointF(w * 0.35546875f,  h * 0.7363281f),
                new PointF(w * 0.35546875f,  h * 0.45507812f),
                new PointF(w * 0.07421875f,  h * 0.45507812f),
                new PointF(w * 0.07421875f,  h * 0.7363281f)});
        cells.add(new PointF[]{
                new PointF(w * 0.640625f,  h * 0.7363281f),
                new PointF(w * 0.640625f,  h * 0.45507812f),
                new PointF(w * 0.359375f,  h * 0.45507812f),
                new PointF(w * 0.359375f,  h * 0.7363281f)});
        // Bottom row, left cell, reaching 0.9589844h.
        cells.add(new PointF[]{
                new PointF(w * 0.5f,  h * 0.9589844f),
                new PointF(w * 0.5f,  h * 0.6777344f),
                new PointF(w * 0.21875f,  h * 0.6777344f),
                new PointF(w * 0.21875f,  h * 0.9589844f)});
        // Bottom row, right cell, with the same x range as the second row's right cell.
        cells.add(new PointF[]{
                new PointF(w * 0.7832031f,  h * 0.9589844f),
                new PointF(w * 0.7832031f,  h * 0.6777344f),
                new PointF(w * 0.5019531f,  h * 0.6777344f),
                new PointF(w * 0.5019531f,  h * 0.9589844f)});
        // Third row, right cell, listed last; its x range from 0.64453125 to 0.92578125 starts
        // just right of the centre cell's 0.640625.
        cells.add(new PointF[]{
                new PointF(w * 0.92578125f,  h * 0.7363281f),
                new PointF(w * 0.92578125f,  h * 0.45507812f),
                new PointF(w * 0.64453125f,  h * 0.45507812f),
                new PointF(w * 0.64453125f,  h * 0.7363281f)});

        // The last layout gets mask_triacontadigon for every one of its eight indices.
        collageLayout = new CollageLayout(cells);
        mask = collageLayout.maskPairs;
        mask.add(new MaskPair(0, R.drawable.mask_triacontadigon));
        mask.add(new MaskPair(1, R.drawable.mask_triacontadigon));
        mask.add(new MaskPair(2, R.drawable.mask_triacontadigon));
        mask.add(new MaskPair(3, R.drawable.mask_triacontadigon));
        mask.add(new MaskPair(4, R.drawable.mask_triacontadigon));
        mask.add(new MaskPair(5, R.drawable.mask_triacontadigon));
        // Indices 6 and 7 are assigned through CollageMaskAssigner.addMaskPairs as in the two
        // previous masked groups.
        CollageMaskAssigner.addMaskPairs(6, R.drawable.mask_triacontadigon, mask, 7, R.drawable.mask_triacontadigon);
        // Appended directly instead of through CollageLayoutCopier.addLayout, and no working list
        // is taken back because no group follows.
        collageLayouts.add(collageLayout);
    }
}
