package app.templates

import app.network2.CallFactoryProvider
import by.zalrezo.customtemplates.CustomTemplatesApi
import by.zalrezo.messagetemplates.MessageTemplatesApi

/**
 * Builds the message and custom template API clients; each method passes the provider's
 * defaultCallFactory to the matching factory method and returns its result.
 */
object TemplatesApiProvider {

    fun messageTemplates(networkApi: CallFactoryProvider): MessageTemplatesApi {
        return MessageTemplatesApi.createApi(networkApi.defaultCallFactory)
    }

    fun customTemplates(networkApi: CallFactoryProvider): CustomTemplatesApi {
        return CustomTemplatesApi.create(networkApi.defaultCallFactory)
    }
}
