/*
 * Converts PaidCabinetCategory to and from a JSON object with the keys "id" and "name", using Long
 * and String adapters taken from Moshi at construction. Reading walks the object's keys and
 * records in a bitmask which properties it saw. That mask then picks either the plain constructor
 * or a defaults constructor, which is looked up by reflection and cached in a volatile field.
 * Writing emits both keys in a fixed order.
 */
package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PaidCabinetCategory].
 */
@StabilityInferred(parameters = 0)
public class PaidCabinetCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<PaidCabinetCategory>() {
    /**
     * The order of the keys fixes the indices that selectName returns: 0 for "id", 1 for "name",
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "name")

    @Volatile
    private var constructorRef: Constructor<PaidCabinetCategory>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaidCabinetCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): PaidCabinetCategory {
        var id: Long? = 0L
        var name: String? = null
        // All bits set means every property still needs its default value. Reading "id" clears bit
        // 0 and reading "name" clears bit 1. If a key repeats, its later value overwrites the
        // earlier one.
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
                    // An explicit JSON null throws the exception from Util.unexpectedNull instead
                    // of falling back to the default value.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

		// Both bits are cleared only when both keys appeared. For {"id":5} the mask is 0xFFFFFFFE,
		// so the else branch runs, and bit 1 tells Kotlin's synthetic defaults constructor to use
		// the default for name.
		return if (mask0 == 0xFFFFFFFC.toInt()) {
		    @Suppress("UNCHECKED_CAST")
			PaidCabinetCategory(
				id = id!!,
				name = name as String,
			)
		} else {
		    // Concurrent first calls may each look up the constructor, which only repeats the same
		    // work.
		    val localConstructor: Constructor<PaidCabinetCategory> = this.constructorRef ?:
		            PaidCabinetCategory::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
		                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
		                this.constructorRef = it
		            }
		    localConstructor.newInstance(
		            id,
		            name,
		            mask0,
		            null
		    )
		}
    }

    /**
     * Because toJson rejects null, callers need nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PaidCabinetCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
