package daldador.di

import javax.inject.Scope

/**
 * Scope of FavoriteAdvertsComponent: a binding marked with it is created once per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FavoriteAdvertsScope
