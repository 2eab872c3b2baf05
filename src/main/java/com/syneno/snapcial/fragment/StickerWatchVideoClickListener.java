/*
 * Watch-button handler of the rewarded-video dialog, holding the pack id, name, source and the
 * tapped row's views so the download it triggers updates that same row. A tap closes the dialog
 * and then takes one of three paths: show the loaded rewarded ad with a RewardCallback, download
 * the pack directly in mode "T" when no ad is ready but the device is online, or show a toast when
 * offline.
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

public class StickerWatchVideoClickListener implements View.OnClickListener {
    public final String stickerId;
    public final String assetName;
    public final String source;
    public final Dialog dialog;
    public final ImageView iconView;
    public final TextView statusText;
    public final LinearLayout useLayout;
    public final RelativeLayout progressLayout;
    public final RoundCornerProgressBar progressBar;
    public final TextView percentText;
    public final ArrayList dataList;

    public final ForstedStickerFragment fragment;

    public StickerWatchVideoClickListener(ForstedStickerFragment fragment, String stickerId,String assetName, String source, Dialog dialog, ImageView iconView, TextView statusText, LinearLayout useLayout, RelativeLayout progressLayout, RoundCornerProgressBar progressBar, TextView percentText, ArrayList dataList) {
        this.fragment = fragment;
        this.stickerId = stickerId;
        this.assetName = assetName;
        this.source = source;
        this.dialog = dialog;
        this.iconView = iconView;
        this.statusText = statusText;
        this.useLayout = useLayout;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.dataList = dataList;
    }

    @Override
    public void onClick(View view) {
        // Set before anything else because RewardCallback and the task read this static value to
        // get the source.
        StoreActivtiy.materialType = source;
        // The dialog closes before the ad or download starts, in every path.
        dialog.dismiss();

        if (VAppKtKt.getInstance().isRewardedAdReady()) {
            VAppKtKt.getInstance().showRewardedAd(new RewardCallback(this), fragment.requireActivity());
        } else if (IsOnlineKt.isOnline(fragment.requireContext())) {
            // "T" marks a download granted without a video, which makes onPostExecute show the
            // follow-up dialog.
            fragment.new DownloadStickerTask(iconView, statusText, useLayout, progressLayout, progressBar, percentText, dataList).execute(new String[]{stickerId, "T", assetName, StoreActivtiy.materialType});
        } else {
            // The toast is skipped when the activity is gone or finishing.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            Toast.makeText(fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
        }
    }
}
