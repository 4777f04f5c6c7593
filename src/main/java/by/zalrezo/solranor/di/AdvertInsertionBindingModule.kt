/*
 * Adds AdvertInsertVM and CategoryVM to Dagger's map of ViewModel providers, keyed by class;
 * AdvertInsertionModule passes that map to the feature's ViewModel factory.
 */
package by.zalrezo.solranor.di

import androidx.lifecycle.ViewModel

import by.zalrezo.solranor.ui.adinsertion.AdvertInsertVM
import by.zalrezo.solranor.ui.category.CategoryVM
import by.zalrezo.re.core.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class AdvertInsertionBindingModule {
    @Binds
    @IntoMap
    @ViewModelKey(AdvertInsertVM::class)
    abstract fun bindsAdvertInsertionVM(advertInsertVM: AdvertInsertVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoryVM::class)
    abstract fun bindsCategoryVM(advertInsertVM: CategoryVM): ViewModel
}
