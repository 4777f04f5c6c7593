/*
 * Reads and writes SyveTraResponse as a JSON object whose only known key is user_data. The nested
 * object is handed to a UserData adapter taken from the Moshi instance, and unknown keys are
 * skipped.
 */
package syvetra.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class SyveTraResponse(
 *   userData: syvetra.remote.UserData?
 * )
 * ```
 */
public class SyveTraResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyveTraResponse>() {
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SyveTraResponse").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("user_data")

  private val nullableUserDataAdapter: JsonAdapter<UserData?> =
      moshi.adapter(UserData::class.java, emptySet(), "userData")

  public override fun fromJson(reader: JsonReader): SyveTraResponse {
    var userData: UserData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike activated in SyveTra, user_data is optional: if it is absent, userData stays
        // null, and if it repeats, the last value wins.
        0 -> userData = nullableUserDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // {"other":1} yields SyveTraResponse(userData = null).
    reader.endObject()
    return SyveTraResponse(
        userData = userData
    )
  }

  /**
   * Always writes the user_data name and passes userData to the nested adapter, even when it is
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: SyveTraResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_data")
    nullableUserDataAdapter.toJson(writer, value_.userData)
    writer.endObject()
  }
}
