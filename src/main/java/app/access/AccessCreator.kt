package app.access

import com.zenvevel.obfuscated.model.a_2

class AccessCreator {

    fun resolveAccess(showStatusForPrivate: String?, showStatusForRoles: String?) : a_2 {
        val privateStatusResolved = showStatusForPrivate == "1"
        val rolesStatusResolved = showStatusForRoles == "1"

        // Only the exact string "1" counts as set; null or any other value means unset. Both set,
        // or only roles set, yields UNLISTED.
        return when {
            privateStatusResolved && !rolesStatusResolved -> a_2.PUBLIC
            !privateStatusResolved && !rolesStatusResolved -> a_2.PRIVATE
            else -> a_2.UNLISTED
        }
    }
}
