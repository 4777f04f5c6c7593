/*
 * Runtime-retained Moshi JSON qualifier that routes annotated values to DateAdapter's conversions.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class Date
