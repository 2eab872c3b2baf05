/*
 * Binds the views of the doodle dialog layout to typed fields so callers reach them without their
 * own findViewById calls. The two inflate methods build the view tree from
 * R.layout.fragment_doodle_view_dialog and pass it to bind. bind looks up 17 child views by id in
 * a fixed order and stops at the first one that is missing. Only when all 17 are found does bind
 * call the constructor, so an instance from bind holds no null field. The root must be a
 * LinearLayout, and getRoot returns that same object for the caller to install as its content.
 */
package com.syneno.snapcial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.snapcial.R;

/**
 * Keeps no state beyond the references set once in the constructor, and attaches no listeners or
 * adapters to the views it holds.
 */
public final class FragmentDoodleViewDialogBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts the view it is given to LinearLayout to fill this
     * field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatSeekBar strokeSeekBar;

    @NonNull
    public final FrameLayout colorContainer;

    @NonNull
    public final FrameLayout rainbowContainer;

    @NonNull
    public final LinearLayout colorPickerButton;

    @NonNull
    public final ConstraintLayout clUnlockAll;

    @NonNull
    public final LinearLayout unlockPanel;

    @NonNull
    public final LinearLayout unlockBanner;

    @NonNull
    public final LinearLayout editorControls;

    @NonNull
    public final AppCompatImageView txtDoodle;

    @NonNull
    public final AppCompatImageView ivEraser;

    @NonNull
    public final AppCompatImageView ivDrawPen;

    @NonNull
    public final RecyclerView listDoodleRainbow;

    @NonNull
    public final RecyclerView listColorDoodle;

    @NonNull
    public final RecyclerView rvDoodlePaint;

    /**
     * Filled from R.id.seekbar_doodle, the only id in this layout written with underscores, so
     * renaming must keep the XML id and this lookup in step rather than follow the field name.
     */
    @NonNull
    public final AppCompatSeekBar seekbarDoodle;

    @NonNull
    public final AppCompatTextView tvDoodle;

    @NonNull
    public final LinearLayout actvUnlockAll;

    /**
     * Stores the references without checking them, so a direct call with nulls or views from
     * another tree skips the checks bind performs; bind is the path that guarantees every field is
     * set.
     */
    public FragmentDoodleViewDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatSeekBar strokeSeekBar,
            @NonNull FrameLayout colorContainer,
            @NonNull FrameLayout rainbowContainer,
            @NonNull LinearLayout colorPickerButton,
            @NonNull ConstraintLayout clUnlockAll,
            @NonNull LinearLayout unlockPanel,
            @NonNull LinearLayout unlockBanner,
            @NonNull LinearLayout editorControls,
            @NonNull AppCompatImageView txtDoodle,
            @NonNull AppCompatImageView ivEraser,
            @NonNull AppCompatImageView ivDrawPen,
            @NonNull RecyclerView listDoodleRainbow,
            @NonNull RecyclerView listColorDoodle,
            @NonNull RecyclerView rvDoodlePaint,
            @NonNull AppCompatSeekBar seekbarDoodle,
            @NonNull AppCompatTextView tvDoodle,
            @NonNull LinearLayout actvUnlockAll) {
        this.rootView = rootView;
        this.strokeSeekBar = strokeSeekBar;
        this.colorContainer = colorContainer;
        this.rainbowContainer = rainbowContainer;
        this.colorPickerButton = colorPickerButton;
        this.clUnlockAll = clUnlockAll;
        this.unlockPanel = unlockPanel;
        this.unlockBanner = unlockBanner;
        this.editorControls = editorControls;
        this.txtDoodle = txtDoodle;
        this.ivEraser = ivEraser;
        this.ivDrawPen = ivDrawPen;
        this.listDoodleRainbow = listDoodleRainbow;
        this.listColorDoodle = listColorDoodle;
        this.rvDoodlePaint = rvDoodlePaint;
        this.seekbarDoodle = seekbarDoodle;
        this.tvDoodle = tvDoodle;
        this.actvUnlockAll = actvUnlockAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until someone
     * adds it to one.
     */
    @NonNull
    public static FragmentDoodleViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoodleViewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to the parent's
        // type for the root without adding it yet; the addView below then attaches it as a
        // separate step.
        View root = inflater.inflate(R.layout.fragment_doodle_view_dialog, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoodleViewDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Each step stores the id before searching, so when a lookup returns null and break leaves
        // the block, id still names the view that was not found. findChildViewById searches below
        // rootView but not rootView itself, and its generic result is cast to the declared type,
        // so a view of another class under one of these ids throws ClassCastException instead of
        // reaching the break.
        missingId: {
            id = R.id.strokeSeekBar;
            AppCompatSeekBar strokeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (strokeSeekBar == null) {
                break missingId;
            }
            id = R.id.colorContainer;
            FrameLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorContainer == null) {
                break missingId;
            }
            id = R.id.rainbowContainer;
            FrameLayout rainbowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rainbowContainer == null) {
                break missingId;
            }
            id = R.id.colorPickerButton;
            LinearLayout colorPickerButton = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerButton == null) {
                break missingId;
            }
            id = R.id.clUnlockAll;
            ConstraintLayout clUnlockAll = ViewBindings.findChildViewById(rootView, id);
            if (clUnlockAll == null) {
                break missingId;
            }
            id = R.id.unlockPanel;
            LinearLayout unlockPanel = ViewBindings.findChildViewById(rootView, id);
            if (unlockPanel == null) {
                break missingId;
            }
            id = R.id.unlockBanner;
            LinearLayout unlockBanner = ViewBindings.findChildViewById(rootView, id);
            if (unlockBanner == null) {
                break missingId;
            }
            id = R.id.editorControls;
            LinearLayout editorControls = ViewBindings.findChildViewById(rootView, id);
            if (editorControls == null) {
                break missingId;
            }
            id = R.id.txtDoodle;
            AppCompatImageView txtDoodle = ViewBindings.findChildViewById(rootView, id);
            if (txtDoodle == null) {
                break missingId;
            }
            id = R.id.ivEraser;
            AppCompatImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
            if (ivEraser == null) {
                break missingId;
            }
            id = R.id.ivDrawPen;
            AppCompatImageView ivDrawPen = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawPen == null) {
                break missingId;
            }
            id = R.id.listDoodleRainbow;
            RecyclerView listDoodleRainbow = ViewBindings.findChildViewById(rootView, id);
            if (listDoodleRainbow == null) {
                break missingId;
            }
            id = R.id.listColorDoodle;
            RecyclerView listColorDoodle = ViewBindings.findChildViewById(rootView, id);
            if (listColorDoodle == null) {
                break missingId;
            }
            id = R.id.rvDoodlePaint;
            RecyclerView rvDoodlePaint = ViewBindings.findChildViewById(rootView, id);
            if (rvDoodlePaint == null) {
                break missingId;
            }
            id = R.id.seekbar_doodle;
            AppCompatSeekBar seekbarDoodle = ViewBindings.findChildViewById(rootView, id);
            if (seekbarDoodle == null) {
                break missingId;
            }
            id = R.id.tvDoodle;
            AppCompatTextView tvDoodle = ViewBindings.findChildViewById(rootView, id);
            if (tvDoodle == null) {
                break missingId;
            }
            id = R.id.actvUnlockAll;
            LinearLayout actvUnlockAll = ViewBindings.findChildViewById(rootView, id);
            if (actvUnlockAll == null) {
                break missingId;
            }
            // Runs only after all 17 lookups succeeded; the cast still throws ClassCastException
            // if the layout's top view is not a LinearLayout.
            return new FragmentDoodleViewDialogBinding((LinearLayout) rootView, strokeSeekBar, colorContainer, rainbowContainer, colorPickerButton, clUnlockAll, unlockPanel, unlockBanner, editorControls, txtDoodle, ivEraser, ivDrawPen, listDoodleRainbow, listColorDoodle, rvDoodlePaint, seekbarDoodle, tvDoodle, actvUnlockAll);
        }
        // getResourceName turns the stored number into a name of the form package:id/entry, so a
        // missing colorContainer is reported with id/colorContainer in the message, pointing at
        // the exact XML view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
