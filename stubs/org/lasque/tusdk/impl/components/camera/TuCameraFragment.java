// Stand-in for TuSDK's org.lasque.tusdk.impl.components.camera.TuCameraFragment (no TuSDK or
// camera here): Done is the shutter. It hands the given image on as the capture, or, without one,
// the frame the viewfinder (this screen) shows.
package org.lasque.tusdk.impl.components.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuImageResultFragment;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;

public class TuCameraFragment extends TuImageResultFragment {
    public interface TuCameraFragmentDelegate extends TuSdkComponentErrorListener {
        void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result);

        boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result);

        void onTuAlbumDemand(TuCameraFragment fragment);
    }

    private TuCameraFragmentDelegate delegate;

    public TuCameraFragmentDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(TuCameraFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected String getNavigatorTitle() {
        return "Camera";
    }

    @Override
    protected void handleCompleteButton() {
        View view = getView();
        // A snapshot is taken only when no image was set and the view exists with a nonzero width
        // and height; in any other case Done goes on with the current image, which may still be
        // null.
        if (getImage() == null && view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(frame));
            setImage(frame);
        }
        super.handleCompleteButton();
    }

    @Override
    protected boolean notifyEditedAsync(TuSdkResult result) {
        return delegate != null && delegate.onTuCameraFragmentCapturedAsync(this, result);
    }

    @Override
    protected void notifyEdited(TuSdkResult result) {
        if (delegate != null) delegate.onTuCameraFragmentCaptured(this, result);
    }
}
