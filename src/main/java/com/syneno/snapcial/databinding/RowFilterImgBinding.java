/*
 * Wraps one inflated row_filter_img view tree and keeps typed references to its parts: the root
 * LinearLayout, two NestedScrollViews, a text view, fourteen image views and an inner
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind looks up every child id in a fixed
 * order and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find. Every field is final, so the
 * references never change after construction.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class RowFilterImgBinding implements ViewBinding {
    /**
     * This is the same view that bind received as its root. bind casts to this type, so a
     * row_filter_img whose top element is another class makes bind throw ClassCastException, and
     * it does so only after all lookups have succeeded.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * scrollView and scrollTarget share the NestedScrollView type and differ only by id.
     * Exchanging their ids in the layout would swap these two references, and bind would report no
     * error.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final NestedScrollView scrollTarget;

    @NonNull
    public final AppCompatTextView tvLock;

    /**
     * Each image-view field from here on is filled from the R.id constant of the same name. The
     * type inferred at that lookup must match the view class in the layout, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnCrop;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnZoomIn;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnZoomOut;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnMoveLeft;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnMoveRight;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnMoveUp;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnMoveDown;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnRotate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnDelete;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnFlipHorizontal;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnFlipVertical;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnReplace;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnFilter;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;

    @NonNull
    public final android.widget.LinearLayout layoutOptions;

    /**
     * Stores the given views as they are, with no lookups or checks. Only the bind path guarantees
     * that each argument came from the row_filter_img tree and was present; callers building the
     * object directly must supply non-null views themselves.
     */
    public RowFilterImgBinding(@NonNull LinearLayout rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull NestedScrollView scrollTarget,
            @NonNull AppCompatTextView tvLock,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnCrop,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnZoomIn,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnZoomOut,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnMoveLeft,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnMoveRight,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnMoveUp,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnMoveDown,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnRotate,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnDelete,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnFlipHorizontal,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnFlipVertical,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnReplace,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnFilter,
            @NonNull androidx.appcompat.widget.AppCompatImageView btnClose,
            @NonNull android.widget.LinearLayout layoutOptions) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.scrollTarget = scrollTarget;
        this.tvLock = tvLock;
        this.btnCrop = btnCrop;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.btnMoveLeft = btnMoveLeft;
        this.btnMoveRight = btnMoveRight;
        this.btnMoveUp = btnMoveUp;
        this.btnMoveDown = btnMoveDown;
        this.btnRotate = btnRotate;
        this.btnDelete = btnDelete;
        this.btnFlipHorizontal = btnFlipHorizontal;
        this.btnFlipVertical = btnFlipVertical;
        this.btnReplace = btnReplace;
        this.btnFilter = btnFilter;
        this.btnClose = btnClose;
        this.layoutOptions = layoutOptions;
    }

    /**
     * Returns the root given to the constructor: the view that inflate created, or the one bind
     * received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the root element's own
     * layout_width and layout_height produce no layout params until some container adds the view.
     */
    @NonNull
    public static RowFilterImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFilterImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed with attachToRoot false so the inflater builds layout params suited to
        // the parent's type without adding the root; the addView below does the attaching. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.row_filter_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If an id is missing, the exception is thrown even though
        // the root is already attached to parent.
        return bind(root);
    }

    /**
     * Resolves the eighteen required children one by one and stops at the first one that is
     * absent.
     */
    @NonNull
    public static RowFilterImgBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, leaving id at
        // the value just tried. For example, if scrollView is found but scrollTarget is not, id is
        // R.id.scrollTarget. tvLock and every later id are then never looked up, and only
        // scrollTarget appears in the message.
        missingId: {
            id = R.id.scrollView;
            // ViewBindings.findChildViewById searches the subtrees of the root's direct children,
            // so the root itself never matches. It returns null when the root is not a ViewGroup,
            // which makes a non-ViewGroup root fail on this first lookup.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.scrollTarget;
            NestedScrollView scrollTarget = ViewBindings.findChildViewById(rootView, id);
            if (scrollTarget == null) {
                break missingId;
            }
            id = R.id.tvLock;
            AppCompatTextView tvLock = ViewBindings.findChildViewById(rootView, id);
            if (tvLock == null) {
                break missingId;
            }
            id = R.id.btnCrop;
            androidx.appcompat.widget.AppCompatImageView btnCrop = ViewBindings.findChildViewById(rootView, id);
            if (btnCrop == null) {
                break missingId;
            }
            id = R.id.btnZoomIn;
            androidx.appcompat.widget.AppCompatImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }
            id = R.id.btnZoomOut;
            androidx.appcompat.widget.AppCompatImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }
            id = R.id.btnMoveLeft;
            androidx.appcompat.widget.AppCompatImageView btnMoveLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveLeft == null) {
                break missingId;
            }
            id = R.id.btnMoveRight;
            androidx.appcompat.widget.AppCompatImageView btnMoveRight = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveRight == null) {
                break missingId;
            }
            id = R.id.btnMoveUp;
            androidx.appcompat.widget.AppCompatImageView btnMoveUp = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveUp == null) {
                break missingId;
            }
            id = R.id.btnMoveDown;
            androidx.appcompat.widget.AppCompatImageView btnMoveDown = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveDown == null) {
                break missingId;
            }
            id = R.id.btnRotate;
            androidx.appcompat.widget.AppCompatImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }
            id = R.id.btnDelete;
            androidx.appcompat.widget.AppCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            id = R.id.btnFlipHorizontal;
            androidx.appcompat.widget.AppCompatImageView btnFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (btnFlipHorizontal == null) {
                break missingId;
            }
            id = R.id.btnFlipVertical;
            androidx.appcompat.widget.AppCompatImageView btnFlipVertical = ViewBindings.findChildViewById(rootView, id);
            if (btnFlipVertical == null) {
                break missingId;
            }
            id = R.id.btnReplace;
            androidx.appcompat.widget.AppCompatImageView btnReplace = ViewBindings.findChildViewById(rootView, id);
            if (btnReplace == null) {
                break missingId;
            }
            id = R.id.btnFilter;
            androidx.appcompat.widget.AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }
            id = R.id.btnClose;
            androidx.appcompat.widget.AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.layoutOptions;
            android.widget.LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptions == null) {
                break missingId;
            }
            // Reached only when all eighteen lookups succeeded. The arguments must follow the
            // constructor's parameter order, and since fourteen of them share the
            // AppCompatImageView type, a swapped pair would still compile.
            return new RowFilterImgBinding((LinearLayout) rootView, scrollView, scrollTarget, tvLock, btnCrop, btnZoomIn, btnZoomOut, btnMoveLeft, btnMoveRight, btnMoveUp, btnMoveDown, btnRotate, btnDelete, btnFlipHorizontal, btnFlipVertical, btnReplace, btnFilter, btnClose, layoutOptions);
        }
        // getResourceName expands the last id tried into its package:type/entry form. In the
        // example above the name ends in id/scrollTarget.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and of both inflate overloads need
        // not declare or catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
