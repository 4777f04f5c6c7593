/*
 * StoryJsonAdapter converts between a Story and its JSON object by hand, using snake_case keys.
 * The constructor gets one child adapter from the given Moshi for each field type. fromJson fills
 * local variables in whatever key order arrives and checks the six required fields once the object
 * is closed, so the Story constructor only ever sees non-null required values. toJson writes all
 * thirteen keys in one fixed order.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state, so one instance can serve many reads and writes.
 */
class StoryJsonAdapter(moshi: Moshi) : JsonAdapter<Story>() {
    /**
     * The position of each key here is the index that selectName returns, and fromJson branches 0
     * to 12 depend on it. Adding or reordering a key means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "text", "color", "image_url", "action", "fullscreen_image_url", "is_fullscreen", "is_premium", "fullscreen_button", "fullscreen_text", "fullwidth_image_url", "fullscreen_bg_color")
    /**
     * Long::class.java is the primitive long type, so this asks Moshi for its primitive long
     * adapter rather than a boxed one.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> = moshi.adapter(LocalizedValue::class.java, emptySet(), "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "colorHex")
    private val actionDataAdapter: JsonAdapter<ActionData> = moshi.adapter(ActionData::class.java, emptySet(), "actionData")
    /**
     * This is requested the same way as stringAdapter. The two differ only in use: values from
     * this one are stored even when null, while values from stringAdapter are null-checked.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fullscreenImageUrl")
    /**
     * javaObjectType gives the boxed java.lang.Boolean, so a JSON null can come back as null
     * instead of failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFullscreen")
    private val nullableFullscreenButtonAdapter: JsonAdapter<FullscreenButton> = moshi.adapter(FullscreenButton::class.java, emptySet(), "fullscreenButton")
    private val nullableFullscreenTextAdapter: JsonAdapter<FullscreenText> = moshi.adapter(FullscreenText::class.java, emptySet(), "fullscreenText")

    override fun toString(): String {
        // The capacity matches the result exactly: 21 characters of "GeneratedJsonAdapter(", plus
        // 5 for "Story", plus 1 for ")", gives 27.
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("Story").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): Story {
        reader.beginObject()
        var id: Long? = null
        var name: LocalizedValue? = null
        var text: LocalizedValue? = null
        var colorHex: String? = null
        var imageUrl: String? = null
        var actionData: ActionData? = null
        var fullscreenImageUrl: String? = null
        var isFullscreen: Boolean? = null
        var isPremium: Boolean? = null
        var fullscreenButton: FullscreenButton? = null
        var fullscreenText: FullscreenText? = null
        var fullwidthImageUrl: String? = null
        var fullscreenBgColor: String? = null
        // A key that appears twice overwrites the earlier value. For a required key, each
        // occurrence is checked for null on its own.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here. The error names both
                    // the Kotlin property and the JSON key, for example colorHex and color.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = localizedValueAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    text = localizedValueAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                3 -> {
                    colorHex = stringAdapter.fromJson(reader)
                    if (colorHex == null) {
                        throw Util.unexpectedNull("colorHex", "color", reader)
                    }
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    }
                }
                5 -> {
                    actionData = actionDataAdapter.fromJson(reader)
                    if (actionData == null) {
                        throw Util.unexpectedNull("actionData", "action", reader)
                    }
                }
                // Optional keys accept null and absence alike. Both leave the variable null, so a
                // caller cannot tell them apart.
                6 -> fullscreenImageUrl = nullableStringAdapter.fromJson(reader)
                7 -> isFullscreen = nullableBooleanAdapter.fromJson(reader)
                8 -> isPremium = nullableBooleanAdapter.fromJson(reader)
                9 -> fullscreenButton = nullableFullscreenButtonAdapter.fromJson(reader)
                10 -> fullscreenText = nullableFullscreenTextAdapter.fromJson(reader)
                11 -> fullwidthImageUrl = nullableStringAdapter.fromJson(reader)
                12 -> fullscreenBgColor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key that never appeared is reported as missing
        // rather than as null. For example, an object lacking "action" fails at the actionData
        // check.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        if (colorHex == null) {
            throw Util.missingProperty("colorHex", "color", reader)
        }
        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "image_url", reader)
        }
        if (actionData == null) {
            throw Util.missingProperty("actionData", "action", reader)
        }
        return Story(id, name, text, colorHex, imageUrl, actionData, fullscreenImageUrl, isFullscreen, isPremium, fullscreenButton, fullscreenText, fullwidthImageUrl, fullscreenBgColor)
    }

    override fun toJson(writer: JsonWriter, value_: Story?) {
        // Writing a null Story is refused. A caller that needs to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order that does not depend on the order in which they were
        // read. fromJson accepts any order, so the output still reads back.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value_.name)
        writer.name("text")
        localizedValueAdapter.toJson(writer, value_.text)
        writer.name("color")
        stringAdapter.toJson(writer, value_.colorHex)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("action")
        actionDataAdapter.toJson(writer, value_.actionData)
        writer.name("fullscreen_image_url")
        // Null extras are passed to the child adapters as they are. Whether their keys then appear
        // in the output depends on the writer and those adapters, not on this method.
        nullableStringAdapter.toJson(writer, value_.fullscreenImageUrl)
        writer.name("is_fullscreen")
        nullableBooleanAdapter.toJson(writer, value_.isFullscreen)
        writer.name("is_premium")
        nullableBooleanAdapter.toJson(writer, value_.isPremium)
        writer.name("fullscreen_button")
        nullableFullscreenButtonAdapter.toJson(writer, value_.fullscreenButton)
        writer.name("fullscreen_text")
        nullableFullscreenTextAdapter.toJson(writer, value_.fullscreenText)
        writer.name("fullwidth_image_url")
        nullableStringAdapter.toJson(writer, value_.fullwidthImageUrl)
        writer.name("fullscreen_bg_color")
        nullableStringAdapter.toJson(writer, value_.fullscreenBgColor)
        writer.endObject()
    }
}
