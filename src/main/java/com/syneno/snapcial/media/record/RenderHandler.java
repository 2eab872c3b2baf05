/*
 * Runs a dedicated render loop that, on request, builds an EGL display, a recordable GLES2 context
 * and a surface, then draws one frame per pending request from textureId through an EncoderRender
 * and swaps buffers. Other threads talk to it only through the flags guarded by lock
 * (setupRequested, pendingFrames, released) and are woken with notifyAll after changes. run owns
 * every EGL object, and setupEgl and releaseEgl must run with lock held because setupEgl ends with
 * lock.notifyAll. Leaving the loop tears everything down and marks the handler released.
 */
package com.syneno.snapcial.media.record;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;

import com.syneno.snapcial.core.environment.EGLEnvironment;

import java.util.Objects;

import pelroro.EncoderRender;

public final class RenderHandler implements Runnable {
  /**
   * Texture drawn each frame; -1 means none, and frames requested while it is negative are
   * consumed without drawing.
   */
  public int textureId;
  public EncoderRender glRender;
  /**
   * Monitor guarding setupRequested, released and pendingFrames; the loop waits on it when there
   * is no work.
   */
  public final Object lock = new Object();
  public EGLEnvironment.EglSurface eglSurface;
  public EGLEnvironment eglEnvironment;
  /**
   * Handed to the new EglSurface during setup and then cleared, so each setup needs it assigned
   * again beforehand.
   */
  public Object surfaceHolder;
  public boolean setupRequested;
  public boolean released;
  /**
   * Frames still to draw; each loop pass takes at most one.
   */
  public int pendingFrames;

  public RenderHandler() {
    textureId = -1;
  }

  public final void setupEgl() {
    // Called first so a repeated setup replaces the previous surface, renderer and context; it
    // does nothing when none exist.
    releaseEgl();

    EGLEnvironment egl = new EGLEnvironment();
    egl.context = EGL14.EGL_NO_CONTEXT;
    egl.display = EGL14.EGL_NO_DISPLAY;
    egl.sharedContext = EGL14.EGL_NO_CONTEXT;

    if (egl.display != EGL14.EGL_NO_DISPLAY) {
      throw new RuntimeException("EGL already set up");
    }
    egl.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    if (egl.display == EGL14.EGL_NO_DISPLAY) {
      throw new RuntimeException("eglGetDisplay failed");
    }
    // eglInitialize writes the major version into index 0 and the minor version into index 1.
    int[] version = new int[2];
    boolean ok = EGL14.eglInitialize(egl.display, version, 0, version, 1);
    if (!ok) {
      egl.display = null;
      throw new RuntimeException("eglInitialize failed");
    }
    if (egl.context == EGL14.EGL_NO_CONTEXT) {
      // Choose a GLES2 RGBA8888 config that can feed a video encoder.
      int[] attribList;

      attribList = new int[] {
          EGL14.EGL_RENDERABLE_TYPE, 0x0004, // EGL_OPENGL_ES2_BIT
          EGL14.EGL_RED_SIZE, 8,
          EGL14.EGL_GREEN_SIZE, 8,
          EGL14.EGL_BLUE_SIZE, 8,
          EGL14.EGL_ALPHA_SIZE, 8,
          EGL14.EGL_NONE, EGL14.EGL_NONE, //  replaced by the recordable flag below
          EGL14.EGL_NONE, EGL14.EGL_NONE,
          EGL14.EGL_NONE
      };
      attribList[10] = 0x3142;  //  EGL_RECORDABLE_ANDROID
      attribList[11] = 1;
      // The list has 15 entries: five attribute pairs in 0 to 9, the recordable pair at 10 and 11,
      // and EGL_NONE from 12 on to terminate it.
      for (int i = attribList.length - 1; i >= 12; i--) {
        attribList[i] = EGL14.EGL_NONE;
      }
      // Only one matching config is requested; if none matches, configs[0] stays null and takes
      // the same failure path as a false return, terminating the display before throwing.
      EGLConfig[] configs = new EGLConfig[1];
      int[] numConfigs = new int[1];
      ok = EGL14.eglChooseConfig(egl.display, attribList, 0,
          configs, 0, configs.length, numConfigs, 0);
      egl.config = !ok ? null : configs[0];
      if (egl.config == null) {
        EGL14.eglTerminate(egl.display);
        throw new RuntimeException("chooseConfig failed");
      }
      int[] attrib_list = {
          EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
          EGL14.EGL_NONE
      };
      // Success is judged from eglGetError rather than the returned handle; on failure the display
      // is terminated so nothing stays initialized.
      EGLContext context = EGL14.eglCreateContext(egl.display, egl.config, egl.sharedContext, attrib_list, 0);
      int error = EGL14.eglGetError();
      if (error == EGL14.EGL_SUCCESS) {
        egl.context = context;
      } else {
        EGL14.eglTerminate(egl.display);
        throw new RuntimeException("eglCreateContext: EGL error: 0x" + Integer.toHexString(error));
      }
    }
    version = new int[1];
    EGL14.eglQueryContext(egl.display, egl.context, EGL14.EGL_CONTEXT_CLIENT_VERSION, version, 0);

    // Unbinds any current context from this thread before the surface is created; a failure here
    // is not treated as fatal.
    if (!EGL14.eglMakeCurrent(egl.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
      int error = EGL14.eglGetError();
    }
    eglEnvironment = egl;

    // The surface is made current before EncoderRender is constructed, so anything it sets up runs
    // against this context.
    EGLEnvironment.EglSurface surface = new EGLEnvironment.EglSurface(egl, surfaceHolder);
    surface.makeCurrent();
    eglSurface = surface;
    eglSurface.makeCurrent();

    glRender = new EncoderRender();
    surfaceHolder = null;
    // Wakes threads waiting on lock so they can see setup has finished; the caller must hold lock,
    // or Java throws IllegalMonitorStateException.
    lock.notifyAll();
  }

  /**
   * Tears down in dependency order: unbind and destroy the surface, release the renderer, destroy
   * the contexts, then terminate the display and release the thread's EGL state. Each step is
   * skipped when its object is null, so calling it with nothing set up does nothing.
   */
  public final void releaseEgl() {
    if (eglSurface != null) {
      EGLEnvironment environment = eglSurface.environment;
      if (!EGL14.eglMakeCurrent(environment.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
        EGL14.eglGetError();
      }
      EGLSurface surface = eglSurface.surface;
      if (surface != EGL14.EGL_NO_SURFACE) {
        EGL14.eglMakeCurrent(environment.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(environment.display, surface);
      }
      eglSurface.surface = EGL14.EGL_NO_SURFACE;
      eglSurface = null;
    }
    if (glRender != null) {
      glRender.release();
      glRender = null;
    }
    if (eglEnvironment != null) {
      if (eglEnvironment.display != EGL14.EGL_NO_DISPLAY) {
        if (!EGL14.eglDestroyContext(eglEnvironment.display, eglEnvironment.context)) {
          Objects.toString(eglEnvironment.display);
          Objects.toString(eglEnvironment.context);
          EGL14.eglGetError();
        }
        eglEnvironment.context = EGL14.EGL_NO_CONTEXT;
        if (eglEnvironment.sharedContext != EGL14.EGL_NO_CONTEXT) {
          if (!EGL14.eglDestroyContext(eglEnvironment.display, eglEnvironment.sharedContext)) {
            Objects.toString(eglEnvironment.display);
            Objects.toString(eglEnvironment.sharedContext);
            EGL14.eglGetError();
          }
          eglEnvironment.sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        EGL14.eglTerminate(eglEnvironment.display);
        EGL14.eglReleaseThread();
      }
      eglEnvironment.display = EGL14.EGL_NO_DISPLAY;
      eglEnvironment.context = EGL14.EGL_NO_CONTEXT;
      eglEnvironment = null;
    }
  }

  @Override
  public final void run() {
    // Resets the flags at start so requests left from an earlier run are dropped, then notifies
    // any waiters.
    synchronized (lock) {
      released = false;
      setupRequested = false;
      pendingFrames = 0;
      lock.notifyAll();
    }
    for (boolean forRender; ; ) {
      forRender = false;
      synchronized (lock) {
        if (released) {
          break;    // released and exit
        }
        if (setupRequested) {    // set up request is the highest priority
          setupRequested = false;
          setupEgl();
        }
        if (pendingFrames > 0) {    // rendering
          forRender = true;
          --pendingFrames;
        }
      }
      // Drawing happens outside lock so other threads can queue requests while a frame renders.
      if (forRender) {
        // Frames taken while no environment or texture exists are lost: with pendingFrames at 3
        // and textureId -1, three passes each decrement the count and draw nothing.
        if ((eglEnvironment != null) && (textureId >= 0)) {
          // check EGl context available and texture was set
          eglSurface.makeCurrent();
          glRender.textureId = textureId;
          glRender.renderFrame();
          // A failed swap is not retried; the error is read only to clear it.
          if (!EGL14.eglSwapBuffers(eglSurface.environment.display, eglSurface.surface)) {
            EGL14.eglGetError();
          }
        }
        // Skips waiting so the next pending frame, if any, is taken straight away.
        continue;
      }
      synchronized (lock) {
        try {
          // Conditions are rechecked under lock, so work posted between the two synchronized
          // blocks is seen instead of waiting for a notify that already happened.
          if (!released && !setupRequested && (pendingFrames <= 0)) {
            lock.wait();
          }
        } catch (final InterruptedException e) {
          // Interruption ends the loop and falls through to teardown.
          break;
        }
      }
    }
    synchronized (lock) {
      // Set before teardown so threads checking released under lock see the handler as finished.
      released = true;
      releaseEgl();
      lock.notifyAll();
    }
  }

}
