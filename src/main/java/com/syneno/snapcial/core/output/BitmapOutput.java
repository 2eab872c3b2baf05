/*
 * Turns a frame read back from GL into an ARGB_8888 Bitmap. BufferOutput calls createBuffer to get
 * an array with one int per pixel, fills it with glReadPixels, and then hands it to processBuffer.
 * initTexCoordBuffers fills the inherited texCoordBuffers with four fixed coordinate sets.
 */
package com.syneno.snapcial.core.output;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class BitmapOutput extends BufferOutput<IntBuffer> {
	public final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

	@Override
	public final void initTexCoordBuffers() {
		// Builds four sets of four (s,t) corners. Each set is the previous one turned a quarter
		// turn about the texture centre; for example, corner (0,1) in set 0 becomes (0,0) in set
		// 1.
		final int mSize = 4;
		int n = 0;
		final float[] mm = new float[8];
		texCoordBuffers = new FloatBuffer[mSize];
		{
			// 8 floats × 4 bytes gives 32 bytes, allocated direct and in native byte order so GL
			// can read it.
			texCoordBuffers[n] = ByteBuffer.allocateDirect(mm.length *
			        (Float.SIZE / Byte.SIZE)).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mm[0] = 0.0f;
			mm[1] = 1.0f;
			mm[2] = 1.0f;
			mm[3] = 1.0f;
			mm[4] = 0.0f;
			mm[5] = 0.0f;
			mm[6] = 1.0f;
			mm[7] = 0.0f;
			// put copies the values of mm, so overwriting mm for the next set leaves this buffer
			// unchanged; position(0) undoes put's advance to 8.
			texCoordBuffers[n].put(mm).position(0);
			n++;
		}
		{
			texCoordBuffers[n] = ByteBuffer.allocateDirect(mm.length *
			        (Float.SIZE / Byte.SIZE)).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mm[0] = 0.0f;
			mm[1] = 0.0f;
			mm[2] = 0.0f;
			mm[3] = 1.0f;
			mm[4] = 1.0f;
			mm[5] = 0.0f;
			mm[6] = 1.0f;
			mm[7] = 1.0f;
			texCoordBuffers[n].put(mm).position(0);
			n++;
		}
		{
			texCoordBuffers[n] = ByteBuffer.allocateDirect(mm.length *
			        (Float.SIZE / Byte.SIZE)).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mm[0] = 1.0f;
			mm[1] = 0.0f;
			mm[2] = 0.0f;
			mm[3] = 0.0f;
			mm[4] = 1.0f;
			mm[5] = 1.0f;
			mm[6] = 0.0f;
			mm[7] = 1.0f;
			texCoordBuffers[n].put(mm).position(0);
			n++;
		}
		{
			texCoordBuffers[n] = ByteBuffer.allocateDirect(mm.length *
			        (Float.SIZE / Byte.SIZE)).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mm[0] = 1.0f;
			mm[1] = 1.0f;
			mm[2] = 1.0f;
			mm[3] = 0.0f;
			mm[4] = 0.0f;
			mm[5] = 1.0f;
			mm[6] = 0.0f;
			mm[7] = 0.0f;
			texCoordBuffers[n].put(mm).position(0);
			n++;
		}
	}

	@Override
	public final void processBuffer(final Buffer buffer) {
		IntBuffer buf = (IntBuffer) buffer;
		int width = this.width;
		int height = this.height;
		if (width > 0 && height > 0) {
			try {
				// array() works because createBuffer wraps a heap int array. Wrapping that array
				// again starts at position 0, so all width*height pixels are copied: 1080×1920
				// gives 2,073,600 ints of 4 bytes each, which is what ARGB_8888 needs.
				int[] array = buf.array();
				Bitmap bmp = Bitmap.createBitmap(width, height, bitmapConfig);
				bmp.copyPixelsFromBuffer(IntBuffer.wrap(array));
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final IntBuffer createBuffer(final int width, final int height) {
		// Allocates one int per RGBA pixel; a zero width or height gives an empty buffer.
		int[] a = new int[width * height];
		final IntBuffer buffer = IntBuffer.wrap(a);
		buffer.position(0);
		return buffer;
	}

	public interface BitmapOutputCallback {}
}
