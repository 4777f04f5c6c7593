/*
 * Puts the feature's five view models into a Dagger map keyed by their class.
 * provideViewModelFactory in LimitsFeatureModule turns that map into the
 * ViewModelProvider.Factory. Each binding here only maps a concrete view model to ViewModel, and a
 * @Provides method in another module builds it.
 */
package by.zalrezo.feature.vas.limits.di

import androidx.lifecycle.ViewModel
import by.zalrezo.feature.vas.limits.ui.category.CategoryChooserVM
import by.zalrezo.feature.vas.limits.ui.packages.UserPackagesContainerVM
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentVM
import by.zalrezo.feature.vas.limits.ui.packages.purchase.PackagePurchaseVM
import by.zalrezo.feature.vas.limits.ui.payment.LimitsPaymentVM
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class LimitsBindingModule {

    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(UserPackagesContainerVM::class)
    abstract fun bindsMyPackagesViewModel(userPackagesContainerVM: UserPackagesContainerVM): ViewModel

    /**
     * Unscoped, as are its provider and the next two bindings, so each call to the map's Provider
     * builds a new view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserPackagesContentVM::class)
    abstract fun bindsActivePackagesViewModel(userPackagesContentVM: UserPackagesContentVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoryChooserVM::class)
    abstract fun bindsCategoryChooserViewModel(categoryChooserVM: CategoryChooserVM): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PackagePurchaseVM::class)
    abstract fun bindsPackagePurchaseViewModel(packagePurchaseVM: PackagePurchaseVM): ViewModel

    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(LimitsPaymentVM::class)
    abstract fun bindsLimitsPaymentVM(adViewVM: LimitsPaymentVM): ViewModel

}
