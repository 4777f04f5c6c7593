/*
 * Moshi adapter for Settings that maps seven snake_case keys to nullable properties. It reads
 * nested save_card_toggle objects through Moshi's adapter for SaveCardToggle. fromJson records
 * which keys appeared in a bitmask, one bit per property in declaration order. If all seven
 * appeared it uses the primary constructor; otherwise it passes the mask to a cached reflective
 * defaults constructor so absent properties get their defaults. toJson writes all seven keys in
 * the same order as the options list.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class SettingsJsonAdapter(moshi: Moshi) : JsonAdapter<Settings>() {
    /**
     * The index of each name here is the case number in fromJson's when, and it matches the bit
     * that case clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto_return", "decline_url",
            "fail_url", "language", "notification_url", "save_card_toggle", "success_url")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "autoReturn")

    /**
     * One String? adapter is shared by the five URL and language fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "declineUrl")

    /**
     * Delegates the nested object to whatever adapter Moshi resolves for SaveCardToggle.
     */
    private val nullableSaveCardToggleAdapter: JsonAdapter<SaveCardToggle?> =
            moshi.adapter<SaveCardToggle?>(SaveCardToggle::class.java, emptySet(),
            "saveCardToggle")

    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Settings").append(')') }

    override fun fromJson(reader: JsonReader): Settings {
        var autoReturn: Int? = null
        var declineUrl: String? = null
        var failUrl: String? = null
        var language: String? = null
        var notificationUrl: String? = null
        var saveCardToggle: SaveCardToggle? = null
        var successUrl: String? = null
        // Each case below clears bit n for option n, for example auto_return clears bit 0 and
        // success_url clears bit 6.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Key order in the input does not matter, since each key is matched by name and not by
            // position.
            when (reader.selectName(options)) {
                0 -> {
                    autoReturn = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    declineUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    failUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    notificationUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    saveCardToggle = nullableSaveCardToggleAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    successUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has the low seven bits all cleared, so every key was present. For input
        // {"language":"ru"} the mask becomes 0xfffffff7, which differs, so the defaults path runs
        // with bits 0, 1, 2, 4, 5 and 6 still set.
        if (mask == 0xffffff80.toInt()) {
            // All parameters, use the primary constructor
            return Settings(
                autoReturn = autoReturn,
                declineUrl = declineUrl,
                failUrl = failUrl,
                language = language,
                notificationUrl = notificationUrl,
                saveCardToggle = saveCardToggle,
                successUrl = successUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Settings> = this.constructorRef ?:
                Settings::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, SaveCardToggle::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Arguments follow constructor declaration order, then the mask, then null for the
            // marker parameter; a missing property's slot holds null, but its set bit makes the
            // constructor use the default.
            return localConstructor.newInstance(autoReturn, declineUrl, failUrl, language,
                    notificationUrl, saveCardToggle, successUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Settings?) {
        // Callers that may pass null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null property values are passed to the property adapters as well, so whether they appear
        // in the output depends on the writer's null handling.
        writer.beginObject()
        writer.name("auto_return")
        nullableIntAdapter.toJson(writer, value_.autoReturn)
        writer.name("decline_url")
        nullableStringAdapter.toJson(writer, value_.declineUrl)
        writer.name("fail_url")
        nullableStringAdapter.toJson(writer, value_.failUrl)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("notification_url")
        nullableStringAdapter.toJson(writer, value_.notificationUrl)
        writer.name("save_card_toggle")
        nullableSaveCardToggleAdapter.toJson(writer, value_.saveCardToggle)
        writer.name("success_url")
        nullableStringAdapter.toJson(writer, value_.successUrl)
        writer.endObject()
    }
}
