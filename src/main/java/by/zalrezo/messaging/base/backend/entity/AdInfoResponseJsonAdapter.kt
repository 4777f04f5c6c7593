/*
 * Converts AdInfoResponse to and from JSON with Moshi, handing each value to a per-type adapter
 * fetched once from the Moshi instance. fromJson matches keys against a fixed options table and
 * records in a bit mask which of the eleven properties appeared. It then calls either the primary
 * constructor or a defaults-aware constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes every property in a fixed order under its JSON name. The options
 * order, the when branches and the mask bits must stay aligned.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("deprecation")
class AdInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdInfoResponse>() {

    /**
     * The position in this list is what selectName returns, so branches 0 to 10 and mask bits 1 to
     * 1024 depend on this order; a new key needs a new branch and the next bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subject",
        "image_url",
        "id",
        "price_byn",
        "price_eur",
        "price_usd",
        "remuneration_type",
        "status",
        "show_price",
        "is_mine",
        "show_request_fb_button",
    )

    /**
     * One adapter serves both subject and image_url; the callers reject its null results by
     * throwing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subject")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * The four price and remuneration fields share this adapter, and fromJson keeps a null result
     * instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceByn")
    private val nullableAdInfoStatusAdapter: JsonAdapter<AdInfoStatus?> = moshi.adapter(AdInfoStatus::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "showPrice")

    /**
     * Looked up on the first partial object and reused after that; if two threads race, the later
     * write only replaces an equal constructor reference.
     */
    @Volatile
    private var constructorRef: Constructor<AdInfoResponse>? = null

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value and clears the
     * same bit again.
     */
    override fun fromJson(reader: JsonReader): AdInfoResponse? {
        // Each bit still set marks a property that takes its default value
        var mask = -1
        var subject: String? = null
        var imageUrl: String? = null
        var id: Long = 0L
        var priceByn: String? = null
        var priceEur: String? = null
        var priceUsd: String? = null
        var remunerationType: String? = null
        var status: AdInfoStatus? = null
        // Placeholder only: if show_price is absent its bit stays set and the constructor default
        // true replaces this false.
        var showPrice: Boolean = false
        var isMine: Boolean = false
        var showSendFeedback: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including nested objects, must be
                    // consumed, or the next selectName would read the value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for a non-nullable property throws, and the error names both the
                    // Kotlin and the JSON names.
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
                    // An explicit null still clears bit 8, so the property gets null rather than
                    // its default; here both are the same.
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
                7 -> {
                    status = nullableAdInfoStatusAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    showPrice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showPrice", "show_price", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine", "is_mine", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    showSendFeedback = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSendFeedback", "show_request_fb_button", reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffff800 is -1 with its low eleven bits cleared, which happens only when all eleven
        // keys appeared, so no defaults are needed.
        return if (mask == 0xfffff800.toInt()) {
            AdInfoResponse(
                subject = subject as String,
                imageUrl = imageUrl as String,
                id = id,
                priceByn = priceByn,
                priceEur = priceEur,
                priceUsd = priceUsd,
                remunerationType = remunerationType,
                status = status,
                showPrice = showPrice,
                isMine = isMine,
                showSendFeedback = showSendFeedback
            )
        } else {
            val localConstructor = this.constructorRef ?: kotlin.run {
                // The signature lists the eleven property types with primitives for Long and
                // Boolean, then an Int mask and the marker type; it must match the data class
                // constructor exactly.
                AdInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AdInfoStatus::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            }

            // Example: JSON with only subject and id gives mask -1 and ~1 and ~4, so bits 2 and 8
            // to 1024 stay set, and imageUrl becomes "" and showPrice becomes true.
            localConstructor.newInstance(
                subject,
                imageUrl,
                id,
                priceByn,
                priceEur,
                priceUsd,
                remunerationType,
                status,
                showPrice,
                isMine,
                showSendFeedback,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws, so callers must wrap the adapter in nullSafe to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AdInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still given to their nullable adapters; whether the key is kept depends
        // on the writer's null handling.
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
        writer.name("status")
        nullableAdInfoStatusAdapter.toJson(writer, value_.status)
        writer.name("show_price")
        booleanAdapter.toJson(writer, value_.showPrice)
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value_.isMine)
        writer.name("show_request_fb_button")
        booleanAdapter.toJson(writer, value_.showSendFeedback)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact output length: 21 characters of prefix, 14 of class name and 1 closing
        // parenthesis.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("AdInfoResponse").append(')')
        return sb.toString()
    }
}
