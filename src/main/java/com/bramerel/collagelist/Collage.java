package com.bramerel.collagelist;

import java.util.ArrayList;

/**
 * Base of the layout tables Collage2..Collage15: each fills collageLayouts for one canvas size.
 */
public class Collage {
    public ArrayList<CollageLayout> collageLayouts = new ArrayList<>();

    /**
     * The layouts for photoCount photos on a width x height canvas. One photo (the glass collage)
     * fills the whole canvas; counts above 15 get the fifteen-photo table.
     */
    public static Collage createCollage(int photoCount, int width, int height, boolean scrapBook) {
        if (photoCount == 1) {
            Collage single = new Collage();
            single.collageLayouts.add(new CollageLayout(java.util.Collections.singletonList(new android.graphics.PointF[]{
                    new android.graphics.PointF(0, height), new android.graphics.PointF(width, height),
                    new android.graphics.PointF(width, 0), new android.graphics.PointF(0, 0)})));
            return single;
        }
        switch (Math.max(2, Math.min(15, photoCount))) {
            case 2: return new Collage2(width, height);
            case 3: return new Collage3(width, height);
            case 4: return new Collage4(width, height);
            case 5: return new Collage5(width, height);
            case 6: return new Collage6(width, height);
            case 7: return new Collage7(width, height);
            case 8: return new Collage8(width, height);
            case 9: return new Collage9(width, height);
            case 10: return new Collage10(width, height);
            case 11: return new Collage11(width, height);
            case 12: return new Collage12(width, height);
            case 13: return new Collage13(width, height);
            case 14: return new Collage14(width, height);
            default: return new Collage15(width, height);
        }
    }
}
