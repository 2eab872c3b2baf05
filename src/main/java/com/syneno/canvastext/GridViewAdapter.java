/*
 * Adapts an array of font names to grid rows, loading one Typeface per name in the constructor
 * through FontCache and applying it to each row's text view when the row is shown.
 */
package com.syneno.canvastext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syneno.snapcial.R;

public class GridViewAdapter extends ArrayAdapter {

    public Typeface[] typefaces;
    public final String[] fontNames;

    public GridViewAdapter(Activity activity, String[] fontNames) {
        super(activity, R.layout.row_grid);
        this.fontNames = fontNames;

        // The typefaces array is index-aligned with fontNames: for three names, typefaces[0..2]
        // hold the fonts for fontNames[0..2]. Loading them here means scrolling never loads a font
        // again.
        int sz = fontNames.length;
        this.typefaces = new Typeface[sz];

        for (int index = 0; index < sz; ++index) {
            this.typefaces[index] = FontCache.Companion.loadTypeface(activity, this.fontNames[index]);
        }

    }


    public View getView(int launcherIndex, View convertView, ViewGroup parent) {
        View v = convertView;
        // Reuses a recycled row when one is passed in; otherwise it inflates a new row with
        // attachToRoot false, since the grid adds the row itself.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.row_grid, parent, false);
        }

        TextView textView = v.findViewById(R.id.item_text);
        textView.setTypeface(this.typefaces[launcherIndex]);

        return v;
    }

    /**
     * The super constructor gets no list, so ArrayAdapter's own item list stays empty and the
     * count has to come from the names array.
     */
    public int getCount() {
        return this.fontNames.length;
    }
}
