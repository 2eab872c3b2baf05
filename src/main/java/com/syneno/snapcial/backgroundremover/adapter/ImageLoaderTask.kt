/*
 * Fetches a bitmap for a URL on an AsyncTask background thread. It first opens and then closes an
 * HTTP connection, so a failure to connect ends the task with null. It then loads the image
 * synchronously through Glide bound to the BackgroundEffectEditorActivity instance, caching the
 * source data on disk. onPostExecute ignores the result.
 */
package com.syneno.snapcial.backgroundremover.adapter

import android.graphics.Bitmap
import android.os.AsyncTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.syneno.snapcial.backgroundremover.effects.BackgroundEffectEditorActivity
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ImageLoaderTask : AsyncTask<String, Void, Bitmap?>() {
    override fun doInBackground(vararg urls: String): Bitmap? {

        // Only the first argument is read, and it is read outside the try, so an empty argument
        // list throws instead of returning null.
        val bitmapUrl = urls[0]
        try {
            val url = URL(bitmapUrl)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            connection.disconnect()
            BackgroundEffectEditorActivity.getInstance()
            val options: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
            // submit().get() blocks this background thread until Glide finishes; if getInstance
            // returns null, the !! throws and the generic catch turns it into a null result.
            return Glide.with(BackgroundEffectEditorActivity.getInstance()!!).asBitmap().load(bitmapUrl).apply(options).transition(BitmapTransitionOptions.withCrossFade()).submit().get()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onPostExecute(result: Bitmap?) {
    }
}
