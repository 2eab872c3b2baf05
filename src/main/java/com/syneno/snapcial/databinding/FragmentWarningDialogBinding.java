/*
 * Inflates fragment_warning_dialog and binds its LinearLayout root with a text view, two buttons
 * and a ConstraintLayout. bind checks four ids in a fixed order and returns the binding only when
 * all are present. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id it could not find.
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

import com.syneno.snapcial.R;

public final class FragmentWarningDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView txtSub;

    /**
     * Bound from the btn_yes id, while the other button's id is btnNo. The field drops the
     * underscore, so the two fields look alike, but their ids are spelled differently in the
     * layout.
     */
    @NonNull
    public final AppCompatButton btnYes;

    @NonNull
    public final AppCompatButton btnNo;

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentWarningDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView txtSub,
            @NonNull AppCompatButton btnYes,
            @NonNull AppCompatButton btnNo,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.txtSub = txtSub;
        this.btnYes = btnYes;
        this.btnNo = btnNo;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_warning_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWarningDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Example: a layout without btnNo passes txtSub and btn_yes, then breaks at the third
        // lookup, leaving id on btnNo and skipping root_layout.
        missingId: {
            id = R.id.txtSub;
            AppCompatTextView txtSub = ViewBindings.findChildViewById(rootView, id);
            if (txtSub == null) {
                break missingId;
            }
            // The id here is btn_yes, with an underscore. Renaming it in the layout to btnYes
            // would make this lookup fail.
            id = R.id.btn_yes;
            AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }
            id = R.id.btnNo;
            AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }
            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The root must be a LinearLayout for the
            // cast.
            return new FragmentWarningDialogBinding((LinearLayout) rootView, txtSub, btnYes, btnNo, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
