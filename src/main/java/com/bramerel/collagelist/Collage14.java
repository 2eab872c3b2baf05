/*
 * Builds eight alternative collage arrangements for a canvas of the given width and height, each
 * with fourteen axis-aligned rectangular photo slots, and stores them in the inherited
 * collageLayouts list. Each slot is a four-point PointF array whose coordinates are fractions of
 * width and height, so the same arrangement scales to any canvas size. The first six arrangements
 * are filled into a slot list that CollageLayoutCopier.addLayout takes, handing back the list for
 * the next arrangement, so each list must be complete before that call. The last two wrap their
 * slots in a CollageLayout and attach a mask drawable to every slot index before being stored.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * All of this subclass's work happens in its constructor, which fills the collageLayouts field it
 * inherits from Collage. Each of the eight arrangements it stores has exactly fourteen slots.
 */
public class Collage14 extends Collage {

    /**
     * Every coordinate below is width or height multiplied by a float fraction between 0 and 1, so
     * the int arguments are widened to float and the slots track the canvas size. For example,
     * with width 1000 and height 800 the point (width * 0.25f, height * 0.25f) lands at (250,
     * 200). A width or height of zero collapses every slot to a line along that axis.
     */
    public Collage14(int width, int height) {


        // Starts from an empty list so that only the arrangements built below, in the order they
        // are built, end up in the field, even if the superclass had set it before.
        collageLayouts = new ArrayList<>();
        new ArrayList<>();
        // First arrangement: a ring of twelve quarter-by-quarter cells around the border of the
        // canvas, plus two tall cells filling the centre. Together they tile the whole canvas with
        // no overlap.
        ArrayList<PointF[]> list = new ArrayList<>();
        // Every slot in this constructor lists its corners in the same order: larger x with larger
        // y, larger x with smaller y, smaller x with smaller y, then smaller x with larger y. With
        // Android's downward y axis this is bottom-right, top-right, top-left, bottom-left. This
        // slot is the top-left cell, spanning x 0 to 0.25 and y 0 to 0.25.
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.25f)
        });
        // The ring is listed going down the left column, so this second cell sits directly under
        // the first, at y 0.25 to 0.50.
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.00f, height * 0.25f),
                new PointF(width * 0.00f, height * 0.50f)
        });
        // Third left-column cell, at y 0.50 to 0.75, sharing its top edge with the bottom edge of
        // the cell above.
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.50f),
                new PointF(width * 0.00f, height * 0.50f),
                new PointF(width * 0.00f, height * 0.75f)
        });
        // Bottom-left corner cell. It closes the left column, so the four left cells together
        // cover the full height from 0 to 1.
        list.add(new PointF[]{
                new PointF(width * 0.25f, height * 1.00f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.00f, height * 0.75f),
                new PointF(width * 0.00f, height * 1.00f)
        });
        // The ring turns right along the bottom row. Only three more bottom cells follow, at x
        // 0.25 to 0.5, 0.5 to 0.75 and 0.75 to 1, because the corner cell was already added as
        // part of the left column.
        list.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.00f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 1.00f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 1.00f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 1.00f)
        });
        // Bottom-right corner cell, index 6 in this list. It also serves as the foot of the right
        // column, which the ring climbs next.
        list.add(new PointF[]{
                new PointF(width * 1.00f, height * 1.00f),
                new PointF(width * 1.00f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1.00f)
        });
        // The right column is listed from bottom to top, at y 0.50 to 0.75, then 0.25 to 0.50,
        // then 0 to 0.25, continuing the ring around the canvas.
        list.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.75f),
                new PointF(width * 1.00f, height * 0.50f),
                new PointF(width * 0.75f, height * 0.50f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        list.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.50f),
                new PointF(width * 1.00f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.50f)
        });
        list.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.25f),
                new PointF(width * 1.00f, height * 0.00f),
                new PointF(width * 0.75f, height * 0.00f),
                new PointF(width * 0.75f, height * 0.25f)
        });
        // The ring comes back leftward along the top row. Its two remaining cells span x 0.5 to
        // 0.75 and 0.25 to 0.5, which completes twelve border cells: four on the left, three along
        // the bottom, three on the right and two along the top.
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.00f),
                new PointF(width * 0.50f, height * 0.00f),
                new PointF(width * 0.50f, height * 0.25f)
        });
        list.add(new PointF[]{
                new PointF(width * 0.50f, height * 0.25f),
                new PointF(width * 0.50f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        // The first of two centre cells. It spans the inner half of the height, y 0.25 to 0.75, so
        // it is twice as tall as a ring cell, and fills x 0.25 to 0.5 inside the ring.
        list.add(new PointF[]{
                new PointF(width * 0.50f, height * 0.75f),
                new PointF(width * 0.50f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        // The second centre cell, beside the first at x 0.5 to 0.75. These two are the only slots
        // in this list that are not quarter-square cells.
        list.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.50f, height * 0.25f),
                new PointF(width * 0.50f, height * 0.75f)
        });
        // stores a layout built from the finished slot list and returns a fresh list for the next one
        ArrayList<PointF[]> list1 = CollageLayoutCopier.addLayout(list, collageLayouts);
        // Second arrangement: four columns of widths 0.25, 0.20, 0.20 and 0.35, which sum to 1,
        // holding 3, 4, 4 and 3 slots. Slots are listed column by column from left to right and
        // top to bottom within each column. The left column splits at 0.37 and 0.62, giving rows
        // 0.37, 0.25 and 0.38 high.
        list1.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.37f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.37f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.62f),
                new PointF(width * 0.25f, height * 0.37f),
                new PointF(width * 0.00f, height * 0.37f),
                new PointF(width * 0.00f, height * 0.62f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.25f, height * 1.00f),
                new PointF(width * 0.25f, height * 0.62f),
                new PointF(width * 0.00f, height * 0.62f),
                new PointF(width * 0.00f, height * 1.00f)
        });
        // The two middle columns, x 0.25 to 0.45 and 0.45 to 0.65, each split at 0.30, 0.50 and
        // 0.70. That gives row heights of 0.30, 0.20, 0.20 and 0.30 from top to bottom.
        list1.add(new PointF[]{
                new PointF(width * 0.45f, height * 0.30f),
                new PointF(width * 0.45f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.30f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.45f, height * 0.50f),
                new PointF(width * 0.45f, height * 0.30f),
                new PointF(width * 0.25f, height * 0.30f),
                new PointF(width * 0.25f, height * 0.50f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.45f, height * 0.70f),
                new PointF(width * 0.45f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.70f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.45f, height * 1.00f),
                new PointF(width * 0.45f, height * 0.70f),
                new PointF(width * 0.25f, height * 0.70f),
                new PointF(width * 0.25f, height * 1.00f)
        });
        // Second middle column. It repeats the row splits of the column to its left, so the
        // horizontal edges line up across both columns.
        list1.add(new PointF[]{
                new PointF(width * 0.65f, height * 0.30f),
                new PointF(width * 0.65f, height * 0.00f),
                new PointF(width * 0.45f, height * 0.00f),
                new PointF(width * 0.45f, height * 0.30f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.65f, height * 0.50f),
                new PointF(width * 0.65f, height * 0.30f),
                new PointF(width * 0.45f, height * 0.30f),
                new PointF(width * 0.45f, height * 0.50f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.65f, height * 0.70f),
                new PointF(width * 0.65f, height * 0.50f),
                new PointF(width * 0.45f, height * 0.50f),
                new PointF(width * 0.45f, height * 0.70f)
        });
        list1.add(new PointF[]{
                new PointF(width * 0.65f, height * 1.00f),
                new PointF(width * 0.65f, height * 0.70f),
                new PointF(width * 0.45f, height * 0.70f),
                new PointF(width * 0.45f, height * 1.00f)
        });
        // The widest column, x 0.65 to 1, holds three rows split at 0.25 and 0.55, so its slots
        // are 0.25, 0.30 and 0.45 high from top to bottom.
        list1.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.25f),
                new PointF(width * 1.00f, height * 0.00f),
                new PointF(width * 0.65f, height * 0.00f),
                new PointF(width * 0.65f, height * 0.25f)
        });
        list1.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.55f),
                new PointF(width * 1.00f, height * 0.25f),
                new PointF(width * 0.65f, height * 0.25f),
                new PointF(width * 0.65f, height * 0.55f)
        });
        list1.add(new PointF[]{
                new PointF(width * 1.00f, height * 1.00f),
                new PointF(width * 1.00f, height * 0.55f),
                new PointF(width * 0.65f, height * 0.55f),
                new PointF(width * 0.65f, height * 1.00f)
        });
        // Hands over the completed second arrangement. From here on, slots go into list2, not
        // list1.
        ArrayList<PointF[]> list2 = CollageLayoutCopier.addLayout(list1, collageLayouts);
        // Third arrangement: six columns, each about one sixth of the width, with boundaries at
        // 0.1667, 0.3334, 0.5001, 0.6668 and 0.8335. The outer columns hold three slots and the
        // four inner ones two each, for fourteen in total. The leftmost column splits at 0.41 and
        // 0.66.
        list2.add(new PointF[]{
                new PointF(width * 0.1667f, height * 0.41f),
                new PointF(width * 0.1667f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.41f)
        });
        list2.add(new PointF[]{
                new PointF(width * 0.1667f, height * 0.66f),
                new PointF(width * 0.1667f, height * 0.41f),
                new PointF(width * 0.00f, height * 0.41f),
                new PointF(width * 0.00f, height * 0.66f)
        });
        list2.add(new PointF[]{
                new PointF(width * 0.1667f, height * 1.00f),
                new PointF(width * 0.1667f, height * 0.66f),
                new PointF(width * 0.00f, height * 0.66f),
                new PointF(width * 0.00f, height * 1.00f)
        });
        // In the four inner columns the single horizontal split steps down by 0.05 per column:
        // 0.46, 0.51, 0.56, then 0.61. This staggers the seam from left to right across the middle
        // of the canvas.
        list2.add(new PointF[]{
                new PointF(width * 0.3334f, height * 0.46f),
                new PointF(width * 0.3334f, height * 0.00f),
                new PointF(width * 0.1667f, height * 0.00f),
                new PointF(width * 0.1667f, height * 0.46f)
        });
        list2.add(new PointF[]{
                new PointF(width * 0.3334f, height * 1.00f),
                new PointF(width * 0.3334f, height * 0.46f),
                new PointF(width * 0.1667f, height * 0.46f),
                new PointF(width * 0.1667f, height * 1.00f)
        });
        list2.add(new PointF[]{
                new PointF(width * 0.5001f, height * 0.51f),
                new PointF(width * 0.5001f, height * 0.00f),
                new PointF(width * 0.3334f, height * 0.00f),
                new PointF(width * 0.3334f, height * 0.51f)
        });
        list2.add(new PointF[]{
                new PointF(width * 0.5001f, height * 1.00f),
                new PointF(width * 0.5001f, height * 0.51f),
                new PointF(width * 0.3334f, height * 0.51f),
                new PointF(width * 0.3334f, height * 1.00f)
        });
        // Fourth column's split at 0.56. It follows the 0.05 step from the 0.51 split in the
        // column before.
        list2.add(new PointF[]{
                new PointF(width * 0.6668f, height * 0.56f),
                new PointF(width * 0.6668f, height * 0.00f),
                new PointF(width * 0.5001f, height * 0.00f),
                new PointF(width * 0.5001f, height * 0.56f)
        });
        list2.add(new PointF[]{
                new PointF(width * 0.6668f, height * 1.00f),
                new PointF(width * 0.6668f, height * 0.56f),
                new PointF(width * 0.5001f, height * 0.56f),
                new PointF(width * 0.5001f, height * 1.00f)
        });
        // Fifth column, with the split at 0.61, the last in the staggered series.
        list2.add(new PointF[]{
                new PointF(width * 0.8335f, height * 0.61f),
                new PointF(width * 0.8335f, height * 0.00f),
                new PointF(width * 0.6668f, height * 0.00f),
                new PointF(width * 0.6668f, height * 0.61f)
        });
        list2.add(new PointF[]{
                new PointF(width * 0.8335f, height * 1.00f),
                new PointF(width * 0.8335f, height * 0.61f),
                new PointF(width * 0.6668f, height * 0.61f),
                new PointF(width * 0.6668f, height * 1.00f)
        });
        // The rightmost column runs from 0.8335 to 1, slightly narrower than the others at 0.1665.
        // It splits at 0.33 and 0.66 into three rows of roughly a third of the height each.
        list2.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.33f),
                new PointF(width * 1.00f, height * 0.00f),
                new PointF(width * 0.8335f, height * 0.00f),
                new PointF(width * 0.8335f, height * 0.33f)
        });
        list2.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.66f),
                new PointF(width * 1.00f, height * 0.33f),
                new PointF(width * 0.8335f, height * 0.33f),
                new PointF(width * 0.8335f, height * 0.66f)
        });
        list2.add(new PointF[]{
                new PointF(width * 1.00f, height * 1.00f),
                new PointF(width * 1.00f, height * 0.66f),
                new PointF(width * 0.8335f, height * 0.66f),
                new PointF(width * 0.8335f, height * 1.00f)
        });
        // Hands over the third arrangement, and the fourth is built in list3. It has four
        // quarter-width columns: the left two hold four quarter-height rows each, and the right
        // two hold three rows each, split at 0.50 and 0.75.
        ArrayList<PointF[]> list3 = CollageLayoutCopier.addLayout(list2, collageLayouts);
        list3.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.25f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.00f, height * 0.25f),
                new PointF(width * 0.00f, height * 0.50f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.50f),
                new PointF(width * 0.00f, height * 0.50f),
                new PointF(width * 0.00f, height * 0.75f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.25f, height * 1.00f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.00f, height * 0.75f),
                new PointF(width * 0.00f, height * 1.00f)
        });
        // Second column. It repeats the left column's quarter rows, so the left half of the canvas
        // forms a regular 4 by 2 grid of eight cells.
        list3.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.50f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.50f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.00f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 1.00f)
        });
        // In the right half, the top slot of each column spans y 0 to 0.50, twice the height of
        // the two quarter-height slots beneath it.
        list3.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.50f),
                new PointF(width * 0.75f, height * 0.00f),
                new PointF(width * 0.5f, height * 0.00f),
                new PointF(width * 0.5f, height * 0.50f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.50f),
                new PointF(width * 0.5f, height * 0.50f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        list3.add(new PointF[]{
                new PointF(width * 0.75f, height * 1.00f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 1.00f)
        });
        // The rightmost column matches the column to its left, with a half-height top slot
        // followed by two quarter-height slots.
        list3.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.50f),
                new PointF(width * 1.00f, height * 0.00f),
                new PointF(width * 0.75f, height * 0.00f),
                new PointF(width * 0.75f, height * 0.50f)
        });
        list3.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.75f),
                new PointF(width * 1.00f, height * 0.50f),
                new PointF(width * 0.75f, height * 0.50f),
                new PointF(width * 0.75f, height * 0.75f)
        });
        list3.add(new PointF[]{
                new PointF(width * 1.00f, height * 1.00f),
                new PointF(width * 1.00f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 1.00f)
        });

        // Hands over the fourth arrangement, and the fifth is built in list4. It has three columns
        // at x 0 to 0.33, 0.33 to 0.66 and 0.66 to 1, holding 5, 4 and 5 slots.
        ArrayList<PointF[]> list4 = CollageLayoutCopier.addLayout(list3, collageLayouts);
        // The left column is cut into five rows of 0.20 each, at 0.20, 0.40, 0.60 and 0.80.
        list4.add(new PointF[]{
                new PointF(width * 0.33f, height * 0.20f),
                new PointF(width * 0.33f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.20f)
        });
        list4.add(new PointF[]{
                new PointF(width * 0.33f, height * 0.40f),
                new PointF(width * 0.33f, height * 0.20f),
                new PointF(width * 0.00f, height * 0.20f),
                new PointF(width * 0.00f, height * 0.40f)
        });
        list4.add(new PointF[]{
                new PointF(width * 0.33f, height * 0.60f),
                new PointF(width * 0.33f, height * 0.40f),
                new PointF(width * 0.00f, height * 0.40f),
                new PointF(width * 0.00f, height * 0.60f)
        });
        list4.add(new PointF[]{
                new PointF(width * 0.33f, height * 0.80f),
                new PointF(width * 0.33f, height * 0.60f),
                new PointF(width * 0.00f, height * 0.60f),
                new PointF(width * 0.00f, height * 0.80f)
        });
        list4.add(new PointF[]{
                new PointF(width * 0.33f, height * 1.00f),
                new PointF(width * 0.33f, height * 0.80f),
                new PointF(width * 0.00f, height * 0.80f),
                new PointF(width * 0.00f, height * 1.00f)
        });
        // The middle column uses four quarter-height rows. Its horizontal edges therefore fall
        // between those of the five-row columns on either side, for example 0.25 against 0.20 and
        // 0.40.
        list4.add(new PointF[]{
                new PointF(width * 0.66f, height * 0.25f),
                new PointF(width * 0.66f, height * 0.00f),
                new PointF(width * 0.33f, height * 0.00f),
                new PointF(width * 0.33f, height * 0.25f)
        });
        list4.add(new PointF[]{
                new PointF(width * 0.66f, height * 0.50f),
                new PointF(width * 0.66f, height * 0.25f),
                new PointF(width * 0.33f, height * 0.25f),
                new PointF(width * 0.33f, height * 0.50f)
        });
        list4.add(new PointF[]{
                new PointF(width * 0.66f, height * 0.75f),
                new PointF(width * 0.66f, height * 0.50f),
                new PointF(width * 0.33f, height * 0.50f),
                new PointF(width * 0.33f, height * 0.75f)
        });
        list4.add(new PointF[]{
                new PointF(width * 0.66f, height * 1.00f),
                new PointF(width * 0.66f, height * 0.75f),
                new PointF(width * 0.33f, height * 0.75f),
                new PointF(width * 0.33f, height * 1.00f)
        });
        // The right column starts at 0.66, not 0.67, so it is 0.34 wide while the other two are
        // 0.33. It repeats the five 0.20 rows of the left column.
        list4.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.20f),
                new PointF(width * 1.00f, height * 0.00f),
                new PointF(width * 0.66f, height * 0.00f),
                new PointF(width * 0.66f, height * 0.20f)
        });
        list4.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.40f),
                new PointF(width * 1.00f, height * 0.20f),
                new PointF(width * 0.66f, height * 0.20f),
                new PointF(width * 0.66f, height * 0.40f)
        });
        list4.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.60f),
                new PointF(width * 1.00f, height * 0.40f),
                new PointF(width * 0.66f, height * 0.40f),
                new PointF(width * 0.66f, height * 0.60f)
        });
        list4.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.80f),
                new PointF(width * 1.00f, height * 0.60f),
                new PointF(width * 0.66f, height * 0.60f),
                new PointF(width * 0.66f, height * 0.80f)
        });
        list4.add(new PointF[]{
                new PointF(width * 1.00f, height * 1.00f),
                new PointF(width * 1.00f, height * 0.80f),
                new PointF(width * 0.66f, height * 0.80f),
                new PointF(width * 0.66f, height * 1.00f)
        });
        // Hands over the fifth arrangement, and the sixth is built in list5. It has four
        // quarter-width columns holding 3, 4, 4 and 3 slots, listed left to right and top to
        // bottom within each column. The first column reuses the 0.37 and 0.62 splits from the
        // second arrangement.
        ArrayList<PointF[]> list5 = CollageLayoutCopier.addLayout(list4, collageLayouts);
        list5.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.37f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.00f),
                new PointF(width * 0.00f, height * 0.37f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.25f, height * 0.62f),
                new PointF(width * 0.25f, height * 0.37f),
                new PointF(width * 0.00f, height * 0.37f),
                new PointF(width * 0.00f, height * 0.62f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.25f, height * 1.00f),
                new PointF(width * 0.25f, height * 0.62f),
                new PointF(width * 0.00f, height * 0.62f),
                new PointF(width * 0.00f, height * 1.00f)
        });
        // Second column: four regular quarter-height rows from y 0 to 1.
        list5.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.5f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.00f),
                new PointF(width * 0.25f, height * 0.25f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.50f),
                new PointF(width * 0.5f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.25f),
                new PointF(width * 0.25f, height * 0.50f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.50f),
                new PointF(width * 0.25f, height * 0.75f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.5f, height * 1.00f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.25f, height * 0.75f),
                new PointF(width * 0.25f, height * 1.00f)
        });
        // The third column splits at 0.30, 0.50 and 0.75. That gives rows 0.30, 0.20, 0.25 and
        // 0.25 high, so its edges do not align with the quarter rows beside it.
        list5.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.30f),
                new PointF(width * 0.75f, height * 0.00f),
                new PointF(width * 0.5f, height * 0.00f),
                new PointF(width * 0.5f, height * 0.30f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.50f),
                new PointF(width * 0.75f, height * 0.30f),
                new PointF(width * 0.5f, height * 0.30f),
                new PointF(width * 0.5f, height * 0.50f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.75f, height * 0.50f),
                new PointF(width * 0.5f, height * 0.50f),
                new PointF(width * 0.5f, height * 0.75f)
        });
        list5.add(new PointF[]{
                new PointF(width * 0.75f, height * 1.00f),
                new PointF(width * 0.75f, height * 0.75f),
                new PointF(width * 0.5f, height * 0.75f),
                new PointF(width * 0.5f, height * 1.00f)
        });
        // The right column splits at 0.25 and 0.66, leaving a 0.34-high bottom slot from 0.66 to
        // 1.
        list5.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.25f),
                new PointF(width * 1.00f, height * 0.00f),
                new PointF(width * 0.75f, height * 0.00f),
                new PointF(width * 0.75f, height * 0.25f)
        });
        list5.add(new PointF[]{
                new PointF(width * 1.00f, height * 0.66f),
                new PointF(width * 1.00f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.25f),
                new PointF(width * 0.75f, height * 0.66f)
        });
        list5.add(new PointF[]{
                new PointF(width * 1.00f, height * 1.00f),
                new PointF(width * 1.00f, height * 0.66f),
                new PointF(width * 0.75f, height * 0.66f),
                new PointF(width * 0.75f, height * 1.00f)
        });
        // Hands over the sixth arrangement, and list6 starts the seventh. It keeps the first
        // arrangement's slot order: twelve ring cells going down the left, across the bottom, up
        // the right and back along the top, then two centre cells. Unlike the first arrangement,
        // its cells leave small gaps between each other and the canvas edges.
        ArrayList<PointF[]> list6 = CollageLayoutCopier.addLayout(list5, collageLayouts);
        // This ring cell spans x 0.0021 to 0.2474 and y 0.009 to 0.2233, so it is about 0.245 wide
        // and 0.214 high. It does not reach the canvas edge or touch the next cell down, which
        // starts at 0.2636 and leaves a gap of about 0.04.
        list6.add(new PointF[]{
                new PointF(width * 0.24737339f, height * 0.22332974f),
                new PointF(width * 0.24737339f, height * 0.009f),
                new PointF(width * 0.0020541488f, height * 0.009f),
                new PointF(width * 0.0020541488f, height * 0.22332974f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.2473733f, height * 0.477236f),
                new PointF(width * 0.2473733f, height * 0.2635708f),
                new PointF(width * 0.0020541f, height * 0.2635708f),
                new PointF(width * 0.0020541f, height * 0.477236f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.2473733f, height * 0.7350484f),
                new PointF(width * 0.2473733f, height * 0.5213833f),
                new PointF(width * 0.0020541f, height * 0.5213833f),
                new PointF(width * 0.0020541f, height * 0.7350484f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.2473733f, height * 0.988954f),
                new PointF(width * 0.2473733f, height * 0.775289f),
                new PointF(width * 0.0020541f, height * 0.775289f),
                new PointF(width * 0.0020541f, height * 0.988954f)
        });
        // Bottom-row cells start just past the left column, at 0.2521 against 0.2474, a horizontal
        // gap of about 0.005. They keep the same 0.245 by 0.214 size as the left-column cells.
        list6.add(new PointF[]{
                new PointF(width * 0.4973733f, height * 0.9889547f),
                new PointF(width * 0.4973733f, height * 0.7752896f),
                new PointF(width * 0.2520541f, height * 0.7752896f),
                new PointF(width * 0.2520541f, height * 0.9889547f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.7493265f, height * 0.9889547f),
                new PointF(width * 0.7493265f, height * 0.7752896f),
                new PointF(width * 0.5040073f, height * 0.7752896f),
                new PointF(width * 0.5040073f, height * 0.9889547f)
        });
        // Bottom-right corner cell. Its y range, 0.7733 to 0.9870, sits about 0.002 higher than
        // the other bottom-row cells, which run from 0.7753 to 0.9890.
        list6.add(new PointF[]{
                new PointF(width * 0.999326f, height * 0.9870016f),
                new PointF(width * 0.999326f, height * 0.77333647f),
                new PointF(width * 0.7540072f, height * 0.77333647f),
                new PointF(width * 0.7540072f, height * 0.9870016f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.9993265f, height * 0.735048f),
                new PointF(width * 0.9993265f, height * 0.521383f),
                new PointF(width * 0.7540073f, height * 0.521383f),
                new PointF(width * 0.7540073f, height * 0.735048f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.999326f, height * 0.47918913f),
                new PointF(width * 0.999326f, height * 0.2655239f),
                new PointF(width * 0.7540073f, height * 0.2655239f),
                new PointF(width * 0.7540073f, height * 0.47918913f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.9993265f, height * 0.2233297f),
                new PointF(width * 0.9993265f, height * 0.0096646f),
                new PointF(width * 0.7540073f, height * 0.0096646f),
                new PointF(width * 0.7540073f, height * 0.2233297f)
        });
        // The top row coming back leftward. These two cells start at y 0.0077, slightly above the
        // 0.009 top of the left column's first cell.
        list6.add(new PointF[]{
                new PointF(width * 0.7473733f, height * 0.2213766f),
                new PointF(width * 0.7473733f, height * 0.007711f),
                new PointF(width * 0.5020541f, height * 0.007711f),
                new PointF(width * 0.5020541f, height * 0.2213766f)
        });
        list6.add(new PointF[]{
                new PointF(width * 0.49737337f, height * 0.22137661f),
                new PointF(width * 0.49737337f, height * 0.007711476f),
                new PointF(width * 0.25205415f, height * 0.007711476f),
                new PointF(width * 0.25205415f, height * 0.22137661f)
        });
        // First centre cell, index 12: x 0.25 to 0.5859 and y 0.2285 to 0.5137, about 0.336 wide
        // and 0.285 high. It fits inside the ring without touching it; for example, its top at
        // 0.2285 lies below the 0.2214 bottom of the top-row cells.
        list6.add(new PointF[]{
                new PointF(width * 0.5859375f, height * 0.5136719f),
                new PointF(width * 0.5859375f, height * 0.22851562f),
                new PointF(width * 0.25f, height * 0.22851562f),
                new PointF(width * 0.25f, height * 0.5136719f)
        });
        // Second centre cell, index 13. It is the same size as index 12, shifted by about 0.160 in
        // x and 0.248 in y. The two overlap in the band x 0.4102 to 0.5859 and y 0.4766 to 0.5137,
        // roughly 0.176 by 0.037 of the canvas.
        list6.add(new PointF[]{
                new PointF(width * 0.74609375f, height * 0.76171875f),
                new PointF(width * 0.74609375f, height * 0.4765625f),
                new PointF(width * 0.41015625f, height * 0.4765625f),
                new PointF(width * 0.41015625f, height * 0.76171875f)
        });
        // The seventh arrangement is wrapped here rather than handed to addLayout with
        // collageLayouts, so that mask pairs can be attached to its slots first.
        CollageLayout collageLayout = new CollageLayout(list6);
        // Each MaskPair pairs a number with the heart mask drawable. The numbers 0 to 11 match the
        // positions of the twelve ring cells in list6, in the order they were added.
        collageLayout.maskPairs.add(new MaskPair(0, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(1, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(2, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(3, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(5, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(6, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(7, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(8, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(9, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(10, R.drawable.mask_heart));
        collageLayout.maskPairs.add(new MaskPair(11, R.drawable.mask_heart));
        // Numbers 12 and 13, the positions of the two overlapping centre cells, are passed to
        // CollageMaskAssigner together with the same heart drawable. Between this call and the
        // lines above, all fourteen positions of list6 appear with a mask.
        CollageMaskAssigner.addMaskPairs(12, R.drawable.mask_heart, collageLayout.maskPairs, 13, R.drawable.mask_heart);
        // stores the finished layout and returns a fresh list for the next one
        ArrayList<PointF[]> toSave = CollageLayoutCopier.addLayout(collageLayouts, collageLayout);
        // Eighth arrangement: fourteen cells of about 0.223 by 0.221 in four columns that hold 4,
        // 3, 4 and 3 cells. Slots snake through the columns: the first and third columns are
        // listed top to bottom, the second and fourth bottom to top. At width 1024, this first
        // cell spans x from about 56 to 284.
        toSave.add(new PointF[]{
                new PointF(width * 0.27734375f, height * 0.26953125f),
                new PointF(width * 0.27734375f, height * 0.048828125f),
                new PointF(width * 0.0546874f, height * 0.048828125f),
                new PointF(width * 0.0546874f, height * 0.26953125f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.27734375f, height * 0.49414062f),
                new PointF(width * 0.27734375f, height * 0.2734375f),
                new PointF(width * 0.0546874f, height * 0.2734375f),
                new PointF(width * 0.0546874f, height * 0.49414062f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.27734375f, height * 0.72265625f),
                new PointF(width * 0.27734375f, height * 0.5019531f),
                new PointF(width * 0.0546874f, height * 0.5019531f),
                new PointF(width * 0.0546874f, height * 0.72265625f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.27734375f, height * 0.94921875f),
                new PointF(width * 0.27734375f, height * 0.7285156f),
                new PointF(width * 0.0546874f, height * 0.7285156f),
                new PointF(width * 0.0546874f, height * 0.94921875f)
        });
        // Second column, x 0.2773 to 0.5, listed from the bottom, with tops at 0.6113, 0.3887 and
        // 0.1621. Its three cells sit vertically offset from the four in the first column.
        toSave.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.83203125f),
                new PointF(width * 0.5f, height * 0.6113281f),
                new PointF(width * 0.27734375f, height * 0.6113281f),
                new PointF(width * 0.27734375f, height * 0.83203125f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.609375f),
                new PointF(width * 0.5f, height * 0.38867188f),
                new PointF(width * 0.27734375f, height * 0.38867188f),
                new PointF(width * 0.27734375f, height * 0.609375f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.5f, height * 0.3828125f),
                new PointF(width * 0.5f, height * 0.16210938f),
                new PointF(width * 0.27734375f, height * 0.16210938f),
                new PointF(width * 0.27734375f, height * 0.3828125f)
        });
        // Third column, x 0.5020 to 0.7246, top to bottom. Its cells start at y 0.0176, higher
        // than the first column's 0.0488, so the two four-cell columns are not level.
        toSave.add(new PointF[]{
                new PointF(width * 0.7246094f, height * 0.23828125f),
                new PointF(width * 0.7246094f, height * 0.01757812f),
                new PointF(width * 0.5019531f, height * 0.01757812f),
                new PointF(width * 0.5019531f, height * 0.23828125f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.7246094f, height * 0.4765625f),
                new PointF(width * 0.7246094f, height * 0.25585938f),
                new PointF(width * 0.5019531f, height * 0.25585938f),
                new PointF(width * 0.5019531f, height * 0.4765625f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.7246094f, height * 0.703125f),
                new PointF(width * 0.7246094f, height * 0.48242188f),
                new PointF(width * 0.5019531f, height * 0.48242188f),
                new PointF(width * 0.5019531f, height * 0.703125f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.7246094f, height * 0.9296875f),
                new PointF(width * 0.7246094f, height * 0.7089844f),
                new PointF(width * 0.5019531f, height * 0.7089844f),
                new PointF(width * 0.5019531f, height * 0.9296875f)
        });
        // Fourth column, again listed bottom up. Its left edge varies slightly, 0.7246, 0.7266 and
        // 0.7275, and its right edge varies between 0.9453 and 0.9492.
        toSave.add(new PointF[]{
                new PointF(width * 0.9472656f, height * 0.83203125f),
                new PointF(width * 0.9472656f, height * 0.6113281f),
                new PointF(width * 0.7246094f, height * 0.6113281f),
                new PointF(width * 0.7246094f, height * 0.83203125f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.94921875f, height * 0.60546875f),
                new PointF(width * 0.94921875f, height * 0.38476562f),
                new PointF(width * 0.7265625f, height * 0.38476562f),
                new PointF(width * 0.7265625f, height * 0.60546875f)
        });
        toSave.add(new PointF[]{
                new PointF(width * 0.9453125f, height * 0.3779384f),
                new PointF(width * 0.9453125f, height * 0.15625f),
                new PointF(width * 0.7275477f, height * 0.15625f),
                new PointF(width * 0.7275477f, height * 0.3779384f)
        });
        // The eighth arrangement is wrapped like the seventh so that masks can be attached to its
        // slots before it is stored.
        CollageLayout collageLayout1 = new CollageLayout(toSave);
        // Same numbering scheme as the heart arrangement, but every pair uses the triacontadigon
        // mask drawable. The numbers 0 to 11 match the first twelve cells of toSave in the snaking
        // order above.
        collageLayout1.maskPairs.add(new MaskPair(0, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(1, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(2, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(3, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(4, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(5, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(6, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(7, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(8, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(9, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(10, R.drawable.mask_triacontadigon));
        collageLayout1.maskPairs.add(new MaskPair(11, R.drawable.mask_triacontadigon));
        // Positions 12 and 13, the last two cells of the fourth column, get the same drawable
        // through CollageMaskAssigner, just as in the heart arrangement.
        CollageMaskAssigner.addMaskPairs(12, R.drawable.mask_triacontadigon, collageLayout1.maskPairs, 13, R.drawable.mask_triacontadigon);
        // This arrangement is appended directly, because there is no further slot list to build
        // and so no addLayout call that would store it. Without this line the triacontadigon
        // arrangement would never reach collageLayouts.
        collageLayouts.add(collageLayout1);


    }
}
