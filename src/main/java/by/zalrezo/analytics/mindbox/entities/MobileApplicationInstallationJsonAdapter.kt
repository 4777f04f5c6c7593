/*
 * Converts MobileApplicationInstallation to and from JSON with every field required. fromJson
 * fails on a null value as soon as it reads one, and on any missing key after the object closes.
 * So no defaults or mask are needed, and the constructor is called directly.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MobileApplicationInstallationJsonAdapter(moshi: Moshi) :
        JsonAdapter<MobileApplicationInstallation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "vendor",
            "model")

    /**
     * One non-null String adapter is shared by the three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installmentId")

    override fun fromJson(reader: JsonReader): MobileApplicationInstallation {
        // These nullable locals only record whether a key has been seen, and all of them must be
        // set before construction.
        var installmentId: String? = null
        var vendor: String? = null
        var model: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // unexpectedNull names both the Kotlin property and the JSON key, so an error
                    // for id points at installmentId.
                    installmentId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installmentId",
                            "id", reader)
                }
                1 -> {
                    vendor = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor",
                            reader)
                }
                2 -> {
                    model = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
                }
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws the exception built by missingProperty. A repeated key keeps its
        // last value.
        return MobileApplicationInstallation(
                installmentId = installmentId ?: throw Util.missingProperty("installmentId", "id", reader),
                vendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader),
                model = model ?: throw Util.missingProperty("model", "model", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MobileApplicationInstallation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.installmentId)
        writer.name("vendor")
        this.stringAdapter.toJson(writer, value.vendor)
        writer.name("model")
        this.stringAdapter.toJson(writer, value.model)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the exact length of the built string.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("MobileApplicationInstallation").append(')')
        }
    }
}
