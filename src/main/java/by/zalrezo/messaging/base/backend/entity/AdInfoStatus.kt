package by.zalrezo.messaging.base.backend.entity

import common.HasValue

/**
 * Each constant carries its wire string through HasValue rather than relying on the enum name.
 */
internal enum class AdInfoStatus(override val value: String) : HasValue {
    ACTIVE(value = "active"),
    INACTIVE(value = "inactive")
}
