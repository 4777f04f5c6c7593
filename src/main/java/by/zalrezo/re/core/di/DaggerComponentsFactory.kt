/*
 * Returns a component instance of the requested class for a given context.
 */
package by.zalrezo.re.core.di

import android.content.Context

interface DaggerComponentsFactory {
    fun <T> get(context: Context, component: Class<T>): T

    companion object {
        const val NAME = "DaggerComponentsFactory"
    }
}
