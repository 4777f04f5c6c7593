/*
 * Defines the single argument to ShopFeatureFactory.create, so whatever builds the shop injector
 * must satisfy every inherited provider interface as well as the accessors declared here. Two
 * inherited interfaces share the simple name ConfigDependencies, so the converter one is imported
 * under an alias to keep both in the supertype list.
 */
package userprofile.shop.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import auth4.LoginHandler
import by.zalrezo.basket.BasketRepository
import by.zalrezo.filter.Filters
import by.zalrezo.search.DefaultSearchRepository
import by.zalrezo.subscriptions.repository.SubscriptionsRepository
import config.ConfigDependencies
import converter.ConfigDependencies as ConverterDependencies

/**
 * Inherits app, analytics, config, converter and user-info providers, so the shop feature sees those plus the
 * six accessors below.
 */
interface UserProfileFeatureDependencies : AppComponent, AppDependencies, AnalyticsDependencies, ConfigDependencies, ConverterDependencies, UserInfoComponent {

    fun dependencies(): FeatureProvider

    fun authorizationApi(): LoginHandler

    fun filters(): Filters

    fun basket(): BasketRepository

    fun defaultSearchRepository(): DefaultSearchRepository

    fun subscriptionsRepository(): SubscriptionsRepository
}
