/*
 * Runs an editor for a list of draft images, with three parts: a paging preview with one page per
 * draft, a scrolling strip of 30dp thumbnail buttons ending in an optional append button, and a
 * row of edit action buttons next to undo, redo, auto-adjust, cancel and done. The draft list, the
 * pager pages and the first children of the thumbnail strip share the same indexes. Swiping a page
 * or tapping a thumbnail both go through changeDraftImageByIndex, which highlights the thumbnail,
 * records the processing index and draft in the base class, and refreshes the step buttons.
 * loadView builds the controls before viewDidLoad fills the strip and selects the first draft.
 * Actions, appended images and edit results go to the TuEditMultipleFragmentDelegate.
 */
package org.lasque.tusdk.geev2.impl.components.edit;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.secret.SdkValid;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.ContextUtils;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.image.RatioType;
import org.lasque.tusdk.core.view.TuSdkImageView;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.core.view.widget.button.TuSdkImageButton;
import org.lasque.tusdk.core.view.widget.button.TuSdkTextButton;
import org.lasque.tusdk.geev2.impl.components.widget.view.TuViewPager;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;
import org.lasque.tusdk.modules.components.edit.TuDraftImageWrap;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;
import org.lasque.tusdk.modules.components.edit.TuEditMultiplePlaygroundFragmentBase;

/**
 * 编辑多个图片组件
 */
public class TuEditMultipleFragment extends TuEditMultiplePlaygroundFragmentBase
{
    /** 组件代理 */
    public TuEditMultipleFragmentDelegate delegate;
    /** 编辑操作步骤容器 */
    public LinearLayout stepWrap;
    /** 上一步 */
    public TuSdkImageView stepPrevButton;
    /** 下一步 */
    public TuSdkImageView stepNextButton;
    /** 自动平衡 */
    public TuSdkImageView autoAdjustButton;
    /** 取消按钮 */
    public TuSdkImageButton cancelButton;
    /** 完成按钮 */
    public TuSdkTextButton doneButton;
    /** 编辑操作包装容器 */
    public LinearLayout actionsWrap;
    /** 草稿图片列表容器 */
    public LinearLayout imagesWrap;
    /** 草稿图片预览视图控制器 */
    public TuViewPager viewPager;
    /** 草稿图片预览适配器 */
    public DraftViewPagerAdapter draftViewPagerAdapter;
    /** 当前显示的预览页面视图 */
    public View currentPageView;
    /** 是否允许添加更多的图片 */
    public boolean enableAppendImage = true;
    /** 当没有可处理内容的时候保存按钮是否可被点击 */
    public boolean enableSaveWhenNoChange = true;
    /** 是否允许翻页 */
    public boolean enableSlidePage = true;
    /** 预览页面布局ID */
    public int cellLayoutId;
    /** 可编辑图片最大数量 */
    public int maxEditImageCount = 9;
    /** 图片裁切比例类型 */
    public int ratioType;
    /** 图片裁切比例类型枚举数组 */
    public int[] ratioTypeList;

    /**
     * 返回是否允许添加更多的图片
     *
     * @return 是否允许添加更多的图片
     */
    public Boolean isEnableAppendImage()
    {
        return enableAppendImage;
    }

    /**
     * 设置是否允许添加更多的图片
     *
     * @param enableAppendImage 是否允许添加更多的图片. 默认: true
     */
    public void setEnableAppendImage(Boolean enableAppendImage)
    {
        // The field is a primitive, so passing null here throws NullPointerException during
        // unboxing.
        this.enableAppendImage = enableAppendImage;
    }

    /**
     * 当没有可处理内容的时候保存按钮是否可被点击
     *
     * @return 当没有可处理内容的时候保存按钮是否可被点击
     */
    public Boolean isEnableSaveWhenNoChange()
    {
        return enableSaveWhenNoChange;
    }

    /**
     * 设置当没有可处理内容的时候保存按钮是否可被点击
     *
     * @param enableSaveWhenNoChange 当没有可处理内容的时候保存按钮是否可被点击,
     *            默认: true
     */
    public void setEnableSaveWhenNoChange(Boolean enableSaveWhenNoChange)
    {
        this.enableSaveWhenNoChange = enableSaveWhenNoChange;
    }

    /**
     * 是否允许翻页
     *
     * @return 是否允许翻页
     */
    public boolean isEnableSlidePage()
    {
        return enableSlidePage;
    }

    /**
     * 设置是否允许翻页
     *
     * @param enableSlidePage 是否允许翻页
     */
    public void setEnableSlidePage(boolean enableSlidePage)
    {
        this.enableSlidePage = enableSlidePage;
    }

    /**
     * 获取可编辑图片最大数量
     *
     * @return 可编辑图片最大数量
     */
    public int getMaxEditImageCount()
    {
        return maxEditImageCount;
    }

    /**
     * 设置可编辑图片最大数量
     *
     * @param maxEditImageCount
     *            可编辑图片最大数量 默认最大 9 张 开发者可以以此变量控制最大可编辑图片数
     *            最少 1 张 最多 10 张
     */
    public void setMaxEditImageCount(int maxEditImageCount)
    {
        // Clamps the value to the range 1 to 10, so 0 becomes 1, 15 becomes 10 and 5 stays 5.
        this.maxEditImageCount = Math.max(1, Math.min(10, maxEditImageCount));
    }

    /**
     * 默认约束类型(设置多个将会显示多个图片比例切换按钮 控制允许的裁切图比例)
     */
    public final int[] getRatioTypeList()
    {
        return ratioTypeList;
    }

    /**
     * 设置默认约束类型(设置多个将会显示多个图片比例切换按钮 控制允许的裁切图比例)
     *
     * @param ratioTypeList
     *            RatioType Rect 所有比例 Org 原图比例 OneOne 1:1 Four3 4:3 Five4 5:4 Three2
     *            3:2 Five3 5:3 Sixteen9 16:9
     */
    public final void setRatioTypeList(int[] ratioTypeList)
    {
        // Keeps the caller's array reference, so later changes to that array show up in
        // getRatioTypes.
        this.ratioTypeList = ratioTypeList;
    }

    /**
     * 默认约束类型(默认图片裁切比例)
     */
    public int getRatioType()
    {
        return ratioType;
    }

    /**
     * 设置默认约束类型
     *
     * @param ratioType
     *            RatioType Rect 所有比例 Org 原图比例 OneOne 1:1 Four3 4:3 Five4 5:4 Three2
     *            3:2 Five3 5:3 Sixteen9 16:9
     */
    public final void setRatioType(int ratioType)
    {
        this.ratioType = ratioType;
    }

    /**
     * 获取编辑可用的裁剪比例
     */
    @Override
    public final int[] getRatioTypes()
    {
        // Resolves the ratios in three steps: a non-empty list is filtered by validRatioTypes;
        // otherwise the single ratioType is expanded by getRatioTypesByValue; if either gives null
        // or nothing, every RatioType.ratioTypes entry is used. For example, with a null list and
        // a ratioType that yields an empty array, all ratios are offered.
        int[] types = getRatioTypeList();
        // 如果类型列表不为空，使用类型列表
        if (types != null && types.length > 0)
        {
            types = RatioType.validRatioTypes(types);
        }
        // 如果类型列表为空，则使用单个默认类型提供方便
        else
        {
            types = RatioType.getRatioTypesByValue(getRatioType());
        }

        // 如果依然为空，则使用所有比例类型
        if (types == null || types.length <= 0) types = RatioType.ratioTypes;

        return types;
    }

    /**
     * 构建编辑多个图片预览 Cell 元素ID
     *
     * @return 构建编辑多个图片预览 Cell 元素ID
     */
    public int getPageCellLayoutId()
    {
        // A value of zero or below means unset, so setting 0 restores the bundled preview layout
        // the next time a page is inflated.
        if (cellLayoutId <= 0)
            cellLayoutId = TuSdkContext
                    .getLayoutResId("tusdk_geev2_impl_component_album_multiple_preview_item_view");
        return cellLayoutId;
    }

    /**
     * 设置编辑多个图片预览 Cell 元素ID
     *
     * @param cellLayoutId 预览 Cell 元素ID
     */
    public void setCellLayoutId(int cellLayoutId)
    {
        this.cellLayoutId = cellLayoutId;
    }

    /**
     * 组件代理
     */
    public TuEditMultipleFragmentDelegate getDelegate()
    {
        return delegate;
    }

    /**
     * 组件代理
     */
    public void setDelegate(TuEditMultipleFragmentDelegate delegate)
    {
        this.delegate = delegate;
        // The delegate interface extends the component error listener, so the same object also
        // receives errors. Setting null clears both roles.
        this.setErrorListener(this.delegate);
    }

    /**
     * 获取编辑操作步骤容器视图
     */
    public LinearLayout getStepwrap()
    {
        // The lookup is repeated on each call until it finds the view, so this returns null while
        // the layout lacks it.
        if (stepWrap == null)
            stepWrap = (LinearLayout) this.getViewById("lsq_stepwrap");

        return stepWrap;
    }

    /**
     * 上一步
     */
    public TuSdkImageView getStepPrevButton()
    {
        if (stepPrevButton == null)
        {
            stepPrevButton = (TuSdkImageView) getViewById("lsq_step_prev");
            // The shared click listener is attached only on the first successful lookup, so later
            // calls do not attach it again.
            if (stepPrevButton != null) stepPrevButton.setOnClickListener(mButtonClickListener);
        }

        return stepPrevButton;
    }

    /**
     * 下一步
     */
    public TuSdkImageView getStepNextButton()
    {
        if (stepNextButton == null)
        {
            stepNextButton = (TuSdkImageView) getViewById("lsq_step_next");
            if (stepNextButton != null) stepNextButton.setOnClickListener(mButtonClickListener);
        }

        return stepNextButton;
    }

    /**
     * 自动平衡
     */
    public TuSdkImageView getAutoAdjustButton()
    {
        if (autoAdjustButton == null)
        {
            autoAdjustButton = (TuSdkImageView) getViewById("lsq_auto_adjust");
            if (autoAdjustButton != null) autoAdjustButton.setOnClickListener(mButtonClickListener);
        }

        return autoAdjustButton;
    }

    /**
     * 取消按钮
     */
    public TuSdkImageButton getCancelButton()
    {
        if (cancelButton == null)
        {
            cancelButton = (TuSdkImageButton) getViewById("lsq_cancelButton");
            if (cancelButton != null) cancelButton.setOnClickListener(mButtonClickListener);
        }

        return cancelButton;
    }

    /**
     * 完成按钮
     */
    public TuSdkTextButton getDoneButton()
    {
        if (doneButton == null)
        {
            doneButton = (TuSdkTextButton) getViewById("lsq_doneButton");
            if (doneButton != null) doneButton.setOnClickListener(mButtonClickListener);
        }

        return doneButton;
    }

    /**
     * 预览视图
     */
    public TuViewPager getViewPager()
    {
        if (viewPager == null)
        {
            viewPager = (TuViewPager) getViewById("lsq_viewPager");
            // The slide flag is read only here, when the pager is first built, so calling
            // setEnableSlidePage after that leaves the pager unchanged.
            viewPager.setEnableScroll(isEnableSlidePage());
            viewPager.setAdapter(getDraftViewPagerAdapter());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageSelected(int index)
                {
                    // Passing false means the pager is not asked to move to the page it is already
                    // showing.
                    changeDraftImageByIndex(index, false);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {

                }

                @Override
                public void onPageScrollStateChanged(int state)
                {

                }
            });
        }
        return viewPager;
    }

    /**
     * 获取当前页面视图
     */
    public final ImageView getCurrentImageView()
    {
        // Stays null until the adapter reports a primary page in setPrimaryItem, so callers must
        // handle a null image view.
        if (currentPageView == null) return null;
        return (ImageView) currentPageView.findViewById(TuSdkContext.getIDResId("imageView"));
    }

    /**
     * 草稿图片预览适配器
     */
    public DraftViewPagerAdapter getDraftViewPagerAdapter()
    {
        if (draftViewPagerAdapter == null)
            draftViewPagerAdapter = new DraftViewPagerAdapter();
        return draftViewPagerAdapter;
    }

    /**
     * 获取编辑操作包装容器视图
     */
    public LinearLayout getActionsWrap()
    {
        if (actionsWrap == null)
            actionsWrap = (LinearLayout) this.getViewById("lsq_actions_wrapview");

        if (actionsWrap == null)
            actionsWrap = (LinearLayout) this.getViewById("lsq_actions_wrapview");

        return actionsWrap;
    }

    /**
     * 获取草稿图片列表容器
     */
    public LinearLayout getImagesWrap()
    {
        if (imagesWrap == null) imagesWrap = (LinearLayout) this
                .getViewById("lsq_images_wrapView");

        return imagesWrap;
    }

    /**
     * Sets a history limit of 5 in the base class, which bounds how many steps undo and redo can
     * cover.
     */
    public TuEditMultipleFragment()
    {
        this.setLimitHistoryCount(5);
    }

    /**
     * 获取LayoutId
     */
    public static int getLayoutId()
    {
        return TuSdkContext.getLayoutResId("tusdk_geev2_impl_component_edit_multiple_fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A root layout set by the caller takes precedence, and the bundled layout is used only
        // when none was set.
        if (getRootViewLayoutId() == 0) setRootViewLayoutId(getLayoutId());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        hubDismissRightNow();
    }

    /** 编辑操作大小 */
    public int actionButtonWidth()
    {
        // The 80dp minimum is converted to pixels with the screen density. Screen width is divided
        // by the module count and raised to that minimum: a 1080px screen at density 3 with 6
        // modules gives 180px, which becomes 240px. The only caller builds a button per module, so
        // the list is not empty there.
        int min = (int) (80 * TuSdkContext.context().getResources().getDisplayMetrics().density);
        return Math.max(TuSdkContext.getDisplaySize().width / this.getModules().size(), min);
    }

    /**
     * 获取支持的编辑操作列表
     */
    @Override
    public List<TuEditActionType> getModules()
    {
        // Order comes from the fixed list below, and retainAll drops any entry the base class does
        // not support. Types the base returns that are not among these six never get a button.
        List<TuEditActionType> superList = super.getModules();
        List<TuEditActionType> editActionTypeList = new ArrayList<TuEditActionType>();
        editActionTypeList.add(TuEditActionType.TypeEdit);
        editActionTypeList.add(TuEditActionType.TypeSticker);
        editActionTypeList.add(TuEditActionType.TypeFilter);
        editActionTypeList.add(TuEditActionType.TypeSkin);
        editActionTypeList.add(TuEditActionType.TypeAdjust);
        // Smudge is offered only when SdkValid allows it, even if the base list contains it.
        if (SdkValid.shared.smudgeEnabled())
            editActionTypeList.add(TuEditActionType.TypeSmudge);
        editActionTypeList.retainAll(superList);
        return editActionTypeList;
    }

    /**
     * 构建编辑操作按钮
     * @param editActionType
     * 编辑操作类型 TuEditActionType
     * @return 编辑操作按钮
     */
    public View buildActionButton(TuEditActionType editActionType, int position){
        // A null or unknown type returns null, and loadView skips null buttons.
        if(editActionType == null) return null;

        // Both values are resource names resolved through TuSdkContext, not display text.
        String actionText = "";
        String actionIconText = "";

        switch (editActionType) {
            case TypeEdit: // 裁剪
                actionText = "lsq_edit_multiple_title";
                actionIconText = "lsq_geev2_style_default_edit_icon_edit";
                break;
            case TypeFilter: // 滤镜
                actionText = "lsq_edit_entry_filter";
                actionIconText = "lsq_geev2_style_default_edit_icon_filter";
                break;
            case TypeSticker: //贴纸
                actionText = "lsq_edit_entry_sticker";
                actionIconText = "lsq_geev2_style_default_edit_icon_sticker";
                break;
            case TypeSkin: //美肤
                actionText = "lsq_edit_skin_title";
                actionIconText = "lsq_geev2_style_default_edit_icon_skin";
                break;
            case TypeAdjust:
                actionText = "lsq_filter_set_adjustment";
                actionIconText = "lsq_geev2_style_default_edit_icon_adjustment";
                break;
            case TypeSmudge:
                actionText = "lsq_edit_entry_smudge";
                actionIconText = "lsq_geev2_style_default_edit_icon_smudge";
                break;
            default:
                // Types without a case here get no button.
                return null;
        }

        //编辑操作按钮大小
        int actionButtonWidth = actionButtonWidth();
        //文本编辑操作按钮
        TuSdkTextButton actionButton  = new TuSdkTextButton(getActivity());
        //按钮布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                actionButtonWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        actionButton.setLayoutParams(params);
        actionButton.setCompoundDrawablePadding(TuSdkContext.getDimenSize("lsq_btn_drable_text_padding"));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextColor(TuSdkContext.getColor("lsq_text_bottombar_color"));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        actionButton.setText(TuSdkContext.getString(actionText));
        actionButton.setCompoundDrawables(null, TuSdkContext.getDrawable(actionIconText), null,null);
        return actionButton;
    }

    /**
     * 构建添加图片按钮
     */
    public void buildAppendDraftImageButton()
    {
        // Added after the draft thumbnails, so when it is present it is always the last child of
        // the strip. appendDraftImages relies on this.
        if (!isEnableAppendImage()) return;

        TuSdkTextButton appendDraftImageButton = new TuSdkTextButton(getContext());
        appendDraftImageButton.setOnClickListener(mAppendDraftImageClickListener);
        Drawable editEntryEditDrawable = TuSdkContext
                .getDrawable("lsq_geev2_style_default_btn_add_normal");

        // SRC_IN keeps the icon's shape and replaces its colour with the blue tint.
        editEntryEditDrawable.setColorFilter(TuSdkContext.getColor("lsq_color_blue"),
                PorterDuff.Mode.SRC_IN);
        appendDraftImageButton.setCompoundDrawables(null, editEntryEditDrawable, null, null);

        // Uses the same 30dp size and 19/6/6dp margins as the draft thumbnails, so the strip looks
        // uniform.
        int buttonSize = TuSdkContext.dip2px(30);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(buttonSize,
                buttonSize);
        buttonLayoutParams.leftMargin = TuSdkContext.dip2px(19);
        buttonLayoutParams.topMargin = TuSdkContext.dip2px(6);
        buttonLayoutParams.bottomMargin = TuSdkContext.dip2px(6);
        appendDraftImageButton.setLayoutParams(buttonLayoutParams);

        getImagesWrap().addView(appendDraftImageButton);
    }

    /**
     * 构建草稿图片按钮
     */
    public void buildDraftImageButtons()
    {
        // A null list leaves the strip without thumbnails, and buildAppendDraftImageButton can
        // still add the append button.
        if (getDraftImageList() == null) return;

        for (int i = 0; i < getDraftImageList().size(); i++)
        {
            TuDraftImageWrap draftImageWrap = getDraftImageList().get(i);
            TuSdkImageButton imageButton = buildDraftImageView(draftImageWrap);
            // The tag is the draft's index, which the thumbnail click listener reads back. The
            // child order must match the list order because changeDraftImageByIndex uses
            // getChildAt(i) for draft i.
            imageButton.setTag(Integer.valueOf(i));
            getImagesWrap().addView(imageButton);
        }
    }

    /**
     * 构建草稿图片按钮
     *
     * @return TuSdkImageButton
     */
    public TuSdkImageButton buildDraftImageView(TuDraftImageWrap draftImageWrap)
    {
        // Returns right away with a placeholder drawable; the real thumbnail replaces it once the
        // background load finishes.
        TuSdkImageButton imageButton = new TuSdkImageButton(getContext());
        imageButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageButton.setOnClickListener(mDraftImageClickListener);

        int buttonSize = TuSdkContext.dip2px(30);
        TuSdkSize viewSize = TuSdkSize.create(buttonSize, buttonSize);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(viewSize.width,
                viewSize.height);
        buttonLayoutParams.leftMargin = TuSdkContext.dip2px(19);
        buttonLayoutParams.topMargin = TuSdkContext.dip2px(6);
        buttonLayoutParams.bottomMargin = TuSdkContext.dip2px(6);
        imageButton.setLayoutParams(buttonLayoutParams);
        imageButton.setImageDrawable(TuSdkContext.getDrawable("lsq_style_default_album_cover_empty"));

        Pair<TuSdkImageButton, TuDraftImageWrap> loadParam = new Pair<TuSdkImageButton, TuDraftImageWrap>(
                imageButton,
                draftImageWrap);
        // The thumbnail is decoded off the UI thread and applied in onPostExecute on the UI
        // thread.
        new DraftImageAsyncLoadTask().execute(loadParam);
        return imageButton;
    }

    @Override
    public void loadView(ViewGroup viewGroup)
    {
        super.loadView(viewGroup);
        // The step container is hidden when step saving is disabled in the base class.
        showView(getStepwrap(), !isDisableStepsSave());
        // 步骤编辑按钮
        getStepPrevButton();
        getStepNextButton();
        // 自动平衡按钮
        getAutoAdjustButton();
        // 取消按钮
        getCancelButton();
        // 完成按钮
        getDoneButton();
        // 预览视图
        getViewPager();

        ViewGroup actionsArea = getActionsWrap();
        if (actionsArea != null)
        {
            // Clearing first means calling loadView again does not duplicate action buttons.
            actionsArea.removeAllViews();
            int index = 0;
            for (TuEditActionType actionType : this.getModules())
            {
                View actionButton = buildActionButton(actionType,index);
                if (actionButton != null)
                {
                    // Counts only buttons that were actually built, so skipped types leave no gaps
                    // in the position numbers.
                    index++;
                    // The action type stored as the tag is how dispatcherViewClick tells action
                    // buttons apart from the fixed controls.
                    actionButton.setTag(actionType);
                    actionButton.setOnClickListener(mButtonClickListener);
                    actionsArea.addView(actionButton);
                }
            }
        }
        refreshStepStates();
    }

    @Override
    public void onPermissionGrantedResult(boolean isGranted)
    {
        if (isGranted)
        {
            // Passes true so the pager also moves to the first page after permission arrives.
            changeDraftImageByIndex(0, true);
        }
        else
        {
            // The message names the app. The close and setting buttons are handled by
            // permissionAlertDelegate.
            String title = TuSdkContext.getString("lsq_edit_no_access", new Object[]
            { ContextUtils.getAppName(this.getContext()) });
            TuSdkViewHelper.alert(this.permissionAlertDelegate, this.getContext(),
                    TuSdkContext.getString("lsq_edit_alert_title"), title,
                    TuSdkContext.getString("lsq_button_close"),
                    TuSdkContext.getString("lsq_button_setting"));
        }
    }

    @Override
    public void viewDidLoad(ViewGroup vg){
        super.viewDidLoad(vg);

        // Thumbnails must come before the append button so that the button stays last and the
        // first children line up with draft indexes.
        this.buildDraftImageButtons();
        this.buildAppendDraftImageButton();

        // 默认选择第一张图片
        if(hasRequiredPermission()) changeDraftImageByIndex(0, true);
        else requestRequiredPermissions();
    }

    @Override
    public void appendHistory(File imageFile)
    {
        super.appendHistory(imageFile);

        // Reloads the visible preview from the draft being processed once the new history file is
        // recorded.
        asyncLoadImage(getCurrentImageView(), getProcessingDraftImageWrap(), false, null);

        // 更新已编辑状态
        TuSdkImageButton imageButton = (TuSdkImageButton) this.getImagesWrap().getChildAt(getProcessingDraftIndex());
        ThreadHelper.post(new Runnable()
        {
            @Override
            public void run()
            {
                asyncLoadImage(imageButton, getLastSteps(), false, null);
            }
        });
    }

    @Override
    public void asyncEditWithResult(TuSdkResult result)
    {
        asyncProcessingIfNeedSave(result);
    }

    @Override
    public void onRefreshStepStates(int undo, int redo)
    {
        // Undo needs more than one recorded step and redo needs at least one. Auto-adjust is
        // offered only while at most one step exists. For example, undo 1 and redo 0 enables only
        // auto-adjust, while undo 3 and redo 1 enables undo and redo but not auto-adjust.
        getStepPrevButton().setImageResource(
                TuSdkContext.getDrawableResId(undo > 1 ? "lsq_geev2_style_default_edit_undo"
                        : "lsq_geev2_style_default_edit_undo_disable"));

        getStepNextButton().setImageResource(
                TuSdkContext.getDrawableResId(redo > 0 ? "lsq_geev2_style_default_edit_redo"
                        : "lsq_geev2_style_default_edit_redo_diable"));
        getAutoAdjustButton().setImageResource(
                TuSdkContext.getDrawableResId(undo <= 1 ? "lsq_geev2_style_default_edit_auto_adjust"
                        : "lsq_geev2_style_default_edit_auto_adjust_disable"));

        // The enabled flags follow the same conditions as the icons above, so the look and the
        // behaviour stay in step.
        getStepPrevButton().setEnabled(undo > 1);
        getStepNextButton().setEnabled(redo > 0);
        getAutoAdjustButton().setEnabled(undo <= 1);
    }

    @Override
    public boolean prepareSaveDraftImage(TuDraftImageWrap draftImage)
    {
        // A null draft is never saved, while a changed draft or one without image SQL info always
        // is. An unchanged draft is saved only if enableSaveWhenNoChange is true.
        if (draftImage == null) return false;
        if (draftImage.isChanged()) return true;
        if (draftImage.getImageSqlInfo() == null) return true;

        return isEnableSaveWhenNoChange();
    }

    @Override
    public boolean prepareSave(int step, int limitHistory)
    {
        // Saves when any history limit is set, or otherwise when saving without changes is
        // allowed.
        return (limitHistory > 0 || isEnableSaveWhenNoChange());
    }

    @Override
    public void notifyProcessing(TuSdkResult result)
    {
        // The result is destroyed right after the delegate returns, so the delegate must not keep
        // it. With no delegate the method returns before destroy is reached.
        if (this.delegate == null) return;
        this.delegate.onTuEditMultipleFragmentEdited(this, result);
        result.destroy();
    }

    @Override
    public boolean asyncNotifyProcessing(TuSdkResult result)
    {
        // Without a delegate this returns false.
        if (this.delegate == null) return false;
        return this.delegate.onTuEditMultipleFragmentEditedAsync(this, result);
    }

    /**
     * 追加草稿图片
     */
    public void appendDraftImages(List<TuDraftImageWrap> draftImageWrapList)
    {
        // The old size is taken before adding. With 3 drafts plus the append button, 2 new
        // thumbnails go in at positions 3 and 4 and the append button moves to position 5. The
        // count limit is checked in handleAddDraftImage before the delegate is asked, not here.
        int lastIndex = getDraftImageList().size();
        for (int i = 0; i < draftImageWrapList.size(); i++)
        {
            TuDraftImageWrap draftImageWrap = draftImageWrapList.get(i);
            TuSdkImageButton imageButton = buildDraftImageView(draftImageWrap);
            imageButton.setTag(Integer.valueOf(lastIndex + i));
            // 插入到已有草稿图片之后，添加按钮保持在末尾
            getImagesWrap().addView(imageButton, lastIndex + i);
        }
        // The list grows only after the thumbnails are inserted. The pager refresh then rebuilds
        // its pages, because getItemPosition returns POSITION_NONE.
        getDraftImageList().addAll(draftImageWrapList);
        getViewPager().getAdapter().notifyDataSetChanged();
    }

    /**
     * 切换草稿图片
     */
    public void changeDraftImageByIndex(int index, boolean isClick)
    {
        // Selecting the draft already being processed does nothing, and so does an empty or null
        // list.
        if (index == getProcessingDraftIndex()) return;
        if (getDraftImageList() == null || getDraftImageList().size() == 0) return;

        for (int i = 0; i < getDraftImageList().size(); i++)
        {
            // Clears any earlier highlight. The selected thumbnail loses its click listener, so
            // tapping it again does nothing.
            TuSdkImageButton imageButton = (TuSdkImageButton) getImagesWrap().getChildAt(i);
            if (imageButton.getDrawable() != null)
                imageButton.getDrawable().clearColorFilter();
            imageButton.setOnClickListener(i == index ? null : mDraftImageClickListener);

            if (i == index)
            {
                // The overlay colour marks the selected thumbnail.
                imageButton.setColorFilter(
                        TuSdkContext.getColor("lsq_geev2_draftimage_cover_color"),
                        PorterDuff.Mode.SRC_OVER);

                // Assumes the strip's parent is a HorizontalScrollView, and scrolls so the
                // selected thumbnail's left edge is at the start.
                HorizontalScrollView scrollView = (HorizontalScrollView) getImagesWrap()
                        .getParent();
                scrollView.smoothScrollTo(imageButton.getLeft(), 0);
            }
        }

        // The index and draft are stored before refreshStepStates, so the step buttons reflect the
        // newly selected draft's history.
        setProcessingDraftImageIndex(index);
        setProcessingDraftImageWrap(getDraftImageList().get(index));
        refreshStepStates();

        // Only taps move the pager; a swipe is already on the target page.
        if (isClick)
        {
            getViewPager().setCurrentItem(index, true);
        }
    }

    /** 草稿图片点击事件 */
    protected View.OnClickListener mDraftImageClickListener = new TuSdkViewHelper.OnSafeClickListener()
    {
        @Override
        public void onSafeClick(View v)
        {
            // Reads the index tag set when the thumbnail was built.
            int index = ((Integer) v.getTag()).intValue();
            changeDraftImageByIndex(index, true);
        }
    };

    /** 添加图片 */
    protected View.OnClickListener mAppendDraftImageClickListener = new TuSdkViewHelper.OnSafeClickListener()
    {
        @Override
        public void onSafeClick(View v)
        {
            handleAddDraftImage();
        }
    };

    /** 按钮点击事件 */
    protected View.OnClickListener mButtonClickListener = new TuSdkViewHelper.OnSafeClickListener()
    {
        @Override
        public void onSafeClick(View v)
        {
            // Every fixed control and action button shares this listener, and the branching
            // happens in dispatcherViewClick.
            dispatcherViewClick(v);
        }

    };

    /**
     * 按钮点击事件
     */
    public void dispatcherViewClick(View v)
    {
        // 上一步
        if (equalViewIds(v, getStepPrevButton()))
        {
            handleStepPrevButton(getCurrentImageView(), null);
        }
        // 下一步
        else if (equalViewIds(v, getStepNextButton()))
        {
            handleStepNextButton(getCurrentImageView(), null);
        }
        // 自动调整
        else if (equalViewIds(v, getAutoAdjustButton()))
        {
            handleAutoAdjust();
        }
        // 编辑操作事件
        else if (v.getTag() != null && v.getTag() instanceof TuEditActionType)
        {
            handleAction((TuEditActionType) v.getTag());
        }
        // 取消按钮
        else if (equalViewIds(v, getCancelButton()))
        {
            this.navigatorBarCancelAction(null);
        }
        // 完成按钮
        else if (equalViewIds(v, getDoneButton()))
        {
            handleCompleteButton();
        }
    }

    /**
     * 编辑操作事件
     */
    public void handleAction(TuEditActionType type)
    {
        // Without a delegate, action buttons do nothing.
        if (delegate == null) return;
        delegate.onTuEditMultipleFragmentAction(this, type);
    }

    /**
     * 添加图片处理
     */
    public void handleAddDraftImage()
    {
        // Free slots are the maximum minus the current count. With a maximum of 9 and 9 drafts
        // this is 0, so a toast shows the limit and the delegate is not called.
        if ((getMaxEditImageCount() - getDraftImageList().size()) <= 0)
        {
            TuSdkViewHelper.toast(getContext(), TuSdkContext
                    .getString("lsq_edit_max_count_msg", new Object[]
                    { getMaxEditImageCount() }));
            return;
        }

        if (delegate == null) return;
        delegate.onTuEditMultipleFragmentAppendImageAction(this);
    }

    /**
     * 页面适配器
     */
    public class DraftViewPagerAdapter extends PagerAdapter
    {
        public DraftViewPagerAdapter()
        {
            // 构建图片显示配置选项
            new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY).displayer(new SimpleBitmapDisplayer())
                    .build();
        }

        @Override
        public int getCount()
        {
            // Page count follows the draft list directly, so the list must be non-null while the
            // pager exists.
            return getDraftImageList().size();
        }

        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // Each page is newly inflated from the preview cell layout and added to the container
            // before its views are looked up.
            View layoutView = View.inflate(getActivity(), getPageCellLayoutId(), null);
            container.addView(layoutView);
            ImageView imageView = (ImageView)layoutView.findViewById(TuSdkContext
                    .getIDResId("imageView"));
            RelativeLayout progressBar = (RelativeLayout) layoutView.findViewById(TuSdkContext
                    .getIDResId("loading_view"));
            // The loading view is stored as the image view's tag, and it starts hidden while the
            // image loads.
            imageView.setTag(progressBar);
            imageView.setVisibility(View.VISIBLE);
            imageView.getParent().bringChildToFront(imageView);
            progressBar.setVisibility(View.GONE);
            asyncLoadImage(imageView, getDraftImageList().get(position), false, null);
            return layoutView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        /**
         * This overload releases the draft's held image at this position and clears the page's
         * bitmap.
         */
        @Override
        public void destroyItem(View container, int position, Object object)
        {
            ImageView imageView = (ImageView) ((View) container).findViewById(TuSdkContext
                    .getIDResId("imageView"));
            getDraftImageList().get(position).setImage(null);
            if (imageView != null) imageView.setImageBitmap(null);
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // The object returned by instantiateItem is the page view itself, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // which appendDraftImages depends on.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object)
        {
            View view = (View) object;
            // Keeps track of the primary page so getCurrentImageView and appendHistory work on the
            // page that is showing.
            currentPageView = view;
        }
    }

    /**
     * 草稿图片异步加载线程
     * 
     */
    public class DraftImageAsyncLoadTask extends
            AsyncTask<Pair<TuSdkImageButton, TuDraftImageWrap>, Void, Pair<TuSdkImageButton, Bitmap>>
    {
        @Override
        public Pair<TuSdkImageButton, Bitmap> doInBackground(
                Pair<TuSdkImageButton, TuDraftImageWrap>... callArgs)
        {
            // Only the first argument pair is used. The thumbnail size matches the 30dp square of
            // the buttons.
            Pair<TuSdkImageButton, TuDraftImageWrap> args = callArgs[0];
            int buttonSize = TuSdkContext.dip2px(30);
            TuSdkSize viewSize = TuSdkSize.create(buttonSize, buttonSize);

            Bitmap image = args.second.getThumbImage(viewSize.width, viewSize.height);
            return new Pair<TuSdkImageButton, Bitmap>(args.first, image);
        }

        @Override
        public void onPostExecute(Pair<TuSdkImageButton, Bitmap> result)
        {
            // Runs on the UI thread. A null bitmap clears the placeholder instead of keeping it.
            result.first.setImageBitmap(result.second);
        }
    }

    /**
     * Callbacks for edit results, custom actions and append requests. Because it extends the error
     * listener, setDelegate can register the same object for errors.
     */
    public interface TuEditMultipleFragmentDelegate extends TuSdkComponentErrorListener
    {
        /**
         * 编辑组件：已确认处理后数据
         */
        void onTuEditMultipleFragmentEdited(TuEditMultipleFragment fragment, TuSdkResult result);

        /**
         * 编辑组件：请确认并处理后稍候告知确认中...
         * 
         * @return 如果没有指定响应方法 返回 fasle 则会立即处理并通知 notifyProcessing 当返回 true 的时候 才会使用 confirmAsyncResult
         *         方法通知处理结果
         */
        boolean onTuEditMultipleFragmentEditedAsync(TuEditMultipleFragment fragment, TuSdkResult result);

        /**
         * 编辑组件：自定义编辑操作
         */
        void onTuEditMultipleFragmentAction(TuEditMultipleFragment fragment, TuEditActionType action);

        /**
         * 编辑组件：添加图片回调
         */
        void onTuEditMultipleFragmentAppendImageAction(TuEditMultipleFragment fragment);
    }
}
