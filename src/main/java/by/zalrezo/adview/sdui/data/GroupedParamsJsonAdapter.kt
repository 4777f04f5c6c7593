/*
 * Reads and writes GroupedParams as a JSON object with the keys root and metadata. Each value goes
 * to the adapter the Moshi instance supplies for its type. Both fields are nullable, so an absent
 * key or a JSON null leaves the field null, and unknown keys are skipped.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GroupedParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupedParams>() {
  /**
   * The order here sets the indexes selectName returns: 0 for root, 1 for metadata and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("root", "metadata")

  private val nullableRootUiComponentAdapter: JsonAdapter<RootUiComponent?> =
      moshi.adapter(RootUiComponent::class.java, emptySet(), "root")

  private val nullableMetadataAdapter: JsonAdapter<Metadata?> =
      moshi.adapter(Metadata::class.java, emptySet(), "metadata")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("GroupedParams").append(')')
  }

  override fun fromJson(reader: JsonReader): GroupedParams {
    var root: RootUiComponent? = null
    var metadata: Metadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key such as "version" is skipped together with its whole value, nested
          // objects included.
          reader.skipName()
          reader.skipValue()
        }
        0 -> root = nullableRootUiComponentAdapter.fromJson(reader)
        1 -> metadata = nullableMetadataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Fields whose keys never appeared stay null, which matches the constructor defaults; for a
    // repeated key the last value wins.
    return GroupedParams(
        root = root,
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupedParams?) {
    // A null value is rejected here; to write a nullable GroupedParams, wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("root")
    nullableRootUiComponentAdapter.toJson(writer, value_.root)
    writer.name("metadata")
    nullableMetadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
