/*
 * Hosts a stack of CanvasTextView children, one per TextData, inside the text module of an
 * inflated layout, and keeps them in step with textDataList through the shared selectedIndex.
 * Every child gets the same four SnapcialListenerAdapter objects, each built around this layout,
 * for selection, removal, opening the editor and duplication, plus the single-tap listener given
 * to the constructor. Children change this layout's lists directly, for example when the close
 * handle removes a view. A down touch that reaches the layout itself while no child is selected is
 * reported through closeTextView.
 */
package com.syneno.canvastext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.syneno.snapcial.R;

import java.util.ArrayList;

import pelroro.CommonUtils2;
import pelroro.SnapcialListenerAdapter;

public class CustomSnapcialRelativeLayout extends RelativeLayout {
    public final Context context;
    public final SingleTap singleTapListener;
    public final RelativeLayout.LayoutParams layoutParams;
    public final RelativeLayout textModule;
    public final ArrayList textDataList;
    public final ArrayList textViews;
    public final ArrayList savedTextDataList;
    public int selectedIndex = 0;
    public DuplicationTextListener duplicationListener;
    public OpenEditorListener openEditorListener;
    public CloseTextView closeTextView;
    public Bitmap glassBitmap;
    public Bitmap scaleBitmap;
    public final SnapcialListenerAdapter selectionAdapter = new SnapcialListenerAdapter(this);
    public final SnapcialListenerAdapter openEditorAdapter = new SnapcialListenerAdapter(this);
    public final SnapcialListenerAdapter removeAdapter = new SnapcialListenerAdapter(this);
    public final SnapcialListenerAdapter duplicationAdapter = new SnapcialListenerAdapter(this);

    /**
     * Icons are loaded before the views are built because each CanvasTextView reads them:
     * glassBitmap becomes the close handle and scaleBitmap the resize handle.
     */
    public CustomSnapcialRelativeLayout(Context context, ArrayList<TextData> list, Matrix matrix, SingleTap singleTap) {
        super(context);
        this.context = context;
        this.singleTapListener = singleTap;
        loadBitmaps();
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_snapcial_canvas, this);
        this.textModule = (RelativeLayout) findViewById(R.id.snapcialTextModule);
        // -1 is MATCH_PARENT for both sizes, and verbs 15 and 14 with -1 (true) centre children
        // vertically and horizontally. One params object is shared by all children.
        this.layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.layoutParams.addRule(15, -1);
        this.layoutParams.addRule(14, -1);
        this.textViews = new ArrayList();
        this.textDataList = new ArrayList();
        this.savedTextDataList = new ArrayList();
        // Each input entry is turned into two new TextData objects, one kept aside in
        // savedTextDataList and one handed to its view.
        int index = 0;
        while (index < list.size()) {
            this.savedTextDataList.add(new TextData(list.get(index)));
            this.textDataList.add(new TextData(list.get(index)));
            index++;
        }
        for (int i = 0; i < this.textDataList.size(); i++) {
            CanvasTextView canvasTextView = new CanvasTextView(this.context, (TextData) this.textDataList.get(i), this.glassBitmap, this.scaleBitmap);
            canvasTextView.setSingleTapListener(this.singleTapListener);
            canvasTextView.setViewSelectedListener(this.selectionAdapter);
            canvasTextView.setRemoveTextListener(this.removeAdapter);
            canvasTextView.openEditorListener = this.openEditorAdapter;
            canvasTextView.setDuplication(this.duplicationAdapter);
            this.textModule.addView(canvasTextView, this.layoutParams);
            this.textViews.add(canvasTextView);
            // Each view's matrix is the entry's inverseMatrix followed by the supplied matrix,
            // since postConcat applies the supplied matrix after the existing transform.
            MyMatrix myMatrix = new MyMatrix();
            myMatrix.set(((TextData) this.textDataList.get(i)).inverseMatrix);
            myMatrix.postConcat(matrix);
            canvasTextView.setMatrix(myMatrix);
        }
        if (!this.textViews.isEmpty()) {
            ((CanvasTextView) CommonUtils2.getFromArrayListEnd(this.textViews, 1)).setTextSelected(false);
            // selectedIndex points at the last view, while every view starts unselected.
            this.selectedIndex = this.textViews.size() - 1;
        }
    }

    /**
     * Renders a drawable at its intrinsic size into a new ARGB_8888 bitmap, so vector and shape
     * drawables can be used as handle bitmaps.
     */
    public static Bitmap drawableToBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return createBitmap;
    }

    /**
     * Each icon is decoded only when missing or recycled, so repeated calls reuse the same
     * bitmaps.
     */
    public final void loadBitmaps() {
        Bitmap glassBitmap = this.glassBitmap;
        if (glassBitmap == null || glassBitmap.isRecycled()) {
            this.glassBitmap = drawableToBitmap(this.context, R.drawable.ic_glass_shape);
        }
        Bitmap scaleBitmap = this.scaleBitmap;
        if (scaleBitmap == null || scaleBitmap.isRecycled()) {
            this.scaleBitmap = drawableToBitmap(this.context, R.drawable.ic_scale_scapbook);
        }
    }

    public final void addTextView(TextData textData) {
        // ArrayList.contains compares with equals, so data already in the list replaces the data
        // of the view at selectedIndex instead of adding a new view.
        if (this.textDataList.contains(textData)) {
            ((CanvasTextView) this.textViews.get(this.selectedIndex)).setNewTextData(textData);
            return;
        }
        for (int i = 0; i < this.textViews.size(); i++) {
            ((CanvasTextView) this.textViews.get(i)).setTextSelected(false);
        }
        // Set before the add, this size is the index the new view will take.
        this.selectedIndex = this.textViews.size();
        loadBitmaps();
        CanvasTextView canvasTextView = new CanvasTextView(this.context, textData, this.glassBitmap, this.scaleBitmap);
        canvasTextView.setSingleTapListener(this.singleTapListener);
        canvasTextView.setViewSelectedListener(this.selectionAdapter);
        canvasTextView.setRemoveTextListener(this.removeAdapter);
        canvasTextView.openEditorListener = this.openEditorAdapter;
        canvasTextView.setDuplication(this.duplicationAdapter);
        this.textModule.addView(canvasTextView, this.layoutParams);
        this.textViews.add(canvasTextView);
        this.textDataList.add(canvasTextView.textData);
        // The new view is selected and its data is passed to the single-tap listener.
        canvasTextView.setTextSelected(true);
        canvasTextView.singleTapListener.onTap(canvasTextView.textData);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is examined; every event is consumed by returning true.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        boolean anySelected = false;
        int i = 0;
        while (true) {
            // The loop is bounded by textDataList but reads textViews; an index past the end of
            // textViews is skipped by the catch.
            if (i >= this.textDataList.size()) {
                break;
            }
            try {
                if (((CanvasTextView) this.textViews.get(i)).getTextSelected()) {
                    anySelected = true;
                    break;
                }
            } catch (IndexOutOfBoundsException unused) {
            }
            i++;
        }
        if (anySelected || this.closeTextView == null) {
            return true;
        }
        this.closeTextView.onClose();
        return true;
    }

    public void setDuplicationTextListener(DuplicationTextListener duplicationTextListener) {
        this.duplicationListener = duplicationTextListener;
    }

    public void setOpenEditorListener(OpenEditorListener openEditorListener) {
        this.openEditorListener = openEditorListener;
    }

    public void setCloseTextView(CloseTextView closeTextView) {
        this.closeTextView = closeTextView;
    }
}
