/*
 * Converts MyAd objects to and from JSON objects whose snake_case keys are listed in options,
 * handing each value to a Moshi adapter obtained once in the constructor. fromJson reads keys in
 * any order into local variables and skips unknown keys. It also records in an Int bitmask which
 * parameters with defaults were actually present. When every such parameter was seen it calls the
 * MyAd constructor directly; otherwise it calls the Kotlin synthetic defaults constructor by
 * reflection so the absent ones take their declared defaults. toJson writes all 32 keys in a fixed
 * order, and the only state kept between calls is the cached reflective constructor.
 */
package by.zalrezo.myads.backend.entities

import by.zalrezo.myadsapi.backend.model.MyAdStatus
import java.time.ZonedDateTime
import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi passed in must supply adapters for MyAdStatus, ZonedDateTime, Thumb, MyAdStatistics
 * and an IntBoolean-qualified Boolean. Every lookup happens while this adapter is built, so a
 * missing adapter fails then rather than on the first parse.
 */
class MyAdJsonAdapter(moshi: Moshi) : JsonAdapter<MyAd>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson are keyed by those indexes. Inserting, removing or reordering a name therefore
     * means renumbering the branches and the mask bits together; index 31 uses the last bit of the
     * single Int mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "list_id", "action_id", "ad_status",
        "db_status", "body", "category", "category_name", "category_parent",
        "category_parent_name", "company_ad", "currency", "date", "delete_from_date", "highlight",
        "phone_hidden", "polepos", "price", "prolong_perm", "ribbons", "subject",
        "remuneration_type", "thumbs", "statistics", "delivery_enabled", "halva",
        "delete_perm", "region", "region_name", "activate_perm", "is_favourite", "link")

    /**
     * The third argument of each lookup is only the property name Moshi reports in errors, which
     * is why this one adapter serves every non-null String field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "adId")

    /**
     * Same String type as stringAdapter, but callers keep a null result from it instead of
     * throwing unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "listId")

    /**
     * Shared by status and dbStatus, which come from the keys ad_status and db_status but have the
     * same MyAdStatus type.
     */
    private val myAdStatusAdapter: JsonAdapter<MyAdStatus> = moshi.adapter<MyAdStatus>(MyAdStatus::class.java,
      emptySet(), "status")

    /**
     * Looked up with an IntBoolean qualifier, so Moshi returns whatever adapter is registered for
     * that annotation on Boolean rather than the plain Boolean adapter; every Boolean field of
     * MyAd goes through it.
     */
    private val booleanAtIntBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(IntBoolean()), "isCompanyAd")

    /**
     * Serves both date and delete_from_date, and a null result is kept as null.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java,
      emptySet(), "date")

    /**
     * Types.newParameterizedType builds List<Thumb> at runtime because List::class.java alone
     * carries no element type.
     */
    private val listOfThumbAdapter: JsonAdapter<List<Thumb>> = moshi.adapter<List<Thumb>>(Types.newParameterizedType(List::class.java, Thumb::class.java),
      emptySet(), "thumbs")

    private val nullableMyAdStatisticsAdapter: JsonAdapter<MyAdStatistics?> = moshi.adapter<MyAdStatistics?>(MyAdStatistics::class.java,
      emptySet(), "statistics")

    /**
     * Filled lazily with the synthetic defaults constructor the first time a parse lacks a
     * defaultable key. Volatile makes the cached value visible across threads; if two threads
     * race, each looks up the same constructor and the last write stands.
     */
    @Volatile
    private var constructorRef: Constructor<MyAd>? = null

    /**
     * 26 is the exact length of "GeneratedJsonAdapter(MyAd)", so the builder never has to grow.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("MyAd").append(')')
    }

    override fun fromJson(reader: JsonReader): MyAd {
        // Every object local starts as null even if MyAd declares it non-null; a null left after
        // the loop means the key never appeared, which is how missing required keys are detected
        // after endObject.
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
        // Boolean locals start at false rather than null so the !! in the direct constructor call
        // cannot throw. When the key is absent, this false is only a placeholder that the defaults
        // constructor ignores because the field's mask bit stays set.
        var isCompanyAd: Boolean? = false
        var currency: String? = null
        var date: ZonedDateTime? = null
        var deleteFromDate: ZonedDateTime? = null
        var isHighlighted: Boolean? = false
        var phoneHidden: String? = null
        var isVip: Boolean? = false
        var price: String? = null
        var isProlongPerm: Boolean? = false
        var ribbons: String? = null
        var subject: String? = null
        var remunerationType: String? = null
        var thumbs: List<Thumb>? = null
        var statistics: MyAdStatistics? = null
        var isDeliveryEnabled: Boolean? = false
        var isInstallmentEnabled: Boolean? = false
        var isCanBeDeleted: Boolean? = false
        var region: String? = null
        var regionName: String? = null
        var isCanBeActivated: Boolean? = false
        var isFavorite: Boolean? = false
        var link: String? = null

        // Bit i stands for constructor parameter i. All bits start set, and each branch for a
        // parameter with a default clears its bit once the key is read, so a bit still set after
        // the loop means use the default. Branches for required parameters never touch the mask.
        var mask0 = -1

        // Keys may come in any order. If a key repeats, the later value replaces the earlier one,
        // and clearing the same bit again changes nothing.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next name in options, or -1 when the name is not
            // listed, in which case the name is left unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once through
                    // unexpectedNull, while an absent key fails only after the loop with
                    // missingProperty.
                    adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
                }

                1 -> {
                    listId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1, matching listId's place as the second constructor
                    // parameter; the other defaultable branches below clear the bit for their own
                    // position the same way.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    actionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionId", "action_id", reader)
                }

                3 -> {
                    status = myAdStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "ad_status", reader)
                }

                4 -> {
                    dbStatus = myAdStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dbStatus", "db_status", reader)
                }

                5 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                }

                7 -> {
                    categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "category_name", reader)
                }

                8 -> {
                    categoryParent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryParent", "category_parent", reader)
                }

                9 -> {
                    categoryParentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryParentName", "category_parent_name", reader)
                }

                10 -> {
                    // These Boolean keys clear their bit like the nullable fields but reject null,
                    // so a present null throws instead of falling back to the default.
                    isCompanyAd = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompanyAd", "company_ad", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }

                12 -> {
                    // Because date accepts null, a present null and a missing key differ: null is
                    // passed on as the value, while absence leaves bit 12 set and MyAd's default
                    // applies.
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    deleteFromDate = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    isHighlighted = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHighlighted", "highlight", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    phoneHidden = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneHidden", "phone_hidden", reader)
                }

                16 -> {
                    isVip = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "polepos", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    isProlongPerm = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCanBeProlonged", "prolong_perm", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    ribbons = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    remunerationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                22 -> {
                    // thumbs has a default, since it clears bit 22, yet it rejects an explicit
                    // null. An absent key gives the default list, but "thumbs": null throws.
                    thumbs = listOfThumbAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbs", "thumbs", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }

                23 -> {
                    statistics = nullableMyAdStatisticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    isDeliveryEnabled = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeliveryEnabled", "delivery_enabled", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    isInstallmentEnabled = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInstallmentEnabled", "halva", reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    isCanBeDeleted = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCanBeDeleted", "delete_perm", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    // region is read as non-null but also clears a mask bit, so an absent region
                    // key does not raise missingProperty and MyAd's default is used instead.
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    regionName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    isCanBeActivated = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCanBeActivated", "activate_perm", reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    isFavorite = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite", "is_favourite", reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so its mask 0x7fffffff already fits an Int literal
                    // without toInt().
                    mask0 = mask0 and 0x7fffffff
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped here as well as the value, because selectName left the
                    // unmatched name unread and the reader would otherwise not reach the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any missingProperty check, so the whole object is consumed even
        // when construction then fails.
        reader.endObject()
        // 0x8BDD has bits 0, 2, 3, 4, 6, 7, 8, 9, 11 and 15 set, exactly the parameters whose
        // branches never clear a bit, so equality means every defaultable key was present. In that
        // case bits 22 and 27 are clear, so thumbs and region hold non-null values and the casts
        // below hold. A payload missing only link leaves bit 31 set, the mask becomes 0x80008BDD,
        // and the reflective branch runs instead.
        if (mask0 == 0x8BDD) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyAd(
                adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
                listId = listId,
                actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
                status = status ?: throw Util.missingProperty("status", "ad_status", reader),
                dbStatus = dbStatus ?: throw Util.missingProperty("dbStatus", "db_status", reader),
                body = body,
                category = category ?: throw Util.missingProperty("category", "category", reader),
                categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
                categoryParent = categoryParent ?: throw Util.missingProperty("categoryParent", "category_parent", reader),
                categoryParentName = categoryParentName ?: throw Util.missingProperty("categoryParentName", "category_parent_name", reader),
                isCompanyAd = isCompanyAd!!,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                date = date,
                deleteDate = deleteFromDate,
                isHighlighted = isHighlighted!!,
                phoneHidden = phoneHidden ?: throw Util.missingProperty("phoneHidden", "phone_hidden", reader),
                isVip = isVip!!,
                price = price,
                isCanBeProlonged = isProlongPerm!!,
                ribbons = ribbons,
                subject = subject,
                remunerationType = remunerationType,
                thumbs = thumbs as List<Thumb>,
                statistics = statistics,
                isDeliveryEnabled = isDeliveryEnabled!!,
                isInstallmentEnabled = isInstallmentEnabled!!,
                isCanBeDeleted = isCanBeDeleted!!,
                region = region as String,
                regionName = regionName,
                isCanBeActivated = isCanBeActivated!!,
                isFavorite = isFavorite!!,
                link = link
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MyAd> = this.constructorRef ?:
                MyAd::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, MyAdStatus::class.java,
                        MyAdStatus::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java,
                        ZonedDateTime::class.java, ZonedDateTime::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, List::class.java,
                        MyAdStatistics::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup above asks for the Kotlin-generated constructor that takes the 32
            // parameters plus an Int default mask and a DefaultConstructorMarker. Each set bit in
            // that Int makes the constructor use the declared default and ignore the value passed.
            // Required values are still null-checked first, mask0 goes in as the mask, and null
            // fills the marker slot. Exceptions thrown by MyAd's initializer arrive wrapped in
            // InvocationTargetException.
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
                deleteFromDate,
                isHighlighted,
                phoneHidden ?: throw Util.missingProperty("phoneHidden", "phone_hidden", reader),
                isVip,
                price,
                isProlongPerm,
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
                mask0,
                null
            )
        }
    }

    /**
     * Rejects null instead of writing a JSON null; wrapping this adapter with nullSafe() handles
     * that case.
     */
    override fun toJson(writer: JsonWriter, value_: MyAd?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order, nullable ones included; whether a null value
        // keeps its key in the output depends on the writer's serializeNulls setting.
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
        booleanAtIntBooleanAdapter.toJson(writer, value_.isCompanyAd)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value_.date)
        // The key delete_from_date maps to the property deleteDate, just as fromJson fills that
        // parameter from the same key, so the round trip keeps the value.
        writer.name("delete_from_date")
        nullableZonedDateTimeAdapter.toJson(writer, value_.deleteDate)
        writer.name("highlight")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isHighlighted)
        writer.name("phone_hidden")
        stringAdapter.toJson(writer, value_.phoneHidden)
        // polepos is the key used for isVip here and in fromJson; these key strings must stay
        // identical to those in options for output to be read back.
        writer.name("polepos")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isVip)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        // prolong_perm carries isCanBeProlonged, the same pairing fromJson uses when it passes
        // isProlongPerm into that parameter.
        writer.name("prolong_perm")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isCanBeProlonged)
        writer.name("ribbons")
        nullableStringAdapter.toJson(writer, value_.ribbons)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("remuneration_type")
        nullableStringAdapter.toJson(writer, value_.remunerationType)
        writer.name("thumbs")
        // thumbs is non-null on MyAd, so the non-null list adapter writes it as a JSON array.
        listOfThumbAdapter.toJson(writer, value_.thumbs)
        writer.name("statistics")
        nullableMyAdStatisticsAdapter.toJson(writer, value_.statistics)
        writer.name("delivery_enabled")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isDeliveryEnabled)
        // halva is the key for isInstallmentEnabled, matching branch 25 in fromJson.
        writer.name("halva")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isInstallmentEnabled)
        writer.name("delete_perm")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isCanBeDeleted)
        writer.name("region")
        // region is written through the non-null stringAdapter even though fromJson lets it
        // default when absent, so output always carries its current value.
        stringAdapter.toJson(writer, value_.region)
        writer.name("region_name")
        nullableStringAdapter.toJson(writer, value_.regionName)
        writer.name("activate_perm")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isCanBeActivated)
        writer.name("is_favourite")
        booleanAtIntBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
