/*
 * Converts Suggestions.Result to and from a JSON object with the single key "buckets", which holds
 * a list of Suggestion. While reading, it records in a bit mask which parameters were supplied. It
 * then builds the result through a reflectively found Kotlin default-arguments constructor that
 * takes the list, the mask and a marker. This lets an absent "buckets" fall back to the default
 * value declared in the class. The constructor is looked up once and cached in a volatile field.
 * Writing emits the suggestions property under "buckets".
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Suggestions_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Result>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buckets")

    private val listOfSuggestionAdapter: JsonAdapter<List<Suggestion>> =
            moshi.adapter<List<Suggestion>>(Types.newParameterizedType(List::class.java,
                    Suggestion::class.java), emptySet(), "suggestions")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("Suggestions.Result").append(')')
        }

    @Volatile
    private var constructorRef: Constructor<Suggestions.Result>? = null
    override fun fromJson(reader: JsonReader): Suggestions.Result {
        var suggestions: List<Suggestion>? = null
        // Every bit starts set, which tells the constructor to use the default for each parameter
        // until that parameter's bit is cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list throws, naming the Kotlin property "suggestions" and
                    // the JSON key "buckets".
                    suggestions = listOfSuggestionAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("suggestions", "buckets", reader)
                    // Clear bit 0: "suggestions" was present, so its default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If threads race on the first call, each may look up the constructor, and each stores an
        // equivalent result. @Volatile makes the stored reference visible to other threads.
        val localConstructor: Constructor<Suggestions.Result> = this.constructorRef ?:
                Suggestions.Result::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // When "buckets" is present, mask0 is -2, so the list read from JSON is used. When it is
        // absent, suggestions is null with bit 0 still set, so the class default is used instead.
        // The final null fills the marker parameter.
        return localConstructor.newInstance(suggestions, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Suggestions.Result?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buckets")
        // The list is written under "buckets", not under its property name.
        listOfSuggestionAdapter.toJson(writer, value.suggestions)
        writer.endObject()
    }
}
