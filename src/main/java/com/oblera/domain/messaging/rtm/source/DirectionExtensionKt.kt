/*
 * Normalizes a direction string: only an exact, case-sensitive in stays in, and anything else
 * becomes out.
 */
@file:JvmName("DirectionExtensionKt")

package com.oblera.domain.messaging.rtm.source

fun String.toMessageDirection(): String {
    return if ("in" == this) "in" else "out"
}
