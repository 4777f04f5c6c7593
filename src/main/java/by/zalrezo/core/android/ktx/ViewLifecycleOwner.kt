package by.zalrezo.core.android.ktx

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * The lifecycle owner a view lives in: the one set on its view tree (a fragment's view), else the
 * activity its context wraps.
 */
fun View.findLifecycleOwner(): LifecycleOwner {
    findViewTreeLifecycleOwner()?.let { return it }
    var ctx: Context = context
    while (ctx !is LifecycleOwner && ctx is ContextWrapper) {
        ctx = ctx.baseContext
    }
    return ctx as LifecycleOwner
}
