/*
 * Splits the colour channels along a direction: red is read from the coordinate plus an offset
 * vector, blue from the coordinate minus it, and green and alpha from the coordinate itself.
 * onInit derives both uniforms from the phase field and uploads them once.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageMoshRGBShiftFilter extends GPUImageFilter
implements FilterTimeChangeListener
{
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
    "attribute vec4 inputTextureCoordinate;\n" +
    " \n" +
    "uniform mat4 transformMatrix;\n" +
    "\n" +
    "varying vec2 textureCoordinate;\n" +
    " \n" +
    "void main()\n" +
    "{\n" +
    "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
    "    textureCoordinate = inputTextureCoordinate.xy;"+"}";
    public static final String FRAG_SHADER = "precision highp float;\n" +
        "uniform sampler2D inputImageTexture;\n" +

    "varying  vec2 textureCoordinate;\n" +

        "uniform  float amount ;\n" +

        "uniform  float angle ;\n" +
    "void main() { \n" +
    "vec2 offset = amount * vec2( cos(angle), sin(angle)); \n" +
    "vec4 cr = texture2D(inputImageTexture, textureCoordinate + offset); \n" +
    "vec4 cga = texture2D(inputImageTexture, textureCoordinate); \n" +
    "vec4 cb = texture2D(inputImageTexture, textureCoordinate - offset); \n" +

        "gl_FragColor = vec4(cr.r, cga.g, cb.b, cga.a); \n"+"}\n";
    public int angleLocation;
    public int amountLocation;
    public float phase=0;

    public GPUImageMoshRGBShiftFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }

    @Override
    public final void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(mGLProgId, "angle");
        amountLocation = GLES20.glGetUniformLocation(mGLProgId, "amount");
        // angle = cos(phase / 200) + 1 lies in [0, 2], and amount = angle / 38 lies in [0,
        // ≈0.053]. At phase 0 the angle is 2 rad and the offset is ≈ 0.053 × (−0.42, 0.91); at
        // phase 200π ≈ 628 both are 0 and the channels line up.
        float angle =
        ((float) Math.cos(phase / 200f) + 1f);
        setFloat(angle, angleLocation);
        setFloat(angle / 38.0f, amountLocation);
    }
}
