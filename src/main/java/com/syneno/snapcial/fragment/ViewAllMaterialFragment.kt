/*
 * Lists the downloadable items of one material kind and drives their download. onViewCreated turns
 * the "type" argument into materialType, categoryName and assetPath, clears materialList, then
 * posts DelayedLoad to the main thread 1500 ms later. MaterialDataCallback and the ad helpers read
 * and write this fragment's public fields directly, so those fields are shared state.
 * startDownload puts a row into progress mode, runs DownloadingDataJob, and on success records a
 * SaveMaterial row, which later marks that item as USE.
 */
package com.syneno.snapcial.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.DownloadingDataJob
import com.syneno.jobs.DownloadingListener
import com.syneno.model.Data
import com.syneno.model.MaterialData
import com.syneno.snapcial.AllLog
import com.syneno.snapcial.R
import com.syneno.snapcial.databinding.FragmentViewAllMaterialBinding
import pelroro.DelayedLoad

class ViewAllMaterialFragment : Fragment()
{
    var firebaseAnalytics: FirebaseAnalytics? = null
    lateinit var binding: FragmentViewAllMaterialBinding

    /**
     * After onViewCreated this is one of "BG", "frames", "stickers", "GSS" or "GSH", or empty for
     * a missing or unknown type. MaterialDataCallback branches on these exact strings.
     */
    var materialType = ""
    var categoryName = ""
    /**
     * Poll counter for VideoAdCheckRunnable, which stops reposting once it reaches 24.
     */
    var retryCount: Int = INITIAL_VALUE
    /**
     * The app setting for key 5 (empty when null) plus the kind's folder, such as BACKGROUND/;
     * passed to DownloadingDataJob.
     */
    var assetPath = ""

    /**
     * Appended by MaterialDataCallback in server order; row indices refer to positions here.
     */
    val materialList = ArrayList<MaterialData>()
    /**
     * Passed as-is to DownloadingDataJob; nothing in this class fills it.
     */
    var allData =  ArrayList<Data>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentViewAllMaterialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        // The list outlives the view, so it is cleared here to stop a recreated view from
        // appending a second copy of the items.
        if (materialList.size > 0) {
            materialList.clear()
        }
        // A missing or unmatched type leaves materialType, categoryName and assetPath unchanged.
        val type = arguments?.getString("type")
        if (type != null) {
            when (type) {
                "Background" -> {
                    materialType = "BG"
                    categoryName = "background"
                    assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: ""}BACKGROUND/"
                }

                "Frames" -> {
                    materialType = "frames"
                    categoryName = "frame"
                    assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: ""}FRAME/"
                }

                "Sticker" -> {
                    materialType = "stickers"
                    categoryName = "sticker"
                    assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: ""}STIKKER/"
                }

                "GlassSticker" -> {
                    materialType = "GSS"
                    categoryName = "glassstiker"
                    assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: ""}GLASSSTIKER/"
                }

                "GlassShap" -> {
                    materialType = "GSH"
                    categoryName = "glassshap"
                    assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5) ?: ""}GLASSSHAP/"
                }
            }
        }

        // Posted after the fields above are set, so DelayedLoad sees the chosen type.
        Handler(Looper.getMainLooper()).postDelayed(DelayedLoad(this, 11), 1500)
    }



    fun startDownload(
        material: MaterialData?, percentText: AppCompatTextView, progressBar: RoundCornerProgressBar,
        layoutUse: LinearLayout, actionText: AppCompatTextView, imageView: ImageView, layoutProgress: RelativeLayout
    )
    {
        // Swaps the USE area for the progress area before the job starts.
        layoutUse.visibility = View.GONE
        layoutProgress.visibility = View.VISIBLE


        progressBar.progressColor = Color.parseColor("#12A4FA")
        progressBar.progressBackgroundColor = Color.parseColor("#b2b2b2")
        // With max at 100, each reported percent maps directly onto the bar: 40 shows "40%" and
        // fills 40 of 100.
        progressBar.max = 100f
        progressBar.progress = 0f

        val task = DownloadingDataJob(object : DownloadingListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressUpdate(progress: Int) {
                percentText.text = "$progress%"
                progressBar.progress = progress.toFloat()
                // Reaching 100 restores the USE state on screen; the database record is written
                // separately in onSuccess.
                if (progress == 100) {
                    percentText.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    layoutUse.visibility = View.VISIBLE
                    layoutProgress.visibility = View.GONE
                    actionText.text = "USE"
                    imageView.visibility = View.GONE
                }
            }

            override fun onSuccess()
            {
                // Storing this id makes MaterialDataCallback treat the item as downloaded the next
                // time rows are built.
                val saveMaterial = SaveMaterial()
                saveMaterial.id = material?.id.toString()
                saveMaterial.date = System.currentTimeMillis()
                saveMaterial.type = materialType

                RoomDatabaseGst.getSaveMaterialDao().insert(saveMaterial)

                AllLog.log("SaveMaterial ViewAllMaterials onSuccess -> " + saveMaterial.id)

                // Logs a "MainActivity" analytics event with ads set to google_reward.
                val params = Bundle()
                params.putString("ads", "google_reward")
                firebaseAnalytics?.logEvent("MainActivity", params)
            }
        }, allData, materialType, material?.id.toString(), this.assetPath).execute()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
