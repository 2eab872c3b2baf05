/*
 * Keeps a view visually in place while an insets animation moves it. b records the view's screen
 * y, and d then measures the new y and sets translationY to the difference, so the view shows at
 * its old spot. c drives that offset from the first animation whose type mask has bit 8, and a
 * sets translationY back to 0. b must run before d, or startTranslationY holds no earlier
 * position.
 */
package pelroro;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.Iterator;
import java.util.List;

public final class InsetsTranslator extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public int startTranslationY;
    /**
     * Reused buffer for getLocationOnScreen, whose index 1 holds the y coordinate.
     */
    public final int[] viewLocation = new int[2];
    public int endTranslationY;

    public InsetsTranslator(View view) {
        this.view = view;
    }

    @Override
    public final void a() {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void b() {
        View view = this.view;
        int[] iArr = this.viewLocation;
        view.getLocationOnScreen(iArr);
        this.startTranslationY = iArr[1];
    }

    @Override
    public final WindowInsetsCompat c(WindowInsetsCompat windowInsetsCompat, List list) {
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            WindowInsetsAnimationCompat windowInsetsAnimationCompat = (WindowInsetsAnimationCompat) it.next();
            // Only the first animation with bit 8 set in c() moves the view; later ones in the
            // list are ignored.
            if ((windowInsetsAnimationCompat.a.c() & 8) != 0) {
                this.view.setTranslationY(AnimationUtils.c(windowInsetsAnimationCompat.a.b(), this.endTranslationY, 0));
                break;
            }
        }
        // The insets are returned unchanged, so nothing is consumed.
        return windowInsetsCompat;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat d(WindowInsetsAnimationCompat.BoundsCompat boundsCompat) {
        View view = this.view;
        int[] iArr = this.viewLocation;
        view.getLocationOnScreen(iArr);
        int i = iArr[1];
        // Example: a y of 1200 in b and 900 here gives endTranslationY 300, which draws the view
        // back at 1200.
        this.endTranslationY = this.startTranslationY - i;
        view.setTranslationY(this.endTranslationY);
        return boundsCompat;
    }
}
