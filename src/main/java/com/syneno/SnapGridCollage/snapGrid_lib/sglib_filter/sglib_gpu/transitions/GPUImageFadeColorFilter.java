/*
 * Fades from the source image into a solid colour and then from that colour into the target. Each
 * inner term blends the colour with one image on its own smoothstep ramp, and an outer mix by
 * progress carries the result from the first term to the second. onInit resolves both uniform
 * locations, and each onDraw uploads colorPhase and color.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.transitions;

import android.opengl.GLES20;

public class GPUImageFadeColorFilter  extends GPUImageTransitionFilter {
    public int colorLocation;
    public int colorPhaseLocation;
    /**
     * RGB components in the 0 to 1 range, black by default. The array reference is final but its
     * entries can change, and each onDraw sends the current values.
     */
    public final float[] color = new float[]{0.0f,0.0f,0.0f};
    /**
     * Sets where the target's ramp starts. With 0.4, smoothstep(0.4, 1.0, progress) stays 0 until
     * progress reaches 0.4, so up to then the second term is pure colour; it reaches 1 at progress
     * 1.0.
     */
    public float colorPhase = 0.4f;

    public GPUImageFadeColorFilter()
    {
        super("precision lowp float;" +
                "varying lowp vec2 textureCoordinate;\n" +
                "varying lowp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform vec3 color;// = vec3(0.0)\n"
                +"uniform float colorPhase/* = 0.4 */; // if 0.0, there is no black phase, if 0.9, the black phase is very important\n"
                + " uniform lowp float mixturePercent;\n"+
                "uniform lowp int saveState;\n"+
                " vec4 getFromColor(vec2 p){"
                + "   if(saveState==1){"
                + "       return texture2D(inputImageTexture, vec2(p.x,1.0-p.y));"
                + "   } else {"
                + "       return texture2D(inputImageTexture, p);"
                + "   } }"
                + " vec4 getToColor(vec2 p){"
                + "   if(saveState==1){"
                + "       return texture2D(inputImageTexture2, vec2(p.x,1.0-p.y));"
                + "   }else {"
                + "       return texture2D(inputImageTexture2, p);"
                + "   } }"+
                "vec4 transition (vec2 uv) {\n" +
                "  return mix(\n" +
                "    mix(vec4(color, 1.0), getFromColor(uv), smoothstep(1.0-colorPhase, 0.0, mixturePercent)),\n" +
                "    mix(vec4(color, 1.0), getToColor(uv), smoothstep(colorPhase, 1.0, mixturePercent)),\n" +
                "    mixturePercent);\n" +
                "}\n"
                +" void main(){" +
                " gl_FragColor = transition(textureCoordinate2);}"
        );
    }

    @Override
    public final void onInit()
    {
        super.onInit();
        colorLocation = GLES20.glGetUniformLocation(mGLProgId, "color");
        colorPhaseLocation = GLES20.glGetUniformLocation(mGLProgId, "colorPhase");
    }

    @Override
    public final void onDraw()
    {
        super.onDraw();
        setFloat(colorPhase,colorPhaseLocation);
        float[] mData = color;
        setFloatVec3(colorLocation,mData);
    }
}
