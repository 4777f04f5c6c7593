/*
 * Generic pair holding a main result alongside extra data of another type.
 */
package by.zalrezo.solranor.data

data class AdvertResult<T, U>(
    val resultData: T,
    val additionalData: U,
)
