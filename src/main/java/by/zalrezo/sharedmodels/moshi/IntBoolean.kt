/*
 * Runtime-retained Moshi qualifier selecting IntBooleanAdapter's "1"/"0" conversion for annotated
 * booleans.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IntBoolean
