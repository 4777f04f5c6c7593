/*
 * Converts BookingFilterContent to and from JSON, handing each property to a Moshi adapter chosen
 * by its type. fromJson records in a bit mask which of the nine keys appeared. If all of them did,
 * it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor
 * reflectively, so that absent properties take their declared defaults. That constructor is looked
 * up on first need and cached in a volatile field shared across calls. toJson writes the nine keys
 * in a fixed order.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingFilterContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingFilterContent>() {
    /**
     * The index of each name is both its when branch in fromJson and its mask bit: index n clears
     * bit 1 shl n, so bbox at index 8 clears 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("suggest", "selectedDates",
            "guests", "apartmentType", "priceRange", "isSuperHos", "isMapMove", "temporaryTitle",
            "bbox")

    private val nullableBookingSuggestAdapter: JsonAdapter<BookingSuggest?> =
            moshi.adapter(BookingSuggest::class.java, emptySet(), "suggest")

    private val nullableRangeAdapter: JsonAdapter<Range?> = moshi.adapter(Range::class.java,
            emptySet(), "selectedDates")

    /**
     * The boxed Integer class is used because a parameterized Java type cannot take primitive
     * arguments.
     */
    private val mapOfIntIntAdapter: JsonAdapter<Map<Int, Int>> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, Integer::class.java, Integer::class.java), emptySet(), "guests")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "apartmentType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSuperHos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "temporaryTitle")

    private val nullableBBoxAdapter: JsonAdapter<BBox?> = moshi.adapter(BBox::class.java,
            emptySet(), "bbox")

    /**
     * Volatile lets one thread see a constructor cached by another. If two threads race, both look
     * it up and store the same constructor, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<BookingFilterContent>? = null

    override fun fromJson(reader: JsonReader): BookingFilterContent {
        var suggest: BookingSuggest? = null
        var selectedDates: Range? = null
        var guests: Map<Int, Int>? = null
        var apartmentType: Int? = null
        var priceRange: Range? = null
        // These starting values do not reach the result for absent keys, because the set mask bit
        // makes the defaults constructor replace them.
        var isSuperHos: Boolean = false
        var isMapMove: Boolean = false
        var temporaryTitle: String? = null
        var bbox: BBox? = null
        // All bits start set. Each key that is read clears its bit, and any bit still set tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    suggest = nullableBookingSuggestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // An explicit JSON null is kept and clears the bit, so it replaces the default
                    // Range(null, null); only an absent key yields that default.
                    selectedDates = nullableRangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    // guests may be absent, which gives the empty-map default, but an explicit
                    // null throws because the property is non-nullable.
                    guests = mapOfIntIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guests",
                        "guests", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    apartmentType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    priceRange = nullableRangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    isSuperHos = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuperHos",
                        "isSuperHos", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    isMapMove = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMapMove",
                        "isMapMove", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    temporaryTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    bbox = nullableBBoxAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the nine bits 0x1 through 0x100 from -1 leaves 0xfffffe00. If only bbox is
        // missing, mask0 is 0xffffff00, which does not match, so the reflective path runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BookingFilterContent(
                suggest = suggest,
                selectedDates = selectedDates,
                guests = guests as Map<Int, Int>,
                apartmentType = apartmentType,
                priceRange = priceRange,
                isSuperHos = isSuperHos,
                isMapMove = isMapMove,
                temporaryTitle = temporaryTitle,
                bbox = bbox
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BookingFilterContent> = this.constructorRef ?:
                    BookingFilterContent::class.java.getDeclaredConstructor(BookingSuggest::class.java,
                    Range::class.java, Map::class.java, Integer::class.java, Range::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, BBox::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the nine parameters in order, then mask0, then null for the
            // marker parameter. getDeclaredConstructor throws if the parameter list of
            // BookingFilterContent changes without a matching change to this lookup.
            localConstructor.newInstance(
                suggest,
                selectedDates,
                guests,
                apartmentType,
                priceRange,
                isSuperHos,
                isMapMove,
                temporaryTitle,
                bbox,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws here; nullable values must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BookingFilterContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggest")
        // Whether a null property is written as null or dropped together with its name depends on
        // the writer's serializeNulls setting.
        nullableBookingSuggestAdapter.toJson(writer, value_.suggest)
        writer.name("selectedDates")
        nullableRangeAdapter.toJson(writer, value_.selectedDates)
        writer.name("guests")
        mapOfIntIntAdapter.toJson(writer, value_.guests)
        writer.name("apartmentType")
        nullableIntAdapter.toJson(writer, value_.apartmentType)
        writer.name("priceRange")
        nullableRangeAdapter.toJson(writer, value_.priceRange)
        writer.name("isSuperHos")
        booleanAdapter.toJson(writer, value_.isSuperHos)
        writer.name("isMapMove")
        booleanAdapter.toJson(writer, value_.isMapMove)
        writer.name("temporaryTitle")
        nullableStringAdapter.toJson(writer, value_.temporaryTitle)
        writer.name("bbox")
        nullableBBoxAdapter.toJson(writer, value_.bbox)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BookingFilterContent").append(')')
    }
}
