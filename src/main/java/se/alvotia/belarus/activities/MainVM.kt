/*
 * A view model that starts the promo initializer as soon as it is constructed.
 */
package se.alvotia.belarus.activities

import by.zalrezo.promo.data.PromoInitializerInteractor
import by.zalrezo.re.core.arch.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainVM @Inject constructor(
    private val promoInitializerInteractor: PromoInitializerInteractor,
) : BaseViewModel() {

    /**
     * The call runs in a coroutine launched in viewModelScope, so creating the view model does not
     * wait for initialize to finish.
     */
    init {
        viewModelScope.launch {
            promoInitializerInteractor.initialize()
        }
    }
}
