/*
 * Builds twenty-two collage layouts for a given pixel width and height, each cutting the area into
 * seven axis-aligned rectangular slots stored as PointF[4] corner arrays. Every corner is a
 * fraction times width (x) or times height (y), so the same fractions scale to any size, with y =
 * 0 at the top edge under Android's view coordinates. The constructor fills one
 * ArrayList<PointF[]> at a time and passes it, together with the inherited collageLayouts list, to
 * CollageLayoutCopier.addLayout; the list that call returns receives the next layout's slots. The
 * last two layouts are wrapped in CollageLayout explicitly, and only the final one gets mask
 * pairs, all naming R.drawable.mask_hexagon.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Fixed set of seven-slot templates; its only state is the collageLayouts field inherited from
 * Collage, and all of it is filled in the constructor.
 */
public class Collage7 extends Collage {
    /**
     * width and height are the pixel size the fractions are scaled by and are not checked: 0
     * collapses every x (or y) to 0, and a negative value puts corners at negative coordinates.
     * Corners are computed once here, so a different size needs a new Collage7.
     */
    public Collage7(int width, int height) {
        // A fresh list is assigned before any addLayout call, because every call below receives
        // this field and the final step appends to it.
        this.collageLayouts = new ArrayList<>();
        new CollageLayout(new ArrayList());

        // w and h are floats, so products such as thirdW * w keep their fraction (0.33333334f *
        // 1000 ≈ 333.33) and PointF stores them unrounded.
        float w = (float) width;
        float h = (float) height;

        // Fractions of the view size; every slot is a quad of four corner points.
        float sixthH = 0.16666667f;
        // sixthH and fiveSixthsH are used only by layout 21, which shifts its side columns down by
        // a sixth of the height (320 and 1600 for h = 1920).
        float quarterH = 0.25f;
        // Thirds are float approximations: thirdH * 1920 gives 640 and twoThirdsH * 1920 about
        // 1280. Two neighbouring slots that compute an edge from the same constant and the same h
        // get exactly the same float, which is what keeps their shared edge closed.
        float thirdH = 0.33333334f;
        float halfH = 0.5f;
        float twoThirdsH = 0.6666667f;
        float threeQuartersH = 0.75f;
        float fiveSixthsH = 0.8333334f;
        // Width fractions mirror the height ones; splits not covered by these names are written as
        // inline literals in layouts 8, 9, 11, 12, 19, 20 and 22.
        float quarterW = 0.25f;
        float thirdW = 0.33333334f;
        float halfW = 0.5f;
        float twoThirdsW = 0.6666667f;
        float threeQuartersW = 0.75f;
        // The one and zero fractions keep every corner in fraction-times-size form; one times the
        // size gives the far edge (w or h), zero gives 0.
        float oneH = 1.0f;
        float zeroH = 0.0f;
        float zeroW = 0.0f;
        float oneW = 1.0f;

        // Layout 1: three rows of height h/3 holding 2, 2 and 3 slots, listed row by row. With w =
        // 1080 and h = 1920 the first slot spans x 0–360 and y 0–640, the middle row splits at x =
        // 540, and the bottom row at 360 and 720.
        ArrayList<PointF[]> layout1Points = new ArrayList<>();
        // Corners run from (0, h/3) to (0, 0), (w/3, 0) and (w/3, h/3). Other quads in this file
        // start at other corners and wind either way, so code reading these arrays cannot rely on
        // one fixed starting corner or direction.
        layout1Points.add(new PointF[]{
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        // Covers the remaining 2w/3 of the top row (x 360–1080 for w = 1080); it meets slot 0 at
        // exactly thirdW * w.
        layout1Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
        });
        // The middle row splits at w/2, so its seam does not line up with the w/3 seam above or
        // the w/3 and 2w/3 seams below.
        layout1Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(halfW * w, thirdH * h),
                new PointF(halfW * w, twoThirdsH * h),
        });
        layout1Points.add(new PointF[]{
                new PointF(halfW * w, twoThirdsH * h),
                new PointF(halfW * w, thirdH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(oneW * w, twoThirdsH * h),
        });
        // Bottom-row quads start on the edge y = h, but the two outer ones wind in opposite
        // directions: this one goes right first, the last one goes up first.
        layout1Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(thirdW * w, oneH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(zeroW * w, twoThirdsH * h),
        });
        layout1Points.add(new PointF[]{
                new PointF(thirdW * w, oneH * h),
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout1Points.add(new PointF[]{
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, oneH * h),
        });
        // The finished seven-quad list goes to CollageLayoutCopier.addLayout together with
        // collageLayouts; the list handed back is the one layout 2's quads are added to, so those
        // adds must come after this call.
        ArrayList<PointF[]> layout2Points = CollageLayoutCopier.addLayout(layout1Points, this.collageLayouts);

        // Layout 2: the top-left and top-middle cells and the three right-column cells are w/3 by
        // h/3, while two tall cells fill x 0–w/3 and w/3–2w/3 from y = h/3 to the bottom (1280
        // high for h = 1920). Slot order is not left to right: the right column comes last as
        // slots 4–6, listed top to bottom.
        layout2Points.add(new PointF[]{
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        layout2Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout2Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, oneH * h),
        });
        layout2Points.add(new PointF[]{
                new PointF(thirdW * w, oneH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, oneH * h),
        });
        layout2Points.add(new PointF[]{
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout2Points.add(new PointF[]{
                new PointF(oneW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
        });
        layout2Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, oneH * h),
        });
        // Layout 2 ends here; the returned list takes layout 3's quads.
        ArrayList<PointF[]> layout3Points = CollageLayoutCopier.addLayout(layout2Points, this.collageLayouts);

        // Layout 3 repeats layout 1 from the second row down and differs only in the top row,
        // which splits at w/2 instead of w/3 (540 instead of 360 for w = 1080).
        layout3Points.add(new PointF[]{
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(halfW * w, thirdH * h),
        });
        layout3Points.add(new PointF[]{
                new PointF(halfW * w, thirdH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
        });
        layout3Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(halfW * w, thirdH * h),
                new PointF(halfW * w, twoThirdsH * h),
        });
        layout3Points.add(new PointF[]{
                new PointF(halfW * w, twoThirdsH * h),
                new PointF(halfW * w, thirdH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(oneW * w, twoThirdsH * h),
        });
        layout3Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(thirdW * w, oneH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(zeroW * w, twoThirdsH * h),
        });
        layout3Points.add(new PointF[]{
                new PointF(thirdW * w, oneH * h),
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout3Points.add(new PointF[]{
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, oneH * h),
        });
        // Any quad meant for layout 3 must be added before this call; later adds land in layout
        // 4's list.
        ArrayList<PointF[]> layout4Points = CollageLayoutCopier.addLayout(layout3Points, this.collageLayouts);

        // Layout 4: a left column of three w/3 by h/3 cells listed bottom to top (slots 0–2),
        // beside a 2×2 grid over x w/3–w whose rows split at h/2. For h = 1920 the right side's
        // seam is at 960 while the left side's seams are at 640 and 1280, so they do not line up.
        layout4Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, oneH * h),
        });
        layout4Points.add(new PointF[]{
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, twoThirdsH * h),
        });
        layout4Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, thirdH * h),
        });
        // The 2×2 grid is listed top row first (slots 3 and 4), then the bottom row (slots 5 and
        // 6), each left to right.
        layout4Points.add(new PointF[]{
                new PointF(twoThirdsW * w, halfH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(thirdW * w, halfH * h),
        });
        layout4Points.add(new PointF[]{
                new PointF(twoThirdsW * w, halfH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
        });
        layout4Points.add(new PointF[]{
                new PointF(thirdW * w, oneH * h),
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(twoThirdsW * w, halfH * h),
                new PointF(thirdW * w, halfH * h),
        });
        layout4Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(twoThirdsW * w, halfH * h),
        });
        ArrayList<PointF[]> layout5Points = CollageLayoutCopier.addLayout(layout4Points, this.collageLayouts);

        // Layout 5: three w/2 by h/2 quarters (slots 0–2: top-left, bottom-left, top-right), with
        // the lower-right quarter cut into four w/4 by h/4 cells (slots 3–6).
        layout5Points.add(new PointF[]{
                new PointF(zeroW * w, halfH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
        });
        layout5Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(halfW * w, oneH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(zeroW * w, halfH * h),
        });
        layout5Points.add(new PointF[]{
                new PointF(halfW * w, halfH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(halfW * w, zeroH * h),
        });
        // The small cells are listed bottom-right, top-right, top-left, bottom-left; for 1080 ×
        // 1920 each is 270 by 480.
        layout5Points.add(new PointF[]{
                new PointF(threeQuartersW * w, oneH * h),
                new PointF(threeQuartersW * w, threeQuartersH * h),
                new PointF(oneW * w, threeQuartersH * h),
                new PointF(oneW * w, oneH * h),
        });
        layout5Points.add(new PointF[]{
                new PointF(oneW * w, threeQuartersH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(threeQuartersW * w, halfH * h),
                new PointF(threeQuartersW * w, threeQuartersH * h),
        });
        layout5Points.add(new PointF[]{
                new PointF(threeQuartersW * w, threeQuartersH * h),
                new PointF(threeQuartersW * w, halfH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(halfW * w, threeQuartersH * h),
        });
        layout5Points.add(new PointF[]{
                new PointF(threeQuartersW * w, oneH * h),
                new PointF(threeQuartersW * w, threeQuartersH * h),
                new PointF(halfW * w, threeQuartersH * h),
                new PointF(halfW * w, oneH * h),
        });
        // The returned list receives layout 6's quads.
        ArrayList<PointF[]> layout6Points = CollageLayoutCopier.addLayout(layout5Points, this.collageLayouts);

        // Layout 6: the left third holds two h/2 cells; to its right a band of width 2w/3 and
        // height h/3 spans the top, and four w/3 by h/3 cells fill the space below it. Those four
        // are listed right column first (slot 3 bottom-right, slot 4 middle-right), then the
        // middle column (slot 5 middle, slot 6 bottom).
        layout6Points.add(new PointF[]{
                new PointF(zeroW * w, halfH * h),
                new PointF(thirdW * w, halfH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
        });
        layout6Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(thirdW * w, oneH * h),
                new PointF(thirdW * w, halfH * h),
                new PointF(zeroW * w, halfH * h),
        });
        layout6Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
        });
        layout6Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, oneH * h),
        });
        layout6Points.add(new PointF[]{
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
        });
        layout6Points.add(new PointF[]{
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout6Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, oneH * h),
        });
        ArrayList<PointF[]> layout7Points = CollageLayoutCopier.addLayout(layout6Points, this.collageLayouts);

        // Layout 7: one full-width band of height h/3 (slot 0) above a 3×2 grid of w/3 by h/3
        // cells, middle row first and then the bottom row, each left to right.
        layout7Points.add(new PointF[]{
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
        });
        layout7Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout7Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout7Points.add(new PointF[]{
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout7Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, oneH * h),
        });
        layout7Points.add(new PointF[]{
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(thirdW * w, oneH * h),
        });
        layout7Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
        });
        ArrayList<PointF[]> layout8Points = CollageLayoutCopier.addLayout(layout7Points, this.collageLayouts);

        // Layout 8: the left half splits at h/2 into one w/2-wide cell on top and two w/4-wide
        // cells below. The right half splits at 0.45·h instead (864 versus 960 for h = 1920), and
        // its four w/4 cells are listed bottom-left, bottom-right, top-right, top-left.
        layout8Points.add(new PointF[]{
                new PointF(halfW * w, halfH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, halfH * h),
        });
        layout8Points.add(new PointF[]{
                new PointF(quarterW * w, oneH * h),
                new PointF(quarterW * w, halfH * h),
                new PointF(zeroW * w, halfH * h),
                new PointF(zeroW * w, oneH * h),
        });
        layout8Points.add(new PointF[]{
                new PointF(halfW * w, oneH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(quarterW * w, halfH * h),
                new PointF(quarterW * w, oneH * h),
        });
        // The 0.45f split is an inline literal repeated in all four right-half cells; changing it
        // in only some of them would open a gap or overlap along that seam.
        layout8Points.add(new PointF[]{
                new PointF(threeQuartersW * w, oneH * h),
                new PointF(threeQuartersW * w, 0.45f * h),
                new PointF(halfW * w, 0.45f * h),
                new PointF(halfW * w, oneH * h),
        });
        layout8Points.add(new PointF[]{
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, 0.45f * h),
                new PointF(threeQuartersW * w, 0.45f * h),
                new PointF(threeQuartersW * w, oneH * h),
        });
        layout8Points.add(new PointF[]{
                new PointF(oneW * w, 0.45f * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(threeQuartersW * w, zeroH * h),
                new PointF(threeQuartersW * w, 0.45f * h),
        });
        layout8Points.add(new PointF[]{
                new PointF(threeQuartersW * w, 0.45f * h),
                new PointF(threeQuartersW * w, zeroH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(halfW * w, 0.45f * h),
        });
        // Layout 8 ends here; the returned list takes layout 9's quads.
        ArrayList<PointF[]> layout9Points = CollageLayoutCopier.addLayout(layout8Points, this.collageLayouts);

        // Layout 9: five columns from y = 0.47851562·h to the bottom, listed left to right, under
        // two w/2 cells on top (slots 5 and 6). The columns are not evenly spaced: for w = 1080
        // their edges fall near 223.6, 447.2, 653.9 and 873.3, giving widths of about 223.6,
        // 223.6, 206.7, 219.4 and 206.7, and the split height is about 918.75 for h = 1920.
        layout9Points.add(new PointF[]{
                new PointF(0.20703125f * w, oneH * h),
                new PointF(0.20703125f * w, 0.47851562f * h),
                new PointF(zeroW * w, 0.47851562f * h),
                new PointF(zeroW * w, oneH * h),
        });
        layout9Points.add(new PointF[]{
                new PointF(0.4140625f * w, oneH * h),
                new PointF(0.4140625f * w, 0.47851562f * h),
                new PointF(0.20703125f * w, 0.47851562f * h),
                new PointF(0.20703125f * w, oneH * h),
        });
        layout9Points.add(new PointF[]{
                new PointF(0.60546875f * w, oneH * h),
                new PointF(0.60546875f * w, 0.47851562f * h),
                new PointF(0.4140625f * w, 0.47851562f * h),
                new PointF(0.4140625f * w, oneH * h),
        });
        layout9Points.add(new PointF[]{
                new PointF(0.80859375f * w, oneH * h),
                new PointF(0.80859375f * w, 0.47851562f * h),
                new PointF(0.60546875f * w, 0.47851562f * h),
                new PointF(0.60546875f * w, oneH * h),
        });
        layout9Points.add(new PointF[]{
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, 0.47851562f * h),
                new PointF(0.80859375f * w, 0.47851562f * h),
                new PointF(0.80859375f * w, oneH * h),
        });
        // The top pair repeats the 0.47851562f literal used by the columns below; every use must
        // change together to keep the horizontal seam closed.
        layout9Points.add(new PointF[]{
                new PointF(halfW * w, 0.47851562f * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, 0.47851562f * h),
        });
        layout9Points.add(new PointF[]{
                new PointF(oneW * w, 0.47851562f * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(halfW * w, 0.47851562f * h),
        });
        ArrayList<PointF[]> layout10Points = CollageLayoutCopier.addLayout(layout9Points, this.collageLayouts);

        // Layout 10: a full-width strip of height h/4 on top (slot 0), then three rows of two w/2
        // cells with edges at y = h/4, h/2, 3h/4 and h. Slot order jumps between rows: slot 1 is
        // second-row left, slots 2 and 3 are the third row right then left, slot 4 is
        // bottom-right, slot 5 second-row right, and slot 6 bottom-left.
        layout10Points.add(new PointF[]{
                new PointF(oneW * w, quarterH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, quarterH * h),
        });
        layout10Points.add(new PointF[]{
                new PointF(halfW * w, halfH * h),
                new PointF(halfW * w, quarterH * h),
                new PointF(zeroW * w, quarterH * h),
                new PointF(zeroW * w, halfH * h),
        });
        layout10Points.add(new PointF[]{
                new PointF(oneW * w, threeQuartersH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(halfW * w, threeQuartersH * h),
        });
        layout10Points.add(new PointF[]{
                new PointF(halfW * w, threeQuartersH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(zeroW * w, halfH * h),
                new PointF(zeroW * w, threeQuartersH * h),
        });
        layout10Points.add(new PointF[]{
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, threeQuartersH * h),
                new PointF(halfW * w, threeQuartersH * h),
                new PointF(halfW * w, oneH * h),
        });
        layout10Points.add(new PointF[]{
                new PointF(oneW * w, halfH * h),
                new PointF(oneW * w, quarterH * h),
                new PointF(halfW * w, quarterH * h),
                new PointF(halfW * w, halfH * h),
        });
        layout10Points.add(new PointF[]{
                new PointF(halfW * w, oneH * h),
                new PointF(halfW * w, threeQuartersH * h),
                new PointF(zeroW * w, threeQuartersH * h),
                new PointF(zeroW * w, oneH * h),
        });
        // The returned list receives layout 11's quads.
        ArrayList<PointF[]> layout11Points = CollageLayoutCopier.addLayout(layout10Points, this.collageLayouts);

        // Layout 11: two w/2 by h/2 cells stacked on the left, and the right half cut into five
        // bands of 0.2·h (384 px for h = 1920). The bands are listed from the bottom one (y
        // 0.8·h–h) up to the top one (y 0–0.2·h).
        layout11Points.add(new PointF[]{
                new PointF(halfW * w, halfH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, halfH * h),
        });
        layout11Points.add(new PointF[]{
                new PointF(halfW * w, oneH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(zeroW * w, halfH * h),
                new PointF(zeroW * w, oneH * h),
        });
        // Each band reuses the previous band's literal as its other edge (0.8, 0.6, 0.4, 0.2),
        // which is how the five bands meet without gaps.
        layout11Points.add(new PointF[]{
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, 0.8f * h),
                new PointF(halfW * w, 0.8f * h),
                new PointF(halfW * w, oneH * h),
        });
        layout11Points.add(new PointF[]{
                new PointF(oneW * w, 0.8f * h),
                new PointF(oneW * w, 0.6f * h),
                new PointF(halfW * w, 0.6f * h),
                new PointF(halfW * w, 0.8f * h),
        });
        layout11Points.add(new PointF[]{
                new PointF(oneW * w, 0.6f * h),
                new PointF(oneW * w, 0.4f * h),
                new PointF(halfW * w, 0.4f * h),
                new PointF(halfW * w, 0.6f * h),
        });
        layout11Points.add(new PointF[]{
                new PointF(oneW * w, 0.4f * h),
                new PointF(oneW * w, 0.2f * h),
                new PointF(halfW * w, 0.2f * h),
                new PointF(halfW * w, 0.4f * h),
        });
        layout11Points.add(new PointF[]{
                new PointF(oneW * w, 0.2f * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(halfW * w, 0.2f * h),
        });
        ArrayList<PointF[]> layout12Points = CollageLayoutCopier.addLayout(layout11Points, this.collageLayouts);

        // Layout 12: a left column of three w/3 by h/3 cells listed bottom to top. To its right, a
        // top row ending at y = 0.41666666·h is split at x = 0.59999996·w, and the bottom row is
        // split at x = 0.73333335·w; for 1080 × 1920 these fall near 800, 648 and 792, so the
        // right part's two vertical seams are at different x.
        layout12Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, oneH * h),
        });
        layout12Points.add(new PointF[]{
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, twoThirdsH * h),
        });
        layout12Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, thirdH * h),
        });
        // 0.59999996f is a float literal just below 0.6; the top-right neighbour repeats the same
        // literal, so their shared edge matches exactly.
        layout12Points.add(new PointF[]{
                new PointF(0.59999996f * w, 0.41666666f * h),
                new PointF(0.59999996f * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(thirdW * w, 0.41666666f * h),
        });
        layout12Points.add(new PointF[]{
                new PointF(0.59999996f * w, 0.41666666f * h),
                new PointF(oneW * w, 0.41666666f * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(0.59999996f * w, zeroH * h),
        });
        layout12Points.add(new PointF[]{
                new PointF(thirdW * w, oneH * h),
                new PointF(0.73333335f * w, oneH * h),
                new PointF(0.73333335f * w, 0.41666666f * h),
                new PointF(thirdW * w, 0.41666666f * h),
        });
        layout12Points.add(new PointF[]{
                new PointF(0.73333335f * w, oneH * h),
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, 0.41666666f * h),
                new PointF(0.73333335f * w, 0.41666666f * h),
        });
        // Layout 12 ends here; the returned list takes layout 13's quads.
        ArrayList<PointF[]> layout13Points = CollageLayoutCopier.addLayout(layout12Points, this.collageLayouts);

        // Layout 13: a full-height column of width w/4 on the left and a 3×2 grid of w/4 by h/2
        // cells to its right, top row first and then the bottom row, each left to right.
        layout13Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(quarterW * w, oneH * h),
                new PointF(quarterW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
        });
        layout13Points.add(new PointF[]{
                new PointF(halfW * w, zeroH * h),
                new PointF(quarterW * w, zeroH * h),
                new PointF(quarterW * w, halfH * h),
                new PointF(halfW * w, halfH * h),
        });
        layout13Points.add(new PointF[]{
                new PointF(threeQuartersW * w, zeroH * h),
                new PointF(halfW * w, zeroH * h),
                new PointF(halfW * w, halfH * h),
                new PointF(threeQuartersW * w, halfH * h),
        });
        layout13Points.add(new PointF[]{
                new PointF(threeQuartersW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(threeQuartersW * w, halfH * h),
        });
        layout13Points.add(new PointF[]{
                new PointF(halfW * w, halfH * h),
                new PointF(quarterW * w, halfH * h),
                new PointF(quarterW * w, oneH * h),
                new PointF(halfW * w, oneH * h),
        });
        layout13Points.add(new PointF[]{
                new PointF(halfW * w, halfH * h),
                new PointF(threeQuartersW * w, halfH * h),
                new PointF(threeQuartersW * w, oneH * h),
                new PointF(halfW * w, oneH * h),
        });
        layout13Points.add(new PointF[]{
                new PointF(threeQuartersW * w, halfH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(oneW * w, oneH * h),
                new PointF(threeQuartersW * w, oneH * h),
        });
        ArrayList<PointF[]> layout14Points = CollageLayoutCopier.addLayout(layout13Points, this.collageLayouts);

        // Layout 14: a bottom row of three w/3 cells (slots 0–2), a top row of three (slots 3–5),
        // and a full-width middle band from h/3 to 2h/3 added last as slot 6.
        layout14Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, oneH * h),
        });
        layout14Points.add(new PointF[]{
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(thirdW * w, oneH * h),
        });
        layout14Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
        });
        layout14Points.add(new PointF[]{
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        layout14Points.add(new PointF[]{
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        layout14Points.add(new PointF[]{
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout14Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(oneW * w, twoThirdsH * h),
        });
        // The returned list receives layout 15's quads.
        ArrayList<PointF[]> layout15Points = CollageLayoutCopier.addLayout(layout14Points, this.collageLayouts);

        // Layout 15: two cells of width 2w/3 fill the left side from h/3 down to h (slot 0 the
        // lower, slot 1 the upper), a top row of three w/3 cells follows as slots 2–4, and the
        // right column below the top row ends the list (slot 5 middle, slot 6 bottom).
        layout15Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, oneH * h),
        });
        layout15Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
        });
        layout15Points.add(new PointF[]{
                new PointF(thirdW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        layout15Points.add(new PointF[]{
                new PointF(thirdW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        layout15Points.add(new PointF[]{
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout15Points.add(new PointF[]{
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout15Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
        });
        ArrayList<PointF[]> layout16Points = CollageLayoutCopier.addLayout(layout15Points, this.collageLayouts);

        // Layout 16: a top row of three w/3 cells, then a middle row and a bottom row each split
        // at w/2. The list starts mid-area: slot 0 is middle-left, slots 1–3 are the top row, slot
        // 4 middle-right, and slots 5 and 6 the bottom row.
        layout16Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(halfW * w, thirdH * h),
                new PointF(halfW * w, twoThirdsH * h),
        });
        layout16Points.add(new PointF[]{
                new PointF(thirdW * w, zeroH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        layout16Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout16Points.add(new PointF[]{
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
        });
        layout16Points.add(new PointF[]{
                new PointF(halfW * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(halfW * w, thirdH * h),
        });
        layout16Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(halfW * w, twoThirdsH * h),
                new PointF(halfW * w, oneH * h),
        });
        layout16Points.add(new PointF[]{
                new PointF(halfW * w, oneH * h),
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(halfW * w, twoThirdsH * h),
        });
        ArrayList<PointF[]> layout17Points = CollageLayoutCopier.addLayout(layout16Points, this.collageLayouts);

        // Layout 17: a left column of width 2w/3 cut into three h/3 cells, beside a right column
        // of width w/3 cut into four h/4 cells listed top to bottom. For h = 1920 the left seams
        // fall at 640 and 1280 and the right ones at 480, 960 and 1440.
        layout17Points.add(new PointF[]{
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout17Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
        });
        layout17Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, oneH * h),
        });
        layout17Points.add(new PointF[]{
                new PointF(oneW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(twoThirdsW * w, quarterH * h),
                new PointF(oneW * w, quarterH * h),
        });
        layout17Points.add(new PointF[]{
                new PointF(oneW * w, quarterH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(twoThirdsW * w, halfH * h),
                new PointF(twoThirdsW * w, quarterH * h),
        });
        layout17Points.add(new PointF[]{
                new PointF(oneW * w, halfH * h),
                new PointF(twoThirdsW * w, halfH * h),
                new PointF(twoThirdsW * w, threeQuartersH * h),
                new PointF(oneW * w, threeQuartersH * h),
        });
        layout17Points.add(new PointF[]{
                new PointF(oneW * w, threeQuartersH * h),
                new PointF(twoThirdsW * w, threeQuartersH * h),
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(oneW * w, oneH * h),
        });
        // Layout 17 ends here; the returned list takes layout 18's quads.
        ArrayList<PointF[]> layout18Points = CollageLayoutCopier.addLayout(layout17Points, this.collageLayouts);

        // Layout 18: three rows of height h/3, listed row by row. The top row splits at 2w/3 with
        // the wide cell on the left, the middle row has three w/3 cells, and the bottom row splits
        // at w/3 with the wide cell on the right.
        layout18Points.add(new PointF[]{
                new PointF(zeroW * w, thirdH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(twoThirdsW * w, thirdH * h),
        });
        layout18Points.add(new PointF[]{
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
        });
        layout18Points.add(new PointF[]{
                new PointF(zeroW * w, twoThirdsH * h),
                new PointF(zeroW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout18Points.add(new PointF[]{
                new PointF(thirdW * w, thirdH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout18Points.add(new PointF[]{
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(oneW * w, twoThirdsH * h),
        });
        layout18Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(thirdW * w, oneH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(zeroW * w, twoThirdsH * h),
        });
        layout18Points.add(new PointF[]{
                new PointF(oneW * w, oneH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, oneH * h),
        });
        ArrayList<PointF[]> layout19Points = CollageLayoutCopier.addLayout(layout18Points, this.collageLayouts);

        // Layout 19: two left columns, each 0.29166666·w wide (about 315 px for w = 1080), are
        // split at 3h/4 into a tall and a short cell. A right column from 0.5833333·w (about 630,
        // leaving 450 px) is split into three h/3 cells. Slots 0–1 are the tall pair, 2–3 the
        // short pair, and 4–6 the right column top to bottom.
        layout19Points.add(new PointF[]{
                new PointF(zeroW * w, threeQuartersH * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(0.29166666f * w, zeroH * h),
                new PointF(0.29166666f * w, threeQuartersH * h),
        });
        layout19Points.add(new PointF[]{
                new PointF(0.29166666f * w, threeQuartersH * h),
                new PointF(0.29166666f * w, zeroH * h),
                new PointF(0.5833333f * w, zeroH * h),
                new PointF(0.5833333f * w, threeQuartersH * h),
        });
        layout19Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, threeQuartersH * h),
                new PointF(0.29166666f * w, threeQuartersH * h),
                new PointF(0.29166666f * w, oneH * h),
        });
        layout19Points.add(new PointF[]{
                new PointF(0.29166666f * w, oneH * h),
                new PointF(0.29166666f * w, threeQuartersH * h),
                new PointF(0.5833333f * w, threeQuartersH * h),
                new PointF(0.5833333f * w, oneH * h),
        });
        layout19Points.add(new PointF[]{
                new PointF(0.5833333f * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(0.5833333f * w, thirdH * h),
        });
        layout19Points.add(new PointF[]{
                new PointF(oneW * w, thirdH * h),
                new PointF(0.5833333f * w, thirdH * h),
                new PointF(0.5833333f * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
        });
        layout19Points.add(new PointF[]{
                new PointF(0.5833333f * w, oneH * h),
                new PointF(0.5833333f * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, oneH * h),
        });
        // The returned list receives layout 20's quads.
        ArrayList<PointF[]> layout20Points = CollageLayoutCopier.addLayout(layout19Points, this.collageLayouts);

        // Layout 20 copies layout 19 except that the left columns split at h/4 instead of 3h/4, so
        // the short cells sit on top (y 0–480 for h = 1920) and the tall ones below. The split is
        // written as a 0.25f literal, which equals quarterH.
        layout20Points.add(new PointF[]{
                new PointF(zeroW * w, 0.25f * h),
                new PointF(zeroW * w, zeroH * h),
                new PointF(0.29166666f * w, zeroH * h),
                new PointF(0.29166666f * w, 0.25f * h),
        });
        layout20Points.add(new PointF[]{
                new PointF(0.29166666f * w, 0.25f * h),
                new PointF(0.29166666f * w, zeroH * h),
                new PointF(0.5833333f * w, zeroH * h),
                new PointF(0.5833333f * w, 0.25f * h),
        });
        layout20Points.add(new PointF[]{
                new PointF(zeroW * w, oneH * h),
                new PointF(zeroW * w, 0.25f * h),
                new PointF(0.29166666f * w, 0.25f * h),
                new PointF(0.29166666f * w, oneH * h),
        });
        layout20Points.add(new PointF[]{
                new PointF(0.29166666f * w, oneH * h),
                new PointF(0.29166666f * w, 0.25f * h),
                new PointF(0.5833333f * w, 0.25f * h),
                new PointF(0.5833333f * w, oneH * h),
        });
        layout20Points.add(new PointF[]{
                new PointF(0.5833333f * w, zeroH * h),
                new PointF(oneW * w, zeroH * h),
                new PointF(oneW * w, thirdH * h),
                new PointF(0.5833333f * w, thirdH * h),
        });
        layout20Points.add(new PointF[]{
                new PointF(oneW * w, thirdH * h),
                new PointF(0.5833333f * w, thirdH * h),
                new PointF(0.5833333f * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
        });
        layout20Points.add(new PointF[]{
                new PointF(0.5833333f * w, oneH * h),
                new PointF(0.5833333f * w, twoThirdsH * h),
                new PointF(oneW * w, twoThirdsH * h),
                new PointF(oneW * w, oneH * h),
        });
        ArrayList<PointF[]> layout21Points = CollageLayoutCopier.addLayout(layout20Points, this.collageLayouts);

        // Layout 21: a middle column of three w/3 by h/3 cells (slots 0, 5 and 6), with side
        // columns shifted down by h/6. Each side holds two h/3 cells, from h/6 to h/2 and from h/2
        // to 5h/6 (320, 960 and 1600 for h = 1920). Strips of height h/6 at the top and bottom of
        // both side columns belong to no slot, whereas layouts 1–20 each cover the whole area
        // without overlap.
        layout21Points.add(new PointF[]{
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(twoThirdsW * w, zeroH * h),
                new PointF(thirdW * w, zeroH * h),
                new PointF(thirdW * w, thirdH * h),
        });
        layout21Points.add(new PointF[]{
                new PointF(thirdW * w, halfH * h),
                new PointF(thirdW * w, sixthH * h),
                new PointF(zeroW * w, sixthH * h),
                new PointF(zeroW * w, halfH * h),
        });
        layout21Points.add(new PointF[]{
                new PointF(oneW * w, halfH * h),
                new PointF(oneW * w, sixthH * h),
                new PointF(twoThirdsW * w, sixthH * h),
                new PointF(twoThirdsW * w, halfH * h),
        });
        layout21Points.add(new PointF[]{
                new PointF(oneW * w, fiveSixthsH * h),
                new PointF(oneW * w, halfH * h),
                new PointF(twoThirdsW * w, halfH * h),
                new PointF(twoThirdsW * w, fiveSixthsH * h),
        });
        layout21Points.add(new PointF[]{
                new PointF(thirdW * w, fiveSixthsH * h),
                new PointF(thirdW * w, halfH * h),
                new PointF(zeroW * w, halfH * h),
                new PointF(zeroW * w, fiveSixthsH * h),
        });
        layout21Points.add(new PointF[]{
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(twoThirdsW * w, thirdH * h),
                new PointF(thirdW * w, thirdH * h),
                new PointF(thirdW * w, twoThirdsH * h),
        });
        layout21Points.add(new PointF[]{
                new PointF(twoThirdsW * w, oneH * h),
                new PointF(twoThirdsW * w, twoThirdsH * h),
                new PointF(thirdW * w, twoThirdsH * h),
                new PointF(thirdW * w, oneH * h),
        });
        // This list is wrapped in a CollageLayout here, and that object rather than the raw list
        // goes to the two-argument addLayout overload below, with collageLayouts now as the first
        // argument.
        CollageLayout layout21 = new CollageLayout(layout21Points);

        // The list returned by this call receives the final layout's seven rectangles.
        ArrayList<PointF[]> slots = CollageLayoutCopier.addLayout(this.collageLayouts, layout21);

        // Layout 22: seven rectangles about 0.38·w wide in three columns: two on the left, three
        // in the middle (each exactly h/3 high) and two on the right, with the side pairs lying
        // between about 0.16·h and 0.84·h. These rectangles overlap and stop short of the outer
        // edges. For w = 1080 the left pair spans x 26.9–437.7 while the middle column starts at
        // 336.1, about 101.6 px of overlap, and slots 0 and 1 overlap vertically between
        // 0.49583334·h and 0.5034389·h.
        slots.add(new PointF[]{
                new PointF(0.40528908f * w, 0.5034389f * h),
                new PointF(0.40528908f * w, 0.1625f * h),
                new PointF(0.024896266f * w, 0.1625f * h),
                new PointF(0.024896266f * w, 0.5034389f * h),
        });
        slots.add(new PointF[]{
                new PointF(0.40528908f * w, 0.8367722f * h),
                new PointF(0.40528908f * w, 0.49583334f * h),
                new PointF(0.024896266f * w, 0.49583334f * h),
                new PointF(0.024896266f * w, 0.8367722f * h),
        });
        slots.add(new PointF[]{
                new PointF(0.69087136f * w, oneH * h),
                new PointF(0.69087136f * w, twoThirdsH * h),
                new PointF(0.31120333f * w, twoThirdsH * h),
                new PointF(0.31120333f * w, oneH * h),
        });
        slots.add(new PointF[]{
                new PointF(0.69087136f * w, twoThirdsH * h),
                new PointF(0.69087136f * w, thirdH * h),
                new PointF(0.31120333f * w, thirdH * h),
                new PointF(0.31120333f * w, twoThirdsH * h),
        });
        slots.add(new PointF[]{
                new PointF(0.69087136f * w, thirdH * h),
                new PointF(0.69087136f * w, zeroH * h),
                new PointF(0.31120333f * w, zeroH * h),
                new PointF(0.31120333f * w, thirdH * h),
        });
        // The right pair's x-edges are not identical (0.59958506 versus 0.5975104 and 0.9799779
        // versus 0.9779032 of w), about 2.2 px apart for w = 1080, so the two right rectangles are
        // not exactly aligned with each other.
        slots.add(new PointF[]{
                new PointF(0.9799779f * w, 0.5013555f * h),
                new PointF(0.9799779f * w, 0.16041666f * h),
                new PointF(0.59958506f * w, 0.16041666f * h),
                new PointF(0.59958506f * w, 0.5013555f * h),
        });
        slots.add(new PointF[]{
                new PointF(0.9779032f * w, 0.8388555f * h),
                new PointF(0.9779032f * w, 0.49791667f * h),
                new PointF(0.5975104f * w, 0.49791667f * h),
                new PointF(0.5975104f * w, 0.8388555f * h),
        });
        // Only this layout is built together with mask pairs; this constructor attaches no mask to
        // layouts 1–21.
        CollageLayout layout22 = new CollageLayout(slots);
        // maskPairs is used through a raw ArrayList reference and filled in place. Each MaskPair
        // holds an index into the slot list above, in the order the slots were added, so
        // reordering those adds changes which rectangle each index names.
        ArrayList arrayList = layout22.maskPairs;
        // Slot 0, the upper-left rectangle, is paired with R.drawable.mask_hexagon; all seven
        // indices, 0 through 6, use this same drawable.
        arrayList.add(new MaskPair(0, R.drawable.mask_hexagon));
        arrayList.add(new MaskPair(1, R.drawable.mask_hexagon));
        arrayList.add(new MaskPair(2, R.drawable.mask_hexagon));
        arrayList.add(new MaskPair(3, R.drawable.mask_hexagon));
        arrayList.add(new MaskPair(4, R.drawable.mask_hexagon));
        arrayList.add(new MaskPair(5, R.drawable.mask_hexagon));
        // Index 6, the lower-right rectangle, goes through CollageMaskAssigner.addMask with the
        // same drawable and the same list instead of a direct add.
        CollageMaskAssigner.addMask(6, R.drawable.mask_hexagon, arrayList);

        // Layout 22 is appended last, after every addLayout call, so it sits at the end of
        // collageLayouts as those calls leave it.
        this.collageLayouts.add(layout22);
    }
}
