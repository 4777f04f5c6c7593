/*
 * Marks a CardBrand value that is read and written as a lowercase string by
 * StringCardBrandTypeAdapter.
 */
package by.zalrezo.vas.backend

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class StringCardBrand
