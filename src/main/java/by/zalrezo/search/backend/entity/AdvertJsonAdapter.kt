/*
 * Converts an Advert to and from a JSON object whose keys are the snake_case names held in
 * options. The constructor asks the given Moshi once for a delegate adapter per field type, and
 * both directions reuse those delegates. fromJson matches each key to its index in options,
 * decodes the value into a local, and builds the Advert only after the closing brace. toJson
 * writes every key back in the same order as options. When reading, five keys are required: ad_id,
 * ad_parameters, account_id, account_parameters and images. The others stay null when they are
 * absent or given as JSON null.
 */
package by.zalrezo.search.backend.entity

import by.zalrezo.re.core.backend.entity.PaidServices
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.search.backend.entity.Parameter as AdParameter
import by.zalrezo.search.moshi.annotations.PriceCurrency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import org.threeten.bp.ZonedDateTime

@Suppress("DEPRECATION")
class AdvertJsonAdapter(moshi: Moshi) : JsonAdapter<Advert>() {
    /**
     * Each key's position here is the number matched by fromJson's when branches, so selectName
     * returns 8 for "images". Inserting or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "list_time", "paid_services", "ad_parameters", "account_id", "account_parameters", "list_id", "message_id", "images", "price_usd", "price_eur", "price_byn", "remuneration_type", "company_ad", "phone", "category", "subject", "body", "type", "ad_link", "phone_hidden", "currency")

    /**
     * This adapter is requested for the primitive long type and is shared by the two required ids,
     * ad_id and account_id. The last argument of each lookup names the property for Moshi's error
     * messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "listTime")

    private val nullablePaidServicesAdapter: JsonAdapter<PaidServices?> = moshi.adapter(PaidServices::class.java, emptySet(), "paidServices")

    /**
     * One list adapter serves both ad_parameters and account_parameters, because both hold the
     * same Parameter element type, imported under the alias AdParameter.
     */
    private val listOfParameterAdapter: JsonAdapter<List<AdParameter>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdParameter::class.java), emptySet(), "internalParameters")

    /**
     * Unlike longAdapter, this uses the boxed Long type, because list_id may be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "listId")

    /**
     * Shared by message_id and every other optional string key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "messageId")

    private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")

    /**
     * The three Price lookups differ only in the PriceCurrency qualifier, so Moshi can return a
     * separate Price adapter for USD, EUR and BYN. Each price key must go through the adapter with
     * its own currency.
     */
    private val nullablePriceAtPriceCurrencyAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, setOf(PriceCurrency(currency = Price.Currency.USD)), "priceUsd")

    private val nullablePriceAtPriceCurrencyAdapter_: JsonAdapter<Price?> = moshi.adapter(Price::class.java, setOf(PriceCurrency(currency = Price.Currency.EUR)), "priceEur")

    private val nullablePriceAtPriceCurrencyAdapter__: JsonAdapter<Price?> = moshi.adapter(Price::class.java, setOf(PriceCurrency(currency = Price.Currency.BYN)), "priceByn")

    /**
     * Shared by company_ad and phone_hidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCompanyAdvert")

    /**
     * Every local starts as null, so after the loop the code can tell a key that never appeared
     * from one that did. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Advert {
        reader.beginObject()

        var id: Long? = null

        var listTime: ZonedDateTime? = null

        var paidServices: PaidServices? = null

        var parameters: List<AdParameter>? = null

        var accountId: Long? = null

        var accountParameters: List<AdParameter>? = null

        var listId: Long? = null

        var messageId: String? = null

        var images: List<Image>? = null
        var priceUsd: Price? = null
        var priceEur: Price? = null
        var priceByn: Price? = null

        var renumerationType: String? = null
        var isCompanyAdvert: Boolean? = null
        var phone: String? = null
        var category: String? = null
        var subject: String? = null
        var body: String? = null
        var type: String? = null
        var adLink: String? = null
        var phoneHidden: Boolean? = null

        var currency: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                // A required key given an explicit null fails here with the exception built by
                // Util.unexpectedNull. This is separate from the missing-key check made when the
                // Advert is built.
                0 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "ad_id", reader)

                1 -> listTime = nullableZonedDateTimeAdapter.fromJson(reader)

                2 -> paidServices = nullablePaidServicesAdapter.fromJson(reader)

                3 -> parameters = listOfParameterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("internalParameters", "ad_parameters", reader)

                4 -> accountId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountId", "account_id", reader)

                5 -> accountParameters = listOfParameterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("internalAccountParameters", "account_parameters", reader)

                // Optional keys end up null both when absent and when given as JSON null.
                6 -> listId = nullableLongAdapter.fromJson(reader)
                7 -> messageId = nullableStringAdapter.fromJson(reader)

                8 -> images = listOfImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("images", "images", reader)

                9 -> priceUsd = nullablePriceAtPriceCurrencyAdapter.fromJson(reader)
                10 -> priceEur = nullablePriceAtPriceCurrencyAdapter_.fromJson(reader)
                11 -> priceByn = nullablePriceAtPriceCurrencyAdapter__.fromJson(reader)
                12 -> renumerationType = nullableStringAdapter.fromJson(reader)
                13 -> isCompanyAdvert = nullableBooleanAdapter.fromJson(reader)
                14 -> phone = nullableStringAdapter.fromJson(reader)
                15 -> category = nullableStringAdapter.fromJson(reader)
                16 -> subject = nullableStringAdapter.fromJson(reader)
                17 -> body = nullableStringAdapter.fromJson(reader)
                18 -> type = nullableStringAdapter.fromJson(reader)
                19 -> adLink = nullableStringAdapter.fromJson(reader)
                20 -> phoneHidden = nullableBooleanAdapter.fromJson(reader)
                21 -> currency = nullableStringAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before construction, which leaves the reader positioned
        // after this object for whatever the caller reads next.
        reader.endObject()

        // A required local that is still null means its key never appeared. The checks run in
        // argument order (id, internalParameters, accountId, internalAccountParameters, images),
        // so only the first missing key is reported. Note that parameters maps to
        // internalParameters and accountParameters maps to internalAccountParameters.
        return Advert(
                id = id ?: throw Util.missingProperty("id", "ad_id", reader),
                listTime = listTime,
                paidServices = paidServices,
                internalParameters = parameters ?: throw Util.missingProperty("internalParameters", "ad_parameters", reader),
                accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
                internalAccountParameters = accountParameters ?: throw Util.missingProperty("internalAccountParameters", "account_parameters", reader),
                listId = listId,
                messageId = messageId,
                images = images ?: throw Util.missingProperty("images", "images", reader),
                priceUsd = priceUsd,
                priceEur = priceEur,
                priceByn = priceByn,
                renumerationType = renumerationType,
                isCompanyAdvert = isCompanyAdvert,
                phone = phone,
                category = category,
                subject = subject,
                body = body,
                type = type,
                adLink = adLink,
                phoneHidden = phoneHidden,
                currency = currency
        )
    }

    override fun toJson(writer: JsonWriter, value: Advert?) {
        // A null Advert is rejected with NullPointerException rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        longAdapter.toJson(writer, value.id)
        writer.name("list_time")
        nullableZonedDateTimeAdapter.toJson(writer, value.listTime)
        writer.name("paid_services")
        nullablePaidServicesAdapter.toJson(writer, value.paidServices)
        writer.name("ad_parameters")
        listOfParameterAdapter.toJson(writer, value.internalParameters)
        writer.name("account_id")
        longAdapter.toJson(writer, value.accountId)
        writer.name("account_parameters")
        listOfParameterAdapter.toJson(writer, value.internalAccountParameters)
        writer.name("list_id")
        nullableLongAdapter.toJson(writer, value.listId)
        writer.name("message_id")
        nullableStringAdapter.toJson(writer, value.messageId)
        writer.name("images")
        listOfImageAdapter.toJson(writer, value.images)
        writer.name("price_usd")
        nullablePriceAtPriceCurrencyAdapter.toJson(writer, value.priceUsd)
        writer.name("price_eur")
        nullablePriceAtPriceCurrencyAdapter_.toJson(writer, value.priceEur)
        writer.name("price_byn")
        nullablePriceAtPriceCurrencyAdapter__.toJson(writer, value.priceByn)
        writer.name("remuneration_type")
        nullableStringAdapter.toJson(writer, value.renumerationType)
        writer.name("company_ad")
        nullableBooleanAdapter.toJson(writer, value.isCompanyAdvert)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("ad_link")
        nullableStringAdapter.toJson(writer, value.adLink)
        writer.name("phone_hidden")
        nullableBooleanAdapter.toJson(writer, value.phoneHidden)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    /**
     * The capacity 28 equals the length of "GeneratedJsonAdapter(Advert)": 21 characters before
     * the class name, 6 for Advert and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Advert").append(')')
    }
}
