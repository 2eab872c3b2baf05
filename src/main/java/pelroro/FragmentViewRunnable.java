package pelroro;

import android.view.View;

import com.syneno.snapcial.fragment.ForstedStickerFragment;

/**
 * Builds the glass sticker page's rows once its view exists (posted from onViewCreated).
 */
public class FragmentViewRunnable implements Runnable {
    public final ForstedStickerFragment fragment;
    public final View view;
    public final int kind;

    public FragmentViewRunnable(ForstedStickerFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.populateStickerList(view);
    }
}
