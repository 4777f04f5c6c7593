package by.zalrezo.card.backend.entity

import e00.BoundingBoxSource

/**
 * Each constant exposes its snake_case wire value through BoundingBoxSource.value.
 */
enum class Validation(override val value: String) : BoundingBoxSource {
  BIRTH_ADDRESS("birth_address"),
  REGISTRATION_ADDRESS("registration_address")
}
