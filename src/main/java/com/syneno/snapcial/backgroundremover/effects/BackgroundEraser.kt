/*
 * Activity that reads an orientation and an image URI from its launch extras, decodes the image
 * with getBitmapFromUri using both values, and shows the result in the addImg view.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syneno.snapcial.backgroundremover.util.getBitmapFromUri
import com.syneno.snapcial.databinding.ActivityBgTempBinding

class BackgroundEraser : AppCompatActivity() {

    lateinit var binding: ActivityBgTempBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgTempBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Because of the !!, starting this activity without extras throws here; a missing
        // orientation key reads as 0.
        val bundle = intent.extras!!
        val orient = bundle!!.getInt("orientation")
        val uri = Uri.parse(bundle!!.getString("uri"))

        val bitmap = getBitmapFromUri(orient, this, uri)

        // When no bitmap comes back, addImg keeps whatever its layout shows.
        if (bitmap != null) {
            binding.addImg.setImageBitmap(bitmap)
        }
        val orientation = bundle!!.getInt("orientation")
        val imageUri = Uri.parse(bundle!!.getString("uri"))
}}
