/*
 * Reads and writes InstallmentInfo as a JSON object with the keys tips and legalInfo, both of
 * which are required. fromJson collects them into nullable locals while scanning keys. After the
 * object closes, it checks that each key was seen, so the constructor runs only with both values
 * set. toJson writes both keys in a fixed order.
 */
package by.zalrezo.feature.toggles.entities.installment

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InstallmentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentInfo>() {
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InstallmentInfo").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("tips", "legalInfo")

    private val listOfInstallmentInfoTipAdapter: JsonAdapter<List<InstallmentInfoTip>> = moshi.adapter<List<InstallmentInfoTip>>(Types.newParameterizedType(List::class.java, InstallmentInfoTip::class.java), emptySet(), "tips")

    private val localizedValueGenericOfSpanContentAdapter: JsonAdapter<LocalizedValueGeneric<SpanContent>> = moshi.adapter< LocalizedValueGeneric<SpanContent>>(Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java), emptySet(), "legalInfo")

    override fun fromJson(reader: JsonReader): InstallmentInfo {
        var tips: List<InstallmentInfoTip>? = null
        var legalInfo: LocalizedValueGeneric<SpanContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. If a key repeats, it is read again
            // and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tips = listOfInstallmentInfoTipAdapter.fromJson(reader)
                    // A key that is present with JSON null fails here at once with unexpectedNull.
                    // This is reported differently from a key that is absent.
                    if (tips == null) {
                        throw Util.unexpectedNull("tips", "tips", reader)
                    }
                }
                1 -> {
                    legalInfo = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    if (legalInfo == null) {
                        throw Util.unexpectedNull("legalInfo", "legalInfo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so a key that never appeared is reported with
        // missingProperty. For example, {"tips": []} passes the tips check and fails on legalInfo.
        if (tips == null) {
            throw Util.missingProperty("tips", "tips", reader)
        }
        if (legalInfo == null) {
            throw Util.missingProperty("legalInfo", "legalInfo", reader)
        }
        return InstallmentInfo(
                tips = tips,
                legalInfo = legalInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: InstallmentInfo?) {
        // A null value throws here; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tips")
        listOfInstallmentInfoTipAdapter.toJson(writer, value_.tips)

        writer.name("legalInfo")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.legalInfo)

        writer.endObject()
    }
}
