/*
 * Converts the stored conversation type into the display-layer enum one-to-one.
 */
package by.zalrezo.messaging.base.dto

import by.zalrezo.messaging.base.database.entities.ConversationEntity

enum class ConversationType {
    SYSTEM, SYSTEM_WITH_AD, COMMON, UNKNOWN;

    companion object {
        fun fromEntity(type: ConversationEntity.Type): ConversationType {
            // The when is exhaustive with no else, so a new entity constant stops compilation
            // until it is mapped here.
            return when (type) {
                ConversationEntity.Type.COMMON ->
                    COMMON
                ConversationEntity.Type.SYSTEM ->
                    SYSTEM
                ConversationEntity.Type.SYSTEM_WITH_AD ->
                    SYSTEM_WITH_AD
                ConversationEntity.Type.UNKNOWN ->
                    UNKNOWN
            }
        }
    }
}
