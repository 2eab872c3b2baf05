/*
 * RecyclerView adapter that shows local background image files as thumbnails with a tick overlay.
 * Tick state lives in a path-keyed map from the caller. The constructor fills that map from the
 * private "OfflineAdapterPrefs" preferences, and saveState writes it back. Binding loads each path
 * with Glide and attaches an AdapterClickListener that carries the adapter, path, position and 8.
 */
package com.syneno.collagelib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syneno.snapcial.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import pelroro.AdapterClickListener;
import pelroro.BackgroundViewHolder;

public class OfflineAdapter extends RecyclerView.Adapter<BackgroundViewHolder> {
    /**
     * A value of 1 shows the tick in selectedIcon2; any other value uses selectedIcon1.
     */
    public final int displayMode;
    public final Activity activity;
    /**
     * This is the caller's own map object, keyed by absolute path. This adapter adds to it and
     * clears it, so the caller sees those changes.
     */
    public final HashMap checkedStates;
    public final OnBgChange listener;
    public final ArrayList filePaths = new ArrayList();
    public int selectedPosition = -1;
    public OfflineAdapter(File[] files, HashMap filterStateMap, Activity activity, Integer displayMode, OnBgChange Listner) {
        this.checkedStates = filterStateMap;
        this.activity = activity;
        this.listener = Listner;
        this.displayMode = displayMode;
        // Mode 0 is Context.MODE_PRIVATE; a path that was never saved reads as false.
        SharedPreferences sp = activity.getSharedPreferences("OfflineAdapterPrefs", 0);
        for (File file : files) {
            // Absolute paths are the keys in both the map and the preferences, so files with the
            // same path share one tick state.
            String absolutePath = file.getAbsolutePath();
            filePaths.add(absolutePath);
            boolean isChecked = sp.getBoolean(absolutePath, false);
            this.checkedStates.put(absolutePath, isChecked);
        }
    }
    public final void saveState() {
        SharedPreferences sp = activity.getSharedPreferences("OfflineAdapterPrefs", 0);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing first drops entries for files no longer listed. Only ticked paths are stored,
        // and unticked ones are simply absent.
        editor.clear();
        for (String path : (ArrayList<String>) filePaths) {
            Boolean isSelected = (Boolean) checkedStates.get(path);
            if (Boolean.TRUE.equals(isSelected)) {
                editor.putBoolean(path, true);
            } else {
                editor.remove(path);
            }
        }
        editor.apply();
    }

    /** No background stays ticked. */
    public final void clearSelection() {
        // Only memory is cleared; the saved preferences keep the old ticks until saveState runs.
        checkedStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return filePaths.size();
    }

    @Override
    public final void onBindViewHolder(BackgroundViewHolder backgroundViewHolder, int position) {
        String path = (String) filePaths.get(position);

        // A path with no entry counts as unticked.
        boolean isChecked = Boolean.TRUE.equals(checkedStates.get(path));
        int mode = this.displayMode;
        if (mode == 1) {
            backgroundViewHolder.selectedIcon1.setVisibility(View.GONE);
            backgroundViewHolder.selectedIcon2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        } else {
            backgroundViewHolder.selectedIcon1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            backgroundViewHolder.selectedIcon2.setVisibility(View.GONE);
        }
        // Thumbnails are cached on disk but skip the memory cache, so each rebind reads them again
        // from the disk cache or the file.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);

        Glide.with(this.activity.getApplicationContext()).load(path)
                .apply(options)
                .into(backgroundViewHolder.collageIcon);

        backgroundViewHolder.collageIcon.setOnClickListener(new AdapterClickListener(this, path, position, 8));
    }

    @Override
    public final BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_background_item, parent, false);
        BackgroundViewHolder backgroundViewHolder = new BackgroundViewHolder(inflate);
        backgroundViewHolder.collageIcon = (ImageView) inflate.findViewById(R.id.image_view_collage_icon);

        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.layout_bg);
        backgroundViewHolder.selectedIcon1 = (ImageView) inflate.findViewById(R.id.ivImageSelected1);
        backgroundViewHolder.selectedIcon2 = (ImageView) inflate.findViewById(R.id.ivImageSelected2);
        return backgroundViewHolder;
    }
}
