package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.Parameter;
import com.syneno.AppConstantKt;
import com.syneno.SpiralRoot;
import com.syneno.canvastext.CustomSnapcialRelativeLayout;
import com.syneno.collagelib.Shape;
import com.syneno.collagelib.ShapeLayout;
import com.syneno.collagelib.Utility;
import com.syneno.imagesavelib.LargeImageActivity;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.LoadingDialog;
import com.syneno.snapcial.VApp;
import com.syneno.snapcial.activity.OpenPreviewActivity;
import com.syneno.snapcial.snapcialads.InterstitialAds;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity holding the collage view, its pinch and tap listeners, and the task that renders and
 * saves the final image.
 */
@SuppressLint({"NewApi"})
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {
    public static final int DEFAULT_BLUR_LEVEL;
    public ColorAdapter colorAdapter;
    public CollageView collageView;
    public RelativeLayout textLayout;
    public AppCompatEditText editText;
    public RecyclerView fontList;
    public FilterAdapter shapeAdapter;
    public StickerAdapter stickerAdapter;

    public Bundle extras = new Bundle();

    public LinearLayout actionsPanel;
    public Boolean flag;
    public Parameter parameter;
    public Parameter[] parameters;
    public HorizontalScrollView scrollView;
    public TextView titleText;
    public AppCompatImageView undoButton;
    public AppCompatImageView redoButton;
    public RelativeLayout buttonViewLayout;
    public Matrix baseMatrix;
    public Matrix bitmapMatrix;
    public Matrix overlayMatrix;
    public Bitmap overlayBitmap;
    public Bitmap backgroundBitmap;
    public LinearLayout actionBar;
    public CustomSnapcialRelativeLayout canvasLayout;
    public FrameLayout canvasFrame;
    public RelativeLayout rootLayout;
    public RelativeLayout shapeLayout;
    public float canvasWidth;
    public int canvasHeight;
    public float canvasScale;
    public int canvasWidth2;
    public FirebaseAnalytics analytics;
    public final ArrayList items;
    public final ArrayList colorValues;
    public final HashMap<Integer, Boolean> colorFlagsMapTwo;
    public final HashMap<Integer, Boolean> colorFlagsMapThree;
    public AppCompatImageView[] imageViewList;

    public LoadingDialog loadingDialog;
    public final Bitmap[] bitmapArray;
    public final int bitmapCount;
    public final Bitmap[] maskBitmaps;
    public final Matrix[] layerMatrices;

    public final Matrix[] inverseMatrices;
    public final GlassCollage activity;

    public Bitmap[] bitmaps;
    public Boolean adShown;
    public String fontName;
    public String currentTool;


    // Draws the collage shapes and holds the zoom, offset and selection state used when saving.
    public final class CollageView extends View {
        public float alpha = 0.0f;
        public final ArrayList cellList;
        public final ArrayList layouts;
        public final int shapeScale;
        public int touchCount;
        public Matrix pieceMatrix;
        public boolean cornerHit;
        public float widthRatio;
        public float heightRatio;
        public float rotation = 0.0f;
        public int mode;
        public final Matrix baseMatrix2;
        public float defaultScale;
        public boolean dragging2 = false;
        public int offsetX;
        public int offsetY;

        public static Matrix getTransformMatrix(CollageView collageImagePiece) {
            return collageImagePiece.pieceMatrix;
        }

        /**
         * The matrix is reset first, so the zoom is absolute rather than stacked on earlier calls.
         * i maps linearly to scale: 0 gives 1.0, 40 gives 0.8, 200 gives 0. The pivot is the
         * centre of the collage area: offsetX plus half of canvasWidth2 times widthRatio, and
         * likewise for y.
         */
        public final void applyZoom(int i, Matrix matrix) {
            matrix.reset();
            this.defaultScale = 1.0f - (((float) i) / 200.0f);
            matrix.postScale(this.defaultScale, this.defaultScale, (((float) this.offsetX) + (((float) this.offsetX) + ((float) GlassCollage.this.canvasWidth2 * this.widthRatio))) / 2.0f, (((float) this.offsetY) + (((float) this.offsetY) + ((float) GlassCollage.this.canvasWidth2 * this.heightRatio))) / 2.0f);
            invalidate();
        }

        /**
         * The value is stored in rotation. One CornerPathEffect instance is shared by every shape
         * of the first layout. An empty layouts list is caught and ignored.
         */
        public final void setCornerRadius(float f) {
            try {
                this.rotation = f;
                CornerPathEffect cornerPathEffect = new CornerPathEffect(f);
                for (int i = 0; i < ((ShapeLayout) this.layouts.get(0)).shapes.length; i++) {
                    ((ShapeLayout) this.layouts.get(0)).shapes[i].setCornerEffect(cornerPathEffect);
                }
                postInvalidate();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        /**
         * Spacing is cellList[0] / 250 times the factor; for example, 500 and 2 give 4. Unlike
         * setCornerRadius, empty lists are not caught here.
         */
        public final void applyScaleFactor(float scaleFactor) {
            alpha = scaleFactor;
            for (int i = 0; i < ((ShapeLayout) this.layouts.get(0)).shapes.length; i++) {
                ((ShapeLayout) this.layouts.get(0)).shapes[i].setSpacing(((Float) this.cellList.get(0)).floatValue() / 250.0f * scaleFactor, (float) this.shapeScale, (float) this.shapeScale);
            }
            postInvalidate();
        }

        /**
         * The event needs at least two pointers, or getX(1) throws. Points (0,0) and (3,4) give 5.
         */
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
            // A negative activeIndex means no shape is selected. The gesture is still consumed.
            if (this.targetView.activeIndex < 0) {
                return true;
            }
            // Returning true from onScale makes each factor relative to the previous event, so the
            // shape is scaled step by step.
            this.targetView.cornerRadius = detector.getScaleFactor();
            detector.isInProgress();
            // Each step is clamped to [0.1, 5]; for example, a factor of 7 becomes 5.
            this.targetView.cornerRadius = Math.max(0.1f, Math.min(this.targetView.cornerRadius, 5.0f));
            this.targetView.shape = ((ShapeLayout) this.targetView.layouts.get(0)).shapes[this.targetView.activeIndex];
            this.targetView.cornerPoints = ((ShapeLayout) this.targetView.layouts.get(0)).shapes[this.targetView.activeIndex].getBoundPoints();
            // Bounds are refreshed both before and after scaling, so the shape's bounds match its
            // new points.
            this.targetView.shape.refreshBounds();
            this.targetView.shape.scale(this.targetView.cornerRadius, this.targetView.cornerRadius);
            this.targetView.shape.refreshBounds();
            float[] fArr = (float[]) this.targetView.shape.points.clone();
            this.targetView.baseMatrix2.mapPoints(fArr, fArr);
            this.targetView.invalidate();
            this.targetView.requestLayout();
            return true;
        }
    }

    // On a tap, the selected shape's current x scale is copied into cornerRadius.
    public final class TapListener extends GestureDetector.SimpleOnGestureListener {

        public final GlassCollage collage;

        public final CollageView targetView;

        public TapListener(CollageView collageView, GlassCollage collageActivity2) {
            this.collage = collageActivity2;
            this.targetView = collageView;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            // A drag ending is not treated as a tap.
            if (!this.targetView.dragging2) {
                CollageView w = this.collage.collageView;
                e.getX();
                e.getY();
                try {
                    int index = w.activeIndex;
                    if (index >= 0) {
                        Shape shape = ((ShapeLayout) w.layouts.get(0)).shapes[index];
                        float[] values = w.coords;
                        // coords must hold at least 9 values. Index 0 is the x scale of the
                        // selected shape's matrix.
                        shape.shapeMatrix.getValues(values);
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
            int i = GlassCollage.this.canvasWidth2;
            int i2 = GlassCollage.this.canvasHeight;
            RectF[] rectFArr = collageView.cellRects;
            float[] fArr = collageView.matrixValues2;
            GlassCollage owner = collageView.getCollage();
            Bitmap result;
            try {
                GlassCollage hostActivity = owner.activity;
                Matrix[] matrixArray = owner.layerMatrices;
                Matrix[] matrixArray2 = owner.inverseMatrices;
                Bitmap[] bitmapArray = owner.bitmapArray;

                int maxSize = Utility.getMaxSaveSize();
                float widthF = i;
                CollageView ownerView = owner.collageView;
                // Both dimensions come from canvasWidth2, scaled by the view's width and height
                // ratios.
                int viewWidth = (int) (ownerView.widthRatio * widthF);
                int viewHeight = (int) (ownerView.heightRatio * widthF);
                // The output is scaled so its longer side equals the maximum save size. For
                // example, canvasWidth2 1080 with ratios 1 and 1.25 gives a 1080x1350 view; a max
                // of 2048 gives scale 1.517 and a 1638x2048 bitmap.
                float scale = (float) maxSize / Math.max(viewWidth, viewHeight);
                float viewWidthF = viewWidth;
                int outWidth = (int) (viewWidthF * scale);
                float viewHeightF = viewHeight;
                int outHeight = (int) (viewHeightF * scale);
                // This falls back to the unscaled view size when scaling truncates to zero.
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
                // Drawing below uses view coordinates; this pre-scale maps them onto the larger
                // output bitmap.
                matrix.preScale(scale, scale);
                canvas.setMatrix(matrix);
                RectF rectF = new RectF(0.0f, 0.0f, viewWidthF, viewHeightF);
                // A copy, so baseMatrix itself is left as it was. The translate moves the collage
                // area's top-left corner to the origin.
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
                    boolean bitmapBehind = collageView.bitmapBehind;
                    Paint paint = collageView.bitmapPaint;
                    Paint paint2 = collageView.clearPaint;
                    RectF overlayRect = collageView.overlayRect;
                    Paint paint3 = collageView.framePaint;
                    // Later draws cover earlier ones. With bitmapBehind, the collage bitmap goes
                    // first and the background last, on top. Otherwise the order is reversed.
                    if (bitmapBehind) {
                        if (owner.overlayBitmap != null) {
                            // This shifts owner.bitmapMatrix in place rather than a copy, so the
                            // offset stays on that matrix after the save.
                            owner.bitmapMatrix.postTranslate(-collageView.offsetX, -collageView.offsetY);
                            // The rectangle comes only from scale (indices 0 and 4) and
                            // translation (2 and 5); rotation or skew in the matrix is not
                            // reflected. For example, scale 0.5 and translate (10,20) on a 400x300
                            // overlay give (10,20,210,170). Right and bottom are truncated to
                            // whole pixels.
                            owner.bitmapMatrix.getValues(matrixValues);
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
                        owner.bitmapMatrix.postTranslate(-collageView.offsetX, -collageView.offsetY);
                        owner.bitmapMatrix.getValues(matrixValues);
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

                // Null cells are skipped. maskBitmaps, both matrix arrays and cellRects must be at
                // least as long as bitmapArray. Each cell image is drawn into its rectangle, then
                // its mask is drawn over it with the layer matrix.
                for (int i5 = 0; i5 < bitmapArray.length; i5++) {
                    if (bitmapArray[i5] != null) {
                        // Both layer matrices are shifted in place, so the offset persists on
                        // owner.layerMatrices and owner.inverseMatrices after the save.
                        matrixArray2[i5].postTranslate(-collageView.offsetX, -collageView.offsetY);
                        matrixArray[i5].postTranslate(-collageView.offsetX, -collageView.offsetY);
                        matrixArray2[i5].getValues(fArr);
                        float left = fArr[2];
                        float top = fArr[5];
                        float scaledWidth = fArr[0] * bitmapArray[i5].getWidth();
                        float scaledHeight = fArr[4] * bitmapArray[i5].getHeight();
                        rectFArr[i5].set(left, top, (int) (scaledWidth + left), (int) (scaledHeight + top));
                        canvas.drawBitmap(bitmapArray[i5], null, rectFArr[i5], collageView.cellPaint);
                        canvas.drawBitmap(owner.maskBitmaps[i5], matrixArray[i5], collageView.maskPaint);
                    }
                }

                float zoom = collageView.defaultScale;
                matrix.postScale(zoom, zoom, outWidth / 2.0f, outHeight / 2.0f);
                matrix.preTranslate(-collageView.offsetX, -collageView.offsetY);
                canvas.setMatrix(matrix);
                float layerScale = collageView.defaultScale;
                canvas.restoreToCount(canvas.saveLayer(-i / layerScale, -i2 / layerScale,
                        widthF / layerScale + collageView.offsetX, i2 / layerScale + collageView.offsetY, null, 31));
                // The watermark is skipped when the user was rewarded or has the pro state.
                if (!owner.isRewarded && Utility.proVersion != SnapcialPro.SNAPCIAL_PRO) {
                    result = AppConstantKt.addWatermark(owner, result);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                result = null;
            } catch (OutOfMemoryError | NullPointerException e3) {
                Utility.onOutOfMemory();
                result = null;
            }
            // Saving happens only when a bitmap was produced; otherwise null is returned.
            return result != null ? AppConstantKt.saveBitmap(collage, result, false) : null;
        }

        @Override
        public final void onPostExecute(Object result) {
            Uri uri = (Uri) result;
            super.onPostExecute(uri);
            // dismissAllowingStateLoss avoids an exception if the activity state was already
            // saved.
            if (GlassCollage.this.loadingFragmentDialog != null) {
                GlassCollage.this.loadingFragmentDialog.dismissAllowingStateLoss();
            }
            if (uri == null) {
                Toast.makeText(GlassCollage.this, "Image not saved...", Toast.LENGTH_SHORT).show();
                return;
            }
            // currentTool holds the saved image's Uri string and is passed on to the next screen.
            GlassCollage.this.currentTool = uri.toString();
            if (GlassCollage.this.isRewarded) {
                // The reward is cleared, so the next save goes through the interstitial path
                // again.
                GlassCollage.this.isRewarded = false;
                if (GlassCollage.this.flag) {
                    Intent intent2 = new Intent(GlassCollage.this, OpenPreviewActivity.class);
                    intent2.putExtra("path", GlassCollage.this.currentTool);
                    GlassCollage.this.startActivity(intent2);
                    return;
                }
                // 33554432 is Intent.FLAG_ACTIVITY_FORWARD_RESULT. The collage screen finishes
                // only on this path, not after the preview path.
                Intent setFlags = new Intent(GlassCollage.this, LargeImageActivity.class).setFlags(33554432);

                setFlags.putExtra("iimage", GlassCollage.this.currentTool);
                setFlags.putExtra("isVideo", false);
                setFlags.putExtra("flag", "Saved");
                GlassCollage.this.startActivity(setFlags);

                GlassCollage.this.finish();
                return;
            }
            // Without a reward, navigation waits for the interstitial; SaveAdsCallback receives
            // its completion.
            VApp.adsManager.showInterstitial(GlassCollage.this, new SaveAdsCallback(this), "Inter_Save");
        }
    }

}
