/*
 * Keys out pixels near a fixed green and fills them with an animated rainbow plasma. Each pixel's
 * distance from the key colour sets a blend weight. The plasma sums four sine waves whose phases
 * grow with the offset uniform, adds the pixel's red, and maps the result through a hue wheel.
 * onInit has to run first to store offsetLoc, because onDraw uploads offset to it after
 * super.onDraw() on every frame.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImagePsychedlicFilter extends GPUImageFilter
        implements FilterTimeChangeListener
{
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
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
        "}";
    /**
     * rainbow wraps h into [0, 1) and walks a hue wheel: h 0 gives (1, 0, 0) and h 1/3 gives (0,
     * 1, 0). In the plasma, (4 + n) / 4 maps the sine sum from [−4, 4] into [0, 2] before mod 1,
     * and an iResolution of (1, 1) leaves coordinates in texture units. greenness is 1 minus the
     * distance to the key over √3: at distance 0 the weight is 1, and at distance 0.5 greenness is
     * ≈ 0.711 with a weight of ≈ 0.056. Below a greenness of 0.7 the original colour passes
     * through.
     */
    public static final String FRAG_SHADER =
    "precision highp float;\n" +

        "varying lowp vec2 textureCoordinate;\n" +
        "uniform sampler2D inputImageTexture;\n" +

        "uniform float offset;\n" +

        " float sliderValue=0.6;\n" +
        "lowp vec2 iResolution = vec2(1.0,1.0);\n" +

        "vec3 rainbow(float h) {\n" +
        "h = mod(mod(h, 1.0) + 1.0, 1.0);\n" +
        "float h6 = h * 6.0;\n" +
        "float r = clamp(h6 - 4.0, 0.0, 1.0) +\n" +
        "clamp(2.0 - h6, 0.0, 1.0);\n" +
        "float g = h6 < 2.0\n" +
        "? clamp(h6, 0.0, 1.0)\n" +
        ": clamp(4.0 - h6, 0.0, 1.0);\n" +
        "float b = h6 < 4.0\n" +
        "? clamp(h6 - 2.0, 0.0, 1.0)\n" +
        ": clamp(6.0 - h6, 0.0, 1.0);\n" +
        "return vec3(r, g, b);\n" +
        "}\n\n" +

        "vec3 plasma(vec2 fragCoord)\n" +
        "{\n" +
        "float speed = sliderValue*12.0;\n\n" +

        "float scale =2.5;\n\n" +


        " float startA = 563.0 / 512.0;\n" +
        " float startB = 233.0 / 512.0;\n" +
        " float startC = 4325.0 / 512.0;\n" +
        " float startD = 312556.0 / 512.0;\n\n" +

        " float advanceA = 6.34 / 512.0 * 18.2 * speed;\n" +
        " float advanceB = 4.98 / 512.0 * 18.2 * speed;\n" +
        " float advanceC = 4.46 / 512.0 * 18.2 * speed;\n" +
        " float advanceD = 5.72 / 512.0 * 18.2 * speed;\n\n" +

        "vec2 uv = fragCoord * scale / iResolution.xy;\n\n" +

        "float a = startA + offset * advanceA;\n" +
        "float b = startB + offset * advanceB;\n" +
        "float c = startC + offset * advanceC;\n" +
        "float d = startD + offset * advanceD;\n\n" +

        "float n = sin(a + 3.0 * uv.x) +\n" +
        "sin(b - 4.0 * uv.x) +\n" +
        "sin(c + 2.0 * uv.y) +\n" +
        "sin(d + 5.0 * uv.y);\n\n" +

        "n = mod(((4.0 + n) / 4.0), 1.0);\n\n" +

        "vec2 tuv = fragCoord.xy / iResolution.xy;\n" +
        "n += texture2D(inputImageTexture, tuv).r;\n\n" +

        "return rainbow(n);\n" +
        "}\n" +
        "void main(){\n" +
        "vec2 uv = textureCoordinate.xy / iResolution.xy;\n\n" +

        "vec3 green = vec3(0.173, 0.5, 0.106);\n" +
        "vec3 britney = texture2D(inputImageTexture, uv).rgb;\n" +
        "float greenness = 1.0 - (length(britney - green) / length(vec3(1, 1, 1)));\n" +
        "float britneyAlpha = clamp((greenness - 0.7) / 0.2, 0.0, 1.0);\n" +
        "gl_FragColor = vec4(britney * (1.0 - britneyAlpha), 1.0) + vec4(plasma(textureCoordinate) * britneyAlpha, 1.0);\n\n" +

        "}";
    /** Sent on every draw: the plasma phases a to d advance by about 1.1 to 1.6 per unit. */
    public float offset;
    /**
     * Uniform location stored by onInit and read by onDraw.
     */
    public int offsetLoc;

    public GPUImagePsychedlicFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }

    @Override
    public final void onInit() {
        super.onInit();
        offsetLoc =GLES20.glGetUniformLocation(mGLProgId, "offset");
    }

    /**
     * Re-sends offset on each frame, so advancing the field between draws moves the plasma.
     */
    @Override
    public final void onDraw() {
        super.onDraw();
        setFloat(offset, offsetLoc);
    }
}
