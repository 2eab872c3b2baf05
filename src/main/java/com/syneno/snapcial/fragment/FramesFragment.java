/*
 * Builds the frames store screen. After the view is created, a delayed runnable calls
 * populateFrames, which reads every frame pack from the Room database and inflates one row per
 * pack, showing its thumbnail, image count, label and premium badge. Each row's thumbnail and buy
 * area get click listeners that carry that row's views and image list. showWatchVideoDialog offers
 * a rewarded ad before a pack is fetched. A DownloadFramesTask then fetches each image in the
 * background, reports percent progress into the row, and on success stores a SaveMaterial record
 * so the row becomes a USE button. The Firebase instance and pollCount are fragment state shared
 * by these steps.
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
import com.syneno.AdsMasterKt;
import com.syneno.ConstAppDataKt;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.Frames;
import com.syneno.db.rooms.SaveMaterial;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.DownloadingDataJobKt;
import com.syneno.model.Data;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.AllLog;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VAppKtKt;
import com.syneno.snapcial.activity.StoreActivtiy;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pelroro.DialogSizer;
import pelroro.FrameImagesTypeToken;
import pelroro.BackgroundIconClickListener;
import pelroro.ShakeClickListener;
import pelroro.ThumbnailRequestListener;

public class FramesFragment extends Fragment {

    /**
     * Vertical list set up in onViewCreated; populateFrames adds its rows to layoutInflate, not to
     * this list.
     */
    public RecyclerView cView;

    /**
     * Bases for per-row view ids; populateFrames adds the row index to each, so row 3 gets badge
     * id 114, buy-area id 225 and percent-text id 669.
     */
    public int badgeIdBase = 111;
    public int useLayoutIdBase = 222;
    public int amountIdBase = 333;
    public int progressBarIdBase = 444;
    public int progressLayoutIdBase = 555;
    public int percentIdBase = 666;
    public LinearLayout layoutInflate;
    /**
     * Read from the "isFrom" argument in onViewCreated; empty when the arguments cannot be read.
     */
    public String isFrom = "";
    /**
     * Number of ad-readiness polls made for the open watch-video dialog; reset each time that
     * dialog opens.
     */
    public int pollCount = 0;
    /**
     * Set in onViewCreated; DownloadFramesTask and WatchVideoRewardListener log through it, so
     * they depend on the view having been created.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Used as the loop start and as the index of the single published progress value.
     */
    public static final int DEFAULT_VALUE = 0;

    public FramesFragment() {
        // The formatter is built but not kept
        new SimpleDateFormat("MM/dd/yyyy");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the rows are added later by populateFrames, scheduled from
        // onViewCreated.
        View rootView = inflater.inflate(R.layout.fragment_view, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static so the runnables can call it with the fragment and its root view; the database query
     * runs on the calling thread, which is the main looper when posted from onViewCreated.
     */
    public static void populateFrames(FramesFragment framesFragment, View view) {

        // Blocking query; each row comes from this list, in its order, and the list index is also
        // the row's id offset.
        List<Frames> framesList = RoomDatabaseGst.Companion.getFramesDao().getAll();
        framesFragment.layoutInflate = view.findViewById(R.id.layoutInflate);

        // With no frames, existing rows and the retry panel are left as they are.
        if (framesList.size() > 0) {
            // Clears earlier rows so that calling this again does not duplicate them.
            framesFragment.layoutInflate.removeAllViews();
            for (int frames_index = DEFAULT_VALUE; frames_index < framesList.size(); frames_index++) {
                // Each row is guarded on its own: a failure skips only that pack and the loop goes
                // on.
                try {
                    final LinearLayout useLayout;
                    LayoutInflater inflate = (LayoutInflater) framesFragment.requireActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View rowView = inflate.inflate(R.layout.row_list_test, framesFragment.layoutInflate,
                            false);

                    useLayout = rowView.findViewById(R.id.layout_buy);
                    final RelativeLayout progressLayout = rowView.findViewById(R.id.frameBar);
                    final ImageView imgThumb = rowView.findViewById(R.id.img_thumb_gallry);
                    final TextView txtTitle = rowView.findViewById(R.id.txt_title_gallry);
                    final TextView txtAmount = rowView.findViewById(R.id.txt_amount_gallry);
                    final TextView txtCount = rowView.findViewById(R.id.txt_zipcount);
                    final TextView txtCountZip = rowView.findViewById(R.id.txt_zip_count);
                    // Badge shown on frames that are not free
                    final ImageView imgPremium = rowView.findViewById(R.id.proIcon);
                    // Progress runs from 0 to 100, matching the percent values DownloadFramesTask
                    // publishes.
                    final RoundCornerProgressBar progbar = rowView.findViewById(R.id.progbar2);
                    progbar.setProgressColor(Color.parseColor("#6C47FF"));
                    progbar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
                    progbar.setMax(100);
                    progbar.setProgress(0);
                    txtCountZip.setText("0%");
                    // Per-row ids let other code find this row's views by base plus index; row 0
                    // uses 333, 111, 222, 444, 555 and 666.
                    txtAmount.setId(framesFragment.amountIdBase + frames_index);
                    imgPremium.setId(framesFragment.badgeIdBase + frames_index);
                    useLayout.setId(framesFragment.useLayoutIdBase + frames_index);
                    progbar.setId(framesFragment.progressBarIdBase + frames_index);
                    progressLayout.setId(framesFragment.progressLayoutIdBase + frames_index);
                    txtCountZip.setId(framesFragment.percentIdBase + frames_index);
                    final Frames frames = framesList.get(frames_index);
                    txtTitle.setText(frames.getTitle());
                    txtAmount.setText("FREE");
                    Type listType = new FrameImagesTypeToken(framesFragment).getType();
                    // Gson returns null for a null or empty string; size() then throws and the
                    // outer catch skips this row.
                    ArrayList<Data> imageArray = new Gson().fromJson(frames.getImagesList(), listType);
                    txtCount.setText(imageArray.size() + " frames");
                    String imageThumb = ConstAppDataKt.getBaseUrl() + "FRAME/" + frames.getThumbnail();
                    // Looks up a SaveMaterial record for this pack id; a matching id means the
                    // pack was already downloaded, so the row offers USE and hides the badge.
                    final String isInDb = RoomDatabaseGst.Companion.getSaveMaterialDao().getData(framesList.get(frames_index).getId());
                    if (isInDb != null && isInDb.equals(framesList.get(frames_index).getId())) {
                        txtAmount.setText("USE");
                        imgPremium.setVisibility(View.GONE);
                        useLayout.setBackgroundResource(R.drawable.btn_store_use);
                        AllLog.log("USE");

                    } else {
                        txtAmount.setText("FREE");
                        // The premium badge shows only when the rewarded-premium ad switch is
                        // live, the user is on the free version and the frame's free flag is
                        // non-zero; every other case hides it.
                        if (AdsMasterKt.isLiveAdsEnabled("Reward_Premium") && Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                            if (frames.getFree() == 0) {
                                imgPremium.setVisibility(View.GONE);
                            } else {
                                imgPremium.setVisibility(View.VISIBLE);
                            }
                        } else {
                            imgPremium.setVisibility(View.GONE);
                        }
                    }
                    try {
                        // The thumbnail is cached on disk only, skipping the memory cache; a load
                        // error is printed and the row is still added.
                        Glide.with(framesFragment.requireActivity())
                                .load(imageThumb)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                .listener(new ThumbnailRequestListener(framesFragment))
                                .into(imgThumb);
                    } catch (NullPointerException | IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Both listeners get the same row views and image list, so either tap can
                    // drive this row's download UI.
                    imgThumb.setOnClickListener(new BackgroundIconClickListener(framesFragment, txtAmount, framesList, frames_index, useLayout, progressLayout, imgPremium, progbar, txtCountZip, imageArray));
                    useLayout.setOnClickListener(new FrameBuyClickListener(framesFragment, txtAmount, framesList, frames_index, useLayout, progressLayout, imgPremium, progbar, txtCountZip, imageArray));
                    framesFragment.layoutInflate.addView(rowView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The retry panel is hidden once the list is non-empty, even if some rows failed.
            view.findViewById(R.id.ll_retry).setVisibility(View.GONE);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());
        cView = view.findViewById(R.id.list_result);
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        cView.setLayoutManager(linearLayoutManager);
        try {
            // getArguments() may return null; the resulting exception is caught and isFrom falls
            // back to empty.
            isFrom = getArguments().getString("isFrom");
        } catch (Exception e) {
            isFrom = "";
            e.printStackTrace();
        }
        try {
            getArguments().getString("isFromPage");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rows are built 500 ms later on the main thread, after this method has returned.
        new Handler(Looper.getMainLooper()).postDelayed(new LoadFramesDelayedRunnable(this, view), 500L);
        view.findViewById(R.id.txt_retry).setOnClickListener(new ShakeClickListener(this, view));
    }

    /**
     * Downloads each image of one pack. execute takes Strings in the order materialId, yrc,
     * assetName, materialType. The result is the name of the first image that fails, or null when
     * all succeed, and onPostExecute uses it to choose between restoring the buy button and
     * recording the pack.
     */
    public class DownloadFramesTask extends AsyncTask {
        public ArrayList<Data> baseContentModelsG;
        /**
         * "T" makes a successful save show the lucky dialog; overwritten by the second execute
         * parameter.
         */
        public String yrc = "F";
        public String assetName = "";
        public LinearLayout useLayout;
        public ImageView imgThumb;
        public TextView txtAmount;
        public RoundCornerProgressBar progbar;
        public RelativeLayout progressLayout;
        public TextView txtCountZip;
        public String materialId = "";
        public String materialType = "";

        /**
         * Full-screen dialog whose only action is its close button.
         */
        public void showLuckyDialog() {
            final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_lucky_person);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.dialogbg);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5380);
            dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final DisplayMetrics metric = new DisplayMetrics();
            display.getMetrics(metric);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // show() runs only while the activity exists and is not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Constructing the task already swaps the row's buy area for a zeroed progress bar, so a
         * task that is never executed leaves the row in that state. The txtCount argument becomes
         * the percent label.
         */
        public DownloadFramesTask(ImageView imgThumb, TextView txtAmount, LinearLayout useLayout, RelativeLayout progressLayout, RoundCornerProgressBar progbar, TextView txtCount, ArrayList<Data> stickerZip) {

            baseContentModelsG = stickerZip;
            this.useLayout = useLayout;
            this.progressLayout = progressLayout;
            this.imgThumb = imgThumb;
            this.progbar = progbar;
            this.txtCountZip = txtCount;
            this.txtAmount = txtAmount;
            useLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            progbar.setProgressColor(Color.parseColor("#6C47FF"));
            progbar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
            progbar.setMax(100);
            progbar.setProgress(0);
            this.txtCountZip.setText("0%");
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Expects a String array with at least four entries; any other array type fails the
            // cast.
            materialId = ((String[]) objects)[0];
            yrc = ((String[]) objects)[1];
            assetName = ((String[]) objects)[2];
            materialType = ((String[]) objects)[3];

            // An empty image list skips the loop and returns null, so the pack is still recorded
            // as saved.
            for (int i = DEFAULT_VALUE; i < baseContentModelsG.size(); i++) {
                String imageName = baseContentModelsG.get(i).getImage_url();
                // A refused file ends the task: the pack is then not recorded as saved.
                if (!DownloadingDataJobKt.downloadFile(ConstAppDataKt.getBaseUrl() + "FRAME/" + imageName, imageName, materialId, materialType)) return imageName;
                // Percent after each file; with 4 images it publishes 25, 50, 75 and 100.
                this.publishProgress(new Integer[]{(int) ((((i + 1) * 100.00) / baseContentModelsG.size()))});
            }

            return null;
        }


        @Override
        public void onProgressUpdate(Object[] values) {
            // Runs on the UI thread; index 0 holds the only percent value.
            Integer[] integerArr = (Integer[]) values;
            super.onProgressUpdate(integerArr);
            this.txtCountZip.setText(new StringBuilder("").append(integerArr[DEFAULT_VALUE]).append("%").toString());
            progbar.setProgress(integerArr[DEFAULT_VALUE]);
        }


        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute((String) o);
            // A non-null result means a file failed: only the buy button comes back, with no
            // analytics and no record.
            if (o != null) {
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                return;
            }
            Bundle dataBundle = new Bundle();
            dataBundle.putString("asset_name", assetName);
            dataBundle.putString("asset_type", "frames");
            // Logged for each complete download, before the record is written.
            mFirebaseAnalytics.logEvent("FrameMenuScreen", dataBundle);
            try {
                SaveMaterial unlockMaterial = new SaveMaterial();
                unlockMaterial.setId(materialId);
                unlockMaterial.setDate(System.currentTimeMillis());
                unlockMaterial.setType(materialType);
                // If the insert throws, the UI updates below are skipped and the catch restores
                // the buy button.
                RoomDatabaseGst.Companion.getSaveMaterialDao().insert(unlockMaterial);
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                txtAmount.setText("USE");
                imgThumb.setVisibility(View.GONE);

                // WatchVideoRewardListener passes "T" only from onFailedToShow, so the lucky
                // dialog follows downloads started when the ad could not be shown.
                if (yrc.equals("T")) {
                    showLuckyDialog();
                }

            } catch (SQLiteException e) {
                e.printStackTrace();
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                useLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Opens the rewarded-ad offer for one pack. It requests an ad load, keeps the watch button
     * disabled while polling for readiness, and hands all row views and pack data to
     * FramesWatchVideoClickListener, whose fields WatchVideoRewardListener later reads to start a
     * DownloadFramesTask.
     */
    public void showWatchVideoDialog(ImageView imgThumb, TextView txtAmount, LinearLayout useLayout, RelativeLayout progressLayout, RoundCornerProgressBar progbar, TextView txtCount, String materialId, String assetName, String materialType, String thumbUrl, ArrayList<Data> stickerZip) {
        // Reset so each opening gets a fresh polling budget.
        pollCount = 0;
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_watch_video);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.dialogbg);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.getWindow().getDecorView().setSystemUiVisibility(5380);
        final ProgressBar progressWave = dialog.findViewById(R.id.progress_wave);
        final ProgressBar progressAds = dialog.findViewById(R.id.progress_ads);
        final Button btnWatch = dialog.findViewById(R.id.btn_watch);
        // The load is requested before polling starts, so readiness can turn true during the 250
        // ms polls.
        VAppKtKt.getInstance().loadRewardedAd(getActivity());
        final AppCompatImageView videoAdsIcon = dialog.findViewById(R.id.videoAdsIcon);
        ImageView bgImage = dialog.findViewById(R.id.img_thumb_gallry);

        Glide.with(requireActivity())
                .load(ConstAppDataKt.getBaseUrl() + "FRAME/" + thumbUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // The wave spinner hides only on success and stays visible after a
                        // failure; returning false lets Glide put the image into bgImage.
                        progressWave.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(bgImage);

        dialog.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /**
         *
         * Case: Edge case if rewarded ad is never loaded.
         * Result: This will put button in loading state, After pollCount increments to 24 in 6 seconds,
         * this will terminate loading state and let button in enable state.
         */
        final Handler handler = new Handler();
        // Trace: the first run comes at 250 ms with pollCount 0, and it reschedules while
        // pollCount is below 24, so the 25th run, at about 6250 ms, enables the button without
        // showing the video icon.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (VAppKtKt.getInstance().isRewardedAdReady()) {
                    progressAds.setVisibility(View.GONE);
                    videoAdsIcon.setVisibility(View.VISIBLE);
                    btnWatch.setEnabled(true);
                } else if (pollCount < 24) {
                    handler.postDelayed(this, 250);
                } else {
                    progressAds.setVisibility(View.GONE);
                    btnWatch.setEnabled(true);
                }
                pollCount++;
            }
        };

        // An ad that is already ready skips polling altogether.
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            progressAds.setVisibility(View.GONE);
            videoAdsIcon.setVisibility(View.VISIBLE);
            btnWatch.setEnabled(true);
        } else {
            btnWatch.setEnabled(false);
            handler.postDelayed(runnable, 250);
        }
        // The host activity must be StoreActivtiy; any other host throws ClassCastException on
        // this tap.
        dialog.findViewById(R.id.dialogPro).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((StoreActivtiy)requireActivity()).openPurchaseDialog();
            }
        });
        // The listener carries everything a later DownloadFramesTask needs: the row views, ids,
        // names and image list.
        btnWatch.setOnClickListener(new FramesWatchVideoClickListener(this, materialId, assetName, materialType, dialog, imgThumb, txtAmount, useLayout, progressLayout, progbar, txtCount, stickerZip));
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DialogSizer.show(display, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


}
