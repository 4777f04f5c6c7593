/*
 * Converts an advert between its JSON object form and the Advert entity using Moshi. The
 * constructor gets one delegate adapter per value type from the given Moshi instance, including
 * three Price adapters told apart by a currency qualifier. fromJson and toJson share these
 * delegates and the options table of nineteen JSON keys. Reading fills local variables key by key
 * in whatever order the keys arrive, then checks the required ones and builds the Advert; writing
 * emits every key in the options order, with the same spellings, so written output reads back.
 */
package by.zalrezo.re.core.backend.entity

import by.zalrezo.re.core.moshi.annotations.PriceCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.threeten.bp.ZonedDateTime

class AdvertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Advert>() {
  /**
   * selectName returns a name's position in this list, so the order here fixes the case indices in
   * fromJson: "list_id" is index 6 and must stay paired with case 6, and inserting or reordering a
   * name shifts every case after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id",
      "list_time",
      "paid_services",
      "ad_parameters",
      "account_id",
      "account_parameters",
      "list_id",
      "images",
      "price_usd",
      "price_eur",
      "price_byn",
      "remuneration_type",
      "company_ad",
      "phone",
      "category",
      "subject",
      "body",
      "type",
      "ad_link")

  /**
   * Serves both ad_id and account_id, the two long values that fromJson requires.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "listTime")

  private val nullablePaidServicesAdapter: JsonAdapter<PaidServices?> =
      moshi.adapter<PaidServices?>(PaidServices::class.java, emptySet(), "paidServices")

  /**
   * One list adapter serves both ad_parameters and account_parameters.
   */
  private val listOfParameterAdapter: JsonAdapter<List<Parameter>> = moshi.adapter<List<Parameter>>(Types.newParameterizedType(List::class.java,
      Parameter::class.java), emptySet(), "internalParameters")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "listId")

  private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter<List<Image>>(Types.newParameterizedType(List::class.java,
      Image::class.java), emptySet(), "images")

  /**
   * Types.getFieldJsonQualifierAnnotations reads the PriceCurrency annotation back from the field
   * named by the string, and Moshi uses it to pick a Price adapter for that currency. The string
   * must match the property name, or building this adapter throws; the EUR and BYN adapters below
   * repeat the pattern with their own names.
   */
  @PriceCurrency(currency = Price.Currency.USD)
  private val nullablePriceAtPriceCurrencyAdapter: JsonAdapter<Price?> =
      moshi.adapter<Price?>(Price::class.java,
      Types.getFieldJsonQualifierAnnotations(javaClass, "nullablePriceAtPriceCurrencyAdapter"),
      "priceUsd")

  @PriceCurrency(currency = Price.Currency.EUR)
  private val nullablePriceAtPriceCurrencyEurAdapter: JsonAdapter<Price?> =
      moshi.adapter<Price?>(Price::class.java,
      Types.getFieldJsonQualifierAnnotations(javaClass, "nullablePriceAtPriceCurrencyEurAdapter"),
      "priceEur")

  @PriceCurrency(currency = Price.Currency.BYN)
  private val nullablePriceAtPriceCurrencyBynAdapter: JsonAdapter<Price?> =
      moshi.adapter<Price?>(Price::class.java,
      Types.getFieldJsonQualifierAnnotations(javaClass, "nullablePriceAtPriceCurrencyBynAdapter"),
      "priceByn")

  /**
   * Shared by remuneration_type and the six plain string fields from phone through ad_link.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "renumerationType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isCompanyAdvert")

  /**
   * Each local starts null, so after the loop null means the key was absent or its value was JSON
   * null. A repeated key overwrites the earlier value, and unknown keys are skipped, so extra
   * fields do not break parsing.
   */
  override fun fromJson(reader: JsonReader): Advert {
    var id: Long? = null
    var listTime: ZonedDateTime? = null
    var paidServices: PaidServices? = null
    var internalParameters: List<Parameter>? = null
    var accountId: Long? = null
    var internalAccountParameters: List<Parameter>? = null
    var listId: Long? = null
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
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A required key present with JSON null fails at once with the current path: {"ad_id":
        // null} reports "Non-null value 'id' was null at $.ad_id". An absent key is caught later,
        // when the Advert is built.
        0 -> id = this.longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id'"
            + " was null at ${reader.path}")
        // Optional fields treat a missing key and JSON null alike and leave the value null.
        1 -> listTime = this.nullableZonedDateTimeAdapter.fromJson(reader)
        2 -> paidServices = this.nullablePaidServicesAdapter.fromJson(reader)
        3 -> internalParameters =
            this.listOfParameterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value"
                + " 'internalParameters' was null at ${reader.path}")
        4 -> accountId =
            this.longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value"
                + " 'accountId' was null at ${reader.path}")
        5 -> internalAccountParameters =
            this.listOfParameterAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value"
                + " 'internalAccountParameters' was null at ${reader.path}")
        6 -> listId = this.nullableLongAdapter.fromJson(reader)
        7 -> images = this.listOfImageAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'images' was null at ${reader.path}")
        8 -> priceUsd = this.nullablePriceAtPriceCurrencyAdapter.fromJson(reader)
        9 -> priceEur = this.nullablePriceAtPriceCurrencyEurAdapter.fromJson(reader)
        10 -> priceByn = this.nullablePriceAtPriceCurrencyBynAdapter.fromJson(reader)
        11 -> renumerationType = this.nullableStringAdapter.fromJson(reader)
        12 -> isCompanyAdvert = this.nullableBooleanAdapter.fromJson(reader)
        13 -> phone = this.nullableStringAdapter.fromJson(reader)
        14 -> category = this.nullableStringAdapter.fromJson(reader)
        15 -> subject = this.nullableStringAdapter.fromJson(reader)
        16 -> body = this.nullableStringAdapter.fromJson(reader)
        17 -> type = this.nullableStringAdapter.fromJson(reader)
        18 -> adLink = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped after the name, or the next pass would read it as a key.
          reader.skipValue()
        }
      }
    }
    // The required-property checks below run only after the whole object is consumed, so their
    // messages carry the object's own path.
    reader.endObject()
    // A required property that never appeared throws here: for {"account_id": 5}, id is still
    // null, so the error names 'id'. All other fields pass straight through and may be null.
    return Advert(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        listTime = listTime,
        paidServices = paidServices,
        internalParameters = internalParameters ?: throw JsonDataException("Required property"
            + " 'internalParameters' missing at ${reader.path}"),
        accountId = accountId ?: throw JsonDataException("Required property 'accountId' missing at"
            + " ${reader.path}"),
        internalAccountParameters = internalAccountParameters ?: throw
            JsonDataException("Required property 'internalAccountParameters' missing at"
            + " ${reader.path}"),
        listId = listId,
        images = images ?: throw JsonDataException("Required property 'images' missing at"
            + " ${reader.path}"),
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
        adLink = adLink
    )
  }

  /**
   * Null input throws rather than writing JSON null; callers that need nulls must wrap this
   * adapter with nullSafe(). Null optional fields are still handed to their adapters, so whether
   * those keys appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Advert?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("list_time")
    this.nullableZonedDateTimeAdapter.toJson(writer, value.listTime)
    writer.name("paid_services")
    this.nullablePaidServicesAdapter.toJson(writer, value.paidServices)
    writer.name("ad_parameters")
    this.listOfParameterAdapter.toJson(writer, value.internalParameters)
    writer.name("account_id")
    this.longAdapter.toJson(writer, value.accountId)
    writer.name("account_parameters")
    this.listOfParameterAdapter.toJson(writer, value.internalAccountParameters)
    writer.name("list_id")
    this.nullableLongAdapter.toJson(writer, value.listId)
    writer.name("images")
    this.listOfImageAdapter.toJson(writer, value.images)
    writer.name("price_usd")
    this.nullablePriceAtPriceCurrencyAdapter.toJson(writer, value.priceUsd)
    writer.name("price_eur")
    this.nullablePriceAtPriceCurrencyEurAdapter.toJson(writer, value.priceEur)
    writer.name("price_byn")
    this.nullablePriceAtPriceCurrencyBynAdapter.toJson(writer, value.priceByn)
    writer.name("remuneration_type")
    this.nullableStringAdapter.toJson(writer, value.renumerationType)
    writer.name("company_ad")
    this.nullableBooleanAdapter.toJson(writer, value.isCompanyAdvert)
    writer.name("phone")
    this.nullableStringAdapter.toJson(writer, value.phone)
    writer.name("category")
    this.nullableStringAdapter.toJson(writer, value.category)
    writer.name("subject")
    this.nullableStringAdapter.toJson(writer, value.subject)
    writer.name("body")
    this.nullableStringAdapter.toJson(writer, value.body)
    writer.name("type")
    this.nullableStringAdapter.toJson(writer, value.type)
    writer.name("ad_link")
    this.nullableStringAdapter.toJson(writer, value.adLink)
    writer.endObject()
  }

  /**
   * Gives this adapter a readable name when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Advert)"
}
