/*
 * View binding for the activity_all_template_list layout. It holds the root ConstraintLayout plus
 * nine child views found by id. inflate builds the view tree and passes its root to bind. bind
 * looks up each child in a fixed order and then either constructs the binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivityAllTemplateListBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot returns; it is distinct from the rootLayout field
     * below.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Two RecyclerViews are bound, rcvCollageList and rcvTemplate. Like every field here, each is
     * final and set once by the constructor.
     */
    @NonNull
    public final RecyclerView rcvCollageList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageView actionNext;

    /**
     * A LinearLayout found under the adsContainer id.
     */
    @NonNull
    public final LinearLayout adsContainer;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rcvTemplate;

    @NonNull
    public final AppCompatTextView txtSelection;

    /**
     * Both nestedScrollView and scrollView are NestedScrollView instances, told apart only by
     * their ids.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Found under the root_layout id beneath rootView, so it is a descendant view, not the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind calls this with views it has already checked for null; a caller that builds the binding
     * directly must supply all ten views itself.
     */
    public ActivityAllTemplateListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcvCollageList,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatImageView actionNext,
            @NonNull LinearLayout adsContainer,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView rcvTemplate,
            @NonNull AppCompatTextView txtSelection,
            @NonNull NestedScrollView scrollView,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.rcvCollageList = rcvCollageList;
        this.toolbar = toolbar;
        this.actionNext = actionNext;
        this.adsContainer = adsContainer;
        this.nestedScrollView = nestedScrollView;
        this.rcvTemplate = rcvTemplate;
        this.txtSelection = txtSelection;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout params from a
        // parent and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to the inflater. With false, parent only supplies layout
        // params, and the addView below attaches the root when asked, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.activity_all_template_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllTemplateListBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed,
        // which skips the return and falls through to the throw.
        missingId: {
            id = R.id.rcvCollageList;
            // findChildViewById searches the views beneath rootView, not rootView itself. A view
            // of the wrong type under this id fails the cast at assignment.
            RecyclerView rcvCollageList = ViewBindings.findChildViewById(rootView, id);
            if (rcvCollageList == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.actionNext;
            AppCompatImageView actionNext = ViewBindings.findChildViewById(rootView, id);
            if (actionNext == null) {
                break missingId;
            }
            id = R.id.adsContainer;
            LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
            if (adsContainer == null) {
                break missingId;
            }
            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.rcvTemplate;
            RecyclerView rcvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rcvTemplate == null) {
                break missingId;
            }
            id = R.id.txtSelection;
            AppCompatTextView txtSelection = ViewBindings.findChildViewById(rootView, id);
            if (txtSelection == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed; the cast assumes the layout's root is a
            // ConstraintLayout.
            return new ActivityAllTemplateListBinding((ConstraintLayout) rootView, rcvCollageList, toolbar, actionNext, adsContainer, nestedScrollView, rcvTemplate, txtSelection, scrollView, rootLayout);
        }
        // getResourceName turns the int id into its full name; for example, a failed toolbar
        // lookup gives a name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. For example, if both toolbar and
        // scrollView are absent, the message names toolbar and scrollView is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
