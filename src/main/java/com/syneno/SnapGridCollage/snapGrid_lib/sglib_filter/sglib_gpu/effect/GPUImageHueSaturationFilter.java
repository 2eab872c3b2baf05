/*
 * Adjusts hue and saturation per pixel. The shader rotates each colour about the grey axis by hue
 * × π, then moves it toward or away from the mean of its channels according to saturation. onInit
 * looks up both uniform locations and uploads them once: hue goes through sin(hue / 500), while
 * saturation is sent unchanged.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageHueSaturationFilter extends GPUImageFilter implements FilterTimeChangeListener {

    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "uniform mat4 transformMatrix;\n" +
        "varying vec2 vUv;\n" +
        "void main()\n" +
        "{\n" +
        "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
        "    vUv = inputTextureCoordinate.xy;"+"}";
    /**
     * At angle 0 the weights are (1, 0, 0), so the three dot products return r, g, b unchanged.
     * For saturation 0.5 the factor is 1 − 1/0.501 ≈ −1, which pushes each channel about its own
     * distance further from the mean. For −1 the factor is 1 and every channel becomes the mean,
     * which is grey.
     */
    private static final String FRAG_SHADER = "precision highp float;\n" +
        "uniform sampler2D inputImageTexture;\n" +
        "uniform float hue ;\n" +
        "uniform float saturation ;\n" +
        "varying vec2 vUv;\n" +
        "void main() {" +
        "            gl_FragColor = texture2D(inputImageTexture, vUv );\n" +
        // Compute a rotation around the Y/Luma axis to adjust hue.
        "            float angle = hue * 3.14159265;\n" +
        "            float s = sin(angle), c = cos(angle);\n" +
        "            vec3 weights = (vec3(2.0 * c, -sqrt(3.0) * s - c, sqrt(3.0) * s - c) + 1.0) / 3.0;\n" +
        "            float len = length(gl_FragColor.rgb);\n" +
        // Apply the rotation
        "            gl_FragColor.rgb = vec3(" +
        "                   dot(gl_FragColor.rgb, weights.xyz)," +
        "                   dot(gl_FragColor.rgb, weights.zxy)," +
        "                   dot(gl_FragColor.rgb, weights.yzx)" +"             );\n"+
        "           float average = (gl_FragColor.r + gl_FragColor.g + gl_FragColor.b) / 3.0;\n" +
        // Scale the chromatic component by the desired saturation.
        "           if (saturation > 0.0) {" +
        "                   gl_FragColor.rgb += (average - gl_FragColor.rgb) * (1.0 - 1.0 / (1.001 - saturation));" +"           }" +
        " else {" +
        "                   gl_FragColor.rgb += (average - gl_FragColor.rgb) * (-saturation);" +"           }" +
        "}";
    public int saturationLocation, hueLocation;
    public float saturation = 0, hue;

    public GPUImageHueSaturationFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }

    @Override
    public final void onInit() {
        super.onInit();
        hueLocation = GLES20.glGetUniformLocation(mGLProgId, "hue");
        saturationLocation = GLES20.glGetUniformLocation(mGLProgId, "saturation");
        // The sine keeps the uniform in [−1, 1], so the angle stays within ±π; a hue of 0 gives
        // the identity.
        setFloat((float) Math.sin(hue /500f), hueLocation);
        setFloat(saturation, saturationLocation);
    }

}
