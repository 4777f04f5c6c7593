/*
 * Room converters that store IntegrationContext lists, or a single context, as JSON text through
 * the shared GSON instance. Null or malformed text reads as an empty list, and the parse error is
 * logged.
 */
package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext

import timber.log.Timber

class IntegrationContextListConverter private constructor(private val gson: Gson) {
  /**
   * Room can construct this no-argument form itself, and it supplies GSON.
   */
  constructor() : this(GSON)

  @TypeConverter
  fun listFromString(v: String?): List<IntegrationContext> {
    return v?.let {
      // The TypeToken carries the element type, so Gson builds IntegrationContext objects rather
      // than maps.
      val listType = object : TypeToken<List<IntegrationContext>>() {}.type
      try {
        gson.fromJson<List<IntegrationContext>>(it, listType)
      }
      catch (e: JsonSyntaxException) {
        Timber.e(e, "listFromString: JsonSyntaxException %s", it)
        emptyList<IntegrationContext>()
      }
    } ?: emptyList()
  }

  @TypeConverter
  fun stringFromList(list: List<IntegrationContext>?): String? {
    return list?.let { gson.toJson(it) }
  }

  @TypeConverter
  fun stringFromObject(integrationContext: IntegrationContext?): String? {
    return integrationContext?.let { gson.toJson(it) }
  }
}
