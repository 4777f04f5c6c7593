/*
 * Room converters that store MessageTemplate lists, or a single template, as JSON text through the
 * shared GSON instance. Null or malformed text reads as an empty list, and the parse error is
 * logged.
 */
package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate

import timber.log.Timber

class MessageTemplateListConverter private constructor(private val gson: Gson) {
  /**
   * Room can construct this no-argument form itself, and it supplies GSON.
   */
  constructor() : this(GSON)

  @TypeConverter
  fun listFromString(v: String?): List<MessageTemplate> {
    return v?.let {
      // The TypeToken carries the element type, so Gson builds MessageTemplate objects rather than
      // maps.
      val listType = object : TypeToken<List<MessageTemplate>>() {}.type
      try {
        gson.fromJson<List<MessageTemplate>>(it, listType)
      }
      catch (e: JsonSyntaxException) {
        Timber.e(e, "listFromString: JsonSyntaxException %s", it)
        emptyList<MessageTemplate>()
      }
    } ?: emptyList()
  }

  @TypeConverter
  fun stringFromList(list: List<MessageTemplate>?): String? {
    return list?.let { gson.toJson(it) }
  }

  @TypeConverter
  fun stringFromObject(messageTemplate: MessageTemplate?): String? {
    return messageTemplate?.let { gson.toJson(it) }
  }
}
