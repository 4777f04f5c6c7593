/*
 * Registers a global RxJava error handler, so errors that no subscriber can receive go to it
 * instead of RxJava's default.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import by.zalrezo.re.core.rx.ZalrezoRxJavaErrorHandler

import io.reactivex.plugins.RxJavaPlugins

class RxJavaInitializer : AppInitializer {

    override fun init(app: Application) {
        val errorHandler = ZalrezoRxJavaErrorHandler(false)
        RxJavaPlugins.setErrorHandler(errorHandler)
    }
}
