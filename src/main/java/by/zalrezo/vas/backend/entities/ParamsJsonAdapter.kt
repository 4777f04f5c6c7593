/*
 * Converts Params to and from a JSON object. fromJson walks the object once, reading each of the
 * ten known keys through one of three delegates and clearing that key's bit in a mask. When every
 * key appeared it calls the Params constructor directly. Otherwise it passes the mask to the
 * Kotlin defaults constructor, looked up once by reflection and kept in constructorRef, so missing
 * keys take their declared defaults. toJson writes all ten keys in the same order each time.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.sharedmodels.moshi.StringBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    /**
     * Positions here are the indexes selectName returns and the mask bit numbers in fromJson;
     * reordering one without the others mixes up fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "is_popular",
            "color",
            "color_night",
            "icon",
            "icon_night",
            "selection_color",
            "selection_color_night",
            "bump",
            "vip",
            "highlight",
        )

    /**
     * Requested with a StringBoolean instance as qualifier, so the Moshi instance needs an adapter
     * registered for that qualifier when this adapter is built.
     */
    private val booleanAtStringBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            setOf(StringBoolean()),
            "isPopular",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "color",
        )

    /**
     * The boxed Integer type lets JSON null map to null; bump, vip and highlight all share this
     * delegate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "bump",
        )

    @Volatile
    private var constructorRef: Constructor<Params>? = null // Lazy initialization of internal constructorRef

    override fun fromJson(reader: JsonReader): Params? {
        // This is a placeholder until is_popular is read; if the key is absent its bit stays set
        // and the constructor substitutes the default.
        var isPopular0: Boolean = false
        reader.beginObject()

        var color0: String? = null
        var colorNight: String? = null
        var icon0: String? = null
        var iconNight: String? = null
        var selectionColor: String? = null
        var selectionColorNight: String? = null
        var bump0: Int? = null
        var vip0: Int? = null
        var highlight0: Int? = null

        // Each property read clears its bit; -1024 means all ten were present
        var defaultMask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key gets -1 from selectName; its name and value are skipped, not
                    // stored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the other keys, is_popular must not be JSON null: a null from the
                    // delegate throws a JsonDataException naming the property, the key and the
                    // reader's path.
                    isPopular0 = this.booleanAtStringBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPopular", "is_popular", reader)
                    defaultMask0 = defaultMask0 and (1 shl 0).inv()
                }
                1 -> {
                    color0 = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 1).inv()
                }
                2 -> {
                    colorNight = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 2).inv()
                }
                3 -> {
                    icon0 = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 3).inv()
                }
                4 -> {
                    iconNight = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 4).inv()
                }
                5 -> {
                    selectionColor = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 5).inv()
                }
                6 -> {
                    selectionColorNight = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 6).inv()
                }
                7 -> {
                    bump0 = this.nullableIntAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 7).inv()
                }
                8 -> {
                    vip0 = this.nullableIntAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 8).inv()
                }
                9 -> {
                    highlight0 = this.nullableIntAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 9).inv()
                }
                else -> Unit
            }
        }

        reader.endObject()

        // -1024 is -1 with bits 0 to 9 cleared, so this branch runs only when all ten keys
        // appeared at least once.
        if (defaultMask0 == -1024) {
            return Params(
                isPopular = isPopular0,
                color = color0,
                colorNight = colorNight,
                icon = icon0,
                iconNight = iconNight,
                selectionColor = selectionColor,
                selectionColorNight = selectionColorNight,
                bump = bump0,
                vip = vip0,
                highlight = highlight0,
            )
        }
        // Example: JSON with only color and vip clears bits 1 and 8, giving -1 and not 258, which
        // is -259; the other eight parameters then take their declared defaults, so isPopular is
        // false and the rest null.
        var cachedOrderConstructor = constructorRef
        if (null == cachedOrderConstructor) {
            // These types must match the Params constructor exactly: primitive boolean first,
            // boxed Integers for the nullable ints, then primitive int for the mask and the marker
            // class.
            cachedOrderConstructor =
                Params::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        }
        // The trailing null fills the marker parameter.
        return cachedOrderConstructor.newInstance(
            isPopular0,
            color0,
            colorNight,
            icon0,
            iconNight,
            selectionColor,
            selectionColorNight,
            bump0,
            vip0,
            highlight0,
            defaultMask0,
            null,
        )
    }

    /**
     * Throws for a null Params instead of writing JSON null; each property is written even when
     * null, and the writer decides whether null members appear.
     */
    override fun toJson(writer: JsonWriter, value: Params?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_popular")
        this.booleanAtStringBooleanAdapter.toJson(writer, value.isPopular)
        writer.name("color")
        this.nullableStringAdapter.toJson(writer, value.color)
        writer.name("color_night")
        this.nullableStringAdapter.toJson(writer, value.colorNight)
        writer.name("icon")
        this.nullableStringAdapter.toJson(writer, value.icon)
        writer.name("icon_night")
        this.nullableStringAdapter.toJson(writer, value.iconNight)
        writer.name("selection_color")
        this.nullableStringAdapter.toJson(writer, value.selectionColor)
        writer.name("selection_color_night")
        this.nullableStringAdapter.toJson(writer, value.selectionColorNight)
        writer.name("bump")
        this.nullableIntAdapter.toJson(writer, value.bump)
        writer.name("vip")
        this.nullableIntAdapter.toJson(writer, value.vip)
        writer.name("highlight")
        this.nullableIntAdapter.toJson(writer, value.highlight)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${Params::class.java.simpleName})"
}
