/*
 * Fetches a Dagger component of type T from a factory that the Application exposes as the
 * "DaggerComponentsFactory" system service.
 */
@file:JvmName("AppInitializerKt")

package se.alvotia.belarus.app.initializer.features

import android.app.Application

import by.zalrezo.re.core.di.DaggerComponentsFactory

inline fun <reified T> AppInitializer.findComponent(app: Application): T {
    val factory = app.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
    return factory.get(app, T::class.java)
}
