package com.fenlelia.trust.common.util

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode

/**
 * Binds this [Activity] View with [idRes] by lazily casting it to the expected class [T].
 */
fun <T : View> Activity.trustBind(@IdRes idRes: Int): Lazy<T> = unsafeLazy { findViewById(idRes) }

/**
 * Binds this [Fragment] View with [idRes] by lazily casting it to the expected class [T].
 */
fun <T : View> Fragment.trustBind(@IdRes idRes: Int): Lazy<T> = unsafeLazy { view!!.findViewById(idRes) }

/**
 * Binds this [View] with another [View] with [idRes] by lazily casting it to the expected class [T].
 */
fun <T : View> View.trustBind(@IdRes idRes: Int): Lazy<T> = unsafeLazy { findViewById(idRes) }

/**
 * No synchronization is done, so the binding must be read from one thread, normally the main
 * thread.
 */
private fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
