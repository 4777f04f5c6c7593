/*
 * Supplies the settings feature's backend APIs, forms, the shared MultiLang instance and the
 * ViewModel factory to the dependency graph. Each API provider asks CallFactoryProvider for a call
 * factory and hands it to that API's create method, while each form provider passes two
 * collaborators straight into a constructor. None of the methods carries a scope annotation, so
 * the provider runs again every time its type is requested.
 */
package settings.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.CallFactoryProvider
import by.zalrezo.core.android.arch.ViewModelFactory
import by.zalrezo.core.network.interceptor.NoContentInterceptor
import by.zalrezo.settings.backend.AccountSettingsApi
import by.zalrezo.settings.backend.EmailChangeApi
import by.zalrezo.settings.backend.ImageUploaderApi
import by.zalrezo.settings.backend.PersonalRecommendationSettingsApi
import by.zalrezo.settings.backend.RegionsApi
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoAdapter
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoForm
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoMapper
import dagger.Module
import dagger.Provides
import multilang.MultiLang
import melvotia.MelvoTiaFormValidator
import melvotia.MelvoTiaItemsBuilder
import melvotia.MelvoTiaPresenter
import requisites.RequisitesForm
import requisites.RequisitesItemsBuilder
import requisites.RequisitesValidator
import settings.contact.form.ContactSettingsForm
import settings.contact.form.ContactSettingsItemsBuilder
import settings.contact.form.ContactSettingsValidator

/**
 * The class has no fields and a no-argument constructor, so any instance behaves the same as any
 * other.
 */
@Module
class SettingsModule {

    /**
     * This API alone uses a call factory with NoContentInterceptor; the others use the default
     * one.
     */
    @Provides
    fun provideAccountSettingsApi(networkApi: CallFactoryProvider): AccountSettingsApi {
        // A new NoContentInterceptor is made on every call, so no interceptor instance is shared
        // between the API objects built here.
        return AccountSettingsApi.create(networkApi.createCallFactory(NoContentInterceptor()))
    }

    /**
     * This provider and the image, recommendation and regions providers all read
     * defaultCallFactory at request time and add no interceptor of their own.
     */
    @Provides
    fun provideEmailChangeApi(networkApi: CallFactoryProvider): EmailChangeApi {
        return EmailChangeApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideContactSettingsForm(formItemsBuilder: ContactSettingsItemsBuilder, formValidator: ContactSettingsValidator): ContactSettingsForm {
        // The builder goes first and the validator second, matching the ContactSettingsForm
        // constructor.
        return ContactSettingsForm(formItemsBuilder, formValidator)
    }

    @Provides
    fun provideGeneralInfoForm(formItemsBuilder: GeneralInfoMapper, formValidator: GeneralInfoAdapter): GeneralInfoForm {
        // The GeneralInfoMapper fills the first constructor slot and the GeneralInfoAdapter the
        // second, whatever the parameter names say, so swapping the types here would change the
        // wiring.
        return GeneralInfoForm(formItemsBuilder, formValidator)
    }

    @Provides
    fun provideImageUploaderApi(networkApi: CallFactoryProvider): ImageUploaderApi {
        return ImageUploaderApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideMultiLang(): MultiLang {
        // Returns MultiLang.requireInstance on every request instead of constructing a MultiLang
        // in this module.
        return MultiLang.requireInstance
    }

    /**
     * Although named as a form, this builds a MelvoTiaPresenter from its builder and
     * validator.
     */
    @Provides
    fun provideMelvoTiaForm(formItemsBuilder: MelvoTiaItemsBuilder, formValidator: MelvoTiaFormValidator): MelvoTiaPresenter {
        return MelvoTiaPresenter(formItemsBuilder, formValidator)
    }

    @Provides
    fun providePersonalRecommendationSettingsApi(networkApi: CallFactoryProvider): PersonalRecommendationSettingsApi {
        return PersonalRecommendationSettingsApi.create(networkApi.defaultCallFactory)
    }

    @Provides
    fun provideRegionsApi(networkApi: CallFactoryProvider): RegionsApi {
        return RegionsApi.create(networkApi.defaultCallFactory)
    }

    /**
     * Arguments go in validator, builder order, the reverse of the other forms here.
     */
    @Provides
    fun provideRequisitesForm(formValidator: RequisitesValidator, formBuilder: RequisitesItemsBuilder): RequisitesForm {
        return RequisitesForm(formValidator, formBuilder)
    }

    /**
     * Maps each ViewModel class to its creator; ViewModelFactory looks the requested class up in
     * this map.
     */
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards javax.inject.Provider<ViewModel>>): ViewModelProvider.Factory {
        // @JvmSuppressWildcards keeps the Provider type in the parameter free of wildcards in
        // Java, so it matches the map Dagger builds; a new ViewModelFactory is made on every
        // request.
        return ViewModelFactory(creators)
    }
}
