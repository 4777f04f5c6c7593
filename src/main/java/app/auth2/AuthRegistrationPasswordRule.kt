/*
 * Holds one registration password rule: an integer hint and whether it is satisfied.
 */
package app.auth2

data class AuthRegistrationPasswordRule(
    val hint: Int,
    val isDone: Boolean
)
