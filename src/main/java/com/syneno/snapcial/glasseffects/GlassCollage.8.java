package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.BlurBuilderNormal;
import com.elvalia.lyrebirdlibrary.Parameter;
import com.bramerel.collagelist.Collage;
import com.bramerel.collagelist.CollageLayout;
import com.bramerel.collagelist.MaskPair;
import com.syneno.SpiralRoot;
import com.syneno.canvastext.CustomSnapcialRelativeLayout;
import com.syneno.collagelib.Shape;
import com.syneno.collagelib.ShapeLayout;
import com.syneno.collagelib.Utility;
import com.syneno.snapcial.LoadingDialog;
import com.syneno.snapcial.MainActivity;
import com.syneno.snapcial.R;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import java.util.ArrayList;
import java.util.HashMap;
import pelroro.LayoutMath;

@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {
    public static final int DEFAULT_BLUR_LEVEL;
    public LinearLayout bottomLayout;
    public Parameter parameter;
    public AdView adView;
    public LoadingDialog loadingDialog;
    public Matrix baseMatrix;
    public Bitmap[] bitmaps;
    public Matrix overlayMatrix;
    public CollageView collageView;
    public Matrix bitmapMatrix;
    public int canvasHeight;
    public RelativeLayout actionLayout;
    public ArrayList<ArrayList<String>> optionLists;
    public ArrayList<ArrayList<String>> filterLists;
    public Parameter[] parameters;
    public AppCompatImageView[] toolIcons;
    public int canvasWidth;
    public TextView titleText;
    public FirebaseAnalytics analytics;
    public ColorAdapter colorAdapter;
    public CustomSnapcialRelativeLayout canvasLayout;
    public StickerAdapter stickerAdapter;
    public AppCompatEditText editText;
    public FilterAdapter shapeAdapter;
    public RecyclerView fontList;
    public RecyclerView colorList;
    public RecyclerView editorColorList;
    public RecyclerView stickerList;
    public RecyclerView filterList;
    public RecyclerView templateList;
    public RelativeLayout adContainer;
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public RecyclerView shapeRecycler;
    public HorizontalScrollView toolScroll;
    public ImageView closeButton;
    public RelativeLayout shapePanel;
    public RelativeLayout colorPanel;
    public RelativeLayout buttonViewLayout;
    public RelativeLayout textPanel;
    public RelativeLayout rootLayout;
    public RelativeLayout bottomBar;
    public LinearLayout actionsPanel;
    public LinearLayout bottomPanel;
    public RelativeLayout stickerPanel;
    public AppCompatImageView undoBtn;
    public FrameLayout canvasFrame;
    public AppCompatImageView redoBtn;
    public LinearLayout mainLayout;
    public ImageView acceptButton;
    public LinearLayout actionBar;
    public ImageView backButton;
    public Bundle extras = new Bundle();
    public Boolean flag;
    public final int initialSize;
    public final GlassCollage activity;
    public float ratioWidth;
    public float ratioHeight;
    public final ArrayList colorValues;
    public Boolean flag2;
    public String currentTool;
    public Integer colorRes;
    public MaxAd maxAd;
    public final ArrayList shapeItems;
    public final Parameter defaultParameter;
    public Bundle savedState;
    public Boolean adShown;
    public ArrayList optionItems;
    public ArrayList selectedItems;
    public final Matrix[] cellBaseMatrices;
    public final Matrix[] cellTransformMatrices;
    public Bitmap sourceBitmap;
    public final Bitmap[] bitmapArray;
    public final Boolean[] bitmapLoaded;
    public Bitmap overlayBitmap;
    public final Bitmap[] maskBitmaps;
    public final ArrayList<Boolean> selectionStates;
    public String fontType;
    public final HashMap<String, Boolean> itemStates;
    public final HashMap<Integer, Boolean> positionStates;

    public final class CollageView extends View {
        public int offsetX;
        public int offsetY;
        public Shape shape;
        public PointF downPoint;
        public PointF movePoint;
        public Bitmap bitmap;
        public BlurBuilderNormal blurBuilder;
        public float cornerRadius = 0.0F;
        public final Matrix drawMatrix = new Matrix();
        public boolean dragging = false;
        public float scaleFactor = 0.0F;
        public final Paint bitmapPaint;
        public Paint borderPaint;
        public float[] pointBuffer;
        public final int activeIndex;
        public final ArrayList layouts;
        public final Paint clearPaint;
        public final Paint cellPaint;
        public final Paint framePaint;
        public final Paint bgPaint;
        public final RectF leftRect;
        public final RectF leftEdge;
        public final RectF bottomEdge;
        public final RectF bottomRect;
        public float handleScale;
        public final float minHandleSize;
        public final RectF bounds;
        public final RectF[] cellRects;
        public final float[] matrixValues;
        public final float[] matrixValues2;
        public float handleRadius;
        public final float deleteRadius;
        public final float[] scratchValues;
        public final float[] matrixValues3;
        public final PointF anchor;
        public final PointF lastPoint;
        public int selectedIndex;
        public float[] dragOffsets;
        public float dragDistance;
        public final PointF centerPoint;
        public Matrix touchMatrix;
        public Matrix savedMatrix;
        public final Matrix[] cellMatrices;
        public Matrix pieceMatrix;
        public boolean animating;
        public final boolean[] activeCells;
        public boolean cornerHit;
        public float downX;
        public float downY;
        public final float[] mappedValues;
        public final float[] sourceValues;
        public float gap;
        public final Bitmap shapeIcon;
        public final Bitmap scaleIcon;
        public final Bitmap closeIcon;
        public final ArrayList cellList;
        public float heightRatio;
        public float widthRatio;
        public float defaultScale;
        public final Matrix zoomMatrix;
        public final RectF fitBitmapRect;
        public final RectF fitOverlayRect;
        public final RectF cropBounds;
        public final RectF bottomBounds;
        public final Paint backgroundPaint;
        public final PointF anchor2;
        public boolean dragging2;
        public float zoomLevel;
        public final float[] coords;
        public int touchCount;
        public int touchIndex;
        public final Rect maskRect;
        public final Rect srcRect;
        public final Rect clipRect;
        public final Paint borderPaint2;
        public final Paint fillPaint;
        public final int viewWidth;
        public final GestureDetectorCompat gestureDetector;
        public final ScaleGestureDetector scaleDetector;

        // Builds the collage view and lays out the shapes for the loaded bitmaps
        @SuppressLint("NewApi")
        public CollageView(GlassCollage context, int width, int height) {
            super(context);
            new Paint(Paint.FILTER_BITMAP_FLAG);
            bitmapPaint = new Paint();
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pointBuffer = new float[2];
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
            // The per-cell arrays hold six slots, matching the six activeCells flags checked in
            // mapPoint.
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
            shapeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_glass_shape);
            scaleIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_glass_scale);
            closeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_edit_text_sticker);
            // In the dark theme the fill color is left at Paint's default, which is opaque black.
            if (!MainActivity.isDarkTheme) {
                bgPaint.setColor(getResources().getColor(R.color.recycler_bg_light));
            }
            bgPaint.setStyle(Paint.Style.FILL);
            // DST_OVER paints behind what is already on the canvas. The bitmap is therefore laid
            // under shapes that were drawn first.
            this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            // DST_OUT erases the destination wherever the source is opaque. It is used to cut
            // cells out of the layer below.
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
            float f1 = width * 0;
            float f7 = width;
            float f5 = f7 * 0.5F;
            float f4 = height;
            float f6 = 0.5F * f4;

            RectF rectF1 = new RectF(f1, height * 0, f5, f6);
            float right = f7 * 1.0F;
            RectF rectF2 = new RectF(f5, 0.0F * f4, right, f6);
            float bottom = f4 * 1.0F;
            RectF rectF3 = new RectF(f1, f6, f5, bottom);
            RectF rectF4 = new RectF(f5, f6, right, bottom);
            Path path1 = new Path();
            Path path2 = new Path();
            Path path3 = new Path();
            Path path4 = new Path();
            path1.addRect(rectF1, Path.Direction.CCW);
            path2.addRect(rectF2, Path.Direction.CCW);
            path3.addRect(rectF3, Path.Direction.CCW);
            path4.addRect(rectF4, Path.Direction.CCW);

            // The tap and pinch detectors are built before layout setup, so they exist even when
            // the setup below fails.
            TapListener tapListener = new TapListener(this, GlassCollage.this);
            gestureDetector = new GestureDetectorCompat(context, tapListener);
            PinchScaleListener pinchScaleListener = new PinchScaleListener(this);
            scaleDetector = new ScaleGestureDetector(context, pinchScaleListener);

            // This must run before the shapes are built, because every Shape receives offsetX and
            // offsetY.
            updateShapeSize();
            (borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);

            // The outer bitmaps array has to be filled before this view is created; it fixes the
            // shape count of every layout.
            int bmpCnt = GlassCollage.this.bitmaps.length;
            try {
                layouts.clear();
                cellList.clear();
                // The first layout pass is square, with width used for both sides. resizeLayouts
                // later applies the aspect ratios.
                Collage collage = Collage.createCollage(bmpCnt, width, width, false);
                int i;
                int k;
                // The min-x scan reads n entries, but only bmpCnt entries are filled. It therefore
                // relies on each layout holding one shape point set per bitmap. Otherwise a null
                // entry throws, and the catch below swallows it.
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

                        list[i] = new Shape(points, bitmap, this.offsetX, this.offsetY, false, i, null, null, viewWidth);
                    }
                    // smallest x of the layout's shapes
                    float fxmin = list[0].x();

                    for (i = 0; i < n; i++) {
                        float tmpx = list[i].x();
                        if (tmpx < fxmin)
                            fxmin = tmpx;
                    }
                    // cellList holds one minimum x per layout, kept index-aligned with layouts.
                    cellList.add(Float.valueOf(fxmin));
                    ShapeLayout shapeLayout = new ShapeLayout(list);
                    shapeLayout.setMode(((CollageLayout) collage.collageLayouts.get(m)).mode);
                    layouts.add(shapeLayout);
                    m++;

                }
                // A single bitmap has no gaps between cells, so only the zoom is applied. With
                // several bitmaps the spacing is applied before the zoom.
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
            GlassCollage collage = view.outerCollage();
            ArrayList list = view.cellList;
            ArrayList list1 = view.layouts;
            try {
                int length = ((ShapeLayout) list1.get(0)).shapes.length;
                PointF ratios = view.computeScaleFactors();
                // Offsets are recomputed before the updates below, because each Shape.update takes
                // them.
                view.updateShapeSize();
                float x = ratios.x;
                float scale = size;
                // Target sides are the ratio times size, truncated to int. For example, size 1000
                // with ratios (0.70, 1.25) gives 700 x 1250.
                Collage collage1 = Collage.createCollage(length, (int) (x * scale), (int) (ratios.y * scale), false);
                // The list is cleared and refilled in the same order as the layouts, keeping the
                // index pairing with layouts.
                list.clear();
                for (int i2 = 0; i2 < list1.size(); i2++) {
                    // A single-shape layout updates only shape 0. The result matches one pass of
                    // the loop below.
                    if (length == 1) {
                        ((ShapeLayout) list1.get(i2)).shapes[0]
                                .update(((CollageLayout) collage1.collageLayouts.get(i2)).shapePoints.get(0), view.offsetX, view.offsetY, false, 0,
                                (int) (ratios.x * scale), (int) (ratios.y * scale));
                    } else {
                        for (int i3 = 0; i3 < length; i3++) {
                            ((ShapeLayout) list1.get(i2)).shapes[i3]
                                    .update(((CollageLayout) collage1.collageLayouts.get(i2)).shapePoints.get(i3), view.offsetX, view.offsetY, false, i3,
                                    (int) (ratios.x * scale), (int) (ratios.y * scale));
                        }
                    }
                    Shape[] shapes = ((ShapeLayout) list1.get(i2)).shapes;
                    float minX = shapes[0].x();
                    for (int i3 = 0; i3 < shapes.length; i3++) {
                        float shapeX = shapes[i3].x();
                        if (shapeX < minX) {
                            minX = shapeX;
                        }
                    }
                    list.add(Float.valueOf(minX));
                }
                // The shapes were just rebuilt, so the corner radius, spacing and bitmap and
                // overlay sizes are applied again in this order.
                view.setCornerRadius(view.cornerRadius);
                view.applyScaleFactor(view.scaleFactor);
                // This needs view.bitmap and the outer overlayBitmap to be non-null. Only
                // IndexOutOfBoundsException is caught, so a null bitmap makes this method throw.
                view.setBitmapSize(view.bitmap.getWidth(), view.bitmap.getHeight());
                view.setOverlaySize(collage.overlayBitmap.getWidth(), collage.overlayBitmap.getHeight());
                // postInvalidate lets the redraw be requested from any thread.
                view.postInvalidate();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        // Performs blurring on the overlay image and returns a blurred bitmap
        public final Bitmap blurBitmap(Bitmap overlayBitmap) {
            try {
                final float BITMAP_SCALE = 0.4f;

                // Scale the bitmap down before blurring
                int width = Math.round(overlayBitmap.getWidth() * BITMAP_SCALE);
                int height = Math.round(overlayBitmap.getHeight() * BITMAP_SCALE);
                Bitmap blurredBitmap = Bitmap.createScaledBitmap(overlayBitmap, width, height, false);

                RenderScript renderScript = RenderScript.create(GlassCollage.this);
                // Create an Intrinsic Blur Script using the Renderscript
                ScriptIntrinsicBlur colorBlurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                Allocation bitmapAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
                // Radii run from widest to narrowest and each pass reads and writes the same
                // allocation, so the passes stack on one another. ScriptIntrinsicBlur only accepts
                // radii above 0 and up to 25, so 25 is the largest single pass it allows.
                float[] radii = new float[]{25f, 20f, 7f, 4f, 2.5f, 1.5f, 0.1f};

                colorBlurScript.setInput(bitmapAllocation);
                for (float r : radii) {
                    colorBlurScript.setRadius(r);
                    colorBlurScript.forEach(bitmapAllocation);
                }
                // The result stays at the reduced size, so the caller has to stretch it back over
                // the overlay area.
                bitmapAllocation.copyTo(blurredBitmap);

                // Set white glass color
                Canvas canvas = new Canvas(blurredBitmap);
                // The white at alpha 150 of 255 (about 59%) is composited over the blurred pixels
                // to give the frosted look.
                canvas.drawColor(Color.argb(150, 255, 255, 255), PorterDuff.Mode.SRC_OVER);

                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                return blurredBitmap;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            } catch (OutOfMemoryError e) {
                Utility.freeMemory();
                e.printStackTrace();
                return null;
            }
        }

        // Returns the stored point; once it exists it is moved to the view's mapped center
        @NonNull
        public final PointF mapPoint(float x, float y) {
            // downPoint is used while no cell is active and movePoint while any of the six is, so
            // the two positions are tracked separately.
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
            PointF pointF = computeScaleFactors();
            GlassCollage collage = GlassCollage.this;
            int size = collage.canvasWidth;
            this.offsetX = (int) LayoutMath.centerOffset(pointF.x, size, size, 2.0F);
            float height = collage.canvasHeight;
            this.offsetY = (int) LayoutMath.centerOffset(pointF.y, size, height, 2.0F);
        }

        // Maps the view's center through the active cell's matrix, or the bitmap matrix
        public final void mapPointThroughMatrices(
                @NonNull PointF point,
                @NonNull float[] dst,
                @NonNull float[] scratch
        ) {

            // The x and y passed to mapPoint are only used the first time. After that the stored
            // point is always replaced by the mapped view center.
            point.set(getWidth() * 0.5f,
                    getHeight() * 0.5f);
            scratch[0] = point.x;
            scratch[1] = point.y;
            GlassCollage collage = GlassCollage.this;
            // Only cells 0 to 2 have their own matrix here. When cell 3, 4 or 5 is the active one,
            // the mapping falls through to bitmapMatrix. If the chosen cell matrix is null, dst
            // keeps its earlier contents and those are copied into point.
            if (activeCells[0]) {
                Matrix m = collage.cellTransformMatrices[0];
                if (m != null) {
                    m.mapPoints(dst, scratch);
                }
            } else if (activeCells[1]) {
                Matrix m = collage.cellTransformMatrices[1];
                if (m != null) {
                    m.mapPoints(dst, scratch);
                }
            } else if (activeCells[2]) {
                Matrix m = collage.cellTransformMatrices[2];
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
            heightRatio = 1.0F;
            widthRatio = 1.0F;
            GlassCollage collage = GlassCollage.this;
            // This is float division, so a zero ratioWidth gives Infinity rather than an
            // exception. That makes widthRatio 0 and heightRatio 1.25. If both are zero the result
            // is NaN, which fails the comparison and is returned as the height ratio.
            float ratio = collage.ratioHeight / collage.ratioWidth;
            heightRatio = ratio;
            // Layouts taller than 5:4 are capped. For example, ratioHeight 16 and ratioWidth 9
            // give 1.78, which becomes a height ratio of 1.25 and a width ratio of 1.25 / 1.78 =
            // 0.70. A 3:4 landscape gives 0.75 and 1.0 unchanged.
            if (ratio > 1.25F) {
                widthRatio = 1.25F / ratio;
                heightRatio = 1.25F;
            }
            return new PointF(widthRatio, heightRatio);
        }

        /**
         * Matrix value index 0 is the x scale, 2 is the x translation and 5 is the y translation.
         * All three helpers share scratchValues, so they must not be called from two threads at
         * once.
         */
        public final float matrixScaleX(Matrix matrix) {
            float[] values = scratchValues;
            matrix.getValues(values);
            return values[0];
        }

        public final float matrixTranslateX(Matrix matrix) {
            float[] values = scratchValues;
            matrix.getValues(values);
            return values[2];
        }

        public final float matrixTranslateY(Matrix matrix) {
            float[] values = scratchValues;
            matrix.getValues(values);
            return values[5];
        }
    }
}
