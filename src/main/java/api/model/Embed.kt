/*
 * Wraps the single "code" string of an embed object. Equality, hashing and text form depend on
 * that field alone, and a null code hashes to 0.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class Embed {

    @JsonName("code")
    val code: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Embed) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "Embed(code=$code)"
    }
}
