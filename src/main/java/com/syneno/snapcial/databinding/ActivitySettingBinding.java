/*
 * Gives typed access to the views of the activity_setting layout. inflate builds the tree from
 * that layout, optionally adds it to a parent, and passes the root to bind. bind looks up nineteen
 * children by id, one after another, and either returns a binding holding all of them or throws
 * naming the first id it could not find. Field types are taken from each lookup, not from the
 * field names: closeBtn is a ConstraintLayout, scDark a SwitchCompat, and ivInsta and ivFb are
 * text views. getRoot returns the LinearLayout at the top of the tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayout; the children below are looked up within it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout confirmButton;

    /**
     * Bound from the id root_layout, not rootLayout, so renaming this field does not change which
     * id is searched.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Declared as ConstraintLayout, unlike the LinearLayout rows around it; the lookup assigns to
     * this type, so a view of another class under this id throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout closeBtn;

    @NonNull
    public final LinearLayout rlRate;

    @NonNull
    public final LinearLayout rlShare;

    @NonNull
    public final LinearLayout rlPrivacyPolicy;

    @NonNull
    public final LinearLayout rlTermsOfUse;

    /**
     * Typed as SwitchCompat, so callers can read and set its checked state directly.
     */
    @NonNull
    public final SwitchCompat scDark;

    @NonNull
    public final AppCompatImageView ivPremiun;

    @NonNull
    public final LinearLayout lvCrownAnim;

    @NonNull
    public final LinearLayout actionLayoutOpenLic;

    /**
     * An AppCompatTextView despite the iv prefix; ivFb below has the same type, while ivPremiun is
     * an image view.
     */
    @NonNull
    public final AppCompatTextView ivInsta;

    @NonNull
    public final AppCompatTextView ivFb;

    @NonNull
    public final LinearLayout actionLayoutContactUs;

    @NonNull
    public final LinearLayout manageSubscription;

    @NonNull
    public final LinearLayout actionLayoutLanguageApp;

    @NonNull
    public final AppCompatTextView tvVersion;

    @NonNull
    public final LinearLayout manageSubLl;

    @NonNull
    public final AppCompatTextView tvAppLan;

    /**
     * Twenty parameters, most of them LinearLayout, in the same order bind passes them; the
     * compiler cannot catch two same-typed arguments swapped, and the fields would then point at
     * the wrong views.
     */
    public ActivitySettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout confirmButton,
            @NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout closeBtn,
            @NonNull LinearLayout rlRate,
            @NonNull LinearLayout rlShare,
            @NonNull LinearLayout rlPrivacyPolicy,
            @NonNull LinearLayout rlTermsOfUse,
            @NonNull SwitchCompat scDark,
            @NonNull AppCompatImageView ivPremiun,
            @NonNull LinearLayout lvCrownAnim,
            @NonNull LinearLayout actionLayoutOpenLic,
            @NonNull AppCompatTextView ivInsta,
            @NonNull AppCompatTextView ivFb,
            @NonNull LinearLayout actionLayoutContactUs,
            @NonNull LinearLayout manageSubscription,
            @NonNull LinearLayout actionLayoutLanguageApp,
            @NonNull AppCompatTextView tvVersion,
            @NonNull LinearLayout manageSubLl,
            @NonNull AppCompatTextView tvAppLan) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.closeBtn = closeBtn;
        this.rlRate = rlRate;
        this.rlShare = rlShare;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlTermsOfUse = rlTermsOfUse;
        this.scDark = scDark;
        this.ivPremiun = ivPremiun;
        this.lvCrownAnim = lvCrownAnim;
        this.actionLayoutOpenLic = actionLayoutOpenLic;
        this.ivInsta = ivInsta;
        this.ivFb = ivFb;
        this.actionLayoutContactUs = actionLayoutContactUs;
        this.manageSubscription = manageSubscription;
        this.actionLayoutLanguageApp = actionLayoutLanguageApp;
        this.tvVersion = tvVersion;
        this.manageSubLl = manageSubLl;
        this.tvAppLan = tvAppLan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the top view, which is the one to hand to setContentView or add to a parent.
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from one and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent for layout
        // params while returning the layout's own root; attaching, if asked, is the separate
        // addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // The lookups run in a fixed order and stop at the first miss; with confirmButton present
        // but root_layout absent, the second lookup breaks out and the error names root_layout,
        // and none of the other seventeen ids are searched.
        missingId: {
            id = R.id.confirmButton;
            LinearLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Field and id names differ here; it is the id, R.id.root_layout, that the lookup and
            // any error message use.
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.closeBtn;
            ConstraintLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.rlRate;
            LinearLayout rlRate = ViewBindings.findChildViewById(rootView, id);
            if (rlRate == null) {
                break missingId;
            }
            id = R.id.rlShare;
            LinearLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }
            id = R.id.rlPrivacyPolicy;
            LinearLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.rlTermsOfUse;
            LinearLayout rlTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (rlTermsOfUse == null) {
                break missingId;
            }
            id = R.id.scDark;
            // findChildViewById returns a generic type inferred from the variable, so this line
            // alone fixes the expected class for this id.
            SwitchCompat scDark = ViewBindings.findChildViewById(rootView, id);
            if (scDark == null) {
                break missingId;
            }
            id = R.id.ivPremiun;
            AppCompatImageView ivPremiun = ViewBindings.findChildViewById(rootView, id);
            if (ivPremiun == null) {
                break missingId;
            }
            id = R.id.lvCrownAnim;
            LinearLayout lvCrownAnim = ViewBindings.findChildViewById(rootView, id);
            if (lvCrownAnim == null) {
                break missingId;
            }
            id = R.id.actionLayoutOpenLic;
            LinearLayout actionLayoutOpenLic = ViewBindings.findChildViewById(rootView, id);
            if (actionLayoutOpenLic == null) {
                break missingId;
            }
            id = R.id.ivInsta;
            // A text view here, matching the field's declared type; changing either type alone
            // gives a ClassCastException at bind time.
            AppCompatTextView ivInsta = ViewBindings.findChildViewById(rootView, id);
            if (ivInsta == null) {
                break missingId;
            }
            id = R.id.ivFb;
            AppCompatTextView ivFb = ViewBindings.findChildViewById(rootView, id);
            if (ivFb == null) {
                break missingId;
            }
            id = R.id.actionLayoutContactUs;
            LinearLayout actionLayoutContactUs = ViewBindings.findChildViewById(rootView, id);
            if (actionLayoutContactUs == null) {
                break missingId;
            }
            id = R.id.manageSubscription;
            LinearLayout manageSubscription = ViewBindings.findChildViewById(rootView, id);
            if (manageSubscription == null) {
                break missingId;
            }
            id = R.id.actionLayoutLanguageApp;
            LinearLayout actionLayoutLanguageApp = ViewBindings.findChildViewById(rootView, id);
            if (actionLayoutLanguageApp == null) {
                break missingId;
            }
            id = R.id.tvVersion;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.manageSubLl;
            LinearLayout manageSubLl = ViewBindings.findChildViewById(rootView, id);
            if (manageSubLl == null) {
                break missingId;
            }
            id = R.id.tvAppLan;
            AppCompatTextView tvAppLan = ViewBindings.findChildViewById(rootView, id);
            if (tvAppLan == null) {
                break missingId;
            }
            // Runs only after all nineteen children were found, so every field of the new binding
            // is non-null.
            return new ActivitySettingBinding((LinearLayout) rootView, confirmButton, rootLayout, closeBtn, rlRate, rlShare, rlPrivacyPolicy, rlTermsOfUse, scDark, ivPremiun, lvCrownAnim, actionLayoutOpenLic, ivInsta, ivFb, actionLayoutContactUs, manageSubscription, actionLayoutLanguageApp, tvVersion, manageSubLl, tvAppLan);
        }
        // id still holds the last id tried, which is the one that failed; getResourceName turns it
        // into a readable name such as <package>:id/tvAppLan before it goes into the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
