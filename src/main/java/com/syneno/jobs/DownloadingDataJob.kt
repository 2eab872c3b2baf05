/*
 * Downloads the images of a list of Data items in the background and reports to a
 * DownloadingListener. doInBackground calls downloadFile for each image, and for GSS or GSH also
 * for its thumbnail, publishing progress after each item that succeeds; onPostExecute then calls
 * onSuccess even if some downloads failed.
 */
package com.syneno.jobs

import android.os.AsyncTask
import com.syneno.model.Data

class DownloadingDataJob(
    private val listener: DownloadingListener,
    private val dataList: ArrayList<Data>,
    private val from: String,
    private val dir: String,
    private val localPath: String
) : AsyncTask<String, Int, String>() {

    override fun doInBackground(vararg params: String): String {
        for (i in dataList.indices) {

            val image_url: String

            // A null image_url, or a null thumbnail for GSS or GSH, makes !! throw.
            image_url = dataList[i].image_url!!
            // localPath serves as a URL prefix: downloadFile fetches localPath + image_url and
            // saves the file under its name in dir.
            val thumb_path = localPath + image_url;
          val   downloadFile =downloadFile(thumb_path,dataList[i].image_url!!,dir,from)
            if (downloadFile) {
               if(from == "GSS" || from == "GSH") {
                    if ( downloadFile(localPath + dataList[i].thumbnail,dataList[i].thumbnail!!,dir,from) ) {
                            // With 4 items the second reports (2*100.0)/4 = 50; a failed item
                            // publishes nothing, so the next report jumps further.
                            publishProgress((((i+1) * 100.0) / (dataList!!.size)).toInt())
                    }

                }
                else{
                    // single data image
                    publishProgress((((i+1) * 100.0) / (dataList!!.size)).toInt())
                }


            }

        }

        return ""
    }


    override fun onPostExecute(result: String) {
        super.onPostExecute(result)
        listener.onSuccess()
    }


    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        values[0]?.let { listener.onProgressUpdate(it) }
    }

}
