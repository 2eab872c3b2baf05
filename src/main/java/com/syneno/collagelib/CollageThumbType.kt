/*
 * Gson type token for a nullable CollageThumb.
 */
package com.syneno.collagelib

import com.google.gson.reflect.TypeToken
import com.bramerel.collagelist.pojo.CollageThumb

internal class CollageThumbType : TypeToken<CollageThumb?>()
