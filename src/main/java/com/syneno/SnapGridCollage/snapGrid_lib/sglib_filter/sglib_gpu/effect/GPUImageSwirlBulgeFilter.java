/*
 * Warps a disc of the image by raising each point's distance from the disc centre to the power
 * scale. onInit() looks up the uniform locations. onDraw() sends the current public field values
 * each frame. onOutputSizeChanged() sends the height-to-width ratio and records the output size.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageSwirlBulgeFilter extends GPUImageFilter implements FilterTimeChangeListener, BgVideoScaleChangeListener {
	public int scaleLocation;
	public float radiusValue = 0.25f;
	public int radiusLocation;
	/**
	 * Exponent passed to the scale uniform. At 1.0 the disc is unchanged, since each distance maps
	 * to itself and the coordinate comes back as it went in.
	 */
	public float scaleValue = 0.5f;
	/**
	 * Sent as centerVer and multiplied by scaleMatrix in the vertex shader; the constructor starts
	 * it at (-1,-1).
	 */
	public PointF center;
	public int centerLocation;
	public int aspectRatioLocation;
	public int xScaleLocation;
	public int yScaleLocation;
	public int flipLocation;
	public float xScaleValue = 1.0f;
	public  float yScaleValue = 1.0f;
	public int flipValue = 0;
	public int scaleMatrixLocation;
	public float scaleMatrixValues[] = { 1.0f, 0.0f, 0.0f, 0.0f,0.0f, 1.0f, 0.0f, 0.0f,0.0f,0.0f, 1.0f, 0.0f,0.0f, 0.0f, 0.0f, 1.0f };
	public GPUImageSwirlBulgeFilter(){
		// The fragment shader maps texture coordinates to xy = 2*(tc+0.3)-1, so the unit disc in
		// xy sits at tc (0.2,0.2) with radius 0.5. Example with scale 0.5: tc (0.325,0.2) gives xy
		// (0.25,0), its distance 0.25 becomes 0.5, and the sample is taken at (0.75,0.5)-0.3 =
		// (0.45,0.2). At the rim a distance of 1 stays 1, so the warp meets the untouched area
		// without a seam.
		super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\nuniform mat4 scaleMatrix;\nuniform vec2 centerVer;\n\nvarying vec4 textureCoordinate;\nvarying vec2 center;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate;\n    center = vec4( scaleMatrix * vec4(centerVer.xy,1.0,1.0)).xy;}",
				"varying highp vec4 textureCoordinate;\nvarying highp vec2 center;\n\nuniform sampler2D inputImageTexture;\n\nuniform highp float aspectRatio;\nuniform highp float radius;\nuniform highp float scale;\nuniform highp float xScale;uniform highp float yScale;uniform highp int flip;\nvec2 Distort(vec2 p)\n{\n    float theta  = atan(p.y, p.x);\n    float radius = length(p);\n    radius = pow(radius, scale);\n    p.x = radius * cos(theta);\n    p.y = radius * sin(theta);\n    return 0.5 * (p + 1.0);\n}void main()\n{\nvec2 xy = 2.0 * (textureCoordinate.xy+0.3)  - 1.0;\n  vec2 uv;\n  float d = length(xy);\n  if (d < 1.0)\n  {\n    uv = Distort(xy) - 0.3;\n  }\n  else\n  {\n    uv = textureCoordinate.xy;\n  }\n  vec4 c = texture2D(inputImageTexture, uv);\n  gl_FragColor = c;}");
        center=new PointF(-1,-1);
	}
	@Override
	public final void onInit() {
		super.onInit();
		scaleMatrixLocation=GLES20.glGetUniformLocation(mGLProgId, "scaleMatrix");
		scaleLocation = GLES20.glGetUniformLocation(mGLProgId, "scale");
		radiusLocation = GLES20.glGetUniformLocation(mGLProgId, "radius");
		centerLocation = GLES20.glGetUniformLocation(mGLProgId, "centerVer");
		aspectRatioLocation = GLES20.glGetUniformLocation(mGLProgId, "aspectRatio");
		xScaleLocation=GLES20.glGetUniformLocation(mGLProgId, "xScale");
		yScaleLocation=GLES20.glGetUniformLocation(mGLProgId, "yScale");
		flipLocation=GLES20.glGetUniformLocation(mGLProgId, "flip");
	}

	@Override
	public final void onDraw() {
		super.onDraw();
		// The self-assignments change nothing. The public fields are read again on every onDraw() call,
		// so a new value is passed at the next call.
		setFloat(radiusValue = radiusValue, radiusLocation);
		setFloat(scaleValue = scaleValue, scaleLocation);
		setPoint(centerLocation, center = center);
		setFloat(xScaleValue=xScaleValue,xScaleLocation);
		setFloat(yScaleValue=yScaleValue,yScaleLocation);
		setInteger(flipLocation, flipValue = flipValue);
		setUniformMatrix4f(scaleMatrixLocation, scaleMatrixValues = scaleMatrixValues);
	}

	@Override
	public final void onOutputSizeChanged(int width, int height) {
		// Example: a 1080 by 1920 output sends 1920/1080, about 1.78.
		setFloat((float) height / width, aspectRatioLocation);
		mOutputWidth = width;
		mOutputHeight = height;
	}
}
