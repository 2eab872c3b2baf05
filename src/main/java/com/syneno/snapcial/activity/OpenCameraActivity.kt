package com.syneno.snapcial.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syneno.snapcial.R

/**
 * Shows only the shared activity_open_filter layout. It reads no intent and starts no editor.
 */
class OpenCameraActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_filter)

    }
}
