/*
 * Unchecked exception with no message or fields, caught and handled by its type.
 */
package by.zalrezo.solranor.exceptions

class WaitImagesUploadException : RuntimeException() {
}
