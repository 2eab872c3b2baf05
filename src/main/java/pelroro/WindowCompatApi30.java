/*
 * Static wrapper that passes the decor-fits-system-windows flag straight to the platform Window
 * method, marked not to be inlined.
 */
package pelroro;

import android.view.Window;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class WindowCompatApi30 {
    @DoNotInline
    public static void setDecorFitsSystemWindows(@NonNull Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
