/*
 * Maps AdvertInsertionFormData to and from JSON, linking ad_metadata to parametersData and
 * account_metadata to accountMetadata. Nested values go through adapters that the Moshi instance
 * supplies at construction, one for ParameterData and one for a list of strings. Both fields are
 * required. A JSON null fails as soon as it is read, and a missing key fails after the object
 * closes.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.taxonomy.backend.entity.ParameterData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdvertInsertionFormDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AdvertInsertionFormData>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"ad_metadata",
		"account_metadata"
	)

	private val parameterDataAdapter: JsonAdapter<ParameterData> =
		moshi.adapter(ParameterData::class.java, emptySet(), "parametersData")
	/**
	 * Types.newParameterizedType builds the List<String> type, so Moshi supplies a collection
	 * adapter that converts each element as a String.
	 */
	private val listOfStringAdapter: JsonAdapter<List<String>> =
		moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "accountMetadata")

	/**
	 * Capacity 45 is exact: 21 characters of prefix, 23 for the class name and one bracket.
	 */
	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("AdvertInsertionFormData").append(')')
	}

	override fun fromJson(reader: JsonReader): AdvertInsertionFormData {
		var parametersData: ParameterData? = null
		var accountMetadata: List<String>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> parametersData = parameterDataAdapter.fromJson(reader)
				?: throw Util.unexpectedNull("parametersData", "ad_metadata", reader)
				1 -> accountMetadata = listOfStringAdapter.fromJson(reader)
				?: throw Util.unexpectedNull("accountMetadata", "account_metadata", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AdvertInsertionFormData(
			parametersData = parametersData ?: throw Util.missingProperty("parametersData", "ad_metadata", reader),
			accountMetadata = accountMetadata ?: throw Util.missingProperty("accountMetadata", "account_metadata", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: AdvertInsertionFormData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("ad_metadata")
		parameterDataAdapter.toJson(writer, value.parametersData)
		writer.name("account_metadata")
		listOfStringAdapter.toJson(writer, value.accountMetadata)
		writer.endObject()
	}
}
