package com.syneno

import android.content.Context
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.jobs.FetchingFirebase
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.VApp

/**
 * Queues the remote config fetch (FetchingFirebase waits for the network), then hands control
 * back to the caller.
 */
fun initAppConfig(context: Context, onDone: () -> Unit) {
    VApp.jobManager.addJobInBackground(FetchingFirebase())
    onDone()
}

/** The start-up sync's content lists: backgrounds, frames, stickers and glass (the old home's job queues each). */
fun fetchBackgrounds() {
    VApp.jobManager.addJobInBackground(com.syneno.home_screen_old.HomeDataJobs())
}

/**
 * Puts the stored pro state (app setting 133, written from the billing answer) back into
 * Utility.proVersion, so a purchase made on another screen shows when this one resumes.
 */
fun refreshAppState(context: Context) {
    val isPro = (RoomDatabaseGst.getAppSettingsDao().getValue(133) ?: "false").toBoolean()
    Utility.proVersion = if (isPro) SnapcialPro.SNAPCIAL_PRO else SnapcialPro.SNAPCIAL_FREE
}

/** Opens the game page: url, or when it is empty the link of the first enabled game row. */
fun openGameScreen(context: Context, url: String) {
    val link = url.ifEmpty {
        RoomDatabaseGst.getGameDataDao().getDataTest().firstOrNull { it.enable == 1 }?.link ?: ""
    }
    openCustomTab(context, link)
}
