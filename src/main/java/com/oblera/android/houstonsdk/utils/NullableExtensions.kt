/*
 * The first two helpers run a block depending on nullness and return the receiver unchanged;
 * letIfNotNull returns the block's result or null.
 */
package com.oblera.android.houstonsdk.utils

internal inline fun <T : Any> T?.alsoIfNotNull(f: (T) -> Unit): T? =
    apply { if (this != null) f(this) }

internal inline fun <T : Any> T?.applyIfNull(f: () -> Unit): T? =
    apply { if (this == null) f() }

internal inline fun <T : Any, R> T?.letIfNotNull(f: (T) -> R): R? =
    if (this != null) f(this) else null
