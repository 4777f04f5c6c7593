package app.validation3

import app.validation2.Validator

/**
 * Each rule is a separate validator.
 */
interface ValidationRules {
    val firstRule: Validator
    val secondRule: Validator
    val thirdRule: Validator
    val fourthRule: Validator
}
