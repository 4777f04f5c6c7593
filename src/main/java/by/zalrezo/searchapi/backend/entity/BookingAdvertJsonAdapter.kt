/*
 * Converts BookingAdvert objects to and from JSON objects with snake_case keys, handing each
 * property to a Moshi adapter that is resolved once, in the constructor. Reading matches each key
 * against a fixed name table, stores each value in a local, and then builds the object. The plain
 * constructor runs only when both is_non_refundable_payment and guests_choice appeared. Otherwise
 * the Kotlin defaults constructor is called reflectively, and that constructor is cached across
 * calls. Writing emits every property under its JSON key, in name-table order.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.re.core.backend.entity.PaidServices
import by.zalrezo.searchapi.moshi.PriceCurrency
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class BookingAdvertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingAdvert>() {
    /**
     * Each name's position in this list is the index selectName returns, so the order must match
     * the numbered branches in fromJson; a name inserted in the middle would shift every later key
     * into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "ad_id", "subject", "image", "images", "address", "price", "short_description",
        "is_superhost", "is_object_checked", "rooms", "floor", "is_online_payment",
        "is_instant_approval", "category", "list_id", "paid_services", "is_calculated_price",
        "size", "floors", "region", "area", "flat_new_building", "type", "rent_type",
        "house_rent_period", "photo_3d", "photo_3d_enabled", "content_video", "list_time",
        "coordinates", "is_mine", "metro_station_names", "title", "ad_snapshot", "self_url",
        "is_non_refundable_payment", "guests_choice"
    )

    /**
     * Shared by every required string key (id, category, region, type, rent_type); JSON null for
     * those keys is rejected by the checks in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Primitive long adapter shared by the two required numeric ids, ad_id and list_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "adId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subject")
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")
    private val nullableListOfImageAdapter: JsonAdapter<List<Image>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Image::class.java),
        emptySet(), "images"
    )
    /**
     * The qualifier is PriceCurrency(BYN), so "price" decodes through whatever
     * adapter Moshi resolves for Price with that currency annotation. Its equality and hash follow
     * the annotation contract, so lookups keyed by the real annotation find the same adapter.
     */
    private val nullablePriceAtPriceCurrencyAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        setOf(PriceCurrency(Price.Currency.BYN)), "priceByn"
    )
    /**
     * Primitive boolean adapter for the required flags is_superhost, is_object_checked and
     * flat_new_building; every optional flag uses the boxed adapter two lines below instead.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSuperHost")
    /**
     * Boxed Int type so that JSON null can decode to null; shared by rooms, floor, size, floors
     * and area.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rooms")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOnlinePayment")
    private val nullablePaidServicesAdapter: JsonAdapter<PaidServices?> = moshi.adapter(PaidServices::class.java, emptySet(), "paidServices")
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "listTime")
    /**
     * The only list adapter whose type is not nullable, because coordinates is required and
     * fromJson throws when the key is null or absent.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(), "coordinates"
    )
    private val nullableListOfLocalizedValueAdapter: JsonAdapter<List<LocalizedValue>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocalizedValue::class.java),
        emptySet(), "metroStationNames"
    )
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(LocalizedValue::class.java, emptySet(), "title")
    private val nullableAdSnapshotAdapter: JsonAdapter<AdSnapshot?> = moshi.adapter(AdSnapshot::class.java, emptySet(), "adSnapshot")
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "guestsChoice"
    )

    /**
     * Holds the defaults constructor once the first read that needs it has looked it up. The
     * volatile write makes the stored value visible to other threads, and two threads that race on
     * the first read both look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BookingAdvert>? = null

    /**
     * Each local starts at null, meaning the key has not been seen. A duplicated key therefore
     * keeps its last value, and an absent required key is caught only after the whole object has
     * been consumed.
     */
    override fun fromJson(reader: JsonReader): BookingAdvert {
        var id: String? = null
        var adId: Long? = null
        var subject: String? = null
        var image: Image? = null
        var images: List<Image>? = null
        var address: String? = null
        var price: Price? = null
        var shortDescription: String? = null
        var isSuperHost: Boolean? = null
        var isObjectChecked: Boolean? = null
        var rooms: Int? = null
        var floor: Int? = null
        var isOnlinePayment: Boolean? = null
        var isInstantApproval: Boolean? = null
        var category: String? = null
        var listId: Long? = null
        var paidServices: PaidServices? = null
        var isCalculatedPrice: Boolean? = null
        var size: Int? = null
        var floors: Int? = null
        var region: String? = null
        var area: Int? = null
        var flatNewBuilding: Boolean? = null
        var type: String? = null
        var rentType: String? = null
        var houseRentPeriod: String? = null
        var photo3d: String? = null
        var photo3dEnabled: Boolean? = null
        var contentVideo: String? = null
        var listTime: ZonedDateTime? = null
        var coordinates: List<Double>? = null
        var isMine: Boolean? = null
        var metroStationNames: List<LocalizedValue>? = null
        var title: LocalizedValue? = null
        var adSnapshot: AdSnapshot? = null
        var hotelUrl: String? = null
        var isNonRefundablePayment: Boolean? = null
        var guestsChoice: List<Int>? = null
        // Starts with all 32 bits set, and only bits 4 and 5 ever change: they are cleared when
        // is_non_refundable_payment or guests_choice is read, even when the JSON value is null.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped, so extra fields in
            // the input never fail the read.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // For a required key, an explicit JSON null fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key; a key that is absent is
                // reported later with missingProperty.
                0 -> { id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader) }
                1 -> { adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader) }
                2 -> subject = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableImageAdapter.fromJson(reader)
                4 -> images = nullableListOfImageAdapter.fromJson(reader)
                5 -> address = nullableStringAdapter.fromJson(reader)
                6 -> price = nullablePriceAtPriceCurrencyAdapter.fromJson(reader)
                7 -> shortDescription = nullableStringAdapter.fromJson(reader)
                8 -> { isSuperHost = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuperHost", "is_superhost", reader) }
                9 -> { isObjectChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isObjectChecked", "is_object_checked", reader) }
                10 -> rooms = nullableIntAdapter.fromJson(reader)
                11 -> floor = nullableIntAdapter.fromJson(reader)
                12 -> isOnlinePayment = nullableBooleanAdapter.fromJson(reader)
                13 -> isInstantApproval = nullableBooleanAdapter.fromJson(reader)
                14 -> { category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader) }
                15 -> { listId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listId", "list_id", reader) }
                16 -> paidServices = nullablePaidServicesAdapter.fromJson(reader)
                17 -> isCalculatedPrice = nullableBooleanAdapter.fromJson(reader)
                18 -> size = nullableIntAdapter.fromJson(reader)
                19 -> floors = nullableIntAdapter.fromJson(reader)
                20 -> { region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader) }
                21 -> area = nullableIntAdapter.fromJson(reader)
                22 -> { flatNewBuilding = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flatNewBuilding", "flat_new_building", reader) }
                23 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader) }
                24 -> { rentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentType", "rent_type", reader) }
                25 -> houseRentPeriod = nullableStringAdapter.fromJson(reader)
                26 -> photo3d = nullableStringAdapter.fromJson(reader)
                27 -> photo3dEnabled = nullableBooleanAdapter.fromJson(reader)
                28 -> contentVideo = nullableStringAdapter.fromJson(reader)
                29 -> listTime = nullableZonedDateTimeAdapter.fromJson(reader)
                30 -> { coordinates = listOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader) }
                31 -> isMine = nullableBooleanAdapter.fromJson(reader)
                32 -> metroStationNames = nullableListOfLocalizedValueAdapter.fromJson(reader)
                33 -> title = nullableLocalizedValueAdapter.fromJson(reader)
                34 -> adSnapshot = nullableAdSnapshotAdapter.fromJson(reader)
                35 -> hotelUrl = nullableStringAdapter.fromJson(reader)
                // Clearing bit 4 marks this property as supplied, so the defaults constructor
                // keeps the parsed value, including null, rather than the property's default.
                36 -> { isNonRefundablePayment = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                37 -> { guestsChoice = nullableListOfIntAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                else -> {}
            }
        }
        reader.endObject()
        // Both bits cleared means 0xFFFFFFFF and 0xFFFFFFEF and 0xFFFFFFDF, which equals
        // 0xFFFFFFCF, so both defaulted properties came from the JSON and the plain constructor
        // suffices. If only guests_choice was read, mask is 0xFFFFFFDF, this test fails and the
        // reflective path runs.
        if (mask == 0xFFFFFFCF.toInt()) {
            // Missing required keys throw in argument order, so when several are absent the first
            // one listed here, id before ad_id and so on, is the one reported.
            return BookingAdvert(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
                subject = subject,
                image = image,
                images = images,
                address = address,
                priceByn = price,
                shortDescription = shortDescription,
                isSuperHost = isSuperHost ?: throw Util.missingProperty("isSuperHost", "is_superhost", reader),
                isObjectChecked = isObjectChecked ?: throw Util.missingProperty("isObjectChecked", "is_object_checked", reader),
                rooms = rooms,
                floor = floor,
                isOnlinePayment = isOnlinePayment,
                isInstantApproval = isInstantApproval,
                category = category ?: throw Util.missingProperty("category", "category", reader),
                listId = listId ?: throw Util.missingProperty("listId", "list_id", reader),
                paidServices = paidServices,
                isCalculatedPrice = isCalculatedPrice,
                size = size,
                floors = floors,
                region = region ?: throw Util.missingProperty("region", "region", reader),
                area = area,
                flatNewBuilding = flatNewBuilding ?: throw Util.missingProperty("flatNewBuilding", "flat_new_building", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                rentType = rentType ?: throw Util.missingProperty("rentType", "rent_type", reader),
                houseRentPeriod = houseRentPeriod,
                photo3d = photo3d,
                photo3dEnabled = photo3dEnabled,
                contentVideo = contentVideo,
                listTime = listTime,
                coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
                isMine = isMine,
                metroStationNames = metroStationNames,
                title = title,
                adSnapshot = adSnapshot,
                hotelUrl = hotelUrl,
                isNonRefundablePayment = isNonRefundablePayment,
                guestsChoice = guestsChoice
            )
        } else {
            // Some defaulted properties were absent: go through the synthetic defaults constructor.
            val localConstructor = constructorRef ?: BookingAdvert::class.java.getDeclaredConstructor(
                String::class.java, Long::class.javaPrimitiveType, String::class.java, Image::class.java,
                List::class.java, String::class.java, Price::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, Long::class.javaPrimitiveType, PaidServices::class.java, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, ZonedDateTime::class.java, List::class.java, Boolean::class.javaObjectType, List::class.java,
                LocalizedValue::class.java, AdSnapshot::class.java, String::class.java, Boolean::class.javaObjectType,
                List::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the declared parameter order: the properties, then two int bitmasks
            // with mask second, then null for the marker parameter. A missing required key still
            // throws missingProperty before construction. The parameter types in the lookup above
            // must mirror BookingAdvert's constructor exactly, primitive for non-null Long and
            // Boolean and boxed for nullable ones, or getDeclaredConstructor throws
            // NoSuchMethodException.
            return localConstructor.newInstance(
                id ?: run { throw Util.missingProperty("id", "id", reader) },
                adId ?: run { throw Util.missingProperty("adId", "ad_id", reader) },
                subject,
                image,
                images,
                address,
                price,
                shortDescription,
                isSuperHost ?: run { throw Util.missingProperty("isSuperHost", "is_superhost", reader) },
                isObjectChecked ?: run { throw Util.missingProperty("isObjectChecked", "is_object_checked", reader) },
                rooms,
                floor,
                isOnlinePayment,
                isInstantApproval,
                category ?: run { throw Util.missingProperty("category", "category", reader) },
                listId ?: run { throw Util.missingProperty("listId", "list_id", reader) },
                paidServices,
                isCalculatedPrice,
                size,
                floors,
                region ?: run { throw Util.missingProperty("region", "region", reader) },
                area,
                flatNewBuilding ?: run { throw Util.missingProperty("flatNewBuilding", "flat_new_building", reader) },
                type ?: run { throw Util.missingProperty("type", "type", reader) },
                rentType ?: run { throw Util.missingProperty("rentType", "rent_type", reader) },
                houseRentPeriod,
                photo3d,
                photo3dEnabled,
                contentVideo,
                listTime,
                coordinates ?: run { throw Util.missingProperty("coordinates", "coordinates", reader) },
                isMine,
                metroStationNames,
                title,
                adSnapshot,
                hotelUrl,
                isNonRefundablePayment,
                guestsChoice,
                0xFFFFFFFF.toInt(),
                mask,
                null
            )
        }
    }

    /**
     * Writes every property in name-table order, mapping priceByn back to price and hotelUrl back
     * to self_url. Null optional values are passed to their adapters, and whether their names
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BookingAdvert?) {
        // A null root is refused, so callers must opt into null handling through nullSafe(); after
        // this check every safe call below sees a value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_?.id)
        writer.name("ad_id")
        longAdapter.toJson(writer, value_?.adId)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_?.subject)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_?.image)
        writer.name("images")
        nullableListOfImageAdapter.toJson(writer, value_?.images)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_?.address)
        writer.name("price")
        // Uses the same BYN-qualified adapter as reading, so the price is written in the format it
        // was read from.
        nullablePriceAtPriceCurrencyAdapter.toJson(writer, value_?.priceByn)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_?.shortDescription)
        writer.name("is_superhost")
        booleanAdapter.toJson(writer, value_?.isSuperHost)
        writer.name("is_object_checked")
        booleanAdapter.toJson(writer, value_?.isObjectChecked)
        writer.name("rooms")
        nullableIntAdapter.toJson(writer, value_?.rooms)
        writer.name("floor")
        nullableIntAdapter.toJson(writer, value_?.floor)
        writer.name("is_online_payment")
        nullableBooleanAdapter.toJson(writer, value_?.isOnlinePayment)
        writer.name("is_instant_approval")
        nullableBooleanAdapter.toJson(writer, value_?.isInstantApproval)
        writer.name("category")
        stringAdapter.toJson(writer, value_?.category)
        writer.name("list_id")
        longAdapter.toJson(writer, value_?.listId)
        writer.name("paid_services")
        nullablePaidServicesAdapter.toJson(writer, value_?.paidServices)
        writer.name("is_calculated_price")
        nullableBooleanAdapter.toJson(writer, value_?.isCalculatedPrice)
        writer.name("size")
        nullableIntAdapter.toJson(writer, value_?.size)
        writer.name("floors")
        nullableIntAdapter.toJson(writer, value_?.floors)
        writer.name("region")
        stringAdapter.toJson(writer, value_?.region)
        writer.name("area")
        nullableIntAdapter.toJson(writer, value_?.area)
        writer.name("flat_new_building")
        booleanAdapter.toJson(writer, value_?.flatNewBuilding)
        writer.name("type")
        stringAdapter.toJson(writer, value_?.type)
        writer.name("rent_type")
        stringAdapter.toJson(writer, value_?.rentType)
        writer.name("house_rent_period")
        nullableStringAdapter.toJson(writer, value_?.houseRentPeriod)
        writer.name("photo_3d")
        nullableStringAdapter.toJson(writer, value_?.photo3d)
        writer.name("photo_3d_enabled")
        nullableBooleanAdapter.toJson(writer, value_?.photo3dEnabled)
        writer.name("content_video")
        nullableStringAdapter.toJson(writer, value_?.contentVideo)
        writer.name("list_time")
        nullableZonedDateTimeAdapter.toJson(writer, value_?.listTime)
        writer.name("coordinates")
        listOfDoubleAdapter.toJson(writer, value_?.coordinates)
        writer.name("is_mine")
        nullableBooleanAdapter.toJson(writer, value_?.isMine)
        writer.name("metro_station_names")
        nullableListOfLocalizedValueAdapter.toJson(writer, value_?.metroStationNames)
        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value_?.title)
        writer.name("ad_snapshot")
        nullableAdSnapshotAdapter.toJson(writer, value_?.adSnapshot)
        writer.name("self_url")
        // The JSON key self_url differs from the property name hotelUrl, matching the read side's
        // index 35.
        nullableStringAdapter.toJson(writer, value_?.hotelUrl)
        writer.name("is_non_refundable_payment")
        nullableBooleanAdapter.toJson(writer, value_?.isNonRefundablePayment)
        writer.name("guests_choice")
        nullableListOfIntAdapter.toJson(writer, value_?.guestsChoice)
        writer.endObject()
    }

    /**
     * A label that appears in logs and error output; it has no effect on conversion.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookingAdvert)"
}
