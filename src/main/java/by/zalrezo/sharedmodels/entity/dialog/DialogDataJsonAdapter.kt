/*
 * Converts DialogData objects to and from JSON. fromJson reads up to five optional keys in any
 * order and records in a bitmask which of them appeared. It then builds the object directly when
 * all five were seen, or through a cached reflective constructor, so that absent keys take their
 * declared defaults. toJson always writes all five keys.
 */
package by.zalrezo.sharedmodels.entity.dialog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DialogDataJsonAdapter(moshi: Moshi) : JsonAdapter<DialogData>() {
    /**
     * selectName indices 0 to 4 follow this order and map to mask bits 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "body", "button",
            "positive_button")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val nullableDialogButtonAdapter: JsonAdapter<DialogButton?> =
            moshi.adapter(DialogButton::class.java, emptySet(), "positiveButton")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; simultaneous first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<DialogData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DialogData").append(')')
    }

    override fun fromJson(reader: JsonReader): DialogData {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var negativeButton: String? = null
        var positiveButton: DialogButton? = null
        reader.beginObject()
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // means that parameter takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0; the branches below clear bits 1 through 4 in turn (values 2,
                    // 4, 8, 16), and an explicit null still counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    negativeButton = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    positiveButton = nullableDialogButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DialogData(
                id = id,
                title = title,
                body = body,
                negativeButton = negativeButton,
                positiveButton = positiveButton
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: DialogData::class.java.getDeclaredConstructor(
                String::class.java, // kotlin.String?
                String::class.java, // kotlin.String?
                String::class.java, // kotlin.String?
                String::class.java, // kotlin.String?
                DialogButton::class.java, // by.zalrezo.sharedmodels.entity.dialog.DialogButton?
                Int::class.javaPrimitiveType!!, // kotlin.Int
                Util.DEFAULT_CONSTRUCTOR_MARKER // kotlin.jvm.internal.DefaultConstructorMarker?
            ).also { this.constructorRef = it }
            // Seven slots: the five values, the mask, and the marker argument that the looked-up
            // signature requires.
            val parameters = arrayOfNulls<Any?>(7)
            parameters[0] = id
            parameters[1] = title
            parameters[2] = body
            parameters[3] = negativeButton
            parameters[4] = positiveButton
            // The mask tells the constructor which of the first five slots to replace with
            // defaults.
            parameters[5] = mask0
            parameters[6] = null
            // The spread order must match the parameter types looked up above, or the call fails.
            constructor.newInstance(*parameters)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DialogData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("button")
        // negativeButton is written under "button", the same key fromJson reads it from, so the
        // JSON round-trips.
        nullableStringAdapter.toJson(writer, value_.negativeButton)
        writer.name("positive_button")
        nullableDialogButtonAdapter.toJson(writer, value_.positiveButton)
        writer.endObject()
    }
}
