package com.syneno.snapcial.snapcialads

import android.content.Context
import com.syneno.db.rooms.CustomAdvertisement
import com.syneno.db.rooms.dao.RoomDatabaseGst
import java.util.Collections

/**
 * Returns an ad in shuffled order, skipping ads whose install target is this app. Returns null
 * when the list is empty or every ad is skipped.
 */
fun pickRandomAd(context: Context):CustomAdvertisement?
{
    val db = RoomDatabaseGst.getDatabase()

    val customDataObj = db.getCustomAdvertisementDao()

    customDataResult = ArrayList(customDataObj.getData())
    if(customDataResult!!.isNotEmpty())
    {

        // The shuffled order is built only once per process and reused by later calls.
        if(indices==null)
        {
            indices = ArrayList(customDataResult!!.size)
            for (p in customDataResult!!.indices) indices!!.add(p)
            Collections.shuffle(indices)

        }
    }
    val position = nextIndex()
    if (position!=-1){
        return customDataResult!![indices!![position]]
    }else{
        return null
    }
}
/**
 * Process-wide state shared by pickRandomAd and nextIndex.
 */
var currentIndex  = 0
var skipCount  = 0
var customDataResult = ArrayList<CustomAdvertisement>()
var indices:ArrayList<Int>?=null

fun nextIndex(): Int {
    if (customDataResult!=null) {
          if (customDataResult!!.size == NativeAds.INITIAL_VALUE) {
              return -1
          }

              // Wraps to the first position after the last ad.
              if (currentIndex == customDataResult!!.size) currentIndex = 0
              var temp = currentIndex++

              val installUrl = customDataResult!![indices!![temp]].install
              // Keeps the text after the first "=", so "...?id=com.a.b" gives "com.a.b". With no
              // "=", indexOf is -1 and the whole string is kept.
              val targetPackage =installUrl.substring(installUrl.indexOf("=")+1)
              // skip ads that point to this app itself
              if (targetPackage == "com.syneno.snapcial") {
                  // Counts consecutive skips. When the count reaches the list size, every ad has
                  // been skipped, so it returns -1 and stops recursing.
                  skipCount++
                  if (skipCount == customDataResult!!.size) {
                      skipCount = 0
                      return -1
                  }
                  return nextIndex()
              }
              skipCount = 0
              return temp


    }else{
        return -1;
    }
}
