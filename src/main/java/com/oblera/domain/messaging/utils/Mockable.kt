/*
 * Marker annotation with no members, retained at runtime so reflection can read it.
 */
package com.oblera.domain.messaging.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class Mockable
