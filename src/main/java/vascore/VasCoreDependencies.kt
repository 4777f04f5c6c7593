package vascore

import app.account.AccountInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vasapi.repository.raltavio.RaltaVioRepository
import by.zalrezo.vasapi.repository.vas.VasRepository
import by.zalrezo.mediator.api.VasFeatureApi
import wallet.WalletRepository

/**
 * What the paid services graph (DaggerVasComponent) reads from the app graph besides the app-wide interfaces.
 */
interface VasCoreDependencies {
    val accountInfo: AccountInfo
    val dispatcherProvider: DispatcherProvider
    val raltaVioRepository: RaltaVioRepository
    val vasFeatureApi: VasFeatureApi
    val vasRepository: VasRepository
    val walletRepository: WalletRepository
}
