/*
 * Shows a list of collage templates as image cells in a RecyclerView and starts
 * cquick_VideoManageActivity for the template whose card is tapped. Each cell loads its icon URL
 * with Glide, picks a stretched or centred scale type from the template's fillIcon flag and hides
 * the VIP badge. The useCardLayout flag is read inside the view holder constructor, so it must be
 * set by the adapter constructor before RecyclerView creates any holder. The context field serves
 * both for inflation and for starting the activity.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_album.cquick_VideoManageActivity;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_event.cquick_EventManager;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_resource.cquick_OnLinePuzzleRes;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_resource.cquick_PuzzleRes;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_sysutillib.sglib_ScreenInfoUtil;
import com.syneno.snapcial.R;

import java.util.List;

import pelroro.StringBuilderFactory;

public class MagazineAdapter extends RecyclerView.Adapter {
    public boolean useCardLayout = false;
    public Context context;
    public List<cquick_PuzzleRes> puzzleList;

    public class MagazineViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public CardView cardView;
        public LinearLayout rootLayout;
        public ImageView vipView;

        public MagazineViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            this.cardView = (CardView) view.findViewById(R.id.card_view);
            this.rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
            this.vipView = (ImageView) view.findViewById(R.id.iv_vip_pro);
            // In card mode each cell is a third of the screen width minus 12dp, and its height is
            // 1.75 times that width plus both paddings. Example: if dip2px gives 42 for 14dp and
            // 36 for 12dp on a 1080 px screen, margin is 18, w is (1080 - 36) / 3 = 348 and the
            // height is 609 + 42 + 36 = 687.
            if (MagazineAdapter.this.useCardLayout) {
                int contentPadding = sglib_ScreenInfoUtil.dip2px(MagazineAdapter.this.context, 14.0f);
                int cardPadding = sglib_ScreenInfoUtil.dip2px(MagazineAdapter.this.context, 12.0f);
                int margin = cardPadding / 2;
                int w = (sglib_ScreenInfoUtil.screenWidth(MagazineAdapter.this.context) - cardPadding) / 3;
                this.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(w, ((int) (((float) w) * 1.75f)) + contentPadding + cardPadding));
                // Both -1 values are MATCH_PARENT, so the card fills the cell and only the margins
                // make the gaps: half the 12dp padding on each side, 14dp above and 12dp below.
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -1);
                cardParams.setMargins(margin, contentPadding, margin, cardPadding);
                this.cardView.setLayoutParams(cardParams);
            }
        }
    }

    public MagazineAdapter(Context context, List<cquick_PuzzleRes> puzzleList) {
        this.context = context;
        this.puzzleList = puzzleList;
    }

    public MagazineAdapter(Context context, List<cquick_PuzzleRes> puzzleList, boolean useCardLayout) {
        this.context = context;
        this.puzzleList = puzzleList;
        this.useCardLayout = useCardLayout;
    }

    /**
     * Puts the template id and its maximum picture count into the intent, reports the selection to
     * the shared event manager, then launches the activity from the adapter's context.
     */
    public void openVideoManage(int id, cquick_PuzzleRes item) {
        Intent intent = new Intent(this.context, cquick_VideoManageActivity.class);
        intent.putExtra("select_id_key", id);
        cquick_EventManager.instance.onTemplateSelected(item.name, item.maxSelectPicCount);
        intent.putExtra("max_select_pic_key", item.maxSelectPicCount);
        intent.putExtra("gallery_type_key", 102);
        this.context.startActivity(intent);
    }

    public int getItemCount() {
        // A null list counts the same as an empty one, so an adapter built without data shows zero
        // cells instead of throwing.
        if (this.puzzleList == null || this.puzzleList.size() <= 0) {
            return 0;
        }
        return this.puzzleList.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MagazineViewHolder(LayoutInflater.from(this.context).inflate(R.layout.snpcl_item_magazine, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MagazineViewHolder viewHolder = (MagazineViewHolder) holder;
        // Every entry must be a cquick_OnLinePuzzleRes, because the list is typed by its parent
        // class and any other subtype makes this cast throw.
        cquick_OnLinePuzzleRes iconRes = (cquick_OnLinePuzzleRes) this.puzzleList.get(position);
        // Both branches set the scale type because holders are recycled and would otherwise keep
        // the previous template's setting.
        if (iconRes.fillIcon) {
            viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            viewHolder.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        Log.i("MyData", StringBuilderFactory.create(" iconUrl ").append(iconRes.getIconUrl()).toString());
        ((RequestBuilder) Glide.with(this.context).load(iconRes.getIconUrl()).j(R.mipmap.snpcl_icon_template_loading)).into(viewHolder.iconView);
        // 4 is View.INVISIBLE, so the badge stays hidden on every cell but still takes up its
        // space in the layout.
        viewHolder.vipView.setVisibility(4);
        // The listener captures the position at bind time, and a new listener replaces the old one
        // each time a recycled holder is bound.
        viewHolder.cardView.setOnClickListener(new MagazineItemClickListener(this, position));
    }
}
