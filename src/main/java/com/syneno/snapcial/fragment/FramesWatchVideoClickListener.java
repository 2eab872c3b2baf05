/*
 * Handles the watch button of the frames watch-video dialog. It stores the material type in
 * StoreActivtiy's static field, closes the dialog, and then takes one of three paths. A loaded
 * rewarded ad is shown with a WatchVideoRewardListener that receives this whole listener, so the
 * public fields below travel with it. With no ad but a connection, a DownloadFramesTask starts at
 * once with the same row views. When offline, a toast appears only while the activity is alive.
 */
package com.syneno.snapcial.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.syneno.snapcial.VAppKtKt;
import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import java.util.ArrayList;

/**
 * Handles the watch button: shows the rewarded ad when loaded, otherwise downloads directly when
 * online.
 */
public class FramesWatchVideoClickListener implements View.OnClickListener {
    /**
     * Every field is public and final, so the WatchVideoRewardListener handed this instance can
     * read them without getters.
     */
    public final FramesFragment fragment;
    public final String frameId;
    public final String assetName;
    public final String materialType;
    public final Dialog dialog;
    /**
     * These six views and the list are passed unchanged to DownloadFramesTask, in the order the
     * constructor receives them.
     */
    public final ImageView iconView;
    public final TextView statusText;
    public final LinearLayout useLayout;
    public final RelativeLayout progressLayout;
    public final RoundCornerProgressBar progressBar;
    public final TextView percentText;
    public final ArrayList frameImages;

    /**
     * Parameter names differ from the fields: imgThumb goes to iconView, txtAmount to statusText,
     * progbar to progressBar, txtCount to percentText and stickerZip to frameImages.
     */
    public FramesWatchVideoClickListener(FramesFragment fragment, String frameId, String assetName, String materialType,
                                   Dialog dialog, ImageView imgThumb, TextView txtAmount, LinearLayout useLayout,
                                   RelativeLayout progressLayout, RoundCornerProgressBar progbar, TextView txtCount, ArrayList stickerZip) {
        this.fragment = fragment;
        this.frameId = frameId;
        this.assetName = assetName;
        this.materialType = materialType;
        this.dialog = dialog;
        this.iconView = imgThumb;
        this.statusText = txtAmount;
        this.useLayout = useLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progbar;
        this.percentText = txtCount;
        this.frameImages = stickerZip;
    }

    @Override
    public void onClick(View v) {
        // Set before the ad is shown because the reward listener reads this static field later.
        StoreActivtiy.materialType = this.materialType;
        // The dialog is dismissed before branching, so it closes on every path: ad, download or
        // toast.
        dialog.dismiss();
        // Ad readiness is checked first, so a connected device still watches an ad whenever one is
        // loaded.
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            VAppKtKt.getInstance().showRewardedAd(new WatchVideoRewardListener(this), fragment.requireActivity());
        } else if (IsOnlineKt.isOnline(fragment.requireContext())) {
            // fragment.new is needed because DownloadFramesTask is an inner class bound to this
            // FramesFragment instance.
            FramesFragment.DownloadFramesTask downloadTask = fragment.new DownloadFramesTask(
                    this.iconView, this.statusText, this.useLayout, this.progressLayout,
                    this.progressBar, this.percentText, this.frameImages);
            // The task parameters are id, the literal "T", asset name and material type; the free
            // shape download passes "F" in the same slot.
            downloadTask.execute(new String[]{this.frameId, "T", this.assetName, StoreActivtiy.materialType});
        } else if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Toast.makeText(fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }
}
