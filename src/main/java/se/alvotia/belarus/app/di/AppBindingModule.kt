/*
 * Binds app-level interfaces to concrete types. The MApplication seeded into the component serves
 * as Application for AppModule, and NewsCounterVM, built in AppModule, goes into the ViewModel map
 * under its class key.
 */
package se.alvotia.belarus.app.di

import android.app.Application

import androidx.lifecycle.ViewModel

import by.zalrezo.news.ui.NewsCounterVM
import by.zalrezo.re.core.di.DaggerComponentsFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import se.alvotia.belarus.app.MApplication
import se.alvotia.belarus.app.di.viewmodel.ViewModelKey
import se.alvotia.belarus.mediator.di.graphs.DaggerComponentsFactoryImpl

@Module
abstract class AppBindingModule {
    @Binds
    abstract fun bindApplication(app: MApplication): Application

    /**
     * Code that asks for the factory interface gets the DaggerComponentsFactoryImpl that AppModule
     * creates.
     */
    @Binds
    abstract fun bindDaggerComponentsFactory(factory: DaggerComponentsFactoryImpl): DaggerComponentsFactory

    @Binds
    @IntoMap
    @ViewModelKey(NewsCounterVM::class)
    abstract fun bindsNewsCounterVM(
            newsCounterVM: NewsCounterVM
    ): ViewModel
}
