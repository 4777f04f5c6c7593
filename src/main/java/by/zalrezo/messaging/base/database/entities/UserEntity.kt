/*
 * Describes a chat user with blocking flags; it is not a data class, so equality is by identity.
 */
package by.zalrezo.messaging.base.database.entities

class UserEntity(
        val id: String,
        val name: String,
        val avatarUrl: String?,
        val isBlocked: Boolean = false,
        val isMeBlocked: Boolean = false
) {
    companion object
}
