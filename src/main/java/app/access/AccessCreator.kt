/*
 * Maps two string flags to an access type, where only the exact string "1" counts as set and null
 * or any other value counts as unset.
 */
package app.access

import com.zenvevel.obfuscated.model.AccessType

class AccessCreator {

    fun resolveAccess(showStatusForPrivate: String?, showStatusForRoles: String?) : AccessType {
        val privateStatusResolved = showStatusForPrivate == "1"
        val rolesStatusResolved = showStatusForRoles == "1"

        // The private flag alone gives PUBLIC and neither flag gives PRIVATE; any case with the
        // roles flag set gives UNLISTED, e.g. ("1", "1").
        return when {
            privateStatusResolved && !rolesStatusResolved -> AccessType.PUBLIC
            !privateStatusResolved && !rolesStatusResolved -> AccessType.PRIVATE
            else -> AccessType.UNLISTED
        }
    }
}
