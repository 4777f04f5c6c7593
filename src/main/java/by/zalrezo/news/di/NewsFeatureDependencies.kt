package by.zalrezo.news.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator

interface NewsFeatureDependencies {
    fun mediator(): Mediator

    fun app(): AppProvider

    fun networkApi(): NetworkApi

    fun appLocale(): AppLocale
}
