/*
 * Parses and writes the response wrapper, which has one required list. The list adapter is taken
 * from the supplied Moshi for List<VasTransactionsInfoDto>, so parsing of the elements is left
 * entirely to whatever adapter that Moshi supplies for the element type.
 */
package by.zalrezo.vashistoryapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FenvaTiaResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FenvaTiaResponseDto>() {
    override fun toString(): String = "GeneratedJsonAdapter(FenvaTiaResponseDto)"
    private val options: JsonReader.Options = JsonReader.Options.of(
    "transactions_info"
    )

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would erase.
     */
    private val listOfVasTransactionsInfoDtoAdapter: JsonAdapter<List<VasTransactionsInfoDto>> =
        moshi.adapter<List<VasTransactionsInfoDto>>(Types.newParameterizedType(List::class.java,
            VasTransactionsInfoDto::class.java),
    emptySet(),
    "transactionsInfo")

    override fun fromJson(reader: JsonReader): FenvaTiaResponseDto {
        var transactionsInfo: List<VasTransactionsInfoDto>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A transactions_info that is present but null throws unexpectedNull, while an
                // empty array [] is accepted and yields an empty list.
                0 -> transactionsInfo = listOfVasTransactionsInfoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionsInfo", "transactions_info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return FenvaTiaResponseDto(
            transactionsInfo = transactionsInfo ?: throw Util.missingProperty("transactionsInfo", "transactions_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FenvaTiaResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactions_info")
        listOfVasTransactionsInfoDtoAdapter.toJson(writer, value_.transactionsInfo)
        writer.endObject()
    }
}
