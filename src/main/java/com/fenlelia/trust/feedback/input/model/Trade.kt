/*
 * Gson-mapped trade state.
 */
package com.fenlelia.trust.feedback.input.model

import com.google.gson.annotations.SerializedName

data class Trade(
    @SerializedName("status")
    val status: Status?
) {
    enum class Status {
        @SerializedName("OPEN")
        OPEN,

        @SerializedName("CLOSED")
        CLOSED
    }

    fun isOpen(): Boolean {
        // A null or CLOSED status gives false, so an unknown state counts as not open.
        return status == Status.OPEN
    }
}
