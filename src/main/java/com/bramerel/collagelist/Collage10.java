/*
 * Builds a set of ten-slot collage arrangements scaled to a canvas of the given width and height.
 * Each slot is a four-point quad whose corners are fixed fractions of the two sizes. The
 * constructor collects ten quads per arrangement in a working list and passes each finished list
 * to CollageLayoutCopier.addLayout, then carries on with the list that call returns. Three
 * arrangements are first wrapped in a CollageLayout and given a mask drawable for each slot index.
 * The last of these is appended to collageLayouts directly, and every coordinate is computed once,
 * in the constructor.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageLayoutCopier;
import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;

/**
 * Extends Collage, whose collageLayouts list the constructor fills; Collage10 declares no fields
 * or other methods of its own.
 */
public class Collage10 extends Collage {
    /**
     * x and y act as canvas width and height and are only multiplied by fractions from 0 to 1, so
     * every corner scales with them; a zero width or height flattens every quad to a line.
     */
    public Collage10(int x, int y) {
        // A new list replaces whatever collageLayouts held, so each instance starts with only the
        // arrangements built below.
        collageLayouts = new ArrayList<>();
        new ArrayList<>();

        // The int sizes are held as floats because PointF stores float coordinates, and every
        // corner below is one of these times a fraction.
        float width = x;
        float height = y;

        // Each slot is a quad given by its four corner points.
        ArrayList<PointF[]> builder = new ArrayList<>();
        // Canvas edges: left and top are 0, right and bottom are the full width and height. Split
        // values such as x1 are shared by several arrangements, so changing one moves slots in
        // every arrangement that names it.
        float left = 0.0F * width;
        float top = height * 0.0F;
        float right = width * 1.0F;
        float bottom = height * 1.0F;
        // Split lines for the first arrangement, which tiles the whole canvas: a top band 0.25 of
        // the height tall cut at 0.4 and 0.6 of the width, a left column 0.25 wide cut at half
        // height, a bottom band from 0.7 of the height cut at 0.45 and 0.75, and a middle block
        // cut at x6.
        float x1 = 0.4F * width;
        float y1 = 0.25F * height;
        float x2 = width * 0.6F;
        float x3 = 0.25F * width;
        float y2 = height * 0.5F;
        float x4 = width * 0.45F;
        float y3 = 0.7F * height;
        float x5 = width * 0.75F;
        float x6 = width * 0.5F;
        // Corners run bottom-right, top-right, top-left, bottom-left in Android's y-down
        // coordinates, and every quad here keeps that order. With width 1000 and height 800 this
        // slot is (400,200), (400,0), (0,0), (0,200): the top band's left cell.
        builder.add(new PointF[]{
                new PointF(x1, y1),
                new PointF(x1, top),
                new PointF(left, top),
                new PointF(left, y1),
        });
        builder.add(new PointF[]{
                new PointF(x2, y1),
                new PointF(x2, top),
                new PointF(x1, top),
                new PointF(x1, y1),
        });
        builder.add(new PointF[]{
                new PointF(right, y1),
                new PointF(right, top),
                new PointF(x2, top),
                new PointF(x2, y1),
        });
        // Left column, upper cell from y1 down to y2 at half the height; the next quad fills the
        // rest of the column down to the bottom edge.
        builder.add(new PointF[]{
                new PointF(x3, y2),
                new PointF(x3, y1),
                new PointF(left, y1),
                new PointF(left, y2),
        });
        builder.add(new PointF[]{
                new PointF(x3, bottom),
                new PointF(x3, y2),
                new PointF(left, y2),
                new PointF(left, bottom),
        });
        // Bottom band cells start at x3, not at the left edge, because the left column already
        // reaches the bottom.
        builder.add(new PointF[]{
                new PointF(x4, bottom),
                new PointF(x4, y3),
                new PointF(x3, y3),
                new PointF(x3, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x5, bottom),
                new PointF(x5, y3),
                new PointF(x4, y3),
                new PointF(x4, bottom),
        });
        builder.add(new PointF[]{
                new PointF(right, bottom),
                new PointF(right, y3),
                new PointF(x5, y3),
                new PointF(x5, bottom),
        });
        // The middle block between y1 and y3 is split at x6, half the width; the third arrangement
        // repeats this one but splits the block at x5.
        builder.add(new PointF[]{
                new PointF(right, y3),
                new PointF(right, y1),
                new PointF(x6, y1),
                new PointF(x6, y3),
        });
        builder.add(new PointF[]{
                new PointF(x6, y3),
                new PointF(x6, y1),
                new PointF(x3, y1),
                new PointF(x3, y3),
        });
        // The quads for an arrangement must all be added before this call, since anything added
        // afterwards belongs to the next arrangement. builder becomes the list addLayout returns,
        // and the following quads go into it.
        builder = CollageLayoutCopier.addLayout(builder, collageLayouts);

        // Second arrangement: rows of three at the top and bottom, divided at 0.33 and 0.66 of the
        // width, and a middle band from 0.33 to 0.66 of the height cut into quarters at x3, x6 and
        // x5. Because 0.66 is used, the right-hand cells are 0.34 wide and the others 0.33; at
        // width 1000 that is 340 against 330.
        float x7 = width * 0.33F;
        float y4 = height * 0.33F;
        float x8 = width * 0.66F;
        float y5 = height * 0.66F;
        builder.add(new PointF[]{
                new PointF(x7, y4),
                new PointF(x7, top),
                new PointF(left, top),
                new PointF(left, y4),
        });
        builder.add(new PointF[]{
                new PointF(x8, y4),
                new PointF(x8, top),
                new PointF(x7, top),
                new PointF(x7, y4),
        });
        builder.add(new PointF[]{
                new PointF(right, y4),
                new PointF(right, top),
                new PointF(x8, top),
                new PointF(x8, y4),
        });
        // The bottom row is listed right to left, so slot 3 is the bottom-right cell and slot 5
        // the bottom-left.
        builder.add(new PointF[]{
                new PointF(right, bottom),
                new PointF(right, y5),
                new PointF(x8, y5),
                new PointF(x8, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x8, bottom),
                new PointF(x8, y5),
                new PointF(x7, y5),
                new PointF(x7, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x7, bottom),
                new PointF(x7, y5),
                new PointF(left, y5),
                new PointF(left, bottom),
        });
        // Middle band, left to right: four cells a quarter of the width each, sharing the y4 and
        // y5 edges of the rows above and below, so no gap opens between them.
        builder.add(new PointF[]{
                new PointF(x3, y5),
                new PointF(x3, y4),
                new PointF(left, y4),
                new PointF(left, y5),
        });
        builder.add(new PointF[]{
                new PointF(x6, y5),
                new PointF(x6, y4),
                new PointF(x3, y4),
                new PointF(x3, y5),
        });
        builder.add(new PointF[]{
                new PointF(x5, y5),
                new PointF(x5, y4),
                new PointF(x6, y4),
                new PointF(x6, y5),
        });
        builder.add(new PointF[]{
                new PointF(right, y5),
                new PointF(right, y4),
                new PointF(x5, y4),
                new PointF(x5, y5),
        });
        builder = CollageLayoutCopier.addLayout(builder, collageLayouts);

        // Third arrangement: the first one again, quad for quad, except the two middle cells.
        // These are split at x5 (0.75 of the width) instead of x6, giving a right cell 0.25 wide
        // and a left cell 0.5 wide.
        builder.add(new PointF[]{
                new PointF(x1, y1),
                new PointF(x1, top),
                new PointF(left, top),
                new PointF(left, y1),
        });
        builder.add(new PointF[]{
                new PointF(x2, y1),
                new PointF(x2, top),
                new PointF(x1, top),
                new PointF(x1, y1),
        });
        builder.add(new PointF[]{
                new PointF(right, y1),
                new PointF(right, top),
                new PointF(x2, top),
                new PointF(x2, y1),
        });
        builder.add(new PointF[]{
                new PointF(x3, y2),
                new PointF(x3, y1),
                new PointF(left, y1),
                new PointF(left, y2),
        });
        builder.add(new PointF[]{
                new PointF(x3, bottom),
                new PointF(x3, y2),
                new PointF(left, y2),
                new PointF(left, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x4, bottom),
                new PointF(x4, y3),
                new PointF(x3, y3),
                new PointF(x3, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x5, bottom),
                new PointF(x5, y3),
                new PointF(x4, y3),
                new PointF(x4, bottom),
        });
        builder.add(new PointF[]{
                new PointF(right, bottom),
                new PointF(right, y3),
                new PointF(x5, y3),
                new PointF(x5, bottom),
        });
        // This split at x5 is the only place where this arrangement differs from the first, which
        // used x6 for the same pair.
        builder.add(new PointF[]{
                new PointF(right, y3),
                new PointF(right, y1),
                new PointF(x5, y1),
                new PointF(x5, y3),
        });
        builder.add(new PointF[]{
                new PointF(x5, y3),
                new PointF(x5, y1),
                new PointF(x3, y1),
                new PointF(x3, y3),
        });
        builder = CollageLayoutCopier.addLayout(builder, collageLayouts);

        // Fourth arrangement: five columns at fifths of the width and two rows split at half
        // height, so each cell is 0.2 of the width by 0.5 of the height, e.g. 200 by 400 on a 1000
        // by 800 canvas. The top row comes first, left to right, then the bottom row.
        float x9 = width * 0.2F;
        float x10 = 0.8F * width;
        builder.add(new PointF[]{
                new PointF(x9, y2),
                new PointF(x9, top),
                new PointF(left, top),
                new PointF(left, y2),
        });
        builder.add(new PointF[]{
                new PointF(x1, y2),
                new PointF(x1, top),
                new PointF(x9, top),
                new PointF(x9, y2),
        });
        builder.add(new PointF[]{
                new PointF(x2, y2),
                new PointF(x2, top),
                new PointF(x1, top),
                new PointF(x1, y2),
        });
        builder.add(new PointF[]{
                new PointF(x10, y2),
                new PointF(x10, top),
                new PointF(x2, top),
                new PointF(x2, y2),
        });
        builder.add(new PointF[]{
                new PointF(right, y2),
                new PointF(right, top),
                new PointF(x10, top),
                new PointF(x10, y2),
        });
        builder.add(new PointF[]{
                new PointF(x9, bottom),
                new PointF(x9, y2),
                new PointF(left, y2),
                new PointF(left, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x1, bottom),
                new PointF(x1, y2),
                new PointF(x9, y2),
                new PointF(x9, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x2, bottom),
                new PointF(x2, y2),
                new PointF(x1, y2),
                new PointF(x1, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x10, bottom),
                new PointF(x10, y2),
                new PointF(x2, y2),
                new PointF(x2, bottom),
        });
        builder.add(new PointF[]{
                new PointF(right, bottom),
                new PointF(right, y2),
                new PointF(x10, y2),
                new PointF(x10, bottom),
        });
        builder = CollageLayoutCopier.addLayout(builder, collageLayouts);

        // Fifth arrangement: two columns split at half width, each cut into five rows at fifths of
        // the height; the whole left column is listed top to bottom before the right one.
        float y6 = 0.2F * height;
        float y7 = 0.4F * height;
        float y8 = height * 0.6F;
        float y9 = height * 0.8F;
        // With height 800 the rows run 0–160, 160–320, 320–480, 480–640 and 640–800.
        builder.add(new PointF[]{
                new PointF(x6, y6),
                new PointF(x6, top),
                new PointF(left, top),
                new PointF(left, y6),
        });
        builder.add(new PointF[]{
                new PointF(x6, y7),
                new PointF(x6, y6),
                new PointF(left, y6),
                new PointF(left, y7),
        });
        builder.add(new PointF[]{
                new PointF(x6, y8),
                new PointF(x6, y7),
                new PointF(left, y7),
                new PointF(left, y8),
        });
        builder.add(new PointF[]{
                new PointF(x6, y9),
                new PointF(x6, y8),
                new PointF(left, y8),
                new PointF(left, y9),
        });
        builder.add(new PointF[]{
                new PointF(x6, bottom),
                new PointF(x6, y9),
                new PointF(left, y9),
                new PointF(left, bottom),
        });
        builder.add(new PointF[]{
                new PointF(right, y6),
                new PointF(right, top),
                new PointF(x6, top),
                new PointF(x6, y6),
        });
        builder.add(new PointF[]{
                new PointF(right, y7),
                new PointF(right, y6),
                new PointF(x6, y6),
                new PointF(x6, y7),
        });
        builder.add(new PointF[]{
                new PointF(right, y8),
                new PointF(right, y7),
                new PointF(x6, y7),
                new PointF(x6, y8),
        });
        builder.add(new PointF[]{
                new PointF(right, y9),
                new PointF(right, y8),
                new PointF(x6, y8),
                new PointF(x6, y9),
        });
        builder.add(new PointF[]{
                new PointF(right, bottom),
                new PointF(right, y9),
                new PointF(x6, y9),
                new PointF(x6, bottom),
        });
        builder = CollageLayoutCopier.addLayout(builder, collageLayouts);

        // Sixth arrangement: five columns 0.2 of the width wide, each cut into two cells at a
        // different height. Some strips are covered by no quad: the second column ends at 0.9 of
        // the height, and the fourth and third columns start at 0.08 and 0.16. Slot order runs
        // columns one, two, four, five and then three.
        float y10 = 0.35F * height;
        float y11 = 0.9F * height;
        float y12 = height * 0.75F;
        float y13 = 0.08F * height;
        float y14 = height * 0.16F;
        builder.add(new PointF[]{
                new PointF(x9, y10),
                new PointF(x9, top),
                new PointF(left, top),
                new PointF(left, y10),
        });
        builder.add(new PointF[]{
                new PointF(x9, bottom),
                new PointF(x9, y10),
                new PointF(left, y10),
                new PointF(left, bottom),
        });
        // Second column, lower cell first: y1 to y11 (0.25 to 0.9 of the height), then the cell
        // above it from the top edge down to y1.
        builder.add(new PointF[]{
                new PointF(x1, y11),
                new PointF(x1, y1),
                new PointF(x9, y1),
                new PointF(x9, y11),
        });
        builder.add(new PointF[]{
                new PointF(x1, y1),
                new PointF(x1, top),
                new PointF(x9, top),
                new PointF(x9, y1),
        });
        // Fourth column, upper cell from y13 to y12 (0.08 to 0.75), then its lower cell; the third
        // column's pair comes last in this arrangement.
        builder.add(new PointF[]{
                new PointF(x10, y12),
                new PointF(x10, y13),
                new PointF(x2, y13),
                new PointF(x2, y12),
        });
        builder.add(new PointF[]{
                new PointF(x10, bottom),
                new PointF(x10, y12),
                new PointF(x2, y12),
                new PointF(x2, bottom),
        });
        builder.add(new PointF[]{
                new PointF(right, bottom),
                new PointF(right, y8),
                new PointF(x10, y8),
                new PointF(x10, bottom),
        });
        builder.add(new PointF[]{
                new PointF(right, y8),
                new PointF(right, top),
                new PointF(x10, top),
                new PointF(x10, y8),
        });
        builder.add(new PointF[]{
                new PointF(x2, y8),
                new PointF(x2, y14),
                new PointF(x1, y14),
                new PointF(x1, y8),
        });
        builder.add(new PointF[]{
                new PointF(x2, bottom),
                new PointF(x2, y8),
                new PointF(x1, y8),
                new PointF(x1, bottom),
        });
        builder = CollageLayoutCopier.addLayout(builder, collageLayouts);

        // Seventh arrangement: ten cells each 0.282 of the width by 0.245 of the height, in five
        // bands. Odd bands use columns starting near 0.02 and 0.48 of the width, even bands
        // columns starting at 0.24 and 0.69. Bands overlap vertically: the first ends at y15
        // (0.261) while the second starts at y18 (0.184), so cells in neighbouring bands share a
        // corner region.
        float x11 = width * 0.3053267F;
        float y15 = height * 0.26107955F;
        float y16 = 0.015625F * height;
        float x12 = 0.0234375F * width;
        float x13 = 0.76235795F * width;
        float x14 = 0.48046875F * width;
        float x15 = 0.5221236F * width;
        float y17 = 0.4290483F * height;
        float y18 = 0.18359375F * height;
        float x16 = 0.24023438F * width;
        float x17 = width * 0.97329545F;
        float x18 = width * 0.69140625F;
        float y19 = 0.62045455F * height;
        float y20 = 0.375F * height;
        float x19 = width * 0.30923295F;
        float x20 = 0.02734375F * width;
        float y21 = 0.78451705F * height;
        float y22 = 0.5390625F * height;
        float y23 = height * 0.9700639F;
        float y24 = 0.7246094F * height;
        // First band: slots 0 and 1 between y16 and y15 (0.016 to 0.261 of the height), spanning
        // x12 to x11 and x14 to x13.
        builder.add(new PointF[]{
                new PointF(x11, y15),
                new PointF(x11, y16),
                new PointF(x12, y16),
                new PointF(x12, y15),
        });
        builder.add(new PointF[]{
                new PointF(x13, y15),
                new PointF(x13, y16),
                new PointF(x14, y16),
                new PointF(x14, y15),
        });
        // Second band, shifted right by about 0.21 of the width from the first and starting 0.168
        // of the height lower.
        builder.add(new PointF[]{
                new PointF(x15, y17),
                new PointF(x15, y18),
                new PointF(x16, y18),
                new PointF(x16, y17),
        });
        builder.add(new PointF[]{
                new PointF(x17, y17),
                new PointF(x17, y18),
                new PointF(x18, y18),
                new PointF(x18, y17),
        });
        builder.add(new PointF[]{
                new PointF(x13, y19),
                new PointF(x13, y20),
                new PointF(x14, y20),
                new PointF(x14, y19),
        });
        builder.add(new PointF[]{
                new PointF(x19, y19),
                new PointF(x19, y20),
                new PointF(x20, y20),
                new PointF(x20, y19),
        });
        builder.add(new PointF[]{
                new PointF(x15, y21),
                new PointF(x15, y22),
                new PointF(x16, y22),
                new PointF(x16, y21),
        });
        builder.add(new PointF[]{
                new PointF(x17, y21),
                new PointF(x17, y22),
                new PointF(x18, y22),
                new PointF(x18, y21),
        });
        builder.add(new PointF[]{
                new PointF(x13, y23),
                new PointF(x13, y24),
                new PointF(x14, y24),
                new PointF(x14, y23),
        });
        builder.add(new PointF[]{
                new PointF(x11, y23),
                new PointF(x11, y24),
                new PointF(x12, y24),
                new PointF(x12, y23),
        });
        // Unlike the first six, this arrangement is wrapped in a CollageLayout and given masks.
        // The indices 0 to 9 match the ten quads in the order they were added. Indices 0 to 7 are
        // added here, and 8 and 9 go to CollageMaskAssigner.addMaskPairs; all of them use the
        // heart drawable.
        CollageLayout layout = new CollageLayout(builder);
        layout.maskPairs.add(new MaskPair(0, R.drawable.mask_heart));
        layout.maskPairs.add(new MaskPair(1, R.drawable.mask_heart));
        layout.maskPairs.add(new MaskPair(2, R.drawable.mask_heart));
        layout.maskPairs.add(new MaskPair(3, R.drawable.mask_heart));
        layout.maskPairs.add(new MaskPair(4, R.drawable.mask_heart));
        layout.maskPairs.add(new MaskPair(5, R.drawable.mask_heart));
        layout.maskPairs.add(new MaskPair(6, R.drawable.mask_heart));
        layout.maskPairs.add(new MaskPair(7, R.drawable.mask_heart));
        // Indices 8 and 9 and their drawables are passed together with this layout's maskPairs
        // list, in place of two more add calls.
        CollageMaskAssigner.addMaskPairs(8, R.drawable.mask_heart, layout.maskPairs, 9, R.drawable.mask_heart);
        // This overload takes the finished CollageLayout instead of a quad list; as before,
        // builder becomes the returned list and receives the next arrangement.
        builder = CollageLayoutCopier.addLayout(collageLayouts, layout);

        // Eighth arrangement: two diagonal staircases. Slots 2 to 5 are 0.27 of the width by 0.34
        // of the height and step down-left by about 0.15 of the width and 0.18 of the height; e.g.
        // slot 2 starts at x26 = 0.467 and slot 3 at x28 = 0.314. Slots 6 to 9 are 0.33 wide by
        // 0.26 tall and step the same way to their right. Slots 0 and 1 have the taller shape and
        // sit in the top-left and bottom-right corners.
        float x21 = 0.31574234F * width;
        float y25 = 0.38738266F * height;
        float y26 = height * 0.0390625F;
        float x22 = width * 0.0390625F;
        float x23 = 0.9622267F * width;
        float y27 = 0.96160144F * height;
        float y28 = 0.61328125F * height;
        float x24 = 0.6855469F * width;
        float x25 = 0.738096F * width;
        float y29 = 0.34754527F * height;
        float y30 = 0.005859375F * height;
        float x26 = 0.4666859F * width;
        float x27 = 0.58575225F * width;
        float y31 = 0.531139F * height;
        float y32 = 0.18945312F * height;
        float x28 = 0.31434214F * width;
        float x29 = 0.43145534F * width;
        float y33 = 0.71277964F * height;
        float y34 = 0.37109375F * height;
        float x30 = 0.16004527F * width;
        float x31 = 0.27715847F * width;
        float y35 = 0.88660777F * height;
        float y36 = 0.5449219F * height;
        float x32 = 0.005748398F * width;
        float x33 = 0.9538972F * width;
        float y37 = 0.45775F * height;
        float y38 = 0.19413154F * height;
        float x34 = 0.62109375F * width;
        float x35 = 0.7859284F * width;
        float y39 = 0.6374375F * height;
        float y40 = 0.37381902F * height;
        float x36 = 0.453125F * width;
        float x37 = 0.63163155F * width;
        float y41 = 0.817125F * height;
        float y42 = 0.55350655F * height;
        float x38 = 0.29882812F * width;
        float x39 = 0.47733465F * width;
        float y43 = 0.9929063F * height;
        float y44 = 0.7292878F * height;
        float x40 = 0.14453125F * width;
        // Slot 0 spans x22 to x21 (0.039 to 0.316 of the width) and y26 to y25 (0.039 to 0.387 of
        // the height).
        builder.add(new PointF[]{
                new PointF(x21, y25),
                new PointF(x21, y26),
                new PointF(x22, y26),
                new PointF(x22, y25),
        });
        builder.add(new PointF[]{
                new PointF(x23, y27),
                new PointF(x23, y28),
                new PointF(x24, y28),
                new PointF(x24, y27),
        });
        builder.add(new PointF[]{
                new PointF(x25, y29),
                new PointF(x25, y30),
                new PointF(x26, y30),
                new PointF(x26, y29),
        });
        builder.add(new PointF[]{
                new PointF(x27, y31),
                new PointF(x27, y32),
                new PointF(x28, y32),
                new PointF(x28, y31),
        });
        builder.add(new PointF[]{
                new PointF(x29, y33),
                new PointF(x29, y34),
                new PointF(x30, y34),
                new PointF(x30, y33),
        });
        builder.add(new PointF[]{
                new PointF(x31, y35),
                new PointF(x31, y36),
                new PointF(x32, y36),
                new PointF(x32, y35),
        });
        builder.add(new PointF[]{
                new PointF(x33, y37),
                new PointF(x33, y38),
                new PointF(x34, y38),
                new PointF(x34, y37),
        });
        builder.add(new PointF[]{
                new PointF(x35, y39),
                new PointF(x35, y40),
                new PointF(x36, y40),
                new PointF(x36, y39),
        });
        builder.add(new PointF[]{
                new PointF(x37, y41),
                new PointF(x37, y42),
                new PointF(x38, y42),
                new PointF(x38, y41),
        });
        builder.add(new PointF[]{
                new PointF(x39, y43),
                new PointF(x39, y44),
                new PointF(x40, y44),
                new PointF(x40, y43),
        });
        // The two drawables divide where the cell shape changes: slots 0 to 5, the taller cells,
        // get mask_10_1, and slots 6 to 9, the wider ones, get mask_10_11.
        CollageLayout layout12 = new CollageLayout(builder);
        layout12.maskPairs.add(new MaskPair(0, R.drawable.mask_10_1));
        layout12.maskPairs.add(new MaskPair(1, R.drawable.mask_10_1));
        layout12.maskPairs.add(new MaskPair(2, R.drawable.mask_10_1));
        layout12.maskPairs.add(new MaskPair(3, R.drawable.mask_10_1));
        layout12.maskPairs.add(new MaskPair(4, R.drawable.mask_10_1));
        layout12.maskPairs.add(new MaskPair(5, R.drawable.mask_10_1));
        layout12.maskPairs.add(new MaskPair(6, R.drawable.mask_10_11));
        layout12.maskPairs.add(new MaskPair(7, R.drawable.mask_10_11));
        CollageMaskAssigner.addMaskPairs(8, R.drawable.mask_10_11, layout12.maskPairs, 9, R.drawable.mask_10_11);
        // builder again becomes the list returned by addLayout; the variable layout12 is reused
        // for the last arrangement further down.
        builder = CollageLayoutCopier.addLayout(collageLayouts, layout12);

        // Ninth arrangement: eight cells 0.292 of the width by 0.292 of the height around the
        // border, listed clockwise from the top-left, plus two cells 0.182 on a side in the
        // centre, placed diagonally. The four edge-middle cells touch their edge, while the corner
        // cells sit about 0.02 to 0.03 in from both edges.
        float x41 = width * 0.31640625F;
        float y45 = height * 0.31835938F;
        float y46 = 0.026367188F * height;
        float x42 = 0.024414062F * width;
        float x43 = 0.65234375F * width;
        float y47 = 0.29296875F * height;
        float x44 = 0.36035156F * width;
        float x45 = 0.9765625F * width;
        float x46 = width * 0.6845703F;
        float y48 = height * 0.65625F;
        float y49 = 0.3642578F * height;
        float x47 = width * 0.7080078F;
        float x48 = width * 0.9746094F;
        float y50 = 0.9785156F * height;
        float y51 = 0.68652344F * height;
        float x49 = width * 0.6826172F;
        float y52 = 0.7080078F * height;
        float y53 = 0.9746094F * height;
        float y54 = height * 0.6826172F;
        float x50 = 0.29101562F * width;
        float y55 = height * 0.6386719F;
        float y56 = 0.3466797F * height;
        float x51 = width * 0.49902344F;
        float y57 = 0.49902344F * height;
        float y58 = height * 0.3173828F;
        float x52 = 0.3173828F * width;
        float x53 = 0.68066406F * width;
        float y59 = 0.6845703F * height;
        float y60 = 0.5029297F * height;
        builder.add(new PointF[]{
                new PointF(x41, y45),
                new PointF(x41, y46),
                new PointF(x42, y46),
                new PointF(x42, y45),
        });
        // Slot 1 uses top as its upper edge. x43 and x44 are shared with slot 5, so the top and
        // bottom middle cells line up.
        builder.add(new PointF[]{
                new PointF(x43, y47),
                new PointF(x43, top),
                new PointF(x44, top),
                new PointF(x44, y47),
        });
        builder.add(new PointF[]{
                new PointF(x45, y45),
                new PointF(x45, y46),
                new PointF(x46, y46),
                new PointF(x46, y45),
        });
        builder.add(new PointF[]{
                new PointF(right, y48),
                new PointF(right, y49),
                new PointF(x47, y49),
                new PointF(x47, y48),
        });
        builder.add(new PointF[]{
                new PointF(x48, y50),
                new PointF(x48, y51),
                new PointF(x49, y51),
                new PointF(x49, y50),
        });
        builder.add(new PointF[]{
                new PointF(x43, bottom),
                new PointF(x43, y52),
                new PointF(x44, y52),
                new PointF(x44, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x41, y53),
                new PointF(x41, y54),
                new PointF(x42, y54),
                new PointF(x42, y53),
        });
        builder.add(new PointF[]{
                new PointF(x50, y55),
                new PointF(x50, y56),
                new PointF(left, y56),
                new PointF(left, y55),
        });
        // The centre pair: slot 8 ends at x51 (0.499 of the width) where slot 9 begins, and slot 9
        // runs from 0.503 to 0.685 of the height, just below slot 8's lower edge at 0.499.
        builder.add(new PointF[]{
                new PointF(x51, y57),
                new PointF(x51, y58),
                new PointF(x52, y58),
                new PointF(x52, y57),
        });
        builder.add(new PointF[]{
                new PointF(x53, y59),
                new PointF(x53, y60),
                new PointF(x51, y60),
                new PointF(x51, y59),
        });
        // This arrangement goes through the list overload of addLayout, so no mask pairs are
        // attached to it here.
        builder = CollageLayoutCopier.addLayout(builder, collageLayouts);

        // Tenth arrangement: top and bottom rows of three cells, each about 0.32 of the width,
        // with the outer ones on the canvas edges. Between the rows are four smaller cells, 0.226
        // of the width by 0.233 of the height, at two heights: slots 5 and 9 from 0.339 to 0.572
        // of the height, and slots 7 and 8 from 0.417 to 0.650.
        float x54 = 0.3250494F * width;
        float y61 = 0.33510685F * height;
        float x55 = 0.6609869F * width;
        float x56 = 0.33789062F * width;
        float x57 = 0.6738281F * width;
        float y62 = height * 0.6660156F;
        float x58 = 0.67578125F * width;
        float x59 = 0.66294F * width;
        float x60 = 0.33984375F * width;
        float x61 = 0.97894967F * width;
        float y63 = 0.5718316F * height;
        float y64 = 0.33882228F * height;
        float x62 = 0.75297457F * width;
        float x63 = 0.32309628F * width;
        float x64 = width * 0.24652778F;
        float y65 = height * 0.6499566F;
        float y66 = 0.41694728F * height;
        float x65 = 0.020552712F * width;
        float x66 = 0.7328559F * width;
        float x67 = 0.5068808F * width;
        float x68 = width * 0.49066842F;
        float x69 = width * 0.26469335F;
        builder.add(new PointF[]{
                new PointF(x54, y61),
                new PointF(x54, top),
                new PointF(left, top),
                new PointF(left, y61),
        });
        builder.add(new PointF[]{
                new PointF(x55, y61),
                new PointF(x55, top),
                new PointF(x56, top),
                new PointF(x56, y61),
        });
        builder.add(new PointF[]{
                new PointF(right, y61),
                new PointF(right, top),
                new PointF(x57, top),
                new PointF(x57, y61),
        });
        // The bottom row is listed right to left as slots 3 and 4, but the bottom-left cell is
        // slot 6, after the first middle cell. Slot order does not follow position here.
        builder.add(new PointF[]{
                new PointF(right, bottom),
                new PointF(right, y62),
                new PointF(x58, y62),
                new PointF(x58, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x59, bottom),
                new PointF(x59, y62),
                new PointF(x60, y62),
                new PointF(x60, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x61, y63),
                new PointF(x61, y64),
                new PointF(x62, y64),
                new PointF(x62, y63),
        });
        builder.add(new PointF[]{
                new PointF(x63, bottom),
                new PointF(x63, y62),
                new PointF(left, y62),
                new PointF(left, bottom),
        });
        builder.add(new PointF[]{
                new PointF(x64, y65),
                new PointF(x64, y66),
                new PointF(x65, y66),
                new PointF(x65, y65),
        });
        builder.add(new PointF[]{
                new PointF(x66, y65),
                new PointF(x66, y66),
                new PointF(x67, y66),
                new PointF(x67, y65),
        });
        builder.add(new PointF[]{
                new PointF(x68, y63),
                new PointF(x68, y64),
                new PointF(x69, y64),
                new PointF(x69, y63),
        });
        // layout12 is reused for the last arrangement, and all ten slots get the round-cloud mask,
        // with indices 8 and 9 again passed through CollageMaskAssigner.
        layout12 = new CollageLayout(builder);
        layout12.maskPairs.add(new MaskPair(0, R.drawable.mask_round_cloud));
        layout12.maskPairs.add(new MaskPair(1, R.drawable.mask_round_cloud));
        layout12.maskPairs.add(new MaskPair(2, R.drawable.mask_round_cloud));
        layout12.maskPairs.add(new MaskPair(3, R.drawable.mask_round_cloud));
        layout12.maskPairs.add(new MaskPair(4, R.drawable.mask_round_cloud));
        layout12.maskPairs.add(new MaskPair(5, R.drawable.mask_round_cloud));
        layout12.maskPairs.add(new MaskPair(6, R.drawable.mask_round_cloud));
        layout12.maskPairs.add(new MaskPair(7, R.drawable.mask_round_cloud));
        CollageMaskAssigner.addMaskPairs(8, R.drawable.mask_round_cloud, layout12.maskPairs, 9, R.drawable.mask_round_cloud);
        // Appended straight to collageLayouts rather than through CollageLayoutCopier.addLayout;
        // builder is not used after this.
        collageLayouts.add(layout12);
    }
}
