/*
 * Transitions between two textures with a radial zoom blur whose centre slides horizontally while
 * the images cross-dissolve. Each fragment averages 41 weighted samples along the line toward the
 * moving centre, and each sample is a mix of both textures. Progress comes from the mixturePercent
 * uniform, which this class does not set. strength is uploaded on every onDraw, after onInit has
 * resolved its location.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.transitions;

import android.opengl.GLES20;

public class GPUImageCrossZoomFilter extends GPUImageTransitionFilter
{
    public int strengthLocation;
    /**
     * Peak blur reach, hit at progress 0.5: Sinusoidal_easeInOut with duration 0.5 gives
     * strength/2 * (1 - cos(2 pi progress)), which is 0.4 at the middle and 0 at both ends.
     */
    public float strength = 0.4f;

    public GPUImageCrossZoomFilter() {
        // At progress 0.25, the centre x is 0.25 + 0.5 * 0.25 = 0.375, dissolve is 0.5 * 2^(10 *
        // (0.5 - 1)) = 0.015625, and the blur reach is 0.2. The local float strength shadows the
        // uniform only after its initializer, so its right-hand side still reads the uniform.
        // Sample weights 4(p - p*p) peak at 1 for p = 0.5, and dividing by their total keeps
        // brightness steady. rand(uv) shifts the sample positions for each pixel.
        super("precision lowp float;" +
                "varying lowp vec2 textureCoordinate;\n" +
                "varying lowp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform float strength; // = 0.4\n" +
                "const float PI = 3.141592653589793;"

                +"uniform float mixturePercent;\n"
                +"uniform lowp int saveState;\n"+
                " vec4 getFromColor(vec2 p){" + "   if(saveState==1){"
                + "       return texture2D(inputImageTexture, vec2(p.x,1.0-p.y));"
                + "   } else {" + "       return texture2D(inputImageTexture, p);"
                + "   } }" + " vec4 getToColor(vec2 p){" + "   if(saveState==1){"
                + "       return texture2D(inputImageTexture2, vec2(p.x,1.0-p.y));"
                + "   }else {" + "       return texture2D(inputImageTexture2, p);"
                + "   } }"+

                "float Linear_ease(in float begin, in float change, in float duration, in float time) {\n" +
                "    return change * time / duration + begin;\n" +
                "}\n" +
                "float Exponential_easeInOut(in float begin, in float change, in float duration, in float time) {\n" +
                "    if (time == 0.0)\n" +
                "        return begin;\n" +
                "    else if (time == duration)\n" +
                "        return begin + change;\n" +
                "    time = time / (duration / 2.0);\n" +
                "    if (time < 1.0)\n" +
                "        return change / 2.0 * pow(2.0, 10.0 * (time - 1.0)) + begin;\n" +
                "    return change / 2.0 * (-pow(2.0, -10.0 * (time - 1.0)) + 2.0) + begin;\n" +
                "}\n" +
                "\n" +
                "float Sinusoidal_easeInOut(in float begin, in float change, in float duration, in float time) {\n" +
                "    return -change / 2.0 * (cos(PI * time / duration) - 1.0) + begin;\n" +
                "}\n" +
                "\n" +
                "float rand (vec2 co) {\n" +
                "  return fract(sin(dot(co.xy ,vec2(12.9898,78.233))) * 43758.5453);\n" +
                "}\n" +
                "vec3 crossFade(in vec2 uv, in float dissolve) {\n" +
                "    return mix(getFromColor(uv).rgb, getToColor(uv).rgb, dissolve);\n" +
                "}" +
                "vec4 transition(vec2 uv) {\n" +
                "    vec2 texCoord = uv.xy / vec2(1.0).xy;\n" +
                "    // Linear interpolate center across center half of the image\n" +
                "    vec2 center = vec2(Linear_ease(0.25, 0.5, 1.0, mixturePercent), 0.5);\n" +
                "    float dissolve = Exponential_easeInOut(0.0, 1.0, 1.0, mixturePercent);\n" +
                "    // Mirrored sinusoidal loop. 0->strength then strength->0\n" +
                "    float strength = Sinusoidal_easeInOut(0.0, strength, 0.5, mixturePercent);\n" +
                "    vec3 color = vec3(0.0);\n" +
                "    float total = 0.0;\n" +
                "    vec2 toCenter = center - texCoord;\n" +
                "    /* randomize the lookup values to hide the fixed number of samples */\n" +
                "    float offset = rand(uv);\n" +
                "    for (float t = 0.0; t <= 40.0; t++) {\n" +
                "        float percent = (t + offset) / 40.0;\n" +
                "        float weight = 4.0 * (percent - percent * percent);\n" +
                "        color += crossFade(texCoord + toCenter * percent * strength, dissolve) * weight;\n" +
                "        total += weight;\n" +
                "    }\n" +
                "    return vec4(color / total, 1.0);\n" +
                "} " +
                "void main(){" +
                " gl_FragColor = transition(textureCoordinate2);" +
                "}");
    }

    @Override
    public final void onInit()
    {
        super.onInit();
        strengthLocation = GLES20.glGetUniformLocation(mGLProgId, "strength");
    }

    @Override
    public final void onDraw()
    {
        super.onDraw();
        // Sent on every draw, value first and location second, so edits to strength apply on the
        // next frame.
        setFloat(strength,strengthLocation);
    }
}
