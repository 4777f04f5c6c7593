package common

import androidx.lifecycle.ViewModelProvider
import by.zalrezo.paidcabinet.ui.compose.cabinet.CabinetViewModel
import by.zalrezo.paidcabinet.ui.compose.categories.CategoriesViewModel
import by.zalrezo.paidcabinet.ui.compose.packs.PacksViewModel
import by.zalrezo.paidcabinet.ui.compose.pay.PayViewModel
import by.zalrezo.paidcabinet.ui.compose.registration.RegistrationViewModel

/**
 * The view models of the paid cabinet's screens, each made by the feature's factory the first time
 * its screen asks for it and kept for the activity's composition.
 */
class PaidCabinetViewModelHolder(private val viewModelFactory: ViewModelProvider.Factory) {
    val registrationViewModel: RegistrationViewModel by lazy { viewModelFactory.create(RegistrationViewModel::class.java) }
    internal val categoriesViewModel: CategoriesViewModel by lazy { viewModelFactory.create(CategoriesViewModel::class.java) }
    internal val packsViewModel: PacksViewModel by lazy { viewModelFactory.create(PacksViewModel::class.java) }
    val payViewModel: PayViewModel by lazy { viewModelFactory.create(PayViewModel::class.java) }
    val cabinetViewModel: CabinetViewModel by lazy { viewModelFactory.create(CabinetViewModel::class.java) }
}
