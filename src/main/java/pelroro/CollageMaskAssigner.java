package pelroro;

import com.bramerel.collagelist.MaskPair;

import java.util.List;

/** Mask helper of the layout tables: ties slots to the mask drawable that clips them. */
public final class CollageMaskAssigner {
    private CollageMaskAssigner() {
    }

    public static void addMask(int shapeIndex, int maskResId, List<MaskPair> masks) {
        masks.add(new MaskPair(shapeIndex, maskResId));
    }

    public static void addMaskPairs(int firstIndex, int firstMask, List<MaskPair> masks,
                                    int secondIndex, int secondMask) {
        masks.add(new MaskPair(firstIndex, firstMask));
        masks.add(new MaskPair(secondIndex, secondMask));
    }
}
