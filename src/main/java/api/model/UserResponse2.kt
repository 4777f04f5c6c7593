/*
 * Wraps one UserData2 under "data", keeping default identity equality.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class UserResponse2 {

    @JsonName("data")
    val data: UserData2? = null
}
