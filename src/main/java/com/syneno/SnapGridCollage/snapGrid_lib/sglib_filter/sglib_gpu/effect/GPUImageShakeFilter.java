/*
 * Shifts the whole image by a random vector that depends only on time, giving a jitter. Both
 * components hash the time uniform, are centred on 0 and are scaled by 0.05, so each axis moves at
 * most ±0.025 of the texture. onInit looks up the time uniform and uploads elapsedTime / 100, and
 * onDraw does the same on every frame.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageShakeFilter extends GPUImageFilter implements FilterTimeChangeListener {
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "uniform mat4 transformMatrix;\n" +
        "varying vec2 vUv;\n" +
        "void main()\n" +
        "{\n" +
        "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
        "    vUv = inputTextureCoordinate.xy;"+"}";

    private static final String FRAG_SHADER = "precision highp float;\n" +
        "uniform sampler2D inputImageTexture;" +
        "uniform float time;" +
        "float amount = 0.05;" +
        "varying vec2 vUv;" +
        "float random1d(float n){return fract(sin(n) * 43758.5453);}\n" +
        "void main() {" +
        "vec2 p = vUv;" +
        "vec2 offset = (vec2(random1d(time),random1d(time + 999.99)) - 0.5) * amount;" +
        "p += offset;" +
        "gl_FragColor = texture2D(inputImageTexture, p);"+
        "}";
    /**
     * Scaled by 1/100 on upload: 150 arrives as 1.5.
     */
    public float elapsedTime;
    /**
     * Holds the location of the time uniform, set in onInit and used by both uploads.
     */
    public int textureLocation;

    public GPUImageShakeFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }

    @Override
    public final void onInit() {
        super.onInit();
        textureLocation = GLES20.glGetUniformLocation(mGLProgId, "time");
        float time = elapsedTime;
        setFloat(time / 100f, textureLocation);
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // Sent again on every draw, so a new elapsedTime moves the picture on the next frame.
        setFloat(elapsedTime / 100f, textureLocation);
    }
}
