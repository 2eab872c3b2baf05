/*
 * Wraps the platform call that builds an adaptive-bitmap icon from a content URI, in a static
 * method marked not to be inlined.
 */
package pelroro;

import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.annotation.DoNotInline;

public abstract class AdaptiveIconHelper {
    @DoNotInline
    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
