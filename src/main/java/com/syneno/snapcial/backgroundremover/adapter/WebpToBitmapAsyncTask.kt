/*
 * Downloads an image from a URL on a background thread and decodes it into a Bitmap, or gives null
 * on failure.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class WebpToBitmapAsyncTask(private val imageUrl: String) : AsyncTask<Void?, Void?, Bitmap?>() {

    override fun doInBackground(vararg params: Void?): Bitmap? {
        // A non-HTTP URL fails the cast, and any exception is printed and yields null; undecodable
        // data also gives null.
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val inputStream: InputStream = connection.inputStream
            BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onPostExecute(bitmap: Bitmap?) {
        super.onPostExecute(bitmap)
    }
}
