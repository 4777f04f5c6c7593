/*
 * Converts Advert objects to and from JSON objects with snake_case keys. It uses one Moshi adapter
 * per property type, and all of them are resolved once when this adapter is built. fromJson
 * matches each key to an index in the options table, keeps the last value seen for each key, skips
 * unknown keys and checks six required properties before building the Advert. Which Advert
 * constructor it calls depends on a bit mask that records whether show_parameters appeared, and
 * the reflective constructor for the absent case is looked up on first need and cached in
 * constructorRef. toJson writes the same 25 keys in the same order as the options table.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.re.core.backend.entity.PaidServices
import by.zalrezo.searchapi.moshi.PriceCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

public class AdvertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Advert>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so the when
   * branches 0 to 24 depend on this exact order. Inserting or reordering a key means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "list_time",
      "paid_services", "ad_parameters", "account_id", "is_mine", "account_parameters", "list_id",
      "images", "price_usd", "price_eur", "price_byn", "remuneration_type", "company_ad", "phone",
      "category", "subject", "body", "type", "ad_link", "phone_hidden", "currency", "status",
      "feedback_info", "show_parameters")

  /**
   * Resolved for the primitive long type, so it serves only the non-null ad_id, while list_id uses
   * the boxed nullableLongAdapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "listTime")

  private val nullablePaidServicesAdapter: JsonAdapter<PaidServices?> = moshi.adapter(PaidServices::class.java,
      emptySet(), "paidServices")

  /**
   * Shared by ad_parameters and account_parameters, which are both decoded as List<Attribute2>.
   */
  private val listOfParameterAdapter: JsonAdapter<List<Attribute2>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Attribute2::class.java), emptySet(), "internalParameters")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isMy")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "listId")

  private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Image::class.java), emptySet(), "images")

  /**
   * The three Price adapters differ only in their PriceCurrency qualifier, so Moshi returns the
   * adapter registered for USD, EUR or BYN. Each price key must keep its own adapter.
   */
  private val nullablePriceAtPriceCurrencyAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      setOf(PriceCurrency(Price.Currency.USD)), "priceUsd")

  private val nullablePriceAtPriceCurrencyAdapter_: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      setOf(PriceCurrency(Price.Currency.EUR)), "priceEur")

  private val nullablePriceAtPriceCurrencyAdapter__: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      setOf(PriceCurrency(Price.Currency.BYN)), "priceByn")

  /**
   * One nullable String adapter serves every optional text key, from remuneration_type through
   * status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "renumerationType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isCompanyAdvert")

  private val nullableFeedbackInfoAdapter: JsonAdapter<FeedbackInfo?> = moshi.adapter(FeedbackInfo::class.java,
      emptySet(), "feedback")

  private val nullableShowParametersAdapter: JsonAdapter<ShowParameters?> = moshi.adapter(ShowParameters::class.java,
      emptySet(), "showParameters")

  @Volatile
  private var constructorRef: Constructor<Advert>? = null

  public override fun fromJson(reader: JsonReader): Advert {
    var id: Long? = null
    var listTime: ZonedDateTime? = null
    var paidServices: PaidServices? = null
    var internalParameters: List<Attribute2>? = null
    var accountId: String? = null
    var isMy: Boolean? = null
    var internalAccountParameters: List<Attribute2>? = null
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
    var phoneHidden: Boolean? = null
    var currency: String? = null
    var status: String? = null
    var feedback: FeedbackInfo? = null
    var showParameters: ShowParameters? = null
    // The mask uses the layout of Kotlin's default-argument constructor, where a set bit means the
    // declared default is used. It starts as -1, with all 32 bits set, and only bit 24, for
    // showParameters, is ever cleared.
    var mask0: Int = -1
    reader.beginObject()
    // A repeated key overwrites the value read earlier for it.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, both the name and the whole value are consumed so that the reader
          // stops at the next key.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails here with unexpectedNull, while an absent key fails
        // later with missingProperty.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ad_id", reader)
        1 -> listTime = nullableZonedDateTimeAdapter.fromJson(reader)
        2 -> paidServices = nullablePaidServicesAdapter.fromJson(reader)
        3 -> internalParameters = listOfParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("internalParameters", "ad_parameters", reader)
        4 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "account_id",
            reader)
        5 -> isMy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMy", "is_mine", reader)
        6 -> internalAccountParameters = listOfParameterAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("internalAccountParameters", "account_parameters", reader)
        7 -> listId = nullableLongAdapter.fromJson(reader)
        8 -> images = listOfImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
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
        22 -> status = nullableStringAdapter.fromJson(reader)
        23 -> feedback = nullableFeedbackInfoAdapter.fromJson(reader)
        24 -> {
          showParameters = nullableShowParametersAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed on
          // rather than replaced by the default. For example, -1 and 0xfeffffff gives 0xfeffffff.
          mask0 = mask0 and 0xfeffffff.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when show_parameters was read, so every argument is known
    // and the plain constructor is called. If the key was absent, mask0 is still -1 and the else
    // branch runs.
    if (mask0 == 0xfeffffff.toInt()) {
      return Advert(
          id = id ?: throw Util.missingProperty("id", "ad_id", reader),
          listTime = listTime,
          paidServices = paidServices,
          internalParameters = internalParameters ?: throw Util.missingProperty("internalParameters", "ad_parameters", reader),
          accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
          isMy = isMy ?: throw Util.missingProperty("isMy", "is_mine", reader),
          internalAccountParameters = internalAccountParameters ?: throw Util.missingProperty("internalAccountParameters", "account_parameters", reader),
          listId = listId,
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
          currency = currency,
          status = status,
          feedback = feedback,
          showParameters = showParameters
      )
    } else {
      // The parameter types are those of Kotlin's default-argument constructor: the 25 property
      // types in declaration order, then the int mask and the marker type. They must match
      // Advert's parameter list exactly, or getDeclaredConstructor throws NoSuchMethodException.
      val constructorRef = this.constructorRef ?: Advert::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType!!, ZonedDateTime::class.java, PaidServices::class.java,
          List::class.java, String::class.java, Boolean::class.javaPrimitiveType!!,
          List::class.java, Long::class.javaObjectType, List::class.java, Price::class.java, Price::class.java,
          Price::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
          FeedbackInfo::class.java, ShowParameters::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Required values are checked the same way as in the branch above. Because mask0 still has
      // bit 24 set, Advert's default for showParameters applies instead of the null passed for it.
      // The final null fills the marker slot.
      return constructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "ad_id", reader),
          listTime,
          paidServices,
          internalParameters ?: throw Util.missingProperty("internalParameters", "ad_parameters", reader),
          accountId ?: throw Util.missingProperty("accountId", "account_id", reader),
          isMy ?: throw Util.missingProperty("isMy", "is_mine", reader),
          internalAccountParameters ?: throw Util.missingProperty("internalAccountParameters", "account_parameters", reader),
          listId,
          images ?: throw Util.missingProperty("images", "images", reader),
          priceUsd,
          priceEur,
          priceByn,
          renumerationType,
          isCompanyAdvert,
          phone,
          category,
          subject,
          body,
          type,
          adLink,
          phoneHidden,
          currency,
          status,
          feedback,
          showParameters,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Advert?) {
    // Only non-null Adverts are written, so callers that need null support wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, nullable ones included, and whether a null value appears in the output
    // is up to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ad_id")
    longAdapter.toJson(writer, value_.id)
    writer.name("list_time")
    nullableZonedDateTimeAdapter.toJson(writer, value_.listTime)
    writer.name("paid_services")
    nullablePaidServicesAdapter.toJson(writer, value_.paidServices)
    writer.name("ad_parameters")
    listOfParameterAdapter.toJson(writer, value_.internalParameters)
    writer.name("account_id")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("is_mine")
    booleanAdapter.toJson(writer, value_.isMy)
    writer.name("account_parameters")
    listOfParameterAdapter.toJson(writer, value_.internalAccountParameters)
    writer.name("list_id")
    nullableLongAdapter.toJson(writer, value_.listId)
    writer.name("images")
    listOfImageAdapter.toJson(writer, value_.images)
    writer.name("price_usd")
    nullablePriceAtPriceCurrencyAdapter.toJson(writer, value_.priceUsd)
    writer.name("price_eur")
    nullablePriceAtPriceCurrencyAdapter_.toJson(writer, value_.priceEur)
    writer.name("price_byn")
    nullablePriceAtPriceCurrencyAdapter__.toJson(writer, value_.priceByn)
    writer.name("remuneration_type")
    nullableStringAdapter.toJson(writer, value_.renumerationType)
    writer.name("company_ad")
    nullableBooleanAdapter.toJson(writer, value_.isCompanyAdvert)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("ad_link")
    nullableStringAdapter.toJson(writer, value_.adLink)
    writer.name("phone_hidden")
    nullableBooleanAdapter.toJson(writer, value_.phoneHidden)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("feedback_info")
    nullableFeedbackInfoAdapter.toJson(writer, value_.feedback)
    writer.name("show_parameters")
    nullableShowParametersAdapter.toJson(writer, value_.showParameters)
    writer.endObject()
  }

  /**
   * The capacity of 28 is the exact length: 21 characters of prefix, 6 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Advert").append(')')
  }
}
