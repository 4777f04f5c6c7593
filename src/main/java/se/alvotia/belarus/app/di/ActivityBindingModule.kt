/*
 * Registers Dagger-android injectors for three activities, each becoming a subcomponent of the app
 * graph. The two main activities see only parent bindings, while the verification activity adds
 * its own two modules and a scope shared by the objects injected into it.
 */
package se.alvotia.belarus.app.di

import dagger.Module
import dagger.android.ContributesAndroidInjector

import se.alvotia.belarus.activities.MainActivity
import se.alvotia.belarus.activities.SupportMainActivity
import se.alvotia.belarus.signup.VerificationActivity
import se.alvotia.belarus.signup.VerificationActivityBinderModule
import se.alvotia.belarus.signup.VerificationActivityProviderModule

@Module
abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun supportMainActivity(): SupportMainActivity

    @ContributesAndroidInjector(modules = [VerificationActivityBinderModule::class, VerificationActivityProviderModule::class])
    @ActivityScope
    abstract fun verificationActivity(): VerificationActivity

}
