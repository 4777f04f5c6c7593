/*
 * Declares the shared dependencies that the rest of the app reads from one component: the two
 * booking stores, preferences, app info, auth events, dispatchers, the Context and several
 * providers. An implementation supplies every member, and the interface itself holds no state.
 */
package app.di4

import android.content.Context
import app.core.ApplicationProvider
import app.device.LocaleSource
import app.preferences.SharedPreferencesProvider
import app.preferences2.PreferencesStore
import app.resources.StringProvider
import app.storage4.MutableValueHolder
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent
import clock.Clock2
import prefs.keys.DisplayViewKeys

interface AppComponent {

    /**
     * Both stores are typed as the generic MutableValueHolder, so their users do not depend on the
     * storage classes that BookingStorageModule builds.
     */
    val bookingSearchHistoryStore: MutableValueHolder<BookingSearchHistoryContent>
    val bookingFilterStore: MutableValueHolder<BookingFilterContent>

    val appPreferences: AppPreferences

    fun appInfo(): AppInfo

    val remoteConfig: Clock2

    val authEvents: AuthEvents

    @get:DisplayViewKeys
    val networkClient: PreferencesStore

    val coroutineDispatchers: DispatcherProvider

    val context: Context

    val localeSource: LocaleSource

    val applicationProvider: ApplicationProvider

    val sharedPreferencesProvider: SharedPreferencesProvider

    val stringProvider: StringProvider
}
