/*
 * Converts ActionParams to and from a JSON object, passing each value to a String adapter that the
 * Moshi instance supplies at construction. Reading matches keys against a fixed option list and
 * fills local slots. It builds the object only after the closing brace is consumed, so a missing
 * key fails only once the whole object has been read, while a JSON null fails as soon as it is
 * met.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionParamsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ActionParams>() {
	/**
	 * The key order here fixes the indices that selectName returns: 0 is device and 1 is source.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"device",
		"source"
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device")

	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("ActionParams").append(')')
	}

	override fun fromJson(reader: JsonReader): ActionParams {
		var device: String? = null
		var source: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> device = stringAdapter.fromJson(reader)
				?: throw Util.unexpectedNull("device", "device", reader)
				1 -> source = stringAdapter.fromJson(reader)
				?: throw Util.unexpectedNull("source", "source", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ActionParams(
			device = device ?: throw Util.missingProperty("device", "device", reader),
			source = source ?: throw Util.missingProperty("source", "source", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ActionParams?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("device")
		stringAdapter.toJson(writer, value.device)
		writer.name("source")
		stringAdapter.toJson(writer, value.source)
		writer.endObject()
	}
}
