/*
 * Renders a GLRender's quad into an offscreen texture instead of the screen, then hands that
 * texture to each registered listener, so stages can be chained. The texture, framebuffer and
 * depth renderbuffer are created lazily on the first draw with a non-zero size. They are recreated
 * whenever the inherited renderFrame sees needsUpdate and calls onSizeChanged. release deletes all
 * three and nulls them, so a later draw rebuilds them; every GL call here needs a current GL
 * context on the calling thread.
 */
package com.syneno.snapcial.core;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Iterator;

public class FBORender extends GLRender {
    /**
     * Guarded by synchronizing on the list itself; draw casts entries to
     * OnTextureAcceptableListener and skips null entries.
     */
    public final ArrayList listeners = new ArrayList();
    public int[] texture;
    public int[] renderbuffer;
    public int[] framebuffer;

    @Override
    public void release() {
        super.release();
        int[] handles;
        if (this.framebuffer != null) {
            handles = this.framebuffer;
            GLES20.glDeleteFramebuffers(1, handles, 0);
            this.framebuffer = null;
        }

        if (this.renderbuffer != null) {
            handles = this.renderbuffer;
            GLES20.glDeleteRenderbuffers(1, handles, 0);
            this.renderbuffer = null;
        }

        if (this.texture != null) {
            handles = this.texture;
            GLES20.glDeleteTextures(1, handles, 0);
            this.texture = null;
        }

    }

    @Override
    public void draw() {
        // Without a size there is nothing to allocate, so the frame is dropped and no listener is
        // notified.
        if (this.texture == null) {
            if (this.width == 0 || this.height == 0) {
                return;
            }

            this.createTargets();
        }

        // 36160 is GL_FRAMEBUFFER: drawContent renders into this object's texture, then binding 0
        // restores the default framebuffer before any listener draws.
        GLES20.glBindFramebuffer(36160, this.framebuffer[0]);
        this.drawContent();
        GLES20.glBindFramebuffer(36160, 0);
        synchronized (this.listeners) {
            Iterator iterator = this.listeners.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                OnTextureAcceptableListener listener = (OnTextureAcceptableListener) iterator.next();
                if (listener != null && this.texture != null && this.texture.length > 0) {
                    // A listener that is a GLRender stores the id, may adopt this stage's width
                    // and height, and runs its own renderFrame, so the next stage draws within
                    // this call.
                    listener.onTextureReady(this.texture[0], this);
                }
            }
        }

    }

    @Override
    public final void onSizeChanged() {
        this.createTargets();
    }

    // (Re)creates the texture, framebuffer and depth renderbuffer at the current size.
    public final void createTargets() {
        if (this.texture != null) {
            GLES20.glDeleteTextures(1, this.texture, 0);
            this.texture = null;
        }

        this.texture = new int[1];
        GLES20.glGenTextures(1, this.texture, 0);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, this.texture[0]);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        // Passing null data allocates width x height RGBA bytes without uploading anything; the
        // texture must exist before it is attached to the framebuffer below.
        GLES20.glTexImage2D(3553, 0, 6408, this.width, this.height, 0, 6408, 5121, null);
        if (this.framebuffer != null) {
            GLES20.glDeleteFramebuffers(1, this.framebuffer, 0);
            this.framebuffer = null;
        }

        if (this.renderbuffer != null) {
            GLES20.glDeleteRenderbuffers(1, this.renderbuffer, 0);
            this.renderbuffer = null;
        }

        this.framebuffer = new int[1];
        this.renderbuffer = new int[1];
        GLES20.glGenFramebuffers(1, this.framebuffer, 0);
        GLES20.glGenRenderbuffers(1, this.renderbuffer, 0);
        // The framebuffer is left bound when this method returns; draw binds it again before
        // drawing anyway.
        GLES20.glBindFramebuffer(36160, this.framebuffer[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.texture[0], 0);
        GLES20.glBindRenderbuffer(36161, this.renderbuffer[0]);
        GLES20.glRenderbufferStorage(36161, 33189, this.width, this.height);
        GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, this.renderbuffer[0]);
    }

    public void drawContent() {
        super.draw();
    }

    @Override
    public final String toString() {
        return super.toString() + " Targets:" + this.listeners.size();
    }
}
