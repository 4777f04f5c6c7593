package api.model

import json.JsonName

/**
 * This class keeps identity equality because it defines no equals.
 */
class UserResponse2 {

    @JsonName("data")
    val data: UserData2? = null
}
