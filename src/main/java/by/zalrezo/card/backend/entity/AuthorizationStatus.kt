package by.zalrezo.card.backend.entity

import enumvalue.BoundingBoxSource

/**
 * Each status maps to its lowercase wire string through value.
 */
enum class AuthorizationStatus(override val value: String) : BoundingBoxSource {

    AUTHORIZED("authorized"), ACTIVE("active"), FAILED("failed"), CANCELLED("cancelled"), FINISHED("finished")
}
