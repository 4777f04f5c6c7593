/*
 * Marks a PaymentType value that is read and written as a lowercase string by
 * StringPaymentTypeAdapter.
 */
package by.zalrezo.vas.backend

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class StringPaymentType
