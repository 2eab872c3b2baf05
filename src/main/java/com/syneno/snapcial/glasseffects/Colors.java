package com.syneno.snapcial.glasseffects;

/**
 * One colour of the glass collage's background palette, as red, green and blue (0..255).
 */
public class Colors {
    public int r;
    public int g;
    public int b;
}
