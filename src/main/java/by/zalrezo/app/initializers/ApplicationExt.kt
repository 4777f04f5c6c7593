/*
 * Gives any Application a shortcut to its AppComponent through AppComponent.get.
 */
package by.zalrezo.app.initializers

import android.app.Application
import app.di2.AppComponent

internal fun Application.appComponent(): AppComponent {
    return AppComponent.get(this)
}
