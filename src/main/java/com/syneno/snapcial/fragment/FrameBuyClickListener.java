/*
 * Reads the tapped frame from the list at the stored position and branches on the label currently
 * shown in statusText. A "FREE" label leads either to a DownloadFramesTask, given the row's views
 * and the frame's id and title, or to the fragment's watch-video dialog. Any other label ends the
 * activity with the frame id as its result. The row views are kept here so that whichever path
 * runs updates the row that was tapped.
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
import com.syneno.db.rooms.Frames;
import com.syneno.model.Data;
import com.syneno.proversion.SnapcialPro;
import com.syneno.snapcial.activity.StoreActivtiy;
import com.syneno.snapcial.snapcialads.adscommon.IsOnlineKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame row's button, as the background rows have it: FREE downloads the pack (or, for a free
 * user while rewarded ads are live and the pack is not free, opens the watch-video dialog); USE
 * returns the pack id to the calling activity.
 */
public class FrameBuyClickListener implements View.OnClickListener {
    public final FramesFragment fragment;
    public final TextView statusText;
    public final List<Frames> frames;
    public final int position;
    public final LinearLayout buyLayout;
    public final RelativeLayout progressLayout;
    public final ImageView premiumIcon;
    public final RoundCornerProgressBar progressBar;
    public final TextView percentText;
    public final ArrayList<Data> images;

    public FrameBuyClickListener(FramesFragment fragment, TextView statusText, List<Frames> frames, int position, LinearLayout buyLayout,
                                 RelativeLayout progressLayout, ImageView premiumIcon, RoundCornerProgressBar progressBar, TextView percentText, ArrayList<Data> images) {
        this.fragment = fragment;
        this.statusText = statusText;
        this.frames = frames;
        this.position = position;
        this.buyLayout = buyLayout;
        this.progressLayout = progressLayout;
        this.premiumIcon = premiumIcon;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        // The frame is read at click time, so the list must still hold an entry at position; a
        // shorter list throws IndexOutOfBoundsException.
        Frames frame = frames.get(position);
        // The branch depends on the displayed text rather than on the frame's data, so changing
        // the label's wording changes what a tap does.
        if (statusText.getText().equals("FREE")) {
            // The download runs directly when any one of three conditions holds: the
            // Reward_Premium ad flag is off, the user has the pro version, or the frame's free
            // value is 0. For example, a non-pro user with live reward ads and a frame whose free
            // value is 1 gets the dialog instead.
            if (!AdsMasterKt.isLiveAdsEnabled("Reward_Premium") || Utility.proVersion.equals(SnapcialPro.SNAPCIAL_PRO) || frame.getFree() == 0) {
                // materialType is set before the task starts because it is also passed as the
                // task's fourth argument.
                StoreActivtiy.materialType = "frames";
                if (IsOnlineKt.isOnline(fragment.getActivity())) {
                    fragment.new DownloadFramesTask(premiumIcon, statusText, buyLayout, progressLayout, progressBar, percentText, images)
                            .execute(new String[]{frame.getId(), "F", frame.getTitle(), StoreActivtiy.materialType});
                } else if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    Toast.makeText(fragment.getActivity(), "No Internet connection found.\n Please try later...", Toast.LENGTH_SHORT).show();
                }
            } else {
                // images.get(0) requires a non-empty list; an empty list throws here before the
                // dialog opens.
                fragment.showWatchVideoDialog(premiumIcon, statusText, buyLayout, progressLayout, progressBar, percentText, frame.getId(), frame.getTitle(),
                        "frames", images.get(0).getImage_url(), images);
            }
        } else {
            Intent intent = new Intent().putExtra("cat_id", frame.getId());
            // The extra's key is "isFromPage" when isFrom equals "inActivity" and "FromPage"
            // otherwise; the value is "frames" in both cases. Putting the constant first keeps a
            // null isFrom from throwing.
            intent.putExtra("inActivity".equals(fragment.isFrom) ? "isFromPage" : "FromPage", "frames");
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
            fragment.requireActivity().finish();
        }
    }
}
