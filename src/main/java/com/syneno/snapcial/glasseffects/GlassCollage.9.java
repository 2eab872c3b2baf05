package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.BlurBuilderNormal;
import com.syneno.SpiralRoot;
import com.syneno.canvastext.CustomSnapcialRelativeLayout;
import com.syneno.collagelib.Utility;
import com.syneno.snapcial.LoadingDialog;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {
    public static final int DEFAULT_BLUR_LEVEL;
    public LoadingDialog loadingDialog;
    public Matrix baseMatrix;
    public Bitmap[] sourceBitmaps;
    public Matrix overlayMatrix;
    public CollageView collageView;
    public Matrix bitmapMatrix;
    public int canvasHeight;
    public int canvasWidth2;
    public FirebaseAnalytics analytics;
    public CustomSnapcialRelativeLayout canvasLayout;
    public FilterAdapter stickerAdapter;
    public AppCompatEditText editText;
    public RecyclerView editorColorList;
    public RecyclerView colorRecycler;
    public RecyclerView shadowRecycler;
    public RecyclerView fontRecycler;
    public RelativeLayout adContainer;
    public NativeAd nativeAd;
    public com.facebook.ads.NativeAd facebookNativeAd;
    public MaxNativeAdLoader maxAdLoader;
    public RecyclerView menuRecycler;
    public HorizontalScrollView menuScrollView;
    public ImageView backIcon;
    public ImageView doneStickerIcon;
    public RelativeLayout canvasContainer;
    public RelativeLayout actionLayout;
    public RelativeLayout bottomLayout2;
    public RelativeLayout bottomLayout3;
    public RelativeLayout bottomLayout4;
    public RelativeLayout toolbarLayout;
    public LinearLayout textLayout;
    public LinearLayout colorLayout;
    public AppCompatImageView undoButton;
    public AppCompatImageView redoButton;
    public ImageView editIcon;
    public LinearLayout menuLayout;
    public Bundle bundle = new Bundle();
    public Boolean flag;
    public final int initialIndex;
    public final GlassCollage activity;
    public Boolean adShown;
    public String fontName;
    public MaxAd maxAd;
    public final ArrayList itemList;
    public Bundle savedState;
    /**
     * These arrays run parallel by layer slot, together with showDeleteHandle, activeCells and
     * cellRects.
     */
    public final Matrix[] maskMatrices;
    public final Matrix[] layerMatrices;
    public Bitmap overlayBitmap;
    public final Bitmap[] layerBitmaps;
    public final Boolean[] showDeleteHandle;
    public Bitmap backgroundBitmap;
    public final Bitmap[] maskBitmaps;

    /**
     * Draws the base, overlay and background bitmaps, then the layer slots with their masks and
     * selection handles, then the mattes outside the collage rectangle.
     */
    public final class CollageView extends View {
        public int offsetX; //offset X
        public int offsetY; //offset Y
        public Bitmap bitmap;
        public BlurBuilderNormal blurBuilder;
        public Matrix activeMatrix;
        public Matrix scaleHandleMatrix;
        public Matrix closeHandleMatrix;
        public final Matrix drawMatrix = new Matrix();
        public float cornerRadius = 0.0F;
        public final Paint bitmapPaint;
        public Paint borderPaint;
        public final Paint clearPaint;
        public final Paint framePaint;
        public final Paint maskPaint;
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
        public final float[] endValues;
        public float dragDistance;
        public final PointF anchor;
        public Matrix startMatrix;
        public Matrix tempMatrix;
        public final Matrix[] cellMatrices;
        public Matrix pieceMatrix;
        public boolean overlaySelected;
        public final boolean[] activeCells;
        public boolean dragging;
        public float downX;
        public float handleOffset;
        public final Bitmap addIcon;
        public final Bitmap scaleIcon;
        public final Bitmap closeIcon;
        public float heightRatio;
        public float widthRatio;
        public final Matrix savedMatrix;
        public final RectF cropBounds;
        public final RectF fitOverlayRect;
        public final RectF fitCollageMatrix;
        public final Paint backgroundPaint;
        public float alpha;
        public int mode;
        public final Paint borderPaint2;
        public final Paint fillPaint;

        // Keeps the base, overlay and mask matrices inside the visible collage rectangle
        public final void clampMatrices() {
            GlassCollage collage = GlassCollage.this;
            try {
                RectF bounds = this.fitOverlayRect;
                float left = bounds.left;
                float right = bounds.right;
                float top = bounds.top;
                float bottom = bounds.bottom;

                float width = left + right;
                float height = top + bottom;

                // Height also uses the X scale, so the clamping holds only while the base matrix
                // scales uniformly, as resetMainMatrix builds it.
                float bitmapWidth = this.bitmap.getWidth() * matrixScaleX(accessBaseMatrix(collage));
                float bitmapHeight = this.bitmap.getHeight() * matrixScaleX(accessBaseMatrix(collage));

                float overlayWidth = collage.backgroundBitmap.getWidth() * matrixScaleX(accessOverlayMatrix(collage));
                float overlayHeight = collage.backgroundBitmap.getHeight() * matrixScaleX(accessOverlayMatrix(collage));

                // Right-edge rule: the shift is -(tx + left + w - (left + right)), which is right
                // - w - tx, so the image's right edge lands on the rectangle's right. With right
                // 1000, scaled width 1200 and tx -300, the shift is +100 and tx becomes -200.
                if (matrixTranslateX(accessBaseMatrix(collage)) < right - bitmapWidth) {
                    accessBaseMatrix(collage).postTranslate(-(matrixTranslateX(accessBaseMatrix(collage)) + left + bitmapWidth - width), 0.0F);
                }
                if (matrixTranslateX(accessOverlayMatrix(collage)) < right - overlayWidth) {
                    accessOverlayMatrix(collage).postTranslate(-(matrixTranslateX(accessOverlayMatrix(collage)) + left + overlayWidth - width), 0.0F);
                }
                // A non-null mask matrix needs a non-null mask bitmap at the same index. Otherwise
                // the handler below ends the pass with only some matrices clamped.
                for (int i = 0; i < accessMaskMatrices(collage).length; i++) {
                    if (accessMaskMatrices(collage)[i] != null) {
                        float width3 = collage.maskBitmaps[i].getWidth() * matrixScaleX(accessMaskMatrices(collage)[i]);
                        if (matrixTranslateX(accessMaskMatrices(collage)[i]) < right - width3) {
                            accessMaskMatrices(collage)[i]
                                    .postTranslate(-(matrixTranslateX(accessMaskMatrices(collage)[i]) + left + width3 - width), 0.0F);
                        }
                    }
                }

                // This runs after the right-edge pass. If an image is narrower than the rectangle,
                // both checks fire and the left edge wins, so any gap ends up on the right.
                if (matrixTranslateX(accessBaseMatrix(collage)) > left) {
                    accessBaseMatrix(collage).postTranslate(-matrixTranslateX(accessBaseMatrix(collage)) + left, 0.0F);
                }
                if (matrixTranslateX(accessOverlayMatrix(collage)) > left) {
                    accessOverlayMatrix(collage).postTranslate(-matrixTranslateX(accessOverlayMatrix(collage)) + left, 0.0F);
                }
                for (Matrix matrix : accessMaskMatrices(collage)) {
                    if (matrix != null && matrixTranslateX(matrix) > left) {
                        matrix.postTranslate(-matrixTranslateX(matrix) + left, 0.0F);
                    }
                }

                // The same rule applied vertically: a top above bottom - h is moved to exactly
                // bottom - h. With bottom 800, h 1000 and ty -300, the shift is +100 and ty
                // becomes -200.
                if (matrixTranslateY(accessBaseMatrix(collage)) < -(bitmapHeight - bottom)) {
                    accessBaseMatrix(collage).postTranslate(0.0F, -(matrixTranslateY(accessBaseMatrix(collage)) + top + bitmapHeight - height));
                }
                if (matrixTranslateY(accessOverlayMatrix(collage)) < -(overlayHeight - bottom)) {
                    accessOverlayMatrix(collage).postTranslate(0.0F, -(matrixTranslateY(accessOverlayMatrix(collage)) + top + overlayHeight - height));
                }
                for (int i = 0; i < accessMaskMatrices(collage).length; i++) {
                    if (accessMaskMatrices(collage)[i] != null) {
                        float height3 = collage.maskBitmaps[i].getHeight() * matrixScaleX(accessMaskMatrices(collage)[i]);
                        if (matrixTranslateY(accessMaskMatrices(collage)[i]) < -(height3 - bottom)) {
                            accessMaskMatrices(collage)[i]
                                    .postTranslate(0.0F, -(matrixTranslateY(accessMaskMatrices(collage)[i]) + top + height3 - height));
                        }
                    }
                }

                if (matrixTranslateY(accessBaseMatrix(collage)) > top) {
                    accessBaseMatrix(collage).postTranslate(0.0F, -matrixTranslateY(accessBaseMatrix(collage)) + top);
                }
                if (matrixTranslateY(accessOverlayMatrix(collage)) > top) {
                    accessOverlayMatrix(collage).postTranslate(0.0F, -matrixTranslateY(accessOverlayMatrix(collage)) + top);
                }
                for (Matrix matrix : accessMaskMatrices(collage)) {
                    if (matrix != null && matrixTranslateY(matrix) > top) {
                        matrix.postTranslate(0.0F, -matrixTranslateY(matrix) + top);
                    }
                }

                // The sizes were measured before translating, and only translation changed since
                // then. Only the base bitmap's size decides this reset, so an undersized overlay
                // or mask never triggers it alone.
                float rectWidth = -(left - right);
                if (bitmapWidth < rectWidth) {
                    resetMainMatrix();
                    resetOverlayMatrix();
                    for (int i = 0; i < accessMaskMatrices(collage).length; i++) {
                        if (accessMaskMatrices(collage)[i] != null) {
                            resetMaskMatrix(i);
                        }
                    }
                }
                float rectHeight = -(top - bottom);
                if (bitmapHeight < rectHeight) {
                    resetMainMatrix();
                    resetOverlayMatrix();
                    for (int i = 0; i < accessMaskMatrices(collage).length; i++) {
                        if (accessMaskMatrices(collage)[i] != null) {
                            resetMaskMatrix(i);
                        }
                    }
                }
                if (bitmapWidth < rectWidth) {
                    resetMainMatrix();
                    resetOverlayMatrix();
                }
                if (bitmapHeight < rectHeight) {
                    resetMainMatrix();
                    resetOverlayMatrix();
                }
                invalidate();

            } catch (IndexOutOfBoundsException | NullPointerException | OutOfMemoryError e) {
                Utility.c();
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        public final void fitRotatedBitmap() {
            // matrixValues2 holds whatever onDraw last read into it: the matrix of the
            // lowest-indexed active slot on the last frame, not necessarily slot 0.
            float[] matrixValues3 = this.matrixValues2;
            // cellRects[0] exists only after slot 0 was drawn as active. Before that, the caught
            // exception leaves the rotated bitmap already stored, with no redraw.
            RectF[] bounds = this.cellRects;
            GlassCollage collage = GlassCollage.this;
            try {
                Matrix newMatrix = new Matrix();
                newMatrix.postRotate(90.0F);
                Bitmap source = collage.layerBitmaps[0];
                // Rotates slot 0 by 90 degrees into a mutable copy. Only the intermediate bitmap
                // is recycled; the previous layerBitmaps[0] is not recycled here.
                Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), collage.layerBitmaps[0].getHeight(),
                        newMatrix, true);
                Bitmap newBitmap = rotated.copy(rotated.getConfig(), true);
                rotated.recycle();
                collage.layerBitmaps[0] = newBitmap;
                float curTranslateX = matrixValues3[2];
                float curTranslateY = matrixValues3[5];
                float bitmapWidth = matrixValues3[0] * newBitmap.getWidth();
                float bitmapHeight = matrixValues3[4] * collage.layerBitmaps[0].getHeight();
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
                invalidate();
            } catch (OutOfMemoryError | NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        public final void resetMainMatrix() {
            Matrix matrix = new Matrix();
            GlassCollage collage = GlassCollage.this;
            // A new Matrix object replaces the field, so a reference to the old base matrix held
            // elsewhere stops tracking it.
            collage.baseMatrix = matrix;
            RectF bgRect = this.fitOverlayRect;
            // Cover fit: the larger scale fills the rectangle both ways and the overflow is split
            // evenly. A 1000x800 rect and a 500x500 bitmap give scales 2 and 1.6, so scale 2, a
            // 1000x1000 image and a shift of left + 0, top - 100.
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

        public final void createMask(int position) {
            GlassCollage collage = GlassCollage.this;
            // Always blurs source bitmap 0, whatever the position. A null result closes the
            // activity.
            Bitmap tempMask = blurBitmap(collage.sourceBitmaps[0]);
            if (tempMask != null) {
                collage.maskBitmaps[position] = tempMask;
            } else {
                collage.finish();
            }
        }

        @Override
        public final void onDraw(Canvas canvas) {
            int totalWidth = getWidth();
            getHeight();
            canvas.save();
            RectF bgRect = this.fitOverlayRect;
            float fOffsetX = offsetX;
            float fOffsetY = offsetY;
            float fWidth = totalWidth;
            // Both ratios multiply the view width, so the collage rectangle keeps its aspect
            // however tall the view is. fitOverlayRect and fitCollageMatrix get the same bounds on
            // every frame.
            bgRect.set(fOffsetX, fOffsetY, widthRatio * fWidth + fOffsetX, heightRatio * fWidth + fOffsetY);
            RectF bgRect2 = this.fitCollageMatrix;
            float fOffsetX2 = offsetX;
            float fOffsetY2 = offsetY;
            bgRect2.set(fOffsetX2, fOffsetY2, widthRatio * fWidth + fOffsetX2, fWidth * heightRatio + fOffsetY2);
            canvas.drawPaint(this.backgroundPaint);
            GlassCollage collage = GlassCollage.this;
            if (collage.baseMatrix == null) {
                resetMainMatrix();
            }
            // A null overlay matrix also sets up mask slots 0 to 5 together with the overlay.
            if (collage.overlayMatrix == null) {
                resetOverlayMatrix();
                resetMaskMatrix(0);
                resetMaskMatrix(1);
                resetMaskMatrix(2);
                resetMaskMatrix(3);
                resetMaskMatrix(4);
                resetMaskMatrix(5);
            }
            if (collage.bitmapMatrix == null) {
                collage.bitmapMatrix = new Matrix();

                // The overlay starts as a cover fit shrunk by 0.15 of scale and centred. A
                // 1000x800 rect and a 500x400 overlay give 2 - 0.15 = 1.85, a 925x740 image and a
                // shift of left + 37.5, top + 30. overlayBitmap must be non-null the first time
                // this runs.
                float Ox = bgRect.width() / collage.overlayBitmap.getWidth();
                float Oy = bgRect.height() / collage.overlayBitmap.getHeight();
                float OmaxScale = (Ox < Oy ? Oy : Ox) - 0.15F;
                // Despite the names, the vertical offset comes from top and the horizontal one
                // from left. postTranslate below receives them in (x, y) order.
                float OdirX1 = bgRect.top;
                float OdirX2 = (collage.overlayBitmap.getHeight() * OmaxScale - bgRect.height()) / 2.0F;
                float OdirY1 = bgRect.left;
                float OdirY2 = (collage.overlayBitmap.getWidth() * OmaxScale - bgRect.width()) / 2.0F;
                collage.bitmapMatrix.postScale(OmaxScale, OmaxScale);
                collage.bitmapMatrix.postTranslate(OdirY1 - OdirY2, OdirX1 - OdirX2);
            }
            if (mode == 0) {
                canvas.drawRect(bgRect, this.borderPaint);
            }
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.cropBounds.set(bgRect);
                // The bitmap order flips while dragging: the base goes to the bottom and the
                // background to the top. The bottom bitmap always gets borderPaint and the top one
                // bitmapPaint, so the paint depends on position, not on which bitmap it is.
                if (this.dragging) {
                    if (collage.overlayBitmap != null) {
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.borderPaint);
                        canvas.drawBitmap(collage.overlayBitmap, collage.bitmapMatrix, this.clearPaint);
                        canvas.drawBitmap(collage.backgroundBitmap, collage.overlayMatrix, this.bitmapPaint);
                    } else {
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.borderPaint);
                    }

                } else {
                    if (collage.overlayBitmap != null) {
                        canvas.drawBitmap(collage.backgroundBitmap, collage.overlayMatrix, this.borderPaint);
                        canvas.drawBitmap(collage.overlayBitmap, collage.bitmapMatrix, this.clearPaint);
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.bitmapPaint);
                    } else {
                        canvas.drawBitmap(this.bitmap, collage.baseMatrix, this.borderPaint);
                    }
                }
            }

            Bitmap[] layers = collage.layerBitmaps;
            // Slots are drawn from the last index down, so slot 0 ends on top. Each layer's mask
            // is drawn right after it, so maskBitmaps must be filled wherever layerBitmaps is.
            for (int i2 = layers.length - 1; i2 >= 0; i2--) {
                Bitmap layer = layers[i2];
                if (layer != null) {
                    Matrix[] layerMatrices = collage.layerMatrices;
                    canvas.drawBitmap(layer, layerMatrices[i2], this.framePaint);
                    canvas.drawBitmap(collage.maskBitmaps[i2], collage.maskMatrices[i2], this.maskPaint);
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
                        // The box uses only translation and scale, so it ignores rotation and
                        // skew, and its right and bottom are truncated to whole pixels.
                        // fitRotatedBitmap reads cellRects[0] from here.
                        rectFArr[i2].set(translateX, translateY, (float) ((int) (width + translateX)), (float) ((int) (height + translateY)));
                        canvas.drawRect(rectFArr[i2], this.borderPaint2);
                        // The handle radius is 1/35 of the view width, so 700 px gives 20. At 175
                        // px or less it falls back to minHandleSize, but handleOffset is taken
                        // before that fallback.
                        handleRadius = getWidth() / 35.0F;
                        handleOffset = handleRadius / 2.0F;
                        if (handleRadius <= 5.0F) {
                            handleRadius = minHandleSize;
                        }
                        // Scales the icon to twice the radius: radius 20 and an 80 px icon give
                        // 0.5.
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
                        // sqrt(scaleX² + skewY²) gives the layer's scale even when it is rotated,
                        // because a rotation by θ of scale s stores s·cosθ and s·sinθ in those
                        // slots. A zero result would divide by zero below, so it falls back to 1.
                        float curScale = (float) Math.sqrt((this.endValues[3] * this.endValues[3]) + (this.endValues[0] * this.endValues[0]));
                        if (curScale <= 0.0F) {
                            curScale = 1.0F;
                        }
                        this.handleScale = curScale;
                        // The circle radius shrinks as the layer grows: scaleVale 0.5 over a layer
                        // scale of 2 gives 0.25.
                        float s = scaleVale / this.handleScale;
                        canvas.drawCircle(rectFArr[i2].right, rectFArr[i2].top, s, this.fillPaint);
                        canvas.drawBitmap(addIcon, this.activeMatrix, this.fillPaint);
                        canvas.drawCircle(rectFArr[i2].right, rectFArr[i2].bottom, s, this.fillPaint);
                        canvas.drawBitmap(scaleIcon, this.scaleHandleMatrix, this.fillPaint);
                        // Unboxing a null entry in showDeleteHandle throws here.
                        if (collage.showDeleteHandle[i2]) {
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
            // The overlay gets the same box and add/scale handles as a layer but no delete handle.
            // Unlike a layer's, its scale handle is placed using addIcon's width.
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
            // The four mattes are painted over everything drawn above, framing the collage
            // rectangle. They use canvasWidth2 and canvasHeight rather than the view size, so they
            // line up with fitOverlayRect only while canvasWidth2 equals the view width.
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
    }
}
