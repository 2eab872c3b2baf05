/*
 * Content frame that gives its delegate first say over key events. A down-touch outside its bounds
 * makes it call the delegate's G with N(0) and true, and that touch is then consumed.
 */
package pelroro;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogDecorView extends ContentFrameLayout {
    public final androidx.appcompat.app.b delegate;

    public DialogDecorView(androidx.appcompat.app.b delegate, ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (this.delegate.I(keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is tested.
        if (motionEvent.getAction() == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Touch outside the view bounds closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                androidx.appcompat.app.b delegate = this.delegate;
                delegate.G(delegate.N(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(AppCompatResources.a(getContext(), i));
    }
}
