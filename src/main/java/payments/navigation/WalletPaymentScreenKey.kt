/*
 * Function1 wrapper returning screenKeyOf for the supplied screen as the key.
 */
package payments.navigation

import navigation.screenKeyOf

internal object WalletPaymentScreenKey : Function1<Any, Any> {
    override fun invoke(screen: Any): Any = screenKeyOf(screen)
}
