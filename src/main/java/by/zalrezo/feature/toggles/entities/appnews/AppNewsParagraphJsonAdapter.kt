/*
 * Reads and writes AppNewsParagraph as a JSON object with keys "text" and "position", passing each
 * value to a child adapter taken from Moshi. Reading skips unknown keys and requires a non-null
 * text. A bit mask records whether position appeared; when it did not, the result is built through
 * a cached reflective constructor so that position gets its Kotlin default.
 */
package by.zalrezo.feature.toggles.entities.appnews

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class AppNewsParagraphJsonAdapter(moshi: Moshi) : JsonAdapter<AppNewsParagraph>() {
    /**
     * selectName returns 0 for "text", 1 for "position" and -1 for any other key, which matches
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "position")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(),
                "text")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<AppNewsParagraph>? = null

    override fun toString(): String {
        // The capacity of 38 is 21 characters of prefix, 16 of class name and 1 closing
        // parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("AppNewsParagraph").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AppNewsParagraph {

        var text: LocalizedValue? = null

        var position: Int? = null
        // Bit 1 (value 2) stays set until position is read; a set bit later tells the synthetic
        // constructor to use position's default.
        var mask1: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {

                                    text = localizedValueAdapter.fromJson(reader)
                    // An explicit JSON null for text fails here, while an absent key fails after
                    // the loop with a missing-property error.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }

                }
                1 -> {

                                    position = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -3

                }
                -1 -> {
                                    // Unknown name, skip it.
                                    reader.skipName()
                                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With both keys present the mask is -1 and -3 = -3, so the primary constructor is called
        // directly; without position it stays -1 and the reflective path runs.
        if (mask1 == -3) {
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }

            return AppNewsParagraph(
                text,
                position
            )
        } else {
            // The synthetic constructor takes the two values, the mask and a marker. It is looked
            // up once and kept in constructorRef, and a concurrent first call can only repeat the
            // lookup.
            val localConstructor: Constructor<AppNewsParagraph>? = this.constructorRef
                    ?: AppNewsParagraph::class.java.getDeclaredConstructor(LocalizedValue::class.java,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }

            return localConstructor!!.newInstance(
                    text,
                    position, mask1,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppNewsParagraph?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        localizedValueAdapter.toJson(writer, value_.text)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.endObject()
    }
}
