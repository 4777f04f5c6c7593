/*
 * Models a security session whose id defaults to a random UUID string.
 */
package security

import java.util.UUID

data class SecuritySession(
    val id: String = UUID.randomUUID().toString(),
    val active: Boolean,
    val title: String,
    val description: String,
    val createdAt: String
)
