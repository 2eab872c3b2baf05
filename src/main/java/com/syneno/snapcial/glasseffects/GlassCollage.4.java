package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syneno.AdsMasterKt;
import com.syneno.AppConstantKt;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.Utility;
import com.syneno.games.GameConstantKt;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.R;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import com.syneno.snapcial.snapcialads.adscommon.CustomNativeAdsKt;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pelroro.DialogCancelListener;
import com.syneno.snapcial.VideoLifecycleListener;
import pelroro.DialogButtonListener;
import pelroro.YesButtonListener;
import pelroro.NoButtonListener;

/**
 * Collage editor screen. The arrays bitmaps and bitmapLoaded, and the lists subLists and ftList,
 * are all indexed by the same cell position, so a position from a result must be valid in all
 * four.
 */
@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {

    public static final int DEFAULT_BLUR_LEVEL;
    public final Bitmap[] bitmaps;
    public final Boolean[] bitmapLoaded;
    public FirebaseAnalytics firebaseAnalytics;

    public GlassStickerView collageView;
    public RecyclerView shapeList;
    public RecyclerView colorList;
    public StickerAdapter shapeAdapter;

    public RecyclerView stickerList;
    public FilterAdapter stickerAdapter;
    public LinearLayout bottomLayout;
    public HorizontalScrollView scrollView;
    public RelativeLayout shapeLayout;
    public RelativeLayout bottomLayout3;
    public RelativeLayout bottomLayout2;
    public LinearLayout bottomPanel;
    public String currentPath;
    public RelativeLayout actionLayout;
    public float scale;
    public AppCompatTextView titleText2;
    public RelativeLayout canvasContainer;
    public TextView textView;

    public RelativeLayout bottomBar;


    public final GlassCollage activity;
    public AdView adView;
    public Bundle savedState;

    public com.facebook.ads.NativeAd nativeAd_fb;
    public NativeAd nativeAd;
    public MaxNativeAdLoader nativeAdMax;
    public Bundle bundle2 = new Bundle();
    public ArrayList<ArrayList<String>> subLists;
    public ArrayList<ArrayList<String>> ftList;
    public Boolean flag;

    /**
     * Routes a returned result by request code. Code 101 replaces a cell image or adds a sticker,
     * and 111 loads picked images. Every other code is treated as a shape result, so a new request
     * code must be handled before the final else.
     */
    @Override
    public final void onActivityResult(int reqCode, int resCode, @Nullable Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        //replace image
        if (reqCode == 101 && resCode == Activity.RESULT_OK) {
            if (data != null) {
                // A position of -1 means the edited image belongs to no cell, so the path is added
                // as a sticker instead of replacing a cell bitmap.
                int pos = data.getIntExtra("position", -1);
                if (pos != -1) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // ARGB_8888 with inMutable gives a bitmap that can be drawn into and
                        // edited in place after decoding.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        options.inMutable = true;
                        final String path = data.getExtras().getString("path");
                        final Bitmap cropBm = BitmapFactory.decodeFile(path, options);
                        // Overwrites the slot outright. A pos outside the array bounds throws
                        // ArrayIndexOutOfBoundsException.
                        bitmaps[pos] = cropBm;
                    bitmapLoaded[pos]=true;
                        // Text and font lists are replaced only as a pair, which keeps subLists
                        // and ftList aligned for each cell. List.set also needs pos to be below
                        // each list's size.
                        if (data.getStringArrayListExtra("textData") != null && data.getStringArrayListExtra("textDataFont") != null) {
                            subLists.set(pos, data.getStringArrayListExtra("textData"));
                            ftList.set(pos, data.getStringArrayListExtra("textDataFont"));
                        }

                    // The view reads bitmaps directly, so it must be redrawn to show the new
                    // image.
                    collageView.invalidate();


                } else {
                    // After a sticker is added, the screen switches to the color list and action
                    // bar and hides the shape, sticker and ratio panels.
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
                    final Bundle bundle = data.getBundleExtra("extra_done");
                    // Only single-mode results start a load. Any other picker result is ignored.
                    final boolean isSingleMode = bundle.getBoolean("isSingleMode", false);
                    if (isSingleMode) {

                                // Three threads and a queue of 15 are created for this one task.
                                // shutdown() still lets the submitted task run, but the pool takes
                                // no new work and its threads end afterwards.
                                ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(15));
                                // Both the picker bundle and the saved state go to the task, in
                                // that order.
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
                    // The value "GSH" turns grid mode on, and any other value turns it off. Both
                    // paths clear every active cell, so no cell stays selected after a shape
                    // change. A missing "isFromPage" throws NullPointerException, which is caught
                    // below and leaves the adapters as they were.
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

                    // Both adapters are rebuilt on every shape result. A title from the result is
                    // used when present.
                    shapeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    if (data.getExtras().getString("titleShape") != null) {
                        shapeAdapter = new StickerAdapter(data.getExtras().getString("titleShape"));
                    } else {
                        shapeAdapter = new StickerAdapter();
                    }
                    shapeList.setAdapter(shapeAdapter);

                    stickerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    if (data.getExtras().getString("title") != null) {
                        stickerAdapter = new FilterAdapter(data.getExtras().getString("title"));
                    } else {
                        stickerAdapter = new FilterAdapter();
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

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (bottomLayout2.getVisibility() == View.VISIBLE) {
            // With the bottom panel showing, back leaves text editing. Otherwise it only hides the
            // soft keyboard and keeps the panel open.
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
            // The first cell is deactivated only when the first slot already holds a bitmap.
            if (bitmaps[0] != null) {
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
            // A new dialog is built on each back press, so listeners and ad views are attached
            // again every time.
            final Dialog exitDialog = new Dialog(GlassCollage.this,com.syneno.snapcial.R.style.DialogSlideAnim);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(com.syneno.snapcial.R.layout.dialog_native_cust);
            exitDialog.getWindow().setBackgroundDrawableResource(com.syneno.snapcial.R.color.dialogbg);
            AppConstantKt.h(exitDialog.getWindow());
            exitDialog.setCanceledOnTouchOutside(false);
            // The dialog can be dismissed with back, but not by touching outside it.
            exitDialog.setCancelable(true);
            exitDialog.setOnCancelListener(new DialogCancelListener(this));
            LinearLayout lout = (LinearLayout) exitDialog.findViewById(com.syneno.snapcial.R.id.layout_footer_main);
            final NativeAdLayout nativeAdContainerFacebookBanner =
                    exitDialog.findViewById(com.syneno.snapcial.R.id.nativeAdContainerFacebookGift);
            final View btnCancel =exitDialog.findViewById(com.syneno.snapcial.R.id.btn_cancel);
            final View btnYes =exitDialog.findViewById(com.syneno.snapcial.R.id.btn_yes);
            final View btnNo =exitDialog.findViewById(com.syneno.snapcial.R.id.btn_no);

            btnNo.setOnClickListener(new NoButtonListener(1, this, exitDialog));
            btnCancel.setOnClickListener(new DialogButtonListener(this, exitDialog, 3));
            btnYes.setOnClickListener(new YesButtonListener(this, exitDialog, 1));

            // Ads are shown only for the free tier. Otherwise the ad footer is hidden.
            if (Utility.proVersion.equals(SnapcialPro.SNAPCIAL_FREE)) {
                bundle2 = new Bundle();
                // Ad sources are tried in a fixed order. The banner comes first, then a loaded and
                // still valid Facebook native ad, then the Google native ad, then the Max loader,
                // and finally the two fallback checks. The footer is hidden when none applies.
                if (adView != null) {
                    // A view can have only one parent, and addView throws IllegalStateException
                    // otherwise. The banner is therefore detached from the footer of an earlier
                    // dialog before it is reused.
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeView(adView);
                    }

                    lout.setVisibility(View.VISIBLE);
                    lout.removeAllViews();
                    lout.addView(adView);
                    adView.bringToFront();
                } else {
                    if (nativeAd_fb == null || !nativeAd_fb.isAdLoaded() || nativeAd_fb.isAdInvalidated()) {
                        if (nativeAd == null) {
                            if(nativeAdMax!=null){
                                loadNativeAd(AdsMasterKt.a(this,"Native_Back"),lout);
                            }else if (AdsMasterKt.c("Native_Back")) {
                                lout.setVisibility(View.VISIBLE);
                                lout.removeAllViews();
                                GameConstantKt.c(this, lout);
                            }else if (AdsMasterKt.b("Native_Back")) {
                                CustomNativeAdsKt.a(lout, this.firebaseAnalytics, bundle2, "GlassEffectScreen");
                            }
                            else{
                                lout.setVisibility(View.GONE);
                            }
                        } else {
                            // This local adView shadows the banner field and holds the Google
                            // native layout.
                            NativeAdView adView = (NativeAdView) this.getLayoutInflater().inflate(R.layout.ad_unified_on_back, null);
                            NativeAd nativeAd1 = nativeAd;
                            VideoController vc = nativeAd1.getMediaContent().getVideoController();
                            vc.setVideoLifecycleCallbacks(new VideoLifecycleListener());

                            // Asset views are registered with NativeAdView before setNativeAd, so
                            // the SDK can track and handle clicks on them.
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

                            // Optional assets may be null. Each one is hidden when missing and
                            // shown again when present, because the layout may be reused.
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

                            // setNativeAd is called last, after every asset view has been set and
                            // filled.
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
                        // The Facebook ad may still be registered to a view from an earlier
                        // dialog. It is unregistered before it is registered again below.
                        nativeAd_fb.unregisterView();
                        nativeAdContainerFacebookBanner.setVisibility(View.VISIBLE);
                        LinearLayout adView = (LinearLayout) LayoutInflater.from(GlassCollage.this).inflate(com.syneno.snapcial.R.layout.native_ad_layout_facebook_gift, null, false);
                        nativeAdContainerFacebookBanner.addView(adView);

                        // Add the AdOptionsView
                        try {
                            LinearLayout adChoicesContainer = adView.findViewById(com.syneno.snapcial.R.id.ad_choices_container);
                            // If the container is missing, the NullPointerException is only
                            // logged, and the ad is shown without its options view.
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

                        // Only the icon and call-to-action button respond to clicks. The title and
                        // body do not.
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
            // The dialog fills the whole window.
            exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Showing a dialog on a finishing activity throws BadTokenException, so the dialog is
            // skipped in that case.
            if (!isFinishing()) {
                exitDialog.show();
            }

        }



    }




}
