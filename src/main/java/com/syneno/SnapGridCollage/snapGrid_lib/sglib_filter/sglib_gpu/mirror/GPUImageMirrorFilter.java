/*
 * Mirrors an image on the GPU by rewriting each fragment's texture coordinate before sampling, so
 * that one half, one quadrant or one diagonal triangle of the source is reflected onto the rest.
 * The constructor supplies the shader pair. onInit looks up the mirrorType uniform, and each
 * onDraw uploads the current mirrorType value. onInit therefore has to run before the first draw,
 * and a change to mirrorType shows on the next draw.
 */
package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.mirror;

import android.opengl.GLES20;

import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father.GPUImageFilter;

public class GPUImageMirrorFilter extends GPUImageFilter
{
    /**
     * Selects the shader branch: 0 and 1 reflect across x = 0.5, 2 and 3 across y = 0.5, 4 and 5
     * mirror one quadrant into all four, and 6 reflects across the diagonal; any other value
     * matches no branch and draws the image unchanged.
     */
    public int mirrorType = 0;
    /**
     * Uniform location of mirrorType, meaningful only after onInit has filled it in.
     */
    public int mirrorTypeLocation = 0;
    public GPUImageMirrorFilter()
    {
        // The vertex stage only transforms positions and passes coordinates through, so all
        // mirroring happens in the fragment stage. Comparisons are strict, so a coordinate of
        // exactly 0.5 keeps its value, which equals its reflection anyway. Mode 0 maps x = 0.8 to
        // 0.2, so the x above 0.5 half repeats the other half reversed. Mode 4 keeps the x < 0.5,
        // y < 0.5 quadrant and sends (0.7, 0.3), (0.3, 0.7) and (0.7, 0.7) all to (0.3, 0.3). Mode
        // 5 keeps the x > 0.5, y < 0.5 quadrant instead. Mode 6 turns (0.8, 0.2) into (0.2, 0.8).
        super("attribute vec4 position;\n" +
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
                "}",
                "varying highp vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform lowp int mirrorType;\n" +
                        "void main(){" +
                        "   highp vec2 textureCoordinateM = textureCoordinate;"  +
                        "   if(mirrorType == 0){" +
                                    "    if(textureCoordinate.x>0.5){"+
                                        "textureCoordinateM.x = 1.0- textureCoordinate.x;" +
                                    "}" +
                            "   }" +
                        "   if(mirrorType == 1){" +
                                    "    if(textureCoordinate.x<0.5){"+
                                        "textureCoordinateM.x = 1.0- textureCoordinate.x;" +
                                    "}" +
                            "   }" +
                        "   if(mirrorType == 2){" +
                                    "    if(textureCoordinate.y>0.5){"+
                                        "textureCoordinateM.y = 1.0- textureCoordinate.y;" +
                                    "}" +
                            "   }" +
                        "   if(mirrorType == 3){" +
                                    "    if(textureCoordinate.y<0.5){"+
                                        "textureCoordinateM.y = 1.0- textureCoordinate.y;" +
                                    "}" +
                            "   }" +
                        "   if(mirrorType == 4){" +
                            "    if(textureCoordinate.x>0.5 && textureCoordinate.y<0.5){"+
                            "textureCoordinateM.x = 1.0- textureCoordinate.x;" +
                            "}"+
                            "   if(textureCoordinate.x<0.5 && textureCoordinate.y>0.5){"+
                            "textureCoordinateM.y = 1.0- textureCoordinate.y;" +
                            "}" +
                            "   if(textureCoordinate.x>0.5 && textureCoordinate.y>0.5){" +
                            "       textureCoordinateM.x = 1.0 - textureCoordinate.x;" +
                            "       textureCoordinateM.y = 1.0 - textureCoordinate.y;" +
                            "       }" +
                            "   }" +
                        "   if(mirrorType == 5){" +
                            "    if(textureCoordinate.x<0.5 && textureCoordinate.y<0.5){"+
                            "textureCoordinateM.x = 1.0- textureCoordinate.x;" +
                            "}"+
                            "   if(textureCoordinate.x>0.5 && textureCoordinate.y>0.5){"+
                            "textureCoordinateM.y = 1.0- textureCoordinate.y;" +
                            "}" +
                            "   if(textureCoordinate.x<0.5 && textureCoordinate.y>0.5){" +
                            "       textureCoordinateM.x = 1.0 - textureCoordinate.x;" +
                            "       textureCoordinateM.y = 1.0 - textureCoordinate.y;" +
                            "       }" +
                            "   }" +
                        "   if(mirrorType == 6){" +
                            "    if(textureCoordinate.x>textureCoordinate.y){"+
                            "       textureCoordinateM.x =  textureCoordinate.y;" +
                            "       textureCoordinateM.y =  textureCoordinate.x;" +
                            "       }" +
                            "   }" +
                        "\thighp vec4 textureColor = texture2D(inputImageTexture, textureCoordinateM);" +
                        "   gl_FragColor = textureColor;" +
                        "}");
    }

    @Override
    public final void onInit()
    {
        super.onInit();
        // The lookup follows super.onInit() so that it reads mGLProgId after the base
        // initialisation.
        mirrorTypeLocation = GLES20.glGetUniformLocation(mGLProgId, "mirrorType");
    }

    @Override
    public final void onDraw(){
        super.onDraw();
        // Sent on every draw after super.onDraw(), so the shader gets the field's value at that
        // moment.
        setInteger(mirrorTypeLocation,mirrorType);
    }
}
