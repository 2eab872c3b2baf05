/*
 * Binds the fragment_privacy_polict_accept layout, whose root is a ConstraintLayout, to typed
 * fields for five child views. Both inflate overloads inflate the layout and pass it to bind. bind
 * looks up each required child by id and builds the holder only if every one is found; otherwise
 * it throws, naming the first missing id. getRoot returns the stored root.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syneno.snapcial.R;

public final class FragmentPrivacyPolictAcceptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * All five child views are required: bind refuses to build the holder if any one is absent.
     */
    @NonNull
    public final MaterialCardView checkPrivacyPolicy;

    @NonNull
    public final AppCompatTextView txtPrivacyPolicy;

    @NonNull
    public final AppCompatButton btnAccept;

    @NonNull
    public final LinearLayout error;

    @NonNull
    public final LinearLayout layoutCheckPrivacyPolicy;

    public FragmentPrivacyPolictAcceptBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView checkPrivacyPolicy,
            @NonNull AppCompatTextView txtPrivacyPolicy,
            @NonNull AppCompatButton btnAccept,
            @NonNull LinearLayout error,
            @NonNull LinearLayout layoutCheckPrivacyPolicy) {
        this.rootView = rootView;
        this.checkPrivacyPolicy = checkPrivacyPolicy;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.btnAccept = btnAccept;
        this.error = error;
        this.layoutCheckPrivacyPolicy = layoutCheckPrivacyPolicy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflate with no parent, leaving attaching to the caller.
     */
    @NonNull
    public static FragmentPrivacyPolictAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyPolictAcceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so inflate returns the layout root for bind; when asked, attaching
        // happens just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_privacy_polict_accept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyPolictAcceptBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Labeled block: each failed lookup breaks out to the code after it. That skips the return
        // and reaches the exception with id still holding the id that failed.
        missingId: {
            id = R.id.checkPrivacyPolicy;
            // findChildViewById searches beneath rootView; lookups run in this order, so when
            // several ids are missing only the first one checked is reported.
            MaterialCardView checkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (checkPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.txtPrivacyPolicy;
            AppCompatTextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (txtPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.btnAccept;
            AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }
            id = R.id.error;
            LinearLayout error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            id = R.id.layoutCheckPrivacyPolicy;
            LinearLayout layoutCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckPrivacyPolicy == null) {
                break missingId;
            }
            // Reached only after all five lookups succeed; the root must be a ConstraintLayout for
            // this cast.
            return new FragmentPrivacyPolictAcceptBinding((ConstraintLayout) rootView, checkPrivacyPolicy, txtPrivacyPolicy, btnAccept, error, layoutCheckPrivacyPolicy);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
