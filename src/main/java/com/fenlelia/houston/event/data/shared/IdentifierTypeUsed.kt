/*
 * Lists the kinds of user identifier, each with its string value.
 */
package com.fenlelia.houston.event.data.shared

enum class IdentifierTypeUsed(val stringValue: String) {
    ENVIRONMENT_ID("environmentId"),
    USER_ID("userId")
}
