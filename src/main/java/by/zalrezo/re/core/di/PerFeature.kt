package by.zalrezo.re.core.di

import javax.inject.Scope

/**
 * A scoping annotation used for bindings whose lifetime is shorter than the application's.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFeature
