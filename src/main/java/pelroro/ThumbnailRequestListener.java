/*
 * Listens to a Glide Drawable request. It keeps the fragment it was given, but neither callback
 * reads that fragment, the model or the target.
 */
package pelroro;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import androidx.fragment.app.Fragment;

/**
 * A store row's thumbnail request: both answers leave Glide's own handling in place.
 */
public class ThumbnailRequestListener implements RequestListener<Drawable> {
    public final Fragment fragment;

    public ThumbnailRequestListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide pass the failure on to the target, for example to show an
        // error placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the drawable to the target itself.
        return false;
    }
}
