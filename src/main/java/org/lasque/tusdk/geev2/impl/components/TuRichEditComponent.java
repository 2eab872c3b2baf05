/*
 * Starts an image-editing flow at an album picker, with a camera path also available. When
 * multi-image editing is enabled in the options, the picked or captured result is forwarded to a
 * TuEditMultipleComponent set up from the same option object. Whichever step ends the flow reports
 * to this component's delegate through notifyResult. The album's selection cap is the smaller of
 * the multi-edit image limit and the album's own limit. The camera's album request closes the
 * camera and opens the album.
 */
package org.lasque.tusdk.geev2.impl.components;

import android.app.Activity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.geev2.TuSdkGeeV2;
import org.lasque.tusdk.geev2.impl.components.camera.TuCameraFragment;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * 图片编辑组件<br/>
 * 支持相册选择和拍照<br/>
 * 选择完成后可打开多图编辑组件<br/>
 */
public class TuRichEditComponent extends TuSdkComponent
{
    /**
     * Created lazily by componentOption() and shared with the album and multi-edit components this
     * class opens.
     */
    public TuRichEditComponentOption richEditOption;

    /**
     * TuSDK 图片编辑组件
     *
     * @param activity
     * @param delegate 组件代理
     * @return
     */
    public static TuRichEditComponent component(
            Activity activity,
            TuSdkComponentDelegate delegate)
    {
        TuRichEditComponent component = new TuRichEditComponent(activity);
        component.setDelegate(delegate);
        return component;
    }

    /**
     * TuSDK 图片编辑组件
     *
     * @param fragment
     * @param delegate
     * @return
     */
    public static TuRichEditComponent component(TuFragment fragment,
                                                TuSdkComponentDelegate delegate)
    {
        TuRichEditComponent component = new TuRichEditComponent(fragment);
        component.setDelegate(delegate);
        return component;
    }

    public TuRichEditComponent(Activity activity)
    {
        super(activity);
    }

    /**
     * The fragment is used only to get its activity; no reference to it is kept.
     */
    public TuRichEditComponent(TuFragment fragment)
    {
        this(fragment.getActivity());
    }

    /** 组件配置选项 */
    public TuRichEditComponentOption componentOption()
    {
        if (richEditOption == null) richEditOption = new TuRichEditComponentOption();
        return richEditOption;
    }

    public void setComponentOption(TuRichEditComponentOption option)
    {
        richEditOption = option;
    }

    /**
     * 初始化组件视图
     */
    @Override
    public void initComponent()
    {
    }

    /**
     * 开启组件
     *
     * @return
     */
    @Override
    public TuSdkComponent showComponent()
    {
        // The flow always starts at the album.
        openAlbumComponent();
        return this;
    }

    /**
     * 打开相册拍摄组件
     */
    public void openAlbumComponent()
    {
        // The smaller limit wins. For example, an edit limit of 9 and an album limit of 12 give 9.
        int maxSelection = Math.min(componentOption().editMultipleComponentOption().getMaxEditImageCount(), componentOption().albumMultipleComponentOption().albumListOption().getMaxSelection());
        TuAlbumMultipleComponent component = TuSdkGeeV2.albumMultipleCommponent(activity(), new TuSdkComponentDelegate() {
            @Override
            public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment)
            {
                // On error, or when multi-edit is off, the album result goes straight to the
                // delegate. Otherwise it goes to the editor together with the album's last
                // fragment, which is dismissed once editing finishes.
                if(error != null || ! componentOption().isEnableEditMultiple()) {
                    notifyResult(result, error, lastFragment);
                    return;
                }

                openMultipleEditComponentWithResult(result, lastFragment);
            }
        }, maxSelection);

        // The shared album option is set first, and its max selection is then overwritten with the
        // computed minimum.
        component.setComponentOption(componentOption().albumMultipleComponentOption());
        component.componentOption().albumListOption().setMaxSelection(maxSelection);

        // Without multi-edit, camera preview inside the album component is turned off.
        if (!componentOption().isEnableEditMultiple()){
            component.componentOption().cameraOption().setEnablePreview(false);
        }

        // Auto-dismiss is off, so the album stays open under the editor. It is closed through the
        // fragment passed to openMultipleEditComponentWithResult.
        component.setAutoDismissWhenCompleted(false)
                .showComponent();
    }

    /**
     * 打开拍摄组件
     */
    public void openCamera()
    {
        // Returns without doing anything when the camera support check shows an alert.
        if(CameraHelper.showAlertIfNotSupportCamera(activity())) return ;

        TuCameraFragment cameraFragment = componentOption().cameraOption().fragment();

        // Preview is turned off on the option after the fragment has already been obtained from
        // it.
        if (!componentOption().isEnableEditMultiple()){
            componentOption().cameraOption().setEnablePreview(false);
        }
        // 拍照完成后，若启用多图编辑则打开多图编辑组件
        cameraFragment.setDelegate(new TuCameraFragment.TuCameraFragmentDelegate() {
            @Override
            public void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result) {
                // With multi-edit on, a failed handoff, which only happens for a null result, is
                // reported as an error. With it off, the capture goes straight to the delegate.
                if(componentOption().isEnableEditMultiple()) {
                    if(!openMultipleEditComponentWithResult(result, fragment))
                        notifyResult(result, new Error("相机拍照结果异常"), fragment);
                    return;
                }

                notifyResult(result, null, fragment);
            }

            @Override
            public boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result) {
                // Returns true exactly when multi-edit is enabled.
                return componentOption().isEnableEditMultiple();
            }

            @Override
            public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
                notifyResult(result, error, fragment);
            }

            @Override
            public void onTuAlbumDemand(TuCameraFragment fragment) {
                // The camera closes before the album opens, so the album flow replaces it.
                fragment.dismissActivity();
                openAlbumComponent();
            }

        });

        new TuSdkHelperComponent(activity()).presentModalNavigationActivity(cameraFragment, true);
    }


    /**
     * 使用组件结果打开多图编辑组件
     *
     * @param result
     * @return
     */
    public boolean openMultipleEditComponentWithResult(final TuSdkResult result)
    {
        return openMultipleEditComponentWithResult(result, null);
    }

    /**
     * 使用组件结果打开组件
     *
     * @param result
     * @return
     */
    public boolean openMultipleEditComponentWithResult(final TuSdkResult result, final TuFragment fragment)
    {
        // Returns false only for a null result. Otherwise it shows the editor and returns true.
        if (result == null) return false;

        // The launching fragment's activity is used when there is one; otherwise this component's
        // activity is used.
        TuEditMultipleComponent multipleComponent = TuSdkGeeV2.
                editMultipleCommponentWithResult(result,
                        fragment==null?activity(): fragment.getActivity(),
                        new TuSdkComponentDelegate()
        {
            @Override
            public void onComponentFinished(TuSdkResult result, Error error,
                                            TuFragment lastFragment)
            {
                // Closes the screen that launched the editor, such as the album or camera, before
                // passing the editor's result on.
                if(fragment != null) {
                    fragment.dismissActivity();
                }

                notifyResult(result, error, lastFragment);
            }
        });
        multipleComponent.setComponentOption(componentOption().editMultipleComponentOption());
        // The editor inherits this component's auto-dismiss setting.
        multipleComponent.setAutoDismissWhenCompleted(isAutoDismissWhenCompleted())
                .showComponent();


        return true;
    }

    /**
     * Overridden only to return this class's type so calls can be chained.
     */
    @Override
    public TuRichEditComponent setAutoDismissWhenCompleted(boolean dismissWhenCompleted) {
        super.setAutoDismissWhenCompleted(dismissWhenCompleted);
        return this;
    }
}
