/*
 * Declares four validators for injection, each getter qualified by its own name so a container can
 * bind them separately.
 */
package app.validation3

import app.validation2.Validator
import javax.inject.Named

interface ValidationRules {
    @get:Named("firstRule")
    val firstRule: Validator
    @get:Named("secondRule")
    val secondRule: Validator
    @get:Named("thirdRule")
    val thirdRule: Validator
    @get:Named("fourthRule")
    val fourthRule: Validator
}
