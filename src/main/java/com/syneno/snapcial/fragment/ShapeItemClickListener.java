/*
 * Handles a click on one glass shape row, reading the shape at position from dataList and
 * branching on the row's status text. Any label other than "FREE" finishes the host activity with
 * RESULT_OK and the shape id, so the shape returns to the caller. For "FREE", the fragment's
 * watch-video dialog opens when all three hold: the Reward_Premium ads are enabled, the user is
 * not pro, and getFree() is non-zero. Otherwise an online device starts DownloadShapeTask at once,
 * and an offline one shows a toast while the activity lives.
 */
package com.syneno.snapcial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.syneno.AdsMasterKt;
import com.syneno.collagelib.Utility;
import com.syneno.db.rooms.GlassShape;
import com.syneno.model.Data;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A glass shape row: "FREE" downloads the shape (a free user first gets the watch-video dialog
 * for a non-free shape); "USE" hands the shape back to the screen that opened the store.
 */
public class ShapeItemClickListener implements View.OnClickListener {
    /**
     * The fields are public and final, holding the row's views so they can be passed to the dialog
     * or the download task.
     */
    public final ForstedShapeFragment fragment;
    public final TextView status;
    public final List dataList;
    public final int position;
    public final LinearLayout contentLayout;
    public final RelativeLayout progressLayout;
    public final ImageView buyIcon;
    public final RoundCornerProgressBar progressBar;
    public final TextView percentage;
    public final ArrayList<Data> items;

    /**
     * position indexes dataList, whose element there must be a GlassShape; items is passed on
     * unchanged.
     */
    public ShapeItemClickListener(ForstedShapeFragment fragment, TextView status, List dataList, int position, LinearLayout contentLayout, RelativeLayout progressLayout, ImageView buyIcon, RoundCornerProgressBar progressBar, TextView percentage, ArrayList<Data> items) {
        this.fragment = fragment;
        this.status = status;
        this.dataList = dataList;
        this.position = position;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.buyIcon = buyIcon;
        this.progressBar = progressBar;
        this.percentage = percentage;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // A non-GlassShape element throws ClassCastException here, and an out-of-range position
        // throws IndexOutOfBoundsException.
        GlassShape shape = (GlassShape) dataList.get(position);
        // The CharSequence is compared with equals, so only text equal to the String "FREE" takes
        // the download branches; every other label, for instance "USE", returns the shape.
        if (!status.getText().equals("FREE")) {
            // cat_id carries the shape id, and isFromPage carries "GSH", the same value used as
            // the material type below.
            Intent intent = new Intent().putExtra("isFromPage", "GSH").putExtra("cat_id", shape.getId());
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
        } else if (AdsMasterKt.isLiveAdsEnabled("Reward_Premium") && !Utility.proVersion.equals(SnapcialPro.SNAPCIAL_PRO) && shape.getFree() != 0) {
            // The dialog receives the same row views and items as the direct download, plus the
            // id, title, the source "GSH" and the thumbnail.
            fragment.showWatchVideoDialog(buyIcon, status, contentLayout, progressLayout, progressBar, percentage, shape.getId(), shape.getTitle(), "GSH", shape.getThumbnail(), items);
        } else if (IsOnlineKt.isOnline(fragment.requireContext())) {
            // This is set before execute, and the task's fourth parameter reads it back from the
            // static field.
            StoreActivtiy.materialType = "GSH";
            // "F" fills the slot where the watch-video listeners pass "T".
            fragment.new DownloadShapeTask(buyIcon, status, contentLayout, progressLayout, progressBar, percentage, items).execute(shape.getId(), "F", shape.getTitle(), StoreActivtiy.materialType);
        } else if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Toast.makeText(fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }
}
