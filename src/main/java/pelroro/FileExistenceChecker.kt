/*
 * Reports whether a file or directory exists at the given path.
 */
package pelroro

import java.io.File

object FileExistenceChecker {
    fun exists(path: String): Boolean = File(path).exists()
}
