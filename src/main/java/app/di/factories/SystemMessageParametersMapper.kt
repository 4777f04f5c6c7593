/*
 * Copies backend message parameters field by field into a SystemMessageParametersEntity. A null
 * payload yields null, so messages without parameters store none.
 */
package app.di.factories

import by.zalrezo.messaging.base.backend.entity.MessageParametersResponse
import by.zalrezo.messaging.base.database.entities.SystemMessageParametersEntity

class SystemMessageParametersMapper {

    fun toEntity(payload: MessageParametersResponse?): SystemMessageParametersEntity? = payload?.let {
        SystemMessageParametersEntity(
            label = payload.label,
            header = payload.header,
            text = payload.text,
            subText = payload.subText,
            link = payload.link
        )
    }
}
