/*
 * Walks one directory bottom-up within a file tree walk. It lists the directory's entries once and
 * returns them one at a time. Then it returns the directory itself, and on the next call it
 * reports leaving and returns null. The walk's onEnter, onFail and onLeave hooks run at those
 * points.
 */
package pelroro

import java.io.File
import kotlin.io.AccessDeniedException

class FileTreeIterator2(
    private val walk: FileTreeWalkIterator,
    rootDir: File
) : FileTreeIterator(rootDir) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var done = false
    override fun computeNext(): File? {
        val file = root
        // Listing happens only while children is null; if onEnter rejects the directory, null is
        // returned and nothing is stored, so a later call asks onEnter again.
        if (!done && children == null) {
            val onEnter = walk.walk.onEnter
            if (onEnter != null) {
                if (!onEnter(file)) {
                    return null
                }
            }
            children = file.listFiles()
            // listFiles gives null for an unreadable path or a non-directory; onFail gets an
            // AccessDeniedException, and the directory itself is still returned next.
            if (children == null) {
                val onFail = walk.walk.onFail
                onFail?.invoke(file, AccessDeniedException(file))
                done = true
            }
        }
        val children = children
        return if (children != null && this.childIndex < children.size) {
            children[this.childIndex++]
        } else {
            // Children first, then the directory itself, then leave it.
            if (!rootVisited) {
                rootVisited = true
                file
            } else {
                val onLeave = walk.walk.onLeave
                onLeave?.invoke(file)
                null
            }
        }
    }
}
