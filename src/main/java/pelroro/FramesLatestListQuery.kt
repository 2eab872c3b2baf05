package pelroro

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.syneno.db.rooms.FramesLatest
import com.syneno.db.rooms.dao.FramesLatestDao_Impl

/**
 * FramesLatestDao.getAll: every latest frame, in position order.
 */
class FramesLatestListQuery(private val dao: FramesLatestDao_Impl) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val s = (p1 as SQLiteConnection).prepare("SELECT * FROM FramesLatest ORDER BY position ASC")
        try {
            val result = ArrayList<FramesLatest>()
            while (s.step()) {
                result.add(
                    FramesLatest(
                        s.getText(getColumnIndexOrThrow(s, "id")),
                        s.getText(getColumnIndexOrThrow(s, "title")),
                        s.getText(getColumnIndexOrThrow(s, "thumbnail")),
                        s.getLong(getColumnIndexOrThrow(s, "position")).toInt(),
                        s.getLong(getColumnIndexOrThrow(s, "enable")).toInt(),
                        dao.converters.fromStringFramesLatestImages(s.getText(getColumnIndexOrThrow(s, "frameImages")))
                    )
                )
            }
            return result
        } finally {
            s.close()
        }
    }
}
