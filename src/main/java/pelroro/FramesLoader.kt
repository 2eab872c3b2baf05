/*
 * Downloads the frame at startIndex on the IO dispatcher. If that frame then exists in frameDir,
 * it hands the list to downloadFrameList at the next index, so frames are fetched one after
 * another.
 */
package pelroro

import android.content.Context
import com.syneno.frames.downloadFrameList
import com.syneno.frames.frameExists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FramesLoader(
    private val frameNames: ArrayList<String>,
    private val startIndex: Int,
    private val context: Context,
    private val frameDir: String,
) {
    suspend fun load() {
        // An index at or past the end stops the chain, so with three names and startIndex 3
        // nothing is downloaded.
        if (frameNames.size <= startIndex) return
        val frameName = frameNames[startIndex]
        withContext(Dispatchers.IO) { FrameImageDownloader(context, frameName, frameDir).download() }
        // Unit's string form is never empty, so this branch always runs.
        if (Unit.toString() != "") {
            val frameName2 = frameNames[startIndex]
            if (context.frameExists(frameDir, frameName2)) {
                downloadFrameList(context, frameDir, frameNames, startIndex + 1)
            }
        } else {
            downloadFrameList(context, frameDir, frameNames, startIndex)
        }
    }
}
