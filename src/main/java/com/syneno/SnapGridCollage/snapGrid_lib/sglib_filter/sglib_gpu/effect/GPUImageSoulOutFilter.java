/*
 * Builds a ghosting colour effect. The vertex shader derives three extra texture coordinates, one
 * per colour channel. The fragment shader samples the image at each of them, keeps only that
 * sample's own channel, and screen-blends the three into the plain colour one after another.
 * onInit() looks up the uniforms and passes the three matrices and the time value once. Nothing is
 * resent per frame, so the result depends on what these fields hold when onInit() runs.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

/**
 *
 * Soul out, aka spiritual possession
 */
public class GPUImageSoulOutFilter extends GPUImageFilter implements FilterTimeChangeListener{
	
	/**
	 * Uniform locations filled in by onInit() from the linked program, so they hold meaningful
	 * values only after it has run.
	 */
	public int rMatrixLocation;
	public int gMatrixLocation;
	public int bMatrixLocation;
	public int timeLocation;
	
	/**
	 * Identity matrices. With time at 1.0, each channel coordinate equals the plain texture
	 * coordinate, so the three samples coincide with the base sample and no offset shows. Changing
	 * an entry before onInit() moves that channel's sample.
	 */
	public final float[] rMatrixValues = {1.0f, 0.0f, 0.0f, 0.0f,
										   0.0f, 1.0f, 0.0f, 0.0f,
										   0.0f, 0.0f, 1.0f, 0.0f,
										   0.0f, 0.0f, 0.0f, 1.0f};
	public final float[] gMatrixValues = {1.0f, 0.0f, 0.0f, 0.0f,
			 							   0.0f, 1.0f, 0.0f, 0.0f,
			 							   0.0f, 0.0f, 1.0f, 0.0f,
			 							   0.0f, 0.0f, 0.0f, 1.0f};
	public final float[] bMatrixValues = {1.0f, 0.0f, 0.0f, 0.0f,
			 							   0.0f, 1.0f, 0.0f, 0.0f,
			 							   0.0f, 0.0f, 1.0f, 0.0f,
			 							   0.0f, 0.0f, 0.0f, 1.0f};
	
	public GPUImageSoulOutFilter() {
		// In the vertex shader, vec4(time,time,time,1) times the coordinate multiplies component
		// by component before the matrix is applied. In the fragment shader, each screen step
		// 1-(1-a)(1-b) is mixed in at weight 0.6, because each channel sample has alpha 1.0.
		// Example with identity matrices and red at 0.5: the red-only sample screens to
		// 1-0.5*0.5=0.75, and the mix gives 0.5+0.6*0.25=0.65. Green and blue pass that step
		// unchanged because the sample is 0 there.
		super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\nuniform mat4 rMatrix;\nuniform mat4 gMatrix;\nuniform mat4 bMatrix;\nuniform mat4 timeMatrix;\nuniform float time;\nvarying vec2 textureCoordinate;\nvarying vec4 textureCoordinateR;\nvarying vec4 textureCoordinateG;\nvarying vec4 textureCoordinateB;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;    textureCoordinateR = rMatrix * vec4(time,time,time,1) * vec4(inputTextureCoordinate.xyz, 1.0);\n    textureCoordinateG = gMatrix * vec4(time,time,time,1) * vec4(inputTextureCoordinate.xyz, 1.0);\n    textureCoordinateB = bMatrix * vec4(time,time,time,1) * vec4(inputTextureCoordinate.xyz, 1.0);\n}",
				"  varying lowp vec2 textureCoordinate;\n  varying lowp vec4 textureCoordinateR;\n  varying lowp vec4 textureCoordinateG;\n  varying lowp vec4 textureCoordinateB;\n  \n  uniform sampler2D inputImageTexture;\n  \n  void main()\n  {\n      lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);      lowp vec4 textureColorR = texture2D(inputImageTexture, textureCoordinateR.xy);\n      lowp vec4 textureColorG = texture2D(inputImageTexture, textureCoordinateG.xy);\n      lowp vec4 textureColorB = texture2D(inputImageTexture, textureCoordinateB.xy);\n      textureColorR = vec4(textureColorR.r * 1.0, textureColorR.g * 0.0, textureColorR.b * 0.0, 1.0);\n      textureColorG = vec4(textureColorG.r * 0.0, textureColorG.g * 1.0, textureColorG.b * 0.0, 1.0);\n      textureColorB = vec4(textureColorB.r * 0.0, textureColorB.g * 0.0, textureColorB.b * 1.0, 1.0);\n      lowp vec4 whiteColor = vec4(1.0);\n     lowp vec4 textureColor1 = whiteColor - ((whiteColor - textureColorR) * (whiteColor - textureColor));\n     lowp vec4 fragColor1 = vec4(mix(textureColor.rgb, textureColor1.rgb, textureColor1.a*0.6), textureColor.a);\n     lowp vec4 textureColor2 = whiteColor - ((whiteColor - textureColorG) * (whiteColor - fragColor1));\n     lowp vec4 fragColor2 = vec4(mix(fragColor1.rgb, textureColor2.rgb, textureColor2.a*0.6), fragColor1.a);\n     lowp vec4 textureColor3 = whiteColor - ((whiteColor - textureColorB) * (whiteColor - fragColor2));\n     lowp vec4 fragColor3 = vec4(mix(fragColor1.rgb, textureColor2.rgb, textureColor2.a*0.6), fragColor2.a);\n     gl_FragColor = vec4(mix(fragColor2.rgb, textureColor3.rgb, textureColor3.a*0.6),fragColor2.a);\n  }\n");
    }

	@Override
	public final void onInit() {
		super.onInit();
		
		rMatrixLocation = GLES20.glGetUniformLocation(mGLProgId, "rMatrix");
		gMatrixLocation = GLES20.glGetUniformLocation(mGLProgId, "gMatrix");
		bMatrixLocation = GLES20.glGetUniformLocation(mGLProgId, "bMatrix");
		// The three matrices are passed only when this onInit() runs, so later edits to the arrays are
		// not picked up here.
		setUniformMatrix4f(rMatrixLocation, rMatrixValues);
		setUniformMatrix4f(gMatrixLocation, gMatrixValues);
		setUniformMatrix4f(bMatrixLocation, bMatrixValues);
		timeLocation = GLES20.glGetUniformLocation(mGLProgId, "time");
		// 1-0.001*0 evaluates to 1.0, so the time scaling in the vertex shader leaves the
		// coordinates as they are.
		setFloat((float) (1-0.001*0), timeLocation);
	}
	
}
