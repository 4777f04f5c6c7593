/*
 * Reads and writes AppSettings with Moshi, one field at a time. fromJson matches each key against
 * a fixed name table and decodes the value with one of four delegate adapters, picked by type and
 * nullability. A bit mask tracks which properties that have a default were present. When all of
 * them were present, the ordinary constructor is called; otherwise a reflective call reaches the
 * constructor that takes the mask and fills in the defaults. toJson writes all sixteen keys in the
 * same order as the table.
 */
package by.zalrezo.splash.backend.entity

import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts between AppSettings and the version.json object, reading the keys listed in options.
 * An absent key leaves AppSettings' default in place; the update versions, the taxonomy version and
 * the promo prices have no default and are null when absent.
 */
class AppSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<AppSettings>() {

    /**
     * The position of each name here is the index that selectName returns, which is also the
     * constructor parameter it fills.
     */
    private val options = JsonReader.Options.of(
        "android_mc_disabled_version",
        "android_soft_update_version",
        "android_force_update_version",
        "android_taxonomy_version",
        "promo_payment_price_wallet_pro",
        "promo_payment_price_wallet_pri",
        "android_is_new_highlight_screen_enabled",
        "android_is_new_packages_screen_enabled",
        "android_ads_image_uploader",
        "android_accounts_image_uploader",
        "max_query_suggestions_count_compact",
        "max_query_suggestions_count_medium",
        "max_query_suggestions_count_expanded",
        "android_statpoints_version",
        "android_favourite_ads_version",
        "android_ad_insertion_re_images_limit"
    )

    /**
     * Shared by keys 0 to 2. It accepts a JSON null, so for key 0 an explicit null replaces the
     * default with null instead of keeping it. The last argument only labels the adapter in
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mcDisabledVersion"
    )

    /**
     * Uses the boxed Int type, so a JSON null gives null instead of failing. Shared by keys 3 to
     * 5.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "taxonomyVersion"
    )

    /**
     * The qualifier is read back from this same field by its name, so Moshi returns the adapter
     * registered for IntBoolean. The string must match the field's name, and the field: target is
     * what puts the annotation where that lookup finds it.
     */
    @field:IntBoolean
    private val booleanAtIntBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtIntBooleanAdapter"),
        "isNewHighlightScreenEnabled"
    )

    /**
     * A non-null String is expected, but Moshi's adapter returns null for a JSON null, and
     * fromJson turns that into an unexpectedNull error for keys 8 to 15.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "androidAdsImageUploader"
    )

    /**
     * Caches the mask-taking constructor after the first lookup. It is volatile so other threads
     * see the cached value, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppSettings>? = null

    /**
     * Each bit of mask0 stands for one constructor parameter and starts out set ("use the
     * default"); reading a key with a default clears its bit. A key given as explicit null for a
     * non-null property throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): AppSettings {
        // On the reflection path, an absent key's initial null or false is passed in but not used,
        // because its mask bit still tells the constructor to apply the default.
        var mcDisabledVersion: String? = null
        var softUpdateVersion: String? = null
        var forceUpdateVersion: String? = null
        var taxonomyVersion: Int? = null
        var promoPaymentPriceWalletPro: Int? = null
        var promoPaymentPriceWalletPri: Int? = null
        var isNewHighlightScreenEnabled: Boolean? = false
        var isNewPackagesScreenEnabled: Boolean? = false
        var androidAdsImageUploader: String? = null
        var androidAccountsImageUploader: String? = null
        var maxQuerySuggestionsCountCompact: String? = null
        var maxQuerySuggestionsCountMedium: String? = null
        var maxQuerySuggestionsCountExpanded: String? = null
        var statpointsVersion: String? = null
        var favouriteAdsVersion: String? = null
        var adInsertionReImagesLimit: String? = null
        // -1 sets all 32 bits, and only bits 0 and 6 to 15 are ever cleared. Example: a document
        // holding only android_ads_image_uploader clears bit 8, giving 0xfffffeff. That differs
        // from the full-match value, so the reflective constructor fills in the defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table. A
            // repeated key is read again, and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    mcDisabledVersion = nullableStringAdapter.fromJson(reader)
                    // Key 0 is the only nullable property with a default. Reading it clears bit 0
                    // even when the value is null, so an explicit null overrides the default.
                    mask0 = mask0 and 1.inv()
                }
                // Keys 1 to 5 have no default, so reading them leaves the mask unchanged, and a
                // JSON null is kept as null.
                1 -> softUpdateVersion = nullableStringAdapter.fromJson(reader)
                2 -> forceUpdateVersion = nullableStringAdapter.fromJson(reader)
                3 -> taxonomyVersion = nullableIntAdapter.fromJson(reader)
                4 -> promoPaymentPriceWalletPro = nullableIntAdapter.fromJson(reader)
                5 -> promoPaymentPriceWalletPri = nullableIntAdapter.fromJson(reader)
                6 -> {
                    // A JSON null here fails with both the property name and the JSON name in the
                    // message. Bit 6 is cleared only after a successful read.
                    isNewHighlightScreenEnabled = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNewHighlightScreenEnabled",
                        "android_is_new_highlight_screen_enabled",
                        reader
                    )
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isNewPackagesScreenEnabled = booleanAtIntBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNewPackagesScreenEnabled",
                        "android_is_new_packages_screen_enabled",
                        reader
                    )
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    androidAdsImageUploader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "androidAdsImageUploader",
                        "android_ads_image_uploader",
                        reader
                    )
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    androidAccountsImageUploader = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "androidAccountsImageUploader",
                        "android_accounts_image_uploader",
                        reader
                    )
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    maxQuerySuggestionsCountCompact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxQuerySuggestionsCountCompact",
                        "max_query_suggestions_count_compact",
                        reader
                    )
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    maxQuerySuggestionsCountMedium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxQuerySuggestionsCountMedium",
                        "max_query_suggestions_count_medium",
                        reader
                    )
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    maxQuerySuggestionsCountExpanded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxQuerySuggestionsCountExpanded",
                        "max_query_suggestions_count_expanded",
                        reader
                    )
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    statpointsVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statpointsVersion",
                        "android_statpoints_version",
                        reader
                    )
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    favouriteAdsVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "favouriteAdsVersion",
                        "android_favourite_ads_version",
                        reader
                    )
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    adInsertionReImagesLimit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "adInsertionReImagesLimit",
                        "android_ad_insertion_re_images_limit",
                        reader
                    )
                    mask0 = mask0 and 32768.inv()
                }
                -1 -> {
                    // An unknown key: both its name and its value are skipped.
                    reader.skipName()
                    // A name that selectName does not match is left unread, so both skipName and
                    // skipValue are needed to step past the pair.
                    reader.skipValue()
                }
            }
        }
        // Fails if the object is not closed here. After this, the mask decides which constructor
        // runs.
        reader.endObject()
        // Every key with a default was present (bits 0 and 6..15 cleared; the five parameters
        // without a default, bits 1..5, and the unused high bits stay set): no reflection needed.
        if (mask0 == 0xffff003e.toInt()) {
            // The !! and the casts cannot fail here, because the mask match proves keys 6 to 15
            // were all read and each read rejected null.
            return AppSettings(
                mcDisabledVersion = mcDisabledVersion,
                softUpdateVersion = softUpdateVersion,
                forceUpdateVersion = forceUpdateVersion,
                taxonomyVersion = taxonomyVersion,
                promoPaymentPriceWalletPro = promoPaymentPriceWalletPro,
                promoPaymentPriceWalletPri = promoPaymentPriceWalletPri,
                isNewHighlightScreenEnabled = isNewHighlightScreenEnabled!!,
                isNewPackagesScreenEnabled = isNewPackagesScreenEnabled!!,
                androidAdsImageUploader = androidAdsImageUploader as String,
                androidAccountsImageUploader = androidAccountsImageUploader as String,
                maxQuerySuggestionsCountCompact = maxQuerySuggestionsCountCompact as String,
                maxQuerySuggestionsCountMedium = maxQuerySuggestionsCountMedium as String,
                maxQuerySuggestionsCountExpanded = maxQuerySuggestionsCountExpanded as String,
                statpointsVersion = statpointsVersion as String,
                favouriteAdsVersion = favouriteAdsVersion as String,
                adInsertionReImagesLimit = adInsertionReImagesLimit as String
            )
        } else {
            // A key was missing: the constructor that takes the mask applies AppSettings' own
            // default for every parameter whose bit is still set.
            var localConstructor = constructorRef
            // The first call that misses a key does the reflective lookup; later calls reuse the
            // cached constructor.
            if (localConstructor == null) {
                // The parameters are the sixteen property types in declaration order, then the Int
                // mask and Kotlin's default-constructor marker. Together they match the
                // constructor Kotlin provides for default arguments.
                localConstructor = AppSettings::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // mask0 tells the constructor which arguments to replace with their defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                mcDisabledVersion,
                softUpdateVersion,
                forceUpdateVersion,
                taxonomyVersion,
                promoPaymentPriceWalletPro,
                promoPaymentPriceWalletPri,
                isNewHighlightScreenEnabled,
                isNewPackagesScreenEnabled,
                androidAdsImageUploader,
                androidAccountsImageUploader,
                maxQuerySuggestionsCountCompact,
                maxQuerySuggestionsCountMedium,
                maxQuerySuggestionsCountExpanded,
                statpointsVersion,
                favouriteAdsVersion,
                adInsertionReImagesLimit,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppSettings?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written every time, in the same order as options. A null from a
        // nullable adapter is handed to the writer, which writes or drops it according to its
        // serializeNulls setting.
        writer.name("android_mc_disabled_version")
        nullableStringAdapter.toJson(writer, value.mcDisabledVersion)
        writer.name("android_soft_update_version")
        nullableStringAdapter.toJson(writer, value.softUpdateVersion)
        writer.name("android_force_update_version")
        nullableStringAdapter.toJson(writer, value.forceUpdateVersion)
        writer.name("android_taxonomy_version")
        nullableIntAdapter.toJson(writer, value.taxonomyVersion)
        writer.name("promo_payment_price_wallet_pro")
        nullableIntAdapter.toJson(writer, value.promoPaymentPriceWalletPro)
        writer.name("promo_payment_price_wallet_pri")
        nullableIntAdapter.toJson(writer, value.promoPaymentPriceWalletPri)
        writer.name("android_is_new_highlight_screen_enabled")
        // The same qualified adapter that reads these booleans also writes them, so they
        // round-trip in the IntBoolean form.
        booleanAtIntBooleanAdapter.toJson(writer, value.isNewHighlightScreenEnabled)
        writer.name("android_is_new_packages_screen_enabled")
        booleanAtIntBooleanAdapter.toJson(writer, value.isNewPackagesScreenEnabled)
        writer.name("android_ads_image_uploader")
        stringAdapter.toJson(writer, value.androidAdsImageUploader)
        writer.name("android_accounts_image_uploader")
        stringAdapter.toJson(writer, value.androidAccountsImageUploader)
        writer.name("max_query_suggestions_count_compact")
        stringAdapter.toJson(writer, value.maxQuerySuggestionsCountCompact)
        writer.name("max_query_suggestions_count_medium")
        stringAdapter.toJson(writer, value.maxQuerySuggestionsCountMedium)
        writer.name("max_query_suggestions_count_expanded")
        stringAdapter.toJson(writer, value.maxQuerySuggestionsCountExpanded)
        writer.name("android_statpoints_version")
        stringAdapter.toJson(writer, value.statpointsVersion)
        writer.name("android_favourite_ads_version")
        stringAdapter.toJson(writer, value.favouriteAdsVersion)
        writer.name("android_ad_insertion_re_images_limit")
        stringAdapter.toJson(writer, value.adInsertionReImagesLimit)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the appended text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppSettings").append(')')
    }
}
