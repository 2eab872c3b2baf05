/*
 * Shows sticker, frame or background packs, chosen by CollageActivity.assetType, as pager pages
 * with icon tabs, one OneFragment per pack, and downloads remote packs into app storage on
 * request. populatePages puts the bundled packs at the head of CollageActivity.homeDataList, turns
 * each entry into a Data row in the static stickerItems list, and creates one page whose arguments
 * carry the row's id, index and free code. Each page then picks a source: bundled asset folders
 * for code "3", the stored folder when the database has a saved entry for the id, or a frozen
 * remote preview with a download button otherwise. DownloadTask fetches each image in the
 * background, reports percent progress, saves a SaveMaterial row and switches the page to the
 * downloaded files. Pages reach the gallery's state through static fields (viewPager,
 * pagerAdapter, childManager, stickerItems, selectedTab, listener, analytics), so populatePages
 * must run before any page is created or clicked.
 */
package com.syneno.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.mediationsdk.IronSource;
import com.syneno.AdsMasterKt;
import com.syneno.ConstAppDataKt;
import com.syneno.collagelib.CollageActivity;
import com.syneno.collagelib.OnClickAssets;
import com.syneno.collagelib.Utility;
import com.syneno.common_libs.ColorSeekBar;
import com.syneno.db.rooms.SaveMaterial;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.model.HomeData;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.AllLog;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;
import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.bean.Data;
import com.syneno.snapcial.fragment.DelayedAction;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelroro.ThumbLoadListener;
import pelroro.RemoteThumbLoadListener;
import pelroro.ViewInflater2;
import pelroro.DialogSizer;
import pelroro.ShowTabsTask;
import pelroro.PlaceholderOptions;
import pelroro.UrlBuilder;
import pelroro.StickerTools;

/**
 * Hosts the pager and tab strip and handles the header buttons; color changes and closing are
 * passed to the static listener, and the store screen is opened with request code 104, the code
 * onActivityResult checks.
 */
public class StickerGalleryFragment extends Fragment {
    /**
     * Static, assigned on every onCreateView of the gallery and read by DownloadTask.onPostExecute
     * when it logs a finished download.
     */
    public static FirebaseAnalytics analytics;


    /**
     * Callbacks to the host. In this class, onColorPicked is called from the color seek bar and
     * onGalleryClosed from closeGallery; the static listener field must be assigned before either
     * of those fires.
     */
    public static interface StickerGalleryListener {
        void onStickerSelected(String str);

        void onStickerDownloaded(String str);

        void onStickerRemoved(String str);

        void onGalleryClosed();

        void onColorPicked(int i);
    }

    /**
     * Holds a prebuilt, fixed list of page fragments; addFragment must be called for every page
     * before the adapter is set on the pager, since getCount is read straight from the list size.
     */
    public class StickerPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * fragments and titles grow in step, so index i in both refers to the same pack, which is
         * also index i of stickerItems when populatePages builds them.
         */
        public final List<Fragment> fragments = new ArrayList();
        public final List<String> titles = new ArrayList();

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        /**
         * Returns the stored instance rather than creating one; OneFragment's downloadListener and
         * onPostExecute also index this list by the pager's current item.
         */
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public int getCount() {
            return this.fragments.size();
        }

        /**
         * Returns no title text; populatePages gives each tab a custom icon view instead, and the
         * titles list is not read back here.
         */
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * One pack page. onCreateView reads the id, index, free code and selection map from its
     * arguments and fills its grid from bundled assets, stored files or remote previews; the
     * download button and downloadListener start a DownloadTask that walks this page's items list.
     */
    public static class OneFragment extends Fragment {
        /**
         * Index into stickerItems and the pager, taken from the "pos" argument.
         */
        public int position = 0;
        public View rootView;
        public HashMap<String, Boolean> downloadedMap;
        public RecyclerView recyclerView;
        public GridLayoutManager layoutManager;
        /**
         * Pack id from the "id" argument; it names the pack folder under the storage dir and is
         * the key for the saved-material lookup.
         */
        public String assetId = "";
        /**
         * Free code from "download_type": "3" marks a bundled pack, and "0" keeps the pro badge
         * hidden.
         */
        public String downloadType = "";
        public LinearLayout downloadButton;
        public RoundCornerProgressBar progressBar;
        public TextView percentText;
        public RelativeLayout progressLayout;
        public RelativeLayout loadingLayout, listLayout;
        /**
         * Images of the pack being downloaded; both download handlers replace it with the current
         * page's imagesData just before starting DownloadTask, which reads it item by item.
         */
        public ArrayList<com.syneno.model.Data> items = new ArrayList();
        public OnDownload downloadListener;
        /**
         * Fields of the current pack copied on each download click; itemPrice "0" means the pack
         * downloads without a reward ad.
         */
        public String itemId = "", itemTitle = "", itemThumb = "", itemPrice = "";
        public RelativeLayout proLayout;
        /**
         * Reset to 0 each time the watch-video dialog opens.
         */
        public int adsWatched = 0;
        public ImageView proBadge;
        public TextView actionText;

        public OneFragment() {
            new SimpleDateFormat("MM/dd/yyyy");
        }

        /**
         * Callback form of starting a download; onCreateView assigns an implementation that
         * targets the selected tab's page rather than this one.
         */
        public interface OnDownload {
            void onDownloadRequested();
        }

        /**
         * Remote preview grid for a pack not yet downloaded; each cell's image is requested from
         * basePath plus the item's image_url, with the loading drawable as placeholder.
         */
        public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
            public ArrayList<com.syneno.model.Data> items;
            /**
             * Chosen once in the constructor from CollageActivity.assetType: "sticker" uses the
             * STIKKER/ folder of the base URL, and every other type, Backgrounds included, uses
             * FRAME/.
             */
            public String basePath = "";

            public class ImageViewHolder extends RecyclerView.ViewHolder {
                public ImageView thumb;
                public TashieLoader loader;

                public ImageViewHolder(View itemView) {
                    super(itemView);
                    this.thumb = (ImageView) itemView.findViewById(R.id.iv_s_thumb);
                    this.loader = (TashieLoader) itemView.findViewById(R.id.progress_wave);
                }
            }

            public ImageAdapter(ArrayList<com.syneno.model.Data> items) {
                this.items = items;
                if (CollageActivity.assetType.equals("sticker")) {
                    this.basePath = ConstAppDataKt.getBaseUrl() + "STIKKER/";
                } else {
                    this.basePath = ConstAppDataKt.getBaseUrl() + "FRAME/";
                }
                // This reverses a copy, so the pack's shared imagesData keeps its order for every
                // new ImageAdapter on the same pack and for DownloadTask, which walks that list.
                this.items = new ArrayList<>(items);
                Collections.reverse(this.items);
            }

            /**
             * Counts the reversed copy, which has the same size as the pack list.
             */
            public int getItemCount() {
                return this.items.size();
            }

            /**
             * Binds by position in the reversed copy, so with images [a, b, c] cell 0 shows c; a
             * PreviewLoadListener receives the adapter and the holder.
             */
            public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
                Glide.h(OneFragment.this.getActivity()).n(this.basePath + this.items.get(position).getImage_url()).a(((RequestOptions) ((RequestOptions) PlaceholderOptions.placeholderOf(R.drawable.ic_loading)).e(DiskCacheStrategy.a)).p(true)).C(new PreviewLoadListener(this, holder)).B(holder.thumb);
            }



            @NonNull
            public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every adapter in this page inflates the same row layout, which holds the
                // thumbnail, the loader and the done icon.
                return new ImageViewHolder(ViewInflater2.inflate(parent, R.layout.row_view_stricker_collage, parent, false));
            }
        }


        /**
         * Grid for bundled packs; paths come from Utility.listAssetFiles and are used directly as
         * image sources, and the selected map starts empty.
         */
        public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
            public ArrayList<String> paths = new ArrayList();
            public Map<String, Boolean> selected = new HashMap();

            public class StickerViewHolder extends RecyclerView.ViewHolder {
                public ImageView doneIcon;
                public ImageView thumb;
                public TashieLoader loader;

                public StickerViewHolder(View itemView) {
                    super(itemView);
                    this.doneIcon = (ImageView) itemView.findViewById(R.id.done);
                    this.thumb = (ImageView) itemView.findViewById(R.id.iv_s_thumb);
                    this.loader = (TashieLoader) itemView.findViewById(R.id.progress_wave);
                }
            }

            public StickerAdapter(ArrayList<String> paths) {
                this.paths = paths;
            }

            public int getItemCount() {
                return this.paths.size();
            }

            public void onBindViewHolder(@NonNull StickerViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
                // The done icon shows only when the path is a key mapped to true; a missing key or
                // false hides it. Every bind sets it either way, so a recycled holder never keeps
                // a tick from its previous path.
                if (this.selected.containsKey(this.paths.get(position)) && ((Boolean) this.selected.get(this.paths.get(position))).booleanValue()) {
                    holder.doneIcon.setVisibility(0);
                } else {
                    holder.doneIcon.setVisibility(4);
                }
                Glide.h(OneFragment.this.getActivity()).n((String) this.paths.get(position)).a(((RequestOptions) ((RequestOptions) PlaceholderOptions.placeholderOf(R.drawable.ic_loading)).e(DiskCacheStrategy.a)).p(true)).C(new StickerLoadListener(this, holder)).B(holder.thumb);
                // A new click listener is made on each bind and carries the position, so it
                // matches the cell as last bound.
                holder.thumb.setOnClickListener(new StickerClickListener(this, holder, position));
            }



            @NonNull
            public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new StickerViewHolder(ViewInflater2.inflate(parent, R.layout.row_view_stricker_collage, parent, false));
            }
        }

        /**
         * Grid over the files of a downloaded pack folder, identified by absolute path; the
         * selected map is passed in, so marks stored against a path show in any adapter built with
         * the same map.
         */
        public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
            public ArrayList<String> paths = new ArrayList();
            public Map<String, Boolean> selected;


            public class FileViewHolder extends RecyclerView.ViewHolder {
                public ImageView doneIcon;
                public ImageView thumb;
                public TashieLoader loader;

                public FileViewHolder(View itemView) {
                    super(itemView);
                    this.thumb = (ImageView) itemView.findViewById(R.id.iv_s_thumb);
                    this.loader = (TashieLoader) itemView.findViewById(R.id.progress_wave);
                    RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.layout);
                    this.doneIcon = (ImageView) itemView.findViewById(R.id.done);
                }
            }

            /**
             * Copies each file's absolute path in array order; File.listFiles gives no order
             * guarantee, so the grid order may differ from the pack's. A null array throws a
             * NullPointerException, which both callers catch.
             */
            public FileAdapter(File[] paths, Map<String, Boolean> selected) {
                for (File f : paths) {
                    Log.e("------ >>>> ", f.getAbsolutePath());
                    this.paths.add(f.getAbsolutePath());
                }
                this.selected = selected;
            }

            public int getItemCount() {
                return this.paths.size();
            }

            public void onBindViewHolder(@NonNull FileViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
                // Same rule as StickerAdapter: the tick shows only for a path mapped to true, and
                // every bind sets it.
                if (this.selected.containsKey(this.paths.get(position)) && ((Boolean) this.selected.get(this.paths.get(position))).booleanValue()) {
                    holder.doneIcon.setVisibility(0);
                } else {
                    holder.doneIcon.setVisibility(4);
                }
                Glide.h(OneFragment.this.getActivity()).n((String) this.paths.get(position)).a(((RequestOptions) ((RequestOptions) PlaceholderOptions.placeholderOf(R.drawable.ic_loading)).e(DiskCacheStrategy.a)).p(true)).C(new FileLoadListener(this, holder)).B(holder.thumb);
                // The listener receives the adapter, the holder and the bound position.
                holder.thumb.setOnClickListener(new FileClickListener(this, holder, position));
            }



            @NonNull
            public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new FileViewHolder(ViewInflater2.inflate(parent, R.layout.row_view_stricker_collage, parent, false));
            }
        }

        /**
         * Downloads every image of the page's items into storageDir/assetId in the background,
         * skipping files already present, then records the pack in the database and switches the
         * page to the stored files. Params are a String array read at index 0 (pack id), 2 (name)
         * and 3 (close flag). The constructor makes a Handler, so the task must be created on a
         * thread with a Looper; onPreExecute, onProgressUpdate and onPostExecute run on the main
         * thread.
         */
        @SuppressLint({"StaticFieldLeak"})
        public class DownloadTask extends AsyncTask {
            public static final int PROGRESS_START = 0;
            public String assetId = "";
            public String assetName = "";
            // Only "T" opens the lucky-person dialog after a download.
            public String closeFlag = "F";
            public RoundCornerProgressBar progressBar;
            public TextView percentText;
            // Same STIKKER/ or FRAME/ choice as ImageAdapter, so previews and downloads read one
            // remote folder.
            public String basePath;

            public DownloadTask(LinearLayout linearLayout, RelativeLayout rlProgress, RoundCornerProgressBar progressBar, TextView percent) {
                this.progressBar = progressBar;
                this.percentText = percent;
                // Posts a DelayedAction with the button and progress layout to the constructing
                // thread's queue, so it runs after the current main-thread work, not inside the
                // constructor.
                new Handler().post(new DelayedAction(linearLayout, rlProgress));
                if (CollageActivity.assetType.equals("sticker")) {
                    this.basePath = ConstAppDataKt.getBaseUrl() + "STIKKER/";
                } else {
                    this.basePath = ConstAppDataKt.getBaseUrl() + "FRAME/";
                }
            }

            // Each item is handled on its own: any exception is printed and the loop moves to the
            // next item, so one bad image does not stop the rest. Progress is published only for
            // items that end with their file present.
            public Object doInBackground(Object[] params) {
                this.assetId = ((String[]) params)[0];
                this.assetName = ((String[]) params)[2];
                this.closeFlag = ((String[]) params)[3];
                int i = 0;
                // items.size() is read on every pass, so the list must not be replaced or changed
                // while the task runs.
                while (i < OneFragment.this.items.size()) {
                    InputStream input;
                    URL url;
                    int count;
                    boolean success = false;
                    // The download URL comes from UrlBuilder given the item and a builder holding
                    // basePath; the local file name comes from image_url alone.
                    String path = UrlBuilder.build(OneFragment.this.items.get(i), new StringBuilder().append(this.basePath));
                    try {
                        input = null;
                        url = new URL(path);
                        // Files land in storageDir/assetId; mkdir creates just that one level, so
                        // the storage dir itself must exist.
                        String rootDir = Utility.getStorageDir(OneFragment.this.getActivity()).getAbsolutePath();
                        File main = new File(rootDir, this.assetId);
                        // A pack id that resolves outside the storage dir, such as "../x", is
                        // refused before any folder is made.
                        if (!isInsideDir(new File(rootDir), main)) {
                            throw new IOException("Invalid asset folder: " + this.assetId);
                        }
                        if (!main.exists()) {
                            main.mkdir();
                        }
                        File output = new File(main, (String) OneFragment.this.items.get(i).getImage_url());
                        // Same check for the file name, so an image_url like "../a.png" cannot
                        // write beside the pack folder.
                        if (!isInsideDir(main, output)) {
                            throw new IOException("Invalid file name: " + OneFragment.this.items.get(i).getImage_url());
                        }
                        // An image already on disk counts as done without a request, so running
                        // the task again after a partial download fetches only the missing files.
                        if (!output.exists()) {
                            Log.e("download", "-----------" + output.getAbsolutePath());
                            // The image is written to a side file and renamed only once complete,
                            // so an interrupted copy never leaves a file under the final name.
                            File part = new File(main, OneFragment.this.items.get(i).getImage_url() + ".part");
                            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
                            FileOutputStream fos = null;
                            try {
                                httpConn.setRequestMethod("GET");
                                httpConn.connect();
                                // Only HTTP 200 gives a stream; any other status leaves input null
                                // and fails this item.
                                if (httpConn.getResponseCode() == 200) {
                                    input = httpConn.getInputStream();
                                }
                                // nothing to save for a non-200 response, so no empty file is created
                                if (input == null) {
                                    throw new IOException("Download failed: " + path);
                                }
                                fos = new FileOutputStream(part);
                                // Copies in 1 KB chunks until read returns -1 at the end of the
                                // stream; the file is closed before the rename so every byte is
                                // flushed.
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    count = input.read(buffer);
                                    if (count <= 0) {
                                        break;
                                    }
                                    fos.write(buffer, 0, count);
                                }
                                fos.close();
                                // Cleared so the finally block does not close it a second time.
                                fos = null;
                                // A failed rename leaves no output file, so this item is fetched
                                // again on a later run.
                                if (!part.renameTo(output)) {
                                    throw new IOException("Download failed: " + path);
                                }
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                if (input != null) {
                                    try {
                                        input.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                httpConn.disconnect();
                                // After a successful rename the part file no longer exists and
                                // this does nothing; after any failure it removes the partial
                                // data.
                                part.delete();
                            }
                        }
                        success = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (success) {
                        // Percent of items done by index: with 3 items, i = 0, 1, 2 give 33, 66,
                        // 100. A failed item publishes nothing, so the bar holds until the next
                        // success moves it to that item's percent; if the last item fails, 100 is
                        // never shown.
                        publishProgress(new Integer[]{Integer.valueOf((int) ((i + 1) * 100.0 / OneFragment.this.items.size()))});
                    }
                    i++;
                }

                // Returns null; onPostExecute runs whether or not any image was saved.
                return null;
            }

            // Compares canonical paths, which resolve "..", and requires the target to start with
            // the folder path plus a separator. The separator matters: with folder /data/abc,
            // /data/abcd/f passes a plain prefix test but fails here. Canonicalising can throw
            // IOException, which fails that item.
            private boolean isInsideDir(File dir, File target) throws IOException {
                String dirPath = dir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                return targetPath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
            }

            // Saves a SaveMaterial row for the pack with the current time, hides the download, pro
            // and progress layouts, releases the frozen grid, runs a transaction on the current
            // pager page and switches this page's grid to its downloaded files. Any exception, a
            // database error included, is printed and the remaining steps are skipped.
            @Override
            public void onPostExecute(Object result) {
                super.onPostExecute((String) result);
                try {
                    Bundle parameters = new Bundle();
                    // The stored type follows assetType: "sticker" gives "stickers", "Backgrounds"
                    // gives "BG", anything else "frames"; the analytics value for backgrounds is
                    // "background" instead.
                    SaveMaterial save = new SaveMaterial();
                    parameters.putString("asset_name", this.assetName);
                    save.setId(this.assetId);
                    save.setDate(System.currentTimeMillis());
                    if (CollageActivity.assetType.equals("sticker")) {
                        parameters.putString("asset_type", "stickers");
                        save.setType("stickers");
                    } else if (CollageActivity.assetType.equals("Backgrounds")) {
                        parameters.putString("asset_type", "background");
                        save.setType("BG");
                    } else {
                        parameters.putString("asset_type", "frames");
                        save.setType("frames");
                    }
                    // This row is what onCreateView's getData lookup finds later, so the page
                    // opens straight from storage next time.
                    RoomDatabaseGst.Companion.getSaveMaterialDao().insert(save);
                    OneFragment.this.downloadButton.setVisibility(8);
                    // Undoes the suppressLayout(true) set while the pack was shown as a preview.
                    OneFragment.this.recyclerView.suppressLayout(false);
                    OneFragment.this.proLayout.setVisibility(8);
                    OneFragment.this.progressLayout.setVisibility(8);
                    // The page comes from the static pagerAdapter at the pager's current item,
                    // which may not be this fragment if the pager moved during the download.
                    final OneFragment f = (OneFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem());


                    // childManager is the static manager set by populatePages, the same one the
                    // pager adapter was built with.
                    FragmentManager manager = childManager;
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
                    transaction.j(f);
                    transaction.e(f);
                    transaction.g();


                    analytics.logEvent("CollageScreen", parameters);


                    if (this.closeFlag.equals("T")) {
                        OneFragment.this.showLuckyPersonDialog();
                    }
                    // Builds the pack folder path the same way doInBackground did; if the folder
                    // was never made, the grid keeps its preview adapter.
                    String saveId = Utility.getStorageDir(OneFragment.this.getActivity()).getAbsolutePath() + File.separator + this.assetId;
                    Log.e("------ >>>> ", saveId);
                    if (new File(saveId).exists()) {
                        OneFragment.this.recyclerView.setAdapter(new FileAdapter(new File(saveId).listFiles(), OneFragment.this.downloadedMap));

                        return;
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            // Runs on the calling thread before doInBackground: resets the bar to 0 of 100 with
            // the same colors onCreateView sets, and the label to 0%.
            public void onPreExecute() {
                super.onPreExecute();
                this.progressBar.setProgressColor(Color.parseColor("#6C47FF"));
                this.progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
                this.progressBar.setMax(100.0f);
                this.progressBar.setProgress(0.0f);
                this.percentText.setText("0%");
            }

            @SuppressLint({"SetTextI18n"})
            public void onProgressUpdate(Object[] values) {
                super.onProgressUpdate((Integer[]) values);
                try {
                    this.progressBar.setProgress((float) ((Integer[]) values)[0].intValue());
                    this.percentText.setText(((Integer[]) values)[0].intValue() + "%");
                    if (((Integer[]) values)[0].intValue() > 43) {
                        this.percentText.setTextColor(-1);
                    } else {
                        this.percentText.setTextColor(-16777216);
                    }
                } catch (Resources.NotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        /**
         * Builds a four-column grid and reads the page's arguments, then picks the grid source:
         * bundled assets for download_type "3", otherwise the database entry for the pack id
         * decides between the stored folder and a frozen remote preview with the download button.
         * The arguments bundle must hold id, title, tabthumb, download_type and pos, as
         * populatePages sets them.
         */
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            this.rootView = inflater.inflate(R.layout.fragment_strickers, container, false);
            this.layoutManager = new GridLayoutManager(getActivity(), 4);
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.list_result);
            this.percentText = (TextView) this.rootView.findViewById(R.id.percent);
            this.progressBar = (RoundCornerProgressBar) this.rootView.findViewById(R.id.progress_bar);
            this.progressBar.setProgressColor(Color.parseColor("#6C47FF"));
            this.progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
            this.loadingLayout = (RelativeLayout) this.rootView.findViewById(R.id.layout_loading);
            this.listLayout = (RelativeLayout) this.rootView.findViewById(R.id.layout_list);
            this.progressLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_progress);
            this.downloadButton = (LinearLayout) this.rootView.findViewById(R.id.btn_download);
            this.proLayout = (RelativeLayout) this.rootView.findViewById(R.id.rlPro);
            this.proBadge = (ImageView) this.rootView.findViewById(R.id.proBadge);
            this.actionText = (TextView) this.rootView.findViewById(R.id.actionText);
            this.recyclerView.setLayoutManager(this.layoutManager);
            Log.e("xxxxx ", "Argument ====>>>> " + getArguments().getString("id"));
            this.assetId = getArguments().getString("id");
            String assetName = getArguments().getString("title");
            String assetThumb = getArguments().getString("tabthumb");
            this.downloadType = getArguments().getString("download_type");
            this.position = getArguments().getInt("pos");
            Log.e("xxxxx ", "pos ====>>>> " + this.position);
            try {
                // Shared selection map that populatePages puts in every page's arguments.
                this.downloadedMap = (HashMap) getArguments().getSerializable("mapf");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            RoomDatabaseGst.Companion.getSaveMaterialDao().getData(this.assetId);
            Log.e("---------->>. ", "CurrentIdTabthumb----------->> " + this.progressBar.getId());
            // Downloads the pack on the selected tab: moves the pager to selectedTab, reads that
            // page's view and stickerItems row, points items at its images and runs DownloadTask
            // with that page's own button, progress layout, bar and label. Offline it shows a
            // toast instead. A page without a view makes the findViewById chain throw, which is
            // caught and printed.
            this.downloadListener = new OnDownload() {
                @Override
                public void onDownloadRequested() {
                    viewPager.setCurrentItem(selectedTab, true);
                    View view = pagerAdapter.fragments.get(viewPager.getCurrentItem()).getView();
                    itemId = stickerItems.get(viewPager.getCurrentItem()).getId();
                    itemTitle = stickerItems.get(viewPager.getCurrentItem()).getTitle();
                    itemThumb = stickerItems.get(viewPager.getCurrentItem()).getThumbnail();
                    itemPrice = stickerItems.get(viewPager.getCurrentItem()).getFree();
                    items = stickerItems.get(viewPager.getCurrentItem()).imagesData;
                    if (IsOnlineKt.isOnline(OneFragment.this.getActivity())) {
                        try {
                            new DownloadTask((LinearLayout) view.findViewById(R.id.btn_download), (RelativeLayout) view.findViewById(R.id.rl_progress), (RoundCornerProgressBar) view.findViewById(R.id.progress_bar), (TextView) view.findViewById(R.id.percent)).execute(new String[]{itemId, "stickers", itemTitle, "F"});
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    Toast.makeText(OneFragment.this.getActivity(), "No Internet Connection Found.\n Please try later...", 0).show();
                }
            };
            this.downloadButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Acts only while the label reads exactly "UNLOCK FOR FREE"; any other text
                    // makes the click do nothing. The pack is taken from stickerItems at the
                    // pager's current item, not from this page's position.
                    if (actionText.getText().equals("UNLOCK FOR FREE")) {
                        Log.e("xxxxx ", "Click ====>>>> " + stickerItems.get(viewPager.getCurrentItem()).getId());
                        itemId = stickerItems.get(viewPager.getCurrentItem()).getId();
                        itemTitle = stickerItems.get(viewPager.getCurrentItem()).getTitle();
                        itemThumb = stickerItems.get(viewPager.getCurrentItem()).getThumbnail();
                        itemPrice = stickerItems.get(viewPager.getCurrentItem()).getFree();
                        items = stickerItems.get(viewPager.getCurrentItem()).imagesData;

                        // pro users, free packs or disabled reward ads download directly
                        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_PRO) || itemPrice.equals("0") || !AdsMasterKt.isAdEnabled("Reward_Premium")) {
                            if (IsOnlineKt.isOnline(OneFragment.this.getActivity())) {
                                // Uses this page's own views, unlike downloadListener, which looks
                                // up the selected tab's page.
                                new DownloadTask(downloadButton, progressLayout, progressBar, percentText).execute(new String[]{itemId, "stickers", itemTitle, "F"});
                                return;
                            }
                            Toast.makeText(OneFragment.this.getActivity(), "No Internet Connection Found.\n Please try later...", 0).show();
                            return;
                        } else {

                            // Otherwise the reward-ad dialog decides whether the download happens.
                            showWatchVideoDialog(itemThumb, itemId, itemTitle);

                        }
                    }
                }
            });
            this.rootView.findViewById(R.id.txt_retry).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });
            // Bundled packs: the local rows built in populatePages carry free value 3, which
            // arrives here as "3".
            if (this.downloadType.equals("3")) {
                try {
                    this.loadingLayout.setVisibility(8);
                    this.listLayout.setVisibility(0);
                    StickerAdapter adapter = null;
                    if (CollageActivity.assetType.equals("sticker")) {
                        // Pack ids "x" and "xx" map to the first and second asset folder; any
                        // other id falls to the third.
                        if (this.assetId.equals("x")) {
                            adapter = new StickerAdapter(Utility.listAssetFiles(getActivity(), "data/sticker1"));
                        } else if (this.assetId.equals("xx")) {
                            adapter = new StickerAdapter(Utility.listAssetFiles(getActivity(), "data/sticker2"));
                        } else {
                            adapter = new StickerAdapter(Utility.listAssetFiles(getActivity(), "data/sticker3"));
                        }
                    } else if (CollageActivity.assetType.equals("Backgrounds")) {
                        if (this.assetId.equals("x")) {
                            adapter = new StickerAdapter(Utility.listAssetFiles(getActivity(), "data/bg1"));
                        }

                    } else {
                        if (this.assetId.equals("x")) {
                            adapter = new StickerAdapter(Utility.listAssetFiles(getActivity(), "data/frame1"));
                        } else if (this.assetId.equals("xx")) {
                            adapter = new StickerAdapter(Utility.listAssetFiles(getActivity(), "data/frame2"));
                        } else {
                            adapter = new StickerAdapter(Utility.listAssetFiles(getActivity(), "data/frame3"));
                        }
                    }

                    // Errors while listing an asset folder are printed and the grid stays without
                    // an adapter.
                    this.recyclerView.setAdapter(adapter);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Looks up the pack id in the saved-material table; a non-empty result other than
                // "null" is used as the folder name under the storage dir.
                String saveId = RoomDatabaseGst.Companion.getSaveMaterialDao().getData(this.assetId);
                Log.e("saveId", "*********************************************** saveId= " + ((Object) saveId));
                // Not downloaded: show the remote previews of stickerItems at this page's
                // position, frozen with suppressLayout until onPostExecute releases it, along with
                // the download button and pro layout. An index past the end of stickerItems is
                // caught and leaves the grid empty.
                if (saveId == null || saveId.equals("") || saveId.equals("null")) {
                    this.loadingLayout.setVisibility(8);
                    this.listLayout.setVisibility(0);
                    try {
                        this.recyclerView.setAdapter(new ImageAdapter(stickerItems.get(this.position).imagesData));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    this.recyclerView.suppressLayout(true);
                    this.downloadButton.setVisibility(View.VISIBLE);
                    this.proLayout.setVisibility(View.VISIBLE);

                    // The pro badge shows only when the Reward_Premium ad is enabled, the user is
                    // not pro and the free code is not "0"; a pack with code "0" never shows it.
                    if (AdsMasterKt.isAdEnabled("Reward_Premium") && !Utility.proVersion.equals(SnapcialPro.SNAPCIAL_PRO) && !this.downloadType.equals("0")) {
                        this.proBadge.setVisibility(0);
                    } else {
                        this.proBadge.setVisibility(View.GONE);
                    }

                } else {

                    try {
                        this.loadingLayout.setVisibility(8);
                        this.listLayout.setVisibility(0);
                        if (CollageActivity.assetType.equals("sticker")) {

                        } else if (CollageActivity.assetType.equals("Backgrounds")) {

                        }
                        // Downloaded: the stored folder named by saveId is listed into a
                        // FileAdapter; if the folder is gone, no adapter is set.
                        String path = Utility.getStorageDir(getActivity()).getAbsolutePath() + File.separator + saveId;
                        Log.e("------ >>>> ", path);
                        if (new File(path).exists()) {
                            this.recyclerView.setAdapter(new FileAdapter(new File(path).listFiles(), this.downloadedMap));
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return this.rootView;
        }

        /**
         * Forwards pause to IronSource along with the host activity.
         */
        public void onPause() {
            Log.e("onPause", " ----------->>> >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            super.onPause();
            IronSource.onPause(getActivity());
        }

        /**
         * Forwards resume to IronSource along with the host activity.
         */
        public void onResume() {

            Log.e("onResume", " ----------->>> aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
            super.onResume();
            IronSource.onResume(getActivity());
        }



        public void onDestroy() {
            Log.e("onDestroy", " ----------->>> ddddddddddddddddddddddddddddddd");
            super.onDestroy();

        }

        /**
         * Full-screen dialog with only a close button; back cancels it but a touch outside does
         * not, and it is shown only while the activity exists and is not finishing.
         */
        public void showLuckyPersonDialog() {
            final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);

            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_lucky_person);
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
            dialog.getWindow().addFlags(1024);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5380);
            dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            dialog.getWindow().setLayout(-1, -1);
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.show();
            }
        }

        /**
         * Builds the reward-video offer for a pack: starts loading the Reward_Premium ad, shows
         * the pack thumbnail, wires the close, pro and watch buttons, and enables watching only
         * once an ad is loaded. If it is not loaded yet, RewardReadyChecker is posted after 250
         * ms, holding the same handler and the views it may update.
         */
        void showWatchVideoDialog(String thumb, String id, String title) {
            // Restarts the count of watched ads for this offer.
            this.adsWatched = 0;
            Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_watch_video);
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5380);
            ProgressBar waveProgress = (ProgressBar) dialog.findViewById(R.id.progress_wave);
            ProgressBar adsProgress = (ProgressBar) dialog.findViewById(R.id.progress_ads);
            ImageView thumbView = (ImageView) dialog.findViewById(R.id.iv_s_thumb);
            Button watchButton = (Button) dialog.findViewById(R.id.btn_watch);
            VApp.adManager.loadRewardedAd("Reward_Premium");
            AppCompatImageView videoIcon = (AppCompatImageView) dialog.findViewById(R.id.videoAdsIcon);
            Log.e("FROM_TAG", "DialogWatch: " + CollageActivity.assetType);
            // Same STIKKER/ or FRAME/ choice as the adapters, applied to the pack thumbnail.
            String basePath = CollageActivity.assetType.equals("sticker") ? ConstAppDataKt.getBaseUrl() + "STIKKER/"
                    : ConstAppDataKt.getBaseUrl() + "FRAME/";
            Glide.h(getActivity()).n(basePath + thumb).a(((RequestOptions) ((RequestOptions) PlaceholderOptions.placeholderOf(R.drawable.ic_loading)).e(DiskCacheStrategy.a)).p(true)).C(new DialogThumbLoadListener(this, waveProgress)).B(thumbView);
            dialog.findViewById(R.id.layout_close).setOnClickListener(new DialogCloseClickListener(this, dialog));
            dialog.findViewById(R.id.dialogPro).setOnClickListener(new DialogProClickListener(this, dialog));
            // The watch listener receives the pack id, the fixed type "stickers", the dialog and
            // both ad-state views.
            watchButton.setOnClickListener(new WatchVideoClickListener(this, id, "stickers", dialog, adsProgress, watchButton));
            Handler handler = new Handler();
            RewardReadyChecker readyChecker = new RewardReadyChecker(this, adsProgress, videoIcon, watchButton, handler);
            if (VApp.adManager.isRewardedAdLoaded()) {
                adsProgress.setVisibility(8);
                videoIcon.setVisibility(0);
                watchButton.setEnabled(true);
            } else {
                watchButton.setEnabled(false);
                handler.postDelayed(readyChecker, 250L);
            }
            // Sizes the dialog window from the default display through DialogSizer, with -1 for
            // both sides.
            DialogSizer.apply(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(), dialog, -1, -1);
        }
    }

    /**
     * Index of the tab last reported by the tab listener; reset to 0 by setupTabs and
     * populatePages and read by OneFragment's downloadListener. Being static, every gallery
     * instance shares it.
     */
    public static int selectedTab = 0;
    /**
     * Lets the click listener below refer to this fragment, where this would mean the listener.
     */
    public StickerGalleryFragment self = this;
    public View rootView;

    /**
     * One handler for all header buttons, dispatched by view id. The checks are independent ifs,
     * so one id can run several blocks: ivClose runs the close path and also hides the color
     * panel.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.textView_header) {
                closeGallery();
            }
            if (id == R.id.btn_s_done) {
                // Runs a transaction on this fragment through the activity's manager, then
                // closeGallery notifies the host.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
                transaction.m(self);
                transaction.g();
                try {
                    closeGallery();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            if (id == R.id.ivClose) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm);
                transaction.m(self);
                transaction.g();
                try {
                    closeGallery();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            if (id == R.id.btn_s_store) {
                // The result goes to the host activity with code 104; the extras carry the asset
                // type and that the store was opened from inside an activity.
                getActivity().startActivityForResult(new Intent(getActivity(), StoreActivtiy.class).putExtra("isFromPage", CollageActivity.assetType).putExtra("isFrom", "inActivity"), 104);
            }
            // Casts the host to CollageActivity, so this button works only inside that activity;
            // any other host throws ClassCastException.
            if(id==R.id.rlWatchVideo)
            {
                Log.e("CollageClick","onClick: >> "+ getActivity().getLocalClassName() );
                ((CollageActivity)getActivity()).openTool(StickerTools.WATCH_VIDEO);
            }
            // The color and list panels swap; img_done and img_close below swap them back.
            if (id == R.id.btn_s_color) {
                colorPanel.setVisibility(View.VISIBLE);
                listPanel.setVisibility(View.GONE);

            }
            if (id == R.id.img_done) {
                colorPanel.setVisibility(View.GONE);
                listPanel.setVisibility(View.VISIBLE);
            }
            if (id == R.id.img_close) {
                colorPanel.setVisibility(View.GONE);
                listPanel.setVisibility(View.VISIBLE);
            }
            if (id == R.id.ivClose) {
                colorPanel.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Read from the "cat_id" argument in onCreateView.
     */
    public String catId = "";
    public Activity activity;
    /**
     * Static pack rows shown by the pager, rebuilt on every populatePages call; OneFragment pages
     * index it by pager position.
     */
    public static ArrayList<Data> stickerItems = new ArrayList();
    public boolean loaded = false;
    /**
     * Static so the OneFragment pages, a static nested class, can reach the gallery's adapter,
     * pager and child manager.
     */
    public static StickerPagerAdapter pagerAdapter;
    public static FragmentManager childManager;
    public static ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Cleared by closeGallery; nothing else in this class adds to it.
     */
    public ArrayList<Integer> pendingIds = new ArrayList();
    /**
     * Shared host callback; the host must set it before the color bar or the close path runs.
     */
    public static StickerGalleryListener listener;
    public OnClickAssets assetsCallback;
    public ImageView colorButton;
    public RelativeLayout colorPanel;
    public RelativeLayout listPanel;
    /**
     * Selection map given to every page through the "mapf" argument.
     */
    public HashMap<String, Boolean> downloadedMap = new HashMap();
    public ColorSeekBar colorSeekBar;

    public StickerGalleryFragment() {
        new SimpleDateFormat("MM/dd/yyyy");
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Keeps the context as an Activity; a context that is not an Activity throws
     * ClassCastException here.
     */
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (Activity) activity;
        Log.e("FROM_TAG", "activity: " + this.activity.getLocalClassName());
    }

    /**
     * Reacts only to request 104 with result -1 (RESULT_OK) and non-null data; a DelayedAction
     * holding this fragment and the data is then posted 100 ms later on the main looper.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("xxxxxxxxx  ", "" + requestCode);
        if (requestCode == 104 && resultCode == -1 && data != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, data), 100);
        }
    }

    public void onStart() {
        Log.e("GalleryActivity", "onStart");
        super.onStart();
    }

    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Sets up analytics, the header buttons, the color bar and the tab strip, then populatePages
     * builds the pages. requireArguments throws when no arguments bundle was set, so the fragment
     * must be created with one.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        analytics = FirebaseAnalytics.getInstance(getContext());
        analytics.setAnalyticsCollectionEnabled(true);
        analytics.setSessionTimeoutDuration(500L);
        this.rootView = inflater.inflate(R.layout.sticker_fragment_gallery, container, false);
        this.rootView.findViewById(R.id.btn_s_done).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.btn_s_store).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.img_close).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.img_done).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.ivClose).setOnClickListener(this.clickListener);
        this.rootView.findViewById(R.id.rlWatchVideo).setOnClickListener(this.clickListener);

        // The watch-video row shows only for the free version.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            this.rootView.findViewById(R.id.rlWatchVideo).setVisibility
                    (View.VISIBLE);
        } else {
            this.rootView.findViewById(R.id.rlWatchVideo).setVisibility(View.GONE);
        }
        TextView tabName = (TextView) this.rootView.findViewById(R.id.tvTabName);
        this.colorButton = (ImageView) this.rootView.findViewById(R.id.btn_s_color);
        this.colorButton.setOnClickListener(this.clickListener);
        this.colorPanel = (RelativeLayout) this.rootView.findViewById(R.id.layout_color);
        this.listPanel = (RelativeLayout) this.rootView.findViewById(R.id.layout_list);
        this.colorSeekBar = (ColorSeekBar) this.rootView.findViewById(R.id.color_background);
        this.colorSeekBar.setColor(-771525);
        // Each color change goes straight to the static listener with no null check, so listener
        // must be set first.
        this.colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChange(int position, int value, int color) {
                listener.onColorPicked(color);
            }
        });
        this.catId = requireArguments().getString("cat_id");
        viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        // Keeps up to two pages on either side of the current one created.
        viewPager.setOffscreenPageLimit(2);
        this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(viewPager);

        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            public void a(TabLayout.Tab tab) {
                selectedTab = tab.d;
            }

            public void b(TabLayout.Tab tab) {
            }

            public void c(TabLayout.Tab tab) {
            }
        };
        // register the tab listener only once
        if (!this.tabLayout.I.contains(tabListener)) {
            this.tabLayout.I.add(tabListener);
        }
        TabLayout.Tab tab = this.tabLayout.g(4);
        if (tab != null) {
            tab.a();
        }
        // Page changes are only logged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                AllLog.INSTANCE.log(String.valueOf(position));

            }


            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }



            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs last, because populatePages uses the pager, tab strip and panels found above.
        populatePages();
        return this.rootView;
    }

    /**
     * Resets the selection and rebuilds the pager and tabs from the current view; rootView must
     * already exist, so this can only run after onCreateView.
     */
    public void setupTabs() {
        selectedTab = 0;
        viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(2);
        this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(viewPager);
        populatePages();
    }

    /**
     * Clears pending ids, tells the listener, then the optional assets callback. A null listener
     * throws a NullPointerException that is caught and printed, and the assets callback is then
     * not reached.
     */
    public void closeGallery() {
        try {
            this.pendingIds.clear();
            listener.onGalleryClosed();
            if (this.assetsCallback != null) {
                this.assetsCallback.onClose();
            }
        } catch (NullPointerException nullPointer) {
            nullPointer.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds everything the pager shows: makes sure the bundled packs head
     * CollageActivity.homeDataList, turns each entry into a Data row in stickerItems, creates one
     * OneFragment per row with matching arguments, sets the adapter, shows the color button only
     * for Backgrounds and gives each tab a custom icon view.
     */
    public void populatePages() {
        childManager = getChildFragmentManager();
        pagerAdapter = new StickerPagerAdapter(childManager);
        // A fresh list is assigned rather than cleared, so code still holding the previous list
        // object keeps the old rows.
        if (stickerItems.size() > 0) {
            stickerItems = new ArrayList();
        }

        // The bundled packs count as present when the first entry has id "x", as after an earlier
        // call; this keeps repeated calls from adding them again.
        boolean hasLocalPacks = !CollageActivity.homeDataList.isEmpty() && "x".equals(CollageActivity.homeDataList.get(0).get_id());
        // Bundled pack rows with ids "x", "xx" and "xxx" and free value 3; OneFragment maps these
        // ids to asset folders.
        HomeData d1 = new HomeData();
        d1.set_id("x");
        d1.setTitle("xxx");
        d1.set_free(3);
        d1.setThumbnail("x");


        HomeData d2 = new HomeData();
        d2.set_id("xx");
        d2.setTitle("xxx");
        d2.set_free(3);
        d2.setThumbnail("x");
        HomeData d3 = new HomeData();
        d3.set_id("xxx");
        d3.setTitle("xxx");
        d3.set_free(3);
        d3.setThumbnail("x");

        // Stickers add three bundled packs; every other type adds only d1 and d2.
        if (CollageActivity.assetType.equals("sticker")) {
            com.syneno.model.Data item1 = new com.syneno.model.Data();
            // Each bundled pack holds one item pointing into app assets; it gives the row's first
            // image and count, while the page lists the real folder contents through
            // listAssetFiles.
            item1.setImage_url("file:///android_asset/data/sticker1/01.webp");
            ArrayList<com.syneno.model.Data> items1 = new ArrayList();
            items1.add(item1);
            d1.setImagesData(items1);

            com.syneno.model.Data item2 = new com.syneno.model.Data();
            item2.setImage_url("file:///android_asset/data/sticker2/01.webp");
            ArrayList<com.syneno.model.Data> items2 = new ArrayList();
            items2.add(item2);
            d2.setImagesData(items2);

            com.syneno.model.Data item3 = new com.syneno.model.Data();
            item3.setImage_url("file:///android_asset/data/sticker3/01.webp");
            ArrayList<com.syneno.model.Data> items3 = new ArrayList();
            items3.add(item3);
            d3.setImagesData(items3);


            // Each call inserts these local packs at the head of the shared homeDataList, unless
            // they are already there.
            if (!hasLocalPacks) {
                CollageActivity.homeDataList.add(0, d1);
                CollageActivity.homeDataList.add(1, d2);
                CollageActivity.homeDataList.add(2, d3);
            }

        } else
        {
            com.syneno.model.Data item1 = new com.syneno.model.Data();
            item1.setImage_url("file:///android_asset/data/frame1/1.webp");
            ArrayList<com.syneno.model.Data> items1 = new ArrayList();
            items1.add(item1);
            d1.setImagesData(items1);
            com.syneno.model.Data item2 = new com.syneno.model.Data();
            item2.setImage_url("file:///android_asset/data/frame2/18.webp");
            ArrayList<com.syneno.model.Data> items2 = new ArrayList();
            items2.add(item2);
            d2.setImagesData(items2);
            if (!hasLocalPacks) {
                CollageActivity.homeDataList.add(0, d1);
                CollageActivity.homeDataList.add(1, d2);
            }

        }


        // pos counts rows moved to the front, so those rows keep their homeDataList order ahead of
        // the rest.
        int pos = 0;
        for (int i = 0; i < CollageActivity.homeDataList.size(); i++) {

            Data data = new Data();
            // The database lookup decides placement: a non-null result different from the pack id
            // puts the row at the front. With homeDataList [A, B, C] where only C has such a
            // result, stickerItems becomes [C, A, B].
            String saveId = RoomDatabaseGst.Companion.getSaveMaterialDao().getData(CollageActivity.homeDataList.get(i).get_id());
            if (saveId != null && !saveId.equals(CollageActivity.homeDataList.get(i).get_id())) {
                // Here an entry with null or empty imagesData throws, the exception is printed and
                // the pack is left out; the else branch has no such catch, so there the exception
                // leaves populatePages.
                try {
                    data.setId(CollageActivity.homeDataList.get(i).get_id());
                    data.setTitle(CollageActivity.homeDataList.get(i).getTitle());
                    // The free value becomes a string, so 3 becomes "3", which OneFragment reads
                    // as download_type.
                    data.setFree("" + CollageActivity.homeDataList.get(i).is_free());
                    data.setImageCount("" + CollageActivity.homeDataList.get(i).getImagesData().size());
                    data.setThumbnail(CollageActivity.homeDataList.get(i).getThumbnail());
                    data.setImageUrl((CollageActivity.homeDataList.get(i).getImagesData()).get(0).getImage_url());
                    data.imagesData = CollageActivity.homeDataList.get(i).getImagesData();

                    stickerItems.add(pos, data);
                    pos++;
                } catch (NullPointerException nullPointer) {
                    nullPointer.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                data.setId(CollageActivity.homeDataList.get(i).get_id());
                data.setTitle(CollageActivity.homeDataList.get(i).getTitle());
                data.setFree("" + CollageActivity.homeDataList.get(i).is_free());
                data.setImageCount("" + CollageActivity.homeDataList.get(i).getImagesData().size());
                data.setThumbnail(CollageActivity.homeDataList.get(i).getThumbnail());
                data.setImageUrl((CollageActivity.homeDataList.get(i).getImagesData()).get(0).getImage_url());
                data.imagesData = CollageActivity.homeDataList.get(i).getImagesData();
                stickerItems.add(data);
            }
        }
        ViewPager mViewPager = viewPager;
        // Page i gets pos i, so OneFragment's stickerItems.get(position) refers back to the row
        // the page was built from.
        for (int i = 0; i < stickerItems.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", stickerItems.get(i).getId());
            bundle.putInt("pos", i);
            bundle.putString("title", stickerItems.get(i).getTitle());
            AllLog.INSTANCE.log("setupViewPager >> " + stickerItems.get(i).getTitle());
            bundle.putString("tabthumb", stickerItems.get(i).getThumbnail());
            bundle.putString("download_type", stickerItems.get(i).getFree());
            // Every page's arguments hold the same downloadedMap.
            bundle.putSerializable("mapf", this.downloadedMap);
            Fragment fragment = new OneFragment();
            fragment.setArguments(bundle);
            pagerAdapter.addFragment(fragment, stickerItems.get(i).getTitle());
        }
        mViewPager.setAdapter(pagerAdapter);
        // Set again once the adapter is in place, so the first tab counts as selected.
        selectedTab = 0;
        // Only Backgrounds get the color picker; other types hide it and make sure the list panel
        // is showing.
        if (CollageActivity.assetType.equals("Backgrounds")) {
            this.colorButton.setVisibility(View.VISIBLE);
        } else {

            if (this.colorPanel.getVisibility() == View.VISIBLE) {
                this.colorPanel.setVisibility(View.GONE);
            }
            this.listPanel.setVisibility(View.VISIBLE);
            this.colorButton.setVisibility(View.GONE);
        }
        for (int i = 0; i < stickerItems.size(); i++) {
            // Tabs are read by index; a missing tab is skipped.
            TabLayout.Tab tab = this.tabLayout.g(i);
            if (tab != null) {
                RelativeLayout tabView = (RelativeLayout) LayoutInflater.from(tabLayout.getContext())
                        .inflate(R.layout.my_custom_tab, null);
                ImageView imageView = (ImageView) tabView.findViewById(R.id.icon);
                ProgressBar mProgressbar = (ProgressBar) tabView.findViewById(R.id.progress_circular);



                String basePath;
                if (CollageActivity.assetType.equals("sticker")) {
                    basePath = ConstAppDataKt.getBaseUrl() + "STIKKER/";
                } else {

                    basePath = ConstAppDataKt.getBaseUrl() + "FRAME/";
                }
                // A thumbnail pointing into android_asset is used as given; any other thumbnail is
                // a file name under the asset type's remote folder.
                if (stickerItems.get(i).getThumbnail().contains("android_asset")) {
                    Glide.h(requireActivity()).n(stickerItems.get(i).getThumbnail()).a(((RequestOptions) ((RequestOptions)
                            PlaceholderOptions.placeholderOf(R.drawable.ic_loading)).e(DiskCacheStrategy.a)).p(true))
                            .C(new ThumbLoadListener(this, mProgressbar, imageView))
                            .B(imageView);
                } else {
                    Glide.h(getActivity()).n(basePath + stickerItems.get(i).getThumbnail()).a(((RequestOptions) ((RequestOptions) PlaceholderOptions.placeholderOf(R.drawable.ic_loading))
                            .e(DiskCacheStrategy.a)).p(true)).C(new RemoteThumbLoadListener(this, mProgressbar, imageView)).B(imageView);
                }
                tab.e = tabView;
                tab.c();
            }
        }

        // ShowTabsTask is posted 500 ms later on the main looper with this fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowTabsTask(this), 500);
    }


}
