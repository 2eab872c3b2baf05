/*
 * Holds LiveData outputs for a collage screen and starts background loads that fill them. Most
 * load methods launch a fresh coroutine on Dispatchers.Default and pass this view model, a
 * category or an online id with a size to a loader function. downloadCollage and loadLayout save
 * the requested width and height, and resetLayout reuses them. loadBackgrounds and reset run on
 * the calling thread and set LiveData values directly.
 */
package com.syneno.collagelib.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.model.Data
import com.syneno.model.HomeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bramerel.collagelist.CollageLayout
import pelroro.CollageLayoutListLoader
import pelroro.loadCollageLayout
import pelroro.collageLoadCoroutine
import pelroro.loadCollageModels
import pelroro.CollageStickerLoader

class CollageViewModel : ViewModel() {

    /**
     * These channels are typed Any, so observers must cast whatever value gets set.
     */
    val stateLiveData = MutableLiveData<Any>()
    val collageLiveData = MutableLiveData<Any>()
    val stickerLiveData = MutableLiveData<Any>()
    val layoutLiveData = MutableLiveData<Any>()
    val backgroundsLiveData = MutableLiveData<ArrayList<HomeData>>()
    val loadingLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()
    val progressLiveData = MutableLiveData<Any>()
    val templates = MutableLiveData<ArrayList<*>>()
    val framesLiveData = MutableLiveData<List<*>>()
    val collageList = MutableLiveData<ArrayList<*>>()
    val gradientList = MutableLiveData<ArrayList<*>>()
    val collageLayouts = MutableLiveData<ArrayList<CollageLayout>>()

    /** Size of the last layout request, reused when one layout is loaded again. */
    private var layoutWidth = 0
    private var layoutHeight = 0



    /**
     * Each call builds its own scope, so repeated calls run independently and may overlap.
     */
    fun loadRoutine(state: Int) {
        CoroutineScope(Dispatchers.Default).launch{
            loadCollageModels(state!!, this@CollageViewModel)
        }
    }




    /**
     * The size is stored before launching, so a resetLayout call made while this load still runs
     * already uses the new size.
     */
    fun loadLayout(sizeWidth: Int, sizeHeight: Int, position: Int) {
        layoutWidth = sizeWidth
        layoutHeight = sizeHeight
        CoroutineScope(Dispatchers.Default).launch {
            CollageLayoutListLoader(position, this@CollageViewModel, sizeWidth, sizeHeight).load()
        }
    }

    /** Loads the server layout idOnline at the given size (into layoutLiveData). */
    fun downloadCollage(idOnline: String, sizeWidth: Int, sizeHeight: Int) {
        layoutWidth = sizeWidth
        layoutHeight = sizeHeight
        CoroutineScope(Dispatchers.Default).launch {
            loadCollageLayout(idOnline, sizeWidth, sizeHeight)
        }
    }

    /** Loads the layout again at the last size, dropping the user's changes to it. */
    fun resetLayout(idOnline: String) = downloadCollage(idOnline, layoutWidth, layoutHeight)

    /** The layouts offered change with the number of photos. */
    fun setCollageCount(count: Int) = loadRoutine(count)

    /** Drops the layout thumbs of the previous photo set (an empty list leaves the layout list as it is). */
    fun reset() {
        // Assigning value, not posting it, means this must run on the main thread.
        collageList.value = ArrayList<Any>()
    }

    fun loadCollage(category: String?) {
        CoroutineScope(Dispatchers.Default).launch {
            // A null category is passed on as an empty string.
            collageLoadCoroutine(category ?: "")
        }
    }

    fun loadStickers() {
        CoroutineScope(Dispatchers.Default).launch {
            CollageStickerLoader(this@CollageViewModel).load()
        }
    }


    /**
     * The DAO read and the LiveData assignment both happen on the calling thread, with no
     * coroutine.
     */
    fun loadBackgrounds() {
        val backgrounds_newit = ArrayList<HomeData>()
        val backgroundsDAO = RoomDatabaseGst.getBackgroundsDao()

        // If the DAO or its data is null, the loop is skipped and an empty list is still
        // published.
        if (backgroundsDAO != null) {
            val backgrounds = backgroundsDAO.getData()
            if (backgrounds != null)
                for (backs in backgrounds) {
                    val home = HomeData()
                    home._id = backs.id
                    home.title = backs.title
                    home.thumbnail = backs.thumbnail
                    home.position = backs.position
                    home.category = backs.category
                    // An empty imagesList gives an empty list; any other text is parsed by Gson as
                    // a JSON array of Data.
                    if (backs.imagesList != "")
                        home.imagesData = Gson().fromJson(
                            backs.imagesList,
                            object : TypeToken<List<Data>>() {}.type
                        )
                    else
                        home.imagesData = ArrayList()
                    home.enable = backs.enable
                    home.is_free = backs.free
                    home.date = backs.date
                    // Every mapped item starts with list_pos 0, whatever its stored position.
                    home.list_pos = 0
                    home.premium = backs.premium
                    // The boolean singleMode becomes the integer flag isSeamless, true to 1 and
                    // false to 0.
                    if (backs.singleMode)
                        home.isSeamless = 1;
                    else
                        home.isSeamless = 0;
                    backgrounds_newit.add(home)
                }
        }
        backgroundsLiveData.value = backgrounds_newit


    }


}
