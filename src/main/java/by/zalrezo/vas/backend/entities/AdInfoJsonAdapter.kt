/*
 * Converts JSON objects to AdInfo and back with Moshi. fromJson matches each name against options
 * by index, reads the value with a shared nullable adapter, and clears that field's bit in mask0.
 * The final mask decides whether the plain constructor or Kotlin's defaults constructor builds the
 * result. toJson writes all four keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdInfo>() {
    /**
     * Index order must match the when branches in fromJson (0 category, 1 id, 2 media_id, 3
     * subject), or values land in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "id", "media_id",
            "subject")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "category")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Filled on first use; volatile so other threads see the stored constructor, and racing first
     * calls only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdInfo>? = null

    override fun fromJson(reader: JsonReader): AdInfo {
        var category: Long? = null
        var id: String? = null
        var mediaId: String? = null
        var subject: String? = null
        // Bit i stays set until parameter i is read, so set bits mark absent keys; an explicit
        // JSON null still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would meet a value
                    // where it expects a name.
                    reader.skipValue()
                }
                0 -> {
                    category = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    mediaId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key appeared; with only id and subject, -1 & ~2 &
        // ~8 = 0xfffffff5 takes the else branch.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AdInfo(
                category = category,
                id = id,
                mediaId = mediaId,
                subject = subject
            )
        } else {
            // Each mask bit still set makes its parameter take its declared default; the trailing
            // marker is passed as null.
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
            val localConstructor: Constructor<AdInfo> = this.constructorRef ?:
                    AdInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                category,
                id,
                mediaId,
                subject,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdInfo?) {
        if (value == null) {
            // Nulls are rejected here, so nullable callers need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableLongAdapter.toJson(writer, value.category)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("media_id")
        nullableStringAdapter.toJson(writer, value.mediaId)

        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)

        writer.endObject()
    }

    /**
     * 28 is the exact length of GeneratedJsonAdapter(AdInfo).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdInfo").append(')')
    }
}
