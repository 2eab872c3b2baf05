// Stand-in for TuSDK's org.lasque.tusdk.impl.activity.TuFragment (no TuSDK or renderer here): an
// editor screen laid over its host activity, showing the navigator bar and the image. Done hands
// the image on unchanged (no filter is rendered); Cancel, Back and the Back key lead to
// navigatorBarCancelAction, which closes the screen unless a subclass says otherwise.
package org.lasque.tusdk.impl.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.lasque.tusdk.core.view.widget.TuSdkNavigatorBar;

public abstract class TuFragment extends Fragment {
    private Bitmap image;
    private TuSdkNavigatorBar navigatorBar;

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public TuSdkNavigatorBar getNavigatorBar() {
        return navigatorBar;
    }

    /** Title shown in the navigator bar. */
    protected String getNavigatorTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);
        navigatorBar = new TuSdkNavigatorBar(requireContext(), getNavigatorTitle());
        navigatorBar.getCancelButton().setOnClickListener(v -> navigatorBarCancelAction(navigatorBar.getCancelButton()));
        navigatorBar.getDoneButton().setOnClickListener(v -> handleCompleteButton());
        root.addView(navigatorBar);
        ImageView imageView = new ImageView(requireContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(image);
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) ->
                event.getAction() == KeyEvent.ACTION_UP && onKeyUp(keyCode, event));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackButton();
            }
        });
    }

    /** The Back key goes to handleBackButton; other keys are not handled. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        handleBackButton();
        return true;
    }

    public void handleBackButton() {
        navigatorBarCancelAction(navigatorBar != null ? navigatorBar.getCancelButton() : null);
    }

    public void navigatorBarCancelAction(TuSdkNavigatorBar.NavigatorBarButtonInterface button) {
        dismissActivityWithAnim();
    }

    /** What Done does; result screens hand their image on. */
    protected void handleCompleteButton() {
        dismissActivityWithAnim();
    }

    /** Takes the screen away from its host. */
    public void dismissActivity() {
        if (!isAdded()) return;
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public void dismissActivityWithAnim() {
        dismissActivity();
    }
}
