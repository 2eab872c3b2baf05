/*
 * Slides the source image away along a direction while the target image fills the uncovered area.
 * onInit resolves the direction uniform, and every onDraw uploads the two-element direction array.
 * Progress comes from the mixturePercent uniform, which this class does not set.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.transitions;

import android.opengl.GLES20;

public class GPUImageDirectionalFilter extends GPUImageTransitionFilter
{
    public int directionLocation;
    /**
     * Only the sign of each component matters in the shader, so (0, 5) acts like (0, 1), and a 0
     * component means no motion along that axis.
     */
    public float[] direction = new float[]{ 0.0f,1.0f };

    public GPUImageDirectionalFilter()
    {
        // Example with direction (0, 1) at progress 0.3: uv.y = 0.5 gives p.y = 0.8, which is
        // inside the unit square, so the source is read at 0.8. uv.y = 0.8 gives 1.1, which is
        // outside, so the target is read at its fract, 0.1.
        super("precision lowp float;" +
                "varying lowp vec2 textureCoordinate;\n" +
                "varying lowp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform vec2 direction; // = vec2(0.0, 1.0)\n"
                +"uniform float mixturePercent;"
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
                "  vec2 p = uv + mixturePercent * sign(direction);\n" +
                "  vec2 f = fract(p);\n" +
                "  return mix(\n" +
                "    getToColor(f),\n" +
                "    getFromColor(f),\n" +
                "    step(0.0, p.y) * step(p.y, 1.0) * step(0.0, p.x) * step(p.x, 1.0)\n" +
                "  );\n" +
                "}" +
                " void main(){" +
                " gl_FragColor = transition(textureCoordinate2);" +
                "}");
    }

    @Override
    public final void onInit()
    {
        super.onInit();
        directionLocation = GLES20.glGetUniformLocation(mGLProgId, "direction");
    }

    @Override
    public final void onDraw()
    {
        super.onDraw();
        setFloatVec2(directionLocation,direction);
    }
}
