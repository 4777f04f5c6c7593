/*
 * Registers Dagger-android injectors for the ad management and phone sign-up fragments, each as a
 * subcomponent of the app graph. Every fragment subcomponent carries ActivityScope, and since
 * dagger-android builds a fresh subcomponent per injection, scoped bindings are shared only inside
 * one fragment instance. The sign-up steps each combine a provider module and a binder module;
 * phone validation and SMS code verification also pull in SharedFragmentBinderModule.
 */
package se.alvotia.belarus.app.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import se.alvotia.belarus.app.di.myads.MyAdsProviderModule
import se.alvotia.belarus.fragments.MDeactivateAdFragment
import se.alvotia.belarus.fragments.MMyAdsListFragment
import se.alvotia.belarus.signup.SharedFragmentBinderModule
import se.alvotia.belarus.signup.success.VerificationCompleteFragment
import se.alvotia.belarus.signup.success.VerificationCompleteFragmentBinderModule
import se.alvotia.belarus.signup.success.VerificationCompleteFragmentProviderModule
import se.alvotia.belarus.signup.validation.PhoneValidationFragment
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentBinderModule
import se.alvotia.belarus.signup.validation.PhoneValidationFragmentProviderModule
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragment
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragmentBinderModule
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragmentProviderModule

@Module
abstract class FragmentBindingModule {

    /**
     * Both ad fragments use the same MyAdsProviderModule but get separate subcomponents, so they
     * hold separate scoped instances.
     */
    @ContributesAndroidInjector(modules = [
        MyAdsProviderModule::class])
    @ActivityScope
    abstract fun deactivationFragment(): MDeactivateAdFragment

    @ContributesAndroidInjector(modules = [
        MyAdsProviderModule::class])
    @ActivityScope
    abstract fun myAdsListFragment(): MMyAdsListFragment

    @ContributesAndroidInjector(modules = [
        PhoneValidationFragmentProviderModule::class,
        PhoneValidationFragmentBinderModule::class,
        SharedFragmentBinderModule::class])
    @ActivityScope
    abstract fun phoneVerificationFragment(): PhoneValidationFragment

    @ContributesAndroidInjector(modules = [
        SMSCodeVerificationFragmentProviderModule::class,
        SMSCodeVerificationFragmentBinderModule::class,
        SharedFragmentBinderModule::class])
    @ActivityScope
    abstract fun smsCodeVerificationFragment(): SMSCodeVerificationFragment

    /**
     * Unlike the two earlier sign-up steps, the completion fragment does not include
     * SharedFragmentBinderModule.
     */
    @ContributesAndroidInjector(modules = [
        VerificationCompleteFragmentProviderModule::class,
        VerificationCompleteFragmentBinderModule::class])
    @ActivityScope
    abstract fun verificationCompleteFragment(): VerificationCompleteFragment

}
