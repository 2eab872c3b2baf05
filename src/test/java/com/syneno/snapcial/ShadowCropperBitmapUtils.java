package com.syneno.snapcial;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's GPU answer to the cropper (com.vanniktech android-image-cropper): before it decodes a
 * photo, BitmapUtils asks the EGL 1.0 driver for the largest pbuffer, i.e. texture, it may show. Robolectric
 * has no EGL 1.0 driver (javax.microedition.khronos.egl stays outside its sandbox, so gles_jni.EGLImpl's
 * native code cannot be shadowed and fails to link); here the host answers 4096 px, as a phone's GPU does.
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
public class ShadowCropperBitmapUtils {
    @Implementation
    protected int getMaxTextureSize() {
        return 4096;
    }
}
