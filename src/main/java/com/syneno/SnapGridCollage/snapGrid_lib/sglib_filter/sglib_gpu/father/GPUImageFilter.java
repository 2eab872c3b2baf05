package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.father;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * Base of the sglib GL filters: compiles the filter's vertex and fragment shader into one program,
 * queues uniform values until the next draw (they must be set on the GL thread) and draws the
 * input texture as a quad. Subclasses look up their uniforms in onInit and send them in onDraw.
 * The vertex shaders of this family read a "transformMatrix" uniform: it is sent as identity.
 */
public class GPUImageFilter {
    private final String vertexShader;
    private final String fragmentShader;
    private final LinkedList<Runnable> pendingOnDraw = new LinkedList<>();
    private final float[] transformMatrix = new float[16];
    private boolean initialized;
    protected int mGLProgId;
    protected int mGLAttribPosition;
    protected int mGLAttribTextureCoordinate;
    protected int mGLUniformTexture;
    protected int mOutputWidth;
    protected int mOutputHeight;

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        Matrix.setIdentityM(transformMatrix, 0);
    }

    public final void init() {
        onInit();
        initialized = true;
    }

    public void onInit() {
        mGLProgId = loadProgram(vertexShader, fragmentShader);
        mGLAttribPosition = GLES20.glGetAttribLocation(mGLProgId, "position");
        mGLAttribTextureCoordinate = GLES20.glGetAttribLocation(mGLProgId, "inputTextureCoordinate");
        mGLUniformTexture = GLES20.glGetUniformLocation(mGLProgId, "inputImageTexture");
        int transformLocation = GLES20.glGetUniformLocation(mGLProgId, "transformMatrix");
        if (transformLocation >= 0) setUniformMatrix4f(transformLocation, transformMatrix);
    }

    public final void destroy() {
        initialized = false;
        GLES20.glDeleteProgram(mGLProgId);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    /** Draws textureId through this filter's program: cube holds the quad's corners, texture the texture coordinates. */
    public void draw(int textureId, FloatBuffer cube, FloatBuffer texture) {
        GLES20.glUseProgram(mGLProgId);
        if (!initialized) return;
        onDraw();
        synchronized (pendingOnDraw) {
            while (!pendingOnDraw.isEmpty()) pendingOnDraw.removeFirst().run();
        }
        cube.position(0);
        GLES20.glVertexAttribPointer(mGLAttribPosition, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(mGLAttribPosition);
        texture.position(0);
        GLES20.glVertexAttribPointer(mGLAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, texture);
        GLES20.glEnableVertexAttribArray(mGLAttribTextureCoordinate);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(mGLUniformTexture, 0);
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(mGLAttribPosition);
        GLES20.glDisableVertexAttribArray(mGLAttribTextureCoordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Called on every draw, before the queued uniform values are sent. */
    public void onDraw() {
    }

    /** Called after the input texture is bound, right before the quad is drawn. */
    public void onDrawArraysPre() {
    }

    protected void runOnDraw(Runnable runnable) {
        synchronized (pendingOnDraw) {
            pendingOnDraw.addLast(runnable);
        }
    }

    protected void setFloat(final float value, final int location) {
        runOnDraw(() -> GLES20.glUniform1f(location, value));
    }

    protected void setInteger(final int location, final int value) {
        runOnDraw(() -> GLES20.glUniform1i(location, value));
    }

    protected void setFloatVec2(final int location, final float[] values) {
        runOnDraw(() -> GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(values)));
    }

    protected void setFloatVec3(final int location, final float[] values) {
        runOnDraw(() -> GLES20.glUniform3fv(location, 1, FloatBuffer.wrap(values)));
    }

    protected void setPoint(final int location, final PointF point) {
        runOnDraw(() -> GLES20.glUniform2fv(location, 1, new float[]{point.x, point.y}, 0));
    }

    protected void setUniformMatrix4f(final int location, final float[] matrix) {
        runOnDraw(() -> GLES20.glUniformMatrix4fv(location, 1, false, matrix, 0));
    }

    private static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(vertexSource, GLES20.GL_VERTEX_SHADER);
        int fragment = loadShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
        if (vertex == 0 || fragment == 0) return 0;
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (linked[0] == 0) {
            Log.e("GPUImageFilter", "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("GPUImageFilter", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
