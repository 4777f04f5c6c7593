/*
 * Sets up authentication and the account module at startup and clears per-user caches whenever the
 * user logs in or out. init must inject the dispatchers and network API from the app component
 * first, because the event handler reads them later.
 */
package se.alvotia.belarus.app.initializer.features

import android.app.Application

import by.zalrezo.account.ZalrezoAccount
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.menu.data.CounterCache
import by.zalrezo.re.auth.ZalrezoAuth
import by.zalrezo.re.auth.session.event.AuthEvent
import by.zalrezo.re.auth.session.event.AuthEventsBus
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.core.rx.binding.DispatchersProvider

import javax.inject.Inject

import se.alvotia.belarus.mediator.di.AppComponent

import timber.log.Timber

class AuthInitializer : AppInitializer {

    @Inject lateinit var dispatchers: DispatchersProvider
    @Inject lateinit var networkApi: NetworkApi

    override fun init(app: Application) {
        val appComponent: AppComponent = findComponent(app)
        appComponent.inject(this)

        ZalrezoAuth.init(
            app = app,
            appId = BackendParams.APP_ID
        )
        ZalrezoAccount.init(app = app)
        setUpAuthEvents(app)
    }

    private fun setUpAuthEvents(app: Application) {
        // On LOGIN or LOGOUT the favorites cache and the counter cache are wiped, so data cached
        // in one session is not shown in the next. Other events are ignored, and stream errors are
        // only logged.
        AuthEventsBus.provideBus().subscribe({ event ->
            when (event) {
                AuthEvent.LOGIN, AuthEvent.LOGOUT -> {
                    FavoritesRepository.get(networkApi, dispatchers).apply { clearCache() }
                    CounterCache(app).apply { clear() }
                }
                else -> {}
            }
        }, {
            Timber.e(it)
        })
    }
}
