/*
 * Scales whichever target is set, testing the text first, so a sticker is scaled only when there
 * is no usable text. Each path pivots about a mapped centre, stores the new scale in the view's
 * field and redraws.
 */
package pelroro;

import android.view.ScaleGestureDetector;

import com.syneno.canvastext.CanvasTextView;
import com.syneno.sticker.StickerView;

/**
 * Pinch on a selected text (CanvasTextView) or sticker (StickerView): scales its matrix about the
 * centre of its bounds by the change of the finger distance. A text does not shrink below half size.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int kind;
    public CanvasTextView textView;
    public StickerView stickerView;

    public ScaleListener() {
        // The no-argument form fixes kind at 1 and leaves both targets null, so one must be
        // assigned before a pinch has any effect.
        this.kind = 1;
    }

    public ScaleListener(int kind, CanvasTextView textView) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        CanvasTextView text = this.textView;
        if (text != null && text.textData != null && text.textBounds != null) {
            // Only shrinking steps are refused: at scale 0.6 a factor of 0.8 gives 0.48 and is
            // dropped, while a factor of 1.2 still applies.
            if (text.getScale() * factor < 0.5f && factor < 1.0f) {
                return true;
            }
            float[] centre = {text.textBounds.centerX(), text.textBounds.centerY()};
            // The bounds are in the text's own coordinates, and mapping them through the matrix
            // gives the pivot where the text is drawn.
            text.textData.matrix.mapPoints(centre);
            text.textData.matrix.postScale(factor, factor, centre[0], centre[1]);
            text.scale = text.getScale();
            text.postInvalidate();
            return true;
        }
        StickerView sticker = this.stickerView;
        if (sticker != null && sticker.getStickerData() != null) {
            float[] centre = sticker.getMappedCenter();
            if (sticker.getScale() * factor < StickerView.minScale) {
                return true;
            }
            sticker.getStickerData().transform.postScale(factor, factor, centre[0], centre[1]);
            sticker.scale = sticker.getScale();
            sticker.postInvalidate();
        }
        return true;
    }
}
