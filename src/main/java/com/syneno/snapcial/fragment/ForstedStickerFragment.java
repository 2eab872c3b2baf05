/*
 * Builds a store screen of glass-sticker packs read from the Room database, adding one inflated
 * row per pack with its thumbnail, title, image count and an action button whose label depends on
 * whether the pack was saved before. Tapping the action either hands the pack id back to the
 * calling activity, starts a download at once, or first opens a rewarded-video dialog for non-free
 * packs when reward ads are live and the user is not pro. The dialog's watch button passes the
 * row's views to StickerWatchVideoClickListener, which, directly or through RewardCallback, ends
 * in DownloadStickerTask. That task fetches every image and thumbnail of the pack, drives the
 * row's progress bar, records a SaveMaterial entry and switches the row to "USE". onViewCreated
 * reads the launch arguments into sourceFrom and posts a FragmentViewRunnable after 500 ms.
 */
package com.syneno.snapcial.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syneno.AdsMasterKt;
import com.syneno.ConstAppDataKt;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.GlassSticker;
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
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pelroro.DialogSizer;
import pelroro.FragmentViewRunnable;
import pelroro.ShakeClickListener;
import pelroro.BackgroundIconClickListener;

public class ForstedStickerFragment extends Fragment {

    public RecyclerView recyclerView;
    public LinearLayout stickerContainer;
    /**
     * Index handed to the FragmentViewRunnable posted from onViewCreated.
     */
    public static final int ZERO_INDEX = 0x00;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
    public FirebaseAnalytics analytics;
    /**
     * Each row's views get these bases plus the row index as ids, so ids stay distinct only while
     * the index is below 111, the gap between bases; for example row 2 gets status id 335 and
     * progress id 446.
     */
    public int proIconIdBase = 111;
    public int containerIdBase = 222;
    public int titleIdBase = 333;
    public int progressIdBase = 444;
    public int overlayIdBase = 555;
    public int priceIdBase = 666;

    /**
     * Replaced in onViewCreated by the "isFrom" argument, or by an empty string when reading it
     * throws; only the value "inActivity" changes which branch the row click takes.
     */
    public String sourceFrom = "414";
    /**
     * Counts the 250 ms polls for a ready rewarded ad; reset whenever a new watch-video dialog
     * opens.
     */
    public int retryCount = 0;

    /**
     * Shown by DownloadStickerTask after a download started in mode "T", that is, when the reward
     * video was not shown; the close button only dismisses it.
     */
    public void showLuckyPersonDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lucky_person);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        dialog.getWindow().setLayout(-1, -1);
        // Showing a dialog for an activity that is gone or finishing fails, so the dialog is built
        // but not shown in that case.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }


    /**
     * The row views and pack data are not used here; they are forwarded to
     * StickerWatchVideoClickListener so the later download can update the row that was tapped.
     */
    public void showWatchVideoDialog(final ImageView iconView, final TextView statusText, final LinearLayout useLayout, final RelativeLayout progressLayout, final RoundCornerProgressBar progressBar, final TextView percentText, final String stickerId, final String assetName, final String source, final String imageUrl, final ArrayList<Data> dataList) {
        // Restarts the readiness polling budget for this dialog.
        retryCount = 0;

        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_watch_video);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        ImageView stikerimg = dialog.findViewById(R.id.imgstikpreview);
        final ProgressBar progressWave = dialog.findViewById(R.id.progress_wave);
        final ProgressBar progressAds = dialog.findViewById(R.id.progress_ads);
        final Button watchBtn = dialog.findViewById(R.id.btn_watch);

        // Starts loading the rewarded ad now so it may be ready by the time the polling below
        // checks it.
        VAppKtKt.getInstance().loadRewardedAd(getActivity());
        AppCompatImageView videoAdsIcon = dialog.findViewById(R.id.videoAdsIcon);

        // The preview comes from the base URL plus "GLASSSTIKER/" and the first image of the pack;
        // the wave spinner is hidden only on success, and returning false lets Glide still place
        // the image itself.
        Glide.with(getActivity()).load(ConstAppDataKt.getBaseUrl() + "GLASSSTIKER/" + imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                progressWave.setVisibility(View.GONE);
                return false;
            }
        }).into(stikerimg);

        dialog.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogPro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The host may be either store activity; the StoreForsted cast is tried first
                    // and a ClassCastException falls back to StoreActivtiy, so any other host
                    // throws from the second cast.
                    CommonKt.openProScreen((StoreForsted) requireActivity());
                } catch (ClassCastException ex) {
                    CommonKt.openProScreen((StoreActivtiy) requireActivity());
                }
            }
        });

        // No looper is given, so this handler posts to the thread that opened the dialog.
        final Handler handler = new Handler();
        // Polls every 250 ms while the button stays disabled: at counts 0 to 23 it reposts, and
        // the run with count 24 (about 6.25 s after opening) enables the button without the video
        // icon, so a tap then falls to the direct-download path.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (VAppKtKt.getInstance().isRewardedAdReady()) {
                    progressAds.setVisibility(View.GONE);
                    videoAdsIcon.setVisibility(View.VISIBLE);
                    watchBtn.setEnabled(true);
                } else if (retryCount < 24) {
                    handler.postDelayed(this, 250);
                } else {
                    progressAds.setVisibility(View.GONE);
                    watchBtn.setEnabled(true);
                }
                retryCount++;
            }
        };

        // An ad that is already loaded skips polling and enables the button at once.
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            progressAds.setVisibility(View.GONE);
            videoAdsIcon.setVisibility(View.VISIBLE);
            watchBtn.setEnabled(true);
        } else {
            watchBtn.setEnabled(false);
            handler.postDelayed(runnable, 250);
        }
        watchBtn.setOnClickListener(new StickerWatchVideoClickListener(this,stickerId,assetName, source, dialog, iconView,statusText, useLayout, progressLayout, progressBar, percentText, dataList));
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay();
        DialogSizer.show(display, dialog, -1, -1);
    }


    public final void populateStickerList(View view) {

        // Reads every pack synchronously on the calling thread; with an empty result the container
        // and the progress_more spinner are left unchanged.
        List<GlassSticker> mAllCategories = RoomDatabaseGst.Companion.getGlassStickerDao().getAll();
        stickerContainer = view.findViewById(R.id.layoutInflate);
        if (mAllCategories.size() > 0) {
            // Clears rows from an earlier call so packs are not listed twice.
            stickerContainer.removeAllViews();

            for (int i = 0; i < mAllCategories.size(); i++) {
                LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rowView = inflater.inflate(R.layout.row_list_test, stickerContainer, false);
                final LinearLayout useLayout = rowView.findViewById(R.id.layout_action_btn);
                final RelativeLayout progressLayout = rowView.findViewById(R.id.overlay);
                final ImageView iconView = rowView.findViewById(R.id.imgstikpreview);
                final TextView title = rowView.findViewById(R.id.txtstikertitle);
                final TextView statusText = rowView.findViewById(R.id.btntxt);
                final TextView percentText = rowView.findViewById(R.id.txt_percent);
                final ImageView proIcon = rowView.findViewById(R.id.btn_pro);
                final TextView countText = rowView.findViewById(R.id.txtcount);

                // Every row starts at 0 of 100 with "0%", the same reset DownloadStickerTask does
                // when it starts.
                final RoundCornerProgressBar progressBar = rowView.findViewById(R.id.progress_download);
                progressBar.setProgressColor(Color.parseColor("#6C47FF"));
                progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
                progressBar.setMax(100);
                progressBar.setProgress(0);
                percentText.setText("0%");

                // Row ids are derived from the index so the views of different rows get different
                // ids; see the bases above.
                statusText.setId(titleIdBase + i);
                proIcon.setId(proIconIdBase + i);
                useLayout.setId(containerIdBase + i);
                progressBar.setId(progressIdBase + i);
                progressLayout.setId(overlayIdBase + i);
                percentText.setId(priceIdBase + i);

                title.setText(mAllCategories.get(i).getTitle());
                statusText.setText("FREE");
                Gson gson = new Gson();
                // Each pack stores its images as JSON text; this list drives the count label, the
                // dialog preview and the files DownloadStickerTask fetches.
                final ArrayList<Data> dataList = gson.fromJson(mAllCategories.get(i).getImagesList(), new TypeToken<List<Data>>() {
                }.getType());

                countText.setText(dataList.size() + " Glass Stickers");

                final String thumbnailURL = ConstAppDataKt.getBaseUrl() + "GLASSSTIKER/" + mAllCategories.get(i).getThumbnail();
                // A pack counts as owned only when the saved-material table returns an id equal to
                // the pack id; null or a different value means not yet downloaded.
                String checkId = RoomDatabaseGst.Companion.getSaveMaterialDao().getData(mAllCategories.get(i).getId());
                if (checkId == null || !checkId.equals(mAllCategories.get(i).getId())) {
                    statusText.setText("FREE");
                    // The pro badge shows only when reward ads are live, the user is on the free
                    // plan and the pack's free flag is not 0; every other case hides it.
                    if (AdsMasterKt.isLiveAdsEnabled("Reward_Premium")) {
                        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                            if (mAllCategories.get(i).getFree() == 0) {
                                proIcon.setVisibility(View.GONE);
                            } else {
                                proIcon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            proIcon.setVisibility(View.GONE);
                        }
                    } else {
                        proIcon.setVisibility(View.GONE);
                    }

                } else {
                    // Owned packs show "USE", which the click handler treats as a request to
                    // return the pack to the caller.
                    statusText.setText("USE");
                    proIcon.setVisibility(View.GONE);
                    useLayout.setBackgroundResource(R.drawable.btn_store_use);
                    Log.e("xxxxxx -->>", " USE");
                }
                try {
                    // Glide.with throws IllegalArgumentException for a destroyed activity; any
                    // such failure is only logged and the row is still added, just without a
                    // thumbnail.
                    Glide.with(requireActivity()).load(thumbnailURL).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    }).into(iconView);
                } catch (NullPointerException | IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Copy of the loop index that the click handler below can capture.
                final int position = i;

                iconView.setOnClickListener(new BackgroundIconClickListener(this,statusText,mAllCategories,i,useLayout,progressLayout,proIcon,progressBar,percentText,dataList));
                // Branches on two things: whether sourceFrom is "inActivity" and whether the row
                // still reads "FREE"; free rows go to the reward dialog or a direct download,
                // "USE" rows finish the activity with the pack id.
                useLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SnapcialPro premiumType = SnapcialPro.SNAPCIAL_PRO;

                        if (sourceFrom.equals("inActivity") && statusText.getText().equals("FREE")) {
                            // Same test as the badge above; premium-flagged packs for free users
                            // go through the video dialog, whose preview needs at least one image
                            // in dataList.
                            if (AdsMasterKt.isLiveAdsEnabled("Reward_Premium") && !Utility.proVersion.equals(premiumType) && mAllCategories.get(position).getFree() != 0) {
                                showWatchVideoDialog(proIcon, statusText, useLayout, progressLayout, progressBar, percentText, mAllCategories.get(position).getId(), mAllCategories.get(position).getTitle(), "GSS", dataList.get(0).getImage_url(), dataList);
                            } else {
                                String catalog_id = mAllCategories.get(position).getId();
                                String download_update_id = mAllCategories.get(position).getTitle();
                                // Static value that DownloadStickerTask receives as its source and
                                // that later stores as the SaveMaterial type.
                                StoreActivtiy.materialType = "GSS";
                                if (IsOnlineKt.isOnline(requireContext())) {
                                    useLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.VISIBLE);
                                    // Parameter order is pack id, reward mode, title and material
                                    // type, matching the indexes read in doInBackground; "F" means
                                    // no reward follow-up dialog.
                                    new DownloadStickerTask(proIcon, statusText, useLayout, progressLayout, progressBar, percentText, dataList).execute(new String[]{mAllCategories.get(position).getId(), "F", mAllCategories.get(position).getTitle(), StoreActivtiy.materialType});
                                } else {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        Toast.makeText(getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else if (sourceFrom.equals("inActivity")) {

                            // Returns the pack id to the launching activity under the "isFromPage"
                            // key, then closes it.
                            Intent intent = new Intent().putExtra("isFromPage", "GSS");
                            intent.putExtra("cat_id", mAllCategories.get(position).getId());
                            requireActivity().setResult(Activity.RESULT_OK, intent);
                            requireActivity().finish();
                        } else if (statusText.getText().equals("FREE")) {
                            if (AdsMasterKt.isLiveAdsEnabled("Reward_Premium") && !Utility.proVersion.equals(premiumType) && mAllCategories.get(position).getFree() != 0) {
                                showWatchVideoDialog(proIcon, statusText, useLayout, progressLayout, progressBar, percentText, mAllCategories.get(position).getId(), mAllCategories.get(position).getTitle(), "GSS", dataList.get(0).getImage_url(), dataList);
                            } else {
                                String catalog_id = mAllCategories.get(position).getId();
                                String download_update_id = mAllCategories.get(position).getTitle();
                                StoreActivtiy.materialType = "GSS";
                                if (IsOnlineKt.isOnline(requireContext())) {
                                    useLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.VISIBLE);
                                    new DownloadStickerTask(proIcon, statusText, useLayout, progressLayout, progressBar, percentText, dataList).execute(new String[]{mAllCategories.get(position).getId(), "F", mAllCategories.get(position).getTitle(), StoreActivtiy.materialType});
                                } else {
                                    if (getActivity() == null || getActivity().isFinishing()) {
                                    } else {
                                        Toast.makeText(getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            // Same as the inActivity branch above, but the page travels under the
                            // "FromPage" key instead.
                            Intent intent = new Intent().putExtra("FromPage", "GSS");
                            intent.putExtra("cat_id", mAllCategories.get(position).getId());
                            requireActivity().setResult(Activity.RESULT_OK, intent);
                            requireActivity().finish();
                        }
                    }
                });


                stickerContainer.addView(rowView);
            }
            // The loading spinner is hidden only after all rows have been added.
            view.findViewById(R.id.progress_more).setVisibility(View.GONE);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before any DownloadStickerTask completes, since onPostExecute logs through
        // it.
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        recyclerView = view.findViewById(R.id.list_result);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        try {
            // getArguments() returns null when the fragment was created without a Bundle; the
            // NullPointerException is caught and sourceFrom becomes empty.
            sourceFrom = getArguments().getString("isFrom");
        } catch (Exception e) {
            sourceFrom = "";
            e.printStackTrace();
        }
        try {
            String isFromPage = getArguments().getString("isFromPage");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bound to the main looper, so the runnable runs on the UI thread half a second after the
        // view exists.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new FragmentViewRunnable(this, view,ZERO_INDEX), 500);

        // The retry text gets a ShakeClickListener holding this fragment and its root view.
        view.findViewById(R.id.txt_retry).setOnClickListener(new ShakeClickListener(this,view));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Inner class, so each task holds its fragment and can reach analytics and
     * showLuckyPersonDialog; one task downloads one pack for one row.
     */
    public class DownloadStickerTask extends AsyncTask<String, Integer, String> {
        public ImageView iconView;
        public TextView statusText;
        /**
         * Filled from execute's parameters in doInBackground and read again in onPostExecute.
         */
        public String stickerId = "";
        public String rewardMode = "F";
        public String source = "";
        public String assetName = "";
        public RelativeLayout progressLayout;
        public ArrayList<Data> dataList;
        public LinearLayout useLayout;
        public RoundCornerProgressBar progressBar;
        public TextView percentText;


        /**
         * Runs on the thread that creates the task, normally the UI thread, and switches the row
         * from its button to a zeroed progress bar before any download starts.
         */
        public DownloadStickerTask(ImageView iconView, TextView statusText, LinearLayout useLayout, RelativeLayout progressLayout, RoundCornerProgressBar progressBar, TextView percentText, ArrayList<Data> dataList) {
            this.dataList = dataList;
            this.useLayout = useLayout;
            this.iconView = iconView;
            this.statusText = statusText;
            this.progressLayout = progressLayout;
            this.progressBar = progressBar;
            this.percentText = percentText;

            this.useLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgressColor(Color.parseColor("#6C47FF"));
            progressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
            progressBar.setMax(100);
            progressBar.setProgress(0);
            percentText.setText("0%");
        }

        @Override
        public String doInBackground(String... params) {
            // Expects four parameters in this order; fewer throw ArrayIndexOutOfBoundsException.
            this.stickerId = params[0];
            this.rewardMode = params[1];
            this.assetName = params[2];
            this.source = params[3];

            // Each entry is fetched as two files, full image then thumbnail, one after the other;
            // an empty list publishes no progress and finishes at once.
            for (int i = 0; i < dataList.size(); i++) {
                String bannerUrl = ConstAppDataKt.getBaseUrl() + "GLASSSTIKER/" + dataList.get(i).getImage_url();
                String thumbUrl = ConstAppDataKt.getBaseUrl() + "GLASSSTIKER/" + dataList.get(i).getThumbnail();

                String bannerName = dataList.get(i).getImage_url();
                String thumbName = dataList.get(i).getThumbnail();
                DownloadingDataJobKt.downloadFile(bannerUrl, bannerName, stickerId, source);
                DownloadingDataJobKt.downloadFile(thumbUrl, thumbName, stickerId, source);
                // Integer percent after each pair; with 3 entries it publishes 33, 66 and then
                // 100, so the last step always reaches 100.
                publishProgress((int) (((i + 1) * 100) / (dataList.size())));

            }

            // Nothing is returned; onPostExecute ignores its argument.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Bundle bundle = new Bundle();
            bundle.putString("asset_name", assetName);
            bundle.putString("asset_type", "glass_stickers");
            analytics.logEvent("GlassStickerMenuScreen",bundle);

            try {
                // Saving the pack id, current time and source is what later makes
                // populateStickerList show this row as "USE".
                SaveMaterial saveMaterial = new SaveMaterial();
                saveMaterial.setId(stickerId);
                saveMaterial.setDate(System.currentTimeMillis());
                saveMaterial.setType(source);
                RoomDatabaseGst.Companion.getSaveMaterialDao().insert(saveMaterial);
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                statusText.setText("USE");
                // Callers pass the row's pro badge as iconView, so this hides the badge once the
                // pack is saved.
                iconView.setVisibility(View.GONE);
                // "T" is the mode used when no reward video was shown.
                if (rewardMode.equals("T")) {
                    showLuckyPersonDialog();
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
                // On a failed insert the row returns to its button without switching to "USE", so
                // the user can tap again.
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            // values[0] is the percent from doInBackground, shown as text and as the bar position
            // out of 100.
            percentText.setText("" + values[0] + "%");
            progressBar.setProgress(values[0]);
        }
    }


}
