/*
 * Implements the Renderer callbacks for a surface and holds lists of offscreen stages, plain
 * stages, buffer outputs and surface listeners. Each list is locked on itself while it is
 * iterated. onSurfaceChanged stores the surface size and pushes it into every stage in glRenders,
 * fixing it there and flagging a resize for that stage's next renderFrame. onDrawFrame only clears
 * the current surface to opaque black when given a GL object. release frees the stages and outputs
 * list by list, then empties those lists.
 */
package com.syneno.snapcial.core;

import android.opengl.GLES20;

import com.syneno.snapcial.core.environment.Renderer;
import com.syneno.snapcial.core.output.BufferOutput;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RenderPipeline implements Renderer {
    public final ArrayList fboRenders = new ArrayList();
    public final ArrayList glRenders = new ArrayList();
    public final ArrayList bufferOutputs = new ArrayList();
    public final ArrayList surfaceListeners = new ArrayList();
    /**
     * Opaque alpha, unlike GLRender.draw, which clears to fully transparent black.
     */
    public final float clearAlpha = 1.0F;
    /**
     * Surface size from the last onSurfaceChanged.
     */
    public int width;
    public int height;

    @Override
    public final void release() {
        synchronized (this.fboRenders) {
            Iterator iterator = this.fboRenders.iterator();

            while (iterator.hasNext()) {
                FBORender render = (FBORender) iterator.next();
                render.release();
            }

            // Emptying the list after releasing its entries means a second release call does not
            // free them twice.
            this.fboRenders.clear();
        }

        synchronized (this.bufferOutputs) {
            Iterator iterator = this.bufferOutputs.iterator();
            while (iterator.hasNext()) {
                BufferOutput output = (BufferOutput) iterator.next();
                output.release();
            }
            this.bufferOutputs.clear();
        }

        synchronized (this.glRenders) {
            Iterator iterator = this.glRenders.iterator();
            while (iterator.hasNext()) {
                GLRender render = (GLRender) iterator.next();
                render.release();
            }
            this.glRenders.clear();
        }

        synchronized (this.surfaceListeners) {
            Iterator iterator = this.surfaceListeners.iterator();
            while (iterator.hasNext()) {
                RenderPipeline.OnSurfaceListener listener = (RenderPipeline.OnSurfaceListener) iterator.next();
            }
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (this.surfaceListeners) {
            Iterator iterator = this.surfaceListeners.iterator();
            while (iterator.hasNext()) {
                RenderPipeline.OnSurfaceListener listener = (RenderPipeline.OnSurfaceListener) iterator.next();
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        synchronized (this.glRenders) {
            Iterator iterator = this.glRenders.iterator();
            while (iterator.hasNext()) {
                GLRender render = (GLRender) iterator.next();
                // sizeFixed stops onTextureReady from replacing this size with the upstream one;
                // needsUpdate makes the stage's next renderFrame call onSizeChanged.
                render.sizeFixed = true;
                render.width = this.width;
                render.height = this.height;
                render.needsUpdate = true;
            }
        }

        synchronized (this.surfaceListeners) {
            Iterator iterator = this.surfaceListeners.iterator();
            while (iterator.hasNext()) {
                RenderPipeline.OnSurfaceListener listener = (RenderPipeline.OnSurfaceListener) iterator.next();
            }
        }

    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        if (gl != null) {
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, this.clearAlpha);
            // Clears colour and depth together, using the alpha from clearAlpha.
            GLES20.glClear(16640);
        }
    }

    public interface OnSurfaceListener {
    }

    public interface OnFilterRendersChangedListener {
    }
}
