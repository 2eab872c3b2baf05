/*
 * Gson type token capturing ArrayList<Data> for deserializing generic lists.
 */
package com.syneno.snapcial.fragment

import com.google.gson.reflect.TypeToken
import com.syneno.model.Data

class AddViewDynamicTypeToken : TypeToken<java.util.ArrayList<Data>>()
