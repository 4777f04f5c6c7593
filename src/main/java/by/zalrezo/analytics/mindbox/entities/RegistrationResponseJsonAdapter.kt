/*
 * Reads and writes RegistrationResponse as a JSON object whose installationId, hubName and
 * connectionString keys are all required strings. fromJson collects each known key into a local,
 * skips the rest and builds the object only after endObject. toJson writes the three keys in a
 * fixed order through one shared string adapter.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationResponse>() {
  /**
   * Indexes 0, 1 and 2 here match the branches of the when in fromJson, so reordering these names
   * means reordering those branches; selectName gives -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("installationId", "hubName",
      "connectionString")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "installationId")

  override
      fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RegistrationResponse").append(')') }

  override fun fromJson(reader: JsonReader): RegistrationResponse {
    var installationId: String? = null
    var hubName: String? = null
    var connectionString: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null fails at once, before the rest of the object is read,
        // while a repeated key just overwrites the earlier value.
        0 -> installationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("installationId", "installationId", reader)
        1 -> hubName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hubName", "hubName", reader)
        2 -> connectionString = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("connectionString", "connectionString", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so an absent key is reported here; for example
    // {"hubName":"a","connectionString":"b"} fails on installationId.
    return RegistrationResponse(
        installationId = installationId ?: throw Util.missingProperty("installationId",
            "installationId", reader),
        hubName = hubName ?: throw Util.missingProperty("hubName", "hubName", reader),
        connectionString = connectionString ?: throw Util.missingProperty("connectionString",
            "connectionString", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installationId")
    stringAdapter.toJson(writer, value_.installationId)
    writer.name("hubName")
    stringAdapter.toJson(writer, value_.hubName)
    writer.name("connectionString")
    stringAdapter.toJson(writer, value_.connectionString)
    writer.endObject()
  }
}
