/*
 * Turns backend session responses into SecuritySession items. formatSessionDetails builds each
 * item's title from device, city, country and client IP.
 */
package app.provider

import by.zalrezo.re.auth.datasource.backend.backend.model.response.SessionResponse
import security.SecuritySession

class SessionItemMapper {

    /**
     * Blank or null parts are dropped. For example, device "Phone", no city, country "Spain" and
     * IP "x" give "Phone, Spain,\nIP:x". With only an IP, the result starts with ",\n".
     */
    fun formatSessionDetails(session: SessionResponse): String {
        val infoList = listOfNotNull(
            session.deviceType.takeUnless { it.isNullOrBlank() },
            session.cityName.takeUnless { it.isNullOrBlank() },
            session.countryName.takeUnless { it.isNullOrBlank() }
        )

        return buildString {
            append(infoList.joinToString(", "))
            if (!session.clientIp.isNullOrBlank()) {
                append(",\n")
                append("IP:${session.clientIp}")
            }
        }
    }

    /**
     * Order and count follow the input; an empty list gives an empty list.
     */
    fun toItems(sessions: List<SessionResponse>): List<SecuritySession> {
        return sessions.map { session ->
            SecuritySession(
                active = session.isActive,
                title = formatSessionDetails(session),
                description = session.userAgent,
                createdAt = session.createdAt
            )
        }
    }

}
