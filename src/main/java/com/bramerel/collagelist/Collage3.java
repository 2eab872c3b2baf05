/*
 * Builds every three-slot collage layout for one canvas size, all inside the constructor. Each
 * layout is a list of PointF arrays, one polygon of 3 to 6 vertices per slot, whose coordinates
 * are fixed fractions of the width and height multiplied out once here. The constructor chains
 * through CollageLayoutCopier.addLayout: it passes a finished slot list, or a finished
 * CollageLayout, together with this.collageLayouts, and then fills the list that call returns with
 * the next layout's slots. Layouts that need extra settings, clearIndex or MaskPair entries in
 * maskPairs, are first built as CollageLayout objects. The first layout and the last two are added
 * to this.collageLayouts directly.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Three-photo collage layouts, with every slot polygon scaled to the given width and height.
 */
public class Collage3 extends Collage {
    /**
     * width and height are converted to float once, and every vertex below is one of these
     * fractions times w or h. For a 900x1200 canvas, xThird comes out at 300 and yMax at 1200. A
     * slot's position in its list is the number that clearIndex and the first MaskPair argument
     * refer to in this file. In every layout that sets clearIndex, position 2 holds the inset or
     * frame, so reordering slot arrays changes which slot those settings hit.
     */
    public Collage3(int width, int height) {
        // collageLayouts is inherited from Collage and replaced here with an empty list before any
        // layout is built.
        this.collageLayouts = new ArrayList();
        new ArrayList();
        // Slot list for the first layout, which is wrapped and added by hand at the end of its
        // block.
        ArrayList slots = new ArrayList();
        float w = width;
        float h = height;
        // 0.33333334F is the float closest to one third, so with w = 900 xThird is 300 and
        // xTwoThirds is 600.
        float xThird = 0.33333334F * w;
        // The factors 1.0 and 0.0 keep every bound written as a product of w or h. yMin and xMin
        // are 0 for any non-negative size, and yMax and xMax equal the full height and width.
        float yMax = 1.0F * h;
        float yMin = h * 0.0F;
        float xTwoThirds = 0.6666667F * w;
        float xMin = 0.0F * w;
        float xMax = 1.0F * w;
        // Three full-height columns, listed middle first, then left, then right. With w = 900 the
        // middle column runs from x 300 to 600.
        slots.add(new PointF[]{new PointF(xThird, yMax), new PointF(xThird, yMin), new PointF(xTwoThirds, yMin), new PointF(xTwoThirds, yMax)});
        slots.add(new PointF[]{new PointF(xMin, yMax), new PointF(xThird, yMax), new PointF(xThird, yMin), new PointF(xMin, yMin)});
        slots.add(new PointF[]{new PointF(xTwoThirds, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin), new PointF(xTwoThirds, yMin)});
        // This first layout goes into the list directly because no earlier addLayout call has
        // returned a list to fill.
        this.collageLayouts.add(new CollageLayout(slots));
        new ArrayList();
        ArrayList slots1 = new ArrayList();
        // Next layout: the right half at full height, and the left half cut at two thirds of the
        // height into slots 1 and 2.
        float xHalf = w * 0.5F;
        float yTwoThirds = 0.6666667F * h;
        slots1.add(new PointF[]{new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin), new PointF(xHalf, yMin)});
        slots1.add(new PointF[]{new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yTwoThirds), new PointF(xMin, yTwoThirds)});
        slots1.add(new PointF[]{new PointF(xMin, yTwoThirds), new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yTwoThirds)});
        // This overload takes the finished slot list and this.collageLayouts. The list it returns
        // becomes the slot list of the following layout, and the rest of the constructor repeats
        // this hand-off.
        ArrayList slots2 = CollageLayoutCopier.addLayout(slots1, this.collageLayouts);
        float yHalf = 0.5F * h;
        // Two full-width halves plus a centred inset that overlaps both of them.
        slots2.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMin)});
        slots2.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf)});
        PointF[] inset = new PointF[4];
        // Inset bounds are 20–80% of the width and 25–75% of the height. With w = 1000 and h =
        // 1200 the box spans x 200 to 800 and y 300 to 900.
        float x20 = w * 0.2F;
        float y25 = h * 0.25F;
        inset[0] = new PointF(x20, y25);
        float y75 = h * 0.75F;
        inset[1] = new PointF(x20, y75);
        float x80 = w * 0.8F;
        PointF insetCorner = new PointF(x80, y75);
        inset[2] = insetCorner;
        inset[3] = new PointF(x80, y25);
        slots2.add(inset);
        // The layout is built as an object instead of a plain list so that clearIndex can be set
        // before it is handed over. Index 2 is the inset added last.
        CollageLayout layout = new CollageLayout(slots2);
        layout.clearIndex = 2;
        // The other overload, with the list first and a CollageLayout second, is used every time a
        // layout object had to be built for extra settings.
        ArrayList slots3 = CollageLayoutCopier.addLayout(this.collageLayouts, layout);
        // The right third at full height, and the left two thirds split at half height.
        slots3.add(new PointF[]{new PointF(xTwoThirds, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin), new PointF(xTwoThirds, yMin)});
        slots3.add(new PointF[]{new PointF(xMin, yMax), new PointF(xTwoThirds, yMax), new PointF(xTwoThirds, yHalf), new PointF(xMin, yHalf)});
        slots3.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMin), new PointF(xTwoThirds, yMin), new PointF(xTwoThirds, yHalf)});
        ArrayList slots4 = CollageLayoutCopier.addLayout(slots3, this.collageLayouts);
        // The left half at full height, and the right half split at half height into slots 1 and
        // 2.
        slots4.add(new PointF[]{new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yMin), new PointF(xMin, yMin)});
        slots4.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xHalf, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMin)});
        slots4.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf)});
        ArrayList slots5 = CollageLayoutCopier.addLayout(slots4, this.collageLayouts);
        // Left and right halves with the same 20–80% by 25–75% inset as before, reusing x20, y25,
        // x80 and y75. Again the inset sits at index 2.
        slots5.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yMin)});
        slots5.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin)});
        slots5.add(new PointF[]{new PointF(x20, y25), new PointF(x20, y75), new PointF(x80, y75), new PointF(x80, y25)});
        CollageLayout layout1 = new CollageLayout(slots5);
        layout1.clearIndex = 2;
        ArrayList slots6 = CollageLayoutCopier.addLayout(this.collageLayouts, layout1);
        // The left third at full height, and the right two thirds split at half height.
        slots6.add(new PointF[]{new PointF(xMin, yMax), new PointF(xThird, yMax), new PointF(xThird, yMin), new PointF(xMin, yMin)});
        slots6.add(new PointF[]{new PointF(xThird, yMin), new PointF(xThird, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMin)});
        slots6.add(new PointF[]{new PointF(xThird, yHalf), new PointF(xThird, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf)});
        ArrayList slots7 = CollageLayoutCopier.addLayout(slots6, this.collageLayouts);
        // The left two thirds at full height, and the right third split at half height.
        slots7.add(new PointF[]{new PointF(xMin, yMax), new PointF(xTwoThirds, yMax), new PointF(xTwoThirds, yMin), new PointF(xMin, yMin)});
        slots7.add(new PointF[]{new PointF(xTwoThirds, yMin), new PointF(xTwoThirds, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMin)});
        slots7.add(new PointF[]{new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf)});
        ArrayList slots8 = CollageLayoutCopier.addLayout(slots7, this.collageLayouts);
        // Three full-width bands cut at thirds of the height. With h = 1200 the cuts fall at 400
        // and 800.
        float yThird = h * 0.33333334F;
        slots8.add(new PointF[]{new PointF(xMin, yThird), new PointF(xMax, yThird), new PointF(xMax, yMin), new PointF(xMin, yMin)});
        slots8.add(new PointF[]{new PointF(xMin, yTwoThirds), new PointF(xMin, yThird), new PointF(xMax, yThird), new PointF(xMax, yTwoThirds)});
        slots8.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMin, yTwoThirds), new PointF(xMax, yTwoThirds), new PointF(xMax, yMax)});
        ArrayList slots9 = CollageLayoutCopier.addLayout(slots8, this.collageLayouts);
        // A top band one third high across the full width, with the rest split into left and right
        // halves.
        slots9.add(new PointF[]{new PointF(xMin, yThird), new PointF(xMax, yThird), new PointF(xMax, yMin), new PointF(xMin, yMin)});
        slots9.add(new PointF[]{new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yThird), new PointF(xMin, yThird)});
        slots9.add(new PointF[]{new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yThird), new PointF(xHalf, yThird)});
        ArrayList slots10 = CollageLayoutCopier.addLayout(slots9, this.collageLayouts);
        // The yHalf..yMax half across the full width, with the yMin..yHalf half split into two
        // quarters.
        slots10.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf), new PointF(xMin, yHalf)});
        slots10.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yHalf)});
        slots10.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, yHalf), new PointF(xHalf, yHalf)});
        ArrayList slots11 = CollageLayoutCopier.addLayout(slots10, this.collageLayouts);
        // Bands cut at 25% and 75% of the height. With h = 1200 they are 0–300, 300–900 and
        // 900–1200, so the middle band is twice as tall.
        slots11.add(new PointF[]{new PointF(xMin, y25), new PointF(xMax, y25), new PointF(xMax, yMin), new PointF(xMin, yMin)});
        slots11.add(new PointF[]{new PointF(xMin, y75), new PointF(xMin, y25), new PointF(xMax, y25), new PointF(xMax, y75)});
        slots11.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMin, y75), new PointF(xMax, y75), new PointF(xMax, yMax)});
        ArrayList slots12 = CollageLayoutCopier.addLayout(slots11, this.collageLayouts);
        // The yTwoThirds..yMax band across the full width, with the upper two thirds split into
        // halves.
        slots12.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMax, yMax), new PointF(xMax, yTwoThirds), new PointF(xMin, yTwoThirds)});
        slots12.add(new PointF[]{new PointF(xMin, yTwoThirds), new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yTwoThirds)});
        slots12.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        ArrayList slots13 = CollageLayoutCopier.addLayout(slots12, this.collageLayouts);
        // The yThird..yMax part across the full width, with the top third split into halves. The
        // third slot is assembled element by element, which gives the same array as an inline
        // literal.
        slots13.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMax, yMax), new PointF(xMax, yThird), new PointF(xMin, yThird)});
        slots13.add(new PointF[]{new PointF(xMin, yThird), new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yThird)});
        PointF[] quad = new PointF[4];
        quad[0] = new PointF(xHalf, yMin);
        quad[1] = new PointF(xMax, yMin);
        quad[2] = new PointF(xMax, yThird);
        PointF quadCorner = new PointF(xHalf, yThird);
        quad[3] = quadCorner;
        slots13.add(quad);
        ArrayList slots14 = CollageLayoutCopier.addLayout(slots13, this.collageLayouts);
        // Triangle layouts start here. The centre (xHalf, yHalf) lies on the diagonal from (xMax,
        // yMin) to (xMin, yMax). The first two triangles therefore split the half on the (xMin,
        // yMin) side of that diagonal, and the third covers the other half.
        slots14.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xHalf, yHalf)});
        slots14.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yHalf), new PointF(xMin, yMax)});
        slots14.add(new PointF[]{new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        // Wrapped with no extra settings and passed through the layout-object overload.
        CollageLayout layout2 = new CollageLayout(slots14);
        ArrayList slots15 = CollageLayoutCopier.addLayout(this.collageLayouts, layout2);
        // Mirror case: the centre lies on the diagonal from (xMin, yMin) to (xMax, yMax). The
        // first two triangles split the (xMax, yMin) side, and the third covers the (xMin, yMax)
        // side.
        slots15.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xHalf, yHalf)});
        slots15.add(new PointF[]{new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xHalf, yHalf)});
        slots15.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        CollageLayout layout3 = new CollageLayout(slots15);
        ArrayList slots16 = CollageLayoutCopier.addLayout(this.collageLayouts, layout3);
        // The third triangle is the (xMin, yMin) half of the anti-diagonal. The first two split
        // the other half at the centre.
        slots16.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        slots16.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yMin), new PointF(xMax, yMax)});
        slots16.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMin, yMin), new PointF(xMax, yMin)});
        CollageLayout layout4 = new CollageLayout(slots16);
        ArrayList slots17 = CollageLayoutCopier.addLayout(this.collageLayouts, layout4);
        // The first triangle is the (xMax, yMin) half of the main diagonal. The other two split
        // the (xMin, yMax) half at the centre.
        slots17.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xMax, yMax)});
        slots17.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMin, yMin), new PointF(xHalf, yHalf)});
        slots17.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        CollageLayout layout5 = new CollageLayout(slots17);
        ArrayList slots18 = CollageLayoutCopier.addLayout(this.collageLayouts, layout5);
        // Three pieces that meet at the centre: a quadrilateral on the left edge, a triangle on
        // the yMax edge, and a quadrilateral on the right.
        slots18.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yHalf), new PointF(xMin, yMax)});
        slots18.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        slots18.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xHalf, yHalf)});
        CollageLayout layout6 = new CollageLayout(slots18);
        ArrayList slots19 = CollageLayoutCopier.addLayout(this.collageLayouts, layout6);
        // A Y-shaped split: a triangle on the yMin edge, then two quadrilaterals that run from the
        // centre down to yMax on either side of xHalf.
        slots19.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xHalf, yHalf)});
        slots19.add(new PointF[]{new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yHalf)});
        slots19.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yHalf), new PointF(xHalf, yMax), new PointF(xMin, yMax)});
        CollageLayout layout7 = new CollageLayout(slots19);
        ArrayList slots20 = CollageLayoutCopier.addLayout(this.collageLayouts, layout7);
        // A quadrilateral along the yMin edge reaching down to yHalf on the left, a triangle on
        // the xMax side, and a quadrilateral filling the yHalf..yMax area.
        slots20.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xHalf, yHalf), new PointF(xMin, yHalf)});
        slots20.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yMin), new PointF(xMax, yMax)});
        slots20.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xHalf, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        CollageLayout layout8 = new CollageLayout(slots20);
        ArrayList slots21 = CollageLayoutCopier.addLayout(this.collageLayouts, layout8);
        // A triangle on the xMin edge, with two quadrilaterals above and below yHalf sharing the
        // centre vertex.
        slots21.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yHalf), new PointF(xMin, yMax)});
        slots21.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xMax, yHalf), new PointF(xHalf, yHalf)});
        slots21.add(new PointF[]{new PointF(xMin, yMax), new PointF(xHalf, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMax)});
        CollageLayout layout9 = new CollageLayout(slots21);
        ArrayList slots22 = CollageLayoutCopier.addLayout(this.collageLayouts, layout9);
        // The quarter at xHalf..xMax, yMin..yHalf is a plain rectangle. The rest is split by the
        // line from the centre to (xMin, yMax). The next four layouts move that square to the
        // other corners.
        slots22.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yHalf), new PointF(xMin, yMax)});
        slots22.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        slots22.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, yHalf), new PointF(xHalf, yHalf)});
        CollageLayout layout10 = new CollageLayout(slots22);
        ArrayList slots23 = CollageLayoutCopier.addLayout(this.collageLayouts, layout10);
        // The square quarter is at xMin..xHalf, yMin..yHalf, and the line from the centre to
        // (xMax, yMax) splits the rest.
        slots23.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yHalf)});
        slots23.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xHalf, yHalf)});
        slots23.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xHalf, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        CollageLayout layout11 = new CollageLayout(slots23);
        ArrayList slots24 = CollageLayoutCopier.addLayout(this.collageLayouts, layout11);
        // The square quarter is at xMin..xHalf, yHalf..yMax, and the line from the centre to
        // (xMax, yMin) splits the rest.
        slots24.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMin, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yMax)});
        slots24.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xHalf, yHalf)});
        slots24.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xHalf, yMax)});
        CollageLayout layout12 = new CollageLayout(slots24);
        ArrayList slots25 = CollageLayoutCopier.addLayout(this.collageLayouts, layout12);
        // The square quarter is at xHalf..xMax, yHalf..yMax, and the line from the centre to
        // (xMin, yMin) splits the rest.
        slots25.add(new PointF[]{new PointF(xMax, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yHalf), new PointF(xMax, yHalf)});
        slots25.add(new PointF[]{new PointF(xMax, yHalf), new PointF(xHalf, yHalf), new PointF(xMin, yMin), new PointF(xMax, yMin)});
        slots25.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yHalf), new PointF(xHalf, yMax), new PointF(xMin, yMax)});
        CollageLayout layout13 = new CollageLayout(slots25);
        ArrayList slots26 = CollageLayoutCopier.addLayout(this.collageLayouts, layout13);
        // A triangle with its base on the yMin edge and its apex at (xHalf, yMax), plus the two
        // side triangles that fill the corners.
        slots26.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xHalf, yMax)});
        slots26.add(new PointF[]{new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xHalf, yMax)});
        slots26.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMax), new PointF(xMin, yMax)});
        CollageLayout layout14 = new CollageLayout(slots26);
        ArrayList slots27 = CollageLayoutCopier.addLayout(this.collageLayouts, layout14);
        // The same split turned over: the apex is at (xHalf, yMin) and the base lies on the yMax
        // edge.
        slots27.add(new PointF[]{new PointF(xMin, yMax), new PointF(xHalf, yMin), new PointF(xMax, yMax)});
        slots27.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, yMax)});
        slots27.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xMin, yMax)});
        CollageLayout layout15 = new CollageLayout(slots27);
        ArrayList slots28 = CollageLayoutCopier.addLayout(this.collageLayouts, layout15);
        // The slanted edge from (xMax, yThird) to (xMin, yTwoThirds) has its midpoint exactly at
        // the centre. With w = 900 and h = 1200 it runs from (900, 400) to (0, 800), and the
        // midpoint is (450, 600). The lower part is then cut from the centre to (xTwoThirds,
        // yMax).
        slots28.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xMax, yThird), new PointF(xMin, yTwoThirds)});
        slots28.add(new PointF[]{new PointF(xMin, yMax), new PointF(xMin, yTwoThirds), new PointF(xHalf, yHalf), new PointF(xTwoThirds, yMax)});
        slots28.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xMax, yThird), new PointF(xMax, yMax), new PointF(xTwoThirds, yMax)});
        CollageLayout layout16 = new CollageLayout(slots28);
        ArrayList slots29 = CollageLayoutCopier.addLayout(this.collageLayouts, layout16);
        // A diagonal band between two parallel edges, (xMin, yHalf)–(xMax, yMin) and (xMin,
        // yMax)–(xMax, yHalf), with corner triangles on both sides.
        slots29.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xMin, yHalf)});
        slots29.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMax, yMin), new PointF(xMax, yHalf), new PointF(xMin, yMax)});
        slots29.add(new PointF[]{new PointF(xMax, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        CollageLayout layout17 = new CollageLayout(slots29);
        ArrayList slots30 = CollageLayoutCopier.addLayout(this.collageLayouts, layout17);
        // The band runs the other way, between (xMin, yMin)–(xMax, yHalf) and (xMin, yHalf)–(xMax,
        // yMax).
        slots30.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yMin), new PointF(xMax, yHalf)});
        slots30.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMax, yHalf), new PointF(xMax, yMax), new PointF(xMin, yHalf)});
        slots30.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMax, yMax), new PointF(xMin, yMax)});
        CollageLayout layout18 = new CollageLayout(slots30);
        ArrayList slots31 = CollageLayoutCopier.addLayout(this.collageLayouts, layout18);
        // A parallelogram between the edges (xHalf, yMin)–(xMin, yMax) and (xMax, yMin)–(xHalf,
        // yMax), with side triangles.
        slots31.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xMin, yMax)});
        slots31.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xHalf, yMax), new PointF(xMin, yMax)});
        slots31.add(new PointF[]{new PointF(xMax, yMin), new PointF(xMax, yMax), new PointF(xHalf, yMax)});
        CollageLayout layout19 = new CollageLayout(slots31);
        ArrayList slots32 = CollageLayoutCopier.addLayout(this.collageLayouts, layout19);
        // A parallelogram between (xMin, yMin)–(xHalf, yMax) and (xHalf, yMin)–(xMax, yMax).
        slots32.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMax), new PointF(xMin, yMax)});
        slots32.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xMax, yMax), new PointF(xHalf, yMax)});
        slots32.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, yMax)});
        CollageLayout layout20 = new CollageLayout(slots32);
        ArrayList slots33 = CollageLayoutCopier.addLayout(this.collageLayouts, layout20);
        slots33.add(new PointF[]{new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xMin, yHalf)});
        // 0.5833333F is about seven twelfths, so with h = 1200 ySevenTwelfths is 700. This makes
        // the xMax-side triangle shorter (legs w/2 and 5h/12) than the xMin-side triangle (legs
        // w/2 and h/2).
        float ySevenTwelfths = 0.5833333F * h;
        slots33.add(new PointF[]{new PointF(xMax, ySevenTwelfths), new PointF(xMax, yMax), new PointF(xHalf, yMax)});
        // The only six-vertex slot in the file. Its edges (xHalf, yMin)–(xMin, yHalf) and (xMax,
        // ySevenTwelfths)–(xHalf, yMax) are the long edges of the two corner triangles.
        slots33.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xMax, yMin), new PointF(xMax, ySevenTwelfths), new PointF(xHalf, yMax),
                new PointF(xMin, yMax), new PointF(xMin, yHalf)});
        CollageLayout layout21 = new CollageLayout(slots33);
        ArrayList slots34 = CollageLayoutCopier.addLayout(this.collageLayouts, layout21);
        // The middle third at full height, the left third from y25 down to yMax, and the right
        // third from yMin to y75. The areas xMin..xThird above y25 and xTwoThirds..xMax below y75
        // get no slot.
        slots34.add(new PointF[]{new PointF(xThird, yMax), new PointF(xThird, yMin), new PointF(xTwoThirds, yMin), new PointF(xTwoThirds, yMax)});
        slots34.add(new PointF[]{new PointF(xMin, yMax), new PointF(xThird, yMax), new PointF(xThird, y25), new PointF(xMin, y25)});
        slots34.add(new PointF[]{new PointF(xTwoThirds, y75), new PointF(xMax, y75), new PointF(xMax, yMin), new PointF(xTwoThirds, yMin)});
        ArrayList slots35 = CollageLayoutCopier.addLayout(slots34, this.collageLayouts);
        slots35.add(new PointF[]{new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yMin), new PointF(xMin, yMin)});
        slots35.add(new PointF[]{new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin), new PointF(xHalf, yMin)});
        // 0.8888889F and 0.11111111F are about eight and one ninths. With h = 900 the centred
        // inset runs from y 100 to 800 and spans the middle third of the width.
        float yEightNinths = 0.8888889F * h;
        float yOneNinth = h * 0.11111111F;
        slots35.add(new PointF[]{new PointF(xThird, yEightNinths), new PointF(xThird, yOneNinth),
                new PointF(xTwoThirds, yOneNinth), new PointF(xTwoThirds, yEightNinths)});
        CollageLayout layout22 = new CollageLayout(slots35);
        // clearIndex again names the inset at index 2, which overlaps both halves.
        layout22.clearIndex = 2;
        ArrayList slots36 = CollageLayoutCopier.addLayout(this.collageLayouts, layout22);
        // The left two thirds at full height, and the right third cut at yThird.
        slots36.add(new PointF[]{new PointF(xTwoThirds, yMax), new PointF(xTwoThirds, yMin), new PointF(xMin, yMin), new PointF(xMin, yMax)});
        slots36.add(new PointF[]{new PointF(xMax, yMax), new PointF(xMax, yThird), new PointF(xTwoThirds, yThird), new PointF(xTwoThirds, yMax)});
        slots36.add(new PointF[]{new PointF(xMax, yThird), new PointF(xMax, yMin), new PointF(xTwoThirds, yMin), new PointF(xTwoThirds, yThird)});
        CollageLayout layout23 = new CollageLayout(slots36);
        ArrayList slots37 = CollageLayoutCopier.addLayout(this.collageLayouts, layout23);
        // The right third at full height, and the left two thirds cut at yThird.
        slots37.add(new PointF[]{new PointF(xTwoThirds, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin), new PointF(xTwoThirds, yMin)});
        slots37.add(new PointF[]{new PointF(xMin, yMax), new PointF(xTwoThirds, yMax), new PointF(xTwoThirds, yThird), new PointF(xMin, yThird)});
        slots37.add(new PointF[]{new PointF(xMin, yThird), new PointF(xMin, yMin), new PointF(xTwoThirds, yMin), new PointF(xTwoThirds, yThird)});
        ArrayList slots38 = CollageLayoutCopier.addLayout(slots37, this.collageLayouts);
        // Two diagonally opposite quarters, xMin..xHalf by yMin..yHalf and xHalf..xMax by
        // yHalf..yMax, plus a centred inset.
        slots38.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, yMin), new PointF(xMin, yMin), new PointF(xMin, yHalf)});
        slots38.add(new PointF[]{new PointF(xMax, yMax), new PointF(xMax, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yMax)});
        // The inset spans 30–70% on both axes. With w = 1000 that is x 300 to 700, so it covers
        // the corners of both quarters.
        float x30 = w * 0.3F;
        float y30 = 0.3F * h;
        float y70 = h * 0.7F;
        float x70 = w * 0.7F;
        slots38.add(new PointF[]{new PointF(x30, y30), new PointF(x30, y70), new PointF(x70, y70), new PointF(x70, y30)});
        CollageLayout layout24 = new CollageLayout(slots38);
        // As in the other inset layouts, clearIndex marks the inset at index 2.
        layout24.clearIndex = 2;
        ArrayList slots39 = CollageLayoutCopier.addLayout(this.collageLayouts, layout24);
        // The right half at full height, and the left half split at half height.
        slots39.add(new PointF[]{new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin), new PointF(xHalf, yMin)});
        slots39.add(new PointF[]{new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yHalf), new PointF(xMin, yHalf)});
        slots39.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMin), new PointF(xHalf, yMin), new PointF(xHalf, yHalf)});
        ArrayList slots40 = CollageLayoutCopier.addLayout(slots39, this.collageLayouts);
        // Shape-masked layouts: each slot is the bounding box of its mask drawable.
        slots40.add(new PointF[]{new PointF(0.55371094F * w, 0.75097656F * h), new PointF(0.55371094F * w, 0.25390625F * h),
                new PointF(0.056640625F * w, 0.25390625F * h), new PointF(0.056640625F * w, 0.75097656F * h)});
        slots40.add(new PointF[]{new PointF(0.9453125F * w, 0.49023438F * h), new PointF(0.9453125F * w, 0.068359375F * h),
                new PointF(0.5234375F * w, 0.068359375F * h), new PointF(0.5234375F * w, 0.49023438F * h)});
        slots40.add(new PointF[]{new PointF(0.9453125F * w, 0.93359375F * h), new PointF(0.9453125F * w, 0.51171875F * h),
                new PointF(0.5234375F * w, 0.51171875F * h), new PointF(0.5234375F * w, 0.93359375F * h)});
        CollageLayout layout25 = new CollageLayout(slots40);
        // maskPairs is read from the layout and filled in place. Slots 0 and 1 get a MaskPair
        // directly, and slot 2 goes through CollageMaskAssigner.addMask with the same drawable.
        // The star, heart, triacontadigon, round-corner, triangle, cloud, hexagon and mask_03
        // layouts repeat this three-step pattern.
        ArrayList heptagonMasks = layout25.maskPairs;
        heptagonMasks.add(new MaskPair(0, R.drawable.mask_heptagon));
        heptagonMasks.add(new MaskPair(1, R.drawable.mask_heptagon));
        CollageMaskAssigner.addMask(2, R.drawable.mask_heptagon, heptagonMasks);
        ArrayList slots41 = CollageLayoutCopier.addLayout(this.collageLayouts, layout25);
        // Star layout boxes. Slot 1 starts at xMin, and its right edge near 0.524w passes the left
        // edge of slot 2 near 0.512w, so those two boxes overlap.
        slots41.add(new PointF[]{new PointF(0.783729F * w, 0.50338036F * h), new PointF(0.783729F * w, 0.001953125F * h),
                new PointF(0.25585938F * w, 0.001953125F * h), new PointF(0.25585938F * w, 0.50338036F * h)});
        slots41.add(new PointF[]{new PointF(0.5239634F * w, 0.997521F * h), new PointF(0.5239634F * w, 0.49609375F * h),
                new PointF(xMin, 0.49609375F * h), new PointF(xMin, 0.997521F * h)});
        slots41.add(new PointF[]{new PointF(0.99661964F * w, 0.8959585F * h), new PointF(0.99661964F * w, 0.43544465F * h),
                new PointF(0.511821F * w, 0.43544465F * h), new PointF(0.511821F * w, 0.8959585F * h)});
        CollageLayout layout26 = new CollageLayout(slots41);
        ArrayList starMasks = layout26.maskPairs;
        starMasks.add(new MaskPair(0, R.drawable.mask_star));
        starMasks.add(new MaskPair(1, R.drawable.mask_star));
        CollageMaskAssigner.addMask(2, R.drawable.mask_star, starMasks);
        ArrayList slots42 = CollageLayoutCopier.addLayout(this.collageLayouts, layout26);
        // Heart layout: three boxes stepped across the canvas from the xMin, yMin corner towards
        // the xMax, yMax corner.
        slots42.add(new PointF[]{new PointF(0.5284446F * w, 0.43444604F * h), new PointF(0.5284446F * w, 0.01171875F * h),
                new PointF(w * 0.04296875F, 0.01171875F * h), new PointF(w * 0.04296875F, 0.43444604F * h)});
        slots42.add(new PointF[]{new PointF(0.7770597F * w, 0.71708095F * h), new PointF(0.7770597F * w, 0.32617188F * h),
                new PointF(0.328125F * w, 0.32617188F * h), new PointF(0.328125F * w, 0.71708095F * h)});
        slots42.add(new PointF[]{new PointF(0.9968111F * w, 0.9956038F * h), new PointF(0.9968111F * w, 0.62890625F * h),
                new PointF(0.5756819F * w, 0.62890625F * h), new PointF(0.5756819F * w, 0.9956038F * h)});
        CollageLayout layout27 = new CollageLayout(slots42);
        ArrayList heartMasks = layout27.maskPairs;
        heartMasks.add(new MaskPair(0, R.drawable.mask_heart));
        heartMasks.add(new MaskPair(1, R.drawable.mask_heart));
        CollageMaskAssigner.addMask(2, R.drawable.mask_heart, heartMasks);
        ArrayList slots43 = CollageLayoutCopier.addLayout(this.collageLayouts, layout27);
        // Boxes for the triacontadigon mask, each given the mask at indices 0 to 2 below.
        slots43.add(new PointF[]{new PointF(0.5683594F * w, 0.5917969F * h), new PointF(0.5683594F * w, 0.04296875F * h),
                new PointF(0.01953125F * w, 0.04296875F * h), new PointF(0.01953125F * w, 0.5917969F * h)});
        slots43.add(new PointF[]{new PointF(0.9765625F * w, 0.46484375F * h), new PointF(0.9765625F * w, 0.0078125F * h),
                new PointF(0.51953125F * w, 0.0078125F * h), new PointF(0.51953125F * w, 0.46484375F * h)});
        slots43.add(new PointF[]{new PointF(0.8125F * w, 0.9511719F * h), new PointF(0.8125F * w, 0.46875F * h),
                new PointF(0.33007812F * w, 0.46875F * h), new PointF(0.33007812F * w, 0.9511719F * h)});
        CollageLayout layout28 = new CollageLayout(slots43);
        ArrayList triacontadigonMasks = layout28.maskPairs;
        triacontadigonMasks.add(new MaskPair(0, R.drawable.mask_triacontadigon));
        triacontadigonMasks.add(new MaskPair(1, R.drawable.mask_triacontadigon));
        CollageMaskAssigner.addMask(2, R.drawable.mask_triacontadigon, triacontadigonMasks);
        ArrayList slots44 = CollageLayoutCopier.addLayout(this.collageLayouts, layout28);
        // The round-corner layout uses a box x25..x75 centred across the yMin..yHalf half, above
        // two yHalf..yMax quarters. With w = 1000 the top box spans x 250 to 750.
        float x75 = w * 0.75F;
        float x25 = w * 0.25F;
        slots44.add(new PointF[]{new PointF(x75, yHalf), new PointF(x75, yMin), new PointF(x25, yMin), new PointF(x25, yHalf)});
        slots44.add(new PointF[]{new PointF(xHalf, yMax), new PointF(xHalf, yHalf), new PointF(xMin, yHalf), new PointF(xMin, yMax)});
        slots44.add(new PointF[]{new PointF(xMax, yMax), new PointF(xMax, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yMax)});
        CollageLayout layout29 = new CollageLayout(slots44);
        ArrayList roundCornerMasks = layout29.maskPairs;
        roundCornerMasks.add(new MaskPair(0, R.drawable.mask_squre_round_coner));
        roundCornerMasks.add(new MaskPair(1, R.drawable.mask_squre_round_coner));
        CollageMaskAssigner.addMask(2, R.drawable.mask_squre_round_coner, roundCornerMasks);
        ArrayList slots45 = CollageLayoutCopier.addLayout(this.collageLayouts, layout29);
        // Boxes for the triangle mask. Slots 0 and 2 both start near the xMin edge, one above the
        // other.
        slots45.add(new PointF[]{new PointF(0.501439F * w, 0.44387355F * h), new PointF(0.501439F * w, h * 0.037109375F),
                new PointF(0.0390625F * w, h * 0.037109375F), new PointF(0.0390625F * w, 0.44387355F * h)});
        slots45.add(new PointF[]{new PointF(0.9753449F * w, 0.5871551F * h), new PointF(0.9753449F * w, 0.14382784F * h),
                new PointF(0.47140655F * w, 0.14382784F * h), new PointF(0.47140655F * w, 0.5871551F * h)});
        slots45.add(new PointF[]{new PointF(0.624875F * w, 0.9864531F * h), new PointF(0.624875F * w, 0.4699997F * h),
                new PointF(0.037812784F * w, 0.4699997F * h), new PointF(0.037812784F * w, 0.9864531F * h)});
        CollageLayout layout30 = new CollageLayout(slots45);
        ArrayList triangleMasks = layout30.maskPairs;
        triangleMasks.add(new MaskPair(0, R.drawable.mask_triangle));
        triangleMasks.add(new MaskPair(1, R.drawable.mask_triangle));
        CollageMaskAssigner.addMask(2, R.drawable.mask_triangle, triangleMasks);
        ArrayList slots46 = CollageLayoutCopier.addLayout(this.collageLayouts, layout30);
        // Boxes for the cloud mask, a large one at the xMin, yMin side and two smaller ones on the
        // xMax side.
        slots46.add(new PointF[]{new PointF(0.5833558F * w, 0.60023797F * h), new PointF(0.5833558F * w, h * 0.041015625F),
                new PointF(w * 0.041015625F, h * 0.041015625F), new PointF(w * 0.041015625F, 0.60023797F * h)});
        slots46.add(new PointF[]{new PointF(0.9602079F * w, 0.41088587F * h), new PointF(0.9602079F * w, 0.0390625F * h),
                new PointF(0.5996094F * w, 0.0390625F * h), new PointF(0.5996094F * w, 0.41088587F * h)});
        slots46.add(new PointF[]{new PointF(0.9584658F * w, 0.9600058F * h), new PointF(0.9584658F * w, 0.43893456F * h),
                new PointF(0.453125F * w, 0.43893456F * h), new PointF(0.453125F * w, 0.9600058F * h)});
        CollageLayout layout31 = new CollageLayout(slots46);
        ArrayList cloudMasks = layout31.maskPairs;
        cloudMasks.add(new MaskPair(0, R.drawable.mask_round_cloud));
        cloudMasks.add(new MaskPair(1, R.drawable.mask_round_cloud));
        CollageMaskAssigner.addMask(2, R.drawable.mask_round_cloud, cloudMasks);
        ArrayList slots47 = CollageLayoutCopier.addLayout(this.collageLayouts, layout31);
        slots47.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yMin)});
        slots47.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin)});
        // The frame spans 20–80% on both axes, taller than the 25–75% inset used earlier. With h =
        // 1200 it runs from y 240 to 960.
        PointF[] frame = new PointF[4];
        float y20 = 0.2F * h;
        frame[0] = new PointF(x20, y20);
        float y80 = h * 0.8F;
        frame[1] = new PointF(x20, y80);
        PointF frameCorner = new PointF(x80, y80);
        frame[2] = frameCorner;
        frame[3] = new PointF(x80, y20);
        slots47.add(frame);
        CollageLayout layout32 = new CollageLayout(slots47);
        // Only slot 2 gets a mask here. The MaskPair is added straight to maskPairs without
        // CollageMaskAssigner, so the two halves stay plain rectangles.
        layout32.maskPairs.add(new MaskPair(2, R.drawable.mask_heart));
        layout32.clearIndex = 2;
        ArrayList slots48 = CollageLayoutCopier.addLayout(this.collageLayouts, layout32);
        // 0.33F and 0.66F are not exact thirds. With w = 1000 the columns are 0–330, 330–660 and
        // 660–1000, so the last cell is 340 wide. The three cells form a diagonal staircase that
        // is square only when w equals h.
        float x33 = w * 0.33F;
        float y33 = 0.33F * h;
        slots48.add(new PointF[]{new PointF(x33, y33), new PointF(x33, yMin), new PointF(xMin, yMin), new PointF(xMin, y33)});
        float x66 = w * 0.66F;
        float y66 = h * 0.66F;
        slots48.add(new PointF[]{new PointF(x66, y66), new PointF(x66, y33), new PointF(x33, y33), new PointF(x33, y66)});
        slots48.add(new PointF[]{new PointF(xMax, yMax), new PointF(xMax, y66), new PointF(x66, y66), new PointF(x66, yMax)});
        ArrayList slots49 = CollageLayoutCopier.addLayout(slots48, this.collageLayouts);
        // The same three column bounds as the staircase, but each slot is offset to a different
        // vertical span.
        slots49.add(new PointF[]{new PointF(x33, yMax), new PointF(x33, 0.42486086F * h), new PointF(xMin, 0.42486086F * h),
                new PointF(xMin, yMax)});
        slots49.add(new PointF[]{new PointF(x66, 0.7829313F * h), new PointF(x66, 0.21706864F * h),
                new PointF(x33, 0.21706864F * h), new PointF(x33, 0.7829313F * h)});
        slots49.add(new PointF[]{new PointF(xMax, 0.57513916F * h), new PointF(xMax, 0.009276438F * h),
                new PointF(x66, 0.009276438F * h), new PointF(x66, 0.57513916F * h)});
        ArrayList slots50 = CollageLayoutCopier.addLayout(slots49, this.collageLayouts);
        // Two quarters on the xMin side and one at xHalf..xMax, yHalf..yMax. The quarter
        // xHalf..xMax, yMin..yHalf gets no slot.
        slots50.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, yMin), new PointF(xMin, yMin), new PointF(xMin, yHalf)});
        slots50.add(new PointF[]{new PointF(xHalf, yMax), new PointF(xHalf, yHalf), new PointF(xMin, yHalf), new PointF(xMin, yMax)});
        slots50.add(new PointF[]{new PointF(xMax, yMax), new PointF(xMax, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yMax)});
        ArrayList slots51 = CollageLayoutCopier.addLayout(slots50, this.collageLayouts);
        slots51.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMin)});
        slots51.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf)});
        // Top and bottom halves with the 20–80% frame at index 2. The frame alone is given
        // mask_circle and marked with clearIndex.
        slots51.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20)});
        CollageLayout layout33 = new CollageLayout(slots51);
        layout33.maskPairs.add(new MaskPair(2, R.drawable.mask_circle));
        layout33.clearIndex = 2;
        ArrayList slots52 = CollageLayoutCopier.addLayout(this.collageLayouts, layout33);
        // The left slots reach x58 and the right slot starts at x42. With w = 1000 they overlap
        // over x 420 to 580, and all three slots get hexagon masks.
        float x58 = 0.58F * w;
        slots52.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yHalf), new PointF(x58, yHalf), new PointF(x58, yMin)});
        slots52.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMax), new PointF(x58, yMax), new PointF(x58, yHalf)});
        float x42 = 0.42F * w;
        slots52.add(new PointF[]{new PointF(x42, y25), new PointF(x42, y75), new PointF(xMax, y75), new PointF(xMax, y25)});
        CollageLayout layout34 = new CollageLayout(slots52);
        ArrayList hexagonMasks = layout34.maskPairs;
        hexagonMasks.add(new MaskPair(0, R.drawable.mask_hexagon));
        hexagonMasks.add(new MaskPair(1, R.drawable.mask_hexagon));
        CollageMaskAssigner.addMask(2, R.drawable.mask_hexagon, hexagonMasks);
        ArrayList slots53 = CollageLayoutCopier.addLayout(this.collageLayouts, layout34);
        slots53.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yMin)});
        slots53.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin)});
        // A diamond whose four vertices are the edge midpoints of the 25–75% box. With w = h =
        // 1000 they are (250, 500), (500, 750), (750, 500) and (500, 250). It has clearIndex 2 but
        // no mask.
        slots53.add(new PointF[]{new PointF(x25, yHalf), new PointF(xHalf, y75), new PointF(x75, yHalf), new PointF(xHalf, y25)});
        CollageLayout layout35 = new CollageLayout(slots53);
        layout35.clearIndex = 2;
        ArrayList slots54 = CollageLayoutCopier.addLayout(this.collageLayouts, layout35);
        // Top and bottom halves with a heart-masked 20–80% frame at index 2. It matches the
        // earlier heart-frame layout except that those halves were left and right.
        slots54.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMin)});
        slots54.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf)});
        PointF[] frame1 = new PointF[4];
        frame1[0] = new PointF(x20, y20);
        frame1[1] = new PointF(x20, y80);
        PointF frameCorner1 = new PointF(x80, y80);
        frame1[2] = frameCorner1;
        frame1[3] = new PointF(x80, y20);
        slots54.add(frame1);
        CollageLayout layout36 = new CollageLayout(slots54);
        layout36.maskPairs.add(new MaskPair(2, R.drawable.mask_heart));
        layout36.clearIndex = 2;
        ArrayList slots55 = CollageLayoutCopier.addLayout(this.collageLayouts, layout36);
        // Left and right halves with the 20–80% frame at index 2, masked with mask_hexagon.
        slots55.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yMin)});
        slots55.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin)});
        slots55.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80),
                new PointF(x80, y20)});
        CollageLayout layout37 = new CollageLayout(slots55);
        layout37.maskPairs.add(new MaskPair(2, R.drawable.mask_hexagon));
        layout37.clearIndex = 2;
        ArrayList slots56 = CollageLayoutCopier.addLayout(this.collageLayouts, layout37);
        // A box xMin..xHalf by y25..y75 beside two quarters on the xMax side, all masked with
        // mask_03.
        slots56.add(new PointF[]{new PointF(xHalf, y75), new PointF(xHalf, y25), new PointF(xMin, y25),
                new PointF(xMin, y75)});
        slots56.add(new PointF[]{new PointF(xMax, yHalf), new PointF(xMax, yMin), new PointF(xHalf, yMin),
                new PointF(xHalf, yHalf)});
        slots56.add(new PointF[]{new PointF(xMax, yMax), new PointF(xMax, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yMax)});
        CollageLayout layout38 = new CollageLayout(slots56);
        ArrayList mask03Masks = layout38.maskPairs;
        mask03Masks.add(new MaskPair(0, R.drawable.mask_03));
        mask03Masks.add(new MaskPair(1, R.drawable.mask_03));
        CollageMaskAssigner.addMask(2, R.drawable.mask_03, mask03Masks);
        // This layout is added directly, so no list comes back from addLayout. The next layout
        // therefore starts from a fresh list.
        this.collageLayouts.add(layout38);
        ArrayList slots57 = new ArrayList();
        // With w = 1000 and h = 1200, x40 is 400, x55 is 550, ySixth is 200 and yFiveSixths is
        // 1000. The left slot then overlaps the two right slots between x 400 and 550.
        float x40 = 0.4F * w;
        slots57.add(new PointF[]{new PointF(x40, yHalf), new PointF(xMax, yHalf), new PointF(xMax, yMin),
                new PointF(x40, yMin)});
        slots57.add(new PointF[]{new PointF(x40, yMax), new PointF(xMax, yMax), new PointF(xMax, yHalf), new PointF(x40, yHalf)});
        float ySixth = 0.16666667F * h;
        float x55 = 0.55F * w;
        float yFiveSixths = 0.8333334F * h;
        slots57.add(new PointF[]{new PointF(xMin, ySixth), new PointF(x55, ySixth),
                new PointF(x55, yFiveSixths), new PointF(xMin, yFiveSixths)});
        CollageLayout layout39 = new CollageLayout(slots57);
        // clearIndex marks slot 2, the overlapping box on the xMin side.
        layout39.clearIndex = 2;
        ArrayList slots58 = CollageLayoutCopier.addLayout(this.collageLayouts, layout39);
        // The right two thirds at full height, and the left third split at half height.
        slots58.add(new PointF[]{new PointF(xThird, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin),
                new PointF(xThird, yMin)});
        slots58.add(new PointF[]{new PointF(xMin, yMax), new PointF(xThird, yMax), new PointF(xThird, yHalf), new PointF(xMin, yHalf)});
        slots58.add(new PointF[]{new PointF(xMin, yHalf), new PointF(xMin, yMin), new PointF(xThird, yMin), new PointF(xThird, yHalf)});
        ArrayList slots59 = CollageLayoutCopier.addLayout(slots58, this.collageLayouts);
        slots59.add(new PointF[]{new PointF(xMin, yMin), new PointF(xMin, yMax), new PointF(xHalf, yMax), new PointF(xHalf, yMin)});
        slots59.add(new PointF[]{new PointF(xHalf, yMin), new PointF(xHalf, yMax), new PointF(xMax, yMax), new PointF(xMax, yMin)});
        // Left and right halves with the 20–80% frame, masked with mask_circle and marked by
        // clearIndex 2.
        slots59.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80),
                new PointF(x80, y20)});
        CollageLayout layout40 = new CollageLayout(slots59);
        layout40.maskPairs.add(new MaskPair(2, R.drawable.mask_circle));
        layout40.clearIndex = 2;
        // The last layout is appended directly, since no later block needs a returned slot list.
        this.collageLayouts.add(layout40);
    }
}
