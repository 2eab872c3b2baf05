// Stand-in for TuSDK's org.lasque.tusdk.impl.components.TuEditMultipleComponent and its option
// holder (no TuSDK or renderer here): opens the multi-editor screen on an image; Done reports the
// image to the component's delegate.
package org.lasque.tusdk.impl.components;

import android.app.Activity;
import android.graphics.Bitmap;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.edit.TuEditMultipleFragment;
import org.lasque.tusdk.impl.components.edit.TuEditMultipleOption;
import org.lasque.tusdk.impl.components.filter.TuEditFilterOption;
import org.lasque.tusdk.impl.components.filter.TuEditSkinOption;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class TuEditMultipleComponent extends TuSdkComponent {
    /** The options of every screen the multi-editor can open. */
    public static class TuEditMultipleComponentOption {
        private final TuEditMultipleOption editMultipleOption = new TuEditMultipleOption();
        private final TuEditFilterOption editFilterOption = new TuEditFilterOption();
        private final TuEditSkinOption editSkinOption = new TuEditSkinOption();

        public TuEditMultipleOption editMultipleOption() {
            return editMultipleOption;
        }

        public TuEditFilterOption editFilterOption() {
            return editFilterOption;
        }

        public TuEditSkinOption editSkinOption() {
            return editSkinOption;
        }
    }

    private final TuEditMultipleComponentOption componentOption = new TuEditMultipleComponentOption();
    private Bitmap image;

    public TuEditMultipleComponent(Activity activity) {
        super(activity);
    }

    public TuEditMultipleComponentOption componentOption() {
        return componentOption;
    }

    public TuEditMultipleComponent setImage(Bitmap image) {
        this.image = image;
        return this;
    }

    @Override
    public TuEditMultipleComponent setAutoDismissWhenCompleted(boolean autoDismiss) {
        super.setAutoDismissWhenCompleted(autoDismiss);
        return this;
    }

    @Override
    public void showComponent() {
        TuEditMultipleFragment fragment = componentOption.editMultipleOption().fragment();
        fragment.setImage(image);
        fragment.setDelegate(new TuEditMultipleFragment.TuEditMultipleFragmentDelegate() {
            @Override
            public void onTuEditMultipleFragmentEdited(TuEditMultipleFragment f, TuSdkResult result) {
                notifyComponentFinished(result, null, f);
            }

            @Override
            public boolean onTuEditMultipleFragmentEditedAsync(TuEditMultipleFragment f, TuSdkResult result) {
                return false;
            }

            @Override
            public void onComponentError(TuFragment f, TuSdkResult result, Error error) {
                notifyComponentFinished(result, error, f);
            }
        });
        new TuSdkHelperComponent(getActivity()).presentModalNavigationActivity(fragment, true);
    }
}
