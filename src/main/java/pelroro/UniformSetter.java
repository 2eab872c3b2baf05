package pelroro;

import android.opengl.GLES20;

/** Sends a size x size float matrix (3 or 4) to a shader uniform; queued to run on the GL thread. */
public final class UniformSetter implements Runnable {
    private final int location;
    private final int size;
    private final float[] values;

    public UniformSetter(int location, int size, float[] values) {
        this.location = location;
        this.size = size;
        this.values = values;
    }

    @Override
    public void run() {
        if (size == 3) {
            GLES20.glUniformMatrix3fv(location, 1, false, values, 0);
        } else {
            GLES20.glUniformMatrix4fv(location, 1, false, values, 0);
        }
    }
}
