/*
 * Adapts a list of expandable background groups to a grouped RecyclerView adapter. Each group row
 * shows a tile chosen by its header: a premium tile, a gallery tile, or a background preview with
 * download and loading indicators. An expanded group's children appear as color or image tiles.
 * Expansion is driven by each group's isExpand flag, which g reads to count children, so
 * collapseGroup clears that flag before removing rows. The selection fields are public and only
 * read here, so changes take effect on the next bind.
 */
package com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_activity.cquick_adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.structure.GroupStructure;
import com.syneno.ConstAppDataKt;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_bean.cquick_ChildEntity;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_bean.cquick_ExpandableGroupEntity;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_resource.cquick_BgImageRes;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_resource.cquick_BgResType;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_resource.cquick_OnLineBgImageRes;
import com.syneno.SnapGridCollage.snapGrid_collagequick.cquick_utils.cquick_FileUtils;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_io.sglib_NewBitmapCache;
import com.syneno.snapcial.R;
import com.syneno.snapcial.VApp;

import java.util.ArrayList;

import pelroro.TextColorUtils;

public class BgExpandableAdapter extends GroupedRecyclerViewAdapter {

  /**
   * The adapter stores the caller's list as passed, without copying it, and indexes it directly in
   * every bind.
   */
  public ArrayList<cquick_ExpandableGroupEntity> groups;
  /**
   * A child is drawn as selected only when both selectedGroup and selectedChild match its
   * positions; -1 matches no row.
   */
  public int selectedGroup = -1;
  public int selectedChild = -1;

  /**
   * Marks a collapsed group row to highlight; t applies the highlight only when this value is 0.
   */
  public int highlightedGroup = -1;

  public BgExpandableAdapter(Context context, ArrayList<cquick_ExpandableGroupEntity> groups) {
    super(context);
    this.groups = groups;
  }

  @Override
  public int i() {
    // Treats a null group list as having no groups.
    if (groups == null) return 0;
    return groups.size();
  }

  @Override
  public int g(int groupPosition) {
    // Returns 0 for a collapsed group or one with null children, and the child count otherwise.
    // For example, an expanded group with 5 children gives 5, and the same group collapsed gives
    // 0.
    if (!groups.get(groupPosition).isExpand) return 0;
    if (groups.get(groupPosition).children != null) return groups.get(groupPosition).children.size();
    return 0;
  }

  @Override
  public boolean n(int groupPosition) {
    return false;
  }

  @Override
  public boolean o(int groupPosition) {
    return true;
  }

  @Override
  public int e(int viewType) {
    return R.layout.snpcl_view_child_bg_image_item;
  }

  @Override
  public int k(int viewType) {
    return R.layout.snpcl_view_bg_image_item;
  }

  @Override
  public int h(int groupPosition) {
    return 0;
  }

  /**
   * Binds one child tile. A child with no bgImageRes shows its cached icon and its own name. A
   * COLOR resource switches to the color tile. An ONLINE resource loads its icon from a local
   * file. Any other type uses the resource's own icon bitmap.
   */
  @Override
  public void r(BaseViewHolder holder, final int groupPosition, final int childPosition) {

      cquick_ChildEntity child = groups.get(groupPosition).children.get(childPosition);

      final cquick_BgImageRes bgImageRes = child.bgImageRes;

      FrameLayout colorItemLayout = (FrameLayout) holder.a(R.id.color_item_layout);
      FrameLayout bgItemLayout = (FrameLayout) holder.a(R.id.bg_item_layout);

      ImageView bgIconImage = (ImageView) holder.a(R.id.bg_icon_image);
      ImageView colorIconImage = (ImageView) holder.a(R.id.color_icon_image);

      ImageView bgIconImageMask = (ImageView) holder.a(R.id.bg_icon_image_mask);
      ImageView colorIconImageMask = (ImageView) holder.a(R.id.color_icon_image_mask);

      TextView bgItmeName = (TextView) holder.a(R.id.bg_itme_name);

      bgItmeName.setTypeface(VApp.mainTypeface);

      // Both masks start hidden so a recycled holder does not keep another row's selection mask;
      // the selected branch below re-shows exactly one.
      bgIconImageMask.setVisibility(View.INVISIBLE);
      colorIconImageMask.setVisibility(View.INVISIBLE);

      String nameText = "";
      if(bgImageRes==null){
        bgItemLayout.setVisibility(View.VISIBLE);
        colorItemLayout.setVisibility(View.GONE);

        // The icon is looked up in sglib_NewBitmapCache by child.icon, using the adapter's context
        // c.
        Bitmap bitmap = sglib_NewBitmapCache.getBitmap(c,child.icon);
        bgIconImage.setImageBitmap(bitmap);
        nameText = child.name;
      }else{
        // Only one of the two tile layouts is visible at a time: color resources show the color
        // frame, and everything else shows the image frame.
        if(bgImageRes.resType== cquick_BgResType.COLOR){
          bgItemLayout.setVisibility(View.GONE);
          colorItemLayout.setVisibility(View.VISIBLE);

          colorIconImage.setImageBitmap(bgImageRes.getIconBitmap());
          nameText = bgImageRes.colorName;
        }else{
          bgItemLayout.setVisibility(View.VISIBLE);
          colorItemLayout.setVisibility(View.GONE);

          if(bgImageRes.resType== cquick_BgResType.ONLINE){
            cquick_OnLineBgImageRes onLineBgImageRes  = (cquick_OnLineBgImageRes) bgImageRes;
            // The path is VApp.bgSavePath followed directly by localIconName. decodeFile returns
            // null when that file is missing or undecodable, which leaves the image empty.
            StringBuffer sb = new StringBuffer(VApp.bgSavePath);
            sb.append(onLineBgImageRes.localIconName);
            Bitmap bitmap = BitmapFactory.decodeFile(sb.toString());
            bgIconImage.setImageBitmap(bitmap);
          }else{
            bgIconImage.setImageBitmap(bgImageRes.getIconBitmap());
          }

          nameText = bgImageRes.name;
        }
      }

      // When selected, the name switches to mainColor and one mask appears; unselected rows get
      // white text and hidden masks.
      if(selectedGroup == groupPosition && selectedChild == childPosition){

        // Only COLOR children use the color mask; children with null or image resources use the
        // image mask.
        if (bgImageRes != null && bgImageRes.resType== cquick_BgResType.COLOR) {
          colorIconImageMask.setVisibility(View.VISIBLE);
        } else {
          bgIconImageMask.setVisibility(View.VISIBLE);
        }

        TextColorUtils.setTextColor(c, R.color.mainColor, bgItmeName);
      }else{
        if (bgImageRes != null && bgImageRes.resType== cquick_BgResType.COLOR) {
          colorIconImageMask.setVisibility(View.INVISIBLE);
        } else {
          bgIconImageMask.setVisibility(View.INVISIBLE);
        }
        bgIconImageMask.setVisibility(View.INVISIBLE);

        TextColorUtils.setTextColor(c, R.color.white, bgItmeName);

      }

      bgItmeName.setText(nameText);

  }

  @Override
  public void s(BaseViewHolder holder, int groupPosition) {

  }

  /**
   * Binds a group row. The header text selects one of three layouts: premium, gallery, or
   * background preview. The loading and expanded states are applied after that choice, so they
   * override what the header branch set for the same views.
   */
  @Override
  public void t(BaseViewHolder holder, final int groupPosition) {

    cquick_ExpandableGroupEntity group = groups.get(groupPosition);
    ImageView bgIconImage = (ImageView) holder.a(R.id.bg_icon_image);
    TextView bgItemName = (TextView) holder.a(R.id.bg_itme_name);
    TextView bgGallerName = (TextView) holder.a(R.id.bg_gallery_name);
    ImageView ivBg1 = (ImageView) holder.a(R.id.iv_bg_1);
    ImageView ivBg2 = (ImageView) holder.a(R.id.iv_bg_2);
    ImageView bgIconImageMask = (ImageView) holder.a(R.id.bg_icon_image_mask);
    ImageView noneFrameImageView = (ImageView) holder.a(R.id.iv_frame_none);
    CardView cardpremium = (CardView) holder.a(R.id.cardpremium);
    ImageView ivImagePremium = (ImageView) holder.a(R.id.ivImagePremium);
    FrameLayout flSelectBg = (FrameLayout) holder.a(R.id.fl_select_bg);
    ImageView ivDownLoad = (ImageView) holder.a(R.id.iv_download);
    ProgressBar progressBarDownLoad = (ProgressBar) holder.a(R.id.progressBar);
    RelativeLayout laytDownload = (RelativeLayout) holder.a(R.id.layout_download);
    RelativeLayout rlLoading = (RelativeLayout) holder.a(R.id.layoutLoading);
    // The loading overlay is hidden up front and re-shown only by the isLoading check further
    // down.
    rlLoading.setVisibility(View.GONE);


    bgItemName.setTypeface(VApp.mainTypeface);
    bgGallerName.setTypeface(VApp.mainTypeface);


    bgIconImageMask.setVisibility(View.INVISIBLE);

    // The header is matched against the localized premium and gallery strings, so a group is only
    // treated as premium or gallery when its header text equals that resource's text.
    if (TextUtils.equals(group.header, (c.getResources().getString(R.string.premium)))) {
      laytDownload.setVisibility(View.GONE);
      rlLoading.setVisibility(View.GONE);
      noneFrameImageView.setVisibility(View.GONE);
      bgGallerName.setVisibility(View.VISIBLE);
      cardpremium.setVisibility(View.VISIBLE);
      ivImagePremium.setVisibility(View.VISIBLE);
      ivImagePremium.setImageResource(R.drawable.vip_thumb);
      noneFrameImageView.setVisibility(View.VISIBLE);
      bgIconImage.setVisibility(View.GONE);
      ivBg1.setVisibility(View.INVISIBLE);
      ivBg2.setVisibility(View.GONE);
      bgItemName.setVisibility(View.GONE);
      bgGallerName.setText(group.header);
    } else if (TextUtils.equals(group.header, (c.getResources().getString(R.string.galaxy)))) {
      laytDownload.setVisibility(View.GONE);
      rlLoading.setVisibility(View.GONE);
      cardpremium.setVisibility(View.GONE);
      ivImagePremium.setVisibility(View.GONE);
      noneFrameImageView.setImageResource(R.drawable.snpcl_img_gallery_new);
      noneFrameImageView.setVisibility(View.VISIBLE);
      bgIconImage.setVisibility(View.GONE);
      ivBg1.setVisibility(View.INVISIBLE);
      ivBg2.setVisibility(View.GONE);
      bgGallerName.setVisibility(View.VISIBLE);
      bgItemName.setVisibility(View.GONE);
      bgGallerName.setText(group.header);
    } else {
      cardpremium.setVisibility(View.GONE);
      ivImagePremium.setVisibility(View.GONE);
      bgGallerName.setVisibility(View.GONE);
      bgItemName.setVisibility(View.VISIBLE);
      noneFrameImageView.setVisibility(View.GONE);
      bgIconImage.setVisibility(View.VISIBLE);
      ivBg1.setVisibility(View.INVISIBLE);
      ivBg2.setVisibility(View.GONE);

      cquick_BgImageRes bgImageRes = group.bgImageRes;
      // An online group loads its preview with Glide from the base URL plus the "BACKGROUND/"
      // segment and onlineIconName. The download badge appears only when getSaveFileName is not
      // yet present in getSaveDir.
      if (bgImageRes instanceof cquick_OnLineBgImageRes) {
        cquick_OnLineBgImageRes onLineBgImageRes = (cquick_OnLineBgImageRes) bgImageRes;

        Glide.with(c).load(ConstAppDataKt.getBaseUrl() + "BACKGROUND/" + new StringBuffer("").append(onLineBgImageRes.onlineIconName)).into(bgIconImage);
        boolean exist = cquick_FileUtils.fileExists(onLineBgImageRes.getSaveDir(), onLineBgImageRes.getSaveFileName());
        if (!exist) {
          laytDownload.setVisibility(View.VISIBLE);
          ivDownLoad.setVisibility(View.VISIBLE);
        } else {
          laytDownload.setVisibility(View.GONE);
          ivDownLoad.setVisibility(View.GONE);
        }
      } else {
        // Non-online resources show their own icon bitmap and never a download badge.
        bgIconImage.setImageBitmap(bgImageRes.getIconBitmap());
        laytDownload.setVisibility(View.GONE);
        ivDownLoad.setVisibility(View.GONE);
      }
    	  // The name label always comes from the group's bgImageRes in this branch, for online and
    	  // other resources alike.
    	  bgItemName.setText(bgImageRes.name);
    	  
      }
    // Loading takes priority over the download badge. It hides the badge, shows the progress
    // overlay, and forces the icon visible, even on premium or gallery rows.
    if (group.isLoading) {
      bgIconImage.setVisibility(View.VISIBLE);
      rlLoading.setVisibility(View.VISIBLE);
      progressBarDownLoad.setVisibility(View.VISIBLE);
      laytDownload.setVisibility(View.GONE);
      ivDownLoad.setVisibility(View.GONE);
    } else {
      rlLoading.setVisibility(View.GONE);
      progressBarDownLoad.setVisibility(View.GONE);
    }
    // An expanded group shows the select background and white text and never shows the highlight
    // mask, whatever highlightedGroup holds.
    if(group.isExpand){
    	bgIconImageMask.setVisibility(View.INVISIBLE);
    	bgItemName.setTextColor(c.getResources().getColor(R.color.white));
    	flSelectBg.setVisibility(View.VISIBLE);
    	ivBg1.setVisibility(View.INVISIBLE);
    	ivBg2.setVisibility(View.GONE);
    }else{
      if (groupPosition > 0) {
        ivBg1.setVisibility(View.INVISIBLE);
        ivBg2.setVisibility(View.GONE);
      }
    	flSelectBg.setVisibility(View.GONE);
    	// The mask and mainColor text are applied only when the highlighted row is group 0. A
    	// matching row at any other position gets neither, and non-matching rows are reset to a
    	// hidden mask and white text.
    	if(highlightedGroup==groupPosition){
        if (groupPosition == 0) {
          bgIconImageMask.setVisibility(View.VISIBLE);
          TextColorUtils.setTextColor(c, R.color.mainColor, bgItemName);
        }
      }else{
    		bgIconImageMask.setVisibility(View.INVISIBLE);
    		TextColorUtils.setTextColor(c, R.color.white, bgItemName);
      }
    }

  }

  /**
   * Marks the group collapsed, then either animates removal of its child rows or calls q. isExpand
   * is cleared first so that g reports 0 children for this group from then on.
   */
  public void collapseGroup(int groupPosition, boolean animated) {
    this.groups.get(groupPosition).isExpand = false;

    if (animated) {
      // remove the group's child rows from the list
      if (groupPosition < d.size()) {
        GroupStructure structure;
        int index;
        // The start index is d(0, groupPosition) plus one when that entry's a is set. It becomes
        // -1, and nothing is removed, when groupPosition is outside d or the entry's c is already
        // 0, as on a second collapse of the same group.
        if (groupPosition >= 0 && groupPosition < d.size() && (structure = d.get(groupPosition)).c > 0) {
          index = d(0, groupPosition) + (structure.a ? 1 : 0);
        } else {
          index = -1;
        }
        if (index >= 0) {
          GroupStructure groupStructure = d.get(groupPosition);
          // The old c value sizes the removal. It is zeroed before notifyItemRangeRemoved, so a
          // repeated call finds 0 and skips the removal.
          int childCount = groupStructure.c;
          groupStructure.c = 0;
          notifyItemRangeRemoved(index, childCount);
        }
      }
    } else {
      q();
    }

  }
  /**
   * Reads the same isExpand flag that g uses to decide whether the group's children are counted.
   */
  public boolean isExpanded(int groupPosition) {
    cquick_ExpandableGroupEntity group = this.groups.get(groupPosition);
    return group.isExpand;
  }

}
