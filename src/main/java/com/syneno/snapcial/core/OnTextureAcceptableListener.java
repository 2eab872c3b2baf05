/*
 * Receives a finished texture id together with the stage that produced it.
 */
package com.syneno.snapcial.core;

public interface OnTextureAcceptableListener {
    void onTextureReady(int textureId, GLRender source);
}
