/*
 * Embosses an image with a 3x3 convolution kernel that is built once in onInit from intensity.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.normal;

import pelroro.UniformSetter;

/**
 * 浮雕效果滤镜
 */
public class GPUImageEmbossFilter extends GPUImage3x3ConvolutionFilter 
{
    public float intensity = 1.0f;

    @Override
    public final void onInit() 
    {
        super.onInit();
        // The weights sum to 1 for any intensity, so flat areas keep their colour; for example,
        // 1.0 gives -2,-1,0,-1,1,1,0,1,2. Changing intensity after onInit leaves the kernel as it
        // was.
        float[] mat = convolutionKernel = new float[]{
                intensity * (-2.0f), -intensity, 0.0f,
                -intensity, 1.0f, intensity,
                0.0f, intensity, intensity * 2.0f};
    	runOnDraw(new UniformSetter(uniformConvolutionMatrix,3,mat));
    }
}
