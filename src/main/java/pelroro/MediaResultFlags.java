/*
 * When the class loads, it finds MediaBrowserService.Result's private mFlags field by reflection,
 * makes it accessible and ignores a missing field.
 */
package pelroro;

import android.service.media.MediaBrowserService;

import java.lang.reflect.Field;

public abstract class MediaResultFlags {
    public static final int FLAG_DEFAULT = 0;

    static {
        try {
            Field declaredField = MediaBrowserService.Result.class.getDeclaredField("mFlags");
            declaredField.setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
    }
}
