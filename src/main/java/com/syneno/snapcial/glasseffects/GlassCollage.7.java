package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.BlurBuilderNormal;
import com.elvalia.lyrebirdlibrary.Parameter;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.Shape;
import com.syneno.collagelib.Utility;
import com.syneno.snapcial.LoadingDialog;
import com.syneno.snapcial.R;
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryKt;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import java.util.ArrayList;
import java.util.HashMap;
import pelroro.CollageReadyRunnable;

@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {
    public static final int DEFAULT_BLUR_LEVEL;

    public final GlassCollage activity;
    public final HashMap<String, Boolean> loadedKeys;
    public FirebaseAnalytics analytics;

    public ArrayList pendingList;
    public ArrayList pendingListB;

    public Bitmap[] bitmaps;
    public int canvasWidth2;
    public int canvasHeight;
    public RelativeLayout rootLayout;

    public CollageView collageView;
    public final Boolean[] bitmapLoaded;
    public Bitmap backgroundBitmap;

    public final ArrayList items;
    public FilterAdapter shapeAdapter;
    public RecyclerView shapeList;

    public Parameter[] parameters;
    public Parameter parameter;

    public final Parameter defaultParameter;
    public AppCompatImageView undoButton, redoButton;
    public RelativeLayout canvasContainer;

    public RelativeLayout shapeLayout;
    public final Matrix[] inverseMatrices;
    public ArrayList<ArrayList<String>> filterLists;
    public float zoomLevel;
    public ColorAdapter colorAdapter;
    public final ArrayList colorValues;
    public HorizontalScrollView scrollView;
    public final HashMap<Integer, Boolean> colorFlagsMapThree;
    public final HashMap<Integer, Boolean> colorFlagsMapTwo;
    public final ArrayList<Boolean> checkedStates;
    public LoadingDialog loadingDialog;
    public Bundle bundle = new Bundle();
    public Boolean enabled;
    public Bundle savedBundle;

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
                // Loading runs at display priority so that decoding competes less with other
                // background work.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
                this.arguments = params[0];
                // The task must be executed with at least two bundles; with only one, reading
                // index 1 throws an out-of-bounds exception, which the outer catch swallows and
                // leaves photoCount at 0.
                Bundle bundle1 = params[1];
                long[] photoPathArray = this.arguments.getLongArray("photo_id_list");
                int[] photoOrientationList = this.arguments.getIntArray("photo_orientation_list");
                this.photoCount = 0;
                if (photoPathArray != null) {
                    this.photoCount = photoPathArray.length;
                    bitmaps = new Bitmap[photoCount];
                    // Sizing never assumes fewer than 3 photos. With 1 or 2 photos each is sized
                    // as if there were 3; with 5 photos the ratio is 5.
                    int widthHeightRatio = this.photoCount >= 3 ? this.photoCount : 3;
                    int photoSize = Utility.calculatePhotoSize(widthHeightRatio, 1500.0F);
                    pendingList = new ArrayList();
                    pendingListB = new ArrayList();
                    int failedCount = 0;
                    for (int i = 0; i < this.photoCount; ++i) {
                        try {
                            // Ids and orientations are recorded before loading, so both pending
                            // lists keep every requested photo in its original order, even ones
                            // that then fail to load.
                            pendingList.add( photoPathArray[i]);
                            // The orientation array must be at least as long as the id array. A
                            // shorter one throws an exception that the inner NullPointerException
                            // catch does not handle, so the whole load stops.
                            pendingListB.add( photoOrientationList[i]);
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
                    if (failedCount > 0) {
                        // Compacts the array so no null gaps remain, keeping the original order.
                        // For example, 5 ids with 2 failed loads give an array of 3, and
                        // photoCount becomes 3.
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
                    // Fallback when no id list is given: a single image is loaded from a URI. If
                    // neither key is present, photoCount stays 0 and onPostExecute closes the
                    // screen.
                    String imagePath = this.arguments.getString("selected_image_path");
                    if (imagePath != null) {
                        photoCount = 1;
                        bitmaps = new Bitmap[1];
                        Uri imagePathUrl = Uri.parse(imagePath);
                        int sizeForObjectCapture = Utility.calculatePhotoSize(3, 1500.0F);
                        bitmaps[0] = GalleryKt.loadBitmapFromUri(sizeForObjectCapture, GlassCollage.this, imagePathUrl);
                    }
                }
                // Creates one Parameter per photo that loaded; with zero photos this array is
                // empty.
                parameters = new Parameter[photoCount];
                for (int i = 0; i < parameters.length; ++i) {
                    parameters[i] = new Parameter();
                }
                // shapeAdapter.paths must hold at least three entries. The key is marked as loaded
                // before loadBitmap runs for the same path.
                loadedKeys.put((String) shapeAdapter.paths.get(2), true);
                loadBitmap((String) shapeAdapter.paths.get(2));

            }
            catch (OutOfMemoryError | IllegalArgumentException | NullPointerException |
                   IndexOutOfBoundsException e) {
                e.printStackTrace();
                Utility.handleOutOfMemory();
            }
            catch (SecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(final Void result) {
            // Zero photos means every load failed or none was requested: the user sees a toast and
            // the activity finishes.
            if (photoCount <= 0) {
                final Toast toast = Toast.makeText(activity, "Couldn't load images!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
                finish();
            } else {
                collageView = new CollageView(activity, canvasWidth2, canvasHeight);
                rootLayout = (RelativeLayout) findViewById(R.id.collage_main_layout);
                rootLayout.addView(collageView);
                collageView.applyZoom(15, collageView.baseMatrix2);
                if (collageView.blurBuilder == null) {
                    collageView.blurBuilder = new BlurBuilderNormal();
                }
                collageView.mode = 1;
                // The first photo becomes the view's bitmap before it is blurred. This is why the
                // later null check on collageView.bitmap depends on bitmaps[0].
                collageView.blurBitmap(collageView.bitmap = bitmaps[0]);
                // Creates masks for indices 0 through 5.
                for (int k = 0; k < 6; ++k) {
                    collageView.createMask(k);
                }
                Bitmap srcBitmap = bitmaps[0]; // Use first bitmap as source
                Bitmap blurredBitmap;
                try {
                    // The bitmap is blurred at 40% scale to cut the work for each pass. For
                    // example, 1000x800 becomes 400x320.
                    blurredBitmap = Bitmap.createScaledBitmap(
                            srcBitmap,
                            Math.round(srcBitmap.getWidth() * 0.4F),
                            Math.round(srcBitmap.getHeight() * 0.4F),
                            false
                    );

                    RenderScript renderScript = RenderScript.create(GlassCollage.this);
                    // U8_4 is the four-channel byte element that ARGB_8888 bitmaps map to.
                    ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

                    // Copy the bitmap to a RenderScript allocation
                    Allocation input = Allocation.createFromBitmap(renderScript, blurredBitmap);

                    // Multiple passes for stronger blur
                    float[] blurLevels = {25f, 20f, 7f, 4f, 2.5f, 1.5f, 0.1f};
                    // Input and output are the same allocation, so each pass blurs the result of
                    // the one before it.
                    blurScript.setInput(input);
                    for (float level : blurLevels) {
                        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; every level in
                        // the list is inside that range.
                        blurScript.setRadius(level);
                        blurScript.forEach(input);
                    }

                    // Copy the result back to the bitmap
                    input.copyTo(blurredBitmap);

                    // Tint with a white glass overlay
                    Canvas canvas = new Canvas(blurredBitmap);
                    // Alpha 100 of 255 lays roughly 39% white over the blurred pixels.
                    canvas.drawColor(Color.argb(100, 255, 255, 255), PorterDuff.Mode.SRC_OVER);

                    Paint paint = new Paint();
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                    blurredBitmap = null;
                } catch (OutOfMemoryError ex) {
                    Utility.handleOutOfMemory();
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
                    overlayView.setBitmapSize(overlayView.bitmap.getWidth(), collageView.bitmap.getHeight());
                    collageView.postInvalidate();
                }

                if (backgroundBitmap != null) {
                    collageView.setOverlaySize(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
                    collageView.postInvalidate();
                }

                // Readiness is signalled 500 ms later on the main thread, after the rebuild below
                // has been queued.
                new Handler(Looper.getMainLooper()).postDelayed(new CollageReadyRunnable(GlassCollage.this), 500);
                CollageView.rebuildCollage(collageView, canvasWidth2);
            }
            // Errors while dismissing the dialog are only logged, so the container is still
            // brought to the front.
            try {
                if (loadingDialog.isShowing()) {
                    if (loadingDialog!=null && !isFinishing())
                        loadingDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs on both paths, and after the collage view was added, so the container is drawn
            // above it.
            canvasContainer.bringToFront();
        }
    }

    /**
     * Built in onPostExecute with the activity and the stored canvas width and height.
     */
    public final class CollageView extends View {
        public int itemWidth;
        public int itemHeight;
        public Shape shape;
        public PointF downPoint;
        public PointF movePoint;
        public Bitmap bitmap;
        public BlurBuilderNormal blurBuilder;
        public Matrix activeMatrix;
        public Matrix scaleHandleMatrix;
        public Matrix closeHandleMatrix;
        public float rotation = 0.0F;
        public final Matrix drawMatrix = new Matrix();
        public boolean moving = false;
        public float alpha = 0.0F;
        public final Paint borderPaint;
        public Paint borderPaint2;
        public float[] coords;
        public final int cellCount;
        public final ArrayList cellList;
        public final Paint bitmapPaint;
        public final Paint fillPaint;
        public final Paint framePaint;
        public final Paint cellPaint;
        public final RectF leftRect;
        public final RectF leftEdge;
        public final RectF bottomEdge;
        public final RectF bottomRect;
        public float downX;
        public final float handleRadius;
        public final RectF bounds;
        public final RectF[] cellRects;
        public final float[] endValues;
        public final float[] scratchValues;
        public float downY;
        public final float deleteRadius;
        public final float[] gridValues;
        public final float[] matrixValues;
        public final PointF anchor;
        public final PointF anchor2;
        public int selectedIndex;
        public float[] cornerPoints;
        public float handleScale;
        public final PointF centerPoint;
        public Matrix baseMatrix;
        public Matrix pieceMatrix;
        public final Matrix[] cellMatrices;
        public Matrix tempMatrix;
        public boolean dragging;
        public final boolean[] activeCells;
        public boolean cornerHit;
        public float offsetX;
        public float offsetY;
        public final float[] pointTmp;
        public final float[] pointTmp2;
        public float defaultScale;
        public final Bitmap scaleIcon;
        public final Bitmap closeIcon;
        public final Bitmap overlayBitmap;
        public final ArrayList layouts;
        public float scaledWidth;
        public float scaledHeight;
        public float zoomLevel;
        public final Matrix baseMatrix2;
        public final RectF cropBounds;
        public final RectF bottomBounds;
        public final RectF fitCollageRect;
        public final RectF fitOverlayRect;
        public final Paint clearPaint;
        public final PointF lastPoint;
        public boolean scaling;
        public float dragDistance;
        public final float[] matrixValues2;
        public int touchCount;
        public int mode;
        public final Rect clipRect;
        public final Rect clipRect2;
        public final Rect dirtyRect;
        public final Paint bgPaint;
        public final Paint backgroundPaint;
        public final int baseSize;
        public final GestureDetectorCompat gestureDetector;
        public final ScaleGestureDetector scaleDetector;
    }
}
