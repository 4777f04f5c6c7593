/*
 * Converts Settings to and from a JSON object with seven snake_case keys, using one nullable
 * adapter each for Int and SaveCardToggle and one shared nullable String adapter. fromJson walks
 * the object and clears one mask bit per recognised key. It picks the plain constructor when all
 * seven keys appeared, and otherwise a reflectively found defaults constructor that is cached
 * after first use. toJson writes every key in a fixed order and throws on a null Settings.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Settings>() {
    /**
     * 30 is the exact length of the result: 21 for the prefix, 8 for Settings and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Settings").append(')')
    }

    /**
     * Order matters: selectName returns 0 to 6 by position in this list, and the when branches in
     * fromJson are keyed to those indexes; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auto_return", "decline_url", "fail_url",
        "language", "notification_url", "save_card_toggle", "success_url")

    /**
     * The boxed Integer class is requested so that a JSON null can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "autoReturn")

    /**
     * This one adapter serves all five String fields, though the field name passed names only the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "declineUrl")

    private val nullableSaveCardToggleAdapter: JsonAdapter<SaveCardToggle?> =
        moshi.adapter(SaveCardToggle::class.java, emptySet(), "saveCardToggle")

    @Volatile
    private var constructorRef: Constructor<Settings>? = null

    @Suppress("UncheckedCast")
    override fun fromJson(reader: JsonReader): Settings {
        var autoReturn: Int? = null
        var declineUrl: String? = null
        var failUrl: String? = null
        var language: String? = null
        var notificationUrl: String? = null
        var saveCardToggle: SaveCardToggle? = null
        var successUrl: String? = null
        // Bit i, for key index i, stays set while that key is absent, and set bits tell the
        // defaults constructor which parameters to fill itself. Explicit JSON nulls and repeated
        // keys clear the bit just the same.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    autoReturn = nullableIntAdapter.fromJson(reader)
                    // Bit values double per key index, from 0x1 for auto_return up to 0x40 for
                    // success_url.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    declineUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    failUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    notificationUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    saveCardToggle = nullableSaveCardToggleAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    successUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with bits 0x1 through 0x40 cleared, reached only when all seven keys
        // appeared. For an object with just language and success_url, mask ends as 0xffffffb7, so
        // the reflective branch runs.
        return if (mask == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Settings(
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
            val localConstructor: Constructor<Settings> = this.constructorRef ?:
                    Settings::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        SaveCardToggle::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // The volatile field lets other threads see the cached constructor. A
                        // concurrent first call may repeat the lookup, which finds the same
                        // constructor.
                        this.constructorRef = it
                    }
            // Argument order matches the looked-up parameter list: seven values in declaration
            // order, with the boxed Integer first, then the mask, then null for the marker.
            // getDeclaredConstructor throws NoSuchMethodException if that list does not match the
            // class.
            localConstructor.newInstance(
                autoReturn,
                declineUrl,
                failUrl,
                language,
                notificationUrl,
                saveCardToggle,
                successUrl,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Settings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as options, and null fields are passed to the
        // value adapters as null.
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
