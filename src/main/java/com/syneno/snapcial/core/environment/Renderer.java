package com.syneno.snapcial.core.environment;

import android.opengl.GLSurfaceView;

/**
 * A GL surface renderer that also frees its GL objects.
 */
public interface Renderer extends GLSurfaceView.Renderer {
    void release();
}
