/*
 * Keeps ad placement data in a Room database and makes ad decisions from it. parseAdsConfig turns
 * a server JSON response into LiveAdsMaster rows with LiveAdsChild entries and several app
 * settings. loadAdsForPlacement hands out one child per call and marks it as loaded so the next
 * call moves on, and syncPlacement clears those marks so the rotation starts over.
 * isCleverAdsEnabled and shouldShowAds read the same rows and settings.
 */
package com.syneno.jobs

import android.content.Context
import com.google.gson.JsonObject
import com.syneno.db.rooms.LiveAdsChild
import com.syneno.db.rooms.LiveAdsLoadedId
import com.syneno.db.rooms.LiveAdsMaster
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.getNoDataAdsList
import com.syneno.installTime
import com.syneno.saveAppSetting
import com.syneno.snapcial.instance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns [adsName, adsId, id] of the first child whose enable is 0, that is not named ALTERNATIVE
 * and has no loaded mark for this placement, and stores that mark. For example, with children X_0
 * and X_1 both at enable 0, the first call yields X_0, the second X_1, and a third returns
 * getNoDataAdsList() until syncPlacement runs.
 */
fun loadAdsForPlacement(context: Context, placementName: String): ArrayList<String> {
    var adsLoadedIdList = LiveAdsLoadedId()
    val liveAdsList = RoomDatabaseGst.getLiveAdsDao()?.getData(placementName)

    if (liveAdsList != null) {
        if (!liveAdsList.liveAdsChild.isEmpty()) {
            for (liveAdsChild in liveAdsList!!.liveAdsChild) {
                val loadedAds = liveAdsChild.id.let {
                    RoomDatabaseGst.getLiveAdsLoadedIdDao()?.getByIds(placementName, it)
                }
                if (loadedAds != null) {
                    continue
                }
                if (liveAdsChild.enable == 0) {
                    if (liveAdsChild.adsName == "ALTERNATIVE") continue
                    adsLoadedIdList.adsName = liveAdsChild.adsName
                    adsLoadedIdList.adsId = liveAdsChild.adsId
                    adsLoadedIdList.id = liveAdsChild.id
                    adsLoadedIdList.placementName = placementName
                    RoomDatabaseGst.getLiveAdsLoadedIdDao()?.insert(adsLoadedIdList)
                    val listAds = ArrayList<String>()
                    listAds.add(0, liveAdsChild.adsName)
                    listAds.add(1, liveAdsChild.adsId)
                    listAds.add(2, liveAdsChild.id)

                    return listAds
                }

            }
        }
    }
    return getNoDataAdsList()

}


/**
 * The delete runs on an IO coroutine and is not awaited, so a loadAdsForPlacement call made right
 * after can still see the old marks.
 */
fun syncPlacement(placementName: String) {
    CoroutineScope(Dispatchers.IO).launch {
        RoomDatabaseGst.getLiveAdsLoadedIdDao()?.delete(placementName)
    }

}



/**
 * True as soon as any child named clever_ads has an enable other than -1 while setting 142 reads
 * true. A missing setting counts as false, and a missing placement row or an empty child list
 * gives false.
 */
fun Context.isCleverAdsEnabled(placementName: String): Boolean {
    val liveAdsList = RoomDatabaseGst.getLiveAdsDao()?.getData(placementName)
    if (liveAdsList != null) {
        if (!liveAdsList.liveAdsChild.isNullOrEmpty()) {
            for (liveAdsChild in liveAdsList.liveAdsChild) {
                if (liveAdsChild.adsName == "clever_ads" && liveAdsChild.enable != -1 &&
                    (RoomDatabaseGst.getAppSettingsDao()?.getValue(
                        142)?:"false").toBoolean()) {
                    return true
                }
            }
        }
    }
    return false
}



/**
 * Setting 7 must be numeric or missing, because toInt throws on other text; a missing value reads
 * as 0 and shows ads. Only the value 252 leads to a check, which hides ads when setting 58 equals
 * installTime, as parseAdsConfig saves it.
 */
fun shouldShowAds(): Boolean {
    val adShowId = RoomDatabaseGst.getAppSettingsDao()?.getValue(
        7
    )?.toInt()?:0
    if (adShowId != 0) {
        val i = RoomDatabaseGst.getAppSettingsDao()?.getValue(
            7
        )?.toInt()?:0
        if (252 == i) {
            val installTimeLong = installTime
            val appInstallId = RoomDatabaseGst.getAppSettingsDao()?.getValue(
                58
            )
            return installTimeLong != appInstallId?.toLong()?: System.currentTimeMillis()
        }
    }
    return true
}


fun parseAdsConfig(response: JsonObject): Boolean {
    try {
        // Checked once before the loop, so it is true only when no Inter_Timer row existed before
        // this response; the shared preferences are then seeded only on that first load.
        val ads_on_off = RoomDatabaseGst.getLiveAdsDao()?.getById("Inter_Timer") == null
        val adMasterList = response.asJsonObject?.get("data")?.asJsonObject
        if (adMasterList != null) {
            if (adMasterList.get("ad_master").asJsonArray.size() > 0) {
                for (i in 0 until adMasterList.get("ad_master").asJsonArray.size()) {
                    val saveData = adMasterList.get("ad_master").asJsonArray.get(i)
                    val configListData = LiveAdsMaster()
                    configListData.placementName = saveData.asJsonObject.get("adm_name").asString
                    // Inter_Timer keeps the server count only when setting 118 reads true and
                    // stores 0 otherwise; every other placement stores the server count.
                    configListData.count =  if("Inter_Timer" == configListData.placementName){
                        if (RoomDatabaseGst.getAppSettingsDao()?.getValue(
                                118
                            ).toBoolean()) {
                            saveData.asJsonObject.get("count").asInt
                        } else {
                            if("Inter_Timer" == configListData.placementName) 0 else  saveData.asJsonObject.get("count").asInt
                        }
                    }else{
                        if("Inter_Timer" == configListData.placementName) 0 else  saveData.asJsonObject.get("count").asInt
                    }
                    // Runs only for the Inter_Timer placement, so its own count ends up in
                    // Inter_Timer_count.
                    if (ads_on_off && "Inter_Timer" == configListData.placementName) {
                        if (RoomDatabaseGst.getAppSettingsDao()?.getValue(
                                118
                            ).toBoolean()) {
                            instance?.getSharedPreferences("videoCallAdsLoading", Context.MODE_PRIVATE)
                                ?.edit()
                                ?.putInt("Inter_Timer_count", saveData.asJsonObject.get("count").asInt)
                                ?.putBoolean("Inter_Timer_is_active", false)
                                ?.apply()
                        }
                    }

                    configListData.enable = saveData.asJsonObject.get("enable").asInt

                    val count = saveData.asJsonObject.get("count").asInt
                    val placementName = configListData.placementName
                    val adIdList = saveData.asJsonObject.get("ad_chield").asJsonArray
                    for (j in 0 until adIdList.size()) {
                        val adId = adIdList[j]
                        val dataNew = LiveAdsChild()
                        // Child ids are the placement name plus the child's index, for example X_0
                        // and X_1; loadAdsForPlacement returns and marks these ids.
                        dataNew.id = saveData.asJsonObject.get("adm_name").asString+"_$j"
                        dataNew.adsId = adId.asJsonObject.get("ad_token").asString
                        dataNew.adsName = adId.asJsonObject.get("ad_keyword").asString
                        dataNew.enable = adId.asJsonObject.get("enable").asInt
                        configListData.liveAdsChild.add(dataNew)
                    }

                    RoomDatabaseGst.getLiveAdsDao()?.insert(configListData)

                }
                // Written only when ad_master has entries; shouldShowAds compares installTime
                // against this value.
                saveAppSetting(58,installTime.toString())



            }

            val tmp_test = RoomDatabaseGst.getAppSettingsDao()?.getValue(133)?:"false"

            // The splash dialog flag is true only when setting 133 is not true and the server
            // sends 1.
            var iss =  !tmp_test.toBoolean()  &&
                    adMasterList.get("splash_inapp_diaog").asInt==1

            saveAppSetting(22, iss.toString())
            var val_r = adMasterList.get("is_AI").asInt==1
            saveAppSetting(26, val_r.toString())

            var val_r1 = adMasterList.get("enabled").asInt==1
            saveAppSetting(101, val_r1.toString())

            saveAppSetting(107, (adMasterList.get("isDeveloperOption").asInt == 1).toString())

            saveAppSetting(108, (adMasterList.get("is_force").asInt == 1).toString())
            saveAppSetting(3, adMasterList.get("ads_show_time").asLong.toString())
            saveAppSetting(4, adMasterList.get("ads_load_time").asLong.toString())
            return true
        } else {
            return false
        }

    } catch (e: Exception) {
        // A missing key or a value of the wrong type throws and lands here, and any masters
        // already inserted stay in the database.
        return false
    }
}
