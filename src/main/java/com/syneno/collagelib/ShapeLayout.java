/*
 * Plain holder for a shape-grid layout's settings: the shapes, rows and columns, margins, flip
 * flags, name, mode, preset and info text, with selectedIndex starting at -1.
 */
package com.syneno.collagelib;

public class ShapeLayout {
    public int columns;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public int marginX;

    public int marginY;
    public String layoutName;
    public int rows;
    public int selectedIndex = -1;
    public Shape[] shapes;
    public int mode;
    public int preset;
    public String layoutInfo = "";

    public ShapeLayout() {
    }

    public ShapeLayout(Shape[] shapes) {
        this.shapes = shapes;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
