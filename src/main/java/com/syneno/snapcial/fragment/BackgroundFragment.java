/*
 * Lists background packs from the local Room database as rows in a vertical container: a pack with
 * a saved-material record shows USE, any other shows FREE and may show a pro badge. Tapping a FREE
 * row either starts a DownloadTask at once or, for a free-tier user when the rewarded-premium flag
 * is live and the pack's free value is not 0, opens a dialog that waits for a rewarded ad. Tapping
 * a USE row returns the pack id to the host activity as a result and finishes that activity.
 * DownloadTask fetches the pack's images one by one off the main thread and updates the row's
 * progress bar. On success it inserts a SaveMaterial record, so the next load shows the pack as
 * USE. Each row's views get ids made from fixed bases plus the row index.
 */
package com.syneno.snapcial.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.gson.reflect.TypeToken;
import com.ironsource.mediationsdk.IronSource;
import com.syneno.AdsMasterKt;
import com.syneno.ConstAppDataKt;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.Backgrounds;
import com.syneno.db.rooms.SaveMaterial;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.DownloadingDataJobKt;
import com.syneno.model.Data;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VAppKtKt;
import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pelroro.BackgroundIconClickListener;
import pelroro.DialogSizer;
import pelroro.ShakeClickListener;

/**
 * Builds its rows by hand into a LinearLayout rather than through an adapter. The reward-ad
 * callback classes reach back into this fragment for its analytics and to create DownloadTask
 * instances.
 */
public class BackgroundFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public String fromPage = "";
    public LinearLayout container;

    {
        new SimpleDateFormat("MM/dd/yyyy");
    }

    // Bases for the per-row view ids, offset by the row position
    public int proIconIdBase = 111;
    public int rowIdBase = 222;
    public int statusIdBase = 333;
    public int progressIdBase = 444;
    public int loadingIdBase = 555;
    public int percentIdBase = 666;
    /**
     * Counts the 250 ms ad-readiness polls made for the current watch-video dialog, and is set
     * back to 0 each time that dialog opens.
     */
    public int retryCount = 0;
    /**
     * Set in onViewCreated. DownloadTask and the reward callbacks log events through it, so they
     * must run after the view has been created.
     */
    public FirebaseAnalytics analytics;
    public RecyclerView recyclerView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        recyclerView = view.findViewById(R.id.list_result);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // With no arguments bundle, getArguments() returns null and the exception is caught,
        // leaving fromPage empty. An empty fromPage sends row clicks down the last branch, where
        // USE rows return the "FromPage"/"BG" result.
        try {
            fromPage = getArguments().getString("isFrom");
        } catch (Exception e) {
            fromPage = "";
            e.printStackTrace();
        }

        try {
            getArguments().getString("isFromPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.txt_retry)
                .setOnClickListener(new ShakeClickListener(BackgroundFragment.this, view));

        // A Handler made here binds to the current (main) looper, so the posted action runs on a
        // later loop pass, after onViewCreated has returned.
        new Handler().post(new DelayedAction(BackgroundFragment.this, view));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the ad SDK, which tracks the host activity's lifecycle.
        IronSource.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the ad SDK, to match the pause above.
        IronSource.onResume(getActivity());

    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    public final void loadBackgroundRows(View rootView) {
        // The pack list is read synchronously on the calling thread, and each row below makes one
        // more DAO lookup.
        List<Backgrounds> backgrounds = RoomDatabaseGst.Companion.getBackgroundsDao().getData();
        container = rootView.findViewById(R.id.layoutInflate);

        // An empty list leaves the container untouched and the fixed loading view visible.
        if (backgrounds.size() > 0) {
            // Clears earlier rows, so calling this again rebuilds the list instead of appending
            // duplicates.
            container.removeAllViews();
            for (int i = 0; i < backgrounds.size(); i++) {
                // Inflated against the container for its layout params but not attached; the row
                // is added explicitly once it is fully wired.
                View row = ((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_list_test, container, false);
                LinearLayout rowLayout = row.findViewById(R.id.layout_row_list);
                RelativeLayout loadingLayout = row.findViewById(R.id.loadingLayout);
                ImageView iconView = row.findViewById(R.id.listItemImageId);
                TextView textView = row.findViewById(R.id.row_text);
                TextView percent = row.findViewById(R.id.percent);
                TextView statusText = row.findViewById(R.id.status_text);
                ImageView proIcon = row.findViewById(R.id.proIcon);
                TextView item_counts = row.findViewById(R.id.item_counts);
                RoundCornerProgressBar progressBar = row.findViewById(R.id.downloadProgress);

                // Every row starts with an empty bar on a 0 to 100 scale, the same scale
                // DownloadTask reports in.
                progressBar.setProgressColor(Color.parseColor("#6C47FF"));
                progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
                progressBar.setMax(100);
                progressBar.setProgress(0);
                percent.setText("0%");

                // Ids are base plus index. For the row at i = 2: status 335, pro icon 113, row
                // layout 224, progress 446, loading 557, percent 668.
                statusText.setId(statusIdBase + i);
                proIcon.setId(proIconIdBase + i);
                rowLayout.setId(rowIdBase + i);
                progressBar.setId(progressIdBase + i);
                loadingLayout.setId(loadingIdBase + i);
                percent.setId(percentIdBase + i);
                textView.setText(backgrounds.get(i).getTitle());
                statusText.setText("FREE");

                Gson gson = new Gson();
                // imagesList holds a JSON array of Data entries. Its length drives the count
                // label, so 12 entries show "12 Backgrounds", and the same list is handed to the
                // download.
                ArrayList<Data> images = gson.fromJson(backgrounds.get(i).getImagesList(), new TypeToken<List<Data>>() {
                }.getType());
                item_counts.setText(images.size() + " Backgrounds");


                // Thumbnail URL is the base URL, then "BACKGROUND/", then the pack's thumbnail
                // name.
                final String iconPath = ConstAppDataKt.getBaseUrl() + "BACKGROUND/" + backgrounds.get(i).getThumbnail();
                // Returns the saved-material id for this pack, if any. A non-null id equal to the
                // pack id means the pack was downloaded before.
                final String id = RoomDatabaseGst.Companion.getSaveMaterialDao().getData(backgrounds.get(i).getId());

                // Downloaded pack: shows USE, hides the pro badge and switches the row to the use
                // background.
                if (id != null && id.equals(backgrounds.get(i).getId())) {
                    statusText.setText("USE");
                    proIcon.setVisibility(View.GONE);
                    rowLayout.setBackgroundResource(R.drawable.btn_store_use);
                    Log.e("xxxxxx -->>", " USE");
                } else {
                    statusText.setText("FREE");
                    // The badge appears only when all three hold: the rewarded-premium flag is
                    // live, the user is on the free tier, and the pack's free value is not 0.
                    if (AdsMasterKt.isLiveAdsEnabled("Reward_Premium") && Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                        if (backgrounds.get(i).getFree() == 0) {
                            proIcon.setVisibility(View.GONE);
                        } else {
                            proIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        proIcon.setVisibility(View.GONE);
                    }
                }
                try {
                    // Loads a half-size thumbnail first, with a placeholder, immediate priority
                    // and decoded results cached on disk. Both listener methods return false, so
                    // Glide still sets the image or error itself.
                    Glide.with(requireActivity()).load(iconPath).apply(new RequestOptions()
                            .placeholder(R.drawable.ic_loading)
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false)).thumbnail(0.5f).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(iconView);

                } catch (NullPointerException | IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Final copy of the loop index, captured by the anonymous click listener below.
                final int position = i;
                // Icon taps are handled by a separate listener that receives this row's views, the
                // full pack list and the row position.
                iconView.setOnClickListener(new BackgroundIconClickListener(this,statusText,backgrounds,position,rowLayout,loadingLayout,proIcon,progressBar,percent,images));

                // Three paths: "inActivity" with FREE downloads or asks for an ad, "inActivity"
                // with USE returns an "isFromPage" result, and any other caller gets the same
                // logic but returns a "FromPage" result.
                rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SnapcialPro snpacial_pro = SnapcialPro.SNAPCIAL_PRO;
                        if (fromPage.equals("inActivity") && statusText.getText().equals("FREE")) {
                            /*Download directly unless a free user has to watch a rewarded video for this item*/
                            if (!AdsMasterKt.isLiveAdsEnabled("Reward_Premium") || Utility.proVersion.equals(snpacial_pro) || backgrounds.get(position).getFree() == 0) {
                                // The pack id serves as the asset id for DownloadTask and for the
                                // saved record.
                                String mDownLink = backgrounds.get(position).getId();
                                // Static field, also read by the reward callbacks when they start
                                // a download later.
                                StoreActivtiy.materialType = "BG";

                                if (IsOnlineKt.isOnline(getActivity())) {
                                    // Swaps the row for its loading layout before starting; the
                                    // DownloadTask constructor does the same again.
                                    rowLayout.setVisibility(View.GONE); // 8
                                    loadingLayout.setVisibility(View.VISIBLE); // 0
                                    // The four task arguments are asset id, mode ("F" means no
                                    // lucky-person dialog afterwards), title, and type.
                                    new DownloadTask(proIcon, statusText, rowLayout, loadingLayout, progressBar, percent, images).execute(mDownLink, "F", backgrounds.get(position).getTitle(),
                                            StoreActivtiy.materialType);
                                } else if (getActivity() != null && !getActivity().isFinishing()) {
                                    Toast.makeText(getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Passes the first image as the dialog preview, so this path
                                // expects at least one image in the pack.
                                showWatchVideoDialog(proIcon, statusText, rowLayout, loadingLayout, progressBar, percent, backgrounds.get(position).getId(), backgrounds.get(position).getTitle(),
                                        "BG", images.get(0).getImage_url(), images);

                            }
                        } else if (fromPage.equals("inActivity")) {
                            // Returns the selected pack to the caller under "cat_id" and closes
                            // the host activity.
                            Intent intent1 = new Intent();
                            intent1.putExtra("isFromPage", "Backgrounds");
                            intent1.putExtra("cat_id", backgrounds.get(position).getId());
                            getActivity().setResult(Activity.RESULT_OK, intent1);
                            getActivity().finish();
                        } else {
                            if (statusText.getText().equals("FREE")) {
                                /*Download directly unless a free user has to watch a rewarded video for this item*/
                                if (!AdsMasterKt.isLiveAdsEnabled("Reward_Premium") || Utility.proVersion.equals(snpacial_pro) || backgrounds.get(position).getFree() == 0) {
                                    String mDownLink = backgrounds.get(position).getId();
                                    StoreActivtiy.materialType = "BG";

                                    // Same online check as the first branch; offline shows a toast
                                    // only if the activity is still alive.
                                    if (IsOnlineKt.isOnline(getActivity())) {
                                        rowLayout.setVisibility(View.GONE); // 8
                                        loadingLayout.setVisibility(View.VISIBLE); // 0
                                        new DownloadTask(proIcon, statusText, rowLayout, loadingLayout, progressBar, percent, images).execute(mDownLink, "F", backgrounds.get(position).getTitle(), StoreActivtiy.materialType);
                                    } else if (getActivity() != null && !getActivity().isFinishing()) {
                                        Toast.makeText(getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    showWatchVideoDialog(proIcon, statusText, rowLayout, loadingLayout, progressBar, percent, backgrounds.get(position).getId(), backgrounds.get(position).getTitle(),
                                            "BG", images.get(0).getImage_url(), images);
                                }
                            } else {
                                // Uses the key "FromPage" with "BG", unlike the
                                // "isFromPage"/"Backgrounds" result sent on the inActivity path.
                                Intent intent = new Intent();
                                intent.putExtra("FromPage", "BG");
                                intent.putExtra("cat_id", backgrounds.get(position).getId());
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        }
                    }
                });
                container.addView(row);
            }
            // The placeholder loader is hidden only once every row has been added.
            rootView.findViewById(R.id.fixed_loading_view).setVisibility(View.GONE);
        }
    }


    /**
     * Arguments are four strings (id, mode, name, type), and progress is an integer percent. The
     * result is null on success or the URL of the first failed file.
     */
    public class DownloadTask extends AsyncTask<String, Integer, Object> {
        /**
         * "T" shows the lucky-person dialog after a successful save; "F" does not.
         */
        public String mode = "F";
        public String assetId = "";
        public String assetName = "";
        public String assetType = "";
        public TextView statusText;
        public ArrayList<Data> images;
        public ImageView iconView;
        public RelativeLayout loadingLayout;
        public RoundCornerProgressBar progressBar;
        public TextView percentText;
        /**
         * The row layout that is hidden during the download and shown again when the task ends.
         */
        public LinearLayout doneLayout;

        public DownloadTask(ImageView iconView, TextView statusText, LinearLayout doneLayout, RelativeLayout loadingLayout, RoundCornerProgressBar progressBar
                , TextView percentText, ArrayList<Data> images) {
            this.doneLayout = doneLayout;
            this.images = images;
            this.iconView = iconView;
            this.loadingLayout = loadingLayout;
            this.progressBar = progressBar;
            this.statusText = statusText;
            this.percentText = percentText;
            // Touches views, so it must be constructed on the UI thread.
            doneLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            progressBar.setProgressColor(Color.parseColor("#6C47FF"));
            progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
            progressBar.setMax(100);
            progressBar.setProgress(0);
            percentText.setText("0%");
        }

        @SuppressLint("WrongThread")
        @Override
        public Object doInBackground(String... strings) {
            // Expects exactly four strings; fewer would throw here on the worker thread.
            assetId = strings[0];
            mode = strings[1];
            assetName = strings[2];
            assetType = strings[3];

            // An empty image list skips the loop and returns null, which counts as success and
            // publishes no progress.
            for (int i = 0; i < images.size(); i++) {
                String filePath = images.get(i).getImage_url();
                String imgUrl = ConstAppDataKt.getBaseUrl() + "BACKGROUND/" + filePath;
                // Files are fetched one after another. Progress advances only after each call
                // returns.
                // A refused file ends the task: the pack is then not recorded as saved.
                if (!DownloadingDataJobKt.downloadFile(imgUrl, filePath, assetId, assetType)) return imgUrl;
                // Percent of files done, truncated to an int: 4 images give 25, 50, 75, 100, while
                // 3 images give 33, 66, 100.
                publishProgress((int) ((i + 1) * 100.0 / images.size()));
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Shows the same value as text, for example "50%".
            percentText.setText(new StringBuilder("").append(values[0]).append("%").toString());
            progressBar.setProgress(values[0].intValue());
        }

        @Override
        public void onPostExecute(Object o) {
            // The cast holds because doInBackground returns only null or a String URL.
            super.onPostExecute((String) o);
            // A failed file restores the row without recording the pack or logging analytics, so
            // the status text stays FREE.
            if (o != null) {
                doneLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                return;
            }
            // Success event carries the pack name and the fixed type "background".
            Bundle bundle = new Bundle();
            bundle.putString("asset_name", assetName);
            bundle.putString("asset_type", "background");
            analytics.logEvent("BackgroundsMenuScreen", bundle);
            // The saved row is what makes the pack show USE on the next load. If insert throws,
            // the views below are not switched, and the catch restores the done layout.
            try {
                SaveMaterial material = new SaveMaterial();
                material.setId(assetId);
                material.setDate(System.currentTimeMillis());
                material.setType(assetType);
                RoomDatabaseGst.Companion.getSaveMaterialDao().insert(material);
                doneLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                statusText.setText("USE");
                // Hides whatever view the caller passed first; the row paths pass the pro badge.
                this.iconView.setVisibility(View.GONE);
                // Only the ad-failed-to-show path starts the task in "T" mode.
                if (mode.equals("T"))
                    showLuckyPersonDialog();
            } catch (SQLiteException e) {
                e.printStackTrace();
                doneLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                doneLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a full-screen dialog that only its close button or back dismisses, because touches
     * outside are ignored. It is shown only while the host activity is alive.
     */
    @SuppressLint("InflateParams")
    public void showLuckyPersonDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lucky_person);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        // Hides system bars and keeps content laid out behind them; sticky immersive lets the bars
        // reappear only briefly.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        dialog.getWindow().getDecorView().setSystemUiVisibility(visibility);

        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (getActivity() != null && !getActivity().isFinishing())
            dialog.show();
    }

    /**
     * Resets the poll counter and asks for a rewarded ad to be loaded. It then previews the pack
     * image and keeps the watch button disabled until the ad is ready or polling gives up.
     */
    @SuppressLint("SetTextI18n")
    public void showWatchVideoDialog(ImageView iconView, TextView statusText, LinearLayout doneLayout, RelativeLayout loadingLayout, RoundCornerProgressBar progressBar
            , TextView percentText, String assetId, String assetName, String assetType, String imgName, ArrayList<Data> images) {
        retryCount = 0;
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_watch_video);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        VAppKtKt.getInstance().loadRewardedAd(getActivity());
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        dialog.getWindow().getDecorView().setSystemUiVisibility(visibility);
        final ProgressBar waveLoading = dialog.findViewById(R.id.progress_wave);
        final ProgressBar adsLoading = dialog.findViewById(R.id.progress_ads);

        final Button watchBtn = dialog.findViewById(R.id.btn_watch);
        final AppCompatImageView watchBtnIcon = dialog.findViewById(R.id.videoAdsIcon);

        ImageView image = dialog.findViewById(R.id.listItemImageId);

        // Preview URL uses the same "BACKGROUND/" pattern. The wave spinner is hidden only in
        // onResourceReady, so it stays visible if the load fails.
        RequestBuilder<Drawable> builder = Glide.with(requireActivity()).load(ConstAppDataKt.getBaseUrl() + "BACKGROUND/" + imgName);
        builder.apply(new RequestOptions().placeholder(R.drawable.ic_loading)
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)).thumbnail(0.5f).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                waveLoading.setVisibility(View.GONE);
                return false;
            }
        }).into(image);

        dialog.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Casts the host to StoreActivtiy, so this dialog works only inside that activity.
        dialog.findViewById(R.id.dialogPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StoreActivtiy) requireActivity()).openPurchaseDialog();
            }
        });

        // Poll every 250 ms, up to 24 times, until the rewarded ad is ready
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Ready ad: hide the spinner, show the video icon and let the user tap.
                if (VAppKtKt.getInstance().isRewardedAdReady()) {
                    adsLoading.setVisibility(View.GONE);
                    watchBtnIcon.setVisibility(View.VISIBLE);
                    watchBtn.setEnabled(true);
                } else {
                    // retryCount is checked before it is incremented, so runs happen at counts 0
                    // through 24. That is 25 runs, and the last one, about 6.25 s after opening,
                    // gives up.
                    if (retryCount < 24)
                        handler.postDelayed(this, 250);
                    else {
                        // On timeout the button is enabled anyway, but the video icon stays
                        // hidden.
                        adsLoading.setVisibility(View.GONE);
                        watchBtn.setEnabled(true);
                    }
                }
                retryCount++;
            }
        };
        // Checks once up front so an already loaded ad needs no 250 ms wait.
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            adsLoading.setVisibility(View.GONE);
            watchBtnIcon.setVisibility(View.VISIBLE);
            watchBtn.setEnabled(true);
        } else {
            watchBtn.setEnabled(false);
            handler.postDelayed(runnable, 250);
        }

        // Hands the row's views and pack data to the click listener, so reward callbacks can run
        // the download on the same row.
        watchBtn.setOnClickListener(new BackgroundWatchVideoClickListener(this, assetId,
                assetName, assetType, dialog, iconView, statusText, doneLayout, loadingLayout,
                progressBar, percentText, images));


        // Shown only while the host activity is alive, sized to fill the default display.
        if (getActivity() != null && !getActivity().isFinishing())
            DialogSizer.show(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(),
                    dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
