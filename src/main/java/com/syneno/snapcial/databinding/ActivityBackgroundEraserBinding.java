/*
 * Gives typed access to the views of the background-eraser screen so callers avoid their own id
 * lookups. The inflate overloads build the view tree from R.layout.activity_background_eraser and
 * pass its root to bind. bind looks up twenty views by id below that root, stops and throws at the
 * first one it cannot find, and otherwise hands them all, with the root, to the constructor. Every
 * field is then final, and getRoot returns the root, which the caller sets as content or attaches
 * to a parent.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * An instance built by bind always has every field set, because bind throws before construction
 * when any lookup fails; the public constructor itself does not check its arguments.
 */
public final class ActivityBackgroundEraserBinding implements ViewBinding {
    /**
     * Root of the inflated tree, the same object given to bind and cast to LinearLayout there.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bannerAdLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final LinearLayout relativeLayout5;

    @NonNull
    public final LinearLayout relativeLayout4;

    @NonNull
    public final RecyclerView recyclerView9;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout progressOverlay;

    @NonNull
    public final AppCompatImageView undoButton;

    @NonNull
    public final AppCompatImageView redoButton;

    @NonNull
    public final ProgressBar segmentProgress;

    @NonNull
    public final LinearLayout toolsLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout brushLayout;

    @NonNull
    public final AppCompatImageView previewLayout;

    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final LinearLayout drawingView;

    @NonNull
    public final LinearLayout drawView;

    @NonNull
    public final LinearLayout touchImage;

    /**
     * Stores each view as given, in the same order as the fields; bind passes them in the order it
     * looked them up.
     */
    public ActivityBackgroundEraserBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bannerAdLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull AppCompatTextView textView2,
            @NonNull LinearLayout relativeLayout5,
            @NonNull LinearLayout relativeLayout4,
            @NonNull RecyclerView recyclerView9,
            @NonNull AppCompatImageView imageView,
            @NonNull LinearLayout progressOverlay,
            @NonNull AppCompatImageView undoButton,
            @NonNull AppCompatImageView redoButton,
            @NonNull ProgressBar segmentProgress,
            @NonNull LinearLayout toolsLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout brushLayout,
            @NonNull AppCompatImageView previewLayout,
            @NonNull LinearLayout adsContainer,
            @NonNull LinearLayout drawingView,
            @NonNull LinearLayout drawView,
            @NonNull LinearLayout touchImage) {
        this.rootView = rootView;
        this.bannerAdLayout = bannerAdLayout;
        this.frameLayout = frameLayout;
        this.constraintLayout2 = constraintLayout2;
        this.textView2 = textView2;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout4 = relativeLayout4;
        this.recyclerView9 = recyclerView9;
        this.imageView = imageView;
        this.progressOverlay = progressOverlay;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.segmentProgress = segmentProgress;
        this.toolsLayout = toolsLayout;
        this.bottomLayout = bottomLayout;
        this.brushLayout = brushLayout;
        this.previewLayout = previewLayout;
        this.adsContainer = adsContainer;
        this.drawingView = drawingView;
        this.drawView = drawView;
        this.touchImage = touchImage;
    }

    /**
     * Returns the root stored at construction, as ViewBinding requires; this is the view to pass
     * to setContentView or to add to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached until the caller places it.
     */
    @NonNull
    public static ActivityBackgroundEraserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then adds the root by hand only when attachToParent is
     * true, so parent must be non-null in that case because addView is called on it. A non-null
     * parent with attachToParent false still lets the inflater derive layout params for the root
     * from that parent without attaching it.
     */
    @NonNull
    public static ActivityBackgroundEraserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_background_eraser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in a fixed order and reports only the first missing one: if brushLayout and
     * touchImage were both absent, the exception names brushLayout, because the block is left at
     * that lookup and touchImage is never reached.
     */
    @NonNull
    public static ActivityBackgroundEraserBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block used as a forward jump: any break skips the constructor call and lands on
        // the error path, with id still holding the id whose lookup failed.
        missingId: {
            // The id is assigned before each lookup so the error path can name whichever one came
            // back null.
            id = R.id.bannerAdLayout;
            LinearLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdLayout == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.textView2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.relativeLayout5;
            LinearLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }
            id = R.id.relativeLayout4;
            LinearLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }
            id = R.id.recyclerView9;
            RecyclerView recyclerView9 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView9 == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.progressOverlay;
            LinearLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }
            id = R.id.undoButton;
            AppCompatImageView undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }
            id = R.id.redoButton;
            AppCompatImageView redoButton = ViewBindings.findChildViewById(rootView, id);
            if (redoButton == null) {
                break missingId;
            }
            id = R.id.segmentProgress;
            ProgressBar segmentProgress = ViewBindings.findChildViewById(rootView, id);
            if (segmentProgress == null) {
                break missingId;
            }
            id = R.id.toolsLayout;
            LinearLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolsLayout == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.brushLayout;
            LinearLayout brushLayout = ViewBindings.findChildViewById(rootView, id);
            if (brushLayout == null) {
                break missingId;
            }
            id = R.id.previewLayout;
            AppCompatImageView previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }
            id = R.id.adsContainer;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }
            id = R.id.drawingView;
            LinearLayout drawingView = ViewBindings.findChildViewById(rootView, id);
            if (drawingView == null) {
                break missingId;
            }
            id = R.id.drawView;
            LinearLayout drawView = ViewBindings.findChildViewById(rootView, id);
            if (drawView == null) {
                break missingId;
            }
            id = R.id.touchImage;
            LinearLayout touchImage = ViewBindings.findChildViewById(rootView, id);
            if (touchImage == null) {
                break missingId;
            }
            // Reached only when all twenty lookups succeed; rootView must be a LinearLayout here,
            // or the cast throws ClassCastException instead of the missing-view error.
            return new ActivityBackgroundEraserBinding((LinearLayout) rootView, bannerAdLayout, frameLayout, constraintLayout2, textView2, relativeLayout5, relativeLayout4, recyclerView9, imageView, progressOverlay, undoButton, redoButton, segmentProgress, toolsLayout, bottomLayout, brushLayout, previewLayout, adsContainer, drawingView, drawView, touchImage);
        }
        // Turns the numeric id into its full resource name, so the message names the view rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException whose message is the fixed
        // prefix joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
