/*
 * Reads and writes AdvertCategoryShowToDown as a JSON object with one optional key. Unknown keys
 * are skipped. A missing key and an explicit null both yield a null list, and a repeated key keeps
 * the last value. Converting each element is left to the AdvertWentToDown adapter that Moshi
 * supplies.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdvertCategoryShowToDownJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdvertCategoryShowToDown>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("advert_went_to_down_list")

    /**
     * The list type is built at runtime because the element type is erased; Moshi resolves the
     * element adapter from it.
     */
    private val nullableListOfAdvertWentToDownAdapter:
            JsonAdapter<List<AdvertWentToDown>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdvertWentToDown::class.java),
            emptySet(), "advertWentToDownList")

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("AdvertCategoryShowToDown").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AdvertCategoryShowToDown {
        var advertWentToDownList: List<AdvertWentToDown>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    advertWentToDownList =
                        nullableListOfAdvertWentToDownAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // There is no default mask here, because the field is nullable and has no declared
        // default, so null stands for "not given".
        return AdvertCategoryShowToDown(
            advertWentToDownList = advertWentToDownList)
    }

    override fun toJson(writer: JsonWriter, value_: AdvertCategoryShowToDown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advert_went_to_down_list")
        // The key is written even when the list is null.
        nullableListOfAdvertWentToDownAdapter.toJson(writer, value_.advertWentToDownList)
        writer.endObject()
    }
}
