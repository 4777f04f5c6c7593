/*
 * Decodes and encodes ModifyAccountResponse, tracking whether the errors key appeared so that the
 * Kotlin default still applies when it is missing. fromJson collects the fields and then calls
 * either the primary constructor or a synthetic defaults constructor. That defaults constructor is
 * found by reflection and cached in constructorRef.
 */
package by.zalrezo.account.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModifyAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModifyAccountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "errors")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val nullableListOfModifyAccountErrorAdapter: JsonAdapter<List<ModifyAccountError>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ModifyAccountError::class.java), emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<ModifyAccountResponse>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): ModifyAccountResponse {
        var status: String? = null
        var errors: List<ModifyAccountError>? = null
        // mask0 starts with every bit set. Bit 1 means errors still needs its default, so clearing
        // that bit records that the value was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    errors = nullableListOfModifyAccountErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when errors was present; for example, -1 and 2.inv() gives -3. In that
        // case every argument is known, so the plain constructor is used.
        if (mask0 == 2.inv()) {
            return ModifyAccountResponse(
                    status = status,
                    errors = errors
            )
        }
        // The reflective constructor takes the two fields, the mask and a marker. It is looked up
        // once and kept in a volatile field for later calls; when calls race, the lookup is
        // repeated and the field is overwritten.
        val localConstructor: Constructor<ModifyAccountResponse> = this.constructorRef
                ?: ModifyAccountResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(
                status,
                errors,
                mask0,
                null
                )
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun toJson(writer: JsonWriter, value: ModifyAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        // errors is written even when it is null, so after a round trip a missing key becomes an
        // explicit null.
        writer.name("errors")
        nullableListOfModifyAccountErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ModifyAccountResponse").append(')')
    }
}
