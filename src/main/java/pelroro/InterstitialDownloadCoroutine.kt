package pelroro

import android.content.Context
import com.syneno.db.rooms.CategoryTable
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.db.rooms.TemplateTable
import com.syneno.snapcial.snapcialads.AssertDownloading
import com.syneno.snapcial.snapcialads.HtmlPageDownloading
import com.syneno.snapcial.snapcialads.InterstitialAds
import java.io.File
import java.util.concurrent.ExecutorService

suspend fun InterstitialAds.interstitialDownloadCoroutine(htmlHeader1: String, context: Context, templateList1: ArrayList<CategoryTable>, templateList: ArrayList<TemplateTable>, templateList2: ArrayList<TemplateTable>, customAdvertisement: CustomAdvertisement?, executorService: ExecutorService?, templateFolder: File) {

    // A missing header file means the HTML page is downloaded first; otherwise only assets are
    // fetched.
    if (!File(htmlHeader1).exists()) {
        // Both branches run their task on executorService, and only this one passes adTitle as its
        // argument.
        HtmlPageDownloading(
            context, templateFolder.absolutePath, htmlPageDownloadingListener(
                context, templateList1, templateList2, templateList, customAdvertisement, executorService)
        ).executeOnExecutor(
            executorService, adTitle
        )
    } else {
        AssertDownloading(
            context,
            templateList1,
            assertDownloadingListener(executorService,templateList,templateList2,customAdvertisement)
        ).executeOnExecutor(
            executorService
        )
    }

}
