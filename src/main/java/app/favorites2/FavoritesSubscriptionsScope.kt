package app.favorites2

import javax.inject.Scope

/**
 * Scope of FavoritesSubscriptionsComponent: a binding marked with it is created once per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FavoritesSubscriptionsScope
