/*
 * Converts CheckCardIssueStatusResponse to and from a JSON object with two required keys, "status"
 * and "backoff". fromJson reads the keys in any order into nullable locals. It skips unknown keys
 * and checks that both keys were present only after the whole object is consumed. toJson writes
 * the two keys back, naming the wait time "backoff" so that the written form reads back the same
 * way.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckCardIssueStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckCardIssueStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "backoff")

    /**
     * The enum adapter comes from the Moshi instance; that adapter decides how a status string
     * maps to a CardIssueStatus constant.
     */
    private val cardIssueStatusAdapter: JsonAdapter<CardIssueStatus> =
        moshi.adapter(CardIssueStatus::class.java, emptySet(), "status")

    /**
     * A primitive long adapter is used because retryAfterInSeconds is a non-null Long; a JSON
     * number such as 30 reads as 30L.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "retryAfterInSeconds")

    override fun fromJson(reader: JsonReader): CheckCardIssueStatusResponse? {
        reader.beginObject()
        var status: CardIssueStatus? = null
        var retryAfterInSeconds: Long? = null
        while (reader.hasNext()) {
            // Index 0 is "status", 1 is "backoff", and -1 is an unknown name.
            val i = reader.selectName(options)
            if (i != -1) {
                if (i != 0) {
                    if (i != 1) continue
                    retryAfterInSeconds = longAdapter.fromJson(reader)
                    if (retryAfterInSeconds == null) {
                        throw Util.unexpectedNull("retryAfterInSeconds", "backoff", reader)
                    }
                } else {
                    status = cardIssueStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Status is checked first, so an object missing both keys reports status as the missing
        // property.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (retryAfterInSeconds != null) {
            return CheckCardIssueStatusResponse(status, retryAfterInSeconds)
        }
        throw Util.missingProperty("retryAfterInSeconds", "backoff", reader)
    }

    override fun toJson(writer: JsonWriter, value: CheckCardIssueStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        cardIssueStatusAdapter.toJson(writer, value.status)
        writer.name("backoff")
        // The Kotlin property retryAfterInSeconds is written under the JSON name "backoff", the
        // same name fromJson expects.
        longAdapter.toJson(writer, value.retryAfterInSeconds)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 50 is 21 characters for "GeneratedJsonAdapter(", 28 for
        // "CheckCardIssueStatusResponse" and 1 for ")".
        return StringBuilder(50)
            .append("GeneratedJsonAdapter(")
            .append("CheckCardIssueStatusResponse")
            .append(')')
            .toString()
    }
}
