/*
 * Decides what a tap on a material row does from the row's label and lock icon: nothing, an
 * immediate download, or a watch-video dialog first. The material's JSON is parsed into the
 * fragment before either path runs, and every download path gets this row's progress views. The
 * dialog loads a rewarded ad, and its watch button either shows that ad or downloads directly.
 */
package pelroro

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.model.Data
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.RowListTestBinding
import com.syneno.snapcial.fragment.VideoAdCheckRunnable
import com.syneno.snapcial.fragment.VideoAdRewardListener
import com.syneno.snapcial.fragment.ViewAllMaterialFragment
import com.syneno.snapcial.instance

/**
 * A tap on a ViewAllMaterialFragment row. A downloaded ("USE") row does nothing here; a row whose
 * lock shows opens the watch-video dialog, whose rewarded ad starts the download; any other row
 * downloads at once.
 */
class RowClickListener(
    private val fragment: ViewAllMaterialFragment, private val position: Int, private val row: RowListTestBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (row.actionText.text.toString() == "USE") return
        val material = fragment.materialList[position]
        // Parsed into fragment.allData on every tap, locked or not, so the field holds the data
        // list of the last tapped material.
        fragment.allData = Gson().fromJson(material.data, object : TypeToken<ArrayList<Data>>() {}.type)
        // These four views, together with the binding's item layout and action text, are what each
        // download path gets to update for this row.
        val icon = row.root.findViewById<ImageView>(R.id.rowDownloadingIcon)
        val layoutProgress = row.root.findViewById<RelativeLayout>(R.id.loadingLayout)
        val percent = row.root.findViewById<AppCompatTextView>(R.id.percent)
        val progressBar = row.root.findViewById<RoundCornerProgressBar>(R.id.downloadProgress)
        if (row.lockIcon.visibility != View.VISIBLE) {
            fragment.startDownload(material, percent, progressBar, row.itemLayout, row.actionText, icon, layoutProgress)
            return
        }
        // Reset each time the dialog opens, before the readiness runnable, which is given the
        // fragment, starts.
        fragment.retryCount = ViewAllMaterialFragment.INITIAL_VALUE
        val activity = fragment.requireActivity()
        val dialog = Dialog(activity, R.style.DialogSlideAnim)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_watch_video)
        // Loading starts while the dialog is being built, so an ad may be ready by the time the
        // watch button is pressed.
        instance?.loadRewardedAd(activity)
        Glide.with(activity).load(material.thumbnail).into(dialog.findViewById<ImageView>(R.id.listItemImageId))
        dialog.findViewById<View>(R.id.layout_close).setOnClickListener { dialog.dismiss() }
        val watchBtn = dialog.findViewById<Button>(R.id.btn_watch)
        // The button starts disabled; the runnable posted next receives it together with the ad
        // progress view, the icon and the handler.
        watchBtn.isEnabled = false
        val handler = Handler(Looper.getMainLooper())
        handler.post(VideoAdCheckRunnable(dialog.findViewById(R.id.progress_ads), dialog.findViewById(R.id.videoAdsIcon), watchBtn, fragment, handler))
        watchBtn.setOnClickListener {
            dialog.dismiss()
            // As on the old store's pages: without a loaded ad the download starts directly.
            if (instance?.isRewardedAdReady() == true) {
                instance?.showRewardedAd(VideoAdRewardListener(icon, row.itemLayout, layoutProgress, percent, row.actionText, progressBar, material, fragment), activity)
            } else {
                // Runs synchronously on the main thread inside this click rather than being
                // posted.
                StartDownloadRunnable(icon, row.itemLayout, layoutProgress, percent, row.actionText, progressBar, material, fragment).run()
            }
        }
        dialog.show()
    }
}
