package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.Parameter;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.snapcial.R;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import pelroro.ColorClickListener;
import pelroro.PlaceholderOptions;
import pelroro.StickerClickListener;
import pelroro.ViewInflater;

@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {

    public static final int REQUEST_CODE;

    public LinearLayout actionsPanel;
    public RelativeLayout bottomLayout3;
    public RelativeLayout shapeLayout;
    public RelativeLayout canvasContainer;
    public ColorAdapter colorAdapter;
    public RecyclerView colorList;
    public FilterAdapter shapeAdapter;
    public StickerAdapter stickerAdapter;
    public RecyclerView stickerList;

    public Bitmap[] bitmaps;
    public CollageView collageView;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle bundle = new Bundle();
    public final GlassCollage activity;
    public float ratio;

    public int pendingIndex;

    public final Boolean[] bitmapLoaded;
    public final HashMap<String, Boolean> doneMapOne;
    public final HashMap<String, Boolean> doneMapTwo;
    public final HashMap<String, Boolean> colorLoadedMap;
    public final HashMap<String, Boolean> loadedKeys;
    public final HashMap<Integer, Boolean> colorFlagsMapOne;
    public final HashMap<Integer, Boolean> colorFlagsMapTwo;
    public final HashMap<Integer, Boolean> colorFlagsMapThree;
    public final HashMap<Integer, Boolean> colorFlagsMapFour;
    public Parameter parameter;
    public Boolean flag;

    /**
     * Lists the Store and Remove rows, then downloaded stickers from the folders named in the
     * sticker table, then bundled stickers under data/forstSticker.
     */
    public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

        public final ArrayList paths = new ArrayList();
        public final ArrayList selectedFlags = new ArrayList();

        public StickerAdapter() {
            // Positions 0 and 1 are fixed pseudo-rows. onBindViewHolder draws them from drawables
            // instead of loading a file, so real items always start at index 2.
            paths.add("Store");
            paths.add("Remove");
            try {
                List stickerName = RoomDatabaseGst.Companion.getStickerDao().getAllNames();
                stickerName.size();
                if (stickerName.size() > 0) {
                    for (int i = 0; i < stickerName.size(); i++) {
                        collectFiles(Utility.getStorageDir(GlassCollage.this).getAbsolutePath() + File.separator + ((String) stickerName.get(i)), paths, selectedFlags, false);
                    }
                }

                ArrayList<String> assets = Utility.listAssetPaths(GlassCollage.this, "data" + File.separator + "forstSticker");
                paths.addAll(assets);

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pads selectedFlags with false so that every position read in onBindViewHolder has an
            // entry, whatever collectFiles added.
            for (int i = 0; i < paths.size(); i++) {
                selectedFlags.add(false);
            }
        }


        /**
         * Builds the same list as the no-argument constructor, but marks the downloaded folder
         * whose name equals stickerPath as selected. selectedFlags is filled alongside paths so
         * index i of both lists refers to the same row.
         */
        public StickerAdapter(String stickerPath) {
            paths.add("Store");
            paths.add("Remove");
            // These two flags belong to the Store and Remove rows. Without them every later flag
            // would sit two rows off.
            selectedFlags.add(false);
            selectedFlags.add(false);
            try {
                List stickerName = RoomDatabaseGst.Companion.getStickerDao().getAllNames();
                if (stickerName != null && stickerName.size() > 0) {
                    for (int i = 0; i < stickerName.size(); i++) {
                        collectFiles(Utility.getStorageDir(GlassCollage.this).getAbsolutePath() + File.separator + ((String) stickerName.get(i)), paths, selectedFlags, ((String) stickerName.get(i)).equals(stickerPath));
                    }
                }

                ArrayList<String> assets = Utility.listAssetPaths(GlassCollage.this, "data" + File.separator + "forstSticker");
                paths.addAll(assets);

                // Bundled stickers are never preselected. One flag per asset keeps selectedFlags
                // the same length as paths.
                for (int i = 0; i < assets.size(); i++) {
                    selectedFlags.add(false);
                }

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        public final void setSelectedPosition(int position) {
            // The old index is read before it is overwritten so that both the previously selected
            // row and the new one rebind. pendingIndex is the activity's field, so this selection
            // is shared across the whole screen.
            int oldSelPos = pendingIndex;
            pendingIndex = position;
            notifyItemChanged(oldSelPos);
            notifyItemChanged(pendingIndex);
        }

        @Override
        public final void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
            // Each collage cell has its own done badge; only the active cell's badge may show.
            if (collageView.activeCells[0] ){
                // containsKey comes first because get returns null for an absent key, and unboxing
                // that null would throw.
                if (doneMapOne.containsKey(paths.get(position)) && doneMapOne.get(paths.get(position))) {
                    holder.doneBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.doneBadge.setVisibility(View.GONE);
                }
                holder.doneBadge2.setVisibility(View.GONE);
                holder.doneBadge3.setVisibility(View.GONE);
            } else if ( collageView.activeCells[1] ){
                if (doneMapTwo.containsKey(paths.get(position)) && doneMapTwo.get(paths.get(position))) {
                    holder.doneBadge2.setVisibility(View.VISIBLE);
                } else {
                    holder.doneBadge2.setVisibility(View.GONE);
                }
                holder.doneBadge.setVisibility(View.GONE);
                holder.doneBadge3.setVisibility(View.GONE);
            } else if ( collageView.activeCells[2] ){
                if (colorLoadedMap.containsKey(paths.get(position)) && colorLoadedMap.get(paths.get(position))) {
                    holder.doneBadge3.setVisibility(View.VISIBLE);
                } else {
                    holder.doneBadge3.setVisibility(View.GONE);
                }
                holder.doneBadge.setVisibility(View.GONE);
                holder.doneBadge2.setVisibility(View.GONE);
            } else {
                holder.doneBadge.setVisibility(View.GONE);
                holder.doneBadge2.setVisibility(View.GONE);
                holder.doneBadge3.setVisibility(View.GONE);
            }

            // Relies on selectedFlags having at least as many entries as paths. A shorter list
            // throws IndexOutOfBoundsException here.
            if ((Boolean) selectedFlags.get(position)) {
                holder.layoutTag.setVisibility(View.VISIBLE);
            } else {
                holder.layoutTag.setVisibility(View.GONE);
            }
            if (position == 0) {
                holder.stickerImage.setImageResource(R.drawable.store_with_bg);
            } else if (position == 1) {
                holder.stickerImage.setImageResource(R.drawable.empty);
            } else if (((String) paths.get(position)).contains("android_asset")) {
                // Bundled stickers keep their file name and extension; only the folder changes, so
                // data/forstSticker/1.png loads as data/THUMB_forstSticker/1.png.
                Glide.b(GlassCollage.this)
                        .e(GlassCollage.this)
                        .l(((String) paths.get(position))
                                .replace("forstSticker", "THUMB_forstSticker"))
                        .C(new RequestOptions()
                                .e(DiskCacheStrategy.a)
                                .u(true))
                        .H(holder.stickerImage);
            } else {

                // Downloaded items keep a .webp thumbnail in a THUMB_ folder next to their own folder.
                File file = new File((String) paths.get(position));
                String fileName = ((String) paths.get(position)).substring(((String) paths.get(position)).lastIndexOf("/") + 1);
                // Example: /x/stickers/a.png becomes /x/stickers/THUMB_a.png, then
                // /x/stickers/THUMB_a.webp, then /x/THUMB_stickers/THUMB_a.webp. String.replace
                // changes every occurrence, so the file name or folder name is rewritten wherever
                // else it appears in the path too.
                String thumbnail = ((String) paths.get(position))
                        .replace(fileName, "THUMB_" + fileName)
                        .replace(".png", ".webp")
                        .replace(file.getParentFile().getName(), "THUMB_" + file.getParentFile().getName());

                Glide.b(GlassCollage.this)
                        .e(GlassCollage.this)
                        .l(thumbnail)
                        .C(new RequestOptions()
                                .e(DiskCacheStrategy.a)
                                .u(true))
                        .H(holder.stickerImage);
            }

            // The first done badge is hidden on every row except pendingIndex. The second and
            // third badges are not affected by this.
            if (position != pendingIndex) {
                holder.doneBadge.setVisibility(View.GONE);
            }
            // The listener captures the position at bind time. It stays correct only while rows
            // are rebound after the list changes.
            holder.rowClick.setOnClickListener(new StickerClickListener(this, position, holder));
        }

        @NonNull
        @Override
        public final StickerAdapter.StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(parent, R.layout.row_shape_list, parent, false);

            return new StickerViewHolder(view);
        }

        @Override
        public final int getItemCount() {
            return paths.size();
        }


        public final class StickerViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout rowClick;
            public final ImageView doneBadge;
            public final ImageView doneBadge2;
            public final ImageView doneBadge3;
            public final ImageView stickerImage;
            public final ImageView layoutTag;

            public StickerViewHolder(@NonNull View itemView) {
                super(itemView);
                rowClick = itemView.findViewById(R.id.rowClick);
                doneBadge = itemView.findViewById(R.id.done);
                doneBadge2 = itemView.findViewById(R.id.done2);
                doneBadge3 = itemView.findViewById(R.id.done3);
                stickerImage = itemView.findViewById(R.id.row_shape);
                layoutTag = itemView.findViewById(R.id.layoutTag);
            }
        }
    }

    public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        /**
         * -1 means no row is selected, so no badge shows until selectedIndex is set to a real
         * position.
         */
        public int selectedIndex = -1;
        public final List<Colors> colors;

        public ColorAdapter(ArrayList<Colors> colors) {
            this.colors = colors;
            // Index 0 starts flagged in all four maps, whatever the list of colors.
            colorFlagsMapOne.put(0, true);
            colorFlagsMapTwo.put(0, true);
            colorFlagsMapThree.put(0, true);
            colorFlagsMapFour.put(0, true);
        }

        @NonNull
        @Override
        public final ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(parent, R.layout.row_color_list, parent, false);

            return  new ColorViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
            // LIGHTEN keeps, per channel, the lighter of the row's color and the image pixel. Dark
            // pixels therefore take the row's color, while lighter pixels stay as they are.
            holder.colorImage.setColorFilter(Color.rgb(colors.get(position).r,colors.get(position).g,colors.get(position).b), PorterDuff.Mode.LIGHTEN);
            if(position==selectedIndex) {
                holder.doneBadge.setVisibility(View.VISIBLE);
                // The check mark is tinted with btn_gallery_next using SRC_IN, so only its opaque
                // pixels take the color.
                holder.doneBadge.setColorFilter(ContextCompat.getColor(activity, R.color.btn_gallery_next), PorterDuff.Mode.SRC_IN);
            }else {
                holder.doneBadge.setVisibility(View.GONE);
            }
            ColorClickListener click = new ColorClickListener(this,position);
            holder.colorImage.setOnClickListener(click);

        }

        @Override
        public final int getItemCount() {
            return colors.size();
        }

        public final class ColorViewHolder extends RecyclerView.ViewHolder {
            public final ShapesImage colorImage;
            public final ImageView doneBadge;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);
                RelativeLayout rowMain = itemView.findViewById(R.id.rowMain);
                doneBadge = itemView.findViewById(R.id.done);
                ImageView doneBadge1 = itemView.findViewById(R.id.done1);
                ImageView doneBadge2 = itemView.findViewById(R.id.done2);
                ImageView doneBadge3 = itemView.findViewById(R.id.done3);
                colorImage = itemView.findViewById(R.id.row_img);

            }
        }
    }

    /**
     * Lists the Store and Remove rows, then downloaded shapes from the folders named in the shape
     * table, then bundled shapes under data/forstShape.
     */
    public final class FilterAdapter extends RecyclerView.Adapter {

        public final ArrayList paths = new ArrayList();

        public final ArrayList selectedFlags = new ArrayList();

        public FilterAdapter() {
            paths.add("Store");
            paths.add("Remove");
            try {
                List stickerName = RoomDatabaseGst.Companion.getGlassShapeDao().getAllNames();
                if (stickerName != null && stickerName.size() != 0) {
                    for (int i = 0; i < stickerName.size(); i++) {

                            collectFiles(Utility.getStorageDir(GlassCollage.this).getAbsolutePath() + File.separator + ((String) stickerName.get(i)),
                                    paths,
                                    selectedFlags, false);

                    }
                }

                ArrayList<String> assets = Utility.listAssetPaths(GlassCollage.this, "data" + File.separator + "forstShape");
                paths.addAll(assets);

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pads selectedFlags with false so that every position read in onBindViewHolder has an
            // entry.
            for (int i = 0; i < paths.size(); i++) {
                selectedFlags.add(false);
            }
        }

        /**
         * Shape counterpart of StickerAdapter(String). The folder whose name equals shapePath is
         * marked selected, and selectedFlags is kept index-aligned with paths.
         */
        public FilterAdapter(String shapePath) {
            paths.add("Store");
            paths.add("Remove");
            selectedFlags.add(false);
            selectedFlags.add(false);
            try {
                List stickerName = RoomDatabaseGst.Companion.getGlassShapeDao().getAllNames();
                if (stickerName != null && stickerName.size() != 0) {
                    for (int i = 0; i < stickerName.size(); i++) {

                            collectFiles(Utility.getStorageDir(GlassCollage.this).getAbsolutePath() + File.separator + ((String) stickerName.get(i)),
                                    paths,
                                    selectedFlags,
                                    ((String) stickerName.get(i)).equals(shapePath));

                    }
                }

                ArrayList<String> assets = Utility.listAssetPaths(GlassCollage.this, "data" + File.separator + "forstShape");
                paths.addAll(assets);

                for (int i = 0; i < assets.size(); i++) {
                    selectedFlags.add(false);
                }

            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        @Override
        public final int getItemCount() {
            return paths.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                           @SuppressLint("RecyclerView") int position) {
            try {
                // If a key is present with a null value, unboxing throws. The catch then leaves
                // the badge as the recycled view last had it.
                if (loadedKeys.containsKey(paths.get(position)) && loadedKeys.get(paths.get(position))) {
                    ((ShapeViewHolder) holder).doneBadge.setVisibility(View.VISIBLE);
                } else {
                    ((ShapeViewHolder) holder).doneBadge.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Relies on selectedFlags having at least as many entries as paths. A shorter list
            // throws IndexOutOfBoundsException here.
            if ((Boolean) selectedFlags.get(position)) {
                ((ShapeViewHolder) holder).layoutTag.setVisibility(View.VISIBLE);
            } else {
                ((ShapeViewHolder) holder).layoutTag.setVisibility(View.GONE);
            }
            if (position == 0) {
                ((ShapeViewHolder) holder).shapeImage.setImageResource(R.drawable.store_with_bg);
            } else if (position == 1) {
                ((ShapeViewHolder) holder).shapeImage.setImageResource(R.drawable.empty);
            } else if (((String) paths.get(position)).contains("android_asset")) {
                // Bundled shapes only swap the folder, so data/forstShape/1.png loads as
                // data/THUMB_forstShape/1.png with the same name and extension.
                Glide.f(GlassCollage.this)
                        .l(((String) paths.get(position))
                                .replace("forstShape", "THUMB_forstShape"))
                        .C(new RequestOptions()
                                .e(DiskCacheStrategy.a)
                                .u(true))
                        .H(((ShapeViewHolder) holder).shapeImage);
            } else {
                // Downloaded items keep a .webp thumbnail in a THUMB_ folder next to their own folder.
                File file = new File((String) paths.get(position));
                String fileName = ((String) paths.get(position)).substring(((String) paths.get(position)).lastIndexOf("/") + 1);
                // Same derivation as the sticker list: /x/shapes/b.png becomes
                // /x/THUMB_shapes/THUMB_b.webp. Every occurrence of the file name and of the
                // parent folder name is replaced, not only the last one.
                String thumbnail = ((String) paths.get(position))
                        .replace(fileName, "THUMB_" + fileName)
                        .replace(".png", ".webp")
                        .replace(file.getParentFile().getName(), "THUMB_" + file.getParentFile().getName());
                Glide.f(GlassCollage.this)
                        .l(thumbnail)
                        .C(((RequestOptions) PlaceholderOptions.of(R.drawable.ic_loading))
                                .e(DiskCacheStrategy.a)
                                .u(true))
                        .H(((ShapeViewHolder) holder).shapeImage);
            }
            ((ShapeViewHolder) holder).rowClick.setOnClickListener(new ShapeRowClickListener(this, position, (ShapeViewHolder) holder));
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Shapes and stickers inflate the same row layout. The sticker holder reads three
            // badges from it, while the shape holder reads only done.
            View view = ViewInflater.inflate(parent, R.layout.row_shape_list, parent, false);

            return new ShapeViewHolder(view);
        }

        public final class ShapeViewHolder extends RecyclerView.ViewHolder {

            public final RelativeLayout rowClick;
            public final ImageView doneBadge;
            public final ImageView shapeImage;
            public final ImageView layoutTag;

            public ShapeViewHolder(@NonNull View itemView) {
                super(itemView);
                doneBadge = itemView.findViewById(R.id.done);
                shapeImage = itemView.findViewById(R.id.row_shape);
                rowClick = itemView.findViewById(R.id.rowClick);
                layoutTag = itemView.findViewById(R.id.layoutTag);
                CardView card = itemView.findViewById(R.id.card);
            }
        }


    }
}
