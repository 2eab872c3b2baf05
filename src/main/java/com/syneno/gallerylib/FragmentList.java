/*
 * Hosts the image grid: it builds a four-column vertical RecyclerView and an AdapterListItems from
 * the serialized id list, orientation list and selection map in its arguments. selectionMap and
 * the adapter's selectionCounts are the same object, so counts changed through the adapter are
 * seen here. Each time the fragment's menu becomes visible, cells with a nonzero count are redrawn
 * from the map's current values.
 */
package com.syneno.gallerylib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.syneno.snapcial.R;

import java.util.ArrayList;
import java.util.HashMap;

import pelroro.SelectionCallback;

public class FragmentList extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public AdapterListItems adapter;
    public View rootView;
    public OnSetData dataListener;
    public RecyclerView recyclerView;
    public HashMap<Long, Integer> selectionMap;

    public interface OnSetData {
        void setData(Long identity, Integer imgPosition);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment starts marked as not visible to the user.
        setUserVisibleHint(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_img, container, false);
        recyclerView = rootView.findViewById(R.id.list_result);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations makes notifyItemChanged rebind a cell in place instead of
        // cross-fading it.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Four spans, orientation 1 (vertical), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, 1, false));
        recyclerView.setNestedScrollingEnabled(false);

        // The arguments must carry these serialized entries; getArguments() is dereferenced
        // directly, so it must not be null.
        selectionMap = (HashMap) getArguments().getSerializable("img_selection");
        HashMap selectionMapSingleMode = (HashMap) getArguments().getSerializable("img_selection_single_mode");
        ArrayList imageIdList = (ArrayList) getArguments().getSerializable("imageIdList");
        ArrayList orientationList = (ArrayList) getArguments().getSerializable("orientationList");

        adapter = new AdapterListItems(selectionMap, getActivity(),
                imageIdList, orientationList, new SelectionCallback(this, imageIdList, orientationList));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // This runs only when the menu becomes visible and after onCreateView has built the
        // adapter. It uses the adapter's own nonzero test: for example, ids [5, 9] with the map
        // {9: 2} redraw only position 1.
        if (visible) {
            if (adapter != null) {
                for (int i = 0; i < adapter.imageIds.size(); i++) {
                    if (adapter.selectionCounts.containsKey(adapter.imageIds.get(i))) {
                        if (adapter.selectionCounts.get(adapter.imageIds.get(i)) != null && adapter.selectionCounts.get(adapter.imageIds.get(i)) != 0)
                            adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
