/*
 * Holds a page of security sessions; hasMore needs both a cursor and a non-empty page.
 */
package security.sessions

import security.SecuritySession

data class BrareNiaData(
    val sessions: List<SecuritySession> = emptyList(),
    val cursor: Long? = null
) {
    val hasMore: Boolean
        get() = cursor != null && sessions.isNotEmpty()
}
