/*
 * Shows a list of gradient swatches, each with a check mark. The caller sets items and selectedMap
 * before the list is bound. Each bind sets the swatch image from the item's thumbnail resource and
 * decides whether the check mark shows. It also attaches a new GradientClickListener built from
 * this adapter, the position and the holder.
 */
package com.syneno.snapcial.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syneno.collagelib.OnClickGradient;
import com.syneno.snapcial.R;
import com.syneno.snapcial.backgroundremover.adapter.GradiantColor;

import java.util.ArrayList;
import java.util.HashMap;

import pelroro.GradientClickListener;
import pelroro.GradientViewHolder;

public class ColorGradientAdapter extends RecyclerView.Adapter<GradientViewHolder>  {

    /**
     * The key is an item's thumbnail resource id, not its position. A value of true marks that
     * swatch as selected.
     */
    public HashMap<Integer,Boolean> selectedMap;
    /**
     * The rows and the item count come from this list.
     */
    public ArrayList<GradiantColor> items;
    public OnClickGradient clickListener;

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // create a new view
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_gradient, viewGroup, false);

        GradientViewHolder rcv = new GradientViewHolder(itemLayoutView);
        rcv.rowImage = (ImageView) itemLayoutView.findViewById(R.id.row_img);
        rcv.doneView = (ImageView) itemLayoutView.findViewById(R.id.done);
        return rcv;
    }

    @Override
    public void onBindViewHolder(GradientViewHolder holder, final int position) {

        final GradientViewHolder searchHolder = holder;

        try{

            // Every branch sets the visibility, so a recycled row can't keep the check mark from
            // an item it showed before. For example, a map holding {thumb: false}, or one without
            // thumb, leaves the mark INVISIBLE, which keeps its space in the layout.
            if(selectedMap.containsKey(items.get(position).getThumbnail())){
                if(selectedMap.get(items.get(position).getThumbnail())){
                    searchHolder.doneView.setVisibility(View.VISIBLE);
                }
                else {
                    searchHolder.doneView.setVisibility(View.INVISIBLE);
                }

            }
            else {
                searchHolder.doneView.setVisibility(View.INVISIBLE);
            }

        }catch(NullPointerException e){
            // A NullPointerException raised by the check, such as from a null map or a null
            // Boolean being unboxed, simply hides the mark.
            searchHolder.doneView.setVisibility(View.INVISIBLE);
        }


        // getThumbnail() is used as a drawable resource id here and as the map key above.
        searchHolder.rowImage.setImageResource(items.get(position).getThumbnail());
        GradientClickListener gradientClickListener = new GradientClickListener(this, position, searchHolder);
        searchHolder.rowImage.setOnClickListener(gradientClickListener);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
