/*
 * Handles the server response for one kind of material. Each entry of the JSON "data" array
 * becomes a MaterialData, is stored as the matching Room entity, and is appended to
 * fragment.materialList. The fragment's layoutContainer is then cleared and one row is inflated
 * per list entry, showing title, item count, a Glide-loaded thumbnail and a lock or USE state.
 * fragment.materialType must already be set, because it chooses the JSON field, the thumbnail
 * folder and the Room table. fragment.assetPath is rewritten to that same folder while the rows
 * are built.
 */
package com.syneno.snapcial.fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syneno.isLiveAdsEnabled
import com.syneno.collagelib.Utility
import com.syneno.db.rooms.Backgrounds
import com.syneno.db.rooms.Frames
import com.syneno.db.rooms.GlassShape
import com.syneno.db.rooms.GlassSticker
import com.syneno.db.rooms.Sticker
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.model.MaterialData
import com.syneno.proversion.SnapcialPro
import com.syneno.snapcial.databinding.RowListTestBinding
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import pelroro.ImageClickListener
import pelroro.RowClickListener

/**
 * Works directly on the fragment's binding, materialList, materialType and assetPath rather than
 * returning results.
 */
class MaterialDataCallback(private val fragment: ViewAllMaterialFragment) : Callback<JsonObject>
{
    /**
     * Only an HTTP success whose JSON has code 200 and a non-empty data array changes the list or
     * the rows. Any other response leaves the screen as it was, apart from the hidden spinner.
     */
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()
        try {
            // Hides the spinner before any check, so it goes away whatever the outcome; a
            // NullPointerException from the binding is swallowed.
            fragment.binding.progress.visibility = View.GONE
        } catch (e: NullPointerException) {
        }
        if (response.isSuccessful) {
            // Re-reads the Gson body with org.json so fields can be fetched with getInt and
            // getString. The service reports its own status in "code", separate from the HTTP
            // status.
            val jsonOb = JSONObject(body.toString())
            val code = jsonOb.getInt("code")
            if (code == 200) {
                val jsonArray = jsonOb.getJSONArray("data")
                if (jsonArray.length() > 0) {
                    // getString and getInt throw JSONException when a key is absent. at_home is
                    // the only field checked with has() first, and it defaults to an empty string.
                    for (i in 0 until jsonArray.length()) {
                        val objectData = jsonArray.getJSONObject(i)
                        val materialData = MaterialData()
                        materialData.id = objectData.getString("_id")
                        materialData.title = objectData.getString("title")
                        materialData.position = objectData.getInt("position")
                        materialData.enable = objectData.getInt("enable")
                        materialData.free = objectData.getInt("is_free")

                        // For a type matching no branch, nothing is stored in Room, and thumbnail
                        // and data keep their MaterialData defaults.
                        when (fragment.materialType) {
                            "frames" -> {
                                // The display thumbnail is the app setting for key 5 (empty when
                                // null), then the folder, then the file name: prefix P and
                                // thumbnail x.png give PFRAME/x.png. The Room row below keeps only
                                // the bare name.
                                materialData.thumbnail = "${
                                    RoomDatabaseGst.getAppSettingsDao().getValue(5)
                                        ?: ""
                                }FRAME/" + objectData.getString("thumbnail")
                                // Keeps the images array as raw JSON text; it is parsed again with
                                // Gson when the row count text is built.
                                materialData.data = objectData.getString("frame_images")
                                val frames = Frames()

                                // Copies the parsed fields into the entity. Category is fixed at
                                // "4" in all five branches.
                                frames.id = materialData.id
                                frames.title = materialData.title
                                frames.thumbnail = objectData.getString("thumbnail")
                                frames.position = materialData.position
                                frames.imagesList = materialData.data
                                frames.enable = materialData.enable
                                frames.free = materialData.free
                                frames.date = objectData.getString("date")
                                frames.category = "4"

                                if (objectData.has("at_home")) {
                                    frames.atHome = objectData.getString("at_home")
                                } else {
                                    frames.atHome = ""
                                }

                                // Each entity is inserted as soon as it is parsed. If a later
                                // entry throws, the earlier ones are already stored and the rows
                                // are never built.
                                RoomDatabaseGst.getFramesDao().insert(frames)

                            }
                            "BG" -> {
                                // Same steps as frames, using background_images and the
                                // BACKGROUND/ folder.
                                materialData.thumbnail = "${
                                    RoomDatabaseGst.getAppSettingsDao().getValue(5)
                                        ?: ""
                                }BACKGROUND/" + objectData.getString("thumbnail")
                                materialData.data = objectData.getString("background_images")

                                val backgrounds = Backgrounds()
                                backgrounds.id = materialData.id
                                backgrounds.title = materialData.title
                                backgrounds.thumbnail = objectData.getString("thumbnail")
                                backgrounds.position = materialData.position
                                backgrounds.imagesList = materialData.data
                                backgrounds.enable = materialData.enable
                                backgrounds.free = materialData.free
                                backgrounds.date = objectData.getString("date")
                                backgrounds.category = "4"

                                if (objectData.has("at_home")) {
                                    backgrounds.atHome = objectData.getString("at_home")
                                } else {
                                    backgrounds.atHome = ""
                                }

                                RoomDatabaseGst.getBackgroundsDao().insert(backgrounds)

                            }
                            "stickers" -> {
                                // Same steps, using sticker_images and the STIKKER/ folder.
                                materialData.thumbnail = "${
                                    RoomDatabaseGst.getAppSettingsDao().getValue(5)
                                        ?: ""
                                }STIKKER/" + objectData.getString("thumbnail")
                                materialData.data = objectData.getString("sticker_images")

                                val sticker = Sticker()
                                sticker.id = materialData.id
                                sticker.title = materialData.title
                                sticker.thumbnail = objectData.getString("thumbnail")
                                sticker.position = materialData.position
                                sticker.imagesList = materialData.data
                                sticker.enable = materialData.enable
                                sticker.free = materialData.free
                                sticker.date = objectData.getString("date")
                                sticker.category = "4"

                                if (objectData.has("at_home")) {
                                    sticker.atHome = objectData.getString("at_home")
                                } else {
                                    sticker.atHome = ""
                                }

                                RoomDatabaseGst.getStickerDao().insert(sticker)

                            }
                            "GSS" -> {
                                // Same steps, using glassstiker_images, the GLASSSTIKER/ folder
                                // and the glass sticker table.
                                materialData.thumbnail = "${
                                    RoomDatabaseGst.getAppSettingsDao().getValue(5)
                                        ?: ""
                                }GLASSSTIKER/" + objectData.getString("thumbnail")
                                materialData.data = objectData.getString("glassstiker_images")
                                val sticker = GlassSticker()
                                sticker.id = materialData.id
                                sticker.title = materialData.title
                                sticker.thumbnail = objectData.getString("thumbnail")
                                sticker.position = materialData.position
                                sticker.imagesList = materialData.data
                                sticker.enable = materialData.enable
                                sticker.free = materialData.free
                                sticker.date = objectData.getString("date")
                                sticker.category = "4"

                                if (objectData.has("at_home")) {
                                    sticker.atHome = objectData.getString("at_home")
                                } else {
                                    sticker.atHome = ""
                                }
                                RoomDatabaseGst.getGlassStickerDao().insert(sticker)
                            }
                            "GSH" -> {
                                // Same steps, using glassshap_images, the GLASSSHAP/ folder and
                                // the glass shape table.
                                materialData.thumbnail = "${
                                    RoomDatabaseGst.getAppSettingsDao().getValue(5)
                                        ?: ""
                                }GLASSSHAP/" + objectData.getString("thumbnail")
                                materialData.data = objectData.getString("glassshap_images")
                                val shape = GlassShape()
                                shape.id = materialData.id
                                shape.title = materialData.title
                                shape.thumbnail = objectData.getString("thumbnail")
                                shape.position = materialData.position
                                shape.imagesList = materialData.data
                                shape.enable = materialData.enable
                                shape.free = materialData.free
                                shape.date = objectData.getString("date")
                                shape.category = "4"

                                if (objectData.has("at_home")) {
                                    shape.atHome = objectData.getString("at_home")
                                } else {
                                    shape.atHome = ""
                                }
                                RoomDatabaseGst.getGlassShapeDao().insert(shape)
                            }
                        }

                        // Items are appended in array order, so a row's index i equals its
                        // position in materialList.
                        fragment.materialList.add(materialData)

                    } //end for loop

                    // Removes old rows before rebuilding from the whole materialList, so the
                    // container never shows a row twice.
                    try {
                        if (fragment.binding.layoutContainer.childCount > 0) {
                            fragment.binding.layoutContainer.removeAllViews()
                        }
                    } catch (e: NullPointerException) {
                    }

                    try {
                        // One slot per list entry, filled by index as each row is built.
                        val listRow = arrayOfNulls<View>(fragment.materialList.size)
                        for (i in fragment.materialList.indices) {
                            // requireActivity throws IllegalStateException when the fragment is
                            // detached. The outer catch then ends the build, keeping only the rows
                            // already added.
                            val inflater = fragment.requireActivity()
                                .getSystemService("layout_inflater") as LayoutInflater
                            val view = RowListTestBinding.inflate(
                                LayoutInflater.from(fragment.context),
                                fragment.binding.layoutContainer,
                                false
                            )
                            val thumbImage = view.thumbnail
                            val tvTitle = view.titleText
                            val tvDownload = view.countText
                            tvTitle.text = fragment.materialList[i].title
                            tvTitle.setTextColor(Color.BLACK)
                            // A row counts as downloaded when the SaveMaterial table returns its
                            // id. startDownload in the fragment inserts that record after a
                            // successful download.
                            val id: String? =
                                RoomDatabaseGst.getSaveMaterialDao().getData(fragment.materialList[i].id)
                            val completed = id == fragment.materialList[i].id

                            val lockIcon = view.lockIcon
                            // Downloaded rows hide the lock and read USE. Otherwise the lock is
                            // hidden for the pro version, when Reward_Premium ads are not live, or
                            // when free is 0. So it stays visible only for a not-yet-downloaded
                            // item with free not 0 on a non-pro install with that ad live.
                            if (completed) {
                                lockIcon.visibility = View.GONE
                                view.actionText.text = "USE"
                            } else {
                                if (Utility.proVersion == SnapcialPro.SNAPCIAL_PRO || !isLiveAdsEnabled(
                                        "Reward_Premium"
                                    )
                                ) {
                                    lockIcon.visibility = View.GONE
                                } else if (fragment.materialList[i].free == 0) {
                                    lockIcon.visibility = View.GONE
                                }
                            }

                            // The whole-row tap and the thumbnail tap get separate listeners, both
                            // built with the same index i.
                            view.itemLayout.setOnClickListener(
                                RowClickListener(
                                    fragment,
                                    i,
                                    view
                                )
                            )
                            tvDownload.setTextColor(Color.BLACK)
                            // The item count comes from the stored images JSON: three entries
                            // under "BG" show "3 Background".
                            val list: ArrayList<Data> = Gson().fromJson(fragment.materialList[i].data, object : TypeToken<List<Data>>(){}.type)
                            when(fragment.materialType)
                            {
                                "frames" ->
                                {
                                    // Resets fragment.assetPath to this type's folder on every
                                    // row, always to the same value. startDownload hands this
                                    // value to DownloadingDataJob.
                                    fragment.assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5)?:""}FRAME/"
                                    tvDownload.text = list.size.toString() + " Frame"
                                }
                                "BG" ->
                                {
                                    fragment.assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5)?:""}BACKGROUND/"
                                    tvDownload.text = list.size.toString() + " Background"
                                }
                                "stickers" ->
                                {
                                    fragment.assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5)?:""}STIKKER/"
                                    tvDownload.text = list.size.toString() + " Sticker"
                                }

                                "GSS" ->
                                {
                                    fragment.assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5)?:""}GLASSSTIKER/"
                                    tvDownload.text = list.size.toString() + " Glass Sticker"
                                }

                                "GSH" ->
                                {
                                    fragment.assetPath = "${RoomDatabaseGst.getAppSettingsDao().getValue(5)?:""}GLASSSHAP/"
                                    tvDownload.text = list.size.toString() + " Glass Shape"
                                }
                            }

                            try {
                                val options: RequestOptions =
                                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                                Glide.with(fragment.requireActivity())
                                    .load(fragment.materialList[i].thumbnail)
                                    .apply(options)
                                    .listener(object : RequestListener<Drawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            return false
                                        }
                                    }).into(thumbImage)
                            } catch (e: NullPointerException) {
                                // A failure while starting a thumbnail load is only printed; the
                                // row is still wired up and added.
                                e.printStackTrace()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            thumbImage.setOnClickListener(
                                ImageClickListener(
                                    fragment,
                                    i
                                )
                            )

                            // Rows are added in list order, so child order in the container
                            // matches materialList.
                            listRow[i] = view.root
                            fragment.binding.layoutContainer.addView(listRow[i])

                        }
                    } catch (e: NullPointerException) {
                    } catch (e: IllegalStateException) {
                    }
                } //end if

            }
        }
    }

    /**
     * A network or conversion failure only hides the spinner; no rows are built and no retry is
     * scheduled.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable)
    {
        try { fragment.binding.progress.visibility = View.GONE } catch (e: NullPointerException) { }
    }
}
