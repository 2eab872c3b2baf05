package pelroro

import java.io.File
import kotlin.io.AccessDeniedException

class FileTreeDirIterator(
    private val walk: FileTreeWalkIterator,
    rootDir: File
) : FileTreeIterator(rootDir) {
    // Controls preorder file visiting
    private var rootVisited = false

    // Children of the current directory, listed lazily
    private var children: Array<File>? = null

    // Index of the next child to return
    private var childIndex = 0

    override fun next(): File? {
        // Get current root
        val retFile = root

        if (!rootVisited) {
            // First visit of this directory: end the walk here if onEnter rejects it
            if (walk.walk.onEnter?.invoke(retFile) == false) return null

            // Mark the directory itself as returned
            rootVisited = true
            return retFile
        }

        // onLeave fires once, after the last child has been returned.
        if (children?.let { it.size <= childIndex } == true) {
            // All children were returned, leave the directory
            walk.walk.onLeave?.invoke(retFile)
            return null
        }

        if (children == null) {
            // A null result from listFiles calls onFail and then onLeave, while an empty directory
            // only calls onLeave.
            children = retFile.listFiles()
            if (children == null) walk.walk.onFail?.invoke(retFile, AccessDeniedException(retFile))
            // check if root is empty or unreadable directory
            if (children.isNullOrEmpty()) {
                walk.walk.onLeave?.invoke(retFile)
                return null
            }
        }

        // Return next child increased by index counter
        return children!![childIndex++]
    }
}
