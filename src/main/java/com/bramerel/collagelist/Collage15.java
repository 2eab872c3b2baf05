/*
 * Builds eight alternative fifteen-slot collage layouts for a given output size, each slot a
 * four-corner polygon in pixel coordinates made by multiplying fixed fractions by the requested
 * width and height. The constructor fills one slot list after another. Each of the first five
 * lists goes to CollageLayoutCopier.addLayout along with the inherited collageLayouts list, and
 * the list that call returns is the one the next block of slots is added to. The last three lists
 * are wrapped in CollageLayout objects whose maskPairs get one drawable per slot number. Two of
 * those go through the other addLayout overload; the final one is appended to collageLayouts
 * directly.
 */
package com.bramerel.collagelist;

import android.graphics.PointF;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CollageMaskAssigner;
import pelroro.CollageLayoutCopier;
import pelroro.CollageLayoutCopier;

/**
 * Subclass of Collage whose whole job happens in the constructor, which replaces and then fills
 * the inherited collageLayouts list; nothing here is computed lazily, so the slot coordinates are
 * fixed to the size passed at construction time.
 */
public class Collage15 extends Collage {
    // Each slot is four corner points given as fractions of the collage width and height.
    public Collage15(int widthResult, int heightResult) {
        // Raw ArrayList that ends up referring to the eighth slot list, the one returned by the
        // last addLayout call, and is then handed to the CollageLayout built near the end.
        ArrayList polygonSlots;
        // Holds the final masked layout, the only one this constructor appends to collageLayouts
        // itself.
        CollageLayout polygonLayout;
        // Declared early and assigned with an explicit array creation further down, unlike the
        // other corner arrays, which use initializer shorthand at their declaration.
        PointF[] cell30;
        // collageLayouts is inherited from Collage and replaced here with a new list, so anything
        // a superclass constructor put there is dropped; it has to exist before the first
        // addLayout call below, which receives it as an argument.
        this.collageLayouts = new ArrayList();
        new ArrayList<>();
        // Typed list for the first layout; list position is slot order, so cell1 added first is
        // position 0 and cell15 added last is position 14.
        ArrayList<PointF[]> slots = new ArrayList<>();
        // First layout, left column from x 0 to 0.25 of the width, top row down to 0.37 of the
        // height; corners run bottom-right, top-right, top-left, bottom-left, e.g. for 1080 by
        // 1920 this is (270, 710.4), (270, 0), (0, 0), (0, 710.4).
        PointF[] cell1 = {new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.37f), new PointF(((float) widthResult) * 0.25f, 0.0f * ((float) heightResult)), new PointF(0.0f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.37f)};
        // Shares its top edge at 0.37 with cell1 exactly, so the two slots meet with no gap or
        // overlap; the bottom edge at 0.62 gives y 1190.4 on a 1920 height.
        PointF[] cell2 = {new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.62f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.37f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.37f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.62f)};
        // Last slot of the left column, which this layout splits into only three rows; the bottom
        // edge at 1.0 maps to the full height.
        PointF[] cell3 = {new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.62f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.62f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 1.0f)};
        // Second column, x 0.25 to 0.5, split into four rows at 0.25, 0.45 and 0.65, so its
        // horizontal seams do not line up with the first column's 0.37 and 0.62.
        PointF[] cell4 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.25f), new PointF(0.5f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(0.25f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.25f)};
        PointF[] cell5 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.45f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.45f)};
        PointF[] cell6 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.65f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.65f)};
        PointF[] cell7 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.65f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.65f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f)};
        // Third column, x 0.5 to 0.75, uses seams at 0.3, 0.45 and 0.65, giving a shorter top row
        // than the second column next to it.
        PointF[] cell8 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.3f), new PointF(((float) widthResult) * 0.75f, 0.0f * ((float) heightResult)), new PointF(0.5f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.3f)};
        PointF[] cell9 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.45f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.3f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.3f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.45f)};
        PointF[] cell10 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.65f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.65f)};
        PointF[] cell11 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.65f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.65f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f)};
        // Fourth column, x 0.75 to 1.0, uses seams at 0.2, 0.5 and 0.65; together with the other
        // columns that is 3 + 4 + 4 + 4 = 15 slots covering the whole canvas.
        PointF[] cell12 = {new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 1.0f, 0.0f * ((float) heightResult)), new PointF(0.75f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.2f)};
        PointF[] cell13 = {new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.2f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.5f)};
        PointF[] cell14 = {new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.65f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.5f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.65f)};
        // Bottom-right corner of this slot is exactly (width, height), the far corner of the
        // canvas.
        PointF[] cell15 = {new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.65f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.65f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f)};
        // Adds the slots column by column, top to bottom, so moving or reordering any of these
        // calls changes which rectangle sits at each list position.
        slots.add(cell1);
        slots.add(cell2);
        slots.add(cell3);
        slots.add(cell4);
        slots.add(cell5);
        slots.add(cell6);
        slots.add(cell7);
        slots.add(cell8);
        slots.add(cell9);
        slots.add(cell10);
        slots.add(cell11);
        slots.add(cell12);
        slots.add(cell13);
        slots.add(cell14);
        slots.add(cell15);
        // Passes the completed first slot list and the shared layout list to CollageLayoutCopier;
        // the raw list it returns is where the second layout's slots go next, so this call must
        // come before the cell16 to cell30 adds.
        ArrayList slots2 = CollageLayoutCopier.addLayout(slots, this.collageLayouts);
        // Second layout, left column x 0 to 0.25, now split into four rows at 0.23, 0.43 and 0.63,
        // where the first layout used three.
        PointF[] cell16 = {new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.23f), new PointF(((float) widthResult) * 0.25f, 0.0f * ((float) heightResult)), new PointF(0.0f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.23f)};
        PointF[] cell17 = {new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.43f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.23f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.23f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.43f)};
        PointF[] cell18 = {new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.63f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.43f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.43f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.63f)};
        PointF[] cell19 = {new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.63f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.63f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 1.0f)};
        // Second column, x 0.25 to 0.5, with seams at 0.23, 0.45 and 0.67.
        PointF[] cell20 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.23f), new PointF(0.5f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(0.25f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.23f)};
        PointF[] cell21 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.45f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.23f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.23f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.45f)};
        PointF[] cell22 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.67f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.67f)};
        PointF[] cell23 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.67f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.67f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f)};
        // Third column, x 0.5 to 0.75, with seams at 0.3, 0.45 and 0.67.
        PointF[] cell24 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.3f), new PointF(0.75f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(0.5f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.3f)};
        PointF[] cell25 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.45f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.3f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.3f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.45f)};
        PointF[] cell26 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.67f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.45f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.67f)};
        PointF[] cell27 = {new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.67f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.67f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f)};
        // Fourth column, x 0.75 to 1.0, has only three rows, so the totals are 4 + 4 + 4 + 3 = 15.
        PointF[] cell28 = {new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.23f), new PointF(((float) widthResult) * 1.0f, 0.0f * ((float) heightResult)), new PointF(0.75f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.23f)};
        // The middle row of the fourth column spans 0.23 to 0.615, so on a 2000 pixel height it
        // runs from y 460 to 1230, making it the tallest cell in that column.
        PointF[] cell29 = {new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.615f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.23f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.23f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.615f)};
        // Fills the variable declared at the top; the corner order and values follow the same
        // bottom-right, top-right, top-left, bottom-left pattern as the other cells.
        cell30 = new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.615f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.615f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f)};
        // Appends to the list returned by the previous addLayout call rather than to slots,
        // keeping the two layouts' slots in separate lists.
        slots2.add(cell16);
        slots2.add(cell17);
        slots2.add(cell18);
        slots2.add(cell19);
        slots2.add(cell20);
        slots2.add(cell21);
        slots2.add(cell22);
        slots2.add(cell23);
        slots2.add(cell24);
        slots2.add(cell25);
        slots2.add(cell26);
        slots2.add(cell27);
        slots2.add(cell28);
        slots2.add(cell29);
        slots2.add(cell30);
        // Second addLayout call with the second slot list; its returned list receives the third
        // layout's slots below.
        ArrayList slots3 = CollageLayoutCopier.addLayout(slots2, this.collageLayouts);
        // Third layout works on a grid of quarter cells; this first column, x 0 to 0.25, is added
        // top to bottom as four equal rows.
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.25f, 0.0f * ((float) heightResult)), new PointF(0.0f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.25f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.25f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.5f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.5f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.75f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.75f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 1.0f)});
        // Second column, x 0.25 to 0.5, starts with its bottom cell from 0.75 to 1.0, then its top
        // cell, so list order here does not follow screen order.
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.75f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.5f, 0.0f * ((float) heightResult)), new PointF(0.25f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.25f)});
        // One tall slot covering 0.25 to 0.75 of the height in the second column, merging two grid
        // cells; on a 1600 pixel height it spans y 400 to 1200, and this merge is what turns
        // sixteen quarters into fifteen slots.
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.25f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.75f)});
        // Third column, x 0.5 to 0.75, goes back to four equal rows added top to bottom.
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.75f, 0.0f * ((float) heightResult)), new PointF(0.5f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.25f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.25f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.5f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.5f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.75f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.75f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f)});
        // Fourth column, x 0.75 to 1.0, is added bottom to top: 0.75 to 1.0 first and 0 to 0.25
        // last.
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.75f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.5f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.75f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.25f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.5f)});
        slots3.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 1.0f, 0.0f * ((float) heightResult)), new PointF(0.75f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.25f)});
        // Third addLayout call; the returned list receives the fourth layout.
        ArrayList slots4 = CollageLayoutCopier.addLayout(slots3, this.collageLayouts);
        // Fourth layout reuses the quarter grid; the left column again gets four equal rows in
        // top-to-bottom order.
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.25f, 0.0f * ((float) heightResult)), new PointF(0.0f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.25f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.25f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.5f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.5f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.75f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.75f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 1.0f)});
        // Second column begins with the bottom cell and then adds the other three from the top
        // down, giving four unmerged rows.
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.75f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 1.0f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.5f, 0.0f * ((float) heightResult)), new PointF(0.25f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.25f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.25f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.5f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.5f), new PointF(0.25f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.25f, ((float) heightResult) * 0.75f)});
        // Third column merges its top half into one slot from y 0 to 0.5, so this layout's merged
        // cell sits in a different column and position than in the third layout.
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.75f, 0.0f * ((float) heightResult)), new PointF(0.5f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.5f)});
        // Next come the bottom cell of the third column and then the 0.5 to 0.75 cell, so this
        // column has three slots.
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.75f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 1.0f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.5f), new PointF(0.5f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.75f)});
        // Fourth column is added bottom to top, as in the third layout, for 4 + 4 + 3 + 4 = 15
        // slots.
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.75f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 1.0f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.75f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.5f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.75f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.5f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.25f), new PointF(0.75f * ((float) widthResult), ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.5f)});
        slots4.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.25f), new PointF(((float) widthResult) * 1.0f, 0.0f * ((float) heightResult)), new PointF(0.75f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.75f, ((float) heightResult) * 0.25f)});
        // Fourth addLayout call; the returned list receives the fifth layout.
        ArrayList slots5 = CollageLayoutCopier.addLayout(slots4, this.collageLayouts);
        // Fifth layout uses three columns with seams at 0.33 and 0.66 and five rows of 0.2 each;
        // on a 1000 by 1500 output this first slot is x 0 to 330, y 0 to 300.
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 0.33f, 0.0f * ((float) heightResult)), new PointF(0.0f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.2f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.4f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.2f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.4f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.6f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.4f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.4f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.6f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.8f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.6f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.6f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 0.8f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.8f), new PointF(0.0f * ((float) widthResult), ((float) heightResult) * 0.8f), new PointF(((float) widthResult) * 0.0f, ((float) heightResult) * 1.0f)});
        // Middle column, x 0.33 to 0.66, is 330 pixels wide on a 1000 pixel width, the same as the
        // left column.
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 0.66f, 0.0f * ((float) heightResult)), new PointF(0.33f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.2f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.4f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.2f), new PointF(0.33f * ((float) widthResult), ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.4f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.6f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.4f), new PointF(0.33f * ((float) widthResult), ((float) heightResult) * 0.4f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.6f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.8f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.6f), new PointF(0.33f * ((float) widthResult), ((float) heightResult) * 0.6f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 0.8f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.8f), new PointF(0.33f * ((float) widthResult), ((float) heightResult) * 0.8f), new PointF(((float) widthResult) * 0.33f, ((float) heightResult) * 1.0f)});
        // Right column runs from 0.66 to 1.0, so it is 0.34 wide; on a 1000 pixel width that is
        // 340 pixels against 330 for the other two columns.
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 1.0f, 0.0f * ((float) heightResult)), new PointF(0.66f * ((float) widthResult), 0.0f * ((float) heightResult)), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.2f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.4f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.2f), new PointF(0.66f * ((float) widthResult), ((float) heightResult) * 0.2f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.4f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.6f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.4f), new PointF(0.66f * ((float) widthResult), ((float) heightResult) * 0.4f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.6f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.8f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.6f), new PointF(0.66f * ((float) widthResult), ((float) heightResult) * 0.6f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 0.8f)});
        slots5.add(new PointF[]{new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 1.0f), new PointF(((float) widthResult) * 1.0f, ((float) heightResult) * 0.8f), new PointF(0.66f * ((float) widthResult), ((float) heightResult) * 0.8f), new PointF(((float) widthResult) * 0.66f, ((float) heightResult) * 1.0f)});
        // Fifth addLayout call; the returned list holds the heart layout's slots instead of going
        // to another addLayout call with this signature.
        ArrayList slots6 = CollageLayoutCopier.addLayout(slots5, this.collageLayouts);
        // Sixth layout keeps a four-by-four arrangement but insets each rectangle, so neighbouring
        // slots leave gaps; e.g. at a height of 1000 this slot ends at y 223.3 and the one below
        // starts at 263.6, about 40 pixels apart.
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.24737339f, ((float) heightResult) * 0.22332974f), new PointF(((float) widthResult) * 0.24737339f, ((float) heightResult) * 0.009f), new PointF(((float) widthResult) * 0.0020541488f, ((float) heightResult) * 0.009f), new PointF(((float) widthResult) * 0.0020541488f, ((float) heightResult) * 0.22332974f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.2473733f, ((float) heightResult) * 0.477236f), new PointF(((float) widthResult) * 0.2473733f, ((float) heightResult) * 0.2635708f), new PointF(((float) widthResult) * 0.0020541f, ((float) heightResult) * 0.2635708f), new PointF(((float) widthResult) * 0.0020541f, ((float) heightResult) * 0.477236f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.2473733f, ((float) heightResult) * 0.7350484f), new PointF(((float) widthResult) * 0.2473733f, ((float) heightResult) * 0.5213833f), new PointF(((float) widthResult) * 0.0020541f, ((float) heightResult) * 0.5213833f), new PointF(((float) widthResult) * 0.0020541f, ((float) heightResult) * 0.7350484f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.2473733f, ((float) heightResult) * 0.988954f), new PointF(((float) widthResult) * 0.2473733f, ((float) heightResult) * 0.775289f), new PointF(((float) widthResult) * 0.0020541f, ((float) heightResult) * 0.775289f), new PointF(((float) widthResult) * 0.0020541f, ((float) heightResult) * 0.988954f)});
        // Bottom row now runs left to right; this slot starts at x 0.2520541 while the left column
        // ends at 0.2473733, so at a width of 1000 there is a horizontal gap of about 4.7 pixels.
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.4973733f, ((float) heightResult) * 0.9889547f), new PointF(((float) widthResult) * 0.4973733f, ((float) heightResult) * 0.7752896f), new PointF(((float) widthResult) * 0.2520541f, ((float) heightResult) * 0.7752896f), new PointF(((float) widthResult) * 0.2520541f, ((float) heightResult) * 0.9889547f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.7493265f, ((float) heightResult) * 0.9889547f), new PointF(((float) widthResult) * 0.7493265f, ((float) heightResult) * 0.7752896f), new PointF(((float) widthResult) * 0.5040073f, ((float) heightResult) * 0.7752896f), new PointF(((float) widthResult) * 0.5040073f, ((float) heightResult) * 0.9889547f)});
        // Right column is listed bottom to top; its rows use slightly different y bounds from the
        // left column, e.g. 0.7733 to 0.9870 here against 0.7753 to 0.9890 on the left.
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.999326f, ((float) heightResult) * 0.9870016f), new PointF(((float) widthResult) * 0.999326f, ((float) heightResult) * 0.77333647f), new PointF(((float) widthResult) * 0.7540072f, ((float) heightResult) * 0.77333647f), new PointF(((float) widthResult) * 0.7540072f, ((float) heightResult) * 0.9870016f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.9993265f, ((float) heightResult) * 0.735048f), new PointF(((float) widthResult) * 0.9993265f, ((float) heightResult) * 0.521383f), new PointF(((float) widthResult) * 0.7540073f, ((float) heightResult) * 0.521383f), new PointF(((float) widthResult) * 0.7540073f, ((float) heightResult) * 0.735048f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.999326f, ((float) heightResult) * 0.47918913f), new PointF(((float) widthResult) * 0.999326f, ((float) heightResult) * 0.2655239f), new PointF(((float) widthResult) * 0.7540073f, ((float) heightResult) * 0.2655239f), new PointF(((float) widthResult) * 0.7540073f, ((float) heightResult) * 0.47918913f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.9993265f, ((float) heightResult) * 0.2233297f), new PointF(((float) widthResult) * 0.9993265f, ((float) heightResult) * 0.0096646f), new PointF(((float) widthResult) * 0.7540073f, ((float) heightResult) * 0.0096646f), new PointF(((float) widthResult) * 0.7540073f, ((float) heightResult) * 0.2233297f)});
        // Top row then comes back right to left, so the first twelve entries trace the outer ring
        // of the grid in one loop.
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.7473733f, ((float) heightResult) * 0.2213766f), new PointF(((float) widthResult) * 0.7473733f, ((float) heightResult) * 0.007711f), new PointF(((float) widthResult) * 0.5020541f, ((float) heightResult) * 0.007711f), new PointF(((float) widthResult) * 0.5020541f, ((float) heightResult) * 0.2213766f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.49737337f, ((float) heightResult) * 0.22137661f), new PointF(((float) widthResult) * 0.49737337f, ((float) heightResult) * 0.007711476f), new PointF(((float) widthResult) * 0.25205415f, ((float) heightResult) * 0.007711476f), new PointF(((float) widthResult) * 0.25205415f, ((float) heightResult) * 0.22137661f)});
        // Two inner slots sit side by side in the second row, spanning y 0.259 to 0.482 and 0.257
        // to 0.480.
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.49609375f, ((float) heightResult) * 0.48242188f), new PointF(((float) widthResult) * 0.49609375f, ((float) heightResult) * 0.25905845f), new PointF(((float) widthResult) * 0.25195312f, ((float) heightResult) * 0.25905845f), new PointF(((float) widthResult) * 0.25195312f, ((float) heightResult) * 0.48242188f)});
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.7480469f, ((float) heightResult) * 0.48046875f), new PointF(((float) widthResult) * 0.7480469f, ((float) heightResult) * 0.25710532f), new PointF(((float) widthResult) * 0.50390625f, ((float) heightResult) * 0.25710532f), new PointF(((float) widthResult) * 0.50390625f, ((float) heightResult) * 0.48046875f)});
        // Last slot is a larger centre cell below them; with a 1024 by 1024 output it spans x 346
        // to 666 and y about 503.8 to 784, taking the space of the two inner cells in the third
        // row.
        slots6.add(new PointF[]{new PointF(((float) widthResult) * 0.6503906f, ((float) heightResult) * 0.765625f), new PointF(((float) widthResult) * 0.6503906f, ((float) heightResult) * 0.49196407f), new PointF(((float) widthResult) * 0.33789062f, ((float) heightResult) * 0.49196407f), new PointF(((float) widthResult) * 0.33789062f, ((float) heightResult) * 0.765625f)});
        // Wraps the sixth slot list in a layout so masks can be attached; the adds below need the
        // constructor to leave maskPairs non-null, or they throw a NullPointerException.
        CollageLayout heartLayout = new CollageLayout(slots6);
        // The first MaskPair argument counts 0 to 13 across these calls, and 14 is passed to
        // addMask below, matching the fifteen slots in slots6; every one uses mask_heart.
        heartLayout.maskPairs.add(new MaskPair(0, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(1, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(2, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(3, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(5, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(6, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(7, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(8, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(9, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(10, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(11, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(12, R.drawable.mask_heart));
        heartLayout.maskPairs.add(new MaskPair(13, R.drawable.mask_heart));
        // Number 14 goes through CollageMaskAssigner.addMask, which receives heartLayout.maskPairs
        // itself, instead of a direct new MaskPair call.
        CollageMaskAssigner.addMask(14, R.drawable.mask_heart, heartLayout.maskPairs);
        // Uses the addLayout overload that takes the layout list first and a finished
        // CollageLayout second; its returned list receives the star layout's slots.
        ArrayList slots7 = CollageLayoutCopier.addLayout(this.collageLayouts, heartLayout);
        // Seventh layout slots are rectangles that overlap; this one covers y 0.023 to 0.281 and
        // the next starts at 0.221, so at a height of 1000 they share about 60 pixels of height
        // across the x range 50.8 to 275.4.
        PointF[] cell64 = {new PointF(((float) widthResult) * 0.27539062f, ((float) heightResult) * 0.281161f), new PointF(((float) widthResult) * 0.27539062f, ((float) heightResult) * 0.0234374f), new PointF(((float) widthResult) * 0.01171875f, ((float) heightResult) * 0.0234374f), new PointF(((float) widthResult) * 0.01171875f, ((float) heightResult) * 0.281161f)};
        PointF[] cell65 = {new PointF(((float) widthResult) * 0.31445312f, ((float) heightResult) * 0.48828125f), new PointF(((float) widthResult) * 0.31445312f, 0.221f * ((float) heightResult)), new PointF(((float) widthResult) * 0.05078125f, ((float) heightResult) * 0.221f), new PointF(((float) widthResult) * 0.05078125f, ((float) heightResult) * 0.48828125f)};
        PointF[] cell66 = {new PointF(((float) widthResult) * 0.28320312f, ((float) heightResult) * 0.7401463f), new PointF(((float) widthResult) * 0.28320312f, ((float) heightResult) * 0.475f), new PointF(((float) widthResult) * 0.01953125f, ((float) heightResult) * 0.475f), new PointF(((float) widthResult) * 0.01953125f, ((float) heightResult) * 0.7401463f)};
        PointF[] cell67 = {new PointF(0.27148438f * ((float) widthResult), ((float) heightResult) * 0.968755f), new PointF(0.27148438f * ((float) widthResult), ((float) heightResult) * 0.70956f), new PointF(((float) widthResult) * 0.013096f, ((float) heightResult) * 0.70956f), new PointF(((float) widthResult) * 0.013096f, ((float) heightResult) * 0.96875f)};
        // Second column of the star layout, roughly x 0.24 to 0.54, with four slots whose x ranges
        // shift from row to row.
        PointF[] cell68 = {new PointF(0.52734375f * ((float) widthResult), ((float) heightResult) * 0.2792968f), new PointF(0.52734375f * ((float) widthResult), ((float) heightResult) * 0.0201f), new PointF(0.2689554f * ((float) widthResult), ((float) heightResult) * 0.0201f), new PointF(0.2689554f * ((float) widthResult), ((float) heightResult) * 0.2792968f)};
        PointF[] cell69 = {new PointF(0.5371094f * ((float) widthResult), ((float) heightResult) * 0.5332031f), new PointF(0.5371094f * ((float) widthResult), ((float) heightResult) * 0.27401328f), new PointF(0.2787211f * ((float) widthResult), ((float) heightResult) * 0.27401328f), new PointF(0.2787211f * ((float) widthResult), ((float) heightResult) * 0.5332031f)};
        PointF[] cell70 = {new PointF(0.49804688f * ((float) widthResult), ((float) heightResult) * 0.7890625f), new PointF(0.49804688f * ((float) widthResult), ((float) heightResult) * 0.52987266f), new PointF(0.2396586f * ((float) widthResult), ((float) heightResult) * 0.52987266f), new PointF(0.2396586f * ((float) widthResult), ((float) heightResult) * 0.7890625f)};
        PointF[] cell71 = {new PointF(0.49804688f * ((float) widthResult), ((float) heightResult) * 0.9941406f), new PointF(0.49804688f * ((float) widthResult), ((float) heightResult) * 0.7519531f), new PointF(0.2396586f * ((float) widthResult), ((float) heightResult) * 0.7519531f), new PointF(0.2396586f * ((float) widthResult), ((float) heightResult) * 0.9941406f)};
        // Third column, roughly x 0.45 to 0.76, also has four slots with shifting x ranges.
        PointF[] cell72 = {new PointF(0.7519531f * ((float) widthResult), ((float) heightResult) * 0.27539062f), new PointF(0.7519531f * ((float) widthResult), ((float) heightResult) * 0.025390625f), new PointF(0.49356484f * ((float) widthResult), ((float) heightResult) * 0.025390625f), new PointF(0.49356484f * ((float) widthResult), ((float) heightResult) * 0.27539062f)};
        PointF[] cell73 = {new PointF(0.76171875f * ((float) widthResult), ((float) heightResult) * 0.4921875f), new PointF(0.76171875f * ((float) widthResult), 0.2421875f * ((float) heightResult)), new PointF(0.50333f * ((float) widthResult), 0.2421875f * ((float) heightResult)), new PointF(0.50333f * ((float) widthResult), ((float) heightResult) * 0.4921875f)};
        PointF[] cell74 = {new PointF(0.7050781f * ((float) widthResult), ((float) heightResult) * 0.7246094f), new PointF(0.7050781f * ((float) widthResult), ((float) heightResult) * 0.47460938f), new PointF(0.44668984f * ((float) widthResult), ((float) heightResult) * 0.47460938f), new PointF(0.44668984f * ((float) widthResult), ((float) heightResult) * 0.7246094f)};
        PointF[] cell75 = {new PointF(0.7207031f * ((float) widthResult), ((float) heightResult) * 0.98046875f), new PointF(0.7207031f * ((float) widthResult), ((float) heightResult) * 0.73046875f), new PointF(0.46231484f * ((float) widthResult), ((float) heightResult) * 0.73046875f), new PointF(0.46231484f * ((float) widthResult), ((float) heightResult) * 0.98046875f)};
        // Fourth column holds only three slots and starts lower, at y 0.146, so together with 4 +
        // 4 + 4 this gives fifteen.
        PointF[] cell76 = {new PointF(((float) widthResult) * 0.9746094f, ((float) heightResult) * 0.39648438f), new PointF(((float) widthResult) * 0.9746094f, ((float) heightResult) * 0.14648438f), new PointF(0.7162211f * ((float) widthResult), ((float) heightResult) * 0.14648438f), new PointF(0.7162211f * ((float) widthResult), ((float) heightResult) * 0.39648438f)};
        PointF[] cell77 = {new PointF(((float) widthResult) * 0.9628906f, 0.6875f * ((float) heightResult)), new PointF(((float) widthResult) * 0.9628906f, ((float) heightResult) * 0.42578125f), new PointF(((float) widthResult) * 0.6855469f, ((float) heightResult) * 0.42578125f), new PointF(((float) widthResult) * 0.6855469f, 0.6875f * ((float) heightResult))};
        PointF[] cell78 = {new PointF(((float) widthResult) * 0.984375f, ((float) heightResult) * 0.9453125f), new PointF(0.984375f * ((float) widthResult), ((float) heightResult) * 0.68359375f), new PointF(0.70703125f * ((float) widthResult), 0.68359375f * ((float) heightResult)), new PointF(0.70703125f * ((float) widthResult), ((float) heightResult) * 0.9453125f)};
        // Position in slots7 follows these add calls, cell64 first and cell78 last, which is the
        // order the 0 to 14 numbers in the mask calls below run in.
        slots7.add(cell64);
        slots7.add(cell65);
        slots7.add(cell66);
        slots7.add(cell67);
        slots7.add(cell68);
        slots7.add(cell69);
        slots7.add(cell70);
        slots7.add(cell71);
        slots7.add(cell72);
        slots7.add(cell73);
        slots7.add(cell74);
        slots7.add(cell75);
        slots7.add(cell76);
        slots7.add(cell77);
        slots7.add(cell78);
        // Wraps the star slot list in a layout; like the heart layout, its maskPairs must be ready
        // to accept adds right after construction.
        CollageLayout starLayout = new CollageLayout(slots7);
        // Masks vary here: numbers 0 and 11 use mask_11_4_1, numbers 1 and 4 use mask_star, and
        // all the other numbers, including 14 set through addMask, use mask_11_4_2.
        starLayout.maskPairs.add(new MaskPair(0, R.drawable.mask_11_4_1));
        starLayout.maskPairs.add(new MaskPair(1, R.drawable.mask_star));
        starLayout.maskPairs.add(new MaskPair(2, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(3, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_star));
        starLayout.maskPairs.add(new MaskPair(5, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(6, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(7, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(8, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(9, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(10, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(11, R.drawable.mask_11_4_1));
        starLayout.maskPairs.add(new MaskPair(12, R.drawable.mask_11_4_2));
        starLayout.maskPairs.add(new MaskPair(13, R.drawable.mask_11_4_2));
        // Number 14 goes through addMask as in the heart layout, with the drawable shared by most
        // of the other numbers.
        CollageMaskAssigner.addMask(14, R.drawable.mask_11_4_2, starLayout.maskPairs);
        // Second call to the layout-taking overload; its returned list becomes polygonSlots for
        // the eighth layout.
        ArrayList slots8 = CollageLayoutCopier.addLayout(this.collageLayouts, starLayout);
        // Eighth layout's left column runs from x 0.0546874 to 0.27734375, about 56 to 284 pixels
        // on a 1024 pixel width, with four rows of about 0.22 each.
        PointF[] cell79 = {new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.26953125f), new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.048828125f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.048828125f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.26953125f)};
        PointF[] cell80 = {new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.49414062f), new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.2734375f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.2734375f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.49414062f)};
        PointF[] cell81 = {new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.72265625f), new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.5019531f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.5019531f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.72265625f)};
        PointF[] cell82 = {new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.94921875f), new PointF(((float) widthResult) * 0.27734375f, ((float) heightResult) * 0.7285156f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.7285156f), new PointF(((float) widthResult) * 0.0546874f, ((float) heightResult) * 0.94921875f)};
        // Second column is listed bottom to top in three slots, from y 0.651 to 0.872 here up to
        // 0.193 to 0.423; its top cell is added last, separately.
        PointF[] cell83 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.8720313f), new PointF(((float) widthResult) * 0.5f, 0.65132815f * ((float) heightResult)), new PointF(0.27734375f * ((float) widthResult), 0.65132815f * ((float) heightResult)), new PointF(0.27734375f * ((float) widthResult), ((float) heightResult) * 0.8720313f)};
        PointF[] cell84 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.649375f), new PointF(((float) widthResult) * 0.5f, 0.42867187f * ((float) heightResult)), new PointF(0.27734375f * ((float) widthResult), 0.42867187f * ((float) heightResult)), new PointF(0.27734375f * ((float) widthResult), ((float) heightResult) * 0.649375f)};
        PointF[] cell85 = {new PointF(((float) widthResult) * 0.5f, ((float) heightResult) * 0.4228125f), new PointF(((float) widthResult) * 0.5f, 0.19310938f * ((float) heightResult)), new PointF(0.27734375f * ((float) widthResult), 0.19310938f * ((float) heightResult)), new PointF(0.27734375f * ((float) widthResult), ((float) heightResult) * 0.4228125f)};
        // Third column, x 0.502 to 0.725, has four slots added top to bottom.
        PointF[] cell86 = {new PointF(((float) widthResult) * 0.7246094f, ((float) heightResult) * 0.23828125f), new PointF(((float) widthResult) * 0.7246094f, ((float) heightResult) * 0.01757812f), new PointF(((float) widthResult) * 0.5019531f, ((float) heightResult) * 0.01757812f), new PointF(((float) widthResult) * 0.5019531f, 0.23828125f * ((float) heightResult))};
        PointF[] cell87 = {new PointF(((float) widthResult) * 0.7246094f, ((float) heightResult) * 0.4765625f), new PointF(((float) widthResult) * 0.7246094f, 0.25585938f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5019531f, 0.25585938f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5019531f, ((float) heightResult) * 0.4765625f)};
        PointF[] cell88 = {new PointF(((float) widthResult) * 0.7246094f, ((float) heightResult) * 0.703125f), new PointF(((float) widthResult) * 0.7246094f, 0.48242188f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5019531f, 0.48242188f * ((float) heightResult)), new PointF(((float) widthResult) * 0.5019531f, ((float) heightResult) * 0.703125f)};
        PointF[] cell89 = {new PointF(((float) widthResult) * 0.7246094f, ((float) heightResult) * 0.9296875f), new PointF(((float) widthResult) * 0.7246094f, ((float) heightResult) * 0.7089844f), new PointF(((float) widthResult) * 0.5019531f, ((float) heightResult) * 0.7089844f), new PointF(((float) widthResult) * 0.5019531f, ((float) heightResult) * 0.9296875f)};
        // Fourth column, x 0.725 to 0.947, has three slots added bottom to top, the same way as
        // the second column.
        PointF[] cell90 = {new PointF(((float) widthResult) * 0.9472656f, ((float) heightResult) * 0.83203125f), new PointF(((float) widthResult) * 0.9472656f, ((float) heightResult) * 0.6113281f), new PointF(0.7246094f * ((float) widthResult), ((float) heightResult) * 0.6113281f), new PointF(0.7246094f * ((float) widthResult), ((float) heightResult) * 0.83203125f)};
        PointF[] cell91 = {new PointF(((float) widthResult) * 0.94921875f, 0.60546875f * ((float) heightResult)), new PointF(((float) widthResult) * 0.94921875f, ((float) heightResult) * 0.38476562f), new PointF(((float) widthResult) * 0.7265625f, ((float) heightResult) * 0.38476562f), new PointF(((float) widthResult) * 0.7265625f, 0.60546875f * ((float) heightResult))};
        PointF[] cell92 = {new PointF(0.9453125f * ((float) widthResult), ((float) heightResult) * 0.3779384f), new PointF(((float) widthResult) * 0.9453125f, 0.15625f * ((float) heightResult)), new PointF(0.7275477f * ((float) widthResult), 0.15625f * ((float) heightResult)), new PointF(0.7275477f * ((float) widthResult), ((float) heightResult) * 0.3779384f)};
        // Copies only the reference, so the adds below go into the same list object that addLayout
        // returned.
        polygonSlots = slots8;
        polygonSlots.add(cell79);
        polygonSlots.add(cell80);
        polygonSlots.add(cell81);
        polygonSlots.add(cell82);
        polygonSlots.add(cell83);
        polygonSlots.add(cell84);
        polygonSlots.add(cell85);
        polygonSlots.add(cell86);
        polygonSlots.add(cell87);
        polygonSlots.add(cell88);
        polygonSlots.add(cell89);
        polygonSlots.add(cell90);
        polygonSlots.add(cell91);
        polygonSlots.add(cell92);
        // Top slot of the second column, added last so it takes position 14, the one masked
        // through addMask; its top-left y is 0.0031 and its top-right y is 0.001, so this
        // quadrilateral's top edge is slightly tilted rather than level.
        polygonSlots.add(new PointF[]{new PointF(((float) widthResult) * 0.49609375f, ((float) heightResult) * 0.202f), new PointF(((float) widthResult) * 0.49609375f, ((float) heightResult) * 0.001f), new PointF(0.27539062f * ((float) widthResult), ((float) heightResult) * 0.0031f), new PointF(0.27539062f * ((float) widthResult), ((float) heightResult) * 0.202f)});
        // Wraps the final slot list in the last layout; its maskPairs must be ready for the adds
        // that follow.
        polygonLayout = new CollageLayout(polygonSlots);
        // Numbers 0 to 13 here, and 14 through addMask below, all use mask_triacontadigon,
        // covering the fifteen slots of this layout.
        polygonLayout.maskPairs.add(new MaskPair(0, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(1, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(2, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(3, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(4, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(5, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(6, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(7, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(8, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(9, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(10, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(11, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(12, R.drawable.mask_triacontadigon));
        polygonLayout.maskPairs.add(new MaskPair(13, R.drawable.mask_triacontadigon));
        // Number 14 goes through CollageMaskAssigner.addMask, in the same way as in the heart and
        // star layouts.
        CollageMaskAssigner.addMask(14, R.drawable.mask_triacontadigon, polygonLayout.maskPairs);
        // The only direct add to collageLayouts in this constructor; the other seven slot lists
        // and layouts reach the shared list only through CollageLayoutCopier.addLayout, so when
        // the constructor ends the list holds polygonLayout plus whatever those calls put there.
        this.collageLayouts.add(polygonLayout);
    }
}
