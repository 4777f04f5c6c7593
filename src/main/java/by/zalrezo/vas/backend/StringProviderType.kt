/*
 * Marks a ProviderType value that is read and written as a lowercase string by
 * StringProviderTypeAdapter.
 */
package by.zalrezo.vas.backend

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class StringProviderType
