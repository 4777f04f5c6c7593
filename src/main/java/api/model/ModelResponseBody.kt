/*
 * Top-level JSON body whose "data" key holds one Data entry rather than a list. Equality and
 * hashing pass straight through to that entry, and a null entry hashes to 0.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class ModelResponseBody {

    @JsonName("data")
    val data: Data? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelResponseBody) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ModelResponseBody(data=$data)"
    }
}
