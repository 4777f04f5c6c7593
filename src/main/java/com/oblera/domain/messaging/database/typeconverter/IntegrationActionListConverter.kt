/*
 * Room converters that store IntegrationAction lists, or a single action, as JSON text through the
 * shared GSON instance. Null or malformed text reads as an empty list, and the parse error is
 * logged.
 */
package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenlelia.messaging.core.integration.data.model.IntegrationAction

import timber.log.Timber

class IntegrationActionListConverter private constructor(private val gson: Gson) {
  /**
   * Room can construct this no-argument form itself, and it supplies GSON.
   */
  constructor() : this(GSON)

  @TypeConverter
  fun listFromString(v: String?): List<IntegrationAction> {
    return v?.let {
      // The TypeToken carries the element type, so Gson builds IntegrationAction objects rather
      // than maps.
      val listType = object : TypeToken<List<IntegrationAction>>() {}.type
      try {
        gson.fromJson<List<IntegrationAction>>(it, listType)
      }
      catch (e: JsonSyntaxException) {
        Timber.e(e, "listFromString: JsonSyntaxException %s", it)
        emptyList<IntegrationAction>()
      }
    } ?: emptyList()
  }

  @TypeConverter
  fun stringFromList(list: List<IntegrationAction>?): String? {
    return list?.let { gson.toJson(it) }
  }

  @TypeConverter
  fun stringFromObject(integrationAction: IntegrationAction?): String? {
    return integrationAction?.let { gson.toJson(it) }
  }
}
