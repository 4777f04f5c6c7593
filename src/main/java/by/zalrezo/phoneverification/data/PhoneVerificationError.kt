/*
 * Enumerates two error codes as constants with no attached data.
 */
package by.zalrezo.phoneverification.data

enum class PhoneVerificationError {
    AUT5001,

    AUT5003
}
