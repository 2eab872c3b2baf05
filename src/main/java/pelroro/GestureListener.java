package pelroro;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.syneno.canvastext.CanvasTextView;
import com.syneno.sticker.StickerView;

/**
 * Tap detector of a text (CanvasTextView) or sticker (StickerView) on the collage: the view's own
 * onTouchEvent moves, turns and sizes it; a tap on a selected text hands its data to the text's
 * single-tap listener (which opens the text editor).
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public CanvasTextView textView;
    public StickerView stickerView;

    public GestureListener() {
    }

    public GestureListener(CanvasTextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        CanvasTextView view = this.textView;
        if (view != null && view.textSelected && view.singleTapListener != null && view.textData != null) {
            view.singleTapListener.onTap(view.textData);
            return true;
        }
        return false;
    }
}
