/*
 * Shows a screen built from ActivityTermOfUseBinding and uses its toolbar as the action bar, with
 * a white back arrow. Once the view is set, it starts TermOfUseLauncher for this activity in a
 * coroutine on the main dispatcher. The toolbar's up button goes through runWithInterstitialAds
 * under "Inter_Back", and onBackPressed runs only from that call's callback.
 */
package com.syneno.snapcial.activity

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import com.syneno.SpiralRoot
import com.syneno.snapcial.R
import com.syneno.snapcial.instance
import com.syneno.snapcial.backgroundremover.gallerypicker.resetFontScale
import com.syneno.snapcial.databinding.ActivityTermOfUseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pelroro.TermOfUseLauncher

class TermOfUseActivity : SpiralRoot() {
    var binding: ActivityTermOfUseBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Every resource lookup in this activity goes through the context returned by resetFontScale
     * rather than through newBase itself.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.resetFontScale())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOn()


        binding = ActivityTermOfUseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)

        CoroutineScope(Dispatchers.Main).launch {
            TermOfUseLauncher(this@TermOfUseActivity).launch()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home ) {
            instance?.runWithInterstitialAds(
                this@TermOfUseActivity, "Inter_Back", false
            ) {
                onBackPressed()
            }

            // The up click is reported as handled at once. If instance is null, no callback runs
            // and the screen stays open.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
