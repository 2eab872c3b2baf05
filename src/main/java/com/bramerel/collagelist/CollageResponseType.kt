/*
 * Gson TypeToken subclass that captures CollageResponse as a type for deserialization.
 */
package com.bramerel.collagelist

import com.google.gson.reflect.TypeToken
import com.bramerel.collagelist.pojo.CollageResponse

class CollageResponseType : TypeToken<CollageResponse>()
