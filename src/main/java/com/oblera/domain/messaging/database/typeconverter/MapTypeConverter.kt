package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * A message's typeAttributes (a String map) stored as a JSON object in the `typeAttributes`
 * column; null stays NULL, bad stored JSON is logged and read back as null.
 */
object MapTypeConverter {

    @JvmStatic
    @TypeConverter
    fun mapFromString(value: String?): Map<String, String>? =
        value?.let {
            try {
                GSON.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "mapFromString: JsonSyntaxException %s", it)
                null
            }
        }

    @JvmStatic
    @TypeConverter
    fun stringFromMap(map: Map<String, String?>?): String? = map?.let { GSON.toJson(it) }

    /** A conversation's itemCustomParameters: a NULL or bad column reads back as an empty map. */
    @JvmStatic
    fun mutableMapFromString(value: String?): MutableMap<String, String?> =
        value?.let {
            try {
                GSON.fromJson<MutableMap<String, String?>>(it, object : TypeToken<MutableMap<String, String?>>() {}.type)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "mutableMapFromString: JsonSyntaxException %s", it)
                null
            }
        } ?: mutableMapOf()
}
