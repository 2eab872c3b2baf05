/*
 * Gson TypeToken subclass that captures CollageOnlineData as a type for deserialization.
 */
package com.bramerel.collagelist

import com.google.gson.reflect.TypeToken
import com.bramerel.collagelist.pojo.CollageOnlineData

class CollageOnlineDataType : TypeToken<CollageOnlineData>()
