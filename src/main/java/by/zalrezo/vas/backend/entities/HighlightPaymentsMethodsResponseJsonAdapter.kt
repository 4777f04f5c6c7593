/*
 * Converts HighlightPaymentsMethodsResponse objects to and from JSON objects with the keys status
 * and pay_methods, through Moshi. fromJson reads keys in any order and skips unknown ones. It
 * rejects a null value for either key and a missing status, and records in a bit mask whether
 * pay_methods was seen. When pay_methods was seen, the primary constructor is called; otherwise a
 * reflective constructor receives that mask, so the class's own default for methods applies.
 * toJson always writes both keys.
 */
package by.zalrezo.vas.backend.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HighlightPaymentsMethodsResponseJsonAdapter(moshi: Moshi): JsonAdapter<HighlightPaymentsMethodsResponse>() {

    /**
     * Order matters: selectName returns the index of the matched name, so 0 is status and 1 is
     * pay_methods in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "pay_methods")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentMethod::class.java), emptySet(),
            "methods")

    /**
     * Caches the reflective defaults constructor. Two threads may both look it up at once, but
     * each stores an equal constructor, so the race only costs a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HighlightPaymentsMethodsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"HighlightPaymentsMethodsResponse"})"

    override fun fromJson(reader: JsonReader): HighlightPaymentsMethodsResponse {
        var status: String? = null
        var methods: List<PaymentMethod>? = null
        // Each set bit marks a constructor parameter left to its default; starting at -1 marks all
        // of them.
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
                    methods = listOfPaymentMethodAdapter.fromJson(reader)
                    if (methods == null) throw Util.unexpectedNull("methods", "pay_methods", reader)
                    // Clears bit 1 (value 2), the position of methods, so its default is not
                    // applied.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, meaning pay_methods was present and every argument is
        // known.
        if (mask0 == -3) {
            return HighlightPaymentsMethodsResponse(
                status = status ?: throw Util.missingProperty("status",
                        "status", reader),
                methods = methods as List<PaymentMethod>
            )
        } else {
            val localConstructor: Constructor<HighlightPaymentsMethodsResponse> = this.constructorRef
                    ?: HighlightPaymentsMethodsResponse::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status",
                        reader),
                methods,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HighlightPaymentsMethodsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("pay_methods")
        listOfPaymentMethodAdapter.toJson(writer, value_.methods)
        writer.endObject()
    }
}
