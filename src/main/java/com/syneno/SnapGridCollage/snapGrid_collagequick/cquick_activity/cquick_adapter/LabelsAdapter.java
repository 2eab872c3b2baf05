/*
 * Shows a row of selectable text labels and reports taps to an optional listener. Position 0 is
 * drawn with its own view, firstLabelView plus solidView, while every other position uses
 * labelView; both variants share the same selected and default backgrounds and text colors.
 * selectedIndex alone decides the highlight: a tap stores the tapped position, rebinds every row
 * with notifyDataSetChanged, then calls the listener.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;

import java.util.List;

import pelroro.TextColorUtils;

public class LabelsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> labels;
    /**
     * Optional: when null, taps still move the highlight and only the callback is skipped.
     */
    public OnSelectLabelListener listener;
    /**
     * Starts at 0, so the first label is highlighted before any tap.
     */
    public int selectedIndex = 0;

    public LabelsAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.snpcl_item_material_label, parent, false);
        return new LabelsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LabelsViewHolder labelsViewHolder = (LabelsViewHolder) holder;
        // Row 0 shows firstLabelView and solidView and hides labelView, while other rows do the
        // reverse. Each bind sets all three visibilities, so a recycled holder cannot keep another
        // row's layout.
        if(position==0){
            labelsViewHolder.firstLabelView.setText(labels.get(position));
            labelsViewHolder.firstLabelView.setVisibility(View.VISIBLE);
            labelsViewHolder.labelView.setVisibility(View.GONE);
            labelsViewHolder.solidView.setVisibility(View.VISIBLE);

            // Example with labels [All, Cats, Dogs] and selectedIndex 2: row 0 gets the default
            // background and text color, and row 2 gets the selected ones.
            if (selectedIndex==0){
                labelsViewHolder.firstLabelView.setBackgroundResource(R.drawable.snpcl_shape_material_label_sel_bg);
                TextColorUtils.setTextColor(context, R.color.label_text_sel_color, labelsViewHolder.firstLabelView);
            }else{
                labelsViewHolder.firstLabelView.setBackgroundResource(R.drawable.snpcl_shape_material_label_def_bg);
                TextColorUtils.setTextColor(context, R.color.label_text_def_color, labelsViewHolder.firstLabelView);
            }
            labelsViewHolder.firstLabelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position used here is the one captured at this bind.
                    // notifyDataSetChanged runs before the callback, so the previously selected
                    // row is redrawn in default colors, and the listener then receives the
                    // position and its label.
                    selectedIndex = position;
                    notifyDataSetChanged();

                    if(listener!=null){
                        listener.onLabelSelected(position, labels.get(position));
                    }
                }
            });
        }else {
            labelsViewHolder.labelView.setText(labels.get(position));
            labelsViewHolder.labelView.setVisibility(View.VISIBLE);
            labelsViewHolder.firstLabelView.setVisibility(View.GONE);
            labelsViewHolder.solidView.setVisibility(View.GONE);

            // Non-first rows compare their own position with selectedIndex, so exactly one row
            // matches when selectedIndex is within the list.
            if (selectedIndex==position){
                labelsViewHolder.labelView.setBackgroundResource(R.drawable.snpcl_shape_material_label_sel_bg);
                TextColorUtils.setTextColor(context, R.color.label_text_sel_color, labelsViewHolder.labelView);
            }else{
                labelsViewHolder.labelView.setBackgroundResource(R.drawable.snpcl_shape_material_label_def_bg);
                TextColorUtils.setTextColor(context, R.color.label_text_def_color, labelsViewHolder.labelView);
            }
            labelsViewHolder.labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;
                    notifyDataSetChanged();

                    if(listener!=null){
                        listener.onLabelSelected(position, labels.get(position));
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty label list both yield zero rows.
        return labels!=null&&labels.size()>0?labels.size():0;
    }

    public class LabelsViewHolder extends RecyclerView.ViewHolder{
        public TextView labelView;
        public TextView firstLabelView;
        public View solidView;
        public LabelsViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label_name);
            firstLabelView = itemView.findViewById(R.id.tv_first_label_name);
            solidView = itemView.findViewById(R.id.view_solid);
            // VApp.labelTypeface is applied to both text views at creation, so whichever one a
            // bind shows already has the label font.
            labelView.setTypeface(VApp.labelTypeface);
            firstLabelView.setTypeface(VApp.labelTypeface);
        }
    }

    /**
     * Receives the tapped position and its label text after the highlight has moved.
     */
    public interface OnSelectLabelListener{
        public void onLabelSelected(int position, String labelName);
    }
}
