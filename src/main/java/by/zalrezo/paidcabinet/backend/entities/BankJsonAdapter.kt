/*
 * Reads and writes Bank as JSON, matching keys through a precompiled options table and decoding
 * both strings with one shared String adapter. Unknown keys are skipped, and an explicit null for
 * either field throws. When a field is absent, Bank is built through Kotlin's default-arguments
 * constructor so that the data class's own defaults apply.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BankJsonAdapter(moshi: Moshi) : JsonAdapter<Bank>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "bic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Bank>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Bank)"

    override fun fromJson(reader: JsonReader): Bank {
        var name: String? = null
        var bic: String? = null
        // Each bit marks a property that was not read and takes its default value
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)

                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    bic = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bic", "bic", reader)

                    mask1 = mask1 and 2.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 leaves -4, so -4 means both keys were read and the plain
        // constructor is enough. Input such as {"name":"x"} leaves -2 and takes the other branch.
        if (mask1 == -4) {
            return Bank(
                name = name as String,
                bic = bic as String
            )
        } else {
            val localConstructor: Constructor<Bank> = this.constructorRef ?:
                    Bank::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing marker argument is passed as null.
            return localConstructor.newInstance(name, bic, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Bank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("bic")
        stringAdapter.toJson(writer, value_.bic)
        writer.endObject()
    }
}
