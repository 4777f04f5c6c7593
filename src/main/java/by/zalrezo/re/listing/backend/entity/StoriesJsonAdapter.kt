/*
 * Converts Stories to and from JSON; stories is its only key, and that key is required. fromJson
 * throws JsonDataException in two separate cases: an explicit null at the key, and a missing key
 * once the object ends. Each message carries the reader path.
 */
package by.zalrezo.re.listing.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class StoriesJsonAdapter(moshi: Moshi) : JsonAdapter<Stories>() {

    private val options: JsonReader.Options = JsonReader.Options.of("stories")

    private val listOfStoryAdapter: JsonAdapter<List<Story>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Story::class.java), emptySet(), "stories")

    override fun fromJson(reader: JsonReader): Stories {
        var stories: List<Story>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails at once, inside the loop, before any later keys are read.
                0 -> stories = listOfStoryAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'stories' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // This is reached only when no stories key was seen. For example, {} or {"other":1} throws
        // here, with the path of the closed object.
        return Stories(
            stories = stories ?: throw JsonDataException("Required value 'stories' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stories")
        listOfStoryAdapter.toJson(writer, value_.stories)
        writer.endObject()
    }

    /**
     * Capacity 29 is 21 for the prefix, 7 for Stories and 1 for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(29).append("GeneratedJsonAdapter(").append("Stories").append(')').toString()
}
