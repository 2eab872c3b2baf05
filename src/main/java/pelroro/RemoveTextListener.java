package pelroro;

import com.syneno.canvastext.CanvasTextView;

/** Told when the close handle of a text (CanvasTextView) removes it from its layout. */
public interface RemoveTextListener {
    void onRemove(CanvasTextView view);
}
