/*
 * Converts NewsData to and from JSON by hand, mapping the keys next and messages onto nextPage and
 * newsNotifications. fromJson accepts the fields in any order and hands each value to a String or
 * List adapter created once from the Moshi instance. It checks the required list before
 * constructing the object, while toJson writes both keys in a fixed order.
 */
package by.zalrezo.news.base.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NewsDataJsonAdapter(moshi: Moshi) : JsonAdapter<NewsData>() {
  /**
   * Option indices follow this order: 0 is next and 1 is messages, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("next", "messages")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nextPage")

  private val listOfNewsNotificationBEAdapter: JsonAdapter<List<NewsNotificationBE>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsNotificationBE::class.java),
      emptySet(), "newsNotifications")

  public override fun fromJson(reader: JsonReader): NewsData {
    var nextPage: String? = null
    var newsNotifications: List<NewsNotificationBE>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nextPage = nullableStringAdapter.fromJson(reader)
        // A messages key whose value is null fails at once, while next may be null.
        1 -> newsNotifications = listOfNewsNotificationBEAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newsNotifications", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If messages never appeared, the read fails with a missing-property error, so {"next":"a"}
    // alone throws.
    return NewsData(
        nextPage = nextPage,
        newsNotifications = newsNotifications ?: throw Util.missingProperty("newsNotifications",
            "messages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next")
    // next is written even when it is null; whether the null actually appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.nextPage)
    writer.name("messages")
    listOfNewsNotificationBEAdapter.toJson(writer, value_.newsNotifications)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NewsData").append(')')
  }
}
