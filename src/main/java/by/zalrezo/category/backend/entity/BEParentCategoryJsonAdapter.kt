/*
 * Converts a parent category between its JSON object form and BEParentCategory, and all seven
 * fields must be present and non-null when reading. Reading stores each field in a nullable local
 * while walking the object, then checks them all after the closing brace. Writing emits the same
 * seven keys in a fixed order. The Long, String and child-list values use adapters that are taken
 * from the Moshi instance once, at construction, and reused for every call.
 */
package by.zalrezo.category.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BEParentCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BEParentCategory>() {
    /**
     * The position of each key here is the index that selectName returns, so the branches in
     * fromJson must keep this same order; snake_case keys such as name_ru map to nameRu.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
	    "version", "order", "name", "name_ru", "name_by", "subcategories")

    /**
     * This one Long adapter serves id, version and order alike.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val listOfBEChildCategoryAdapter: JsonAdapter<List<BEChildCategory>> =
        moshi.adapter<List<BEChildCategory>>(Types.newParameterizedType(List::class.java,
        BEChildCategory::class.java), emptySet(), "subcategories")

    override fun fromJson(reader: JsonReader): BEParentCategory {
        var id: Long? = null
        var version: Long? = null
        var order: Long? = null
        var name: String? = null
        var nameRu: String? = null
        var nameBy: String? = null
        var subcategories: List<BEChildCategory>? = null
        reader.beginObject()
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field fails at once with its property and JSON names, rather
                // than waiting for the missing-field check below.
                0 -> id = longAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("id", "id", reader)
                1 -> version = longAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("version", "version", reader)
                2 -> order = longAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("order", "order", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("name", "name", reader)
                4 -> nameRu = stringAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("nameRu", "name_ru", reader)
                5 -> nameBy = stringAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("nameBy", "name_by", reader)
                6 -> subcategories = listOfBEChildCategoryAdapter.fromJson(reader) ?: throw
				    Util.unexpectedNull("subcategories", "subcategories", reader)
                -1 -> {
                    // Keys not listed in options, for example "extra" in {"id":1,"extra":true},
                    // are discarded together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key only fails here, in argument order, so for {"id":1} the first failure
        // reported is version.
        return BEParentCategory(
		id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
		order = order ?: throw Util.missingProperty("order", "order", reader),
		name = name ?: throw Util.missingProperty("name", "name", reader),
		nameRu = nameRu ?: throw Util.missingProperty("nameRu", "name_ru", reader),
		nameBy = nameBy ?: throw Util.missingProperty("nameBy", "name_by", reader),
            subcategories = subcategories ?: throw Util.missingProperty("subcategories",
			"subcategories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BEParentCategory?) {
        // Only a non-null category can be written; a caller that may pass null needs the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
		throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
				"values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("version")
        longAdapter.toJson(writer, value_.version)
        writer.name("order")
        longAdapter.toJson(writer, value_.order)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_ru")
        stringAdapter.toJson(writer, value_.nameRu)
        writer.name("name_by")
        stringAdapter.toJson(writer, value_.nameBy)
        writer.name("subcategories")
        listOfBEChildCategoryAdapter.toJson(writer, value_.subcategories)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
	    append("GeneratedJsonAdapter(").append("BEParentCategory").append(')')
    }
}
