/*
 * Builds a fixed, ordered set of two-region collage layouts scaled to a w by h canvas and stores
 * them in the inherited collageLayouts list. Each region is a PointF polygon whose vertices are
 * fractions of w and h, so one set of proportions serves any canvas size. The constructor fills a
 * working list with a layout's two polygons and hands it to CollageLayoutCopier.addLayout together
 * with collageLayouts. It then appends the next layout's polygons to the list that call returns.
 * Where a layout needs mode set to 1 or mask drawables attached, it is first wrapped in a
 * CollageLayout here and passed through the other addLayout form.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageMaskAssigner;

/**
 * Collage2 only supplies data: all of its work happens in the constructor, which leaves
 * collageLayouts holding the layouts in the order they are added below.
 */
public class Collage2 extends Collage {
    /**
     * w and h are the canvas size in the units of the PointF coordinates, and every vertex is one
     * of them times a fraction from 0 to 1. With w = 0, every x collapses to 0 and each region
     * degenerates to a line.
     */
    public Collage2(int w, int h) {
        // A new list is assigned here, so the layouts are collected in a list that belongs to this
        // instance and starts empty.
        this.collageLayouts = new ArrayList();
        ArrayList CL = new ArrayList();
        new CollageLayout(CL);
        CL = new ArrayList();

        // The sizes become floats once, so every vertex below is a float product. For w = 1080 and
        // h = 1920, 0.5f * f gives 540.0 and 0.33333334f * f2 gives 640.0.
        float f = (float) w;
        float f2 = (float) h;

        // First layout: a vertical split at half the width. With w = 1000 and h = 800, this
        // polygon is (0,800), (500,800), (500,0), (0,0), the left half. The next one covers x from
        // 500 to 1000, so the two share the edge x = 500 with no overlap or gap.
        CL.add(new PointF[]{
                new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.5f, 1.0f * f2),
                new PointF(f * 0.5f, 0.0f * f2),
                new PointF(f * 0.0f, 0.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.5f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(f * 0.5f, 1.0f * f2)});

        // The next layout's polygons go into the list this call returns, so CL is reassigned
        // before the following adds.
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Second layout: a horizontal split at half the height. This polygon spans y from 0.5h to
        // h and the next spans 0 to 0.5h, meeting along y = 0.5h across the full width.
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.5f * f2),
                new PointF(f * 1.0f, 0.5f * f2),
                new PointF(f * 1.0f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.0f, 0.5f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(f * 1.0f, 0.0f * f2),
                new PointF(f * 1.0f, 0.5f * f2)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // A slanted split: the seam runs from (w/3, 0) to (2w/3, h), and both trapezoids share
        // that edge. For w = 900 and h = 600, the first is (0,600), (0,0), (300,0), (600,600) and
        // the second is (300,0), (900,0), (900,600), (600,600).
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(f * 0.33333334f, 0.0f * f2),
                new PointF(f * 0.6666667f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.33333334f, 0.0f * f2),
                new PointF(f * 1.0f, 0.0f * f2),
                new PointF(f * 1.0f, 1.0f * f2),
                new PointF(f * 0.6666667f, f2 * 1.0f)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Mirror of the previous slant: the shared seam now runs from (2w/3, 0) to (w/3, h).
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(f * 0.6666667f, 0.0f * f2),
                new PointF(f * 0.33333334f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.6666667f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(f * 0.33333334f, f2 * 1.0f)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Unequal horizontal split at one third of the height. This polygon spans y from h/3 to h,
        // two thirds of the canvas, and the next spans 0 to h/3.
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.33333334f * f2),
                new PointF(1.0f * f, 0.33333334f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.0f, 0.33333334f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.33333334f * f2)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // The same horizontal split moved to two thirds, so this polygon is now the smaller band
        // from 2h/3 to h.
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.6666667f * f2),
                new PointF(1.0f * f, 0.6666667f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.0f, 0.6666667f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.6666667f * f2)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Vertical split at one third of the width. This polygon is the narrow band from x = 0 to
        // w/3, and the next covers the remaining two thirds.
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(f * 0.33333334f, 0.0f * f2),
                new PointF(f * 0.33333334f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.33333334f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(f * 0.33333334f, 1.0f * f2)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Vertical split at two thirds of the width, so the wider polygon now comes first.
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(f * 0.6666667f, 0.0f * f2),
                new PointF(f * 0.6666667f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.6666667f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(f * 0.6666667f, 1.0f * f2)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // A tilted horizontal seam from (0, h/2) to (w, h/3). Both polygons list those two points,
        // so they meet along the same line. For h = 600, the seam falls from y = 300 at the left
        // edge to y = 200 at the right.
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.5f * f2),
                new PointF(f * 1.0f, 0.33333334f * f2),
                new PointF(f * 1.0f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.0f, 0.5f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(f * 1.0f, 0.0f * f2),
                new PointF(f * 1.0f, 0.33333334f * f2)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // The opposite tilt: the seam runs from (0, h/3) on the left to (w, 2h/3) on the right.
        CL.add(new PointF[]{new PointF(f * 0.0f, 1.0f * f2),
                new PointF(f * 0.0f, 0.33333334f * f2),
                new PointF(f * 1.0f, 0.6666667f * f2),
                new PointF(f * 1.0f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(f * 0.0f, 0.33333334f * f2),
                new PointF(f * 0.0f, 0.0f * f2),
                new PointF(f * 1.0f, 0.0f * f2),
                new PointF(f * 1.0f, 0.6666667f * f2)});

        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Unlike the splits above, these two rectangles overlap. The first covers x 0 to 0.7w over
        // the full height, and the second covers x 0.5w to w and y 0.3h to h, so the block x 0.5w
        // to 0.7w, y 0.3h to h lies in both. With w = 1000 and h = 800, that shared block is 200
        // by 560.
        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.7f * f, 1.0f * f2),
                new PointF(0.7f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.0f * f2)});
        CL.add(new PointF[]{new PointF(0.5f * f, 0.3f * f2),
                new PointF(1.0f * f, 0.3f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(0.5f * f, 1.0f * f2)});
        // The polygons are wrapped in a CollageLayout here so mode can be set before the layout is
        // added. This form of addLayout takes collageLayouts first and the finished layout second,
        // and its result again collects the next polygons.
        CollageLayout cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // Two overlapping rectangles at opposite corners, one 0.7w by 0.7h and one 0.55w by 0.55h.
        // They share the block from 0.45 to 0.7 of each axis.
        CL.add(new PointF[]{new PointF(0.7f * f, 0.7f * f2),
                new PointF(0.7f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.7f * f2)});
        CL.add(new PointF[]{new PointF(1.0f * f, 1.0f * f2),
                new PointF(1.0f * f, 0.45f * f2),
                new PointF(0.45f * f, 0.45f * f2),
                new PointF(0.45f * f, 1.0f * f2)});
        cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // Diagonally offset rectangles: the first spans x 0 to 0.6w and y 0.4h to h, and the
        // second spans x 0.3w to w and y 0 to 0.7h. They overlap in x 0.3w to 0.6w and y 0.4h to
        // 0.7h.
        CL.add(new PointF[]{new PointF(0.6f * f, 1.0f * f2),
                new PointF(0.6f * f, 0.4f * f2),
                new PointF(0.0f * f, 0.4f * f2),
                new PointF(0.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.7f * f2),
                new PointF(0.3f * f, 0.7f * f2),
                new PointF(0.3f * f, 0.0f * f2)});
        cl = new CollageLayout(CL);
        // The same mask drawable is paired with index 0 and with index 1, matching the positions
        // of the two polygons in CL.
        CollageMaskAssigner.addMaskPairs(0, R.drawable.mask_03, cl.maskPairs, 1, R.drawable.mask_03);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // Two 0.6w-wide rectangles centred horizontally. One spans y 0.4h to h and the other 0 to
        // 0.6h, so they overlap in the band from 0.4h to 0.6h.
        CL.add(new PointF[]{new PointF(0.8f * f, 1.0f * f2),
                new PointF(0.8f * f, 0.4f * f2),
                new PointF(0.2f * f, 0.4f * f2),
                new PointF(0.2f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(0.8f * f, 0.0f * f2),
                new PointF(0.8f * f, 0.6f * f2),
                new PointF(0.2f * f, 0.6f * f2),
                new PointF(0.2f * f, 0.0f * f2)});
        cl = new CollageLayout(CL);
        // Indices 0 and 1 both take the circle drawable.
        CollageMaskAssigner.addMaskPairs(0, R.drawable.mask_circle, cl.maskPairs, 1, R.drawable.mask_circle);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // A large region covering x from w/3 to w at full height, plus a smaller band at x 0 to
        // 0.55w, y h/3 to 2h/3. The band reaches into the large region between w/3 and 0.55w.
        CL.add(new PointF[]{new PointF(0.33333334f * f, 1.0f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(0.33333334f * f, 0.0f * f2)});
        CL.add(new PointF[]{new PointF(0.0f * f, 0.33333334f * f2),
                new PointF(0.55f * f, 0.33333334f * f2),
                new PointF(0.55f * f, 0.6666667f * f2),
                new PointF(0.0f * f, 0.6666667f * f2)});
        cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // Two quadrilaterals sharing the slightly tilted edge from (0.18w, 0.56h) to (0.82w,
        // 0.47h), and neither reaches the full width. This layout returns to the list-only form of
        // addLayout with no mode set.
        CL.add(new PointF[]{new PointF(0.093f * f, 0.0f * f2),
                new PointF(0.18f * f, 0.56f * f2),
                new PointF(0.82f * f, 0.47f * f2),
                new PointF(0.75f * f, 0.0f * f2)});
        CL.add(new PointF[]{new PointF(0.18f * f, 0.56f * f2),
                new PointF(0.25f * f, 1.0f * f2),
                new PointF(0.907f * f, 1.0f * f2),
                new PointF(0.82f * f, 0.47f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);
        // Two skewed bands that do not touch. The first's lower edge runs from about 0.49h at the
        // left to 0.43h, and the second's upper edge from about 0.57h to 0.51h at the right,
        // leaving a thin slanted strip between them.
        CL.add(new PointF[]{new PointF(0.95399696f * f, 0.4290985f * f2),
                new PointF(0.89096034f * f, 0.01730926f * f2),
                new PointF(0.0f * f, 0.074625626f * f2),
                new PointF(0.0f * f, 0.48537743f * f2)});
        CL.add(new PointF[]{new PointF(1.0f * f, 0.9277096f * f2),
                new PointF(1.0f * f, 0.51496553f * f2),
                new PointF(0.06725982f * f, 0.5722819f * f2),
                new PointF(0.09878873f * f, 0.9839885f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);
        // Two quarter-size squares on a diagonal, one from (0.5w, 0.5h) to (w, h) and the other
        // from (0, 0) to (0.5w, 0.5h). They touch only at the centre point and leave the other two
        // quarters uncovered.
        CL.add(new PointF[]{new PointF(0.5f * f, 0.5f * f2),
                new PointF(0.5f * f, 1.0f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(1.0f * f, 0.5f * f2)});
        CL.add(new PointF[]{new PointF(0.0f * f, 0.5f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(0.5f * f, 0.0f * f2),
                new PointF(0.5f * f, 0.5f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);
        // The same offset rectangles as the layout built earlier with the mask_03 drawable, here
        // given the circle drawable on both indices instead.
        CL.add(new PointF[]{new PointF(0.6f * f, 1.0f * f2),
                new PointF(0.6f * f, 0.4f * f2),
                new PointF(0.0f * f, 0.4f * f2),
                new PointF(0.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.7f * f2),
                new PointF(0.3f * f, 0.7f * f2),
                new PointF(0.3f * f, 0.0f * f2)});
        cl = new CollageLayout(CL);
        CollageMaskAssigner.addMaskPairs(0, R.drawable.mask_circle, cl.maskPairs, 1, R.drawable.mask_circle);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // Overlapping squares near opposite corners, each kept a small margin from the canvas
        // edge. The first spans about 0.50 to 0.98 of each axis and the second about 0.02 to 0.65,
        // so they overlap between 0.50 and 0.65.
        CL.add(new PointF[]{new PointF(0.98046875f * f, 0.98046875f * f2),
                new PointF(0.98046875f * f, 0.5019531f * f2),
                new PointF(0.5019531f * f, 0.5019531f * f2),
                new PointF(0.5019531f * f, 0.98046875f * f2)});
        CL.add(new PointF[]{new PointF(0.65234375f * f, 0.6484375f * f2),
                new PointF(0.65234375f * f, 0.017578125f * f2),
                new PointF(0.01953125f * f, 0.017578125f * f2),
                new PointF(0.01953125f * f, 0.6484375f * f2)});
        cl = new CollageLayout(CL);
        // Both indices take the octagon drawable, and mode is not set for this layout.
        CollageMaskAssigner.addMaskPairs(0, R.drawable.mask_octagon, cl.maskPairs, 1, R.drawable.mask_octagon);
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        // Slightly rotated versions of the two squares above: each corner differs from an
        // axis-aligned value by less than 0.01, which tilts each square a little.
        CL.add(new PointF[]{new PointF(0.72602123f * f, 0.7393663f * f2),
                new PointF(0.7321626f * f, 0.02586835f * f2),
                new PointF(0.029258255f * f, 0.019818196f * f2),
                new PointF(0.023116918f * f, 0.7333161f * f2)});
        CL.add(new PointF[]{new PointF(0.9771835f * f, 0.9857177f * f2),
                new PointF(0.981763f * f, 0.45368013f * f2),
                new PointF(0.45762482f * f, 0.44916868f * f2),
                new PointF(0.4530454f * f, 0.98120624f * f2)});
        cl = new CollageLayout(CL);
        // addMask is called once per index, giving each polygon the rounded-square drawable
        // separately.
        CollageMaskAssigner.addMask(0, R.drawable.mask_squre_round, cl.maskPairs);
        CollageMaskAssigner.addMask(1, R.drawable.mask_squre_round, cl.maskPairs);
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // Each quadrilateral repeats the point (0.5w, 0.5h), so it is a triangle kept in the
        // four-point form. The left one has its base on the left edge from 0.1h to 0.9h and the
        // right one on the right edge, and their apexes meet at the centre.
        CL.add(new PointF[]{new PointF(0.0f * f, 0.9f * f2),
                new PointF(0.5f * f, 0.5f * f2),
                new PointF(0.5f * f, 0.5f * f2),
                new PointF(0.0f * f, 0.1f * f2)});
        CL.add(new PointF[]{new PointF(1.0f * f, 0.9f * f2),
                new PointF(1.0f * f, 0.1f * f2),
                new PointF(0.5f * f, 0.5f * f2),
                new PointF(0.5f * f, 0.5f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Similar triangles, but with apexes at (0.6w, 0.6h) and (0.4w, 0.4h). The apexes no
        // longer coincide, and each reaches past the centre toward the other side.
        CL.add(new PointF[]{new PointF(0.0f * f, 0.9f * f2),
                new PointF(0.6f * f, 0.6f * f2),
                new PointF(0.6f * f, 0.6f * f2),
                new PointF(0.0f * f, 0.25f * f2)});
        CL.add(new PointF[]{new PointF(1.0f * f, 0.75f * f2),
                new PointF(1.0f * f, 0.1f * f2),
                new PointF(0.4f * f, 0.4f * f2),
                new PointF(0.4f * f, 0.4f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Staggered halves: polygon 0 spans x 0.2w to w in y 0.5h to h, and polygon 1 spans x 0 to
        // 0.8w in y 0 to 0.5h. They meet along y = 0.5h only between 0.2w and 0.8w.
        CL.add(new PointF[]{new PointF(1.0f * f, 1.0f * f2),
                new PointF(1.0f * f, 0.5f * f2),
                new PointF(0.2f * f, 0.5f * f2),
                new PointF(0.2f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(0.8f * f, 0.5f * f2),
                new PointF(0.8f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.5f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Two half-width boxes side by side inside the band from 0.28h to 0.7h, leaving the bands
        // above and below it uncovered.
        CL.add(new PointF[]{new PointF(0.5f * f, 0.7f * f2),
                new PointF(0.5f * f, 0.28f * f2),
                new PointF(0.0f * f, 0.28f * f2),
                new PointF(0.0f * f, 0.7f * f2)});
        CL.add(new PointF[]{new PointF(1.0f * f, 0.7f * f2),
                new PointF(1.0f * f, 0.28f * f2),
                new PointF(0.5f * f, 0.28f * f2),
                new PointF(0.5f * f, 0.7f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Both polygons lie in the left half, one covering y 0 to 0.5h and the other 0.5h to h, so
        // x from 0.5w to w is left uncovered.
        CL.add(new PointF[]{new PointF(0.5f * f, 0.5f * f2),
                new PointF(0.5f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.5f * f2)});
        CL.add(new PointF[]{new PointF(0.5f * f, 1.0f * f2),
                new PointF(0.5f * f, 0.5f * f2),
                new PointF(0.0f * f, 0.5f * f2),
                new PointF(0.0f * f, 1.0f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Two thin wedges. The first has its wide end along y near 0 and narrows toward about
        // (0.62w, 0.66h). The second has its wide end along y = h and narrows toward about (0.38w,
        // 0.35h). The close pairs of points make each tip a short edge rather than a single point.
        CL.add(new PointF[]{new PointF(0.2418555f * f, 0.0045028753f * f2),
                new PointF(0.6172843f * f, 0.6590964f * f2),
                new PointF(0.62149733f * f, 0.662869f * f2),
                new PointF(0.99653983f * f, 0.003751349f * f2)});
        CL.add(new PointF[]{new PointF(0.75911766f * f, 1.0f * f2),
                new PointF(0.38401273f * f, 0.35082754f * f2),
                new PointF(0.38120198f * f, 0.34836516f * f2),
                new PointF(0.0f * f, 1.0f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // Overlapping full-height rectangles at x 0 to 0.6w and x 0.5w to w. Index 0 gets the
        // heart drawable through addMask and index 1 through a MaskPair added directly to
        // maskPairs.
        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.6f * f, 1.0f * f2),
                new PointF(0.6f * f, 0.0f * f2),
                new PointF(0.0f * f, 0.0f * f2)});
        CL.add(new PointF[]{new PointF(0.5f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2),
                new PointF(0.5f * f, 1.0f * f2)});
        cl = new CollageLayout(CL);
        CollageMaskAssigner.addMask(0, R.drawable.mask_heart, cl.maskPairs);
        cl.maskPairs.add(new MaskPair(1, R.drawable.mask_heart));
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);
        // A full-canvas polygon with a small square inside it from 0.6 to about 0.933 of each
        // axis, so the second region lies entirely within the first. For w = 900, that square is
        // 300 wide.
        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(0.6f * f, 0.6f * f2),
                new PointF(0.6f * f, 0.9333333f * f2),
                new PointF(0.9333333f * f, 0.9333333f * f2),
                new PointF(0.9333333f * f, 0.6f * f2)});
        cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        // A zigzag seam: x alternates between 0.5833w and 0.41667w at steps of about one sixth of
        // the height, from y = 0 to y = h. This polygon takes everything right of the seam. The
        // next lists the same seam points in reverse order for the left side, so the two fit
        // together without a gap.
        CL.add(new PointF[]{new PointF(1.0f * f, 0.0f * f2),
                new PointF(0.5833f * f, 0.0f * f2),
                new PointF(0.41667f * f, 0.1667f * f2),
                new PointF(0.5833f * f, 0.333f * f2),
                new PointF(0.41667f * f, 0.5f * f2),
                new PointF(0.5833f * f, 0.6667f * f2),
                new PointF(0.41667f * f, 0.8333f * f2),
                new PointF(0.5833f * f, f2),
                new PointF(f, f2)});
        // The bare 0.0f and f2 here give the same values as the 0.0f * f2 and 1.0f * f2 products
        // used elsewhere.
        CL.add(new PointF[]{new PointF(0.5833f * f, 0.0f),
                new PointF(0.0f, 0.0f),
                new PointF(0.0f, f2),
                new PointF(0.5833f * f, f2),
                new PointF(0.41667f * f, 0.8333f * f2),
                new PointF(0.5833f * f, 0.6667f * f2),
                new PointF(0.41667f * f, 0.5f * f2),
                new PointF(0.5833f * f, 0.333f * f2),
                new PointF(0.41667f * f, 0.1667f * f2)});
        // This layout is wrapped in a CollageLayout without setting mode or masks before it is
        // added.
        cl = new CollageLayout(CL);
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        // The same zigzag turned horizontal: y alternates between 0.5833h and 0.41667h at steps of
        // about w/6. This polygon covers the part from the seam to y = h, and the next covers y =
        // 0 to the seam.
        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.5833f * f2),
                new PointF(0.1667f * f, 0.41667f * f2),
                new PointF(0.333f * f, 0.5833f * f2),
                new PointF(0.5f * f, 0.41667f * f2),
                new PointF(0.6667f * f, 0.5833f * f2),
                new PointF(0.8333f * f, 0.41667f * f2),
                new PointF(f, 0.5833f * f2),
                new PointF(f, f2)});
        CL.add(new PointF[]{new PointF(0.0f, 0.5833f * f2),
                new PointF(0.0f, 0.0f),
                new PointF(f, 0.0f),
                new PointF(f, 0.5833f * f2),
                new PointF(0.8333f * f, 0.41667f * f2),
                new PointF(0.6667f * f, 0.5833f * f2),
                new PointF(0.5f * f, 0.41667f * f2),
                new PointF(0.333f * f, 0.5833f * f2),
                new PointF(0.1667f * f, 0.41667f * f2)});
        CL = CollageLayoutCopier.addLayout(CL, this.collageLayouts);

        // A full-canvas polygon and a five-point polygon inside it. The inner polygon has a flat
        // edge from 0.327w to 0.673w at y = 0.262h and its opposite vertex at (0.5w, 0.794h).
        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(0.32738096f * f, 0.26190478f * f2),
                new PointF(0.67261904f * f, 0.26190478f * f2),
                new PointF(0.7797619f * f, 0.5909864f * f2),
                new PointF(0.5f * f, 0.7942177f * f2),
                new PointF(0.22023809f * f, 0.5909864f * f2)});
        cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        // Full canvas plus an inset square with a 0.13 margin on each side. Only index 1, the
        // position of the inset, is paired with a drawable, here the heart.
        CL.add(new PointF[]{new PointF(0.13f * f, 0.13f * f2),
                new PointF(0.13f * f, 0.87f * f2),
                new PointF(0.87f * f, 0.87f * f2),
                new PointF(0.87f * f, 0.13f * f2)});
        cl = new CollageLayout(CL);
        cl.maskPairs.add(new MaskPair(1, R.drawable.mask_heart));
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        // The same frame with a wider 0.23 margin, leaving an inset 0.54 of each dimension, and no
        // mask is attached.
        CL.add(new PointF[]{new PointF(0.23f * f, 0.23f * f2),
                new PointF(0.23f * f, 0.77f * f2),
                new PointF(0.77f * f, 0.77f * f2),
                new PointF(0.77f * f, 0.23f * f2)});
        cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        // A three-point polygon inside the full frame, with its apex at (0.5w, 0.2h) and its base
        // from 0.154w to 0.846w at y = 0.8h. With w = 1000, the base is 692 wide.
        CL.add(new PointF[]{new PointF(0.5f * f, 0.2f * f2),
                new PointF(0.846f * f, 0.8f * f2),
                new PointF(0.154f * f, 0.8f * f2)});
        cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(0.13f * f, 0.13f * f2),
                new PointF(0.13f * f, 0.87f * f2),
                new PointF(0.87f * f, 0.87f * f2),
                new PointF(0.87f * f, 0.13f * f2)});
        cl = new CollageLayout(CL);
        // The same 0.13 inset as the heart layout, now paired with the hexagon drawable on index
        // 1.
        cl.maskPairs.add(new MaskPair(1, R.drawable.mask_hexagon));
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        // The earlier triangle flipped vertically, with its apex at y = 0.8h and its base at y =
        // 0.2h.
        CL.add(new PointF[]{new PointF(0.5f * f, 0.8f * f2),
                new PointF(0.846f * f, 0.2f * f2),
                new PointF(0.154f * f, 0.2f * f2)});
        cl = new CollageLayout(CL);
        cl.mode = 1;
        CL = CollageLayoutCopier.addLayout(this.collageLayouts, cl);

        CL.add(new PointF[]{new PointF(0.0f * f, 1.0f * f2),
                new PointF(0.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 0.0f * f2),
                new PointF(1.0f * f, 1.0f * f2)});
        CL.add(new PointF[]{new PointF(0.13f * f, 0.13f * f2),
                new PointF(0.13f * f, 0.87f * f2),
                new PointF(0.87f * f, 0.87f * f2),
                new PointF(0.87f * f, 0.13f * f2)});
        cl = new CollageLayout(CL);
        // A third use of the 0.13 inset, with the cloud drawable on index 1.
        cl.maskPairs.add(new MaskPair(1, R.drawable.mask_cloud));
        cl.mode = 1;
        // The last layout is added straight to collageLayouts instead of through addLayout, and no
        // list is taken back because no polygons follow it.
        collageLayouts.add(cl);
    }
}
