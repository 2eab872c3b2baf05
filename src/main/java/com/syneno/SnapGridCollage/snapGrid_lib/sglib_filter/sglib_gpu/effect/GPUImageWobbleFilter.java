/*
 * Ripples the image in rings around its centre by offsetting each sample by 0.01 in a direction
 * that turns with distance from the centre and with time. The time uniform is set once, in
 * onInit(), as timeValue divided by 1000.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageWobbleFilter extends GPUImageFilter implements FilterTimeChangeListener {
    public float timeValue;

    public GPUImageWobbleFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nuniform mat4 transformMatrix;\nvarying vec2 vUv;\nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    vUv = inputTextureCoordinate.xy;}",
                "precision highp float;\nuniform sampler2D inputImageTexture;uniform float time;float strength = 0.01;float size = 13.0;float speed = 0.5;varying vec2 vUv;const float TWO_PI = 6.283185307179586;void main() {\nvec2 p = -1.0 + 2.0 * vUv;float pos = time * TWO_PI + length(p * size);gl_FragColor = texture2D(inputImageTexture, vUv + strength * vec2(cos(pos), sin(pos)));}\n");
    }

    @Override
    public final void onInit() {
        super.onInit();
        int timeLocation = GLES20.glGetUniformLocation(mGLProgId, "time");
        // Example: with timeValue 0, the centre pixel has pos 0 and samples 0.01 to its right.
        setFloat((timeValue = timeValue) / 1000.0f, timeLocation);
    }

}
