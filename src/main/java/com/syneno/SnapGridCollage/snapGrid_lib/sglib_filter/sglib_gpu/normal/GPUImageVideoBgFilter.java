/*
 * Draws a second texture, bound to texture unit 8, over the output quad, sampled through its own
 * coordinate attribute and an extra 4x4 matrix. The constructor builds a fixed direct buffer of
 * texture coordinates. onInit resolves the extra locations and, when a usable bitmap is present,
 * posts a PostedAction through runOnDraw. onDrawArraysPre binds the texture and feeds the
 * coordinate buffer before each draw, and onDraw uploads matrix. onDestroy deletes textureId and
 * resets it to -1.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.normal;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.util.Rotation;
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.util.TextureRotationUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import pelroro.PostedAction;

public class GPUImageVideoBgFilter extends GPUImageFilter
{
    public int texture3Location;
    public int textureCoordinate3Location;
    public Bitmap bitmap;
    public int transformMatrix2Location;
    /**
     * -1 means no texture; onDestroy puts this value back after deleting.
     */
    public int textureId = -1;
    private FloatBuffer cubeBuffer;
    /**
     * Transform applied to the second coordinates in the vertex shader. It is the identity by
     * default and is uploaded on every onDraw, so edits take effect on the next frame.
     */
    public float[] matrix = {
            1.0f,  0.0f,  0.0f,  0.0f,
            0.0f,  1.0f,  0.0f,  0.0f,
            0.0f,  0.0f,  1.0f,  0.0f,
            0.0f,  0.0f,  0.0f,  1.0f
    };

    public GPUImageVideoBgFilter()
    {
        // The fragment stage outputs only the second texture, read with y flipped to 1.0 - y after
        // transformMatrix2 has moved the coordinates.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "attribute vec4 inputTextureCoordinate3;\n" +
                "uniform mat4 transformMatrix;\n" +
                "uniform mat4 transformMatrix2;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = vec4(transformMatrix2 * vec4(inputTextureCoordinate3.xyz, 1.0)).xy;" +
                "}",

                "varying highp vec2 textureCoordinate;\n" +
                " varying highp vec2 textureCoordinate2;\n" +
                "\n" +
                " uniform sampler2D inputImageTexture;\n" + //第一张图
                " uniform sampler2D inputImageTexture3;\n" + //第二张图
                " uniform lowp float mixturePercent;\n" +
                " \n" +
                " void main()\n" +
                " {\n" +
                "     mediump vec4 textureColor2 = texture2D(inputImageTexture3, vec2(textureCoordinate2.x,1.0-textureCoordinate2.y) );\n" +
                "     gl_FragColor =textureColor2;\n" +
                " }");

        float[] cube = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
        // 32 bytes hold eight floats, which are four (x, y) pairs. The buffer is direct and in
        // native byte order so that GL can read it.
        cubeBuffer = ByteBuffer.allocateDirect(32)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        cubeBuffer.put(cube);
        ((Buffer) cubeBuffer).flip();
    }

    @Override
    public final void onInit()
    {
        super.onInit();
        textureCoordinate3Location = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate3");
        transformMatrix2Location = GLES20.glGetUniformLocation(mGLProgId, "transformMatrix2");
        texture3Location = GLES20.glGetUniformLocation(mGLProgId, "inputImageTexture3");
        GLES20.glEnableVertexAttribArray(textureCoordinate3Location);
        Bitmap mBitmap = bitmap;
        // Nothing is posted when the bitmap is null or recycled.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            this.bitmap = mBitmap;
            synchronized (mBitmap) {
                runOnDraw(new PostedAction(this));
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = -1;
    }

    @Override
    public final void onDrawArraysPre()
    {
        GLES20.glEnableVertexAttribArray(textureCoordinate3Location);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE8);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Unit index 8 must match GL_TEXTURE8 above, so change both together.
        GLES20.glUniform1i(texture3Location, 8);
        ((Buffer) cubeBuffer).position(0);
        // The buffer is rewound just before this call because glVertexAttribPointer reads from the
        // buffer's current position. Each vertex takes two floats, tightly packed.
        GLES20.glVertexAttribPointer(textureCoordinate3Location, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        setUniformMatrix4f(transformMatrix2Location,matrix);
    }
}
