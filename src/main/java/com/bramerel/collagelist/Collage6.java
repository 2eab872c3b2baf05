/*
 * Builds, in its constructor, a series of six-cell collage templates for a canvas whose pixel
 * width and height are passed in. Each cell is a PointF polygon, usually four corners, with every
 * coordinate a fraction of w or h, so the same proportions serve any canvas size. Cell lists are
 * filled one after another with six polygons each. A filled list is then either wrapped in a
 * CollageLayout or passed as is to CollageLayoutCopier.addLayout along with the inherited
 * collageLayouts list, and the list returned by that call is the next one filled. Several later
 * templates also set per-cell mask drawables, and the last template is appended to collageLayouts
 * directly.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;

/**
 * Declares no fields of its own and does all its work in the constructor, filling the inherited
 * collageLayouts. Vertices are absolute pixel values computed from the constructor arguments, so a
 * canvas of a different size needs a new instance.
 */
public class Collage6 extends Collage {
    // Each PointF[] is one cell of a six-cell layout, in pixel coordinates of a width x height canvas.
    public Collage6(int width, int height) {
        // Assigned before anything else, so this instance starts from an empty list. Every
        // addLayout call below and the final add at the end receive this same list.
        this.collageLayouts = new ArrayList<>();
        new ArrayList();
        // Holds the first template's cells. Each of the 36 cell lists in this constructor receives
        // exactly six polygons before it is passed on.
        ArrayList cells = new ArrayList();
        // Float copies of the canvas size. Every vertex below is one of these multiplied by a
        // fraction, so the example canvas of 900 by 1200 gives oneThirdX 300, twoThirdsX 600,
        // oneThirdY 400 and twoThirdsY 800.
        float w = width;
        float h = height;
        // The multipliers 1.0f and 0.0f leave right equal to w and top equal to 0. Likewise left
        // is 0 and bottom is h.
        float right = 1.0f * w;
        // 0.6666667f is the float nearest to two thirds, and 0.33333334f below is the float
        // nearest to one third.
        float twoThirdsY = h * 0.6666667f;
        float top = 0.0f * h;
        float twoThirdsX = 0.6666667f * w;
        // First template. On the 900 by 1200 example this cell spans x 600..900 and y 0..800, a
        // tall block on the right. Its corners run (maxX,maxY), (maxX,minY), (minX,minY),
        // (minX,maxY); later templates often start at a different corner or wind the other way.
        cells.add(new PointF[]{new PointF(right, twoThirdsY), new PointF(right, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, twoThirdsY)});
        float oneThirdY = h * 0.33333334f;
        float oneThirdX = 0.33333334f * w;
        // Spans x 300..600 and y 0..400. Together with the next cell it forms the top row to the
        // left of the tall block.
        cells.add(new PointF[]{new PointF(twoThirdsX, oneThirdY), new PointF(twoThirdsX, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        float left = 0.0f * w;
        cells.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, top), new PointF(left, top), new PointF(left, oneThirdY)});
        // Spans x 0..600 and y 400..800, the middle band left of the tall block. The six cells of
        // this list tile the canvas with no overlap and no gap.
        cells.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY), new PointF(left, oneThirdY), new PointF(left, twoThirdsY)});
        float bottom = 1.0f * h;
        // With the next cell this forms the bottom row: x 0..300 and x 300..900, both over y
        // 800..1200.
        cells.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(oneThirdX, twoThirdsY), new PointF(left, twoThirdsY), new PointF(left, bottom)});
        cells.add(new PointF[]{new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        // The first cell list is wrapped in a CollageLayout here before being passed on. Later
        // lists are sometimes passed without a wrapper.
        CollageLayout collageLayout = new CollageLayout(cells);
        // The returned list is where the second template's cells go. Every cell list after the
        // first is obtained from the previous addLayout call, so a list can only be filled after
        // the call that returns it.
        ArrayList cells2 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout);
        // Second template: three equal cells across the top third, a full-width band across the
        // middle third, and a bottom row split at twoThirdsX.
        cells2.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, oneThirdY)});
        cells2.add(new PointF[]{new PointF(twoThirdsX, oneThirdY), new PointF(twoThirdsX, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells2.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, top), new PointF(left, top), new PointF(left, oneThirdY)});
        cells2.add(new PointF[]{new PointF(right, twoThirdsY), new PointF(right, oneThirdY), new PointF(left, oneThirdY), new PointF(left, twoThirdsY)});
        cells2.add(new PointF[]{new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, twoThirdsY), new PointF(left, twoThirdsY), new PointF(left, bottom)});
        cells2.add(new PointF[]{new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, bottom)});
        CollageLayout collageLayout2 = new CollageLayout(cells2);
        // Returns the list for the third template, so the calls must stay in order.
        ArrayList cells3 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout2);
        // Third template: thirds on both axes. Its cells are x 0..1/3 at the bottom, a band x
        // 0..2/3 in the middle, the top-left cell, a top band x 1/3..1, a middle-right cell, and a
        // bottom band x 1/3..1.
        cells3.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(oneThirdX, twoThirdsY), new PointF(left, twoThirdsY), new PointF(left, bottom)});
        cells3.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY), new PointF(left, oneThirdY), new PointF(left, twoThirdsY)});
        cells3.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, top), new PointF(left, top), new PointF(left, oneThirdY)});
        cells3.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells3.add(new PointF[]{new PointF(right, twoThirdsY), new PointF(right, oneThirdY), new PointF(twoThirdsX, oneThirdY), new PointF(twoThirdsX, twoThirdsY)});
        cells3.add(new PointF[]{new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        // Here the filled list itself is passed, with collageLayouts as the second argument, and
        // no CollageLayout is built in this class. Both argument orders recur below, and each call
        // returns the list for the next template.
        ArrayList cells4 = CollageLayoutCopier.addLayout(cells3, this.collageLayouts);
        // Fourth template: three columns at the thirds of w, each split in two. The left column
        // splits at oneThirdY, the middle at twoThirdsY and the right at oneThirdY. These corners
        // wind the opposite way from the first template, starting at the bottom-left.
        cells4.add(new PointF[]{new PointF(left, bottom), new PointF(left, oneThirdY), new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, bottom)});
        cells4.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells4.add(new PointF[]{new PointF(oneThirdX, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells4.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells4.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, oneThirdY), new PointF(twoThirdsX, oneThirdY)});
        cells4.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, oneThirdY)});
        // Wrapped explicitly, as with the first and second templates.
        CollageLayout collageLayout3 = new CollageLayout(cells4);
        ArrayList cells5 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout3);
        // Fifth template: the same three columns with their split heights flipped. The left and
        // right split at twoThirdsY and the middle at oneThirdY.
        cells5.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        cells5.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, twoThirdsY)});
        cells5.add(new PointF[]{new PointF(oneThirdX, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, oneThirdY), new PointF(oneThirdX, oneThirdY)});
        cells5.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, oneThirdY), new PointF(oneThirdX, oneThirdY)});
        cells5.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY)});
        cells5.add(new PointF[]{new PointF(right, twoThirdsY), new PointF(right, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, twoThirdsY)});
        CollageLayout collageLayout4 = new CollageLayout(cells5);
        ArrayList cells6 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout4);
        // Sixth template: the left two thirds hold three stacked full-height-third bands spanning
        // x 0..2/3. The right third holds three stacked cells, one per third of h.
        cells6.add(new PointF[]{new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, twoThirdsY), new PointF(left, twoThirdsY), new PointF(left, bottom)});
        cells6.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY), new PointF(left, oneThirdY), new PointF(left, twoThirdsY)});
        cells6.add(new PointF[]{new PointF(twoThirdsX, oneThirdY), new PointF(twoThirdsX, top), new PointF(left, top), new PointF(left, oneThirdY)});
        cells6.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, oneThirdY)});
        cells6.add(new PointF[]{new PointF(right, twoThirdsY), new PointF(right, oneThirdY), new PointF(twoThirdsX, oneThirdY), new PointF(twoThirdsX, twoThirdsY)});
        cells6.add(new PointF[]{new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, bottom)});
        ArrayList cells7 = CollageLayoutCopier.addLayout(cells6, this.collageLayouts);
        // Seventh template. It uses the rounded fractions 0.33, 0.66 and 0.35 rather than the
        // shared thirds, so on the 900 by 1200 example its column edges are at 297 and 594 instead
        // of 300 and 600. The left column splits at y 792.
        cells7.add(new PointF[]{new PointF(0.33f * w, h * 0.66f), new PointF(0.33f * w, top), new PointF(left, top), new PointF(left, h * 0.66f)});
        cells7.add(new PointF[]{new PointF(0.33f * w, bottom), new PointF(0.33f * w, h * 0.66f), new PointF(left, h * 0.66f), new PointF(left, bottom)});
        // The right column splits at 0.35h (420 on the example). The middle column splits at halfY
        // (600), so each of the three columns is cut at a different height.
        cells7.add(new PointF[]{new PointF(right, bottom), new PointF(right, 0.35f * h), new PointF(0.66f * w, 0.35f * h), new PointF(0.66f * w, bottom)});
        // halfY is first defined here and reused by many later templates.
        float halfY = h * 0.5f;
        cells7.add(new PointF[]{new PointF(0.66f * w, bottom), new PointF(0.66f * w, halfY), new PointF(0.33f * w, halfY), new PointF(0.33f * w, bottom)});
        cells7.add(new PointF[]{new PointF(0.66f * w, halfY), new PointF(0.66f * w, top), new PointF(0.33f * w, top), new PointF(0.33f * w, halfY)});
        cells7.add(new PointF[]{new PointF(right, 0.35f * h), new PointF(right, top), new PointF(0.66f * w, top), new PointF(0.66f * w, 0.35f * h)});
        ArrayList cells8 = CollageLayoutCopier.addLayout(cells7, this.collageLayouts);
        // halfX is first defined here. On the example it is 450.
        float halfX = w * 0.5f;
        // Eighth template: diagonal pieces. This array has only three points, the triangle
        // (0,600), (0,1200), (450,1200) on the example. Cell arrays in this constructor hold
        // three, four or five points.
        cells8.add(new PointF[]{new PointF(left, halfY), new PointF(left, bottom), new PointF(halfX, bottom)});
        // Interior vertices such as (0.441w, 0.444h) and (0.195w, 0.691h) appear again in the next
        // cell, so the two pieces share an edge. Changing one copy without the other opens a gap
        // or an overlap.
        cells8.add(new PointF[]{new PointF(0.44101056f * w, h * 0.44402093f), new PointF(left, top), new PointF(left, halfY), new PointF(w * 0.19479172f, h * 0.69096506f)});
        cells8.add(new PointF[]{new PointF(right, bottom), new PointF(0.44101056f * w, h * 0.44402093f), new PointF(w * 0.19479172f, h * 0.69096506f), new PointF(halfX, bottom)});
        // The vertex (0.749w, 0.248h) is shared with the next cell in the same way.
        cells8.add(new PointF[]{new PointF(0.7486878f * w, 0.24837157f * h), new PointF(halfX, top), new PointF(left, top), new PointF(halfX, halfY)});
        cells8.add(new PointF[]{new PointF(right, halfY), new PointF(0.7486878f * w, 0.24837157f * h), new PointF(halfX, halfY), new PointF(right, bottom)});
        // Three of the four points lie on the right edge x = w, so this cell is the triangle
        // between (w, halfY), (w, 0) and (halfX, 0).
        cells8.add(new PointF[]{new PointF(right, halfY), new PointF(right, 0.22927651f * h), new PointF(right, top), new PointF(halfX, top)});
        ArrayList cells9 = CollageLayoutCopier.addLayout(cells8, this.collageLayouts);
        // Ninth template: every cell includes the centre point (halfX, halfY), so the six pieces
        // fan out from the middle of the canvas like a pinwheel.
        cells9.add(new PointF[]{new PointF(0.48f * w, bottom), new PointF(halfX, halfY), new PointF(left, 0.73f * h), new PointF(left, bottom)});
        cells9.add(new PointF[]{new PointF(right, 0.85f * h), new PointF(halfX, halfY), new PointF(halfX, bottom), new PointF(right, bottom)});
        cells9.add(new PointF[]{new PointF(left, 0.71f * h), new PointF(halfX, halfY), new PointF(left, 0.02f * h), new PointF(left, 0.55561525f * h)});
        cells9.add(new PointF[]{new PointF(halfX, halfY), new PointF(0.6f * w, top), new PointF(0.30102903f * w, top), new PointF(left, top)});
        // quarterY is first defined here (300 on the example) and reused by later templates.
        float quarterY = 0.25f * h;
        cells9.add(new PointF[]{new PointF(0.62f * w, top), new PointF(halfX, halfY), new PointF(right, quarterY), new PointF(right, top)});
        cells9.add(new PointF[]{new PointF(right, 0.27f * h), new PointF(halfX, halfY), new PointF(right, 0.83f * h), new PointF(right, 0.48489687f * h)});
        ArrayList cells10 = CollageLayoutCopier.addLayout(cells9, this.collageLayouts);
        // Tenth template: six diagonal stripes cut parallel to the line from (w,0) to (0,h), at
        // fractions 0.331 and 0.665 along each edge. This array repeats (left, top), so its four
        // entries describe the top-left triangle (0,0), (0.331w,0), (0,0.331h).
        cells10.add(new PointF[]{new PointF(w * 0.3311213f, top), new PointF(left, top), new PointF(left, top), new PointF(left, 0.3311213f * h)});
        cells10.add(new PointF[]{new PointF(w * 0.6654239f, top), new PointF(w * 0.3311213f, top), new PointF(left, 0.3311213f * h), new PointF(left, h * 0.6654239f)});
        // The lower edge of this stripe is the full diagonal from (w,0) to (0,h). The next cell
        // starts on the same line.
        cells10.add(new PointF[]{new PointF(right, top), new PointF(w * 0.6654239f, top), new PointF(left, h * 0.6654239f), new PointF(left, bottom)});
        cells10.add(new PointF[]{new PointF(right, 0.3311213f * h), new PointF(right, top), new PointF(left, bottom), new PointF(w * 0.3311213f, bottom)});
        cells10.add(new PointF[]{new PointF(right, h * 0.6654239f), new PointF(right, 0.3311213f * h), new PointF(w * 0.3311213f, bottom), new PointF(w * 0.6654239f, bottom)});
        // Repeats (right, bottom), making this the bottom-right corner triangle that mirrors the
        // first stripe.
        cells10.add(new PointF[]{new PointF(right, bottom), new PointF(right, h * 0.6654239f), new PointF(w * 0.6654239f, bottom), new PointF(right, bottom)});
        ArrayList cells11 = CollageLayoutCopier.addLayout(cells10, this.collageLayouts);
        // Eleventh template: a top band from 0 to 0.662h (about 794 at h = 1200) split into two
        // halves. The bottom band is split into four quarter-width cells.
        cells11.add(new PointF[]{new PointF(halfX, 0.66180557f * h), new PointF(halfX, top), new PointF(left, top), new PointF(left, 0.66180557f * h)});
        cells11.add(new PointF[]{new PointF(right, 0.66180557f * h), new PointF(right, top), new PointF(halfX, top), new PointF(halfX, 0.66180557f * h)});
        // quarterX (225 on the example) and threeQuartersX (675) set the edges of the four bottom
        // cells.
        float quarterX = 0.25f * w;
        cells11.add(new PointF[]{new PointF(quarterX, bottom), new PointF(quarterX, 0.66180557f * h), new PointF(left, 0.66180557f * h), new PointF(left, bottom)});
        cells11.add(new PointF[]{new PointF(halfX, bottom), new PointF(halfX, 0.66180557f * h), new PointF(quarterX, 0.66180557f * h), new PointF(quarterX, bottom)});
        float threeQuartersX = 0.75f * w;
        cells11.add(new PointF[]{new PointF(threeQuartersX, bottom), new PointF(threeQuartersX, 0.66180557f * h), new PointF(halfX, 0.66180557f * h), new PointF(halfX, bottom)});
        cells11.add(new PointF[]{new PointF(right, bottom), new PointF(right, 0.66180557f * h), new PointF(threeQuartersX, 0.66180557f * h), new PointF(threeQuartersX, bottom)});
        ArrayList cells12 = CollageLayoutCopier.addLayout(cells11, this.collageLayouts);
        // Twelfth template: two columns at halfX by three rows at 0.332h and 0.667h. The cells run
        // up the left column from bottom to top, then down the right column from top to bottom.
        cells12.add(new PointF[]{new PointF(halfX, bottom), new PointF(halfX, 0.66713095f * h), new PointF(left, 0.66713095f * h), new PointF(left, bottom)});
        cells12.add(new PointF[]{new PointF(halfX, 0.66713095f * h), new PointF(halfX, 0.33203343f * h), new PointF(left, 0.33203343f * h), new PointF(left, 0.66713095f * h)});
        cells12.add(new PointF[]{new PointF(halfX, 0.33203343f * h), new PointF(halfX, top), new PointF(left, top), new PointF(left, 0.33203343f * h)});
        cells12.add(new PointF[]{new PointF(right, 0.33203343f * h), new PointF(right, top), new PointF(halfX, top), new PointF(halfX, 0.33203343f * h)});
        cells12.add(new PointF[]{new PointF(right, 0.66713095f * h), new PointF(right, 0.33203343f * h), new PointF(halfX, 0.33203343f * h), new PointF(halfX, 0.66713095f * h)});
        cells12.add(new PointF[]{new PointF(right, bottom), new PointF(right, 0.66713095f * h), new PointF(halfX, 0.66713095f * h), new PointF(halfX, bottom)});
        ArrayList cells13 = CollageLayoutCopier.addLayout(cells12, this.collageLayouts);
        // Thirteenth template: three cells across the top to 0.3325h, and two cells stacked down
        // the left edge below them. A single large cell runs from (0.3325w, 0.3325h) to the
        // bottom-right corner.
        cells13.add(new PointF[]{new PointF(right, 0.3325f * h), new PointF(right, top), new PointF(0.66805553f * w, top), new PointF(0.66805553f * w, 0.3325f * h)});
        cells13.add(new PointF[]{new PointF(0.66805553f * w, 0.3325f * h), new PointF(0.66805553f * w, top), new PointF(0.3325f * w, top), new PointF(0.3325f * w, 0.3325f * h)});
        cells13.add(new PointF[]{new PointF(0.3325f * w, 0.3325f * h), new PointF(0.3325f * w, top), new PointF(left, top), new PointF(left, 0.3325f * h)});
        cells13.add(new PointF[]{new PointF(0.3325f * w, h * 0.6672222f), new PointF(0.3325f * w, 0.3325f * h), new PointF(left, 0.3325f * h), new PointF(left, h * 0.6672222f)});
        cells13.add(new PointF[]{new PointF(0.3325f * w, bottom), new PointF(0.3325f * w, h * 0.6672222f), new PointF(left, h * 0.6672222f), new PointF(left, bottom)});
        cells13.add(new PointF[]{new PointF(right, bottom), new PointF(right, 0.3325f * h), new PointF(0.3325f * w, 0.3325f * h), new PointF(0.3325f * w, bottom)});
        ArrayList cells14 = CollageLayoutCopier.addLayout(cells13, this.collageLayouts);
        // Fourteenth template: one full-width cell down to 0.6616h, then five bottom cells each
        // 0.2w wide, listed from right to left.
        cells14.add(new PointF[]{new PointF(right, 0.66158116f * h), new PointF(right, top), new PointF(left, top), new PointF(left, 0.66158116f * h)});
        cells14.add(new PointF[]{new PointF(right, bottom), new PointF(right, 0.66158116f * h), new PointF(0.8f * w, 0.66158116f * h), new PointF(0.8f * w, bottom)});
        cells14.add(new PointF[]{new PointF(0.8f * w, bottom), new PointF(0.8f * w, 0.66158116f * h), new PointF(0.6f * w, 0.66158116f * h), new PointF(0.6f * w, bottom)});
        cells14.add(new PointF[]{new PointF(0.6f * w, bottom), new PointF(0.6f * w, 0.66158116f * h), new PointF(0.4f * w, 0.66158116f * h), new PointF(0.4f * w, bottom)});
        cells14.add(new PointF[]{new PointF(0.4f * w, bottom), new PointF(0.4f * w, 0.66158116f * h), new PointF(0.2f * w, 0.66158116f * h), new PointF(0.2f * w, bottom)});
        cells14.add(new PointF[]{new PointF(0.2f * w, bottom), new PointF(0.2f * w, 0.66158116f * h), new PointF(left, 0.66158116f * h), new PointF(left, bottom)});
        ArrayList cells15 = CollageLayoutCopier.addLayout(cells14, this.collageLayouts);
        // Fifteenth template: the left column splits at twoThirdsY, with a bottom row of three. A
        // band x 1/3..1 fills the middle third and a block covers the top right.
        cells15.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, top), new PointF(left, top)});
        cells15.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        cells15.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells15.add(new PointF[]{new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY)});
        cells15.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(right, oneThirdY), new PointF(right, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells15.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        ArrayList cells16 = CollageLayoutCopier.addLayout(cells15, this.collageLayouts);
        // The sixteenth to twentieth templates all use three rows at the thirds of h with two
        // cells per row, and differ only in where each row is split. Here the bottom row splits at
        // twoThirdsX, the middle at halfX and the top at oneThirdX.
        cells16.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, bottom)});
        cells16.add(new PointF[]{new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY)});
        cells16.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY), new PointF(halfX, oneThirdY), new PointF(halfX, twoThirdsY)});
        cells16.add(new PointF[]{new PointF(halfX, oneThirdY), new PointF(right, oneThirdY), new PointF(right, twoThirdsY), new PointF(halfX, twoThirdsY)});
        cells16.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells16.add(new PointF[]{new PointF(right, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY), new PointF(right, oneThirdY)});
        ArrayList cells17 = CollageLayoutCopier.addLayout(cells16, this.collageLayouts);
        // Seventeenth template: the bottom row splits at oneThirdX, the middle at halfX and the
        // top at oneThirdX.
        cells17.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        cells17.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells17.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY), new PointF(halfX, oneThirdY), new PointF(halfX, twoThirdsY)});
        cells17.add(new PointF[]{new PointF(halfX, oneThirdY), new PointF(right, oneThirdY), new PointF(right, twoThirdsY), new PointF(halfX, twoThirdsY)});
        cells17.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells17.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        ArrayList cells18 = CollageLayoutCopier.addLayout(cells17, this.collageLayouts);
        // Eighteenth template: all three rows split at oneThirdX.
        cells18.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, bottom)});
        cells18.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells18.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY), new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, twoThirdsY)});
        cells18.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(right, oneThirdY), new PointF(right, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells18.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells18.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        ArrayList cells19 = CollageLayoutCopier.addLayout(cells18, this.collageLayouts);
        // Nineteenth template: all three rows split at halfX.
        cells19.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(halfX, twoThirdsY), new PointF(halfX, bottom)});
        cells19.add(new PointF[]{new PointF(halfX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(halfX, twoThirdsY)});
        cells19.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY), new PointF(halfX, oneThirdY), new PointF(halfX, twoThirdsY)});
        cells19.add(new PointF[]{new PointF(halfX, oneThirdY), new PointF(right, oneThirdY), new PointF(right, twoThirdsY), new PointF(halfX, twoThirdsY)});
        cells19.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(halfX, top), new PointF(halfX, oneThirdY)});
        cells19.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(halfX, top), new PointF(halfX, oneThirdY)});
        ArrayList cells20 = CollageLayoutCopier.addLayout(cells19, this.collageLayouts);
        // Twentieth template: the bottom row splits at twoThirdsX, the middle at oneThirdX and the
        // top at twoThirdsX.
        cells20.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, bottom)});
        cells20.add(new PointF[]{new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY)});
        cells20.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, oneThirdY), new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, twoThirdsY)});
        cells20.add(new PointF[]{new PointF(oneThirdX, oneThirdY), new PointF(right, oneThirdY), new PointF(right, twoThirdsY), new PointF(oneThirdX, twoThirdsY)});
        cells20.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, oneThirdY)});
        cells20.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, oneThirdY)});
        ArrayList cells21 = CollageLayoutCopier.addLayout(cells20, this.collageLayouts);
        // Twenty-first template: the top-left third is split into two quarter-width cells, and a
        // block x halfX..w spans y 0..2/3. Below is a block x 0..halfX spanning y 1/3..h, with two
        // quarter-width cells in the bottom right.
        cells21.add(new PointF[]{new PointF(left, oneThirdY), new PointF(quarterX, oneThirdY), new PointF(quarterX, top), new PointF(left, top)});
        cells21.add(new PointF[]{new PointF(quarterX, oneThirdY), new PointF(halfX, oneThirdY), new PointF(halfX, top), new PointF(quarterX, top)});
        cells21.add(new PointF[]{new PointF(right, top), new PointF(halfX, top), new PointF(halfX, twoThirdsY), new PointF(right, twoThirdsY)});
        cells21.add(new PointF[]{new PointF(left, bottom), new PointF(left, oneThirdY), new PointF(halfX, oneThirdY), new PointF(halfX, bottom)});
        cells21.add(new PointF[]{new PointF(halfX, bottom), new PointF(threeQuartersX, bottom), new PointF(threeQuartersX, twoThirdsY), new PointF(halfX, twoThirdsY)});
        cells21.add(new PointF[]{new PointF(threeQuartersX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(threeQuartersX, twoThirdsY)});
        ArrayList cells22 = CollageLayoutCopier.addLayout(cells21, this.collageLayouts);
        // Twenty-second template: a left column of three equal cells. To its right is a top pair
        // down to 0.4167h (500 at h = 1200) split at twoThirdsX, with one large cell below.
        cells22.add(new PointF[]{new PointF(left, oneThirdY), new PointF(oneThirdX, oneThirdY), new PointF(oneThirdX, top), new PointF(left, top)});
        cells22.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(oneThirdX, twoThirdsY), new PointF(oneThirdX, oneThirdY), new PointF(left, oneThirdY)});
        cells22.add(new PointF[]{new PointF(left, bottom), new PointF(oneThirdX, bottom), new PointF(oneThirdX, twoThirdsY), new PointF(left, twoThirdsY)});
        cells22.add(new PointF[]{new PointF(oneThirdX, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, 0.41666666f * h), new PointF(oneThirdX, 0.41666666f * h)});
        cells22.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, 0.41666666f * h), new PointF(twoThirdsX, 0.41666666f * h)});
        cells22.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(right, bottom), new PointF(right, 0.41666666f * h), new PointF(oneThirdX, 0.41666666f * h)});
        ArrayList cells23 = CollageLayoutCopier.addLayout(cells22, this.collageLayouts);
        // Twenty-third template: a three by two grid, with columns at the thirds of w and rows
        // split at halfY.
        cells23.add(new PointF[]{new PointF(left, bottom), new PointF(left, halfY), new PointF(oneThirdX, halfY), new PointF(oneThirdX, bottom)});
        cells23.add(new PointF[]{new PointF(left, halfY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, halfY)});
        cells23.add(new PointF[]{new PointF(oneThirdX, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, halfY), new PointF(oneThirdX, halfY)});
        cells23.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, halfY), new PointF(oneThirdX, halfY)});
        cells23.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, halfY), new PointF(twoThirdsX, halfY)});
        cells23.add(new PointF[]{new PointF(right, halfY), new PointF(right, bottom), new PointF(twoThirdsX, bottom), new PointF(twoThirdsX, halfY)});
        ArrayList cells24 = CollageLayoutCopier.addLayout(cells23, this.collageLayouts);
        // Twenty-fourth template: a top row of three, two stacked cells in the right column, and a
        // large cell x 0..2/3 spanning y 1/3..h.
        cells24.add(new PointF[]{new PointF(left, oneThirdY), new PointF(left, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells24.add(new PointF[]{new PointF(oneThirdX, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, oneThirdY), new PointF(oneThirdX, oneThirdY)});
        cells24.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, oneThirdY), new PointF(twoThirdsX, oneThirdY)});
        cells24.add(new PointF[]{new PointF(right, oneThirdY), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, oneThirdY)});
        cells24.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, twoThirdsY)});
        cells24.add(new PointF[]{new PointF(left, bottom), new PointF(left, oneThirdY), new PointF(twoThirdsX, oneThirdY), new PointF(twoThirdsX, bottom)});
        ArrayList cells25 = CollageLayoutCopier.addLayout(cells24, this.collageLayouts);
        // Twenty-fifth template: a top strip to quarterY split at twoThirdsX, and a tall right
        // cell below it. The left two thirds below the strip hold three stacked quarter-height
        // cells.
        cells25.add(new PointF[]{new PointF(left, top), new PointF(twoThirdsX, top), new PointF(twoThirdsX, quarterY), new PointF(left, quarterY)});
        cells25.add(new PointF[]{new PointF(twoThirdsX, top), new PointF(right, top), new PointF(right, quarterY), new PointF(twoThirdsX, quarterY)});
        cells25.add(new PointF[]{new PointF(twoThirdsX, quarterY), new PointF(twoThirdsX, bottom), new PointF(right, bottom), new PointF(right, quarterY)});
        cells25.add(new PointF[]{new PointF(left, halfY), new PointF(left, quarterY), new PointF(twoThirdsX, quarterY), new PointF(twoThirdsX, halfY)});
        // threeQuartersY is first defined here (900 on the example).
        float threeQuartersY = h * 0.75f;
        cells25.add(new PointF[]{new PointF(left, threeQuartersY), new PointF(left, halfY), new PointF(twoThirdsX, halfY), new PointF(twoThirdsX, threeQuartersY)});
        cells25.add(new PointF[]{new PointF(left, bottom), new PointF(left, threeQuartersY), new PointF(twoThirdsX, threeQuartersY), new PointF(twoThirdsX, bottom)});
        ArrayList cells26 = CollageLayoutCopier.addLayout(cells25, this.collageLayouts);
        // Twenty-sixth template: full-width strips across the top and bottom quarters, around a
        // two by two grid of quarter-height cells.
        cells26.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, quarterY), new PointF(left, quarterY)});
        cells26.add(new PointF[]{new PointF(left, halfY), new PointF(left, quarterY), new PointF(halfX, quarterY), new PointF(halfX, halfY)});
        cells26.add(new PointF[]{new PointF(left, bottom), new PointF(left, threeQuartersY), new PointF(right, threeQuartersY), new PointF(right, bottom)});
        cells26.add(new PointF[]{new PointF(left, threeQuartersY), new PointF(left, halfY), new PointF(halfX, halfY), new PointF(halfX, threeQuartersY)});
        cells26.add(new PointF[]{new PointF(halfX, halfY), new PointF(halfX, quarterY), new PointF(right, quarterY), new PointF(right, halfY)});
        cells26.add(new PointF[]{new PointF(halfX, threeQuartersY), new PointF(halfX, halfY), new PointF(right, halfY), new PointF(right, threeQuartersY)});
        ArrayList cells27 = CollageLayoutCopier.addLayout(cells26, this.collageLayouts);
        // Twenty-seventh template: a top quarter strip and a middle row of three cells between
        // quarterY and twoThirdsY. The bottom row is split in halves.
        cells27.add(new PointF[]{new PointF(left, top), new PointF(right, top), new PointF(right, quarterY), new PointF(left, quarterY)});
        cells27.add(new PointF[]{new PointF(left, twoThirdsY), new PointF(left, quarterY), new PointF(oneThirdX, quarterY), new PointF(oneThirdX, twoThirdsY)});
        cells27.add(new PointF[]{new PointF(oneThirdX, twoThirdsY), new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, quarterY), new PointF(oneThirdX, quarterY)});
        cells27.add(new PointF[]{new PointF(left, bottom), new PointF(left, twoThirdsY), new PointF(halfX, twoThirdsY), new PointF(halfX, bottom)});
        cells27.add(new PointF[]{new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, quarterY), new PointF(right, quarterY), new PointF(right, twoThirdsY)});
        cells27.add(new PointF[]{new PointF(halfX, bottom), new PointF(halfX, twoThirdsY), new PointF(right, twoThirdsY), new PointF(right, bottom)});
        ArrayList cells28 = CollageLayoutCopier.addLayout(cells27, this.collageLayouts);
        // Twenty-eighth template: starts with a triangle in the top-left corner and ends with a
        // triangle in the bottom-right. The slanted pieces between them share the points (1/3w,
        // 1/6h), (0.583w, 0.417h), (2/3w, 0.833h) and (0.417w, 0.583h).
        cells28.add(new PointF[]{new PointF(left, halfY), new PointF(left, top), new PointF(halfX, top)});
        cells28.add(new PointF[]{new PointF(left, halfY), new PointF(oneThirdX, 0.16666667f * h), new PointF(w * 0.5833333f, 0.41666666f * h), new PointF(left, bottom)});
        cells28.add(new PointF[]{new PointF(oneThirdX, 0.16666667f * h), new PointF(halfX, top), new PointF(right, top), new PointF(w * 0.5833333f, 0.41666666f * h)});
        cells28.add(new PointF[]{new PointF(right, top), new PointF(right, halfY), new PointF(twoThirdsX, 0.8333333f * h), new PointF(0.41666666f * w, h * 0.5833333f)});
        cells28.add(new PointF[]{new PointF(twoThirdsX, 0.8333333f * h), new PointF(halfX, bottom), new PointF(left, bottom), new PointF(0.41666666f * w, h * 0.5833333f)});
        cells28.add(new PointF[]{new PointF(right, halfY), new PointF(right, bottom), new PointF(halfX, bottom)});
        ArrayList cells29 = CollageLayoutCopier.addLayout(cells28, this.collageLayouts);
        // Twenty-ninth template: a central pentagon, the last entry, ringed by five pieces. Four
        // of the six arrays here have five points.
        cells29.add(new PointF[]{new PointF(right, top), new PointF(right, h * 0.5833333f), new PointF(0.7797619f * w, 0.5909864f * h), new PointF(w * 0.67261904f, h * 0.26190478f)});
        cells29.add(new PointF[]{new PointF(right, h * 0.5833333f), new PointF(right, bottom), new PointF(halfX, bottom), new PointF(halfX, h * 0.7942177f), new PointF(0.7797619f * w, 0.5909864f * h)});
        cells29.add(new PointF[]{new PointF(halfX, bottom), new PointF(left, bottom), new PointF(left, h * 0.5833333f), new PointF(w * 0.22023809f, 0.5909864f * h), new PointF(halfX, h * 0.7942177f)});
        cells29.add(new PointF[]{new PointF(left, h * 0.5833333f), new PointF(left, top), new PointF(oneThirdX, top), new PointF(0.32738096f * w, h * 0.26190478f), new PointF(w * 0.22023809f, 0.5909864f * h)});
        cells29.add(new PointF[]{new PointF(oneThirdX, top), new PointF(right, top), new PointF(w * 0.67261904f, h * 0.26190478f), new PointF(0.32738096f * w, h * 0.26190478f)});
        // The centre pentagon reuses the inner vertices of the surrounding cells exactly, such as
        // (0.327w, 0.262h) and (0.780w, 0.591h). Edits to any of these must be repeated in each
        // neighbour that lists them.
        cells29.add(new PointF[]{new PointF(0.32738096f * w, h * 0.26190478f), new PointF(w * 0.67261904f, h * 0.26190478f), new PointF(0.7797619f * w, 0.5909864f * h), new PointF(halfX, h * 0.7942177f), new PointF(w * 0.22023809f, 0.5909864f * h)});
        ArrayList cells30 = CollageLayoutCopier.addLayout(cells29, this.collageLayouts);
        // Thirtieth template: staggered cells that leave parts of the canvas uncovered. The top
        // middle cell spans y 0..1/3, the side cells y 1/6..1/2, and the centre cell y 1/2..5/6,
        // which is 600..1000 on the example.
        cells30.add(new PointF[]{new PointF(twoThirdsX, oneThirdY), new PointF(twoThirdsX, top), new PointF(oneThirdX, top), new PointF(oneThirdX, oneThirdY)});
        cells30.add(new PointF[]{new PointF(oneThirdX, halfY), new PointF(oneThirdX, 0.16666667f * h), new PointF(left, 0.16666667f * h), new PointF(left, halfY)});
        cells30.add(new PointF[]{new PointF(right, halfY), new PointF(right, 0.16666667f * h), new PointF(twoThirdsX, 0.16666667f * h), new PointF(twoThirdsX, halfY)});
        cells30.add(new PointF[]{new PointF(right, bottom), new PointF(right, twoThirdsY), new PointF(twoThirdsX, twoThirdsY), new PointF(twoThirdsX, bottom)});
        cells30.add(new PointF[]{new PointF(oneThirdX, bottom), new PointF(oneThirdX, twoThirdsY), new PointF(left, twoThirdsY), new PointF(left, bottom)});
        cells30.add(new PointF[]{new PointF(twoThirdsX, 0.8333334f * h), new PointF(twoThirdsX, halfY), new PointF(oneThirdX, halfY), new PointF(oneThirdX, 0.8333334f * h)});
        CollageLayout collageLayout5 = new CollageLayout(cells30);
        ArrayList cells31 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout5);
        // Thirty-first template: six boxes inset from the edges. Each spans the same fraction of w
        // and of h: 0.366 for the first three, 0.238 for the next two and 0.316 for the last. They
        // are squares only when w equals h.
        cells31.add(new PointF[]{new PointF(w * 0.3779297f, 0.3779297f * h), new PointF(w * 0.3779297f, h * 0.01171875f), new PointF(w * 0.01171875f, h * 0.01171875f), new PointF(w * 0.01171875f, 0.3779297f * h)});
        cells31.add(new PointF[]{new PointF(0.6591797f * w, 0.6767578f * h), new PointF(0.6591797f * w, 0.31054688f * h), new PointF(0.29296875f * w, 0.31054688f * h), new PointF(0.29296875f * w, 0.6767578f * h)});
        cells31.add(new PointF[]{new PointF(0.9814453f * w, 0.97753906f * h), new PointF(0.9814453f * w, 0.6113281f * h), new PointF(0.6152344f * w, 0.6113281f * h), new PointF(0.6152344f * w, 0.97753906f * h)});
        cells31.add(new PointF[]{new PointF(0.6816406f * w, 0.26171875f * h), new PointF(0.6816406f * w, h * 0.0234375f), new PointF(0.44335938f * w, h * 0.0234375f), new PointF(0.44335938f * w, 0.26171875f * h)});
        cells31.add(new PointF[]{new PointF(0.9765625f * w, 0.5527344f * h), new PointF(0.9765625f * w, 0.31445312f * h), new PointF(0.73828125f * w, 0.31445312f * h), new PointF(0.73828125f * w, 0.5527344f * h)});
        cells31.add(new PointF[]{new PointF(0.33984375f * w, 0.9746094f * h), new PointF(0.33984375f * w, 0.6582031f * h), new PointF(w * 0.0234375f, 0.6582031f * h), new PointF(w * 0.0234375f, 0.9746094f * h)});
        CollageLayout collageLayout6 = new CollageLayout(cells31);
        // Indices 0 to 2 are the positions in cells31 of the three 0.366-wide boxes. These, and
        // only these, are given mask_circle here.
        collageLayout6.maskPairs.add(new MaskPair(0, R.drawable.mask_circle));
        collageLayout6.maskPairs.add(new MaskPair(1, R.drawable.mask_circle));
        collageLayout6.maskPairs.add(new MaskPair(2, R.drawable.mask_circle));
        // mode is set to 1 only on this template and on collageLayout7. No other template in this
        // constructor assigns it.
        collageLayout6.mode = 1;
        ArrayList cells32 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout6);
        // Thirty-second template: six vertical strips, each one sixth of w wide (the edge at
        // 0.5019w is close to halfX). Each strip sits about 0.08h higher than its left neighbour.
        // The first strip runs from 0.48h to h (577..1200 on the example) and the last from 0 to
        // 0.518h.
        cells32.add(new PointF[]{new PointF(0.16666667f * w, bottom), new PointF(0.16666667f * w, 0.48051947f * h), new PointF(left, 0.48051947f * h), new PointF(left, bottom)});
        cells32.add(new PointF[]{new PointF(oneThirdX, 0.92022264f * h), new PointF(oneThirdX, 0.32282004f * h), new PointF(0.16666667f * w, 0.32282004f * h), new PointF(0.16666667f * w, 0.92022264f * h)});
        cells32.add(new PointF[]{new PointF(0.50185186f * w, 0.8404453f * h), new PointF(0.50185186f * w, 0.24304268f * h), new PointF(oneThirdX, 0.24304268f * h), new PointF(oneThirdX, 0.8404453f * h)});
        cells32.add(new PointF[]{new PointF(twoThirdsX, 0.75695735f * h), new PointF(twoThirdsX, 0.15955473f * h), new PointF(0.50185186f * w, 0.15955473f * h), new PointF(0.50185186f * w, 0.75695735f * h)});
        cells32.add(new PointF[]{new PointF(0.8333333f * w, 0.67718f * h), new PointF(0.8333333f * w, 0.07977737f * h), new PointF(twoThirdsX, 0.07977737f * h), new PointF(twoThirdsX, 0.67718f * h)});
        cells32.add(new PointF[]{new PointF(right, 0.5176252f * h), new PointF(right, top), new PointF(0.8333333f * w, top), new PointF(0.8333333f * w, 0.5176252f * h)});
        ArrayList cells33 = CollageLayoutCopier.addLayout(cells32, this.collageLayouts);
        // Thirty-third template: six inset boxes, each 0.309 of w and of h per side. There are two
        // boxes down each side at y 0.211..0.520 and 0.680..0.988, and two in the centre column at
        // 0.010..0.318 and 0.488..0.797.
        cells33.add(new PointF[]{new PointF(0.6542969f * w, 0.31835938f * h), new PointF(0.6542969f * w, 0.009765625f * h), new PointF(0.34570312f * w, 0.009765625f * h), new PointF(0.34570312f * w, 0.31835938f * h)});
        cells33.add(new PointF[]{new PointF(0.3203125f * w, 0.51953125f * h), new PointF(0.3203125f * w, 0.2109375f * h), new PointF(w * 0.01171875f, 0.2109375f * h), new PointF(w * 0.01171875f, 0.51953125f * h)});
        cells33.add(new PointF[]{new PointF(0.9921875f * w, 0.51953125f * h), new PointF(0.9921875f * w, 0.2109375f * h), new PointF(w * 0.68359375f, 0.2109375f * h), new PointF(w * 0.68359375f, 0.51953125f * h)});
        cells33.add(new PointF[]{new PointF(0.9921875f * w, 0.98828125f * h), new PointF(0.9921875f * w, 0.6796875f * h), new PointF(w * 0.68359375f, 0.6796875f * h), new PointF(w * 0.68359375f, 0.98828125f * h)});
        cells33.add(new PointF[]{new PointF(0.3203125f * w, 0.98828125f * h), new PointF(0.3203125f * w, 0.6796875f * h), new PointF(w * 0.01171875f, 0.6796875f * h), new PointF(w * 0.01171875f, 0.98828125f * h)});
        cells33.add(new PointF[]{new PointF(0.6542969f * w, 0.796875f * h), new PointF(0.6542969f * w, 0.48828125f * h), new PointF(0.34570312f * w, 0.48828125f * h), new PointF(0.34570312f * w, 0.796875f * h)});
        CollageLayout collageLayout7 = new CollageLayout(cells33);
        // Indices 0 to 3 are set inline. Indices 4 and 5, with the same drawable, are passed to
        // CollageMaskAssigner.addMaskPairs two lines below.
        collageLayout7.maskPairs.add(new MaskPair(0, R.drawable.mask_squre_round_coner));
        collageLayout7.maskPairs.add(new MaskPair(1, R.drawable.mask_squre_round_coner));
        collageLayout7.maskPairs.add(new MaskPair(2, R.drawable.mask_squre_round_coner));
        collageLayout7.maskPairs.add(new MaskPair(3, R.drawable.mask_squre_round_coner));
        // Arguments run index, drawable, target list, index, drawable. This differs from
        // CollageMaskAssigner.addMask near the end, which takes index, drawable, list.
        CollageMaskAssigner.addMaskPairs(4, R.drawable.mask_squre_round_coner, collageLayout7.maskPairs, 5, R.drawable.mask_squre_round_coner);
        collageLayout7.mode = 1;
        ArrayList cells34 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout7);
        // Thirty-fourth template: three inset cells from 0.181h to halfY and three from halfY to
        // 0.816h, kept 0.022w in from the sides.
        cells34.add(new PointF[]{new PointF(w * 0.3425926f, halfY), new PointF(w * 0.3425926f, 0.18148148f * h), new PointF(0.022222223f * w, 0.18148148f * h), new PointF(0.022222223f * w, halfY)});
        cells34.add(new PointF[]{new PointF(0.65833336f * w, halfY), new PointF(0.65833336f * w, 0.18148148f * h), new PointF(w * 0.3425926f, 0.18148148f * h), new PointF(w * 0.3425926f, halfY)});
        cells34.add(new PointF[]{new PointF(0.975f * w, halfY), new PointF(0.975f * w, 0.18148148f * h), new PointF(0.65925926f * w, 0.18148148f * h), new PointF(0.65925926f * w, halfY)});
        cells34.add(new PointF[]{new PointF(0.975f * w, 0.81574076f * h), new PointF(0.975f * w, halfY), new PointF(0.65925926f * w, halfY), new PointF(0.65925926f * w, 0.81574076f * h)});
        cells34.add(new PointF[]{new PointF(0.33796296f * w, 0.81574076f * h), new PointF(0.33796296f * w, halfY), new PointF(0.022222223f * w, halfY), new PointF(0.022222223f * w, 0.81574076f * h)});
        // Unlike the other five cells, these corners are not axis-aligned: the bottom edge runs
        // from y 0.8149h to 0.8166h. The cell is therefore a slightly rotated square rather than a
        // rectangle.
        cells34.add(new PointF[]{new PointF(0.33990997f * w, 0.8149056f * h), new PointF(0.6556463f * w, 0.81657153f * h), new PointF(0.6573123f * w, 0.5008352f * h), new PointF(0.34157592f * w, 0.49916923f * h)});
        // Gets the same rounded-corner masks on all six positions as collageLayout7, but mode is
        // not set.
        CollageLayout collageLayout8 = new CollageLayout(cells34);
        collageLayout8.maskPairs.add(new MaskPair(0, R.drawable.mask_squre_round_coner));
        collageLayout8.maskPairs.add(new MaskPair(1, R.drawable.mask_squre_round_coner));
        collageLayout8.maskPairs.add(new MaskPair(2, R.drawable.mask_squre_round_coner));
        collageLayout8.maskPairs.add(new MaskPair(3, R.drawable.mask_squre_round_coner));
        CollageMaskAssigner.addMaskPairs(4, R.drawable.mask_squre_round_coner, collageLayout8.maskPairs, 5, R.drawable.mask_squre_round_coner);
        ArrayList cells35 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout8);
        // Thirty-fifth template: two columns, x 0.186..0.499 and 0.499..0.813, by three rows of
        // about 0.313h. The cells run down the left column from top to bottom, then up the right
        // column.
        cells35.add(new PointF[]{new PointF(0.49907234f * w, 0.34074074f * h), new PointF(0.49907234f * w, 0.027777778f * h), new PointF(0.18552876f * w, 0.027777778f * h), new PointF(0.18552876f * w, 0.34074074f * h)});
        cells35.add(new PointF[]{new PointF(0.49907234f * w, 0.65555555f * h), new PointF(0.49907234f * w, 0.3425926f * h), new PointF(0.18552876f * w, 0.3425926f * h), new PointF(0.18552876f * w, 0.65555555f * h)});
        cells35.add(new PointF[]{new PointF(0.49907234f * w, 0.97037035f * h), new PointF(0.49907234f * w, 0.6574074f * h), new PointF(0.18552876f * w, 0.6574074f * h), new PointF(0.18552876f * w, 0.97037035f * h)});
        cells35.add(new PointF[]{new PointF(0.81261593f * w, 0.97037035f * h), new PointF(0.81261593f * w, 0.6574074f * h), new PointF(0.49907234f * w, 0.6574074f * h), new PointF(0.49907234f * w, 0.97037035f * h)});
        cells35.add(new PointF[]{new PointF(0.81261593f * w, 0.65555555f * h), new PointF(0.81261593f * w, 0.3425926f * h), new PointF(0.49907234f * w, 0.3425926f * h), new PointF(0.49907234f * w, 0.65555555f * h)});
        cells35.add(new PointF[]{new PointF(0.81261593f * w, 0.34074074f * h), new PointF(0.81261593f * w, 0.027777778f * h), new PointF(0.49907234f * w, 0.027777778f * h), new PointF(0.49907234f * w, 0.34074074f * h)});
        // Masked the same way as collageLayout8: four pairs inline and indices 4 and 5 through the
        // helper.
        CollageLayout collageLayout9 = new CollageLayout(cells35);
        collageLayout9.maskPairs.add(new MaskPair(0, R.drawable.mask_squre_round_coner));
        collageLayout9.maskPairs.add(new MaskPair(1, R.drawable.mask_squre_round_coner));
        collageLayout9.maskPairs.add(new MaskPair(2, R.drawable.mask_squre_round_coner));
        collageLayout9.maskPairs.add(new MaskPair(3, R.drawable.mask_squre_round_coner));
        CollageMaskAssigner.addMaskPairs(4, R.drawable.mask_squre_round_coner, collageLayout9.maskPairs, 5, R.drawable.mask_squre_round_coner);
        ArrayList cells36 = CollageLayoutCopier.addLayout(this.collageLayouts, collageLayout9);
        // Thirty-sixth template: the left column has three cells, the middle one wider and
        // reaching halfX. The right side has three cells starting at 0.35w, except the middle one,
        // which starts at halfX and spans quarterY..threeQuartersY.
        cells36.add(new PointF[]{new PointF(0.35f * w, 0.35f * h), new PointF(0.35f * w, top), new PointF(left, top), new PointF(left, 0.35f * h)});
        cells36.add(new PointF[]{new PointF(halfX, 0.65f * h), new PointF(halfX, 0.35f * h), new PointF(left, 0.35f * h), new PointF(left, 0.65f * h)});
        cells36.add(new PointF[]{new PointF(0.35f * w, bottom), new PointF(0.35f * w, 0.65f * h), new PointF(left, 0.65f * h), new PointF(left, bottom)});
        cells36.add(new PointF[]{new PointF(right, quarterY), new PointF(right, top), new PointF(0.35f * w, top), new PointF(0.35f * w, quarterY)});
        cells36.add(new PointF[]{new PointF(right, threeQuartersY), new PointF(right, quarterY), new PointF(halfX, quarterY), new PointF(halfX, threeQuartersY)});
        cells36.add(new PointF[]{new PointF(right, bottom), new PointF(right, threeQuartersY), new PointF(0.35f * w, threeQuartersY), new PointF(0.35f * w, bottom)});
        CollageLayout collageLayout10 = new CollageLayout(cells36);
        // Only positions 1, 3 and 5 get masks here. Position 1 uses mask_6_1, while 3 and 5 use
        // mask_6, with 5 passed to addMask.
        collageLayout10.maskPairs.add(new MaskPair(1, R.drawable.mask_6_1));
        collageLayout10.maskPairs.add(new MaskPair(3, R.drawable.mask_6));
        CollageMaskAssigner.addMask(5, R.drawable.mask_6, collageLayout10.maskPairs);
        // The final template is appended with a plain add rather than through CollageLayoutCopier.
        // No further cell list is requested after it, so the chain of lists ends here.
        this.collageLayouts.add(collageLayout10);
    }
}
