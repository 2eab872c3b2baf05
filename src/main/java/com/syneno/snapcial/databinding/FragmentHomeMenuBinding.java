/*
 * Binds the views of the home menu layout to typed fields. inflate builds the tree from
 * R.layout.fragment_home_menu and passes it to bind, which searches fifteen ids, a through h, n
 * through s, then t, and stops at the first one that returns null. Fourteen of the views are held
 * as LinearLayout and t as AppCompatTextView, and the root itself must be a LinearLayout. A caller
 * reaches the views through the public final fields set once in the constructor and the root
 * through getRoot.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

public final class FragmentHomeMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout a;

    @NonNull
    public final LinearLayout b;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final LinearLayout d;

    @NonNull
    public final LinearLayout e;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final LinearLayout g;

    @NonNull
    public final LinearLayout h;

    /**
     * bind searches exactly the ids listed, so a view added to the layout under an id outside a
     * through h, n through s and t gets no field here until a field and a lookup are added.
     */
    @NonNull
    public final LinearLayout n;

    @NonNull
    public final LinearLayout o;

    @NonNull
    public final LinearLayout p;

    @NonNull
    public final LinearLayout q;

    @NonNull
    public final LinearLayout r;

    @NonNull
    public final LinearLayout s;

    /**
     * The only field typed as a text view; bind casts the view found under R.id.t to
     * AppCompatTextView, so a view of another class there throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView t;

    /**
     * Stores the sixteen references without checking them; bind is the path that guarantees none
     * is null.
     */
    public FragmentHomeMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout a,
            @NonNull LinearLayout b,
            @NonNull LinearLayout c,
            @NonNull LinearLayout d,
            @NonNull LinearLayout e,
            @NonNull LinearLayout f,
            @NonNull LinearLayout g,
            @NonNull LinearLayout h,
            @NonNull LinearLayout n,
            @NonNull LinearLayout o,
            @NonNull LinearLayout p,
            @NonNull LinearLayout q,
            @NonNull LinearLayout r,
            @NonNull LinearLayout s,
            @NonNull AppCompatTextView t) {
        this.rootView = rootView;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent; the add, when requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMenuBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each search first stores its id, so a null result breaks out with id still naming the
        // absent view; for example, if g is missing, the searches for a through f have passed and
        // those from h onward are never tried.
        missingId: {
            id = R.id.a;
            LinearLayout a = ViewBindings.findChildViewById(rootView, id);
            if (a == null) {
                break missingId;
            }
            id = R.id.b;
            LinearLayout b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            LinearLayout c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            LinearLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            LinearLayout e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            LinearLayout f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            LinearLayout g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            LinearLayout h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.n;
            LinearLayout n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            LinearLayout o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            LinearLayout p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            LinearLayout q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.r;
            LinearLayout r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.s;
            LinearLayout s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }
            id = R.id.t;
            AppCompatTextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new FragmentHomeMenuBinding((LinearLayout) rootView, a, b, c, d, e, f, g, h, n, o, p, q, r, s, t);
        }
        // Reached only through break; getResourceName yields a name of the form package:id/entry,
        // so a missing g appears as id/g in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
