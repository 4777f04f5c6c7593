/*
 * Converts RegionsResponse to and from JSON with Moshi, handling exactly two keys, status and
 * regions. Each value goes through a delegate adapter that is taken once from the Moshi instance
 * when the adapter is built. fromJson collects the values in nullable locals while it walks the
 * object and builds the response only at the end.
 */
package by.zalrezo.profile.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegionsResponse>() {

    /**
     * selectName returns the position of the matched key in this list, so status maps to 0 and
     * regions to 1; reordering these names would swap the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "regions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val listOfLegacyRegionAdapter: JsonAdapter<List<LegacyRegion>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, LegacyRegion::class.java), emptySet(), "regions")

    override fun toString(): String {
        return StringBuilder(37).apply {
            append("GeneratedJsonAdapter(").append("RegionsResponse").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): RegionsResponse = reader.run {
        var status: String? = null
        var regions: List<LegacyRegion>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A key present with an explicit JSON null throws at once instead of being stored,
                // and a repeated key keeps its last value.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> regions = listOfLegacyRegionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regions", "regions", reader)
                -1 -> {
                    // Unknown keys are skipped as a name plus its whole value, so nested objects
                    // or arrays under them do not break the loop.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A key that never appeared leaves its local null, which is reported here as a missing
        // property rather than an unexpected null.
        return RegionsResponse(status ?: throw Util.missingProperty("status", "status", reader),
                regions ?: throw Util.missingProperty("regions", "regions", reader))
    }

    override fun toJson(writer: JsonWriter, value: RegionsResponse?) {
        // A null response is never written as JSON null here; callers get that only through the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("regions")
        listOfLegacyRegionAdapter.toJson(writer, value.regions)
        writer.endObject()
    }
}
