package com.oblera.domain.messaging.database.typeconverter

import androidx.room.TypeConverter
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.oblera.domain.messaging.database.model.AttachmentModel
import java.io.File
import timber.log.Timber

/**
 * A message's attachments stored as a JSON list in the `attachments` column (id, contentType,
 * remotePath, localPath, status, updateAt of each). The cached File of an attachment is not stored:
 * it is rebuilt from localPath. Bad stored JSON is logged and read back as no attachments.
 */
class AttachmentListConverter private constructor(private val gson: Gson) {
  constructor() : this(ATTACHMENT_GSON)

  @TypeConverter
  fun listFromString(v: String?): List<AttachmentModel>? {
    return v?.let {
      val listType = object : TypeToken<List<AttachmentModel>>() {}.type
      try {
        gson.fromJson<List<AttachmentModel>>(it, listType)
      } catch (e: JsonSyntaxException) {
        Timber.e(e, "listFromString: JsonSyntaxException %s", it)
        null
      }
    }
  }

  @TypeConverter
  fun stringFromList(list: List<AttachmentModel>?): String? {
    return list?.let { gson.toJson(it) }
  }

  private companion object {
    val ATTACHMENT_GSON: Gson = GsonBuilder()
      .setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.declaredClass == File::class.java
        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
      })
      .create()
  }
}
