/*
 * Caches the child views of one gallery preview item, a video container with its player and an
 * image container with its image view. Each is looked up once when the holder is created, so
 * binding code reuses them without repeated lookups.
 */
package com.syneno.gallerylib;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.syneno.snapcial.R;

import org.jetbrains.annotations.NotNull;

public final class GalleryPreviewHolder extends RecyclerView.ViewHolder {
    public final PlayerView videoPlayer;
    public final RelativeLayout videoLayout;
    public final RelativeLayout imageLayout;
    public final AppCompatImageView showImage;

    public GalleryPreviewHolder(@NotNull View itemview) {
        super(itemview);

        // findViewById returns null when the inflated item layout lacks an id, so each field is
        // null in that case.
        videoLayout = itemview.findViewById(R.id.layoutVideo);
        videoPlayer = itemview.findViewById(R.id.videoView);
        ImageView playButton = itemview.findViewById(R.id.btnPlay);
        imageLayout = itemview.findViewById(R.id.layoutImages);
        showImage = itemview.findViewById(R.id.showImage);
    }
}
