/*
 * Binds the activity_my_photos layout to ten typed child views: LinearLayout and FrameLayout
 * containers, a Material TabLayout, a ViewPager2 and an appcompat Toolbar. inflate builds the tree
 * without attaching it, adds it to a parent if asked, and passes the root to bind; bind can also
 * be called directly on a tree inflated by other code. Every lookup must succeed before an
 * instance exists, so code holding a binding from bind may use any field without a null check.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class ActivityMyPhotosBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final LinearLayout permissionView;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final FrameLayout placeholderView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A ViewPager2, unlike the ViewPager that the large-image binding finds under the same
     * R.id.viewPager; the assignment in bind casts to this class.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * This is androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar. A layout
     * that uses the platform class under this id fails the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout permissionButton;

    public ActivityMyPhotosBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentView,
            @NonNull LinearLayout permissionView,
            @NonNull LinearLayout bannerContainer,
            @NonNull LinearLayout loadingView,
            @NonNull FrameLayout placeholderView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull LinearLayout emptyView,
            @NonNull Toolbar toolbar,
            @NonNull LinearLayout permissionButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.permissionView = permissionView;
        this.bannerContainer = bannerContainer;
        this.loadingView = loadingView;
        this.placeholderView = placeholderView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.permissionButton = permissionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_my_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPhotosBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // A null lookup breaks to the throw below with id naming that view. For example, if
        // tabLayout is missing, the five earlier views were found and the four later ones are not
        // checked.
        missingId: {
            id = R.id.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.permissionView;
            LinearLayout permissionView = ViewBindings.findChildViewById(rootView, id);
            if (permissionView == null) {
                break missingId;
            }
            id = R.id.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.placeholderView;
            FrameLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.permissionButton;
            LinearLayout permissionButton = ViewBindings.findChildViewById(rootView, id);
            if (permissionButton == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout for this cast to succeed.
            return new ActivityMyPhotosBinding((LinearLayout) rootView, contentView, permissionView, bannerContainer, loadingView, placeholderView, tabLayout, viewPager, emptyView, toolbar, permissionButton);
        }
        // Converts the failing int id to its resource name so the exception shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
