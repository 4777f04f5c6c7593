/*
 * Converts BEChildCategory to and from a JSON object with six required keys, sharing one long
 * adapter among id, parent and order and one string adapter among the three names. fromJson
 * collects each field into a nullable local while scanning keys in any order. It then constructs
 * the category only after endObject, so a missing key is reported even when the rest were valid.
 * toJson always writes all six keys in a fixed order.
 */
package by.zalrezo.category.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BEChildCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<BEChildCategory>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "parent", "order", "name", "name_ru", "name_by")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): BEChildCategory {
        var id: Long? = null
        var parent: Long? = null
        var order: Long? = null
        var name: String? = null
        var nameRu: String? = null
        var nameBy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a present key fails immediately here, while an
                    // absent key fails later in the constructor call.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    parent = longAdapter.fromJson(reader)
                    if (parent == null) {
                        throw Util.unexpectedNull("parent", "parent", reader)
                    }
                }

                2 -> {
                    order = longAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                4 -> {
                    nameRu = stringAdapter.fromJson(reader)
                    if (nameRu == null) {
                        throw Util.unexpectedNull("nameRu", "name_ru", reader)
                    }
                }

                5 -> {
                    nameBy = stringAdapter.fromJson(reader)
                    if (nameBy == null) {
                        throw Util.unexpectedNull("nameBy", "name_by", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right. If several keys are missing, the exception names
        // the first absent one in the order id, parent, order, name, name_ru, name_by.
        return BEChildCategory(
            id ?: throw Util.missingProperty("id", "id", reader),
            parent ?: throw Util.missingProperty("parent", "parent", reader),
            order ?: throw Util.missingProperty("order", "order", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            nameRu ?: throw Util.missingProperty("nameRu", "name_ru", reader),
            nameBy ?: throw Util.missingProperty("nameBy", "name_by", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BEChildCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("parent")
        longAdapter.toJson(writer, value_.parent)
        writer.name("order")
        longAdapter.toJson(writer, value_.order)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_ru")
        stringAdapter.toJson(writer, value_.nameRu)
        writer.name("name_by")
        stringAdapter.toJson(writer, value_.nameBy)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BEChildCategory" + ')'
    }
}
