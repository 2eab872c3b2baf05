/*
 * Each click shakes the clicked view, then picks the reload by the fragment's runtime type and
 * passes it the view stored at construction, not the clicked one. Only the first matching type
 * runs, and any other fragment only shakes.
 */
package pelroro;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.syneno.snapcial.R;
import com.syneno.snapcial.fragment.BackgroundFragment;
import com.syneno.snapcial.fragment.ForstedShapeFragment;
import com.syneno.snapcial.fragment.ForstedStickerFragment;
import com.syneno.snapcial.fragment.FramesFragment;
import com.syneno.snapcial.fragment.ShapeListReloader;

/**
 * The store pages' "retry" text: it shakes and the page builds its rows again from the database.
 */
public class ShakeClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final View view;

    public ShakeClickListener(Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.shake_1));
        if (fragment instanceof BackgroundFragment) {
            ((BackgroundFragment) fragment).loadBackgroundRows(view);
        } else if (fragment instanceof FramesFragment) {
            // Frames are rebuilt through a static method that takes the fragment as an argument.
            FramesFragment.populateFrames((FramesFragment) fragment, view);
        } else if (fragment instanceof ForstedShapeFragment) {
            // The shape page gets a new ShapeListReloader, and its run is called directly on this
            // click's thread rather than posted.
            new ShapeListReloader((ForstedShapeFragment) fragment, view).run();
        } else if (fragment instanceof ForstedStickerFragment) {
            ((ForstedStickerFragment) fragment).populateStickerList(view);
        }
    }
}
