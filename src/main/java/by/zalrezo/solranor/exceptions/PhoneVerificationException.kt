/*
 * Unchecked exception without message or fields, so only its type carries meaning.
 */
package by.zalrezo.solranor.exceptions

class PhoneVerificationException : RuntimeException() {
}
