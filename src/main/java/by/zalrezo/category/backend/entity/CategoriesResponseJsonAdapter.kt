/*
 * Converts the categories response object to and from JSON, requiring a non-null categories array
 * and ignoring every other key. Each element of that array goes through the parent-category list
 * adapter taken from Moshi at construction, so element rules, such as the seven required fields,
 * come from there.
 */
package by.zalrezo.category.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CategoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    private val listOfBEParentCategoryAdapter: JsonAdapter<List<BEParentCategory>> =
        moshi.adapter<List<BEParentCategory>>(Types.newParameterizedType(List::class.java,
        BEParentCategory::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): CategoriesResponse {
        var categories: List<BEParentCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately, while an absent key fails below after the
                // object is closed.
                0 -> categories = listOfBEParentCategoryAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoriesResponse(categories = categories ?: throw
			Util.missingProperty("categories", "categories", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CategoriesResponse?) {
        // Writing refuses null rather than emitting a JSON null.
        if (value_ == null) {
		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
				"values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfBEParentCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
	    append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
    }
}
