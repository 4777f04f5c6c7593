/*
 * Reads and writes AdInfo as a JSON object with Moshi. fromJson scans keys in any order and
 * records which ones were present in a bit mask. When all seven appeared it calls the primary
 * constructor; otherwise it calls the defaults-aware constructor, found by reflection, so missing
 * keys get their declared defaults. toJson writes all seven keys in a fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdInfo>() {
    /**
     * The order of names here fixes the indices that selectName returns, and both the when
     * branches below and the mask bits depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subject", "image_url", "id", "price_byn", "price_eur", "price_usd", "remuneration_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subject")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceByn")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("AdInfo").append(')')
    }
    /**
     * Cache for the reflective constructor lookup; volatile so a value stored on one thread is
     * visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AdInfo>? = null

    override fun fromJson(reader: JsonReader): AdInfo? {
        var subject: String? = null
        var imageUrl: String? = null
        var id: Long = 0
        var priceByn: String? = null
        var priceEur: String? = null
        var priceUsd: String? = null
        var remunerationType: String? = null
        // Every bit starts set, and reading the key at index n clears bit n, so any bits still set
        // among the low seven mark missing keys.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default; only an absent key uses the default.
                    subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    priceByn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    priceEur = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    priceUsd = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    remunerationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // With all seven keys read, bits 0 to 6 are cleared: -1 and ~127 gives 0xFFFFFF80. If only
        // price_usd were missing, bit 5 (32) would stay set, mask would be 0xFFFFFFA0, and the
        // else branch would run.
        if (mask == 0xFFFFFF80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdInfo(
                subject = subject as String,
                imageUrl = imageUrl as String,
                id = id,
                priceByn = priceByn,
                priceEur = priceEur,
                priceUsd = priceUsd,
                remunerationType = remunerationType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AdInfo> =
                this.constructorRef ?: AdInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also {
                    this.constructorRef = it
                }
            // The mask is passed along so the constructor substitutes the default for each
            // parameter whose bit is still set; the null or zero placed in those slots is ignored.
            return localConstructor.newInstance(subject, imageUrl, id, priceByn, priceEur, priceUsd, remunerationType, mask, null)
        }
    }

    /**
     * A null AdInfo is rejected with NullPointerException; callers who need null support wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("subject")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("price_byn")
        nullableStringAdapter.toJson(writer, value_.priceByn)
        writer.name("price_eur")
        nullableStringAdapter.toJson(writer, value_.priceEur)
        writer.name("price_usd")
        nullableStringAdapter.toJson(writer, value_.priceUsd)
        writer.name("remuneration_type")
        nullableStringAdapter.toJson(writer, value_.remunerationType)
        writer.endObject()
    }
}
