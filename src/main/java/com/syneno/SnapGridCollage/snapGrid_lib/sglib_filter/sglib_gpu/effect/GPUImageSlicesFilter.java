/*
 * Cuts the image into horizontal bands that swing sideways over time. The shader samples smooth
 * noise along the vertical coordinate and rounds it down to tenths to pick a band value. It hashes
 * that value into a per-band amplitude and shifts the lookup horizontally by that amplitude times
 * a sine of time. onInit stores the time location and sends 0, and onDraw then sends timeValue on
 * every frame.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageSlicesFilter extends GPUImageFilter
                    implements FilterTimeChangeListener
{
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "uniform mat4 transformMatrix;\n" +
        "varying vec2 vUv;\n" +
        "void main()\n" +
        "{\n" +
        "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
        "    vUv = inputTextureCoordinate.xy;"+"}";

    /**
     * noise1d blends the hashes at the neighbouring integers, so p = 2.25 gives mix(r(2), r(3),
     * 0.25), and n stays in [0, 1). steppedVal(0.37, 10) is 0.3, so ns is one of 2.0 to 2.9. At
     * most ten shift amounts therefore appear per frame, each up to ±0.3.
     */
    public static final String FRAG_SHADER = "uniform sampler2D inputImageTexture;" +
        "uniform float time;" +
        "float slices = 10.0;" +
        "float offset = 0.3;" +
        "float speedV = 1.0;" +
        "float speedH = 0.5;" +
        "varying vec2 vUv;"+
        "float steppedVal(float v, float steps)" +
        "{" +
        "return floor(v*steps)/steps;" +
        "}\n" +
        "float random1d(float n){" +
        "return fract(sin(n) * 43758.5453);" +
        "}\n" +
        "float noise1d(float p){" +
        "lowp float fl = floor(p);" +
        "lowp float fc = fract(p);" +
        "return mix(random1d(fl), random1d(fl + 1.0), fc);" +
        "}\n" +
        "const float TWO_PI = 6.283185307179586;" +
        "void main() {" +
        "lowp vec2 uv = vUv;" +
        "lowp float n = noise1d(uv.y * slices + time * speedV * 3.0);" +
        "lowp float ns = steppedVal(fract(n),slices) + 2.0;" +
        "lowp float nsr = random1d(ns);" +
        "lowp vec2 uvn = uv;" +
        "uvn.x += nsr * sin(time * TWO_PI + nsr * 20.0) * offset;" +
        "gl_FragColor = texture2D(inputImageTexture, uvn);"+"}";

    /** Sent on every draw as the shader's time: each slice swings sideways once per unit. */
    public float timeValue;
    public int timeLocation;

    public GPUImageSlicesFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }

    @Override
    public final void onInit() {
        super.onInit();
        timeLocation = GLES20.glGetUniformLocation(mGLProgId, "time");
        // time starts at 0. The noise then depends only on uv.y × 10 and each shift is nsr ×
        // sin(20·nsr) × 0.3, until onDraw sends a new timeValue.
        setFloat(0, timeLocation);
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        setFloat(timeValue, timeLocation);
    }


}
