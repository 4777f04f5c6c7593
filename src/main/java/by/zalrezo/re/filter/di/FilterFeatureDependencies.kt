/*
 * Lists the objects the filter feature needs from outside its own component.
 * FilterFeatureComponent takes one implementation of this interface and exposes these objects as
 * bindings to its modules and to the screens it injects.
 */
package by.zalrezo.re.filter.di

import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.filter.Filters
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.taxonomy.backend.ParametersRepositoryApi
import by.zalrezo.saved.search.SavedSearchApi

interface FilterFeatureDependencies {
  fun networkApi(): NetworkApi
  fun app(): AppProvider
  fun locale(): AppLocale
  fun mediator(): Mediator
  fun filters(): Filters
  fun parametersRepository(): ParametersRepositoryApi
  fun savedSearchApi(): SavedSearchApi
  fun accountInfoProvider(): AccountInfoProvider
}
