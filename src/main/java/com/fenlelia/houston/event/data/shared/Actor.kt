package com.fenlelia.houston.event.data.shared

import com.google.gson.annotations.SerializedName

/**
 * Applicant of the event. A User.
 * @property id User id.
 */
data class Actor(
    @SerializedName("@id")
    val id: String
) {
    /**
     * The prefix is added only when the id does not already contain it anywhere, so passing an
     * already prefixed id does not double it; with a null prefix the id is kept unchanged,
     * including an empty id.
     */
    companion object {
        /**
         * Creates a [Actor] with the user id
         * and adds the user id prefix if it is not present.
         * @property id User id.
         * @property userIdPrefix Data Bar user ID prefix.
         */
        fun createAndAddPrefixIfNeeded(id: String, userIdPrefix: String? = null) = Actor(
            if (userIdPrefix != null && !id.contains(userIdPrefix)) "$userIdPrefix$id" else id
        )
    }
}
