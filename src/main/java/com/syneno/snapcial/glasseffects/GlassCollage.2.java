package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.Utility;
import com.syneno.jobs.VersionKt;
import com.syneno.snapcial.snapcialads.AdsUtility;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {

    public final Bitmap[] mask;
    public final Bitmap[] bitmaps;
    public final Boolean[] opacity;
    public final Matrix[] matrices;
    public final ArrayList colors;
    public final GlassCollage activity;
    public float width;
    public Bitmap[] sourceBitmaps;
    public ArrayList<ArrayList<String>> toppest;
    public ArrayList<ArrayList<String>> bottomst;
    public String path;
    public FirebaseAnalytics firebaseAnalytics;
    public Bundle params = new Bundle();
    public MaxNativeAdLoader nativenice;
    public MaxAd nativeAdnice;
    public ColorAdapter colorAdapter;
    public FilterAdapter shapeAdapter;
    public Boolean isNativeBackFirst;
    public RelativeLayout bottomLinear;
    public TextView title;
    public RelativeLayout mainLinear, collageBackground;
    public CollageView canvas;
    public final void addSticker(String path, Boolean bitmapProcessed, ArrayList<String> adjust, ArrayList<String> filter) {
        Bitmap[] mBitmaps = this.mask;
        this.bottomLinear.setVisibility(View.VISIBLE);
        if (this.toppest == null) {
            this.toppest = new ArrayList<>();
            this.bottomst = new ArrayList<>();
            // Each index gets one list object that is shared by toppest and bottomst. The two stay
            // shared until set() replaces one side for that slot.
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
            if (this.canvas.activeCells[0] || this.bitmaps[0] == null) {
                this.opacity[0] = bitmapProcessed;
                // Paths containing "android_asset" go through the asset loader; anything else is
                // decoded as a file. A failed decode leaves a null bitmap, and getWidth() then
                // throws into the NullPointerException catch.
                if (path.contains("android_asset"))
                    this.bitmaps[0] = Utility.getBitmapFromAsset(this, path);
                else this.bitmaps[0] = BitmapFactory.decodeFile(path, options);
                // The scale is the larger of the two ratios, so the image covers the overlay rect,
                // minus 0.8. Example: a 1000x800 rect and a 500x400 image give 2 and 2, so factor
                // is 1.2. If the larger ratio is 0.8 or less, factor is zero or negative.
                float scaleX = this.canvas.fitOverlayRect.width() / this.bitmaps[0].getWidth();
                float scaleY = this.canvas.fitOverlayRect.height() / this.bitmaps[0].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.canvas.fitOverlayRect.top - (this.bitmaps[0].getHeight() * factor - this.canvas.fitOverlayRect.height()) / 2f;
                float translateX = this.canvas.fitOverlayRect.left - (this.bitmaps[0].getWidth() * factor - this.canvas.fitOverlayRect.width()) / 2f;
                if (this.matrices[0] == null) this.matrices[0] = new Matrix();
                // Reset first so replacing a sticker does not stack a new scale and offset on the
                // old ones.
                this.matrices[0].reset();
                // Scale before translating, because with post-concatenation the offset must be in
                // rect coordinates and not get scaled.
                this.matrices[0].postScale(factor, factor);
                this.matrices[0].postTranslate(translateX, translateY);
                this.getTransformMatrix(this.canvas).reset();
                this.canvas.activeCells[0] = true;
                // Only slot 0 rebuilds the blurred background, from sourceBitmaps[0] at 40% size.
                // Example: 1000x750 becomes 400x300. The canvas size below follows this reduced
                // size.
                int new_width = Math.round(this.sourceBitmaps[0].getWidth() * 0.4f);
                int new_height = Math.round(this.sourceBitmaps[0].getHeight() * 0.4f);
                bm = Bitmap.createScaledBitmap(this.sourceBitmaps[0], new_width, new_height, false);
                RenderScript rs = RenderScript.create(this);
                // U8_4 matches the four 8-bit channels of an ARGB_8888 bitmap.
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation tmpIn = Allocation.createFromBitmap(rs, bm);
                // blur the scaled copy in several passes
                float[] radius = {25f, 20f, 7f, 4f, 2.5f, 1.5f, 0.1f};
                theIntrinsic.setInput(tmpIn);
                for (int i = 0; i < 7; i++) {
                    theIntrinsic.setRadius(radius[i]);
                    theIntrinsic.forEach(tmpIn);
                }
                // The result lives in the allocation until it is copied back into bm.
                tmpIn.copyTo(bm);
                canvas = new Canvas(bm);
                // Tint the blur with the first entry of colors at alpha 150 of 255, about 59%.
                // This needs colors to hold at least one Colors element.
                canvas.drawColor(Color.argb(150, ((Colors) (this.colors.get(0))).getRed(), ((Colors) (this.colors.get(0))).getGreen(), ((Colors) (this.colors.get(0))).getBlue()), PorterDuff.Mode.SRC_OVER);
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                // mask[0] keeps the tinted blur as the collage background.
                mBitmaps[0] = bm;
                if (bm != null) {
                    this.canvas.setCanvasSize(bm.getWidth(), mBitmaps[0].getHeight());
                    this.canvas.postInvalidate();
                }
                // The adjust and filter lists are stored only for a processed image when both are
                // present. Otherwise the slot keeps its previous lists. A null bitmapProcessed
                // fails here on unboxing.
                if (this.opacity[0] && adjust != null && filter != null) {
                    this.toppest.set(0, adjust);
                    this.bottomst.set(0, filter);
                }
            } else if (this.canvas.activeCells[1] || this.bitmaps[1] == null) {
                this.opacity[1] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmaps[1] = Utility.getBitmapFromAsset(this, path);
                else this.bitmaps[1] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.canvas.fitOverlayRect.width() / this.bitmaps[1].getWidth();
                float scaleY = this.canvas.fitOverlayRect.height() / this.bitmaps[1].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.canvas.fitOverlayRect.top - (this.bitmaps[1].getHeight() * factor - this.canvas.fitOverlayRect.height()) / 2f;
                float translateX = this.canvas.fitOverlayRect.left - (this.bitmaps[1].getWidth() * factor - this.canvas.fitOverlayRect.width()) / 2f;
                if (this.matrices[1] == null) this.matrices[1] = new Matrix();
                this.matrices[1].reset();
                this.matrices[1].postScale(factor, factor);
                this.matrices[1].postTranslate(translateX, translateY);
                this.getTransformMatrix(this.canvas).reset();
                this.canvas.activeCells[1] = true;
                if (this.opacity[1] && adjust != null && filter != null) {
                    this.toppest.set(1, adjust);
                    this.bottomst.set(1, filter);
                }
            } else if (this.canvas.activeCells[2] || this.bitmaps[2] == null) {
                this.opacity[2] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmaps[2] = Utility.getBitmapFromAsset(this, path);
                else this.bitmaps[2] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.canvas.fitOverlayRect.width() / this.bitmaps[2].getWidth();
                float scaleY = this.canvas.fitOverlayRect.height() / this.bitmaps[2].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.canvas.fitOverlayRect.top - (this.bitmaps[2].getHeight() * factor - this.canvas.fitOverlayRect.height()) / 2f;
                float translateX = this.canvas.fitOverlayRect.left - (this.bitmaps[2].getWidth() * factor - this.canvas.fitOverlayRect.width()) / 2f;
                if (this.matrices[2] == null) this.matrices[2] = new Matrix();
                this.matrices[2].reset();
                this.matrices[2].postScale(factor, factor);
                this.matrices[2].postTranslate(translateX, translateY);
                this.getTransformMatrix(this.canvas).reset();
                this.canvas.activeCells[2] = true;
                if (this.opacity[2] && adjust != null && filter != null) {
                    this.toppest.set(2, adjust);
                    this.bottomst.set(2, filter);
                }
            } else if (this.canvas.activeCells[3] || this.bitmaps[3] == null) {
                this.opacity[3] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmaps[3] = Utility.getBitmapFromAsset(this, path);
                else this.bitmaps[3] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.canvas.fitOverlayRect.width() / this.bitmaps[3].getWidth();
                float scaleY = this.canvas.fitOverlayRect.height() / this.bitmaps[3].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.canvas.fitOverlayRect.top - (this.bitmaps[3].getHeight() * factor - this.canvas.fitOverlayRect.height()) / 2f;
                float translateX = this.canvas.fitOverlayRect.left - (this.bitmaps[3].getWidth() * factor - this.canvas.fitOverlayRect.width()) / 2f;
                if (this.matrices[3] == null) this.matrices[3] = new Matrix();
                this.matrices[3].reset();
                this.matrices[3].postScale(factor, factor);
                this.matrices[3].postTranslate(translateX, translateY);
                this.getTransformMatrix(this.canvas).reset();
                this.canvas.activeCells[3] = true;
                if (this.opacity[3] && adjust != null && filter != null) {
                    this.toppest.set(3, adjust);
                    this.bottomst.set(3, filter);
                }
            } else if (this.canvas.activeCells[4] || this.bitmaps[4] == null) {
                this.opacity[4] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmaps[4] = Utility.getBitmapFromAsset(this, path);
                else this.bitmaps[4] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.canvas.fitOverlayRect.width() / this.bitmaps[4].getWidth();
                float scaleY = this.canvas.fitOverlayRect.height() / this.bitmaps[4].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.canvas.fitOverlayRect.top - (this.bitmaps[4].getHeight() * factor - this.canvas.fitOverlayRect.height()) / 2f;
                float translateX = this.canvas.fitOverlayRect.left - (this.bitmaps[4].getWidth() * factor - this.canvas.fitOverlayRect.width()) / 2f;
                if (this.matrices[4] == null) this.matrices[4] = new Matrix();
                this.matrices[4].reset();
                this.matrices[4].postScale(factor, factor);
                this.matrices[4].postTranslate(translateX, translateY);
                this.getTransformMatrix(this.canvas).reset();
                this.canvas.activeCells[4] = true;
                if (this.opacity[4] && adjust != null && filter != null) {
                    this.toppest.set(4, adjust);
                    this.bottomst.set(4, filter);
                }
            } else if (this.canvas.activeCells[5] || this.bitmaps[5] == null) {
                this.opacity[5] = bitmapProcessed;
                if (path.contains("android_asset"))
                    this.bitmaps[5] = Utility.getBitmapFromAsset(this, path);
                else this.bitmaps[5] = BitmapFactory.decodeFile(path, options);

                float scaleX = this.canvas.fitOverlayRect.width() / this.bitmaps[5].getWidth();
                float scaleY = this.canvas.fitOverlayRect.height() / this.bitmaps[5].getHeight();
                float factor = (scaleX < scaleY ? scaleY : scaleX) - 0.8f;

                // creating transform matrix
                float translateY = this.canvas.fitOverlayRect.top - (this.bitmaps[5].getHeight() * factor - this.canvas.fitOverlayRect.height()) / 2f;
                float translateX = this.canvas.fitOverlayRect.left - (this.bitmaps[5].getWidth() * factor - this.canvas.fitOverlayRect.width()) / 2f;
                if (this.matrices[5] == null) this.matrices[5] = new Matrix();
                this.matrices[5].reset();
                this.matrices[5].postScale(factor, factor);
                this.matrices[5].postTranslate(translateX, translateY);
                this.getTransformMatrix(this.canvas).reset();
                this.canvas.activeCells[5] = true;
                if (this.opacity[5] && adjust != null && filter != null) {
                    this.toppest.set(5, adjust);
                    this.bottomst.set(5, filter);
                }
            } else {
                Toast.makeText(this.activity, "Maximum 6 sticker add.\n Tap Sticker to change it.", Toast.LENGTH_SHORT).show();
            }
            // This runs after every branch, including the full-slots case, so the background is
            // hidden and the canvas redrawn.
            this.collageBackground.setVisibility(View.GONE);
            this.canvas.animating = false;
            this.canvas.invalidate();
        } catch (NullPointerException | OutOfMemoryError ex) {
            Utility.handleOutOfMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * arrayList must hold at least two entries; index 1 is the ad unit id.
     */
    public final void loadNativeAd(final ArrayList<String> arrayList, final LinearLayout nativeContainer) {
        nativenice = new MaxNativeAdLoader(arrayList.get(1), this);
        AdsUtility adsUtility = new AdsUtility();
        nativenice.loadAd(adsUtility.createNativeAdView(this));
        nativenice.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Destroy the previously held ad before keeping the new one, so at most one loaded
                // native ad is held.
                if (nativeAdnice != null) nativenice.destroy(nativeAdnice);
                nativeAdnice = ad;
                // With no container the ad is still kept but never shown.
                if (nativeContainer != null) {
                    nativeContainer.setVisibility(View.VISIBLE);
                    nativeContainer.removeAllViews();
                    nativeContainer.addView(nativeAdView);
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // On failure, fall back to the ad unit ids looked up under "Native_Back".
                loadNativeAdByProvider(VersionKt.getAdUnitIds(GlassCollage.this, "Native_Back"));
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
    }
}
