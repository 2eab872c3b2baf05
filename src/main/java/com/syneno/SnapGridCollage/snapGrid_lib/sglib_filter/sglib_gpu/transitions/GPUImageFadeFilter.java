/*
 * Cross-fades linearly from the source texture to the target texture by the mixturePercent
 * uniform, which this class does not set, and it has no extra uniforms of its own.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.transitions;

public class GPUImageFadeFilter  extends GPUImageTransitionFilter
{
    public GPUImageFadeFilter()
    {
        // Example: progress 0.25 gives 75% source plus 25% target in each channel. When saveState
        // == 1, both textures are read with y flipped, and the fragment uses textureCoordinate2 as
        // its coordinate.
        super("precision lowp float;" +
                "varying lowp vec2 textureCoordinate;\n" +
                "varying lowp vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                " uniform lowp float mixturePercent;\n"+ "uniform lowp int saveState;\n"+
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
                "return mix(\n" +
                "    getFromColor(uv),\n" +
                "    getToColor(uv),\n" +
                "    mixturePercent\n" +
                "  );}\n"
                +" void main(){" +
                " gl_FragColor = transition(textureCoordinate2);}"
        );
    }
}
