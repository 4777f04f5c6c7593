/*
 * Returns -1 when prevDbCount is positive and returnedRowId lies within 0..prevDbCount; otherwise
 * returnedRowId unchanged.
 */
package app.db

fun resolveRowId(prevDbCount: Long, returnedRowId: Long): Long {
    if (prevDbCount <= 0) return returnedRowId
    return if (returnedRowId in 0..prevDbCount) -1L else returnedRowId
}
