package by.zalrezo.account.moshi

import com.squareup.moshi.JsonQualifier

/**
 * Entities are annotated with this annotation if they represent the date that should be
 * converted to string with the [DateAdapter].
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Date
