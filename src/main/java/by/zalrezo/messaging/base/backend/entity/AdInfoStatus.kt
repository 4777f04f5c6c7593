/*
 * Lists an ad's two states, each with a lowercase string exposed as its ValueProvider value.
 */
package by.zalrezo.messaging.base.backend.entity

import common.ValueProvider

enum class AdInfoStatus(override val value: String) : ValueProvider {
    ACTIVE(value = "active"),
    INACTIVE(value = "inactive")
}
