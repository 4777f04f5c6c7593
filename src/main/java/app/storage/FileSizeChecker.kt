package app.storage

/**
 * Tells whether a stored file has grown too large (see `app.storage2.DbSizeChecker`).
 */
interface FileSizeChecker {
    val isTooLarge: Boolean
}
