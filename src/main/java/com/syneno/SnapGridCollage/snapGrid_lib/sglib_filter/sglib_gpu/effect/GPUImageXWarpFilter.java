/*
 * Moves the whole sample sideways by a wave that varies with the column, warping the image
 * horizontally. The strength sin(angleValue/1000)+1 is sent only in onInit(), so later changes to
 * angleValue are not passed on.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageXWarpFilter extends GPUImageFilter implements FilterTimeChangeListener{
    public int angleLocation;
    public float angleValue;

    public GPUImageXWarpFilter(){
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;}",
                "precision highp float;\nuniform sampler2D inputImageTexture;\nvarying  vec2 textureCoordinate;\nuniform  float angle ;\nvec2 offset(float progress, float x, float theta) {\n  float phase = progress*progress + progress + theta;\n  float shifty = 0.03*progress*cos(10.0*(progress+x));\n  return vec2(shifty, 0.0);\n}void main() { \nvec2 offset =  offset(angle,textureCoordinate.x ,0.0 ); \ngl_FragColor = texture2D(inputImageTexture, textureCoordinate + offset); \n}\n");
    }

    @Override
    public final void onInit() {
        super.onInit();
        angleLocation = GLES20.glGetUniformLocation(mGLProgId, "angle");
        // Example: angleValue 0 gives strength 1.0, and a pixel at x 0.5 then shifts by
        // 0.03*cos(15), about -0.023. Columns where the cosine is zero stay in place.
        setFloat((float) Math.sin((angleValue = angleValue) / 1000.0f) + 1.0f, angleLocation);
    }

}
