/*
 * Runs ScrapBookShareCoroutine in lifecycleScope once storage permissions are held. If they are
 * missing, it requests them with code 103 and starts the coroutine from the result, or shows a
 * toast on denial. onResume lets the first resume pass and finishes the activity on any later one,
 * so coming back to it closes it.
 */
package com.syneno.snapcial.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.syneno.storagePermissions
import com.syneno.hasPermissions
import com.syneno.snapcial.R
import kotlinx.coroutines.launch
import pelroro.ScrapBookShareCoroutine

class OpenScrapBookActivity : AppCompatActivity() {
    /**
     * This is false until the first onResume and then stays true, so every later resume calls
     * finish.
     */
    private var resumed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_filter)
        if (hasPermissions(
                this,
                storagePermissions
            )
        ) {
            lifecycleScope.launch {
                this@OpenScrapBookActivity.ScrapBookShareCoroutine()
            }
        } else {
            // The answer comes back in onRequestPermissionsResult, which runs the same coroutine
            // once the permission is granted.
            ActivityCompat.requestPermissions(this, storagePermissions, 103)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and 0 is PERMISSION_GRANTED; the request code is not
        // compared.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            lifecycleScope.launch {
                this@OpenScrapBookActivity.ScrapBookShareCoroutine()
            }
        } else if (!isFinishing
        ) {
            // No toast is shown while the activity is finishing.
            Toast.makeText(
                this,
                "Permission denied to read your External storage",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumed) {
            finish()
        } else {
            resumed = true
        }
    }
}
