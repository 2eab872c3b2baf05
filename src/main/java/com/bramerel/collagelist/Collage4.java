/*
 * Builds the four-photo collage layouts for a view of the given pixel size. Each layout is an
 * ordered list of four polygons, each a PointF array of three to five vertices, and every vertex
 * is a fixed fraction of the width or height. Most layouts go through a chain of
 * CollageLayoutCopier.addLayout calls: each call takes the list just filled and collageLayouts,
 * and returns the list that the next layout's shapes are added to. Layouts that carry shaped masks
 * are first wrapped in a CollageLayout, their maskPairs filled with MaskPair entries or
 * CollageMaskAssigner calls, and then passed to the other addLayout overload. Mask entries carry
 * integers 0 to 3, which line up with the four positions in each slot list, so slot order matters
 * there.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Subclass of Collage whose only work is filling the inherited collageLayouts list in its
 * constructor; it adds no fields or other methods.
 */
public class Collage4 extends Collage {

    // Builds every four-photo layout; each PointF[] is one photo slot in view coordinates.
    public Collage4(int width, int height) {
        // A fresh list replaces collageLayouts, so the layouts built below start from empty; this
        // same list is passed to every addLayout call and to the direct adds.
        this.collageLayouts = new ArrayList();
        new ArrayList();
        new ArrayList();
        // Only the first layout's list is created here; later lists come back from addLayout,
        // apart from the reset after the last unmasked layout of the first run.
        ArrayList slots = new ArrayList();
        // Converting to float keeps fractional products, e.g. width 1080 times 0.5F gives 540.0;
        // the points are absolute pixels fixed at construction and nothing in this class rescales
        // them later.
        float w = width;
        float h = height;
        // x0 and y0 are 0 for any finite size; they are still written as fraction times size so
        // every edge follows the same pattern.
        float x0 = w * 0.0F;
        float yHalf = h * 0.5F;
        float xHalf = 0.5F * w;
        float y0 = 0.0F * h;
        // A 2x2 grid, slots in order top-left, bottom-left, top-right, bottom-right, with y
        // growing downward; at 1000x800 the top-left cell spans x 0..500 and y 0..400.
        slots.add(new PointF[]{new PointF(x0, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, y0), new PointF(x0, y0)});
        float yFull = h * 1.0F;
        slots.add(new PointF[]{new PointF(x0, yFull), new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(x0, yHalf)});
        float xFull = 1.0F * w;
        slots.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xFull, yHalf), new PointF(xFull, y0), new PointF(xHalf, y0)});
        slots.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(xFull, yHalf), new PointF(xFull, yFull)});
        // The code never touches slots again after this call; the returned list receives the next
        // layout's four shapes.
        ArrayList slots1 = CollageLayoutCopier.addLayout(slots, this.collageLayouts);
        float yQuarter = h * 0.25F;
        // Four full-width strips, each a quarter of the height, listed top to bottom; at height
        // 800 their edges are 0, 200, 400, 600 and 800.
        slots1.add(new PointF[]{new PointF(xFull, yQuarter), new PointF(xFull, y0), new PointF(x0, y0), new PointF(x0, yQuarter)});
        slots1.add(new PointF[]{new PointF(xFull, yHalf), new PointF(xFull, yQuarter), new PointF(x0, yQuarter), new PointF(x0, yHalf)});
        float yThreeQuarters = h * 0.75F;
        slots1.add(new PointF[]{new PointF(xFull, yThreeQuarters), new PointF(xFull, yHalf), new PointF(x0, yHalf), new PointF(x0, yThreeQuarters)});
        slots1.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, yThreeQuarters), new PointF(x0, yThreeQuarters), new PointF(x0, yFull)});
        ArrayList slots2 = CollageLayoutCopier.addLayout(slots1, this.collageLayouts);
        float y33 = h * 0.33F;
        // Two full-width strips 0.33h high, then the remaining band split at w/2, right half
        // first; at height 900 the seams fall at 297 and 594, leaving a 306 px bottom band because
        // 0.33 + 0.33 + 0.34 = 1.
        slots2.add(new PointF[]{new PointF(xFull, y33), new PointF(xFull, y0), new PointF(x0, y0), new PointF(x0, y33)});
        float y66 = h * 0.66F;
        slots2.add(new PointF[]{new PointF(xFull, y66), new PointF(xFull, y33), new PointF(x0, y33), new PointF(x0, y66)});
        slots2.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, y66), new PointF(xHalf, y66), new PointF(xHalf, yFull)});
        slots2.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xHalf, y66), new PointF(x0, y66), new PointF(x0, yFull)});
        ArrayList slots3 = CollageLayoutCopier.addLayout(slots2, this.collageLayouts);
        // The reverse of the previous layout: a top band split into left and right halves, then
        // two full-width strips below.
        slots3.add(new PointF[]{new PointF(xHalf, y33), new PointF(xHalf, y0), new PointF(x0, y0), new PointF(x0, y33)});
        slots3.add(new PointF[]{new PointF(xFull, y33), new PointF(xFull, y0), new PointF(xHalf, y0), new PointF(xHalf, y33)});
        slots3.add(new PointF[]{new PointF(xFull, y66), new PointF(xFull, y33), new PointF(x0, y33), new PointF(x0, y66)});
        slots3.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, y66), new PointF(x0, y66), new PointF(x0, yFull)});
        ArrayList slots4 = CollageLayoutCopier.addLayout(slots3, this.collageLayouts);
        float x33 = w * 0.33F;
        // Columns split at 0.33w and 0.66w; the outer columns are full height and the middle
        // column is cut at h/2, top piece first.
        slots4.add(new PointF[]{new PointF(x33, yFull), new PointF(x33, y0), new PointF(x0, y0), new PointF(x0, yFull)});
        float x66 = w * 0.66F;
        slots4.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, y0), new PointF(x66, y0), new PointF(x66, yFull)});
        slots4.add(new PointF[]{new PointF(x66, yHalf), new PointF(x66, y0), new PointF(x33, y0), new PointF(x33, yHalf)});
        slots4.add(new PointF[]{new PointF(x66, yFull), new PointF(x66, yHalf), new PointF(x33, yHalf), new PointF(x33, yFull)});
        ArrayList slots5 = CollageLayoutCopier.addLayout(slots4, this.collageLayouts);
        float x40 = 0.4F * w;
        // A full-height left column 0.4w wide; to its right, a top block down to 0.6h and two
        // bottom pieces cut at 0.7w. At 1000x1000 these are x 0..400, then 400..1000 by 0..600,
        // then 400..700 and 700..1000 below 600.
        slots5.add(new PointF[]{new PointF(x40, yFull), new PointF(x40, y0), new PointF(x0, y0), new PointF(x0, yFull)});
        float y60 = 0.6F * h;
        slots5.add(new PointF[]{new PointF(xFull, y60), new PointF(xFull, y0), new PointF(x40, y0), new PointF(x40, y60)});
        float x70 = w * 0.7F;
        slots5.add(new PointF[]{new PointF(x70, yFull), new PointF(x70, y60), new PointF(x40, y60), new PointF(x40, yFull)});
        slots5.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, y60), new PointF(x70, y60), new PointF(x70, yFull)});
        ArrayList slots6 = CollageLayoutCopier.addLayout(slots5, this.collageLayouts);
        float xQuarter = 0.25F * w;
        // Four full-height columns, each a quarter of the width, listed left to right.
        slots6.add(new PointF[]{new PointF(x0, yFull), new PointF(xQuarter, yFull), new PointF(xQuarter, y0), new PointF(x0, y0)});
        slots6.add(new PointF[]{new PointF(xQuarter, yFull), new PointF(xHalf, yFull), new PointF(xHalf, y0), new PointF(xQuarter, y0)});
        float xThreeQuarters = w * 0.75F;
        slots6.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xThreeQuarters, yFull), new PointF(xThreeQuarters, y0), new PointF(xHalf, y0)});
        slots6.add(new PointF[]{new PointF(xThreeQuarters, yFull), new PointF(xFull, yFull), new PointF(xFull, y0), new PointF(xThreeQuarters, y0)});
        ArrayList slots7 = CollageLayoutCopier.addLayout(slots6, this.collageLayouts);
        // 0.33333334F and 0.6666667F are the nearest floats to 1/3 and 2/3, unlike the rounded
        // 0.33F and 0.66F used by earlier layouts.
        float yThird = h * 0.33333334F;
        float xThird = 0.33333334F * w;
        // A pinwheel: all four quadrilaterals share the centre (w/2, h/2), and each has a border
        // vertex a third of the way along an edge, e.g. slot 0 is (0,h), (0,h/3), centre, (w/3,h).
        slots7.add(new PointF[]{new PointF(0.0F, yFull), new PointF(x0, yThird), new PointF(xHalf, yHalf), new PointF(xThird, yFull)});
        float yTwoThirds = h * 0.6666667F;
        slots7.add(new PointF[]{new PointF(xThird, yFull), new PointF(xFull, yFull), new PointF(xFull, yTwoThirds), new PointF(xHalf, yHalf)});
        float xTwoThirds = w * 0.6666667F;
        slots7.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xTwoThirds, y0), new PointF(x0, y0), new PointF(x0, yThird)});
        slots7.add(new PointF[]{new PointF(xTwoThirds, y0), new PointF(xFull, y0), new PointF(xFull, h * 0.66667F), new PointF(xHalf, yHalf)});
        ArrayList slots8 = CollageLayoutCopier.addLayout(slots7, this.collageLayouts);
        // The skew points lie on the straight line from (w/3, 0) to (2w/3, h): at y = 0.5333h that
        // line has x = w/3 + (w/3)(0.5333), about 0.5111w, which matches xSkewA.
        float xSkewA = 0.51110834F * w;
        float ySkewA = h * 0.53333336F;
        // Slots 0 and 1 sit left of that diagonal and meet at skew point A; slots 2 and 3 sit
        // right of it and meet at skew point B.
        slots8.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, yTwoThirds), new PointF(xSkewA, ySkewA), new PointF(xTwoThirds, yFull)});
        slots8.add(new PointF[]{new PointF(xSkewA, ySkewA), new PointF(xThird, y0), new PointF(x0, y0), new PointF(x0, yTwoThirds)});
        // Same line at y = 0.4667h: w/3 + (w/3)(0.4667) gives about 0.4889w, so the seam between
        // the left and right pairs stays straight.
        float xSkewB = 0.4888892F * w;
        float ySkewB = h * 0.46666667F;
        slots8.add(new PointF[]{new PointF(xTwoThirds, yFull), new PointF(xFull, yFull), new PointF(xFull, yThird), new PointF(xSkewB, ySkewB)});
        slots8.add(new PointF[]{new PointF(xFull, y0), new PointF(xThird, y0), new PointF(xSkewB, ySkewB), new PointF(xFull, yThird)});
        ArrayList slots9 = CollageLayoutCopier.addLayout(slots8, this.collageLayouts);
        // Slot 0 is a trapezoid whose right edge runs from (w/3, 0) to (2w/3, h); the area to its
        // right is cut into three bands at h/3 and 2h/3.
        slots9.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, y0), new PointF(xThird, y0), new PointF(xTwoThirds, yFull)});
        // xSlantTop is that diagonal's x at y = 2h/3, w/3 + (w/3)(2/3), about 0.5556w;
        // xSlantBottom below is its x at y = h/3, about 0.4444w, so every band corner lands on the
        // diagonal.
        float xSlantTop = 0.5555558F * w;
        slots9.add(new PointF[]{new PointF(xTwoThirds, yFull), new PointF(xFull, yFull), new PointF(xFull, yTwoThirds), new PointF(xSlantTop, yTwoThirds)});
        float xSlantBottom = 0.44444168F * w;
        slots9.add(new PointF[]{new PointF(xFull, yTwoThirds), new PointF(xFull, yThird), new PointF(xSlantBottom, yThird), new PointF(xSlantTop, yTwoThirds)});
        slots9.add(new PointF[]{new PointF(xFull, y0), new PointF(xThird, y0), new PointF(xSlantBottom, yThird), new PointF(xFull, yThird)});
        ArrayList slots10 = CollageLayoutCopier.addLayout(slots9, this.collageLayouts);
        float y625 = 0.625F * h;
        float x375 = w * 0.375F;
        // Two corner squares 0.375 of the size on a side, bottom-left and top-right, with two
        // pentagons between them cut along the segment from (0.375w, 0.625h) to (0.625w, 0.375h);
        // at 800x800 the first square spans x 0..300 and y 500..800.
        slots10.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, y625), new PointF(x375, y625), new PointF(x375, yFull)});
        float x625 = w * 0.625F;
        float y375 = h * 0.375F;
        slots10.add(new PointF[]{new PointF(xFull, y0), new PointF(x625, y0), new PointF(x625, y375), new PointF(xFull, y375)});
        // These pentagons have five vertices, so slot arrays do not all have four points;
        // triangles with three appear further down.
        slots10.add(new PointF[]{new PointF(x0, y0), new PointF(x0, y625), new PointF(x375, y625), new PointF(x625, y375), new PointF(x625, y0)});
        slots10.add(new PointF[]{new PointF(xFull, y375), new PointF(x625, y375), new PointF(x375, y625), new PointF(x375, yFull), new PointF(xFull, yFull)});
        ArrayList slots11 = CollageLayoutCopier.addLayout(slots10, this.collageLayouts);
        // Mirror of the previous layout: squares at top-left and bottom-right, pentagons cut along
        // (0.375w, 0.375h) to (0.625w, 0.625h).
        slots11.add(new PointF[]{new PointF(x0, y375), new PointF(x0, y0), new PointF(x375, y0), new PointF(x375, y375)});
        slots11.add(new PointF[]{new PointF(xFull, yFull), new PointF(x625, yFull), new PointF(x625, y625), new PointF(xFull, y625)});
        slots11.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, y375), new PointF(x375, y375), new PointF(x625, y625), new PointF(x625, yFull)});
        slots11.add(new PointF[]{new PointF(xFull, y0), new PointF(xFull, y625), new PointF(x625, y625), new PointF(x375, y375), new PointF(x375, y0)});
        ArrayList slots12 = CollageLayoutCopier.addLayout(slots11, this.collageLayouts);
        // Two columns split at w/2; the left one is cut at h/3, the right one at 2h/3; order
        // top-left, bottom-left, bottom-right, top-right.
        slots12.add(new PointF[]{new PointF(x0, yThird), new PointF(xHalf, yThird), new PointF(xHalf, y0), new PointF(x0, y0)});
        slots12.add(new PointF[]{new PointF(x0, yFull), new PointF(xHalf, yFull), new PointF(xHalf, yThird), new PointF(x0, yThird)});
        slots12.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xFull, yFull), new PointF(xFull, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        slots12.add(new PointF[]{new PointF(xFull, yTwoThirds), new PointF(xFull, y0), new PointF(xHalf, y0), new PointF(xHalf, yTwoThirds)});
        ArrayList slots13 = CollageLayoutCopier.addLayout(slots12, this.collageLayouts);
        // The bottom band, from 0.4583h down, is split at 0.5417w and the top band at 0.4167w, so
        // the two vertical seams are offset by w/8; at width 1200 they fall at 650 and 500.
        float x5416 = 0.5416667F * w;
        float y4583 = 0.45833334F * h;
        slots13.add(new PointF[]{new PointF(x0, yFull), new PointF(x5416, yFull), new PointF(x5416, y4583), new PointF(x0, y4583)});
        slots13.add(new PointF[]{new PointF(x5416, yFull), new PointF(xFull, yFull), new PointF(xFull, y4583), new PointF(x5416, y4583)});
        float x4166 = 0.41666666F * w;
        slots13.add(new PointF[]{new PointF(x0, y4583), new PointF(x0, y0), new PointF(x4166, y0), new PointF(x4166, y4583)});
        slots13.add(new PointF[]{new PointF(xFull, y4583), new PointF(xFull, y0), new PointF(x4166, y0), new PointF(x4166, y4583)});
        ArrayList slots14 = CollageLayoutCopier.addLayout(slots13, this.collageLayouts);
        float y5833 = 0.5833333F * h;
        // A full-width top band down to 0.5833h, then three equal columns below; at height 1200
        // the band ends at 700.
        slots14.add(new PointF[]{new PointF(x0, y5833), new PointF(x0, y0), new PointF(xFull, y0), new PointF(xFull, y5833)});
        slots14.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, y5833), new PointF(xThird, y5833), new PointF(xThird, yFull)});
        slots14.add(new PointF[]{new PointF(xThird, yFull), new PointF(xTwoThirds, yFull), new PointF(xTwoThirds, y5833), new PointF(xThird, y5833)});
        slots14.add(new PointF[]{new PointF(xTwoThirds, yFull), new PointF(xFull, yFull), new PointF(xFull, y5833), new PointF(xTwoThirds, y5833)});
        ArrayList slots15 = CollageLayoutCopier.addLayout(slots14, this.collageLayouts);
        float y4166 = h * 0.41666666F;
        // The reverse: three equal cells across the top down to 0.4167h, then one full-width block
        // below.
        slots15.add(new PointF[]{new PointF(x0, y4166), new PointF(xThird, y4166), new PointF(xThird, y0), new PointF(x0, y0)});
        slots15.add(new PointF[]{new PointF(xThird, y4166), new PointF(xTwoThirds, y4166), new PointF(xTwoThirds, y0), new PointF(xThird, y0)});
        slots15.add(new PointF[]{new PointF(xTwoThirds, y4166), new PointF(xFull, y4166), new PointF(xFull, y0), new PointF(xTwoThirds, y0)});
        slots15.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, y4166), new PointF(xFull, y4166), new PointF(xFull, yFull)});
        ArrayList slots16 = CollageLayoutCopier.addLayout(slots15, this.collageLayouts);
        float x5833 = w * 0.5833333F;
        // A full-height left column out to 0.5833w; the right column is cut at h/3 and 2h/3 into
        // top, middle and bottom.
        slots16.add(new PointF[]{new PointF(x0, yFull), new PointF(x5833, yFull), new PointF(x5833, y0), new PointF(x0, y0)});
        slots16.add(new PointF[]{new PointF(xFull, yThird), new PointF(xFull, y0), new PointF(x5833, y0), new PointF(x5833, yThird)});
        slots16.add(new PointF[]{new PointF(xFull, yThird), new PointF(x5833, yThird), new PointF(x5833, yTwoThirds), new PointF(xFull, yTwoThirds)});
        slots16.add(new PointF[]{new PointF(x5833, yFull), new PointF(xFull, yFull), new PointF(xFull, yTwoThirds), new PointF(x5833, yTwoThirds)});
        ArrayList slots17 = CollageLayoutCopier.addLayout(slots16, this.collageLayouts);
        // A full-height right block from 0.4167w; the left strip is cut into thirds, listed
        // bottom, middle, top.
        slots17.add(new PointF[]{new PointF(x4166, y0), new PointF(x4166, yFull), new PointF(xFull, yFull), new PointF(xFull, y0)});
        slots17.add(new PointF[]{new PointF(x0, yFull), new PointF(x4166, yFull), new PointF(x4166, yTwoThirds), new PointF(x0, yTwoThirds)});
        slots17.add(new PointF[]{new PointF(x4166, yTwoThirds), new PointF(x4166, yThird), new PointF(x0, yThird), new PointF(x0, yTwoThirds)});
        slots17.add(new PointF[]{new PointF(x4166, yThird), new PointF(x4166, y0), new PointF(x0, y0), new PointF(x0, yThird)});
        ArrayList slots18 = CollageLayoutCopier.addLayout(slots17, this.collageLayouts);
        // Grid with a vertical seam at 2w/3 and a horizontal one at h/3; order top-left,
        // bottom-left, bottom-right, top-right.
        slots18.add(new PointF[]{new PointF(xTwoThirds, yThird), new PointF(xTwoThirds, y0), new PointF(x0, y0), new PointF(x0, yThird)});
        slots18.add(new PointF[]{new PointF(x0, yFull), new PointF(xTwoThirds, yFull), new PointF(xTwoThirds, yThird), new PointF(x0, yThird)});
        slots18.add(new PointF[]{new PointF(xTwoThirds, yFull), new PointF(xFull, yFull), new PointF(xFull, yThird), new PointF(xTwoThirds, yThird)});
        slots18.add(new PointF[]{new PointF(xTwoThirds, y0), new PointF(xFull, y0), new PointF(xFull, yThird), new PointF(xTwoThirds, yThird)});
        ArrayList slots19 = CollageLayoutCopier.addLayout(slots18, this.collageLayouts);
        // Same order as the previous layout, with seams moved to w/3 and 2h/3.
        slots19.add(new PointF[]{new PointF(xThird, yTwoThirds), new PointF(xThird, y0), new PointF(x0, y0), new PointF(x0, yTwoThirds)});
        slots19.add(new PointF[]{new PointF(x0, yFull), new PointF(xThird, yFull), new PointF(xThird, yTwoThirds), new PointF(x0, yTwoThirds)});
        slots19.add(new PointF[]{new PointF(xThird, yFull), new PointF(xFull, yFull), new PointF(xFull, yTwoThirds), new PointF(xThird, yTwoThirds)});
        slots19.add(new PointF[]{new PointF(xThird, y0), new PointF(xFull, y0), new PointF(xFull, yTwoThirds), new PointF(xThird, yTwoThirds)});
        ArrayList slots20 = CollageLayoutCopier.addLayout(slots19, this.collageLayouts);
        // Full-width top band to h/3; below it a left block to 2w/3 and a right column cut at
        // 2h/3, bottom piece before middle.
        slots20.add(new PointF[]{new PointF(x0, yThird), new PointF(x0, y0), new PointF(xFull, y0), new PointF(xFull, yThird)});
        slots20.add(new PointF[]{new PointF(x0, yFull), new PointF(xTwoThirds, yFull), new PointF(xTwoThirds, yThird), new PointF(x0, yThird)});
        slots20.add(new PointF[]{new PointF(xTwoThirds, yFull), new PointF(xFull, yFull), new PointF(xFull, yTwoThirds), new PointF(xTwoThirds, yTwoThirds)});
        slots20.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yThird), new PointF(xFull, yThird), new PointF(xFull, yTwoThirds)});
        ArrayList slots21 = CollageLayoutCopier.addLayout(slots20, this.collageLayouts);
        // Full-width bottom band from 2h/3; above it a right block from w/3 and a left strip cut
        // at h/3, middle piece before top.
        slots21.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, yTwoThirds), new PointF(xFull, yTwoThirds), new PointF(xFull, yFull)});
        slots21.add(new PointF[]{new PointF(xFull, yTwoThirds), new PointF(xFull, y0), new PointF(xThird, y0), new PointF(xThird, yTwoThirds)});
        slots21.add(new PointF[]{new PointF(x0, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, yThird), new PointF(x0, yThird)});
        slots21.add(new PointF[]{new PointF(x0, y0), new PointF(xThird, y0), new PointF(xThird, yThird), new PointF(x0, yThird)});
        ArrayList slots22 = CollageLayoutCopier.addLayout(slots21, this.collageLayouts);
        // Quarter-height bands at bottom and top, listed in that order, then the middle half split
        // at w/2, left before right.
        slots22.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, yThreeQuarters), new PointF(xFull, yThreeQuarters), new PointF(xFull, yFull)});
        slots22.add(new PointF[]{new PointF(x0, yQuarter), new PointF(x0, y0), new PointF(xFull, y0), new PointF(xFull, yQuarter)});
        slots22.add(new PointF[]{new PointF(x0, yThreeQuarters), new PointF(x0, yQuarter), new PointF(xHalf, yQuarter), new PointF(xHalf, yThreeQuarters)});
        slots22.add(new PointF[]{new PointF(xHalf, yThreeQuarters), new PointF(xHalf, yQuarter), new PointF(xFull, yQuarter), new PointF(xFull, yThreeQuarters)});
        ArrayList slots23 = CollageLayoutCopier.addLayout(slots22, this.collageLayouts);
        // Two rows split at h/2, each cut by a slant from 2w/3 on the row's top edge to w/3 on its
        // bottom edge, so both seams are parallel.
        slots23.add(new PointF[]{new PointF(x0, y0), new PointF(xTwoThirds, y0), new PointF(xThird, yHalf), new PointF(x0, yHalf)});
        slots23.add(new PointF[]{new PointF(xTwoThirds, y0), new PointF(xFull, y0), new PointF(xFull, yHalf), new PointF(xThird, yHalf)});
        slots23.add(new PointF[]{new PointF(xTwoThirds, yHalf), new PointF(xFull, yHalf), new PointF(xFull, yFull), new PointF(xThird, yFull)});
        slots23.add(new PointF[]{new PointF(x0, yHalf), new PointF(xTwoThirds, yHalf), new PointF(xThird, yFull), new PointF(x0, yFull)});
        ArrayList slots24 = CollageLayoutCopier.addLayout(slots23, this.collageLayouts);
        // Slots 0 and 2 are triangles; (w/3, h/3) and (2w/3, 2h/3) lie on the diagonal from (0,0)
        // to (w,h), so slots 1 and 3 meet along that diagonal. At 900x900 those points are
        // (300,300) and (600,600).
        slots24.add(new PointF[]{new PointF(x0, y0), new PointF(xTwoThirds, y0), new PointF(xThird, yThird)});
        slots24.add(new PointF[]{new PointF(xTwoThirds, y0), new PointF(xFull, y0), new PointF(xFull, yFull), new PointF(xThird, yThird)});
        slots24.add(new PointF[]{new PointF(xFull, yFull), new PointF(xThird, yFull), new PointF(xTwoThirds, yTwoThirds)});
        slots24.add(new PointF[]{new PointF(x0, y0), new PointF(xTwoThirds, yTwoThirds), new PointF(xThird, yFull), new PointF(x0, yFull)});
        ArrayList slots25 = CollageLayoutCopier.addLayout(slots24, this.collageLayouts);
        // Rows split at h/2; (0.4167w, 0), the centre and (0.5833w, h) are collinear, since the
        // top segment moves 0.0833w over 0.5h and another 0.5h reaches 0.5833w, so the two
        // vertical seams form one slanted line.
        slots25.add(new PointF[]{new PointF(x0, y0), new PointF(x4166, y0), new PointF(xHalf, yHalf), new PointF(x0, yHalf)});
        slots25.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(x5833, yFull), new PointF(x0, yFull), new PointF(x0, yHalf)});
        slots25.add(new PointF[]{new PointF(x4166, y0), new PointF(xFull, y0), new PointF(xFull, yHalf), new PointF(xHalf, yHalf)});
        slots25.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xFull, yHalf), new PointF(xFull, yFull), new PointF(x5833, yFull)});
        ArrayList slots26 = CollageLayoutCopier.addLayout(slots25, this.collageLayouts);
        // A pinwheel about the centre, with arms out to (0.4167w, 0), (w, h/3), (0.5833w, h) and
        // (0, 0.5833h).
        slots26.add(new PointF[]{new PointF(x0, y0), new PointF(x4166, y0), new PointF(xHalf, yHalf), new PointF(x0, y5833)});
        slots26.add(new PointF[]{new PointF(x4166, y0), new PointF(xFull, y0), new PointF(xFull, yThird), new PointF(xHalf, yHalf)});
        slots26.add(new PointF[]{new PointF(xFull, yThird), new PointF(xFull, yFull), new PointF(x5833, yFull), new PointF(xHalf, yHalf)});
        slots26.add(new PointF[]{new PointF(x0, y5833), new PointF(xHalf, yHalf), new PointF(x5833, yFull), new PointF(x0, yFull)});
        ArrayList slots27 = CollageLayoutCopier.addLayout(slots26, this.collageLayouts);
        // Slanted bands with seams from (0, h/6) to (w, h/4), (0, h/2) to (w, 0.4167h) and (0,
        // 2h/3) to (w, 5h/6); at height 1200 the left ends sit at 200, 600, 800 and the right ends
        // at 300, 500, 1000, so each band's height differs between the two sides.
        float ySixth = h * 0.16666667F;
        slots27.add(new PointF[]{new PointF(x0, y0), new PointF(xFull, y0), new PointF(xFull, yQuarter), new PointF(x0, ySixth)});
        slots27.add(new PointF[]{new PointF(x0, ySixth), new PointF(xFull, yQuarter), new PointF(xFull, y4166), new PointF(x0, yHalf)});
        float yFiveSixths = 0.8333333F * h;
        slots27.add(new PointF[]{new PointF(x0, yHalf), new PointF(xFull, y4166), new PointF(xFull, yFiveSixths), new PointF(x0, yTwoThirds)});
        slots27.add(new PointF[]{new PointF(x0, yTwoThirds), new PointF(xFull, yFiveSixths), new PointF(xFull, yFull), new PointF(x0, yFull)});
        ArrayList slots28 = CollageLayoutCopier.addLayout(slots27, this.collageLayouts);
        // Four triangles meeting at the centre, one on each edge: top, right, bottom, left.
        slots28.add(new PointF[]{new PointF(xFull, y0), new PointF(xHalf, yHalf), new PointF(x0, y0)});
        slots28.add(new PointF[]{new PointF(xFull, y0), new PointF(xFull, yFull), new PointF(xHalf, yHalf)});
        slots28.add(new PointF[]{new PointF(xFull, yFull), new PointF(x0, yFull), new PointF(xHalf, yHalf)});
        slots28.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, y0), new PointF(xHalf, yHalf)});
        ArrayList slots29 = CollageLayoutCopier.addLayout(slots28, this.collageLayouts);
        // Seams parallel to the top-left to bottom-right diagonal: corner triangles at bottom-left
        // and top-right, and two quadrilateral bands between them that meet along that diagonal.
        slots29.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, yHalf), new PointF(xHalf, yFull)});
        slots29.add(new PointF[]{new PointF(x0, yHalf), new PointF(x0, y0), new PointF(xFull, yFull), new PointF(xHalf, yFull)});
        slots29.add(new PointF[]{new PointF(x0, y0), new PointF(xHalf, y0), new PointF(xFull, yHalf), new PointF(xFull, yFull)});
        slots29.add(new PointF[]{new PointF(xHalf, y0), new PointF(xFull, y0), new PointF(xFull, yHalf)});
        ArrayList slots30 = CollageLayoutCopier.addLayout(slots29, this.collageLayouts);
        // Slots 0 and 2 are pentagons; the inner seams pass through (2w/3, h/3) and (w/3, 2h/3).
        slots30.add(new PointF[]{new PointF(x0, y0), new PointF(x4166, y0), new PointF(xTwoThirds, yThird), new PointF(xThird, yTwoThirds), new PointF(x0, yTwoThirds)});
        slots30.add(new PointF[]{new PointF(x4166, y0), new PointF(xFull, y0), new PointF(xFull, yThird), new PointF(xTwoThirds, yThird)});
        slots30.add(new PointF[]{new PointF(xTwoThirds, yThird), new PointF(xFull, yThird), new PointF(xFull, yFull), new PointF(x5833, yFull), new PointF(xThird, yTwoThirds)});
        slots30.add(new PointF[]{new PointF(x0, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(x5833, yFull), new PointF(x0, yFull)});
        // This last layout of the run is wrapped and added directly, and because slots30 now
        // belongs to that CollageLayout, the next line gives the following layout a new list.
        this.collageLayouts.add(new CollageLayout(slots30));
        slots30 = new ArrayList();
        // The same 2x2 grid and point order as the first layout, this time with mask entries.
        slots30.add(new PointF[]{new PointF(x0, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, y0), new PointF(x0, y0)});
        slots30.add(new PointF[]{new PointF(x0, yFull), new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(x0, yHalf)});
        slots30.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xFull, yHalf), new PointF(xFull, y0), new PointF(xHalf, y0)});
        slots30.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(xFull, yHalf), new PointF(xFull, yFull)});
        CollageLayout collageLayout1 = new CollageLayout(slots30);
        // The assigner receives two index and drawable pairs plus the layout's maskPairs: indices
        // 0 and 3, the top-left and bottom-right cells in this order, both with mask_circle; cells
        // 1 and 2 get no entry.
        CollageMaskAssigner.addMaskPairs(0, R.drawable.mask_circle, collageLayout1.maskPairs, 3, R.drawable.mask_circle);
        // Masked layouts use the overload that takes collageLayouts first and a finished
        // CollageLayout; its returned list likewise receives the next layout's shapes.
        ArrayList slots31 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout1);
        // Slots 0 and 3 are full quadrants, while slot 1 is inset to x 0.15w..0.5w, y 0.5h..0.85h
        // and slot 2 to x 0.5w..0.85w, y 0.15h..0.5h; at 1000x1000 each inset cell is 350 px
        // square.
        slots31.add(new PointF[]{new PointF(x0, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, y0), new PointF(x0, y0)});
        float x15 = 0.15F * w;
        float y85 = h * 0.85F;
        slots31.add(new PointF[]{new PointF(x15, y85), new PointF(xHalf, y85), new PointF(xHalf, yHalf), new PointF(x15, yHalf)});
        float x85 = 0.85F * w;
        float y15 = h * 0.15F;
        slots31.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(x85, yHalf), new PointF(x85, y15), new PointF(xHalf, y15)});
        slots31.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(xFull, yHalf), new PointF(xFull, yFull)});
        // No mask entries are added to collageLayout2 before it is handed on.
        CollageLayout collageLayout2 = new CollageLayout(slots31);
        ArrayList slots32 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout2);
        // The inverse of the previous layout: slots 0 and 3 are pulled in toward the centre, slots
        // 1 and 2 fill their quadrants.
        slots32.add(new PointF[]{new PointF(x15, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, y15), new PointF(x15, y15)});
        slots32.add(new PointF[]{new PointF(x0, yFull), new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(x0, yHalf)});
        slots32.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xFull, yHalf), new PointF(xFull, y0), new PointF(xHalf, y0)});
        slots32.add(new PointF[]{new PointF(xHalf, y85), new PointF(xHalf, yHalf), new PointF(x85, yHalf), new PointF(x85, y85)});
        CollageLayout collageLayout3 = new CollageLayout(slots32);
        ArrayList slots33 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout3);
        // A top band down to 2h/3 over three cells; entries for indices 1 and 2 (direct MaskPair)
        // and 3 (through addMask) cover the three bottom cells, and the band at index 0 gets none.
        slots33.add(new PointF[]{new PointF(x0, yTwoThirds), new PointF(x0, y0), new PointF(xFull, y0), new PointF(xFull, yTwoThirds)});
        slots33.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, yFull)});
        slots33.add(new PointF[]{new PointF(xThird, yFull), new PointF(xTwoThirds, yFull), new PointF(xTwoThirds, yTwoThirds), new PointF(xThird, yTwoThirds)});
        slots33.add(new PointF[]{new PointF(xTwoThirds, yFull), new PointF(xFull, yFull), new PointF(xFull, yTwoThirds), new PointF(xTwoThirds, yTwoThirds)});
        CollageLayout collageLayout4 = new CollageLayout(slots33);
        ArrayList masks4 = collageLayout4.maskPairs;
        masks4.add(new MaskPair(1, R.drawable.mask_circle));
        masks4.add(new MaskPair(2, R.drawable.mask_circle));
        CollageMaskAssigner.addMask(3, R.drawable.mask_circle, masks4);
        ArrayList slots34 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout4);
        // Slot 0 spans x 0..0.6055w, y 0.3931h..h and slot 1 spans x 0.3942w..w, y 0..0.6065h, so
        // the two overlap in a central area about 0.21w by 0.21h; slots 2 and 3 are smaller
        // top-left and bottom-right corner rectangles.
        float heartAx = 0.60546875F * w;
        float heartAy = 0.393073F * h;
        slots34.add(new PointF[]{new PointF(heartAx, yFull), new PointF(heartAx, heartAy), new PointF(x0, heartAy), new PointF(x0, yFull)});
        float heartBy = 0.60654277F * h;
        float heartBx = 0.3942302F * w;
        slots34.add(new PointF[]{new PointF(xFull, heartBy), new PointF(xFull, y0), new PointF(heartBx, y0), new PointF(heartBx, heartBy)});
        float heartCx = w * 0.39111376F;
        float heartCy = 0.39111376F * h;
        slots34.add(new PointF[]{new PointF(heartCx, heartCy), new PointF(heartCx, y0), new PointF(x0, y0), new PointF(x0, heartCy)});
        float heartDy = 0.60596365F * h;
        float heartDx = 0.6071208F * w;
        slots34.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, heartDy), new PointF(heartDx, heartDy), new PointF(heartDx, yFull)});
        CollageLayout collageLayout5 = new CollageLayout(slots34);
        ArrayList masks5 = collageLayout5.maskPairs;
        masks5.add(new MaskPair(0, R.drawable.mask_heart));
        masks5.add(new MaskPair(1, R.drawable.mask_heart));
        // All four slots get mask_heart: 0 and 1 as direct MaskPair entries, 2 and 3 through the
        // assigner.
        CollageMaskAssigner.addMaskPairs(2, R.drawable.mask_heart, masks5, 3, R.drawable.mask_heart);
        ArrayList slots35 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout5);
        // The same overlapping pattern flipped: slot 0 runs from the top-left to about (0.578w,
        // 0.582h), slot 1 from about (0.424w, 0.420h) to the bottom-right, and slots 2 and 3 are
        // smaller top-right and bottom-left corners.
        float mixAx = 0.578125F * w;
        slots35.add(new PointF[]{new PointF(mixAx, 0.58203125F * h), new PointF(mixAx, y0), new PointF(x0, y0), new PointF(x0, 0.58203125F * h)});
        float mixBy = 0.41992188F * h;
        float mixBx = 0.42382812F * w;
        slots35.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, mixBy), new PointF(mixBx, mixBy), new PointF(mixBx, yFull)});
        float mixCy = 0.38671875F * h;
        float mixCx = 0.6051677F * w;
        slots35.add(new PointF[]{new PointF(xFull, mixCy), new PointF(xFull, y0), new PointF(mixCx, y0), new PointF(mixCx, mixCy)});
        float mixDx = 0.393774F * w;
        float mixDy = 0.61377615F * h;
        slots35.add(new PointF[]{new PointF(mixDx, yFull), new PointF(mixDx, mixDy), new PointF(x0, mixDy), new PointF(x0, yFull)});
        CollageLayout collageLayout6 = new CollageLayout(slots35);
        ArrayList masks6 = collageLayout6.maskPairs;
        masks6.add(new MaskPair(0, R.drawable.mask_circle));
        masks6.add(new MaskPair(1, R.drawable.mask_circle));
        // Circles go on the two large overlapping slots 0 and 1, hearts on the small corners 2 and
        // 3.
        CollageMaskAssigner.addMaskPairs(2, R.drawable.mask_heart, masks6, 3, R.drawable.mask_heart);
        ArrayList slots36 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout6);
        // Three cells across the top to h/3 and a full-width bottom block; circles are named for
        // the three top cells, indices 0 to 2, and the block has none.
        slots36.add(new PointF[]{new PointF(x0, yThird), new PointF(xThird, yThird), new PointF(xThird, y0), new PointF(x0, y0)});
        slots36.add(new PointF[]{new PointF(xThird, yThird), new PointF(xTwoThirds, yThird), new PointF(xTwoThirds, y0), new PointF(xThird, y0)});
        slots36.add(new PointF[]{new PointF(xTwoThirds, yThird), new PointF(xFull, yThird), new PointF(xFull, y0), new PointF(xTwoThirds, y0)});
        slots36.add(new PointF[]{new PointF(x0, yFull), new PointF(x0, yThird), new PointF(xFull, yThird), new PointF(xFull, yFull)});
        CollageLayout collageLayout7 = new CollageLayout(slots36);
        ArrayList masks7 = collageLayout7.maskPairs;
        masks7.add(new MaskPair(0, R.drawable.mask_circle));
        masks7.add(new MaskPair(1, R.drawable.mask_circle));
        CollageMaskAssigner.addMask(2, R.drawable.mask_circle, masks7);
        ArrayList slots37 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout7);
        // Four near-quadrant rectangles pulled in from the edges and the centre by small margins;
        // at 1024x1024 slot 0 spans about x 22..499 and y 20..511.
        float cloudAx = 0.48689684F * w;
        float cloudAy = 0.49943128F * h;
        float cloudATop = 0.01953125F * h;
        float cloudALeft = 0.021484375F * w;
        slots37.add(new PointF[]{new PointF(cloudAx, cloudAy), new PointF(cloudAx, cloudATop), new PointF(cloudALeft, cloudATop), new PointF(cloudALeft, cloudAy)});
        float cloudBx = 0.98136675F * w;
        float cloudBy = 0.47175828F * h;
        float cloudBTop = 0.013671875F * h;
        float cloudBLeft = 0.5371094F * w;
        slots37.add(new PointF[]{new PointF(cloudBx, cloudBy), new PointF(cloudBx, cloudBTop), new PointF(cloudBLeft, cloudBTop), new PointF(cloudBLeft, cloudBy)});
        float cloudCx = 0.4637886F * w;
        float cloudCy = 0.983477F * h;
        float cloudCTop = 0.5253906F * h;
        float cloudCLeft = 0.01953125F * w;
        slots37.add(new PointF[]{new PointF(cloudCx, cloudCy), new PointF(cloudCx, cloudCTop), new PointF(cloudCLeft, cloudCTop), new PointF(cloudCLeft, cloudCy)});
        float cloudDx = 0.9790844F * w;
        float cloudDy = 0.9799F * h;
        float cloudDLeft = 0.5136719F * w;
        // Unlike the other three, slot 3's top edge sits exactly at yHalf rather than at an inset
        // value.
        slots37.add(new PointF[]{new PointF(cloudDx, cloudDy), new PointF(cloudDx, yHalf), new PointF(cloudDLeft, yHalf), new PointF(cloudDLeft, cloudDy)});
        CollageLayout collageLayout8 = new CollageLayout(slots37);
        ArrayList masks8 = collageLayout8.maskPairs;
        masks8.add(new MaskPair(0, R.drawable.mask_round_cloud));
        masks8.add(new MaskPair(1, R.drawable.mask_round_cloud));
        CollageMaskAssigner.addMaskPairs(2, R.drawable.mask_round_cloud, masks8, 3, R.drawable.mask_round_cloud);
        ArrayList slots38 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout8);
        float shieldAy = 0.9980469F * h;
        float shieldATop = 0.4638672F * h;
        float shieldALeft = 0.4658203F * w;
        // Slot 0 is an axis-aligned bottom-right rectangle; slots 1 to 3 list their corners
        // directly and are slightly rotated, e.g. slot 1's left edge moves from x 0.00023w at the
        // top to 0.0017w at the bottom.
        slots38.add(new PointF[]{new PointF(xFull, shieldAy), new PointF(xFull, shieldATop), new PointF(shieldALeft, shieldATop), new PointF(shieldALeft, shieldAy)});
        slots38.add(new PointF[]{new PointF(0.00022933645F * w, 0.0036790099F * h), new PointF(0.0017258849F * w, 0.5378566F * h), new PointF(0.53590345F * w, 0.53636F * h), new PointF(0.5344069F * w, 0.0021824616F * h)});
        slots38.add(new PointF[]{new PointF(0.0025288388F * w, 0.99702257F * h), new PointF(0.4519189F * w, 0.9963114F * h), new PointF(0.4512078F * w, 0.5469214F * h), new PointF(0.0018177237F * w, 0.5476325F * h)});
        slots38.add(new PointF[]{new PointF(0.9972743F * w, 0.005099426F * h), new PointF(0.54788643F * w, 0.0035191462F * h), new PointF(0.54630613F * w, 0.452907F * h), new PointF(0.995694F * w, 0.45448726F * h)});
        CollageLayout collageLayout9 = new CollageLayout(slots38);
        ArrayList masks9 = collageLayout9.maskPairs;
        masks9.add(new MaskPair(0, R.drawable.mask_shield));
        masks9.add(new MaskPair(1, R.drawable.mask_shield_1));
        // Each slot gets its own shield drawable, in index order mask_shield, mask_shield_1,
        // mask_shield_2, mask_shield_3.
        CollageMaskAssigner.addMaskPairs(2, R.drawable.mask_shield_2, masks9, 3, R.drawable.mask_shield_3);
        ArrayList slots39 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout9);
        float labelAx = 0.9741211F * w;
        float labelAy = 0.48999023F * h;
        float labelATop = 0.0234375F * h;
        float labelALeft = 0.50756836F * w;
        // Slot 0 is an axis-aligned top-right rectangle; the other three are slightly tilted
        // quadrilaterals in the remaining quadrants, e.g. slot 1's bottom edge runs from y 0.9698h
        // to 0.9788h.
        slots39.add(new PointF[]{new PointF(labelAx, labelAy), new PointF(labelAx, labelATop), new PointF(labelALeft, labelATop), new PointF(labelALeft, labelAy)});
        slots39.add(new PointF[]{new PointF(0.5031339F * w, 0.9698448F * h), new PointF(0.9696007F * w, 0.9787997F * h), new PointF(0.97855556F * w, 0.5123329F * h), new PointF(0.5120888F * w, 0.50337803F * h)});
        slots39.add(new PointF[]{new PointF(0.49424493F * w, 0.033979304F * h), new PointF(0.02787579F * w, 0.020891793F * h), new PointF(0.014788277F * w, 0.48726094F * h), new PointF(0.48115742F * w, 0.50034845F * h)});
        slots39.add(new PointF[]{new PointF(0.023098301F * w, 0.5098607F * h), new PointF(0.023288457F * w, 0.9764134F * h), new PointF(0.48984116F * w, 0.9762233F * h), new PointF(0.489651F * w, 0.50967056F * h)});
        CollageLayout collageLayout10 = new CollageLayout(slots39);
        ArrayList masks10 = collageLayout10.maskPairs;
        masks10.add(new MaskPair(0, R.drawable.mask_label));
        masks10.add(new MaskPair(1, R.drawable.mask_label_1));
        // As with the shields, each index gets its own label drawable.
        CollageMaskAssigner.addMaskPairs(2, R.drawable.mask_label_2, masks10, 3, R.drawable.mask_label_3);
        ArrayList slots40 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout10);
        float y40 = 0.4F * h;
        // Four columns, each w/4 wide and each 0.6h tall, stepping upward from left to right: y
        // 0.4h..h, 0.25h..0.85h, 0.12h..0.72h and 0..0.6h.
        slots40.add(new PointF[]{new PointF(xQuarter, yFull), new PointF(xQuarter, y40), new PointF(x0, y40), new PointF(x0, yFull)});
        slots40.add(new PointF[]{new PointF(xHalf, y85), new PointF(xHalf, yQuarter), new PointF(xQuarter, yQuarter), new PointF(xQuarter, y85)});
        float y72 = 0.72F * h;
        float y12 = 0.12F * h;
        slots40.add(new PointF[]{new PointF(xThreeQuarters, y72), new PointF(xThreeQuarters, y12), new PointF(xHalf, y12), new PointF(xHalf, y72)});
        slots40.add(new PointF[]{new PointF(xFull, y60), new PointF(xFull, y0), new PointF(xThreeQuarters, y0), new PointF(xThreeQuarters, y60)});
        // With no masks, this layout goes back through the overload that takes a slot list.
        ArrayList slots41 = CollageLayoutCopier.addLayout(slots40, this.collageLayouts);
        // Four diamonds, one per quadrant, each with vertices near the midpoints of its quadrant's
        // edges; at 1000x1000 the top-left diamond is about (250,500), (500,250), (251,1),
        // (1,250).
        float diamondLeftX = 0.25042215F * w;
        float diamondMidY = 0.5000011F * h;
        float diamondRightX = 0.50007457F * w;
        float diamondQuarterY = 0.2504792F * h;
        float diamondTopX = 0.25055262F * w;
        float diamondTopY = 0.00082680606F * h;
        float diamondEdgeX = w * 0.00090026454F;
        float diamondEdgeY = h * 0.25034872F;
        slots41.add(new PointF[]{new PointF(diamondLeftX, diamondMidY), new PointF(diamondRightX, diamondQuarterY), new PointF(diamondTopX, diamondTopY), new PointF(diamondEdgeX, diamondEdgeY)});
        float diamondLowQuarterY = 0.75047916F * h;
        float diamondLowTopY = 0.50082684F * h;
        float diamondLowEdgeY = 0.7503487F * h;
        // The lower-left diamond reuses the upper x values, with each y shifted by about 0.5h,
        // e.g. 0.2505h becomes 0.7505h.
        slots41.add(new PointF[]{new PointF(diamondLeftX, yFull), new PointF(diamondRightX, diamondLowQuarterY), new PointF(diamondTopX, diamondLowTopY), new PointF(diamondEdgeX, diamondLowEdgeY)});
        // The right-hand diamonds write out x values about 0.5w larger than those on the left and
        // reuse the same y values.
        slots41.add(new PointF[]{new PointF(0.7485703F * w, yFull), new PointF(0.9982227F * w, diamondLowQuarterY), new PointF(0.7487008F * w, diamondLowTopY), new PointF(0.4990484F * w, diamondLowEdgeY)});
        slots41.add(new PointF[]{new PointF(0.7504222F * w, diamondMidY), new PointF(xFull, diamondQuarterY), new PointF(0.75055265F * w, diamondTopY), new PointF(0.50090027F * w, diamondEdgeY)});
        ArrayList slots42 = CollageLayoutCopier.addLayout(slots41, this.collageLayouts);
        // A 2x2 grid in order top-right, bottom-right, bottom-left, top-left; indices 0 to 3 take
        // mask_half_round_1 to mask_half_round_4 in that order.
        slots42.add(new PointF[]{new PointF(xFull, yHalf), new PointF(xFull, y0), new PointF(xHalf, y0), new PointF(xHalf, yHalf)});
        slots42.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yFull)});
        slots42.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(x0, yHalf), new PointF(x0, yFull)});
        slots42.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, y0), new PointF(x0, y0), new PointF(x0, yHalf)});
        CollageLayout collageLayout11 = new CollageLayout(slots42);
        ArrayList masks11 = collageLayout11.maskPairs;
        masks11.add(new MaskPair(0, R.drawable.mask_half_round_1));
        masks11.add(new MaskPair(1, R.drawable.mask_half_round_2));
        CollageMaskAssigner.addMaskPairs(2, R.drawable.mask_half_round_3, masks11, 3, R.drawable.mask_half_round_4);
        ArrayList slots43 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout11);
        // A 2x2 grid in order top-right, bottom-left, top-left, bottom-right; mask_cove_1 goes to
        // indices 0 and 1 and mask_cove_2 to 2 and 3, so cells diagonally opposite share a
        // drawable.
        slots43.add(new PointF[]{new PointF(xFull, yHalf), new PointF(xFull, y0), new PointF(xHalf, y0), new PointF(xHalf, yHalf)});
        slots43.add(new PointF[]{new PointF(xHalf, yFull), new PointF(xHalf, yHalf), new PointF(x0, yHalf), new PointF(x0, yFull)});
        slots43.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, y0), new PointF(x0, y0), new PointF(x0, yHalf)});
        slots43.add(new PointF[]{new PointF(xFull, yFull), new PointF(xFull, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yFull)});
        CollageLayout collageLayout12 = new CollageLayout(slots43);
        ArrayList masks12 = collageLayout12.maskPairs;
        masks12.add(new MaskPair(0, R.drawable.mask_cove_1));
        masks12.add(new MaskPair(1, R.drawable.mask_cove_1));
        CollageMaskAssigner.addMaskPairs(2, R.drawable.mask_cove_2, masks12, 3, R.drawable.mask_cove_2);
        // No addLayout call follows the final layout, so it is added to collageLayouts directly.
        this.collageLayouts.add(collageLayout12);
    }
}
