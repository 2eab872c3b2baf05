/*
 * Gives the image a digital-glitch look: the shader cuts time into discrete steps, reads a few
 * pseudo-random horizontal bands from a sideways-shifted position, then reads one randomly chosen
 * colour channel from a small random offset. Every random value is a hash of the stepped time and
 * a constant, so the frame holds still between steps and jumps at each one. onInit uploads the
 * time field divided by 1000 to the time uniform.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageGlitcherFilter extends GPUImageFilter implements FilterTimeChangeListener {
    /**
     * Forces w to 1 before applying transformMatrix and passes the texture coordinate on to the
     * fragment shader as vUv.
     */
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "uniform mat4 transformMatrix;\n" +
        "varying vec2 vUv;\n" +
        "void main()\n" +
        "{\n" +
        "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
        "    vUv = inputTextureCoordinate.xy;"+"}";


    /**
     * With amount 0.1 the loop runs for i = 0 and 1 and breaks at 2, so at most two bands, each up
     * to 0.25 tall, are shifted by up to ±0.05 with wraparound. If sliceY + sliceH passes 1, the
     * wrapped top falls below the bottom and insideRange never returns 1 for that band. The
     * channel offset reaches ±0.1/6 ≈ 0.017, and rnd picks red, green or blue in roughly equal
     * thirds.
     */
    private static final String FRAG_SHADER = "precision highp float;\n" +
        "uniform sampler2D inputImageTexture;" +
        "varying vec2 vUv;"+
        "uniform float time;" +
        "float amount = 0.1;" +
        "float speed = 0.62;" +
        "float random1d(float n){return fract(sin(n) * 43758.5453);}\n" +
        "float random2d(vec2 n) { " +
        "return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 43758.5453);" +
        "}\n" +
        "float randomRange (in vec2 seed, in float min, in float max) {" +
        "return min + random2d(seed) * (max - min);" +
        "}\n" +
        // return 1 if v inside 1d range
        "float insideRange(float v, float bottom, float top) {" +
        "return step(bottom, v) - step(top, v);" +
        "}\n" +
        "float rand(vec2 co){return fract(sin(dot(co.xy ,vec2(12.9898,78.233))) * 43758.5453);}\n" +
        "void main() {" +
        "vec2 uv = vUv;" +
        "float sTime = floor(time * speed * 6.0 * 24.0);" +
        "vec3 inCol = texture2D(inputImageTexture, uv).rgb;" +
        "vec3 outCol = inCol;" +
        "float maxOffset = amount/2.0;" +
        "vec2 uvOff;" +
        "for (float i = 0.0; i < 10.0; i += 1.0) {" +
        "if (i > 10.0 * amount) break;" +
        "float sliceY = random2d(vec2(sTime + amount, 2345.0 + float(i)));" +
        "float sliceH = random2d(vec2(sTime + amount, 9035.0 + float(i))) * 0.25;" +
        "float hOffset = randomRange(vec2(sTime + amount, 9625.0 + float(i)), -maxOffset, maxOffset);" +
        "uvOff = uv;" +
        "uvOff.x += hOffset;" +
        "vec2 uvOff = fract(uvOff);" +
        "if (insideRange(uv.y, sliceY, fract(sliceY+sliceH)) == 1.0 )"+"{" +
        "outCol = texture2D(inputImageTexture, uvOff).rgb;" +"}"+"}" +
        "float maxColOffset = amount/6.0;" +
        "vec2 colOffset = vec2(randomRange(vec2(sTime + amount, 3545.0),-maxColOffset,maxColOffset), randomRange(vec2(sTime , 7205.0),-maxColOffset,maxColOffset));" +
        "uvOff = fract(uv + colOffset);" +
        "float rnd = random2d(vec2(sTime + amount, 9545.0));" +
        "if (rnd < 0.33){" +
        "outCol.r = texture2D(inputImageTexture, uvOff).r;" +"}" +
        "else " +
        "if (rnd < 0.66){" +
        "outCol.g = texture2D(inputImageTexture, uvOff).g;"+"}" +
        " else{" +
        "outCol.b = texture2D(inputImageTexture, uvOff).b;" +"}" +
        "gl_FragColor = vec4(outCol,1.0);" +"}";

    public float time;

    public GPUImageGlitcherFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);

    }

    @Override
    public final void onInit() {
        super.onInit();
        // The location is fetched again on every call, after super.onInit().
        final int textureLocation = GLES20.glGetUniformLocation(mGLProgId, "time");
        time = this.time;
        // Dividing by 1000 turns time 2500 into 2.5, which the shader steps to sTime = floor(2.5 ×
        // 0.62 × 144) = 223.
        setFloat(time / 1000f, textureLocation);
    }
}
