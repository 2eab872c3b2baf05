/*
 * Overlays noise and horizontal scanlines on the image. The shader adds the colour times a
 * per-pixel hash of position and time times 0.4, plus the colour times a sine and cosine of
 * vertical position times 0.4, on top of the original. onInit looks up the time and height
 * uniforms and uploads them, and onDraw uploads them again on each frame, with time divided by 100
 * both times.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageScanlinesFilter extends GPUImageFilter
        implements FilterTimeChangeListener, FilterHeightChangeListener
{
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
        "attribute vec4 inputTextureCoordinate;\n" +
        "uniform mat4 transformMatrix;\n" +
        "varying vec2 vUv;\n" +
        "void main()\n" +
        "{\n" +
        "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n" +
        "    vUv = inputTextureCoordinate.xy;"+"}";



    /**
     * lineAmount = height × 0.9: with height 1000 it is 900 radians over the full vUv.y range,
     * about 143 sine cycles. Red and blue take the sine and green takes the cosine, so the lines
     * shift hue as well as brightness.
     */
    public static final String FRAG_SHADER = "precision highp float;\n" +
        "uniform sampler2D inputImageTexture;"
            + " uniform  float time; uniform float height;"
            + " float count = 0.50;"
            + " float noiseAmount = 0.4;"
            + " float linesAmount = 0.4;"+
        "varying  vec2 vUv;"+
            " float PI = 3.1415926;"+

            " float rand( const in vec2 uv ) {" +
        "const  float a = 20.9898, b = 78.233, c = 43758.5453; " +
        "float dt = dot( uv.xy, vec2( a,b ) ), sn = mod( dt, PI );" +
        "return fract(sin(sn) * c);" +
        "}\n"+
        "void main() {" +
        "vec4 cTextureScreen = texture2D( inputImageTexture, vUv );"+
        "float dx = rand( vUv + time );" +
        "vec3 cResult = cTextureScreen.rgb * dx * noiseAmount;"+
        "float lineAmount = height * 1.8 * count;" +
        "vec2 sc = vec2( sin( vUv.y * lineAmount), cos( vUv.y * lineAmount) );" +
        "cResult += cTextureScreen.rgb * vec3( sc.x, sc.y, sc.x ) * linesAmount;" +
        "cResult = cTextureScreen.rgb + ( cResult );" +
        "gl_FragColor =  vec4( cResult, cTextureScreen.a );"+
            "}\n";


    public int timeLocation;
    public int heightLocation;
    /**
     * Divided by 100 before upload, so a timeValue of 250 reaches the shader as 2.5.
     */
    public float timeValue;
    public float heightValue;

    public GPUImageScanlinesFilter() {
        super(VERTEX_SHADER, FRAG_SHADER);
    }

    @Override
    public final void onInit() {
        super.onInit();
        timeLocation = GLES20.glGetUniformLocation(mGLProgId, "time");
        heightLocation = GLES20.glGetUniformLocation(mGLProgId, "height");

        setFloat(timeValue / 100f, timeLocation);
        setFloat(heightValue, heightLocation);
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // Sent again on every draw, so a time or height set after init reaches the next frame.
        setFloat(timeValue / 100f, timeLocation);
        setFloat(heightValue, heightLocation);
    }

}
