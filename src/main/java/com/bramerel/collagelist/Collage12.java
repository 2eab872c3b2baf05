/*
 * Builds ten collage layouts of twelve slots each, for a given pixel width and height, and hands
 * them to the inherited collageLayouts list. Each slot is a PointF array of four corners, each
 * corner a fixed fraction of the width or height, so the same design scales to any collage size.
 * One list gathers one layout's slots. CollageLayoutCopier.addLayout takes that list with
 * collageLayouts and returns a new list for the next layout, and the final layout goes in with a
 * plain add. The last three layouts are first wrapped as CollageLayout objects so each slot index
 * can be paired with a drawable mask. Coordinates computed for one layout are reused as local
 * variables by later ones, so changing one value can move slots in several layouts.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Collage whose whole content is built in its constructor; besides the inherited collageLayouts
 * field it holds no state of its own.
 */
public class Collage12 extends Collage {
    /**
     * width and height are converted to float once (as w and h) and multiplied by constant
     * fractions. With width 1000 and height 800, the first slot spans x 0–250 and y 0–200. No
     * range check is made, and a zero width or height collapses that axis of every corner to 0.
     */
    public Collage12(int width, int height) {
        // Starts each instance with an empty layout list, so it holds only the layouts built in
        // this constructor.
        this.collageLayouts = new ArrayList<>();
        new ArrayList<>();
        // Each slot is a quad of four corner points scaled to the collage size.
        ArrayList mixedGrid = new ArrayList<>();
        // These coordinates are declared unassigned and get their values inside the first PointF
        // expression that needs them. Java's definite-assignment rule therefore fixes the order of
        // the add calls: a slot that reads x25 cannot be moved above the slot that assigns it.
        float w;
        float x25;
        float h;
        float y25;
        float y0;
        float x0;
        // Like most slots below, the corners run bottom-right, top-right, top-left, bottom-left,
        // with y growing downward as on an Android canvas. First column, top row: with w=1000 and
        // h=800 this gives (250,200), (250,0), (0,0), (0,200).
        mixedGrid.add(new PointF[]{new PointF(x25 = (w = width) * 0.25F, y25 = 0.25F * (h = height)), new PointF(x25, y0 = h * 0.0F),
                new PointF(x0 = 0.0F * w, y0), new PointF(x0, y25)});
        float y50;
        // The first column is cut at a quarter and at half height, giving rows of 0–0.25, 0.25–0.5
        // and 0.5–1.0 of the height.
        mixedGrid.add(new PointF[]{new PointF(x25, y50 = 0.5F * h), new PointF(x25, y25), new PointF(x0, y25),
                new PointF(x0, y50)});
        float y100;
        mixedGrid.add(new PointF[]{new PointF(x25, y100 = h * 1.0F), new PointF(x25, y50), new PointF(x0, y50),
                new PointF(x0, y100)});
        float x50;
        // The second column, x 0.25–0.5, repeats the first column's three row bands.
        mixedGrid.add(new PointF[]{new PointF(x50 = w * 0.5F, y25), new PointF(x50, y0), new PointF(x25, y0), new PointF(x25, y25)});
        mixedGrid.add(new PointF[]{new PointF(x50, y50), new PointF(x50, y25), new PointF(x25, y25), new PointF(x25, y50)});
        mixedGrid.add(new PointF[]{new PointF(x50, y100), new PointF(x50, y50), new PointF(x25, y50), new PointF(x25, y100)});
        float x75;
        // The third column, x 0.5–0.75, is cut differently: 0–0.5, 0.5–0.75 and 0.75–1.0 of the
        // height.
        mixedGrid.add(new PointF[]{new PointF(x75 = w * 0.75F, y50), new PointF(x75, y0), new PointF(x50, y0),
                new PointF(x50, y50)});
        float y75;
        mixedGrid.add(new PointF[]{new PointF(x75, y75 = 0.75F * h), new PointF(x75, y50), new PointF(x50, y50),
                new PointF(x50, y75)});
        mixedGrid.add(new PointF[]{new PointF(x75, y100), new PointF(x75, y75), new PointF(x50, y75), new PointF(x50, y100)});
        float x100;
        // The fourth column, x 0.75–1.0, uses the same cuts as the third, so the two right columns
        // line up row for row.
        mixedGrid.add(new PointF[]{new PointF(x100 = w * 1.0F, y50), new PointF(x100, y0), new PointF(x75, y0),
                new PointF(x75, y50)});
        mixedGrid.add(new PointF[]{new PointF(x100, y75), new PointF(x100, y50), new PointF(x75, y50), new PointF(x75, y75)});
        mixedGrid.add(new PointF[]{new PointF(x100, y100), new PointF(x100, y75), new PointF(x75, y75), new PointF(x75, y100)});
        // Hands over the finished twelve-slot list. The returned list gathers the next layout, so
        // each variable name from here on refers to a separate list.
        ArrayList threeByFour = CollageLayoutCopier.addLayout(mixedGrid, this.collageLayouts);
        float x33;
        // Three columns cut at 0.33 and 0.66 of the width, each in four quarter-height rows. For
        // w=1000 the columns are 330, 330 and 340 wide; the last column ends at x100 and takes the
        // leftover.
        threeByFour.add(new PointF[]{new PointF(x33 = w * 0.33F, y25), new PointF(x33, y0), new PointF(x0, y0),
                new PointF(x0, y25)});
        threeByFour.add(new PointF[]{new PointF(x33, y50), new PointF(x33, y25), new PointF(x0, y25), new PointF(x0, y50)});
        threeByFour.add(new PointF[]{new PointF(x33, y75), new PointF(x33, y50), new PointF(x0, y50), new PointF(x0, y75)});
        threeByFour.add(new PointF[]{new PointF(x33, y100), new PointF(x33, y75), new PointF(x0, y75), new PointF(x0, y100)});
        float x66;
        threeByFour.add(new PointF[]{new PointF(x66 = w * 0.66F, y25), new PointF(x66, y0), new PointF(x33, y0),
                new PointF(x33, y25)});
        threeByFour.add(new PointF[]{new PointF(x66, y50), new PointF(x66, y25), new PointF(x33, y25), new PointF(x33, y50)});
        threeByFour.add(new PointF[]{new PointF(x66, y75), new PointF(x66, y50), new PointF(x33, y50), new PointF(x33, y75)});
        threeByFour.add(new PointF[]{new PointF(x66, y100), new PointF(x66, y75), new PointF(x33, y75), new PointF(x33, y100)});
        // The right column runs from x66 to the full width, again in quarter rows. Slots are
        // ordered column by column, top to bottom.
        threeByFour.add(new PointF[]{new PointF(x100, y25), new PointF(x100, y0), new PointF(x66, y0), new PointF(x66, y25)});
        threeByFour.add(new PointF[]{new PointF(x100, y50), new PointF(x100, y25), new PointF(x66, y25), new PointF(x66, y50)});
        threeByFour.add(new PointF[]{new PointF(x100, y75), new PointF(x100, y50), new PointF(x66, y50), new PointF(x66, y75)});
        threeByFour.add(new PointF[]{new PointF(x100, y100), new PointF(x100, y75), new PointF(x66, y75), new PointF(x66, y100)});
        // Hands over the three-by-four grid and starts the list for a layout whose columns hold
        // four, three and five slots.
        ArrayList fourThreeFive = CollageLayoutCopier.addLayout(threeByFour, this.collageLayouts);
        // The left column repeats the four quarter-height rows of the grid above.
        fourThreeFive.add(new PointF[]{new PointF(x33, y25), new PointF(x33, y0), new PointF(x0, y0), new PointF(x0, y25)});
        fourThreeFive.add(new PointF[]{new PointF(x33, y50), new PointF(x33, y25), new PointF(x0, y25), new PointF(x0, y50)});
        fourThreeFive.add(new PointF[]{new PointF(x33, y75), new PointF(x33, y50), new PointF(x0, y50), new PointF(x0, y75)});
        fourThreeFive.add(new PointF[]{new PointF(x33, y100), new PointF(x33, y75), new PointF(x0, y75), new PointF(x0, y100)});
        float y33;
        // The middle column is cut in thirds at 0.33 and 0.66 of the height. For h=800 that gives
        // rows ending at 264, 528 and 800, and the last row, at 272, is slightly taller.
        fourThreeFive.add(new PointF[]{new PointF(x66, y33 = h * 0.33F), new PointF(x66, y0), new PointF(x33, y0),
                new PointF(x33, y33)});
        float y66;
        fourThreeFive.add(new PointF[]{new PointF(x66, y66 = h * 0.66F), new PointF(x66, y33), new PointF(x33, y33),
                new PointF(x33, y66)});
        fourThreeFive.add(new PointF[]{new PointF(x66, y100), new PointF(x66, y66), new PointF(x33, y66), new PointF(x33, y100)});
        float y20;
        // The right column is cut into fifths at 0.2 to 0.8 of the height, 160 pixels each when
        // h=800.
        fourThreeFive.add(new PointF[]{new PointF(x100, y20 = 0.2F * h), new PointF(x100, y0), new PointF(x66, y0),
                new PointF(x66, y20)});
        float y40;
        fourThreeFive.add(new PointF[]{new PointF(x100, y40 = 0.4F * h), new PointF(x100, y20), new PointF(x66, y20),
                new PointF(x66, y40)});
        float y60;
        fourThreeFive.add(new PointF[]{new PointF(x100, y60 = 0.6F * h), new PointF(x100, y40), new PointF(x66, y40),
                new PointF(x66, y60)});
        float y80;
        fourThreeFive.add(new PointF[]{new PointF(x100, y80 = h * 0.8F), new PointF(x100, y60), new PointF(x66, y60),
                new PointF(x66, y80)});
        fourThreeFive.add(new PointF[]{new PointF(x100, y100), new PointF(x100, y80), new PointF(x66, y80), new PointF(x66, y100)});
        // Hands over the four-three-five layout and starts a two-column, six-row grid.
        ArrayList twoBySix = CollageLayoutCopier.addLayout(fourThreeFive, this.collageLayouts);
        float y1667;
        float columnSplit;
        // columnSplit is the same value as x50. Rows step by 0.1667 of the height; with h=600 the
        // cuts fall at 100.02, 200.04, 300.06, 400.08 and 500.1.
        twoBySix.add(new PointF[]{new PointF(columnSplit = x50, y1667 = 0.1667F * h), new PointF(columnSplit, y0), new PointF(x0, y0),
                new PointF(x0, y1667)});
        float y3334;
        twoBySix.add(new PointF[]{new PointF(columnSplit, y3334 = h * 0.3334F), new PointF(columnSplit, y1667), new PointF(x0, y1667),
                new PointF(x0, y3334)});
        float y5001;
        twoBySix.add(new PointF[]{new PointF(columnSplit, y5001 = h * 0.5001F), new PointF(columnSplit, y3334), new PointF(x0, y3334),
                new PointF(x0, y5001)});
        float y6668;
        twoBySix.add(new PointF[]{new PointF(columnSplit, y6668 = h * 0.6668F), new PointF(columnSplit, y5001), new PointF(x0, y5001),
                new PointF(x0, y6668)});
        float y8335;
        twoBySix.add(new PointF[]{new PointF(columnSplit, y8335 = h * 0.8335F), new PointF(columnSplit, y6668), new PointF(x0, y6668),
                new PointF(x0, y8335)});
        // The bottom row ends at y100 rather than at a seventh step, so it closes exactly at the
        // full height; with h=600 it is 99.9 high.
        twoBySix.add(new PointF[]{new PointF(columnSplit, y100), new PointF(columnSplit, y8335), new PointF(x0, y8335), new PointF(x0, y100)});
        // The right column reuses the left column's row edges, so slot i and slot i+6 share a
        // horizontal band.
        twoBySix.add(new PointF[]{new PointF(x100, y1667), new PointF(x100, y0), new PointF(columnSplit, y0), new PointF(columnSplit, y1667)});
        twoBySix.add(new PointF[]{new PointF(x100, y3334), new PointF(x100, y1667), new PointF(columnSplit, y1667), new PointF(columnSplit, y3334)});
        twoBySix.add(new PointF[]{new PointF(x100, y5001), new PointF(x100, y3334), new PointF(columnSplit, y3334), new PointF(columnSplit, y5001)});
        twoBySix.add(new PointF[]{new PointF(x100, y6668), new PointF(x100, y5001), new PointF(columnSplit, y5001), new PointF(columnSplit, y6668)});
        twoBySix.add(new PointF[]{new PointF(x100, y8335), new PointF(x100, y6668), new PointF(columnSplit, y6668), new PointF(columnSplit, y8335)});
        twoBySix.add(new PointF[]{new PointF(x100, y100), new PointF(x100, y8335), new PointF(columnSplit, y8335), new PointF(columnSplit, y100)});
        // Hands over the two-by-six grid and starts a six-column, two-row grid.
        ArrayList sixByTwo = CollageLayoutCopier.addLayout(twoBySix, this.collageLayouts);
        float x1667;
        float rowSplit;
        // rowSplit is the same value as y50. Unlike the previous layout, this one runs row by row:
        // indices 0–5 fill the top half from left to right.
        sixByTwo.add(new PointF[]{new PointF(x1667 = w * 0.1667F, rowSplit = y50), new PointF(x1667, y0), new PointF(x0, y0),
                new PointF(x0, rowSplit)});
        float x3334;
        sixByTwo.add(new PointF[]{new PointF(x3334 = w * 0.3334F, rowSplit), new PointF(x3334, y0), new PointF(x1667, y0),
                new PointF(x1667, rowSplit)});
        float x5001;
        sixByTwo.add(new PointF[]{new PointF(x5001 = w * 0.5001F, rowSplit), new PointF(x5001, y0), new PointF(x3334, y0),
                new PointF(x3334, rowSplit)});
        float x6668;
        sixByTwo.add(new PointF[]{new PointF(x6668 = w * 0.6668F, rowSplit), new PointF(x6668, y0), new PointF(x5001, y0),
                new PointF(x5001, rowSplit)});
        float x8335;
        sixByTwo.add(new PointF[]{new PointF(x8335 = w * 0.8335F, rowSplit), new PointF(x8335, y0), new PointF(x6668, y0),
                new PointF(x6668, rowSplit)});
        sixByTwo.add(new PointF[]{new PointF(x100, rowSplit), new PointF(x100, y0), new PointF(x8335, y0), new PointF(x8335, rowSplit)});
        // Indices 6–11 fill the bottom half, using the same column edges as the top row.
        sixByTwo.add(new PointF[]{new PointF(x1667, y100), new PointF(x1667, rowSplit), new PointF(x0, rowSplit), new PointF(x0, y100)});
        sixByTwo.add(new PointF[]{new PointF(x3334, y100), new PointF(x3334, rowSplit), new PointF(x1667, rowSplit), new PointF(x1667, y100)});
        sixByTwo.add(new PointF[]{new PointF(x5001, y100), new PointF(x5001, rowSplit), new PointF(x3334, rowSplit), new PointF(x3334, y100)});
        sixByTwo.add(new PointF[]{new PointF(x6668, y100), new PointF(x6668, rowSplit), new PointF(x5001, rowSplit), new PointF(x5001, y100)});
        sixByTwo.add(new PointF[]{new PointF(x8335, y100), new PointF(x8335, rowSplit), new PointF(x6668, rowSplit), new PointF(x6668, y100)});
        sixByTwo.add(new PointF[]{new PointF(x100, y100), new PointF(x100, rowSplit), new PointF(x8335, rowSplit), new PointF(x8335, y100)});
        // Hands over the six-by-two grid and starts a layout of six columns, each split once at a
        // different height.
        ArrayList staggered = CollageLayoutCopier.addLayout(sixByTwo, this.collageLayouts);
        float staggerY0;
        // The split heights step up from left to right: 0.40, 0.45, 0.50, 0.55, 0.60 and 0.65 of
        // the height, or 320 up to 520 when h=800. Each column adds its upper slot, then its lower
        // slot.
        staggered.add(new PointF[]{new PointF(x1667, staggerY0 = y40), new PointF(x1667, y0), new PointF(x0, y0), new PointF(x0, staggerY0)});
        staggered.add(new PointF[]{new PointF(x1667, y100), new PointF(x1667, staggerY0), new PointF(x0, staggerY0), new PointF(x0, y100)});
        float y45;
        staggered.add(new PointF[]{new PointF(x3334, y45 = h * 0.45F), new PointF(x3334, y0), new PointF(x1667, y0),
                new PointF(x1667, y45)});
        staggered.add(new PointF[]{new PointF(x3334, y100), new PointF(x3334, y45), new PointF(x1667, y45), new PointF(x1667, y100)});
        // The third column splits at rowSplit, the half-height value shared with the grid above.
        staggered.add(new PointF[]{new PointF(x5001, rowSplit), new PointF(x5001, y0), new PointF(x3334, y0), new PointF(x3334, rowSplit)});
        staggered.add(new PointF[]{new PointF(x5001, y100), new PointF(x5001, rowSplit), new PointF(x3334, rowSplit), new PointF(x3334, y100)});
        float y55;
        staggered.add(new PointF[]{new PointF(x6668, y55 = 0.55F * h), new PointF(x6668, y0), new PointF(x5001, y0),
                new PointF(x5001, y55)});
        staggered.add(new PointF[]{new PointF(x6668, y100), new PointF(x6668, y55), new PointF(x5001, y55), new PointF(x5001, y100)});
        float staggerY4;
        // staggerY4 is y60, and the four-column layout below reuses it as well.
        staggered.add(new PointF[]{new PointF(x8335, staggerY4 = y60), new PointF(x8335, y0), new PointF(x6668, y0),
                new PointF(x6668, staggerY4)});
        staggered.add(new PointF[]{new PointF(x8335, y100), new PointF(x8335, staggerY4), new PointF(x6668, staggerY4), new PointF(x6668, y100)});
        float y65;
        staggered.add(new PointF[]{new PointF(x100, y65 = 0.65F * h), new PointF(x100, y0), new PointF(x8335, y0),
                new PointF(x8335, y65)});
        staggered.add(new PointF[]{new PointF(x100, y100), new PointF(x100, y65), new PointF(x8335, y65), new PointF(x8335, y100)});
        // Hands over the staggered layout and starts a layout of four quarter-width columns, each
        // cut twice.
        ArrayList fourColumns = CollageLayoutCopier.addLayout(staggered, this.collageLayouts);
        float column1;
        // column1 equals x25. The left column is cut at 0.4 and 0.7 of the height, so slots 0–2
        // are 320, 240 and 240 high when h=800.
        fourColumns.add(new PointF[]{new PointF(column1 = x25, y40), new PointF(column1, y0), new PointF(x0, y0), new PointF(x0, y40)});
        float y70;
        fourColumns.add(new PointF[]{new PointF(column1, y70 = 0.7F * h), new PointF(column1, y40), new PointF(x0, y40),
                new PointF(x0, y70)});
        fourColumns.add(new PointF[]{new PointF(column1, y100), new PointF(column1, y70), new PointF(x0, y70), new PointF(x0, y100)});
        float row1;
        float column2;
        // column2 equals columnSplit, that is x50. This column is cut at 0.25 and 0.7.
        fourColumns.add(new PointF[]{new PointF(column2 = columnSplit, row1 = y25), new PointF(column2, y0), new PointF(column1, y0),
                new PointF(column1, row1)});
        fourColumns.add(new PointF[]{new PointF(column2, y70), new PointF(column2, row1), new PointF(column1, row1), new PointF(column1, y70)});
        fourColumns.add(new PointF[]{new PointF(column2, y100), new PointF(column2, y70), new PointF(column1, y70), new PointF(column1, y100)});
        float y30;
        float column3;
        // column3 equals x75. This column is cut at 0.3 and 0.73.
        fourColumns.add(new PointF[]{new PointF(column3 = x75, y30 = 0.3F * h), new PointF(column3, y0), new PointF(column2, y0),
                new PointF(column2, y30)});
        float y73;
        fourColumns.add(new PointF[]{new PointF(column3, y73 = 0.73F * h), new PointF(column3, y30), new PointF(column2, y30),
                new PointF(column2, y73)});
        fourColumns.add(new PointF[]{new PointF(column3, y100), new PointF(column3, y73), new PointF(column2, y73), new PointF(column2, y100)});
        float lastRow1;
        // The right column is cut at 0.2 and at staggerY4 (0.6). These three quads list their
        // corners starting at the top-right, then bottom-right, bottom-left and top-left.
        fourColumns.add(new PointF[]{new PointF(x100, y0), new PointF(x100, lastRow1 = y20), new PointF(column3, lastRow1),
                new PointF(column3, y0)});
        fourColumns.add(new PointF[]{new PointF(x100, lastRow1), new PointF(x100, staggerY4), new PointF(column3, staggerY4), new PointF(column3, lastRow1)});
        fourColumns.add(new PointF[]{new PointF(x100, staggerY4), new PointF(x100, y100), new PointF(column3, y100), new PointF(column3, staggerY4)});
        // Hands over the four-column layout. The returned list gathers the first masked layout's
        // slots.
        ArrayList heartSlots = CollageLayoutCopier.addLayout(fourColumns, this.collageLayouts);
        float heartRight0;
        float heartBottom0;
        float heartTop0;
        float heartLeft0;
        // These slots do not tile the canvas. Each is a separate box inset by its own fractions,
        // with the right edge and bottom edge in the first corner. Slot 0 with w=1000 and h=800
        // spans x 34.36–302.73 and y 28.13–215.63, about 268 by 188 pixels.
        heartSlots.add(new PointF[]{new PointF(heartRight0 = 0.30273438F * w, heartBottom0 = 0.26953125F * h),
                new PointF(heartRight0, heartTop0 = 0.03515625F * h), new PointF(heartLeft0 = 0.034361F * w, heartTop0), new PointF(heartLeft0, heartBottom0)});
        float heartRight1;
        float heartBottom1;
        float heartTop1;
        float heartLeft1;
        // Slot 1 sits under slot 0 in the left band, from 0.3945 to 0.6289 of the height.
        heartSlots.add(new PointF[]{new PointF(heartRight1 = 0.29492188F * w, heartBottom1 = 0.62890625F * h),
                new PointF(heartRight1, heartTop1 = 0.39453125F * h), new PointF(heartLeft1 = 0.02654949F * w, heartTop1), new PointF(heartLeft1, heartBottom1)});
        float heartBottom2;
        float heartTop2;
        float heartLeft2;
        // Slot 2 reuses heartRight0, so it shares its right edge with slot 0 while its left edge
        // is computed again.
        heartSlots.add(new PointF[]{new PointF(heartRight0, heartBottom2 = 0.9667969F * h), new PointF(heartRight0, heartTop2 = 0.7324219F * h),
                new PointF(heartLeft2 = 0.0343619F * w, heartTop2), new PointF(heartLeft2, heartBottom2)});
        float heartRight3;
        float heartBottom3;
        float heartTop3;
        float heartLeft3;
        // Slots 3 and 4 form a second band, between about 0.21 and 0.48 of the width, at two
        // different heights.
        heartSlots.add(new PointF[]{new PointF(heartRight3 = 0.48242188F * w, heartBottom3 = 0.7832031F * h),
                new PointF(heartRight3, heartTop3 = 0.5488281F * h), new PointF(heartLeft3 = 0.21404949F * w, heartTop3), new PointF(heartLeft3, heartBottom3)});
        float heartRight4;
        float heartBottom4;
        float heartTop4;
        float heartLeft4;
        heartSlots.add(new PointF[]{new PointF(heartRight4 = 0.48046875F * w, heartBottom4 = 0.43554688F * h),
                new PointF(heartRight4, heartTop4 = 0.20117188F * h), new PointF(heartLeft4 = 0.21209636F * w, heartTop4), new PointF(heartLeft4, heartBottom4)});
        float heartRight5;
        float heartBottom5;
        float heartTop5;
        float heartLeft5;
        // Slots 5–7 fill a middle band whose left edges lie between about 0.38 and 0.47 of the
        // width.
        heartSlots.add(new PointF[]{new PointF(heartRight5 = 0.7402344F * w, heartBottom5 = 0.33007812F * h),
                new PointF(heartRight5, heartTop5 = 0.095703125F * h), new PointF(heartLeft5 = 0.471862F * w, heartTop5), new PointF(heartLeft5, heartBottom5)});
        float heartRight6;
        float heartBottom6;
        float heartTop6;
        float heartLeft6;
        heartSlots.add(new PointF[]{new PointF(heartRight6 = 0.6699219F * w, heartBottom6 = 0.59765625F * h),
                new PointF(heartRight6, heartTop6 = 0.36328125F * h), new PointF(heartLeft6 = 0.4015495F * w, heartTop6), new PointF(heartLeft6, heartBottom6)});
        float heartRight7;
        float heartBottom7;
        float heartTop7;
        float heartLeft7;
        heartSlots.add(new PointF[]{new PointF(heartRight7 = 0.64453125F * w, heartBottom7 = 0.96484375F * h),
                new PointF(heartRight7, heartTop7 = 0.73046875F * h), new PointF(heartLeft7 = 0.37615886F * w, heartTop7), new PointF(heartLeft7, heartBottom7)});
        float heartRight8;
        float heartBottom8;
        float heartTop8;
        float heartLeft8;
        // Slots 8–11 fill the right band; slot 8 reaches 0.9875 of the width and almost the full
        // height.
        heartSlots.add(new PointF[]{new PointF(heartRight8 = 0.9875F * w, heartBottom8 = 0.97615707F * h),
                new PointF(heartRight8, heartTop8 = 0.74474055F * h), new PointF(heartLeft8 = 0.7236111F * w, heartTop8), new PointF(heartLeft8, heartBottom8)});
        float heartRight9;
        float heartBottom9;
        float heartTop9;
        float heartLeft9;
        heartSlots.add(new PointF[]{new PointF(heartRight9 = 0.8652344F * w, heartBottom9 = 0.76171875F * h),
                new PointF(heartRight9, heartTop9 = 0.52734375F * h), new PointF(heartLeft9 = 0.596862F * w, heartTop9), new PointF(heartLeft9, heartBottom9)});
        float heartRight10;
        float heartBottom10;
        float heartTop10;
        float heartLeft10;
        heartSlots.add(new PointF[]{new PointF(heartRight10 = 0.9355469F * w, heartBottom10 = h * 0.5019531F),
                new PointF(heartRight10, heartTop10 = 0.26757812F * h), new PointF(heartLeft10 = 0.6671744F * w, heartTop10), new PointF(heartLeft10, heartBottom10)});
        float heartRight11;
        float heartBottom11;
        float heartTop11;
        float heartLeft11;
        heartSlots.add(new PointF[]{new PointF(heartRight11 = 0.98828125F * w, heartBottom11 = 0.2336225F * h),
                new PointF(heartRight11, heartTop11 = 0.0078125F * h), new PointF(heartLeft11 = 0.72971624F * w, heartTop11), new PointF(heartLeft11, heartBottom11)});
        // Wrapping the slot list here gives access to maskPairs before the layout is handed over,
        // which the plain lists above never need.
        CollageLayout heartLayout = new CollageLayout(heartSlots);
        // heartMasks is the layout's own maskPairs list, so adding to it changes heartLayout
        // itself.
        ArrayList heartMasks = heartLayout.maskPairs;
        // Each MaskPair ties one slot index to a drawable resource. Here indices 0–9 are added one
        // by one with the same heart mask.
        heartMasks.add(new MaskPair(0, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(1, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(2, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(3, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(4, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(5, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(6, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(7, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(8, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(9, R.drawable.mask_heart));
        // The call passes indices 10 and 11 with the same drawable and the list, which brings the
        // indices named for this layout to 0 through 11, one per slot.
        CollageMaskAssigner.addMaskPairs(10, R.drawable.mask_heart, heartMasks, 11, R.drawable.mask_heart);
        // This overload takes collageLayouts first and the finished CollageLayout second, and
        // returns the list for the next layout's slots.
        ArrayList polygonSlots = CollageLayoutCopier.addLayout(this.collageLayouts, heartLayout);
        float polyCol0Right;
        float polyBottom0;
        float polyTop0;
        float polyCol0Left;
        // The next layout places twelve boxes of about 0.224 of the width and 0.227 of the height
        // in four columns of four, three, three and two. The left column starts at 0.0449 of the
        // height.
        polygonSlots.add(new PointF[]{new PointF(polyCol0Right = 0.27734375F * w, polyBottom0 = 0.27148438F * h),
                new PointF(polyCol0Right, polyTop0 = 0.044921875F * h), new PointF(polyCol0Left = 0.053710938F * w, polyTop0), new PointF(polyCol0Left, polyBottom0)});
        float polyBottom1;
        // Slot 1 starts at polyBottom0, so it sits directly below slot 0.
        polygonSlots.add(new PointF[]{new PointF(polyCol0Right, polyBottom1 = 0.49804688F * h), new PointF(polyCol0Right, polyBottom0), new PointF(polyCol0Left, polyBottom0),
                new PointF(polyCol0Left, polyBottom1)});
        float polyBottom2;
        // Slot 2 takes its top from rowSplit, the half-height value from the six-by-two grid, so
        // changing rowSplit moves this slot too.
        polygonSlots.add(new PointF[]{new PointF(polyCol0Right, polyBottom2 = 0.7265625F * h), new PointF(polyCol0Right, rowSplit), new PointF(polyCol0Left, rowSplit),
                new PointF(polyCol0Left, polyBottom2)});
        float polyBottom3;
        float polyTop3;
        polygonSlots.add(new PointF[]{new PointF(polyCol0Right, polyBottom3 = 0.9511719F * h), new PointF(polyCol0Right, polyTop3 = 0.7246094F * h),
                new PointF(polyCol0Left, polyTop3), new PointF(polyCol0Left, polyBottom3)});
        float polyCol1Right;
        float polyBottom4;
        float polyTop4;
        float polyCol1Left;
        // The second column starts lower, at 0.158 of the height, and holds three boxes.
        polygonSlots.add(new PointF[]{new PointF(polyCol1Right = w * 0.5019531F, polyBottom4 = 0.38476562F * h),
                new PointF(polyCol1Right, polyTop4 = 0.15820312F * h), new PointF(polyCol1Left = 0.2783203F * w, polyTop4),
                new PointF(polyCol1Left, polyBottom4)});
        float polyBottom5;
        polygonSlots.add(new PointF[]{new PointF(polyCol1Right, polyBottom5 = 0.6113281F * h), new PointF(polyCol1Right, polyBottom4), new PointF(polyCol1Left, polyBottom4),
                new PointF(polyCol1Left, polyBottom5)});
        float polyBottom6;
        float polyTop6;
        // polyTop6 and polyBottom6 are reused by slot 11, so slots 6 and 11 share a vertical band.
        polygonSlots.add(new PointF[]{new PointF(polyCol1Right, polyBottom6 = 0.8359375F * h), new PointF(polyCol1Right, polyTop6 = 0.609375F * h),
                new PointF(polyCol1Left, polyTop6), new PointF(polyCol1Left, polyBottom6)});
        float polyCol2Right;
        float polyBottom7;
        float polyTop7;
        float polyCol2Left;
        // The third column starts at 0.252 of the height and holds three boxes.
        polygonSlots.add(new PointF[]{new PointF(polyCol2Right = 0.7246094F * w, polyBottom7 = 0.47851562F * h),
                new PointF(polyCol2Right, polyTop7 = 0.25195312F * h), new PointF(polyCol2Left = 0.50097656F * w, polyTop7),
                new PointF(polyCol2Left, polyBottom7)});
        float polyBottom8;
        float polyTop8;
        polygonSlots.add(new PointF[]{new PointF(polyCol2Right, polyBottom8 = 0.70703125F * h), new PointF(polyCol2Right, polyTop8 = 0.48046875F * h),
                new PointF(polyCol2Left, polyTop8), new PointF(polyCol2Left, polyBottom8)});
        float polyBottom9;
        // Slot 9 starts at polyBottom8, directly under slot 8.
        polygonSlots.add(new PointF[]{new PointF(polyCol2Right, polyBottom9 = 0.93359375F * h), new PointF(polyCol2Right, polyBottom8),
                new PointF(polyCol2Left, polyBottom8), new PointF(polyCol2Left, polyBottom9)});
        float polyCol3Right;
        float polyBottom10;
        float polyTop10;
        float polyCol3Left;
        // The right column starts at 0.381 of the height and holds only two boxes.
        polygonSlots.add(new PointF[]{new PointF(polyCol3Right = 0.9472656F * w, polyBottom10 = 0.6074219F * h),
                new PointF(polyCol3Right, polyTop10 = 0.38085938F * h), new PointF(polyCol3Left = 0.7236328F * w, polyTop10),
                new PointF(polyCol3Left, polyBottom10)});
        polygonSlots.add(new PointF[]{new PointF(polyCol3Right, polyBottom6), new PointF(polyCol3Right, polyTop6), new PointF(polyCol3Left, polyTop6),
                new PointF(polyCol3Left, polyBottom6)});
        // The twelve polygon slots get mask pairs the same way as the heart layout: ten direct
        // pairs, then indices 10 and 11 through CollageMaskAssigner.
        CollageLayout polygonLayout = new CollageLayout(polygonSlots);
        ArrayList polygonMasks = polygonLayout.maskPairs;
        polygonMasks.add(new MaskPair(0, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(1, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(2, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(3, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(4, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(5, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(6, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(7, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(8, R.drawable.mask_triacontadigon));
        polygonMasks.add(new MaskPair(9, R.drawable.mask_triacontadigon));
        // Passes indices 10 and 11 with the same polygon mask, matching the ten pairs added above.
        CollageMaskAssigner.addMaskPairs(10, R.drawable.mask_triacontadigon, polygonMasks, 11, R.drawable.mask_triacontadigon);
        // Hands over the polygon layout. The returned list gathers the last layout's slots.
        ArrayList shapeSlots = CollageLayoutCopier.addLayout(this.collageLayouts, polygonLayout);
        float shapeRight0;
        float shapeBottom0;
        // Several boxes in this layout touch the left or top edge of the canvas. Slot 0 runs from
        // the origin to 0.369 of the width and 0.368 of the height, 369.1 by 294.1 pixels when
        // w=1000 and h=800.
        shapeSlots.add(new PointF[]{new PointF(shapeRight0 = 0.36914062F * w, shapeBottom0 = 0.3676085F * h), new PointF(shapeRight0, y0),
                new PointF(x0, y0), new PointF(x0, shapeBottom0)});
        float shapeRight1;
        float shapeBottom1;
        // Slot 1's top edge is polyBottom4 from the polygon layout, 0.3848 of the height, so
        // editing that value also moves this slot.
        shapeSlots.add(new PointF[]{new PointF(shapeRight1 = 0.23828125F * w, shapeBottom1 = 0.6171875F * h), new PointF(shapeRight1, polyBottom4),
                new PointF(x0, polyBottom4), new PointF(x0, shapeBottom1)});
        float shapeRight2;
        float shapeBottom2;
        float shapeTop2;
        // Slot 2 reaches 0.9975 of the height along the left edge; slot 10 reuses its top and
        // bottom.
        shapeSlots.add(new PointF[]{new PointF(shapeRight2 = w * 0.3671875F, shapeBottom2 = 0.997497F * h),
                new PointF(shapeRight2, shapeTop2 = 0.6308594F * h), new PointF(x0, shapeTop2), new PointF(x0, shapeBottom2)});
        float shapeRight3;
        float shapeBottom3;
        float shapeLeft3;
        // shapeLeft3 becomes the shared left edge of slots 3, 4, 6 and 11.
        shapeSlots.add(new PointF[]{new PointF(shapeRight3 = 0.62109375F * w, shapeBottom3 = 0.23828124F * h), new PointF(shapeRight3, y0),
                new PointF(shapeLeft3 = 0.37665966F * w, y0), new PointF(shapeLeft3, shapeBottom3)});
        float shapeRight4;
        float shapeBottom4;
        float shapeTop4;
        shapeSlots.add(new PointF[]{new PointF(shapeRight4 = 0.6269531F * w, shapeBottom4 = 0.4890346F * h),
                new PointF(shapeRight4, shapeTop4 = 0.23828125F * h), new PointF(shapeLeft3, shapeTop4), new PointF(shapeLeft3, shapeBottom4)});
        float shapeRight5;
        float shapeBottom5;
        float shapeTop5;
        float shapeLeft5;
        // Slot 5 lies between the left and middle columns and overlaps their x range, from 0.240
        // to 0.490 of the width.
        shapeSlots.add(new PointF[]{new PointF(shapeRight5 = 0.49023438F * w, shapeBottom5 = 0.62470657F * h),
                new PointF(shapeRight5, shapeTop5 = 0.37695312F * h), new PointF(shapeLeft5 = 0.2399409F * w, shapeTop5),
                new PointF(shapeLeft5, shapeBottom5)});
        float shapeBottom6;
        float shapeTop6;
        shapeSlots.add(new PointF[]{new PointF(shapeRight4, shapeBottom6 = 0.7594721F * h), new PointF(shapeRight4, shapeTop6 = 0.51171875F * h),
                new PointF(shapeLeft3, shapeTop6), new PointF(shapeLeft3, shapeBottom6)});
        float shapeRight7;
        float shapeBottom7;
        float shapeTop7;
        float shapeLeft7;
        // Slot 7 sets shapeTop7 (0.375 of the height), which slot 9 also uses as its top.
        shapeSlots.add(new PointF[]{new PointF(shapeRight7 = 0.7597656F * w, shapeBottom7 = 0.6227534F * h),
                new PointF(shapeRight7, shapeTop7 = 0.375F * h), new PointF(shapeLeft7 = 0.516F * w, shapeTop7), new PointF(shapeLeft7, shapeBottom7)});
        float shapeRight8;
        float shapeBottom8;
        float shapeLeft8;
        // Slot 8 is anchored at the top edge from 0.630 to 0.996 of the width, and its column
        // edges are reused by slot 10.
        shapeSlots.add(new PointF[]{new PointF(shapeRight8 = 0.99609375F * w, shapeBottom8 = 0.36859F * h), new PointF(shapeRight8, y0),
                new PointF(shapeLeft8 = 0.6303095F * w, y0), new PointF(shapeLeft8, shapeBottom8)});
        float shapeRight9;
        float shapeBottom9;
        float shapeLeft9;
        shapeSlots.add(new PointF[]{new PointF(shapeRight9 = 0.9980469F * w, shapeBottom9 = 0.62275344F * h), new PointF(shapeRight9, shapeTop7),
                new PointF(shapeLeft9 = 0.76271874F * w, shapeTop7), new PointF(shapeLeft9, shapeBottom9)});
        // Slot 10 combines slot 8's columns with slot 2's rows, placing it at the bottom-right.
        shapeSlots.add(new PointF[]{new PointF(shapeRight8, shapeBottom2), new PointF(shapeRight8, shapeTop2), new PointF(shapeLeft8, shapeTop2),
                new PointF(shapeLeft8, shapeBottom2)});
        float shapeRight11;
        float shapeBottom11;
        // Slot 11's top is heartBottom9 from the heart layout, 0.7617 of the height, so it depends
        // on that earlier value.
        shapeSlots.add(new PointF[]{new PointF(shapeRight11 = 0.615649F * w, shapeBottom11 = h * 0.9956781F), new PointF(shapeRight11, heartBottom9),
                new PointF(shapeLeft3, heartBottom9), new PointF(shapeLeft3, shapeBottom11)});
        // The last layout is wrapped and masked like the two before it, using one shared drawable
        // for all twelve slots.
        CollageLayout shapeLayout = new CollageLayout(shapeSlots);
        ArrayList shapeMasks = shapeLayout.maskPairs;
        shapeMasks.add(new MaskPair(0, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(1, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(2, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(3, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(4, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(5, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(6, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(7, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(8, R.drawable.mask_11_10_1));
        shapeMasks.add(new MaskPair(9, R.drawable.mask_11_10_1));
        // Supplies the pairs for indices 10 and 11, so the indices named cover all twelve shape
        // slots.
        CollageMaskAssigner.addMaskPairs(10, R.drawable.mask_11_10_1, shapeMasks, 11, R.drawable.mask_11_10_1);
        // No slot list follows the last layout, so it is added to collageLayouts directly instead
        // of through addLayout. Without this line, nothing shown would place it in the list.
        this.collageLayouts.add(shapeLayout);
    }
}
