/*
 * Orders several unrelated element types, chosen by kind. Every branch casts both arguments, so
 * passing the wrong type throws ClassCastException.
 */
package pelroro

import com.applovin.impl.n7
import com.applovin.impl.o7
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File

class SortComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> {
            val instrumentData = o1 as InstrumentData
            val instrumentData2 = o2 as InstrumentData
            var result = 0
            // When CrashShieldHandler.b returns true, or the comparison throws, the result stays 0
            // and the two entries compare as equal.
            if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                try {
                    // Newest first; entries without a time sort before the rest
                    val time = instrumentData.g
                    result = if (time == null) -1 else instrumentData2.g?.compareTo(time) ?: 1
                } catch (e: Throwable) {
                    CrashShieldHandler.a(ANRHandler::class.java, e)
                }
            }
            result
        }
        // Same ordering as kind 0 but without the crash shield, so exceptions propagate to the
        // caller of the sort.
        1 -> {
            val instrumentData = o1 as InstrumentData
            val instrumentData2 = o2 as InstrumentData
            val time = instrumentData.g
            if (time == null) -1 else instrumentData2.g?.compareTo(time) ?: 1
        }
        2 -> {
            // The arguments are swapped so the most recently modified file comes first.
            val file = o1 as File
            (o2 as File).lastModified().compareTo(file.lastModified())
        }
        3 -> {
            val file = o1 as File
            val file2 = o2 as File
            // Reversed name order, so "b.log" sorts before "a.log".
            file2.name.compareTo(file.name)
        }
        4 -> {
            val file = o1 as File
            val file2 = o2 as File
            // Compares only the first f characters of each name, ascending; a name shorter than f
            // makes substring throw StringIndexOutOfBoundsException.
            val length = CrashlyticsReportPersistence.f
            file.name.substring(0, length).compareTo(file2.name.substring(0, length))
        }
        5 -> {
            val errorReportData = o1 as ErrorReportData
            val errorReportData2 = o2 as ErrorReportData
            // Same null-first, descending rule as kind 1, applied to c.
            val time = errorReportData.c
            if (time == null) -1 else errorReportData2.c?.compareTo(time) ?: 1
        }
        6 -> {
            val bArr = o1 as ByteArray
            val bArr2 = o2 as ByteArray
            when {
                // Shorter arrays sort first. Equal lengths fall back to the first differing byte,
                // compared as signed: [1, 2] against [1, 5] gives -3, and byte 0xFF (-1) sorts
                // before 0x01.
                bArr.size != bArr2.size -> bArr.size - bArr2.size
                else -> {
                    var result = 0
                    for (i in bArr.indices) {
                        if (result != 0) break
                        result = bArr[i] - bArr2[i]
                    }
                    result
                }
            }
        }
        7 -> {
            val attribute = o1 as CrashlyticsReport.CustomAttribute
            val attribute2 = o2 as CrashlyticsReport.CustomAttribute
            attribute.a().compareTo(attribute2.a())
        }
        else -> n7.b(o1 as o7, o2 as o7)
    }
}
