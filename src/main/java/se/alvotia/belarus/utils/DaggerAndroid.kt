/*
 * Obtains a component of the requested class from the DaggerComponentsFactory that the application
 * context returns as a named system service.
 */
package se.alvotia.belarus.utils

import android.app.Application

import by.zalrezo.re.core.di.DaggerComponentsFactory

object DaggerAndroid {
    @JvmStatic
    fun <T> findComponent(app: Application, component: Class<T>): T {
        val factory = app.applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        return factory.get(app.applicationContext, component)
    }
}
