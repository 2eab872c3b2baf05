/*
 * Twists the image inside a circle around a centre point, rotating each sampled coordinate more
 * the nearer it lies to the centre. onInit() looks up the uniforms, and onDraw() resends the
 * public fields on every frame. onOutputSizeChanged() supplies the height-to-width ratio that the
 * shader uses to place the centre.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

/**
 * 漩涡效果
 */
public class GPUImageSwirlFilter extends GPUImageFilter implements FilterTimeChangeListener,BgVideoScaleChangeListener {
	public float radiusValue = 0.5f;
	public int radiusLocation;
	public float xScaleValue = 1.0f;
	public float yScaleValue = 1.0f;
	public float angleValue = 1.0f;
	public int angleLocation;
	/**
	 * Given in texture units. The shader divides x by xScale and divides y by aspectRatio and then
	 * yScale. With flip non-zero it first replaces y with 1-y.
	 */
	public PointF center;
	public int centerLocation;
	public int xScaleLocation;
	public int yScaleLocation;
	public int aspectRatioLocation;
	public int flipValue=0; 
	public int flipLocation;
	public GPUImageSwirlFilter() {
		// The rotation is theta = percent^2*angle*8, where percent = (radius-dist)/radius. Example
		// with the defaults, a square output and both scales at 1: the centre is (0.5,0.5), and a
		// pixel at (0.75,0.5) has dist 0.25 and percent 0.5, so it turns by 2 radians. The centre
		// turns by 8 radians and the rim by 0, so the circle's edge joins the plain image.
		super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
				"varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\nuniform highp float aspectRatio;\nuniform highp vec2 center;\nuniform highp float radius;\nuniform highp float angle;\nuniform highp float xScale;uniform highp float yScale;uniform highp int flip;\nvoid main()\n{\nhighp vec2 textureCoordinateToUse  = textureCoordinate;\nhighp vec2 useCenter ;if(flip ==0){   useCenter = vec2(center.x/xScale,center.y / aspectRatio / yScale);  } else {   useCenter = vec2(center.x/xScale,(1.0 -center.y) / aspectRatio / yScale); }highp float dist = distance(useCenter, textureCoordinateToUse);\nif (dist < radius)\n{\ntextureCoordinateToUse -= useCenter;\nhighp float percent = (radius - dist) / radius;\nhighp float theta = percent * percent * angle * 8.0;\nhighp float s = sin(theta);\nhighp float c = cos(theta);\ntextureCoordinateToUse = vec2(dot(textureCoordinateToUse, vec2(c, -s)), dot(textureCoordinateToUse, vec2(s, c)));\ntextureCoordinateToUse += useCenter;\n}\n\ngl_FragColor = texture2D(inputImageTexture, textureCoordinateToUse );\n\n}\n");
		center = new PointF(0.5f, 0.5f);
	}

	@Override
	public final void onInit() {
		super.onInit();
		angleLocation = GLES20.glGetUniformLocation(mGLProgId, "angle");
		radiusLocation = GLES20.glGetUniformLocation(mGLProgId, "radius");
		centerLocation = GLES20.glGetUniformLocation(mGLProgId, "center");
		 xScaleLocation= GLES20.glGetUniformLocation(mGLProgId, "xScale");
		yScaleLocation= GLES20.glGetUniformLocation(mGLProgId, "yScale");
		aspectRatioLocation= GLES20.glGetUniformLocation(mGLProgId, "aspectRatio");
		flipLocation =GLES20.glGetUniformLocation(mGLProgId, "flip");

	}

	@Override
	public final void onDraw() {
		super.onDraw();
		// Public fields are read again on every onDraw() call, so changes reach the next call. The
		// self-assignments change nothing.
		setFloat(radiusValue = radiusValue, radiusLocation);
		setFloat(angleValue =angleValue, angleLocation);
		setPoint(centerLocation, center = center);
		setFloat(xScaleValue = xScaleValue, xScaleLocation);
		setFloat(yScaleValue = yScaleValue, yScaleLocation);
		setInteger(flipLocation, flipValue = flipValue);
	}
	@Override
	public final void onOutputSizeChanged(int width, int height) {
		// Example: 1080 by 1920 sends about 1.78, so a centre y of 0.5 lands at about 0.28 in the
		// shader.
		setFloat((float) height / width, aspectRatioLocation);
		mOutputWidth = width;
		mOutputHeight = height;
	}

}
