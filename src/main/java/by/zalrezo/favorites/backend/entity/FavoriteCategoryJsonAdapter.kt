/*
 * Converts FavoriteCategory to and from a JSON object, requiring category_id and name to be
 * present and non-null while the two counts may be missing or null. Each key has its own Moshi
 * adapter: boxed Int for the counts, primitive Int for the id and a LocalizedValue adapter for the
 * name. fromJson fails at once on an explicit null, but it checks for missing keys only after the
 * whole object is consumed.
 */
package by.zalrezo.favorites.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FavoriteCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteCategory>() {

    private val options: Options = Options.of("total_active", "total", "category_id", "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "totalActive")

    /**
     * The primitive int type marks the id as required, unlike the boxed type used for the counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "categoryId")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): FavoriteCategory {
        var totalActive: Int? = null
        var total: Int? = null
        var categoryId: Int? = null
        var name: LocalizedValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalActive = nullableIntAdapter.fromJson(reader)
                1 -> total = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null here throws at once, and the error names both the property
                // and the JSON key.
                2 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id",
                      reader)
                3 -> name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected here, after endObject, so {"category_id":7} fails on name
        // rather than on the id.
        return FavoriteCategory(
            totalActive = totalActive,
            total = total,
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes the keys in the same order as the options list, and the two required values are
     * always non-null.
     */
    override fun toJson(writer: JsonWriter, value_: FavoriteCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_active")
        nullableIntAdapter.toJson(writer, value_.totalActive)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 38 is the 21-character prefix, 16 characters for FavoriteCategory and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FavoriteCategory").append(')')
    }
}
