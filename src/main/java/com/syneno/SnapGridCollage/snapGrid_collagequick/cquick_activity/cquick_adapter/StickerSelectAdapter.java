/*
 * Shows sticker thumbnails in a RecyclerView and reports taps through a click listener that
 * carries the item position. An online sticker first shows a bundled background bitmap, and then
 * Glide loads it from the server's STIKKER path into a StickerImageTarget. A local sticker is
 * loaded by name through the shared sticker bitmap pool and arrives through a
 * StickerBitmapListener. Both callbacks are built from this adapter and the holder being bound.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import com.syneno.ConstAppDataKt;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_resource.cquick_OnLineStickerRes;
import com.syneno.SnapGridCollage.snapGrid_newsticker.newsticker_resources.newsticker_res.newsticker_StickerRes;
import com.syneno.SnapGridCollage.snapGrid_newsticker.newsticker_util.newsticker_StickerBitmapPool;
import com.syneno.snapcial.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pelroro.StringLogHelper;

public class StickerSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RecyclerViewHolder> holders = new ArrayList();
    public OnItemClickListener itemClickListener;
    public newsticker_StickerBitmapPool bitmapPool = newsticker_StickerBitmapPool.getInstance();
    public List<newsticker_StickerRes> stickers;

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public StickerViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.sticker_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public StickerSelectAdapter(Context context, List<newsticker_StickerRes> stickers, int columnCount) {
        this.context = context;
        this.stickers = stickers;
    }

    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (this.stickers == null || this.stickers.size() <= 0) {
            return 0;
        }
        return this.stickers.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(this.context).inflate(R.layout.snpcl_item_sticker_select, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder holder2 = (StickerViewHolder) holder;
        newsticker_StickerRes stickerRes = (newsticker_StickerRes) this.stickers.get(position);
        // Online stickers are told apart by their runtime type; any other newsticker_StickerRes is
        // treated as a local sticker resolved by its iconFileName.
        if (stickerRes instanceof cquick_OnLineStickerRes) {
            cquick_OnLineStickerRes res = (cquick_OnLineStickerRes) stickerRes;
            Objects.requireNonNull(res);
            // The URL is the base URL, then "STIKKER/", then the file name; a file name of
            // "star.png" gives the base URL followed by "STIKKER/star.png".
            String url = new StringBuffer(ConstAppDataKt.getBaseUrl() + "STIKKER/").append(res.fileName).toString();
            StringLogHelper.log("onBindViewHolder: --------", url, "TAG");
            // The placeholder is set before the download starts, so a recycled holder does not
            // keep showing the previous sticker while the new one loads; the resource is decoded
            // again on every bind.
            holder2.imageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.snpcl_icon_sticker_bg));
            RequestBuilder builder = Glide.with(context).b().load(url);
            builder.z(new StickerImageTarget(this, holder2), null, builder, Executors.a);
        } else {
            this.bitmapPool.loadBitmap(this.context, stickerRes.iconFileName, new StickerBitmapListener(this, holder2));
        }
        // The click listener captures the position at bind time and replaces any listener left
        // from the holder's previous binding.
        holder2.imageView.setOnClickListener(new StickerItemClickListener(this, position));
    }
}
