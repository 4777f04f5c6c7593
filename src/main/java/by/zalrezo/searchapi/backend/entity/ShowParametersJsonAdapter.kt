/*
 * Reads and writes ShowParameters as a JSON object with four boolean keys. fromJson makes one pass
 * over the object, storing each known key's value and clearing that key's bit in a mask. The mask
 * then chooses between the plain constructor and a cached reflective one that supplies defaults.
 * toJson writes all four keys in a fixed order.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ShowParametersJsonAdapter : JsonAdapter<ShowParameters> {
    /**
     * Index order matters: selectName returns 0 for show_call up to 3 for show_web_shop_link,
     * matching the when branches and the mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_call", "show_chat",
            "show_import_link", "show_web_shop_link")

    private val booleanAdapter: JsonAdapter<Boolean>

     public constructor(moshi: Moshi) {
        this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "showCall")
    }

    override public fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ShowParameters").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<ShowParameters>? = null

    override public fun fromJson(reader: JsonReader): ShowParameters {
        var showCall: Boolean? = false
        var showChat: Boolean? = false
        var showImportLink: Boolean? = false
        var showWebShopLink: Boolean? = false
        // -1 has every bit set; reading a key clears its bit, so a bit still set marks a parameter
        // that needs its default.
        var `mask$0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showCall = this.booleanAdapter.fromJson(reader)
                    if (showCall == null) {
                        throw Util.unexpectedNull("showCall", "show_call", reader)
                    }
                    `mask$0` = `mask$0` and 1.inv()
                }
                1 -> {
                    showChat = this.booleanAdapter.fromJson(reader)
                    if (showChat == null) {
                        throw Util.unexpectedNull("showChat", "show_chat", reader)
                    }
                    `mask$0` = `mask$0` and 2.inv()
                }
                2 -> {
                    showImportLink = this.booleanAdapter.fromJson(reader)
                    if (showImportLink == null) {
                        throw Util.unexpectedNull("showImportLink", "show_import_link", reader)
                    }
                    `mask$0` = `mask$0` and 4.inv()
                }
                3 -> {
                    showWebShopLink = this.booleanAdapter.fromJson(reader)
                    if (showWebShopLink == null) {
                        throw Util.unexpectedNull("showWebShopLink", "show_web_shop_link", reader)
                    }
                    `mask$0` = `mask$0` and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys were read. Example:
        // reading only show_chat leaves -1 and 2.inv() = -3, so the defaults path runs.
        if (`mask$0` == -16) {
            showCall = showCall!!
            showChat = showChat!!
            showImportLink = showImportLink!!
            showWebShopLink = showWebShopLink!!
            return ShowParameters(showCall, showChat, showImportLink, showWebShopLink)
        } else {
            // Some fields were absent: go through the synthetic constructor that applies the defaults
            val localConstructorRef = this.constructorRef
            val resolvedConstructorRef = localConstructorRef
                    ?: ShowParameters::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            val defaultsConstructor = resolvedConstructorRef
            // The constructor uses false for each parameter whose mask bit is still set and
            // ignores the value passed in that slot; the trailing null fills the marker slot.
            return defaultsConstructor.newInstance(showCall, showChat, showImportLink, showWebShopLink, `mask$0`, null)
        }
    }

    override public fun toJson(writer: JsonWriter, value_: ShowParameters?): Unit {
        // Null is rejected here; nullSafe() lets a wrapping adapter write null without reaching
        // this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("show_call")
        this.booleanAdapter.toJson(writer, value_.showCall)

        writer.name("show_chat")
        this.booleanAdapter.toJson(writer, value_.showChat)

        writer.name("show_import_link")
        this.booleanAdapter.toJson(writer, value_.showImportLink)

        writer.name("show_web_shop_link")
        this.booleanAdapter.toJson(writer, value_.showWebShopLink)

        writer.endObject()
    }
}
