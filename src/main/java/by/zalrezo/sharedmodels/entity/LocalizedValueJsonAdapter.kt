/*
 * Reads and writes LocalizedValue as a JSON object with optional string values under "by" and
 * "ru", using one nullable string adapter for both. The init block prepares the key options and
 * that adapter before either method runs. fromJson accepts the keys in any order and skips others,
 * and toJson names "by" then "ru".
 */
package by.zalrezo.sharedmodels.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalizedValueJsonAdapter(moshi: Moshi) : JsonAdapter<LocalizedValue>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    init {
        val `by`="by"
        val ru="ru"
        options= JsonReader.Options.of(`by`,ru)
        val emptySet = emptySet<Annotation>()
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet, "by")
    }

    override fun fromJson(reader: JsonReader): LocalizedValue? {
        var valueBy: String? = null
        var valueRu:String?=null
        reader.beginObject()
        while (reader.hasNext())
        {
            // Indices follow the Options.of order, 0 for "by" and 1 for "ru"; a key seen twice
            // keeps its last value, and an absent key leaves its value null.
            when (reader.selectName(options)) {
                0 -> {
                    valueBy = nullableStringAdapter.fromJson(reader)
                }
                1-> {
                    valueRu = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The unknown name is still pending after selectName, so skipName has to come
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalizedValue(valueBy,valueRu)

    }




    override fun toJson(writer: JsonWriter, value_: LocalizedValue?) {
        if(value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("by")
        // If the writer does not serialize nulls, a null value here drops its key from the output.
        nullableStringAdapter.toJson(writer, value_.by);
        writer.name("ru")
        nullableStringAdapter.toJson(writer, value_.ru);
        writer.endObject()
    }
    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("LocalizedValue").append(')').toString()

    }
}
