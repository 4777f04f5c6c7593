/*
 * Converts the fashion block JSON object to and from FashionBlockResponse with Moshi, mapping
 * main_title and brand_title onto mainTitle and brandTitle. Delegate adapters are fetched from
 * Moshi once, at construction: one LocalizedValue adapter serves both titles, and three list
 * adapters handle tabs, cards and brands. Keys may come in any order and unknown keys are ignored,
 * but all five properties are required and must be non-null.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FashionBlockResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FashionBlockResponse>() {
    /**
     * selectName returns a key's position in this list, from 0 for main_title to 4 for brands, and
     * the when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("main_title", "brand_title", "tabs", "cards", "brands")
    /**
     * Shared by main_title and brand_title, since both are LocalizedValue.
     */
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "mainTitle")
    private val listOfFashionTabAdapter: JsonAdapter<List<FashionTab>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FashionTab::class.java), emptySet(), "tabs")
    private val listOfFashionCardAdapter: JsonAdapter<List<FashionCard>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FashionCard::class.java), emptySet(), "cards")
    private val listOfFashionBrandAdapter: JsonAdapter<List<FashionBrand>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FashionBrand::class.java), emptySet(), "brands")

    /**
     * Values are held in nullable locals until the object ends. A key repeated in the object
     * overwrites its earlier value, and required keys are checked only after endObject.
     */
    override fun fromJson(reader: JsonReader): FashionBlockResponse {
        reader.beginObject()
        var mainTitle: LocalizedValue? = null
        var brandTitle: LocalizedValue? = null
        var tabs: List<FashionTab>? = null
        var cards: List<FashionCard>? = null
        var brands: List<FashionBrand>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key, for example "extra":1, yields -1. Both its name and its
                    // whole value must be consumed before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, with an error naming both mainTitle and
                    // main_title.
                    mainTitle = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainTitle", "main_title", reader)
                }
                1 -> {
                    brandTitle = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandTitle", "brand_title", reader)
                }
                2 -> {
                    tabs = listOfFashionTabAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabs", "tabs", reader)
                }
                3 -> {
                    cards = listOfFashionCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
                }
                4 -> {
                    brands = listOfFashionBrandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader)
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared. The first missing key, in this
        // order, is the one reported.
        return FashionBlockResponse(
                mainTitle = mainTitle ?: throw Util.missingProperty("mainTitle", "main_title", reader),
                brandTitle = brandTitle ?: throw Util.missingProperty("brandTitle", "brand_title", reader),
                tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
                cards = cards ?: throw Util.missingProperty("cards", "cards", reader),
                brands = brands ?: throw Util.missingProperty("brands", "brands", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FashionBlockResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main_title")
        localizedValueAdapter.toJson(writer, value_.mainTitle)
        writer.name("brand_title")
        localizedValueAdapter.toJson(writer, value_.brandTitle)
        writer.name("tabs")
        listOfFashionTabAdapter.toJson(writer, value_.tabs)
        writer.name("cards")
        listOfFashionCardAdapter.toJson(writer, value_.cards)
        writer.name("brands")
        listOfFashionBrandAdapter.toJson(writer, value_.brands)
        writer.endObject()
    }

    /**
     * 42 is the exact length of the result: 21 prefix characters, 20 for FashionBlockResponse and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FashionBlockResponse").append(')')
    }
}
