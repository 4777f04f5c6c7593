/*
 * Lists the five authorization states, each exposing its lowercase string through
 * ValueProvider.value.
 */
package by.zalrezo.card.backend.entity

import common.ValueProvider

enum class AuthorizationStatus(override val value: String) : ValueProvider {

    AUTHORIZED("authorized"), ACTIVE("active"), FAILED("failed"), CANCELLED("cancelled"), FINISHED("finished")
}
