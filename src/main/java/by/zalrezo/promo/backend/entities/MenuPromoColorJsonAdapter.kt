/*
 * Converts MenuPromoColor to and from a JSON object with the keys color and colorNight, both
 * handled by one string adapter. Reading fails if either key is absent or holds null, and any
 * other key is skipped together with its value. Writing always emits both keys in the same order.
 */
package by.zalrezo.promo.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuPromoColorJsonAdapter(moshi: Moshi) : JsonAdapter<MenuPromoColor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color", "colorNight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): MenuPromoColor? {
        var color: String? = null
        var colorNight: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so the branch numbers must follow the
            // order given to Options.of; -1 means an unknown key.
            when (reader.selectName(options)) {
                0 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)

                1 -> colorNight = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("colorNight", "colorNight", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the whole object is consumed, so a duplicate key simply overwrites
        // the earlier value.
        return MenuPromoColor(
            color = color ?: throw Util.missingProperty("color", "color", reader),
            colorNight = colorNight ?: throw Util.missingProperty("colorNight", "colorNight", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuPromoColor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)

        writer.name("colorNight")
        stringAdapter.toJson(writer, value_.colorNight)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MenuPromoColor").append(')')
    }
}
