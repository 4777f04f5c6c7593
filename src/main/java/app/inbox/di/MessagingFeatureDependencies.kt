/*
 * Gathers in one interface everything the messaging feature draws from outside: the members of the
 * five inherited interfaces, plus a feature provider and the deeplink, message-template and
 * custom-template repositories. It is the single argument to MessagingComponent.Factory.create.
 */
package app.inbox.di

import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import analytics.di.AnalyticsDependencies
import by.zalrezo.data.CustomTemplatesRepository
import by.zalrezo.data.MessageTemplatesRepository
import by.zalrezo.deeplinks.base.DeeplinksRepository
import messaging.MessagingApiComponent

interface MessagingFeatureDependencies :
    UserInfoComponent,
    AnalyticsDependencies,
    AppComponent,
    MessagingApiComponent,
    AppDependencies {

    val dependencies: FeatureProvider
    val repository: DeeplinksRepository
    val messageTemplatesRepository: MessageTemplatesRepository

    val customTemplatesRepository: CustomTemplatesRepository
}
