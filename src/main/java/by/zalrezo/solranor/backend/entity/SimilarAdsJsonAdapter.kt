/*
 * Reads and writes SimilarAds as a JSON object whose only key is count, using a nullable Long
 * adapter taken from the supplied Moshi. fromJson records in a bitmask which fields appeared, and
 * from that mask it picks either the plain constructor or a cached defaults constructor. toJson
 * always writes the count key.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SimilarAdsJsonAdapter(moshi: Moshi) : JsonAdapter<SimilarAds>() {
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SimilarAds").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<SimilarAds>? = null

    override fun fromJson(reader: JsonReader): SimilarAds {
        var count: Long? = null
        // Each set bit marks a parameter that was absent and should take its constructor default.
        // Starting at -1 marks every parameter absent, and reading count clears bit 0 even when
        // its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    count = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With count present the mask is 0xfffffffe and the plain constructor runs. For an empty
        // object {} the mask stays -1 and is passed to the defaults constructor, so count takes
        // its declared default.
        return if (mask0 == 0xfffffffe.toInt()) {
            SimilarAds(
                count = count
            )
        } else {
            // The defaults constructor is found by reflection once and cached in the volatile
            // field. Two threads racing here only repeat the same lookup.
            val localConstructor: Constructor<SimilarAds> = this.constructorRef ?:
                SimilarAds::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                count,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SimilarAds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableLongAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
