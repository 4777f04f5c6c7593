/*
 * Top-level JSON body whose "data" key holds a list of Data entries. List equality compares
 * entries pairwise in order, so the same entries in another order are unequal.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class ModelInfoListResponseBody {

    @JsonName("data")
    val data: List<Data>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelInfoListResponseBody) return false
        return data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "ModelInfoListResponseBody(data=$data)"
    }
}
