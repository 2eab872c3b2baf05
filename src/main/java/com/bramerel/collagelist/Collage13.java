/*
 * Builds, for an area w by h, eight arrangements of thirteen rectangular photo cells for the
 * collageLayouts list it inherits. Each cell is a PointF[4] of corners scaled from fractions of w
 * and h. The corners run right-bottom, right-top, left-top, left-bottom, with y growing downward.
 * The constructor fills one list of cells at a time and passes it to CollageLayoutCopier.addLayout
 * together with collageLayouts, then keeps filling the list that call returns, so the order of the
 * blocks fixes the order of the layouts. The last two arrangements are wrapped in CollageLayout
 * objects in place, and every cell gets a mask drawable: a heart in one, mask_triacontadigon in
 * the other.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;

/**
 * Collage13 declares no fields of its own; all its work is in the constructor, which writes the
 * collageLayouts field it takes from Collage.
 */
public class Collage13 extends Collage {
    /**
     * Every coordinate is a fraction of w or h, so the points come out in the units of the
     * arguments; for w=1000 and h=800 the first cell spans (0,0) to (250,200). If either argument
     * is zero, every cell has zero width or height.
     */
    public Collage13(int w, int h) {
        // Replaces whatever list the superclass held, so a new Collage13 starts with only the
        // layouts built below.
        collageLayouts = new ArrayList<>();
        new ArrayList<>();


        // First layout: a ring of twelve quarter-size cells around the edge plus one half-size
        // cell in the middle. The add order sets each cell's index: down the left column, right
        // along the bottom, up the right column, left along the top, then the center as index 12.
        ArrayList localPointFArray = new ArrayList();
        // f7, f14, f15 and f16 are the x lines at 0.25, 0.5, 0.75 and 1 of w; f8, f11, f12 and f13
        // are the matching y lines; f9 and f10 are both zero. Later layouts reuse all of them.
        float f7 = w * 0.25F;
        float f8 = h * 0.25F;
        float f9 = h * 0.0F;
        float f10 = w * 0.0F;
        // The right edge and bottom edge come first in each array, and every cell in this
        // constructor keeps the same corner order.
        localPointFArray.add(new PointF[]{new PointF(f7, f8), new PointF(f7, f9), new PointF(f10, f9), new PointF(f10, f8)});
        float f11 = h * 0.5F;
        localPointFArray.add(new PointF[]{new PointF(f7, f11), new PointF(f7, f8), new PointF(f10, f8), new PointF(f10, f11)});
        float f12 = h * 0.75F;
        localPointFArray.add(new PointF[]{new PointF(f7, f12), new PointF(f7, f11), new PointF(f10, f11), new PointF(f10, f12)});
        float f13 = h * 1.0F;
        localPointFArray.add(new PointF[]{new PointF(f7, f13), new PointF(f7, f12), new PointF(f10, f12), new PointF(f10, f13)});
        float f14 = w * 0.5F;
        localPointFArray.add(new PointF[]{new PointF(f14, f13), new PointF(f14, f12), new PointF(f7, f12), new PointF(f7, f13)});
        float f15 = w * 0.75F;
        localPointFArray.add(new PointF[]{new PointF(f15, f13), new PointF(f15, f12), new PointF(f14, f12), new PointF(f14, f13)});
        float f16 = w * 1.0F;
        localPointFArray.add(new PointF[]{new PointF(f16, f13), new PointF(f16, f12), new PointF(f15, f12), new PointF(f15, f13)});
        localPointFArray.add(new PointF[]{new PointF(f16, f12), new PointF(f16, f11), new PointF(f15, f11), new PointF(f15, f12)});
        localPointFArray.add(new PointF[]{new PointF(f16, f11), new PointF(f16, f8), new PointF(f15, f8), new PointF(f15, f11)});
        localPointFArray.add(new PointF[]{new PointF(f16, f8), new PointF(f16, f9), new PointF(f15, f9), new PointF(f15, f8)});
        localPointFArray.add(new PointF[]{new PointF(f15, f8), new PointF(f15, f9), new PointF(f14, f9), new PointF(f14, f8)});
        localPointFArray.add(new PointF[]{new PointF(f14, f8), new PointF(f14, f9), new PointF(f7, f9), new PointF(f7, f8)});
        // The center spans 0.25 to 0.75 on both axes, which is the hole the ring leaves, so the
        // thirteen cells tile the area with no overlap.
        localPointFArray.add(new PointF[]{new PointF(f15, f12), new PointF(f15, f8), new PointF(f7, f8), new PointF(f7, f12)});
        // All thirteen cells are added before the list is passed on; from here cells go into the
        // returned list, which is then passed on as the second layout.
        ArrayList pointFArray1 =  CollageLayoutCopier.addLayout(localPointFArray, collageLayouts);
        // Second layout: three columns split at 0.33w and 0.66w, so the right column is 0.34w
        // wide. The outer columns have four quarter-height rows. The middle column has five rows,
        // with extra cuts at 0.4h and 0.6h, giving 4+5+4=13 cells.
        float f17 = w * 0.33F;
        float f18 = w * 0.66F;
        float f19 = h * 0.4F;
        float f20 = h * 0.6F;
        pointFArray1.add(new PointF[]{new PointF(f17, f8), new PointF(f17, f9), new PointF(f10, f9), new PointF(f10, f8)});
        pointFArray1.add(new PointF[]{new PointF(f17, f11), new PointF(f17, f8), new PointF(f10, f8), new PointF(f10, f11)});
        pointFArray1.add(new PointF[]{new PointF(f17, f12), new PointF(f17, f11), new PointF(f10, f11), new PointF(f10, f12)});
        pointFArray1.add(new PointF[]{new PointF(f17, f13), new PointF(f17, f12), new PointF(f10, f12), new PointF(f10, f13)});
        pointFArray1.add(new PointF[]{new PointF(f18, f8), new PointF(f18, f9), new PointF(f17, f9), new PointF(f17, f8)});
        // Middle column rows are 0–0.25, 0.25–0.4, 0.4–0.6, 0.6–0.75 and 0.75–1 of h. For h=800
        // the cuts fall at 200, 320, 480 and 600.
        pointFArray1.add(new PointF[]{new PointF(f18, f19), new PointF(f18, f8), new PointF(f17, f8), new PointF(f17, f19)});
        pointFArray1.add(new PointF[]{new PointF(f18, f20), new PointF(f18, f19), new PointF(f17, f19), new PointF(f17, f20)});
        pointFArray1.add(new PointF[]{new PointF(f18, f12), new PointF(f18, f20), new PointF(f17, f20), new PointF(f17, f12)});
        pointFArray1.add(new PointF[]{new PointF(f18, f13), new PointF(f18, f12), new PointF(f17, f12), new PointF(f17, f13)});
        pointFArray1.add(new PointF[]{new PointF(f16, f8), new PointF(f16, f9), new PointF(f18, f9), new PointF(f18, f8)});
        pointFArray1.add(new PointF[]{new PointF(f16, f11), new PointF(f16, f8), new PointF(f18, f8), new PointF(f18, f11)});
        pointFArray1.add(new PointF[]{new PointF(f16, f12), new PointF(f16, f11), new PointF(f18, f11), new PointF(f18, f12)});
        pointFArray1.add(new PointF[]{new PointF(f16, f13), new PointF(f16, f12), new PointF(f18, f12), new PointF(f18, f13)});
        ArrayList pointFArray2 = CollageLayoutCopier.addLayout(pointFArray1, collageLayouts);
        // Third layout keeps the same three columns. The outer columns get five rows of 0.2h each,
        // and the middle column gets three rows cut at 0.33h and 0.66h, giving 5+3+5=13 cells.
        float f21 = h * 0.2F;
        float f22 = h * 0.8F;
        float f23 = h * 0.33F;
        float f24 = h * 0.66F;
        pointFArray2.add(new PointF[]{new PointF(f17, f21), new PointF(f17, f9), new PointF(f10, f9), new PointF(f10, f21)});
        pointFArray2.add(new PointF[]{new PointF(f17, f19), new PointF(f17, f21), new PointF(f10, f21), new PointF(f10, f19)});
        pointFArray2.add(new PointF[]{new PointF(f17, f20), new PointF(f17, f19), new PointF(f10, f19), new PointF(f10, f20)});
        pointFArray2.add(new PointF[]{new PointF(f17, f22), new PointF(f17, f20), new PointF(f10, f20), new PointF(f10, f22)});
        pointFArray2.add(new PointF[]{new PointF(f17, f13), new PointF(f17, f22), new PointF(f10, f22), new PointF(f10, f13)});
        pointFArray2.add(new PointF[]{new PointF(f18, f23), new PointF(f18, f9), new PointF(f17, f9), new PointF(f17, f23)});
        pointFArray2.add(new PointF[]{new PointF(f18, f24), new PointF(f18, f23), new PointF(f17, f23), new PointF(f17, f24)});
        pointFArray2.add(new PointF[]{new PointF(f18, f13), new PointF(f18, f24), new PointF(f17, f24), new PointF(f17, f13)});
        pointFArray2.add(new PointF[]{new PointF(f16, f21), new PointF(f16, f9), new PointF(f18, f9), new PointF(f18, f21)});
        pointFArray2.add(new PointF[]{new PointF(f16, f19), new PointF(f16, f21), new PointF(f18, f21), new PointF(f18, f19)});
        pointFArray2.add(new PointF[]{new PointF(f16, f20), new PointF(f16, f19), new PointF(f18, f19), new PointF(f18, f20)});
        pointFArray2.add(new PointF[]{new PointF(f16, f22), new PointF(f16, f20), new PointF(f18, f20), new PointF(f18, f22)});
        pointFArray2.add(new PointF[]{new PointF(f16, f13), new PointF(f16, f22), new PointF(f18, f22), new PointF(f18, f13)});
        ArrayList pointFArray3 = CollageLayoutCopier.addLayout(pointFArray2, collageLayouts);
        // Fourth layout: four quarter-width columns holding 4, 3, 3 and 3 cells. The second column
        // merges its lower half into one cell. The third and fourth columns merge their upper half
        // instead.
        pointFArray3.add(new PointF[]{new PointF(f7, f8), new PointF(f7, f9), new PointF(f10, f9), new PointF(f10, f8)});
        pointFArray3.add(new PointF[]{new PointF(f7, f11), new PointF(f7, f8), new PointF(f10, f8), new PointF(f10, f11)});
        pointFArray3.add(new PointF[]{new PointF(f7, f12), new PointF(f7, f11), new PointF(f10, f11), new PointF(f10, f12)});
        pointFArray3.add(new PointF[]{new PointF(f7, f13), new PointF(f7, f12), new PointF(f10, f12), new PointF(f10, f13)});
        pointFArray3.add(new PointF[]{new PointF(f14, f8), new PointF(f14, f9), new PointF(f7, f9), new PointF(f7, f8)});
        pointFArray3.add(new PointF[]{new PointF(f14, f11), new PointF(f14, f8), new PointF(f7, f8), new PointF(f7, f11)});
        pointFArray3.add(new PointF[]{new PointF(f14, f13), new PointF(f14, f11), new PointF(f7, f11), new PointF(f7, f13)});
        pointFArray3.add(new PointF[]{new PointF(f15, f11), new PointF(f15, f9), new PointF(f14, f9), new PointF(f14, f11)});
        pointFArray3.add(new PointF[]{new PointF(f15, f12), new PointF(f15, f11), new PointF(f14, f11), new PointF(f14, f12)});
        pointFArray3.add(new PointF[]{new PointF(f15, f13), new PointF(f15, f12), new PointF(f14, f12), new PointF(f14, f13)});
        pointFArray3.add(new PointF[]{new PointF(f16, f11), new PointF(f16, f9), new PointF(f15, f9), new PointF(f15, f11)});
        pointFArray3.add(new PointF[]{new PointF(f16, f12), new PointF(f16, f11), new PointF(f15, f11), new PointF(f15, f12)});
        pointFArray3.add(new PointF[]{new PointF(f16, f13), new PointF(f16, f12), new PointF(f15, f12), new PointF(f15, f13)});
        ArrayList pointFArray4 = CollageLayoutCopier.addLayout(pointFArray3, collageLayouts);

        // Fifth layout: again four quarter-width columns, but each column has its own row cuts.
        // They are 0.37/0.62 in the first, quarters in the second, 0.375/0.75 in the third and
        // 0.25/0.625 in the fourth, so no horizontal seam crosses all four columns.
        float f33 = h * 0.37F;
        float f34 = h * 0.625F;
        float f30 = h * 0.62F;
        float f31 = h * 0.375F;
        float f32 = w * 0.75F;
        pointFArray4.add(new PointF[]{new PointF(f7, f33), new PointF(f7, f9), new PointF(f10, f9), new PointF(f10, f33)});
        pointFArray4.add(new PointF[]{new PointF(f7, f30), new PointF(f7, f33), new PointF(f10, f33), new PointF(f10, f30)});
        pointFArray4.add(new PointF[]{new PointF(f7, f13), new PointF(f7, f30), new PointF(f10, f30), new PointF(f10, f13)});
        pointFArray4.add(new PointF[]{new PointF(f14, f8), new PointF(f14, f9), new PointF(f7, f9), new PointF(f7, f8)});
        pointFArray4.add(new PointF[]{new PointF(f14, f11), new PointF(f14, f8), new PointF(f7, f8), new PointF(f7, f11)});
        pointFArray4.add(new PointF[]{new PointF(f14, f12), new PointF(f14, f11), new PointF(f7, f11), new PointF(f7, f12)});
        pointFArray4.add(new PointF[]{new PointF(f14, f13), new PointF(f14, f12), new PointF(f7, f12), new PointF(f7, f13)});
        // The third column's top cell ends at f31 (0.375h) and the first column's at f33 (0.37h).
        // These are separate variables, so editing one leaves the other column unchanged.
        pointFArray4.add(new PointF[]{new PointF(f15, f31), new PointF(f15, f9), new PointF(f14, f9), new PointF(f14, f31)});
        pointFArray4.add(new PointF[]{new PointF(f15, f12), new PointF(f15, f31), new PointF(f14, f31), new PointF(f14, f12)});
        pointFArray4.add(new PointF[]{new PointF(f15, f13), new PointF(f15, f12), new PointF(f14, f12), new PointF(f14, f13)});
        // The fourth column starts at 0.75w, where the third ends, so no strip lies outside every
        // cell.
        pointFArray4.add(new PointF[]{new PointF(f16, f8), new PointF(f16, f9), new PointF(f32, f9), new PointF(f32, f8)});
        pointFArray4.add(new PointF[]{new PointF(f16, f34), new PointF(f16, f8), new PointF(f32, f8), new PointF(f32, f34)});
        pointFArray4.add(new PointF[]{new PointF(f16, f13), new PointF(f16, f34), new PointF(f32, f34), new PointF(f32, f13)});
        ArrayList pointFArray5 = CollageLayoutCopier.addLayout(pointFArray4, collageLayouts);
        // Sixth layout: six columns about one sixth of w wide. The first five each split into a
        // top and a bottom cell at 0.4, 0.46, 0.51, 0.56 and 0.61 of h, so the seam steps down by
        // about 0.05h per column. The last column has three rows cut at 0.33h and 0.66h.
        float f35 = w * 0.1667F;
        float f37 = w * 0.3334F;
        float f38 = h * 0.46F;
        float f39 = w * 0.5001F;
        float f40 = h * 0.51F;
        float f41 = w * 0.6668F;
        float f42 = h * 0.56F;
        float f43 = w * 0.8335F;
        float f44 = h * 0.61F;
        // For w=1200 and h=1000, this cell spans x 0 to about 200 and y 0 to 400. The cell below
        // it spans y 400 to 1000.
        pointFArray5.add(new PointF[]{new PointF(f35, f19), new PointF(f35, f9), new PointF(f10, f9), new PointF(f10, f19)});
        pointFArray5.add(new PointF[]{new PointF(f35, f13), new PointF(f35, f19), new PointF(f10, f19), new PointF(f10, f13)});
        pointFArray5.add(new PointF[]{new PointF(f37, f38), new PointF(f37, f9), new PointF(f35, f9), new PointF(f35, f38)});
        pointFArray5.add(new PointF[]{new PointF(f37, f13), new PointF(f37, f38), new PointF(f35, f38), new PointF(f35, f13)});
        pointFArray5.add(new PointF[]{new PointF(f39, f40), new PointF(f39, f9), new PointF(f37, f9), new PointF(f37, f40)});
        pointFArray5.add(new PointF[]{new PointF(f39, f13), new PointF(f39, f40), new PointF(f37, f40), new PointF(f37, f13)});
        pointFArray5.add(new PointF[]{new PointF(f41, f42), new PointF(f41, f9), new PointF(f39, f9), new PointF(f39, f42)});
        pointFArray5.add(new PointF[]{new PointF(f41, f13), new PointF(f41, f42), new PointF(f39, f42), new PointF(f39, f13)});
        pointFArray5.add(new PointF[]{new PointF(f43, f44), new PointF(f43, f9), new PointF(f41, f9), new PointF(f41, f44)});
        pointFArray5.add(new PointF[]{new PointF(f43, f13), new PointF(f43, f44), new PointF(f41, f44), new PointF(f41, f13)});
        // The x fractions step by 0.1667, so this last column runs from 0.8335w to w and is
        // 0.1665w wide.
        pointFArray5.add(new PointF[]{new PointF(f16, f23), new PointF(f16, f9), new PointF(f43, f9), new PointF(f43, f23)});
        pointFArray5.add(new PointF[]{new PointF(f16, f24), new PointF(f16, f23), new PointF(f43, f23), new PointF(f43, f24)});
        pointFArray5.add(new PointF[]{new PointF(f16, f13), new PointF(f16, f24), new PointF(f43, f24), new PointF(f43, f13)});
        // pointFArray4 is reused to hold the list returned here, which collects the seventh
        // layout; the list it held before was passed on at the fourth-layout hand-off.
        pointFArray4 = CollageLayoutCopier.addLayout(pointFArray5, collageLayouts);
        // Seventh layout: the ring-plus-center pattern of the first layout, with ring cells about
        // 0.245w by 0.214h placed a few thousandths apart so thin gaps separate them. Indexes
        // follow the first layout's order: left column top to bottom, bottom row left to right,
        // right column bottom to top, top row right to left, center last.
        float f45 = w * 0.24737339F;
        float f46 = h * 0.22332974F;
        float f47 = h * 0.009F;
        float f48 = w * 0.0020541488F;
        pointFArray4.add(new PointF[]{new PointF(f45, f46), new PointF(f45, f47), new PointF(f48, f47), new PointF(f48, f46)});
        float f49 = w * 0.2473733F;
        float f50 = h * 0.477236F;
        float f51 = h * 0.2635708F;
        float f52 = w * 0.0020541F;
        pointFArray4.add(new PointF[]{new PointF(f49, f50), new PointF(f49, f51), new PointF(f52, f51), new PointF(f52, f50)});
        float f53 = h * 0.7350484F;
        float f54 = h * 0.5213833F;
        pointFArray4.add(new PointF[]{new PointF(f49, f53), new PointF(f49, f54), new PointF(f52, f54), new PointF(f52, f53)});
        float f55 = h * 0.988954F;
        float f56 = h * 0.775289F;
        pointFArray4.add(new PointF[]{new PointF(f49, f55), new PointF(f49, f56), new PointF(f52, f56), new PointF(f52, f55)});
        float f57 = w * 0.4973733F;
        float f58 = h * 0.9889547F;
        float f59 = h * 0.7752896F;
        float f60 = w * 0.2520541F;
        pointFArray4.add(new PointF[]{new PointF(f57, f58), new PointF(f57, f59), new PointF(f60, f59), new PointF(f60, f58)});
        float f61 = w * 0.7493265F;
        float f62 = w * 0.5040073F;
        pointFArray4.add(new PointF[]{new PointF(f61, f58), new PointF(f61, f59), new PointF(f62, f59), new PointF(f62, f58)});
        float f63 = w * 0.999326F;
        float f64 = h * 0.9870016F;
        float f65 = h * 0.77333647F;
        float f66 = w * 0.7540072F;
        pointFArray4.add(new PointF[]{new PointF(f63, f64), new PointF(f63, f65), new PointF(f66, f65), new PointF(f66, f64)});
        float f67 = w * 0.9993265F;
        float f68 = h * 0.735048F;
        float f69 = h * 0.521383F;
        float f70 = w * 0.7540073F;
        // Right-column cells are added from the bottom up, so index 7 is the lower of the two
        // middle rows and index 9 touches the top edge.
        pointFArray4.add(new PointF[]{new PointF(f67, f68), new PointF(f67, f69), new PointF(f70, f69), new PointF(f70, f68)});
        float f71 = h * 0.47918913F;
        float f72 = h * 0.2655239F;
        pointFArray4.add(new PointF[]{new PointF(f63, f71), new PointF(f63, f72), new PointF(f70, f72), new PointF(f70, f71)});
        float f73 = h * 0.2233297F;
        float f74 = h * 0.0096646F;
        pointFArray4.add(new PointF[]{new PointF(f67, f73), new PointF(f67, f74), new PointF(f70, f74), new PointF(f70, f73)});
        float f75 = w * 0.7473733F;
        float f76 = h * 0.2213766F;
        float f77 = h * 0.007711F;
        float f78 = w * 0.5020541F;
        pointFArray4.add(new PointF[]{new PointF(f75, f76), new PointF(f75, f77), new PointF(f78, f77), new PointF(f78, f76)});
        float f79 = w * 0.49737337F;
        float f80 = h * 0.22137661F;
        float f81 = h * 0.007711476F;
        float f82 = w * 0.25205415F;
        pointFArray4.add(new PointF[]{new PointF(f79, f80), new PointF(f79, f81), new PointF(f82, f81), new PointF(f82, f80)});
        float f83 = w * 0.7541094F;
        float f84 = h * 0.7205F;
        float f85 = h * 0.28070357F;
        float f86 = w * 0.24023438F;
        // The center cell is about 0.514w by 0.44h, and its midpoint lies near (0.5w, 0.5h).
        pointFArray4.add(new PointF[]{new PointF(f83, f84), new PointF(f83, f85), new PointF(f86, f85), new PointF(f86, f84)});

        // This layout is wrapped in a CollageLayout here, and its maskPairs list is filled before
        // the object goes to addLayout.
        CollageLayout collageLayout = new CollageLayout(pointFArray4);
        // Each MaskPair ties a cell index from the add order above to a drawable resource. Indexes
        // 0 to 11 are added directly to the list.
        ArrayList heartMaskPairs = collageLayout.maskPairs;
        heartMaskPairs.add(new MaskPair(0, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(1, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(2, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(3, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(4, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(5, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(6, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(7, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(8, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(9, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(10, R.drawable.mask_heart));
        heartMaskPairs.add(new MaskPair(11, R.drawable.mask_heart));
        // Index 12, the center cell, is the last one; it is passed to CollageMaskAssigner.addMask
        // with the same list instead of being added directly.
        CollageMaskAssigner.addMask(12, R.drawable.mask_heart, heartMaskPairs);
        // This call takes the layout list first and a finished CollageLayout second, the reverse
        // of the earlier calls. The list it returns collects the eighth layout's cells.
        ArrayList pointFArray6 = CollageLayoutCopier.addLayout(collageLayouts, collageLayout);
        // Eighth layout: thirteen near-square cells about 0.222w by 0.221h in four columns of 4,
        // 3, 4 and 2. Each column is offset vertically from its neighbours by part of a cell
        // height, so the columns interlock.
        float f87 = w * 0.27734375F;
        float f88 = h * 0.26953125F;
        float f89 = h * 0.048828125F;
        float f90 = w * 0.0546874F;
        // The first column runs top to bottom as indexes 0 to 3, with rows about 0.225h apart and
        // small gaps between them.
        pointFArray6.add(new PointF[]{new PointF(f87, f88), new PointF(f87, f89), new PointF(f90, f89), new PointF(f90, f88)});
        float f91 = h * 0.49414062F;
        float f92 = h * 0.2734375F;
        pointFArray6.add(new PointF[]{new PointF(f87, f91), new PointF(f87, f92), new PointF(f90, f92), new PointF(f90, f91)});
        float f93 = h * 0.72265625F;
        float f94 = h * 0.5019531F;
        pointFArray6.add(new PointF[]{new PointF(f87, f93), new PointF(f87, f94), new PointF(f90, f94), new PointF(f90, f93)});
        float f95 = h * 0.94921875F;
        float f96 = h * 0.7285156F;
        pointFArray6.add(new PointF[]{new PointF(f87, f95), new PointF(f87, f96), new PointF(f90, f96), new PointF(f90, f95)});
        float f97 = h * 0.83203125F;
        float f98 = h * 0.6113281F;
        // The second column is added from the bottom up, 0.61–0.83h first and 0.16–0.38h last. So
        // index 4 is its lowest cell and index 6 its highest.
        pointFArray6.add(new PointF[]{new PointF(f14, f97), new PointF(f14, f98), new PointF(f87, f98), new PointF(f87, f97)});
        float f99 = h * 0.609375F;
        float f100 = h * 0.38867188F;
        pointFArray6.add(new PointF[]{new PointF(f14, f99), new PointF(f14, f100), new PointF(f87, f100), new PointF(f87, f99)});
        float f101 = h * 0.3828125F;
        float f102 = h * 0.16210938F;
        pointFArray6.add(new PointF[]{new PointF(f14, f101), new PointF(f14, f102), new PointF(f87, f102), new PointF(f87, f101)});
        float f103 = w * 0.7246094F;
        float f104 = h * 0.23828125F;
        float f105 = h * 0.01757812F;
        float f106 = w * 0.5019531F;
        // The third column starts at 0.5020w, just right of the second column's 0.5w edge, and
        // runs top to bottom as indexes 7 to 10.
        pointFArray6.add(new PointF[]{new PointF(f103, f104), new PointF(f103, f105), new PointF(f106, f105), new PointF(f106, f104)});
        float f107 = h * 0.4765625F;
        float f108 = h * 0.25585938F;
        pointFArray6.add(new PointF[]{new PointF(f103, f107), new PointF(f103, f108), new PointF(f106, f108), new PointF(f106, f107)});
        float f109 = h * 0.703125F;
        float f110 = h * 0.48242188F;
        pointFArray6.add(new PointF[]{new PointF(f103, f109), new PointF(f103, f110), new PointF(f106, f110), new PointF(f106, f109)});
        float f111 = h * 0.9296875F;
        float f112 = h * 0.7089844F;
        pointFArray6.add(new PointF[]{new PointF(f103, f111), new PointF(f103, f112), new PointF(f106, f112), new PointF(f106, f111)});
        float f113 = w * 0.9472656F;
        // Index 11 reuses f97 and f98, the same rows as index 4, so it lines up with the lowest
        // cell of the second column.
        pointFArray6.add(new PointF[]{new PointF(f113, f97), new PointF(f113, f98), new PointF(f103, f98), new PointF(f103, f97)});
        float f114 = w * 0.94921875F;
        float f115 = h * 0.60546875F;
        float f116 = h * 0.38476562F;
        float f117 = w * 0.7265625F;
        // Index 12 sits higher, at 0.385–0.605h, and spans 0.7266w to 0.9492w. That makes its x
        // edges differ slightly from index 11's 0.7246w to 0.9473w.
        pointFArray6.add(new PointF[]{new PointF(f114, f115), new PointF(f114, f116), new PointF(f117, f116), new PointF(f117, f115)});
        // Wrapped in place like the heart layout, using the same pattern: indexes 0 to 11 added
        // directly with mask_triacontadigon, and 12 passed to addMask.
        CollageLayout polygonLayout = new CollageLayout(pointFArray6);
        ArrayList polygonMaskPairs = polygonLayout.maskPairs;
        polygonMaskPairs.add(new MaskPair(0, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(1, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(2, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(3, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(4, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(5, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(6, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(7, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(8, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(9, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(10, R.drawable.mask_triacontadigon));
        polygonMaskPairs.add(new MaskPair(11, R.drawable.mask_triacontadigon));
        CollageMaskAssigner.addMask(12, R.drawable.mask_triacontadigon, polygonMaskPairs);
        // No addLayout call follows this layout, so it is appended to collageLayouts directly, as
        // the last entry the constructor adds.
        collageLayouts.add(polygonLayout);
    }
}
