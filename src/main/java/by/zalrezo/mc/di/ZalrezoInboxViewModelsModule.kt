/*
 * Adds ZalrezoInboxVM to the multibound view-model map under its own class key, so the inbox
 * factory can create it.
 */
package by.zalrezo.mc.di

import androidx.lifecycle.ViewModel
import by.zalrezo.mc.ZalrezoInboxVM
import by.zalrezo.re.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ZalrezoInboxViewModelsModule {

    // region BINDS

    @Binds
    @IntoMap
    @ViewModelKey(ZalrezoInboxVM::class)
    abstract fun bindsInboxVM(inboxVM: ZalrezoInboxVM): ViewModel
    // endregion
}
