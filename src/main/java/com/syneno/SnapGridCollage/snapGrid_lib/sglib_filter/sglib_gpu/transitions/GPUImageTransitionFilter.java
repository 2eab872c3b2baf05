/*
 * Shared base for two-image transition shaders; each subclass passes its own fragment shader. The
 * vertex shader copies the same coordinate into both varyings. onInit finds the uniforms, onDraw
 * uploads mixturePercent and saveState on every draw, and onDrawArraysPre binds the second texture
 * just before drawing. Field changes therefore take effect on the next frame.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.transitions;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

/**
 * Base of the transition shaders: the drawn texture is the first image (inputImageTexture),
 * secondTextureId the second (inputImageTexture2); mixturePercent runs 0..1 from the first to
 * the second, saveState 1 samples both flipped in y. Both images cover the whole quad.
 */
public class GPUImageTransitionFilter extends GPUImageFilter {
    private static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 textureCoordinate2;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "    textureCoordinate2 = inputTextureCoordinate.xy;\n"
            + "}";
    /**
     * Bound again on every draw, so it must hold a valid GL texture before drawing starts.
     */
    public int secondTextureId = -1;
    public float mixturePercent;
    public int saveState;
    private int texture2Location;
    private int mixturePercentLocation;
    private int saveStateLocation;

    public GPUImageTransitionFilter(String fragmentShader) {
        super(VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        texture2Location = GLES20.glGetUniformLocation(mGLProgId, "inputImageTexture2");
        mixturePercentLocation = GLES20.glGetUniformLocation(mGLProgId, "mixturePercent");
        // A fragment shader that lacks one of these uniforms gets location -1, and GL ignores
        // uploads to that location.
        saveStateLocation = GLES20.glGetUniformLocation(mGLProgId, "saveState");
    }

    @Override
    public void onDraw() {
        setFloat(mixturePercent, mixturePercentLocation);
        setInteger(saveStateLocation, saveState);
    }

    @Override
    public void onDrawArraysPre() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondTextureId);
        // The sampler takes the texture unit number (3), not the texture id, which matches
        // GL_TEXTURE3 above.
        GLES20.glUniform1i(texture2Location, 3);
    }
}
