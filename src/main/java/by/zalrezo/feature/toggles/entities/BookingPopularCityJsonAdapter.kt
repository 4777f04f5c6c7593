/*
 * Reads and writes BookingPopularCity as a JSON object with the keys id, name, fullName, image and
 * gtsu, using adapters obtained once from the given Moshi instance. fromJson puts each recognised
 * key into a local, rejects an explicit JSON null for any of the five keys, and rejects an absent
 * id, name, fullName or image. It then builds the object either through the primary constructor
 * or, by reflection, through a synthetic default-argument constructor chosen by a bit mask. The
 * reflected constructor is cached in a volatile field. toJson writes the five keys in a fixed
 * order and refuses a null value.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingPopularCityJsonAdapter(moshi: Moshi) : JsonAdapter<BookingPopularCity>() {
    /**
     * The key order here sets the indices that selectName returns, so the when branches below must
     * match it: id is 0 and gtsu is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "fullName", "image", "gtsu")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * This one adapter is shared by name and fullName.
     */
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    /**
     * This one adapter is shared by image and gtsu.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * fromJson fills this the first time the synthetic constructor is needed, and later calls
     * reuse it; it is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<BookingPopularCity>? = null

    /**
     * Capacity 40 is the exact length of the result: 21 characters for the prefix, 18 for the type
     * name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BookingPopularCity").append(')')
    }

    override fun fromJson(reader: JsonReader): BookingPopularCity {
        reader.beginObject()
        // Starts with every bit set; only the gtsu branch changes it.
        var mask = -1
        var id: Int? = null
        var name: LocalizedValue? = null
        var fullName: LocalizedValue? = null
        var image: String? = null
        var gtsu: String? = null
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed yet, so both the name and its value
                    // must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    fullName = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "fullName", reader)
                }
                3 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                4 -> {
                    gtsu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gtsu", "gtsu", reader)
                    // 0xffffffef is -17, which is -1 with the bit of value 16 (position 4, the
                    // slot of gtsu) cleared; it is assigned rather than and-ed because no other
                    // branch touches the mask.
                    mask = 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask == 0xffffffef.toInt()) {
            return BookingPopularCity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                gtsu = gtsu as String
            )
        } else {
            // Synthetic constructor that fills in defaults for the bits still set in the mask
            val localConstructor: Constructor<BookingPopularCity> = this.constructorRef ?: BookingPopularCity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                LocalizedValue::class.java,
                LocalizedValue::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing mask and null fill the synthetic constructor's extra int parameter and
            // marker parameter; a missing id, name, fullName or image still throws before the
            // call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                gtsu,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookingPopularCity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value_.id)
            writer.name("name")
            localizedValueAdapter.toJson(writer, value_.name)
            writer.name("fullName")
            localizedValueAdapter.toJson(writer, value_.fullName)
            writer.name("image")
            stringAdapter.toJson(writer, value_.image)
            writer.name("gtsu")
            stringAdapter.toJson(writer, value_.gtsu)
            writer.endObject()
        }
    }
}
