/*
 * Adds a readback step to FBORender. After the superclass draws, drawContent copies the
 * framebuffer into a buffer that the subclass creates and passes it to processBuffer; release
 * drops that buffer.
 */
package com.syneno.snapcial.core.output;

import android.opengl.GLES20;

import com.syneno.snapcial.core.FBORender;

import java.nio.Buffer;
import java.nio.IntBuffer;

public abstract class BufferOutput<T extends Buffer> extends FBORender {
	public Buffer buffer;

	@Override
	public final void release() {
		super.release();
		if (buffer != null) {
			buffer.clear();
			buffer = null;
		}
	}

	@Override
	public final void drawContent() {
		super.drawContent();
		// Reallocates only when there is no buffer or needsUpdate is set; otherwise the same
		// buffer is refilled each frame.
		if (buffer == null || needsUpdate) {
			buffer = createBuffer(width, height);
		}
		GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
		        buffer);
		processBuffer(buffer);
	}

	public abstract void processBuffer(Buffer buffer);

	public abstract IntBuffer createBuffer(int width, int height);
}
