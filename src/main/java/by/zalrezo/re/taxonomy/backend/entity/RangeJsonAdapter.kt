/*
 * Reads and writes Range as a flat JSON object of five nullable integers, using one boxed-integer
 * adapter from the given Moshi for every field. Values are collected into locals while the keys
 * are scanned and then passed to the constructor by position, so the argument order must follow
 * Range's declaration.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
    private val options: JsonReader.Options = JsonReader.Options.of("step", "lower", "upper", "default_lower",
            "default_upper")
    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null reads as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "step")

    /**
     * The capacity 27 equals the length of the built text: 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Range").append(')')
    }

    override fun fromJson(reader: JsonReader): Range {
        var step: Int? = null
        var lower: Int? = null
        var upper: Int? = null
        var default_lower: Int? = null
        var default_upper: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> step = nullableIntAdapter.fromJson(reader)
                1 -> lower = nullableIntAdapter.fromJson(reader)
                2 -> upper = nullableIntAdapter.fromJson(reader)
                3 -> default_lower = nullableIntAdapter.fromJson(reader)
                4 -> default_upper = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required: the input {"step":5,"lower":0} yields Range(5, 0, null, null,
        // null).
        return Range(step, lower, upper, default_lower, default_upper)
    }

    override fun toJson(writer: JsonWriter, value: Range?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        nullableIntAdapter.toJson(writer, value.step)
        writer.name("lower")
        nullableIntAdapter.toJson(writer, value.lower)
        writer.name("upper")
        nullableIntAdapter.toJson(writer, value.upper)
        writer.name("default_lower")
        nullableIntAdapter.toJson(writer, value.default_lower)
        writer.name("default_upper")
        nullableIntAdapter.toJson(writer, value.default_upper)
        writer.endObject()
    }
}
