/*
 * Root singleton graph that injects MApplication from the listed modules. The builder inherited
 * from AndroidInjector.Builder seeds the application instance, which AppBindingModule then exposes
 * as Application to every provider that needs it.
 */
package se.alvotia.belarus.app.di

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

import se.alvotia.belarus.app.MApplication
import se.alvotia.belarus.app.di.viewmodel.ViewModelBuilderModule

@Singleton
@Component(
        modules = [
            (AndroidSupportInjectionModule::class),
            (AppModule::class),
            (AppBindingModule::class),
            (ViewModelBuilderModule::class),
            (ActivityBindingModule::class),
            (FragmentBindingModule::class)
        ]
)
interface AppComponent : AndroidInjector<MApplication> {
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<MApplication>()
}
