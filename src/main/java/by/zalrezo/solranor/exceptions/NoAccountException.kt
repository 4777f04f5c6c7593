/*
 * Unchecked exception with no message or fields, recognised purely by its type.
 */
package by.zalrezo.solranor.exceptions

class NoAccountException : RuntimeException()
