/*
 * Shows collage thumbnails from an array of drawable ids in a RecyclerView, highlights the row at
 * currentIndex and reports each tap to an index listener. For collage ids 2 to 7, rows below
 * position 7 show a tag icon until that position is first tapped. Tapped positions are kept as a
 * JSON list in the "CollagePos" preferences under "collage_<id>"; the constructor reads the list
 * back and each new tap rewrites it. onAttachedToRecyclerView has to run before any tap, since
 * onClick uses the stored RecyclerView to turn the tapped view into a position.
 */
package com.syneno.collagelib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syneno.snapcial.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pelroro.CollageIndexHandler;
import pelroro.PositionListType;

/**
 * Silences the lint warning for inflating rows with a null parent in onCreateViewHolder.
 */
@SuppressLint("InflateParams")
public class MyAdapter extends MyRecylceAdapterBase implements View.OnClickListener {
    /**
     * Gets the tapped position, or the drawable id at that position when useMappedIndex is true.
     */
    public final CurrentCollageIndexChangedListener indexListener;
    public int[] resIds;
    public View selectedView;
    /**
     * Static, so all instances share it and each new constructor call replaces it; it holds the
     * application context, not the activity.
     */
    public static Context context;
    public RecyclerView recyclerView;
    /**
     * Only changes on a tap while trackSelection is true, whereas currentIndex changes on every
     * tap and drives the highlight.
     */
    public int selectedPosition;
    public boolean useMappedIndex = false;
    public boolean trackSelection = true;
    public final int collageId;
    /**
     * Starts empty, so a missing preference entry or a failed parse leaves no positions marked as
     * tapped.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public int currentIndex = 0;
    public final SharedPreferences prefs;


    public interface CurrentCollageIndexChangedListener {
        void onCollageIndexChanged(int i);
    }

    public MyAdapter(int collageId, CollageActivity activity, int[] resIds, CollageIndexHandler listener) {
        context = activity.getApplicationContext();
        this.resIds = resIds;
        int itemCount = resIds.length;
        indexListener = listener;
        useMappedIndex = false;
        trackSelection = true;
        this.collageId = collageId;
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = activity.getSharedPreferences("CollagePos", 0);
        if (collageId > 1 && collageId < 8) {
            String sharedPreferenceName = "collage_" + collageId;
            try {
                // The empty-string default stands for a missing key, and parsing is skipped in
                // that case.
                String jsonString = prefs.getString(sharedPreferenceName, "");
                if (!jsonString.equals("")) {
                    Gson gson = new Gson();
                    // Gson builds the list using the Type that PositionListType reports.
                    Type listType = new PositionListType().getType();
                    selectedPositions = gson.fromJson(jsonString, listType);
                }
            } catch (Exception e) {
                //Do nothing. Already initialized the values
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Because the parent is null, the layout_ parameters on the row layout's root are not
        // applied.
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_item, null);
        // Passing useMappedIndex lets the holder switch the icon to CENTER_CROP.
        ViewHolder viewHolder = new ViewHolder(itemLayoutView, useMappedIndex);
        // One adapter instance listens to every row; onClick works out which row was tapped from
        // the view.
        itemLayoutView.setOnClickListener(this);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setResourceID(resIds[position]);
        // Only the row matching currentIndex gets the selected background with a white tint. Since
        // currentIndex starts at 0, the first row is highlighted before any tap.
        if (currentIndex == position) {
            viewHolder.iconView.setBackgroundResource(R.drawable.bg_collage_thumb_selected);
            viewHolder.iconView.setColorFilter(ContextCompat.getColor(viewHolder.iconView.getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        } else {
            TypedValue typedValue = new TypedValue();
            // get the context theme
            viewHolder.iconView.getContext().getTheme().resolveAttribute(R.attr.mainTextColor, typedValue, true);
            viewHolder.iconView.setBackgroundResource(R.drawable.bg_collage_thumb);
            viewHolder.iconView.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP);
        }
        // The tag is hidden for positions already tapped, for positions from 7 on, and for ids
        // outside 2 to 7. Untapped positions below 7 for those ids show it again when a row is
        // rebound.
        if (collageId > 1 && collageId < 8 && position < 7) {
            if (this.containsPosition(position)) {
                viewHolder.tagView.setVisibility(View.GONE);
            } else {
                viewHolder.tagView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear scan that returns false at once for an empty list. pos == position compares values,
     * because the Integer is unboxed against the int.
     */
    public boolean containsPosition(int position) {
        boolean contains = false;
        if (this.selectedPositions.size() > 0) {
            for (Integer pos : this.selectedPositions) {
                if (pos == position) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    @Override
    public void onClick(View v) {
        // Turns the tapped row view into its adapter position through the RecyclerView stored at
        // attach time.
        int position = recyclerView.getChildPosition(v);
        if (collageId > 1 && collageId < 8 && position < 7) {
            if (!this.containsPosition(position)) {
                String sharedPreferenceName = "collage_" + collageId;
                // Adds the position and rewrites the whole list under the collage's key: tapping 3
                // and then 5 stores "[3,5]". apply() writes to disk in the background, and a
                // rebind hides the tag.
                selectedPositions.add(position);
                Gson gson = new Gson();
                String jsonString = gson.toJson(selectedPositions);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(sharedPreferenceName, jsonString);
                editor.apply();
                notifyDataSetChanged(); //Update the notify
            }
        }
        // Set on every tap, including for collage ids outside 2 to 7, so the highlight follows the
        // last tap.
        currentIndex = position;
        notifyDataSetChanged(); //Update the notify

        recyclerView.findViewHolderForPosition(selectedPosition);
        // The constructor sets useMappedIndex to false, so tapping position 2 reports 2 rather
        // than resIds[2].
        if (useMappedIndex) {
            indexListener.onCollageIndexChanged(resIds[position]);
        } else {
            indexListener.onCollageIndexChanged(position);
        }
        if (trackSelection) {
            this.selectedPosition = position;
            this.selectedView = v;
        }
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final ImageView tagView;
        public int resId;

        public ViewHolder(View itemView, boolean useMappedIndex) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.image_view_collage_icon);
            tagView = (ImageView) itemView.findViewById(R.id.layoutTag);
            if (useMappedIndex) {
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

        }

        /**
         * If the id cannot be found, the icon keeps whatever drawable the recycled view already
         * showed, while resId still takes the new value. Running out of memory is passed to
         * Utility.onOutOfMemory instead of being thrown.
         */
        void setResourceID(int resid) {
            try {
                this.resId = resid;
                iconView.setImageDrawable(iconView.getContext().getResources().getDrawable(this.resId));
            } catch (Resources.NotFoundException | NullPointerException e1) {
                e1.printStackTrace();
            } catch (OutOfMemoryError e) {
                Utility.onOutOfMemory();
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per drawable id.
        return resIds.length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    /**
     * Declares no methods.
     */
    public interface PatternResIdChangedListener {
    }
}
