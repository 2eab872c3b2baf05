package com.syneno.snapcial.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syneno.snapcial.R
import org.lasque.tusdk.impl.components.camera.TuCameraFragment
import org.lasque.tusdk.modules.components.TuSdkHelperComponent

/**
 * Shows the shared activity_open_filter layout and opens the camera over it; SampleCameraDelegate
 * saves a capture to the gallery and closes the camera.
 */
class OpenCameraActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_filter)
        val camera = TuCameraFragment()
        camera.setDelegate(SampleCameraDelegate(this, CameraShortcut()))
        TuSdkHelperComponent(this).presentModalNavigationActivity(camera, true)

    }
}
