/*
 * Wraps an inflated fragment_template_menu layout with a LinearLayout root in an object exposing
 * its eight required children by type: a progress bar, two TabLayouts, two ViewPager2s, a loading
 * view and two offline includes. inflate builds the tree and delegates to bind, which looks the
 * ids up in a fixed order and throws NullPointerException naming the first one that is absent. The
 * two offline includes are separate views found under different ids, and each gets its own
 * IncludeOfflineBinding.
 */
package com.syneno.snapcial.databinding;

import android.widget.ProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class FragmentTemplateMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Binding for the include found under R.id.offlineLayout; layoutOffline below comes from a
     * different id, and both must exist for bind to succeed.
     */
    @NonNull
    public final IncludeOfflineBinding offlineLayout;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final IncludeOfflineBinding layoutOffline;

    @NonNull
    public final TabLayout tabLayoutOptionTemplate;

    @NonNull
    public final ViewPager2 vpLayoutOptionTemplate;

    /**
     * Assigns the arguments without checks; only bind verifies that each view was found.
     */
    public FragmentTemplateMenuBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull ViewPager2 viewPager,
            @NonNull TabLayout tabLayout,
            @NonNull IncludeOfflineBinding offlineLayout,
            @NonNull LinearLayout loadingView,
            @NonNull IncludeOfflineBinding layoutOffline,
            @NonNull TabLayout tabLayoutOptionTemplate,
            @NonNull ViewPager2 vpLayoutOptionTemplate) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.offlineLayout = offlineLayout;
        this.loadingView = loadingView;
        this.layoutOffline = layoutOffline;
        this.tabLayoutOptionTemplate = tabLayoutOptionTemplate;
        this.vpLayoutOptionTemplate = vpLayoutOptionTemplate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects; the
        // manual addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_template_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateMenuBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // id is set before each lookup, and a null result breaks to the throw with id still
        // holding that view's id; for example, a missing tabLayout stops the walk with id equal to
        // R.id.tabLayout, and nothing after it is checked.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.offlineLayout;
            View offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            // The first include is bound as soon as it is found, before loadingView and the second
            // include are looked up.
            IncludeOfflineBinding binding_offlineLayout = IncludeOfflineBinding.bind(offlineLayout);
            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.layoutOffline;
            View layoutOffline = ViewBindings.findChildViewById(rootView, id);
            if (layoutOffline == null) {
                break missingId;
            }
            // Same step for the second include, which is a distinct view from offlineLayout.
            IncludeOfflineBinding binding_layoutOffline = IncludeOfflineBinding.bind(layoutOffline);
            id = R.id.tabLayoutOptionTemplate;
            TabLayout tabLayoutOptionTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutOptionTemplate == null) {
                break missingId;
            }
            id = R.id.vpLayoutOptionTemplate;
            ViewPager2 vpLayoutOptionTemplate = ViewBindings.findChildViewById(rootView, id);
            if (vpLayoutOptionTemplate == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups succeeded.
            return new FragmentTemplateMenuBinding((LinearLayout) rootView, progressBar, viewPager, tabLayout, binding_offlineLayout, loadingView, binding_layoutOffline, tabLayoutOptionTemplate, vpLayoutOptionTemplate);
        }
        // Only a break reaches here; the resource name makes the error readable instead of a bare
        // integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
