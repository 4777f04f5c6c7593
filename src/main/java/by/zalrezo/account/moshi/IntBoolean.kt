package by.zalrezo.account.moshi

import com.squareup.moshi.JsonQualifier

/**
 * Entities are annotated with this annotation if they represent the boolean that should be
 * converted to '0' or '1' string with the [IntBooleanAdapter].
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IntBoolean
