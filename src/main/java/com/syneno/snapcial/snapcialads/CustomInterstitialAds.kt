/*
 * Shows a full-screen dialog whose web view displays a saved HTML ad page after patching it.
 * Callers set pageUrl and queue patches with addValue before the view is created. onViewCreated
 * then reads the saved file, applies each patch by element id with Jsoup, and loads the result.
 * Closing by button or by cancel dismisses the dialog and reports onAdClosed.
 */
package com.syneno.snapcial.snapcialads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.snapcial.databinding.SnapcialInterstitialAdsBinding
import com.syneno.snapcial.snapcialads.adslistener.InterstitialAdsListener
import com.syneno.snapcial.snapcialads.pojo.Value
import java.io.File
import java.io.IOException
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

@Suppress("NAME_SHADOWING")
class CustomInterstitialAds : DialogFragment() {
    lateinit var binding: SnapcialInterstitialAdsBinding
    var advertisement: CustomAdvertisement? = null
    var adsListener: InterstitialAdsListener? = null
    /**
     * Patches are applied only in onViewCreated, so entries added after that do not reach the
     * page.
     */
    var values: ArrayList<Value> = ArrayList()
    var pageUrl = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SnapcialInterstitialAdsBinding.inflate(layoutInflater,container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window keeps its default size until then; MATCH_PARENT
        // both ways makes it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnCancelListener {
            dismiss()
            adsListener?.onAdClosed()
        }
        val settings = binding.webView.settings
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportMultipleWindows(true)
        // File access lets the page load its saved assets, while pages from file URLs still may
        // not read other files or other origins.
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.builtInZoomControls = true
        settings.javaScriptEnabled = true
        settings.databaseEnabled = true
        settings.setDomStorageEnabled(true)
        settings.saveFormData = false

        binding.closeAdsNetwork.setOnClickListener {
            dismiss()
            adsListener?.onAdClosed()
        }
        binding.webView.webViewClient = AdsWebViewClient(this)
        binding.webView.webChromeClient = AdsWebChromeClient()
        try {
            val adsDir = File(context?.filesDir.toString(), "custom_ads")
            val outPutDir : String = adsDir.toString() + File.separator + pageUrl.substring(pageUrl.lastIndexOf('/')+1)
            try {
                // A missing or unreadable file throws IOException, which is logged and leaves the
                // web view empty.
                val doc: Document = Jsoup.parse(File(outPutDir))
                for (value in values) {
                    // The "innerHTML" entry replaces the element's content. Any other attribute
                    // name is set on every element matched by the id.
                    if (value.attr == "innerHTML"){
                        doc.select("#" + value.id).html(value.data)
                    }else{
                        // A selector that matches no element changes nothing.
                        val elements = doc.select("#" + value.id)
                        val attr = value.attr
                        val data = value.data
                        for (element in elements) {
                            element.attr(attr, data)
                        }
                    }
                }
                // The base URL points at custom_ads so that relative stylesheet and image links
                // resolve to the files saved there.
                binding.webView.loadDataWithBaseURL(
                    "file://" + adsDir + File.separator,
                    doc.outerHtml(),
                    "text/html",
                    "utf-8",
                    null
                )
            }catch (e : IOException){
                e.printStackTrace()
            }
        }catch (e : IndexOutOfBoundsException){
            e.printStackTrace()
        }catch (e : NullPointerException){
            e.printStackTrace()
        }
    }

    /**
     * Queues one patch of the page: the element with this id gets data as its content (attr
     * "innerHTML") or as the named attribute.
     */
    fun addValue(id: String, attr: String, data: String) {
        values.add(Value().also {
            it.id = id
            it.attr = attr
            it.data = data
        })
    }
}
