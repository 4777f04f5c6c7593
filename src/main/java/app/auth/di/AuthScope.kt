package app.auth.di

import javax.inject.Scope

/**
 * Scope of AuthComponent: a binding marked with it is created once per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthScope
