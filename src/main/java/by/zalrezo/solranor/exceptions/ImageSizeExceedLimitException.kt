/*
 * Unchecked exception with no message or fields, told apart from others only by its type.
 */
package by.zalrezo.solranor.exceptions

class ImageSizeExceedLimitException : RuntimeException() {
}
