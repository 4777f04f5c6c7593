/*
 * Converts MyAd values to and from JSON objects for Moshi, mapping the snake_case keys in options
 * to the constructor parameters of MyAd. fromJson reads keys in any order into one local per
 * parameter, uses the delegate adapters built in the constructor for each value, and records in
 * two bit masks which defaulted parameters were present. When every defaulted parameter arrived it
 * calls the MyAd constructor directly; otherwise it calls, by reflection, a constructor that also
 * takes the masks, looked up once and cached in constructorRef. toJson writes all properties back
 * under the same keys and in the same order.
 */
package by.zalrezo.myadsapi.backend.model

import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Holds no per-call state besides the cached constructor, so one instance can serve many reads and
 * writes; all delegate adapters are resolved from the given Moshi once, here, instead of on each
 * call.
 */
class MyAdJsonAdapter(moshi: Moshi) : JsonAdapter<MyAd>() {

    @Volatile
    private var constructorRef: Constructor<MyAd>? = null

    /**
     * The position of each name here is the number selectName returns and the branch in fromJson
     * that handles it, and for defaulted parameters it also fixes the mask bit: index i maps to
     * bit i of mask0 for 0–31 and bit i−32 of mask1 for 32–53. Inserting or reordering a name
     * means renumbering the when branches and the mask constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_id",
        "list_id",
        "action_id",
        "ad_status",
        "db_status",
        "body",
        "bumped",
        "category",
        "category_name",
        "category_parent",
        "category_parent_name",
        "company_ad",
        "currency",
        "date",
        "days_remain",
        "placement_days_remain",
        "date_expired",
        "delete_from_date",
        "highlight",
        "phone_hidden",
        "polepos",
        "lanvomex_enabled",
        "price",
        "regular_price",
        "price_suffix",
        "prolong_perm",
        "ribbons",
        "subject",
        "remuneration_type",
        "thumbs",
        "statistics",
        "delivery_enabled",
        "halva",
        "delete_perm",
        "region",
        "area",
        "region_name",
        "activate_perm",
        "is_favourite",
        "link",
        "polepos_end",
        "highlight_end",
        "ribbons_end",
        "bumps_remain",
        "b2c_availability",
        "booking_enabled",
        "re_object_checked",
        "re_activation_disabled",
        "re_deactivate_free_pro",
        "slot_id",
        "self_employed_restriction",
        "re_deactivate_no_card",
        "vat_is_payer",
        "waiting_publication_till_date",
    )
    /**
     * The last argument is the Kotlin property name, which Moshi uses only in error messages; both
     * string adapters come from the same lookup, and non-null rules are enforced by the ?: throw
     * checks in fromJson, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "adId",
    )
    /**
     * Used for keys whose MyAd property may be null, so a JSON null is kept as null instead of
     * raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "listId",
    )
    /**
     * One adapter serves both ad_status and db_status, since both map to MyAdStatus properties.
     */
    private val myAdStatusAdapter: JsonAdapter<MyAdStatus> = moshi.adapter(
        MyAdStatus::class.java,
        emptySet(),
        "status",
    )
    /**
     * Resolved with the IntBoolean qualifier, so whatever JSON form Moshi's adapter for that
     * qualifier accepts and writes applies to every Boolean property in this class, in both
     * directions.
     */
    private val booleanAtIntBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(IntBoolean()),
        "bumped",
    )
    /**
     * Shared by every date key: date, date_expired, delete_from_date, the three end dates and
     * waiting_publication_till_date.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "date",
    )
    /**
     * Built for List<Thumb>; MutableList::class.java and List both resolve to java.util.List at
     * runtime, so this matches the List parameter of the constructor looked up in fromJson.
     */
    private val listOfThumbAdapter: JsonAdapter<List<Thumb>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Thumb::class.java,
        ),
        emptySet(),
        "thumbs",
    )
    /**
     * Nullable, so a JSON null or absent statistics key leaves the property null or at its
     * default.
     */
    private val nullableMyAdStatisticsAdapter: JsonAdapter<MyAdStatistics?> = moshi.adapter(
        MyAdStatistics::class.java,
        emptySet(),
        "statistics",
    )

    /**
     * Reads one JSON object and builds a MyAd, throwing when a value fails its null check or when
     * a parameter without a default is absent. Keys may come in any order; a repeated key
     * overwrites the earlier value and clears the same mask bit again. Unknown keys are skipped,
     * so extra server fields do not break parsing.
     */
    override fun fromJson(reader: JsonReader): MyAd {
        // Every local starts empty; a null here after the loop means the key never appeared, which
        // is how required parameters are detected as missing.
        var adId: String? = null
        var listId: String? = null
        var actionId: String? = null
        var status: MyAdStatus? = null
        var dbStatus: MyAdStatus? = null
        var body: String? = null
        // Boolean locals start as false rather than null because the reflective constructor takes
        // primitive booleans, and a null could not be unboxed; when the key is absent the mask bit
        // stays set, so the constructor ignores this false and applies MyAd's own default.
        var bumped: Boolean? = false
        var category: String? = null
        var categoryName: String? = null
        var categoryParent: String? = null
        var categoryParentName: String? = null
        var isCompanyAd: Boolean? = false
        var currency: String? = null
        var date: ZonedDateTime? = null
        var daysRemain: String? = null
        var placementDaysRemain: String? = null
        var dateExpired: ZonedDateTime? = null
        var deleteDate: ZonedDateTime? = null
        var isHighlighted: Boolean? = false
        var phoneHidden: String? = null
        var isVip: Boolean? = false
        var isLanvoMex: Boolean? = false
        var price: String? = null
        var regularPrice: String? = null
        var priceSuffix: String? = null
        var isCanBeProlonged: Boolean? = false
        var ribbons: String? = null
        var subject: String? = null
        var remunerationType: String? = null
        var thumbs: List<Thumb>? = null
        var statistics: MyAdStatistics? = null
        var isDeliveryEnabled: Boolean? = false
        var isInstallmentEnabled: Boolean? = false
        var isCanBeDeleted: Boolean? = false
        var region: String? = null
        var area: String? = null
        var regionName: String? = null
        var isCanBeActivated: Boolean? = false
        var isFavorite: Boolean? = false
        var link: String? = null
        var vipEnd: ZonedDateTime? = null
        var highlightEnd: ZonedDateTime? = null
        var ribbonsEnd: ZonedDateTime? = null
        var bumpsRemain: String? = null
        var isEcom: String? = null
        var isBooking: Boolean? = false
        var reObjectChecked: Boolean? = false
        var reActivationDisabled: Boolean? = false
        var reDeactivateFreePro: Boolean? = false
        var slotId: String? = null
        var selfEmployedRestriction: Boolean? = false
        var reDeactivateNoCard: Boolean? = false
        var isSelfemployedRetryVerification: String? = null
        var waitingPublicationTillDate: ZonedDateTime? = null
        // Both masks start with every bit set; each branch for a defaulted parameter clears its
        // bit, so after the loop a set bit means that parameter should take its default value.
        var mask0 = -1
        var mask1 = -1
        // Throws if the next token is not an object start, so an array or scalar at this position
        // fails before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with options and returns its index, or -1 when it
            // does not match any of them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, otherwise the reader would
                    // treat that value as the next name.
                    reader.skipValue()
                }
                0 -> {
                    // Required fields like this one clear no mask bit: they have no default, so
                    // presence is checked later by the null test on the local, and an explicit
                    // JSON null fails right here.
                    adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
                }
                1 -> {
                    // A JSON null still clears the bit, so for {"list_id": null} MyAd receives
                    // null rather than its default, while an absent list_id leaves bit 1 set and
                    // lets the default apply.
                    listId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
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
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // Even though bumped has a default, an explicit null is rejected here; only an
                    // absent key falls back to the default.
                    bumped = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bumped", "bumped", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                }
                8 -> {
                    categoryName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryName", "category_name", reader)
                }
                9 -> {
                    categoryParent =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryParent", "category_parent", reader)
                }
                10 -> {
                    categoryParentName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryParentName", "category_parent_name", reader)
                }
                11 -> {
                    isCompanyAd =
                        booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompanyAd", "company_ad", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                13 -> {
                    date = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    daysRemain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    placementDaysRemain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    dateExpired = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    deleteDate = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    isHighlighted =
                        booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isHighlighted",
                            "highlight",
                            reader
                        )
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    phoneHidden =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneHidden", "phone_hidden", reader)
                }
                20 -> {
                    isVip = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVip", "polepos", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    isLanvoMex = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLanvoMex", "lanvomex_enabled", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    regularPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    priceSuffix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    isCanBeProlonged = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCanBeProlonged", "prolong_perm", reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    ribbons = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    remunerationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    // thumbs rejects null here, so after this branch it is non-null and the
                    // thumbs!! in the direct constructor call cannot fail when its bit is cleared.
                    thumbs = listOfThumbAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbs", "thumbs", reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    statistics = nullableMyAdStatisticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    isDeliveryEnabled = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDeliveryEnabled", "delivery_enabled", reader)
                    // Bit 31 is the sign bit, so clearing it is written as and-ing with 0x7fffffff
                    // instead of the inv() form used for the other bits.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    isInstallmentEnabled = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isInstallmentEnabled", "halva", reader)
                    // From index 32 on, bits go into mask1, starting again at bit 0.
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    isCanBeDeleted = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCanBeDeleted", "delete_perm", reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    // region and area are read with the non-null string adapter yet still clear a
                    // mask bit, so they are defaulted but may not be null when present; the
                    // region!! and area!! below rely on this.
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                35 -> {
                    area = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area", reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                36 -> {
                    regionName = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
                37 -> {
                    isCanBeActivated = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCanBeActivated", "activate_perm", reader)
                    mask1 = mask1 and 0x00000020.inv()
                }
                38 -> {
                    isFavorite = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFavorite", "is_favourite", reader)
                    mask1 = mask1 and 0x00000040.inv()
                }
                39 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000080.inv()
                }
                40 -> {
                    vipEnd = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000100.inv()
                }
                41 -> {
                    highlightEnd = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000200.inv()
                }
                42 -> {
                    ribbonsEnd = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000400.inv()
                }
                43 -> {
                    bumpsRemain = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000800.inv()
                }
                44 -> {
                    // b2c_availability is read as a non-null String into isEcom and carries a
                    // default, so the isEcom!! in the direct call relies on this null check.
                    isEcom =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEcom", "b2c_availability", reader)
                    mask1 = mask1 and 0x00001000.inv()
                }
                45 -> {
                    isBooking =
                        booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBooking", "booking_enabled", reader)
                    mask1 = mask1 and 0x00002000.inv()
                }
                46 -> {
                    reObjectChecked = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reObjectChecked", "re_object_checked", reader)
                    mask1 = mask1 and 0x00004000.inv()
                }
                47 -> {
                    reActivationDisabled = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reActivationDisabled", "re_activation_disabled", reader)
                    mask1 = mask1 and 0x00008000.inv()
                }
                48 -> {
                    reDeactivateFreePro = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reDeactivateFreePro", "re_deactivate_free_pro", reader)
                    mask1 = mask1 and 0x00010000.inv()
                }
                49 -> {
                    slotId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00020000.inv()
                }
                50 -> {
                    selfEmployedRestriction = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selfEmployedRestriction", "self_employed_restriction", reader)
                    mask1 = mask1 and 0x00040000.inv()
                }
                51 -> {
                    reDeactivateNoCard = booleanAtIntBooleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reDeactivateNoCard", "re_deactivate_no_card", reader)
                    mask1 = mask1 and 0x00080000.inv()
                }
                52 -> {
                    // Filled from the vat_is_payer key, the 53rd entry of options; toJson writes
                    // this property back under that same key.
                    isSelfemployedRetryVerification = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00100000.inv()
                }
                53 -> {
                    // The last index, 53, uses bit 21 of mask1, so bits 22–31 of mask1 are never
                    // cleared.
                    waitingPublicationTillDate = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00200000.inv()
                }
            }
        }
        // Throws if the object has unread content left, and moves the reader past its closing
        // brace so the caller can read on.
        reader.endObject()
        // The direct path is taken only when every defaulted parameter was read. 0x0008179D holds
        // exactly the bits of the ten required parameters (indices 0, 2, 3, 4, 7, 8, 9, 10, 12 and
        // 19), which are never cleared, so mask0 equals it only when all 22 other bits were
        // cleared; 0xffc00000 means bits 0–21 of mask1, the parameters 32–53, were all cleared.
        // Example: if only body is absent, bit 0x20 stays set, mask0 is 0x000817BD, and the
        // reflective path runs so MyAd supplies body's default.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0x0008179D && mask1 == 0xffc00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MyAd(
                adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
                listId = listId,
                actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
                status = status ?: throw Util.missingProperty("status", "ad_status", reader),
                dbStatus = dbStatus ?: throw Util.missingProperty("dbStatus", "db_status", reader),
                body = body,
                bumped = bumped!!,
                category = category ?: throw Util.missingProperty("category", "category", reader),
                categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
                categoryParent = categoryParent ?: throw Util.missingProperty("categoryParent", "category_parent", reader),
                categoryParentName = categoryParentName ?: throw Util.missingProperty("categoryParentName", "category_parent_name", reader),
                isCompanyAd = isCompanyAd!!,
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                date = date,
                daysRemain = daysRemain,
                placementDaysRemain = placementDaysRemain,
                dateExpired = dateExpired,
                deleteDate = deleteDate,
                isHighlighted = isHighlighted!!,
                phoneHidden = phoneHidden ?: throw Util.missingProperty("phoneHidden", "phone_hidden", reader),
                isVip = isVip!!,
                isLanvoMex = isLanvoMex!!,
                price = price,
                regularPrice = regularPrice,
                priceSuffix = priceSuffix,
                isCanBeProlonged = isCanBeProlonged!!,
                ribbons = ribbons,
                subject = subject,
                remunerationType = remunerationType,
                thumbs = thumbs!!,
                statistics = statistics,
                isDeliveryEnabled = isDeliveryEnabled!!,
                isInstallmentEnabled = isInstallmentEnabled!!,
                isCanBeDeleted = isCanBeDeleted!!,
                region = region!!,
                area = area!!,
                regionName = regionName,
                isCanBeActivated = isCanBeActivated!!,
                isFavorite = isFavorite!!,
                link = link,
                vipEnd = vipEnd,
                highlightEnd = highlightEnd,
                ribbonsEnd = ribbonsEnd,
                bumpsRemain = bumpsRemain,
                isEcom = isEcom!!,
                isBooking = isBooking!!,
                reObjectChecked = reObjectChecked!!,
                reActivationDisabled = reActivationDisabled!!,
                reDeactivateFreePro = reDeactivateFreePro!!,
                slotId = slotId,
                selfEmployedRestriction = selfEmployedRestriction!!,
                reDeactivateNoCard = reDeactivateNoCard!!,
                isSelfemployedRetryVerification = isSelfemployedRetryVerification,
                waitingPublicationTillDate = waitingPublicationTillDate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef
                ?: MyAd::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MyAdStatus::class.java,
                    MyAdStatus::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ZonedDateTime::class.java,
                    String::class.java,
                    String::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    MyAdStatistics::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Passes every local in declaration order, then both masks and null for the trailing
            // marker parameter; the constructor uses the default for each parameter whose mask bit
            // is still set and ignores the value passed for it. Required parameters are still
            // checked first, so for an empty object {} the constructor is looked up and cached,
            // then missingProperty for adId is thrown before the call.
            return localConstructor.newInstance(
                adId ?: throw Util.missingProperty("adId", "ad_id", reader),
                listId,
                actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
                status ?: throw Util.missingProperty("status", "ad_status", reader),
                dbStatus ?: throw Util.missingProperty("dbStatus", "db_status", reader),
                body,
                bumped,
                category ?: throw Util.missingProperty("category", "category", reader),
                categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
                categoryParent ?: throw Util.missingProperty("categoryParent", "category_parent", reader),
                categoryParentName ?: throw Util.missingProperty("categoryParentName", "category_parent_name", reader),
                isCompanyAd,
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                date,
                daysRemain,
                placementDaysRemain,
                dateExpired,
                deleteDate,
                isHighlighted,
                phoneHidden ?: throw Util.missingProperty("phoneHidden", "phone_hidden", reader),
                isVip,
                isLanvoMex,
                price,
                regularPrice,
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
                area,
                regionName,
                isCanBeActivated,
                isFavorite,
                link,
                vipEnd,
                highlightEnd,
                ribbonsEnd,
                bumpsRemain,
                isEcom,
                isBooking,
                reObjectChecked,
                reActivationDisabled,
                reDeactivateFreePro,
                slotId,
                selfEmployedRestriction,
                reDeactivateNoCard,
                isSelfemployedRetryVerification,
                waitingPublicationTillDate,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property of MyAd in the order of options, each through the same adapter used to
     * read it, so a value written here reads back to the same parameter. Whether a name with a
     * null value appears in the output is decided by the writer's serializeNulls setting, not
     * here.
     */
    override fun toJson(writer: JsonWriter, value: MyAd?) {
        // A null MyAd is refused outright; callers that need null written must wrap this adapter
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call must be followed by exactly one value write before the next name,
        // or the writer throws.
        writer.beginObject()
        writer.name("ad_id")
        stringAdapter.toJson(writer, value.adId)
        writer.name("list_id")
        // Nullable properties go through the nullable adapters, so a null listId is handed to the
        // writer as a null value rather than failing.
        nullableStringAdapter.toJson(writer, value.listId)
        writer.name("action_id")
        stringAdapter.toJson(writer, value.actionId)
        writer.name("ad_status")
        myAdStatusAdapter.toJson(writer, value.status)
        writer.name("db_status")
        myAdStatusAdapter.toJson(writer, value.dbStatus)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("bumped")
        booleanAtIntBooleanAdapter.toJson(writer, value.bumped)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("category_name")
        stringAdapter.toJson(writer, value.categoryName)
        writer.name("category_parent")
        stringAdapter.toJson(writer, value.categoryParent)
        writer.name("category_parent_name")
        stringAdapter.toJson(writer, value.categoryParentName)
        writer.name("company_ad")
        booleanAtIntBooleanAdapter.toJson(writer, value.isCompanyAd)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("date")
        nullableZonedDateTimeAdapter.toJson(writer, value.date)
        writer.name("days_remain")
        nullableStringAdapter.toJson(writer, value.daysRemain)
        writer.name("placement_days_remain")
        nullableStringAdapter.toJson(writer, value.placementDaysRemain)
        writer.name("date_expired")
        nullableZonedDateTimeAdapter.toJson(writer, value.dateExpired)
        writer.name("delete_from_date")
        nullableZonedDateTimeAdapter.toJson(writer, value.deleteDate)
        writer.name("highlight")
        booleanAtIntBooleanAdapter.toJson(writer, value.isHighlighted)
        writer.name("phone_hidden")
        stringAdapter.toJson(writer, value.phoneHidden)
        writer.name("polepos")
        booleanAtIntBooleanAdapter.toJson(writer, value.isVip)
        writer.name("lanvomex_enabled")
        booleanAtIntBooleanAdapter.toJson(writer, value.isLanvoMex)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("regular_price")
        nullableStringAdapter.toJson(writer, value.regularPrice)
        writer.name("price_suffix")
        nullableStringAdapter.toJson(writer, value.priceSuffix)
        writer.name("prolong_perm")
        booleanAtIntBooleanAdapter.toJson(writer, value.isCanBeProlonged)
        writer.name("ribbons")
        nullableStringAdapter.toJson(writer, value.ribbons)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)
        writer.name("remuneration_type")
        nullableStringAdapter.toJson(writer, value.remunerationType)
        writer.name("thumbs")
        listOfThumbAdapter.toJson(writer, value.thumbs)
        writer.name("statistics")
        nullableMyAdStatisticsAdapter.toJson(writer, value.statistics)
        writer.name("delivery_enabled")
        booleanAtIntBooleanAdapter.toJson(writer, value.isDeliveryEnabled)
        writer.name("halva")
        booleanAtIntBooleanAdapter.toJson(writer, value.isInstallmentEnabled)
        writer.name("delete_perm")
        booleanAtIntBooleanAdapter.toJson(writer, value.isCanBeDeleted)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("area")
        stringAdapter.toJson(writer, value.area)
        writer.name("region_name")
        nullableStringAdapter.toJson(writer, value.regionName)
        writer.name("activate_perm")
        booleanAtIntBooleanAdapter.toJson(writer, value.isCanBeActivated)
        writer.name("is_favourite")
        booleanAtIntBooleanAdapter.toJson(writer, value.isFavorite)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("polepos_end")
        nullableZonedDateTimeAdapter.toJson(writer, value.vipEnd)
        writer.name("highlight_end")
        nullableZonedDateTimeAdapter.toJson(writer, value.highlightEnd)
        writer.name("ribbons_end")
        nullableZonedDateTimeAdapter.toJson(writer, value.ribbonsEnd)
        writer.name("bumps_remain")
        nullableStringAdapter.toJson(writer, value.bumpsRemain)
        writer.name("b2c_availability")
        stringAdapter.toJson(writer, value.isEcom)
        writer.name("booking_enabled")
        booleanAtIntBooleanAdapter.toJson(writer, value.isBooking)
        writer.name("re_object_checked")
        booleanAtIntBooleanAdapter.toJson(writer, value.reObjectChecked)
        writer.name("re_activation_disabled")
        booleanAtIntBooleanAdapter.toJson(writer, value.reActivationDisabled)
        writer.name("re_deactivate_free_pro")
        booleanAtIntBooleanAdapter.toJson(writer, value.reDeactivateFreePro)
        writer.name("slot_id")
        nullableStringAdapter.toJson(writer, value.slotId)
        writer.name("self_employed_restriction")
        booleanAtIntBooleanAdapter.toJson(writer, value.selfEmployedRestriction)
        writer.name("re_deactivate_no_card")
        booleanAtIntBooleanAdapter.toJson(writer, value.reDeactivateNoCard)
        writer.name("vat_is_payer")
        // isSelfemployedRetryVerification is written under vat_is_payer, the same key fromJson
        // reads it from, keeping the two directions matched.
        nullableStringAdapter.toJson(writer, value.isSelfemployedRetryVerification)
        writer.name("waiting_publication_till_date")
        nullableZonedDateTimeAdapter.toJson(writer, value.waitingPublicationTillDate)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 26 is the exact length of the result: "GeneratedJsonAdapter(" is 21
        // characters, "MyAd" 4 and ")" 1, so the builder never grows.
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("MyAd").append(')')
        }
    }
}
