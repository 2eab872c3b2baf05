/*
 * Screen for one content pack of type frames, backgrounds, glass shapes, glass stickers or
 * stickers, picked by the intent extras "from", "sid", "page" and "path". onCreate fills the pack
 * fields (mId, mTitle, mTabThums, mBanner, dataArrayList, mSize, mIsDownloadType) either from
 * CollageActivity's cached home list via mInit or from the matching Room DAO. It then checks the
 * SaveMaterial table: a saved pack lists its local files and shows USE, otherwise the remote
 * previews are listed and the button offers the download. The button goes to UseButtonListener,
 * which returns the pack to the caller, opens the rewarded-ad dialog, or runs an online check
 * whose callback starts DownloadTask. DownloadTask fetches every item off the UI thread, reports
 * percent progress, inserts the SaveMaterial row, logs an analytics event and after one second
 * flips the screen to USE, showing DialogLuckyPerson when started with "T".
 */
package com.syneno.snapcial;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.syneno.AdsMasterKt;
import com.syneno.AppConstantKt;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.CollageActivity;
import com.syneno.collagelib.Utility;
import com.syneno.controller.AdsConstantKt;
import com.syneno.db.rooms.Backgrounds;
import com.syneno.db.rooms.Frames;
import com.syneno.db.rooms.GlassShape;
import com.syneno.db.rooms.GlassSticker;
import com.syneno.db.rooms.SaveMaterial;
import com.syneno.db.rooms.Sticker;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.DownloadingDataJobKt;
import com.syneno.jobs.VersionKtKt;
import com.syneno.model.Data;
import com.syneno.model.HomeData;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;
import com.revenuecat.purchases.CustomerInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import pelroro.ViewInflater;

public class DownloadData extends SpiralRoot {


    /**
     * Pack items shown in the grid and fetched by DownloadTask; mInit or the Gson decode in
     * onCreate replaces the whole list, and DataAdapter keeps the same instance. It starts empty,
     * so when no pack matches, mLoadingDataFromServer reports "Data not found...".
     */
    private ArrayList<Data> dataArrayList = new ArrayList<>();
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * txt_test's text doubles as the screen state: UseButtonListener returns the pack when it
     * reads exactly "USE" and otherwise starts the unlock or download path.
     */
    TextView txt_value, txt_size, gallery_title, txt_test;
    RecyclerView list_result;
    ImageView image, vdo_option;
    Toolbar toolbar;
    LinearLayout btn_download;
    RoundCornerProgressBar roundCornerProgressBar;
    RelativeLayout layout_progress_round;
    private FirebaseAnalytics firebaseAnalytics;

    GridLayoutManager layoutManager;
    /**
     * True only when Utility.proVersion is SNAPCIAL_FREE and the pack's free flag is 1;
     * UseButtonListener then opens DialogWatch instead of downloading straight away, and
     * mLoadingDataFromServer waits for an online check before showing the button. Any other
     * proVersion gets false.
     */
    private boolean mIsDownloadType;
    private int Days = -1;

    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat spf = new SimpleDateFormat("MM/dd/yyyy");
    boolean isVdioLoading = true;

    Handler handlerVdo;
    boolean isRewards = false;

    /**
     * Pack fields filled in onCreate; mPathLoading is the "path" extra and prefixes every relative
     * image_url, thumbnail and banner path, while mId keys both the SaveMaterial lookup and the
     * cat_id returned by UseButtonListener.
     */
    private String
            mId = "",
            mTitle = "",
            mTabThums = "",
            mBanner = "",
            mPathLoading = ""
                    ;
    /**
     * Sum of the items' getFilesize values, which mLoadingDataFromServer treats as KB; it only
     * grows by addition, e.g. items of 1000 and 1560 give 2560, shown as 2.5MB.
     */
    private double mSize = 0;

    /**
     * Content type from the "from" extra: "frames", "BG", "GSH", "GSS" or "stickers". "GSS" and
     * "GSH" switch previews to thumbnails, the grid to 2 columns and DownloadTask to fetching
     * thumbnails too; other values fall to the stickers default in the folder and analytics
     * switches, but match no DAO case in onCreate.
     */
    String From = "";

    public void onReceived(@NonNull CustomerInfo customerInfo) {

    }

    /**
     * Fetches the pack: execute takes one string, the reward flag; doInBackground works on a
     * worker thread, while onProgressUpdate and onPostExecute run on the UI thread. As an inner
     * class it reads the outer screen's fields, and every caller shown hides btn_download and
     * shows layout_progress_round before executing it.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Overwritten by the first execute argument; "T" comes from LuckyCallback,
         * NoRewardCallback and RewardStartCallback, "F" from the other starters.
         */
        public String rewardFlag = "F";

        // Called after the download finished and the delay passed
        public static void onDownloadFinished(DownloadTask task) {
            // Switches the screen to its used state, the same look onCreate gives a saved pack;
            // setting txt_test to "USE" is what makes the next button click hand the pack back
            // instead of downloading again.
            DownloadData data = task.getScreen();
            data.isRewards = false;
            data.btn_download.setVisibility(View.VISIBLE);
            data.layout_progress_round.setVisibility(View.GONE);
            data.btn_download.setBackgroundResource(R.drawable.btn_store_use);
            data.txt_test.setText("USE");
            data.vdo_option.setVisibility(View.GONE);
            // Only runs started with "T" end with the lucky-person dialog.
            if (task.rewardFlag.equals("T")) {
                data.DialogLuckyPerson();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... strings) {

            // The result is null and onPostExecute does not read it.
            downloadAll(strings);
            return null;
        }

        public final void downloadAll(String... strings){
            // Requires at least one argument; execute() with none would throw
            // ArrayIndexOutOfBoundsException here.
            rewardFlag = strings[0];

            // Each item is fetched as prefix plus image_url, and glass types also fetch prefix
            // plus thumbnail. Progress is (i+1)*100/size truncated to int, so 3 items give 33, 66
            // and 100, and the last item always reports 100.
            for (int i= 0; i< getDataArrayList(DownloadData.this).size(); i++){

                // Arguments are the prefixed path, the relative name, the pack id and the content
                // type, in that order.
                DownloadingDataJobKt.downloadFile(getPathLoading(DownloadData.this)+getDataArrayList(DownloadData.this).get(i).getImage_url(),getDataArrayList(DownloadData.this).get(i).getImage_url(), getContentId(DownloadData.this),From);

                if (From.equals("GSS") || From.equals("GSH")){

                    DownloadingDataJobKt.downloadFile(getPathLoading(DownloadData.this) + getDataArrayList(DownloadData.this).get(i).getThumbnail(), getDataArrayList(DownloadData.this).get(i).getThumbnail(), getContentId(DownloadData.this), From);

                    publishProgress((int) ((i+1) * 100.0 / getDataArrayList(DownloadData.this).size()));
                } else {
                    publishProgress((int) ((i+1) * 100.0 / getDataArrayList(DownloadData.this).size()));
                }

            }


            // Reached only after the loop over every item; this row, keyed by mId and stamped with
            // the current time and type, is what onCreate looks up by mId on later visits to show
            // the pack as saved.
            SaveMaterial saveMaterial = new SaveMaterial();
            saveMaterial.setId(getContentId(DownloadData.this));
            saveMaterial.setDate(System.currentTimeMillis());
            saveMaterial.setType(From);
            RoomDatabaseGst.Companion.getSaveMaterialDao().insert(saveMaterial);

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // values[0] is the percent from downloadAll, used for both the label and the bar,
            // whose max is set to 100 in onCreate.
            txt_value.setText(values[0] + "%");
            roundCornerProgressBar.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            // asset_type is mapped from From, and anything unmatched, including an empty From, is
            // logged as "stickers".
            Bundle bundle = new Bundle();
            bundle.putString("asset_name", getItemTitle(DownloadData.this));
            switch (From) {
                case "frames":
                    bundle.putString("asset_type", "frames");
                    break;
                case "BG":
                    bundle.putString("asset_type", "background");
                    break;
                case "GSS":
                    bundle.putString("asset_type", "glass_stickers");
                    break;
                case "GSH":
                    bundle.putString("asset_type", "glass_shape");
                    break;
                case "stickers":
                default:
                    bundle.putString("asset_type", "stickers");
                    break;
            }
            getFirebaseAnalytics(DownloadData.this).logEvent("DownloadScreen", bundle);
            // Handler() binds to the looper of the calling thread, the UI thread here, so
            // onDownloadFinished runs there one second later, leaving the 100% ring visible
            // meanwhile.
            new Handler().postDelayed(() -> onDownloadFinished(this),1000);
        }

        /**
         * Lets the static onDownloadFinished reach the outer activity.
         */
        private DownloadData getScreen() {
            return DownloadData.this;
        }
    }

    /**
     * Full-screen dialog from dialog_lucky_person, shown after a run started with "T"; back
     * cancels it but outside touches do not, and btn_close dismisses it through
     * DismissClickListener.
     */
    public void DialogLuckyPerson(){
        Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lucky_person);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
        AppConstantKt.launchWindowTask(dialog.getWindow());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        dialog.findViewById(R.id.btn_close).setOnClickListener(new DismissClickListener(dialog));

        //get the screen height and width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);

        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Skips show while the activity is finishing, since the delayed onDownloadFinished can
        // fire after the user has left.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Poll counter for DialogWatch's ad check; each DialogWatch call resets it to 0.
     */
    int Count = 0;

    /**
     * Unlock dialog for ad-gated packs: path is the tab thumbnail shown as preview, a rewarded ad
     * load is started, and btnWatch stays disabled until the ad is ready or polling gives up,
     * depending on the live-ads settings below.
     */
    public void DialogWatch(String path) {

        Count = 0;
        Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_watch_video);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialogbg);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppConstantKt.launchWindowTask(dialog.getWindow());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Starts the load now so the polling below can see isRewardedAdReady turn true.
        VAppKtKt.getInstance().loadRewardedAd(this);

        AppCompatTextView txtUnlock = dialog.findViewById(R.id.txtUnlock);
        LinearLayout layoutWatch = dialog.findViewById(R.id.layoutWatch);
        ProgressBar progressBar = dialog.findViewById(R.id.progress_wave);
        ImageView imgPreview = dialog.findViewById(R.id.img_preview);
        AppCompatImageView videoAdsIcon = dialog.findViewById(R.id.videoAdsIcon);

        // ProgressHideListener hides progress_wave when the preview is ready; on a failed load the
        // spinner stays.
        Glide.with(this).load(path)
                .apply(new RequestOptions().placeholder(R.drawable.ic_loading).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false))
                .thumbnail(0.5f)
                .listener(new ProgressHideListener(progressBar))
                .into(imgPreview);

        dialog.findViewById(R.id.layout_close).setOnClickListener(new CloseDialogListener(dialog));

        Button btnWatch = dialog.findViewById(R.id.btn_watch);
        ProgressBar progress_ads = dialog.findViewById(R.id.progress_ads);

        // lHandler is created on the UI thread, so each poll runs there and may touch the dialog
        // views.
        Handler lHandler = new Handler();
        // Polls until the rewarded ad is loaded, giving up after 40 tries
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Ready: show the video icon and enable the button; nothing is reposted, so
                // polling stops.
                if (VAppKtKt.getInstance().isRewardedAdReady()) {
                    progress_ads.setVisibility(View.GONE);
                    videoAdsIcon.setVisibility(View.VISIBLE);
                    btnWatch.setEnabled(true);
                } else {
                    // Posting repeats every 250 ms while Count is below 40: runs see Count 0 to
                    // 40, 41 runs in all, the last about 10.25 seconds after the first post. On
                    // that last run the button is enabled without the video icon, and
                    // WatchClickListener then falls back to NoRewardCallback.
                    if (Count < 40) {
                        lHandler.postDelayed(this, 250);
                    } else {
                        progress_ads.setVisibility(View.GONE);
                        btnWatch.setEnabled(true);
                    }
                }
                Count++;
            }
        };

        // Ad already loaded: enable at once and show the watch layout, no polling needed.
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            progress_ads.setVisibility(View.GONE);
            btnWatch.setEnabled(true);
            videoAdsIcon.setVisibility(View.VISIBLE);
            layoutWatch.setVisibility(View.VISIBLE);
        } else {
            btnWatch.setEnabled(false);

            // Without a live-ads row for "Reward_Premium", either the "rewarded" or the
            // "rewarded_interstitial" flag enables the free unlock; with a row, that row's own
            // flag decides. When nothing enables it, polling never starts and btnWatch stays
            // disabled, with "Get Pro" shown in the row case.
            String rewardPremiumId = "Reward_Premium";
            if (RoomDatabaseGst.Companion.getLiveAdsDao().getData(rewardPremiumId) == null) {
                boolean isRewardEnabled = AdsMasterKt.isLiveAdsEnabled("rewarded")
                        || AdsMasterKt.isLiveAdsEnabled("rewarded_interstitial");
                if (isRewardEnabled) {
                    txtUnlock.setText("Unlock for free");
                    layoutWatch.setVisibility(View.VISIBLE);
                    lHandler.postDelayed(updateRunnable, 250);
                }
            } else {
                if (AdsMasterKt.isLiveAdsEnabled(rewardPremiumId)) {
                    txtUnlock.setText("Unlock for free");
                    layoutWatch.setVisibility(View.VISIBLE);
                    lHandler.postDelayed(updateRunnable, 250);
                } else {
                    txtUnlock.setText("Get Pro");
                }
            }
        }

        // WatchClickListener dismisses this dialog, then shows the ad or falls back to an online
        // check.
        btnWatch.setOnClickListener(new WatchClickListener(this, dialog));

        //get the screen height and width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Copies the entry whose _id equals the "sid" extra and stops at the first match; if none
     * matches, all pack fields keep their defaults. The match must have at least one image, as
     * get(0) reads the first to build mTabThums.
     */
    public void mInit(ArrayList<HomeData> homeDataArrayList){
        for (HomeData homeData : homeDataArrayList){
            if (getIntent().getStringExtra("sid").equals(homeData.get_id())) {
                mId = homeData.get_id();

                // Only the free build honours the free flag; e.g. is_free 1 gives true, 0 gives
                // false.
                if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                    mIsDownloadType = homeData.is_free() == 1;
                }else {
                    mIsDownloadType = false;
                }

                mTitle = homeData.getTitle();

                // Glass types preview by thumbnail, the others by image_url, the same split
                // DataAdapter uses.
                if (From.equals("GSS") || From.equals("GSH")) {
                    mTabThums = mPathLoading + homeData.getImagesData().get(0).getThumbnail();
                }else {
                    mTabThums = mPathLoading + homeData.getImagesData().get(0).getImage_url();
                }

                mBanner = mPathLoading + homeData.getThumbnail();
                dataArrayList = homeData.getImagesData();

                // mSize is only added to here, never reset.
                for (int i = 0; i< dataArrayList.size(); i++) {
                    mSize = mSize + dataArrayList.get(i).getFilesize();
                }

                break;
            }
        }
    }

    /**
     * Binds the remote previews once the pack fields are set; onCreate calls it directly or after
     * a 1.5 second delay. It needs a non-empty dataArrayList to list items and reveal the button,
     * and formats mSize for txt_size.
     */
    public void mLoadingDataFromServer() {

        if (dataArrayList.size() != 0) {

            // Hides the loading spinner only when there is something to list.
            findViewById(R.id.layout_progress).setVisibility(View.GONE);

            DataAdapter dataAdapter = new DataAdapter(dataArrayList);
            list_result.setAdapter(dataAdapter);

            // Ad-gated packs get the button only once VideoOptionCallback hears the device is
            // online; offline, this code never shows it.
            if (mIsDownloadType){
                IsOnlineKt.checkOnline(new VideoOptionCallback(this));
            }else {
                btn_download.setVisibility(View.VISIBLE);
            }

            String strSize;
            // mSize is in KB; above 1024 it is shown as MB, e.g. 2560 gives "2.5MB", 800 gives
            // "800KB" and exactly 1024 gives "1024KB", since 1 is not greater than 1.
            double sizeConvert = (mSize / 1024);
            DecimalFormat format = new DecimalFormat("0.##");
            if (sizeConvert > 1) {
                strSize = format.format(sizeConvert) + "MB";
            } else strSize = format.format(mSize) + "KB";

            txt_size.setText("Size : " + strSize);

        } else {
            btn_download.setVisibility(View.GONE);
            Toast.makeText(this, "Data not found...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Order matters: requestWindowFeature runs before setContentView, which Android requires; the
     * pack fields are filled before the toolbar title and size use them, and views are looked up
     * before the saved-state check sets them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        // From API 28 the window may draw into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_download);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A missing "from" extra makes equals throw on null, which is caught and leaves From
        // empty; an empty value also leaves it empty.
        try {
            if (!getIntent().getStringExtra("from").equals("")) {
                From = getIntent().getStringExtra("from");
            }
        } catch (Exception e) {
            From = "";
            e.printStackTrace();
        }

        mPathLoading = getIntent().getStringExtra("path");

        // Coming from MainActivity, the pack comes from CollageActivity's cached home list, and a
        // null cache leaves the defaults. The "page" extra must be present, as equals on a null
        // result throws outside any catch.
        if (getIntent().getStringExtra("page").equals("MainActivity")) {

            ArrayList<HomeData> cachedHomeData = CollageActivity.homeDataList;
            if (cachedHomeData != null) {
                mInit(cachedHomeData);
            }

        }else {
            // Otherwise the pack comes from the Room table for From, each case following one
            // pattern: look up by "sid", copy id and title, set mIsDownloadType, decode the images
            // JSON with Gson, replace a null result with an empty list, take the preview from the
            // first item and sum non-zero file sizes. An unknown From matches no case and loads
            // nothing.
            switch (From) {
                case "frames":

                    Frames frames = RoomDatabaseGst.Companion.getFramesDao().getById(getIntent().getStringExtra("sid"));

                    if (frames != null) {

                        mId = frames.getId();

                        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                            mIsDownloadType = frames.getFree() == 1;
                        }else {
                            mIsDownloadType = false;
                        }

                        mTitle = frames.getTitle();

                        Gson gson = new Gson();

                        String json = frames.getImagesList();
                        // The TypeToken subclass keeps the generic type ArrayList<Data> at run
                        // time, so Gson builds Data elements rather than untyped maps.
                        Type type = new FrameListToken().getType();
                        dataArrayList = gson.fromJson(json, type);
                        // Gson returns null for a null JSON string, so the list is not null after
                        // this line.
                        if (dataArrayList == null) dataArrayList = new ArrayList<>();
                        dataArrayList.size();

                        if (dataArrayList != null && dataArrayList.size() != 0) {
                            mTabThums = mPathLoading + dataArrayList.get(0).getImage_url();
                            mBanner = mPathLoading + frames.getThumbnail();

                            for (int i = 0; i < dataArrayList.size(); i++) {
                                // Zero sizes are skipped; they would not change the sum.
                                if (dataArrayList.get(i).getFilesize() != 0) {
                                    try {
                                        mSize = mSize + dataArrayList.get(i).getFilesize();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "BG":
                    Backgrounds backgrounds = RoomDatabaseGst.Companion.getBackgroundsDao().getById(getIntent().getStringExtra("sid"));

                    if (backgrounds != null) {

                        mId = backgrounds.getId();

                        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                            mIsDownloadType = backgrounds.getFree() == 1;
                        }else {
                            mIsDownloadType = false;
                        }

                        mTitle = backgrounds.getTitle();

                        Gson gson = new Gson();

                        String json = backgrounds.getImagesList();
                        // Same decoding as frames; BackgroundListToken captures the identical list
                        // type.
                        Type type = new BackgroundListToken().getType();
                        dataArrayList = gson.fromJson(json, type);
                        if (dataArrayList == null) dataArrayList = new ArrayList<>();

                        if (dataArrayList != null && dataArrayList.size() != 0) {
                            mTabThums = mPathLoading + dataArrayList.get(0).getImage_url();
                            mBanner = mPathLoading + backgrounds.getThumbnail();

                            for (int i = 0; i < dataArrayList.size(); i++) {
                                if (dataArrayList.get(i).getFilesize() != 0) {
                                    try {
                                        mSize = mSize + dataArrayList.get(i).getFilesize();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "GSH":
                    GlassShape glassShape = RoomDatabaseGst.Companion.getGlassShapeDao().getById(getIntent().getStringExtra("sid"));

                    if (glassShape != null) {

                        mId = glassShape.getId();

                        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                            mIsDownloadType = glassShape.getFree() == 1;
                        }else {
                            mIsDownloadType = false;
                        }

                        mTitle = glassShape.getTitle();

                        Gson gson = new Gson();

                        String json = glassShape.getImagesList();
                        Type type = new GlassShapeListToken().getType();
                        dataArrayList = gson.fromJson(json, type);
                        if (dataArrayList == null) dataArrayList = new ArrayList<>();

                        if (dataArrayList != null && dataArrayList.size() != 0) {
                            // Glass shapes preview by thumbnail, matching DownloadTask, which
                            // fetches thumbnails for glass types.
                            mTabThums = mPathLoading + dataArrayList.get(0).getThumbnail();
                            mBanner = mPathLoading + glassShape.getThumbnail();

                            for (int i = 0; i < dataArrayList.size(); i++) {
                                if (dataArrayList.get(i).getFilesize() != 0) {
                                    try {
                                        mSize = mSize + dataArrayList.get(i).getFilesize();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "GSS":
                    GlassSticker glassSticker = RoomDatabaseGst.Companion.getGlassStickerDao().getById(getIntent().getStringExtra("sid"));

                    if (glassSticker != null) {

                        mId = glassSticker.getId();

                        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                            mIsDownloadType = glassSticker.getFree() == 1;
                        }else {
                            mIsDownloadType = false;
                        }

                        mTitle = glassSticker.getTitle();

                        Gson gson = new Gson();

                        String json = glassSticker.getImagesList();
                        Type type = new GlassStickerListToken().getType();
                        dataArrayList = gson.fromJson(json, type);
                        if (dataArrayList == null) dataArrayList = new ArrayList<>();

                        if (dataArrayList != null && dataArrayList.size() != 0) {
                            mTabThums = mPathLoading + dataArrayList.get(0).getThumbnail();
                            mBanner = mPathLoading + glassSticker.getThumbnail();

                            for (int i = 0; i < dataArrayList.size(); i++) {
                                if (dataArrayList.get(i).getFilesize() != 0) {
                                    try {
                                        dataArrayList.get(i).getFilesize();
                                        mSize = mSize + dataArrayList.get(i).getFilesize();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    break;
                case "stickers":
                    // Any NullPointerException during the sticker lookup is swallowed, keeping
                    // whichever fields were already set.
                    try {
                        Sticker sticker = RoomDatabaseGst.Companion.getStickerDao().getSticker(getIntent().getStringExtra("sid"));

                        if (sticker != null) {
                            mId = sticker.getId();

                            if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                                mIsDownloadType = sticker.getFree() == 1;
                            }else {
                                mIsDownloadType = false;
                            }

                            mTitle = sticker.getTitle();

                            Gson gson = new Gson();

                            String json = sticker.getImagesList();
                            Type type = new StickerListToken().getType();
                            dataArrayList = gson.fromJson(json, type);
                            if (dataArrayList == null) dataArrayList = new ArrayList<>();

                            if (dataArrayList != null && dataArrayList.size() != 0) {
                                mTabThums = mPathLoading + dataArrayList.get(0).getImage_url();
                                mBanner = mPathLoading + sticker.getThumbnail();

                                for (int i = 0; i < dataArrayList.size(); i++) {
                                    if (dataArrayList.get(i).getFilesize() != 0) {
                                        try {
                                            mSize = mSize + dataArrayList.get(i).getFilesize();
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                        }
                    } catch (NullPointerException e) {
                    }


                    break;
            }
        }

        // The ring runs from 0 to 100 to match the percent values DownloadTask publishes.
        roundCornerProgressBar = (RoundCornerProgressBar) findViewById(R.id.progress_1);
        layout_progress_round = (RelativeLayout) findViewById(R.id.layout_progress_round);
        txt_value = findViewById(R.id.txt_value);
        txt_value.setText("0%");

        roundCornerProgressBar.setProgressColor(Color.parseColor("#6C47FF"));
        roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#FFFFFF"));
        roundCornerProgressBar.setMax(100);
        roundCornerProgressBar.setProgress(0);


        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(getAssets(), "fonts/b_poppins_medium.ttf"));
        collapsingToolbar.setExpandedTitleTypeface(Typeface.createFromAsset(getAssets(), "fonts/b_poppins_medium.ttf"));
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.colorAccent));
        // A transparent expanded title hides mTitle while the toolbar is expanded, so it only
        // shows collapsed.
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        // mTitle must already be loaded at this point; an unmatched pack leaves it empty.
        collapsingToolbar.setTitle(mTitle);

        boolean isCFrame = From.equals("GSS") || From.equals("GSH");

        // Glass types use 2 columns and the rest 3, the same divisors DataAdapter uses to size its
        // square cells.
        layoutManager =  new GridLayoutManager(this, isCFrame ? 2 : 3);

        txt_size = (TextView) findViewById(R.id.txt_size);
        list_result = (RecyclerView) findViewById(R.id.list_result);
        list_result.setLayoutManager(layoutManager);

        btn_download = (LinearLayout) findViewById(R.id.btn_download);
        gallery_title = (TextView) findViewById(R.id.gallery_title);
        image = (ImageView) findViewById(R.id.image);
        vdo_option = (ImageView) findViewById(R.id.vdo_option);
        txt_test = (TextView) findViewById(R.id.txt_test);


        // A failing banner load is logged and the screen carries on.
        try {
            AllLog.log("OfflineAdapter - mBanner ==> " + mBanner);
            Glide.with(this).load(mBanner).apply(new RequestOptions().placeholder(R.drawable.ic_loading)
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .thumbnail(0.5f)
                    .into(image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-null, non-empty SaveMaterial value for mId means DownloadTask finished this pack
        // before; otherwise the download state is set up.
        String oldList = RoomDatabaseGst.Companion.getSaveMaterialDao().getData(mId);

        if (oldList != null && (!oldList.equals(""))) {
            txt_test.setText("USE");
            txt_size.setVisibility(View.GONE);
            vdo_option.setVisibility(View.GONE);
            btn_download.setVisibility(View.VISIBLE);
            btn_download.setBackgroundResource(R.drawable.btn_store_use);

            String folderPath = "";

            String folder = null;
            // Storage folder per type; anything unmatched, including an empty From, maps to
            // "stickers".
            switch (From){
                case "stickers":
                default:
                    folder = "stickers";
                    break;
                case "frames":
                    folder = "frames";
                    break;
                case "BG":
                    folder = "BG";
                    break;
                case "GSH":
                    folder = "THUMB_ForstShape";
                    break;
                case "GSS":
                    folder = "THUMB_ForstStickers";
                    break;
            }

            // Saved files are looked for under storage dir, folder, then mTitle; e.g. a "BG" pack
            // titled Sky maps to .../BG/Sky.
            folderPath = Utility.getStorageDir(this).getAbsolutePath() +
                    File.separator +
                    folder+
                    File.separator +
                    mTitle;

            findViewById(R.id.layout_progress).setVisibility(View.GONE);

            // If that folder is missing, no adapter is set and the grid stays empty while the
            // button still shows USE.
            if (new File(folderPath).exists()) {
                FileAdapter fileAdapter = new FileAdapter(new File(folderPath).listFiles());
                list_result.setAdapter(fileAdapter);
            }
        } else {
            // Not saved yet: the button offers the unlock, which UseButtonListener treats like any
            // text other than "USE".
            btn_download.setBackgroundResource(R.drawable.btn_store);
            txt_test.setText("UNLOCK FOR FREE");

            // vdo_option ends hidden on every path here; only VideoOptionCallback shows it later.
            // Non-pro builds whose pack is not ad-gated list the items after a 1.5 second delay,
            // and every other case lists them at once.
            if (!Utility.proVersion.equals(SnapcialPro.SNAPCIAL_PRO)) {
                if (!mIsDownloadType) {
                    if (mIsDownloadType) {
                        vdo_option.setVisibility(View.VISIBLE);
                    } else {
                        vdo_option.setVisibility(View.GONE);
                    }
                    new Handler().postDelayed(() -> callLoadDataFromServer(this),1500);
                }else {
                    vdo_option.setVisibility(View.GONE);
                    mLoadingDataFromServer();
                }
            }else {
                vdo_option.setVisibility(View.GONE);
                mLoadingDataFromServer();
            }

        }

        // One listener serves both states by reading txt_test at click time.
        btn_download.setOnClickListener(new UseButtonListener(this));

    }

    /**
     * Lists the files of an already saved pack; paths are copied once at construction, so files
     * added later do not appear.
     */
    public final class FileAdapter extends RecyclerView.Adapter {
        public final ArrayList<String> filePaths = new ArrayList<>();

        public final class FileViewHolder extends RecyclerView.ViewHolder {
            public final ImageView preview;
            public final CircularProgressIndicator progressWave;

            public FileViewHolder(View itemView) {
                super(itemView);
                this.preview = itemView.findViewById(R.id.img_preview);
                this.progressWave = itemView.findViewById(R.id.progress_wave);
            }
        }

        /**
         * files must not be null; there is one cell per file, in the order listFiles gave, which
         * is not guaranteed to be sorted.
         */
        public FileAdapter(File[] files) {
            for (File file : files) {
                filePaths.add(file.getAbsolutePath());
            }
        }

        /**
         * Loads the local file path through Glide; the cell's progress_wave hides once the image
         * is ready.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            AllLog.log("OfflineAdapter - onBindViewHolder ==> " + filePaths.get(position));
            Glide.with(DownloadData.this).load(filePaths.get(position))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_loading)
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false))
                    .thumbnail(0.5f)
                    .listener(new ProgressHideListener(viewHolder.progressWave))
                    .into(viewHolder.preview);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            FileViewHolder viewHolder;

            // Glass types use the glass row layout; cells here keep the layout's own size, unlike
            // DataAdapter.
            if (From.equals("GSS") || From.equals("GSH")) {
                View view = ViewInflater.inflate(parent, R.layout.row_view_glass, parent, false);
                viewHolder = new FileViewHolder(view);
            }else {
                View view = ViewInflater.inflate(parent, R.layout.row_view_stricker_collage_download, parent, false);
                viewHolder = new FileViewHolder(view);
            }

            return viewHolder;

        }

        @Override
        public int getItemCount() {
            return filePaths.size();
        }

    }

    /**
     * Lists a pack's remote items before download; it holds the list it is given, not a copy.
     */
    public final class DataAdapter extends RecyclerView.Adapter {

        public final ArrayList<Data> dataItems;


        public final class DataViewHolder extends RecyclerView.ViewHolder {


            public final RelativeLayout container;
            public final ImageView preview;
            public final CircularProgressIndicator progressWave;

            public DataViewHolder(View itemView) {
                super(itemView);
                this.container = itemView.findViewById(R.id.layout);
                this.preview = itemView.findViewById(R.id.img_preview);
                this.progressWave = itemView.findViewById(R.id.progress_wave);
            }

        }

        public DataAdapter(ArrayList<Data> data) {
            this.dataItems = data;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            DataViewHolder viewHolder = (DataViewHolder)holder;

            // Glass types preview by thumbnail, others by image_url, both prefixed with
            // mPathLoading.
            if (From.equals("GSS") || From.equals("GSH")) {
                AllLog.log("OfflineAdapter - onBindViewHolder 1==> " + getPathLoading(DownloadData.this) + dataItems.get(position).getImage_url());
                Glide.with(DownloadData.this).load(getPathLoading(DownloadData.this) + dataItems.get(position).getThumbnail())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_loading)
                                .priority(Priority.IMMEDIATE)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(false))
                        .thumbnail(0.5f)
                        .listener(new ProgressHideListener(viewHolder.progressWave))
                        .into(viewHolder.preview);
            }else {
                AllLog.log("OfflineAdapter - onBindViewHolder 2==> " + getPathLoading(DownloadData.this) + dataItems.get(position).getImage_url());
                Glide.with(DownloadData.this).load(getPathLoading(DownloadData.this) + dataItems.get(position).getImage_url())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_loading)
                                .priority(Priority.IMMEDIATE)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .skipMemoryCache(false))
                        .thumbnail(0.5f)
                        .listener(new ProgressHideListener(viewHolder.progressWave))
                        .into(viewHolder.preview);
            }


        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            DataViewHolder viewHolder;

            // Cells are square at a fraction of the screen width, e.g. on a 1080 px wide display
            // 540 px for glass types and 360 px otherwise.
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;

            if (From.equals("GSS") || From.equals("GSH")) {

                View view = ViewInflater.inflate(parent, R.layout.row_view_glass, parent, false);
                DataViewHolder vh = new DataViewHolder(view);
                vh.container.getLayoutParams().width = (width / 2);
                vh.container.getLayoutParams().height = (width / 2);

                // vh and this holder wrap the same view, so the size set through vh's container
                // applies to the returned holder.
                viewHolder = new DataViewHolder(view);

            } else {
                View view = ViewInflater.inflate(parent, R.layout.row_view_stricker_collage, parent, false);

                viewHolder = new DataViewHolder(view);
                viewHolder.container.getLayoutParams().width = (width / 3);
                viewHolder.container.getLayoutParams().height = (width / 3);

            }

            return viewHolder;

        }

        @Override
        public int getItemCount() {
            return dataItems.size();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and routed to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like back.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Request 101 leads to a plain download ("F") and 102 to one ending in the lucky dialog ("T"),
     * each only if the first result is granted (0) and the device is online; an empty result, as
     * on a cancelled request, shows the denial toast.
     */
    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strings, iArr);
        switch (i) {
            case 101:
                if (iArr.length > 0 && iArr[0] == 0) {
                    IsOnlineKt.checkOnline(new DownloadStartCallback(this));
                    return;
                }
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                return;
            case 102:
                if (iArr.length > 0 && iArr[0] == 0) {
                    IsOnlineKt.checkOnline(new LuckyCallback(this));
                    return;
                }
                Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }

    /**
     * Static bridges through which the lambdas and helper classes in this package reach the
     * screen's private state.
     */
    public static void callLoadDataFromServer(DownloadData downloadData) {
        downloadData.loadDataFromServer();
    }

    public static void callCheckOnlineForExit(DownloadData downloadData) {
        downloadData.checkOnlineForExit();
    }

    public static ArrayList<Data> getDataArrayList(DownloadData downloadData) {
        return downloadData.dataArrayList;
    }

    public static FirebaseAnalytics getFirebaseAnalytics(DownloadData downloadData) {
        return downloadData.firebaseAnalytics;
    }

    public static String getContentId(DownloadData downloadData) {
        return downloadData.mId;
    }

    public static boolean isDownloadType(DownloadData downloadData) {
        return downloadData.mIsDownloadType;
    }

    public static String getPathLoading(DownloadData downloadData) {
        return downloadData.mPathLoading;
    }

    public static String getTabThumbnail(DownloadData downloadData) {
        return downloadData.mTabThums;
    }

    public static String getItemTitle(DownloadData downloadData) {
        return downloadData.mTitle;
    }

    /**
     * ExitCallback downloads the pack when online and closes the screen when offline.
     */
    private void checkOnlineForExit() {
        IsOnlineKt.checkOnline(new ExitCallback(this));
    }

    private void postActivityTask() {
        runOnUiThread(() -> callCheckOnlineForExit(this));
    }

    /**
     * Private target of callLoadDataFromServer, run by the delayed lambda in onCreate.
     */
    private void loadDataFromServer() {
        mLoadingDataFromServer();
    }
}
