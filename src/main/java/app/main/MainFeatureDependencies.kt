/*
 * Merges several dependency interfaces into the single contract that MainComponent.Factory.create
 * takes. It adds the news provider, the messages counter, a FeatureProvider and the favorites
 * counter repository on top.
 */
package app.main

import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.news4.AppNewsProvider
import app.update.UpdateManagerProvider
import app.userinfo.UserInfoComponent
import analytics.di.AnalyticsDependencies
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository
import counters.di.CountersDependencies
import promo.di.PromoDependencies

interface MainFeatureDependencies : AppComponent, AnalyticsDependencies, UpdateManagerProvider,
    UserInfoComponent, PromoDependencies, CountersDependencies {

    val newsRepository: AppNewsProvider

    /**
     * Returns the concrete ZalrezoMessagesCounter, the same type that
     * MainModule.provideMessagesCounter takes as its input.
     */
    fun getMessagesCounter(): ZalrezoMessagesCounter

    val dependencies: FeatureProvider

    fun getFavoritesCounterRepository(): NewFavoritesEnabledCounterRepository
}
