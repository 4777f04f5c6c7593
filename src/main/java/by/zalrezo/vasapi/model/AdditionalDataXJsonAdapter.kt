/*
 * Converts AdditionalDataX to and from a JSON object with one key, contract, and hands the list
 * itself to a list-of-strings adapter obtained from Moshi. fromJson walks the object's keys and
 * records in a bitmask whether contract was seen. If it was, fromJson calls the plain constructor;
 * if not, it calls Kotlin's default-argument constructor, which is found by reflection and cached
 * in constructorRef. toJson writes the contract name followed by the list's value.
 */
package by.zalrezo.vasapi.model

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
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contract")

    @Volatile
    private var constructorRef: Constructor<AdditionalDataX>? = null

    override fun fromJson(reader: JsonReader): AdditionalDataX {
        reader.beginObject()
        // Each set bit means the matching parameter was absent and takes its default, so starting
        // at -1 marks every parameter as absent.
        var mask = -1
        var contract: List<String>? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Clearing bit 0 marks contract as present, even when its JSON value is null.
                    val updatedMask: Int = mask and 1.inv()
                    mask = updatedMask
                    contract = nullableListOfStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, meaning contract was read, so the plain constructor
        // applies.
        if (mask == -2) {
            return AdditionalDataX(
                contract = contract
            )
        } else {
            // The constructor is looked up once and then reused; concurrent first calls may each
            // look it up, which only repeats the work.
            val constructor: Constructor<AdditionalDataX> = constructorRef ?: AdditionalDataX::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(contract, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdditionalDataX?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("contract")
            nullableListOfStringAdapter.toJson(writer, value_.contract)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        // 37 is the length of GeneratedJsonAdapter(AdditionalDataX).
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("AdditionalDataX").append(')').toString()
    }
}
