/*
 * Draws a full-screen quad that samples one input texture, forming the base stage of the render
 * chain. An upstream stage calls onTextureReady with its texture id; this stage records it,
 * follows the source's size unless sizeFixed is set, and runs renderFrame. renderFrame compiles
 * and links the shaders once, calls onSizeChanged if the size changed, drains runOnDraw, draws,
 * drains runOnDrawEnd and counts frames. width, height, textureId and needsUpdate are shared with
 * subclasses and with RenderPipeline, which sets them directly.
 */
package com.syneno.snapcial.core;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.syneno.snapcial.core.util.ShaderHelper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;


public class GLRender implements OnTextureAcceptableListener {
    public final String vertexShaderSource;
    public final String fragmentShaderSource;
    /**
     * Queues of Runnable tasks run on the drawing thread just before and just after draw; runAll
     * locks each queue while draining it.
     */
    public final LinkedList runOnDraw;
    public final LinkedList runOnDrawEnd;
    public final FloatBuffer vertexBuffer;
    public FloatBuffer[] texCoordBuffers;
    public int vertexShader;
    public int fragmentShader;
    public int program;
    public boolean programReady;
    public int positionAttrib;
    public int texCoordAttrib;
    public int textureUniform;
    public int textureId;
    /**
     * When true, onTextureReady keeps the current width and height instead of following the
     * source.
     */
    public boolean sizeFixed;
    public int width;
    public int height;
    public long startTime;
    public int frameCount;
    /**
     * Set when the size changes; renderFrame then calls onSizeChanged before drawing and clears
     * the flag afterwards.
     */
    public boolean needsUpdate;

    public GLRender() {
        this.vertexShaderSource = "attribute vec4 position;\nattribute vec2 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nvoid main() {\n  textureCoordinate = inputTextureCoordinate;\n   gl_Position = position;\n}\n";
        this.fragmentShaderSource = "precision mediump float;\nuniform sampler2D inputImageTexture;\nvarying vec2 textureCoordinate;\nvoid main(){\n   gl_FragColor = texture2D(inputImageTexture,textureCoordinate);\n}\n";
        // 32 bytes hold 8 floats: four (x, y) clip-space corners in triangle-strip order
        // bottom-left, bottom-right, top-left, top-right.
        this.vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.vertexBuffer.put(new float[]{-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F})).position(0);
        this.initTexCoordBuffers();
        this.runOnDraw = new LinkedList();
        this.runOnDrawEnd = new LinkedList();
    }

    public static void runAll(Queue queue) {
        // The queue stays locked while every task runs, and tasks added meanwhile by the same
        // thread are run in this same pass.
        synchronized (queue) {
            while (!queue.isEmpty()) {
                ((Runnable) queue.poll()).run();
            }
        }
    }

    @Override
    public void onTextureReady(int textureId, GLRender source) {
        this.textureId = textureId;
        // Example: a 1280x720 source reaching a 0x0 stage sets both sides and needsUpdate, so
        // renderFrame resizes before drawing.
        if (!this.sizeFixed && this.width != source.width) {
            this.width = source.width;
            this.needsUpdate = true;
        }

        if (!this.sizeFixed && this.height != source.height) {
            this.height = source.height;
            this.needsUpdate = true;
        }

        this.renderFrame();
    }

    public void onSizeChanged() {
    }

    public void release() {
        // Clearing the flag makes the next renderFrame compile and link again.
        this.programReady = false;
        if (this.program != 0) {
            GLES20.glDeleteProgram(this.program);
            this.program = 0;
        }

        if (this.vertexShader != 0) {
            GLES20.glDeleteShader(this.vertexShader);
            this.vertexShader = 0;
        }

        if (this.fragmentShader != 0) {
            GLES20.glDeleteShader(this.fragmentShader);
            this.fragmentShader = 0;
        }

    }

    public void draw() {
        // 0 is never a generated texture name, so no input has arrived yet.
        if (this.textureId == 0) {
            return;
        }

        if (this.width != 0 && this.height != 0) {
            GLES20.glViewport(0, 0, this.width, this.height);
        }

        GLES20.glUseProgram(this.program);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        // 16640 clears both colour and depth (GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT), here to
        // fully transparent black.
        GLES20.glClear(16640);
        ((Buffer) this.vertexBuffer).position(0);
        // Two floats per vertex with an 8-byte stride; only texture-coordinate set 0 is used here.
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, 5126, false, 8, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        ((Buffer) this.texCoordBuffers[0]).position(0);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126, false, 8, this.texCoordBuffers[0]);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glUniform1i(this.textureUniform, 0);
        // Four vertices as a triangle strip (mode 5) form two triangles covering the whole
        // viewport.
        GLES20.glDrawArrays(5, 0, 4);
    }

    /**
     * Set 0 maps each corner to the matching texture corner; sets 1 to 3 give the same corners
     * rotated by a quarter, half and three-quarter turn.
     */
    public void initTexCoordBuffers() {
        this.texCoordBuffers = new FloatBuffer[4];
        this.texCoordBuffers[0] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.texCoordBuffers[0].put(new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F})).position(0);
        this.texCoordBuffers[1] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.texCoordBuffers[1].put(new float[]{1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F})).position(0);
        this.texCoordBuffers[2] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.texCoordBuffers[2].put(new float[]{1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F})).position(0);
        this.texCoordBuffers[3] = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) this.texCoordBuffers[3].put(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F})).position(0);
    }

    public final void renderFrame() {
        if (!this.programReady) {
            if (!TextUtils.isEmpty(this.vertexShaderSource) && !TextUtils.isEmpty(this.fragmentShaderSource)) {
                this.vertexShader = ShaderHelper.compileShader(35633, this.vertexShaderSource);
                this.fragmentShader = ShaderHelper.compileShader(35632, this.fragmentShaderSource);
                int vertex = this.vertexShader;
                String[] attributes = new String[]{"position", "inputTextureCoordinate"};
                int linkedProgram = GLES20.glCreateProgram();
                if (linkedProgram != 0) {
                    GLES20.glAttachShader(linkedProgram, vertex);
                    GLES20.glAttachShader(linkedProgram, this.fragmentShader);

                    // Binding position to 0 and inputTextureCoordinate to 1 only takes effect if
                    // done before linking.
                    for (int index = 0; index < 2; ++index) {
                        GLES20.glBindAttribLocation(linkedProgram, index, attributes[index]);
                    }
                    GLES20.glLinkProgram(linkedProgram);
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(linkedProgram, 35714, linkStatus, 0);
                    if (linkStatus[0] == 0) {
                        GLES20.glDeleteProgram(linkedProgram);
                        linkedProgram = 0;
                    }
                }

                // On failure programReady stays false, so the next frame retries; the shader
                // handles stay in their fields and release frees them.
                if (linkedProgram == 0) {
                    throw new RuntimeException("failed to link program.");
                }

                this.program = linkedProgram;
            }

            this.positionAttrib = GLES20.glGetAttribLocation(this.program, "position");
            this.texCoordAttrib = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
            this.textureUniform = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
            this.programReady = true;
        }

        if (this.needsUpdate) {
            // Lets subclasses such as FBORender reallocate their targets at the new size before
            // anything is drawn.
            this.onSizeChanged();
        }

        runAll(this.runOnDraw);
        this.draw();
        runAll(this.runOnDrawEnd);
        this.needsUpdate = false;
        // startTime is 0 only before the first frame.
        if (this.startTime == 0L) {
            this.startTime = System.currentTimeMillis();
        }

        // Frame counter, restarted every second.
        ++this.frameCount;
        // Example: with frames at 0 ms, 16 ms and so on, the first frame at 1000 ms or later
        // resets startTime to now and frameCount to 0.
        if(System.currentTimeMillis() - this.startTime >= 1000L) {
            this.startTime = System.currentTimeMillis();
            this.frameCount = 0;
        }

    }

    @Override
    public String toString() {
        return new StringBuilder().append(super.toString()).append("[").append(this.width).append("x").append(this.height).append("]").toString();
    }
}
