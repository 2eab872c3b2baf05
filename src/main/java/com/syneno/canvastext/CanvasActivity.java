/*
 * Builds a full-screen activity with no title bar from the canvas layout and places a new
 * FontFragment in its fragment container. The fragment is added with an empty arguments bundle
 * under the tag "MY_FRAGMENT". The activity's own font-chosen listener is then handed to it
 * through a public field. Both view-creation overrides pass straight through to FragmentActivity.
 */
package com.syneno.canvastext;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.syneno.snapcial.R;

import java.util.ArrayList;
import java.util.List;

public class CanvasActivity extends FragmentActivity {

    public FontFragment fontFragment;
    public final FontFragment.FontChoosedListener fontChoosedListener = new FontFragment.FontChoosedListener() {
        @Override
        public void onFontChoosed() {
            throw null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws an
        // AndroidRuntimeException once the content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_canvas_2);
        final RelativeLayout myMainLayout = (RelativeLayout) findViewById(R.id.my_main_layout);
        List<TextView> listOfTextViews = new ArrayList<>();
        Matrix matrix = new Matrix();
        // Moves the container to the top of its parent's drawing order, so the fragment shown in
        // it is drawn over its sibling views.
        findViewById(R.id.fragment_container).bringToFront();
        fontFragment = new FontFragment();
        // An empty bundle still makes getArguments() inside the fragment return a non-null object.
        final Bundle arg = new Bundle();
        fontFragment.setArguments(arg);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag lets findFragmentByTag("MY_FRAGMENT") find this fragment again later.
        transaction.add(R.id.fragment_container, this.fontFragment, "MY_FRAGMENT");
        transaction.commit();
        // The listener is set on the fragment object itself, so the fragment gets it whether or
        // not the committed transaction has run yet, since commit only schedules it.
        fontFragment.fontChoosedListener = fontChoosedListener;
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }


    /**
     * The public void (View) signature is the form an android:onClick layout attribute needs in
     * order to call this method by name.
     */
    public void myClickHandler(View view) {

        // Gets the ID of the clicked view
        int id = view.getId();
    }


}
