/*
 * Maps a stored system message parameter entity to its display model, renaming subText, label and
 * link.
 */
package app.messaging.mapper

import app.messaging.model2.SystemMessageParameters
import by.zalrezo.messaging.base.database.entities.SystemMessageParametersEntity

class SystemMessageParametersMapper {

    fun toParameters(entity: SystemMessageParametersEntity?): SystemMessageParameters? {
        // A null entity yields null rather than empty parameters.
        entity ?: return null

        return SystemMessageParameters(
            header = entity.header,
            text = entity.text,
            subtext = entity.subText,
            buttonText = entity.label,
            url = entity.link
        )
    }
}
