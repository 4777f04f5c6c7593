package by.zalrezo.news.di

import androidx.lifecycle.ViewModel

import by.zalrezo.news.ui.NewsVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    /**
     * Registers NewsVM under its class key so the ViewModelProvider.Factory can look it up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewsVM::class)
    abstract fun bindsNewsVM(newsVM: NewsVM): ViewModel
}
