package com.bramerel.collagelist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout of a collage: a polygon (in view pixels) per photo slot, the masks of masked slots and
 * the settings that server layouts carry.
 */
public class CollageLayout {
    public ArrayList<PointF[]> shapePoints;
    public ArrayList<MaskPair> maskPairs = new ArrayList<>();
    public int clearIndex = -1;
    public boolean useLine;
    public boolean concave;
    public String idOnline = "";
    public int padding;
    public int margin;
    public int radius;
    public boolean paddingShow = true;
    public boolean radiusShow = true;
    /** 1 for layouts whose slots overlap (the clearIndex slot sits over the others). */
    public int mode;
    public boolean shapeFlag;
    public int preset;
    public int rows;
    public int columns;
    public int marginX;
    public boolean flipVertical;
    public boolean flipHorizontal;
    public int selectedIndex = -1;
    public boolean linesChanged;
    public String layoutInfo = "";

    public CollageLayout(List<PointF[]> shapePoints) {
        this.shapePoints = shapePoints instanceof ArrayList
                ? (ArrayList<PointF[]>) shapePoints : new ArrayList<>(shapePoints);
    }
}
