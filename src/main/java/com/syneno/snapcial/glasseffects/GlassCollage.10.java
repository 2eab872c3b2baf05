package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syneno.SpiralRoot;
import com.syneno.collagelib.Shape;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import java.util.ArrayList;
import java.util.HashMap;
import pelroro.ExitUiRunnable;

/**
 * Collage editing screen. The arrays bitmapArray, bitmapLoaded, maskBitmaps, layerMatrices and
 * inverseMatrices are parallel and indexed by cell, and the view's activeCells and cellRects use
 * the same index.
 */
@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {
    public static final int DEFAULT_BLUR_LEVEL;
    private static final int REQUEST_CODE_STICKER = 101;
    public LinearLayout bottomLayout;
    public AdView adView;
    public Matrix baseMatrix;
    public Matrix overlayMatrix;
    public CollageView collageView;
    public Matrix bitmapMatrix;
    public RelativeLayout rootLayout;
    public ArrayList<ArrayList<String>> optionLists;
    public ArrayList<ArrayList<String>> filterLists;
    public FirebaseAnalytics analytics;
    public ColorAdapter colorAdapter;
    public StickerAdapter stickerAdapter;
    public FilterAdapter shapeAdapter;
    public RecyclerView shapeList;
    public RecyclerView stickerList;
    public RecyclerView colorList;
    public HorizontalScrollView scrollView;
    public AppCompatTextView titleText2;
    public RelativeLayout shapeLayout;
    public RelativeLayout colorPanel;
    public RelativeLayout canvasContainer;
    public RelativeLayout bottomLayout3;
    public RelativeLayout actionLayout;
    public RelativeLayout bottomBar;
    public LinearLayout actionBar;
    public RelativeLayout buttonViewLayout;
    public FrameLayout canvasFrame;
    public LinearLayout mainLayout;
    public ImageView closeButton;
    public LinearLayout actionsPanel;
    public ImageView acceptButton;
    public float canvasWidth;
    public float canvasHeight;
    public Integer colorRes;
    public final ArrayList items;
    public Boolean isImageSelectToggled;
    public ArrayList currentArrayList;
    public ArrayList pendingList;
    public final Matrix[] layerMatrices;
    public final Matrix[] inverseMatrices;
    public Bitmap overlayBitmap;
    public final Bitmap[] bitmapArray;
    public final Boolean[] bitmapLoaded;
    public Bitmap backgroundBitmap;
    public final Bitmap[] maskBitmaps;
    public String currentTool;
    public final HashMap<String, Boolean> doneMapOne;

    /**
     * Draws the collage and maps touches to the overlay (bounds) or to one cell (cellRects). Hit
     * radii are divided by handleScale, so handles shrink on screen as handleScale grows.
     */
    public final class CollageView extends View {
        public Shape shape;
        public PointF downPoint;
        public PointF movePoint;
        public float rotation = 0.0F;
        public final Matrix drawMatrix = new Matrix();
        public boolean dragging2 = false;
        public final Paint bitmapPaint;
        public float[] cornerPoints;
        public float handleScale;
        public final RectF bounds;
        public final RectF[] cellRects;
        public float handleRadius;
        public final float deleteRadius;
        public final PointF centerPoint;
        public final PointF lastPoint;
        public int touchCount;
        public float[] dragOffsets;
        public float dragDistance;
        public final PointF anchor;
        public Matrix pieceMatrix;
        public Matrix savedBaseMatrix;
        public final Matrix[] cellMatrices;
        public Matrix tempMatrix;
        public boolean animating;
        public final boolean[] activeCells;
        public boolean dragging;
        public float downX;
        public float downY;
        public final float[] gridValues;
        public float handleOffset;
        public final RectF cropBounds;
        public final RectF fitOverlayRect;
        public final RectF bottomBounds;
        public final RectF collageRect;
        public final PointF touchStart;
        public boolean cornerHit;
        public float zOffset;
        public int selectedIndex;
        public int mode;
        public final Rect clipRect;
        public final Rect dirtyRect;
        public final Rect clipRect2;
        public final Paint borderPaint2;
        public final Paint fillPaint;
        public final int segmentCount;
        public final GestureDetectorCompat gestureDetector;
        public final ScaleGestureDetector scaleDetector;

        // Touches near an item's corners act as handles: top-right removes it, bottom-right selects it,
        // and top-left of a text sticker opens the text editor.
        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            this.scaleDetector.onTouchEvent(motionEvent);
            this.gestureDetector.onTouchEvent(motionEvent);
            // The low byte is the masked action: 0 down, 1 up, 2 move, 3 cancel, 5 second pointer
            // down, 6 pointer up.
            switch (motionEvent.getAction() & 255) {
                case 0:
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    this.cornerPoints[0] = this.downX;
                    this.cornerPoints[1] = this.downY;
                    // Every cell is deselected at the start of each gesture, so at most the cell
                    // found below ends up active.
                    for (int index = 0; index < activeCells.length; index++) {
                        activeCells[index] = false;
                        invalidate();
                    }
                    // While image-select mode is on, the overlay and its corner handles are never
                    // hit-tested.
                    if (isImageSelectToggled) {
                        animating = false;
                    } else {
                        float dx = motionEvent.getX() - this.bounds.right;
                        float dy = motionEvent.getY() - this.bounds.top;
                        this.dragging2 =
                                dx * dx + dy * dy <
                                        (this.handleRadius + this.handleOffset) * (this.handleRadius + this.handleOffset) /
                                                (this.handleScale * this.handleScale);
                        // Hitting the top-right handle resets the collage only if the overlay was
                        // already selected from an earlier touch.
                        if (this.animating && this.dragging2) {
                            resetCollage();
                        }
                        float touchX = motionEvent.getX();
                        float touchY = motionEvent.getY();
                        // The overlay is selected only when overlayBitmap exists and the touch is
                        // strictly inside bounds. Edge pixels do not count.
                        if (overlayBitmap != null && touchX > this.bounds.left && touchX < this.bounds.right && touchY > this.bounds.top && touchY < this.bounds.bottom) {
                            animating = true;
                            bottomLayout3.setVisibility(View.VISIBLE);
                        } else {
                            animating = false;
                            bottomLayout3.setVisibility(View.GONE);
                        }

                        dx = motionEvent.getX() - this.bounds.right;
                        dy = motionEvent.getY() - this.bounds.bottom;
                        // The bottom-right handle also selects the overlay, even when the touch
                        // lies just outside bounds.
                        this.cornerHit = dx * dx + dy * dy < this.deleteRadius * this.deleteRadius / (this.handleScale * this.handleScale);
                        if (this.cornerHit) {
                            animating = true;
                        }
                    }

                    // Cells with no bitmap or no rect are skipped. bitmapArray, cellRects and
                    // bitmapLoaded must be at least as long as activeCells, and bitmapLoaded
                    // entries must be non-null where a cell has both.
                    for (int index = 0; index < activeCells.length; index++) {
                        if (bitmapArray[index] != null && this.cellRects[index] != null) {
                            if (bitmapLoaded[index]) {
                                float dx = motionEvent.getX() - this.cellRects[index].left;
                                float dy = motionEvent.getY() - this.cellRects[index].top;
                                // The top-left handle of a loaded cell opens the text editor.
                                // Returning false from a down event means this view receives no
                                // further events for the gesture.
                                if (dx * dx + dy * dy < this.deleteRadius * this.deleteRadius / (this.handleScale * this.handleScale)) {
                                    // filterLists must hold an entry at the same index as
                                    // optionLists. The result comes back under
                                    // REQUEST_CODE_STICKER with the cell index as "position".
                                    if (optionLists != null && optionLists.get(index) != null) {
                                        Intent intent = new Intent(GlassCollage.this, GlassCustomTextStickerActivity.class);
                                        intent.putStringArrayListExtra("textData", optionLists.get(index));
                                        intent.putStringArrayListExtra("textFonts", filterLists.get(index));
                                        intent.putExtra("position", index);
                                        startActivityForResult(intent, REQUEST_CODE_STICKER);
                                    }
                                    return false;
                                }
                            }

                            float dx = motionEvent.getX() - this.cellRects[index].right;
                            float dy = motionEvent.getY() - this.cellRects[index].top;
                            // The top-right handle clears the cell's bitmap. The cell keeps its
                            // rect but is skipped by the null check from then on.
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
                            // A touch strictly inside the rect selects the cell, and the
                            // bottom-right handle selects it even from just outside.
                            activeCells[index] = bitmap != null && touchX > rectF.left && touchX < rectF.right && touchY > rectF.top && touchY < rectF.bottom;
                            dx = motionEvent.getX() - this.cellRects[index].right;
                            dy = motionEvent.getY() - this.cellRects[index].bottom;
                            this.cornerHit = dx * dx + dy * dy < this.deleteRadius * this.deleteRadius / (this.handleScale * this.handleScale);
                            if (this.cornerHit) {
                                activeCells[index] = true;
                            }
                            // The first selected cell wins. Selecting a cell deselects the
                            // overlay.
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
                                // Only indices 0 to 5 are checked here, so activeCells needs at
                                // least six entries.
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

                                    // Since at most one cell is active, pieceMatrix starts from
                                    // that cell's inverse matrix.
                                    for (int index = 0; index < activeCells.length; index++) {
                                        if (activeCells[index]) {
                                            if (pieceMatrix == null) {
                                                pieceMatrix = new Matrix();
                                            }
                                            pieceMatrix.set(inverseMatrices[index]);
                                        }
                                    }
                                    break selection;
                                }
                            }

                            // With nothing selected, the base, overlay and every present layer
                            // matrix are captured as of this touch. Missing cell matrices are
                            // allocated on first use.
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

                    // A new gesture starts as single-finger with no pinch offsets.
                    this.lastPoint.set(motionEvent.getX(), motionEvent.getY());
                    this.centerPoint.set(motionEvent.getX(), motionEvent.getY());
                    this.touchCount = 1;
                    this.dragOffsets = null;
                    this.touchStart.set(this.downX, this.downY);
                    // cornerPoints held the down point above. From here on it holds the centre of
                    // bounds.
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
                // On lift, matrices are clamped only when neither the overlay nor any of cells 0
                // to 2 is selected.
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
                    // Handle flags are cleared so the next gesture does not inherit a handle hit.
                    this.cornerHit = false;
                    this.dragging2 = false;
                    return true;
                case 2:
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    // onTouchEvent runs on the UI thread, so runOnUiThread executes the move
                    // handler immediately rather than deferring it.
                    runOnUiThread(new ExitUiRunnable(5, this, motionEvent));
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
                    // Below 10 pixels between the first two pointers, no pinch starts: the anchor
                    // is not set and touchCount stays as it was.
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
                                                pieceMatrix.set(inverseMatrices[index]);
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
                                        // Unlike the down path, nothing is allocated here. The
                                        // cell matrix must already exist from an earlier down
                                        // event.
                                        cellMatrices[index].set(layerMatrices[index]);
                                    }
                                }

                            } else {
                                pieceMatrix.set(bitmapMatrix);
                            }
                        }

                        // The anchor is the midpoint of the first two pointers, e.g. (100,200) and
                        // (300,400) give (200,300).
                        PointF anchorPoint = this.anchor;
                        synchronized (this) {
                            anchorPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0F, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0F);
                        }

                        this.touchCount = 2;
                    }

                    // The layout is x0, x1, y0, y1, not x/y pairs. It is filled even when the
                    // pinch threshold was not met.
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
                    // Any pointer going up ends both dragging and pinching, not just the pinch.
                    this.touchCount = 0;
                    this.dragOffsets = null;
                    motionEvent.getX();
                    motionEvent.getY();
                    return true;
            }
        }

        /**
         * Fits the canvas aspect ratio inside w by h and centres it. For example, a canvas of
         * 1000x500 in an 800x800 view gives 500*800/1000 = 400 < 800, so the rect is (0, 200, 800,
         * 600). canvasWidth must be non-zero.
         */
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

        /**
         * Same aspect-fit computation as fitClipRect, stored in dirtyRect.
         */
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

        /**
         * Same aspect-fit computation as fitClipRect, stored in clipRect2.
         */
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

        /**
         * Centre-crops backgroundBitmap into fitOverlayRect. The larger of the two scales makes
         * the bitmap cover the rect, and half of the overflow is shifted off each side. For
         * example, a 400x300 rect with an 800x400 bitmap gives scales 0.5 and 0.75; at 0.75 the
         * bitmap is 600x300, so it is translated by (-100, 0) relative to the rect's corner.
         */
        public final void fitBackgroundMatrix() {
            // A new Matrix replaces the field, so any reference taken earlier keeps the old
            // transform. backgroundBitmap must be non-null.
            overlayMatrix = new Matrix();
            float scale = this.fitOverlayRect.width() / (float) backgroundBitmap.getWidth();
            float scaleY = this.fitOverlayRect.height() / (float) backgroundBitmap.getHeight();
            if (scale < scaleY) {
                scale = scaleY;
            }

            // Despite the names, l and r hold the rect's top and left, and t and b hold the
            // vertical and horizontal overflow halves.
            float l = this.fitOverlayRect.top;
            float t = ((float) backgroundBitmap.getHeight() * scale - this.fitOverlayRect.height()) / 2.0F;
            float r = this.fitOverlayRect.left;
            float b = ((float) backgroundBitmap.getWidth() * scale - this.fitOverlayRect.width()) / 2.0F;
            overlayMatrix.reset();
            overlayMatrix.postScale(scale, scale);
            overlayMatrix.postTranslate(r - b, l - t);
        }

        /**
         * Same centre-crop as fitBackgroundMatrix, applied to maskBitmaps[index] and stored as a
         * fresh matrix in layerMatrices[index].
         */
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
    }
}
