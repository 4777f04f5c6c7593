/*
 * Converts JSON objects to PoleposPaymentsMethodsResponse and back with Moshi. fromJson reads the
 * object once, matching keys through the options table, and records in a bit mask which defaulted
 * properties were present. When both were present it calls the ordinary constructor. Otherwise it
 * calls Kotlin's synthetic default-argument constructor, which it looks up once by reflection and
 * then caches. toJson writes the three keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PoleposPaymentsMethodsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoleposPaymentsMethodsResponse>() {

    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "balance", "types")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "balance")

    private val listOfPoleposTypeAdapter: JsonAdapter<List<PoleposType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PoleposType::class.java),
            emptySet(),
            "polepos"
        )

    @Volatile
    private var constructorRef: Constructor<PoleposPaymentsMethodsResponse>? = null

    override fun fromJson(reader: JsonReader): PoleposPaymentsMethodsResponse {
        var status: String? = null
        var balance: String? = null
        var polepos: List<PoleposType>? = null
        // All bits start set. Reading a defaulted property clears its bit, and a bit still set
        // tells the synthetic constructor to use that property's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // An explicit JSON null for status arrives here and is rejected, because the
                    // property is non-null.
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status", "status", reader
                        )
                    }
                }

                1 -> {
                    balance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    polepos = listOfPoleposTypeAdapter.fromJson(reader)
                    if (polepos == null) {
                        throw Util.unexpectedNull("polepos", "types", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()

        // -1 with bits 2 and 4 cleared is -7, so balance and types were both read. For
        // {"status":"TRANS_OK","types":[]} the mask is -5, so the synthetic path runs and balance
        // gets its default null.
        if (mask == -7) {
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            return PoleposPaymentsMethodsResponse(
                status,
                balance,
                polepos as List<PoleposType>
            )
        }

        // The parameters are the three properties, then the Int mask, then the marker Kotlin adds
        // for default arguments.
        val currentConstructor = constructorRef ?: PoleposPaymentsMethodsResponse::class.java
            .getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Status has no default, so it is still required on this path.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        return currentConstructor.newInstance(
            status,
            balance,
            polepos,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PoleposPaymentsMethodsResponse?) {
        // Null values are refused; callers must wrap the adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.name("balance")
        nullableStringAdapter.toJson(writer, value.balance)

        writer.name("types")
        listOfPoleposTypeAdapter.toJson(writer, value.polepos)

        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
            .append("PoleposPaymentsMethodsResponse")
            .append(')')
    }
}
