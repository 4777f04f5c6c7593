/*
 * Registers ListingContentVM in the ViewModel map under its class key; provideViewModelFactory in
 * ListingModule passes that map to ZalrezoViewModelProvider.
 */
package by.zalrezo.re.listing.di

import androidx.lifecycle.ViewModel
import by.zalrezo.re.core.di.ViewModelKey
import by.zalrezo.re.listing.ui.ListingContentVM
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(ListingContentVM::class)
    abstract fun bindsListingContentVM(listingContentVM: ListingContentVM): ViewModel
}
