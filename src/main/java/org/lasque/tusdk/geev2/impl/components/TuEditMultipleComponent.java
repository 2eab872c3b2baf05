/*
 * Runs a multi-image editing session. The factories and setters turn album results, image records
 * or a TuSdkResult into a list of TuDraftImageWrap. showComponent copies option settings and that
 * list into a TuEditMultipleFragment and presents it. That fragment reports button presses to
 * onTuEditMultipleFragmentAction, which gets the matching single-edit fragment from
 * componentOption(), makes this component its delegate and opens it on the latest step through
 * handleAction. Each synchronous edit callback goes to onActionEdited, which closes the tool and
 * appends its output file to the multi-edit fragment's history. That only works once showComponent
 * has stored editMultipleFragment; the final result leaves through notifyResult.
 */
package org.lasque.tusdk.geev2.impl.components;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.geev2.TuSdkGeeV2;
import org.lasque.tusdk.geev2.impl.components.edit.TuEditCuterFragment;
import org.lasque.tusdk.geev2.impl.components.edit.TuEditFragment;
import org.lasque.tusdk.geev2.impl.components.edit.TuEditMultipleFragment;
import org.lasque.tusdk.geev2.impl.components.filter.TuEditFilterFragment;
import org.lasque.tusdk.geev2.impl.components.filter.TuEditWipeAndFilterFragment;
import org.lasque.tusdk.geev2.impl.components.smudge.TuEditSmudgeFragment;
import org.lasque.tusdk.geev2.impl.components.sticker.TuEditStickerFragment;
import org.lasque.tusdk.geev2.impl.components.sticker.TuStickerChooseFragment;
import org.lasque.tusdk.impl.TuAnimType;
import org.lasque.tusdk.impl.activity.TuFilterResultFragment;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.activity.TuImageResultFragment;
import org.lasque.tusdk.modules.components.TuEditMultipleComponentBase;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.edit.TuDraftImageWrap;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;
import org.lasque.tusdk.modules.view.widget.sticker.StickerData;

/**
 * 多图编辑控制器
 */
public class TuEditMultipleComponent extends TuEditMultipleComponentBase
        implements
        TuEditCuterFragment.TuEditCuterFragmentDelegate,
        TuEditFragment.TuGeeV2EditFragmentDelegate,
        TuEditMultipleFragment.TuEditMultipleFragmentDelegate,
        TuEditFilterFragment.TuEditFilterFragmentDelegate,
        TuEditWipeAndFilterFragment.TuEditWipeAndFilterFragmentDelegate,
        TuEditSmudgeFragment.TuEditSmudgeFragmentDelegate,
        TuEditStickerFragment.TuEditStickerFragmentDelegate,
        TuFilterResultFragment.TuFilterResultFragmentDelegate
{
    /**
     * Set only by the TuFragment constructor. When present, showComponent presents through it, and
     * notifyResult dismisses its activity if auto-dismiss is on.
     */
    public TuFragment parentFragment;
    /**
     * Created lazily by componentOption(). setComponentOption replaces it, and every later handler
     * reads the replacement.
     */
    public TuEditMultipleComponentOption option;
    /**
     * Images handed to the multi-edit fragment in showComponent. Each setter replaces the whole
     * list instead of adding to it, except that setImageSqlInfoList with null leaves it unchanged.
     */
    public List<TuDraftImageWrap> draftImages;
    /** 是否全屏显示  */
    public boolean fullScreen;
    /**
     * Assigned at the end of showComponent. Until then onActionEdited drops every tool result.
     */
    public TuEditMultipleFragment editMultipleFragment;

    /**
     * 构建编辑多图控制器
     *
     * @param activity
     * @param draftImages
     * @param delegate
     * @return
     */
    public static TuEditMultipleComponent componentWithDraftImageList(Activity activity,List<TuDraftImageWrap> draftImages, TuSdkComponent.TuSdkComponentDelegate delegate)
    {
        TuEditMultipleComponent component = new TuEditMultipleComponent(activity);
        component.setDelegate(delegate);
        component.setDraftImageList(draftImages);
        return component;
    }
    /**
     * 构建编辑多图控制器
     *
     * @param activity
     * @param imageSqlInfos
     * @param delegate
     * @return
     */
    public static TuEditMultipleComponent componentWithImageSqlInfoList(Activity activity,List<ImageSqlInfo> imageSqlInfos, TuSdkComponent.TuSdkComponentDelegate delegate)
    {
        TuEditMultipleComponent component = new TuEditMultipleComponent(activity);
        component.setDelegate(delegate);
        component.setImageSqlInfoList(imageSqlInfos);
        return component;
    }

    /**
     * 构建编辑多图控制器
     *
     * @param result 编辑图片结果集 {@link TuSdkResult}
     * @param delegate
     * @return
     */
    public static TuEditMultipleComponent componentWithResult(TuSdkResult result, Activity activity, TuSdkComponent.TuSdkComponentDelegate delegate)
    {
        // setResult goes through resultToDraftImageList, so a null result gives an empty draft
        // list, not a null one.
        TuEditMultipleComponent component = new TuEditMultipleComponent(activity);
        component.setResult(result);
        component.setDelegate(delegate);
        return component;
    }

    public TuEditMultipleComponent(Activity activity)
    {
        super(activity);
    }

    /**
     * fullScreen is read from the parent fragment once, here. It later decides whether the tool
     * and sticker screens open full screen; the main multi-edit screen always opens full screen.
     */
    public TuEditMultipleComponent(TuFragment fragment)
    {
        this(fragment.getActivity());
        this.parentFragment = fragment;
        this.fullScreen = fragment.isFullScreen();
    }

    /** 组件配置选项 */
    public TuEditMultipleComponentOption componentOption()
    {
        // Created on first call, so callers never get null even if setComponentOption was never
        // used.
        if (option == null) option = new TuEditMultipleComponentOption();
        return option;
    }

    public void setComponentOption(TuEditMultipleComponentOption option)
    {
        this.option = option;
    }

    /**
     * 初始化组件视图
     */
    @Override
    public void initComponent()
    {
    }

    /**
     * Dismissal comes before the base class delivers the result to the delegate. Without a parent
     * fragment, nothing is dismissed here.
     */
    @Override
    public void notifyResult(TuSdkResult result, Error error, TuFragment lastFragment)
    {
        if(isAutoDismissWhenCompleted()){
            if(parentFragment != null)
                parentFragment.dismissActivityWithAnim();
        }

        super.notifyResult(result, error, lastFragment);
    }

    /**
     * Every synchronous edit callback below, one per tool type, goes through onActionEdited.
     */
    @Override
    public void onTuEditWipeAndFilterFragmentEdited(TuEditWipeAndFilterFragment fragment, TuSdkResult result) {
        this.onActionEdited(fragment, result);
    }

    @Override
    public boolean onTuEditWipeAndFilterFragmentEditedAsync(TuEditWipeAndFilterFragment fragment, TuSdkResult result) {
        Bitmap image = result.image;
        
        return false;
    }

    @Override
    public void onTuEditCuterFragmentEdited(TuEditCuterFragment fragment, TuSdkResult result) {
        this.onActionEdited(fragment, result);
    }

    @Override
    public boolean onTuEditCuterFragmentEditedAsync(TuEditCuterFragment fragment, TuSdkResult result) {
        Bitmap image = result.image;

        return false;
    }

    @Override
    public void onTuFilterResultFragmentEdited(TuFilterResultFragment fragment, TuSdkResult result) {
        this.onActionEdited(fragment, result);
    }

    @Override
    public boolean onTuFilterResultFragmentEditedAsync(TuFilterResultFragment fragment, TuSdkResult result) {
        Bitmap image = result.image;

        return false;
    }

    @Override
    public void onTuEditFilterFragmentEdited(TuEditFilterFragment fragment, TuSdkResult result) {
        this.onActionEdited(fragment, result);
    }

    @Override
    public boolean onTuEditFilterFragmentEditedAsync(TuEditFilterFragment fragment, TuSdkResult result) {
        Bitmap image = result.image;

        return false;
    }

    @Override
    public void onTuEditSmudgeFragmentEdited(TuEditSmudgeFragment fragment, TuSdkResult result) {
        this.onActionEdited(fragment, result);
    }

    @Override
    public boolean onTuEditSmudgeFragmentEditedAsync(TuEditSmudgeFragment fragment, TuSdkResult result) {
        Bitmap image = result.image;

        return false;
    }

    @Override
    public void onTuEditStickerFragmentEdited(TuEditStickerFragment fragment, TuSdkResult result) {
        this.onActionEdited(fragment, result);
    }

    @Override
    public boolean onTuEditStickerFragmentEditedAsync(TuEditStickerFragment fragment, TuSdkResult result) {
        Bitmap image = result.image;
        
        return false;
    }

    @Override
    public void onTuEditFragmentEdited(TuEditFragment fragment, TuSdkResult result) {
        this.onActionEdited(fragment, result);
    }

    @Override
    public boolean onTuEditFragmentEditedAsync(TuEditFragment fragment, TuSdkResult result) {
        Bitmap image = result.image;

        return false;
    }

    /**
     * Returns quietly if the multi-edit fragment has not been shown yet or if either argument is
     * null. Otherwise it hides the tool's hub at once, closes the tool through its back action and
     * records result.imageFile as a new history step. handleAction later reads getLastSteps() from
     * that history to feed the next tool.
     */
    public void onActionEdited(TuImageResultFragment fragment, TuSdkResult result){
        if (editMultipleFragment == null || fragment == null || result == null) return;

        fragment.hubDismissRightNow();
        fragment.navigatorBarBackAction(null);
        editMultipleFragment.appendHistory(result.imageFile);
    }

    /**
     * 编辑按钮点击事件
     * @param multiple
     */
    public void handleEditButton(TuEditMultipleFragment multiple)
    {
        // The delegate must be set before presenting; otherwise the tool's edited callback never
        // reaches onActionEdited.
        TuEditFragment fragment = componentOption().editOption().fragment();
        fragment.setDelegate(this);
        handleAction(multiple, fragment);
    }

    /**
     * 滤镜按钮点击事件
     *
     * @param multiple
     */
    public void handleFilterButton(TuEditMultipleFragment multiple)
    {
        // Follows the same pattern as the edit button, using the filter option's fragment.
        TuEditFilterFragment fragment = componentOption().editFilterOption().fragment();
        fragment.setDelegate(this);
        handleAction(multiple, fragment);
    }

    /**
     * 贴纸按钮点击事件
     *
     * @param multipleFragment
     */
    public void handleStickerButton(final TuEditMultipleFragment multipleFragment)
    {
        // Works in two stages. A sticker chooser opens first. Only when a sticker is picked is the
        // chooser closed and the sticker editor opened on the current step through handleAction.
        // If nothing is picked, no editor opens.
        TuStickerChooseFragment fragment = new TuStickerChooseFragment();
        fragment.setDelegate(new TuStickerChooseFragment.TuStickerChooseFragmentDelegate() {

            @Override
            public void onTuStickerChooseFragmentSelected(TuStickerChooseFragment fragment, StickerData stickerData) {
                // The chooser is closed first, so only the sticker editor remains presented on top
                // of the multi-edit screen.
                fragment.dismissActivity();
                TuEditStickerFragment editStickerFragment  = componentOption().editStickerOption().fragment();
                // The chosen sticker and this component as delegate are both set before
                // handleAction presents the editor.
                editStickerFragment.setChooseStickerData(stickerData);
                editStickerFragment.setDelegate(TuEditMultipleComponent.this);
                handleAction(multipleFragment, editStickerFragment);
            }
        });
        // The chooser fades in and out and follows the parent's fullScreen flag.
        TuAnimType animType = TuAnimType.fade;
        presentModalNavigationActivity(fragment, animType, animType, fullScreen);
    }

    /**
     * 执行编辑图片操作
     *
     * @param multipleFragment
     * @param actionFragment
     */
    public void handleAction(TuEditMultipleFragment multipleFragment, TuImageResultFragment actionFragment)
    {
        // The tool starts from the multi-edit fragment's latest step, not the original image, so
        // each edit builds on the one before.
        actionFragment.setTempFilePath(multipleFragment.getLastSteps());
        TuAnimType animType = TuAnimType.fade;
        // Fade is used both ways. fullScreen is false when the component was built from an
        // Activity, because it is only set by the fragment constructor.
        presentModalNavigationActivity(actionFragment, animType, animType, fullScreen);
    }

    /**
     * 将组件处理结果{@link TuSdkResult} 转换为 {@link TuDraftImageWrap}的列表
     * @param result
     * @return
     */
    public List<TuDraftImageWrap> resultToDraftImageList(TuSdkResult result)
    {
        // Always returns a new list, empty rather than null when result is null.
        List<TuDraftImageWrap> imageWrapList = new ArrayList<TuDraftImageWrap>();
        if (result == null) return imageWrapList;

        // A non-null images list takes priority: each entry becomes one wrap, and the single-image
        // fields are ignored.
        List<ImageSqlInfo> imageSqlInfos = result.images;
        if(imageSqlInfos != null)
        {
            for (ImageSqlInfo imageInfo : imageSqlInfos) {
                TuDraftImageWrap imageWrap = new TuDraftImageWrap();
                imageWrap.setImageSqlInfo(imageInfo);
                imageWrapList.add(imageWrap);
            }
        }
        else {
            // Without a list, the first non-null of imageSqlInfo, imageFile and image is used, in
            // that order, giving at most one wrap. For example, a result with only imageFile set
            // yields one wrap whose new ImageSqlInfo holds just that file's path.
            TuDraftImageWrap imageWrap;
            if(result.imageSqlInfo != null){
                imageWrap = new TuDraftImageWrap();
                imageWrap.setImageSqlInfo(result.imageSqlInfo);
            }else if(result.imageFile != null){
                ImageSqlInfo imageInfo = new ImageSqlInfo();
                imageInfo.path = result.imageFile.getPath();
                imageWrap = new TuDraftImageWrap();
                imageWrap.setImageSqlInfo(imageInfo);
            }else if(result.image != null){

                imageWrap = new TuDraftImageWrap();
                imageWrap.setImage(result.image);
            }else {
                // If none of the three fields is set, the empty list is returned.
                return imageWrapList;
            }

            imageWrapList.add(imageWrap);
        }

        return imageWrapList;
    }

    /**
     * 设置图片（已停用）
     * @param image
     * @return
     */
    @Override
    @Deprecated
    public TuEditMultipleComponent setImage(Bitmap image)
    {
        // Only logs an error and returns this. draftImages is not touched, so a Bitmap cannot be
        // supplied this way.
        TLog.e("TuEditMultipleComponent setImage disable");
        return this;
    }

    /**
     * 设置需要编辑的图片信息对象
     *
     * @param imageSqlInfo
     * @return
     */
    @Override
    public TuEditMultipleComponent setImageSqlInfo(ImageSqlInfo imageSqlInfo)
    {
        // Replaces any earlier list with a one-item list, even when imageSqlInfo is null.
        this.draftImages = new ArrayList<TuDraftImageWrap>();
        TuDraftImageWrap imageWrap = new TuDraftImageWrap();
        imageWrap.setImageSqlInfo(imageSqlInfo);
        this.draftImages.add(imageWrap);
        return this;
    }

    public TuEditMultipleComponent setImageSqlInfoList(List<ImageSqlInfo> imageSqlInfos)
    {
        // A null list keeps the previous drafts. An empty list replaces them with an empty list.
        if(imageSqlInfos != null)
        {
            this.draftImages = new ArrayList<TuDraftImageWrap>();
            for (ImageSqlInfo imageInfo : imageSqlInfos) {
                TuDraftImageWrap imageWrap = new TuDraftImageWrap();
                imageWrap.setImageSqlInfo(imageInfo);
                this.draftImages.add(imageWrap);
            }
        }

        return this;
    }

    public TuEditMultipleComponent setResult(TuSdkResult result)
    {
        List<TuDraftImageWrap> imageWrapList = resultToDraftImageList(result);
        setDraftImageList(imageWrapList);
        return this;
    }

    /**
     * Keeps the caller's list reference, so later changes made through that reference show up
     * here.
     */
    public TuEditMultipleComponent setDraftImageList(List<TuDraftImageWrap> draftImages)
    {
        this.draftImages = draftImages;
        return this;
    }
    /**
     * 开启组件
     * @return
     */
    @Override
    public TuEditMultipleComponent showComponent()
    {
        // If showAlertIfCannotSaveFile returns true, nothing is presented and editMultipleFragment
        // stays unset.
        if(showAlertIfCannotSaveFile()) return this;

        // Before presenting, the fragment receives the crop ratio from the edit option's cutter
        // option, the save-without-change flag, the append permission, the image cap and the
        // current draft list.
        final TuEditMultipleFragment fragment = componentOption().editMultipleOption().fragment();
        fragment.setRatioType(componentOption().editOption()
                    .editCuterOption().getRatioType());
        fragment.setEnableSaveWhenNoChange(componentOption().isEnableAlwaysSaveEditResult());
        fragment.setEnableAppendImage(componentOption().isEnableAppendImage());
        fragment.setMaxEditImageCount(componentOption().getMaxEditImageCount());
        fragment.setDraftImageList(this.draftImages);
        fragment.setDelegate(this);
        // With a parent fragment, the screen opens from it with push/pop animation; otherwise this
        // component opens it. Both paths pass full screen as true.
        if(this.parentFragment != null) {
            this.parentFragment.presentModalNavigationActivity(fragment, TuAnimType.push, TuAnimType.pop, true);
        }else {
            presentModalNavigationActivity(fragment, true);
        }

        // Stored after presenting. onActionEdited needs it to append history.
        this.editMultipleFragment = fragment;

        return this;
    }

    /**
     * 多图编辑事件
     *
     * @param multipleFragment
     * @param actionType
     */
    @Override
    public void onTuEditMultipleFragmentAction(TuEditMultipleFragment multipleFragment, TuEditActionType actionType)
    {
        // A null action is ignored. Edit, filter and sticker go through helper methods. Adjust,
        // smudge and skin get their fragment from componentOption() inline and then call
        // handleAction. The switch has no default, so any other action type does nothing.
        if(actionType == null) return;

        switch (actionType)
        {
            case TypeEdit:
                handleEditButton(multipleFragment);
                break;
            case TypeFilter:
                handleFilterButton(multipleFragment);
                break;
            case TypeSticker:
                handleStickerButton(multipleFragment);
                break;
            case TypeAdjust:
            {
                // option 切记不能直接使用
                TuFilterResultFragment lastAdjustFragment  = componentOption().editAdjustOption().fragment();
                lastAdjustFragment.setDelegate(TuEditMultipleComponent.this);
                handleAction(multipleFragment, lastAdjustFragment);
            }
                break;
            case TypeSmudge:
            {
                // option 切记不能直接使用
                TuEditSmudgeFragment smgFragment  = componentOption().editSmudgeOption().fragment();
                smgFragment.setDelegate(TuEditMultipleComponent.this);
                handleAction(multipleFragment, smgFragment);
            }
            break;
            case TypeSkin:
            {
                // option 切记不能直接使用
                TuFilterResultFragment  fragment  = componentOption().editSkinOption().fragment();
                fragment.setDelegate(TuEditMultipleComponent.this);
                handleAction(multipleFragment, fragment);
            }
                break;
        }
    }

    /**
     * The multi-edit fragment's final result goes to notifyResult, which may dismiss the parent
     * activity first.
     */
    @Override
    public void onTuEditMultipleFragmentEdited(TuEditMultipleFragment multipleFragment, TuSdkResult result)
    {
        notifyResult(result, null, multipleFragment);
    }

    @Override
    public boolean onTuEditMultipleFragmentEditedAsync(TuEditMultipleFragment multipleFragment, TuSdkResult result) {
        return false;
    }

    @Override
    public void onTuEditMultipleFragmentAppendImageAction(final TuEditMultipleFragment multipleFragment) {

        // When the album finishes, its result goes through resultToDraftImageList and is appended
        // to the open multi-edit fragment, so one album result can add one or more drafts.
        TuAlbumMultipleComponent albumComponent = TuSdkGeeV2.albumMultipleCommponent(activity(), new TuSdkComponent.TuSdkComponentDelegate() {
            @Override
            public void onComponentFinished(TuSdkResult result, Error error, TuFragment fragment)
            {
                fragment.hubDismissRightNow();
                List<TuDraftImageWrap> imageWraps = resultToDraftImageList(result);
                multipleFragment.appendDraftImages(imageWraps);
            }
        });
        // The album cap is the room left. For example, a limit of 9 with 4 drafts already present
        // lets the album select 5. The value is written into the album option held by this
        // component's option object.
        TuEditMultipleComponentOption option = componentOption();
        // 设置最大选择数量
        option.albumMultipleComponentOption().albumListOption().setMaxSelection(option.getMaxEditImageCount() - multipleFragment.getDraftImageList().size());

        // The album uses the same option object that was just changed, so the reduced cap applies
        // to it.
        albumComponent.setComponentOption(option.albumMultipleComponentOption());
        albumComponent.setAutoDismissWhenCompleted(true)
                .showComponent();
    }
}
