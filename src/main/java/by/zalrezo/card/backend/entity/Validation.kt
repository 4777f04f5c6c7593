package by.zalrezo.card.backend.entity

import common.ValueProvider

/**
 * Each constant exposes its snake_case wire value through ValueProvider.value.
 */
enum class Validation(override val value: String) : ValueProvider {
  BIRTH_ADDRESS("birth_address"),
  REGISTRATION_ADDRESS("registration_address")
}
