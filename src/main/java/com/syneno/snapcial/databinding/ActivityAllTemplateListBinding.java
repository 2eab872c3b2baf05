package com.syneno.snapcial.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds direct references to the views of one inflated layout.
 */
public final class ActivityAllTemplateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton mainButton;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * Separate from rootView; getRoot returns rootView, not this field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView templateList;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Arguments are taken by position. Swapping the two RecyclerViews, or the two text views,
     * still compiles and silently binds the wrong view.
     */
    public ActivityAllTemplateListBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull MaterialButton mainButton,
                                          @NonNull LinearLayout containerLayout,
                                          @NonNull NestedScrollView scrollView,
                                          @NonNull CircularProgressIndicator progressIndicator,
                                          @NonNull ConstraintLayout rootLayout,
                                          @NonNull RecyclerView templateList,
                                          @NonNull RecyclerView categoryList,
                                          @NonNull Toolbar toolBar,
                                          @NonNull AppCompatTextView titleText,
                                          @NonNull AppCompatTextView emptyText) {
        // Only stores references. @NonNull is not checked at runtime, so a null argument is kept
        // as is.
        this.rootView = rootView;
        this.mainButton = mainButton;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
        this.templateList = templateList;
        this.categoryList = categoryList;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    /**
     * Returns the view passed as rootView, which is the one attached to the window.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
