package com.syneno.snapcial.glasseffects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elvalia.lyrebirdlibrary.Parameter;
import com.syneno.SpiralRoot;
import com.syneno.canvastext.CanvasTextView;
import com.syneno.canvastext.CustomSnapcialRelativeLayout;
import com.syneno.canvastext.TextData;
import com.syneno.collagelib.Utility;
import com.syneno.gallerylib.GalleryUtility;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.MainActivity;
import com.syneno.snapcial.R;
import com.syneno.snapcial.snapcialads.OnSnapcialAdsFinished;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Editing screen for the glass collage. All toolbar and panel taps come through myClickHandler,
 * which changes visibility, selection flags on collageView and the text overlay in canvasLayout.
 */
@SuppressLint("NewApi")
public class GlassCollage extends SpiralRoot implements OnSnapcialAdsFinished {
    public static final int DEFAULT_BLUR_LEVEL;
    public LinearLayout bottomLayout;
    public Parameter parameter;
    public GlassStickerView collageView;
    public int canvasHeight;
    public RelativeLayout rootLayout;
    public AppCompatImageView[] toolIcons;
    public int canvasWidth2;
    public TextView titleText;
    public FirebaseAnalytics analytics;
    public ThumbnailAdapter colorAdapter;
    public CustomSnapcialRelativeLayout canvasLayout;
    public FilterAdapter stickerAdapter;
    public AppCompatEditText editText;
    public RecyclerView fontList;
    public RecyclerView shapeList;
    public RecyclerView stickerList;
    public RecyclerView editorColorList;
    public RecyclerView colorList;
    public ImageView backIcon;
    public AppCompatTextView titleText2;
    public ImageView doneStickerIcon;
    public RelativeLayout shapeLayout;
    public RelativeLayout bottomLayout2;
    public RelativeLayout colorPanel;
    public RelativeLayout bottomLayout3;
    public RelativeLayout bottomBar;
    public LinearLayout bottomPanel;
    public LinearLayout actionBar;
    public RelativeLayout buttonViewLayout;
    public AppCompatImageView undoButton;
    public AppCompatImageView redoButton;
    public Bundle extras = new Bundle();
    public Boolean initialized;
    public float canvasWidth;
    public float ratioHeight;
    /**
     * Empty means new text is being added. Otherwise it is the id of the TextData being replaced.
     */
    public String currentPath;
    public Integer baseHeight;
    public Boolean hasChanges;
    public Boolean adShown;
    /**
     * An empty string means the default font is kept.
     */
    public String fontName;
    /**
     * 0 means no colour was chosen.
     */
    public Integer colorRes;
    public final ArrayList items;
    public final Parameter defaultParameter;
    public Bitmap backgroundBitmap;
    public final Bitmap[] bitmapArray;
    public final Boolean[] cellStates;
    public Bitmap overlayBitmap;
    public final ArrayList<Boolean> checkedStates;
    public final HashMap<Integer, Boolean> itemStates;

    /**
     * Dispatches on the tapped view's id. The imgReverse check stands apart from the else-if chain
     * that follows, so that chain is still evaluated afterwards and matches nothing.
     * GalleryUtility.onClickHandled() runs once at the end for every tap, whichever branch was
     * taken.
     */
    public void myClickHandler(View view) {
        if (view.getId() == R.id.imgReverse) {
            extras = new Bundle();
            extras.putString("menu", "reverse_shape");
            analytics.logEvent("GlassEffectScreen", extras);
            // Each tap flips collageView.dragging, so two taps restore the previous state.
            collageView.dragging = !collageView.dragging;
            colorList.setVisibility(View.GONE);
            buttonViewLayout.setVisibility(View.GONE);
            collageView.invalidate();
            if (MainActivity.isNightMode) {
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
            } else {
                titleText.setTextColor(getResources().getColor(R.color.black));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        }
        if (view.getId() == R.id.buttonMirrorText) {
            editText.setText("");
            editText.clearFocus();
            backIcon.setVisibility(View.VISIBLE);
            doneStickerIcon.setVisibility(View.VISIBLE);
            bottomLayout2.setVisibility(View.VISIBLE);
            bottomLayout2.bringToFront();
            editText.requestFocus();
            collageView.invalidate();
            currentPath = "";
            editText.setText("");
            colorPanel.setVisibility(View.VISIBLE);
            colorPanel.bringToFront();
            // canvasLayout is created and added to rootLayout only on the first tap. Later taps
            // keep it and just deselect every existing text view.
            if (canvasLayout == null) {
                canvasLayout = new CustomSnapcialRelativeLayout(GlassCollage.this, items, collageView.drawMatrix, new GlassTextListener(this));
                rootLayout.addView(canvasLayout);
            } else {
                if (canvasLayout.textViews != null) {
                    for (Object obj : canvasLayout.textViews) {
                        adShown = false;
                        currentPath = "";
                        CanvasTextView textView = (CanvasTextView) obj;
                        textView.setTextSelected(false);
                    }
                }
            }
            bottomLayout2.setVisibility(View.VISIBLE);
            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            bottomLayout2.requestFocus();
            // showSoftInput only acts on a view that already holds focus. The call is therefore
            // posted 100 ms after focus is requested rather than made right away.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(editText, 0);
                }
            }, 100);

            float heightActionBar = 0;
            TypedValue tv = new TypedValue();
            // heightActionBar stays 0 when the theme has no actionBarSize. In that case only the
            // _5sdp margin is reserved.
            if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                heightActionBar = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

            }

            float editeTextHeight = heightActionBar + getResources().getDimension(R.dimen._5sdp);


            bottomPanel.getLayoutParams().height = (int) (collageView.viewBounds.height() - editeTextHeight);

            final View rootView = this.getWindow().getDecorView().getRootView();
            // Half the reserved height plus a third of the root view height. For example, 183 px
            // reserved and a root of 2400 give 91.5 + 800, stored as 891. rootView.getHeight() is
            // 0 before the first layout.
            actionBar.getLayoutParams().height = (int) (editeTextHeight / 2 + rootView.getHeight() / 3);

            // Watches the keyboard: once it closes, the typed text is added or the selected text is replaced
            actionBar.getViewTreeObserver().addOnGlobalLayoutListener(

                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        // Detects the keyboard from the visible display frame. baseHeight keeps
                        // the largest frame bottom seen, and difference is how much of it is
                        // currently covered. For example, a bottom of 2000 with the keyboard
                        // closed and 1200 with it open gives 800. baseHeight, hasChanges, adShown,
                        // currentPath, fontName and colorRes must all be non-null before this
                        // runs, because they are unboxed or dereferenced here.
                        public void onGlobalLayout() {

                            Rect r = new Rect();
                            rootView.getWindowVisibleDisplayFrame(r);
                            int currentRootHeight = r.bottom;
                            // baseHeight only ever grows, so a shrinking frame never lowers the
                            // reference.
                            if (currentRootHeight > baseHeight)
                                baseHeight = r.bottom;

                            int difference = baseHeight - currentRootHeight;

                            // The first time the frame shrinks after the listener is attached, the
                            // keyboard is taken as opened. The field is cleared and nothing is
                            // committed.
                            if (!hasChanges) {
                                if (difference > 0) {
                                    hasChanges = true;
                                    editText.requestFocus();
                                    editText.setText("");
                                }
                            } else {
                                // While adShown is set, the next non-zero difference only clears
                                // the flag and refocuses the field. No text is committed on that
                                // pass.
                                if (adShown) {
                                    if (difference != 0) {
                                        adShown = false;
                                        editText.requestFocus();
                                    }
                                } else if (difference == 0) {
                                    // difference 0 means the keyboard has closed. Typed text is
                                    // committed here. Empty input commits nothing and only
                                    // restores the panels below.
                                    String input = editText.getText().toString();
                                    if (!input.isEmpty()) {
                                        editText.setText("");
                                        // A non-empty currentPath is the id of the TextData being
                                        // edited, so that entry is replaced. An empty currentPath
                                        // adds a new text instead.
                                        if (!currentPath.isEmpty()) {
                                            int i = 0;
                                            for (TextData textData : (ArrayList<TextData>) canvasLayout.textDataList) {
                                                if (textData.id.equals(currentPath)) {
                                                    // Clearing currentPath on the first match stops any
                                                    // later entry with the same id from being replaced
                                                    // too, since later ids are compared against "".
                                                    currentPath = "";
                                                    // The replacement is built from the matched entry
                                                    // and the new input. fontName and colorRes are
                                                    // applied only when the user picked them.
                                                    TextData newTextData = new TextData(textData, input);
                                                    if (!fontName.isEmpty())
                                                        newTextData.setFont(GlassCollage.this, fontName);
                                                    // A resource id of 0 is never valid, so 0 serves as
                                                    // "no colour chosen". Passing it to getColor would
                                                    // throw.
                                                    if (colorRes != 0)
                                                        newTextData.textPaint.setColor(getResources().getColor(colorRes));

                                                    // i is the position of textData in textDataList, so
                                                    // set() swaps the entry in place. The new object is
                                                    // then also handed to addTextData.
                                                    canvasLayout.textDataList.set(i, newTextData);
                                                    canvasLayout.invalidate();
                                                    canvasLayout.addTextData(newTextData);
                                                }
                                                i++;
                                            }
                                        } else {
                                            TextData textData = new TextData();
                                            if (!fontName.isEmpty())
                                                textData.setFont(GlassCollage.this, fontName);
                                            if (colorRes != 0)
                                                textData.textPaint.setColor(getResources().getColor(colorRes));


                                            Rect rect = new Rect();
                                            textData.textPaint.getTextBounds(input, 0, input.length(), rect);
                                            // Centres the text on the canvas. For example, a
                                            // canvas width of 1080 and text 300 wide give xPos 540
                                            // - 150 = 390. A height of 1920 and text 60 high give
                                            // yPos 960 - 30 = 930. rect.width() / 2 is integer
                                            // division, so odd sizes lose half a pixel.
                                            textData.xPos = canvasWidth2 / 2.0f - rect.width() / 2;
                                            textData.yPos = canvasHeight / 2.0f - rect.height() / 2;
                                            textData.message = input;
                                            canvasLayout.addTextData(textData);
                                            canvasLayout.invalidate();
                                        }
                                        colorPanel.setVisibility(View.GONE);
                                        bottomPanel.setVisibility(View.VISIBLE);
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        bottomLayout2.requestFocus();
                                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                                    }
                                    // Runs whether or not text was entered, so closing the
                                    // keyboard always swaps the colour panel back for the bottom
                                    // panel.
                                    colorPanel.setVisibility(View.GONE);
                                    bottomPanel.setVisibility(View.VISIBLE);
                                } else {
                                    // The keyboard is still covering part of the window, so the
                                    // colour panel stays above it.
                                    colorPanel.setVisibility(View.VISIBLE);
                                    bottomPanel.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

        } else if (view.getId() == R.id.actionBottomAddText) {
            // Assumes canvasLayout already exists, which only happens once buttonMirrorText has
            // been tapped.
            if (canvasLayout.textViews != null) {
                for (Object obj : canvasLayout.textViews) {
                    adShown = false;
                    currentPath = "";
                    CanvasTextView textView = (CanvasTextView) obj;
                    textView.editing = false;
                    textView.setTextSelected(false);
                }
            }
            // Focus is dropped and requested again after the field is made focusable, so it holds
            // focus when the delayed showSoftInput runs.
            editText.clearFocus();
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(editText, 0);
                }
            }, 100);

        } else if (view.getId() == R.id.actionEditorFonts) {
            undoButton.setImageResource(R.drawable.font_black);
            undoButton.setBackgroundResource(R.drawable.half_circle_left_font_selected);
            redoButton.setBackgroundResource(R.drawable.half_circle_right_color);
            fontList.setVisibility(View.VISIBLE);
            editorColorList.setVisibility(View.GONE);
        } else if (view.getId() == R.id.actionEditorColor) {
            undoButton.setImageResource(R.drawable.font);
            redoButton.setBackgroundResource(R.drawable.half_circle_right_color_selected);
            undoButton.setBackgroundResource(R.drawable.half_circle_left_font);
            fontList.setVisibility(View.GONE);
            editorColorList.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.buttonTextLayout) {
            Intent intent = new Intent(this, GlassCustomTextStickerActivity.class);
            startActivityForResult(intent, 101);
        } else if (view.getId() == R.id.imgRotate) {
            extras = new Bundle();
            extras.putString("menu", "rotate");
            analytics.logEvent("GlassEffectScreen", extras);
            colorList.setVisibility(View.GONE);
            buttonViewLayout.setVisibility(View.GONE);
            GlassStickerView stickerView = collageView;
            // animating is set by the shape button. In that mode the background bitmap is rotated.
            // Otherwise a selected cell 0 is rotated instead.
            if (stickerView.animating) {
                // Rotates the source bitmap by 90 degrees and computes the scale that fits it into the shape bounds
                float[] values = stickerView.matrixValues;
                try {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    Bitmap bitmap = backgroundBitmap;
                    // A 90-degree rotation swaps the dimensions, so an 800x600 source becomes
                    // 600x800. The last argument enables filtering.
                    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), backgroundBitmap.getHeight(), matrix, true);
                    // The copy is taken before the intermediate bitmap is recycled. If either
                    // allocation fails, backgroundBitmap keeps the previous image.
                    Bitmap rotatedCopy = rotated.copy(rotated.getConfig(), true);
                    rotated.recycle();
                    backgroundBitmap = rotatedCopy;
                    // Indices 0, 2, 4 and 5 are scale X, translate X, scale Y and translate Y in
                    // Matrix.getValues order. The result is the far edge of the rotated bitmap in
                    // view coordinates.
                    int width = (int) (values[2] + values[0] * rotatedCopy.getWidth());
                    int height = (int) (values[5] + values[4] * backgroundBitmap.getHeight());
                    RectF bounds = stickerView.shapeBounds;
                    float scale = bounds.width() / width;
                    float scaleY = bounds.height() / height;
                    // The larger of the two scales is used, so the image covers the shape bounds
                    // in both directions. For example, bounds of 600x400 with width 300 and height
                    // 400 give scales 2 and 1, so 2 is used. The offsets are then (600 - 600) / 2
                    // = 0 and (800 - 400) / 2 = 200, which centres the overflow.
                    if (scale < scaleY) {
                        scale = scaleY;
                    }
                    float offsetY = (height * scale - bounds.height()) / 2.0f;
                    float offsetX = (width * scale - bounds.width()) / 2.0f;
                    Matrix fitMatrix = new Matrix();
                    fitMatrix.reset();
                    fitMatrix.postScale(scale, scale);
                    fitMatrix.postTranslate(bounds.left - offsetX, bounds.top - offsetY);
                    stickerView.invalidate();
                } catch (OutOfMemoryError | NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (stickerView.activeCells[0]) {
                stickerView.rotateActiveCell();
            }
            if (MainActivity.isNightMode) {
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
            } else {
                titleText.setTextColor(getResources().getColor(R.color.black));
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            }
        } else {
            // This local array shadows the field. Slot 0 holds the main bitmap, and cell 0 is only
            // deselected once it is loaded.
            final Bitmap[] bitmapArray = this.bitmapArray;
            // Done closes the panel and keeps the current checked states and parameter.
            if (view.getId() == R.id.img_done) {
                colorAdapter.notifyDataSetChanged();
                stickerAdapter.notifyDataSetChanged();
                bottomLayout.setVisibility(View.GONE);

                collageView.animating = false;
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }
                collageView.invalidate();
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.GONE);
                findViewById(R.id.layoutClose).setVisibility(View.GONE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                colorList.setVisibility(View.GONE);
                titleText2.setText("");
                if (!MainActivity.isNightMode) {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    titleText.setTextColor(getResources().getColor(R.color.white));
                }

                if (MainActivity.isNightMode) {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                } else {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }

            } else if (view.getId() == R.id.img_close) {
                colorAdapter.notifyDataSetChanged();
                stickerAdapter.notifyDataSetChanged();
                bottomLayout.setVisibility(View.GONE);

                collageView.animating = false;
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }


                // Each element is set in place, so the list keeps its size and stays aligned with
                // the items it marks.
                for (int i = 0; i < checkedStates.size(); i++)
                    checkedStates.set(i, false);
                collageView.invalidate();
                if (parameter.a(defaultParameter)) {
                    parameter.b(defaultParameter);
                }
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.GONE);
                findViewById(R.id.layoutClose).setVisibility(View.GONE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.VISIBLE);
                stickerList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                colorList.setVisibility(View.GONE);
                titleText2.setText("");
                if (!MainActivity.isNightMode) {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    titleText.setTextColor(getResources().getColor(R.color.white));
                }

                if (MainActivity.isNightMode) {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                } else {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }

            } else if (view.getId() == R.id.buttonRatioLayout) {
                extras = new Bundle();
                extras.putString("menu", "ratio");
                analytics.logEvent("GlassEffectScreen", extras);
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                titleText2.setText("Ratio");
                if (!MainActivity.isNightMode) {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                }

            } else if (view.getId() == R.id.buttonGlassStickerLayout) {
                extras = new Bundle();
                extras.putString("menu", "stickers");
                analytics.logEvent("GlassEffectScreen", extras);
                // Every cell is deselected and animating is cleared, so sticker mode never
                // coexists with a selected cell or shape mode.
                for (int i = 0; i < collageView.activeCells.length; i++) {
                    collageView.activeCells[i] = false;
                }
                stickerList.setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                titleText2.setText("Sticker");
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }

                stickerAdapter.notifyDataSetChanged();
                collageView.animating = false;
                collageView.invalidate();
            } else if (view.getId() == R.id.buttonGlassShapeLayout) {
                if (MainActivity.isNightMode) {
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.recycler_bg_black)));
                } else {
                    titleText.setTextColor(getResources().getColor(R.color.black));
                    findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                }

                extras = new Bundle();
                extras.putString("menu", "shape");
                analytics.logEvent("GlassEffectScreen", extras);
                // Entering shape mode sets animating. Rotate then acts on the background bitmap
                // instead of a cell.
                collageView.animating = true;
                if (bitmapArray[0] != null) {
                    collageView.activeCells[0] = false;
                }

                collageView.invalidate();
                shapeList.setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                titleText2.setText("Shape");
            } else if (view.getId() == R.id.btnColor) {
                extras = new Bundle();
                extras.putString("menu", "color");
                analytics.logEvent("GlassEffectScreen", extras);
                stickerList.setVisibility(View.GONE);
                shapeList.setVisibility(View.GONE);
                colorList.setVisibility(View.VISIBLE);
                findViewById(R.id.layoutClose).setVisibility(View.VISIBLE);
                findViewById(R.id.layoutBtnSticker).setVisibility(View.GONE);
                findViewById(R.id.collage_ratio_horizontalScrollView).setVisibility(View.GONE);
                titleText2.setText("Color");
                // The title turns white here whatever the night mode. Done and Close set it back
                // according to MainActivity.isNightMode.
                titleText.setTextColor(getResources().getColor(R.color.white));
                findViewById(R.id.btnColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_tool_dark_press)));
                findViewById(R.id.ivColor).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bg_tool_dark_press)));
            } else if (view.getId() == R.id.button_save_collage_image) {
                extras = new Bundle();
                extras.putString("menu", "save");
                analytics.logEvent("GlassEffectScreen", extras);
                checkWatermarkReward();
            } else if (view.getId() == R.id.button_cancel_collage_image) {
                extras = new Bundle();
                extras.putString("on_back_pressed", "save");
                analytics.logEvent("GlassEffectScreen", extras);
                onBackPressed();
            } else {
                // Ratio buttons touch the ad container only for the free version. It is hidden for
                // 1:2, 2:3, 3:4 and 4:5 and shown for every other ratio.
                SnapcialPro snapcialPro = SnapcialPro.SNAPCIAL_FREE;
                if (view.getId() == R.id.buttonGlass11) {
                    String str = "_1:1";
                    extras = new Bundle();
                    // The leading underscore is stripped before logging, so "_16:9" is sent as
                    // "16:9".
                    extras.putString("ratio", str.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    // canvasWidth and ratioHeight hold the two parts of the ratio, not pixels.
                    // rebuildCollage is passed canvasWidth2. The index given to selectRatioButton
                    // runs from 0 to 10 in the order of these branches.
                    canvasWidth = 1.0f;
                    ratioHeight = 1.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(0);
                } else if (view.getId() == R.id.button21) {
                    String str2 = "_2:1";
                    extras = new Bundle();
                    extras.putString("ratio", str2.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 2.0f;
                    ratioHeight = 1.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(1);
                } else if (view.getId() == R.id.button12) {
                    String str3 = "_1:2";
                    extras = new Bundle();
                    extras.putString("ratio", str3.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 1.0f;
                    ratioHeight = 2.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(2);
                } else if (view.getId() == R.id.button42) {
                    // This button sets, logs and stores the ratio 3:2 and uses index 3.
                    String str4 = "_3:2";
                    extras = new Bundle();
                    extras.putString("ratio", str4.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 3.0f;
                    ratioHeight = 2.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(3);
                } else if (view.getId() == R.id.button23) {
                    String str5 = "_2:3";
                    extras = new Bundle();
                    extras.putString("ratio", str5.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 2.0f;
                    ratioHeight = 3.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(4);
                } else if (view.getId() == R.id.button43) {
                    String str6 = "_4:3";
                    extras = new Bundle();
                    extras.putString("ratio", str6.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 4.0f;
                    ratioHeight = 3.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(5);
                } else if (view.getId() == R.id.button34) {
                    String str7 = "_3:4";
                    extras = new Bundle();
                    extras.putString("ratio", str7.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 3.0f;
                    ratioHeight = 4.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(6);
                } else if (view.getId() == R.id.button45) {
                    String str8 = "_4:5";
                    extras = new Bundle();
                    extras.putString("ratio", str8.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.GONE);
                    }
                    canvasWidth = 4.0f;
                    ratioHeight = 5.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(7);
                } else if (view.getId() == R.id.buttonGlass57) {
                    String str9 = "_5:7";
                    extras = new Bundle();
                    extras.putString("ratio", str9.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 5.0f;
                    ratioHeight = 7.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(8);
                } else if (view.getId() == R.id.buttonGlass169) {
                    String str10 = "_16:9";
                    extras = new Bundle();
                    extras.putString("ratio", str10.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 16.0f;
                    ratioHeight = 9.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(9);
                } else if (view.getId() == R.id.buttonGlass916) {
                    String str11 = "_9:16";
                    extras = new Bundle();
                    extras.putString("ratio", str11.replace("_", ""));
                    analytics.logEvent("GlassEffectScreen", extras);
                    if (Utility.proVersion == snapcialPro) {
                        findViewById(R.id.ads_container_temp).setVisibility(View.VISIBLE);
                    }
                    canvasWidth = 9.0f;
                    ratioHeight = 16.0f;
                    GlassStickerView.rebuildCollage(collageView, canvasWidth2);
                    selectRatioButton(10);
                }
            }
        }
        GalleryUtility.onClickHandled();
    }
}
