/*
 * Marks card brand properties that travel as plain strings in JSON.
 */
package by.zalrezo.vasapi.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class StringCardBrand
