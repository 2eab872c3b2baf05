package com.elvalia.lyrebirdlibrary;

/**
 * The blur setting of the glass collage's background: a is the blur radius, at most 25 (the
 * RenderScript limit that GlassCollage's blur passes start from).
 */
public class BlurBuilderNormal {
    public int a = 25;
}
