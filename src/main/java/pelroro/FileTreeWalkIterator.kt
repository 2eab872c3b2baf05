/*
 * Yields a FileTreeWalk's files depth-first from a stack holding one node per open directory
 * level. The constructor seeds the stack from the start path; computeNext reads from the top node
 * and pushes a new node for each subdirectory it enters.
 */
package pelroro

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileTreeWalk
import kotlin.io.FileWalkDirection
import kotlin.collections.AbstractIterator

class FileTreeWalkIterator(val walk: FileTreeWalk) : AbstractIterator<File>() {

    val state = ArrayDeque<RootDirectoryProvider>().apply {

        if (walk.start.isDirectory) {
            push(createNode(walk.start))

        } else if (walk.start.isFile) {
            push(FileTreeFileIterator(walk.start))
        } else {
            // A missing start path ends iteration at once.
            done()
        }
    }

    override fun computeNext() {
        // Descend into subdirectories until a file to report is found or the depth limit is hit
        var file: File? = null
        while (true) {
            val top = state.peek()
            if (top == null) {
                file = null
                break
            }
            file = top.nextFile()
            if (file == null) {
                state.pop()
                continue
            }
            // Stack size is the current depth: a node's own root, a plain file, or a directory
            // reached at maxDepth is reported instead of entered.
            if (file == top.root || !file.isDirectory || state.size >= walk.maxDepth) {
                break
            }
            state.push(createNode(file))
        }
        if (file != null) {
            setNext(file)
        } else {
            done()
        }
    }

    fun createNode(node: File): FileTreeIterator {
        return when (walk.direction) {
            FileWalkDirection.BOTTOM_UP -> FileTreeIterator2(this, node)
            FileWalkDirection.TOP_DOWN -> FileTreeDirIterator(this, node)
        }
    }
}
