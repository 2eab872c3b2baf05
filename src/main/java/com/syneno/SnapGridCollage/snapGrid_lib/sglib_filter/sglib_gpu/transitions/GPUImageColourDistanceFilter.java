/*
 * Transitions between two textures by first switching the pixels whose colours already lie close
 * together and then blending everything toward the target. Progress comes from the mixturePercent
 * uniform, which this class does not set. onInit resolves the power location, and every onDraw
 * uploads power.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.transitions;

import android.opengl.GLES20;

/**
 * 颜色距离切换
 */
public class GPUImageColourDistanceFilter extends GPUImageTransitionFilter
{
    public int powerLocation;
    /**
     * Exponent applied to progress for the final blend: with 5.0, progress 0.5 gives 0.5^5 =
     * 0.03125, so the overall fade stays faint until late.
     */
    public float power = 5.0f;

    public GPUImageColourDistanceFilter()
    {
        // step() yields 1 where the RGBA distance is at most progress, so at progress 0 only
        // identical colours switch. When saveState == 1, both samples are flipped vertically.
        super("precision lowp float;" +
                "varying lowp vec2 textureCoordinate;\n" +
                "varying lowp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform float power; //  = 5.0\n" +
                "uniform float mixturePercent;"
                +"uniform lowp int saveState;\n"+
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
                "  vec4 fTex = getFromColor(uv);\n" +
                "  vec4 tTex = getToColor(uv);\n" +
                "  float m = step(distance(fTex, tTex), mixturePercent);\n" +
                "  return mix(\n" +
                "    mix(fTex, tTex, m),\n" +
                "    tTex,\n" +
                "    pow(mixturePercent, power)\n" +
                "  );\n" +
                "} " +
                "void main(){" +
                " gl_FragColor = transition(textureCoordinate2);" +
                "}");
    }

    @Override
    public final void onInit()
    {
        super.onInit();
        powerLocation = GLES20.glGetUniformLocation(mGLProgId, "power");
    }
    @Override
    public final void onDraw()
    {
        super.onDraw();
        setFloat(power,powerLocation);
    }
}
