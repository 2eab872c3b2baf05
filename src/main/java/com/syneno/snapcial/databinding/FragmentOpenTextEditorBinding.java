/*
 * Wraps the inflated fragment_open_text_editor layout, exposing 58 of its child views (buttons,
 * tab layouts, sliders, text and image views, lists and a ColorSeekBar) as typed final fields next
 * to the root. Both inflate overloads create the view tree and pass its root to bind, which can
 * also be called on an existing view. bind looks up every id in the same order as the
 * constructor's parameters and stops at the first one it cannot find, throwing with that id's
 * resource name. The instance is built only once every lookup succeeds. No state is kept besides
 * the references, so an instance reflects only the views it was bound from.
 */
package com.syneno.snapcial.databinding;

import com.syneno.common_libs.ColorSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.syneno.snapcial.R;

/**
 * Every field is public, final and set once in the constructor. Code that edits the text or reads
 * slider values therefore works on the exact views this instance was built with.
 */
public final class FragmentOpenTextEditorBinding implements ViewBinding {
    /**
     * The layout's outermost view, the same object bind received, cast to LinearLayout; getRoot
     * returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnColor;

    @NonNull
    public final AppCompatButton btnAlign;

    @NonNull
    public final AppCompatButton btnDefault;

    /**
     * colorTabLayout, tabBoldView, tabItalicView and tabTextOptions are the four TabLayout
     * children. Each is found by its own id, so if two shared an id, both lookups would return the
     * first match found.
     */
    @NonNull
    public final TabLayout colorTabLayout;

    @NonNull
    public final LinearLayout editorPanel;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final LinearLayout keyboardTab;

    @NonNull
    public final LinearLayout styleTab;

    @NonNull
    public final LinearLayout colorTab;

    @NonNull
    public final LinearLayout panel;

    @NonNull
    public final LinearLayout anchorView;

    @NonNull
    public final LinearLayout selectedBackground;

    @NonNull
    public final TabLayout tabBoldView;

    @NonNull
    public final TabLayout tabItalicView;

    @NonNull
    public final AppCompatImageView actionKeyBoard;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * The six Slider fields are Material sliders. This class only stores them, so any range, step
     * or listener comes from the layout or from the code using the binding.
     */
    @NonNull
    public final Slider sliderTextSize;

    /**
     * The txt...Progress fields are plain AppCompatTextViews; this class never sets their text, so
     * they show whatever the layout or the using code puts there.
     */
    @NonNull
    public final AppCompatTextView txtSizeProgress;

    @NonNull
    public final AppCompatImageView actionColor;

    @NonNull
    public final AppCompatImageView actionAlign;

    @NonNull
    public final AppCompatImageView actionFonts;

    @NonNull
    public final LinearLayout layoutTextEditor;

    @NonNull
    public final LinearLayout layoutEditView;

    @NonNull
    public final AppCompatImageView actionClose;

    @NonNull
    public final AppCompatImageView actionDone;

    @NonNull
    public final AppCompatImageView actionBold;

    @NonNull
    public final AppCompatImageView actionItalic;

    @NonNull
    public final AppCompatImageView actionUnderLine;

    @NonNull
    public final AppCompatImageView actionStrokeThrough;

    @NonNull
    public final Slider sliderBorder;

    @NonNull
    public final Slider sliderShadowX;

    @NonNull
    public final Slider sliderShadowY;

    @NonNull
    public final Slider sliderShadowRadius;

    @NonNull
    public final Slider sliderOpacity;

    @NonNull
    public final Slider sliderShadowOpacityRadius;

    @NonNull
    public final TabLayout tabTextOptions;

    @NonNull
    public final AppCompatImageView ivFontStore;

    @NonNull
    public final ColorSeekBar colorBackground;

    @NonNull
    public final AppCompatTextView txtShadowRadiusOpacityProgress;

    @NonNull
    public final AppCompatTextView txtOpacityProgress;

    @NonNull
    public final AppCompatTextView txtShadowRadiusProgress;

    @NonNull
    public final AppCompatTextView txtShadowYProgress;

    @NonNull
    public final AppCompatTextView txtShadowXProgress;

    @NonNull
    public final AppCompatTextView txtBorderProgress;

    /**
     * rcvFonts and rcvColor are handed over without an adapter or layout manager. Whoever uses the
     * binding must set both before either list shows anything.
     */
    @NonNull
    public final RecyclerView rcvFonts;

    @NonNull
    public final RecyclerView rcvColor;

    @NonNull
    public final LinearLayout layoutTextOptions;

    @NonNull
    public final AppCompatImageView iconTextSize;

    @NonNull
    public final LinearLayout nsvShadow;

    @NonNull
    public final AppCompatTextView txtBorderName;

    @NonNull
    public final AppCompatImageView iconShadowRadius;

    @NonNull
    public final AppCompatTextView txtShadowY;

    @NonNull
    public final LinearLayout viewDevinder;

    @NonNull
    public final AppCompatTextView txtShadowX;

    @NonNull
    public final AppCompatImageView iconShadowOpacityRadius;

    @NonNull
    public final AppCompatTextView txtOpacity;

    /**
     * confirmButton is declared as a LinearLayout, not a button, so clicks on it need a listener
     * set on that layout itself.
     */
    @NonNull
    public final LinearLayout confirmButton;

    @NonNull
    public final AppCompatImageView doneButton;

    /**
     * Stores references only, with no null or type checks; bind is the caller that guarantees each
     * one was found. With 59 parameters, many of the same type, the argument order must follow
     * this list exactly, since swapping two AppCompatImageView or LinearLayout arguments still
     * compiles.
     */
    public FragmentOpenTextEditorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnColor,
            @NonNull AppCompatButton btnAlign,
            @NonNull AppCompatButton btnDefault,
            @NonNull TabLayout colorTabLayout,
            @NonNull LinearLayout editorPanel,
            @NonNull LinearLayout toolbarLayout,
            @NonNull LinearLayout keyboardTab,
            @NonNull LinearLayout styleTab,
            @NonNull LinearLayout colorTab,
            @NonNull LinearLayout panel,
            @NonNull LinearLayout anchorView,
            @NonNull LinearLayout selectedBackground,
            @NonNull TabLayout tabBoldView,
            @NonNull TabLayout tabItalicView,
            @NonNull AppCompatImageView actionKeyBoard,
            @NonNull AppCompatEditText editText,
            @NonNull Slider sliderTextSize,
            @NonNull AppCompatTextView txtSizeProgress,
            @NonNull AppCompatImageView actionColor,
            @NonNull AppCompatImageView actionAlign,
            @NonNull AppCompatImageView actionFonts,
            @NonNull LinearLayout layoutTextEditor,
            @NonNull LinearLayout layoutEditView,
            @NonNull AppCompatImageView actionClose,
            @NonNull AppCompatImageView actionDone,
            @NonNull AppCompatImageView actionBold,
            @NonNull AppCompatImageView actionItalic,
            @NonNull AppCompatImageView actionUnderLine,
            @NonNull AppCompatImageView actionStrokeThrough,
            @NonNull Slider sliderBorder,
            @NonNull Slider sliderShadowX,
            @NonNull Slider sliderShadowY,
            @NonNull Slider sliderShadowRadius,
            @NonNull Slider sliderOpacity,
            @NonNull Slider sliderShadowOpacityRadius,
            @NonNull TabLayout tabTextOptions,
            @NonNull AppCompatImageView ivFontStore,
            @NonNull ColorSeekBar colorBackground,
            @NonNull AppCompatTextView txtShadowRadiusOpacityProgress,
            @NonNull AppCompatTextView txtOpacityProgress,
            @NonNull AppCompatTextView txtShadowRadiusProgress,
            @NonNull AppCompatTextView txtShadowYProgress,
            @NonNull AppCompatTextView txtShadowXProgress,
            @NonNull AppCompatTextView txtBorderProgress,
            @NonNull RecyclerView rcvFonts,
            @NonNull RecyclerView rcvColor,
            @NonNull LinearLayout layoutTextOptions,
            @NonNull AppCompatImageView iconTextSize,
            @NonNull LinearLayout nsvShadow,
            @NonNull AppCompatTextView txtBorderName,
            @NonNull AppCompatImageView iconShadowRadius,
            @NonNull AppCompatTextView txtShadowY,
            @NonNull LinearLayout viewDevinder,
            @NonNull AppCompatTextView txtShadowX,
            @NonNull AppCompatImageView iconShadowOpacityRadius,
            @NonNull AppCompatTextView txtOpacity,
            @NonNull LinearLayout confirmButton,
            @NonNull AppCompatImageView doneButton) {
        // The assignments mirror the parameter list one to one. Adding a view means a new field, a
        // new parameter, a new assignment, and a new lookup and argument in bind, all in matching
        // positions.
        this.rootView = rootView;
        this.btnColor = btnColor;
        this.btnAlign = btnAlign;
        this.btnDefault = btnDefault;
        this.colorTabLayout = colorTabLayout;
        this.editorPanel = editorPanel;
        this.toolbarLayout = toolbarLayout;
        this.keyboardTab = keyboardTab;
        this.styleTab = styleTab;
        this.colorTab = colorTab;
        this.panel = panel;
        this.anchorView = anchorView;
        this.selectedBackground = selectedBackground;
        this.tabBoldView = tabBoldView;
        this.tabItalicView = tabItalicView;
        this.actionKeyBoard = actionKeyBoard;
        this.editText = editText;
        this.sliderTextSize = sliderTextSize;
        this.txtSizeProgress = txtSizeProgress;
        this.actionColor = actionColor;
        this.actionAlign = actionAlign;
        this.actionFonts = actionFonts;
        this.layoutTextEditor = layoutTextEditor;
        this.layoutEditView = layoutEditView;
        this.actionClose = actionClose;
        this.actionDone = actionDone;
        this.actionBold = actionBold;
        this.actionItalic = actionItalic;
        this.actionUnderLine = actionUnderLine;
        this.actionStrokeThrough = actionStrokeThrough;
        this.sliderBorder = sliderBorder;
        this.sliderShadowX = sliderShadowX;
        this.sliderShadowY = sliderShadowY;
        this.sliderShadowRadius = sliderShadowRadius;
        this.sliderOpacity = sliderOpacity;
        this.sliderShadowOpacityRadius = sliderShadowOpacityRadius;
        this.tabTextOptions = tabTextOptions;
        this.ivFontStore = ivFontStore;
        this.colorBackground = colorBackground;
        this.txtShadowRadiusOpacityProgress = txtShadowRadiusOpacityProgress;
        this.txtOpacityProgress = txtOpacityProgress;
        this.txtShadowRadiusProgress = txtShadowRadiusProgress;
        this.txtShadowYProgress = txtShadowYProgress;
        this.txtShadowXProgress = txtShadowXProgress;
        this.txtBorderProgress = txtBorderProgress;
        this.rcvFonts = rcvFonts;
        this.rcvColor = rcvColor;
        this.layoutTextOptions = layoutTextOptions;
        this.iconTextSize = iconTextSize;
        this.nsvShadow = nsvShadow;
        this.txtBorderName = txtBorderName;
        this.iconShadowRadius = iconShadowRadius;
        this.txtShadowY = txtShadowY;
        this.viewDevinder = viewDevinder;
        this.txtShadowX = txtShadowX;
        this.iconShadowOpacityRadius = iconShadowOpacityRadius;
        this.txtOpacity = txtOpacity;
        this.confirmButton = confirmButton;
        this.doneButton = doneButton;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing ViewBinding's View return type so callers
     * need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the root is created without container layout params.
     */
    @NonNull
    public static FragmentOpenTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call builds a new, separate view tree and a new binding over it; nothing is reused
     * between calls.
     */
    @NonNull
    public static FragmentOpenTextEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater.inflate returns the parent,
        // not the new root. The parent is still passed so the root's layout params are resolved
        // against it.
        View root = inflater.inflate(R.layout.fragment_open_text_editor, parent, false);
        // Attaching by hand after inflation needs a non-null parent whenever attachToParent is
        // true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding the freshly inflated root means a layout that lacks any required id fails here,
        // at inflation, rather than later when a field is used.
        return bind(root);
    }

    /**
     * Can be called on any view that holds this layout's children, such as a root inflated
     * elsewhere. The root must be a LinearLayout for the final cast to pass.
     */
    @NonNull
    public static FragmentOpenTextEditorBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, named in the exception when it is missing.
        int id;
        // Any null result breaks out of this labelled block, so the return is reached only when
        // all 58 lookups succeed. For instance, if everything through editText is present but
        // sliderTextSize is missing, id holds R.id.sliderTextSize at the break. The message names
        // that id alone, even if later ones are missing too.
        missingId: {
            id = R.id.btnColor;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns the first view with the id. The typed local adds a
            // cast, so a view with this id but of another class throws ClassCastException instead
            // of breaking out.
            AppCompatButton btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }
            id = R.id.btnAlign;
            AppCompatButton btnAlign = ViewBindings.findChildViewById(rootView, id);
            if (btnAlign == null) {
                break missingId;
            }
            id = R.id.btnDefault;
            AppCompatButton btnDefault = ViewBindings.findChildViewById(rootView, id);
            if (btnDefault == null) {
                break missingId;
            }
            id = R.id.colorTabLayout;
            TabLayout colorTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorTabLayout == null) {
                break missingId;
            }
            // The binding keeps separate references to nested containers and to the views inside
            // them. Hiding or detaching a container such as editorPanel leaves the fields of its
            // children unchanged.
            id = R.id.editorPanel;
            LinearLayout editorPanel = ViewBindings.findChildViewById(rootView, id);
            if (editorPanel == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.keyboardTab;
            LinearLayout keyboardTab = ViewBindings.findChildViewById(rootView, id);
            if (keyboardTab == null) {
                break missingId;
            }
            id = R.id.styleTab;
            LinearLayout styleTab = ViewBindings.findChildViewById(rootView, id);
            if (styleTab == null) {
                break missingId;
            }
            id = R.id.colorTab;
            LinearLayout colorTab = ViewBindings.findChildViewById(rootView, id);
            if (colorTab == null) {
                break missingId;
            }
            id = R.id.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }
            id = R.id.anchorView;
            LinearLayout anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }
            id = R.id.selectedBackground;
            LinearLayout selectedBackground = ViewBindings.findChildViewById(rootView, id);
            if (selectedBackground == null) {
                break missingId;
            }
            id = R.id.tabBoldView;
            TabLayout tabBoldView = ViewBindings.findChildViewById(rootView, id);
            if (tabBoldView == null) {
                break missingId;
            }
            id = R.id.tabItalicView;
            TabLayout tabItalicView = ViewBindings.findChildViewById(rootView, id);
            if (tabItalicView == null) {
                break missingId;
            }
            id = R.id.actionKeyBoard;
            AppCompatImageView actionKeyBoard = ViewBindings.findChildViewById(rootView, id);
            if (actionKeyBoard == null) {
                break missingId;
            }
            id = R.id.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.sliderTextSize;
            Slider sliderTextSize = ViewBindings.findChildViewById(rootView, id);
            if (sliderTextSize == null) {
                break missingId;
            }
            id = R.id.txtSizeProgress;
            AppCompatTextView txtSizeProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtSizeProgress == null) {
                break missingId;
            }
            id = R.id.actionColor;
            AppCompatImageView actionColor = ViewBindings.findChildViewById(rootView, id);
            if (actionColor == null) {
                break missingId;
            }
            id = R.id.actionAlign;
            AppCompatImageView actionAlign = ViewBindings.findChildViewById(rootView, id);
            if (actionAlign == null) {
                break missingId;
            }
            id = R.id.actionFonts;
            AppCompatImageView actionFonts = ViewBindings.findChildViewById(rootView, id);
            if (actionFonts == null) {
                break missingId;
            }
            id = R.id.layoutTextEditor;
            LinearLayout layoutTextEditor = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextEditor == null) {
                break missingId;
            }
            id = R.id.layoutEditView;
            LinearLayout layoutEditView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditView == null) {
                break missingId;
            }
            id = R.id.actionClose;
            AppCompatImageView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose == null) {
                break missingId;
            }
            id = R.id.actionDone;
            AppCompatImageView actionDone = ViewBindings.findChildViewById(rootView, id);
            if (actionDone == null) {
                break missingId;
            }
            id = R.id.actionBold;
            AppCompatImageView actionBold = ViewBindings.findChildViewById(rootView, id);
            if (actionBold == null) {
                break missingId;
            }
            id = R.id.actionItalic;
            AppCompatImageView actionItalic = ViewBindings.findChildViewById(rootView, id);
            if (actionItalic == null) {
                break missingId;
            }
            id = R.id.actionUnderLine;
            AppCompatImageView actionUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (actionUnderLine == null) {
                break missingId;
            }
            id = R.id.actionStrokeThrough;
            AppCompatImageView actionStrokeThrough = ViewBindings.findChildViewById(rootView, id);
            if (actionStrokeThrough == null) {
                break missingId;
            }
            // The order of lookups does not affect the result when all views are present; it only
            // decides which id is named when several are missing.
            id = R.id.sliderBorder;
            Slider sliderBorder = ViewBindings.findChildViewById(rootView, id);
            if (sliderBorder == null) {
                break missingId;
            }
            id = R.id.sliderShadowX;
            Slider sliderShadowX = ViewBindings.findChildViewById(rootView, id);
            if (sliderShadowX == null) {
                break missingId;
            }
            id = R.id.sliderShadowY;
            Slider sliderShadowY = ViewBindings.findChildViewById(rootView, id);
            if (sliderShadowY == null) {
                break missingId;
            }
            id = R.id.sliderShadowRadius;
            Slider sliderShadowRadius = ViewBindings.findChildViewById(rootView, id);
            if (sliderShadowRadius == null) {
                break missingId;
            }
            id = R.id.sliderOpacity;
            Slider sliderOpacity = ViewBindings.findChildViewById(rootView, id);
            if (sliderOpacity == null) {
                break missingId;
            }
            id = R.id.sliderShadowOpacityRadius;
            Slider sliderShadowOpacityRadius = ViewBindings.findChildViewById(rootView, id);
            if (sliderShadowOpacityRadius == null) {
                break missingId;
            }
            id = R.id.tabTextOptions;
            TabLayout tabTextOptions = ViewBindings.findChildViewById(rootView, id);
            if (tabTextOptions == null) {
                break missingId;
            }
            id = R.id.ivFontStore;
            AppCompatImageView ivFontStore = ViewBindings.findChildViewById(rootView, id);
            if (ivFontStore == null) {
                break missingId;
            }
            // Unlike every other lookup, the id here is written in snake case while the field is
            // camel case. Renaming the id in the layout means changing this line too, and a
            // failure message would name color_background.
            id = R.id.color_background;
            ColorSeekBar colorBackground = ViewBindings.findChildViewById(rootView, id);
            if (colorBackground == null) {
                break missingId;
            }
            id = R.id.txtShadowRadiusOpacityProgress;
            AppCompatTextView txtShadowRadiusOpacityProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowRadiusOpacityProgress == null) {
                break missingId;
            }
            id = R.id.txtOpacityProgress;
            AppCompatTextView txtOpacityProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtOpacityProgress == null) {
                break missingId;
            }
            id = R.id.txtShadowRadiusProgress;
            AppCompatTextView txtShadowRadiusProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowRadiusProgress == null) {
                break missingId;
            }
            id = R.id.txtShadowYProgress;
            AppCompatTextView txtShadowYProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowYProgress == null) {
                break missingId;
            }
            id = R.id.txtShadowXProgress;
            AppCompatTextView txtShadowXProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowXProgress == null) {
                break missingId;
            }
            id = R.id.txtBorderProgress;
            AppCompatTextView txtBorderProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtBorderProgress == null) {
                break missingId;
            }
            id = R.id.rcvFonts;
            RecyclerView rcvFonts = ViewBindings.findChildViewById(rootView, id);
            if (rcvFonts == null) {
                break missingId;
            }
            id = R.id.rcvColor;
            RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
            if (rcvColor == null) {
                break missingId;
            }
            id = R.id.layoutTextOptions;
            LinearLayout layoutTextOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextOptions == null) {
                break missingId;
            }
            id = R.id.iconTextSize;
            AppCompatImageView iconTextSize = ViewBindings.findChildViewById(rootView, id);
            if (iconTextSize == null) {
                break missingId;
            }
            id = R.id.nsvShadow;
            LinearLayout nsvShadow = ViewBindings.findChildViewById(rootView, id);
            if (nsvShadow == null) {
                break missingId;
            }
            id = R.id.txtBorderName;
            AppCompatTextView txtBorderName = ViewBindings.findChildViewById(rootView, id);
            if (txtBorderName == null) {
                break missingId;
            }
            id = R.id.iconShadowRadius;
            AppCompatImageView iconShadowRadius = ViewBindings.findChildViewById(rootView, id);
            if (iconShadowRadius == null) {
                break missingId;
            }
            id = R.id.txtShadowY;
            AppCompatTextView txtShadowY = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowY == null) {
                break missingId;
            }
            id = R.id.viewDevinder;
            LinearLayout viewDevinder = ViewBindings.findChildViewById(rootView, id);
            if (viewDevinder == null) {
                break missingId;
            }
            id = R.id.txtShadowX;
            AppCompatTextView txtShadowX = ViewBindings.findChildViewById(rootView, id);
            if (txtShadowX == null) {
                break missingId;
            }
            id = R.id.iconShadowOpacityRadius;
            AppCompatImageView iconShadowOpacityRadius = ViewBindings.findChildViewById(rootView, id);
            if (iconShadowOpacityRadius == null) {
                break missingId;
            }
            id = R.id.txtOpacity;
            AppCompatTextView txtOpacity = ViewBindings.findChildViewById(rootView, id);
            if (txtOpacity == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            LinearLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // The last lookup; once doneButton is found, every constructor argument is a non-null
            // view.
            id = R.id.doneButton;
            AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order exactly. rootView is cast here,
            // after all lookups, so a root that is not a LinearLayout passes every check above and
            // fails only at this point.
            return new FragmentOpenTextEditorBinding((LinearLayout) rootView, btnColor, btnAlign, btnDefault, colorTabLayout, editorPanel, toolbarLayout, keyboardTab, styleTab, colorTab, panel, anchorView, selectedBackground, tabBoldView, tabItalicView, actionKeyBoard, editText, sliderTextSize, txtSizeProgress, actionColor, actionAlign, actionFonts, layoutTextEditor, layoutEditView, actionClose, actionDone, actionBold, actionItalic, actionUnderLine, actionStrokeThrough, sliderBorder, sliderShadowX, sliderShadowY, sliderShadowRadius, sliderOpacity, sliderShadowOpacityRadius, tabTextOptions, ivFontStore, colorBackground, txtShadowRadiusOpacityProgress, txtOpacityProgress, txtShadowRadiusProgress, txtShadowYProgress, txtShadowXProgress, txtBorderProgress, rcvFonts, rcvColor, layoutTextOptions, iconTextSize, nsvShadow, txtBorderName, iconShadowRadius, txtShadowY, viewDevinder, txtShadowX, iconShadowOpacityRadius, txtOpacity, confirmButton, doneButton);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name so the message identifies the view, and it throws
        // Resources.NotFoundException itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, so once that view is added to the layout, the
        // next missing one surfaces on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
