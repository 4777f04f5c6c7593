/*
 * Reads and writes AdvertInsertionData as a JSON object, with the ad_id key mapped to the id
 * property. Only ad_id is enforced: a null or absent value fails. For paycode and pending_slot,
 * both a JSON null and a missing key leave the property null.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertInsertionDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AdvertInsertionData>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"ad_id",
		"paycode",
		"pending_slot"
	)

	/**
	 * The primitive long type is requested for the required id, while the boxed types on the next
	 * lines give adapters that accept JSON null.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
	private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "paycode")
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pendingSlot")

	/**
	 * Capacity 41 matches the result length: 21 characters of prefix, 19 for the class name and
	 * one closing bracket.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("AdvertInsertionData").append(')')
	}

	override fun fromJson(reader: JsonReader): AdvertInsertionData {
		var id: Long? = null
		var paycode: Long? = null
		var pendingSlot: Boolean? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> id = longAdapter.fromJson(reader)
				?: throw Util.unexpectedNull("id", "ad_id", reader)
				1 -> paycode = nullableLongAdapter.fromJson(reader)
				2 -> pendingSlot = nullableBooleanAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AdvertInsertionData(
			id = id ?: throw Util.missingProperty("id", "ad_id", reader),
			paycode = paycode,
			pendingSlot = pendingSlot
		)
	}

	override fun toJson(writer: JsonWriter, value: AdvertInsertionData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("ad_id")
		longAdapter.toJson(writer, value.id)
		writer.name("paycode")
		// A null paycode is written as a null value, and whether the key stays in the output
		// depends on the writer's serializeNulls setting.
		nullableLongAdapter.toJson(writer, value.paycode)
		writer.name("pending_slot")
		nullableBooleanAdapter.toJson(writer, value.pendingSlot)
		writer.endObject()
	}
}
