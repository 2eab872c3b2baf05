/*
 * Decides how a Watch tap leads to a download. If a rewarded ad is ready, it shows the ad with a
 * BackgroundWatchVideoRewardedCallback built from this listener. Otherwise it starts the
 * fragment's DownloadTask at once when online, or shows a toast when offline. The callback reads
 * this listener's fields back, so the ad path and the direct path download the same asset into the
 * same row views.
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
 * Click handler for the dialog's Watch button. It holds the row's views so the download updates
 * the same row the user tapped.
 */
public class BackgroundWatchVideoClickListener implements View.OnClickListener {
    public final String assetId;
    public final String assetName;
    public final String assetType;
    public final TextView statusText;
    public final LinearLayout doneLayout;
    public final RelativeLayout loadingLayout;
    public final RoundCornerProgressBar progressBar;
    public final TextView percentText;
    public final ArrayList images;
    public final BackgroundFragment fragment;
    public final Dialog dialog;
    public final ImageView iconView;

    /**
     * The row's views are captured when the dialog is built, so a download started later still
     * updates the row they came from.
     */
    public BackgroundWatchVideoClickListener(BackgroundFragment backgroundFragment, String assetId, String assetName, String assetType, Dialog dialog, ImageView iconView, TextView statusText, LinearLayout doneLayout, RelativeLayout loadingLayout, RoundCornerProgressBar progressBar, TextView percentText, ArrayList images) {
        this.fragment = backgroundFragment;
        this.assetId = assetId;
        this.assetName = assetName;
        this.assetType = assetType;
        this.dialog = dialog;
        this.iconView = iconView;
        this.statusText = statusText;
        this.doneLayout = doneLayout;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.images = images;
    }


    @Override
    public void onClick(View view) {
        // Set first, because every download path, including the later reward callback, reads
        // materialType.
        StoreActivtiy.materialType = this.assetType;
        // The dialog closes first in every branch: whether the ad plays, the download starts, or
        // the toast shows.
        this.dialog.dismiss();
        // The ad check comes before the network check, so a ready ad is shown even offline; what
        // follows is then up to the callback.
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            VAppKtKt.getInstance().showRewardedAd(new BackgroundWatchVideoRewardedCallback(this), this.fragment.requireActivity());
        } else if (IsOnlineKt.isOnline(this.fragment.getActivity())) {
            // This direct path uses mode "T", the same mode as the failed-ad path, while the
            // earned-reward path uses "F".
            this.fragment.new DownloadTask(this.iconView, this.statusText, this.doneLayout, this.loadingLayout, this.progressBar, this.percentText, this.images).execute(this.assetId, "T", this.assetName, StoreActivtiy.materialType);
        } else if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            Toast.makeText(this.fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }
}
