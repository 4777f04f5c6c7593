/*
 * Converts PackagePaymentMethodsResponse to and from JSON objects with the keys status, balance
 * and types, through Moshi. fromJson skips unknown keys, requires a non-null status, lets balance
 * be null and rejects a null types list. Bits in mask0 record which of balance and types appeared.
 * If both appeared, the primary constructor runs; otherwise a reflective constructor applies the
 * class defaults for the absent ones. toJson writes all three keys, and writes balance as null
 * when it is unset.
 */
package by.zalrezo.vas.backend.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PackagePaymentMethodsResponseJsonAdapter(moshi: Moshi): JsonAdapter<PackagePaymentMethodsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "balance", "types")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "balance")

    private val listOfPackagePaymentTypeAdapter: JsonAdapter<List<PackagePaymentType>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PackagePaymentType::class.java), emptySet(),
            "types")

    @Volatile
    private var constructorRef: Constructor<PackagePaymentMethodsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PackagePaymentMethodsResponse"})"

    override fun fromJson(reader: JsonReader): PackagePaymentMethodsResponse {
        var status: String? = null
        var balance: String? = null
        var types: List<PackagePaymentType>? = null
        // Bit 1 (value 2) stands for balance and bit 2 (value 4) for types; a set bit tells the
        // reflective constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    balance = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null balance is
                    // passed as null rather than replaced by the default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    types = listOfPackagePaymentTypeAdapter.fromJson(reader)
                    if (types == null) throw Util.unexpectedNull("types_", "types", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 4 cleared is -7. If only balance was present, the mask is -3, so the
        // else branch fills types from its default.
        if (mask0 == -7) {
            return PackagePaymentMethodsResponse(
                status = status ?: throw Util.missingProperty("status",
                        "status", reader),
                balance = balance,
                types = types as List<PackagePaymentType>
            )
        } else {
            // Cached in constructorRef after the first lookup. The trailing Int parameter receives
            // mask0, and the marker parameter is passed null.
            val localConstructor: Constructor<PackagePaymentMethodsResponse> = this.constructorRef
                    ?: PackagePaymentMethodsResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status",
                        reader),
                balance,
                types,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PackagePaymentMethodsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value_.balance)
        writer.name("types")
        listOfPackagePaymentTypeAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
