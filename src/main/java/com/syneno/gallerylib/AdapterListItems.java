/*
 * Shows device images as a grid of cells keyed by MediaStore image ids, with a badge on each cell
 * showing how many times that image is selected. Binding a cell starts a background task that
 * turns the image's content URI into a file path through the content resolver, then loads that
 * path into the cell with Glide on the main thread. The adapter keeps a reference to the selection
 * map it is given, so the caller sees the same counts. decrementSelection lowers a count and
 * redraws the matching cell, and a click on a cell passes its position to the selection listener.
 */
package com.syneno.gallerylib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Process;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syneno.collagelib.Utility;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pelroro.SelectionCallback;
import android.view.LayoutInflater;

public class AdapterListItems extends RecyclerView.Adapter {
    /**
     * Maps an image id to its selection count; a missing key or a count of 0 means the badge is
     * hidden.
     */
    public final HashMap<Long, Integer> selectionCounts;
    public final Activity activity;
    /**
     * Image ids in display order; an index here is the adapter position, and the size is the item
     * count.
     */
    public final List<Long> imageIds;
    public final List<Integer> orientations;
    public final OnSelectId selectListener;
    public View toastView;

    public AdapterListItems(HashMap images_selection, FragmentActivity activity, ArrayList imageIdList
            , ArrayList orientationList, SelectionCallback selectionInterface) {
        this.activity = activity;
        imageIds = imageIdList;
        orientations = orientationList;
        selectListener = selectionInterface;
        selectionCounts = images_selection;
        // Stable ids are declared, and getItemId supplies the position as that id.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        toastView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_toast, parent, false);
        View newView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_img_list, parent, false);
        ImageViewHolder holder = new ImageViewHolder(newView);

        // Row height is a quarter of the screen width
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080 px wide display gives 270 px rows, matching one column of the
        // four-column grid when the list spans the screen.
        holder.rowLayout.getLayoutParams().height = metrics.widthPixels / 4;
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not the MediaStore image id.
        return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ImageViewHolder vh = (ImageViewHolder) holder;
        final int yp = FragmentList.DEFAULT_VALUE;
        final HashMap<Long, Integer> images_select = selectionCounts;
        final List<Long> image_id = imageIds;

        try {
            vh.textLayout.setVisibility(View.VISIBLE);
            // For example, a count of 2 shows "2", while a count of 0 or a missing key hides the
            // badge as INVISIBLE, so it still takes its layout space.
            if(images_select.containsKey(image_id.get(position))) {
                if(images_select.get(image_id.get(position)) != null && images_select.get(image_id.get(position)) != 0){
                    vh.selectionLayout.setVisibility(View.VISIBLE);
                    vh.selectionText.setText(""+images_select.get(image_id.get(position)));
                }else{
                    vh.selectionLayout.setVisibility(View.INVISIBLE);
                }
            }
            else{
                //Initially set the selection to false
                vh.selectionLayout.setVisibility(View.INVISIBLE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Every bind creates its own pool of three threads with a 15-slot queue; the shutdown
            // after submitting lets this one task finish and then lets the threads end.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(15));
            ThumbnailLoadTask task = new ThumbnailLoadTask(vh.imageView);
            // A recycled holder may still have a load running for its earlier position.
            // cancel(false) does not interrupt that load, but AsyncTask then skips onPostExecute,
            // so a stale path never replaces the new image.
            if (vh.pendingTask != null) {
                vh.pendingTask.cancel(false);
            }
            vh.pendingTask = task;

            // Builds the item's URI by appending the numeric id to the external images content
            // URI.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    Long.toString(image_id.get(position)));

            task.executeOnExecutor(executor,  uri);
            executor.shutdown();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Set on click event
        vh.imageView.setOnClickListener(v -> selectListener.onSelect(position));
    }

    /**
     * Lowers one image's count by one and stops at zero; ids that are not in the map are left
     * alone. For example, 3 becomes 2, 1 becomes 0 and hides the badge, and 0 stays 0. The first
     * cell showing that id is then redrawn.
     */
    public final void decrementSelection(long identity) {
        final HashMap<Long, Integer> images_select = selectionCounts;

        try {
            if (images_select.containsKey(identity)) {
                // A null value in the map throws when unboxed; that is caught below and the map is
                // left unchanged, but the redraw still runs.
                int value = images_select.get(identity);
                if (value == 1) {
                    images_select.put(identity, 0);
                } else if (value >= 1) {
                    images_select.put(identity, value - 1);
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < imageIds.size(); i++) {
            // The stored Long is unboxed, so this compares values, not references.
            if (imageIds.get(i) == identity) {
                notifyItemChanged(i);
                break;
            }
        }

    }
    @Override
    public int getItemCount() {
        return imageIds.size();
    }

    /**
     * Holds the views from row_img_list and the thumbnail task most recently started for this
     * cell.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder{

        public final RelativeLayout rowLayout;
        public final ImageView imageView;
        public final LinearLayout textLayout;
        public final RelativeLayout selectionLayout;
        public final TextView selectionText;
        public ThumbnailLoadTask pendingTask;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            selectionText = itemView.findViewById(R.id.selection_text);
            textLayout = itemView.findViewById(R.id.layout_text);
            imageView = itemView.findViewById(R.id.imageView);
            rowLayout = itemView.findViewById(R.id.row_img_layout);
            selectionLayout = itemView.findViewById(R.id.layout_selection);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class ThumbnailLoadTask extends AsyncTask<Uri, Void, String> {
        public final ImageView targetView;

        public ThumbnailLoadTask(ImageView thumbNailView) {
            targetView = thumbNailView;
        }

        @Override
        protected String doInBackground(Uri... uris) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);

            Uri thumbNailUri = uris[0];

            try {
                ContentResolver contentResolver = activity.getContentResolver();
                Cursor thumbnailCursor = contentResolver.query(thumbNailUri, null, null, null, null);

                if (thumbnailCursor != null) {
                    try {
                        // If the row does not exist, moveToFirst returns false and getString
                        // throws CursorIndexOutOfBoundsException. That is caught and null is
                        // returned, and the finally block closes the cursor on every path.
                        thumbnailCursor.moveToFirst();
                        final String thumbnailPath = thumbnailCursor.getString(thumbnailCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                        return thumbnailPath;
                    } catch (CursorIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } finally {
                        thumbnailCursor.close();
                    }
                } else {
                    // When the query returns no cursor, the path part of the URI itself is used.
                    return thumbNailUri.getPath();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Activity activity = AdapterListItems.this.activity;

            if (result != null) {
                try {
                    // The view and Glide are used only while the activity is present and not
                    // finishing.
                    if (activity != null && !activity.isFinishing()) {
                        targetView.setVisibility(View.VISIBLE);

                        // A request at 30% size shows first while the full image loads. The disk
                        // cache keeps both the source and the decoded result, and the memory cache
                        // is skipped.
                        Glide.with(activity).load(result)
                                .thumbnail(0.3f)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                .into(targetView);
                    }
                } catch (OutOfMemoryError | NullPointerException e) {
                    e.printStackTrace();
                    Utility.collectGarbage();
                }
            } else {
                if (activity != null && !activity.isFinishing()) {
                    // With no path, the image is removed from the layout with GONE instead of
                    // keeping an old picture.
                    targetView.setVisibility(View.GONE);
                }
            }
        }
    }
}
