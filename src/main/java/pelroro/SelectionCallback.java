package pelroro;

import com.syneno.gallerylib.FragmentList;
import com.syneno.gallerylib.GalleryActivity;
import com.syneno.gallerylib.OnSelectId;

import java.util.ArrayList;

/**
 * Tap on a cell of a gallery grid page (FragmentList): while the selection is not full the image's
 * count badge goes up by one, and the page's listener gets the image id and orientation (it adds
 * them to the selection, or says that the selection is full).
 */
public final class SelectionCallback implements OnSelectId {
    private final FragmentList fragment;
    private final ArrayList<Long> imageIds;
    private final ArrayList<Integer> orientations;

    @SuppressWarnings("unchecked")
    public SelectionCallback(FragmentList fragment, ArrayList imageIds, ArrayList orientations) {
        this.fragment = fragment;
        this.imageIds = imageIds;
        this.orientations = orientations;
    }

    @Override
    public void onSelect(int position) {
        Long id = imageIds.get(position);
        if (GalleryActivity.selectedCount < GalleryActivity.maxSelectCount && fragment.selectionMap != null) {
            Integer count = fragment.selectionMap.get(id);
            fragment.selectionMap.put(id, count == null ? 1 : count + 1);
            fragment.adapter.notifyItemChanged(position);
        }
        if (fragment.dataListener != null) {
            fragment.dataListener.setData(id, orientations.get(position));
        }
    }
}
