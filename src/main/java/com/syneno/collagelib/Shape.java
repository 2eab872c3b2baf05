/*
 * Models one collage cell as an outline plus a photo bitmap placed on the canvas through `matrix`.
 * The outline is either a polygon built from `vertices` offset by the origin, or, for shape type
 * 3, the traced alpha outline of `sourceBitmap`. A constructor or `reinitialize` builds
 * `shapePath` and then calls `initialize`, which derives `bounds`, the paints and the hit region,
 * and either centers and tilts the photo or scales it to cover the cell. User edits go through
 * `applyTransform`, `scaleBy` and `clampScale`, which keep the scale between `minScale` and
 * `maxScale`. `applyBorder` insets the outline. The draw methods fill an inset clip inside a saved
 * layer and composite the photo onto it with the SRC_IN `maskPaint`. Many methods reuse shared
 * scratch fields such as `tempPoint`, `center` and `inverseMatrix`, so any array or point they
 * return is overwritten by the next call.
 */
package com.syneno.collagelib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import java.util.ArrayList;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import pelroro.StringUtils;

/**
 * A collage cell: a polygon (or a bitmap mask) holding an image together with
 * the matrix that places the image inside the cell.
 */
public class Shape {

    /**
     * Used as the fill when `fillMode` is 0; while it is null, the plain `fillPaint` or
     * `bitmapPaint` fill is used instead.
     */
    public Paint effectPaint = null;
    public int fillMode = 0; //0 = effect paint fill, 1 = secondary bitmap fill

    /**
     * Drawn with `srcRect`/`dstRect` over the fill only when `fillMode` is 1 and this bitmap is
     * non-null and not recycled; otherwise the plain fill branch is taken.
     */
    public Bitmap secondaryBitmap = null;

    /**
     * Canvas-space box of `shapePath`. It is created in `initialize`, refilled in place by
     * `setVertices` and `applyBorder`, and is the target rectangle for fitting, centering and zoom
     * limits.
     */
    public RectF bounds;
    /**
     * For determining whether an event touched inside the shape or
     * outside on the canvas.
     */
    public Region hitRegion;
    /**
     * Matrix for scaling, translating, etc.
     */
    public Matrix matrix;
    /**
     * When true, a quarter-turn keeps the current scale and the nudge moves in `applyTransform`
     * are not stopped at the cell edges. The polygon constructor also passes this value to
     * `initialize` as its `isExisting` flag.
     */
    public boolean keepScale;
    /**
     * Holds canvas coordinates, because the vertices are offset by `originX`/`originY` after
     * building; `applyBorder` replaces its contents with the inset outline.
     */
    public Path shapePath;
    /**
     * Copy of `shapePath` taken in `initialize` before any border. `applyBorder` scales it into
     * `shapePath` for non-polygon types, and the erase pass of `drawShape` draws it.
     */
    public Path outlinePath;
    public Paint fillPaint;
    public Paint edgePaint;
    /**
     * Set up in `initialize` with SRC_IN, so the photo drawn with it keeps only the pixels where
     * the layer already holds fill.
     */
    public Paint maskPaint;
    public Paint bitmapPaint;
    /**
     * Uses DST_OUT, so whatever it draws clears the pixels beneath it instead of painting them.
     */
    public Paint eraserPaint;
    /**
     * Rebuilt by `updateBitmapMatrices` for mask shapes. `imageMatrix` fits `sourceBitmap` into
     * the current `bounds`, while `bitmapMatrix` and `overlayMatrix` fit it into `originalBounds`.
     * `clipMatrix` is created in `initialize` and reused by `applyBorder`.
     */
    public Matrix bitmapMatrix = new Matrix(), imageMatrix = new Matrix(), overlayMatrix = new Matrix(), clipMatrix;
    /**
     * Source and destination rectangles for drawing `secondaryBitmap` in fill mode 1.
     */
    public Rect srcRect;
    public RectF dstRect;
    public final Paint frameOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The photo; `width` and `height` copy its pixel size and define the image space that `matrix`
     * maps from.
     */
    public Bitmap bitmap;
    /**
     * Shared result of `getCenter`; each call overwrites it, so callers needing the old value must
     * copy it.
     */
    public PointF center = new PointF();
    public float[] centerPoints = new float[2];
    /**
     * Step sizes used when nudging the image horizontally and vertically.
     */
    public float stepX = 0, stepY = 0;
    /**
     * Pixel size of `bitmap`. Image-space rectangles such as `handleRect` and `mappedRect` start
     * from these values.
     */
    public int width, height;
    public int shapeType; //1 = polygon, 3 = bitmap mask
    /**
     * Mask bitmap for shape type 3: its alpha channel is traced into the clip outline and it is
     * drawn as the cell fill.
     */
    public Bitmap sourceBitmap = null;
    public RectF originalBounds; //set at creation
    /**
     * Cell-local points; `buildPath` and `applyBorder` add `originX`/`originY` only after building
     * the path.
     */
    public PointF[] vertices;
    // offset of the shape's vertices on the canvas
    public int originX, originY;
    /**
     * Only when true does `computeOffsetPoint` use the turn direction at a vertex to mirror its
     * offset point.
     */
    public boolean reversed = false;
    /**
     * A vertex edge lying on x = 0, y = 0, x = boundWidth or y = boundHeight gets twice the border
     * width on that axis in `computeOffsetPoint`.
     */
    public final int boundWidth, boundHeight;
    /**
     * Gap in image units between the photo and the handle frame; on first setup `initialize` sets
     * it to 10 divided by the initial scale.
     */
    public float handleMargin = 25;
    public boolean fitted = false;
    /**
     * Handle frame in image coordinates (before `matrix`); its corners are the centers of the two
     * handles and the points the hit tests measure from.
     */
    public RectF handleRect;
    public final Bitmap topLeftHandle, bottomRightHandle;
    public final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * `scaledStrokeWidth` is `strokeWidth` divided by the image scale, so a line drawn under
     * `matrix` keeps roughly the same width on screen.
     */
    public float strokeWidth = 2, scaledStrokeWidth = strokeWidth;
    public final int outlineWidth = 2;
    /**
     * Reference size for handle scaling; `drawOverlay` replaces a value of 0 or less with 720 and
     * sizes each handle to a fifteenth of it.
     */
    public int targetSize = 0;

    // rotation in degrees applied to a newly initialized shape, picked by index
    public static final int[] rotationSteps = {13, -13, -7, -12, 11, 8, -9, 10, 9, -13, -9, 7, -7, -12, 11};
    /**
     * Per-step zoom factors for the zoom-out (0.95) and zoom-in (1.05) moves in `applyTransform`.
     */
    public final float minZoomFactor = 0.95f;
    public final float maxZoomFactor = 1.05f;
    /**
     * The image rectangle mapped through {@link #matrix}. Used internally for
     * intermediate calculations.
     */
    public final RectF mappedRect = new RectF();
    /**
     * Values of the {@link #matrix}, extracted & saved here to avoid
     * repeated allocations.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Placement matrices for the handle bitmaps, created lazily and rebuilt on each editing draw
     * in `drawOverlay`.
     */
    public Matrix topLeftMatrix, bottomRightMatrix;
    /**
     * Width of `topLeftHandle`, cached on the first editing draw and used to size both handles.
     */
    public int baseWidth = 0;
    /**
     * Reused by `drawShape` as the bounds of its saved layer: the photo rectangle mapped to the
     * canvas.
     */
    public final RectF layerRect = new RectF();
    public boolean centered = false;
    /** Set once the user turned the photo in its slot. */
    public boolean isRotated = false;
    /**
     * Defaults only; `initialize`, `fitToBounds` and `updateZoomLimits` replace both limits.
     */
    public float maxScale = 1.5f;
    public float minScale = 0.95f;
    /**
     * Scratch array `scaleBy` uses to map the image center to the canvas.
     */
    public final float[] pointBuffer = new float[2];
    public final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Stays 0 until `drawOverlay` runs in editing mode, which derives it from the handle size.
     */
    public float hitRadius = 0;
    public final float[] tempPoint = new float[2];
    /**
     * Scratch inverse of `matrix` for the touch tests, reused to avoid allocating on each event.
     */
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Values of {@link #matrix} used for computing its scale.
     */
    public final float[] scaleValues = new float[9];

    /**
     * Mask-shape constructor: it stores the mask `bitmap` as `sourceBitmap` and sets up as shape
     * type 3 once the photo is known.
     */
    public Shape(PointF[] vertices, Bitmap bitmapRst, int originX, int originY, Bitmap bitmap,
          boolean isExisting, int rotationIndex, Bitmap _topLeftHandle, Bitmap _bottomRightHandle, int maxSize,
          boolean reversed, int bW, int bH) {
        super();
        new RectF();

        sourceBitmap = bitmap;
        this.vertices = vertices;
        this.originX = originX;
        this.originY = originY;
        topLeftHandle = _topLeftHandle;
        bottomRightHandle = _bottomRightHandle;
        targetSize = maxSize;
        // The path must exist before `initialize`, which copies it into `outlinePath` and derives
        // `bounds` from it; the offset then moves it from cell-local into canvas coordinates.
        buildPath(false);
        shapePath.offset(originX, originY);
        this.bitmap = bitmapRst;
        boundWidth = bW;
        boundHeight = bH;
        this.reversed = reversed;

        // With a null photo, `initialize` does not run, so `bounds`, the paints, `matrix` and
        // `hitRegion` stay unset until `reinitialize` is called.
        if (this.bitmap != null) {
            width = this.bitmap.getWidth();
            height = this.bitmap.getHeight();
            shapeType = 3;
            initialize(rotationIndex, isExisting, false, 0, 0);
        }
    }

    /**
     * Polygon constructor (shape type 1); it has no mask bitmap, so `sourceBitmap` stays null.
     */
    public Shape(PointF[] vertices, Bitmap rst, int originX, int originY, boolean keepScale, int rotationIndex,
          Bitmap _topLeftHandle, Bitmap _bottomRightHandle, int maxSize, boolean reversed, int bW, int bH) {
        super();
        new RectF();
        this.vertices = vertices;
        this.originX = originX;
        this.originY = originY;

        topLeftHandle = _topLeftHandle;
        bottomRightHandle = _bottomRightHandle;
        targetSize = maxSize;
        this.keepScale = keepScale;
        buildPath(false);
        shapePath.offset(originX, originY);
        bitmap = rst;
        boundWidth = bW;
        boundHeight = bH;
        this.reversed = reversed;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            shapeType = 1;
            // `keepScale` selects the mode: true centers, limits and tilts a fresh matrix; false
            // scales the photo to cover the bounds.
            initialize(rotationIndex, keepScale, false, 0, 0);
        }
    }

    /**
     * Appends one closed subpath through the contour's points in order; an empty contour adds
     * nothing. For example, points (0,0), (10,0), (10,10) give moveTo(0,0), lineTo(10,0),
     * lineTo(10,10), then close back to the start.
     */
    public static void addContour(MatOfPoint contour, Path outPath)
    {
        Point[] pointArray = new Point[(int)contour.total()];
        if (pointArray.length != 0)
        {
            // Coordinates come out interleaved as x0, y0, x1, y1, so point i reads elements 2i and
            // 2i+1. The int buffer matches the 32-bit integer points that `findContours` produces.
            int[] buff = new int[pointArray.length*2];
            contour.get(0, 0, buff);
            for (int i = 0; i < pointArray.length; ++i)
            {
                pointArray[i] = new Point(buff[i*2], buff[i*2+1]);
            }
        }
        if (pointArray.length > 0) {
            Point start = pointArray[0];
            outPath.moveTo((float) start.x, (float) start.y);
            for (int i = 1; i < pointArray.length; i++) {
                Point pt = pointArray[i];
                outPath.lineTo((float) pt.x, (float) pt.y);
            }
            outPath.close();
        }
    }

    /**
     * Turns the opaque area of a bitmap into a Path in bitmap pixels. It blurs and thresholds the
     * alpha channel, finds its contours with OpenCV and appends outer boundaries before holes. It
     * returns null for a null bitmap or when OpenCV or an argument check throws.
     */
    public static Path traceBitmapOutline(final Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try{
            Mat mat = new Mat();
            if(bitmap.getConfig()!= Bitmap.Config.ARGB_8888)
            {
                // A non-ARGB_8888 bitmap is copied to ARGB_8888 first, so the Mat has four
                // channels and index 3 below is alpha.
                Utils.bitmapToMat(bitmap.copy(Bitmap.Config.ARGB_8888, true),mat);
            }
            else
            {
                Utils.bitmapToMat(bitmap,mat);

            }
            ArrayList<Mat> list = new ArrayList<Mat>();
            Core.split(mat, list);
            Mat alpha = list.get(3);
            // A 5×5 box blur softens jagged alpha edges before thresholding, so the traced outline
            // follows a smoother line.
            Imgproc.blur(alpha, alpha, new Size(5, 5));
            // Blurred alpha above 127 becomes 255 and anything else becomes 0, so the contour runs
            // through roughly half-opaque pixels.
            Imgproc.threshold(alpha, alpha, 127, 255, Imgproc.THRESH_BINARY);

            // extract contour of the image
            ArrayList<MatOfPoint> contourPtrArray = new ArrayList<>();
            Mat hierarchy = new Mat();

            // RETR_CCOMP gives a two-level hierarchy of outer boundaries and the holes inside
            // them. CHAIN_APPROX_SIMPLE keeps only the end points of straight runs, which keeps
            // the path short.
            Imgproc.findContours(alpha, contourPtrArray, hierarchy, Imgproc.RETR_CCOMP, Imgproc.CHAIN_APPROX_SIMPLE);

            // create path
            Path outPutPath = new Path();

            // add most outer contours as fill
            for(int i = 0; i < contourPtrArray.size(); ++i) {
                // Each hierarchy entry is (next, previous, first child, parent); a parent of -1
                // marks an outer boundary.
                if (hierarchy.get(0, i)[3] == -1.0) {
                    addContour(contourPtrArray.get(i), outPutPath);
                }
            }

            // add inner contours after
            for(int i = 0; i < contourPtrArray.size(); ++i)
            {
                if (hierarchy.get(0, i)[3] != -1.0) {
                    addContour(contourPtrArray.get(i), outPutPath);
                }
            }

            // Releases the native buffers of the split channels; Mats hold memory outside the Java
            // heap that garbage collection does not free promptly.
            for(Mat m : list)
            {
                m.release();
            }

            alpha.release();
            hierarchy.release();
            mat.release();

            return outPutPath;
        }
        catch (IllegalArgumentException | CvException e)
        {
            return null;
        }
    }

    /**
     * Returns the distance of a point from a line.
     *
     * @param a a point on the line.
     * @param b another point on the line.
     * @param p point.
     * @return the distance of {@code p} from the line through {@code a} and {@code b}.
     */
    public static float distanceToLine(PointF a, PointF b, PointF p) {
        // Divides the cross product of (b − a) and (p − a) by the length of b − a, so a and b must
        // be distinct points. For example, a=(0,0), b=(4,0), p=(1,3) gives |1·0 − 4·3| / 4 = 3.
        final float dx = b.x - a.x;
        final float dy = b.y - a.y;

        final float lineLengthSquare = dx * dx + dy * dy;
        final float lineLength = (float) Math.sqrt(lineLengthSquare);

        final float temp = (p.x - a.x) * (b.y - a.y) - (b.x - a.x) * (p.y - a.y);

        return Math.abs(temp) / lineLength;
    }

    /**
     * Update the {@link #maxScale}, {@link #minScale} value for zooming
     */
    public final void updateZoomLimits() {
        // Rounds the matrix rotation, read from the x-scale and x-skew entries, to whole degrees.
        // Only an exact quarter turn swaps width and height in the cover ratio. For example, with
        // bounds 400×300 and a photo 800×600, the upright ratio is max(0.5, 0.5) = 0.5, giving
        // limits 0.5 to 2.0. After a quarter turn it is max(400/600, 300/800) ≈ 0.667.
        matrix.getValues(matrixValues);
        float currentRotation = (float) Math.round(Math.atan2(matrixValues[Matrix.MSKEW_X],
                matrixValues[Matrix.MSCALE_X]) * (180 / Math.PI));
        float scale = 1;
        if (currentRotation == 90 || currentRotation == 270 || currentRotation == -90 || currentRotation == -270) {
            scale = Math.max(bounds.width() / height, bounds.height() / width);
        } else {
            scale = Math.max(bounds.width() / width, bounds.height() / height);
        }
        this.minScale = scale;
        this.maxScale = scale * 4;
    }

    /**
     * Sets the corner effect of the {@link #fillPaint}, {@link #effectPaint}
     * and {@link #eraserPaint} simultaneously.
     */
    public final void setPathEffect(final CornerPathEffect effect) {
        // Requires `initialize` to have run, since `fillPaint` and `eraserPaint` are dereferenced
        // without checks.
        fillPaint.setPathEffect(effect);
        if (effectPaint != null) {
            effectPaint.setPathEffect(effect);
        }
        eraserPaint.setPathEffect(effect);
    }

    /**
     * Applies one edit to `matrix`, chosen by code: 0 center inside, 1 cover, 2/3 quarter turns,
     * 4/5 flips, 6/7 tilt ±10°, 8/9 zoom, 10–13 nudge left, right, up and down. Step sizes default
     * to 1% of the photo, so an 800-pixel-wide photo moves 8 units per nudge. Code 3 and both
     * flips return before `clampScale`.
     */
    public final void applyTransform(int transType) {
        if (stepX <= 0.5f) stepX = (float) width / 100;
        if (stepY <= 0.5f) stepY = (float) height / 100;
        // The center is mapped once before the change, so every rotation and scale below pivots on
        // the photo's current center on the canvas.
        PointF center = getCenter();
        if (transType == 0)        // fit inside
            centerInBounds();
        else if (transType == 1)      // fill
            fitToBounds();
        else if (transType == 3) {   // rotate -90
            // After turning, a scale of minScale/currentScale sets the scale exactly to the new
            // cover ratio, so the turned photo just fills the cell again.
            matrix.postRotate(-90, center.x, center.y);
            if (!keepScale) {
                updateZoomLimits();
                float currentScale = getScale();
                matrix.postScale(minScale / currentScale, minScale / currentScale, center.x, center.y);
            }
            return;
        } else if (transType == 2) {  // rotate 90
            matrix.postRotate(90, center.x, center.y);
            if (!keepScale) {
                updateZoomLimits();
                float currentScale = getScale();
                matrix.postScale(minScale / currentScale, minScale / currentScale, center.x, center.y);
            }
        } else if (transType == 4) {   // flipH
            matrix.postScale(-1, 1, center.x, center.y);
            return;
        } else if (transType == 5) {   // flipV
            matrix.postScale(1, -1, center.x, center.y);
            return;
        } else if (transType == 6) {
            matrix.postRotate(-10, center.x, center.y);
        } else if (transType == 7) {
            matrix.postRotate(10, center.x, center.y);
        } else if (transType == 8) {
            // Zoom-in stops once the limit is reached. From 1.0 toward a limit of 1.5, nine steps
            // reach about 1.55 (1.05^9), and `clampScale` then pulls the overshoot back to 1.5.
            if (getScale() >= maxScale) {
                return;
            }
            matrix.postScale(maxZoomFactor, maxZoomFactor, center.x, center.y);
        } else if (transType == 9) {
            if (getScale() <= minScale) {
                return;
            }
            matrix.postScale(minZoomFactor, minZoomFactor, center.x, center.y);
        } else if (transType == 10) {
            // `mappedRect` is the photo's axis-aligned box on the canvas. When its right edge is
            // already at or left of the cell's right edge, moving further left would expose
            // background, so the move is skipped unless `keepScale` is set.
            mappedRect.set(0, 0, width, height);
            matrix.mapRect(mappedRect);
            if (mappedRect.right <= bounds.right && !keepScale) {
                return;
            }
            matrix.postTranslate(-stepX, 0);
        } else if (transType == 11) {
            mappedRect.set(0, 0, width, height);
            matrix.mapRect(mappedRect);
            if (mappedRect.left >= bounds.left && !keepScale) {
                return;
            }
            matrix.postTranslate(stepX, 0);
        } else if (transType == 12) {
            mappedRect.set(0, 0, width, height);
            matrix.mapRect(mappedRect);
            if (mappedRect.bottom <= bounds.bottom && !keepScale) {
                return;
            }
            matrix.postTranslate(0, -stepY);
        } else if (transType == 13) {
            mappedRect.set(0, 0, width, height);
            matrix.mapRect(mappedRect);
            if (mappedRect.top >= bounds.top && !keepScale) {
                return;
            }
            matrix.postTranslate(0, stepY);
        }
        clampScale();
    }

    /**
     * Smallest Manhattan distance between any two vertices, starting from a ceiling of 1500. For
     * example, (0,0) and (3,4) give 7; with fewer than two vertices the ceiling 1500 is returned.
     */
    public final float minVertexDistance() {
        float minDistance = 1500;
        for (int i = 0; i < vertices.length; i++) {
            for (int j = 0; j < vertices.length; j++) {
                if (i != j) {
                    float distance = Math.abs(vertices[i].x - vertices[j].x) + Math.abs(vertices[i].y - vertices[j].y);
                    minDistance = Math.min(distance, minDistance);
                }
            }
        }
        return minDistance;
    }

    /**
     * Needs `initialize` to have run, because `bounds` is refilled in place and `matrix` is reset.
     */
    public final void setVertices(PointF[] vertices) {
        this.vertices = vertices;
        buildPath(true);
        shapePath.offset(originX, originY);
        shapePath.computeBounds(bounds, true);
        if (!fitted) {
            //set the matrix to align the image with the new bounds so it scales it to a size which fits them
            RectF src = new RectF(0, 0, width, height);
            // CENTER scales uniformly so the whole photo fits inside the bounds and centers it.
            // For example, 800×600 into 400×400 gives scale 0.5, and the resulting 400×300 photo
            // sits 50 units below the top.
            matrix.setRectToRect(src, bounds, Matrix.ScaleToFit.CENTER);
            fitted = false;
        }
        // The clip region is `bounds` truncated to integers; `setPath` keeps only the part of the
        // path inside it, so touches map to the current outline.
        hitRegion = new Region();
        hitRegion.setPath(shapePath, new Region((int) bounds.left, (int) bounds.top,
                (int) bounds.right, (int) bounds.bottom));
    }

    /**
     * Scale image while maintaining its center
     */
    public final void scaleBy(float x, float y) {
        // The pivot is the photo center mapped to the canvas, so scaling grows or shrinks the
        // photo around its own middle before `clampScale` enforces the limits.
        float centerX = width / 2;
        float centerY = height / 2;
        pointBuffer[0] = centerX;
        pointBuffer[1] = centerY;
        matrix.mapPoints(pointBuffer);
        matrix.postScale(x, y, pointBuffer[0], pointBuffer[1]);
        clampScale();
    }

    /**
     * Rebuilds the shape from new outline points and origin, keeping the
     * current image matrix.
     */
    public final void reinitialize(PointF[] points, int _originX, int _originY, boolean isExisting,
                              int rotationIndex, int targetWidth, int targetHeight) {
        // `buildPath(false)` allocates a new path, and `initialize` copies it into `outlinePath`
        // and refreshes `bounds`. With `isExisting` true the current matrix is kept and at most
        // shifted back into the target area; with it false the photo is refit to cover.
        vertices = points;
        originX = _originX;
        originY = _originY;

        buildPath(false);
        shapePath.offset(_originX, _originY);
        initialize(rotationIndex, isExisting, true, targetWidth, targetHeight);
    }

    public final void clampScale() {
        float currentScale = getScale();
        PointF centerPoint = getCenter();
        // Both factors are taken before any change. For example, with minScale 0.5 and a current
        // scale of 0.4 the factor is 1.25, which returns the scale to exactly 0.5 around the photo
        // center.
        float targetDownScale = minScale / currentScale;
        float targetUpScale = maxScale / currentScale;
        if (currentScale < minScale) {
            matrix.postScale(targetDownScale, targetDownScale, centerPoint.x, centerPoint.y);
        } else if (currentScale > maxScale) {
            matrix.postScale(targetUpScale, targetUpScale, centerPoint.x, centerPoint.y);
        }
    }

    /**
     * Passing `shuffle` reuses the existing Path object so that anyone holding `shapePath` sees
     * the new outline; otherwise a fresh Path is allocated. At least one vertex is required, since
     * index 0 is read.
     */
    public final void buildPath(boolean shuffle) {

        if (shuffle && shapePath != null) {
            shapePath.reset();
        } else {
            shapePath = new Path();
        }

        // EVEN_ODD turns areas that a self-crossing outline covers twice into holes.
        shapePath.setFillType(Path.FillType.EVEN_ODD);
        shapePath.moveTo(vertices[0].x, vertices[0].y);
        for (int i = 1; i < vertices.length; i++) {
            shapePath.lineTo(vertices[i].x, vertices[i].y);
        }
        shapePath.lineTo(vertices[0].x, vertices[0].y);
        shapePath.close();
    }

    /**
     * Draws the image clipped to the shape's outline, with an optional
     * border stroke around it.
     */
    public final void drawShape(float canvasScale, float effectSize, int clipExtent,
                           int pathColor, Canvas canvas, boolean dumpCanvas) {
        final int shapeType = this.shapeType;

        // The erase pass clears the area left by the previous draw: the mask bitmap placed with
        // `bitmapMatrix` for mask shapes, or `outlinePath` for polygons. `clipExtent` must be a
        // save count the caller obtained earlier, because it is restored right after.
        if (dumpCanvas) {
            if (shapeType == 3) {
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    canvas.drawBitmap(sourceBitmap, bitmapMatrix, eraserPaint);
                }
            } else {
                eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawPath(outlinePath, eraserPaint);
            }
            try{
                // If restoring to that count throws, a single `restore` is used instead so drawing
                // can continue.
                canvas.restoreToCount(clipExtent);
            } catch (NullPointerException | IllegalArgumentException e) {
                e.printStackTrace();
                canvas.restore();
            }
        }

        layerRect.set(0, 0, this.width, this.height);
        matrix.mapRect(layerRect);

        final int saveCount;
        // Bounding the offscreen layer to the photo's canvas box keeps the SRC_IN compositing
        // below from touching pixels outside this cell.
        saveCount = canvas.saveLayer(layerRect, null);

        final float fillSize = canvasScale * 2;
        float strokeSize = fillSize;
        float arcShift = strokeSize * 0.125f;

        Path clipPath = new Path();
        if (shapeType == 3) {
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                if (fillMode == 0 && effectPaint != null) {
                    effectPaint.setPathEffect(new CornerPathEffect(effectSize));
                    // For mask shapes, the mask bitmap itself is the fill, placed with
                    // `imageMatrix`, and it is drawn before the clip is set.
                    canvas.drawBitmap(sourceBitmap, imageMatrix, effectPaint);
                } else if (secondaryBitmap != null && !secondaryBitmap.isRecycled() && fillMode == 1) {
                    canvas.drawBitmap(sourceBitmap, imageMatrix, bitmapPaint);
                    canvas.drawBitmap(secondaryBitmap, srcRect, dstRect, maskPaint);
                } else {
                    canvas.drawBitmap(sourceBitmap, imageMatrix, bitmapPaint);
                }
            }

            // The alpha outline is traced again with OpenCV on every draw. If tracing fails, no
            // clip is applied and the photo is limited only by the mask fill.
            Path outlinePath = traceBitmapOutline(sourceBitmap);
            if (outlinePath != null) {
                Matrix outlineClipMatrix = new Matrix();
                outlineClipMatrix.set(imageMatrix);
                // The traced path is in mask-bitmap pixels, so `imageMatrix` moves it onto the
                // canvas before it is inset around its own center.
                outlinePath.transform(outlineClipMatrix);

                RectF outlineBounds = new RectF();
                outlinePath.computeBounds(outlineBounds, true);
                Matrix outlineScaleMatrix = new Matrix();
                outlineScaleMatrix.setScale(
                        (outlineBounds.width() - arcShift * 2) / outlineBounds.width(),
                        (outlineBounds.height() - arcShift * 2) / outlineBounds.height(),
                        outlineBounds.centerX(),
                        outlineBounds.centerY()
                );

                outlinePath.transform(outlineScaleMatrix, clipPath);
                canvas.clipPath(clipPath);
            }
        } else {
            RectF shapeBounds = new RectF();
            shapePath.computeBounds(shapeBounds, true);
            Matrix outlineScaleMatrix = new Matrix();
            outlineScaleMatrix.setScale(
                    (shapeBounds.width() - arcShift * 2) / shapeBounds.width(),               //scaleX
                    (shapeBounds.height() - arcShift * 2) / shapeBounds.height(),            //scaleY
                    shapeBounds.centerX(),    //pivotX
                    shapeBounds.centerY()     //pivotY
            );

            shapePath.transform(outlineScaleMatrix, clipPath);
            // For polygons the clip is set before filling, so the fill covers only the inset
            // outline.
            canvas.clipPath(clipPath);

            if (fillMode == 0 && effectPaint != null) {
                effectPaint.setPathEffect(new CornerPathEffect(effectSize));
                canvas.drawPath(clipPath, effectPaint);
            } else if (secondaryBitmap != null && !secondaryBitmap.isRecycled() && fillMode == 1) {
                canvas.drawPath(clipPath, fillPaint);
                canvas.drawBitmap(secondaryBitmap, srcRect, dstRect, maskPaint);
            } else {
                canvas.drawPath(clipPath, fillPaint);
            }
        }

        // With SRC_IN, the photo keeps only the pixels where the layer already holds fill alpha,
        // which cuts it to the cell's shape.
        canvas.drawBitmap(bitmap, matrix, maskPaint);
        // Restoring composites the layer onto the canvas and drops the clip, so the border stroke
        // below is drawn outside the clipped state.
        canvas.restoreToCount(saveCount);

        if (canvasScale > 1) {
            Paint paint = strokePaint;
            if (shapeType == 3) {
                paint.setColor(pathColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeSize / 4);
                canvas.drawPath(clipPath, paint);
            } else {
                paint.setColor(pathColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeSize / 4);
                paint.setPathEffect(new CornerPathEffect(effectSize));
                canvas.drawPath(clipPath, paint);
            }
        }
    }

    /**
     * Runs the same compositing steps as `drawShape` inside a try block. Any exception restores
     * the layer, if one was saved, and ends the draw. The erase and fill paints are used as set up
     * earlier, without resetting their xfermode or corner effect.
     */
    public final void drawShapeSafely(float canvasScale, float effectSize, int clipExtent, int pathColor,
                                 Canvas canvas, boolean dumpCanvas) {

        final int shapeType = this.shapeType;

        // -1 marks that no layer is saved yet, so the error path does not restore a count it never
        // obtained.
        int saveLayer = -1;
        try {

            if (dumpCanvas) {
                if (shapeType == 3) {
                    if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                        canvas.drawBitmap(sourceBitmap, bitmapMatrix, eraserPaint);
                    }
                } else {
                    canvas.drawPath(outlinePath, eraserPaint);
                }
                // Returns the canvas to the caller's saved state `clipExtent`, dropping the clip
                // used by the erase pass.
                canvas.restoreToCount(clipExtent);
            }

            RectF layerRect = new RectF(0, 0 , this.width, this.height);
            matrix.mapRect(layerRect);
            saveLayer = canvas.saveLayer(layerRect, null);

            // A polygon cell is filled only inside its inset clip below, so the border around it shows
            // the background; a bitmap shape is drawn whole first, as drawShape does.
            if (shapeType == 3) {
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    if (fillMode == 0 && effectPaint != null) {
                        canvas.drawBitmap(sourceBitmap, imageMatrix, effectPaint);
                    } else if (secondaryBitmap != null && !secondaryBitmap.isRecycled() && fillMode == 1) {
                        canvas.drawBitmap(sourceBitmap, imageMatrix, bitmapPaint);
                        canvas.drawBitmap(secondaryBitmap, srcRect, dstRect, maskPaint);
                    } else {
                        canvas.drawBitmap(sourceBitmap, imageMatrix, bitmapPaint);
                    }
                }
            }

            final float fillSize = canvasScale * 2;
            float strokeSize = fillSize;
            float arcShift = strokeSize * 0.125f;

            Path clipPath = new Path();
            if (shapeType == 3) {
                if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                    if (fillMode == 0 && effectPaint != null) {
                        canvas.drawBitmap(sourceBitmap, imageMatrix, effectPaint);
                    } else if (secondaryBitmap != null && !secondaryBitmap.isRecycled() && fillMode == 1) {
                        canvas.drawBitmap(sourceBitmap, imageMatrix, bitmapPaint);
                        canvas.drawBitmap(secondaryBitmap, srcRect, dstRect, maskPaint);
                    } else {
                        canvas.drawBitmap(sourceBitmap, imageMatrix, bitmapPaint);
                    }
                }

                Path outlinePath = traceBitmapOutline(sourceBitmap);
                if (outlinePath != null) {
                    Matrix outlineClipMatrix = new Matrix();
                    outlineClipMatrix.set(imageMatrix);
                    outlinePath.transform(outlineClipMatrix);

                    RectF outlineBounds = new RectF();
                    outlinePath.computeBounds(outlineBounds, true);
                    Matrix outlineScaleMatrix = new Matrix();
                    outlineScaleMatrix.setScale(
                            (outlineBounds.width() - arcShift * 2) / outlineBounds.width(),               //scaleX
                            (outlineBounds.height() - arcShift * 2) / outlineBounds.height(),            //scaleY
                            outlineBounds.centerX(),    //pivotX
                            outlineBounds.centerY()     //pivotY
                    );

                    outlinePath.transform(outlineScaleMatrix, clipPath);
                    canvas.clipPath(clipPath);
                }

            } else {
                RectF shapeBounds = new RectF();
                shapePath.computeBounds(shapeBounds, true);
                Matrix outlineScaleMatrix = new Matrix();
                outlineScaleMatrix.setScale(
                        (shapeBounds.width() - arcShift * 2) / shapeBounds.width(),               //scaleX
                        (shapeBounds.height() - arcShift * 2) / shapeBounds.height(),            //scaleY
                        shapeBounds.centerX(),    //pivotX
                        shapeBounds.centerY()     //pivotY
                );

                shapePath.transform(outlineScaleMatrix, clipPath);
                canvas.clipPath(clipPath);

                if (fillMode == 0 && effectPaint != null) {
                    canvas.drawPath(clipPath, effectPaint);
                } else if (secondaryBitmap != null && !secondaryBitmap.isRecycled() && fillMode == 1) {
                    canvas.drawPath(clipPath, fillPaint);
                    canvas.drawBitmap(secondaryBitmap, srcRect, dstRect, maskPaint);
                } else {
                    canvas.drawPath(clipPath, fillPaint);
                }
            }

            canvas.drawBitmap(bitmap, matrix, maskPaint);
            canvas.restoreToCount(saveLayer);

            if (canvasScale > 1) {
                Paint paint = strokePaint;
                if (shapeType == 3) {
                    paint.setColor(pathColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeSize / 4);
                    canvas.drawPath(clipPath, paint);
                } else {
                    paint.setColor(pathColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeSize / 4);
                    paint.setPathEffect(new CornerPathEffect(effectSize));
                    canvas.drawPath(clipPath, paint);
                }
            }

        }
        catch (Exception ex){
            String s=ex.getMessage();
            if (saveLayer != -1) {
                canvas.restoreToCount(saveLayer);
            }
            return;
        }
        try{
            canvas.restoreToCount(saveLayer);
        }catch(Exception ex)
        {
            String s=ex.getMessage();
        }

    }

    /**
     * Draws the photo under `matrix` and, while editing, a frame with two corner handles.
     * Everything is drawn in image units because the canvas is concatenated with `matrix`, so
     * widths and handle sizes are divided by the scale to look constant on screen. For example,
     * targetSize 720 and a 48-pixel handle give handleScale 720/15/48 = 1 and hitRadius 48/1.4 ≈
     * 34.3.
     */
    public final void drawOverlay(Canvas canvas, boolean editing) {
        handleRect.set((float) (-handleMargin), (float) (-handleMargin), (float) (width + handleMargin),
                (float) (height + handleMargin));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, imagePaint);

        if (editing) {
            float scale = 1.0f / getScale();
            scaledStrokeWidth = strokeWidth * scale;
            handlePaint.setStrokeWidth(scaledStrokeWidth);
            canvas.drawRect(handleRect, handlePaint);
            if (topLeftMatrix == null) topLeftMatrix = new Matrix();
            if (bottomRightMatrix == null) bottomRightMatrix = new Matrix();
            topLeftMatrix.reset();
            bottomRightMatrix.reset();

            if (baseWidth == 0) {
                // `topLeftHandle` must be non-null on the first editing draw, since its width is
                // read here before the null checks further down.
                baseWidth = topLeftHandle.getWidth();
            }
            if (targetSize <= 0) {
                targetSize = 720;
            }

            float handleScale = (float) targetSize / 15 / baseWidth;
            hitRadius = (handleScale * baseWidth) / 1.4f;

            topLeftMatrix.postScale(handleScale, handleScale);
            // Translating by half the scaled handle size centers each handle bitmap on a corner of
            // `handleRect`.
            topLeftMatrix.postTranslate(-handleMargin - baseWidth * handleScale / 2,
                    -handleMargin - baseWidth * handleScale / 2);
            bottomRightMatrix.postScale(handleScale, handleScale);
            bottomRightMatrix.postTranslate(this.width + handleMargin - baseWidth * handleScale / 2,
                    this.height + handleMargin - baseWidth * handleScale / 2);

            float scale2 = 1.0f / getScale();
            // Shrinking by 1/scale around the frame corner keeps each handle the same size on
            // screen at any zoom while keeping it anchored on that corner.
            bottomRightMatrix.postScale(scale2, scale2, handleRect.right, handleRect.bottom);
            topLeftMatrix.postScale(scale2, scale2, handleRect.left, handleRect.top);

            if (targetSize > 0) {
                // The new `strokeWidth` of targetSize/120 takes effect on the next call, since
                // `scaledStrokeWidth` was already computed from the previous value.
                strokeWidth = targetSize / 120f;
            }
            if (topLeftHandle != null && !topLeftHandle.isRecycled()) {
                canvas.drawBitmap(topLeftHandle, topLeftMatrix, handlePaint);
            }
            if (bottomRightHandle != null && !bottomRightHandle.isRecycled()) {
                canvas.drawBitmap(bottomRightHandle, bottomRightMatrix, handlePaint);
            }
        }
        // The white frame extends `outlineWidth`/2 (1 unit, by integer division) beyond each edge
        // of the photo.
        canvas.drawRect(-outlineWidth / 2, -outlineWidth / 2, width + outlineWidth / 2, outlineWidth / 2 + height, frameOutlinePaint);
        canvas.restore();
    }

    /**
     * Returns the inset corner at `current` for a border of `borderWidth`. It shifts edge
     * current→next and edge prev→current each along one of its two unit normals, then intersects
     * the two shifted lines. For each edge, the first normal is kept only when its
     * `StringUtils.distanceTerm` value measured against the opposite vertex is strictly smaller.
     * When `reversed` is set and the turn at `current` is negative, the result is mirrored through
     * `current`.
     */
    public final PointF computeOffsetPoint(PointF prev, PointF current, PointF next, float borderWidth) {
        // Cross product of the incoming and outgoing edges; its sign tells which way the outline
        // turns at `current`.
        float sign = (current.x - prev.x) * (next.y - current.y) - (next.x - current.x) * (current.y - prev.y);
        if (reversed) {
            sign = (int) Math.signum(sign);
        } else {
            sign = 1;
        }

        // to handle extreme cases on the boundary of the image
        float nBorderWidthWidth = borderWidth;
        float nBorderHeightWidth = borderWidth;
        // For example, with current (0,50), next (0,200) and borderWidth 5, the edge lies on x =
        // 0, so the horizontal offset becomes 10.
        if (next.x == 0 && current.x == 0) {
            nBorderWidthWidth = borderWidth * 2;
        }
        if (next.y == 0 && current.y == 0) {
            nBorderHeightWidth = borderWidth * 2;
        }
        if (next.x == boundWidth && current.x == boundWidth) {
            nBorderWidthWidth = borderWidth * 2;
        }
        if (next.y == boundHeight && current.y == boundHeight) {
            nBorderHeightWidth = borderWidth * 2;
        }

        // The two opposite normals of edge current→next; for edge (0,0)→(100,0) they normalize to
        // (0,1) and (0,−1). Consecutive vertices must differ, since the normal length is the
        // divisor.
        PointF normalNext = new PointF(-(next.y - current.y),
                (next.x - current.x));

        PointF normalCurrent = new PointF(next.y - current.y,
                -(next.x - current.x));

        float normalizationNext = normalNext.length();
        normalNext.set(normalNext.x / normalizationNext, normalNext.y / normalizationNext);

        // The x part of the shift uses the width border and the y part the height border, so the
        // edge doubling applies per axis.
        PointF outNextPoint1 = new PointF(next.x + normalNext.x * nBorderWidthWidth,
                next.y + normalNext.y * nBorderHeightWidth);

        PointF outCurrentPoint1 = new PointF(current.x + normalNext.x * nBorderWidthWidth,
                current.y + normalNext.y * nBorderHeightWidth);

        float normalizationCurrent = normalCurrent.length();
        normalCurrent.set(normalCurrent.x / normalizationCurrent, normalCurrent.y / normalizationCurrent);

        PointF outNextPoint2 = new PointF(next.x + normalCurrent.x * nBorderWidthWidth,
                next.y + normalCurrent.y * nBorderHeightWidth);

        PointF outCurrentPoint2 = new PointF(current.x + normalCurrent.x * nBorderWidthWidth,
                current.y + normalCurrent.y * nBorderHeightWidth);

        // select which one to use
        float distance1 = StringUtils.distanceTerm(
                prev.y, outNextPoint1.y,
                prev.y - outNextPoint1.y,
                (prev.x - outNextPoint1.x) * (prev.x - outNextPoint1.x));

        float distance2 = StringUtils.distanceTerm(
                prev.y, outNextPoint2.y,
                prev.y - outNextPoint2.y,
                (prev.x - outNextPoint2.x) * (prev.x - outNextPoint2.x));

        // When the two values tie or the first is not smaller, the second normal's points replace
        // the first pair.
        if (!(distance1 < distance2)) {
            outCurrentPoint1.set(outCurrentPoint2.x, outCurrentPoint2.y);
            outNextPoint1.set(outNextPoint2.x, outNextPoint2.y);
        }

        // to handle extreme cases on the boundary of the image
        nBorderWidthWidth = borderWidth;
        nBorderHeightWidth = borderWidth;
        if (prev.x == 0 && current.x == 0) {
            nBorderWidthWidth = borderWidth * 2;
        }
        if (prev.y == 0 && current.y == 0) {
            nBorderHeightWidth = borderWidth * 2;
        }
        if (prev.x == boundWidth && current.x == boundWidth) {
            nBorderWidthWidth = borderWidth * 2;
        }
        if (prev.y == boundHeight && current.y == boundHeight) {
            nBorderHeightWidth = borderWidth * 2;
        }

        // Normals of edge prev→current. Of its shifted points, `outPrevPoint1` lies beside
        // `current` and `outCurrentPoint3` lies beside `prev`.
        PointF normalPrev = new PointF(-(current.y - prev.y),
                (current.x - prev.x));

        PointF normalCurrent3 = new PointF(current.y - prev.y,
                -(current.x - prev.x));

        float normalizationPrev = normalPrev.length();
        normalPrev.set(normalPrev.x / normalizationPrev, normalPrev.y / normalizationPrev);

        PointF outPrevPoint1 = new PointF(current.x + normalPrev.x * nBorderWidthWidth,
                current.y + normalPrev.y * nBorderHeightWidth);

        PointF outCurrentPoint3 = new PointF(prev.x + normalPrev.x * nBorderWidthWidth,
                prev.y + normalPrev.y * nBorderHeightWidth);

        float normalizationCurrent3 = normalCurrent3.length();
        normalCurrent3.set(normalCurrent3.x / normalizationCurrent3, normalCurrent3.y / normalizationCurrent3);

        PointF outPrevPoint2 = new PointF(current.x + normalCurrent3.x * nBorderWidthWidth,
                current.y + normalCurrent3.y * nBorderHeightWidth);

        PointF outCurrentPoint4 = new PointF(prev.x + normalCurrent3.x * nBorderWidthWidth,
                prev.y + normalCurrent3.y * nBorderHeightWidth);

        // select which one to use
        float distance3 = StringUtils.distanceTerm(
                next.y, outPrevPoint1.y,
                next.y - outPrevPoint1.y,
                (next.x - outPrevPoint1.x) * (next.x - outPrevPoint1.x));

        float distance4 = StringUtils.distanceTerm(
                next.y, outPrevPoint2.y,
                next.y - outPrevPoint2.y,
                (next.x - outPrevPoint2.x) * (next.x - outPrevPoint2.x));

        if (!(distance3 < distance4)) {
            outPrevPoint1.set(outPrevPoint2.x, outPrevPoint2.y);
            outCurrentPoint3.set(outCurrentPoint4.x, outCurrentPoint4.y);
        }

        // intersect the two offset lines, each written as line * x + dx * y + const = 0
        float line1 = outNextPoint1.y - outCurrentPoint1.y;
        float dx1 = outCurrentPoint1.x - outNextPoint1.x;
        float const1 = StringUtils.distanceTerm(
                outCurrentPoint1.y, outNextPoint1.y,
                outNextPoint1.x,
                (outNextPoint1.x - outCurrentPoint1.x) * outNextPoint1.y);

        float line2 = outPrevPoint1.y - outCurrentPoint3.y;
        float dx2 = outCurrentPoint3.x - outPrevPoint1.x;
        float const2 = StringUtils.distanceTerm(
                outCurrentPoint3.y, outPrevPoint1.y,
                outPrevPoint1.x,
                (outPrevPoint1.x - outCurrentPoint3.x) * outPrevPoint1.y);

        // Solves the two line equations by Cramer's rule, giving b as x and a as y. If prev,
        // current and next are collinear, the two shifted lines are parallel and the denominator
        // is 0.
        float b = (const2 * dx1 - const1 * dx2) / (dx2 * line1 - dx1 * line2);
        float a = 0;
        // When the first line is vertical (dx1 is 0), y is taken from the second equation instead.
        if (dx1 != 0) {
            a = (-line1 * b - const1) / dx1;
        } else {
            a = (-line2 * b - const2) / dx2;
        }

        PointF rst = new PointF(b, a);

        PointF outRst = new PointF();
        outRst.set(rst);

        // Reflects the point through `current`: 2·current − point, so (10,10) about (5,5) becomes
        // (0,0).
        if (sign < 0) {
            outRst.set(2 * current.x - outRst.x, 2 * current.y - outRst.y);
        }

        return outRst;
    }

    /**
     * Recycles the shape's bitmap and drops the reference to the source
     * bitmap.
     */
    public final void recycleBitmaps() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap = null;
        }
    }

    /**
     * The larger ratio makes the photo cover the rectangle. For example, a 400×300 rectangle and
     * an 800×800 photo give max(0.5, 0.375) = 0.5, leaving 100 units of vertical overflow.
     */
    public final float computeFitScale(RectF rect) {
        return Math.max(rect.width() / width, rect.height() / height);
    }

    public final PointF getCenter() {
        // Recreates the shared holders if they were cleared, then returns the same PointF each
        // time with the mapped center.
        if (center == null) center = new PointF();
        if (centerPoints == null) {
            centerPoints = new float[2];
        }
        float xValue = width / 2.0f;
        float yValue = height / 2.0f;
        centerPoints[0] = xValue;
        centerPoints[1] = yValue;
        matrix.mapPoints(centerPoints);
        center.set(centerPoints[0], centerPoints[1]);
        return center;
    }

    /**
     * Returns a 2 element float array, corresponding to the center of the
     * image in the new coordinate space defined by {@link #matrix}.
     * <p>
     * The {@link #tempPoint} is the re-used intermediate array.
     */
    public final float[] getCenterPoints() {
        // Returns `tempPoint` itself, so the next hit test or `containsPoint` call overwrites the
        // values.
        final float x = width / 2;
        final float y = height / 2;
        final float[] pointArray = tempPoint;
        pointArray[0] = x;
        pointArray[1] = y;
        matrix.mapPoints(pointArray, pointArray);
        return pointArray;
    }

    /**
     * Returns the scale value of {@link #matrix}, computed from the x scale
     * and y skew values. It is assumed that x:y = 1:1.
     */
    public final float getScale() {
        // Under a uniform scale s and rotation θ, the x-scale entry is s·cosθ and the y-skew entry
        // is s·sinθ, so their root-sum-square recovers s at any angle or flip. For example, s = 2
        // at 30° gives √(1.732² + 1²) = 2.
        matrix.getValues(scaleValues);
        final float xScale = scaleValues[Matrix.MSCALE_X];
        final float ySkew = scaleValues[Matrix.MSKEW_Y];
        final float scale = (float) Math.sqrt(xScale * xScale + ySkew * ySkew);
        return scale;
    }

    /**
     * Sets up bounds, paints and, when requested, the image matrix. On first
     * setup the image is centered, given its zoom limits and its initial
     * rotation; on re-setup an image that has left the target area is moved
     * back towards it. Otherwise the image is scaled to fill the bounds.
     */
    public final void initialize(int rotationIndex, boolean isExisting, boolean shuffle,
                            int targetWidth, int targetHeight) {
        // Initialize bounds
        bounds = new RectF();
        // `outlinePath` and `originalBounds` capture the unbordered outline, which `applyBorder`
        // later shrinks from.
        outlinePath = new Path(shapePath);
        shapePath.computeBounds(bounds, true);
        originalBounds = new RectF(bounds);
        // Initialize Paints.
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setFilterBitmap(true);
        edgePaint.setFilterBitmap(true);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);

        eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        eraserPaint.setFilterBitmap(true);

        if (isExisting) {

            final Paint outlinePaint = frameOutlinePaint;
            final Paint handlePaint = this.handlePaint;

            try {
                if (shuffle) {
                    // Maps the four photo corners to the canvas and checks whether any lies inside
                    // the target box starting at the origin. If none does, the photo is moved
                    // vertically only, so the corner nearest the box's bottom or top edge lands
                    // 120 units inside that edge.
                    int _width = this.width, _height = this.height;
                    float[] computePoints = {
                            0, 0, _width, 0, _width, _height, 0, _height //width*height
                    };
                    matrix.mapPoints(computePoints);
                    RectF boudingBox = new RectF(originX, originY, originX + targetWidth, originY + targetHeight);
                    if (!(boudingBox.contains(computePoints[0], computePoints[1])
                            || boudingBox.contains(computePoints[2], computePoints[3])
                            || boudingBox.contains(computePoints[4], computePoints[5])
                            || boudingBox.contains(computePoints[6], computePoints[7]))) {
                        PointF p11 = new PointF(originX, originY);
                        PointF p12 = new PointF(originX + targetWidth, originY);
                        PointF far = new PointF();
                        // A first corner at or below the box top counts as the photo lying below.
                        // For example, box top 0 and height 600 with corners at y 700, 700, 900,
                        // 900: the nearest corner is 100 from the bottom edge, so the shift is 600
                        // − 120 − 700 = −220, placing it at y 480.
                        if (computePoints[1] >= originY) { //far from Top
                            PointF p21 = new PointF(originX, originY + targetHeight);

                            PointF p22 = new PointF(originX + targetWidth, originY + targetHeight);
                            far.set(computePoints[0], computePoints[1]);
                            float distance0 = distanceToLine(p21, p22, far);
                            far.set(computePoints[2], computePoints[3]);
                            float distance1 = distanceToLine(p21, p22, far);
                            far.set(computePoints[4], computePoints[5]);
                            float distance2 = distanceToLine(p21, p22, far);
                            far.set(computePoints[6], computePoints[7]);
                            float distance3 = distanceToLine(p21, p22, far);

                            float[] distances = {distance0, distance1, distance2, distance3};

                            float minDistance = distances[0];
                            int iPos = 0;
                            for (int i = 1; i < distances.length; i++) {
                                if (distances[i] < minDistance) {
                                    minDistance = distances[i];
                                    iPos = i;
                                }
                            }
                            matrix.postTranslate(0, originY + targetHeight - 120 - computePoints[iPos * 2 + 1]);
                        } else {
                            far.set(computePoints[0], computePoints[1]);
                            float distance0 = distanceToLine(p11, p12, far);
                            far.set(computePoints[2], computePoints[3]);
                            float distance1 = distanceToLine(p11, p12, far);
                            far.set(computePoints[4], computePoints[5]);
                            float distance2 = distanceToLine(p11, p12, far);
                            far.set(computePoints[6], computePoints[7]);
                            float distance3 = distanceToLine(p11, p12, far);

                            float distances[] = {distance0, distance1, distance2, distance3};

                            float minDistance = distances[0];
                            int iPos = 0;
                            for (int i = 1; i < distances.length; i++) {
                                if (distances[i] < minDistance) {
                                    minDistance = distances[i];
                                    iPos = i;
                                }
                            }
                            matrix.postTranslate(0, originY + 120 - computePoints[iPos * 2 + 1]);
                        }
                    }
                } else {

                    // Initialize matrix.
                    matrix = new Matrix();

                    // On first setup the whole photo fits inside the bounds, and the zoom limits
                    // are set from that fitted scale (0.3× to 4×).
                    centerInBounds();

                    // Initialize scales.
                    float initScale = getScale();
                    minScale = initScale * .3f;
                    maxScale = initScale * 4;

                    // Initialize stroke width.
                    float scale = 1.0f / (float) initScale;
                    scaledStrokeWidth = strokeWidth * scale;
                    handleMargin = scale * 10;

                    // Set rotation
                    matrix.postRotate(rotationSteps[rotationIndex], bounds.centerX(), bounds.centerY());

                    handleRect = new RectF(-handleMargin, -handleMargin,
                            width + handleMargin, height + handleMargin);

                    handlePaint.setColor(Color.BLACK);
                    handlePaint.setFilterBitmap(true);
                    handlePaint.setStyle(Paint.Style.STROKE);
                    handlePaint.setStrokeWidth(scaledStrokeWidth);

                    outlinePaint.setColor(Color.WHITE);
                    outlinePaint.setStyle(Paint.Style.STROKE);
                    outlinePaint.setStrokeWidth(outlineWidth);
                    outlinePaint.setAntiAlias(true);

                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A non-existing shape gets a fresh matrix that covers the bounds.
            fitToBounds();
        }

        // A corner radius of 3 rounds the polygon corners of the fill and edge paints.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(3);
        fillPaint.setPathEffect(cornerPathEffect);
        edgePaint.setPathEffect(cornerPathEffect);

        clipMatrix = new Matrix();

        hitRegion = new Region();
        hitRegion.setPath(shapePath, new Region((int) bounds.left, (int) bounds.top,
                (int) bounds.right, (int) bounds.bottom));
    }

    /**
     * Determines whether a hit occured at the bottom right handle.
     *
     * @param eventX x coordinate of the touch.
     * @param eventY y coordinate of the touch.
     * @return {@code true} if pressed on the bottom right corner,
     * {@code false} if not.
     */
    public final boolean hitBottomRight(float eventX, float eventY) {
        final float[] point = tempPoint;
        point[0] = eventX;
        point[1] = eventY;

        final Matrix matrix = this.matrix;
        final Matrix inverseMatrix = this.inverseMatrix;
        // Maps the touch into image space, where `handleRect` lives. The `distanceTerm` result is
        // compared against hitRadius² divided by scale², which converts the radius from screen to
        // image units. For example, hitRadius 34.3 at scale 0.5 becomes 68.6 image units.
        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(point, point);
        final float inputX = point[0];
        final float inputY = point[1];

        final float scale = getScale();

        final RectF handleRect = this.handleRect;
        final float handleX = handleRect.right;
        final float handleY = handleRect.bottom;

        final float diffY = inputY - handleY;
        final float diffX = inputX - handleX;
        float distance = StringUtils.distanceTerm(inputY, handleY,
                diffY,
                diffX * diffX);
        float scaledHitRadius = (float) (hitRadius * hitRadius / (scale * scale));
        if (distance < scaledHitRadius) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether a hit occured at the top left handle.
     *
     * @param eventX x coordinate of the touch.
     * @param eventY y coordinate of the touch.
     * @return {@code true} if pressed on the top left corner,
     * {@code false} if not.
     */
    public final boolean hitTopLeft(float eventX, float eventY) {
        final float[] point = tempPoint;
        point[0] = eventX;
        point[1] = eventY;

        final Matrix matrix = this.matrix;
        final Matrix inverseMatrix = this.inverseMatrix;
        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(point, point);
        final float inputX = point[0];
        final float inputY = point[1];

        final float scale = getScale();

        final RectF handleRect = this.handleRect;
        final float handleX = handleRect.left;
        final float handleY = handleRect.top;
        final float diffY = inputY - handleY;
        final float diffX = inputX - handleX;
        float distance = StringUtils.distanceTerm(inputY, handleY,
                diffY,
                diffX * diffX);
        float scaledHitRadius = (float) (hitRadius * hitRadius / (scale * scale));
        if (distance < scaledHitRadius) {
            return true;
        }
        return false;
    }

    /**
     * Returns {@code true} if the specified coordinate pair lies within the
     * {@link Shape}'s image bounds, {@code false} if not.
     * <p>
     * The {@link #tempPoint} is the re-used intermediate array.
     */
    public final boolean containsPoint(float x, float y) {
        final float[] pointArray = tempPoint;
        pointArray[0] = x;
        pointArray[1] = y;

        final Matrix inverseMatrix = this.inverseMatrix;
        // Resetting first means that if `matrix` cannot be inverted (invert then leaves its
        // argument untouched), the point is tested unmapped rather than with a stale inverse.
        inverseMatrix.reset();
        this.matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(pointArray, pointArray);
        final float newX = pointArray[0];
        final float newY = pointArray[1];

        // Tests the photo rectangle in image space, not the cell outline, so a rotated photo is
        // still tested correctly along its own edges.
        return newX >= 0 && newX <= width && newY >= 0 && newY <= height;
    }

    // to make border surrounding the image
    public final void applyBorder(float borderWidth) {

        // Insets the cell by `borderWidth`. Polygon types rebuild `shapePath` from one offset
        // point per vertex; other types shrink the unbordered `outlinePath` about its center.
        // `bounds` then follows the new outline, and mask shapes refit their bitmap matrices to
        // it.
        final int shapeType = this.shapeType;

        if (shapeType == 1 || shapeType == 4) {

            if (shapeType == 4) {
                borderWidth *= 2;
            }

            PointF[] v = vertices;
            Path path = shapePath;
            path.rewind();
            path.setFillType(Path.FillType.EVEN_ODD);
            int vlen = v.length;
            // Vertex 0 uses the last vertex as its predecessor and vertex 1 as its successor, so
            // at least two vertices are needed. With four vertices the (prev, current, next)
            // triples are (3,0,1), (0,1,2), (1,2,3), (2,3,0), and then (3,0,1) again to close.
            int pos = vlen - 1;
            int nextPos = 1;
            int prePos = pos;
            int curPos = 0;

            // get the point to handle
            PointF rst = computeOffsetPoint(v[prePos], v[curPos], v[nextPos], borderWidth);
            path.moveTo(rst.x, rst.y);

            for (int i = 1; i < vlen; ++i) {
                nextPos = i + 1;
                if (nextPos == vlen) {
                    nextPos = 0;
                }
                curPos = i;
                prePos = i - 1;

                // get the point to handle
                rst = computeOffsetPoint(v[prePos], v[curPos], v[nextPos], borderWidth);
                path.lineTo(rst.x, rst.y);
            }

            nextPos = 1;
            prePos = pos;
            curPos = 0;

            // connect the first point with the last point
            rst = computeOffsetPoint(v[prePos], v[curPos], v[nextPos], borderWidth);
            path.lineTo(rst.x, rst.y);
            path.close();
            // Offsets are computed on the cell-local vertices, so the finished path is moved to
            // canvas coordinates only at the end.
            path.offset(originX, originY);

        } else if (shapeType == 2) {
            throw new NullPointerException();
        } else {
            // Each side shrinks by twice the border. For example, a 200-wide outline with border 5
            // scales by (200 − 20)/200 = 0.9, becoming 180 wide with 10 removed per side.
            float scale = originalBounds.width() - borderWidth * 4;
            scale /= originalBounds.width();
            float scaleHeight = originalBounds.height() - borderWidth * 4;
            scaleHeight = scaleHeight / originalBounds.height();
            clipMatrix.reset();
            clipMatrix.setScale(scale, scaleHeight, originalBounds.centerX(), originalBounds.centerY());
            outlinePath.transform(clipMatrix, shapePath);
        }

        shapePath.computeBounds(bounds, true);

        if (shapeType == 3) {
            // The mask fill of a mask shape follows the inset bounds through `imageMatrix`.
            updateBitmapMatrices();
        }
    }

    /**
     * Fills the cell outline, inset by 5 units in total per axis (2.5 per side), with the caller's
     * paint. For example, a 200-wide cell scales by 195/200. For polygons, `cornerRadius` is
     * unboxed into the paint's corner effect, so it must be non-null there.
     */
    public final void drawClipped(Canvas canvas, Paint paint, Float cornerRadius) {

        canvas.save();

        Path clipPath = new Path();
        if (shapeType == 3) {
            Path outlinePath = traceBitmapOutline(sourceBitmap);
            if (outlinePath != null) {
                Matrix outlineClipMatrix = new Matrix();
                outlineClipMatrix.set(imageMatrix);
                outlinePath.transform(outlineClipMatrix);

                RectF outlineBounds = new RectF();
                outlinePath.computeBounds(outlineBounds, true);
                Matrix outlineScaleMatrix = new Matrix();
                outlineScaleMatrix.setScale(
                        (outlineBounds.width() - 5) / outlineBounds.width(),               //scaleX
                        (outlineBounds.height() - 5) / outlineBounds.height(),            //scaleY
                        outlineBounds.centerX(),    //pivotX
                        outlineBounds.centerY()     //pivotY
                );

                outlinePath.transform(outlineScaleMatrix, clipPath);
                canvas.clipPath(clipPath);
                canvas.restore();
                canvas.drawPath(clipPath, paint);
            }

        } else {
            RectF shapeBounds = new RectF();
            shapePath.computeBounds(shapeBounds, true);
            Matrix outlineScaleMatrix = new Matrix();
            outlineScaleMatrix.setScale(
                    (shapeBounds.width() - 5) / shapeBounds.width(),               //scaleX
                    (shapeBounds.height() - 5) / shapeBounds.height(),            //scaleY
                    shapeBounds.centerX(),    //pivotX
                    shapeBounds.centerY()     //pivotY
            );

            shapePath.transform(outlineScaleMatrix, clipPath);
            canvas.clipPath(clipPath);

            paint.setPathEffect(new CornerPathEffect(cornerRadius));
            canvas.restore();
            canvas.drawPath(clipPath, paint);
        }
    }

    /**
     * `bitmap` must be non-null. An existing shape keeps its current matrix, so a new photo of a
     * different size reuses the old transform.
     */
    public final void setBitmap(Bitmap bitmap, boolean isExisting) {
        this.bitmap = bitmap;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        if (!isExisting) {
            fitToBounds();
        }
    }

    /**
     * Scales the image so that it covers the shape's bounds and centers it
     * there, discarding any previous transformation, then resets the zoom
     * limits.
     */
    public final void fitToBounds() {
        // The cover scale fills the bounds, and the offsets center the overflow. For example,
        // bounds (100,100,500,400) and an 800×800 photo give scale 0.5, so the 400×400 photo sits
        // at x 100 and y 100 − (400 − 300)/2 = 50, spanning y 50 to 450.
        RectF bounds = this.bounds;
        float scale = computeFitScale(bounds);


        float deltaY = bounds.top - (height * scale - bounds.height()) / 2;
        float deltaX = bounds.left - (width * scale - bounds.width()) / 2;
        float dy = deltaY;
        float dx = deltaX;

        // A new Matrix replaces the field, so any earlier reference to the old matrix no longer
        // affects the shape.
        final Matrix matrix = this.matrix = new Matrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);

        if (shapeType == 3) {
            updateBitmapMatrices();
        }

        minScale = scale * 0.3f;
        maxScale = (float) scale * 4;
    }

    public final void updateBitmapMatrices() {
        if (sourceBitmap != null) {
            int sourceBitmapW = sourceBitmap.getWidth();
            int sourceBitmapH = sourceBitmap.getHeight();

            // Taking the smaller ratio makes the mask fit inside the bounds, centered. For
            // example, bounds 400×300 and a 200×200 mask give scale 1.5, so the mask is 300×300
            // and shifted 50 units right of the bounds' left edge.
            float scaleX = bounds.width() / sourceBitmapW;
            float scaleY = bounds.height() / sourceBitmapH;

            float scale = scaleX > scaleY ? scaleY : scaleX;

            float deltaY = bounds.top - (sourceBitmapH * scale - bounds.height()) / 2;
            float deltaX = bounds.left - (sourceBitmapW * scale - bounds.width()) / 2;
            float dy = deltaY;
            float dx = deltaX;

            imageMatrix = new Matrix();
            imageMatrix.reset();
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate(dx, dy);

            // `bitmapMatrix` and `overlayMatrix` are computed identically against the unbordered
            // `originalBounds`, so the erase pass clears the full original area even after a
            // border.
            float overlayScaleX = originalBounds.width() / sourceBitmapW;
            float overlayScaleY = originalBounds.height() / sourceBitmapH;

            float overlayScale = overlayScaleX > overlayScaleY ? overlayScaleY : overlayScaleX;

            float overlayDeltaY = originalBounds.top - (sourceBitmapH * overlayScale - originalBounds.height()) / 2;
            float overlayDeltaX = originalBounds.left - (sourceBitmapW * overlayScale - originalBounds.width()) / 2;

            bitmapMatrix = new Matrix();
            bitmapMatrix.reset();
            bitmapMatrix.postScale(overlayScale, overlayScale);
            bitmapMatrix.postTranslate(overlayDeltaX, overlayDeltaY);

            float maskScaleX = originalBounds.width() / sourceBitmapW;
            float maskScaleY = originalBounds.height() / sourceBitmapH;

            float maskScale = maskScaleX > maskScaleY ? maskScaleY : maskScaleX;

            float maskDeltaY = originalBounds.top - (sourceBitmapH * maskScale - originalBounds.height()) / 2;
            float maskDeltaX = originalBounds.left - (sourceBitmapW * maskScale - originalBounds.width()) / 2;

            overlayMatrix = new Matrix();
            overlayMatrix.reset();
            overlayMatrix.postScale(maskScale, maskScale);
            overlayMatrix.postTranslate(maskDeltaX, maskDeltaY);
        }
    }

    public final void centerInBounds() {
        RectF bounds = this.bounds;
        // The smaller ratio fits the whole photo inside, centered. For example, bounds
        // (0,0,400,300) and an 800×400 photo give scale 0.5, so the 400×200 photo sits 50 units
        // down. The existing `matrix` object is reset in place, so it must already exist.
        float scale = Math.min(bounds.width() / width,
                bounds.height() / height);

        float deltaY = bounds.top + (bounds.height() - height * scale) / 2;
        float deltaX = bounds.left + (bounds.width() - width * scale) / 2;
        float dy = deltaY;
        float dx = deltaX;

        final Matrix matrix = this.matrix;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
    }
}
