/*
 * Reads and writes ImageBannerData as a JSON object with the string keys title, body and price,
 * using Moshi's String adapter for each value. fromJson fills three nullable locals while it scans
 * keys in any order and then builds the object, so the constructor only ever receives non-null
 * values.
 */
package by.zalrezo.re.banner.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageBannerDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageBannerData>() {
	/**
	 * Indices 0, 1 and 2 match the when branches in fromJson, so reordering these names changes
	 * which field each key fills.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "price")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java, emptySet(),
		"title"
	)

	override fun toString(): String =
		StringBuilder(37).append("GeneratedJsonAdapter(").append("ImageBannerData").append(')')
			.toString()

	override fun fromJson(reader: JsonReader): ImageBannerData {
		var title: String? = null
		var body: String? = null
		var price: String? = null
		reader.beginObject()
		// If a key appears twice, the later value overwrites the earlier one.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null throws at once instead of being treated as a missing key.
				0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"title", "title",
					reader
				)
				1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"body", "body",
					reader
				)
				2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"price", "price",
					reader
				)
				-1 -> {
					// Both the name and the value of an unknown key are skipped, so extra JSON
					// fields are tolerated.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A required key that is absent from the object throws missingProperty, which names that
		// key.
		return ImageBannerData(
			title ?: throw Util.missingProperty("title", "title", reader),
			body ?: throw Util.missingProperty("body", "body", reader),
			price ?: throw Util.missingProperty("price", "price", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ImageBannerData?) {
		// Writes the keys in the fixed order title, body, price, and a null value throws unless
		// the adapter is wrapped with nullSafe.
		if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		writer.name("body")
		stringAdapter.toJson(writer, value.body)
		writer.name("price")
		stringAdapter.toJson(writer, value.price)
		writer.endObject()
	}
}
