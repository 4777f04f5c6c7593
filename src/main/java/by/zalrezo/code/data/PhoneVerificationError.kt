/*
 * Lists two phone verification error codes as enum constants.
 */
package by.zalrezo.code.data

enum class PhoneVerificationError {
    AUT5004,
    AUT5002
}
