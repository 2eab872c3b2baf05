/*
 * Shows a full-screen dialog for one downloadable item (frame, background, sticker, glass sticker
 * or glass shape), picked by the "from" and "id" arguments that onCreate reads. onViewCreated
 * loads the item from its Room DAO into a MaterialData, parses its JSON image list into dataList,
 * shows the total size and a grid preview, and chooses between the download, use and
 * rewarded-video states. A download runs through DownloadingDataJob with DownloadingCallback,
 * which drives the progress bar. On success it stores a SaveMaterial row, so later openings go
 * straight to the USE state. RewardedCallback starts the same download once a reward is earned,
 * and VideoAdsRunnable polls until a rewarded ad is ready.
 */
package com.syneno.snapcial.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.OfflineAds
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.isLiveAdsEnabled
import com.syneno.isOfflineAdEnabled
import com.syneno.jobs.DownloadingDataJob
import com.syneno.jobs.DownloadingListener
import com.syneno.model.Data
import com.syneno.model.MaterialData
import com.syneno.snapcial.AllLog
import com.syneno.snapcial.R
import com.syneno.snapcial.adapter.MaterialAdapter
import com.syneno.snapcial.databinding.FragmentDoanloadingBinding
import com.syneno.snapcial.instance
import com.syneno.snapcial.snapcialads.RewardedListener
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.jvm.internal.Ref
import pelroro.ClickDispatcher3

class DownloadingFragmentDialog : DialogFragment() {
	/**
	 * Sum of every entry's filesize, built in onViewCreated; the size label treats it as kilobytes
	 * and divides by 1024 to get megabytes.
	 */
	private var totalSize: Double = 0.0
	private var screenWidth: Int = 0
	lateinit var binding: FragmentDoanloadingBinding
	/**
	 * Counter for VideoAdsRunnable that grows on every run and is never reset here, so it caps the
	 * total polling across all posts.
	 */
	var attempts = 0
	/**
	 * Replaced by the parsed JSON list; the same list feeds both the preview adapter and
	 * DownloadingDataJob.
	 */
	var dataList: ArrayList<Data> = ArrayList()
	private var from = ""
	/**
	 * Short code for each kind of item, passed to DownloadingDataJob and stored as
	 * SaveMaterial.type.
	 */
	private var type = ""
	/**
	 * App setting 5 (or empty when the DAO is missing) plus a folder for each kind, such as
	 * "FRAME/"; both the adapter and the job receive it.
	 */
	var downloadPath = ""
	private var materialId = ""
	private var activityName = ""
	private var analytics: FirebaseAnalytics? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Stays null when from matches no branch, for example the text "null" left by a missing
		// argument; the let block below is then skipped.
		var materialData: MaterialData? = null
		when (from) {
			"Frames" -> {
				type = "frames"
				downloadPath = (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "FRAME/"

				val frames = RoomDatabaseGst.getFramesDao()?.getById(materialId)
				materialData = MaterialData().apply {
					// If the DAO or the row is missing, toString on null yields the text "null"
					// and the numeric fields fall back to 0, so a MaterialData is still built.
					id = frames?.id.toString()
					title = frames?.title.toString()
					thumbnail = frames?.thumbnail.toString()
					position = frames?.position ?: 0
					data = frames?.imagesList ?: ""
					enable = frames?.enable ?: 0
					free = frames?.free ?: 0
				}
			}

			"Background" -> {
				type = "BG"
				downloadPath = (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "BACKGROUND/"

				val bgDao = RoomDatabaseGst.getBackgroundsDao()
				val background = bgDao?.getById(materialId)

				materialData = MaterialData().apply {
					id = background?.id.toString()
					title = background?.title.toString()
					thumbnail = background?.thumbnail.toString()
					position = background?.position ?: 0
					data = background?.imagesList ?: ""
					enable = background?.enable ?: 0
					free = background?.free ?: 0
				}
			}

			"Sticker" -> {
				type = "stickers"
				downloadPath = (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "STIKKER/"

				val stickerDao = RoomDatabaseGst.getStickerDao()
				val sticker = stickerDao?.getSticker(materialId)

				materialData = MaterialData().apply {
					id = sticker?.id.toString()
					title = sticker?.title.toString()
					thumbnail = sticker?.thumbnail.toString()
					position = sticker?.position ?: 0
					data = sticker?.imagesList ?: ""
					enable = sticker?.enable ?: 0
					free = sticker?.free ?: 0
				}
			}

			"GlassSticker" -> {
				type = "GSS"
				downloadPath =
					(RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "GLASSSTIKER/"

				val glassStickerDao = RoomDatabaseGst.getGlassStickerDao()
				val glassSticker = glassStickerDao?.getById(materialId)

				materialData = MaterialData().apply {
					id = glassSticker?.id.toString()
					title = glassSticker?.title.toString()
					thumbnail = glassSticker?.thumbnail.toString()
					position = glassSticker?.position ?: 0
					data = glassSticker?.imagesList ?: ""
					enable = glassSticker?.enable ?: 0
					free = glassSticker?.free ?: 0
				}
			}

			"GlassShap" -> {
				type = "GSH"
				downloadPath = (RoomDatabaseGst.getAppSettingsDao()?.getValue(5) ?: "") + "GLASSSHAP/"

				val glassShapDao = RoomDatabaseGst.getGlassShapeDao()
				val glassShap =  glassShapDao?.getById(materialId)

				materialData = MaterialData().apply {
					id = glassShap?.id.toString()
					title = glassShap?.title.toString()
					thumbnail = glassShap?.thumbnail.toString()
					position = glassShap?.position ?: 0
					data = glassShap?.imagesList ?: ""
					enable = glassShap?.enable ?: 0
					free = glassShap?.free ?: 0
				}
			}
		}
		materialData?.let { sticker ->
			binding.actionAssetTitle.text = sticker.title

			// The TypeToken keeps the generic element type, so Gson builds Data objects rather
			// than maps.
			val listType = object : TypeToken<ArrayList<Data?>?>() {}.getType()
			dataList = Gson().fromJson<ArrayList<Data>>(sticker.data, listType) ?: ArrayList()

			for (i in dataList) {
				try {
					// An entry whose filesize access throws NullPointerException adds nothing to
					// the total, and the loop moves on to the next entry.
					totalSize += i.filesize
				} catch (e: NullPointerException) {
					e.printStackTrace()
				}
			}
			// For example, a total of 1536 gives 1.5, shown as "1.5MB", and a total of 800 gives
			// about 0.78, shown as "800KB"; exactly 1024 is not above 1.0, so it shows "1024KB".
			val sizeInMb = totalSize / 1024.0
			val df: NumberFormat = DecimalFormat("0.##")
			val mSize = if (sizeInMb > 1.0) {
				df.format(sizeInMb) + "MB"
			} else {
				df.format(totalSize) + "KB"
			}
			val sizeText = "Size : $mSize"
			binding.txtSize.text = sizeText
			binding.btnDownload.visibility = View.VISIBLE

			// Without a Reward_Premium live-ad row, the video option follows the offline rewarded
			// flags and gets no click handler. With a row, it appears only when setting 133 is not
			// "true", live ads are on and the item is not free.
			val reward = RoomDatabaseGst.getLiveAdsDao()?.getById("Reward_Premium")
			if (reward == null) {
				if (OfflineAds.OFFLINE_REWARDED.isOfflineAdEnabled() || (
						OfflineAds.OFFLINE_REWARDED_INTERSTITIAL
					).isOfflineAdEnabled()
				) {
					binding.vdoOption.visibility = View.VISIBLE
				} else {
					binding.vdoOption.visibility = View.GONE
				}
			} else {
				if (!RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
						.toBoolean() && isLiveAdsEnabled("Reward_Premium") && sticker.free != 0
				) {
					binding.vdoOption.visibility = View.VISIBLE
					// The video option asks for the rewarded ad; its reward starts the download.
					binding.vdoOption.setOnClickListener(ClickDispatcher3(3, this, Ref.ObjectRef<MaterialData?>().apply { element = sticker }))
				} else {
					binding.vdoOption.visibility = View.GONE
				}
			}

			binding.rcvListMaterialData.layoutManager = GridLayoutManager(requireContext(),3)
			val adapter = MaterialAdapter(screenWidth, downloadPath, dataList)
			binding.rcvListMaterialData.adapter = adapter
		}

		// The item counts as saved when the SaveMaterial lookup returns its own id. The dialog
		// then skips straight to the USE state that DownloadingCallback sets at 100%.
		if (RoomDatabaseGst.getSaveMaterialDao()?.getData(materialId) == materialId) {
			binding.txtProgressValue.visibility = View.GONE
			binding.progressDownloading.visibility = View.GONE
			binding.btnDownload.visibility = View.VISIBLE
			binding.txtTest.text = "USE"
			binding.txtSize.visibility = View.GONE
			binding.vdoOption.visibility = View.GONE
			binding.txtTest.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				resources.getDimension(com.intuit.ssp.R.dimen._16ssp)
			)
		} else {
			// Rewarded premium material keeps the button text from the layout
			if (!(RoomDatabaseGst.getAppSettingsDao()?.getValue(133).toBoolean().not()
					&& isLiveAdsEnabled("Reward_Premium") && materialData?.free != 0)
			) {
				binding.txtTest.text = "DOWNLOAD"
			}
		}

		binding.btnDownload.setOnClickListener {
			// This is the same rewarded-premium test as above, so the button does nothing and the
			// reward path starts the download. A null materialData makes free != 0 true.
			if (!RoomDatabaseGst.getAppSettingsDao()?.getValue(133)
					.toBoolean() && isLiveAdsEnabled("Reward_Premium") && materialData?.free != 0
			) {
				return@setOnClickListener
			}
			// If the item is not saved yet, start the download. If it is saved, the button reads
			// USE and only closes the dialog.
			if (RoomDatabaseGst.getSaveMaterialDao()?.getData(materialData?.id ?: "") != materialData?.id) {
				showDownloading(materialData)
				return@setOnClickListener
			}
			dismiss()
		}

		binding.actionCloseDialog.setOnClickListener {
			dismiss()
		}
	}

	/**
	 * This runs before onViewCreated, which depends on from, materialId and screenWidth being set
	 * here.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val displayMetrics = DisplayMetrics()
		val windowManager = requireActivity().windowManager

		val display = windowManager.defaultDisplay
		display.getMetrics(displayMetrics)
		val width = displayMetrics.widthPixels
		screenWidth = width

		// A missing argument turns into the text "null" instead of a Kotlin null.
		from = arguments?.get("from").toString()
		materialId = arguments?.get("id").toString()
		activityName = arguments?.get("activityName").toString()
		analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(requireActivity())
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view: View = inflater.inflate(R.layout.fragment_doanloading, container, false)
		binding = FragmentDoanloadingBinding.bind(view)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
		dialog?.window?.setLayout(-1, -1)
	}

	/**
	 * Starts the job first, then swaps the button for a progress bar reset to 0 of 100. Any
	 * exception in these steps is caught and dropped.
	 */
	fun showDownloading(materialData: MaterialData?) {
		try {
			downloading(materialData)
			binding.progressDownloading.visibility = View.VISIBLE
			binding.txtProgressValue.visibility = View.VISIBLE
			binding.btnDownload.visibility = View.GONE

			binding.progressDownloading.setProgressColor(Color.parseColor("#6C47FF"))
			binding.progressDownloading.progressBackgroundColor = Color.parseColor("#b2b2b2")
			binding.progressDownloading.max = 100F
			binding.progressDownloading.progress = 0F
		} catch (e: Exception) {
		}
	}

	/**
	 * Reads dataList, type and downloadPath from the fields, so it must run after onViewCreated
	 * has filled them in. A null materialData passes the id as "null".
	 */
	private fun downloading(materialData: MaterialData?) {
		DownloadingDataJob(
			DownloadingCallback(materialData, this),
			dataList,
			type,
			materialData?.id.toString(),
			downloadPath
		).execute()
	}

	/**
	 * Holds the fragment directly and writes to its binding, so progress only shows while that
	 * binding is alive.
	 */
	private class DownloadingCallback(
		private val materialData: MaterialData?,
		private val fragment: DownloadingFragmentDialog
	) :
		DownloadingListener {
		override fun onProgressUpdate(progress: Int) {
			try {
				fragment.binding.txtProgressValue.text = "$progress%"
				fragment.binding.progressDownloading.progress = progress.toFloat()
				// At 100 the views switch to the same USE layout used for items that are already
				// saved.
				if (progress == 100) {
					fragment.binding.txtProgressValue.visibility = View.GONE
					fragment.binding.progressDownloading.visibility = View.GONE
					fragment.binding.btnDownload.visibility = View.VISIBLE
					fragment.binding.txtTest.text = "USE"
					fragment.binding.txtSize.visibility = View.GONE
					fragment.binding.vdoOption.visibility = View.GONE
				}
			} catch (e: java.lang.Exception) {
			}
		}

		/**
		 * The inserted row makes the saved check in onViewCreated and in the button handler match
		 * this id from now on. The analytics event is named after activityName and always carries
		 * ads=google_reward.
		 */
		override fun onSuccess() {
			val saveMaterial = SaveMaterial().apply {
				id = materialData?.id.toString()
				date = System.currentTimeMillis()
				type = fragment.type
			}
			RoomDatabaseGst.getSaveMaterialDao()?.insert(saveMaterial)
			AllLog.e("SaveMaterial onSuccess -> ${saveMaterial.id}")

			val bundle = Bundle()
			bundle.putString("ads", "google_reward")
			fragment.analytics?.logEvent(fragment.activityName, bundle)
		}
	}

	class DialogWatchVideoAdsListener(private val progressBar: ProgressBar) :
		RequestListener<Drawable?> {
		override fun onLoadFailed(
			e: GlideException?,
			model: Any?,
			target: Target<Drawable?>,
			isFirstResource: Boolean
		): Boolean {
			// Returning false lets Glide carry on with its normal failure handling; the progress
			// bar stays visible.
			return false
		}

		override fun onResourceReady(
			resource: Drawable?,
			model: Any,
			target: Target<Drawable?>?,
			dataSource: DataSource,
			isFirstResource: Boolean
		): Boolean {
			progressBar.visibility = View.GONE
			return false
		}
	}

	/**
	 * Polls the app instance for a ready rewarded ad. When it is ready, the image shows and the
	 * button is enabled.
	 */
	class VideoAdsRunnable(
		private val progressBar: ProgressBar,
		private val imageView: AppCompatImageView,
		private val watchVideoAdButton: Button,
		private val fragment: DownloadingFragmentDialog,
		private val handler: Handler
	) : Runnable {
		override fun run() {
			val vApp = instance
			if (vApp != null && vApp.isRewardedAdReady()) {
				progressBar.visibility = View.GONE
				imageView.visibility = View.VISIBLE
				watchVideoAdButton.isEnabled = true
			} else if (fragment.attempts < 24) {
				handler.postDelayed(this, 250)
			} else {
				// When the wait runs out, the button is enabled anyway, but the image stays
				// hidden.
				progressBar.visibility = View.GONE
				watchVideoAdButton.isEnabled = true
			}
			fragment.attempts++
		}
	}

	class RewardedCallback(
		private val materialData: MaterialData?,
		private val fragment: DownloadingFragmentDialog
	) :
		RewardedListener {
		override fun onDismissed(rewarded: Boolean) {
			AllLog.e("RewardData onDismissed -> ${materialData?.id},  $rewarded == true")
			if (rewarded) {
				AllLog.e("RewardData rewarded -> ${materialData?.id}")
				// Only a completed reward starts the download, and it is moved onto the UI thread.
				// requireActivity throws if the fragment is no longer attached.
				fragment.requireActivity().runOnUiThread { fragment.downloading(materialData) }
			}
		}

		/**
		 * The download does not start; the user only sees a short toast.
		 */
		override fun onFailedToShow() {
			Toast.makeText(
				fragment.requireContext(),
				"Reward Ads Fail.\nPlease try again after some time.",
				Toast.LENGTH_SHORT
			).show()
		}
	}
}
