/*
 * Sweeps a soft edge across the frame along a direction, shrinking the source toward the centre
 * and growing the target out of it behind the edge. onInit resolves the direction uniform, and
 * each onDraw uploads direction. Progress comes from mixturePercent, which this class does not
 * set.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.transitions;

import android.opengl.GLES20;

public class GPUImageDirectionalwarpFilter extends GPUImageTransitionFilter
{
    public int directionLocation;
    public float[] direction = new float[]{ -1.0f,1.0f };

    public GPUImageDirectionalwarpFilter()
    {
        // Dividing the unit vector by |x| + |y| makes v.uv span exactly 1 over the unit square.
        // For (-1, 1), v = (-0.5, 0.5) and d = 0. At progress 0 the shifted value runs from 0 to
        // 1, so m = 0; at progress 1 it runs from -1.5 to -0.5, so m = 1. That is why progress is
        // scaled by 1 + smoothness. The source is read at (uv - 0.5)(1 - m) + 0.5 and the target
        // at (uv - 0.5)m + 0.5.
        super("precision lowp float;" +
                "varying lowp vec2 textureCoordinate;\n" +
                "varying lowp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform vec2 direction; // = vec2(-1.0, 1.0)\n" +
                "const float smoothness = 0.5;\n" +
                "const vec2 center = vec2(0.5, 0.5);\n"
                +"uniform lowp float mixturePercent;"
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
                "  vec2 v = normalize(direction);\n" +
                "  v /= abs(v.x) + abs(v.y);\n" +
                "   float d = v.x * center.x + v.y * center.y;\n" +
                "   float m = 1.0 - smoothstep(-smoothness, 0.0, v.x * uv.x + v.y * uv.y - (d - 0.5 + mixturePercent * (1.0 + smoothness)));\n" +
                "  return mix(\n" +
                "   getFromColor((uv - 0.5) * (1.0 - m) + 0.5),\n" +
                "   getToColor((uv - 0.5) * m + 0.5),\n" +
                "   m\n" +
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
