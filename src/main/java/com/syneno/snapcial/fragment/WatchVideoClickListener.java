/*
 * Handles the watch button of the rewarded-video dialog for one glass-shape row, holding that
 * row's views and download arguments so the ad callback or a direct download can reach them later.
 * A click records the page type in the shared StoreActivtiy.materialType and closes the dialog. It
 * then shows a ready rewarded ad, starts the download straight away when online, or shows a
 * no-connection toast.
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
import java.util.Objects;

public class WatchVideoClickListener implements View.OnClickListener {
    public final ForstedShapeFragment fragment;
    public final String shapeId;
    public final String assetTitle;
    public final String fromPage;
    public final Dialog dialog;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final LinearLayout contentLayout;
    public final RelativeLayout progressLayout;
    public final RoundCornerProgressBar progressBar;
    public final TextView percentText;
    /**
     * The row's Data entries, passed on to DownloadShapeTask, which downloads each entry's image
     * and thumbnail.
     */
    public final ArrayList items;

    public WatchVideoClickListener(ForstedShapeFragment fragment, String shapeId, String assetTitle, String fromPage, Dialog dialog,
                                   ImageView statusIcon, TextView statusText,
                                   LinearLayout contentLayout, RelativeLayout progressLayout,
                                   RoundCornerProgressBar progressBar, TextView percentText,
                                   ArrayList items) {
        this.fragment = fragment;
        this.shapeId = shapeId;
        this.assetTitle = assetTitle;
        this.fromPage = fromPage;
        this.dialog = dialog;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        String previousPage = StoreActivtiy.materialType;
        // materialType must be set before the ad is shown, because RewardedAdCallback reads it
        // when the ad ends to tag the download with this row's page type.
        StoreActivtiy.materialType = fromPage;
        dialog.dismiss();
        Objects.requireNonNull(VAppKtKt.getInstance());
        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            Objects.requireNonNull(VAppKtKt.getInstance());
            VAppKtKt.getInstance().showRewardedAd(new RewardedAdCallback(this), fragment.requireActivity());
        } else if (IsOnlineKt.isOnline(fragment.getActivity())) {
            fragment.new DownloadShapeTask(statusIcon, statusText, contentLayout,
                    progressLayout, progressBar, percentText, items)
                    .execute(new String[]{shapeId, "T", assetTitle, StoreActivtiy.materialType});
        } else if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            Toast.makeText(fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }
}
