/*
 * Reads and writes BanksResponse as JSON, handing the array to a Moshi adapter for List<Bank>,
 * which uses the Bank adapter for each element. Unknown keys are skipped. Because banks has no
 * default, both an explicit null and an absent key throw, but at different points.
 */
package by.zalrezo.paidcabinet.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BanksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BanksResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("banks")

    private val listOfBankAdapter: JsonAdapter<List<Bank>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Bank::class.java), emptySet(), "banks")

    override fun toString(): String = "GeneratedJsonAdapter(BanksResponse)"

    override fun fromJson(reader: JsonReader): BanksResponse {
        var banks: List<Bank>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null throws here, while the key is being read.
                0 -> banks = listOfBankAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("banks", "banks", reader)
                else -> Unit
            }
        }
        reader.endObject()
        // A key that never appears leaves banks null, and that throws missingProperty after the
        // object closes.
        return BanksResponse(banks ?: throw Util.missingProperty("banks", "banks", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BanksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banks")
        listOfBankAdapter.toJson(writer, value_.banks)
        writer.endObject()
    }
}
