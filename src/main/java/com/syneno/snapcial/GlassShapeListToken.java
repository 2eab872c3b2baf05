/*
 * Gson type token for ArrayList<Data>, used to decode a glass shape pack's image list.
 */
package com.syneno.snapcial;

import com.google.gson.reflect.TypeToken;
import com.syneno.model.Data;

import java.util.ArrayList;

public final class GlassShapeListToken extends TypeToken<ArrayList<Data>> {}
