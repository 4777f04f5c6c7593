/*
 * Room converters that store a list of strings as a JSON array. Null, empty or malformed text
 * reads as an empty list, with parse failures logged.
 */
package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import timber.log.Timber

class ListOfStringTypeConverter {
  @TypeConverter
  fun listFromString(value: String?): List<String> {
    if (value != null && value.isNotEmpty()) {
      val listType = object : TypeToken<List<String>>() {}.type
      try {
        return GSON.fromJson(value, listType)
      }
      catch (e: JsonSyntaxException) {
        // Falls through to the empty list below instead of rethrowing.
        Timber.e(e, "JsonSyntaxException with: $value")
      }
    }
    return listOf()
  }

  @TypeConverter
  fun stringFromList(list: List<String>?): String {
    // A null list is stored as "[]", so this converter never writes null.
    return list?.run { GSON.toJson(this) } ?: "[]"
  }
}
