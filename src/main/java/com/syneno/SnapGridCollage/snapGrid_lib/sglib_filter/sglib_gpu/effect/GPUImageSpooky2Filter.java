/*
 * Blends each pixel with a second sample pulled toward the image centre by a fraction that cycles
 * with offset. onInit() looks up the offset location, and onDraw() sends the current offset field
 * on every frame, so changes show at the next draw.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageSpooky2Filter extends GPUImageFilter implements FilterTimeChangeListener {
    /** Sent on every draw; at 0 the overlay equals the base and the picture is unchanged. */
    public float offset;
    public int offsetLoc;

    public GPUImageSpooky2Filter(){
        // The cycle repeats every 3.5 units of offset. At offset 1.75 the fraction is 0.5, so the
        // overlay samples halfway to the centre, and its weight is 0.5*(0.6-0.5)=0.05.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "precision mediump float;\nuniform sampler2D inputImageTexture;\nuniform float offset;\nvarying vec2 textureCoordinate;\nfloat sliderValue=3.5;\nvoid main()\n{\n     highp vec2 uv = textureCoordinate;\n     highp float time = mod(offset/sliderValue,1.0);\n     highp vec4 base = texture2D(inputImageTexture,uv);\n     uv.x += (0.5-uv.x)*fract(time);\n     uv.y += (0.5-uv.y)*fract(time);\n     //uv.y += (1.0-uv.y)*fract(time);\n     highp vec4 overlay = texture2D(inputImageTexture,uv);\n     gl_FragColor = mix(base,overlay,0.5 * (0.6-fract(time)));\n}");
    }

    @Override
    public final void onInit() {
        super.onInit();
        offsetLoc = GLES20.glGetUniformLocation(mGLProgId, "offset");
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        setFloat(offset, offsetLoc);
    }

}
