/*
 * Lists the four outside services the delivery component needs, each exposed to it as a provision
 * method.
 */
package by.zalrezo.feature.delivery.di

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.search.moshi.AdsMoshiProvider

interface DeliveryFeatureDependencies {
  fun mediator(): Mediator
  fun adsMoshiProvider(): AdsMoshiProvider
  fun app(): AppProvider
  fun networkApi(): NetworkApi
}
