/*
 * Pixelates an image by snapping each fragment's texture coordinate to the centre of a grid cell
 * and sampling there. fractionalWidthOfPixel sets the cell width as a fraction of the image width.
 * The height/width ratio is uploaded on every draw and on each output size change, and it shrinks
 * the cell height so that cells come out square in pixels.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.normal;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

/**
 * 像素化效果滤镜
 */
public class GPUImagePixelationFilter extends GPUImageFilter 
{
    public int aspectRatioLocation;
    public int fractionalWidthOfPixelLocation;
    /**
     * A value of 0.0 takes the shader's pass-through branch, which also avoids mod by a zero
     * divisor.
     */
    public float fractionalWidthOfPixel = 0.1f;
    public float imageWidth = 1.0f;
    public float imageHeight = 1.0f;

    public GPUImagePixelationFilter() 
    {
        // Example: at 1080x1920 with a width fraction of 0.1, the divisor is (0.1, 0.05625), which
        // is 108 pixels each way. A coordinate x = 0.237 then snaps to 0.237 - 0.037 + 0.05 =
        // 0.25, the centre of its cell.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "uniform mat4 transformMatrix;\n" +
                "\n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "varying highp vec2 textureCoordinate;" +
                "uniform sampler2D inputImageTexture;" +
                "uniform highp float fractionalWidthOfPixel;" +
                "uniform highp float aspectRatio;" +
                "void main()" +
                "{" +
                "if(fractionalWidthOfPixel!=0.0){" +
                "highp vec2 sampleDivisor = vec2(fractionalWidthOfPixel, fractionalWidthOfPixel / aspectRatio);" +
                "highp vec2 samplePos = textureCoordinate - mod(textureCoordinate, sampleDivisor) + 0.5 * sampleDivisor;" +
                "gl_FragColor = texture2D(inputImageTexture, samplePos );" +
                "}else{" +
                "gl_FragColor = texture2D(inputImageTexture, textureCoordinate);" +
                "}" +
                "}");
    }

    @Override
    public final void onInit() 
    {
        super.onInit();
        fractionalWidthOfPixelLocation = GLES20.glGetUniformLocation(mGLProgId, "fractionalWidthOfPixel");
        aspectRatioLocation = GLES20.glGetUniformLocation(mGLProgId, "aspectRatio");
    }

    @Override
    public final void onDraw()
    {
        super.onDraw();
    	// setFloat takes the value first and the location second here.
    	setFloat(fractionalWidthOfPixel, fractionalWidthOfPixelLocation);
    	setFloat(imageHeight/imageWidth, aspectRatioLocation);
    }

    @Override
    public final void onOutputSizeChanged(final int width, final int height) 
    {
        this.mOutputWidth = width;
        this.mOutputHeight = height;
    	// The sizes are kept as floats so that the ratio below is a float division, not an integer
    	// one.
    	this.imageWidth = width;
        this.imageHeight = height;
    	setFloat(imageHeight/imageWidth, aspectRatioLocation);
    }
}
