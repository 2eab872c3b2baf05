package com.syneno.snapcial.core.environment;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * EGL display, config and contexts that a render thread sets up and tears down.
 */
public class EGLEnvironment implements IGLEnvironment {
    public EGLDisplay display;
    public EGLConfig config;
    public EGLContext context;
    public EGLContext sharedContext;

    /**
     * A window surface on the given native window (Surface, SurfaceTexture or SurfaceHolder).
     */
    public static class EglSurface {
        public final EGLEnvironment environment;
        public EGLSurface surface;

        public EglSurface(EGLEnvironment environment, Object nativeWindow) {
            this.environment = environment;
            this.surface = EGL14.eglCreateWindowSurface(environment.display, environment.config,
                    nativeWindow, new int[]{EGL14.EGL_NONE}, 0);
            if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
                throw new RuntimeException("eglCreateWindowSurface failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
            }
        }

        public void makeCurrent() {
            if (!EGL14.eglMakeCurrent(environment.display, surface, surface, environment.context)) {
                throw new RuntimeException("eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
            }
        }
    }
}
