/*
 * Scope annotation, kept at runtime, marking bindings shared within one subcomponent.
 */
package se.alvotia.belarus.app.di

import kotlin.annotation.Retention

import javax.inject.Scope

@Scope
@Retention
annotation class ActivityScope
