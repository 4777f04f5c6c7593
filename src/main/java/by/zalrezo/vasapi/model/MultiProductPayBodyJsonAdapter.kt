/*
 * Moshi adapter for MultiProductPayBody, using the JSON keys ads, product_id and selected_gateway.
 * fromJson accepts keys in any order and skips unknown ones. It lets ads be null or missing, but
 * product_id and selected_gateway must be present and non-null. No field has a default, so the
 * constructor is called directly. toJson writes the three keys in a fixed order and hands nested
 * values to adapters taken from the Moshi instance.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiProductPayBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MultiProductPayBody>() {

	/**
	 * Positions in this list map to cases 0, 1 and 2 in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("ads", "product_id",
	    "selected_gateway")

	private val nullableListOfAdAdapter: JsonAdapter<List<Ad>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Ad::class.java), emptySet(), "ads")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "productId")

	private val selectedGatewayAdapter: JsonAdapter<SelectedGateway> =
			moshi.adapter(SelectedGateway::class.java, emptySet(), "selectedGateway")

	override fun fromJson(reader: JsonReader): MultiProductPayBody {
		var ads: List<Ad>? = null
		var productId: String? = null
		var selectedGateway: SelectedGateway? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A null and a missing ads give the same result: ads stays null.
				0 -> ads = nullableListOfAdAdapter.fromJson(reader)
				1 -> {
					// An explicit null throws unexpectedNull here; a missing key is caught after
					// the loop by missingProperty.
					productId = stringAdapter.fromJson(reader) ?:
					    throw Util.unexpectedNull("productId", "product_id", reader)
				}
				2 -> {
					selectedGateway = selectedGatewayAdapter.fromJson(reader) ?:
					    throw Util.unexpectedNull("selectedGateway", "selected_gateway", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"ads":[],"product_id":"x"} reaches this point without a gateway and throws
		// missingProperty for selectedGateway.
		return MultiProductPayBody(
				ads = ads,
				productId = productId ?: throw Util.missingProperty("productId", "product_id",
	    reader),
				selectedGateway = selectedGateway ?: throw Util.missingProperty("selectedGateway",
	    "selected_gateway", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: MultiProductPayBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// ads is written even when it is null.
		writer.beginObject()
		writer.name("ads")
		nullableListOfAdAdapter.toJson(writer, value.ads)
		writer.name("product_id")
		stringAdapter.toJson(writer, value.productId)
		writer.name("selected_gateway")
		selectedGatewayAdapter.toJson(writer, value.selectedGateway)
		writer.endObject()
	}

	/**
	 * Capacity 41 is the length of "GeneratedJsonAdapter(MultiProductPayBody)".
	 */
	override fun toString(): String = buildString(41) {
			append("GeneratedJsonAdapter(").append("MultiProductPayBody").append(')') }
}
