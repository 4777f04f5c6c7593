/*
 * Reads and writes AdditionalData for Moshi. fromJson looks only for the contract key and skips
 * every other name with its value. mask0 records whether contract was seen, and that picks between
 * the plain constructor and Kotlin's defaults constructor. The defaults constructor is looked up
 * by reflection once and cached in constructorRef.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contract")

    /**
     * A parameterized List<String> type is built so Moshi resolves an adapter for string elements
     * rather than a raw list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "contract")

    @Volatile
    private var constructorRef: Constructor<AdditionalData>? = null

    override fun fromJson(reader: JsonReader): AdditionalData {
        var contract: List<String>? = null
        // All bits start set; reading contract clears bit 0, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contract = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so contract was present; an object without it leaves
        // -1 and takes the defaults path.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AdditionalData(
                contract = contract
            )
        } else {
            // The synthetic constructor's parameters are the list, the mask and a marker; a set
            // bit 0 makes contract fall back to its default.
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
            val localConstructor: Constructor<AdditionalData> =
              this.constructorRef ?: AdditionalData::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                contract,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdditionalData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // contract is written even when null, so the key is always emitted.
        writer.name("contract")
        nullableListOfStringAdapter.toJson(writer, value.contract)
        writer.endObject()
    }

    /**
     * 36 matches the length of GeneratedJsonAdapter(AdditionalData).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AdditionalData").append(')')
    }
}
