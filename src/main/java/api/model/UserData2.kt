/*
 * Pairs a private id with UserAttrs, keeping default identity equality.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class UserData2 {

    @JsonName("id")
    private var id: String? = null

    @JsonName("attributes")
    val attributes: UserAttrs? = null
}
