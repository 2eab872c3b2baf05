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
import com.syneno.db.rooms.GlassShape;
import com.syneno.db.rooms.GlassSticker;
import com.syneno.db.rooms.dao.RoomDatabaseGst;
import com.syneno.jobs.VersionKtKt; import com.syneno.jobs.DefaultAdIdKt;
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





import pelroro.PlainAdLoad;

import pelroro.NativeAdLoadedListener;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.Toast;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import com.syneno.canvastext.CanvasTextView;
import com.syneno.gallerylib.GalleryUtility;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.MainActivity;
import com.syneno.snapcial.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syneno.AppConstantKt;
import com.syneno.games.GameConstantKtKt;
import com.syneno.snapcial.snapcialads.adscommon.CustomNativeAdsKt;

import com.syneno.snapcial.VideoLifecycleListener;
import com.syneno.SaveBitmapKt; import com.syneno.snapcial.VAppKtKt; import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager; import com.syneno.snapcial.activity.RemoveWatermarkListener;


import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.syneno.collagelib.ShapeLayout;
import com.syneno.gallerylib.GalleryActivity;
import com.syneno.jobs.BackgroundsJobs;
import com.syneno.snapcial.VApp;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;





import pelroro.PurchaseDialogCallback;
import androidx.cardview.widget.CardView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;


import pelroro.StickerClickListener;
import pelroro.ViewInflater;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Process;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import androidx.core.view.GestureDetectorCompat;
import com.elvalia.lyrebirdlibrary.BlurBuilderNormal;
import com.syneno.collagelib.Shape;
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryKt;

import android.graphics.Path;
import com.bramerel.collagelist.Collage;
import com.bramerel.collagelist.CollageLayout;
import com.bramerel.collagelist.MaskPair;

import android.view.MotionEvent;

import android.graphics.CornerPathEffect;
import android.view.GestureDetector;
import com.syneno.imagesavelib.LargeImageActivity;
import com.syneno.snapcial.activity.OpenPreviewActivity;
import com.syneno.snapcial.snapcialads.InterstitialAds;

/**
 * Editing screen for the glass collage. All toolbar and panel taps come through myClickHandler,
 * which changes visibility, selection flags on collageView and the text overlay in canvasLayout.
 *
 * Collage editor screen. The arrays bitmaps and bitmapLoaded, and the lists subLists and ftList,
 * are all indexed by the same cell position, so a position from a result must be valid in all
 * four.
 *
 * Collage editing screen. The arrays bitmapArray, bitmapLoaded, maskBitmaps, layerMatrices and
 * inverseMatrices are parallel and indexed by cell, and the view's activeCells and cellRects use
 * the same index.
 *
 * Activity holding the collage view, its pinch and tap listeners, and the task that renders and
 * saves the final image.
 */
@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {

    /**
     * Zero, assigned in the static initializer; TapListener copies it into a local when a single
     * tap ends.
     */
    public static final int DEFAULT_BLUR_LEVEL;

    public LinearLayout rootView;

    public Parameter setting;

    public AdView bannerAdView;

    /**
     * Created in onCreate and dismissed at the end of BitmapLoadTask.onPostExecute when it is
     * showing and the activity is not finishing.
     */
    public LoadingDialog loadingDialog;

    /** Set when the watermark reward was earned: the next save has no watermark and skips the interstitial. */
    public boolean isRewarded;

    /**
     * Places collageView.bitmap, the first photo, on screen. resetMainMatrix replaces it with a
     * matrix that covers fitOverlayRect and centres the overflow; onDraw calls that while it is
     * null, clampMatrices keeps it covering the rectangle, and the touch code snapshots it into
     * savedBaseMatrix.
     */
    public Matrix baseMatrix;

    /**
     * Photos decoded by BitmapLoadTask, with failed decodes dropped. Entry 0 becomes
     * collageView.bitmap and is the source of every mask and of backgroundBitmap; the array length
     * sets how many shapes each collage layout gets. onDestroy recycles every entry.
     */
    public Bitmap[] bitmaps;

    /**
     * Places the shape bitmap overlayBitmap. loadOverlayBitmap sets it to null so that the next
     * onDraw fits the new shape again, at the cover scale minus 0.15; the touch code copies it
     * into pieceMatrix when the shape is the target, and the save reads its scale and translation.
     */
    public Matrix bitmapMatrix;

    /**
     * Null until the first BitmapLoadTask.onPostExecute. A replacement photo removes the old view
     * from rootLayout and creates a new one, so any reference kept to the old view goes stale.
     */
    public CollageView collageView;

    /**
     * Places backgroundBitmap, the blurred glass layer, not the shape; getDrawMatrix returns it.
     * When it is null, onDraw runs fitBackgroundMatrix and rebuilds all six mask matrices with
     * fitMaskMatrix, which is how loadOverlayBitmap forces a fresh fit of everything behind the
     * shape.
     */
    public Matrix overlayMatrix;

    public int frameIndex;

    /**
     * The collage_main_layout container, looked up in onPostExecute where collageView is added;
     * the text overlay canvasLayout is also added to it and removed from it.
     */
    public RelativeLayout rootLayout;



    /**
     * One default Parameter per loaded photo, rebuilt on every BitmapLoadTask run.
     */
    public Parameter[] parameters;

    /**
     * The eleven ratio buttons, found lazily by selectRatioButton; the array index is the ratio
     * index that myClickHandler passes, 0 for 1:1 up to 10 for 9:16.
     */
    public AppCompatImageView[] toolIcons;

    public int selectedRatio;

    public TextView titleText;

    /**
     * Firebase Analytics instance from onCreate; most toolbar actions log a GlassEffectScreen
     * event with a one-entry bundle naming the action or ratio.
     */
    public FirebaseAnalytics analytics;

    public FilterAdapter filterAdapter;

    /**
     * Text overlay holding the TextData items; it exists only while the text editor is open.
     * buttonMirrorText creates it from items, and resetTextEditing copies its texts back into
     * items, removes it and sets it to null.
     */
    public CustomSnapcialRelativeLayout canvasLayout;

    public EasyRevealLinearLayout revealLayout;

    public RecyclerView.Adapter thumbnailAdapter;

    /**
     * Hidden edit box that receives the typed text; the keyboard listener reads it when the
     * keyboard closes and clears it after each commit.
     */
    public AppCompatEditText editText;

    /**
     * Shape list adapter, rebuilt by onActivityResult after a store visit. BitmapLoadTask picks
     * its row 2 as the starting shape, and clearOverlay walks its paths to clear the badges.
     */
    public FilterAdapter shapeAdapter;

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

    public LinearLayout bottomLayout;

    public RelativeLayout bottomBar;

    public LinearLayout bottomPanel;

    public LinearLayout adTop;

    public RelativeLayout buttonViewContainer;

    public ImageView backIcon;

    public FrameLayout frameLayout;

    public ImageView doneStickerIcon;

    public LinearLayout mainLayout;

    /**
     * Holds the actionEditorFonts view; myClickHandler swaps its image and background when
     * switching between the font list and the text color list.
     */
    public AppCompatImageView undoButton;

    public LinearLayout actionBar;

    /**
     * Holds the actionEditorColor view, the other half of the font and color toggle.
     */
    public AppCompatImageView redoButton;

    /**
     * Replaced by a new bundle before each native-ad click event, so each click event carries its
     * own extras.
     */
    public Bundle analyticsBundle = new Bundle();

    /**
     * From the intent extra isOpenGlassCollageActivity. After a rewarded save, true opens
     * OpenPreviewActivity and keeps this screen; false opens LargeImageActivity and finishes.
     */
    public Boolean flag;

    /**
     * Set to 11: the number of ratio buttons and the length of toolIcons, and the count
     * selectRatioButton loops over.
     */
    public final int bitmapCount;

    /**
     * This activity, used as the Context and Toast owner by the inner classes and by
     * BitmapLoadTask's decoding.
     */
    public final GlassCollage activity;

    /**
     * Width term of the chosen aspect ratio, such as 16 for 16:9, not a pixel size.
     * computeScaleFactors divides ratioHeight by it; the start value 1.0 with ratioHeight 1.0
     * means 1:1.
     */
    public float canvasWidth;

    /**
     * Palette filled in onCreate and shown by ColorAdapter. addSticker also reads entry 0 to tint
     * the mask of sticker slot 0.
     */
    public final ArrayList colorValues;


    /**
     * uuid of the text being edited, set when the user taps a text on canvasLayout. Empty means
     * the next committed input creates a new text; a non-empty value makes the keyboard listener
     * replace the text with that uuid.
     */
    public String currentPath;

    /**
     * Largest bottom of the visible window frame seen by the keyboard listener, taken as the
     * bottom with no keyboard; a smaller current bottom means the keyboard is open.
     */
    public Integer baseHeight;




    public MaxAd maxAd;

    /**
     * TextData that outlives canvasLayout: resetTextEditing refills it from the overlay, and
     * buttonMirrorText passes it to the next overlay it builds.
     */
    public final ArrayList items;

    /**
     * A fresh Parameter compared with parameter on img_close; a changed filterPosition replaces
     * parameter with a copy of this one.
     */
    public final Parameter defaultParameter;

    public Bundle savedMatrixBundle;

    /**
     * Flag read by the keyboard listener; while it is set, a layout pass with the keyboard open
     * clears it and refocuses editText instead of switching panels. Deselecting texts clears it.
     */
    public Boolean adShown;

    public ArrayList drawables;

    public ArrayList resources;

    /**
     * Draw matrices of the six sticker slots, indexed like bitmapArray. addSticker creates a
     * slot's matrix on first use and resets it on each replacement; fitRotatedBitmap swaps in a
     * new matrix for slot 0.
     */
    public final Matrix[] matrices;


    /**
     * The shape bitmap. The view draws it with a DST_OUT paint, so only its opaque pixels count,
     * as a hole cut into what was drawn before it. Null means no shape, and onDraw and the save
     * then draw the photo alone.
     */
    public Bitmap overlayBitmap;



    /**
     * Blurred copy of the first photo with a white tint, built in BitmapLoadTask.onPostExecute;
     * imgRotate replaces it with a rotated copy. Depending on collageView.dragging it fills the
     * shape hole or surrounds it.
     */
    public Bitmap backgroundBitmap;



    public String type;




    public int selectedIndex;

    /**
     * Shape paths the user has picked, mapped to true; FilterAdapter shows the done badge for each
     * true entry. Picking a shape adds an entry without clearing the others, and clearOverlay
     * turns every entry back to false.
     */
    public final HashMap<String, Boolean> loadedKeys;






    static {
        DEFAULT_BLUR_LEVEL = 0;
    }


    public GlassCollage() {
        Boolean falseValue = Boolean.FALSE;
        flag = falseValue;
        bitmapCount = 11;
        activity = this;
        canvasWidth = 1.0F;
        ratioHeight = 1.0F;
        colorValues = new ArrayList<>();
        currentPath = "";
        baseHeight = 0;
        hasChanges = falseValue;
        isImageSelectToggled = falseValue;
        fontName = "";
        colorRes = com.syneno.snapcial.R.color.bg_text_1;
        maxAd = null;
        items = new ArrayList<>();
        defaultParameter = new Parameter();
        savedMatrixBundle = new Bundle();
        adShown = falseValue;
        drawables = new ArrayList<>();
        resources = new ArrayList<>();
        matrices = new Matrix[6];
        layerMatrices = new Matrix[6];
        overlayBitmap = null;
        bitmapArray = new Bitmap[6];
        opacity = new Boolean[6];
        backgroundBitmap = null;
        maskBitmaps = new Bitmap[6];
        checkedStates = new ArrayList<>();
        type = "";
        doneMapOne = new HashMap<>();
        doneMapTwo = new HashMap<>();
        colorLoadedMap = new HashMap<>();
        selectedIndex = -1;
        loadedKeys = new HashMap<>();
        colorFlagsMapOne = new HashMap<>();
        colorFlagsMapTwo = new HashMap<>();
        colorFlagsMapThree = new HashMap<>();
        colorFlagsMapFour = new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
    }


    // Adds the path of every regular file in the folder, with the given flag for each.
    /**
     * Ids of the glass store's items (shapes or stickers) that the store has downloaded: each has a
     * saved-material row, and its files lie in the download folder named by the id.
     */
    public static List downloadedIds(List items) {
        List ids = new ArrayList();
        for (Object item : items) {
            // Anything that is not a GlassShape is cast to GlassSticker, so a list of another type
            // throws ClassCastException, which the adapter constructors catch as Exception.
            String id = item instanceof GlassShape ? ((GlassShape) item).getId() : ((GlassSticker) item).getId();
            // A saved-material row for the id is the test for a finished download; ids keep the
            // input order, and an empty list gives an empty result.
            if (RoomDatabaseGst.Companion.getSaveMaterialDao().getData(id) != null) ids.add(id);
        }
        return ids;
    }

    /**
     * Appends one path and one flag per regular file in the folder, so both lists grow by the same
     * count and stay index-aligned. Subfolders are skipped; a missing folder, or a path that is
     * not a folder, makes listFiles return null and nothing is added. The file order is whatever
     * listFiles returns.
     */
    public static void collectFiles(String folderPath, List pathCollector, List flagCollector, boolean flag) throws IOException {
        File[] files = new File(folderPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    flagCollector.add(flag);
                    pathCollector.add(file.getAbsolutePath());
                }
            }
        }
    }


    /**
     * Appends one Colors entry holding the three channel values as r, g and b, in that order.
     */
    public static void addColors(int primary, int secondary, int tertiary, ArrayList list) {
        Colors colors = new Colors();
        colors.r = primary;
        colors.g = secondary;
        // ColorAdapter turns each entry into Color.rgb, so each channel should lie in 0..255.
        colors.b = tertiary;
        list.add(colors);
    }


    /**
     * Closes the text editor. The texts on canvasLayout are copied into items, each first re-based
     * through updateInverseMatrix with the view's drawMatrix, so they survive the removal of the
     * overlay. If textDataList is null, items keeps its earlier content.
     */
    public final void resetTextEditing() {
        editText.setText("");
        editText.clearFocus();
        if (canvasLayout.textDataList != null) {
            ArrayList items = this.items;
            items.clear();
            if (canvasLayout.textDataList.size() > 0) {
                for (TextData data : (ArrayList<TextData>) canvasLayout.textDataList) {
                    data.updateInverseMatrix(collageView.drawMatrix);
                    items.add(data);
                }
            }
        }
        // The keyboard listener is removed before canvasLayout is nulled; left attached, its
        // commit path would still reach canvasLayout after the keyboard closes.
        if (keyboardListener != null) {
            actionBar.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
        // With canvasLayout null, the next buttonMirrorText tap builds a new overlay from items.
        rootLayout.removeView(canvasLayout);
        canvasLayout = null;
        collageView.postInvalidate();
        // The main option row returns and both editor panels are hidden.
        bottomLayout2.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.GONE);
    }


    /**
     * Shows the editor banner in ads_container_temp. The list holds the network key at index 0 and
     * the ad unit id at index 1. Native_Banner loads a native ad and hides the container on
     * failure; Google_Banner and OpenBiding leave the switch and load a Google banner, OpenBiding
     * first making the container visible; CUSTOM shows a custom banner; any other key shows
     * nothing.
     */
    public final void loadBannerAd(ArrayList<String> list) {
        LinearLayout linearLayout = (LinearLayout) findViewById(com.syneno.snapcial.R.id.ads_container_temp);
        if (list.size() > 0) {
            String key = list.get(0);
            switch (key) {
                case "Native_Banner":
                    linearLayout.setVisibility(View.VISIBLE);
                    AdLoader.Builder builder = new AdLoader.Builder(this, list.get(1));
                    NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener = new NativeAdLoadedListener(this, linearLayout);
                    AdLoader.Builder builder2 = builder.forNativeAd(onNativeAdLoadedListener);
                    AdListener nativeAdListener = new AdListener() { @Override public void onAdFailedToLoad(LoadAdError error) { linearLayout.setVisibility(View.GONE); } };
                    AdLoader adLoader = builder2.withAdListener(nativeAdListener).build();
                    PlainAdLoad.load(adLoader);
                    return;
                case "Google_Banner":
                    break;
                case "OpenBiding":
                    linearLayout.setVisibility(View.VISIBLE);
                    break;
                case "CUSTOM":
                    CustomBannerKt.showCustomBanner(linearLayout);
                    return;
                default:
                    return;
            }
            new AdsUtility();
            AdsUtility.loadGoogleBanner(this, false, list.get(1), linearLayout, new PlainAdLoad(), new GalleryActivity.EmptyAdCallback());
        } else if (RoomDatabaseGst.Companion.getLiveAdsDao().getData("Banner_Editor") == null && DefaultAdIdKt.hasDefaultAdId("banner")) {
            new AdsUtility();
            AdsUtility.loadGoogleBanner(this, false, DefaultAdIdKt.getDefaultAdId("banner"), linearLayout, new PlainAdLoad(), new GalleryActivity.EmptyAdCallback());
        }
    }


    /**
     * Loads a Google native ad for the exit dialog and keeps it in nativeAd; onBackPressed renders
     * it later. A failure asks loadAdsForPlacement for the Native_Back list again and passes it to
     * loadNativeAdByProvider, which picks the network from that list.
     */
    public final void loadNativeAd(String id) {
        AdLoader adLoader = new AdLoader.Builder(this, id).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                nativeAd = unifiedNativeAd;
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Each click logs its own CollageScreen event under the ads key.
                analyticsBundle = new Bundle();
                analyticsBundle.putString("ads", "google_native_back_dialog");
                analytics.logEvent("CollageScreen", analyticsBundle);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                loadNativeAdByProvider(VersionKtKt.loadAdsForPlacement(GlassCollage.this, "Native_Back"));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build();
        PlainAdLoad.load(adLoader);
    }


    /**
     * Starts the exit-dialog ad for the network at index 0 with the unit id at index 1. Each
     * network fills a different field: Google and OpenBiding set nativeAd, Mediuam_Rectangle sets
     * adView, Facebook sets nativeAd_fb once loaded, and Applovin sets nativeAdnice. onBackPressed
     * checks those fields in its own order. An unknown key starts nothing.
     */
    public final void loadNativeAdByProvider(ArrayList<String> priority) {
        if (priority.size() > 0) {
            switch (priority.get(0)) {
                case "Google":
                    loadNativeAd(priority.get(1));
                    break;
                case "Mediuam_Rectangle":
                    // The Kotlin callback receives the loaded banner and must return Unit, hence
                    // kotlin.Unit.INSTANCE.
                    com.syneno.snapcial.snapcialads.adscommon.GoogleBannerLoadersKt.loadMediumRectangle(this, priority.get(1), loaded -> { adView = loaded; return kotlin.Unit.INSTANCE; });
                    break;
                case "Facebook":
                    facebookNativeAd = new com.facebook.ads.NativeAd(this, priority.get(1));
                    // Only onAdLoaded stores the ad, so an error leaves nativeAd_fb as it was.
                    com.facebook.ads.NativeAdListener adListener = new com.facebook.ads.NativeAdListener() { public void onMediaDownloaded(com.facebook.ads.Ad ad) {} public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {} public void onAdLoaded(com.facebook.ads.Ad ad) { nativeAd_fb = facebookNativeAd; } public void onAdClicked(com.facebook.ads.Ad ad) {} public void onLoggingImpression(com.facebook.ads.Ad ad) {} };
                    facebookNativeAd.loadAd(
                            facebookNativeAd.buildLoadAdConfig()
                                    .withAdListener(adListener).
                                    build());
                    break;
                case "Applovin":
                    loadNativeAd(priority, null);
                    break;
                case "OpenBiding":
                    loadNativeAd(priority.get(1));
                    break;
            }
        } else {
            // Empty list: the default native id is used only when Native_Back has no live
            // configuration row and a default exists.
            if (RoomDatabaseGst.Companion.getLiveAdsDao().getData("Native_Back") == null && DefaultAdIdKt.hasDefaultAdId("native")) {
                loadNativeAd(DefaultAdIdKt.getDefaultAdId("native"));
            }
        }
    }


    public final void clearOverlay() {
        // Every picked shape path is set back to false, and only rows whose value changed are
        // rebound.
        for (int i = 0; i < shapeAdapter.paths.size(); i++) {
            HashMap<String, Boolean> map = loadedKeys;
            if (map.containsKey(shapeAdapter.paths.get(i)) && map.get(shapeAdapter.paths.get(i)).booleanValue()) {
                map.put((String) shapeAdapter.paths.get(i), Boolean.FALSE);
                shapeAdapter.notifyItemChanged(i);
            }
        }

        // The rotate button, the reverse button and the llbtn bar are hidden with the shape.
        bottomBar.setVisibility(View.GONE);
        bottomLayout3.setVisibility(View.GONE);
        findViewById(com.syneno.snapcial.R.id.llbtn).setVisibility(View.GONE);
        View view = collageView;
        // collageView is null before the first photo load finishes. Once it exists, nulling
        // overlayBitmap makes onDraw take the branches that draw the photo alone; bitmapMatrix
        // stays as it was.
        if (view != null) {
            overlayBitmap = null;
            view.invalidate();
        }
    }


    /**
     * Runs one BackgroundTask save on its own pool of three threads with a queue of fifteen.
     * shutdown right after submitting still lets the queued task run and then lets the threads
     * end, so each save leaves no pool behind.
     */
    public final void runExecutorTask() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
        new BackgroundTask().executeOnExecutor(executor, new String[0]);
        executor.shutdown();
    }


    /**
     * Entry point of a save, from the save button and the exit dialog's yes button. The loading
     * dialog is shown first. With the Reward_Watermark placement live, the reward dialog decides
     * isRewarded, and success, failure and cancel each still run the save. Otherwise isRewarded is
     * set directly, so that save has no watermark and skips the save interstitial.
     */
    public final void checkWatermarkReward() {
        showLoadingDialog();
        if (AdsMasterKt.isLiveAdsEnabled("Reward_Watermark")) {
            showRemoveWatermarkDialog(false, "No Thanks", null, new RemoveWatermarkListener() { public void onWatermarkRemoveStart() {} public void onWatermarkRemoveSuccess() { isRewarded = true; runExecutorTask(); } public void onWatermarkRemoveFailed() { runExecutorTask(); } public void onWatermarkRemoveCancel() { runExecutorTask(); } });
        } else {
            isRewarded = true;
            runExecutorTask();
        }
    }


    /**
     * Highlights the ratio button at index and clears the rest. The buttons are looked up once, on
     * the first call; index follows the order used in myClickHandler, 0 for 1:1 to 10 for 9:16,
     * and anything outside 0..10 throws ArrayIndexOutOfBoundsException.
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

        // Every button first gets a transparent background, so exactly one shows the ratio
        // drawable afterwards.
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
            // Asset paths contain android_asset and go through Utility; any other path is decoded
            // from file as a mutable ARGB_8888 bitmap, and a file that fails to decode leaves
            // overlayBitmap null, which onDraw treats as no shape.
            if (path.contains("android_asset")) {
                overlayBitmap = Utility.getBitmapFromAsset(this, path);
            } else {
                overlayBitmap = BitmapFactory.decodeFile(path, options);
            }
            // Nulling overlayMatrix and bitmapMatrix makes the next onDraw refit the glass
            // background, all six masks and the new shape. On the call from BitmapLoadTask
            // overlayMatrix is still null, so reset throws; the catch below takes it after
            // overlayBitmap is already set, and the first onDraw then fits everything.
            overlayMatrix.reset();
            overlayMatrix = null;
            bitmapMatrix = null;
            CollageView view = collageView;
            // dragging false returns to the normal draw order, the photo inside the shape, and
            // slot 0 is deselected so its handles disappear.
            view.dragging = false;
            view.activeCells[0] = false;
            view.invalidate();
        } catch (NullPointerException | OutOfMemoryError e) {
            Utility.collectGarbage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Per sticker slot: true when the sticker came back from GlassCustomTextStickerActivity, false
     * when it was picked from the sticker list. A true slot gets the top-left edit handle in
     * onDraw, and a touch on that handle reopens the text editor.
     */
    public Boolean[] opacity;


    public float width;


    /**
     * Per slot text data list sent to and received from GlassCustomTextStickerActivity; addSticker
     * creates it with six entries, and onTouchEvent checks it before reopening the editor for a
     * slot.
     */
    public ArrayList<ArrayList<String>> toppest;

    /**
     * Per slot font list paired with toppest at the same index; the two are stored together.
     */
    public ArrayList<ArrayList<String>> bottomst;

    public String path;

    public FirebaseAnalytics firebaseAnalytics;

    public Bundle params = new Bundle();

    /**
     * MAX native ad loader created by loadNativeAd(ArrayList, LinearLayout); each call replaces
     * it.
     */
    public MaxNativeAdLoader nativenice;

    /**
     * The MAX native ad currently kept; it is destroyed when a newer one arrives.
     */
    public MaxAd nativeAdnice;

    public ColorAdapter colorAdapter;

    public Boolean isNativeBackFirst;


    public TextView title;

    public RelativeLayout mainLinear;



    /**
     * Puts a sticker into the first slot, in index order, that is selected or empty, so a selected
     * sticker is replaced and otherwise the next free slot is used. bitmapProcessed marks a text
     * sticker from GlassCustomTextStickerActivity, and adjust and filter are its text and font
     * lists. A failed decode or low memory ends in the catch, leaving that slot without a usable
     * bitmap.
     */
    public final void addSticker(String path, Boolean bitmapProcessed, ArrayList<String> adjust, ArrayList<String> filter) {
        Bitmap[] mBitmaps = this.maskBitmaps;
        this.actionLayout.setVisibility(View.VISIBLE);
        // toppest and bottomst get six entries on first use, so the later set calls by slot index
        // stay in range.
        if (this.toppest == null) {
            this.toppest = new ArrayList<>();
            this.bottomst = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                ArrayList<String> arrayList = new ArrayList<>();
                this.toppest.add(arrayList);
                this.bottomst.add(arrayList);
            }
        }
        Bitmap bm;
        Canvas canvas;
        try {
            // Set the options
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inMutable = true;
            // Load the image into the first selected or empty slot
            if (this.collageView.activeCells[0] || this.bitmapArray[0] == null) {
                this.opacity[0] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmapArray[0] = Utility.getBitmapFromAsset(this, path);
                else this.bitmapArray[0] = BitmapFactory.decodeFile(path, options);
                // Cover scale minus 0.8. With fitOverlayRect 1080 by 1080 and a 540 by 540
                // sticker, both ratios are 2, factor is 1.2, the sticker is drawn 648 wide, and
                // translateX is left minus (648 − 1080) / 2, that is left + 216, centring it. The
                // factor stays positive only while the cover scale exceeds 0.8.
                float scaleX = this.collageView.fitOverlayRect.width() / this.bitmapArray[0].getWidth();
                float scaleY = this.collageView.fitOverlayRect.height() / this.bitmapArray[0].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.collageView.fitOverlayRect.top - (this.bitmapArray[0].getHeight() * factor - this.collageView.fitOverlayRect.height()) / 2f;
                float translateX = this.collageView.fitOverlayRect.left - (this.bitmapArray[0].getWidth() * factor - this.collageView.fitOverlayRect.width()) / 2f;
                // The slot's matrix is created on first use and reset here, so a replacement
                // sticker starts from the new placement rather than the old one.
                if (this.matrices[0] == null) this.matrices[0] = new Matrix();
                this.matrices[0].reset();
                this.matrices[0].postScale(factor, factor);
                this.matrices[0].postTranslate(translateX, translateY);
                CollageView.getTransformMatrix(this.collageView).reset();
                // Selecting the slot makes onDraw draw its frame and handles, which also fills
                // cellRects for later touch tests.
                this.collageView.activeCells[0] = true;
                // Slot 0's mask: the first photo at 40 percent size, blurred and then tinted with
                // palette entry 0.
                int new_width = Math.round(this.bitmaps[0].getWidth() * 0.4f);
                int new_height = Math.round(this.bitmaps[0].getHeight() * 0.4f);
                bm = Bitmap.createScaledBitmap(this.bitmaps[0], new_width, new_height, false);
                RenderScript rs = RenderScript.create(this);
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation tmpIn = Allocation.createFromBitmap(rs, bm);
                // blur the scaled copy in several passes
                float[] radius = {25f, 20f, 7f, 4f, 2.5f, 1.5f, 0.1f};
                // Input and output are the same allocation, so each of the seven passes blurs the
                // result of the one before; ScriptIntrinsicBlur accepts radii above 0 and up to
                // 25.
                theIntrinsic.setInput(tmpIn);
                for (int i = 0; i < 7; i++) {
                    theIntrinsic.setRadius(radius[i]);
                    theIntrinsic.forEach(tmpIn);
                }
                tmpIn.copyTo(bm);
                canvas = new Canvas(bm);
                // Alpha 150 out of 255 lays the palette color over the blur at about 59 percent
                // opacity.
                canvas.drawColor(Color.argb(150, ((Colors) (this.colorValues.get(0))).r, ((Colors) (this.colorValues.get(0))).g, ((Colors) (this.colorValues.get(0))).b), PorterDuff.Mode.SRC_OVER);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                mBitmaps[0] = bm;
                if (bm != null) {
                    // The clip rectangle is fitted to the new mask's size before the redraw.
                    this.collageView.fitClipRect(bm.getWidth(), mBitmaps[0].getHeight());
                    this.collageView.postInvalidate();
                }
                // Text and font lists are kept only for a processed sticker with both lists
                // present, so a sticker picked from the list leaves the slot's lists as they were.
                if (this.opacity[0] && adjust != null && filter != null) {
                    this.toppest.set(0, adjust);
                    this.bottomst.set(0, filter);
                }
            } else if (this.collageView.activeCells[1] || this.bitmapArray[1] == null) {
                // Slot 1 gets the same placement and selection as slot 0, without a new mask;
                // slots 2 to 5 below repeat it.
                this.opacity[1] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmapArray[1] = Utility.getBitmapFromAsset(this, path);
                else this.bitmapArray[1] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.collageView.fitOverlayRect.width() / this.bitmapArray[1].getWidth();
                float scaleY = this.collageView.fitOverlayRect.height() / this.bitmapArray[1].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.collageView.fitOverlayRect.top - (this.bitmapArray[1].getHeight() * factor - this.collageView.fitOverlayRect.height()) / 2f;
                float translateX = this.collageView.fitOverlayRect.left - (this.bitmapArray[1].getWidth() * factor - this.collageView.fitOverlayRect.width()) / 2f;
                if (this.matrices[1] == null) this.matrices[1] = new Matrix();
                this.matrices[1].reset();
                this.matrices[1].postScale(factor, factor);
                this.matrices[1].postTranslate(translateX, translateY);
                CollageView.getTransformMatrix(this.collageView).reset();
                this.collageView.activeCells[1] = true;
                if (this.opacity[1] && adjust != null && filter != null) {
                    this.toppest.set(1, adjust);
                    this.bottomst.set(1, filter);
                }
            } else if (this.collageView.activeCells[2] || this.bitmapArray[2] == null) {
                this.opacity[2] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmapArray[2] = Utility.getBitmapFromAsset(this, path);
                else this.bitmapArray[2] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.collageView.fitOverlayRect.width() / this.bitmapArray[2].getWidth();
                float scaleY = this.collageView.fitOverlayRect.height() / this.bitmapArray[2].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.collageView.fitOverlayRect.top - (this.bitmapArray[2].getHeight() * factor - this.collageView.fitOverlayRect.height()) / 2f;
                float translateX = this.collageView.fitOverlayRect.left - (this.bitmapArray[2].getWidth() * factor - this.collageView.fitOverlayRect.width()) / 2f;
                if (this.matrices[2] == null) this.matrices[2] = new Matrix();
                this.matrices[2].reset();
                this.matrices[2].postScale(factor, factor);
                this.matrices[2].postTranslate(translateX, translateY);
                CollageView.getTransformMatrix(this.collageView).reset();
                this.collageView.activeCells[2] = true;
                if (this.opacity[2] && adjust != null && filter != null) {
                    this.toppest.set(2, adjust);
                    this.bottomst.set(2, filter);
                }
            } else if (this.collageView.activeCells[3] || this.bitmapArray[3] == null) {
                this.opacity[3] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmapArray[3] = Utility.getBitmapFromAsset(this, path);
                else this.bitmapArray[3] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.collageView.fitOverlayRect.width() / this.bitmapArray[3].getWidth();
                float scaleY = this.collageView.fitOverlayRect.height() / this.bitmapArray[3].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.collageView.fitOverlayRect.top - (this.bitmapArray[3].getHeight() * factor - this.collageView.fitOverlayRect.height()) / 2f;
                float translateX = this.collageView.fitOverlayRect.left - (this.bitmapArray[3].getWidth() * factor - this.collageView.fitOverlayRect.width()) / 2f;
                if (this.matrices[3] == null) this.matrices[3] = new Matrix();
                this.matrices[3].reset();
                this.matrices[3].postScale(factor, factor);
                this.matrices[3].postTranslate(translateX, translateY);
                CollageView.getTransformMatrix(this.collageView).reset();
                this.collageView.activeCells[3] = true;
                if (this.opacity[3] && adjust != null && filter != null) {
                    this.toppest.set(3, adjust);
                    this.bottomst.set(3, filter);
                }
            } else if (this.collageView.activeCells[4] || this.bitmapArray[4] == null) {
                this.opacity[4] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmapArray[4] = Utility.getBitmapFromAsset(this, path);
                else this.bitmapArray[4] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.collageView.fitOverlayRect.width() / this.bitmapArray[4].getWidth();
                float scaleY = this.collageView.fitOverlayRect.height() / this.bitmapArray[4].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.collageView.fitOverlayRect.top - (this.bitmapArray[4].getHeight() * factor - this.collageView.fitOverlayRect.height()) / 2f;
                float translateX = this.collageView.fitOverlayRect.left - (this.bitmapArray[4].getWidth() * factor - this.collageView.fitOverlayRect.width()) / 2f;
                if (this.matrices[4] == null) this.matrices[4] = new Matrix();
                this.matrices[4].reset();
                this.matrices[4].postScale(factor, factor);
                this.matrices[4].postTranslate(translateX, translateY);
                CollageView.getTransformMatrix(this.collageView).reset();
                this.collageView.activeCells[4] = true;
                if (this.opacity[4] && adjust != null && filter != null) {
                    this.toppest.set(4, adjust);
                    this.bottomst.set(4, filter);
                }
            } else if (this.collageView.activeCells[5] || this.bitmapArray[5] == null) {
                this.opacity[5] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmapArray[5] = Utility.getBitmapFromAsset(this, path);
                else this.bitmapArray[5] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.collageView.fitOverlayRect.width() / this.bitmapArray[5].getWidth();
                float scaleY = this.collageView.fitOverlayRect.height() / this.bitmapArray[5].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.collageView.fitOverlayRect.top - (this.bitmapArray[5].getHeight() * factor - this.collageView.fitOverlayRect.height()) / 2f;
                float translateX = this.collageView.fitOverlayRect.left - (this.bitmapArray[5].getWidth() * factor - this.collageView.fitOverlayRect.width()) / 2f;
                if (this.matrices[5] == null) this.matrices[5] = new Matrix();
                this.matrices[5].reset();
                this.matrices[5].postScale(factor, factor);
                this.matrices[5].postTranslate(translateX, translateY);
                CollageView.getTransformMatrix(this.collageView).reset();
                this.collageView.activeCells[5] = true;
                if (this.opacity[5] && adjust != null && filter != null) {
                    this.toppest.set(5, adjust);
                    this.bottomst.set(5, filter);
                }
            } else {
                // All six slots hold a sticker and none is selected, so nothing is replaced.
                Toast.makeText(this.activity, "Maximum 6 sticker add.\n Tap Sticker to change it.", Toast.LENGTH_SHORT).show();
            }
            // animating false takes the shape out of focus; imgRotate then rotates slot 0 instead
            // of the glass background.
            this.buttonViewLayout.setVisibility(View.GONE);
            this.collageView.animating = false;
            this.collageView.invalidate();
        } catch (NullPointerException | OutOfMemoryError ex) {
            Utility.collectGarbage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads an AppLovin MAX native ad with the unit id at index 1 into a view built by AdsUtility.
     * A loaded ad replaces and destroys the previous one and, when nativeContainer is given, is
     * shown in it; without a container it is only kept in nativeAdnice. A failure asks for the
     * Native_Back list again and hands it to loadNativeAdByProvider.
     */
    public final void loadNativeAd(final ArrayList<String> arrayList, final LinearLayout nativeContainer) {
        nativenice = new MaxNativeAdLoader(arrayList.get(1), this);
        AdsUtility adsUtility = new AdsUtility();
        nativenice.loadAd(adsUtility.createNativeAdView(this));
        nativenice.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                if (nativeAdnice != null) nativenice.destroy(nativeAdnice);
                nativeAdnice = ad;
                if (nativeContainer != null) {
                    nativeContainer.setVisibility(View.VISIBLE);
                    nativeContainer.removeAllViews();
                    nativeContainer.addView(nativeAdView);
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                loadNativeAdByProvider(VersionKtKt.loadAdsForPlacement(GlassCollage.this, "Native_Back"));
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
    }

    /**
     * Current filter parameters; img_close restores a copy of defaultParameter when its
     * filterPosition has changed.
     */
    public Parameter parameter;

    /**
     * Display height in pixels from onCreate. It centres the collage vertically in updateShapeSize
     * and bounds the mattes in onDraw.
     */
    public int canvasHeight;

    /**
     * Display width in pixels from onCreate and the base size of the collage: the collage
     * rectangle is widthRatio and heightRatio times this value, and resizeLayouts and the save
     * both scale from it.
     */
    public int canvasWidth2;

    public StickerAdapter stickerAdapter;

    /**
     * Text color list, shown in place of fontList by the color tab of the text editor.
     */
    public RecyclerView editorColorList;

    /**
     * The layoutBtnView panel; hidden when a sticker is added and when the shape is reversed or
     * rotated.
     */
    public RelativeLayout buttonViewLayout;

    public Bundle extras = new Bundle();

    public Boolean initialized;

    /**
     * Height term of the chosen aspect ratio, paired with canvasWidth; 16 for 9:16.
     */
    public float ratioHeight;

    /**
     * False until the keyboard listener first sees the keyboard open; until then the listener only
     * waits for that opening and clears editText, committing nothing.
     */
    public Boolean hasChanges;


    /**
     * Font given to new or edited text; an empty value means no font is applied and the TextData
     * default stays.
     */
    public String fontName;


    /**
     * Color resource for new or edited text; it starts as bg_text_1, and 0 keeps the TextData
     * default color.
     */
    public Integer colorRes;

    /**
     * Sticker bitmap of each of the six slots; null marks a free slot that addSticker may fill.
     * Touching the top-right handle of a sticker sets its slot back to null.
     */
    public Bitmap[] bitmapArray;

    public Boolean[] cellStates;

    /**
     * Flags set back to false, one by one, when img_close is tapped.
     */
    public ArrayList<Boolean> checkedStates;

    public HashMap<Integer, Boolean> itemStates;


    /**
     * Routes toolbar and panel taps by view id; listeners in onCreate also call it with the
     * img_done view. The imgReverse check stands apart from the chain that follows, so after it
     * the chain still runs and finds no other match.
     */
    public void myClickHandler(View view) {
        if (view.getId() == R.id.imgReverse) {
            extras = new Bundle();
            extras.putString("menu", "reverse_shape");
            analytics.logEvent("GlassEffectScreen", extras);
            // Flipping dragging swaps the draw order in onDraw and in the save: false shows the
            // photo inside the shape over the blur, true shows the blur inside the shape over the
            // photo.
            collageView.dragging = !collageView.dragging;
            colorList.setVisibility(View.GONE);
            buttonViewLayout.setVisibility(View.GONE);
            collageView.invalidate();
            // Night mode retints only the color button; day mode resets the title and both color
            // views to their light colors.
            if (MainActivity.isNightMode) {
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
            } else {
                titleText.setTextColor(getResources().getColor(R.color.black));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        }
        // Opens the text editor: the hidden editText gets focus and the keyboard, and canvasLayout
        // is built on first use from items, with a callback that loads a tapped text into editText
        // and keeps its uuid in currentPath.
        if (view.getId() == R.id.buttonMirrorText) {
            editText.setText("");
            editText.clearFocus();
            backIcon.setVisibility(View.VISIBLE);
            doneStickerIcon.setVisibility(View.VISIBLE);
            bottomLayout2.setVisibility(View.VISIBLE);
            bottomLayout2.bringToFront();
            editText.requestFocus();
            collageView.invalidate();
            currentPath = "";
            editText.setText("");
            colorPanel.setVisibility(View.VISIBLE);
            colorPanel.bringToFront();
            if (canvasLayout == null) {
                canvasLayout = new CustomSnapcialRelativeLayout(GlassCollage.this, items, collageView.drawMatrix, data -> { currentPath = data.uuid; editText.setText(data.text); });
                rootLayout.addView(canvasLayout);
            } else {
                // Reopening deselects every text and clears currentPath, so the next input adds a
                // new text instead of replacing one.
                if (canvasLayout.textViews != null) {
                    for (Object obj : canvasLayout.textViews) {
                        adShown = false;
                        currentPath = "";
                        CanvasTextView textView = (CanvasTextView) obj;
                        textView.setTextSelected(false);
                    }
                }
            }
            bottomLayout2.setVisibility(View.VISIBLE);
            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            bottomLayout2.requestFocus();
            // The keyboard request runs 100 ms later from a posted runnable.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(editText, 0);
                }
            }, 100);

            // Panel heights: editeTextHeight is the action bar height plus _5sdp. With a 168 px
            // action bar, _5sdp of 15 px, a collage 1080 px high and a 2400 px root view,
            // bottomPanel becomes 1080 − 183 = 897 px and actionBar 91.5 + 800, so 891 px.
            float heightActionBar = 0;
            TypedValue tv = new TypedValue();
            if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                heightActionBar = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

            }

            float editeTextHeight = heightActionBar + getResources().getDimension(R.dimen._5sdp);


            bottomPanel.getLayoutParams().height = (int) (collageView.fitOverlayRect.height() - editeTextHeight);

            final View rootView = this.getWindow().getDecorView().getRootView();
            actionBar.getLayoutParams().height = (int) (editeTextHeight / 2 + rootView.getHeight() / 3);

            // Watches the keyboard: once it closes, the typed text is added or the selected text is replaced
            if (keyboardListener != null)
                actionBar.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            // Any earlier watcher was removed just before, so only this one reacts to the layout
            // passes of this editor session.
            actionBar.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener =

                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {

                            // r.bottom is the bottom of the visible window area. baseHeight only
                            // grows, so it holds the bottom seen with the keyboard closed, and
                            // difference is the keyboard's height, 0 when it is closed.
                            Rect r = new Rect();
                            rootView.getWindowVisibleDisplayFrame(r);
                            int currentRootHeight = r.bottom;
                            if (currentRootHeight > baseHeight)
                                baseHeight = r.bottom;

                            int difference = baseHeight - currentRootHeight;

                            // First phase: wait for the first keyboard opening, then set
                            // hasChanges and clear editText; nothing is committed before that.
                            if (!hasChanges) {
                                if (difference > 0) {
                                    hasChanges = true;
                                    editText.requestFocus();
                                    editText.setText("");
                                }
                            } else {
                                // While adShown is set, a pass with the keyboard open clears it
                                // and refocuses editText, skipping the panel switch for that pass.
                                if (adShown) {
                                    if (difference != 0) {
                                        adShown = false;
                                        editText.requestFocus();
                                    }
                                } else if (difference == 0) {
                                    String input = editText.getText().toString();
                                    if (!input.isEmpty()) {
                                        editText.setText("");
                                        if (!currentPath.isEmpty()) {
                                            int i = 0;
                                            // set replaces an element without a structural change,
                                            // so the for-each does not throw
                                            // ConcurrentModificationException. currentPath is
                                            // cleared on the match, so the remaining texts compare
                                            // against an empty string.
                                            for (TextData textData : (ArrayList<TextData>) canvasLayout.textDataList) {
                                                if (textData.uuid.equals(currentPath)) {
                                                    currentPath = "";
                                                    TextData newTextData = new TextData(textData, input);
                                                    // Font and color are applied only when set; colorRes
                                                    // 0 keeps the TextData default color.
                                                    if (!fontName.isEmpty())
                                                        newTextData.applyFont(fontName, GlassCollage.this, false, false, false, false);
                                                    if (colorRes != 0)
                                                        newTextData.fillPaint.setColor(getResources().getColor(colorRes));

                                                    canvasLayout.textDataList.set(i, newTextData);
                                                    canvasLayout.invalidate();
                                                    canvasLayout.addTextView(newTextData);
                                                }
                                                i++;
                                            }
                                        } else {
                                            TextData textData = new TextData();
                                            if (!fontName.isEmpty())
                                                textData.applyFont(fontName, GlassCollage.this, false, false, false, false);
                                            if (colorRes != 0)
                                                textData.fillPaint.setColor(getResources().getColor(colorRes));


                                            // New text is centred on the screen size, not on the
                                            // collage rectangle: a 301 by 61 px text on a 1080 by
                                            // 2400 screen gets positionX 540 − 150 = 390 and
                                            // positionY 1200 − 30 = 1170, the halves taken with
                                            // integer division.
                                            Rect rect = new Rect();
                                            textData.fillPaint.getTextBounds(input, 0, input.length(), rect);
                                            textData.positionX = canvasWidth2 / 2.0f - rect.width() / 2;
                                            textData.positionY = canvasHeight / 2.0f - rect.height() / 2;
                                            textData.text = input;
                                            canvasLayout.addTextView(textData);
                                            canvasLayout.invalidate();
                                        }
                                        // After a commit the editor shows bottomPanel and hides
                                        // the keyboard.
                                        colorPanel.setVisibility(View.GONE);
                                        bottomPanel.setVisibility(View.VISIBLE);
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        bottomLayout2.requestFocus();
                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                    }
                                    colorPanel.setVisibility(View.GONE);
                                    bottomPanel.setVisibility(View.VISIBLE);
                                } else {
                                    // Keyboard open: the color panel shows and bottomPanel hides.
                                    colorPanel.setVisibility(View.VISIBLE);
                                    bottomPanel.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

        } else if (view.getId() == R.id.actionBottomAddText) {
            // Add-text button: every text is deselected and currentPath cleared, so the next
            // committed input becomes a new text; editText is then made focusable again and the
            // keyboard is asked for after 100 ms. canvasLayout must already exist.
            if (canvasLayout.textViews != null) {
                for (Object obj : canvasLayout.textViews) {
                    adShown = false;
                    currentPath = "";
                    CanvasTextView textView = (CanvasTextView) obj;
                    textView.textSelected = false;
                    textView.setTextSelected(false);
                }
            }
            editText.clearFocus();
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(editText, 0);
                }
            }, 100);

        } else if (view.getId() == R.id.actionEditorFonts) {
            // Font tab: undoButton gets the selected half-circle and the font list shows; the
            // color tab below does the reverse.
            undoButton.setImageResource(R.drawable.font_black);
            undoButton.setBackgroundResource(R.drawable.half_circle_left_font_selected);
            redoButton.setBackgroundResource(R.drawable.half_circle_right_color);
            fontList.setVisibility(View.VISIBLE);
            editorColorList.setVisibility(View.GONE);
        } else if (view.getId() == R.id.actionEditorColor) {
            undoButton.setImageResource(R.drawable.font);
            redoButton.setBackgroundResource(R.drawable.half_circle_right_color_selected);
            undoButton.setBackgroundResource(R.drawable.half_circle_left_font);
            fontList.setVisibility(View.GONE);
            editorColorList.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.buttonTextLayout) {
            // Opens the text sticker editor without a position extra, so its result takes the
            // add-sticker branch of onActivityResult.
            Intent intent = new Intent(this, GlassCustomTextStickerActivity.class);
            startActivityForResult(intent, 101);
        } else if (view.getId() == R.id.imgRotate) {
            extras = new Bundle();
            extras.putString("menu", "rotate");
            analytics.logEvent("GlassEffectScreen", extras);
            colorList.setVisibility(View.GONE);
            buttonViewLayout.setVisibility(View.GONE);
            CollageView stickerView = collageView;
            // animating true means the shape is in focus, and the glass background is rotated.
            // Otherwise, with slot 0 selected, fitRotatedBitmap rotates that sticker; a selection
            // in another slot is not rotated.
            if (stickerView.animating) {
                // Rotates the source bitmap by 90 degrees and computes the scale that fits it into the shape bounds
                float[] values = stickerView.matrixValues;
                try {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    Bitmap bitmap = backgroundBitmap;
                    // createBitmap with a 90 degree matrix swaps width and height; copy with true
                    // gives a mutable bitmap, and the intermediate is recycled at once.
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), backgroundBitmap.getHeight(), matrix, true);
                    Bitmap rotatedCopy = rotated.copy(rotated.getConfig(), true);
                    rotated.recycle();
                    backgroundBitmap = rotatedCopy;
                    // matrixValues holds the shape matrix values last read by onDraw or the save.
                    // Example: translate 100, scale 0.5 and a rotated width of 800 give width 500;
                    // a 1000 px wide rect then gives scale 2 unless the height ratio is larger,
                    // and the result is centred by half the overflow.
                    int width = (int) (values[2] + values[0] * rotatedCopy.getWidth());
                    int height = (int) (values[5] + values[4] * backgroundBitmap.getHeight());
                    RectF bounds = stickerView.fitOverlayRect;
                    float scale = bounds.width() / width;
                    float scaleY = bounds.height() / height;
                    if (scale < scaleY) {
                        scale = scaleY;
                    }
                    float offsetY = (height * scale - bounds.height()) / 2.0f;
                    float offsetX = (width * scale - bounds.width()) / 2.0f;
                    Matrix fitMatrix = new Matrix();
                    fitMatrix.reset();
                    fitMatrix.postScale(scale, scale);
                    fitMatrix.postTranslate(bounds.left - offsetX, bounds.top - offsetY);
                    // The fitted matrix replaces overlayMatrix, so onDraw draws the rotated blur
                    // with it.
                    overlayMatrix = fitMatrix;
                    stickerView.invalidate();
                } catch (OutOfMemoryError | NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (stickerView.activeCells[0]) {
                stickerView.fitRotatedBitmap();
            }
            if (MainActivity.isNightMode) {
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
            } else {
                titleText.setTextColor(getResources().getColor(R.color.black));
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        } else {
            final Bitmap[] bitmapArray = this.bitmapArray;
            // Done: closes the open panel and keeps the edits, deselects slot 0 if it holds a
            // sticker, and restores the toolbar colors.
            if (view.getId() == R.id.img_done) {
                colorAdapter.notifyDataSetChanged();
                stickerAdapter.notifyDataSetChanged();
                bottomLayout.setVisibility(View.GONE);

                collageView.animating = false;
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }
                collageView.invalidate();
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.GONE);
                findViewById(R.id.layoutClose).setVisibility(View.GONE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                colorList.setVisibility(View.GONE);
                titleText2.setText("");
                if (!MainActivity.isNightMode) {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    titleText.setTextColor(getResources().getColor(R.color.white));
                }

                if (MainActivity.isNightMode) {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                } else {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }

            } else if (view.getId() == R.id.img_close) {
                // Close: same as done, plus every checkedStates flag is cleared and parameter
                // falls back to a copy of defaultParameter when its filter position changed.
                colorAdapter.notifyDataSetChanged();
                stickerAdapter.notifyDataSetChanged();
                bottomLayout.setVisibility(View.GONE);

                collageView.animating = false;
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }


                for (int i = 0; i < checkedStates.size(); i++)
                    checkedStates.set(i, false);
                collageView.invalidate();
                if (parameter.filterPosition != defaultParameter.filterPosition) {
                    parameter = new Parameter(defaultParameter);
                }
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.GONE);
                findViewById(R.id.layoutClose).setVisibility(View.GONE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                colorList.setVisibility(View.GONE);
                titleText2.setText("");
                if (!MainActivity.isNightMode) {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    titleText.setTextColor(getResources().getColor(R.color.white));
                }

                if (MainActivity.isNightMode) {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                } else {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }

            } else if (view.getId() == R.id.buttonRatioLayout) {
                extras = new Bundle();
                extras.putString("menu", "ratio");
                analytics.logEvent("GlassEffectScreen", extras);
                // Ratio: shows the ratio scroller and the close bar and hides the sticker button
                // row.
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                titleText2.setText("Ratio");
                if (!MainActivity.isNightMode) {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                }

            } else if (view.getId() == R.id.buttonGlassStickerLayout) {
                extras = new Bundle();
                extras.putString("menu", "stickers");
                analytics.logEvent("GlassEffectScreen", extras);
                // Stickers: every slot is deselected and the shape loses focus, then the sticker
                // list shows.
                for (int i = 0; i < collageView.activeCells.length; i++) {
                    collageView.activeCells[i] = false;
                }
                stickerList.setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                titleText2.setText("Sticker");
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }

                stickerAdapter.notifyDataSetChanged();
                collageView.animating = false;
                collageView.invalidate();
            } else if (view.getId() == R.id.buttonGlassShapeLayout) {
                if (MainActivity.isNightMode) {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                } else {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }

                extras = new Bundle();
                extras.putString("menu", "shape");
                analytics.logEvent("GlassEffectScreen", extras);
                // Shape: animating true puts the shape in focus, so imgRotate turns the glass
                // background, and the shape list shows.
                collageView.animating = true;
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }

                collageView.invalidate();
                shapeList.setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                titleText2.setText("Shape");
            } else if (view.getId() == R.id.btnColor) {
                // Color: hides the other lists, shows the background color list and marks the
                // color button pressed.
                extras = new Bundle();
                extras.putString("menu", "color");
                analytics.logEvent("GlassEffectScreen", extras);
                stickerList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                colorList.setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.GONE);
                titleText2.setText("Color");
                titleText.setTextColor(getResources().getColor(R.color.white));
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_tool_dark_press)));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_tool_dark_press)));
            } else if (view.getId() == R.id.button_save_collage_image) {
                extras = new Bundle();
                extras.putString("menu", "save");
                analytics.logEvent("GlassEffectScreen", extras);
                // Save goes through the reward check, which then runs BackgroundTask.
                checkWatermarkReward();
            } else if (view.getId() == R.id.button_cancel_collage_image) {
                extras = new Bundle();
                extras.putString("on_back_pressed", "save");
                analytics.logEvent("GlassEffectScreen", extras);
                // Cancel behaves like the back key.
                onBackPressed();
            } else {
                // Ratio buttons: each sets canvasWidth and ratioHeight to its ratio, rebuilds the
                // layouts at that ratio with resizeLayouts and highlights its button. For free
                // users the banner area is shown for 1:1, 2:1, 3:2, 4:3, 5:7, 16:9 and 9:16 and
                // hidden for 1:2, 2:3, 3:4 and 4:5.
                SnapcialPro snapcialPro = SnapcialPro.SNAPCIAL_FREE;
                if (view.getId() == R.id.buttonGlass11) {
                    // The analytics value drops the underscore, so _1:1 is logged as 1:1.
                    String ratio = "_1:1";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 1.0f;
                    ratioHeight = 1.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(0);
                } else if (view.getId() == R.id.button21) {
                    String ratio = "_2:1";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 2.0f;
                    ratioHeight = 1.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(1);
                } else if (view.getId() == R.id.button12) {
                    String ratio = "_1:2";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 1.0f;
                    ratioHeight = 2.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(2);
                } else if (view.getId() == R.id.button42) {
                    String ratio = "_3:2";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 3.0f;
                    ratioHeight = 2.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(3);
                } else if (view.getId() == R.id.button23) {
                    String ratio = "_2:3";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 2.0f;
                    ratioHeight = 3.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(4);
                } else if (view.getId() == R.id.button43) {
                    String ratio = "_4:3";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 4.0f;
                    ratioHeight = 3.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(5);
                } else if (view.getId() == R.id.button34) {
                    String ratio = "_3:4";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 3.0f;
                    ratioHeight = 4.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(6);
                } else if (view.getId() == R.id.button45) {
                    String ratio = "_4:5";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 4.0f;
                    ratioHeight = 5.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(7);
                } else if (view.getId() == R.id.buttonGlass57) {
                    String ratio = "_5:7";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 5.0f;
                    ratioHeight = 7.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(8);
                } else if (view.getId() == R.id.buttonGlass169) {
                    String ratio = "_16:9";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    // 16:9 gives ratioHeight / canvasWidth = 0.5625, under the 1.25 cap, so the
                    // collage is full width and 0.5625 of it high: 1080 by 607.5 px on a 1080 px
                    // wide screen.
                    canvasWidth = 16.0f;
                    ratioHeight = 9.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(9);
                } else if (view.getId() == R.id.buttonGlass916) {
                    String ratio = "_9:16";
                    extras = new Bundle();
                    extras.putString("ratio", ratio.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    // 9:16 gives 16 / 9 ≈ 1.78, over the 1.25 cap, so widthRatio becomes 1.25 /
                    // 1.78 ≈ 0.703 and heightRatio 1.25: about 759 by 1350 px on a 1080 px wide
                    // screen.
                    canvasWidth = 9.0f;
                    ratioHeight = 16.0f;
                    CollageView.resizeLayouts(collageView, canvasWidth2);
                    selectRatioButton(10);
                }
            }
        }
        
    }


    /**
     * The layoutClose view; shown while the shape, sticker, color or ratio panel is open and
     * hidden when it closes.
     */
    public RelativeLayout actionLayout;

    public float scale;

    /**
     * The layoutSub container, brought to the front after each photo load so it stays above the
     * newly added collage view.
     */
    public RelativeLayout canvasContainer;

    public TextView textView;

    /**
     * Medium rectangle banner from loadNativeAdByProvider; when present, the exit dialog shows it
     * ahead of every native ad.
     */
    public AdView adView;

    /**
     * savedInstanceState from onCreate, passed again to BitmapLoadTask when a replacement photo
     * arrives.
     */
    public Bundle savedState;

    /**
     * Set only after the Facebook native ad loads; the exit dialog uses it while it is loaded and
     * not invalidated.
     */
    public com.facebook.ads.NativeAd nativeAd_fb;

    public MaxNativeAdLoader nativeAdMax;

    public Bundle bundle2 = new Bundle();

    /**
     * The keyboard watcher on actionBar; it is removed before a new one is added and when text
     * editing ends, so at most one is attached.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;




    /**
     * Handles three kinds of result. Request 101 is GlassCustomTextStickerActivity: with a
     * position extra the edited sticker replaces that slot, otherwise a new one is added. Request
     * 111 is a replacement photo from GalleryActivity, which reloads the collage. Any other code
     * with RESULT_OK and data, such as the store opened with 102, rebuilds the shape and sticker
     * adapters and sets the grid flag.
     */
    @Override
    public final void onActivityResult(int reqCode, int resCode, @Nullable Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        //replace image
        if (reqCode == 101 && resCode == Activity.RESULT_OK) {
            if (data != null) {
                // -1 means no position was sent, as when the editor was opened from the text
                // button.
                int pos = data.getIntExtra("position", -1);
                if (pos != -1) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        options.inMutable = true;
                        final String path = data.getExtras().getString("path");
                        // A file that fails to decode stores null, emptying the slot. The slot is
                        // marked as a text sticker, and its lists are replaced only when both come
                        // back; toppest already exists, because editing is opened only from
                        // onTouchEvent when it is non-null.
                        final Bitmap cropBm = BitmapFactory.decodeFile(path, options);
                        bitmapArray[pos] = cropBm;
                    opacity[pos]=true;
                        if (data.getStringArrayListExtra("textData") != null && data.getStringArrayListExtra("textDataFont") != null) {
                            toppest.set(pos, data.getStringArrayListExtra("textData"));
                            bottomst.set(pos, data.getStringArrayListExtra("textDataFont"));
                        }

                    collageView.invalidate();


                } else {
                    // New text sticker: added through addSticker as processed, then the sticker
                    // panel shows with the shape, sticker and ratio views hidden.
                    addSticker(data.getExtras().getString("path"), true, data.getStringArrayListExtra("textData"), data.getStringArrayListExtra("textDataFont"));
                    colorList.setVisibility(View.VISIBLE);
                    actionLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    shapeLayout.setVisibility(View.GONE);
                    shapeList.setVisibility(View.GONE);
                    stickerList.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    bottomLayout3.setVisibility(View.GONE);
                }
            }
        } else if (reqCode == 111) {
            if (resCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Only single mode is handled: BitmapLoadTask runs again with the gallery
                    // bundle as its arguments, which recreates collageView, its masks and its
                    // glass background for the new photo.
                    final Bundle bundle = data.getBundleExtra("extra_done");
                    final boolean isSingleMode = bundle.getBoolean("isSingleMode", false);
                    if (isSingleMode) {

                                ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(15));
                                new BitmapLoadTask().executeOnExecutor(executor, new Bundle[]{bundle,savedState});
                                executor.shutdown();

                    }
                }

            }
        }
         else {
            //shape
            if (resCode == Activity.RESULT_OK && data != null) {
                try {
                    // isFromPage GSH, a shape download, turns grid on; any other value turns it
                    // off. A missing extra makes equals throw NullPointerException, which is
                    // caught, and then the adapters are not rebuilt.
                    if (data.getExtras().getString("isFromPage").equals("GSH")) {
                        collageView.grid = true;
                        for (int i = 0; i < collageView.activeCells.length; i++) {
                            collageView.activeCells[i] = false;
                        }
                    } else {
                        collageView.grid = false;
                        for (int i = 0; i < collageView.activeCells.length; i++) {
                            collageView.activeCells[i] = false;
                        }
                    }

                    // The new adapters rescan downloads and assets; titleShape and title name the
                    // store item just viewed, whose files get the tag flag.
                    shapeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    if (data.getExtras().getString("titleShape") != null) {
                        shapeAdapter = new FilterAdapter(data.getExtras().getString("titleShape"));
                    } else {
                        shapeAdapter = new FilterAdapter();
                    }
                    shapeList.setAdapter(shapeAdapter);

                    stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    if (data.getExtras().getString("title") != null) {
                        stickerAdapter = new StickerAdapter(data.getExtras().getString("title"));
                    } else {
                        stickerAdapter = new StickerAdapter();
                    }
                    stickerList.setAdapter(stickerAdapter);

                } catch (Resources.NotFoundException ne) {
                    ne.printStackTrace();
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Back closes one level at a time: the text editor first, then any open bottom list, and only
     * then the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        if (bottomLayout2.getVisibility() == View.VISIBLE) {
            // bottomPanel visible means the keyboard is closed, so back ends text editing; with
            // the keyboard open, back only hides it.
            if (bottomPanel.getVisibility() == View.VISIBLE) {
                bottomLayout2.setVisibility(View.GONE);
                shapeLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                resetTextEditing();
            } else {
                InputMethodManager imm = (InputMethodManager) GlassCollage.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow((bottomLayout2.getWindowToken()), 0);
            }
        }else if (shapeList.getVisibility() == View.VISIBLE || stickerList.getVisibility() == View.VISIBLE || findViewById(R.id.collage_ratio_horizontalScrollView).getVisibility() == View.VISIBLE || colorList.getVisibility() == View.VISIBLE) {
            try {
                collageView.grid = false;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (bitmapArray[0] != null) {
                collageView.activeCells[0] = false;
            }

            collageView.invalidate();
            findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.GONE);
            findViewById(R.id.layoutClose).setVisibility(View.GONE);
            findViewById(R.id.layoutBtnSticker).setVisibility(View.VISIBLE);
            stickerList.setVisibility(View.GONE);
            shapeList.setVisibility(View.GONE);
            colorList.setVisibility(View.GONE);
            titleText2.setText("");
            findViewById(R.id.btnColor).setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            bottomLayout3.setVisibility(View.GONE);
        }
        else{
            // Exit dialog: no leaves without saving, cancel stays on the screen, and yes saves
            // first through checkWatermarkReward.
            final Dialog exitDialog = new Dialog(GlassCollage.this,com.syneno.snapcial.R.style.DialogSlideAnim);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(com.syneno.snapcial.R.layout.dialog_native_cust);
            exitDialog.getWindow().setBackgroundDrawableResource(com.syneno.snapcial.R.color.dialogbg);
            AppConstantKt.launchWindowTask(exitDialog.getWindow());
            // Touches outside do not close the dialog; only back cancels it, and cancelling just
            // dismisses it.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setCancelable(true);
            exitDialog.setOnCancelListener(dialog -> dialog.dismiss());
            LinearLayout lout = (LinearLayout) exitDialog.findViewById(com.syneno.snapcial.R.id.layout_footer_main);
            final NativeAdLayout nativeAdContainerFacebookBanner =
                    exitDialog.findViewById(com.syneno.snapcial.R.id.nativeAdContainerFacebookGift);
            final View btnCancel =exitDialog.findViewById(com.syneno.snapcial.R.id.btn_cancel);
            final View btnYes =exitDialog.findViewById(com.syneno.snapcial.R.id.btn_yes);
            final View btnNo =exitDialog.findViewById(com.syneno.snapcial.R.id.btn_no);

            btnNo.setOnClickListener(v -> { exitDialog.dismiss(); finish(); });
            btnCancel.setOnClickListener(v -> exitDialog.dismiss());
            btnYes.setOnClickListener(v -> { exitDialog.dismiss(); checkWatermarkReward(); });

            // Free users get an ad in the dialog, chosen in this order: the medium rectangle
            // adView, then a usable Facebook ad, then the Google native ad, and with neither of
            // those a MAX load, a game ad, a custom ad or no ad.
            if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                bundle2 = new Bundle();
                if (adView != null) {
                    // A View can have only one parent, so adView is detached from the dialog where
                    // it was shown last before being added here.
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeView(adView);
                    }

                    lout.setVisibility(View.VISIBLE);
                    lout.removeAllViews();
                    lout.addView(adView);
                    adView.bringToFront();
                } else {
                    // The Facebook ad is used only when it is loaded and not invalidated.
                    if (nativeAd_fb == null || !nativeAd_fb.isAdLoaded() || nativeAd_fb.isAdInvalidated()) {
                        if (nativeAd == null) {
                            if(nativeAdMax!=null){
                                loadNativeAd(VersionKtKt.loadAdsForPlacement(this,"Native_Back"),lout);
                            }else if (AdsMasterKt.isGameAdEnabled("Native_Back")) {
                                lout.setVisibility(View.VISIBLE);
                                lout.removeAllViews();
                                GameConstantKtKt.addGameNative(this, lout);
                            }else if (AdsMasterKt.isCustomAdEnabled("Native_Back")) {
                                CustomNativeAdsKt.showCustomNativeAd(lout);
                            }
                            else{
                                lout.setVisibility(View.GONE);
                            }
                        } else {
                            NativeAdView adView = (NativeAdView) this.getLayoutInflater().inflate(R.layout.ad_unified_on_back, null);
                            NativeAd nativeAd1 = nativeAd;
                            // Video lifecycle callbacks are attached to the ad's media content
                            // before the view is filled.
                            VideoController vc = nativeAd1.getMediaContent().getVideoController();
                            vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());

                            adView.setMediaView((com.google.android.gms.ads.nativead.MediaView) adView.findViewById(R.id.ad_media));
                            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                            adView.setBodyView(adView.findViewById(R.id.ad_body));
                            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                            adView.setPriceView(adView.findViewById(R.id.ad_price));
                            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                            adView.setStoreView(adView.findViewById(R.id.ad_store));
                            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                            ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd1.getHeadline());
                            ((AppCompatTextView) adView.getBodyView()).setText(nativeAd1.getBody());
                            ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd1.getCallToAction());

                            // Each optional asset the ad lacks has its view hidden; present ones
                            // are filled and shown.
                            if (nativeAd1.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd1.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd1.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.GONE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((AppCompatTextView) adView.getPriceView()).setText(nativeAd1.getPrice());
                            }

                            if (nativeAd1.getStore() == null) {
                                adView.getStoreView().setVisibility(View.GONE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((AppCompatTextView) adView.getStoreView()).setText(nativeAd1.getStore());
                            }

                            if (nativeAd1.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.GONE);
                            } else {
                                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd1.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd1.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.GONE);
                            } else {
                                ((AppCompatTextView) adView.getAdvertiserView()).setText(nativeAd1.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // setNativeAd comes after every asset view is registered and filled.
                            adView.setNativeAd(nativeAd1);
                            lout.setVisibility(View.VISIBLE);
                            lout.removeAllViews();
                            lout.addView(adView);
                            adView.bringToFront();
                            lout.invalidate();
                        }
                    } else {
                        lout.setVisibility(View.GONE);
                        nativeAdContainerFacebookBanner.setVisibility(View.VISIBLE);
                        // unregisterView frees the ad from any views it was registered with
                        // before, since it is registered again below.
                        nativeAd_fb.unregisterView();
                        nativeAdContainerFacebookBanner.setVisibility(View.VISIBLE);
                        LinearLayout adView = (LinearLayout) LayoutInflater.from(GlassCollage.this).inflate(com.syneno.snapcial.R.layout.native_ad_layout_facebook_gift, null, false);
                        nativeAdContainerFacebookBanner.addView(adView);

                        // Add the AdOptionsView
                        try {
                            LinearLayout adChoicesContainer = adView.findViewById(com.syneno.snapcial.R.id.ad_choices_container);
                            AdOptionsView adOptionsView = new AdOptionsView(GlassCollage.this, nativeAd_fb, nativeAdContainerFacebookBanner);
                            adChoicesContainer.addView(adOptionsView, 0);
                        }catch(NullPointerException e){
                            e.printStackTrace();
                        }
                        // Create native UI using the ad metadata.
                        MediaView nativeAdIcon = adView.findViewById(com.syneno.snapcial.R.id.native_ad_icon);
                        TextView nativeAdTitle = adView.findViewById(com.syneno.snapcial.R.id.native_ad_title);
                        MediaView nativeAdMedia = adView.findViewById(com.syneno.snapcial.R.id.native_ad_media);
                        TextView nativeAdBody = adView.findViewById(com.syneno.snapcial.R.id.native_ad_body);
                        TextView sponsoredLabel = adView.findViewById(com.syneno.snapcial.R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = adView.findViewById(com.syneno.snapcial.R.id.native_ad_call_to_action);

                        // Set the Text.
                        nativeAdTitle.setText(nativeAd_fb.getAdvertiserName());
                        nativeAdBody.setText(nativeAd_fb.getAdBodyText());
                        nativeAdCallToAction.setVisibility(nativeAd_fb.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd_fb.getAdCallToAction());

                        sponsoredLabel.setText(nativeAd_fb.getSponsoredTranslation());

                        // Only the icon and the call-to-action button are passed as clickable
                        // views.
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdIcon);
                        clickableViews.add(nativeAdCallToAction);

                        nativeAd_fb.registerViewForInteraction(
                                adView,
                                nativeAdMedia,
                                nativeAdIcon,
                                clickableViews);
                    }
                }
            } else {
                lout.setVisibility(View.GONE);
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowmanager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
            windowmanager.getDefaultDisplay().getMetrics(displayMetrics);
            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Showing a dialog for a finishing activity can throw WindowManager.BadTokenException,
            // hence the check.
            if (!isFinishing()) {
                exitDialog.show();
            }

        }



    }




    public CustomSnapcialRelativeLayout cWrapper;

    public EasyRevealLinearLayout hintLayout;



    public RecyclerView rcvEfftectColor;


    public RecyclerView shadowRcv;















    public FrameLayout canvasFrame;


    public ImageView ivCloseStickerFooter;

    public LinearLayout layoutColorOption;

    public ImageView ivDoneStickerFooter;

    public float canvasScale;

    /**
     * Toggled by the image-select button. While true, a touch does not focus the shape or open the
     * sticker panel; it snapshots the base, background and mask matrices instead.
     */
    public Boolean isImageSelectToggled;

    /**
     * Matrices of the six mask bitmaps, indexed like maskBitmaps; fitMaskMatrix rebuilds one to
     * cover the collage rectangle, and clampMatrices keeps them covering it.
     */
    public Matrix[] layerMatrices;


    /**
     * ------------------------------------------------------------
     * LIFECYCLE
     * ------------------------------------------------------------
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets up the screen and starts the first BitmapLoadTask; the collage itself appears only
        // when that task's onPostExecute runs.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SpiralRoot.Companion.hideSystemUi(getWindow());
        overridePendingTransition(R.anim.slide_in, 0);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        savedState = savedInstanceState;
        // requestWindowFeature has to run before setContentView, or the framework throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
        analytics.setSessionTimeoutDuration(500);

        // Intent extras carry either the photo ids and orientations or a single image path, both
        // read by BitmapLoadTask.
        Bundle intentExtras = getIntent().getExtras();
        setContentView(R.layout.activity_glass_collage);

        titleText = (TextView) findViewById(R.id.tvColor);

        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(localDisplayMetrics);

        // Display size in pixels: canvasWidth2 is the base collage width and canvasHeight is used
        // to centre it vertically.
        canvasHeight = localDisplayMetrics.heightPixels;
        canvasWidth2 = localDisplayMetrics.widthPixels;

        loadingDialog = new LoadingDialog(this);
        hintLayout = (EasyRevealLinearLayout) findViewById(R.id.layoutHintMain);
        canvasContainer = (RelativeLayout) findViewById(R.id.layoutSub);
        buttonViewLayout = (RelativeLayout) findViewById(R.id.layoutBtnView);
        bottomLayout = (LinearLayout) findViewById(R.id.llbtn);
        editText = (AppCompatEditText) findViewById(R.id.tempEdtText);
        undoButton = (AppCompatImageView) findViewById(R.id.actionEditorFonts);
        redoButton = (AppCompatImageView) findViewById(R.id.actionEditorColor);
        fontList = (RecyclerView) findViewById(R.id.rcvEditorFonts);
        rcvEfftectColor = (RecyclerView) findViewById(R.id.rcvEditorFontsTe);
        editorColorList = (RecyclerView) findViewById(R.id.rcvEditorColor);
        shadowRcv = (RecyclerView) findViewById(R.id.rcvEditorColorTe);
        bottomLayout2 = (RelativeLayout) findViewById(R.id.textEditorLayout);
        bottomPanel = (LinearLayout) findViewById(R.id.layoutTempBoaderL);
        actionBar = (LinearLayout) findViewById(R.id.tempEdtTextView);
        colorPanel = (RelativeLayout) findViewById(R.id.textEditorLayoutSub);
        backIcon = (ImageView) findViewById(R.id.ivCloseSticker);
        doneStickerIcon = (ImageView) findViewById(R.id.ivDoneSticker);
        ivCloseStickerFooter = (ImageView) findViewById(R.id.ivCloseStickerFooter);
        ivDoneStickerFooter = (ImageView) findViewById(R.id.ivDoneStickerFooter);
        // The sticker close buttons remove the shape; the done buttons behave like img_done.
        backIcon.setOnClickListener(v -> clearOverlay());
        doneStickerIcon.setOnClickListener(v -> myClickHandler(findViewById(R.id.img_done)));
        ivCloseStickerFooter.setOnClickListener(v -> clearOverlay());
        ivDoneStickerFooter.setOnClickListener(v -> myClickHandler(findViewById(R.id.img_done)));

        // The ratio buttons are highlighted 250 ms later, marking 1:1 as the start ratio.
        new Handler(Looper.getMainLooper()).postDelayed(() -> selectRatioButton(0), 250);

        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            // Free users listen for subscription changes; onReceived then switches to pro and
            // hides the ads. Pro users never see the pro button.
            Purchases.getSharedInstance().setUpdatedCustomerInfoListener(this::onReceived);
        } else findViewById(R.id.actionProToolbar).setVisibility(View.GONE);
        findViewById(R.id.actionProToolbar).setOnClickListener((v) -> {showBigPurchaseDialog(GlassCollage.this.getClass().getName(), (purchased, source) -> kotlin.Unit.INSTANCE);
        });
        hintLayout.setOnClickListener(new NoOpClickListener());

        flag = getIntent().getBooleanExtra("isOpenGlassCollageActivity", false);
        // The Banner_Editor placement is synced before its list is resolved for the banner.
        VersionKtKt.syncPlacement("Banner_Editor");
        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE))
            loadBannerAd(AdsMasterKt.resolveAdsList(this, "Banner_Editor"));


        mainLayout = (LinearLayout) findViewById(R.id.layout_option_sub);
        layoutColorOption = (LinearLayout) findViewById(R.id.layoutColorOption);
        // bottomLayout3 holds the reverse button and bottomBar the rotate button; both start
        // visible together with the shape list.
        bottomLayout3 = findViewById(R.id.imgReverse);
        bottomBar = findViewById(R.id.imgRotate);
        RelativeLayout toolbar = findViewById(R.id.layout_toolbar);
        TextView galleryTitle = findViewById(R.id.gallery_title);
        canvasFrame = findViewById(R.id.inflate_frame_filter);
        parameter = new Parameter();
        TextView title = findViewById(R.id.txt_title);
        titleText2 = findViewById(R.id.layoutTitle);
        titleText2.setText("Shape");
        shapeList = findViewById(R.id.shape_list);
        actionLayout = findViewById(R.id.layoutClose);
        shapeLayout = findViewById(R.id.layoutBtnSticker);
        scrollView = (HorizontalScrollView) findViewById(R.id.collage_ratio_horizontalScrollView);
        shapeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Shape and sticker adapters scan downloaded items and assets; the shape list is the one
        // shown first.
        shapeAdapter = new FilterAdapter();
        shapeList.setAdapter(shapeAdapter);
        shapeList.setVisibility(View.VISIBLE);

        bottomLayout3.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);

        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        stickerList.setAdapter(stickerAdapter);

        // Background colour palette offered in the colour list
        addColors(0, 0, 0, colorValues);
        addColors(65, 67, 106, colorValues);
        addColors(99, 101, 122, colorValues);
        addColors(187, 137, 128, colorValues);
        addColors(204, 166, 147, colorValues);
        addColors(245, 71, 104, colorValues);
        addColors(238, 83, 79, colorValues);
        addColors(145, 67, 95, colorValues);
        addColors(174, 238, 224, colorValues);
        addColors(154, 156, 233, colorValues);
        addColors(255, 227, 179, colorValues);
        addColors(174, 212, 116, colorValues);
        addColors(80, 64, 153, colorValues);
        addColors(38, 100, 139, colorValues);
        addColors(255, 201, 115, colorValues);
        addColors(157, 184, 153, colorValues);
        addColors(3, 129, 117, colorValues);
        addColors(11, 182, 140, colorValues);
        addColors(250, 159, 66, colorValues);
        addColors(51, 45, 47, colorValues);

        addColors(250, 141, 112, colorValues);
        addColors(255, 161, 151, colorValues);
        addColors(159, 177, 189, colorValues);
        addColors(81, 79, 82, colorValues);
        addColors(156, 113, 122, colorValues);
        addColors(148, 98, 80, colorValues);
        addColors(144, 125, 93, colorValues);
        addColors(117, 176, 191, colorValues);
        addColors(238, 74, 120, colorValues);
        addColors(255, 255, 255, colorValues);
        addColors(255, 249, 244, colorValues);
        addColors(255, 253, 212, colorValues);
        addColors(255, 243, 255, colorValues);
        addColors(255, 226, 226, colorValues);
        addColors(255, 235, 203, colorValues);
        addColors(224, 255, 212, colorValues);
        addColors(232, 254, 255, colorValues);
        addColors(251, 243, 186, colorValues);
        addColors(255, 218, 191, colorValues);
        addColors(254, 193, 216, colorValues);
        addColors(171, 197, 168, colorValues);
        addColors(173, 216, 234, colorValues);
        addColors(222, 230, 255, colorValues);
        addColors(242, 183, 171, colorValues);
        addColors(243, 196, 242, colorValues);
        addColors(0, 0, 0, colorValues);
        // The palette above has 46 RGB entries; entry 0, black, is also the tint of sticker slot
        // 0's mask in addSticker.
        colorList = findViewById(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(colorValues);
        colorList.setAdapter(colorAdapter);

        // Photos are decoded on a three-thread pool that shuts down once the task is done; the
        // task gets the intent extras and the saved state.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
        Bundle[] bundleArr = new Bundle[]{intentExtras, savedInstanceState};
        BitmapLoadTask bitmapLoadTask = new BitmapLoadTask();
        bitmapLoadTask.executeOnExecutor(executor, bundleArr);
        executor.shutdown();
        // The exit dialog's ad starts loading now so it can be ready on back.
        loadNativeAdByProvider(AdsMasterKt.resolveAdsList(this, "Native_Back"));
        VApp.Companion.getJobManager().addJobInBackground(new BackgroundsJobs("page"));
        // Replace photo: opens the gallery in single replace mode; the result comes back on
        // request 111.
        findViewById(R.id.buttonReplaceLayout).setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isScrapBook", false);
            bundle.putBoolean("isSingleMode", true);
            bundle.putBoolean("isReplace", true);
            bundle.putBoolean("FromGlass", true);
            startActivityForResult(new Intent(this, GalleryActivity.class).putExtra("extra", bundle), 111);
        });
        adContainer = (RelativeLayout) findViewById(R.id.imgSelectImg);
        ImageView ivLock = (ImageView) findViewById(R.id.ivLock);
        TextView tvLock = (TextView) findViewById(R.id.tvLock);

        // Toggles the pressed look of the image select button
        adContainer.setOnClickListener(v -> {
            if (isImageSelectToggled) {
                if (MainActivity.isNightMode) {
                    adContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                    ivLock.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                } else {
                    adContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    ivLock.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    tvLock.setTextColor(getResources().getColor(R.color.black));
                    ivLock.setColorFilter(ContextCompat.getColor(activity, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);
                }
                isImageSelectToggled = false;
            } else {
                adContainer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_tool_dark_press)));
                ivLock.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_tool_dark_press)));
                if (!MainActivity.isNightMode) {
                    ivLock.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                    tvLock.setTextColor(getResources().getColor(R.color.white));
                }
                isImageSelectToggled = true;
            }
        });
        // Interstitials for back and for save are loaded ahead, when the app instance and its
        // manager exist.
        if (VAppKtKt.getInstance() != null && VAppKtKt.getInstance().getInterstitialAdsManager() != null) VAppKtKt.getInstance().getInterstitialAdsManager().loadAdsFromConfig("Inter_Back", AdsMasterKt.resolveAdsList(this, "Inter_Back"));
        if (VAppKtKt.getInstance() != null && VAppKtKt.getInstance().getInterstitialAdsManager() != null) VAppKtKt.getInstance().getInterstitialAdsManager().loadAdsFromConfig("Inter_Save", AdsMasterKt.resolveAdsList(this, "Inter_Save"));

    }


    /**
     * Only the framework's own state is saved; the collage fields are not written to outState.
     */
    @Override

    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }


    /**
     * Frees the photos and the bitmaps of every shape in every layout once the activity is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // recycle leaves these Bitmap objects unusable, so nothing may draw them after this point.
        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.length; i++) {
                if (bitmaps[i] != null) bitmaps[i].recycle();
            }
        }
        if (collageView != null && collageView.layouts != null) {
            for (int i = 0; i < collageView.layouts.size(); i++) {
                for (int j = 0; j < ((ShapeLayout) collageView.layouts.get(i)).shapes.length; j++) {
                    if (((ShapeLayout) collageView.layouts.get(i)).shapes[j] != null) {
                        ((ShapeLayout) collageView.layouts.get(i)).shapes[j].recycleBitmaps();
                    }
                }
            }
        }
    }


    
    /**
     * Subscription callback registered in onCreate for free users; it first dismisses the loading
     * dialog from getLoadingDialog.
     */
    public final void onReceived(@NonNull CustomerInfo customerInfo) {
        if (getLoadingDialog() != null) getLoadingDialog().dismissAllowingStateLoss();
        // Any non-empty set of active subscriptions switches the shared proStatus to pro, which
        // other screens reading Utility.proVersion also see.
        if (customerInfo.getActiveSubscriptions() != null && !customerInfo.getActiveSubscriptions().isEmpty()) {
            customerInfo.getActiveSubscriptions().toString();
            customerInfo.getActiveSubscriptions().size();
            Utility.proVersion = SnapcialPro.SNAPCIAL_PRO;
            findViewById(R.id.actionProToolbar).setVisibility(View.GONE);
            findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
            findViewById(R.id.container_ads_fb).setVisibility(View.GONE);
            showPurchaseSuccessDialog(false);
        } else {
            Utility.proVersion = SnapcialPro.SNAPCIAL_FREE;
        }
    }


    /**
     * Refreshes the shared app state each time the screen comes back to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        com.syneno.AppStateKt.refreshAppState(this);
    }


    /**
     * Accessor for the photo matrix, used by clampMatrices.
     */
    public static Matrix getBaseMatrix(GlassCollage collageActivity) {
        return collageActivity.baseMatrix;
    }


    /**
     * Returns overlayMatrix, the placement of the glass background; clampMatrices uses it.
     */
    public static Matrix getDrawMatrix(GlassCollage collageActivity) {
        return collageActivity.overlayMatrix;
    }


    /**
     * Returns the six mask matrices; entries are null until fitMaskMatrix creates them.
     */
    public static Matrix[] getLayerMatrices(GlassCollage collageActivity) {
        return collageActivity.layerMatrices;
    }

    public static int REQUEST_CODE;

    public LinearLayout actionsPanel;

    public Bundle bundle = new Bundle();

    public float ratio;

    /**
     * Sticker row last chosen in StickerAdapter; it starts at 0, the Store row.
     */
    public int pendingIndex;

    /**
     * Sticker paths with a done badge for cell 0, read by StickerAdapter only while cell 0 is
     * selected.
     */
    public HashMap<String, Boolean> doneMapOne;

    /**
     * Sticker paths with a done badge for cell 1, read only while cell 1 is selected.
     */
    public HashMap<String, Boolean> doneMapTwo;

    /**
     * Sticker paths with a done badge for cell 2, read only while cell 2 is selected.
     */
    public HashMap<String, Boolean> colorLoadedMap;

    /**
     * ColorAdapter's constructor seeds this map and the three that follow with entry 0 set to
     * true.
     */
    public HashMap<Integer, Boolean> colorFlagsMapOne;

    public HashMap<Integer, Boolean> colorFlagsMapTwo;

    public HashMap<Integer, Boolean> colorFlagsMapThree;

    public HashMap<Integer, Boolean> colorFlagsMapFour;

    public ArrayList pendingList;

    public ArrayList pendingListB;


    public float zoomLevel;

    public Boolean enabled;

    public Bundle savedBundle;

    public RecyclerView filterList;

    public RecyclerView templateList;

    public RecyclerView shapeRecycler;

    public HorizontalScrollView toolScroll;

    public RelativeLayout shapePanel;

    public RelativeLayout textPanel;

    public RelativeLayout stickerPanel;

    public AppCompatImageView undoBtn;

    public AppCompatImageView redoBtn;

    public ImageView backButton;

    public int initialSize;

    public Boolean flag2;

    public String currentTool;

    public ArrayList shapeItems;

    public ArrayList optionItems;

    public ArrayList selectedItems;

    public Matrix[] cellBaseMatrices;


    public Bitmap sourceBitmap;

    /**
     * Blurred copy of the first photo per slot, drawn behind that slot's sticker hole; createMask
     * fills all six after loading, and addSticker replaces slot 0's with a palette-tinted blur.
     */
    public Bitmap[] maskBitmaps;

    public ArrayList<Boolean> selectionStates;

    public String fontType;

    public HashMap<String, Boolean> itemKeyStates;

    public HashMap<Integer, Boolean> positionStates;

    public RecyclerView fontRecycler;

    public RecyclerView menuRecycler;

    public HorizontalScrollView menuScrollView;

    public RelativeLayout bottomLayout4;

    public RelativeLayout toolbarLayout;

    public LinearLayout textLayout;

    public LinearLayout colorLayout;

    public ImageView editIcon;

    public LinearLayout menuLayout;

    public int initialIndex;

    public ArrayList itemList;





    /**
     * Request code for GlassCustomTextStickerActivity, for a new text sticker and for reopening
     * one; onActivityResult tells the two apart by the position extra.
     */
    private static final int REQUEST_CODE_STICKER = 101;

    public ArrayList currentArrayList;

    public AppCompatImageView[] imageViewList;


    /**
     * Click listener that does nothing; setting it on the hint layout makes that view clickable,
     * so taps on it are consumed instead of reaching the views behind.
     */
    public class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }


    /**
     * Sticker list: row 0 opens the store, row 1 removes the shape, and later rows are stickers,
     * downloaded ones first and then those in the forstSticker asset folder. paths and
     * selectedFlags are read by the same position.
     */
    public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

        public final ArrayList paths = new ArrayList();
        public final ArrayList selectedFlags = new ArrayList();

        /**
         * Default list: every flag is false. collectFiles already adds one false per downloaded
         * file, and the final loop adds one per path, so selectedFlags ends longer than paths;
         * only positions below paths.size() are read.
         */
        public StickerAdapter() {
            paths.add("Store");
            paths.add("Remove");
            try {
                List stickerName = downloadedIds(RoomDatabaseGst.Companion.getGlassStickerDao().getAll());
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

            for (int i = 0; i < paths.size(); i++) {
                selectedFlags.add(false);
            }
        }


        /**
         * List after a store visit: the flags line up with paths, and the files from the folder
         * whose id equals stickerPath get true, which tags the item just viewed.
         */
        public StickerAdapter(String stickerPath) {
            paths.add("Store");
            paths.add("Remove");
            selectedFlags.add(false);
            selectedFlags.add(false);
            try {
                List stickerName = downloadedIds(RoomDatabaseGst.Companion.getGlassStickerDao().getAll());
                if (stickerName != null && stickerName.size() > 0) {
                    for (int i = 0; i < stickerName.size(); i++) {
                        collectFiles(Utility.getStorageDir(GlassCollage.this).getAbsolutePath() + File.separator + ((String) stickerName.get(i)), paths, selectedFlags, ((String) stickerName.get(i)).equals(stickerPath));
                    }
                }

                ArrayList<String> assets = Utility.listAssetPaths(GlassCollage.this, "data" + File.separator + "forstSticker");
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

        /**
         * Moves the selection from the old row to position and rebinds both rows; at first the old
         * index is 0, the Store row.
         */
        public final void setSelectedPosition(int position) {
            int oldSelPos = pendingIndex;
            pendingIndex = position;
            notifyItemChanged(oldSelPos);
            notifyItemChanged(pendingIndex);
        }

        @Override
        public final void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
            // Each collage cell has its own done badge; only the active cell's badge may show.
            if (collageView.activeCells[0] ){
                // Cell 0's badge reads doneMapOne, cell 1's doneMapTwo and cell 2's
                // colorLoadedMap; with cells 3 to 5 or nothing selected, all three badges hide.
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

            // The tag marks stickers from the store item just viewed.
            if ((Boolean) selectedFlags.get(position)) {
                holder.layoutTag.setVisibility(View.VISIBLE);
            } else {
                holder.layoutTag.setVisibility(View.GONE);
            }
            // Rows 0 and 1 show fixed icons for the store and for remove.
            if (position == 0) {
                holder.stickerImage.setImageResource(R.drawable.store_with_bg);
            } else if (position == 1) {
                holder.stickerImage.setImageResource(R.drawable.empty);
            } else if (((String) paths.get(position)).contains("android_asset")) {
                // Asset stickers have thumbnails in a THUMB_forstSticker folder beside
                // forstSticker; the memory cache is skipped and the disk cache keeps every
                // variant.
                Glide.with(GlassCollage.this)
                        .asDrawable()
                        .load(((String) paths.get(position))
                                .replace("forstSticker", "THUMB_forstSticker"))
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.stickerImage);
            } else {

                // Downloaded items keep a .webp thumbnail in a THUMB_ folder next to their own folder.
                File file = new File((String) paths.get(position));
                // Example: .../abc/leaf.png becomes .../THUMB_abc/THUMB_leaf.webp. String.replace
                // changes every occurrence, so a name that also appears elsewhere in the path is
                // changed there too.
                String fileName = ((String) paths.get(position)).substring(((String) paths.get(position)).lastIndexOf("/") + 1);
                String thumbnail = ((String) paths.get(position))
                        .replace(fileName, "THUMB_" + fileName)
                        .replace(".png", ".webp")
                        .replace(file.getParentFile().getName(), "THUMB_" + file.getParentFile().getName());

                Glide.with(GlassCollage.this)
                        .asDrawable()
                        .load(thumbnail)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(holder.stickerImage);
            }

            // Cell 0's badge is hidden on every row except the chosen one.
            if (position != pendingIndex) {
                holder.doneBadge.setVisibility(View.GONE);
            }
            // Row 0 opens the store with the GST page and request 102, row 1 calls clearOverlay,
            // and any other row becomes the selection and is added as an unprocessed sticker. The
            // lambda keeps the position it was bound with.
            holder.rowClick.setOnClickListener(v -> { if (position == 0) startActivityForResult(new Intent().setClassName(GlassCollage.this, "com.syneno.snapcial.activity.StoreForsted").putExtra("isFromPage", "GST").putExtra("isFrom", "inActivity"), 102); else if (position == 1) clearOverlay(); else { setSelectedPosition(position); addSticker((String) paths.get(position), false, null, null); } });
        }

        @NonNull
        @Override
        public final StickerAdapter.StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the row_shape_list layout shared with the shape list.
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


    /**
     * Background color list; tapping a swatch sets collageView.backgroundPaint, which onDraw
     * paints over the whole view first, and moves the done badge to that row.
     */
    public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        public int selectedIndex = -1;
        public final List<Colors> colors;

        /**
         * The list is kept by reference, not copied. Entry 0 of each of the four color flag maps
         * is set to true.
         */
        public ColorAdapter(ArrayList<Colors> colors) {
            this.colors = colors;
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
            // LIGHTEN keeps, per channel, the lighter of the swatch image and the color.
            holder.colorImage.setColorFilter(Color.rgb(colors.get(position).r,colors.get(position).g,colors.get(position).b), PorterDuff.Mode.LIGHTEN);
            if(position==selectedIndex) {
                holder.doneBadge.setVisibility(View.VISIBLE);
                holder.doneBadge.setColorFilter(ContextCompat.getColor(activity, R.color.btn_gallery_next), PorterDuff.Mode.SRC_IN);
            }else {
                holder.doneBadge.setVisibility(View.GONE);
            }
            // A tap rebinds every row to move the badge and redraws the collage in the new color.
            View.OnClickListener click = v -> { selectedIndex = position; notifyDataSetChanged(); collageView.backgroundPaint.setColor(Color.rgb(colors.get(position).r, colors.get(position).g, colors.get(position).b)); collageView.invalidate(); };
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
     * Shape list with the same rows as the sticker list: store, remove, downloaded shapes, then
     * the forstShape assets.
     */
    public final class FilterAdapter extends RecyclerView.Adapter {

        public final ArrayList paths = new ArrayList();

        public final ArrayList selectedFlags = new ArrayList();

        /**
         * Default list: every flag is false, and selectedFlags ends longer than paths, as in
         * StickerAdapter.
         */
        public FilterAdapter() {
            paths.add("Store");
            paths.add("Remove");
            try {
                List stickerName = downloadedIds(RoomDatabaseGst.Companion.getGlassShapeDao().getAll());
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

            for (int i = 0; i < paths.size(); i++) {
                selectedFlags.add(false);
            }
        }

        /**
         * List after a store visit: flags line up with paths and the shapes of the item named
         * shapePath are tagged.
         */
        public FilterAdapter(String shapePath) {
            paths.add("Store");
            paths.add("Remove");
            selectedFlags.add(false);
            selectedFlags.add(false);
            try {
                List stickerName = downloadedIds(RoomDatabaseGst.Companion.getGlassShapeDao().getAll());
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
                // The done badge shows for each shape mapped to true in loadedKeys.
                if (loadedKeys.containsKey(paths.get(position)) && loadedKeys.get(paths.get(position))) {
                    ((ShapeViewHolder) holder).doneBadge.setVisibility(View.VISIBLE);
                } else {
                    ((ShapeViewHolder) holder).doneBadge.setVisibility(View.GONE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if ((Boolean) selectedFlags.get(position)) {
                ((ShapeViewHolder) holder).layoutTag.setVisibility(View.VISIBLE);
            } else {
                ((ShapeViewHolder) holder).layoutTag.setVisibility(View.GONE);
            }
            // Rows 0 and 1 show fixed icons. Tapping row 0 opens the store with GSH and request
            // 102, row 1 clears the shape, and any other row marks its path in loadedKeys, loads
            // it with loadOverlayBitmap and rebinds every row.
            if (position == 0) {
                ((ShapeViewHolder) holder).shapeImage.setImageResource(R.drawable.store_with_bg);
            } else if (position == 1) {
                ((ShapeViewHolder) holder).shapeImage.setImageResource(R.drawable.empty);
            } else if (((String) paths.get(position)).contains("android_asset")) {
                // Asset shapes take thumbnails from a THUMB_forstShape folder; downloaded ones
                // follow the THUMB_ naming below and show a loading placeholder.
                Glide.with(GlassCollage.this)
                        .load(((String) paths.get(position))
                                .replace("forstShape", "THUMB_forstShape"))
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(((ShapeViewHolder) holder).shapeImage);
            } else {
                // Downloaded items keep a .webp thumbnail in a THUMB_ folder next to their own folder.
                File file = new File((String) paths.get(position));
                String fileName = ((String) paths.get(position)).substring(((String) paths.get(position)).lastIndexOf("/") + 1);
                String thumbnail = ((String) paths.get(position))
                        .replace(fileName, "THUMB_" + fileName)
                        .replace(".png", ".webp")
                        .replace(file.getParentFile().getName(), "THUMB_" + file.getParentFile().getName());
                Glide.with(GlassCollage.this)
                        .load(thumbnail)
                        .apply(new RequestOptions().placeholder(R.drawable.ic_loading)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true))
                        .into(((ShapeViewHolder) holder).shapeImage);
            }
            ((ShapeViewHolder) holder).rowClick.setOnClickListener(v -> { if (position == 0) startActivityForResult(new Intent().setClassName(GlassCollage.this, "com.syneno.snapcial.activity.StoreForsted").putExtra("isFromPage", "GSH").putExtra("isFrom", "inActivity"), 102); else if (position == 1) clearOverlay(); else { loadedKeys.put((String) paths.get(position), true); loadOverlayBitmap((String) paths.get(position)); notifyDataSetChanged(); } });
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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


    /**
     * Decodes the photos in doInBackground and builds the collage view in onPostExecute. It runs
     * at start and again for each replacement photo, and each run replaces bitmaps, parameters and
     * the view.
     */
    @SuppressLint("StaticFieldLeak")
    public final class BitmapLoadTask extends AsyncTask<Bundle, Void, Void> {
        public Bundle arguments;
        public int photoCount;

        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Void doInBackground(final Bundle... params) {
            try {
                // The worker thread runs at urgent display priority while decoding.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
                this.arguments = params[0];
                Bundle bundle1 = params[1];
                // Two input forms: parallel arrays of photo ids and orientations, or a single
                // image path. If neither is present photoCount stays 0, which onPostExecute treats
                // as failure.
                long[] photoPathArray = this.arguments.getLongArray("photo_id_list");
                int[] photoOrientationList = this.arguments.getIntArray("photo_orientation_list");
                this.photoCount = 0;
                if (photoPathArray != null) {
                    this.photoCount = photoPathArray.length;
                    bitmaps = new Bitmap[photoCount];
                    // Decode size from calculateMaxCellCount with 1500 and the photo count, but
                    // never fewer than 3, so one or two photos are decoded at the size for three.
                    int widthHeightRatio = this.photoCount >= 3 ? this.photoCount : 3;
                    int photoSize = Utility.calculateMaxCellCount(1500.0F, widthHeightRatio);
                    pendingList = new ArrayList();
                    pendingListB = new ArrayList();
                    int failedCount = 0;
                    for (int i = 0; i < this.photoCount; ++i) {
                        try {
                            pendingList.add( photoPathArray[i]);
                            pendingListB.add( photoOrientationList[i]);
                            // The orientation array must be at least as long as the id array; a
                            // null decode counts as a failure.
                            Bitmap b = Utility.loadPhotoBitmap(activity, photoPathArray[i], photoOrientationList[i], photoSize, false);
                            if (b != null)
                                bitmaps[i] = b;
                            else {
                                failedCount++;
                            }
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    // Failed decodes are dropped: with 4 ids and 1 failure, bitmaps becomes a
                    // 3-entry array in the original order and photoCount 3.
                    if (failedCount > 0) {
                        Bitmap[] validBitmaps = new Bitmap[photoCount - failedCount];
                        int count = 0;
                        for (int i = 0;i < photoCount; ++i) {
                            Bitmap b = bitmaps[i];
                            if (b != null) {
                                validBitmaps[count] = b;
                                ++count;
                            }
                        }
                        photoCount = photoCount - failedCount;
                        bitmaps = validBitmaps;
                    }
                } else {
                    // Single image: the path is parsed as a Uri and loaded at the size for three
                    // cells.
                    String imagePath = this.arguments.getString("selected_image_path");
                    if (imagePath != null) {
                        photoCount = 1;
                        bitmaps = new Bitmap[1];
                        Uri imagePathUrl = Uri.parse(imagePath);
                        int sizeForObjectCapture = Utility.calculateMaxCellCount(1500.0F, 3);
                        bitmaps[0] = GalleryKt.loadBitmapFromUri(sizeForObjectCapture, GlassCollage.this, imagePathUrl);
                    }
                }
                parameters = new Parameter[photoCount];
                for (int i = 0; i < parameters.length; ++i) {
                    parameters[i] = new Parameter();
                }
                // Row 2 is the first real shape after Store and Remove and becomes the starting
                // shape. With no shapes the index throws IndexOutOfBoundsException, which the
                // catch below takes.
                loadedKeys.put((String) shapeAdapter.paths.get(2), true);
                loadOverlayBitmap((String) shapeAdapter.paths.get(2));

            }
            catch (OutOfMemoryError | IllegalArgumentException | NullPointerException |
                   IndexOutOfBoundsException e) {
                e.printStackTrace();
                Utility.collectGarbage();
            }
            catch (SecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread: with no photos it shows a toast and finishes; otherwise it
         * replaces collageView, builds the masks and the glass background, and fits the
         * rectangles.
         */
        @Override
        public final void onPostExecute(final Void result) {
            if (photoCount <= 0) {
                final Toast toast = Toast.makeText(activity, "Couldn't load images!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
                finish();
            } else {
                // A replacement run removes the previous view before adding the new one.
                if (collageView != null && rootLayout != null) {
                    rootLayout.removeView(collageView);
                }
                collageView = new CollageView(activity, canvasWidth2, canvasHeight);
                rootLayout = (RelativeLayout) findViewById(R.id.collage_main_layout);
                rootLayout.addView(collageView);
                // applyZoom(15) resets baseMatrix2 and sets defaultScale to 1 − 15/200 = 0.925,
                // which the save reads.
                collageView.applyZoom(15, collageView.baseMatrix2);
                if (collageView.blurBuilder == null) {
                    collageView.blurBuilder = new BlurBuilderNormal();
                }
                // mode 1 stops onDraw from drawing the borderPaint rectangle under the collage.
                collageView.mode = 1;
                // The first photo becomes the view's bitmap.
                collageView.blurBitmap(collageView.bitmap = bitmaps[0]);
                // Each of the six slots gets its own blurred copy of the first photo; a failed
                // blur finishes the activity.
                for (int k = 0; k < 6; ++k) {
                    collageView.createMask(k);
                }
                Bitmap srcBitmap = bitmaps[0]; // Use first bitmap as source
                Bitmap blurredBitmap;
                try {
                    // Glass background: the first photo at 40 percent size, blurred in seven
                    // passes and tinted white at alpha 100, a weaker tint than the alpha 150 of
                    // the masks.
                    blurredBitmap = Bitmap.createScaledBitmap(
                            srcBitmap,
                            Math.round(srcBitmap.getWidth() * 0.4F),
                            Math.round(srcBitmap.getHeight() * 0.4F),
                            false
                    );

                    RenderScript renderScript = RenderScript.create(GlassCollage.this);
                    ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

                    // Copy the bitmap to a RenderScript allocation
                    Allocation input = Allocation.createFromBitmap(renderScript, blurredBitmap);

                    // Multiple passes for stronger blur
                    float[] blurLevels = {25f, 20f, 7f, 4f, 2.5f, 1.5f, 0.1f};
                    blurScript.setInput(input);
                    for (float level : blurLevels) {
                        blurScript.setRadius(level);
                        blurScript.forEach(input);
                    }

                    // Copy the result back to the bitmap
                    input.copyTo(blurredBitmap);

                    // Tint with a white glass overlay
                    Canvas canvas = new Canvas(blurredBitmap);
                    canvas.drawColor(Color.argb(100, 255, 255, 255), PorterDuff.Mode.SRC_OVER);

                    Paint paint = new Paint();
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                    blurredBitmap = null;
                } catch (OutOfMemoryError ex) {
                    Utility.collectGarbage();
                    ex.printStackTrace();
                    blurredBitmap = null;
                }

                // Keep the previous glass background if blurring failed
                if (blurredBitmap != null) {
                    backgroundBitmap = blurredBitmap;
                }

                CollageView overlayView;

                if ((overlayView = collageView).bitmap != null) {
                    overlayView.touchCount = overlayView.blurBuilder.a;
                    // The dirty rectangle is fitted to the photo's size.
                    overlayView.fitDirtyRect(overlayView.bitmap.getWidth(), collageView.bitmap.getHeight());
                    collageView.postInvalidate();
                }

                // The second clip rectangle is fitted to the background's size.
                if (backgroundBitmap != null) {
                    collageView.fitClipRect2(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
                    collageView.postInvalidate();
                }

                // A redraw follows 500 ms later, and resizeLayouts applies the current ratio to
                // the new view.
                new Handler(Looper.getMainLooper()).postDelayed(() -> collageView.invalidate(), 500);
                CollageView.resizeLayouts(collageView, canvasWidth2);
            }
            try {
                // The loading dialog is dismissed unless the activity is finishing.
                if (loadingDialog.isShowing()) {
                    if (loadingDialog!=null && !isFinishing())
                        loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keeps the layoutSub container above the newly added collage view.
            canvasContainer.bringToFront();
        }
    }

    /**
     * Built in onPostExecute with the activity and the stored canvas width and height.
     * /
     * Draws the base, overlay and background bitmaps, then the layer slots with their masks and
     * selection handles, then the mattes outside the collage rectangle.
     * Draws the collage and maps touches to the overlay (bounds) or to one cell (cellRects). Hit
     * radii are divided by handleScale, so handles shrink on screen as handleScale grows.
     * Draws the collage shapes and holds the zoom, offset and selection state used when saving.
     */
    public final class CollageView extends View {

        public int itemWidth;

        public int itemHeight;

        /**
         * Shape being pinched, set by PinchScaleListener.
         */
        public Shape shape;

        /**
         * Point returned by mapPoint while no slot is selected.
         */
        public PointF downPoint;

        /**
         * Point returned by mapPoint while a slot is selected.
         */
        public PointF movePoint;

 //offset Y
        public Bitmap bitmap;

        public BlurBuilderNormal blurBuilder;

        /**
         * Places addIcon at the top-right corner of the selected item; created on the first draw
         * of a selection.
         */
        public Matrix activeMatrix;

        /**
         * Places scaleIcon at the bottom-right corner of the selected item.
         */
        public Matrix scaleHandleMatrix;

        /**
         * Places closeIcon at the top-left corner of a selected text sticker.
         */
        public Matrix closeHandleMatrix;

        public float rotation = 0.0F;

        public final Matrix drawMatrix = new Matrix();

        public boolean moving = false;

        public float alpha = 0.0F;

        public Paint borderPaint;

        public Paint borderPaint2;

        public float[] coords;

        public int cellCount;

        /**
         * Smallest vertex distance of each collage layout, one entry per layout in layout order;
         * applyScaleFactor reads entry 0 to size the borders.
         */
        public final ArrayList cellList;

        /**
         * DST_OVER paint: it draws only where the canvas is still transparent, behind what is
         * already there.
         */
        public final Paint bitmapPaint;

        /**
         * Yellow fill for the handle circles and icons.
         */
        public final Paint fillPaint;

        /**
         * DST_OVER paint for the masks, filling the holes cellPaint left.
         */
        public final Paint framePaint;

        /**
         * DST_OUT paint for the stickers: it erases the canvas wherever the sticker is opaque.
         */
        public final Paint cellPaint;

        /**
         * Holds the top matte.
         */
        public final RectF leftRect;

        /**
         * Holds the left matte.
         */
        public final RectF leftEdge;

        /**
         * Holds the bottom matte.
         */
        public final RectF bottomEdge;

        /**
         * Holds the right matte.
         */
        public final RectF bottomRect;

        public float downX;

        /**
         * View width / 35, with 30 used when that is at most 5; recomputed on each draw of a
         * selection.
         */
        public float handleRadius;

        /**
         * Screen rectangle of the shape from the last draw with overlaySelected set; onTouchEvent
         * tests it.
         */
        public final RectF bounds;

        /**
         * Screen rectangle of each sticker slot, written by onDraw only while that slot is
         * selected, and by the save; the touch tests use these last written values.
         */
        public final RectF[] cellRects;

        public final float[] endValues = new float[9];

        public final float[] scratchValues;

        public float downY;

        /**
         * 40 px hit radius for the bottom-right handle and for the top-left edit handle, divided
         * by handleScale.
         */
        public final float deleteRadius;

        public final float[] gridValues = new float[9];

        /**
         * Values of the shape's matrix, filled by onDraw and by the save; imgRotate reads them.
         */
        public final float[] matrixValues;

        public final PointF anchor;

        public final PointF anchor2;

        public int selectedIndex;

        public float[] cornerPoints;

        /**
         * Scale of the matrix of the last selection drawn, taken as sqrt(skewY² + scaleX²), so a
         * rotated matrix still reports its scale.
         */
        public float handleScale;

        public final PointF centerPoint;

        public Matrix baseMatrix;

        /**
         * Snapshot of the touched item's matrix, taken on touch down and at the start of a pinch.
         */
        public Matrix pieceMatrix;

        /**
         * Snapshots of the six mask matrices, taken when the photo is the touch target.
         */
        public final Matrix[] cellMatrices;

        public Matrix tempMatrix;

        /**
         * Reverse flag toggled by imgReverse; true draws the blur inside the shape over the photo.
         */
        public boolean dragging = false;

        /**
         * Selection flag per sticker slot; cleared on every touch down and set again by the hit
         * tests.
         */
        public final boolean[] activeCells;

        /**
         * True when a touch down landed on a bottom-right handle; cleared on up and whenever a
         * finger is added or lifted.
         */
        public boolean cornerHit;

        /**
         * Left edge of the collage rectangle; with offsetY it centres the rectangle on the screen,
         * set by updateShapeSize.
         */
        public int offsetX;

 //offset X
        public int offsetY;

        public final float[] pointTmp = new float[2];

        public final float[] pointTmp2 = new float[2];

        /**
         * 1 − zoom/200, set by applyZoom; the save reads it.
         */
        public float defaultScale;

        public final Bitmap scaleIcon;

        public final Bitmap closeIcon;

        public Bitmap overlayBitmap;

        /**
         * One ShapeLayout per collage layout, each holding one Shape per photo; resizeLayouts
         * rebuilds their shapes and onDestroy recycles their bitmaps.
         */
        public final ArrayList layouts;

        public float scaledWidth;

        public float scaledHeight;

        public float zoomLevel;

        public final Matrix baseMatrix2 = new Matrix();

        public final RectF cropBounds;

        public final RectF bottomBounds;

        public final RectF fitCollageRect = new RectF();

        /**
         * The collage rectangle on screen, set at the start of each onDraw from the offsets and
         * ratios; every fit and clamp uses it, and before the first draw it is empty.
         */
        public final RectF fitOverlayRect;

        public final Paint clearPaint;

        public final PointF lastPoint;

        public boolean scaling;

        public float dragDistance;

        public final float[] matrixValues2;

        public int touchCount;

        public int mode;

        public final Rect clipRect;

        public final Rect clipRect2 = new Rect();

        public final Rect dirtyRect = new Rect();

        /**
         * Fill for the mattes: the light background color in day mode, the Paint default black
         * otherwise.
         */
        public final Paint bgPaint;

        /**
         * Paints the whole view at the start of onDraw; ColorAdapter sets its color.
         */
        public final Paint backgroundPaint;

        public int baseSize;

        public final GestureDetectorCompat gestureDetector;

        public final ScaleGestureDetector scaleDetector;

        public float cornerRadius = 0.0F;

        public float scaleFactor = 0.0F;

        /**
         * Shape index used by pinch and tap handling; fixed at -1 in the constructor.
         */
        public final int activeIndex;

        public final float minHandleSize;

        public final float[] matrixValues3;

        public float[] dragOffsets;

        public Matrix touchMatrix;

        public Matrix savedMatrix;

        /**
         * Shape focus flag: true when the shape is the touch target, so imgRotate turns the glass
         * background and a touch opens the shape panel; false hands touches to the stickers or the
         * photo.
         */
        public boolean animating;

        /** Grid mode of a shape result from the store ("GSH"). */
        public boolean grid;

        public final float[] mappedValues;

        public final float[] sourceValues;

        public float gap;


        /**
         * Collage height as a fraction of canvasWidth2, at most 1.25.
         */
        public float heightRatio;

        /**
         * Collage width as a fraction of canvasWidth2, at most 1.
         */
        public float widthRatio;

        public final Matrix zoomMatrix;

        public final RectF fitBitmapRect;

        public boolean dragging2 = false;

        public int touchIndex;

        public final Rect maskRect;

        public final Rect srcRect;

        public final int viewWidth;


        // Builds the collage view and lays out the shapes for the loaded bitmaps
        @SuppressLint("NewApi")
        public CollageView(GlassCollage context, int width, int height) {
            super(context);
            new Paint(Paint.FILTER_BITMAP_FLAG);
            bitmapPaint = new Paint();
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cornerPoints = new float[2];
            activeIndex = -1;
            layouts = new ArrayList<>();
            clearPaint = new Paint();
            cellPaint = new Paint();
            framePaint = new Paint();
            bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            leftRect = new RectF();
            leftEdge = new RectF();
            bottomEdge = new RectF();
            bottomRect = new RectF();
            handleScale = 1.0F;
            minHandleSize = 30.0F;
            bounds = new RectF();
            cellRects = new RectF[6];
            matrixValues = new float[9];
            matrixValues2 = new float[9];
            handleRadius = 0.0F;
            deleteRadius = 40.0F;
            scratchValues = new float[9];
            matrixValues3 = new float[9];
            anchor = new PointF();
            lastPoint = new PointF();
            selectedIndex = 0;
            dragOffsets = null;
            dragDistance = 1.0F;
            centerPoint = new PointF();
            touchMatrix = new Matrix();
            savedMatrix = new Matrix();
            cellMatrices = new Matrix[6];
            pieceMatrix = new Matrix();
            animating = true;
            activeCells = new boolean[6];
            cornerHit = false;
            downX = 0.0F;
            downY = 0.0F;
            mappedValues = new float[2];
            sourceValues = new float[2];
            gap = 5.0F;
            addIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_glass_shape);
            scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_glass_scale);
            closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_text_sticker);
            if (!MainActivity.isNightMode) {
                bgPaint.setColor(getResources().getColor(R.color.recycler_bg_light));
            }
            bgPaint.setStyle(Paint.Style.FILL);
            // Compositing paints: bitmapPaint and framePaint draw behind existing pixels,
            // clearPaint and cellPaint erase where their source is opaque. onDraw pairs them so a
            // shape or sticker becomes a hole that the layer drawn next fills from behind.
            this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            this.cellPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            this.framePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            cellList = new ArrayList<>();
            heightRatio = 1.0F;
            widthRatio = 1.0F;
            defaultScale = 1.0F;
            zoomMatrix = new Matrix();
            System.nanoTime();
            new Rect();
            new Matrix();
            fitBitmapRect = new RectF();
            fitOverlayRect = new RectF();
            cropBounds = new RectF();
            new RectF();
            new RectF();
            new RectF();
            bottomBounds = new RectF();
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            anchor2 = new PointF();
            new Matrix();
            dragging2 = false;
            this.dragging = false;
            zoomLevel = 1.0F;
            coords = new float[9];
            touchCount = 14;
            touchIndex = 0;
            maskRect = new Rect();
            srcRect = new Rect();
            clipRect = new Rect();
            borderPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint2.setColor(Color.YELLOW);
            borderPaint2.setStyle(Paint.Style.STROKE);
            borderPaint2.setStrokeWidth(2.0F);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(Color.YELLOW);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setAntiAlias(true);
            fillPaint.setFilterBitmap(true);
            this.viewWidth = width;
            new Paint().setColor(Color.RED);
            drawMatrix.reset();
            float left = width * 0;
            float widthF = width;
            float centerX = widthF * 0.5F;
            float heightF = height;
            float centerY = 0.5F * heightF;

            RectF rectF1 = new RectF(left, height * 0, centerX, centerY);
            float right = widthF * 1.0F;
            RectF rectF2 = new RectF(centerX, 0.0F * heightF, right, centerY);
            float bottom = heightF * 1.0F;
            RectF rectF3 = new RectF(left, centerY, centerX, bottom);
            RectF rectF4 = new RectF(centerX, centerY, right, bottom);
            Path path1 = new Path();
            Path path2 = new Path();
            Path path3 = new Path();
            Path path4 = new Path();
            path1.addRect(rectF1, Path.Direction.CCW);
            path2.addRect(rectF2, Path.Direction.CCW);
            path3.addRect(rectF3, Path.Direction.CCW);
            path4.addRect(rectF4, Path.Direction.CCW);

            // The tap and pinch detectors get every event first in onTouchEvent.
            TapListener tapListener = new TapListener(this, GlassCollage.this);
            gestureDetector = new GestureDetectorCompat(context, tapListener);
            PinchScaleListener pinchScaleListener = new PinchScaleListener(this);
            scaleDetector = new ScaleGestureDetector(context, pinchScaleListener);

            // Offsets must exist before the shapes are built, since each Shape receives them.
            updateShapeSize();
            (borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);

            // The photos must be loaded before the view is built; their count sets the shapes per
            // layout.
            int bmpCnt = GlassCollage.this.bitmaps.length;
            try {
                layouts.clear();
                cellList.clear();
                // One collage for this photo count, laid out in a width by width square.
                Collage collage = Collage.createCollage(bmpCnt, width, width, false);
                int i;
                int k;
                // n is the shape count of the first layout; each layout gets an array of that
                // size, with one Shape per photo.
                int n = ((CollageLayout) collage.collageLayouts.get(0)).shapePoints.size();
                int m = 0;
                while (m < collage.collageLayouts.size()) {
                    Shape[] list = new Shape[n];
                    for (i = 0; i < bmpCnt; i++) {
                        if (((CollageLayout) collage.collageLayouts.get(m)).maskPairs != null &&
                                !((CollageLayout) collage.collageLayouts.get(m)).maskPairs.isEmpty()) {
                            for (MaskPair pair : (ArrayList<MaskPair>) ((CollageLayout) collage.collageLayouts.get(m)).maskPairs) {
                                k = pair.shapeIndex;
                            }
                        }

                        PointF[] points = ((CollageLayout) collage.collageLayouts.get(m)).shapePoints.get(i);
                        Bitmap bitmap = GlassCollage.this.bitmaps[i];

                        list[i] = new Shape(points, bitmap, this.offsetX, this.offsetY, false, i, null, null, viewWidth, false, this.itemWidth, this.itemHeight);
                    }
                    // smallest x of the layout's shapes
                    float fxmin = list[0].minVertexDistance();

                    for (i = 0; i < n; i++) {
                        float tmpx = list[i].minVertexDistance();
                        if (tmpx < fxmin)
                            fxmin = tmpx;
                    }
                    // cellList gets one entry per layout, in layout order.
                    cellList.add(Float.valueOf(fxmin));
                    ShapeLayout shapeLayout = new ShapeLayout(list);
                    shapeLayout.setMode(((CollageLayout) collage.collageLayouts.get(m)).mode);
                    layouts.add(shapeLayout);
                    m++;

                }
                // One photo gets only the zoom; several photos also get the default spacing from
                // resources before the zoom.
                if (bmpCnt == 1) {
                    applyZoom(this.getResources().getInteger(R.integer.default_ssize_value), zoomMatrix);
                } else {
                    applyScaleFactor(this.getResources().getInteger(R.integer.default_space_value));
                    applyZoom(this.getResources().getInteger(R.integer.default_ssize_value), zoomMatrix);
                }
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Rebuilds every layout's shapes for the given size and refreshes the view
        public static void resizeLayouts(CollageView view, int size) {
            GlassCollage collage = view.getCollage();
            ArrayList list = view.cellList;
            ArrayList layouts = view.layouts;
            try {
                int length = ((ShapeLayout) layouts.get(0)).shapes.length;
                // Scale factors and offsets are recomputed from the current ratio before the
                // shapes are reinitialised, so each Shape receives the new offsets.
                PointF ratios = view.computeScaleFactors();
                view.updateShapeSize();
                float x = ratios.x;
                float scale = size;
                // New layouts at widthRatio × size by heightRatio × size: 759 by 1350 for 9:16
                // with size 1080.
                Collage resizedCollage = Collage.createCollage(length, (int) (x * scale), (int) (ratios.y * scale), false);
                list.clear();
                for (int i2 = 0; i2 < layouts.size(); i2++) {
                    // A single photo reinitialises only shape 0; otherwise every shape of each
                    // layout gets the matching new points.
                    if (length == 1) {
                        ((ShapeLayout) layouts.get(i2)).shapes[0]
                                .reinitialize(((CollageLayout) resizedCollage.collageLayouts.get(i2)).shapePoints.get(0), view.offsetX, view.offsetY, false, 0,
                                (int) (ratios.x * scale), (int) (ratios.y * scale));
                    } else {
                        for (int i3 = 0; i3 < length; i3++) {
                            ((ShapeLayout) layouts.get(i2)).shapes[i3]
                                    .reinitialize(((CollageLayout) resizedCollage.collageLayouts.get(i2)).shapePoints.get(i3), view.offsetX, view.offsetY, false, i3,
                                    (int) (ratios.x * scale), (int) (ratios.y * scale));
                        }
                    }
                    Shape[] shapes = ((ShapeLayout) layouts.get(i2)).shapes;
                    float minX = shapes[0].minVertexDistance();
                    for (int i3 = 0; i3 < shapes.length; i3++) {
                        float shapeX = shapes[i3].minVertexDistance();
                        if (shapeX < minX) {
                            minX = shapeX;
                        }
                    }
                    // cellList is rebuilt with each layout's smallest vertex distance, the value
                    // applyScaleFactor scales.
                    list.add(Float.valueOf(minX));
                }
                // Corner radius and scale factor are reapplied to the rebuilt shapes.
                view.setCornerRadius(view.cornerRadius);
                view.applyScaleFactor(view.scaleFactor);
                // This needs view.bitmap to be non-null; the overlay rect is refit only while an
                // overlay bitmap is loaded. Only IndexOutOfBoundsException is caught, so a null
                // view.bitmap makes this method throw.
                view.fitDirtyRect(view.bitmap.getWidth(), view.bitmap.getHeight());
                // The second clip rectangle is refit to the shape bitmap only while a shape is
                // loaded.
                if (collage.overlayBitmap != null) {
                    view.fitClipRect2(collage.overlayBitmap.getWidth(), collage.overlayBitmap.getHeight());
                }
                view.postInvalidate();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }


        // Performs blurring on the overlay image and returns a blurred bitmap
        public final Bitmap blurBitmap(Bitmap overlayBitmap) {
            try {
                // Returns a blurred, white-tinted copy at 40 percent size: a 2000 by 1500 photo
                // gives 800 by 600. RenderScript errors, which are RuntimeExceptions, and low
                // memory return null, and createMask then finishes the activity.
                final float BITMAP_SCALE = 0.4f;

                // Scale the bitmap down before blurring
                int width = Math.round(overlayBitmap.getWidth() * BITMAP_SCALE);
                int height = Math.round(overlayBitmap.getHeight() * BITMAP_SCALE);
                Bitmap blurredBitmap = Bitmap.createScaledBitmap(overlayBitmap, width, height, false);

                RenderScript renderScript = RenderScript.create(GlassCollage.this);
                // Create an Intrinsic Blur Script using the Renderscript
                ScriptIntrinsicBlur colorBlurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                Allocation bitmapAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
                float[] radii = new float[]{25f, 20f, 7f, 4f, 2.5f, 1.5f, 0.1f};

                // The same seven passes as addSticker, each blurring the previous result in place.
                colorBlurScript.setInput(bitmapAllocation);
                for (float r : radii) {
                    colorBlurScript.setRadius(r);
                    colorBlurScript.forEach(bitmapAllocation);
                }
                bitmapAllocation.copyTo(blurredBitmap);

                // Set white glass color
                Canvas canvas = new Canvas(blurredBitmap);
                // White at alpha 150 of 255 lays about a 59 percent white veil over the blur.
                canvas.drawColor(Color.argb(150, 255, 255, 255), PorterDuff.Mode.SRC_OVER);

                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                return blurredBitmap;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            } catch (OutOfMemoryError e) {
                Utility.collectGarbage();
                e.printStackTrace();
                return null;
            }
        }


        // Returns the stored point; once it exists it is moved to the view's mapped center
        @NonNull
        public final PointF mapPoint(float x, float y) {
            // No slot selected: downPoint is used; a selected slot uses movePoint. Only the first
            // call for each point keeps x and y.
            if (!activeCells[0] &&
                    !activeCells[1] &&
                    !activeCells[2] &&
                    !activeCells[3] &&
                    !activeCells[4] &&
                    !activeCells[5]) {
                if (downPoint == null) {
                    downPoint = new PointF();
                    downPoint.set(x, y);
                    return downPoint;
                }
                mapPointThroughMatrices(downPoint, mappedValues, sourceValues);
                return downPoint;
            }

            // A cell is active
            if (movePoint == null) {
                movePoint = new PointF();
                movePoint.set(x, y);
                return movePoint;
            }

            mapPointThroughMatrices(movePoint, mappedValues, sourceValues);
            return movePoint;
        }


        // Computes the shape offsets from the canvas size and scale ratios
        public final void updateShapeSize() {
            // Centres the collage rectangle: on a 1080 by 2400 screen at 1:1, offsetX is 0 and
            // offsetY (2400 − 1080) / 2 = 660; at 9:16 the 759 by 1350 rectangle gives offsetX 160
            // and offsetY 525.
            PointF pointF = computeScaleFactors();
            GlassCollage collage = GlassCollage.this;
            int size = collage.canvasWidth2;
            this.offsetX = (int) ((size - pointF.x * size) / 2.0F);
            float height = collage.canvasHeight;
            this.offsetY = (int) ((height - pointF.y * size) / 2.0F);
        }


        // Maps the view's center through the active cell's matrix, or the bitmap matrix
        public final void mapPointThroughMatrices(
                @NonNull PointF point,
                @NonNull float[] dst,
                @NonNull float[] scratch
        ) {

            // The incoming point is overwritten: the view centre is mapped through the matrix of
            // selected slot 0, 1 or 2, or through bitmapMatrix when none of those three is
            // selected. A null slot matrix leaves dst unchanged.
            point.set(getWidth() * 0.5f,
                    getHeight() * 0.5f);
            scratch[0] = point.x;
            scratch[1] = point.y;
            GlassCollage collage = GlassCollage.this;
            if (activeCells[0]) {
                Matrix m = collage.matrices[0];
                if (m != null) {
                    m.mapPoints(dst, scratch);
                }
            } else if (activeCells[1]) {
                Matrix m = collage.matrices[1];
                if (m != null) {
                    m.mapPoints(dst, scratch);
                }
            } else if (activeCells[2]) {
                Matrix m = collage.matrices[2];
                if (m != null) {
                    m.mapPoints(dst, scratch);
                }
            } else {
                collage.bitmapMatrix.mapPoints(dst, scratch);
            }
            point.set(dst[0], dst[1]);
        }


        // compute scale ratios based on canvas size, capping the height ratio at 1.25
        public final PointF computeScaleFactors() {
            // ratio is height over width. Up to 1.25 the collage is full width and ratio tall,
            // such as 1 by 0.5 for 2:1 or 1 by 1.25 for 4:5; above it the height is capped at 1.25
            // and the width shrinks, so 3:4 gives 0.9375 by 1.25.
            heightRatio = 1.0F;
            widthRatio = 1.0F;
            GlassCollage collage = GlassCollage.this;
            float ratio = collage.ratioHeight / collage.canvasWidth;
            heightRatio = ratio;
            if (ratio > 1.25F) {
                widthRatio = 1.25F / ratio;
                heightRatio = 1.25F;
            }
            return new PointF(widthRatio, heightRatio);
        }


        /**
         * Reads MSCALE_X through the shared scratchValues array; with rotation in the matrix this
         * is scale × cos of the angle, not the pure scale.
         */
        public final float matrixScaleX(Matrix matrix) {
            float[] values = scratchValues;
            matrix.getValues(values);
            return values[0];
        }


        /**
         * Reads MTRANS_X through the shared scratchValues array.
         */
        public final float matrixTranslateX(Matrix matrix) {
            float[] values = scratchValues;
            matrix.getValues(values);
            return values[2];
        }


        /**
         * Reads MTRANS_Y through the shared scratchValues array.
         */
        public final float matrixTranslateY(Matrix matrix) {
            float[] values = scratchValues;
            matrix.getValues(values);
            return values[5];
        }

        public Matrix startMatrix;

        /**
         * When set, onDraw frames the shape and writes bounds for the shape hit tests.
         */
        public boolean overlaySelected;

        /**
         * Half of handleRadius, added to it for the top-right handle's hit radius.
         */
        public float handleOffset;

        /**
         * Icon drawn at the top-right corner; its width sets the scale of all the handle icons.
         */
        public Bitmap addIcon;

        public final RectF fitCollageMatrix = new RectF();


        // Keeps the base, overlay and mask matrices inside the visible collage rectangle
        public final void clampMatrices() {
            GlassCollage collage = GlassCollage.this;
            try {
                RectF bounds = this.fitOverlayRect;
                float left = bounds.left;
                float right = bounds.right;
                float top = bounds.top;
                float bottom = bounds.bottom;

                // width and height are left + right and top + bottom, which makes each shift below
                // land an edge exactly on the rectangle's far edge: a matrix whose right edge
                // falls short moves by right − (translateX + scaled width).
                float width = left + right;
                float height = top + bottom;

                // Heights use the X scale too, so uniform scaling is assumed.
                float bitmapWidth = this.bitmap.getWidth() * matrixScaleX(getBaseMatrix(collage));
                float bitmapHeight = this.bitmap.getHeight() * matrixScaleX(getBaseMatrix(collage));

                float overlayWidth = collage.backgroundBitmap.getWidth() * matrixScaleX(getDrawMatrix(collage));
                float overlayHeight = collage.backgroundBitmap.getHeight() * matrixScaleX(getDrawMatrix(collage));

                // Right-edge rule: a photo 1500 px wide at translateX −600 in a rectangle from 0
                // to 1080 ends at 900, so it moves 180 px right and then ends at 1080.
                if (matrixTranslateX(getBaseMatrix(collage)) < right - bitmapWidth) {
                    getBaseMatrix(collage).postTranslate(-(matrixTranslateX(getBaseMatrix(collage)) + left + bitmapWidth - width), 0.0F);
                }
                if (matrixTranslateX(getDrawMatrix(collage)) < right - overlayWidth) {
                    getDrawMatrix(collage).postTranslate(-(matrixTranslateX(getDrawMatrix(collage)) + left + overlayWidth - width), 0.0F);
                }
                for (int i = 0; i < getLayerMatrices(collage).length; i++) {
                    if (getLayerMatrices(collage)[i] != null) {
                        float width3 = collage.maskBitmaps[i].getWidth() * matrixScaleX(getLayerMatrices(collage)[i]);
                        if (matrixTranslateX(getLayerMatrices(collage)[i]) < right - width3) {
                            getLayerMatrices(collage)[i]
                                    .postTranslate(-(matrixTranslateX(getLayerMatrices(collage)[i]) + left + width3 - width), 0.0F);
                        }
                    }
                }

                // Left-edge rule: a left edge inside the rectangle is moved back to left.
                if (matrixTranslateX(getBaseMatrix(collage)) > left) {
                    getBaseMatrix(collage).postTranslate(-matrixTranslateX(getBaseMatrix(collage)) + left, 0.0F);
                }
                if (matrixTranslateX(getDrawMatrix(collage)) > left) {
                    getDrawMatrix(collage).postTranslate(-matrixTranslateX(getDrawMatrix(collage)) + left, 0.0F);
                }
                for (Matrix matrix : getLayerMatrices(collage)) {
                    if (matrix != null && matrixTranslateX(matrix) > left) {
                        matrix.postTranslate(-matrixTranslateX(matrix) + left, 0.0F);
                    }
                }

                // Bottom and top rules work the same way on Y.
                if (matrixTranslateY(getBaseMatrix(collage)) < -(bitmapHeight - bottom)) {
                    getBaseMatrix(collage).postTranslate(0.0F, -(matrixTranslateY(getBaseMatrix(collage)) + top + bitmapHeight - height));
                }
                if (matrixTranslateY(getDrawMatrix(collage)) < -(overlayHeight - bottom)) {
                    getDrawMatrix(collage).postTranslate(0.0F, -(matrixTranslateY(getDrawMatrix(collage)) + top + overlayHeight - height));
                }
                for (int i = 0; i < getLayerMatrices(collage).length; i++) {
                    if (getLayerMatrices(collage)[i] != null) {
                        float height3 = collage.maskBitmaps[i].getHeight() * matrixScaleX(getLayerMatrices(collage)[i]);
                        if (matrixTranslateY(getLayerMatrices(collage)[i]) < -(height3 - bottom)) {
                            getLayerMatrices(collage)[i]
                                    .postTranslate(0.0F, -(matrixTranslateY(getLayerMatrices(collage)[i]) + top + height3 - height));
                        }
                    }
                }

                if (matrixTranslateY(getBaseMatrix(collage)) > top) {
                    getBaseMatrix(collage).postTranslate(0.0F, -matrixTranslateY(getBaseMatrix(collage)) + top);
                }
                if (matrixTranslateY(getDrawMatrix(collage)) > top) {
                    getDrawMatrix(collage).postTranslate(0.0F, -matrixTranslateY(getDrawMatrix(collage)) + top);
                }
                for (Matrix matrix : getLayerMatrices(collage)) {
                    if (matrix != null && matrixTranslateY(matrix) > top) {
                        matrix.postTranslate(0.0F, -matrixTranslateY(matrix) + top);
                    }
                }

                // A photo smaller than the rectangle in either direction cannot be clamped to
                // cover it, so the photo, the background and every existing mask matrix are fit
                // again.
                float rectWidth = -(left - right);
                if (bitmapWidth < rectWidth) {
                    resetMainMatrix();
                    fitBackgroundMatrix();
                    for (int i = 0; i < getLayerMatrices(collage).length; i++) {
                        if (getLayerMatrices(collage)[i] != null) {
                            fitMaskMatrix(i);
                        }
                    }
                }
                float rectHeight = -(top - bottom);
                if (bitmapHeight < rectHeight) {
                    resetMainMatrix();
                    fitBackgroundMatrix();
                    for (int i = 0; i < getLayerMatrices(collage).length; i++) {
                        if (getLayerMatrices(collage)[i] != null) {
                            fitMaskMatrix(i);
                        }
                    }
                }
                if (bitmapWidth < rectWidth) {
                    resetMainMatrix();
                    fitBackgroundMatrix();
                }
                if (bitmapHeight < rectHeight) {
                    resetMainMatrix();
                    fitBackgroundMatrix();
                }
                invalidate();

            } catch (IndexOutOfBoundsException | NullPointerException | OutOfMemoryError e) {
                Utility.collectGarbage();
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Rotates the slot 0 sticker by 90 degrees and fits it to cellRects[0] by cover scale.
         * matrixValues2 holds the values onDraw last read from a selected slot's matrix, and the
         * measured size includes the translation: translate 100, scale 0.5 and a new width of 600
         * give 400, so a 400 px wide rect gives scale 1 unless the height ratio is larger. The
         * result replaces matrices[0].
         */
        public final void fitRotatedBitmap() {
            float[] matrixValues3 = this.matrixValues2;
            RectF[] bounds = this.cellRects;
            GlassCollage collage = GlassCollage.this;
            try {
                Matrix newMatrix = new Matrix();
                newMatrix.postRotate(90.0F);
                Bitmap source = collage.bitmapArray[0];
                Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), collage.bitmapArray[0].getHeight(),
                        newMatrix, true);
                Bitmap newBitmap = rotated.copy(rotated.getConfig(), true);
                rotated.recycle();
                collage.bitmapArray[0] = newBitmap;
                float curTranslateX = matrixValues3[2];
                float curTranslateY = matrixValues3[5];
                float bitmapWidth = matrixValues3[0] * newBitmap.getWidth();
                float bitmapHeight = matrixValues3[4] * collage.bitmapArray[0].getHeight();
                float boundsWidth = bounds[0].width();
                float fittedWidth = (int) (curTranslateX + bitmapWidth);
                float curScaleX = boundsWidth / fittedWidth;
                float boundsHeight = bounds[0].height();
                float fittedHeight = (int) (curTranslateY + bitmapHeight);
                float curScaleY = boundsHeight / fittedHeight;
                if (curScaleX < curScaleY) {
                    curScaleX = curScaleY;
                }
                float curTranslateY2 = bounds[0].top;
                float curDirY1 = (fittedHeight * curScaleX - bounds[0].height()) / 2.0F;
                float curTranslateX2 = bounds[0].left;
                float curDirX1 = (fittedWidth * curScaleX - bounds[0].width()) / 2.0F;
                Matrix newMatrix2 = new Matrix();
                newMatrix2.reset();
                newMatrix2.postScale(curScaleX, curScaleX);
                newMatrix2.postTranslate(curTranslateX2 - curDirX1, curTranslateY2 - curDirY1);
                collage.matrices[0] = newMatrix2;
                invalidate();
            } catch (OutOfMemoryError | NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Fits the photo to cover fitOverlayRect and centres the overflow. Example: a 1080 by 1080
         * rect at (0, 660) and a 1500 by 1000 photo give scales 0.72 and 1.08, so 1.08; the photo
         * is 1620 wide and moves left by (1620 − 1080) / 2 = 270, to translate (−270, 660).
         */
        public final void resetMainMatrix() {
            Matrix matrix = new Matrix();
            GlassCollage collage = GlassCollage.this;
            collage.baseMatrix = matrix;
            RectF bgRect = this.fitOverlayRect;
            float scaleX = bgRect.width() / this.bitmap.getWidth();
            float scaleY = bgRect.height() / this.bitmap.getHeight();
            if (scaleX < scaleY) {
                scaleX = scaleY;
            }
            float dirY1 = bgRect.top;
            float dirY2 = (this.bitmap.getHeight() * scaleX - bgRect.height()) / 2.0F;
            float dirX1 = bgRect.left;
            float dirX2 = (this.bitmap.getWidth() * scaleX - bgRect.width()) / 2.0F;
            collage.baseMatrix.reset();
            collage.baseMatrix.postScale(scaleX, scaleX);
            collage.baseMatrix.postTranslate(dirX1 - dirX2, dirY1 - dirY2);
        }


        /**
         * Stores a blurred copy of the first photo as the mask of slot position; a null blur means
         * RenderScript or memory failed, and the activity finishes.
         */
        public final void createMask(int position) {
            GlassCollage collage = GlassCollage.this;
            Bitmap tempMask = blurBitmap(collage.bitmaps[0]);
            if (tempMask != null) {
                collage.maskBitmaps[position] = tempMask;
            } else {
                collage.finish();
            }
        }


        /**
         * The paints do the glass effect: the shape becomes a hole filled by the photo, or by the
         * blur when dragging is set, and each sticker erases its outline with cellPaint so its
         * mask, drawn with framePaint, shows inside it. Null matrices are fitted here before use.
         */
        @Override
        public final void onDraw(Canvas canvas) {
            int totalWidth = getWidth();
            getHeight();
            canvas.save();
            RectF bgRect = this.fitOverlayRect;
            float fOffsetX = offsetX;
            float fOffsetY = offsetY;
            float fWidth = totalWidth;
            // fitOverlayRect and fitCollageMatrix both get the collage rectangle: offsets plus
            // widthRatio and heightRatio times the view width.
            bgRect.set(fOffsetX, fOffsetY, widthRatio * fWidth + fOffsetX, heightRatio * fWidth + fOffsetY);
            RectF bgRect2 = this.fitCollageMatrix;
            float fOffsetX2 = offsetX;
            float fOffsetY2 = offsetY;
            bgRect2.set(fOffsetX2, fOffsetY2, widthRatio * fWidth + fOffsetX2, fWidth * heightRatio + fOffsetY2);
            // The background color fills the whole view first; later DST_OVER draws only show
            // where something has been erased.
            canvas.drawPaint(this.backgroundPaint);
            GlassCollage collage = GlassCollage.this;
            if (collage.baseMatrix == null) {
                resetMainMatrix();
            }
            // A null overlayMatrix, as after loadOverlayBitmap, refits the background and all six
            // masks; fitMaskMatrix needs every mask bitmap present.
            if (collage.overlayMatrix == null) {
                fitBackgroundMatrix();
                fitMaskMatrix(0);
                fitMaskMatrix(1);
                fitMaskMatrix(2);
                fitMaskMatrix(3);
                fitMaskMatrix(4);
                fitMaskMatrix(5);
            }
            // Shape fit: cover scale minus 0.15, centred. A 1000 by 1000 shape in a 1080 by 1080
            // rect gets 1.08 − 0.15 = 0.93, so 930 px, and sits 75 px in from each edge.
            if (collage.bitmapMatrix == null) {
                collage.bitmapMatrix = new Matrix();

                float Ox = bgRect.width() / collage.overlayBitmap.getWidth();
                float Oy = bgRect.height() / collage.overlayBitmap.getHeight();
                float OmaxScale = (Ox < Oy ? Oy : Ox) - 0.15F;
                float OdirX1 = bgRect.top;
                float OdirX2 = (collage.overlayBitmap.getHeight() * OmaxScale - bgRect.height()) / 2.0F;
                float OdirY1 = bgRect.left;
                float OdirY2 = (collage.overlayBitmap.getWidth() * OmaxScale - bgRect.width()) / 2.0F;
                collage.bitmapMatrix.postScale(OmaxScale, OmaxScale);
                collage.bitmapMatrix.postTranslate(OdirY1 - OdirY2, OdirX1 - OdirX2);
            }
            // mode 0 draws a borderPaint frame; BitmapLoadTask sets mode 1.
            if (mode == 0) {
                canvas.drawRect(bgRect, this.borderPaint);
            }
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.cropBounds.set(bgRect);
                // Reversed: the photo first, the shape erases a hole in it, and the blur fills the
                // hole from behind.
                if (this.dragging) {
                    if (collage.overlayBitmap != null) {
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.borderPaint);
                        canvas.drawBitmap(collage.overlayBitmap, collage.bitmapMatrix, this.clearPaint);
                        canvas.drawBitmap(collage.backgroundBitmap, collage.overlayMatrix, this.bitmapPaint);
                    } else {
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.borderPaint);
                    }

                } else {
                    // Normal: the blur first, the shape erases a hole in it, and the photo fills
                    // the hole from behind.
                    if (collage.overlayBitmap != null) {
                        canvas.drawBitmap(collage.backgroundBitmap, collage.overlayMatrix, this.borderPaint);
                        canvas.drawBitmap(collage.overlayBitmap, collage.bitmapMatrix, this.clearPaint);
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.bitmapPaint);
                    } else {
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.borderPaint);
                    }
                }
            }

            Bitmap[] layers = collage.bitmapArray;
            // Slots are composed from 5 down to 0, so slot 0 comes last.
            for (int i2 = layers.length - 1; i2 >= 0; i2--) {
                Bitmap layer = layers[i2];
                if (layer != null) {
                    Matrix[] layerMatrices = collage.matrices;
                    // The sticker erases its outline, then the mask fills that hole from behind.
                    canvas.drawBitmap(layer, layerMatrices[i2], this.cellPaint);
                    canvas.drawBitmap(collage.maskBitmaps[i2], collage.layerMatrices[i2], this.framePaint);
                    if (this.activeCells[i2]) {
                        layerMatrices[i2].getValues(matrixValues2);
                        float translateX = matrixValues2[2];
                        float translateY = matrixValues2[5];
                        float width = matrixValues2[0] * layers[i2].getWidth();
                        float height = matrixValues2[4] * layers[i2].getHeight();
                        RectF[] rectFArr = cellRects;
                        if (rectFArr[i2] == null) {
                            rectFArr[i2] = new RectF();
                        }
                        // cellRects is refreshed here only for a selected slot; the right and
                        // bottom edges are truncated to whole pixels.
                        rectFArr[i2].set(translateX, translateY, (float) ((int) (width + translateX)), (float) ((int) (height + translateY)));
                        canvas.drawRect(rectFArr[i2], this.borderPaint2);
                        // Handle size: a 1080 px wide view gives handleRadius 30.86 and
                        // handleOffset 15.43; the 30 px fallback applies only when the width is
                        // 175 px or less.
                        handleRadius = getWidth() / 35.0F;
                        handleOffset = handleRadius / 2.0F;
                        if (handleRadius <= 5.0F) {
                            handleRadius = minHandleSize;
                        }
                        // scaleVale sizes each icon to twice handleRadius; the icons sit centred
                        // on the top-right and bottom-right corners.
                        float scaleVale = (2.0F * handleRadius) / addIcon.getWidth();
                        if (this.activeMatrix == null) {
                            this.activeMatrix = new Matrix();
                            this.scaleHandleMatrix = new Matrix();
                        }
                        this.activeMatrix.reset();
                        scaleHandleMatrix.reset();
                        this.activeMatrix.postScale(scaleVale, scaleVale);
                        this.activeMatrix.postTranslate(rectFArr[i2].right - ((addIcon.getWidth() * scaleVale) / 2.0F), rectFArr[i2].top - ((addIcon.getWidth() * scaleVale) / 2.0F));
                        this.scaleHandleMatrix.postScale(scaleVale, scaleVale);
                        this.scaleHandleMatrix.postTranslate(rectFArr[i2].right - ((scaleIcon.getWidth() * scaleVale) / 2.0F), rectFArr[i2].bottom - ((scaleIcon.getWidth() * scaleVale) / 2.0F));
                        layerMatrices[i2].getValues(this.endValues);
                        // sqrt(skewY² + scaleX²) is the uniform scale even when rotated: scale 2
                        // at 30 degrees gives values 1.0 and 1.732, whose root of squares is 2. A
                        // zero result falls back to 1.
                        float curScale = (float) Math.sqrt((this.endValues[3] * this.endValues[3]) + (this.endValues[0] * this.endValues[0]));
                        if (curScale <= 0.0F) {
                            curScale = 1.0F;
                        }
                        this.handleScale = curScale;
                        // The circle radius shrinks as the item grows: scaleVale divided by
                        // handleScale.
                        float s = scaleVale / this.handleScale;
                        canvas.drawCircle(rectFArr[i2].right, rectFArr[i2].top, s, this.fillPaint);
                        canvas.drawBitmap(addIcon, this.activeMatrix, this.fillPaint);
                        canvas.drawCircle(rectFArr[i2].right, rectFArr[i2].bottom, s, this.fillPaint);
                        canvas.drawBitmap(scaleIcon, this.scaleHandleMatrix, this.fillPaint);
                        // Text stickers also get the close icon at the top-left, the handle that
                        // reopens the editor.
                        if (collage.opacity[i2]) {
                            if (closeHandleMatrix == null) {
                                closeHandleMatrix = new Matrix();
                            }
                            closeHandleMatrix.reset();
                            closeHandleMatrix.postScale(scaleVale, scaleVale);
                            closeHandleMatrix.postTranslate(rectFArr[i2].left - ((closeIcon.getWidth() * scaleVale) / 2.0F), rectFArr[i2].top - ((closeIcon.getWidth() * scaleVale) / 2.0F));
                            canvas.drawCircle(rectFArr[i2].left, rectFArr[i2].top, s, this.fillPaint);
                            canvas.drawBitmap(closeIcon, closeHandleMatrix, this.fillPaint);
                        }
                    }
                }
            }
            // Shape frame and handles, drawn only while overlaySelected is set; the bounds written
            // here feed the shape hit tests in onTouchEvent.
            if (this.bitmap != null && !this.bitmap.isRecycled() && collage.overlayBitmap != null && this.overlaySelected) {
                collage.bitmapMatrix.getValues(matrixValues);
                float overlayTransX = matrixValues[2];
                float overlayTransY = matrixValues[5];
                float overlayWidth = matrixValues[0] * collage.overlayBitmap.getWidth();
                float overlayHeight = matrixValues[4] * collage.overlayBitmap.getHeight();
                bounds.set(overlayTransX, overlayTransY, (float) ((int) (overlayWidth + overlayTransX)), (float) ((int) (overlayHeight + overlayTransY)));
                canvas.drawRect(bounds, this.borderPaint2);

                handleRadius = getWidth() / 35.0F;
                handleOffset = handleRadius / 2.0F;
                if (handleRadius <= 5.0F) {
                    handleRadius = minHandleSize;
                }
                float scaleVale = (2.0F * handleRadius) / addIcon.getWidth();
                if (this.activeMatrix == null) {
                    this.activeMatrix = new Matrix();
                    this.scaleHandleMatrix = new Matrix();
                }
                this.activeMatrix.reset();
                scaleHandleMatrix.reset();
                this.activeMatrix.postScale(scaleVale, scaleVale);
                this.activeMatrix.postTranslate(bounds.right - ((addIcon.getWidth() * scaleVale) / 2.0F), bounds.top - ((addIcon.getWidth() * scaleVale) / 2.0F));
                this.scaleHandleMatrix.postScale(scaleVale, scaleVale);
                this.scaleHandleMatrix.postTranslate(bounds.right - ((addIcon.getWidth() * scaleVale) / 2.0F), bounds.bottom - ((addIcon.getWidth() * scaleVale) / 2.0F));
                collage.bitmapMatrix.getValues(this.endValues);
                float curScale = (float) Math.sqrt((this.endValues[3] * this.endValues[3]) + (this.endValues[0] * this.endValues[0]));
                if (curScale <= 0.0F) {
                    curScale = 1.0F;
                }
                this.handleScale = curScale;
                float s = scaleVale / this.handleScale;
                canvas.drawCircle(bounds.right, bounds.top, s, this.fillPaint);
                canvas.drawBitmap(addIcon, this.activeMatrix, this.fillPaint);
                canvas.drawCircle(bounds.right, bounds.bottom, s, this.fillPaint);
                canvas.drawBitmap(scaleIcon, this.scaleHandleMatrix, this.fillPaint);
            }

            RectF rectF1 = this.leftRect;
            rectF1.set(0.0F, 0.0F, collage.canvasWidth2, offsetY); //Top matte
            RectF rectF2 = this.leftEdge;
            rectF2.set(0.0F, 0.0F, offsetX, collage.canvasHeight); //Left matte
            RectF rectF3 = this.bottomEdge;
            rectF3.set(0.0F, heightRatio * collage.canvasWidth2 + offsetY, collage.canvasWidth2, collage.canvasHeight); //Bottom matte
            RectF rectF4 = this.bottomRect;
            rectF4.set(widthRatio * collage.canvasWidth2 + offsetX, offsetY, collage.canvasWidth2, collage.canvasHeight); //Right matte

            Paint paint = this.bgPaint;
            canvas.drawRect(rectF1, paint); //Top matte
            canvas.drawRect(rectF2, paint); //Left matte
            canvas.drawRect(rectF3, paint); //Bottom matte
            canvas.drawRect(rectF4, paint); //Right matte
        }

        /**
         * Snapshot of the activity's baseMatrix when the photo is the touch target.
         */
        public Matrix savedBaseMatrix;

        public final RectF collageRect = new RectF();

        public final PointF touchStart = new PointF();

        public float zOffset;

        public int segmentCount;


        // Touches near an item's corners act as handles: top-right removes it, bottom-right selects it,
        // and top-left of a text sticker opens the text editor.
        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            this.scaleDetector.onTouchEvent(motionEvent);
            this.gestureDetector.onTouchEvent(motionEvent);
            switch (motionEvent.getAction() & 255) {
                case 0:
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    this.cornerPoints[0] = this.downX;
                    this.cornerPoints[1] = this.downY;
                    for (int index = 0; index < activeCells.length; index++) {
                        activeCells[index] = false;
                        invalidate();
                    }
                    if (isImageSelectToggled) {
                        animating = false;
                    } else {
                        float dx = motionEvent.getX() - this.bounds.right;
                        float dy = motionEvent.getY() - this.bounds.top;
                        this.dragging2 =
                                dx * dx + dy * dy <
                                        (this.handleRadius + this.handleOffset) * (this.handleRadius + this.handleOffset) /
                                                (this.handleScale * this.handleScale);
                        if (this.animating && this.dragging2) {
                            resetMainMatrix();
                        }
                        float touchX = motionEvent.getX();
                        float touchY = motionEvent.getY();
                        if (GlassCollage.this.overlayBitmap != null && touchX > this.bounds.left && touchX < this.bounds.right && touchY > this.bounds.top && touchY < this.bounds.bottom) {
                            animating = true;
                            bottomLayout3.setVisibility(View.VISIBLE);
                        } else {
                            animating = false;
                            bottomLayout3.setVisibility(View.GONE);
                        }

                        dx = motionEvent.getX() - this.bounds.right;
                        dy = motionEvent.getY() - this.bounds.bottom;
                        this.cornerHit = dx * dx + dy * dy < this.deleteRadius * this.deleteRadius / (this.handleScale * this.handleScale);
                        if (this.cornerHit) {
                            animating = true;
                        }
                    }

                    for (int index = 0; index < activeCells.length; index++) {
                        if (bitmapArray[index] != null && this.cellRects[index] != null) {
                            if (opacity[index]) {
                                float dx = motionEvent.getX() - this.cellRects[index].left;
                                float dy = motionEvent.getY() - this.cellRects[index].top;
                                if (dx * dx + dy * dy < this.deleteRadius * this.deleteRadius / (this.handleScale * this.handleScale)) {
                                    if (toppest != null && toppest.get(index) != null) {
                                        Intent intent = new Intent(GlassCollage.this, GlassCustomTextStickerActivity.class);
                                        intent.putStringArrayListExtra("textData", toppest.get(index));
                                        intent.putStringArrayListExtra("textFonts", bottomst.get(index));
                                        intent.putExtra("position", index);
                                        startActivityForResult(intent, REQUEST_CODE_STICKER);
                                    }
                                    return false;
                                }
                            }

                            float dx = motionEvent.getX() - this.cellRects[index].right;
                            float dy = motionEvent.getY() - this.cellRects[index].top;
                            if (dx * dx + dy * dy < (this.handleRadius + this.handleOffset) * (this.handleRadius + this.handleOffset) / (this.handleScale * this.handleScale)) {
                                collageView.activeCells[index] = false;
                                bitmapArray[index] = null;
                                collageView.invalidate();
                            }

                            float touchX = motionEvent.getX();
                            float touchY = motionEvent.getY();
                            Bitmap bitmap = bitmapArray[index];
                            RectF rectF = cellRects[index];
                            bottomLayout3.setVisibility(View.GONE);
                            activeCells[index] = bitmap != null && touchX > rectF.left && touchX < rectF.right && touchY > rectF.top && touchY < rectF.bottom;
                            dx = motionEvent.getX() - this.cellRects[index].right;
                            dy = motionEvent.getY() - this.cellRects[index].bottom;
                            this.cornerHit = dx * dx + dy * dy < this.deleteRadius * this.deleteRadius / (this.handleScale * this.handleScale);
                            if (this.cornerHit) {
                                activeCells[index] = true;
                            }
                            if (activeCells[index]) {
                                animating = false;
                                break;
                            }
                        }
                    }

                    selection:
                    {
                        if (isImageSelectToggled || !animating) {
                            if (!isImageSelectToggled) {
                                if (activeCells[0] || activeCells[1] || activeCells[2] || activeCells[3] || activeCells[4] || activeCells[5]) {
                                    bottomBar.setVisibility(View.VISIBLE);
                                    if (colorList.getVisibility() != View.VISIBLE) {
                                        titleText2.setText("Sticker");
                                        bottomLayout3.setVisibility(View.GONE);
                                        stickerList.setVisibility(View.VISIBLE);
                                        shapeList.setVisibility(View.GONE);
                                        scrollView.setVisibility(View.GONE);
                                        actionLayout.setVisibility(View.VISIBLE);
                                        bottomLayout.setVisibility(View.VISIBLE);
                                        shapeLayout.setVisibility(View.GONE);
                                    }

                                    for (int index = 0; index < activeCells.length; index++) {
                                        if (activeCells[index]) {
                                            if (pieceMatrix == null) {
                                                pieceMatrix = new Matrix();
                                            }
                                            pieceMatrix.set(matrices[index]);
                                        }
                                    }
                                    break selection;
                                }
                            }

                            if (savedBaseMatrix == null) {
                                savedBaseMatrix = new Matrix();
                            }
                            savedBaseMatrix.set(GlassCollage.this.baseMatrix);
                            if (tempMatrix == null) {
                                tempMatrix = new Matrix();
                            }
                            tempMatrix.set(GlassCollage.this.overlayMatrix);
                            for (int index = 0; index < layerMatrices.length; index++) {
                                if (layerMatrices[index] != null) {
                                    if (cellMatrices[index] == null) {
                                        cellMatrices[index] = new Matrix();
                                    }
                                    cellMatrices[index].set(layerMatrices[index]);
                                }
                            }
                            bottomBar.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.GONE);
                            colorList.setVisibility(View.GONE);
                        } else {
                            colorAdapter.notifyDataSetChanged();
                            bottomBar.setVisibility(View.VISIBLE);
                            if (colorList.getVisibility() != View.VISIBLE) {
                                titleText2.setText("Shape");
                                bottomLayout3.setVisibility(View.VISIBLE);
                                shapeList.setVisibility(View.VISIBLE);
                                stickerList.setVisibility(View.GONE);
                                scrollView.setVisibility(View.GONE);
                                actionLayout.setVisibility(View.VISIBLE);
                                bottomLayout.setVisibility(View.VISIBLE);
                                shapeLayout.setVisibility(View.GONE);
                            }

                            if (this.pieceMatrix == null) {
                                this.pieceMatrix = new Matrix();
                            }

                            this.pieceMatrix.set(bitmapMatrix);
                        }
                    }

                    this.lastPoint.set(motionEvent.getX(), motionEvent.getY());
                    this.centerPoint.set(motionEvent.getX(), motionEvent.getY());
                    this.touchCount = 1;
                    this.dragOffsets = null;
                    this.touchStart.set(this.downX, this.downY);
                    this.cornerPoints[0] = this.bounds.centerX();
                    this.cornerPoints[1] = this.bounds.centerY();
                    float touchX = motionEvent.getX();
                    float touchY = motionEvent.getY();
                    float centerX = this.cornerPoints[0];
                    float centerY = this.cornerPoints[1];

                    try {
                        if (touchX >= centerX && touchY < centerY) {
                            Math.toDegrees(Math.atan((double) (touchX - centerX) / (double) (centerY - touchY)));
                        } else if (touchX > centerX && touchY >= centerY) {
                            Math.toDegrees(Math.atan((double) (touchY - centerY) / (double) (touchX - centerX)));
                        } else if (touchX <= centerX && touchY > centerY) {
                            Math.toDegrees(Math.atan((double) (centerX - touchX) / (double) (touchY - centerY)));
                        } else if (touchX < centerX && touchY <= centerY) {
                            Math.toDegrees(Math.atan((double) (centerY - touchY) / (double) (centerX - touchX)));
                        }
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                    }
                    this.downPoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    this.movePoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    mapPoint(motionEvent.getX(), motionEvent.getY());
                    distance(this.downPoint.x, this.downPoint.y, this.downX, this.downY);
                    return true;
                case 1:
                    this.downPoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    this.movePoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    mapPoint(motionEvent.getX(), motionEvent.getY());
                    distance(this.downPoint.x, this.downPoint.y, this.downX, this.downY);
                    if (!animating) {
                        if (!activeCells[0] && !activeCells[1] && !activeCells[2]) {
                            clampMatrices();
                        }
                    }
                    motionEvent.getX();
                    motionEvent.getY();
                    this.cornerHit = false;
                    this.dragging2 = false;
                    return true;
                case 2:
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    invalidate();
                    return true;
                case 3:
                case 4:
                default:
                    return true;
                case 5:
                    this.cornerHit = false;
                    this.dragging2 = false;
                    this.downPoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    this.movePoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    mapPoint(motionEvent.getX(), motionEvent.getY());
                    distance(this.downPoint.x, this.downPoint.y, this.downX, this.downY);
                    this.dragDistance = getPinchDistance(motionEvent);
                    if (this.pieceMatrix == null) {
                        this.pieceMatrix = new Matrix();
                    }

                    if (this.dragDistance > 10.0F) {
                        pinch:
                        {
                            if (isImageSelectToggled || !animating) {
                                if (!isImageSelectToggled) {
                                    if (activeCells[0] || activeCells[1] || activeCells[2] || activeCells[3] || activeCells[4] || activeCells[5]) {
                                        for (int index = 0; index < activeCells.length; index++) {
                                            if (activeCells[index]) {
                                                pieceMatrix.set(matrices[index]);
                                            }
                                        }
                                        break pinch;
                                    }
                                }

                                if (savedBaseMatrix == null) {
                                    savedBaseMatrix = new Matrix();
                                }
                                savedBaseMatrix.set(GlassCollage.this.baseMatrix);
                                if (tempMatrix == null) {
                                    tempMatrix = new Matrix();
                                }
                                tempMatrix.set(GlassCollage.this.overlayMatrix);
                                for (int index = 0; index < layerMatrices.length; index++) {
                                    if (layerMatrices[index] != null) {
                                        cellMatrices[index].set(layerMatrices[index]);
                                    }
                                }

                            } else {
                                pieceMatrix.set(bitmapMatrix);
                            }
                        }

                        PointF anchorPoint = this.anchor;
                        synchronized (this) {
                            anchorPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0F, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0F);
                        }

                        this.touchCount = 2;
                    }

                    this.dragOffsets = new float[4];
                    this.dragOffsets[0] = motionEvent.getX(0);
                    this.dragOffsets[1] = motionEvent.getX(1);
                    this.dragOffsets[2] = motionEvent.getY(0);
                    this.dragOffsets[3] = motionEvent.getY(1);
                    return true;
                case 6:
                    this.cornerHit = false;
                    this.dragging2 = false;
                    this.downPoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    this.movePoint = mapPoint(motionEvent.getX(), motionEvent.getY());
                    mapPoint(motionEvent.getX(), motionEvent.getY());
                    distance(this.downPoint.x, this.downPoint.y, this.downX, this.downY);
                    this.touchCount = 0;
                    this.dragOffsets = null;
                    motionEvent.getX();
                    motionEvent.getY();
                    return true;
            }
        }


        public final void fitClipRect(float w, float h) {
            float w1;
            float h1;
            if (canvasHeight * w / canvasWidth < h) {
                w1 = (int) w;
                h1 = canvasHeight * w / canvasWidth;
            } else {
                w1 = (int) canvasWidth * h / canvasHeight;
                h1 = (int) h;
            }

            int l = (int) ((w - w1) / 2.0F);
            int t = (int) ((h - h1) / 2.0F);
            int r = (int) ((float) l + w1);
            int b = (int) ((float) t + h1);
            this.clipRect.set(l, t, r, b);
        }


        public final void fitDirtyRect(float w, float h) {
            float w1;
            float h1;
            if (canvasHeight * w / canvasWidth < h) {
                w1 = (int) w;
                h1 = canvasHeight * w / canvasWidth;
            } else {
                w1 = (int) canvasWidth * h / canvasHeight;
                h1 = (int) h;
            }

            int l = (int) ((w - w1) / 2.0F);
            int t = (int) ((h - h1) / 2.0F);
            int r = (int) ((float) l + w1);
            int b = (int) ((float) t + h1);
            this.dirtyRect.set(l, t, r, b);
        }


        public final void fitClipRect2(float w, float h) {
            float w1;
            float h1;
            if (canvasHeight * w / canvasWidth < h) {
                w1 = (int) w;
                h1 = canvasHeight * w / canvasWidth;
            } else {
                w1 = (int) canvasWidth * h / canvasHeight;
                h1 = (int) h;
            }

            int l = (int) ((w - w1) / 2.0F);
            int t = (int) ((h - h1) / 2.0F);
            int r = (int) ((float) l + w1);
            int b = (int) ((float) t + h1);
            this.clipRect2.set(l, t, r, b);
        }


        public final void fitBackgroundMatrix() {
            overlayMatrix = new Matrix();
            float scale = this.fitOverlayRect.width() / (float) backgroundBitmap.getWidth();
            float scaleY = this.fitOverlayRect.height() / (float) backgroundBitmap.getHeight();
            if (scale < scaleY) {
                scale = scaleY;
            }

            float l = this.fitOverlayRect.top;
            float t = ((float) backgroundBitmap.getHeight() * scale - this.fitOverlayRect.height()) / 2.0F;
            float r = this.fitOverlayRect.left;
            float b = ((float) backgroundBitmap.getWidth() * scale - this.fitOverlayRect.width()) / 2.0F;
            overlayMatrix.reset();
            overlayMatrix.postScale(scale, scale);
            overlayMatrix.postTranslate(r - b, l - t);
        }


        public final void fitMaskMatrix(int index) {
            layerMatrices[index] = new Matrix();
            float scale = this.fitOverlayRect.width() / (float) maskBitmaps[index].getWidth();
            float w = this.fitOverlayRect.height() / (float) maskBitmaps[index].getHeight();
            if (scale < w) {
                scale = w;
            }

            float l = this.fitOverlayRect.top;
            float t = ((float) maskBitmaps[index].getHeight() * scale - this.fitOverlayRect.height()) / 2.0F;
            float r = this.fitOverlayRect.left;
            float b = ((float) maskBitmaps[index].getWidth() * scale - this.fitOverlayRect.width()) / 2.0F;
            layerMatrices[index].reset();
            layerMatrices[index].postScale(scale, scale);
            layerMatrices[index].postTranslate(r - b, l - t);
        }

        public int shapeScale;


        public static Matrix getTransformMatrix(CollageView collageImagePiece) {
            return collageImagePiece.pieceMatrix;
        }


        public final void applyZoom(int i, Matrix matrix) {
            matrix.reset();
            this.defaultScale = 1.0f - (((float) i) / 200.0f);
            matrix.postScale(this.defaultScale, this.defaultScale, (((float) this.offsetX) + (((float) this.offsetX) + ((float) GlassCollage.this.canvasWidth2 * this.widthRatio))) / 2.0f, (((float) this.offsetY) + (((float) this.offsetY) + ((float) GlassCollage.this.canvasWidth2 * this.heightRatio))) / 2.0f);
            invalidate();
        }


        public final void setCornerRadius(float f) {
            try {
                this.rotation = f;
                CornerPathEffect cornerPathEffect = new CornerPathEffect(f);
                for (int i = 0; i < ((ShapeLayout) this.layouts.get(0)).shapes.length; i++) {
                    ((ShapeLayout) this.layouts.get(0)).shapes[i].setPathEffect(cornerPathEffect);
                }
                postInvalidate();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }


        public final void applyScaleFactor(float scaleFactor) {
            alpha = scaleFactor;
            for (int i = 0; i < ((ShapeLayout) this.layouts.get(0)).shapes.length; i++) {
                ((ShapeLayout) this.layouts.get(0)).shapes[i].applyBorder(((Float) this.cellList.get(0)).floatValue() / 250.0f * scaleFactor);
            }
            postInvalidate();
        }


        public final synchronized float getPinchDistance(MotionEvent motionEvent) {
            float x = motionEvent.getX(0) - motionEvent.getX(1);
            float y = motionEvent.getY(0) - motionEvent.getY(1);
            return (float) Math.sqrt((double) ((x * x) + (y * y)));
        }


        // The computed distance is not used.
        public static void distance(float x1, float y1, float x2, float y2) {
            double dx = x1 - x2;
            double dy = y1 - y2;
            Math.sqrt(dy * dy + dx * dx);
        }


        private GlassCollage getCollage() {
            return GlassCollage.this;
        }
    }



    public final class PinchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public final CollageView targetView;

        public PinchScaleListener(CollageView collageView) {
            this.targetView = collageView;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            if (this.targetView.activeIndex < 0) {
                return true;
            }
            this.targetView.cornerRadius = detector.getScaleFactor();
            detector.isInProgress();
            this.targetView.cornerRadius = Math.max(0.1f, Math.min(this.targetView.cornerRadius, 5.0f));
            this.targetView.shape = ((ShapeLayout) this.targetView.layouts.get(0)).shapes[this.targetView.activeIndex];
            this.targetView.cornerPoints = ((ShapeLayout) this.targetView.layouts.get(0)).shapes[this.targetView.activeIndex].getCenterPoints();
            this.targetView.shape.updateZoomLimits();
            this.targetView.shape.scaleBy(this.targetView.cornerRadius, this.targetView.cornerRadius);
            this.targetView.shape.updateZoomLimits();
            float[] fArr = (float[]) this.targetView.shape.centerPoints.clone();
            this.targetView.baseMatrix2.mapPoints(fArr, fArr);
            this.targetView.invalidate();
            this.targetView.requestLayout();
            return true;
        }
    }


    public final class TapListener extends GestureDetector.SimpleOnGestureListener {

        public final GlassCollage collage;

        public final CollageView targetView;

        public TapListener(CollageView collageView, GlassCollage collageActivity2) {
            this.collage = collageActivity2;
            this.targetView = collageView;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            if (!this.targetView.dragging2) {
                CollageView w = this.collage.collageView;
                e.getX();
                e.getY();
                try {
                    int index = w.activeIndex;
                    if (index >= 0) {
                        Shape shape = ((ShapeLayout) w.layouts.get(0)).shapes[index];
                        float[] values = w.coords;
                        shape.matrix.getValues(values);
                        w.cornerRadius = values[0];
                    }
                    w.postInvalidate();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                int defaultLevel = GlassCollage.DEFAULT_BLUR_LEVEL;
                GlassCollage collageActivity = w.getCollage();
                try {
                    int length = ((ShapeLayout) collageActivity.collageView.layouts.get(0)).shapes.length;
                } catch (IndexOutOfBoundsException exception) {
                    exception.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return true;
        }
    }


    public final class BackgroundTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            android.os.Process.setThreadPriority(-8);
        }

        public BackgroundTask() {
            new InterstitialAds();
        }

        // Renders the collage into a full-size bitmap and saves it; returns the saved Uri or null.
        @Override
        public final Object doInBackground(Object[] params) {
            GlassCollage collage = GlassCollage.this;
            CollageView collageView = GlassCollage.this.collageView;
            int baseWidth = GlassCollage.this.canvasWidth2;
            int baseHeight = GlassCollage.this.canvasHeight;
            RectF[] rectFArr = collageView.cellRects;
            float[] fArr = collageView.matrixValues2;
            GlassCollage owner = collageView.getCollage();
            Bitmap result;
            try {
                GlassCollage hostActivity = owner.activity;
                Matrix[] matrixArray = owner.layerMatrices;
                Matrix[] matrixArray2 = owner.matrices;
                Bitmap[] bitmapArray = owner.bitmapArray;

                int maxSize = Utility.calculateMaxTextureSize();
                float widthF = baseWidth;
                CollageView ownerView = owner.collageView;
                int viewWidth = (int) (ownerView.widthRatio * widthF);
                int viewHeight = (int) (ownerView.heightRatio * widthF);
                float scale = (float) maxSize / Math.max(viewWidth, viewHeight);
                float viewWidthF = viewWidth;
                int outWidth = (int) (viewWidthF * scale);
                float viewHeightF = viewHeight;
                int outHeight = (int) (viewHeightF * scale);
                if (outWidth <= 0) {
                    outWidth = viewWidth;
                }
                if (outHeight <= 0) {
                    outHeight = viewHeight;
                }

                result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                Matrix matrix = new Matrix();
                matrix.reset();
                matrix.preScale(scale, scale);
                canvas.setMatrix(matrix);
                RectF rectF = new RectF(0.0f, 0.0f, viewWidthF, viewHeightF);
                Matrix matrix2 = new Matrix(owner.baseMatrix);
                matrix2.postTranslate(-collageView.offsetX, -collageView.offsetY);
                float[] matrixValues = collageView.matrixValues;
                if (owner.overlayBitmap != null) {
                    matrix2.getValues(matrixValues);
                    float left = matrixValues[2];
                    float top = matrixValues[5];
                    rectF.set(left, top, (int) (left + matrixValues[0] * owner.overlayBitmap.getWidth()),
                            (int) (top + matrixValues[4] * owner.overlayBitmap.getHeight()));
                }

                Matrix matrix3 = new Matrix(owner.overlayMatrix);
                matrix3.postTranslate(-collageView.offsetX, -collageView.offsetY);

                Bitmap originalBitmap = collageView.bitmap;
                if (originalBitmap != null && !originalBitmap.isRecycled()) {
                    boolean bitmapBehind = collageView.dragging;
                    Paint paint = collageView.bitmapPaint;
                    Paint paint2 = collageView.clearPaint;
                    RectF overlayRect = collageView.cropBounds;
                    Paint paint3 = collageView.framePaint;
                    if (bitmapBehind) {
                        if (owner.overlayBitmap != null) {
                            // A copy of owner.bitmapMatrix is shifted, so the shape stays where it
                            // is on screen and in the next save.
                            Matrix shifted = new Matrix(owner.bitmapMatrix);
                            shifted.postTranslate(-collageView.offsetX, -collageView.offsetY);
                            shifted.getValues(matrixValues);
                            float left = matrixValues[2];
                            float top = matrixValues[5];
                            float scaledWidth = matrixValues[0] * owner.overlayBitmap.getWidth();
                            float scaledHeight = matrixValues[4] * owner.overlayBitmap.getHeight();
                            RectF overlayBounds = new RectF(overlayRect);
                            overlayBounds.set(left, top, (int) (scaledWidth + left), (int) (scaledHeight + top));
                            canvas.drawBitmap(collageView.bitmap, matrix2, paint3);
                            canvas.drawBitmap(owner.overlayBitmap, null, overlayBounds, paint2);
                            canvas.drawBitmap(owner.backgroundBitmap, matrix3, paint);
                        } else {
                            canvas.drawBitmap(collageView.bitmap, matrix2, paint3);
                        }
                    } else if (owner.overlayBitmap != null) {
                        Matrix shifted = new Matrix(owner.bitmapMatrix);
                        shifted.postTranslate(-collageView.offsetX, -collageView.offsetY);
                        shifted.getValues(matrixValues);
                        float left = matrixValues[2];
                        float top = matrixValues[5];
                        float scaledWidth = matrixValues[0] * owner.overlayBitmap.getWidth();
                        float scaledHeight = matrixValues[4] * owner.overlayBitmap.getHeight();
                        RectF overlayBounds = new RectF(overlayRect);
                        overlayBounds.set(left, top, (int) (scaledWidth + left), (int) (scaledHeight + top));
                        canvas.drawBitmap(owner.backgroundBitmap, matrix3, paint3);
                        canvas.drawBitmap(owner.overlayBitmap, null, overlayBounds, paint2);
                        canvas.drawBitmap(collageView.bitmap, matrix2, paint);
                    } else {
                        canvas.drawBitmap(collageView.bitmap, matrix2, paint3);
                    }
                }

                for (int i5 = 0; i5 < bitmapArray.length; i5++) {
                    if (bitmapArray[i5] != null) {
                        // Copies of both layer matrices are shifted, so the cells stay where
                        // they are on screen and in the next save.
                        Matrix cell = new Matrix(matrixArray2[i5]);
                        Matrix mask = new Matrix(matrixArray[i5]);
                        cell.postTranslate(-collageView.offsetX, -collageView.offsetY);
                        mask.postTranslate(-collageView.offsetX, -collageView.offsetY);
                        cell.getValues(fArr);
                        float left = fArr[2];
                        float top = fArr[5];
                        float scaledWidth = fArr[0] * bitmapArray[i5].getWidth();
                        float scaledHeight = fArr[4] * bitmapArray[i5].getHeight();
                        rectFArr[i5].set(left, top, (int) (scaledWidth + left), (int) (scaledHeight + top));
                        canvas.drawBitmap(bitmapArray[i5], null, rectFArr[i5], collageView.cellPaint);
                        canvas.drawBitmap(owner.maskBitmaps[i5], mask, collageView.framePaint);
                    }
                }

                float zoom = collageView.defaultScale;
                matrix.postScale(zoom, zoom, outWidth / 2.0f, outHeight / 2.0f);
                matrix.preTranslate(-collageView.offsetX, -collageView.offsetY);
                canvas.setMatrix(matrix);
                float layerScale = collageView.defaultScale;
                canvas.restoreToCount(canvas.saveLayer(-baseWidth / layerScale, -baseHeight / layerScale,
                        widthF / layerScale + collageView.offsetX, baseHeight / layerScale + collageView.offsetY, null, 31));
                if (!owner.isRewarded && Utility.proVersion != SnapcialPro.SNAPCIAL_PRO) {
                    result = AppConstantKt.addWatermark(owner, result);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                result = null;
            } catch (OutOfMemoryError | NullPointerException e3) {
                Utility.collectGarbage();
                result = null;
            }
            return result != null ? SaveBitmapKt.saveBitmapToGallery(collage, result, "glass_" + System.currentTimeMillis(), false) : null;
        }

        /** After the save interstitial: the saved image opens in LargeImageActivity and the collage finishes. */
        public final void openSavedImage() {
            startActivity(new Intent(GlassCollage.this, LargeImageActivity.class).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    .putExtra("iimage", currentTool).putExtra("isVideo", false).putExtra("flag", "Saved"));
            finish();
        }

        @Override
        public final void onPostExecute(Object result) {
            Uri uri = (Uri) result;
            super.onPostExecute(uri);
            if (GlassCollage.this.getLoadingDialog() != null) {
                GlassCollage.this.getLoadingDialog().dismissAllowingStateLoss();
            }
            if (uri == null) {
                Toast.makeText(GlassCollage.this, "Image not saved...", Toast.LENGTH_SHORT).show();
                return;
            }
            GlassCollage.this.currentTool = uri.toString();
            if (GlassCollage.this.isRewarded) {
                GlassCollage.this.isRewarded = false;
                if (GlassCollage.this.flag) {
                    Intent previewIntent = new Intent(GlassCollage.this, OpenPreviewActivity.class);
                    previewIntent.putExtra("path", GlassCollage.this.currentTool);
                    GlassCollage.this.startActivity(previewIntent);
                    return;
                }
                // The collage screen finishes only on this path, not after the preview path.
                Intent largeImageIntent = new Intent(GlassCollage.this, LargeImageActivity.class).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

                largeImageIntent.putExtra("iimage", GlassCollage.this.currentTool);
                largeImageIntent.putExtra("isVideo", false);
                largeImageIntent.putExtra("flag", "Saved");
                GlassCollage.this.startActivity(largeImageIntent);

                GlassCollage.this.finish();
                return;
            }
            VApp.Companion.showInterstitial(GlassCollage.this, new ListenerInterstitialAdsManager() { public void onAdClosed() { openSavedImage(); } }, "Inter_Save");
        }
    }
}
