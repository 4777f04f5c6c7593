/*
 * Holds one JSON data entry: an id plus its Attributes. Equality and hashing use both fields, so
 * two entries match only when their nested attributes also match.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class Data {

    @JsonName("id")
    val id: String? = null

    @JsonName("attributes")
    val attributes: Attributes? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        return id == other.id && attributes == other.attributes
    }

    override fun hashCode(): Int {
        return (id.hashCode() * 31) + attributes.hashCode()
    }

    override fun toString(): String {
        return "Data(id=$id, attributes=$attributes)"
    }
}
