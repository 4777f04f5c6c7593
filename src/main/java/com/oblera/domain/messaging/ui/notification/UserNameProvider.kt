/*
 * Functional interface, so a lambda can supply a user name string.
 */
package com.oblera.domain.messaging.ui.notification

fun interface UserNameProvider {
    fun provideUserName(): String
}
