/*
 * Moshi adapter for AdditionalDataX built like the AdditionalData one. Only contract is
 * recognised. Its presence is tracked in mask0, which chooses between direct construction and the
 * reflective defaults constructor kept in constructorRef. toJson always writes the single contract
 * key.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalDataXJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalDataX>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contract")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "contract")

    /**
     * Volatile cache for the reflective lookup, so it normally runs once per adapter instance
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<AdditionalDataX>? = null

    override fun fromJson(reader: JsonReader): AdditionalDataX {
        var contract: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the unknown value as the next token and
                    // break the following selectName.
                    reader.skipValue()
                }
                0 -> {
                    contract = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 0 was cleared, meaning contract appeared; for example, {} leaves
        // mask0 at -1.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AdditionalDataX(
                contract = contract
            )
        } else {
            // Passing mask0 tells the synthetic constructor which parameters to default; bit 0 set
            // means contract was missing.
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
            val localConstructor: Constructor<AdditionalDataX> =
              this.constructorRef ?: AdditionalDataX::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                contract,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdditionalDataX?) {
        // Rejects null instead of writing it; callers needing nulls wrap with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contract")
        nullableListOfStringAdapter.toJson(writer, value.contract)
        writer.endObject()
    }

    /**
     * 37 is the length of GeneratedJsonAdapter(AdditionalDataX).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AdditionalDataX").append(')')
    }
}
