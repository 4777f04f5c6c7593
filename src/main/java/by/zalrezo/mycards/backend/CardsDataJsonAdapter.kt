/*
 * Reads and writes CardsData as a JSON object with one "cards" key, leaving the list itself to a
 * Moshi List<Card> adapter. fromJson records in a bit mask whether the key appeared. It then calls
 * either the plain constructor or Kotlin's default-argument constructor, which it finds by
 * reflection once and caches.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CardsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<CardsData>? = null

    override fun fromJson(reader: JsonReader): CardsData {
        var cards: List<Card>? = null
        // Each bit still set marks a property absent from the JSON, to be filled with its default.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards = nullableListOfCardAdapter.fromJson(reader)
                    // An explicit JSON null still clears bit 0. A repeated key overwrites cards
                    // and clears the same bit again.
                    _mask0 = _mask0 and 0x01.inv()
                }

                -1 -> {
                    // Any name outside options is skipped together with its value, so extra keys
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, so this branch runs only when "cards" was
        // present.
        return if (_mask0 == 0xfffffffe.toInt()) {
            CardsData(
                cards = cards
            )
        } else {
            // Here the mask is still -1, so the default-argument constructor uses the declared
            // default of null; the trailing null fills the marker parameter.
            val localConstructor: Constructor<CardsData> = this.constructorRef ?: CardsData::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                cards,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardsData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cards")
        // The key is always written; a null list is kept or dropped according to the writer's
        // serializeNulls setting.
        nullableListOfCardAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CardsData").append(')')
    }
}
