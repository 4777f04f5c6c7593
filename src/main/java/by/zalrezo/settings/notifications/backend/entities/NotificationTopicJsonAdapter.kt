/*
 * Reads and writes NotificationTopic as a JSON object with the keys display_title, sub_title and
 * channels, handing each value to a Moshi adapter fetched once at construction. fromJson matches
 * keys by their position in options, skips unknown keys and tracks in mask0 whether sub_title
 * appeared. When it did, the plain constructor runs; otherwise a constructor taking a mask and a
 * marker is looked up by reflection, cached in constructorRef and called with the mask so subTitle
 * gets its default. toJson writes every property in a fixed order.
 */
package by.zalrezo.settings.notifications.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NotificationTopicJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationTopic>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_title", "sub_title", "channels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subTitle")

  private val listOfNotificationChannelAdapter:
      JsonAdapter<List<NotificationChannel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationChannel::class.java),
      emptySet(), "channels")

  @Volatile
  private var constructorRef: Constructor<NotificationTopic>? = null

  override fun fromJson(reader: JsonReader): NotificationTopic? {
    var title: String? = null
    var subTitle: String? = null
    var channels: List<NotificationChannel>? = null
    // Each set bit marks a parameter that still has to take its default; bit 1 (value 2) belongs
    // to subTitle, so -1 means sub_title was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "display_title", reader)
          }
        }
        1 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, since an explicit null still
          // counts as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channels = listOfNotificationChannelAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("channels", "channels", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was present, so the primary constructor is enough.
    if (mask0 == 0xfffffffd.toInt()) {
      return NotificationTopic(
          title = title ?: throw Util.missingProperty("title", "display_title", reader),
          subTitle = subTitle,
          channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
      )
    }

    // Example: {"display_title":"A","channels":[]} leaves mask0 at -1, so this path runs and the
    // constructor fills subTitle with its default null.
    var constructorRefVal = constructorRef
    if (constructorRefVal == null) {
      constructorRefVal = NotificationTopic::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRefVal
    }
    return constructorRefVal.newInstance(
        title ?: throw Util.missingProperty("title", "display_title", reader),
        subTitle,
        channels ?: throw Util.missingProperty("channels", "channels", reader),
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: NotificationTopic?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sub_title")
    nullableStringAdapter.toJson(writer, value.subTitle)
    writer.name("channels")
    listOfNotificationChannelAdapter.toJson(writer, value.channels)
    writer.endObject()
  }

  /**
   * The capacity of 39 is exactly the length of GeneratedJsonAdapter(NotificationTopic).
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NotificationTopic").append(')') }
}
