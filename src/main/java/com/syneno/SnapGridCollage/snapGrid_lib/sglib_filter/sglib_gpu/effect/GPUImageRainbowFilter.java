/*
 * Blends the image with a cosine rainbow. The shader displaces its lookup point by the texture's
 * red and green, centred on 0.5 and scaled by offset. It then takes a palette colour from a
 * weighted sum of the displaced coordinates and time and mixes it with the original by amount.
 * onInit stores the locations of amount, offset and the two direction multipliers, and onDraw
 * sends the four fields on every frame.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageRainbowFilter extends GPUImageFilter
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
     * rainbow2 gives each channel a cosine a third of a cycle apart, repeating every 1 in t; t = 0
     * gives about (1, 0.26, 0.26). With the default directions, p = (0.25, 0.25) at time 0 gives t
     * = 0.25, and the palette repeats each time p.x + p.y grows by 2. A red of 1.0 shifts p.x by
     * 0.5 × offset, which is 0.25 at the default.
     */
    public static final String FRAG_SHADER =
        "precision highp float;\n" +
        "uniform sampler2D inputImageTexture;"+
        "uniform float time;"+
            "uniform float amount;"+
        "uniform float offset;"+

        "uniform float directionXmpr;"+
        "uniform float directionYmpr;"+

        "varying vec2 vUv;"+
        "vec3 rainbow2( in float t ){" +
        "vec3 d = vec3(0.0,0.33,0.67);" +
        "return 0.5 + 0.5*cos( 6.28318*(t+d) );}" +

        "void main() {" +

        "vec2 p = vUv;"+

        "vec3 origCol = texture2D( inputImageTexture, p ).rgb;"+
        "vec2 off = texture2D( inputImageTexture, p ).rg - 0.5;"+
        "p += off * offset;"+
        "vec3 rb = rainbow2( (p.x*directionXmpr + p.y*directionYmpr + time * 2.0) * 0.5);"+

        "vec3 col = mix(origCol,rb,amount);"+
        "gl_FragColor = vec4(col, 1.0);" +"}";
    public float amount = 0.5f;
    public float offset = 0.5f;
    public float directionX = 1.0f;
    public float directionY = 1.0f;
    public int amountLoc;
    public int offsetLoc;
    public int directionXloc;
    public int directionYloc;


    public GPUImageRainbowFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }

    @Override
    public final void onInit() {
        super.onInit();
        GLES20.glGetUniformLocation(mGLProgId, "time");

        amountLoc = GLES20.glGetUniformLocation(mGLProgId, "amount");
        offsetLoc = GLES20.glGetUniformLocation(mGLProgId, "offset");
        directionXloc = GLES20.glGetUniformLocation(mGLProgId, "directionXmpr");
        directionYloc = GLES20.glGetUniformLocation(mGLProgId, "directionYmpr");
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        amount = this.amount;
        offset = this.offset;
        directionX = this.directionX;
        directionY = this.directionY;
        setFloat(amount, amountLoc);
        setFloat(offset, offsetLoc);
        setFloat(directionX, directionXloc);
        setFloat(directionY, directionYloc);
    }
}
