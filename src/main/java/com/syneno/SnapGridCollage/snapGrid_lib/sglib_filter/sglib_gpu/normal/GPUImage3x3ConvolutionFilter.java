/*
 * Runs a 3x3 convolution over the input texture on the GPU. The vertex shader only passes position
 * and texture coordinates through. The fragment shader adds up the RGB of nine samples, each
 * offset by a whole number of texel steps, times the matching matrix entry. onInit looks up the
 * uniform locations on the built program. onOutputSizeChanged supplies the texel step, so it has
 * to run after init and again on each resize.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.normal;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

/**
 * Weights each pixel's 3x3 neighbourhood with convolutionKernel (row-major, top row first); the
 * subclass sends the kernel to uniformConvolutionMatrix. Alpha stays the centre pixel's.
 */
public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
    /**
     * Identity kernel: only the centre weight is 1, so the filter copies its input until the
     * kernel is replaced.
     */
    public float[] convolutionKernel = {0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f};
    public int uniformConvolutionMatrix;
    private int texelSizeLocation;

    public GPUImage3x3ConvolutionFilter() {
        // In the fragment shader the nine offsets run from (-1,-1) to (1,1) texels around the
        // current coordinate.
        super("attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main() {\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                + "}",
                "precision highp float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform mat3 convolutionMatrix;\n"
                + "uniform vec2 texelSize;\n"
                + "void main() {\n"
                + "    vec3 sum = vec3(0.0);\n"
                + "    for (int row = 0; row < 3; row++) {\n"
                + "        for (int col = 0; col < 3; col++) {\n"
                + "            vec2 offset = vec2(float(col - 1), float(row - 1)) * texelSize;\n"
                + "            sum += texture2D(inputImageTexture, textureCoordinate + offset).rgb * convolutionMatrix[row][col];\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = vec4(sum, texture2D(inputImageTexture, textureCoordinate).a);\n"
                + "}");
    }

    @Override
    public void onInit() {
        super.onInit();
        uniformConvolutionMatrix = GLES20.glGetUniformLocation(mGLProgId, "convolutionMatrix");
        // texelSize turns the shader's integer offsets into texture-coordinate steps.
        texelSizeLocation = GLES20.glGetUniformLocation(mGLProgId, "texelSize");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One texel in texture coordinates is 1/size: a width of 1080 gives a step of about
        // 0.000926, so each neighbour lies exactly one pixel away.
        setFloatVec2(texelSizeLocation, new float[]{1f / width, 1f / height});
    }
}
