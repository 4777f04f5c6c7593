/*
 * Moshi adapter that maps MultiProductBody to and from a JSON object whose only key, "ads", holds
 * a list of longs. Unknown keys are skipped on read, and ads must be present and non-null.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiProductBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MultiProductBody>() {

	private val options: JsonReader.Options = JsonReader.Options.of("ads")

	/**
	 * The element type is boxed Long because list elements must be objects.
	 */
	private val listOfLongAdapter: JsonAdapter<List<Long>> =
	    moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
	    emptySet(), "adId")

	override fun fromJson(reader: JsonReader): MultiProductBody {
		var adId: List<Long>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit null for ads throws here, and a missing ads throws
					// missingProperty after the loop, so either case fails.
					adId = listOfLongAdapter.fromJson(reader) ?:
					    throw Util.unexpectedNull("adId", "ads", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return MultiProductBody(
				adId = adId ?: throw Util.missingProperty("adId", "ads", reader)
		)
	}

	/**
	 * A null value throws instead of being written as JSON null.
	 */
	override fun toJson(writer: JsonWriter, value: MultiProductBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("ads")
		listOfLongAdapter.toJson(writer, value.adId)
		writer.endObject()
	}

	/**
	 * Capacity 38 is the length of "GeneratedJsonAdapter(MultiProductBody)".
	 */
	override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("MultiProductBody").append(')') }
}
