/*
 * Reads and writes CardsData as an object with one "cards" key, decoding the list through a
 * List<Card> adapter built from the given Moshi. fromJson uses a one-bit mask to choose between
 * the direct constructor when the key is present and a cached defaults constructor when it is
 * absent. Other keys are skipped. toJson writes only "cards".
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")
    private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java),
        emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<CardsData>? = null

    override fun fromJson(reader: JsonReader): CardsData {
        var cards: List<Card>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cards = nullableListOfCardAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so "cards" was present (possibly as null) and the value is
        // passed directly.
        if (mask == -2) {
            return CardsData(cards = cards)
        } else {
            val localConstructorRef = this.constructorRef
            val constructorToUse : Constructor<CardsData>
            if (localConstructorRef == null) {
                // The Kotlin List parameter is looked up under the Java List type, followed by the
                // int mask and the marker type.
                constructorToUse = CardsData::class.java.getDeclaredConstructor(MutableList::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorToUse
            } else {
                constructorToUse = localConstructorRef
            }
            // Here the mask is still -1, so the constructor ignores the null passed for cards and
            // applies its default.
            return constructorToUse.newInstance(cards, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CardsData").append(')')
    }
}
