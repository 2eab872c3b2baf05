/*
 * Builds a store screen that lists glass shapes from the Room table, one inflated row per shape,
 * and downloads a shape's images behind a progress overlay when the user unlocks it. loadShapeList
 * reads every GlassShape, decodes its JSON image list and marks a row USE when SaveMaterialDao
 * already holds its id. Thumbnail and content taps are handed to listener objects that get the
 * row's views and its Data list. showWatchVideoDialog offers a rewarded video, and the download
 * itself runs in DownloadShapeTask, which fetches each image and thumbnail off the main thread,
 * records the shape in SaveMaterialDao and switches the row to USE. The analytics field is set in
 * onViewCreated and read when a task finishes.
 */
package com.syneno.snapcial.fragment;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.syneno.AdsMasterKt;
import com.syneno.ConstAppDataKt;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.GlassShape;
import com.syneno.db.rooms.SaveMaterial;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.DownloadingDataJobKt;
import com.syneno.model.Data;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VAppKtKt;
import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.activity.StoreForsted;
import com.syneno.snapcial.store.CommonKt;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pelroro.DialogSizer;
import pelroro.ShakeClickListener;
import pelroro.BackgroundIconClickListener;
import pelroro.ThumbnailRequestListener;

public class ForstedShapeFragment extends Fragment {
    public static final int NO_VALUE = 0;
    public FirebaseAnalytics analytics;
    public RecyclerView list;
    public LinearLayout container;
    /**
     * The six id bases are 111 apart (111, 222, 333, 444, 555, 666), so ids given to different row
     * views stay distinct only while there are fewer than 111 rows; row 2's status view, for
     * example, gets 333 + 2 = 335.
     */
    public int iconIdBase;
    public int layoutIdBase;
    public String source = "";
    public int statusIdBase = 333;
    public int progressIdBase = 444;
    public int overlayIdBase = 555;
    public int percentIdBase = 666;
    /**
     * A single fragment-wide counter of ad-readiness polls, reset to 0 each time
     * showWatchVideoDialog opens.
     */
    public int waitCount = 0;
    {
        iconIdBase = 111;
        layoutIdBase = 222;
    }

    /**
     * Must be created on the main thread, because the constructor already switches the row to its
     * progress overlay; onProgressUpdate and onPostExecute work on the same row views. execute
     * takes four strings in a fixed order: shape id, lucky flag, asset title and page type.
     */
    public class DownloadShapeTask extends AsyncTask<String, Integer, String> {
        public LinearLayout contentLayout;
        public RelativeLayout progressLayout;
        public ImageView statusIcon;
        public ArrayList<Data> items;
        public RoundCornerProgressBar progressBar;
        public TextView statusText;
        public TextView percentText;
        public String shapeId = "";
        /**
         * Only "T" opens the lucky dialog after a successful save; any other value, including the
         * default "F", does not.
         */
        public String luckyFlag = "F";
        public String fromPage = "";
        public String assetTitle = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public DownloadShapeTask(ImageView statusIcon, TextView statusText, LinearLayout contentLayout, RelativeLayout progressLayout, RoundCornerProgressBar progressBar, TextView percentText, ArrayList<Data> items) {
            this.items = items;
            this.contentLayout = contentLayout;
            this.progressLayout = progressLayout;
            this.statusIcon = statusIcon;
            this.progressBar = progressBar;
            this.statusText = statusText;
            this.percentText = percentText;
            // The row shows its overlay at 0% as soon as the task is created, before execute is
            // even called.
            contentLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgressColor(Color.parseColor("#6C47FF"));
            progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
            progressBar.setMax(100.0f);
            progressBar.setProgress(0.0f);
            percentText.setText("0%");
        }

        @Override
        public String doInBackground(String... args) {
            // Fewer than four arguments throws ArrayIndexOutOfBoundsException here, on the worker
            // thread.
            this.shapeId = args[0];
            this.luckyFlag = args[1];
            this.assetTitle = args[2];
            this.fromPage = args[3];
            Log.e("id", this.shapeId);
            Log.e("isLucky", this.luckyFlag);
            Log.e("Title", this.assetTitle);
            Log.e("FromPage", this.fromPage);
            // Each Data item yields two downloads, its full image and its thumbnail, both under
            // GLASSSHAP/ of the base URL and both tagged with the shape id and page type. With an
            // empty list nothing is downloaded or published, yet onPostExecute still records the
            // shape.
            for (int i = 0; i < this.items.size(); i++) {
                String mainURL = this.items.get(i).getImage_url();
                String thumbURL = this.items.get(i).getThumbnail();
                String mainURL_fullpath = ConstAppDataKt.getBaseUrl() + "GLASSSHAP/" + mainURL;
                String thumbURL_fullpath = ConstAppDataKt.getBaseUrl() + "GLASSSHAP/" + thumbURL;
                DownloadingDataJobKt.downloadFile(mainURL_fullpath, mainURL, this.shapeId, this.fromPage);
                DownloadingDataJobKt.downloadFile(thumbURL_fullpath, thumbURL, this.shapeId, this.fromPage);
                // Progress is the share of items finished, truncated to an int: for 3 items it
                // publishes 33, 66 and then 100.
                int percen = (int) (((i + 1) * 100.0d) / this.items.size());
                publishProgress(Integer.valueOf(percen));
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            TextView textView = this.percentText;
            // Runs on the main thread with the value passed to publishProgress.
            textView.setText("" + values[0] + "%");
            this.progressBar.setProgress(values[0].intValue());
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Bundle bundle = new Bundle();
            bundle.putString("asset_name", this.assetTitle);
            bundle.putString("asset_type", "glass_shape");
            // The event is sent before the database write, so it is logged whether or not the
            // insert succeeds.
            ForstedShapeFragment.this.analytics.logEvent("GlassShapeMenuScreen", bundle);
            // If the insert throws, the row never switches to USE; the catch takes its progress
            // overlay away.
            try {
                SaveMaterial remote_sticker_data = new SaveMaterial();
                remote_sticker_data.setId(this.shapeId);
                remote_sticker_data.setDate(System.currentTimeMillis());
                remote_sticker_data.setType(this.fromPage);
                // Storing the id here is what later makes loadShapeList mark this row USE, because
                // getData(id) then returns the same id.
                RoomDatabaseGst.Companion.getSaveMaterialDao().insert(remote_sticker_data);
                this.contentLayout.setVisibility(View.VISIBLE);
                this.progressLayout.setVisibility(View.GONE);
                this.statusIcon.setVisibility(View.GONE);
                TextView textView = this.statusText;
                textView.setText("USE");
                // In the shown callers "T" is passed when the content is unlocked without a
                // completed rewarded view: the ad was not ready or failed to show.
                if (this.luckyFlag.equals("T")) {
                    showLuckyDialog();
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
                this.contentLayout.setVisibility(View.VISIBLE);
                this.progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                this.contentLayout.setVisibility(View.VISIBLE);
                this.progressLayout.setVisibility(View.GONE);
            }
        }

        /**
         * A full-screen dialog with no title that closes through its close button or the back key,
         * but not through outside taps.
         */
        public void showLuckyDialog() {
            Dialog dialog = new Dialog(ForstedShapeFragment.this.getActivity(), R.style.DialogSlideAnim);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
            // setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_lucky_person);
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5380);
            dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) ForstedShapeFragment.this.getActivity().getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
            // -1 is MATCH_PARENT for both width and height.
            dialog.getWindow().setLayout(-1, -1);
            // The dialog is shown only while the host activity exists and is not finishing.
            if (ForstedShapeFragment.this.getActivity() != null && !ForstedShapeFragment.this.getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Static, so that Runnables such as ShapeListLoader can rebuild the list for a given fragment
     * and root view. It reads every GlassShape on the calling thread, which is the main thread
     * when posted by onViewCreated. With at least one shape it replaces the container's rows and
     * hides progress_more; with none it leaves both as they were.
     */
    public static void loadShapeList(ForstedShapeFragment fragment, View myView) {
        List dataList = RoomDatabaseGst.Companion.getGlassShapeDao().getAll();
        fragment.container = myView.findViewById(R.id.layoutInflate);
        if (dataList.size() > 0) {
            fragment.container.removeAllViews();
            for (int i = 0; i < dataList.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // attachToRoot is false, so the row gets the container's layout params but joins
                // the container only at the end of the loop body.
                View rowView = inflater.inflate(R.layout.row_list_test, fragment.container, false);
                LinearLayout contentLayout = rowView.findViewById(R.id.content);
                RelativeLayout progressLayout = rowView.findViewById(R.id.overlay);
                ImageView thumb = rowView.findViewById(R.id.img_sticker_thumb);
                TextView title = rowView.findViewById(R.id.txt_sticker_title);
                TextView status = rowView.findViewById(R.id.txt_sticker_status);
                TextView percentage = rowView.findViewById(R.id.txt_progess_percent);
                ImageView buyIcon = rowView.findViewById(R.id.img_sticker_buy);
                TextView totalSticker = rowView.findViewById(R.id.txt_sticker_count);
                RoundCornerProgressBar progressBar = rowView.findViewById(R.id.progress_holo);
                progressBar.setProgressColor(Color.parseColor("#6C47FF"));
                progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
                progressBar.setMax(100.0f);
                progressBar.setProgress(0.0f);
                percentage.setText("0%");
                // each row's views get their own ids, offset by the row index
                status.setId(fragment.statusIdBase + i);
                buyIcon.setId(fragment.iconIdBase + i);
                contentLayout.setId(fragment.layoutIdBase + i);
                progressBar.setId(fragment.progressIdBase + i);
                progressLayout.setId(fragment.overlayIdBase + i);
                percentage.setId(fragment.percentIdBase + i);
                title.setText(((GlassShape) dataList.get(i)).getTitle());
                status.setText("FREE");
                Gson gson = new Gson();
                // The Type from AddViewDynamicTypeToken tells Gson what collection to build from
                // the row's stored image JSON, and the result is cast to ArrayList<Data>.
                Type listType = new AddViewDynamicTypeToken().getType();
                ArrayList<Data> multitapArrayList = (ArrayList) gson.fromJson(((GlassShape) dataList.get(i)).getImagesList(), listType);
                // A three-entry list, for example, shows "3 Glass Shape".
                totalSticker.setText(multitapArrayList.size() + " Glass Shape");
                String path = ConstAppDataKt.getBaseUrl() + "GLASSSHAP/" + ((GlassShape) dataList.get(i)).getThumbnail();
                // The row counts as owned only when getData returns exactly this shape's id; null
                // or any other value leaves it FREE.
                String catId = RoomDatabaseGst.Companion.getSaveMaterialDao().getData(((GlassShape) dataList.get(i)).getId());
                if (catId != null && catId.equals(((GlassShape) dataList.get(i)).getId())) {
                    status.setText("USE");
                    buyIcon.setVisibility(View.GONE);
                    contentLayout.setBackgroundResource(R.drawable.btn_store_use);
                    Log.e("xxxxxx -->>", " USE");
                } else {
                    status.setText("FREE");
                    // The buy icon shows only when the Reward_Premium ad slot is live, the app is
                    // the free edition and the shape's free field is non-zero; a value of 0 or a
                    // pro edition hides it.
                    if (AdsMasterKt.isLiveAdsEnabled("Reward_Premium") && Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                        if (((GlassShape) dataList.get(i)).getFree() == 0) {
                            buyIcon.setVisibility(View.GONE);
                        } else {
                            buyIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        buyIcon.setVisibility(View.GONE);
                    }
                }
                // Failures to start the Glide load are caught, so one bad row does not stop the
                // rest of the list from being built.
                try {
                    // DiskCacheStrategy.RESOURCE keeps the decoded thumbnail on disk, and
                    // thumbnail(0.5f) shows a half-size version first.
                    Glide.with(fragment.requireActivity()).load(path).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.ic_loading).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).skipMemoryCache(false)).thumbnail(0.5f).listener(new ThumbnailRequestListener(fragment)).into(thumb);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both the thumbnail and the content area get listeners with the same row views,
                // the full GlassShape list with this row's index, and the decoded Data list that a
                // download needs.
                thumb.setOnClickListener(new BackgroundIconClickListener(fragment, status, dataList, i, contentLayout, progressLayout, buyIcon, progressBar, percentage, multitapArrayList));

                contentLayout.setOnClickListener(new ShapeItemClickListener(fragment, status, dataList, i, contentLayout, progressLayout, buyIcon, progressBar, percentage, multitapArrayList));


                fragment.container.addView(rowView);
            }
            myView.findViewById(R.id.progress_more).setVisibility(View.GONE);
        }
    }

    public ForstedShapeFragment() {
        new SimpleDateFormat("MM/dd/yyyy");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View myView = inflater.inflate(R.layout.fragment_view, container, false);
        return myView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // analytics is set here, and DownloadShapeTask.onPostExecute and
        // RewardedAdCallback.onDismissed both log through it.
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        list = view.findViewById(R.id.list_result);
        // 1 is LinearLayoutManager.VERTICAL; loadShapeList adds the rows to the layoutInflate
        // container, not to this RecyclerView.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), 1, false);
        list.setLayoutManager(llm);
        // getArguments() is null when the fragment was created without arguments, and the catch
        // then leaves source as an empty string.
        try {
            this.source = getArguments().getString("isFrom");
        } catch (Exception e) {
            this.source = "";
            e.printStackTrace();
        }
        try {
            getArguments().getString("isFromPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is built half a second after the view exists and on the main looper, so the
        // database read and the row inflation both run there.
        new Handler(Looper.getMainLooper()).postDelayed(new ShapeListLoader(this, view), 500L);
        view.findViewById(R.id.txt_retry).setOnClickListener(new ShakeClickListener(this, view));
    }

    /**
     * Opens the rewarded-video offer for one row. The row views, shape id, title, page type and
     * Data list pass unchanged to WatchVideoClickListener, which starts the download.
     */
    public void showWatchVideoDialog(final ImageView statusIcon, final TextView statusText, final LinearLayout contentLayout, final RelativeLayout progressLayout, final RoundCornerProgressBar progressBar, final TextView percentText, final String shapeId, final String assetTitle, final String fromPage, final String thumbnail, final ArrayList<Data> data) {
        this.waitCount = 0;
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_watch_video);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.getWindow().getDecorView().setSystemUiVisibility(5380);
        Objects.requireNonNull(VAppKtKt.getInstance());
        // Loading starts right away so that the polling below can see the ad become ready.
        VAppKtKt.getInstance().loadRewardedAd(getActivity());
        final ProgressBar progressWave = dialog.findViewById(R.id.progress_wave);
        final ProgressBar progressAds = dialog.findViewById(R.id.progress_ads);
        final Button buttonWatch = dialog.findViewById(R.id.btn_watch);
        final AppCompatImageView videoAdsIcon = dialog.findViewById(R.id.videoAdsIcon);
        final ImageView thumb = dialog.findViewById(R.id.img_sticker_thumb);
        RequestBuilder<Drawable> requestBuilder = Glide.with(requireActivity()).load(ConstAppDataKt.getBaseUrl() + "GLASSSHAP/" + thumbnail);
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.ic_loading).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The wave progress is hidden only when the thumbnail arrives; returning false lets Glide
        // still set the image, and on failure the wave stays visible.
        requestBuilder.apply(options.skipMemoryCache(false)).thumbnail(0.5f).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressWave.setVisibility(View.GONE);
                return false;
            }
        }).into(thumb);
        dialog.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The host is first taken as a StoreForsted; any other activity raises
                    // ClassCastException and is retried as StoreActivtiy, and a host of neither
                    // type lets the second exception escape the click.
                    SpiralRoot root = (StoreForsted) ForstedShapeFragment.this.requireActivity();
                    Objects.requireNonNull(root);
                    CommonKt.openProScreen(root);
                } catch (ClassCastException e) {
                    SpiralRoot root2 = (StoreActivtiy) ForstedShapeFragment.this.requireActivity();
                    Objects.requireNonNull(root2);
                    CommonKt.openProScreen(root2);
                }
            }
        });
        // new Handler() binds to the current thread's looper, so this method has to be called from
        // the main thread for the runnable to touch views.
        final Handler handler = new Handler();
        // polls every 250 ms, at most 24 times, until the rewarded ad is loaded
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Objects.requireNonNull(VAppKtKt.getInstance());
                if (VAppKtKt.getInstance().isRewardedAdReady()) {
                    progressAds.setVisibility(View.GONE);
                    videoAdsIcon.setVisibility(View.VISIBLE);
                    buttonWatch.setEnabled(true);
                } else if (ForstedShapeFragment.this.waitCount < 24) {
                    handler.postDelayed(this, 250L);
                } else {
                    progressAds.setVisibility(View.GONE);
                    buttonWatch.setEnabled(true);
                }
                ForstedShapeFragment.this.waitCount++;
            }
        };
        Objects.requireNonNull(VAppKtKt.getInstance());
        // When an ad is already ready, no polling starts and waitCount stays 0.
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            progressAds.setVisibility(View.GONE);
            videoAdsIcon.setVisibility(View.VISIBLE);
            buttonWatch.setEnabled(true);
        } else {
            buttonWatch.setEnabled(false);
            handler.postDelayed(runnable, 250L);
        }
        // The watch button is this dialog's only path to a download, and it stays disabled until
        // an ad is ready or polling gives up.
        buttonWatch.setOnClickListener(new WatchVideoClickListener(this, shapeId, assetTitle, fromPage, dialog, statusIcon, statusText, contentLayout, progressLayout, progressBar, percentText, data));
        WindowManager windowManager = (WindowManager) getActivity().getSystemService("window");
        DialogSizer.show(windowManager.getDefaultDisplay(), dialog, -1, -1);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
