/*
 * Forwards an image URI from the launching intent to GlassCollage, passing it as
 * "selected_image_path" with the "isOpenGlassCollageActivity" flag set to true. Only file and
 * content URIs are forwarded, and any other scheme, or a missing URI, finishes the activity at
 * once. onCreate logs an analytics event and checks storage permission first. It asks for that
 * permission only on API 28 and below. resumedOnce closes this activity on its second resume, for
 * example after returning from GlassCollage.
 */
package com.syneno.snapcial.activity

import androidx.core.os.bundleOf
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.syneno.hasPermissions
import com.syneno.storagePermissions
import com.syneno.snapcial.glasseffects.GlassCollage
import com.syneno.snapcial.R


class OpenGlassCollageActivity: AppCompatActivity() {
lateinit var firebaseAnalytics: FirebaseAnalytics
    var resumedOnce = false
    fun startGlassCollage(){
        if (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) != null) {
            // as? turns a non-Uri parcelable into null. A null URI has a null scheme and fails the
            // check below.
            val uri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            // Only file and content schemes pass. For example, an http URI fails both comparisons,
            // so the activity finishes.
            if (uri?.scheme != "file" && uri?.scheme != "content"){
                finish()
            } else {

                startActivity(
                    Intent(this,GlassCollage::class.java)
                        .putExtra("selected_image_path", uri.toString()).putExtra(
                            "isOpenGlassCollageActivity",
                            true
                        )
                    )
            }
        } else {
            // Without EXTRA_STREAM, a missing intent.data has a null scheme and the activity finishes.
            val data = intent.data
            data.toString()

            // The same scheme rule applies to intent.data. The activity is not finished after
            // GlassCollage is launched, and closing it is left to onResume.
            if (data?.scheme != "file" && data?.scheme != "content")
                finish()
            else

            startActivity(
                Intent(this,GlassCollage::class.java)

                    .putExtra("selected_image_path", data.toString()).putExtra(
                        "isOpenGlassCollageActivity",
                        true
                    )
            )

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_open_filter)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bundle1 = bundleOf("name" to "glass")
        firebaseAnalytics.logEvent("IntentLauncher", bundle1)
        val permssion = storagePermissions

        if (hasPermissions(this, permssion)) {
            startGlassCollage()

        } else if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P){
            ActivityCompat.requestPermissions(this, permssion,
                103
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission's result is read, and request code 103 is not checked.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            startGlassCollage()
        } else if (!isFinishing){
            Toast.makeText(
                this,
                "Permission denied to read your External storage",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The second and later resumes finish the activity. The first resume only records that it
        // happened.
        if (resumedOnce){
            finish()
        }
        else{
            resumedOnce = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
