/*
 * Reads and writes FavoriteCategoriesResponse as a JSON object with the keys categories, total and
 * total_active, all optional. The category list goes through Moshi's List<FavoriteCategory>
 * adapter, which hands each element to the FavoriteCategory adapter. The two counts share one
 * nullable Int adapter. Unknown keys are skipped, and a repeated key overwrites the earlier value.
 */
package by.zalrezo.favorites.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FavoriteCategoriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteCategoriesResponse>() {

    private val options: Options = Options.of("categories", "total", "total_active")

    private val nullableListOfFavoriteCategoryAdapter: JsonAdapter<List<FavoriteCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FavoriteCategory::class.java),  emptySet(),
            "categories"
        )

    /**
     * Built with the boxed Integer type so that a count can be null; it serves total_active as
     * well as total, despite the "total" label.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "total"
    )

    /**
     * For {"total":3}, the result has total 3, while categories and totalActive stay null.
     */
    override fun fromJson(reader: JsonReader): FavoriteCategoriesResponse {
        var categories: List<FavoriteCategory>? = null
        var total: Int? = null
        var totalActive: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categories = nullableListOfFavoriteCategoryAdapter.fromJson(reader)
                1 -> total = nullableIntAdapter.fromJson(reader)
                2 -> totalActive = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteCategoriesResponse(
            categories = categories,
            total = total,
            totalActive = totalActive
        )
    }

    /**
     * Writes all three keys in a fixed order: categories, total, then total_active.
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteCategoriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        nullableListOfFavoriteCategoryAdapter.toJson(writer, value_.categories)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("total_active")
        nullableIntAdapter.toJson(writer, value_.totalActive)
        writer.endObject()
    }

    /**
     * 48 is the 21-character prefix, 26 characters for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FavoriteCategoriesResponse").append(')')
    }
}
