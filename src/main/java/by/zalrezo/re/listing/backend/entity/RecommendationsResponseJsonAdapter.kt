/*
 * Converts RecommendationsResponse to and from JSON. The constructor resolves three field adapters
 * from Moshi. fromJson walks the object once and fills one local per known key, then builds the
 * response from whatever it found, so absent keys stay null and no key is required. toJson writes
 * the three keys back in a fixed order.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi JSON adapter for RecommendationsResponse: "ads", "account_settings" and
 * "generated_timestamp".
 */
class RecommendationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationsResponse>() {
    /**
     * The fromJson branches match on this index order: ads is 0, account_settings is 1 and
     * generated_timestamp is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ads", "account_settings", "generated_timestamp")

    /**
     * A parameterized List<Advert> type makes Moshi supply a list adapter that reads each element
     * through the Advert adapter.
     */
    private val nullableListOfAdvertAdapter: JsonAdapter<List<Advert>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Advert::class.java), emptySet(), "adverts")

    private val nullableAccountSettingsAdapter: JsonAdapter<AccountSettings?> =
        moshi.adapter(AccountSettings::class.java, emptySet(), "accountSettings")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "generatedTimestamp")

    /**
     * A key repeated in the input overwrites the earlier value, because each branch reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): RecommendationsResponse {
        var adverts: List<Advert>? = null
        var accountSettings: AccountSettings? = null
        var generatedTimestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> adverts = nullableListOfAdvertAdapter.fromJson(reader)
                1 -> accountSettings = nullableAccountSettingsAdapter.fromJson(reader)
                2 -> generatedTimestamp = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendationsResponse(
            adverts = adverts,
            accountSettings = accountSettings,
            generatedTimestamp = generatedTimestamp
        )
    }

    /**
     * Writing null throws, so wrap this adapter with nullSafe() wherever a null response has to be
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ads")
        nullableListOfAdvertAdapter.toJson(writer, value_.adverts)
        writer.name("account_settings")
        nullableAccountSettingsAdapter.toJson(writer, value_.accountSettings)
        writer.name("generated_timestamp")
        nullableStringAdapter.toJson(writer, value_.generatedTimestamp)
        writer.endObject()
    }

    /**
     * The capacity of 47 only presizes the builder. The text produced is
     * GeneratedJsonAdapter(RecommendationsResponse).
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RecommendationsResponse").append(')')
    }
}
