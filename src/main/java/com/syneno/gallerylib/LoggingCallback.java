/*
 * Takes each ad load result from AdsUtility and writes it to the app log as true or false.
 */
package com.syneno.gallerylib;

import com.syneno.snapcial.AllLog;
import com.syneno.snapcial.snapcialads.AdsUtility;

public final class LoggingCallback implements AdsUtility.MyCallback {
    @Override
    public final void onResult(boolean result) {
        AllLog.log(String.valueOf(result));
    }
}
