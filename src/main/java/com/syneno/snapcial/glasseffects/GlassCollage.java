package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.Parameter;
import com.syneno.AdsMasterKt;
import com.syneno.SpiralRoot;
import com.syneno.canvastext.CustomSnapcialRelativeLayout;
import com.syneno.canvastext.TextData;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.VersionKt;
import com.syneno.snapcial.LoadingDialog;
import com.syneno.snapcial.animation.EasyRevealLinearLayout;
import com.syneno.snapcial.snapcialads.AdsUtility;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import com.syneno.snapcial.snapcialads.adscommon.ConstantKt;
import com.syneno.snapcial.snapcialads.adscommon.CustomBannerKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import pelroro.BannerAdCallback;
import pelroro.MediumRectangleAdCallback;
import pelroro.DefaultAdAction;
import pelroro.BannerAdListener;
import pelroro.AdConfigLookup;
import pelroro.DefaultAdAction2;
import pelroro.PathJoiner;
import pelroro.NativeAdListener;
import pelroro.NativeAdLoadedListener;
import pelroro.FacebookAdListener;

@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {
    public static final int DEFAULT_BLUR_LEVEL;
    public LinearLayout rootView;
    public Parameter setting;
    public AdView bannerAdView;
    public LoadingDialog loadingDialog;
    public Matrix baseMatrix;
    public Bitmap[] bitmaps;
    public Matrix bitmapMatrix;
    public CollageView collageView;
    public Matrix overlayMatrix;
    public int frameIndex;
    public RelativeLayout rootLayout;
    public ArrayList<ArrayList<String>> optionLists;
    public ArrayList<ArrayList<String>> filterLists;
    public Parameter[] parameters;
    public AppCompatImageView[] toolIcons;
    public int selectedRatio;
    public TextView titleText;
    public FirebaseAnalytics analytics;
    public FilterAdapter filterAdapter;
    public CustomSnapcialRelativeLayout canvasLayout;
    public EasyRevealLinearLayout revealLayout;
    public ThumbnailAdapter thumbnailAdapter;
    public AppCompatEditText editText;
    public ShapeAdapter shapeAdapter;
    public RecyclerView layersList;
    public RecyclerView colorList;
    public RecyclerView colorRecycler;
    public RecyclerView shadowRecycler;
    public RecyclerView stickerList;
    public RecyclerView shapeList;
    public RelativeLayout adContainer;
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public MaxNativeAdLoader maxAdLoader;
    public RecyclerView fontList;
    public HorizontalScrollView scrollView;
    public ImageView acceptButton;
    public AppCompatTextView titleText2;
    public ImageView closeButton;
    public RelativeLayout shapeLayout;
    public RelativeLayout bottomLayout2;
    public RelativeLayout colorPanel;
    public RelativeLayout resetLayout;
    public RelativeLayout bottomLayout3;
    public RelativeLayout bottomLayout;
    public RelativeLayout bottomBar;
    public LinearLayout bottomPanel;
    public LinearLayout adTop;
    public RelativeLayout buttonViewContainer;
    public AppCompatImageView backIcon;
    public FrameLayout frameLayout;
    public AppCompatImageView doneStickerIcon;
    public LinearLayout mainLayout;
    public ImageView undoButton;
    public LinearLayout actionBar;
    public ImageView redoButton;
    public Bundle analyticsBundle = new Bundle();
    public Boolean flag;
    public final int bitmapCount;
    public final GlassCollage activity;
    public float scaleFactor;
    public float canvasWidth;
    public final ArrayList colorValues;
    public String currentPath;
    public Integer baseHeight;
    public Boolean refreshInsideActivity;
    public Boolean hasChanged;
    public String inputType;
    public Integer textBackgroundColor;
    public MaxAd maxAd;
    public final ArrayList items;
    public final Parameter defaultParameter;
    public Bundle savedMatrixBundle;
    public Boolean adShown;
    public ArrayList drawables;
    public ArrayList resources;
    public final Matrix[] matrices;
    public final Matrix[] savedMatrices;
    public Bitmap overlayBitmap;
    public final Bitmap[] darkToneArray;
    public final Boolean[] colorsApplied;
    public Bitmap backgroundBitmap;
    public final Bitmap[] filteredBitmaps;
    public final ArrayList<Boolean> itemFlags;
    public String type;
    public final HashMap<String, Boolean> shapeMap;
    public final HashMap<String, Boolean> frameMap;
    public final HashMap<String, Boolean> filterMap;
    public int selectedIndex;
    public final HashMap<String, Boolean> loadedKeys;
    public final HashMap<Integer, Boolean> selectedPositions;
    public final HashMap<Integer, Boolean> lockedPositions;
    public final HashMap<Integer, Boolean> loadedPositions;
    public final HashMap<Integer, Boolean> appliedPositions;

    static {
        DEFAULT_BLUR_LEVEL = 0;
    }

    public GlassCollage() {
        Boolean falseValue = Boolean.FALSE;
        flag = falseValue;
        // Sizes toolIcons, and must equal the eleven ratio button ids looked up in
        // selectRatioButton.
        bitmapCount = 11;
        activity = this;
        scaleFactor = 1.0F;
        canvasWidth = 1.0F;
        colorValues = new ArrayList<>();
        currentPath = "";
        baseHeight = 0;
        refreshInsideActivity = falseValue;
        hasChanged = falseValue;
        inputType = "";
        // Holds a color resource id, not a resolved color value.
        textBackgroundColor = com.syneno.snapcial.R.color.bg_text_1;
        maxAd = null;
        items = new ArrayList<>();
        defaultParameter = new Parameter();
        savedMatrixBundle = new Bundle();
        adShown = falseValue;
        drawables = new ArrayList<>();
        resources = new ArrayList<>();
        matrices = new Matrix[6];
        savedMatrices = new Matrix[6];
        overlayBitmap = null;
        darkToneArray = new Bitmap[6];
        // Entries start out null, not FALSE, so unboxing one before it is set throws.
        colorsApplied = new Boolean[6];
        backgroundBitmap = null;
        filteredBitmaps = new Bitmap[6];
        itemFlags = new ArrayList<>();
        type = "";
        shapeMap = new HashMap<>();
        frameMap = new HashMap<>();
        filterMap = new HashMap<>();
        // -1 means no item is selected.
        selectedIndex = -1;
        loadedKeys = new HashMap<>();
        selectedPositions = new HashMap<>();
        lockedPositions = new HashMap<>();
        loadedPositions = new HashMap<>();
        appliedPositions = new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    // Adds the path of every regular file in the folder, with the given flag for each.
    public static void collectFiles(String folderPath, List pathCollector, List flagCollector, boolean flag) throws IOException {
        File[] files = new File(folderPath).listFiles();
        // listFiles returns null for a missing folder or a non-directory, and then nothing is
        // added. Subfolders are skipped, not searched.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // The two lists grow in step, so the same index in each refers to the same
                    // file. Their order follows listFiles, which is unspecified.
                    flagCollector.add(flag);
                    pathCollector.add(file.getAbsolutePath());
                }
            }
        }
    }

    public static void addColors(int primary, int secondary, int tertiary, ArrayList list) {
        Colors colors = new Colors();
        colors.primary = primary;
        colors.secondary = secondary;
        colors.tertiary = tertiary;
        // Each call appends exactly one Colors entry.
        list.add(colors);
    }

    public final void resetTextEditing() {
        editText.setText("");
        editText.clearFocus();
        // If textDataList is null, items keeps its previous contents. Otherwise it is rebuilt to
        // hold only the current text entries.
        if (canvasLayout.textDataList != null) {
            ArrayList items = this.items;
            items.clear();
            if (canvasLayout.textDataList.size() > 0) {
                for (TextData data : (ArrayList<TextData>) canvasLayout.textDataList) {
                    // Each text entry is transformed by the collage's draw matrix before it is
                    // stored in items.
                    data.applyMatrix(collageView.drawMatrix);
                    items.add(data);
                }
            }
        }
        // The canvas is detached and nulled only after its text has been copied. Later text
        // editing needs a new canvas layout.
        rootLayout.removeView(canvasLayout);
        canvasLayout = null;
        collageView.postInvalidate();
        bottomLayout2.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);
    }

    public final void loadBannerAd(ArrayList<String> list) {
        LinearLayout linearLayout = (LinearLayout) findViewById(com.syneno.snapcial.R.id.ads_container_temp);
        if (list.size() > 0) {
            String key = list.get(0);
            // list.get(0) picks the provider. "Google_Banner" and "OpenBiding" leave the switch
            // and load through AdsUtility below. "Native_Banner" and "CUSTOM" return early, and
            // any other key shows nothing.
            switch (key) {
                case "Native_Banner":
                    linearLayout.setVisibility(View.VISIBLE);
                    // Needs a second entry holding the ad unit id. A one-element list throws
                    // IndexOutOfBoundsException here and in the AdsUtility call.
                    AdLoader.Builder builder = new AdLoader.Builder(this, list.get(1));
                    NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAdLoadedListener(this, linearLayout);
                    AdLoader.Builder builder2 = builder.forNativeAd(onNativeAdLoadedListener);
                    NativeAdListener nativeAdListener = new NativeAdListener(this, linearLayout);
                    AdLoader adLoader = builder2.withAdListener(nativeAdListener).build();
                    PathJoiner.load(adLoader);
                    return;
                case "Google_Banner":
                    break;
                case "OpenBiding":
                    linearLayout.setVisibility(View.VISIBLE);
                    break;
                case "CUSTOM":
                    CustomBannerKt.showCustomBanner(linearLayout, true);
                    return;
                default:
                    return;
            }
            new AdsUtility();
            AdsUtility.loadBanner(this, Boolean.FALSE, list.get(1), linearLayout, new BannerAdListener(this, linearLayout), new DefaultAdAction(9));
        } else if (AdConfigLookup.find(RoomDatabaseGst.adConfig, "Banner_Editor") == null && VersionKt.hasDefaultAdId("banner")) {
            new AdsUtility();
            AdsUtility.loadBanner(this, Boolean.FALSE, VersionKt.getDefaultAdId("banner"), linearLayout, new BannerAdCallback(), new DefaultAdAction2(6));
        }
    }

    public final void loadNativeAd(String id) {
        AdLoader adLoader = new AdLoader.Builder(this, id).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // Only stored here. Nothing in this listener shows the ad.
                nativeAd = unifiedNativeAd;
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // A fresh Bundle on every click keeps keys from earlier events out of this one.
                analyticsBundle = new Bundle();
                analyticsBundle.putString("ads", "google_native_back_dialog");
                analytics.logEvent("CollageScreen", analyticsBundle);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // When the Google native ad fails, the "Native_Back" priority list is fetched
                // again and passed back through provider selection.
                loadNativeAdByProvider(VersionKt.getAdPriority(GlassCollage.this, "Native_Back"));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build();
        PathJoiner.load(adLoader);
    }

    /**
     * priority holds the provider name at index 0 and the ad unit id at index 1. Names are
     * compared exactly, so "Mediuam_Rectangle" must keep the spelling used in the config. An
     * unknown name loads nothing.
     */
    public final void loadNativeAdByProvider(ArrayList<String> priority) {
        if (priority.size() > 0) {
            switch (priority.get(0)) {
                case "Google":
                    loadNativeAd(priority.get(1));
                    break;
                case "Mediuam_Rectangle":
                    ConstantKt.loadMediumRectangleAd(this, priority.get(1), new MediumRectangleAdCallback(this));
                    break;
                case "Facebook":
                    facebookNativeAd = new com.facebook.ads.NativeAd(this, priority.get(1));
                    FacebookAdListener adListener = new FacebookAdListener(this);
                    facebookNativeAd.loadAd(
                            facebookNativeAd.buildLoadAdConfig()
                                    .withAdListener(adListener).
                                    build());
                    break;
                case "Applovin":
                    // Applovin receives the whole priority list rather than just the id.
                    loadMaxNativeAd(priority, null);
                    break;
                case "OpenBiding":
                    loadNativeAd(priority.get(1));
                    break;
            }
        } else {
            // The default native id is a fallback only when the config has no "Native_Back" entry
            // at all.
            if (AdConfigLookup.find(RoomDatabaseGst.adConfig, "Native_Back") == null && VersionKt.hasDefaultAdId("native")) {
                loadNativeAd(VersionKt.getDefaultAdId("native"));
            }
        }
    }

    public final void clearOverlay() {
        // Only keys currently mapped to TRUE are switched to FALSE, and only those rows are
        // redrawn. Keys missing from loadedKeys stay missing.
        for (int i = 0; i < shapeAdapter.keys.size(); i++) {
            HashMap<String, Boolean> map = loadedKeys;
            if (map.containsKey(shapeAdapter.keys.get(i)) && map.get(shapeAdapter.keys.get(i)).booleanValue()) {
                map.put((String) shapeAdapter.keys.get(i), Boolean.FALSE);
                shapeAdapter.notifyItemChanged(i);
            }
        }

        bottomBar.setVisibility(View.GONE);
        bottomLayout3.setVisibility(View.GONE);
        findViewById(com.syneno.snapcial.R.id.llbtn).setVisibility(View.GONE);
        View view = collageView;
        // The overlay bitmap is dropped only when the collage view exists. Otherwise it keeps its
        // value.
        if (view != null) {
            overlayBitmap = null;
            view.invalidate();
        }
    }

    public final void runExecutorTask() {
        // Each call builds its own pool of 3 fixed threads with a bounded queue of 15, but only
        // the one background task is ever submitted to it.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
        new BackgroundTask().executeOnExecutor(executor, new String[0]);
        // shutdown() stops new submissions but lets the submitted task run to the end, so the
        // pool's threads finish once it completes.
        executor.shutdown();
    }

    public final void checkWatermarkReward() {
        // The loading dialog is shown before either branch, so both the reward path and the direct
        // export start with it visible.
        loadingDialog();
        if (AdsMasterKt.isAdEnabled("Reward_Watermark")) {
            removeWatermarkDialog(false, "No Thanks", null, new RewardListener(this));
        } else {
            // With the watermark reward ad disabled, the user counts as rewarded and export starts
            // at once.
            isRewarded = true;
            runExecutorTask();
        }
    }

    /**
     * index must lie in 0..10 and follows the order of the ids below. The icons are looked up
     * once, on the first call, and reused after that.
     */
    public final void selectRatioButton(int index) {
        if (toolIcons == null) {
            toolIcons = new AppCompatImageView[bitmapCount];
            toolIcons[0] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.buttonGlass11);
            toolIcons[1] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.button21);
            toolIcons[2] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.button12);
            toolIcons[3] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.button42);
            toolIcons[4] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.button23);
            toolIcons[5] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.button43);
            toolIcons[6] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.button34);
            toolIcons[7] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.button45);
            toolIcons[8] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.buttonGlass57);
            toolIcons[9] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.buttonGlass169);
            toolIcons[10] = (AppCompatImageView) findViewById(com.syneno.snapcial.R.id.buttonGlass916);
        }

        // Every icon is cleared before the chosen one gets the ratio background, so exactly one
        // stays highlighted.
        for (int i = 0; i < bitmapCount; i++) {
            toolIcons[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        Drawable res = getResources().getDrawable(com.syneno.snapcial.R.drawable.ratio);
        toolIcons[index].setBackground(res);
    }

    // Loads the overlay image from assets or a file and resets its placement on the collage.
    public final void loadOverlayBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inMutable = true;
            // Any path containing "android_asset" anywhere is read through the asset helper, which
            // does not use these options.
            if (path.contains("android_asset")) {
                overlayBitmap = Utility.getBitmapFromAsset(this, path);
            } else {
                // decodeFile returns null instead of throwing when the file cannot be decoded, so
                // the placement below is reset even then.
                overlayBitmap = BitmapFactory.decodeFile(path, options);
            }
            overlayMatrix.reset();
            overlayMatrix = null;
            collageView.overlayTransform.reset();
            CollageView view = collageView;
            view.overlayReset = true;
            view.overlayFlags[0] = false;
            view.invalidate();
        } catch (NullPointerException | OutOfMemoryError e) {
            Utility.onLoadFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
