package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.Parameter;
import com.syneno.AdsMasterKt;
import com.syneno.AppConstantKt;
import com.syneno.SpiralRoot;
import com.syneno.canvastext.CustomSnapcialRelativeLayout;
import com.syneno.collagelib.ShapeLayout;
import com.syneno.collagelib.Utility;
import com.syneno.gallerylib.GalleryActivity;
import com.syneno.jobs.BackgroundsJobs;
import com.syneno.jobs.VersionKt;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.LoadingDialog;
import com.syneno.snapcial.MainActivity;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;
import com.syneno.snapcial.animation.EasyRevealLinearLayout;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import pelroro.CloseStickerClickListener;
import pelroro.DelayedInitRunnable;
import pelroro.DoneStickerClickListener;
import pelroro.IndexedClickHandler;
import pelroro.IndexedClickListener;
import pelroro.PurchaseDialogCallback;

// -----------------------------------------------------------------------------
// class GlassCollage
// -----------------------------------------------------------------------------

@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {

    public LinearLayout llButton;
    public Parameter parameter;
    public LoadingDialog loadingDialog;
    public Matrix baseMatrix;
    public Bitmap[] bitmaps;
    public Matrix overlayMatrix;
    public CollageView collageView;
    public int canvasHeight;
    public AppCompatImageView[] toolIcons;
    public int canvasWidth2;
    public TextView tvColor;
    public FirebaseAnalytics mFirebaseAnalytics;
    public ColorAdapter colorAdapter;
    public CustomSnapcialRelativeLayout cWrapper;
    public EasyRevealLinearLayout hintLayout;
    public StickerAdapter stickerAdapter;
    public AppCompatEditText tempEdtText;
    public FilterAdapter shapeAdapter;
    public RecyclerView fontRcv;
    public RecyclerView shapeList;
    public RecyclerView rcvEfftectColor;
    public RecyclerView stickerList;
    public RecyclerView rcvEfftectBg;
    public RecyclerView shadowRcv;
    public RelativeLayout adContainer;
    public RecyclerView colorList;
    public HorizontalScrollView horizontalScrollView;
    public ImageView ivCloseSticker;
    public AppCompatTextView layoutTitle;
    public ImageView doneStickerIcon;
    public RelativeLayout layoutBtnSticker;
    public RelativeLayout textEditorLayout;
    public RelativeLayout layoutSub;
    public RelativeLayout textEditorLayoutSub;
    public RelativeLayout imgReverse;
    public RelativeLayout layoutClose;
    public RelativeLayout imgRotate;
    public LinearLayout layoutTempBoaderL;
    public LinearLayout footerActionBar;
    public RelativeLayout layoutBtnView;
    public AppCompatImageView actionEditorFonts;
    public FrameLayout canvasFrame;
    public AppCompatImageView actionEditorColor;
    public LinearLayout mainLayout;
    public ImageView ivCloseStickerFooter;
    public LinearLayout layoutColorOption;
    public ImageView ivDoneStickerFooter;
    public Bundle extras = new Bundle();
    public Boolean flag;
    public final GlassCollage activity;
    public float canvasWidth;
    public float canvasScale;
    public final ArrayList colorValues;
    public Bundle savedState;
    public Boolean isImageSelectToggled;
    public final Matrix[] layerMatrices;

    /**
     * ------------------------------------------------------------
     * LIFECYCLE
     * ------------------------------------------------------------
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flagKeepScreenOn();
        onWindowFocusChanged(getWindow());
        // Enter animation only; 0 means the outgoing screen plays no exit animation.
        overridePendingTransition(R.anim.slide_in, 0);
        // FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
        // recents list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        savedState = savedInstanceState;
        // requestWindowFeature must run before setContentView further down, or the framework
        // throws; keep it above that call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setSessionTimeoutDuration(500);

        Bundle intentExtras = getIntent().getExtras();
        setContentView(R.layout.activity_glass_collage);

        tvColor = (TextView) findViewById(R.id.tvColor);

        // Width and height are read in physical pixels from the default display.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService("window")).getDefaultDisplay().getMetrics(localDisplayMetrics);

        canvasHeight = localDisplayMetrics.heightPixels;
        canvasWidth2 = localDisplayMetrics.widthPixels;

        loadingDialog = new LoadingDialog(this);
        hintLayout = (EasyRevealLinearLayout) findViewById(R.id.layoutHintMain);
        layoutSub = (RelativeLayout) findViewById(R.id.layoutSub);
        layoutBtnView = (RelativeLayout) findViewById(R.id.layoutBtnView);
        llButton = (LinearLayout) findViewById(R.id.llbtn);
        tempEdtText = (AppCompatEditText) findViewById(R.id.tempEdtText);
        actionEditorFonts = (AppCompatImageView) findViewById(R.id.actionEditorFonts);
        actionEditorColor = (AppCompatImageView) findViewById(R.id.actionEditorColor);
        fontRcv = (RecyclerView) findViewById(R.id.rcvEditorFonts);
        rcvEfftectColor = (RecyclerView) findViewById(R.id.rcvEditorFontsTe);
        rcvEfftectBg = (RecyclerView) findViewById(R.id.rcvEditorColor);
        shadowRcv = (RecyclerView) findViewById(R.id.rcvEditorColorTe);
        textEditorLayout = (RelativeLayout) findViewById(R.id.textEditorLayout);
        layoutTempBoaderL = (LinearLayout) findViewById(R.id.layoutTempBoaderL);
        footerActionBar = (LinearLayout) findViewById(R.id.tempEdtTextView);
        textEditorLayoutSub = (RelativeLayout) findViewById(R.id.textEditorLayoutSub);
        ivCloseSticker = (ImageView) findViewById(R.id.ivCloseSticker);
        doneStickerIcon = (ImageView) findViewById(R.id.ivDoneSticker);
        ivCloseStickerFooter = (ImageView) findViewById(R.id.ivCloseStickerFooter);
        ivDoneStickerFooter = (ImageView) findViewById(R.id.ivDoneStickerFooter);
        ivCloseSticker.setOnClickListener(new CloseStickerClickListener(this));
        doneStickerIcon.setOnClickListener(new DoneStickerClickListener(this));
        ivCloseStickerFooter.setOnClickListener(new IndexedClickListener(this, 4));
        ivDoneStickerFooter.setOnClickListener(new IndexedClickHandler(this, 4));

        // Deferred 250 ms on the main thread so it runs after the first layout pass has been
        // queued.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedInitRunnable(this), 250);

        // Only free users register for purchase updates; pro users just have the upgrade button
        // hidden.
        if (Utility.proVersion == SnapcialPro.SNAPCIAL_FREE) {
            Purchases.getSharedInstance().setUpdatedCustomerInfoListener(this::onReceived);
        } else findViewById(R.id.actionProToolbar).setVisibility(View.GONE);
        // The click handler is attached in both cases, even when the button is gone.
        findViewById(R.id.actionProToolbar).setOnClickListener((v) -> {showPurchaseDialog(GlassCollage.this.getClass().getName(), new PurchaseDialogCallback());
        });
        // A click listener makes the hint layout clickable, so taps on it are consumed instead of
        // reaching views underneath.
        hintLayout.setOnClickListener(new NoOpClickListener());

        // Defaults to false when the launching intent lacks this extra.
        flag = getIntent().getBooleanExtra("isOpenGlassCollageActivity", false);
        VersionKt.logEvent("Banner_Editor");
        // Banner loading is requested only for free users; pro users never start it.
        if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE))
            loadBannerAd(AdsMasterKt.getAdProviders(this, "Banner_Editor"));


        mainLayout = (LinearLayout) findViewById(R.id.layout_option_sub);
        layoutColorOption = (LinearLayout) findViewById(R.id.layoutColorOption);
        imgReverse = findViewById(R.id.imgReverse);
        imgRotate = findViewById(R.id.imgRotate);
        RelativeLayout toolbar = findViewById(R.id.layout_toolbar);
        TextView galleryTitle = findViewById(R.id.gallery_title);
        canvasFrame = findViewById(R.id.inflate_frame_filter);
        parameter = new Parameter();
        TextView title = findViewById(R.id.txt_title);
        layoutTitle = findViewById(R.id.layoutTitle);
        layoutTitle.setText("Shape");
        shapeList = findViewById(R.id.shape_list);
        layoutClose = findViewById(R.id.layoutClose);
        layoutBtnSticker = findViewById(R.id.layoutBtnSticker);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.collage_ratio_horizontalScrollView);
        shapeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapeAdapter = new FilterAdapter();
        shapeList.setAdapter(shapeAdapter);
        shapeList.setVisibility(View.VISIBLE);

        imgReverse.setVisibility(View.VISIBLE);
        imgRotate.setVisibility(View.VISIBLE);

        stickerList = findViewById(R.id.sticker_list);
        stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerAdapter();
        stickerList.setAdapter(stickerAdapter);

        // Background colour palette offered in the colour list
        addColor(0, 0, 0, colorValues);
        addColor(65, 67, 106, colorValues);
        addColor(99, 101, 122, colorValues);
        addColor(187, 137, 128, colorValues);
        addColor(204, 166, 147, colorValues);
        addColor(245, 71, 104, colorValues);
        addColor(238, 83, 79, colorValues);
        addColor(145, 67, 95, colorValues);
        addColor(174, 238, 224, colorValues);
        addColor(154, 156, 233, colorValues);
        addColor(255, 227, 179, colorValues);
        addColor(174, 212, 116, colorValues);
        addColor(80, 64, 153, colorValues);
        addColor(38, 100, 139, colorValues);
        addColor(255, 201, 115, colorValues);
        addColor(157, 184, 153, colorValues);
        addColor(3, 129, 117, colorValues);
        addColor(11, 182, 140, colorValues);
        addColor(250, 159, 66, colorValues);
        addColor(51, 45, 47, colorValues);

        addColor(250, 141, 112, colorValues);
        addColor(255, 161, 151, colorValues);
        addColor(159, 177, 189, colorValues);
        addColor(81, 79, 82, colorValues);
        addColor(156, 113, 122, colorValues);
        addColor(148, 98, 80, colorValues);
        addColor(144, 125, 93, colorValues);
        addColor(117, 176, 191, colorValues);
        addColor(238, 74, 120, colorValues);
        addColor(255, 255, 255, colorValues);
        addColor(255, 249, 244, colorValues);
        addColor(255, 253, 212, colorValues);
        addColor(255, 243, 255, colorValues);
        addColor(255, 226, 226, colorValues);
        addColor(255, 235, 203, colorValues);
        addColor(224, 255, 212, colorValues);
        addColor(232, 254, 255, colorValues);
        addColor(251, 243, 186, colorValues);
        addColor(255, 218, 191, colorValues);
        addColor(254, 193, 216, colorValues);
        addColor(171, 197, 168, colorValues);
        addColor(173, 216, 234, colorValues);
        addColor(222, 230, 255, colorValues);
        addColor(242, 183, 171, colorValues);
        addColor(243, 196, 242, colorValues);
        addColor(0, 0, 0, colorValues);
        colorList = findViewById(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter(colorValues);
        colorList.setAdapter(colorAdapter);

        // Three fixed threads with a 15-slot queue; the bitmap load is the only task submitted, so
        // it never waits in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
        // BitmapLoadTask receives the launch extras first and the saved state second, so this
        // order must match how it reads its arguments.
        Bundle[] bundleArr = new Bundle[]{intentExtras, savedInstanceState};
        BitmapLoadTask bitmapLoadTask = new BitmapLoadTask();
        bitmapLoadTask.executeOnExecutor(executor, bundleArr);
        // shutdown() only stops new submissions; the load task already handed over still runs to
        // completion.
        executor.shutdown();
        loadNativeAdByProvider(AdsMasterKt.getAdProviders(this, "Native_Back"));
        VApp.Companion.getJobManager().addJobInBackground(new BackgroundsJobs("page"));
        findViewById(R.id.buttonReplaceLayout).setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isScrapBook", false);
            bundle.putBoolean("isSingleMode", true);
            bundle.putBoolean("isReplace", true);
            bundle.putBoolean("FromGlass", true);
            // The gallery opens in single-image replace mode; its result comes back through
            // onActivityResult with request code 111.
            startActivityForResult(new Intent(this, GalleryActivity.class).putExtra("extra", bundle), 111);
        });
        adContainer = (RelativeLayout) findViewById(R.id.imgSelectImg);
        ImageView ivLock = (ImageView) findViewById(R.id.ivLock);
        TextView tvLock = (TextView) findViewById(R.id.tvLock);

        // Toggles the pressed look of the image select button
        adContainer.setOnClickListener(v -> {
            // isImageSelectToggled is a boxed Boolean; it must be set before the first click,
            // because unboxing null throws.
            if (isImageSelectToggled) {
                // In dark mode only the two background tints change on release; the lock text and
                // icon colour are left as they are.
                if (MainActivity.isDarkMode) {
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
                if (!MainActivity.isDarkMode) {
                    ivLock.setColorFilter(ContextCompat.getColor(activity, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                    tvLock.setTextColor(getResources().getColor(R.color.white));
                }
                // Each click flips the flag, so the pressed and released looks alternate.
                isImageSelectToggled = true;
            }
        });
        VApp.Companion.loadInterstitialAd("Inter_Back");
        VApp.Companion.loadInterstitialAd("Inter_Save");

    }

    /**
     * Nothing collage-specific is written here, so on re-creation the saved bundle passed to
     * BitmapLoadTask holds only what the superclass saves.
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
     * Bitmaps are recycled after super.onDestroy(); any draw of them after this point throws, so
     * nothing may render them later.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null slots are skipped, so a partly filled array is allowed.
        if (bitmaps != null) {
            for (int i = 0; i < bitmaps.length; i++) {
                if (bitmaps[i] != null) bitmaps[i].recycle();
            }
        }
        if (collageView != null && collageView.layouts != null) {
            for (int i = 0; i < collageView.layouts.size(); i++) {
                // Every entry in collageView.layouts is cast to ShapeLayout, so the list may hold
                // only ShapeLayout instances with non-null shapeItems arrays.
                for (int j = 0; j < ((ShapeLayout) collageView.layouts.get(i)).shapeItems.length; j++) {
                    if (((ShapeLayout) collageView.layouts.get(i)).shapeItems[j] != null) {
                        ((ShapeLayout) collageView.layouts.get(i)).shapeItems[j].release();
                    }
                }
            }
        }
    }

    /**
     * Runs on every customer-info update while registered; the loading dialog is dismissed
     * whatever the result.
     */
    @Override
    public final void onReceived(@NonNull CustomerInfo customerInfo) {
        if (loadingFragmentDialog != null) loadingFragmentDialog.dismissAllowingStateLoss();
        // Any non-empty set of active subscriptions switches the shared proStatus to pro, which
        // other screens reading Utility.proVersion also see.
        if (customerInfo.getActiveSubscriptions() != null && !customerInfo.getActiveSubscriptions().isEmpty()) {
            customerInfo.getActiveSubscriptions().toString();
            customerInfo.getActiveSubscriptions().size();
            Utility.proVersion = SnapcialPro.SNAPCIAL_PRO;
            // Pro users get the upgrade button and both ad containers hidden at once, without
            // restarting the activity.
            findViewById(R.id.actionProToolbar).setVisibility(View.GONE);
            findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
            findViewById(R.id.container_ads_fb).setVisibility(View.GONE);
            this.purchaseSuccessesDialog(this);
        } else {
            // A null or empty subscription set always resets the status to free.
            Utility.proVersion = SnapcialPro.SNAPCIAL_FREE;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConstantKt.refreshState(this);
    }

    /**
     * Returns the activity's own Matrix instance, so changes made by the caller alter the collage
     * state directly.
     */
    public static Matrix getBaseMatrix(GlassCollage collageActivity) {
        return collageActivity.baseMatrix;
    }

    public static Matrix getDrawMatrix(GlassCollage collageActivity) {
        return collageActivity.overlayMatrix;
    }

    /**
     * The same array instance is returned; writing into it replaces the activity's layer matrices.
     */
    public static Matrix[] getLayerMatrices(GlassCollage collageActivity) {
        return collageActivity.layerMatrices;
    }

    public class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}
