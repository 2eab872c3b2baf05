/*
 * Builds ten arrangements of eleven collage cells for a canvas w wide and h tall. Each cell is a
 * four-corner PointF array whose coordinates are fixed fractions of w and h. The constructor fills
 * one ArrayList<PointF[]> at a time. Once a list holds eleven cells, it is passed with
 * collageLayouts to CollageLayoutCopier.addLayout, and the next arrangement goes into the list
 * that call returns. Four arrangements are first wrapped in a CollageLayout and given one mask
 * drawable per cell through its maskPairs list; three of these go to the other addLayout overload,
 * and the last is added to collageLayouts directly. Because every point is multiplied out here,
 * the same fractions give pixel coordinates for any canvas size.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Declares no fields or methods of its own; all its work happens in the constructor, which writes
 * to the inherited collageLayouts field.
 */
public class Collage11 extends Collage {

    /**
     * w and h scale every corner: with w = 1000 and h = 800 the first corner below, (0.313584 w,
     * 0.316156 h), becomes (313.584, 252.9248). Nothing here rejects a zero or negative size, and
     * a zero size collapses every cell to a line or a point.
     */
    public Collage11(int w, int h) {
        // Replaces whatever collageLayouts held after the superclass constructor with an empty
        // list; it has to be assigned before the first CollageLayoutCopier.addLayout call, which
        // receives it.
        collageLayouts = new ArrayList<>();
        new ArrayList<>();

        // Working list for the first arrangement, which tiles the whole canvas as three columns
        // with edges at 0.313584 w and 0.6875 w.
        ArrayList<PointF[]> polygons = new ArrayList<>();
        // Every cell lists its corners in one order: right-bottom, right-top, left-top,
        // left-bottom, that is (x1, y1), (x1, y0), (x0, y0), (x0, y1), with y growing downward as
        // on an Android canvas. This cell spans x 0 to 0.313584 w and y 0 to 0.316156 h.
        PointF p1 = new PointF(w * 0.313584f, h * 0.316156f);
        PointF p2 = new PointF(w * 0.313584f, h * 0.0f);
        PointF p3 = new PointF(w * 0.0f, h * 0.0f);
        PointF p4 = new PointF(w * 0.0f, h * 0.316156f);
        // The order of these adds fixes each cell's position in the list; this top-left cell is
        // position 0, and the left column continues downward as positions 1 and 2.
        polygons.add(new PointF[]{p1, p2, p3, p4});

        // Shares its top edge 0.316156 h with the cell above and its bottom edge 0.68384403 h with
        // the one below, so the column covers its full height with no gap or overlap.
        PointF p5 = new PointF(w * 0.313584f, h * 0.68384403f);
        PointF p6 = new PointF(w * 0.313584f, h * 0.316156f);
        PointF p7 = new PointF(w * 0.0f, h * 0.316156f);
        PointF p8 = new PointF(w * 0.0f, h * 0.68384403f);
        polygons.add(new PointF[]{p5, p6, p7, p8});

        // With h = 800 this bottom cell runs from 547.0752 to 800, which is 252.9248 tall and
        // matches the top cell, because 1 - 0.68384403 equals 0.316156 to float precision.
        PointF p9 = new PointF(w * 0.313584f, h * 1.0f);
        PointF p10 = new PointF(w * 0.313584f, h * 0.68384403f);
        PointF p11 = new PointF(w * 0.0f, h * 0.68384403f);
        PointF p12 = new PointF(w * 0.0f, h * 1.0f);
        polygons.add(new PointF[]{p9, p10, p11, p12});

        // The centre column runs from 0.313584 w to 0.6875 w; its top cell, position 3, takes the
        // column's full width.
        PointF p13 = new PointF(w * 0.6875f, h * 0.316156f);
        PointF p14 = new PointF(w * 0.6875f, h * 0.0f);
        PointF p15 = new PointF(w * 0.313584f, h * 0.0f);
        PointF p16 = new PointF(w * 0.313584f, h * 0.316156f);
        polygons.add(new PointF[]{p13, p14, p15, p16});

        // The centre's middle band, 0.316156 h to 0.68384403 h, is cut at x = 0.4888889 w; this
        // narrow left part is position 4 and keeps the band's full height.
        PointF p17 = new PointF(w * 0.4888889f, h * 0.68384403f);
        PointF p18 = new PointF(w * 0.4888889f, h * 0.316156f);
        PointF p19 = new PointF(w * 0.313584f, h * 0.316156f);
        PointF p20 = new PointF(w * 0.313584f, h * 0.68384403f);
        polygons.add(new PointF[]{p17, p18, p19, p20});

        // The band's right part is cut again at y = 0.4888889 h into positions 5 and 6. With w =
        // 1000 and h = 800, position 5 is about 198.6 wide and 138.2 tall, because the same
        // fraction is scaled by w along x and by h along y.
        PointF p21 = new PointF(w * 0.6875f, h * 0.4888889f);
        PointF p22 = new PointF(w * 0.6875f, h * 0.316156f);
        PointF p23 = new PointF(w * 0.4888889f, h * 0.316156f);
        PointF p24 = new PointF(w * 0.4888889f, h * 0.4888889f);
        polygons.add(new PointF[]{p21, p22, p23, p24});

        // Lower half of that split, from 0.4888889 h down to the band's bottom edge at 0.68384403
        // h.
        PointF p25 = new PointF(w * 0.6875f, h * 0.68384403f);
        PointF p26 = new PointF(w * 0.6875f, h * 0.4888889f);
        PointF p27 = new PointF(w * 0.4888889f, h * 0.4888889f);
        PointF p28 = new PointF(w * 0.4888889f, h * 0.68384403f);
        polygons.add(new PointF[]{p25, p26, p27, p28});

        // Position 7 spans the centre column's full width again, from 0.68384403 h to the bottom
        // edge.
        PointF p29 = new PointF(w * 0.6875f, h * 1.0f);
        PointF p30 = new PointF(w * 0.6875f, h * 0.68384403f);
        PointF p31 = new PointF(w * 0.313584f, h * 0.68384403f);
        PointF p32 = new PointF(w * 0.313584f, h * 1.0f);
        polygons.add(new PointF[]{p29, p30, p31, p32});

        // The right column, 0.6875 w to w, reuses the left column's row breaks, so positions 8 to
        // 10 line up row by row with positions 0 to 2.
        PointF p33 = new PointF(w * 1.0f, h * 0.316156f);
        PointF p34 = new PointF(w * 1.0f, h * 0.0f);
        PointF p35 = new PointF(w * 0.6875f, h * 0.0f);
        PointF p36 = new PointF(w * 0.6875f, h * 0.316156f);
        polygons.add(new PointF[]{p33, p34, p35, p36});

        PointF p37 = new PointF(w * 1.0f, h * 0.68384403f);
        PointF p38 = new PointF(w * 1.0f, h * 0.316156f);
        PointF p39 = new PointF(w * 0.6875f, h * 0.316156f);
        PointF p40 = new PointF(w * 0.6875f, h * 0.68384403f);
        polygons.add(new PointF[]{p37, p38, p39, p40});

        // Position 10, the bottom-right cell, brings the first arrangement to its eleven cells.
        PointF p41 = new PointF(w * 1.0f, h * 1.0f);
        PointF p42 = new PointF(w * 1.0f, h * 0.68384403f);
        PointF p43 = new PointF(w * 0.6875f, h * 0.68384403f);
        PointF p44 = new PointF(w * 0.6875f, h * 1.0f);
        polygons.add(new PointF[]{p41, p42, p43, p44});

        // Stores the finished polygons as a layout and hands back a fresh list for the next one
        ArrayList<PointF[]> polygons2 = CollageLayoutCopier.addLayout(polygons, collageLayouts);

        // Second arrangement: five columns with edges at 0.20117188, 0.40429688, 0.60546875 and
        // 0.80859375 of w. Each column is cut at its own heights, so the cells still tile the
        // canvas edge to edge but the horizontal breaks differ from column to column.
        PointF p45 = new PointF(w * 0.20117188f, h * 0.34179688f);
        PointF p46 = new PointF(w * 0.20117188f, h * 0.0f);
        PointF p47 = new PointF(w * 0.0f, h * 0.0f);
        PointF p48 = new PointF(w * 0.0f, h * 0.34179688f);
        polygons2.add(new PointF[]{p45, p46, p47, p48});

        // The first column breaks at 0.34179688 h; this lower cell, position 1, runs from there to
        // the bottom.
        PointF p49 = new PointF(w * 0.20117188f, h * 1.0f);
        PointF p50 = new PointF(w * 0.20117188f, h * 0.34179688f);
        PointF p51 = new PointF(w * 0.0f, h * 0.34179688f);
        PointF p52 = new PointF(w * 0.0f, h * 1.0f);
        polygons2.add(new PointF[]{p49, p50, p51, p52});

        // In the second column the lower, taller cell (0.2578125 h to h) is added before the upper
        // one, so positions do not always run top to bottom within a column.
        PointF p53 = new PointF(w * 0.40429688f, h * 1.0f);
        PointF p54 = new PointF(w * 0.40429688f, h * 0.2578125f);
        PointF p55 = new PointF(w * 0.20117188f, h * 0.2578125f);
        PointF p56 = new PointF(w * 0.20117188f, h * 1.0f);
        polygons2.add(new PointF[]{p53, p54, p55, p56});

        PointF p57 = new PointF(w * 0.40429688f, h * 0.2578125f);
        PointF p58 = new PointF(w * 0.40429688f, h * 0.0f);
        PointF p59 = new PointF(w * 0.20117188f, h * 0.0f);
        PointF p60 = new PointF(w * 0.20117188f, h * 0.2578125f);
        polygons2.add(new PointF[]{p57, p58, p59, p60});

        // The third column holds three cells added bottom to top as positions 4, 5 and 6:
        // 0.7519531 h to h, then 0.4140625 h to 0.7519531 h, then 0 to 0.4140625 h.
        PointF p61 = new PointF(w * 0.60546875f, h * 1.0f);
        PointF p62 = new PointF(w * 0.60546875f, h * 0.7519531f);
        PointF p63 = new PointF(w * 0.40429688f, h * 0.7519531f);
        PointF p64 = new PointF(w * 0.40429688f, h * 1.0f);
        polygons2.add(new PointF[]{p61, p62, p63, p64});

        PointF p65 = new PointF(w * 0.60546875f, h * 0.7519531f);
        PointF p66 = new PointF(w * 0.60546875f, h * 0.4140625f);
        PointF p67 = new PointF(w * 0.40429688f, h * 0.4140625f);
        PointF p68 = new PointF(w * 0.40429688f, h * 0.7519531f);
        polygons2.add(new PointF[]{p65, p66, p67, p68});

        PointF p69 = new PointF(w * 0.60546875f, h * 0.4140625f);
        PointF p70 = new PointF(w * 0.60546875f, h * 0.0f);
        PointF p71 = new PointF(w * 0.40429688f, h * 0.0f);
        PointF p72 = new PointF(w * 0.40429688f, h * 0.4140625f);
        polygons2.add(new PointF[]{p69, p70, p71, p72});

        // The rightmost column (0.80859375 w to w) is added before the fourth. Positions 7 and 8
        // therefore sit at the right edge, and positions 9 and 10 lie between them and the third
        // column.
        PointF p73 = new PointF(w * 1.0f, h * 0.60546875f);
        PointF p74 = new PointF(w * 1.0f, h * 0.0f);
        PointF p75 = new PointF(w * 0.80859375f, h * 0.0f);
        PointF p76 = new PointF(w * 0.80859375f, h * 0.60546875f);
        polygons2.add(new PointF[]{p73, p74, p75, p76});

        PointF p77 = new PointF(w * 1.0f, h * 1.0f);
        PointF p78 = new PointF(w * 1.0f, h * 0.60546875f);
        PointF p79 = new PointF(w * 0.80859375f, h * 0.60546875f);
        PointF p80 = new PointF(w * 0.80859375f, h * 1.0f);
        polygons2.add(new PointF[]{p77, p78, p79, p80});

        // The fourth column breaks at 0.75 h, and its lower cell is added first as position 9.
        PointF p81 = new PointF(w * 0.80859375f, h * 1.0f);
        PointF p82 = new PointF(w * 0.80859375f, h * 0.75f);
        PointF p83 = new PointF(w * 0.60546875f, h * 0.75f);
        PointF p84 = new PointF(w * 0.60546875f, h * 1.0f);
        polygons2.add(new PointF[]{p81, p82, p83, p84});

        PointF p85 = new PointF(w * 0.80859375f, h * 0.75f);
        PointF p86 = new PointF(w * 0.80859375f, h * 0.0f);
        PointF p87 = new PointF(w * 0.60546875f, h * 0.0f);
        PointF p88 = new PointF(w * 0.60546875f, h * 0.75f);
        polygons2.add(new PointF[]{p85, p86, p87, p88});

        // Like the first arrangement, the second is handed over without any masks.
        ArrayList<PointF[]> polygons3 = CollageLayoutCopier.addLayout(polygons2, collageLayouts);

        // The third arrangement leaves a border and gutters, so neighbouring cells do not touch.
        // The left column runs from 0.015625 w to 0.265625 w, and its first two rows are separated
        // by 0.2734375 h to 0.2890625 h, a gap of 0.015625 h.
        PointF p89 = new PointF(w * 0.265625f, h * 0.2734375f);
        PointF p90 = new PointF(w * 0.265625f, h * 0.01953125f);
        PointF p91 = new PointF(w * 0.015625f, h * 0.01953125f);
        PointF p92 = new PointF(w * 0.015625f, h * 0.2734375f);
        polygons3.add(new PointF[]{p89, p90, p91, p92});

        PointF p93 = new PointF(w * 0.265625f, h * 0.7109375f);
        PointF p94 = new PointF(w * 0.265625f, h * 0.2890625f);
        PointF p95 = new PointF(w * 0.015625f, h * 0.2890625f);
        PointF p96 = new PointF(w * 0.015625f, h * 0.7109375f);
        polygons3.add(new PointF[]{p93, p94, p95, p96});

        PointF p97 = new PointF(w * 0.265625f, h * 0.98046875f);
        PointF p98 = new PointF(w * 0.265625f, h * 0.7265625f);
        PointF p99 = new PointF(w * 0.015625f, h * 0.7265625f);
        PointF p100 = new PointF(w * 0.015625f, h * 0.98046875f);
        polygons3.add(new PointF[]{p97, p98, p99, p100});

        // The second column, 0.28515625 w to 0.53515625 w, breaks its rows at 0.3671875 h and
        // 0.62890625 h rather than the first column's 0.2734375 h and 0.7109375 h, so the rows are
        // staggered.
        PointF p101 = new PointF(w * 0.53515625f, h * 0.3671875f);
        PointF p102 = new PointF(w * 0.53515625f, h * 0.017578125f);
        PointF p103 = new PointF(w * 0.28515625f, h * 0.017578125f);
        PointF p104 = new PointF(w * 0.28515625f, h * 0.3671875f);
        polygons3.add(new PointF[]{p101, p102, p103, p104});

        PointF p105 = new PointF(w * 0.53515625f, h * 0.6152344f);
        PointF p106 = new PointF(w * 0.53515625f, h * 0.38085938f);
        PointF p107 = new PointF(w * 0.28515625f, h * 0.38085938f);
        PointF p108 = new PointF(w * 0.28515625f, h * 0.6152344f);
        polygons3.add(new PointF[]{p105, p106, p107, p108});

        PointF p109 = new PointF(w * 0.53515625f, h * 0.9785156f);
        PointF p110 = new PointF(w * 0.53515625f, h * 0.62890625f);
        PointF p111 = new PointF(w * 0.28515625f, h * 0.62890625f);
        PointF p112 = new PointF(w * 0.28515625f, h * 0.9785156f);
        polygons3.add(new PointF[]{p109, p110, p111, p112});

        // The right half holds two narrow columns, 0.5527344 w to 0.7558594 w and 0.7753906 w to
        // 0.9785156 w, each with a top and a bottom cell; this is position 6.
        PointF p113 = new PointF(w * 0.7558594f, h * 0.3671875f);
        PointF p114 = new PointF(w * 0.7558594f, h * 0.01953125f);
        PointF p115 = new PointF(w * 0.5527344f, h * 0.01953125f);
        PointF p116 = new PointF(w * 0.5527344f, h * 0.3671875f);
        polygons3.add(new PointF[]{p113, p114, p115, p116});

        // Position 7 is the one cell spanning both narrow columns, from 0.5527344 w to 0.984375 w.
        // It fills the band from 0.37890625 h to 0.6074219 h that the top and bottom cells leave
        // open.
        PointF p117 = new PointF(w * 0.984375f, h * 0.6074219f);
        PointF p118 = new PointF(w * 0.984375f, h * 0.37890625f);
        PointF p119 = new PointF(w * 0.5527344f, h * 0.37890625f);
        PointF p120 = new PointF(w * 0.5527344f, h * 0.6074219f);
        polygons3.add(new PointF[]{p117, p118, p119, p120});

        PointF p121 = new PointF(w * 0.7558594f, h * 0.9824219f);
        PointF p122 = new PointF(w * 0.7558594f, h * 0.625f);
        PointF p123 = new PointF(w * 0.5527344f, h * 0.625f);
        PointF p124 = new PointF(w * 0.5527344f, h * 0.9824219f);
        polygons3.add(new PointF[]{p121, p122, p123, p124});

        // Positions 9 and 10 form the outer narrow column, whose top cell ends at 0.3671875 h like
        // position 6.
        PointF p125 = new PointF(w * 0.9785156f, h * 0.3671875f);
        PointF p126 = new PointF(w * 0.9785156f, h * 0.01953125f);
        PointF p127 = new PointF(w * 0.7753906f, h * 0.01953125f);
        PointF p128 = new PointF(w * 0.7753906f, h * 0.3671875f);
        polygons3.add(new PointF[]{p125, p126, p127, p128});

        PointF p129 = new PointF(w * 0.9785156f, h * 0.9824219f);
        PointF p130 = new PointF(w * 0.9785156f, h * 0.625f);
        PointF p131 = new PointF(w * 0.7753906f, h * 0.625f);
        PointF p132 = new PointF(w * 0.7753906f, h * 0.9824219f);
        polygons3.add(new PointF[]{p129, p130, p131, p132});

        // Wrapping this arrangement in a CollageLayout exposes a maskPairs list, which is filled
        // below before the layout is passed on; the plain-list arrangements get no mask in this
        // constructor.
        CollageLayout collageLayout = new CollageLayout(polygons3);
        // A reference to the layout's own list, not a copy, so every add through collageMasks
        // changes collageLayout.
        ArrayList<MaskPair> collageMasks = collageLayout.maskPairs;
        // Each MaskPair couples a number from 0 to 10 with a drawable. Those numbers cover exactly
        // the eleven positions of polygons3, so adding, removing or reordering a cell above shifts
        // which cell each number lines up with.
        collageMasks.add(new MaskPair(0, R.drawable.mask_11_2_1));
        collageMasks.add(new MaskPair(1, R.drawable.mask_11_2_2));
        collageMasks.add(new MaskPair(2, R.drawable.mask_11_2_1));
        collageMasks.add(new MaskPair(3, R.drawable.mask_11_2_2));
        collageMasks.add(new MaskPair(4, R.drawable.mask_11_2_1));
        collageMasks.add(new MaskPair(5, R.drawable.mask_11_2_2));
        collageMasks.add(new MaskPair(6, R.drawable.mask_11_2_2));
        // Position 7 is the wide cell across both narrow columns, and it is the only one here
        // paired with mask_6 instead of a mask_11_2 drawable.
        collageMasks.add(new MaskPair(7, R.drawable.mask_6));
        collageMasks.add(new MaskPair(8, R.drawable.mask_11_2_2));
        collageMasks.add(new MaskPair(9, R.drawable.mask_11_2_2));
        // Position 10 goes through CollageMaskAssigner.addMask, with the list as the last
        // argument, instead of a direct add; every masked arrangement in this constructor handles
        // its last position this way.
        CollageMaskAssigner.addMask(10, R.drawable.mask_11_2_2, collageMasks);

        // This overload takes collageLayouts first and the finished CollageLayout second, the
        // reverse of the plain-list calls. Like those calls, it returns the list that collects the
        // next arrangement.
        ArrayList<PointF[]> polygons4 = CollageLayoutCopier.addLayout(collageLayouts, collageLayout);

        // The fourth arrangement tiles the canvas. A top strip 0.231 h tall, split at 0.42382812 w
        // and 0.651 w into positions 0, 3 and 6, sits above the other cells.
        PointF p133 = new PointF(w * 0.42382812f, h * 0.231f);
        PointF p134 = new PointF(w * 0.42382812f, h * 0.0f);
        PointF p135 = new PointF(w * 0.0f, h * 0.0f);
        PointF p136 = new PointF(w * 0.0f, h * 0.231f);
        polygons4.add(new PointF[]{p133, p134, p135, p136});

        // The left column under the strip is 0.231 w wide and breaks at 0.483 h. The same fraction
        // sets the strip's height but is scaled by h, so with w = 1000 and h = 800 the column is
        // 231 wide while the strip is 184.8 tall.
        PointF p137 = new PointF(w * 0.231f, h * 0.483f);
        PointF p138 = new PointF(w * 0.231f, h * 0.231f);
        PointF p139 = new PointF(w * 0.0f, h * 0.231f);
        PointF p140 = new PointF(w * 0.0f, h * 0.483f);
        polygons4.add(new PointF[]{p137, p138, p139, p140});

        PointF p141 = new PointF(w * 0.231f, h * 1.0f);
        PointF p142 = new PointF(w * 0.231f, h * 0.483f);
        PointF p143 = new PointF(w * 0.0f, h * 0.483f);
        PointF p144 = new PointF(w * 0.0f, h * 1.0f);
        polygons4.add(new PointF[]{p141, p142, p143, p144});

        PointF p145 = new PointF(w * 0.651f, h * 0.231f);
        PointF p146 = new PointF(w * 0.651f, h * 0.0f);
        PointF p147 = new PointF(w * 0.42382812f, h * 0.0f);
        PointF p148 = new PointF(w * 0.42382812f, h * 0.231f);
        polygons4.add(new PointF[]{p145, p146, p147, p148});

        // The centre below the strip is cut into two rows at 0.701 h. The upper row splits at
        // 0.4921875 w and the lower row at 0.437 w, so the vertical edges in the two rows do not
        // line up.
        PointF p149 = new PointF(w * 0.4921875f, h * 0.701f);
        PointF p150 = new PointF(w * 0.4921875f, h * 0.231f);
        PointF p151 = new PointF(w * 0.231f, h * 0.231f);
        PointF p152 = new PointF(w * 0.231f, h * 0.701f);
        polygons4.add(new PointF[]{p149, p150, p151, p152});

        // Lower-left centre cell, 0.231 w to 0.437 w: it is 206 wide when w = 1000, against about
        // 261.2 for the cell above it.
        PointF p153 = new PointF(w * 0.437f, h * 1.0f);
        PointF p154 = new PointF(w * 0.437f, h * 0.701f);
        PointF p155 = new PointF(w * 0.231f, h * 0.701f);
        PointF p156 = new PointF(w * 0.231f, h * 1.0f);
        polygons4.add(new PointF[]{p153, p154, p155, p156});

        PointF p157 = new PointF(w * 1.0f, h * 0.231f);
        PointF p158 = new PointF(w * 1.0f, h * 0.0f);
        PointF p159 = new PointF(w * 0.651f, h * 0.0f);
        PointF p160 = new PointF(w * 0.651f, h * 0.231f);
        polygons4.add(new PointF[]{p157, p158, p159, p160});

        // Upper-right centre cell, position 7, from 0.4921875 w to 0.7519531 w, where the right
        // column begins.
        PointF p161 = new PointF(w * 0.7519531f, h * 0.701f);
        PointF p162 = new PointF(w * 0.7519531f, h * 0.231f);
        PointF p163 = new PointF(w * 0.4921875f, h * 0.231f);
        PointF p164 = new PointF(w * 0.4921875f, h * 0.701f);
        polygons4.add(new PointF[]{p161, p162, p163, p164});

        PointF p165 = new PointF(w * 0.7519531f, h * 1.0f);
        PointF p166 = new PointF(w * 0.7519531f, h * 0.701f);
        PointF p167 = new PointF(w * 0.437f, h * 0.701f);
        PointF p168 = new PointF(w * 0.437f, h * 1.0f);
        polygons4.add(new PointF[]{p165, p166, p167, p168});

        // The right column from 0.7519531 w holds positions 9 and 10, split at the same 0.701 h as
        // the centre rows.
        PointF p169 = new PointF(w * 1.0f, h * 0.701f);
        PointF p170 = new PointF(w * 1.0f, h * 0.231f);
        PointF p171 = new PointF(w * 0.7519531f, h * 0.231f);
        PointF p172 = new PointF(w * 0.7519531f, h * 0.701f);
        polygons4.add(new PointF[]{p169, p170, p171, p172});

        PointF p173 = new PointF(w * 1.0f, h * 1.0f);
        PointF p174 = new PointF(w * 1.0f, h * 0.701f);
        PointF p175 = new PointF(w * 0.7519531f, h * 0.701f);
        PointF p176 = new PointF(w * 0.7519531f, h * 1.0f);
        polygons4.add(new PointF[]{p173, p174, p175, p176});

        ArrayList<PointF[]> polygons5 = CollageLayoutCopier.addLayout(polygons4, collageLayouts);

        // Fifth arrangement: a top row of three cells 0.35 h tall, with edges at 0.33 w and 0.66
        // w, sits over a grid of four 0.25 w columns whose two rows meet at 0.675 h. The top row's
        // edges do not line up with the grid's.
        PointF p177 = new PointF(w * 0.33f, h * 0.35f);
        PointF p178 = new PointF(w * 0.33f, h * 0.0f);
        PointF p179 = new PointF(w * 0.0f, h * 0.0f);
        PointF p180 = new PointF(w * 0.0f, h * 0.35f);
        polygons5.add(new PointF[]{p177, p178, p179, p180});

        // Cells are added column by column, each top cell followed by the grid cells beneath it.
        // The grid's columns therefore take positions 1 and 2, 4 and 5, 7 and 8, then 9 and 10.
        PointF p181 = new PointF(w * 0.25f, h * 0.675f);
        PointF p182 = new PointF(w * 0.25f, h * 0.35f);
        PointF p183 = new PointF(w * 0.0f, h * 0.35f);
        PointF p184 = new PointF(w * 0.0f, h * 0.675f);
        polygons5.add(new PointF[]{p181, p182, p183, p184});

        PointF p185 = new PointF(w * 0.25f, h * 1.0f);
        PointF p186 = new PointF(w * 0.25f, h * 0.675f);
        PointF p187 = new PointF(w * 0.0f, h * 0.675f);
        PointF p188 = new PointF(w * 0.0f, h * 1.0f);
        polygons5.add(new PointF[]{p185, p186, p187, p188});

        PointF p189 = new PointF(w * 0.66f, h * 0.35f);
        PointF p190 = new PointF(w * 0.66f, h * 0.0f);
        PointF p191 = new PointF(w * 0.33f, h * 0.0f);
        PointF p192 = new PointF(w * 0.33f, h * 0.35f);
        polygons5.add(new PointF[]{p189, p190, p191, p192});

        PointF p193 = new PointF(w * 0.5f, h * 0.675f);
        PointF p194 = new PointF(w * 0.5f, h * 0.35f);
        PointF p195 = new PointF(w * 0.25f, h * 0.35f);
        PointF p196 = new PointF(w * 0.25f, h * 0.675f);
        polygons5.add(new PointF[]{p193, p194, p195, p196});

        PointF p197 = new PointF(w * 0.5f, h * 1.0f);
        PointF p198 = new PointF(w * 0.5f, h * 0.675f);
        PointF p199 = new PointF(w * 0.25f, h * 0.675f);
        PointF p200 = new PointF(w * 0.25f, h * 1.0f);
        polygons5.add(new PointF[]{p197, p198, p199, p200});

        // The last top cell, 0.66 w to w, is 0.34 w wide, slightly wider than the other two cells
        // of 0.33 w.
        PointF p201 = new PointF(w * 1.0f, h * 0.35f);
        PointF p202 = new PointF(w * 1.0f, h * 0.0f);
        PointF p203 = new PointF(w * 0.66f, h * 0.0f);
        PointF p204 = new PointF(w * 0.66f, h * 0.35f);
        polygons5.add(new PointF[]{p201, p202, p203, p204});

        PointF p205 = new PointF(w * 0.75f, h * 0.675f);
        PointF p206 = new PointF(w * 0.75f, h * 0.35f);
        PointF p207 = new PointF(w * 0.5f, h * 0.35f);
        PointF p208 = new PointF(w * 0.5f, h * 0.675f);
        polygons5.add(new PointF[]{p205, p206, p207, p208});

        PointF p209 = new PointF(w * 0.75f, h * 1.0f);
        PointF p210 = new PointF(w * 0.75f, h * 0.675f);
        PointF p211 = new PointF(w * 0.5f, h * 0.675f);
        PointF p212 = new PointF(w * 0.5f, h * 1.0f);
        polygons5.add(new PointF[]{p209, p210, p211, p212});

        PointF p213 = new PointF(w * 1.0f, h * 0.675f);
        PointF p214 = new PointF(w * 1.0f, h * 0.35f);
        PointF p215 = new PointF(w * 0.75f, h * 0.35f);
        PointF p216 = new PointF(w * 0.75f, h * 0.675f);
        polygons5.add(new PointF[]{p213, p214, p215, p216});

        PointF p217 = new PointF(w * 1.0f, h * 1.0f);
        PointF p218 = new PointF(w * 1.0f, h * 0.675f);
        PointF p219 = new PointF(w * 0.75f, h * 0.675f);
        PointF p220 = new PointF(w * 0.75f, h * 1.0f);
        polygons5.add(new PointF[]{p217, p218, p219, p220});

        ArrayList<PointF[]> polygons6 = CollageLayoutCopier.addLayout(polygons5, collageLayouts);

        // Sixth arrangement: three columns split at 0.33 w and 0.66 w. The outer columns have four
        // rows at quarter heights and the middle one has three rows broken at 0.33 h and 0.66 h,
        // so 4 + 3 + 4 gives the eleven cells.
        PointF p221 = new PointF(w * 0.33f, h * 0.25f);
        PointF p222 = new PointF(w * 0.33f, h * 0.0f);
        PointF p223 = new PointF(w * 0.0f, h * 0.0f);
        PointF p224 = new PointF(w * 0.0f, h * 0.25f);
        polygons6.add(new PointF[]{p221, p222, p223, p224});

        PointF p225 = new PointF(w * 0.33f, h * 0.5f);
        PointF p226 = new PointF(w * 0.33f, h * 0.25f);
        PointF p227 = new PointF(w * 0.0f, h * 0.25f);
        PointF p228 = new PointF(w * 0.0f, h * 0.5f);
        polygons6.add(new PointF[]{p225, p226, p227, p228});

        PointF p229 = new PointF(w * 0.33f, h * 0.75f);
        PointF p230 = new PointF(w * 0.33f, h * 0.5f);
        PointF p231 = new PointF(w * 0.0f, h * 0.5f);
        PointF p232 = new PointF(w * 0.0f, h * 0.75f);
        polygons6.add(new PointF[]{p229, p230, p231, p232});

        PointF p233 = new PointF(w * 0.33f, h * 1.0f);
        PointF p234 = new PointF(w * 0.33f, h * 0.75f);
        PointF p235 = new PointF(w * 0.0f, h * 0.75f);
        PointF p236 = new PointF(w * 0.0f, h * 1.0f);
        polygons6.add(new PointF[]{p233, p234, p235, p236});

        // The middle column starts here as position 4; its breaks at 0.33 h and 0.66 h fall
        // between the outer columns' quarter breaks.
        PointF p237 = new PointF(w * 0.66f, h * 0.33f);
        PointF p238 = new PointF(w * 0.66f, h * 0.0f);
        PointF p239 = new PointF(w * 0.33f, h * 0.0f);
        PointF p240 = new PointF(w * 0.33f, h * 0.33f);
        polygons6.add(new PointF[]{p237, p238, p239, p240});

        PointF p241 = new PointF(w * 0.66f, h * 0.66f);
        PointF p242 = new PointF(w * 0.66f, h * 0.33f);
        PointF p243 = new PointF(w * 0.33f, h * 0.33f);
        PointF p244 = new PointF(w * 0.33f, h * 0.66f);
        polygons6.add(new PointF[]{p241, p242, p243, p244});

        PointF p245 = new PointF(w * 0.66f, h * 1.0f);
        PointF p246 = new PointF(w * 0.66f, h * 0.66f);
        PointF p247 = new PointF(w * 0.33f, h * 0.66f);
        PointF p248 = new PointF(w * 0.33f, h * 1.0f);
        polygons6.add(new PointF[]{p245, p246, p247, p248});

        // The right column, 0.66 w to w, repeats the left column's quarter rows as positions 7 to
        // 10.
        PointF p249 = new PointF(w * 1.0f, h * 0.25f);
        PointF p250 = new PointF(w * 1.0f, h * 0.0f);
        PointF p251 = new PointF(w * 0.66f, h * 0.0f);
        PointF p252 = new PointF(w * 0.66f, h * 0.25f);
        polygons6.add(new PointF[]{p249, p250, p251, p252});

        PointF p253 = new PointF(w * 1.0f, h * 0.5f);
        PointF p254 = new PointF(w * 1.0f, h * 0.25f);
        PointF p255 = new PointF(w * 0.66f, h * 0.25f);
        PointF p256 = new PointF(w * 0.66f, h * 0.5f);
        polygons6.add(new PointF[]{p253, p254, p255, p256});

        PointF p257 = new PointF(w * 1.0f, h * 0.75f);
        PointF p258 = new PointF(w * 1.0f, h * 0.5f);
        PointF p259 = new PointF(w * 0.66f, h * 0.5f);
        PointF p260 = new PointF(w * 0.66f, h * 0.75f);
        polygons6.add(new PointF[]{p257, p258, p259, p260});

        PointF p261 = new PointF(w * 1.0f, h * 1.0f);
        PointF p262 = new PointF(w * 1.0f, h * 0.75f);
        PointF p263 = new PointF(w * 0.66f, h * 0.75f);
        PointF p264 = new PointF(w * 0.66f, h * 1.0f);
        polygons6.add(new PointF[]{p261, p262, p263, p264});

        // From here only polygons7 receives cells; none of the six earlier lists is touched again
        // in this constructor.
        ArrayList<PointF[]> polygons7 = CollageLayoutCopier.addLayout(polygons6, collageLayouts);

        // Seventh arrangement: two 0.25 w columns on the left, each cut at 0.25 h and 0.5 h into
        // three cells, so the lowest cell in each column is twice as tall as the two above it.
        PointF p265 = new PointF(w * 0.25f, h * 0.25f);
        PointF p266 = new PointF(w * 0.25f, h * 0.0f);
        PointF p267 = new PointF(w * 0.0f, h * 0.0f);
        PointF p268 = new PointF(w * 0.0f, h * 0.25f);
        polygons7.add(new PointF[]{p265, p266, p267, p268});

        PointF p269 = new PointF(w * 0.25f, h * 0.5f);
        PointF p270 = new PointF(w * 0.25f, h * 0.25f);
        PointF p271 = new PointF(w * 0.0f, h * 0.25f);
        PointF p272 = new PointF(w * 0.0f, h * 0.5f);
        polygons7.add(new PointF[]{p269, p270, p271, p272});

        PointF p273 = new PointF(w * 0.25f, h * 1.0f);
        PointF p274 = new PointF(w * 0.25f, h * 0.5f);
        PointF p275 = new PointF(w * 0.0f, h * 0.5f);
        PointF p276 = new PointF(w * 0.0f, h * 1.0f);
        polygons7.add(new PointF[]{p273, p274, p275, p276});

        PointF p277 = new PointF(w * 0.5f, h * 0.25f);
        PointF p278 = new PointF(w * 0.5f, h * 0.0f);
        PointF p279 = new PointF(w * 0.25f, h * 0.0f);
        PointF p280 = new PointF(w * 0.25f, h * 0.25f);
        polygons7.add(new PointF[]{p277, p278, p279, p280});

        PointF p281 = new PointF(w * 0.5f, h * 0.5f);
        PointF p282 = new PointF(w * 0.5f, h * 0.25f);
        PointF p283 = new PointF(w * 0.25f, h * 0.25f);
        PointF p284 = new PointF(w * 0.25f, h * 0.5f);
        polygons7.add(new PointF[]{p281, p282, p283, p284});

        PointF p285 = new PointF(w * 0.5f, h * 1.0f);
        PointF p286 = new PointF(w * 0.5f, h * 0.5f);
        PointF p287 = new PointF(w * 0.25f, h * 0.5f);
        PointF p288 = new PointF(w * 0.25f, h * 1.0f);
        polygons7.add(new PointF[]{p285, p286, p287, p288});

        // The right half is not a plain grid. Two 0.25 w columns each hold a cell from 0 to 0.5 h
        // and one from 0.5 h to 0.75 h, and below them a single cell spans the whole half.
        PointF p289 = new PointF(w * 0.75f, h * 0.5f);
        PointF p290 = new PointF(w * 0.75f, h * 0.0f);
        PointF p291 = new PointF(w * 0.5f, h * 0.0f);
        PointF p292 = new PointF(w * 0.5f, h * 0.5f);
        polygons7.add(new PointF[]{p289, p290, p291, p292});

        PointF p293 = new PointF(w * 0.75f, h * 0.75f);
        PointF p294 = new PointF(w * 0.75f, h * 0.5f);
        PointF p295 = new PointF(w * 0.5f, h * 0.5f);
        PointF p296 = new PointF(w * 0.5f, h * 0.75f);
        polygons7.add(new PointF[]{p293, p294, p295, p296});

        // Position 8 is that wide bottom cell, 0.5 w to w by 0.75 h to h, which is why the columns
        // above it stop at 0.75 h.
        PointF p297 = new PointF(w * 1.0f, h * 1.0f);
        PointF p298 = new PointF(w * 1.0f, h * 0.75f);
        PointF p299 = new PointF(w * 0.5f, h * 0.75f);
        PointF p300 = new PointF(w * 0.5f, h * 1.0f);
        polygons7.add(new PointF[]{p297, p298, p299, p300});

        // This column's cells are positions 9 and 10, added after the wide cell.
        PointF p301 = new PointF(w * 1.0f, h * 0.5f);
        PointF p302 = new PointF(w * 1.0f, h * 0.0f);
        PointF p303 = new PointF(w * 0.75f, h * 0.0f);
        PointF p304 = new PointF(w * 0.75f, h * 0.5f);
        polygons7.add(new PointF[]{p301, p302, p303, p304});

        PointF p305 = new PointF(w * 1.0f, h * 0.75f);
        PointF p306 = new PointF(w * 1.0f, h * 0.5f);
        PointF p307 = new PointF(w * 0.75f, h * 0.5f);
        PointF p308 = new PointF(w * 0.75f, h * 0.75f);
        polygons7.add(new PointF[]{p305, p306, p307, p308});

        ArrayList<PointF[]> polygons8 = CollageLayoutCopier.addLayout(polygons7, collageLayouts);

        // The eighth arrangement no longer tiles: cells leave small gaps and some of them overlap.
        // Here the top-left cell ends at 0.3676085 h, while the cell below it starts at 0.38476562
        // h.
        PointF p309 = new PointF(w * 0.36914062f, h * 0.3676085f);
        PointF p310 = new PointF(w * 0.36914062f, h * 0.0f);
        PointF p311 = new PointF(w * 0.0f, h * 0.0f);
        PointF p312 = new PointF(w * 0.0f, h * 0.3676085f);
        polygons8.add(new PointF[]{p309, p310, p311, p312});

        PointF p313 = new PointF(w * 0.23828125f, h * 0.6171875f);
        PointF p314 = new PointF(w * 0.23828125f, h * 0.38476562f);
        PointF p315 = new PointF(w * 0.0f, h * 0.38476562f);
        PointF p316 = new PointF(w * 0.0f, h * 0.6171875f);
        polygons8.add(new PointF[]{p313, p314, p315, p316});

        PointF p317 = new PointF(w * 0.3671875f, h * 0.997497f);
        PointF p318 = new PointF(w * 0.3671875f, h * 0.6308594f);
        PointF p319 = new PointF(w * 0.0f, h * 0.6308594f);
        PointF p320 = new PointF(w * 0.0f, h * 0.997497f);
        polygons8.add(new PointF[]{p317, p318, p319, p320});

        PointF p321 = new PointF(w * 0.62109375f, h * 0.23828124f);
        PointF p322 = new PointF(w * 0.62109375f, h * 0.0f);
        PointF p323 = new PointF(w * 0.37665966f, h * 0.0f);
        PointF p324 = new PointF(w * 0.37665966f, h * 0.23828124f);
        polygons8.add(new PointF[]{p321, p322, p323, p324});

        PointF p325 = new PointF(w * 0.6269531f, h * 0.4890346f);
        PointF p326 = new PointF(w * 0.6269531f, h * 0.23828125f);
        PointF p327 = new PointF(w * 0.37665966f, h * 0.23828125f);
        PointF p328 = new PointF(w * 0.37665966f, h * 0.4890346f);
        polygons8.add(new PointF[]{p325, p326, p327, p328});

        // Position 5 covers x 0.2399409 w to 0.49023438 w and y 0.37695312 h to 0.62470657 h. It
        // overlaps position 4 over x 0.37665966 w to 0.49023438 w, y 0.37695312 h to 0.4890346 h,
        // and overlaps position 6 over the same x span for y 0.51171875 h to 0.62470657 h.
        PointF p329 = new PointF(w * 0.49023438f, h * 0.62470657f);
        PointF p330 = new PointF(w * 0.49023438f, h * 0.37695312f);
        PointF p331 = new PointF(w * 0.2399409f, h * 0.37695312f);
        PointF p332 = new PointF(w * 0.2399409f, h * 0.62470657f);
        polygons8.add(new PointF[]{p329, p330, p331, p332});

        PointF p333 = new PointF(w * 0.6269531f, h * 0.7594721f);
        PointF p334 = new PointF(w * 0.6269531f, h * 0.51171875f);
        PointF p335 = new PointF(w * 0.37665966f, h * 0.51171875f);
        PointF p336 = new PointF(w * 0.37665966f, h * 0.7594721f);
        polygons8.add(new PointF[]{p333, p334, p335, p336});

        // Position 7 starts at 0.516 w, inside positions 4 and 6, which reach 0.6269531 w. It
        // therefore overlaps both from the right, much as position 5 does from the left.
        PointF p337 = new PointF(w * 0.7597656f, h * 0.6227534f);
        PointF p338 = new PointF(w * 0.7597656f, h * 0.375f);
        PointF p339 = new PointF(w * 0.516f, h * 0.375f);
        PointF p340 = new PointF(w * 0.516f, h * 0.6227534f);
        polygons8.add(new PointF[]{p337, p338, p339, p340});

        // The right column starts at 0.6303095 w, just past the 0.6269531 w where positions 4 and
        // 6 end, and stops at 0.99609375 w rather than at the canvas edge.
        PointF p341 = new PointF(w * 0.99609375f, h * 0.36859f);
        PointF p342 = new PointF(w * 0.99609375f, h * 0.0f);
        PointF p343 = new PointF(w * 0.6303095f, h * 0.0f);
        PointF p344 = new PointF(w * 0.6303095f, h * 0.36859f);
        polygons8.add(new PointF[]{p341, p342, p343, p344});

        PointF p345 = new PointF(w * 0.9980469f, h * 0.62275344f);
        PointF p346 = new PointF(w * 0.9980469f, h * 0.375f);
        PointF p347 = new PointF(w * 0.76271874f, h * 0.375f);
        PointF p348 = new PointF(w * 0.76271874f, h * 0.62275344f);
        polygons8.add(new PointF[]{p345, p346, p347, p348});

        PointF p349 = new PointF(w * 0.99609375f, h * 0.997497f);
        PointF p350 = new PointF(w * 0.99609375f, h * 0.6308594f);
        PointF p351 = new PointF(w * 0.6303095f, h * 0.6308594f);
        PointF p352 = new PointF(w * 0.6303095f, h * 0.997497f);
        polygons8.add(new PointF[]{p349, p350, p351, p352});

        // Wrapped like the third arrangement, so its maskPairs list can be filled before it is
        // handed on.
        CollageLayout collageLayout2 = new CollageLayout(polygons8);
        ArrayList<MaskPair> collageMasks2 = collageLayout2.maskPairs;
        // Positions 0 to 9 are all paired directly with mask_11_10_1.
        collageMasks2.add(new MaskPair(0, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(1, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(2, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(3, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(4, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(5, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(6, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(7, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(8, R.drawable.mask_11_10_1));
        collageMasks2.add(new MaskPair(9, R.drawable.mask_11_10_1));
        // Position 10 receives the same drawable as the other ten, through the same
        // CollageMaskAssigner.addMask call pattern.
        CollageMaskAssigner.addMask(10, R.drawable.mask_11_10_1, collageMasks2);

        // Hands the masked arrangement over with the reversed argument order; polygons9 collects
        // the ninth arrangement.
        ArrayList<PointF[]> polygons9 = CollageLayoutCopier.addLayout(collageLayouts, collageLayout2);

        // Ninth arrangement: three inset columns with gutters. The outer columns (0.04296875 w to
        // 0.28808594 w and 0.7109375 w to 0.9560547 w) hold four rows each, and the middle one
        // holds three. With h = 800, this first cell runs from y 4.6875 to about 200.78.
        PointF p353 = new PointF(w * 0.28808594f, h * 0.25097656f);
        PointF p354 = new PointF(w * 0.28808594f, h * 0.005859375f);
        PointF p355 = new PointF(w * 0.04296875f, h * 0.005859375f);
        PointF p356 = new PointF(w * 0.04296875f, h * 0.25097656f);
        polygons9.add(new PointF[]{p353, p354, p355, p356});

        PointF p357 = new PointF(w * 0.28808594f, h * 0.50097656f);
        PointF p358 = new PointF(w * 0.28808594f, h * 0.25585938f);
        PointF p359 = new PointF(w * 0.04296875f, h * 0.25585938f);
        PointF p360 = new PointF(w * 0.04296875f, h * 0.50097656f);
        polygons9.add(new PointF[]{p357, p358, p359, p360});

        PointF p361 = new PointF(w * 0.28808594f, h * 0.7470703f);
        PointF p362 = new PointF(w * 0.28808594f, h * 0.5019531f);
        PointF p363 = new PointF(w * 0.04296875f, h * 0.5019531f);
        PointF p364 = new PointF(w * 0.04296875f, h * 0.7470703f);
        polygons9.add(new PointF[]{p361, p362, p363, p364});

        PointF p365 = new PointF(w * 0.28808594f, h * 0.99316406f);
        PointF p366 = new PointF(w * 0.28808594f, h * 0.7480469f);
        PointF p367 = new PointF(w * 0.04296875f, h * 0.7480469f);
        PointF p368 = new PointF(w * 0.04296875f, h * 0.99316406f);
        polygons9.add(new PointF[]{p365, p366, p367, p368});

        // The middle column's top and bottom cells span 0.33984375 w to 0.6591797 w.
        PointF p369 = new PointF(w * 0.6591797f, h * 0.3232422f);
        PointF p370 = new PointF(w * 0.6591797f, h * 0.00390625f);
        PointF p371 = new PointF(w * 0.33984375f, h * 0.00390625f);
        PointF p372 = new PointF(w * 0.33984375f, h * 0.3232422f);
        polygons9.add(new PointF[]{p369, p370, p371, p372});

        // The centre cell spans 0.33203125 to 0.6660156 on both axes, so it is wider than the
        // cells above and below it and sticks out past their side edges.
        PointF p373 = new PointF(w * 0.6660156f, h * 0.6660156f);
        PointF p374 = new PointF(w * 0.6660156f, h * 0.33203125f);
        PointF p375 = new PointF(w * 0.33203125f, h * 0.33203125f);
        PointF p376 = new PointF(w * 0.33203125f, h * 0.6660156f);
        polygons9.add(new PointF[]{p373, p374, p375, p376});

        PointF p377 = new PointF(w * 0.6591797f, h * 0.99902344f);
        PointF p378 = new PointF(w * 0.6591797f, h * 0.6796875f);
        PointF p379 = new PointF(w * 0.33984375f, h * 0.6796875f);
        PointF p380 = new PointF(w * 0.33984375f, h * 0.99902344f);
        polygons9.add(new PointF[]{p377, p378, p379, p380});

        // The right column's four cells repeat the left column's heights with small shifts; for
        // example, this first one ends at 0.24902344 h against 0.25097656 h on the left.
        PointF p381 = new PointF(w * 0.9560547f, h * 0.24902344f);
        PointF p382 = new PointF(w * 0.9560547f, h * 0.00390625f);
        PointF p383 = new PointF(w * 0.7109375f, h * 0.00390625f);
        PointF p384 = new PointF(w * 0.7109375f, h * 0.24902344f);
        polygons9.add(new PointF[]{p381, p382, p383, p384});

        PointF p385 = new PointF(w * 0.9560547f, h * 0.4970703f);
        PointF p386 = new PointF(w * 0.9560547f, h * 0.25195312f);
        PointF p387 = new PointF(w * 0.7109375f, h * 0.25195312f);
        PointF p388 = new PointF(w * 0.7109375f, h * 0.4970703f);
        polygons9.add(new PointF[]{p385, p386, p387, p388});

        PointF p389 = new PointF(w * 0.9560547f, h * 0.74316406f);
        PointF p390 = new PointF(w * 0.9560547f, h * 0.49804688f);
        PointF p391 = new PointF(w * 0.7109375f, h * 0.49804688f);
        PointF p392 = new PointF(w * 0.7109375f, h * 0.74316406f);
        polygons9.add(new PointF[]{p389, p390, p391, p392});

        PointF p393 = new PointF(w * 0.9560547f, h * 0.99316406f);
        PointF p394 = new PointF(w * 0.9560547f, h * 0.7480469f);
        PointF p395 = new PointF(w * 0.7109375f, h * 0.7480469f);
        PointF p396 = new PointF(w * 0.7109375f, h * 0.99316406f);
        polygons9.add(new PointF[]{p393, p394, p395, p396});

        // Positions 0 to 9 all take mask_11_3_1, and position 10 is given the same drawable
        // through CollageMaskAssigner.addMask.
        CollageLayout collageLayout3 = new CollageLayout(polygons9);
        ArrayList<MaskPair> collageMasks3 = collageLayout3.maskPairs;
        collageMasks3.add(new MaskPair(0, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(1, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(2, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(3, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(4, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(5, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(6, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(7, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(8, R.drawable.mask_11_3_1));
        collageMasks3.add(new MaskPair(9, R.drawable.mask_11_3_1));
        CollageMaskAssigner.addMask(10, R.drawable.mask_11_3_1, collageMasks3);

        // polygons10 collects the tenth and last arrangement.
        ArrayList<PointF[]> polygons10 = CollageLayoutCopier.addLayout(collageLayouts, collageLayout3);

        // The tenth arrangement scatters eleven equal-sized cells, each 0.26757812 of w wide and
        // 0.26757812 of h tall, about 267.6 by 214.1 when w = 1000 and h = 800. The positions are
        // staggered so that neighbours overlap: this cell covers y 0.041015625 h to 0.30859375 h,
        // while position 1 starts at 0.26757812 h and also overlaps it along x.
        PointF p397 = new PointF(w * 0.29882812f, h * 0.30859375f);
        PointF p398 = new PointF(w * 0.29882812f, h * 0.041015625f);
        PointF p399 = new PointF(w * 0.03125f, h * 0.041015625f);
        PointF p400 = new PointF(w * 0.03125f, h * 0.30859375f);
        polygons10.add(new PointF[]{p397, p398, p399, p400});

        // Position 1 is shifted right of positions 0 and 2 by 0.025390625 w, so the left edge of
        // the scatter zig-zags.
        PointF p401 = new PointF(w * 0.32421875f, h * 0.53515625f);
        PointF p402 = new PointF(w * 0.32421875f, h * 0.26757812f);
        PointF p403 = new PointF(w * 0.056640625f, h * 0.26757812f);
        PointF p404 = new PointF(w * 0.056640625f, h * 0.53515625f);
        polygons10.add(new PointF[]{p401, p402, p403, p404});

        PointF p405 = new PointF(w * 0.29882812f, h * 0.82421875f);
        PointF p406 = new PointF(w * 0.29882812f, h * 0.5566406f);
        PointF p407 = new PointF(w * 0.03125f, h * 0.5566406f);
        PointF p408 = new PointF(w * 0.03125f, h * 0.82421875f);
        polygons10.add(new PointF[]{p405, p406, p407, p408});

        PointF p409 = new PointF(w * 0.5527344f, h * 0.36328125f);
        PointF p410 = new PointF(w * 0.5527344f, h * 0.095703125f);
        PointF p411 = new PointF(w * 0.28515625f, h * 0.095703125f);
        PointF p412 = new PointF(w * 0.28515625f, h * 0.36328125f);
        polygons10.add(new PointF[]{p409, p410, p411, p412});

        PointF p413 = new PointF(w * 0.52734375f, h * 0.734375f);
        PointF p414 = new PointF(w * 0.52734375f, h * 0.46679688f);
        PointF p415 = new PointF(w * 0.25976562f, h * 0.46679688f);
        PointF p416 = new PointF(w * 0.25976562f, h * 0.734375f);
        polygons10.add(new PointF[]{p413, p414, p415, p416});

        PointF p417 = new PointF(w * 0.52734375f, h * 0.9863281f);
        PointF p418 = new PointF(w * 0.52734375f, h * 0.71875f);
        PointF p419 = new PointF(w * 0.25976562f, h * 0.71875f);
        PointF p420 = new PointF(w * 0.25976562f, h * 0.9863281f);
        polygons10.add(new PointF[]{p417, p418, p419, p420});

        PointF p421 = new PointF(w * 0.7402344f, h * 0.55859375f);
        PointF p422 = new PointF(w * 0.7402344f, h * 0.29101562f);
        PointF p423 = new PointF(w * 0.47265625f, h * 0.29101562f);
        PointF p424 = new PointF(w * 0.47265625f, h * 0.55859375f);
        polygons10.add(new PointF[]{p421, p422, p423, p424});

        PointF p425 = new PointF(w * 0.75f, h * 0.8125f);
        PointF p426 = new PointF(w * 0.75f, h * 0.5449219f);
        PointF p427 = new PointF(w * 0.48242188f, h * 0.5449219f);
        PointF p428 = new PointF(w * 0.48242188f, h * 0.8125f);
        polygons10.add(new PointF[]{p425, p426, p427, p428});

        PointF p429 = new PointF(w * 0.8769531f, h * 0.34765625f);
        PointF p430 = new PointF(w * 0.8769531f, h * 0.080078125f);
        PointF p431 = new PointF(w * 0.609375f, h * 0.080078125f);
        PointF p432 = new PointF(w * 0.609375f, h * 0.34765625f);
        polygons10.add(new PointF[]{p429, p430, p431, p432});

        PointF p433 = new PointF(w * 0.9941406f, h * 0.625f);
        PointF p434 = new PointF(w * 0.9941406f, h * 0.35742188f);
        PointF p435 = new PointF(w * 0.7265625f, h * 0.35742188f);
        PointF p436 = new PointF(w * 0.7265625f, h * 0.625f);
        polygons10.add(new PointF[]{p433, p434, p435, p436});

        PointF p437 = new PointF(w * 0.9472656f, h * 0.94140625f);
        PointF p438 = new PointF(w * 0.9472656f, h * 0.6738281f);
        PointF p439 = new PointF(w * 0.6796875f, h * 0.6738281f);
        PointF p440 = new PointF(w * 0.6796875f, h * 0.94140625f);
        polygons10.add(new PointF[]{p437, p438, p439, p440});

        // Positions 1 and 3 get mask_star, position 0 gets mask_11_4_1, and positions 2 and 4 to 9
        // get mask_11_4_2.
        CollageLayout collageLayout4 = new CollageLayout(polygons10);
        ArrayList<MaskPair> collageMasks4 = collageLayout4.maskPairs;
        collageMasks4.add(new MaskPair(0, R.drawable.mask_11_4_1));
        collageMasks4.add(new MaskPair(1, R.drawable.mask_star));
        collageMasks4.add(new MaskPair(2, R.drawable.mask_11_4_2));
        collageMasks4.add(new MaskPair(3, R.drawable.mask_star));
        collageMasks4.add(new MaskPair(4, R.drawable.mask_11_4_2));
        collageMasks4.add(new MaskPair(5, R.drawable.mask_11_4_2));
        collageMasks4.add(new MaskPair(6, R.drawable.mask_11_4_2));
        collageMasks4.add(new MaskPair(7, R.drawable.mask_11_4_2));
        collageMasks4.add(new MaskPair(8, R.drawable.mask_11_4_2));
        collageMasks4.add(new MaskPair(9, R.drawable.mask_11_4_2));
        // Position 10 is given mask_11_4_1, the same drawable as position 0, through
        // CollageMaskAssigner.addMask.
        CollageMaskAssigner.addMask(10, R.drawable.mask_11_4_1, collageMasks4);
        // No CollageLayoutCopier call follows the last arrangement, so it is added to
        // collageLayouts here; nothing else in this constructor puts collageLayout4 into that
        // list.
        collageLayouts.add(collageLayout4);
    }
}
