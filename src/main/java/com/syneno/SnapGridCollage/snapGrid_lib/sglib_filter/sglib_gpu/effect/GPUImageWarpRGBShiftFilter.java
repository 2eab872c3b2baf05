/*
 * Shifts the red and blue samples sideways by a wave that varies with the row, leaving green and
 * alpha in place. The strength is computed once in onInit() from angleValue and is not resent
 * later.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageWarpRGBShiftFilter extends GPUImageFilter implements FilterTimeChangeListener {
    public int angleLocation;
    public float angleValue;

    public GPUImageWarpRGBShiftFilter(){
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;}",
                "precision highp float;\nuniform sampler2D inputImageTexture;\nvarying  vec2 textureCoordinate;\nuniform  float angle ;\nvec2 offset(float progress, float x, float theta) {\n  float phase = progress*progress + progress + theta;\n  float shifty = 0.05*progress*cos(10.0*(progress+x));\n  return vec2(shifty, 0.0);\n}void main() { \nvec2 offset =  offset(angle,textureCoordinate.y ,0.0 ); \nvec4 cr = texture2D(inputImageTexture, textureCoordinate + offset); \nvec4 cga = texture2D(inputImageTexture, textureCoordinate); \nvec4 cb = texture2D(inputImageTexture, textureCoordinate + offset); \ngl_FragColor = vec4(cr.r, cga.g, cb.b, cga.a); \n}\n");
    }

    @Override
    public final void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(mGLProgId, "angle");
        // sin(angleValue/1000)+1 lies in [0,2]. With the default 0 it is 1.0, and a pixel at y 0
        // then shifts by 0.05*cos(10), about -0.042.
        setFloat((float) Math.sin((angleValue = angleValue) / 1000.0f) + 1.0f, angleLocation);
    }

}
