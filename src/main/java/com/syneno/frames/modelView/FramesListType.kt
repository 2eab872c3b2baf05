/*
 * Gson type token describing an ArrayList of FramesLatestImages for generic parsing.
 */
package com.syneno.frames.modelView

import com.google.gson.reflect.TypeToken
import com.syneno.db.rooms.FramesLatestImages

class FramesListType : TypeToken<ArrayList<FramesLatestImages>>()
