package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.oblera.domain.messaging.model.ConversationAlert
import timber.log.Timber

/**
 * A conversation's alerts stored as a JSON list in the `conversationAlertList` column. Bad stored
 * JSON is logged and read back as an empty list, so a row never fails to load.
 */
class ConversationAlertListConverter private constructor(private val gson: Gson) {
  constructor() : this(GSON)

  @TypeConverter
  fun listFromString(v: String?): MutableList<ConversationAlert> {
    return v?.let {
      val listType = object : TypeToken<List<ConversationAlert>>() {}.type
      try {
        gson.fromJson<List<ConversationAlert>>(it, listType)?.toMutableList()
      } catch (e: JsonSyntaxException) {
        Timber.e(e, "listFromString: JsonSyntaxException %s", it)
        null
      }
    } ?: mutableListOf()
  }

  @TypeConverter
  fun stringFromList(list: List<ConversationAlert>?): String = gson.toJson(list.orEmpty())
}
