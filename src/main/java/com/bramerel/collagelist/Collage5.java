/*
 * Builds a fixed set of five-cell collage layouts for a view of a given pixel size. The
 * constructor converts the size to floats, then for each layout adds five PointF polygons to a
 * working list, with every vertex a fraction of width or height. It passes that list, or a
 * CollageLayout built from it, to CollageLayoutCopier.addLayout, and the returned list becomes the
 * working list for the next layout. Layouts that carry mask pairs or a clearIndex are built as
 * CollageLayout objects first, and the last layout is added to collageLayouts directly. The order
 * of polygons inside a block fixes their indices 0 to 4, which the mask and clearIndex values
 * refer to.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageLayoutCopier;

/**
 * Each vertex is multiplied out to view pixels when the object is built, so the stored polygons
 * keep the size passed here and do not follow later changes to the view size.
 */
public class Collage5 extends Collage {
    /**
     * All the work happens in this constructor, as one block per layout, and every block adds
     * exactly five polygons. With a width of 0, every x becomes 0 and each polygon collapses to a
     * vertical segment. A zero height does the same to every y.
     */
    public Collage5(int view_width , int view_height ){
            // Assigns the inherited field before the first addLayout call, which receives this
            // list. The final direct add also relies on it being non-null.
            this.collageLayouts = new ArrayList<>();

            // Working list of polygons for the layout being assembled. After each block it is
            // replaced by the addLayout result, so each block writes into whatever list that call
            // returned.
            ArrayList<PointF[]> list;
        // Converted to float once so that every vertex is computed in float arithmetic. For a 1080
        // x 1440 view, width * 0.75f gives 810.0.
        float width = view_width;
        // Same conversion for y. For a 1440 px view, height * 0.25f gives 360.0, the step used by
        // the first layout's right-hand strip.
        float height = view_height;

    // each helper call stores the finished layout in collageLayouts and hands back a fresh point list
    list = new ArrayList<>();
    // First layout, where upper means smaller y here and below. Index 0 is a wide cell from x 0 to
    // 0.75 over the full height. Indices 1 to 4 stack down the remaining x 0.75 to 1 strip in
    // steps of 0.25. At 1080 x 1440 the big cell is 810 px wide and each strip cell is 270 x 360
    // px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.75f, height * 0.0f),
            new PointF(width * 0.75f, height * 1.0f)
    });

    // The strip cells share edges at y 0.25, 0.5 and 0.75, so each one starts where the one before
    // it ends. Moving one cut means changing both polygons that meet there.
    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.75f, height * 0.0f),
            new PointF(width * 0.75f, height * 0.25f),
            new PointF(width * 1.0f, height * 0.25f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.75f, height * 0.25f),
            new PointF(width * 0.75f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.25f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.75f, height * 0.5f),
            new PointF(width * 0.75f, height * 0.75f),
            new PointF(width * 1.0f, height * 0.75f),
            new PointF(width * 1.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.75f),
            new PointF(width * 0.75f, height * 0.75f),
            new PointF(width * 0.75f, height * 1.0f)
    });

    // The points are wrapped in a CollageLayout and passed with the layout-first overload of
    // addLayout. The list-first form used by most later blocks receives only the raw points.
    CollageLayout CellLayout = new CollageLayout(list);
    // The following list.add calls write into whatever this call returns. If it returned null, the
    // next add would throw a NullPointerException.
    list = CollageLayoutCopier.addLayout(collageLayouts, CellLayout);

    // Two lower cells, split at x 0.5, cover y 1/3 to 1, where 0.33333334f is the float nearest
    // 1/3. Three equal upper cells, split at x 1/3 and 2/3, fill y 0 to 1/3. At 1080 x 1440 the
    // lower cells are 540 x 960 px and the upper ones 360 x 480 px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f)
    });

    // List-first overload: only the five polygons are handed over. No CollageLayout is built here
    // and no mask or clearIndex is set.
    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // A left column from x 0 to 1/3 is cut into three rows at y 1/3 and 2/3, as indices 0 to 2
    // from upper to lower. Index 3 is a lower-right cell from x 1/3 to 1 and y 2/3 to 1. Index 4
    // is a large upper-right cell from x 1/3 to 1 and y 0 to 2/3.
    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Index 0 is a full-height left column from x 0 to 1/3. Indices 1 and 2 run along y 0 to 1/3,
    // at x 1/3 to 2/3 and x 2/3 to 1. Index 3 is a tall right cell from x 2/3 to 1 starting at y
    // 1/3. Index 4 is a tall middle cell from x 1/3 to 2/3 starting at y 1/3.
    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Keeps the previous block's left column and upper-middle cell but cuts the right side at y
    // 2/3 instead. Index 2 spans x 2/3 to 1 and y 0 to 2/3, and index 3 is the x 2/3 to 1, y 2/3
    // to 1 corner. Index 4 is still the middle column from x 1/3 to 2/3 starting at y 1/3.
    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Index 0 is a large cell from x 0 to 2/3 and y 1/3 to 1. The right strip below y 1/3 is split
    // at y 2/3 into index 1 (lower) and index 2 (upper). The y 0 to 1/3 row is split at x 1/3 into
    // a wide index 3 (x 1/3 to 1) and a small index 4 (x 0 to 1/3).
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Three rows of equal height. The y 2/3 to 1 row is cut at x 1/3, giving a narrow left cell
    // and a wide right one. The middle band spans the full width as index 2. The y 0 to 1/3 row is
    // cut at x 2/3, giving a wide left cell and a narrow right one.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Same three rows as the previous block with the cuts moved: the lower row splits at x 2/3 and
    // the upper row at x 1/3, so the wide cells swap sides. The full-width middle band keeps index
    // 2.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // The left column from x 0 to 1/3 is halved at y 0.5, with the lower half as index 0. Index 2
    // is a large cell from x 1/3 to 1 and y 0 to 2/3. Below it, two cells are split at x 2/3. At
    // 1080 x 1440 the large cell is 720 x 960 px and the lower pair are 360 x 480 px each.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Identical to the previous block except that the left column is cut at y 1/3 instead of 0.5.
    // That gives index 0 (y 1/3 to 1) two thirds of the column and index 1 the remaining y 0 to
    // 1/3.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Same arrangement as the block that starts with the x 0 to 2/3, y 1/3 to 1 cell, but the cuts
    // fall on twelfths. The big cell reaches x 0.5833333 (about 7/12), and the y 0 to 1/3 row is
    // split at x 0.41666666 (about 5/12). At 1080 px wide the big cell and the upper-right cell
    // are each about 630 px wide, and the upper-left cell about 450 px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.5833333f, height * 1.0f),
            new PointF(width * 0.5833333f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5833333f, height * 1.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.5833333f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.5833333f, height * 0.33333334f),
            new PointF(width * 0.5833333f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.41666666f, height * 0.0f),
            new PointF(width * 0.41666666f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.41666666f, height * 0.0f),
            new PointF(width * 0.41666666f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Index 0 is a full-height left column from x 0 to 1/3. The rest is a 2 x 2 grid on x 1/3 to
    // 1, split at x 2/3 and y 0.5, listed upper-middle, upper-right, lower-middle, lower-right.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // An upper row of three equal cells of height 0.41666666 (about 5/12). Below it sit a wide
    // cell from x 0 to 2/3 and a narrow cell from x 2/3 to 1, both reaching y 1. At 1440 px high
    // the upper row is about 600 px and the lower row about 840 px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.41666666f),
            new PointF(width * 0.33333334f, height * 0.41666666f),
            new PointF(width * 0.33333334f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.41666666f),
            new PointF(width * 0.33333334f, height * 0.41666666f),
            new PointF(width * 0.33333334f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.41666666f),
            new PointF(width * 1.0f, height * 0.41666666f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.41666666f),
            new PointF(width * 0.0f, height * 0.41666666f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.41666666f),
            new PointF(width * 0.6666667f, height * 0.41666666f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Same shape as the first layout, but the big cell stops at x 0.5833333. The four stacked
    // cells at y steps of 0.25 are therefore wider: about 450 px instead of 270 at 1080 px wide.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.25f),
            new PointF(width * 1.0f, height * 0.25f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5833333f, height * 0.25f),
            new PointF(width * 0.5833333f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.25f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5833333f, height * 0.5f),
            new PointF(width * 0.5833333f, height * 0.75f),
            new PointF(width * 1.0f, height * 0.75f),
            new PointF(width * 1.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.75f),
            new PointF(width * 0.5833333f, height * 0.75f),
            new PointF(width * 0.5833333f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Index 0 is a full-width band from y 0 to 1/3. Below it are two rows of two cells each, split
    // at x 0.5: the y 1/3 to 2/3 row as indices 1 and 2, and the y 2/3 to 1 row as indices 3 and
    // 4.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.6666667f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Mirror of the previous block across y 0.5. The two split rows come first (y 0 to 1/3, then y
    // 1/3 to 2/3, each cut at x 0.5), and the full-width band sits at y 2/3 to 1 as index 4.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Three bands of height 1/3. The middle band is cut at x 0.41666666, the lower band is whole
    // as index 2, and the upper band is cut at x 0.5833333. The two vertical cuts are therefore
    // offset from each other.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.41666666f, height * 0.6666667f),
            new PointF(width * 0.41666666f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.41666666f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.41666666f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.33333334f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // The upper band is cut at x 0.5833333 and the lower band at x 0.41666666. The middle band
    // from y 1/3 to 2/3 is left whole as index 4, so compared with the previous block the
    // undivided band moves from the bottom to the middle.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.0f),
            new PointF(width * 0.5833333f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.41666666f, height * 0.6666667f),
            new PointF(width * 0.41666666f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.41666666f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.41666666f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.6666667f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Both outer bands are split at x 0.5 and the middle band from y 1/3 to 2/3 is whole. The
    // cells are listed as the lower pair, the middle band, then the upper pair.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.33333334f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Four trapezoids, each with one full view edge as its long side. Their slanted sides run
    // along the diagonals from each view corner to a corner of a centred square from x and y 1/3
    // to 2/3. Index 4 is that centre square.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    // Built as a named CollageLayout and handed over with the layout-first overload, but no mask
    // pair or clearIndex is set on it. The same holds for the next four named layouts.
    CollageLayout frameLayout = new CollageLayout(list);
    list = CollageLayoutCopier.addLayout(collageLayouts, frameLayout);

    // Six-vertex polygons are allowed here. Index 0 is an L covering the x 0 to 2/3, y 0 to 1/3
    // strip plus the x 0 to 1/3, y 1/3 to 2/3 square. Index 1 is the point-symmetric L around the
    // opposite corner. Squares at x 2/3 to 1, y 0 to 1/3, at the centre, and at x 0 to 1/3, y 2/3
    // to 1 fill the rest of a 3 x 3 grid of thirds.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    CollageLayout cornerLayout = new CollageLayout(list);
    list = CollageLayoutCopier.addLayout(collageLayouts, cornerLayout);

    // The same grid of thirds merged the other way. Index 0 is an L made of the left column's
    // lower two thirds plus the lower-middle square. Index 1 is an L made of the upper row's right
    // two thirds plus the middle-right square. The single squares are upper-left, centre and
    // lower-right.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    CollageLayout stepLayout = new CollageLayout(list);
    list = CollageLayoutCopier.addLayout(collageLayouts, stepLayout);

    // The first four cells have only three points each: right triangles in each corner with legs
    // of length 0.5, cut off by lines between the edge midpoints. Index 4 is the diamond joining
    // those midpoints, so the polygons of one layout do not all have the same vertex count.
    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    CollageLayout diamondCenterLayout = new CollageLayout(list);
    list = CollageLayoutCopier.addLayout(collageLayouts, diamondCenterLayout);

    // Four cells turn around a centred square (x and y 1/3 to 2/3, index 4). The upper cell runs
    // along the whole y 0 edge and the right cell along the whole x 1 edge. Pairs of cells share
    // slanted sides, from (1, 0) to (2/3, 1/3) and from (0, 1) to (1/3, 2/3).
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.6666667f)
    });

    CollageLayout slantLayout = new CollageLayout(list);
    list = CollageLayoutCopier.addLayout(collageLayouts, slantLayout);

    // Three bands of height 1/3, where the two outer bands are split by slanted lines. The upper
    // line runs from (1/3, 0) to (0.41666666, 1/3), and the lower one from (0.5833333, 2/3) to
    // (2/3, 1). The middle band, index 2, is whole.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.41666666f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.41666666f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 0.5833333f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5833333f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Full-width bands from y 0 to 1/3 and y 2/3 to 1 come first. The middle band is then split
    // into three equal cells at x 1/3 and 2/3; at 1080 x 1440 each middle cell is 360 x 480 px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.33333334f, height * 0.6666667f),
            new PointF(width * 0.0f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 0.6666667f, height * 0.6666667f),
            new PointF(width * 0.33333334f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.6666667f, height * 0.6666667f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Four quadrants split at x and y 0.5, followed by a fifth rectangle around the centre with
    // the listed bounds. At 1080 px wide it runs from about 268 to 818 px. It overlaps all four
    // quadrants, so the cells of this layout do overlap one another.
    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.75769275f, height * 0.7637916f),
            new PointF(width * 0.75769275f, height * 0.23828125f),
            new PointF(width * 0.24804688f, height * 0.23828125f),
            new PointF(width * 0.24804688f, height * 0.7637916f)
    });

    CollageLayout cloudLayout = new CollageLayout(list);
    // MaskPair indices are zero-based positions in the point list, so index 4 is the fifth
    // polygon, the centre rectangle. It is paired here with the drawable mask_round_cloud.
    cloudLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_round_cloud));
    // clearIndex also refers to index 4. If a polygon were inserted before the centre rectangle,
    // this value and the MaskPair index would both have to move with it.
    cloudLayout.clearIndex = 4;
    list = CollageLayoutCopier.addLayout(collageLayouts, cloudLayout);

    // Same quadrants as the previous layout but listed upper-left, lower-left, lower-right,
    // upper-right. The centre rectangle is slightly different, with bounds at about x 0.25 to 0.75
    // and y 0.25 to 0.75.
    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.7509259f, height * 0.7486085f),
            new PointF(width * 0.7509259f, height * 0.24860853f),
            new PointF(width * 0.25185186f, height * 0.24860853f),
            new PointF(width * 0.25185186f, height * 0.7486085f)
    });

    CollageLayout diamondLayout = new CollageLayout(list);
    // The drawable mask_diamond_new is paired with index 4, the centre rectangle listed last, and
    // clearIndex points at the same cell.
    diamondLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_diamond_new));
    diamondLayout.clearIndex = 4;
    list = CollageLayoutCopier.addLayout(collageLayouts, diamondLayout);

    // Three columns of width 1/3. The left column is cut at y 0.6 (upper cell as index 0, lower as
    // index 3) and the right column at y 0.4 (lower as index 1, upper as index 2). The middle
    // column is whole as index 4. At 1440 px high the two cuts fall at 864 and 576 px.
    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 0.6f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.6f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.4f),
            new PointF(width * 0.6666667f, height * 0.4f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.4f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.4f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.6f),
            new PointF(width * 0.0f, height * 0.6f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // The left half, x 0 to 0.5, is split into three rows at the listed y fractions, which at 1440
    // px high fall at about 475 and 962 px. The right half is split at y 0.5 into a lower cell
    // (index 3) and an upper cell (index 4).
    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.33007812f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.33007812f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.66796875f),
            new PointF(width * 0.5f, height * 0.33007812f),
            new PointF(width * 0.0f, height * 0.33007812f),
            new PointF(width * 0.0f, height * 0.66796875f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.66796875f),
            new PointF(width * 0.0f, height * 0.66796875f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.5f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // A full-height left column from x 0 to 1/3 and a 2 x 2 grid on the rest. The cells are the
    // same as the earlier column-plus-grid layout but listed upper-middle, upper-right,
    // lower-right, lower-middle.
    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // The upper half is split at x 2/3 into a wide left cell and a narrow right cell. The lower
    // half is split into three equal cells, listed right to left as indices 2, 3 and 4.
    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 1.0f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.33333334f, height * 1.0f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Four rectangles in a pinwheel: a 0.4 square at upper-left, a 0.4 square at lower-right, x 0
    // to 0.6 by y 0.4 to 1, and x 0.4 to 1 by y 0 to 0.6. The two larger rectangles overlap in the
    // x and y 0.4 to 0.6 square. Index 4, from x and y 0.33 to 0.66, covers that centre area.
    list.add(new PointF[]{
            new PointF(width * 0.4f, height * 0.4f),
            new PointF(width * 0.4f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.4f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6f),
            new PointF(width * 0.6f, height * 0.6f),
            new PointF(width * 0.6f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6f, height * 1.0f),
            new PointF(width * 0.6f, height * 0.4f),
            new PointF(width * 0.0f, height * 0.4f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.6f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.4f, height * 0.0f),
            new PointF(width * 0.4f, height * 0.6f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.66f, height * 0.66f),
            new PointF(width * 0.66f, height * 0.33f),
            new PointF(width * 0.33f, height * 0.33f),
            new PointF(width * 0.33f, height * 0.66f)
    });

    CollageLayout squareLayout = new CollageLayout(list);
    // The drawable named mask_squre is paired with index 4, the square listed last, and the next
    // line sets clearIndex to the same cell.
    squareLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_squre));
    squareLayout.clearIndex = 4;
    list = CollageLayoutCopier.addLayout(collageLayouts, squareLayout);

    // Irregular cells with no grid. Index 0 is a triangle in the lower-left corner, and index 1 is
    // a quadrilateral with one side on the full diagonal from (0, 0) to (1, 1). Indices 2 and 3
    // share the edge from (0.5, 0.5) to (0.77, 0.27058697). Index 4 has three vertices on the x 1
    // edge, so its outline is a triangle with (0.5, 0).
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.77f, height * 0.27058697f),
            new PointF(width * 0.5f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.77f, height * 0.27058697f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.22927651f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Five wedges that all have a vertex at the centre (0.5, 0.5) and fan out to the view edges.
    // Index 1 lists three points on the x 0 edge, so its outline is the triangle from (0, 0.02)
    // through the centre to (0, 0.81).
    list.add(new PointF[]{
            new PointF(width * 0.98f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.83f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.81f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.02f),
            new PointF(width * 0.0f, height * 0.55561525f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.6f, height * 0.0f),
            new PointF(width * 0.30102903f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.62f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.25f),
            new PointF(width * 1.0f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.27f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.48489687f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // A pinwheel of four bars around a centred square. Each bar is 0.29166666 thick (about 7/24)
    // and 0.7083333 long, and they run lower, left, upper and right in turn. Index 4 is the square
    // between them. At 1200 px wide each bar is 350 px thick and the square is 500 px across.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.7083333f),
            new PointF(width * 0.7083333f, height * 0.7083333f),
            new PointF(width * 0.7083333f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.29166666f, height * 0.0f),
            new PointF(width * 0.29166666f, height * 0.7083333f),
            new PointF(width * 0.0f, height * 0.7083333f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.29166666f),
            new PointF(width * 0.29166666f, height * 0.29166666f),
            new PointF(width * 0.29166666f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.7083333f, height * 1.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.29166666f),
            new PointF(width * 0.7083333f, height * 0.29166666f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.29166666f, height * 0.7083333f),
            new PointF(width * 0.29166666f, height * 0.29166666f),
            new PointF(width * 0.7083333f, height * 0.29166666f),
            new PointF(width * 0.7083333f, height * 0.7083333f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Four six-vertex corner cells share their inner outline with index 4, a convex eight-vertex
    // polygon whose outermost points are (0.5, 0.2), (0.8, 0.5), (0.5, 0.8) and (0.2, 0.5). Each
    // corner cell covers one quadrant minus its part of that polygon, so the shared vertices must
    // match exactly between neighbours.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.2f, height * 0.5f),
            new PointF(width * 0.38889167f, height * 0.38889167f),
            new PointF(width * 0.5f, height * 0.2f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.8f, height * 0.5f),
            new PointF(width * 0.61111087f, height * 0.38889167f),
            new PointF(width * 0.5f, height * 0.2f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.2f, height * 0.5f),
            new PointF(width * 0.38889167f, height * 0.6110833f),
            new PointF(width * 0.5f, height * 0.8f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.8f),
            new PointF(width * 0.61110836f, height * 0.61110836f),
            new PointF(width * 0.8f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.8f),
            new PointF(width * 0.38889167f, height * 0.6110833f),
            new PointF(width * 0.2f, height * 0.5f),
            new PointF(width * 0.38889167f, height * 0.38889167f),
            new PointF(width * 0.5f, height * 0.2f),
            new PointF(width * 0.61111087f, height * 0.38889167f),
            new PointF(width * 0.8f, height * 0.5f),
            new PointF(width * 0.61110836f, height * 0.61110836f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // The left half is split at y 0.5, with the lower cell first. The right half is split into
    // three rows listed lower, upper, middle. At 1440 px high the right rows are 480 px each and
    // the left cells 720 px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 0.5f, height * 0.6666667f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.33333334f),
            new PointF(width * 1.0f, height * 0.33333334f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.6666667f),
            new PointF(width * 1.0f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.33333334f),
            new PointF(width * 0.5f, height * 0.6666667f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Quadrants listed upper-left, lower-left, upper-right, lower-right, then a centred square
    // from x and y 0.25 to 0.75 that overlaps a quarter of each quadrant. At 1080 x 1440 it spans
    // 270 to 810 px across and 360 to 1080 px down.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.25f, height * 0.25f),
            new PointF(width * 0.25f, height * 0.75f),
            new PointF(width * 0.75f, height * 0.75f),
            new PointF(width * 0.75f, height * 0.25f)
    });

    CollageLayout centerLayout = new CollageLayout(list);
    // Sets clearIndex on the centre square but adds no MaskPair. It is the only layout in this
    // constructor that does so.
    centerLayout.clearIndex = 4;
    list = CollageLayoutCopier.addLayout(collageLayouts, centerLayout);

    // The lower half is split at x 0.5 into two cells and the upper half at x 1/3 and 2/3 into
    // three. At 1080 x 1440 the lower cells are 540 x 720 px and the upper ones 360 x 720 px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.33333334f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.0f),
            new PointF(width * 0.33333334f, height * 0.5f),
            new PointF(width * 0.6666667f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.0f),
            new PointF(width * 0.6666667f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Same quadrants in the same order as the centre-square layout, but the fifth cell is larger,
    // from x and y 0.2 to 0.8. At 1080 px wide it spans 216 to 864 px.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.2f, height * 0.2f),
            new PointF(width * 0.2f, height * 0.8f),
            new PointF(width * 0.8f, height * 0.8f),
            new PointF(width * 0.8f, height * 0.2f)
    });

    CollageLayout heartCenterLayout = new CollageLayout(list);
    // The drawable mask_heart is paired only with index 4 here, while the last layout pairs it
    // with every cell.
    heartCenterLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_heart));
    heartCenterLayout.clearIndex = 4;
    list = CollageLayoutCopier.addLayout(collageLayouts, heartCenterLayout);

    // Five diamonds with half-diagonals of 0.25: one centred at (0.5, 0.5) and one per quadrant,
    // centred at (0.25, 0.25), (0.75, 0.25), (0.25, 0.75) and (0.75, 0.75). The centre diamond
    // shares one edge with each of the others. Areas along the view edges, such as the triangle
    // (0, 0), (0.25, 0), (0, 0.25), lie in no cell.
    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.25f),
            new PointF(width * 0.25f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.75f),
            new PointF(width * 0.75f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.25f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.25f),
            new PointF(width * 0.25f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.25f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.75f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.25f),
            new PointF(width * 0.75f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.25f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.25f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.75f),
            new PointF(width * 0.25f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.75f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.75f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.75f),
            new PointF(width * 0.75f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.75f)
    });

    list = CollageLayoutCopier.addLayout(list, collageLayouts);
    // Same quadrants and centre square as the centre-square layout. Here the square at index 4 is
    // also paired with the drawable mask_circle.
    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.0f, height * 1.0f),
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.25f, height * 0.25f),
            new PointF(width * 0.25f, height * 0.75f),
            new PointF(width * 0.75f, height * 0.75f),
            new PointF(width * 0.75f, height * 0.25f)
    });

    CollageLayout circleLayout = new CollageLayout(list);
    circleLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_circle));
    // The MaskPair index and clearIndex both name the fifth polygon, the 0.25 to 0.75 square
    // listed last.
    circleLayout.clearIndex = 4;
    list = CollageLayoutCopier.addLayout(collageLayouts, circleLayout);

    // Quadrants listed upper-left, upper-right, lower-right, lower-left. They are followed by the
    // same centre rectangle as the first masked layout, from about x 0.248 to 0.758 and y 0.238 to
    // 0.764.
    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.0f),
            new PointF(width * 0.0f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 1.0f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.0f),
            new PointF(width * 0.5f, height * 0.5f)
    });

    list.add(new PointF[]{
            new PointF(width * 1.0f, height * 1.0f),
            new PointF(width * 1.0f, height * 0.5f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.5f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.5f, height * 1.0f),
            new PointF(width * 0.5f, height * 0.5f),
            new PointF(width * 0.0f, height * 0.5f),
            new PointF(width * 0.0f, height * 1.0f)
    });

    list.add(new PointF[]{
            new PointF(width * 0.75769275f, height * 0.7637916f),
            new PointF(width * 0.75769275f, height * 0.23828125f),
            new PointF(width * 0.24804688f, height * 0.23828125f),
            new PointF(width * 0.24804688f, height * 0.7637916f)
    });

    CollageLayout heartLayout = new CollageLayout(list);
    // masks refers to the layout's own maskPairs list, not a copy, so the adds below go straight
    // into heartLayout.
    ArrayList<MaskPair> masks = heartLayout.maskPairs;
    // One MaskPair for each index from 0 to 4, all with the same drawable, so every cell of this
    // layout is paired with mask_heart. The earlier masked layouts pair only index 4.
    masks.add(new MaskPair(0, R.drawable.mask_heart));
    masks.add(new MaskPair(1, R.drawable.mask_heart));
    masks.add(new MaskPair(2, R.drawable.mask_heart));
    masks.add(new MaskPair(3, R.drawable.mask_heart));
    masks.add(new MaskPair(4, R.drawable.mask_heart));
    heartLayout.clearIndex = 4;

                    // No block follows, so no new point list is taken from addLayout. The layout
                    // is added to collageLayouts directly, as the last entry this constructor
                    // adds.
                    this.collageLayouts.add(heartLayout);
                            }


                            }
