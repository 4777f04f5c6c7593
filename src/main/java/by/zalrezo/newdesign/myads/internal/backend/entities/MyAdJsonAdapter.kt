/*
 * Converts between JSON objects and MyAd values through Moshi. fromJson matches each key against a
 * fixed name table, decodes the value with a per-type delegate adapter, and records in two bit
 * masks which defaulted parameters were seen. It then builds MyAd either through its primary
 * constructor or through the constructor that fills in defaults. toJson goes the other way,
 * writing every property under the same key with the same delegates. The delegates are resolved
 * once when the adapter is constructed, and the only mutable state is the cached reflective
 * constructor.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import models.MyAdStatus
import org.threeten.bp.ZonedDateTime

/**
 * Silences warnings such as those for the unchecked casts of thumbs and region further down; it
 * has no effect at run time.
 */
@Suppress(
  "DEPRECATION",
  "DEPRECATION_ERROR",
  "unused",
  "UNCHECKED_CAST",
  "RedundantVisibilityModifier",
  "USELESS_CAST",
)
/**
 * Uses the Moshi instance only to look up delegate adapters in the property initializers below; no
 * reference to it is kept afterwards.
 */
public class MyAdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyAd>() {
  @Volatile
  private var constructorRef: Constructor<MyAd>? = null

  /**
   * A name's position in this table is the index selectName returns, and the when branches and
   * mask bits depend on it: key 34, "link", is constructor parameter 34 and is tracked as bit 34 -
   * 32 = 2 of mask1. Reordering or inserting names without updating those branches would assign
   * values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "list_id", "action_id",
      "ad_status", "db_status", "body", "category", "category_name", "category_parent",
      "category_parent_name", "company_ad", "currency", "date", "date_expired",
      "delete_from_date", "highlight", "phone_hidden", "polepos", "lanvomex_enabled", "price",
      "price_suffix", "prolong_perm", "ribbons", "subject", "remuneration_type", "thumbs",
      "statistics", "delivery_enabled", "halva", "delete_perm", "region", "region_name",
      "activate_perm", "is_favourite", "link", "polepos_end", "highlight_end", "ribbons_end")

  /**
   * Serves every non-null String property (ad_id, action_id, category, currency and others), not
   * only adId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adId")

  /**
   * Reads and writes the string properties that may be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "listId")

  /**
   * Serves both ad_status and db_status; fromJson rejects a JSON null for either of them.
   */
  private val myAdStatusAdapter: JsonAdapter<MyAdStatus> = moshi.adapter(MyAdStatus::class.java,
      emptySet(), "status")

  /**
   * Every Boolean property goes through this adapter qualified by IntBoolean. The JSON form of
   * company_ad, highlight, polepos and the permission flags is therefore set by the adapter
   * registered for that qualifier, for both reading and writing.
   */
  private val booleanAtIntBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(IntBoolean()), "isCompanyAd")

  /**
   * Handles all six date-time keys; none of them is required, and each may be null.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

  /**
   * Builds the List<Thumb> type at run time so Moshi can pick a list adapter with Thumb elements.
   */
  private val listOfThumbAdapter: JsonAdapter<List<Thumb>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Thumb::class.java), emptySet(), "thumbs")

  /**
   * statistics may be absent or null; it receives its default in the first case and null in the
   * second.
   */
  private val nullableMyAdStatisticsAdapter: JsonAdapter<MyAdStatistics?> =
      moshi.adapter(MyAdStatistics::class.java, emptySet(), "statistics")

  /**
   * Reads one JSON object in a single pass and returns a MyAd. Keys may come in any order, and
   * unknown keys are skipped. If a key repeats, the later value replaces the earlier one and the
   * mask bit stays cleared. A JSON null for a non-null property throws at once, while a missing
   * required key is reported only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): MyAd {
    // These false values are only placeholders. When a flag's key is absent, its mask bit stays
    // set, and the defaults constructor uses the declared default instead of this value.
    var isCompanyAd: Boolean = false
    var isHighlighted: Boolean = false
    var isVip: Boolean = false
    var isLanvoMex: Boolean = false
    var isCanBeProlonged: Boolean = false
    var isDeliveryEnabled: Boolean = false
    var isInstallmentEnabled: Boolean = false
    var isCanBeDeleted: Boolean = false
    var isCanBeActivated: Boolean = false
    var isFavorite: Boolean = false
    var region: String? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    var mask1 = -1
    var thumbs: List<Thumb>? = null
    var adId: String? = null
    var listId: String? = null
    var actionId: String? = null
    var status: MyAdStatus? = null
    var dbStatus: MyAdStatus? = null
    var body: String? = null
    var category: String? = null
    var categoryName: String? = null
    var categoryParent: String? = null
    var categoryParentName: String? = null
    var currency: String? = null
    var date: ZonedDateTime? = null
    var dateExpired: ZonedDateTime? = null
    var deleteDate: ZonedDateTime? = null
    var phoneHidden: String? = null
    var price: String? = null
    var priceSuffix: String? = null
    var ribbons: String? = null
    var subject: String? = null
    var remunerationType: String? = null
    var statistics: MyAdStatistics? = null
    var regionName: String? = null
    var link: String? = null
    var vipEnd: ZonedDateTime? = null
    var highlightEnd: ZonedDateTime? = null
    var ribbonsEnd: ZonedDateTime? = null
    // beginObject throws if the next token is not an object, so an array or primitive fails before
    // any field is read.
    reader.beginObject()
    // Each branch must consume exactly one value, so that the next iteration starts at a name.
    while (reader.hasNext()) {
      // On a match, selectName consumes the key and returns its index. On -1 the name is left
      // unread, which is why the -1 branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        // adId is required and has no default, so it clears no mask bit; its absence is caught
        // only when the object is built.
        0 -> adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id",
            reader)
        1 -> {
          listId = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 records that list_id was present even when its value was JSON null, so
          // an explicit null replaces the default of listId rather than falling back to it.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> actionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionId",
            "action_id", reader)
        3 -> status = myAdStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "ad_status", reader)
        4 -> dbStatus = myAdStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dbStatus",
            "db_status", reader)
        5 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        7 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName",
            "category_name", reader)
        8 -> categoryParent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryParent",
            "category_parent", reader)
        9 -> categoryParentName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categoryParentName", "category_parent_name", reader)
        10 -> {
          // The null check runs before the bit is cleared, so "company_ad": null throws, while an
          // absent company_ad keeps its default.
          isCompanyAd = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCompanyAd", "company_ad", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        12 -> {
          date = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          dateExpired = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          deleteDate = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          isHighlighted = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isHighlighted", "highlight", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> phoneHidden = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneHidden",
            "phone_hidden", reader)
        17 -> {
          isVip = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip",
              "polepos", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          isLanvoMex = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isLanvoMex", "lanvomex_enabled", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          priceSuffix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          isCanBeProlonged = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCanBeProlonged", "prolong_perm", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          ribbons = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          subject = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          remunerationType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          // thumbs has a default but rejects an explicit JSON null: an absent key falls back to
          // the default, while "thumbs": null throws.
          thumbs = listOfThumbAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbs",
              "thumbs", reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          statistics = nullableMyAdStatisticsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          isDeliveryEnabled = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isDeliveryEnabled", "delivery_enabled", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          isInstallmentEnabled = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isInstallmentEnabled", "halva", reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          isCanBeDeleted = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCanBeDeleted", "delete_perm", reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          // region behaves like thumbs: it is defaulted when absent but may not be null in JSON.
          region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
              reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          regionName = nullableStringAdapter.fromJson(reader)
          // 1 shl 31 is Int.MIN_VALUE, so clearing this bit turns mask0 from negative to
          // non-negative; the exact comparison after the loop does not depend on the sign.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          isCanBeActivated = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCanBeActivated", "activate_perm", reader)
          // From parameter 32 onward, bits are counted in mask1 starting again at 0, so
          // activate_perm uses bit 0.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          isFavorite = booleanAtIntBooleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFavorite", "is_favourite", reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          vipEnd = nullableZonedDateTimeAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          highlightEnd = nullableZonedDateTimeAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          ribbonsEnd = nullableZonedDateTimeAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for the caller,
    // for example at the next element of an enclosing array.
    reader.endObject()
    // Every parameter with a default value was present, so the primary constructor is enough.
    if (mask0 == 0x10bdd && mask1 == 0xffffffc0.toInt()) {
      // mask0 == 0x10bdd leaves only bits 0, 2, 3, 4, 6, 7, 8, 9, 11 and 16 set, which are the ten
      // required parameters. mask1 == 0xffffffc0 means bits 0 to 5 are all cleared. Omitting link,
      // for example, leaves mask1 at 0xffffffc4 and sends control to the else branch. The casts of
      // thumbs and region hold here because a cleared bit means a non-null value was assigned.
      return MyAd(
          adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
          listId = listId,
          actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
          status = status ?: throw Util.missingProperty("status", "ad_status", reader),
          dbStatus = dbStatus ?: throw Util.missingProperty("dbStatus", "db_status", reader),
          body = body,
          category = category ?: throw Util.missingProperty("category", "category", reader),
          categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name",
              reader),
          categoryParent = categoryParent ?: throw Util.missingProperty("categoryParent",
              "category_parent", reader),
          categoryParentName = categoryParentName ?:
              throw Util.missingProperty("categoryParentName", "category_parent_name", reader),
          isCompanyAd = isCompanyAd,
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          date = date,
          dateExpired = dateExpired,
          deleteDate = deleteDate,
          isHighlighted = isHighlighted,
          phoneHidden = phoneHidden ?: throw Util.missingProperty("phoneHidden", "phone_hidden",
              reader),
          isVip = isVip,
          isLanvoMex = isLanvoMex,
          price = price,
          priceSuffix = priceSuffix,
          isCanBeProlonged = isCanBeProlonged,
          ribbons = ribbons,
          subject = subject,
          remunerationType = remunerationType,
          thumbs = thumbs as List<Thumb>,
          statistics = statistics,
          isDeliveryEnabled = isDeliveryEnabled,
          isInstallmentEnabled = isInstallmentEnabled,
          isCanBeDeleted = isCanBeDeleted,
          region = region as String,
          regionName = regionName,
          isCanBeActivated = isCanBeActivated,
          isFavorite = isFavorite,
          link = link,
          vipEnd = vipEnd,
          highlightEnd = highlightEnd,
          ribbonsEnd = ribbonsEnd
      )
    } else {
      // Some defaults are needed, so the synthetic defaults constructor is used.
      val localConstructor: Constructor<MyAd> = this.constructorRef ?:
          MyAd::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, MyAdStatus::class.java, MyAdStatus::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, ZonedDateTime::class.java,
          ZonedDateTime::class.java, ZonedDateTime::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          MyAdStatistics::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, ZonedDateTime::class.java, ZonedDateTime::class.java,
          ZonedDateTime::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The masks tell the constructor to substitute the declared default for each parameter whose
      // bit is still set, discarding the null or false passed in that slot. The trailing null
      // fills the marker parameter. The parameter type list in the lookup above must match MyAd's
      // constructor in order, followed by two Int masks and the marker. Any change to MyAd's
      // constructor requires updating that list and these arguments together.
      return localConstructor.newInstance(
          adId ?: throw Util.missingProperty("adId", "ad_id", reader),
          listId,
          actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
          status ?: throw Util.missingProperty("status", "ad_status", reader),
          dbStatus ?: throw Util.missingProperty("dbStatus", "db_status", reader),
          body,
          category ?: throw Util.missingProperty("category", "category", reader),
          categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
          categoryParent ?: throw Util.missingProperty("categoryParent", "category_parent", reader),
          categoryParentName ?: throw Util.missingProperty("categoryParentName",
              "category_parent_name", reader),
          isCompanyAd,
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          date,
          dateExpired,
          deleteDate,
          isHighlighted,
          phoneHidden ?: throw Util.missingProperty("phoneHidden", "phone_hidden", reader),
          isVip,
          isLanvoMex,
          price,
          priceSuffix,
          isCanBeProlonged,
          ribbons,
          subject,
          remunerationType,
          thumbs,
          statistics,
          isDeliveryEnabled,
          isInstallmentEnabled,
          isCanBeDeleted,
          region,
          regionName,
          isCanBeActivated,
          isFavorite,
          link,
          vipEnd,
          highlightEnd,
          ribbonsEnd,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all 38 keys on every call, in the order of the options table, using the same delegate
   * adapters as fromJson. For nullable properties the delegate writes a JSON null, and whether the
   * key then appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MyAd?) {
    // A null MyAd is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe() handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_id")
    stringAdapter.toJson(writer, value_.adId)
    writer.name("list_id")
    nullableStringAdapter.toJson(writer, value_.listId)
    writer.name("action_id")
    stringAdapter.toJson(writer, value_.actionId)
    writer.name("ad_status")
    myAdStatusAdapter.toJson(writer, value_.status)
    writer.name("db_status")
    myAdStatusAdapter.toJson(writer, value_.dbStatus)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("category_parent")
    stringAdapter.toJson(writer, value_.categoryParent)
    writer.name("category_parent_name")
    stringAdapter.toJson(writer, value_.categoryParentName)
    writer.name("company_ad")
    // Flags are written through the same IntBoolean-qualified adapter that reads them, so reading
    // and writing share one representation.
    booleanAtIntBooleanAdapter.toJson(writer, value_.isCompanyAd)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("date")
    nullableZonedDateTimeAdapter.toJson(writer, value_.date)
    writer.name("date_expired")
    nullableZonedDateTimeAdapter.toJson(writer, value_.dateExpired)
    writer.name("delete_from_date")
    nullableZonedDateTimeAdapter.toJson(writer, value_.deleteDate)
    writer.name("highlight")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isHighlighted)
    writer.name("phone_hidden")
    stringAdapter.toJson(writer, value_.phoneHidden)
    writer.name("polepos")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isVip)
    writer.name("lanvomex_enabled")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isLanvoMex)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("price_suffix")
    nullableStringAdapter.toJson(writer, value_.priceSuffix)
    writer.name("prolong_perm")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isCanBeProlonged)
    writer.name("ribbons")
    nullableStringAdapter.toJson(writer, value_.ribbons)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("remuneration_type")
    nullableStringAdapter.toJson(writer, value_.remunerationType)
    writer.name("thumbs")
    listOfThumbAdapter.toJson(writer, value_.thumbs)
    writer.name("statistics")
    nullableMyAdStatisticsAdapter.toJson(writer, value_.statistics)
    writer.name("delivery_enabled")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isDeliveryEnabled)
    writer.name("halva")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isInstallmentEnabled)
    writer.name("delete_perm")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isCanBeDeleted)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.name("region_name")
    nullableStringAdapter.toJson(writer, value_.regionName)
    writer.name("activate_perm")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isCanBeActivated)
    writer.name("is_favourite")
    booleanAtIntBooleanAdapter.toJson(writer, value_.isFavorite)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("polepos_end")
    nullableZonedDateTimeAdapter.toJson(writer, value_.vipEnd)
    writer.name("highlight_end")
    nullableZonedDateTimeAdapter.toJson(writer, value_.highlightEnd)
    writer.name("ribbons_end")
    nullableZonedDateTimeAdapter.toJson(writer, value_.ribbonsEnd)
    writer.endObject()
  }

  /**
   * The initial capacity of 26 equals the length of the result: 20 characters of
   * GeneratedJsonAdapter, 4 of MyAd and the two parentheses.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("MyAd").append(')')
  }
}
