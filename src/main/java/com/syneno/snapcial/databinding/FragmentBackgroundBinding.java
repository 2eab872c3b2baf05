/*
 * Inflates the fragment_background layout and collects its LinearLayout root plus 27 child views
 * into public final fields: progress bars, buttons, a ViewPager2, a RecyclerView, a TabLayout and
 * many LinearLayout containers. inflate creates the view tree and hands it to bind. bind looks
 * every child up by id in the same order as the constructor's parameters and throws at the first
 * one it cannot find. A binding therefore exists only when every field refers to a real view
 * inside this root, and callers reach each widget through these fields instead of repeating id
 * lookups.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

public final class FragmentBackgroundBinding implements ViewBinding {
    /**
     * The outermost view of the layout; every other field is a view found beneath it by bind.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * downloadProgress is a platform ProgressBar, while progressBar further down is a
     * RoundCornerProgressBar from a separate library, so the two are driven through different
     * classes' methods.
     */
    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout downloadIcon;

    @NonNull
    public final LinearLayout downloadLabel;

    /**
     * downloadButton is a MaterialButton, unlike the three AppCompatButton fields below, and
     * downloadBtn is a separate LinearLayout with its own id.
     */
    @NonNull
    public final MaterialButton downloadButton;

    @NonNull
    public final LinearLayout lockView;

    @NonNull
    public final LinearLayout lockOverlay;

    /**
     * previousButton is a LinearLayout and nextButton an image view. btnPrevious and btnNext below
     * are separate AppCompatButton views with ids of their own.
     */
    @NonNull
    public final LinearLayout previousButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatButton btnPrevious;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatButton btnUse;

    @NonNull
    public final RoundCornerProgressBar progressBar;

    /**
     * Despite its name, progressLabel is a ProgressBar, not a text view.
     */
    @NonNull
    public final ProgressBar progressLabel;

    @NonNull
    public final LinearLayout pro;

    @NonNull
    public final LinearLayout downloadBtn;

    /**
     * progresbar is a LinearLayout container, distinct from the progressBar widget above; the two
     * names differ by one letter.
     */
    @NonNull
    public final LinearLayout progresbar;

    @NonNull
    public final LinearLayout premium;

    @NonNull
    public final LinearLayout premiumTxt;

    @NonNull
    public final LinearLayout free;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The fully qualified android.widget.LinearLayout used for this field and the next two is the
     * same class as the imported LinearLayout used elsewhere in this class.
     */
    @NonNull
    public final android.widget.LinearLayout detailLayout;

    @NonNull
    public final android.widget.LinearLayout listLayout;

    @NonNull
    public final android.widget.LinearLayout detailHeader;

    /**
     * Parameters arrive in the same order in which bind finds the views. Many neighbouring
     * parameters share the LinearLayout type, so swapping two arguments would still compile while
     * handing each field the wrong view.
     */
    public FragmentBackgroundBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar downloadProgress,
            @NonNull AppCompatTextView progressText,
            @NonNull LinearLayout downloadLayout,
            @NonNull LinearLayout downloadIcon,
            @NonNull LinearLayout downloadLabel,
            @NonNull MaterialButton downloadButton,
            @NonNull LinearLayout lockView,
            @NonNull LinearLayout lockOverlay,
            @NonNull LinearLayout previousButton,
            @NonNull AppCompatImageView nextButton,
            @NonNull ViewPager2 viewPager,
            @NonNull AppCompatButton btnPrevious,
            @NonNull AppCompatButton btnNext,
            @NonNull AppCompatButton btnUse,
            @NonNull RoundCornerProgressBar progressBar,
            @NonNull ProgressBar progressLabel,
            @NonNull LinearLayout pro,
            @NonNull LinearLayout downloadBtn,
            @NonNull LinearLayout progresbar,
            @NonNull LinearLayout premium,
            @NonNull LinearLayout premiumTxt,
            @NonNull LinearLayout free,
            @NonNull RecyclerView recyclerView,
            @NonNull TabLayout tabLayout,
            @NonNull android.widget.LinearLayout detailLayout,
            @NonNull android.widget.LinearLayout listLayout,
            @NonNull android.widget.LinearLayout detailHeader) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.progressText = progressText;
        this.downloadLayout = downloadLayout;
        this.downloadIcon = downloadIcon;
        this.downloadLabel = downloadLabel;
        this.downloadButton = downloadButton;
        this.lockView = lockView;
        this.lockOverlay = lockOverlay;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
        this.btnPrevious = btnPrevious;
        this.btnNext = btnNext;
        this.btnUse = btnUse;
        this.progressBar = progressBar;
        this.progressLabel = progressLabel;
        this.pro = pro;
        this.downloadBtn = downloadBtn;
        this.progresbar = progresbar;
        this.premium = premium;
        this.premiumTxt = premiumTxt;
        this.free = free;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.detailLayout = detailLayout;
        this.listLayout = listLayout;
        this.detailHeader = detailHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor, which is the view to return from a fragment
        // or attach to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams,
        // so whoever later attaches the root must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can create matching LayoutParams for the root. Attaching
        // is done by the explicit addView, and only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackgroundBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // All 27 lookups run inside this labelled block. The first null breaks out past the return
        // to the throw, leaving id set to the view that failed, so later views are never checked.
        missingId: {
            id = R.id.downloadProgress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.progressText;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.downloadLayout;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }
            id = R.id.downloadIcon;
            LinearLayout downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }
            id = R.id.downloadLabel;
            LinearLayout downloadLabel = ViewBindings.findChildViewById(rootView, id);
            if (downloadLabel == null) {
                break missingId;
            }
            id = R.id.downloadButton;
            MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }
            id = R.id.lockView;
            LinearLayout lockView = ViewBindings.findChildViewById(rootView, id);
            if (lockView == null) {
                break missingId;
            }
            id = R.id.lockOverlay;
            LinearLayout lockOverlay = ViewBindings.findChildViewById(rootView, id);
            if (lockOverlay == null) {
                break missingId;
            }
            id = R.id.previousButton;
            LinearLayout previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }
            id = R.id.nextButton;
            AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.btnPrevious;
            AppCompatButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.btnUse;
            AppCompatButton btnUse = ViewBindings.findChildViewById(rootView, id);
            if (btnUse == null) {
                break missingId;
            }
            id = R.id.progressBar;
            // findChildViewById infers its result type from the variable it is assigned to. A view
            // found under this id whose real class is not RoundCornerProgressBar therefore fails
            // with a ClassCastException rather than the missing-view exception.
            RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressLabel;
            ProgressBar progressLabel = ViewBindings.findChildViewById(rootView, id);
            if (progressLabel == null) {
                break missingId;
            }
            id = R.id.pro;
            LinearLayout pro = ViewBindings.findChildViewById(rootView, id);
            if (pro == null) {
                break missingId;
            }
            id = R.id.downloadBtn;
            LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }
            id = R.id.progresbar;
            LinearLayout progresbar = ViewBindings.findChildViewById(rootView, id);
            if (progresbar == null) {
                break missingId;
            }
            id = R.id.premium;
            LinearLayout premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }
            id = R.id.premiumTxt;
            LinearLayout premiumTxt = ViewBindings.findChildViewById(rootView, id);
            if (premiumTxt == null) {
                break missingId;
            }
            id = R.id.free;
            LinearLayout free = ViewBindings.findChildViewById(rootView, id);
            if (free == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.detailLayout;
            // These last three lookups return the same LinearLayout type as the earlier
            // containers, just written with the full package name.
            android.widget.LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            id = R.id.listLayout;
            android.widget.LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = R.id.detailHeader;
            android.widget.LinearLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailHeader == null) {
                break missingId;
            }
            // Reached only after all 27 lookups succeed; the cast requires the view given to bind
            // to be a LinearLayout.
            return new FragmentBackgroundBinding((LinearLayout) rootView, downloadProgress, progressText, downloadLayout, downloadIcon, downloadLabel, downloadButton, lockView, lockOverlay, previousButton, nextButton, viewPager, btnPrevious, btnNext, btnUse, progressBar, progressLabel, pro, downloadBtn, progresbar, premium, premiumTxt, free, recyclerView, tabLayout, detailLayout, listLayout, detailHeader);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // With downloadIcon missing, id still equals R.id.downloadIcon here, and the 23 lookups
        // after it never ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
