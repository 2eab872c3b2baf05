/*
 * Compiles GLSL source into a GL shader handle and throws a RuntimeException carrying the driver's
 * info log on failure.
 */
package com.syneno.snapcial.core.util;

import android.opengl.GLES20;

public class ShaderHelper {

	public static int compileShader(final int shaderType, final String source) {
		int shader = GLES20.glCreateShader(shaderType);
		String log = "none";
		if (shader != 0) {
			GLES20.glShaderSource(shader, source);
			GLES20.glCompileShader(shader);
			final int[] compiled = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
			if (compiled[0] == 0) {
				log = GLES20.glGetShaderInfoLog(shader);
				GLES20.glDeleteShader(shader);
				shader = 0;
			}
		}
		// A zero here covers two cases: glCreateShader failed, so the message says none, or
		// compiling failed, in which case the shader was deleted first.
		if (shader == 0) {
			throw new RuntimeException("failed to compile shader. Reason: " + log);
		}
		return shader;
	}

}
