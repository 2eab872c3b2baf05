/*
 * Turns lists and model objects into JSON text and back, so Room can keep each one in a single
 * String column of an entity. Every supported type has a pair of methods: one writes the value
 * with Gson toJson, and the other rebuilds it with fromJson and a TypeToken that carries the full
 * generic type. Room picks a converter by matching its parameter and return types, so a stored
 * value reads back only when both methods of a pair name the same type. Each call creates a new
 * Gson, and no state is shared between calls.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bramerel.collagelist.pojo.MaskModel
import com.bramerel.collagelist.pojo.PointModel
import com.syneno.model.Data
import com.syneno.snapcial.template.pojo.FrameModel
import com.syneno.snapcial.template.pojo.ImageLayersModel
import com.syneno.snapcial.template.pojo.LayoutTextModel
import com.syneno.snapcial.template.pojo.TemplateModel
import com.syneno.snapcial.template.pojo.TextBgLabelModel
import java.lang.reflect.Type

@Keep
class Converters {

    /**
     * The nullable parameter lets a NULL column through, and Gson returns null for null input, so
     * the result is a null list rather than an empty one.
     */
    @TypeConverter
    fun fromString(value: String?): ArrayList<String>? {
        return Gson().fromJson(value, object : TypeToken<ArrayList<String?>?>() {}.type)
    }

    /**
     * Example: a list of "a" and null becomes ["a",null], which fromString reads back as two
     * entries with the second one null.
     */
    @TypeConverter
    fun fromArrayList(list: ArrayList<String?>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromFramRatioChild(list: ArrayList<FrameImages>): String {
        return Gson().toJson(list)
    }

    /**
     * Gson fills each FrameImages by reflection, matching JSON keys to field names.
     */
    @TypeConverter
    fun fromStringFramesRatioChild(value: String): ArrayList<FrameImages> {
        // Without this TypeToken subclass the element type would be erased, and Gson would build
        // generic maps instead of FrameImages objects.
        val listType =
            object : TypeToken<ArrayList<FrameImages?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromFramesLatestImages(list: ArrayList<FramesLatestImages>): String {
        return Gson().toJson(list)
    }

    /**
     * This is the same round trip as for FrameImages, here for FramesLatestImages, and the Type is
     * built anew on each call.
     */
    @TypeConverter fun fromStringFramesLatestImages(value: String): ArrayList<FramesLatestImages> {
        val listType: Type = object : TypeToken<ArrayList<FramesLatestImages?>?>() {}.type
        return Gson().fromJson( value, listType )
    }


    @TypeConverter
    fun fromLiveAdsChild(list: ArrayList<LiveAdsChild>): String {
        return Gson().toJson(list)
    }

    @TypeConverter fun fromStringLiveAdsChild(value: String): ArrayList<LiveAdsChild> {
        val listType: Type = object : TypeToken<ArrayList<LiveAdsChild?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun fromFilterAssets(list: ArrayList<FilterAssets>): String {
        return Gson().toJson(list)
    }

    @TypeConverter fun fromStringFilterAssets(value: String): ArrayList<FilterAssets> {
        val listType: Type = object : TypeToken<ArrayList<FilterAssets?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    /**
     * Null elements are written as JSON null and read back as null entries.
     */
    @TypeConverter
    fun fromSnapcialVipSkuDetails(list: ArrayList<SnapcialVipSkuDetails?>): String {
        return Gson().toJson(list)
    }

    @TypeConverter fun fromStringSnapcialVipSkuDetails(value: String): ArrayList<SnapcialVipSkuDetails?> {
        val listType: Type = object : TypeToken<ArrayList<SnapcialVipSkuDetails?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    /**
     * Handles a single object, not a list, so text holding a JSON array instead makes Gson throw.
     */
    @TypeConverter fun fromJsonFrameModel(value: String): FrameModel? {
        val listType: Type = object : TypeToken<FrameModel?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun toJsonFrameModel(value: FrameModel): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun fromSnapcialDescriptionDetails(list: ArrayList<Description?>): String {
        return Gson().toJson(list)
    }

    @TypeConverter fun fromStringDescriptionDetails(value: String): ArrayList<Description?> {
        val listType: Type = object : TypeToken<ArrayList<Description?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter fun fromJsonTextBgLabel(value: String): ArrayList<TextBgLabelModel?> {
        val listType: Type = object : TypeToken<ArrayList<TextBgLabelModel?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun toJsonTextBgLabel(value: ArrayList<TextBgLabelModel?>): String {
        return Gson().toJson(value)
    }

    @TypeConverter fun fromJsonImageLayersModel(value: String): ArrayList<ImageLayersModel?> {
        val listType: Type = object : TypeToken<ArrayList<ImageLayersModel?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun toJsonImageLayersModel(value: ArrayList<ImageLayersModel>): String {
        return Gson().toJson(value)
    }

    /**
     * Keys match field names, so renaming a TemplateModel field without a serialized-name
     * annotation leaves that value unset when older rows are read.
     */
    @TypeConverter fun fromJsonTemplateModel(value: String): TemplateModel {
        val listType: Type = object : TypeToken<TemplateModel?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun toJsonTemplateModel(value: TemplateModel): String {
        return Gson().toJson(value)
    }

    @TypeConverter fun fromJsonLayoutTextModel(value: String): ArrayList<LayoutTextModel> {
        val listType: Type = object : TypeToken<ArrayList<LayoutTextModel?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun toJsonLayoutTextModel(value: ArrayList<LayoutTextModel>): String {
        return Gson().toJson(value)
    }

    /**
     * An empty list is stored as [] and reads back as an empty list.
     */
    @TypeConverter fun fromJsonAssetImages(value: String): ArrayList<Data> {
        val listType: Type = object : TypeToken<ArrayList<Data?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun toJsonAssetImages(value: ArrayList<Data>): String {
        return Gson().toJson(value)
    }

    @TypeConverter fun fromJsonMaskImages(value: String): ArrayList<MaskModel> {
        val listType: Type = object : TypeToken<ArrayList<MaskModel?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    @TypeConverter
    fun toJsonMaskImages(value: ArrayList<MaskModel>): String {
        return Gson().toJson(value)
    }

    @TypeConverter fun fromJsonPoint(value: String): ArrayList<PointModel> {
        val listType: Type = object : TypeToken<ArrayList<PointModel?>?>() {}.type
        return Gson().fromJson( value, listType )
    }

    /**
     * Paired with fromJsonPoint above, and both use a JSON array of PointModel objects.
     */
    @TypeConverter
    fun toJsonPoint(value: ArrayList<PointModel>): String {
        return Gson().toJson(value)
    }

}
