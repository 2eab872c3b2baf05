package com.bramerel.collagelist;

/**
 * Ties one slot of a layout (shapeIndex) to the mask that clips it: a drawable id for the built-in
 * layouts, or an asset name for layouts that come from the server.
 */
public class MaskPair {
    public int shapeIndex;
    public int maskResId;
    public String maskName = "";

    public MaskPair(int shapeIndex, int maskResId) {
        this.shapeIndex = shapeIndex;
        this.maskResId = maskResId;
    }

    public MaskPair(int shapeIndex, String maskName) {
        this.shapeIndex = shapeIndex;
        this.maskName = maskName == null ? "" : maskName;
    }
}
