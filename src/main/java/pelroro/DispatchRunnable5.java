/*
 * Defers one of many small jobs to whatever thread runs it, such as a UI handler, an animation
 * frame, a GL thread or a worker loop. Each instance pairs a target object with an int kind, and
 * run switches on kind to cast the target and perform that kind's job. Kinds 0 through 28 each
 * have a branch, and any other value falls to the default, which treats the target as a
 * ViewDragHelper. The instance keeps no state between runs. Kind 3 reposts itself each animation
 * frame, and kind 2 hands its result to a PairDispatchRunnable that wraps it.
 */
package pelroro;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.graphics.drawable.DrawableContainerCompat;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.AsyncGPUFilter23;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.core.GPUImageRenderer;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilterGroup;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageTwoInputFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.normal.GPUImageTestFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.normal.GPUImageToneCurveFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.util.PixelBuffer;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.util.Rotation;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.vignette.GPUImageVignetteToneCurveFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.BackgroundPutPNGListener;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener;

import java.lang.ref.ReferenceQueue;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run. It must match the runtime type of target, or the cast in that
     * branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It is cast per kind, so one field serves every branch.
     */
    public final Object target;

    /**
     * Both fields are final and set only here, so a posted instance always repeats the same job on
     * the same target.
     */
    public DispatchRunnable5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case ends in return or in a loop that returns, so no branch falls through into the
        // next.
        switch (this.kind) {
            case 0: {
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // Blocks on the reference queue and passes each reference it yields to cleanUp,
                // one at a time, for as long as the thread lives.
                while (true) {
                    try {
                        while (true) {
                            referenceCleaner.cleanUp((CleanupReference) ((ReferenceQueue) referenceCleaner.referenceQueue).remove());
                        }
                    } catch (InterruptedException interruptedException) {
                        // Interruption is the only way out. The interrupt flag is restored before
                        // returning so the thread's owner can still see it.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 1: {
                AppCompatDelegateImpl b2 = (AppCompatDelegateImpl) this.target;
                // Each of the two bits tested in a0 triggers its own J call, in that order: bit
                // 0x1 calls J(0) and bit 0x1000 calls J(108). Z and a0 are then reset, so a later
                // run with no new bits set does nothing.
                if ((b2.a0 & 1) != 0) {
                    b2.J(0);
                }
                if ((b2.a0 & 0x1000) != 0) {
                    b2.J(108);
                }
                b2.Z = false;
                b2.a0 = 0;
                return;
            }
            case 2: {
                AsyncGPUFilter23 a = (AsyncGPUFilter23) this.target;
                Bitmap bitmap = a.bitmap;
                GPUImageFilter filter = a.filter;
                // If either the filter or the bitmap is missing, or the bitmap is recycled, all
                // filtering is skipped and the bitmap is posted as it stands, even when it is
                // null.
                if (filter != null && bitmap != null && !bitmap.isRecycled()) {
                    // Depending on where rendering fails, the result is the source bitmap or null
                    Bitmap filtered = bitmap;
                    // Every exit path reaches the assignment after this block through break
                    // filtering, with filtered holding the source bitmap, the rendered bitmap or
                    // null.
                    filtering:
                    if (!bitmap.isRecycled()) {
                        GPUImageRenderer gPUImageRenderer;
                        try {
                            // Two-input filters are switched to offscreen rendering before the
                            // renderer is built. This includes those one level deep in a group;
                            // filters in nested groups are not visited.
                            if (filter instanceof GPUImageTwoInputFilter) {
                                ((GPUImageTwoInputFilter) filter).setOffscreenRendering(true);
                            }
                            if (filter instanceof GPUImageFilterGroup) {
                                List filters = ((GPUImageFilterGroup) filter).filters;
                                for (int n = 0; n < filters.size(); n++) {
                                    GPUImageFilter gPUImageFilter = (GPUImageFilter) filters.get(n);
                                    if (gPUImageFilter instanceof GPUImageTwoInputFilter) {
                                        ((GPUImageTwoInputFilter) gPUImageFilter).setOffscreenRendering(true);
                                    }
                                }
                            }
                            gPUImageRenderer = new GPUImageRenderer(filter);
                        } catch (Throwable throwable) {
                            // If the renderer cannot even be built, the result is null and no
                            // cleanup is attempted.
                            filtered = null;
                            break filtering;
                        }
                        PixelBuffer pixelBuffer;
                        try {
                            // The bitmap is queued on drawQueue, not drawn now, so the upload only
                            // happens when the renderer draws. A bitmap recycled since the first
                            // check instead clears the renderer's image.
                            if (bitmap.isRecycled()) {
                                gPUImageRenderer.deleteImage();
                            } else {
                                gPUImageRenderer.drawQueue.add(new PairDispatchRunnable(5, gPUImageRenderer, bitmap));
                            }
                            gPUImageRenderer.rotation = Rotation.NORMAL;
                            gPUImageRenderer.flipHorizontal = false;
                            // The vertical flip is set together with the rotation before
                            // adjustImageScaling runs. glReadPixels returns rows starting from the
                            // bottom of the framebuffer.
                            gPUImageRenderer.flipVertical = true;
                            gPUImageRenderer.adjustImageScaling();
                            // The offscreen buffer matches the source size, so the output bitmap
                            // has the same width and height as the input.
                            pixelBuffer = new PixelBuffer(bitmap.getWidth(), bitmap.getHeight());
                        } catch (Exception exception) {
                            // After an Exception, a successful cleanup keeps the source bitmap as
                            // the result, and a failing deleteImage makes it null. If
                            // filter.destroy itself fails, the source bitmap is kept and
                            // deleteImage is skipped.
                            try {
                                filter.destroy();
                            } catch (Throwable throwable) {
                                break filtering;
                            }
                            try {
                                gPUImageRenderer.deleteImage();
                            } catch (Throwable throwable) {
                                filtered = null;
                            }
                            break filtering;
                        } catch (Throwable throwable) {
                            // For a non-Exception Throwable, the result becomes null once cleanup
                            // is tried. Only a failing filter.destroy leaves the source bitmap in
                            // place.
                            try {
                                filter.destroy();
                            } catch (Throwable cleanupError) {
                                break filtering;
                            }
                            try {
                                gPUImageRenderer.deleteImage();
                            } catch (Throwable cleanupError) {
                                // the result is dropped either way
                            }
                            filtered = null;
                            break filtering;
                        }
                        Bitmap rendered = null;
                        boolean renderFailed = false;
                        try {
                            pixelBuffer.renderer = gPUImageRenderer;
                            // All surface and draw calls run only when the current thread's name
                            // equals the buffer's threadName. On any other thread, rendered stays
                            // null and the cleanup below keeps the source bitmap.
                            if (Thread.currentThread().getName().equals(pixelBuffer.threadName)) {
                                GLSurfaceView.Renderer surfaceRenderer = pixelBuffer.renderer;
                                EGLConfig eglConfig = pixelBuffer.eglConfig;
                                GL10 gl = pixelBuffer.gl;
                                surfaceRenderer.onSurfaceCreated(gl, eglConfig);
                                pixelBuffer.renderer.onSurfaceChanged(gl, pixelBuffer.width, pixelBuffer.height);
                            }
                            if (pixelBuffer.renderer != null
                                    && Thread.currentThread().getName().equals(pixelBuffer.threadName)) {
                                GLSurfaceView.Renderer surfaceRenderer = pixelBuffer.renderer;
                                GL10 gl = pixelBuffer.gl;
                                surfaceRenderer.onDrawFrame(gl);
                                pixelBuffer.renderer.onDrawFrame(gl);
                                String release = Build.VERSION.RELEASE;
                                int width = pixelBuffer.width;
                                int height = pixelBuffer.height;
                                // One int holds each pixel's four bytes, so a 1080 by 720 image
                                // needs 777,600 ints, about 3.1 MB, on top of the bitmap itself.
                                IntBuffer pixels = IntBuffer.wrap(new int[width * height]);
                                ((Buffer) pixels).position(0);
                                try {
                                    // The extra pixel-store call is made only on a device whose OS
                                    // release string is exactly 2.3.6.
                                    if (release.equals("2.3.6")) {
                                        GLES20.glPixelStorei(3333, 4);
                                    }
                                    GLES20.glReadPixels(0, 0, pixelBuffer.width, pixelBuffer.height, 6408, 5121, pixels);
                                } catch (Throwable throwable) {
                                    pixelBuffer.bitmap = null;
                                }
                                // The read-back bytes are copied straight into a new ARGB_8888
                                // bitmap of the buffer's size. A failure here leaves
                                // pixelBuffer.bitmap null, so rendered becomes null too.
                                try {
                                    (pixelBuffer.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
                                            .copyPixelsFromBuffer(pixels);
                                } catch (Throwable throwable) {
                                    pixelBuffer.bitmap = null;
                                }
                                ((Buffer) pixels).clear();
                                rendered = pixelBuffer.bitmap;
                            }
                        } catch (Throwable throwable) {
                            // Any failure while rendering drops the result and sends control to
                            // the cleanup below instead of the normal path.
                            rendered = null;
                            renderFailed = true;
                        }
                        if (!renderFailed) {
                            // On the normal path the renderer image, the pixel buffer and the
                            // filter are released in that order. The result is rendered, which is
                            // null when the thread names differed.
                            try {
                                gPUImageRenderer.deleteImage();
                                pixelBuffer.destroy();
                                filter.destroy();
                                filtered = rendered;
                                break filtering;
                            } catch (Throwable throwable) {
                                // cleanup is repeated below
                            }
                        }
                        // Cleanup is retried here in another order after a render failure or a
                        // failed first cleanup. If it succeeds, a null rendered leaves the source
                        // bitmap as the result. If it throws, the result is null.
                        try {
                            filter.destroy();
                            gPUImageRenderer.deleteImage();
                            pixelBuffer.destroy();
                        } catch (Throwable throwable) {
                            filtered = null;
                            break filtering;
                        }
                        if (rendered != null) {
                            filtered = rendered;
                        }
                    }
                    bitmap = filtered;
                }
                OnPostFilteredListener listener = a.listener;
                // Only BackgroundPutPNGListener gets a callback here on the worker thread. Other
                // listener types are left to the posted runnable.
                if (listener instanceof BackgroundPutPNGListener) {
                    ((BackgroundPutPNGListener) listener).onBackgroundPutFinished();
                }
                // The result, which may be filtered, the source or null, is handed to the
                // handler's thread in a new runnable wrapping this one.
                a.handler.post(new PairDispatchRunnable(1, this, bitmap));
                return;
            }
            case 3: {
                AutoScrollHelper autoScrollHelper = (AutoScrollHelper) this.target;
                // When o is false the loop has been stopped, so this frame does nothing and is not
                // reposted.
                if (!autoScrollHelper.o) return;
                ScrollAnimation scrollAnimation = autoScrollHelper.a;
                // When m is set, the animation is restarted from now. A stopTime of -1 keeps the
                // ramp-down test below false until a stop time is given.
                if (autoScrollHelper.m) {
                    autoScrollHelper.m = false;
                    long l = AnimationUtils.currentAnimationTimeMillis();
                    scrollAnimation.startTime = l;
                    scrollAnimation.stopTime = -1L;
                    scrollAnimation.lastTime = l;
                    scrollAnimation.stopValue = 0.5f;
                }
                // The loop ends once the ramp-down is over or g() returns false. For example, with
                // stopTime 1000 and rampDownDuration 500, a frame at 1600 clears o and stops.
                if (scrollAnimation.stopTime > 0L
                        && AnimationUtils.currentAnimationTimeMillis() > scrollAnimation.stopTime + scrollAnimation.rampDownDuration
                        || !autoScrollHelper.g()) {
                    autoScrollHelper.o = false;
                    return;
                }
                // When n is set, one synthetic event, built with action code 3 at position 0,0, is
                // sent to the target view once, and n is cleared so it is not sent again.
                if (autoScrollHelper.n) {
                    autoScrollHelper.n = false;
                    long l = SystemClock.uptimeMillis();
                    MotionEvent motionEvent = MotionEvent.obtain(l, l, 3, 0.0f, 0.0f, 0);
                    autoScrollHelper.c.onTouchEvent(motionEvent);
                    motionEvent.recycle();
                }
                // A lastTime of 0 means start was never applied, so the delta below would be
                // meaningless.
                if (scrollAnimation.lastTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long l2 = AnimationUtils.currentAnimationTimeMillis();
                float f = scrollAnimation.getValueAt(l2);
                // The value f is weighted by 4f minus 4f squared, which peaks at 1 when f is 0.5
                // and falls to 0 at f 0 or 1. With 16 ms elapsed, f 0.5 and velocity 2, the amount
                // passed on is 16 × 1 × 2 = 32. The cast to int truncates fractions.
                long elapsed = l2 - scrollAnimation.lastTime;
                scrollAnimation.lastTime = l2;
                autoScrollHelper.f((int) (elapsed * (f * 4.0f + -4.0f * f * f) * scrollAnimation.velocity));
                WeakHashMap viewPropertyAnimators = ViewCompat.a;
                // Reposting this same runnable on the next animation frame keeps the loop going
                // until one of the returns above ends it.
                autoScrollHelper.c.postOnAnimation(this);
                return;
            }
            case 4: {
                int progressBarConstant = BaseRoundCornerProgressBar.o;
                BaseRoundCornerProgressBar baseRoundCornerProgressBar = (BaseRoundCornerProgressBar) this.target;
                // The target's d and f are called in that order, with nothing else done.
                baseRoundCornerProgressBar.d();
                baseRoundCornerProgressBar.f();
                return;
            }
            case 5: {
                StateSettlingTracker stateSettlingTracker = (StateSettlingTracker) this.target;
                // posted is cleared before anything else, so each exit path below leaves it false
                // unless continueSettling changes it.
                stateSettlingTracker.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) stateSettlingTracker.behavior;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.M;
                // While the drag helper's g() returns true, settling continues toward the same
                // target state.
                if (viewDragHelper != null && viewDragHelper.g()) {
                    stateSettlingTracker.continueSettling(stateSettlingTracker.targetState);
                    return;
                }
                // Once settling is over, L is applied with the target state only when the field L
                // still equals 2. Any other value leaves the behavior as it is.
                if (bottomSheetBehavior.L != 2) {
                    return;
                }
                int n = stateSettlingTracker.targetState;
                bottomSheetBehavior.L(n);
                return;
            }
            case 6: {
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) this.target;
                boolean canConnect;
                // The check with a() and the setting of b happen under one lock, so two runs
                // cannot both pass the check before b is set. The inner lock is the same monitor
                // and is reentrant.
                synchronized (configRealtimeHttpClient) {
                    canConnect = configRealtimeHttpClient.a();
                    if (canConnect) {
                        synchronized (configRealtimeHttpClient) {
                            configRealtimeHttpClient.b = true;
                        }
                    }
                }
                if (!canConnect) return;
                ConfigSharedPrefsClient.RealtimeBackoffMetadata metadata = configRealtimeHttpClient.p.c();
                // While the current time is before the backoff metadata's b date, h() is called
                // and no connection work starts.
                if (new Date(configRealtimeHttpClient.o.currentTimeMillis()).before(metadata.b)) {
                    configRealtimeHttpClient.h();
                    return;
                }
                FirebaseInstallationsApi installations = configRealtimeHttpClient.j;
                Task task = installations.a(false);
                Task idTask = installations.getId();
                Task[] taskArray = new Task[]{task, idTask};
                // whenAllComplete finishes once both installation tasks finish, whether they
                // succeed or fail. The joiner then reads both results on executor g.
                Task allComplete = Tasks.whenAllComplete(taskArray);
                ConfigTaskJoiner joiner = new ConfigTaskJoiner(1, configRealtimeHttpClient, task, idTask);
                Task connectionTask = allComplete.continueWithTask(configRealtimeHttpClient.g, joiner);
                Task[] taskArray2 = new Task[]{connectionTask};
                // A second wait on the connection task runs the final callback on the same
                // executor after it completes, even when it fails.
                Tasks.whenAllComplete(taskArray2).continueWith(configRealtimeHttpClient.g,
                        new MultiCallback(8, configRealtimeHttpClient, connectionTask));
                return;
            }
            case 7: {
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // Forwards the dialog to the fragment's dismiss listener. A null listener would
                // throw here.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            }
            case 8: {
                DrawableContainerCompat drawableContainerCompat = (DrawableContainerCompat) this.target;
                // a(true) runs first, and invalidateSelf then asks for a redraw with whatever that
                // changed.
                drawableContainerCompat.a(true);
                drawableContainerCompat.invalidateSelf();
                return;
            }
            case 9: {
                StatefulDrawable statefulDrawable = (StatefulDrawable) this.target;
                // pendingRefresh is set to null before the state is recomputed, so the drawable no
                // longer holds this queued refresh.
                statefulDrawable.pendingRefresh = null;
                statefulDrawable.drawableStateChanged();
                return;
            }
            case 10: {
                FastScroller o2 = (FastScroller) this.target;
                int state = o2.A;
                ValueAnimator valueAnimator = o2.z;
                // State 1 cancels the running animation first, state 2 goes straight to the fade,
                // and any other state does nothing.
                if (state != 1) {
                    if (state != 2) return;
                } else {
                    valueAnimator.cancel();
                }
                o2.A = 3;
                // The fade starts from the current animated value, not from 1. A scroller halfway
                // at 0.5 animates from 0.5 to 0 over 500 ms, and A is set to 3 first.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 11: {
                SpecialEffectsController specialEffectsController = (SpecialEffectsController) this.target;
                // e is skipped when b is empty.
                if (specialEffectsController.b.isEmpty()) return;
                specialEffectsController.e();
                return;
            }
            case 12:
                ((FragmentManager) this.target).z(true);
                return;
            case 13: {
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) this.target;
                // o is reset to false before f runs.
                fragmentStateAdapter.o = false;
                fragmentStateAdapter.f();
                return;
            }
            case 14: {
                int[] textures = new int[1];
                GPUImageRenderer gPUImageRenderer = (GPUImageRenderer) this.target;
                // The texture id is copied into a one-element array because glDeleteTextures takes
                // an array. Setting the id to -1 afterwards leaves the renderer holding no deleted
                // texture id. This must run on the thread that owns the GL context.
                textures[0] = gPUImageRenderer.textureId;
                GLES20.glDeleteTextures(1, textures, 0);
                gPUImageRenderer.textureId = -1;
                return;
            }
            case 15: {
                // The texture is bound even when the curves are too short and no upload happens.
                GLES20.glActiveTexture(33987);
                GPUImageTestFilter gPUImageTestFilter = (GPUImageTestFilter) this.target;
                GLES20.glBindTexture(3553, gPUImageTestFilter.toneCurveTexture[0]);
                // Each of the four curves must have at least 256 entries, or the table is left as
                // it was. Entries past 255 are ignored.
                if (gPUImageTestFilter.redCurve.size() >= 256 && gPUImageTestFilter.greenCurve.size() >= 256
                        && gPUImageTestFilter.blueCurve.size() >= 256 && gPUImageTestFilter.rgbCompositeCurve.size() >= 256) {
                    byte[] byArray = new byte[1024];
                    // Each level n gets four bytes: red, green and blue are the level plus that
                    // channel's curve value plus the composite curve value, clamped to 0 to 255.
                    // For n 100, a red offset of 10 and a composite offset of 5, red is 115. A sum
                    // of 300 becomes 255, and -20 becomes 0.
                    for (int n2 = 0; n2 < 256; n2++) {
                        int offset = n2 * 4;
                        float level = n2;
                        float red = (Float) gPUImageTestFilter.redCurve.get(n2) + level;
                        byArray[offset] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageTestFilter.rgbCompositeCurve.get(n2)).floatValue() + red, 0.0f), 255.0f) & 0xff);
                        float green = (Float) gPUImageTestFilter.greenCurve.get(n2) + level;
                        byArray[offset + 1] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageTestFilter.rgbCompositeCurve.get(n2)).floatValue() + green, 0.0f), 255.0f) & 0xff);
                        float blue = (Float) gPUImageTestFilter.blueCurve.get(n2) + level;
                        byArray[offset + 2] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageTestFilter.rgbCompositeCurve.get(n2)).floatValue() + blue, 0.0f), 255.0f) & 0xff);
                        // The fourth byte of every entry is -1, which is 0xFF.
                        byArray[offset + 3] = -1;
                    }
                    // The 1024 bytes are uploaded as a single row 256 texels wide, one texel per
                    // input level.
                    GLES20.glTexImage2D(3553, 0, 6408, 256, 1, 0, 6408, 5121, ByteBuffer.wrap(byArray));
                }
                return;
            }
            case 16: {
                // Builds the same clamped 256-entry table as the test filter branch, from this
                // filter's four curves.
                GLES20.glActiveTexture(33987);
                GPUImageToneCurveFilter gPUImageToneCurveFilter = (GPUImageToneCurveFilter) this.target;
                GLES20.glBindTexture(3553, gPUImageToneCurveFilter.toneCurveTexture[0]);
                // If any curve has fewer than 256 entries, nothing is uploaded and the texture
                // keeps its previous contents.
                if (gPUImageToneCurveFilter.redCurve.size() >= 256 && gPUImageToneCurveFilter.greenCurve.size() >= 256
                        && gPUImageToneCurveFilter.blueCurve.size() >= 256
                        && gPUImageToneCurveFilter.rgbCompositeCurve.size() >= 256) {
                    byte[] byArray = new byte[1024];
                    for (int n2 = 0; n2 < 256; n2++) {
                        int offset = n2 * 4;
                        float level = n2;
                        float red = (Float) gPUImageToneCurveFilter.redCurve.get(n2) + level;
                        byArray[offset] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageToneCurveFilter.rgbCompositeCurve.get(n2)).floatValue() + red, 0.0f), 255.0f) & 0xff);
                        float green = (Float) gPUImageToneCurveFilter.greenCurve.get(n2) + level;
                        byArray[offset + 1] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageToneCurveFilter.rgbCompositeCurve.get(n2)).floatValue() + green, 0.0f), 255.0f) & 0xff);
                        float blue = (Float) gPUImageToneCurveFilter.blueCurve.get(n2) + level;
                        byArray[offset + 2] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageToneCurveFilter.rgbCompositeCurve.get(n2)).floatValue() + blue, 0.0f), 255.0f) & 0xff);
                        byArray[offset + 3] = -1;
                    }
                    GLES20.glTexImage2D(3553, 0, 6408, 256, 1, 0, 6408, 5121, ByteBuffer.wrap(byArray));
                }
                return;
            }
            case 17: {
                // Builds the same clamped table from the vignette filter's curves, using the
                // identical size check and byte layout.
                GLES20.glActiveTexture(33987);
                GPUImageVignetteToneCurveFilter gPUImageVignetteToneCurveFilter = (GPUImageVignetteToneCurveFilter) this.target;
                GLES20.glBindTexture(3553, gPUImageVignetteToneCurveFilter.toneCurveTexture[0]);
                if (gPUImageVignetteToneCurveFilter.redCurve.size() >= 256
                        && gPUImageVignetteToneCurveFilter.greenCurve.size() >= 256
                        && gPUImageVignetteToneCurveFilter.blueCurve.size() >= 256
                        && gPUImageVignetteToneCurveFilter.rgbCompositeCurve.size() >= 256) {
                    // Four bytes per level over 256 levels is why the array holds 1024 bytes.
                    byte[] byArray = new byte[1024];
                    for (int n2 = 0; n2 < 256; n2++) {
                        int offset = n2 * 4;
                        float level = n2;
                        float red = (Float) gPUImageVignetteToneCurveFilter.redCurve.get(n2) + level;
                        byArray[offset] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageVignetteToneCurveFilter.rgbCompositeCurve.get(n2)).floatValue() + red, 0.0f),
                                255.0f) & 0xff);
                        float green = (Float) gPUImageVignetteToneCurveFilter.greenCurve.get(n2) + level;
                        byArray[offset + 1] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageVignetteToneCurveFilter.rgbCompositeCurve.get(n2)).floatValue() + green, 0.0f),
                                255.0f) & 0xff);
                        float blue = (Float) gPUImageVignetteToneCurveFilter.blueCurve.get(n2) + level;
                        byArray[offset + 2] = (byte) ((int) Math.min(Math.max(
                                ((Float) gPUImageVignetteToneCurveFilter.rgbCompositeCurve.get(n2)).floatValue() + blue, 0.0f),
                                255.0f) & 0xff);
                        byArray[offset + 3] = -1;
                    }
                    GLES20.glTexImage2D(3553, 0, 6408, 256, 1, 0, 6408, 5121, ByteBuffer.wrap(byArray));
                }
                return;
            }
            case 18: {
                ViewGroup listContainer = ((ListFragment) this.target).e;
                // The container reports itself as the focusable view, so focus can move to the
                // list area.
                listContainer.focusableViewAvailable(listContainer);
                return;
            }
            case 19: {
                LiveData liveData = (LiveData) this.target;
                Object pendingData;
                // The pending value is taken and f is reset to k in one locked step. A value
                // stored in f before the swap is delivered here, and one stored after it stays in
                // f.
                synchronized (liveData.a) {
                    pendingData = liveData.f;
                    liveData.f = LiveData.k;
                }
                // The value is delivered outside the lock, so j never runs while holding a.
                liveData.j(pendingData);
                return;
            }
            case 20: {
                androidx.media.a a2 = (androidx.media.a) this.target;
                // Removes the entry keyed by the callbacks messenger's binder from a2.e.b.
                a2.e.b.remove(((ServiceCallbacks) a2.b).callbacksMessenger.getBinder());
                return;
            }
            case 21:
                ((View) this.target).setNestedScrollingEnabled(true);
                return;
            case 22:
                ((MotionLayout) this.target).u0.a();
                return;
            case 23: {
                RequestManager requestManager = (RequestManager) this.target;
                // Passes the request manager to its own c field's g method.
                requestManager.c.g(requestManager);
                return;
            }
            case 24:
                ((StaggeredGridLayoutManager) this.target).K0();
                return;
            case 25: {
                com.huawei.hmf.tasks.a.i i2 = ((TaskCompletionSource) this.target).a;
                // Only the first run changes anything: b is set, so later runs skip the block.
                // Every thread waiting on i2.a is woken before f runs, and f still runs while the
                // lock is held.
                synchronized (i2.a) {
                    if (!i2.b) {
                        i2.b = true;
                        i2.c = true;
                        i2.a.notifyAll();
                        i2.f();
                    }
                }
                return;
            }
            case 26: {
                View endIconView = ((TextInputLayout) this.target).c.g;
                // The end icon is clicked through code, and jumpDrawablesToCurrentState then skips
                // any drawable state animations that the click started.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            case 27:
                ((Toolbar) this.target).w();
                return;
            case 28: {
                ToolbarActionBar c2 = (ToolbarActionBar) this.target;
                Window.Callback windowCallback = c2.b;
                Menu menu = c2.x();
                MenuBuilder menuBuilder;
                // The w and v calls only happen when the menu is a MenuBuilder. Any other Menu is
                // rebuilt without them.
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder) menu;
                } else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    // The menu is emptied, then filled and prepared by the window callback. If
                    // either step returns false, it is emptied again, so a refused menu is left
                    // empty rather than half built.
                    menu.clear();
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // v runs in finally, so it is paired with the earlier w even when the callback
                    // throws.
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
                return;
            }
            default:
                ((ViewDragHelper) this.target).o(0);
                return;
        }
    }
}
