package pelroro;

import android.graphics.PointF;

import com.bramerel.collagelist.CollageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout-table helper of Collage2..Collage15: closes the slot polygons gathered so far into one
 * layout and hands back a fresh list for the next one.
 */
public final class CollageLayoutCopier {
    private CollageLayoutCopier() {
    }

    public static ArrayList<PointF[]> addLayout(List<PointF[]> slots, List<CollageLayout> layouts) {
        layouts.add(new CollageLayout(slots));
        return new ArrayList<>();
    }

    public static ArrayList<PointF[]> addLayout(List<CollageLayout> layouts, CollageLayout layout) {
        layouts.add(layout);
        return new ArrayList<>();
    }
}
