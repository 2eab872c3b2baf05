/*
 * Wires up the sticker screen of a TemplateStickerFragment. It installs a retry button and
 * observes the view model's sticker list to hide the progress bar or show the offline layout. It
 * then prepares the bundle named by the "id" argument. The ids "s1" and "s2" load at once. Other
 * bundles load only when a saved copy exists or the network is validated. Purchase and download
 * layouts are then set from the sticker's premium and free flags and from app setting 133.
 */
package pelroro

import android.view.View
import androidx.lifecycle.Observer
import com.syneno.SpiralRoot
import com.syneno.aspectRatio
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.databinding.FragmentTemplateStickerBinding
import com.syneno.snapcial.databinding.IncludeOfflineSmallBinding
import com.syneno.snapcial.template.fragment.TemplateStickerFragment

class TemplateStickerSetup(
    fragment: TemplateStickerFragment
) {

    /* ================= FRAGMENT REF ================= */

    private val fragment = fragment

    /* ================= MAIN ENTRY ================= */

    fun setup() {

        // Nothing is wired while the binding is null.
        val binding = fragment.binding ?: return

        val offlineBinding = binding.layoutOffline

        setupOfflineRetry(binding)

        val viewModel =
            fragment.viewModel

        // Observing with viewLifecycleOwner ties the observer to the fragment's view lifecycle, so
        // emissions stop reaching it after the view is destroyed. Each emission is passed to
        // LambdaDispatcher(12, …) first.
        viewModel.stickers.observe(
            fragment.viewLifecycleOwner,
            Observer { stickerList ->
                LambdaDispatcher(12, fragment, binding).invoke(stickerList)

                // A non-empty list hides the spinner. An empty list with no validated network also
                // shows the offline layout. An empty list while online leaves the spinner as it
                // is.
                if (stickerList.isNotEmpty()) {

                    binding.progressBar.visibility = View.GONE

                } else if (!((fragment.activity) as SpiralRoot).isNetworkValidated) {

                    binding.progressBar.visibility = View.GONE

                    offlineBinding.layoutIncludeOffline.visibility = View.VISIBLE
                }
            }
        )

        loadBundles(
            binding,
            offlineBinding
        )
    }

    /* ================= OFFLINE RETRY ================= */

    private fun setupOfflineRetry(
        binding: FragmentTemplateStickerBinding
    ) {

        // Retry only shows the spinner and reloads; the observer above decides what to hide when
        // the next list arrives.
        binding.layoutOffline.btnRetry.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            TemplateStickerFragment.loadStickers(fragment)
        }
    }

    /* ================= LOAD ================= */

    private fun loadBundles(
        binding: FragmentTemplateStickerBinding,
        offlineBinding: IncludeOfflineSmallBinding
    ) {

        val bundleId =
            fragment.arguments?.getString("id") ?: ""

        // These two ids skip both the saved-copy check and the network check, and hide every
        // offline and freemium layout.
        val isPlusBundle =
            bundleId == "s1" || bundleId == "s2"

        val adapter = fragment.adapter

        when {

            isPlusBundle -> {

                offlineBinding.layoutIncludeOffline.visibility =
                    View.GONE

                binding.progressBar.visibility = View.GONE

                binding.layoutFreemium.visibility = View.GONE

                binding.layoutFreemiumDownload.visibility =
                    View.GONE

                binding.rcvAsset.adapter =
                    adapter

                TemplateStickerFragment.loadStickers(fragment)
            }

            else -> {

                // A null DAO counts as no saved copy. The cast on the next check requires the
                // hosting activity to be a SpiralRoot.
                val bundleLocal =
                    RoomDatabaseGst.getSaveMaterialDao()
                        ?.getData(
                            fragment.arguments?.getString("id") ?: ""
                        )

                if (bundleLocal != null ||
                    (fragment.activity as SpiralRoot).isNetworkValidated) {

                    offlineBinding.layoutIncludeOffline.visibility =
                        View.GONE

                    binding.progressBar.visibility =
                        View.GONE

                    binding.rcvAsset.adapter =
                        adapter

                    TemplateStickerFragment.loadStickers(fragment)

                    // If no sticker record exists for this id, the stickers still load but no
                    // offer layouts or click handlers are set.
                    val sticker =
                        RoomDatabaseGst.getStickerDao()
                            ?.getSticker(
                                fragment.arguments?.getString("id") ?: ""
                            )

                    sticker?.let {

                        aspectRatio?.let {

                        }

                        binding.txtPremium.text = "Use"

                        // Here it is the sticker, so the saved copy is looked up by the sticker's
                        // own id. A saved copy hides both freemium layouts.
                        val local =
                            RoomDatabaseGst.getSaveMaterialDao()
                                ?.getData(it.id)

                        if (local != null) {

                            binding.layoutFreemium.visibility =
                                View.GONE

                            binding.layoutFreemiumDownload.visibility =
                                View.GONE

                        } else {

                            // The offer layout is only ever shown in this method, never hidden.
                            binding.layoutOffer.visibility =
                                View.VISIBLE

                            // Setting 133 defaults to "false" when the DAO or the value is
                            // missing. toBoolean is true only for "true" in any letter case.
                            val scrapBook =
                                RoomDatabaseGst.getAppSettingsDao()
                                    ?.getValue(133)
                                    ?: "false"

                            // Example cases: with the setting false and premium 1, only the
                            // purchase layout shows, at bias .7. With the setting false, premium
                            // not 1 and free 1, both layouts show at .5 with the video icon. Every
                            // other case shows only the download layout, at .7 with the download
                            // icon.
                            if (!scrapBook.toBoolean() &&
                                it.premium == 1) {

                                binding.layoutFreemium.visibility =
                                    View.VISIBLE

                                TemplateStickerFragment.setLayoutBias(binding.layoutFreemium, .7f)

                                binding.layoutFreemiumDownload.visibility =
                                    View.GONE

                            } else {

                                val scrapBookSettings =
                                    RoomDatabaseGst.getAppSettingsDao()
                                        ?.getValue(133)
                                        ?: "false"

                                val scrapBookAccess =
                                    scrapBookSettings.toBoolean()

                                val downloadIcon =
                                    binding.downloadIcon

                                val txtType =
                                    binding.txtAssetType

                                if (!scrapBookAccess &&
                                    it.free == 1) {

                                    txtType.text = "Use"

                                    downloadIcon.setBackgroundResource(
                                        com.syneno.snapcial.R.drawable.ic_video
                                    )

                                    binding.layoutFreemium.visibility =
                                        View.VISIBLE

                                    TemplateStickerFragment.setLayoutBias(binding.layoutFreemium, .5f)

                                    TemplateStickerFragment.setLayoutBias(binding.layoutFreemiumDownload, .5f)

                                    binding.layoutFreemiumDownload.visibility =
                                        View.VISIBLE

                                } else {

                                    txtType.text = "Use"

                                    downloadIcon.setBackgroundResource(
                                        com.syneno.snapcial.R.drawable.download
                                    )

                                    binding.layoutFreemiumDownload.visibility =
                                        View.VISIBLE

                                    TemplateStickerFragment.setLayoutBias(binding.layoutFreemiumDownload, .7f)

                                    binding.layoutFreemium.visibility =
                                        View.GONE
                                }
                            }
                        }

                        // This listener is set even when the layout is hidden. The safe cast makes
                        // a tap do nothing if the activity is not a SpiralRoot.
                        binding.layoutFreemium.setOnClickListener {

                            (fragment.activity as? SpiralRoot)?.apply {

                                showSmallPurchaseDialog(
                                    TemplateStickerFragment::class.java.name,
                                    StickerPurchaseCallback(fragment, 0)
                                )
                            }
                        }

                        binding.layoutFreemiumDownload.setOnClickListener {
                        }
                    }

                } else {

                    // Offline with no saved copy, the stickers are not loaded here; only the retry
                    // button loads them.
                    offlineBinding.layoutIncludeOffline.visibility =
                        View.VISIBLE

                    binding.progressBar.visibility =
                        View.GONE
                }
            }
        }
    }
}
