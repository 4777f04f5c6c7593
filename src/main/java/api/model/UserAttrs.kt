/*
 * Carries the role strings found under "roles". Equality compares the lists in order, so the same
 * roles listed in a different order are unequal.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class UserAttrs {

    @JsonName("roles")
    val roles: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserAttrs) return false
        return roles == other.roles
    }

    override fun hashCode(): Int {
        return roles.hashCode()
    }

    override fun toString(): String {
        return "UserAttrs(roles=$roles)"
    }
}
