/*
 * Holds a root directory and leaves producing a File to each subclass.
 */
package pelroro

import java.io.File

public abstract class RootDirectoryProvider(public val root: File) {
    public abstract fun resolveFile(): File
}
