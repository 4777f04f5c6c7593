/*
 * Reads and writes NewWallet JSON with Moshi, using one String adapter for both fields. fromJson
 * stores each matched key in a nullable local and skips unknown keys. An explicit JSON null throws
 * as soon as it is read. A key that never appears throws after the object closes, so both fields
 * must be present and non-null. toJson writes balance and then exchange_rate.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewWalletJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewWallet>() {
    /**
     * selectName returns 0 for "balance" and 1 for "exchange_rate", matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "exchange_rate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "balance")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NewWallet").append(')')
    }

    override fun fromJson(reader: JsonReader): NewWallet {
        var balance: String? = null
        var exchangeRate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull is given both the Kotlin property name and the JSON key so
                    // the error can name each of them.
                    balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                            "balance", reader)
                }
                1 -> {
                    exchangeRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchangeRate",
                            "exchange_rate", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only here. For example, {"balance":"5"} passes the loop and
        // then fails on exchangeRate.
        return NewWallet(
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            exchangeRate = exchangeRate ?: throw Util.missingProperty("exchangeRate", "exchange_rate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewWallet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        stringAdapter.toJson(writer, value.balance)
        writer.name("exchange_rate")
        stringAdapter.toJson(writer, value.exchangeRate)
        writer.endObject()
    }
}
